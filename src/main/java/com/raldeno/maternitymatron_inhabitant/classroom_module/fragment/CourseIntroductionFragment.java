/*
 * Shows a course's introduction: title, lecturer name and summary, start time, description,
 * categories, lecturer avatar and a column of promotional images. The owner passes a LiveRoom to
 * setData. If the views are not bound yet, filling is retried once after 500 ms, and fillCourse
 * does nothing while tvCourseTitle is still null.
 */
package com.raldeno.maternitymatron_inhabitant.classroom_module.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.base.BaseFragment;
import com.raldeno.maternitymatron_inhabitant.classroom_module.bean.LiveRoom;
import com.raldeno.maternitymatron_inhabitant.utils.DensityUtils;
import com.raldeno.maternitymatron_inhabitant.utils.NetImageLoader;
import com.cyrevo.framework.util.ScreenUtils;

import java.util.List;

/**
 * 课堂简介
 */

public class CourseIntroductionFragment extends BaseFragment {
    @BindView(R.id.tv_course_title)
    TextView tvCourseTitle;
    @BindView(R.id.tv_course_name)
    TextView tvCourseName;
    @BindView(R.id.tv_docent_introduction)
    TextView tvDocentIntroduction;
    @BindView(R.id.tv_course_time)
    TextView tvCourseTime;
    @BindView(R.id.tv_course_introduction)
    TextView tvCourseIntroduction;
    @BindView(R.id.ll_course_pic)
    LinearLayout llCoursePic;
    @BindView(R.id.iv_docent_head)
    ImageView ivDocentHead;
    @BindView(R.id.tv_classhome)
    TextView tvClasshome;
    @BindView(R.id.tv_course_type)
    TextView tvCourseType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_course_introduction);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {


    }

    @Override
    protected void initListeners() {


    }

    /**
     * The unbound case is detected by tvCourseTitle being null. The delayed runnable captures room
     * and tries exactly once, so views still unbound after 500 ms show nothing.
     */
    public void setData(final LiveRoom room) {
        if (tvCourseTitle == null) {
            // The Handler is created on the calling thread, which therefore needs a Looper,
            // normally the main thread.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    fillCourse(room);
                }
            }, 500);
        } else {
            fillCourse(room);
        }
    }

    private void fillCourse(LiveRoom course) {
        if (tvCourseTitle != null) {
            tvClasshome.setText("课堂简介");
            tvCourseTitle.setText(course.getTitle());
            tvCourseName.setText("主讲师 " + course.getDocName());
            tvDocentIntroduction.setText(course.getDocSum());
            tvCourseTime.setText("时间:" + course.getStartTime());
            tvCourseIntroduction.setText(course.getSummary());
            List<LiveRoom.RoomType> types = course.getRoomTypes();
            // A null or empty category list leaves only the label. Otherwise the act names are
            // joined with 、 between them, e.g. [A, B, C] gives A、B、C with no trailing separator.
            if (types == null || types.size() == 0) {
                tvCourseType.setText("课堂分类:");
            } else {
                StringBuilder typeText = new StringBuilder();
                for (int i = 0; i < types.size(); i++) {
                    typeText.append(types.get(i).getActName());
                    if (i != types.size() - 1) {
                        typeText.append("、");
                    }
                }
                tvCourseType.setText("课堂分类:" + typeText.toString());
            }
            //head
            String headPath = course.getDocHeadimg();
            NetImageLoader.getInstance().loadImageFromNet(getContext(), ivDocentHead, headPath, R.mipmap.head_02, true);
            //xuanchuan
            List<String> images = course.getImgs();
            // Old images are removed first so repeated calls don't stack copies. getImgs must be
            // non-null, since the loop iterates it directly.
            llCoursePic.removeAllViews();
            for (String path : images) {
                ImageView xuanchuan = new ImageView(getContext());
                xuanchuan.setScaleType(ImageView.ScaleType.FIT_XY);
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams
                        (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Each image spans the screen width minus 8dp on each side, with height half the
                // width. For example, a 1080px screen at 3x density gives 1080 − 24×2 = 1032 wide
                // and 516 high.
                params.width = ScreenUtils.getWidth(getContext()) - DensityUtils.dip2px(getContext(), 8) * 2;
                params.height = params.width / 2;
                xuanchuan.setLayoutParams(params);
                NetImageLoader.getInstance().loadImageFromNet(getContext(), xuanchuan, path, R.mipmap.xiangce_mrt);
                llCoursePic.addView(xuanchuan);
            }
        }
    }
}
