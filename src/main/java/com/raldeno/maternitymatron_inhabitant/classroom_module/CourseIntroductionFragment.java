/*
 * Shows a classroom's introduction from a ClassroomDetailBean: title, expert name and summary,
 * start time, a joined list of categories, the expert's avatar and a vertical gallery of course
 * pictures. The layout is set in onCreate, and the views are filled in by the binding class for
 * this fragment. setData may arrive before the views exist, so it either fills them at once or
 * tries once more after a delay. upData does all the writing and does nothing when the views are
 * still unbound or have been cleared by unbind.
 */
package com.raldeno.maternitymatron_inhabitant.classroom_module;

import android.os.Bundle;
import android.os.Handler;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.base.BaseFragment;
import com.raldeno.maternitymatron_inhabitant.bean.ClassroomDetailBean;
import com.raldeno.maternitymatron_inhabitant.utils.CommonUtil;
import com.raldeno.maternitymatron_inhabitant.utils.DensityUtils;
import com.cyrevo.framework.util.ScreenUtils;
import com.cyrevo.framework.widget.RoundedImageView;

import java.util.List;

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
    RoundedImageView ivDocentHead;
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
     * Only one retry is scheduled: the Handler runs on the calling thread's Looper, and if the
     * views are still unbound after 500 ms, upData silently skips and the data is lost.
     */
    public void setData(final ClassroomDetailBean info) {
        // Views not bound yet: retry after a short delay
        if(tvCourseTitle == null){
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    upData(info);
                }
            },500);
        }else {
            upData(info);
        }
    }

    /**
     * tvCourseTitle stands in for all bound views; once unbind has nulled the fields this method
     * becomes a no-op.
     */
    private void upData(ClassroomDetailBean info){
        if (tvCourseTitle != null){
            tvClasshome.setText("课堂简介");
            tvCourseTitle.setText(info.getTitle());
            tvCourseName.setText("本期专家:" + info.getDocName());
            tvDocentIntroduction.setText(info.getDocSum());
            tvCourseTime.setText("时间:" + info.getStartTime());
            tvCourseIntroduction.setText(info.getSummary());
            List<ClassroomDetailBean.RoomType> roomTypes = info.getRoomTypes();
            // A null or empty list leaves the label with nothing after the colon.
            if (roomTypes == null || roomTypes.size() ==0){
                tvCourseType.setText("课堂分类:");
            }else {
                StringBuilder builder = new StringBuilder();
                // The separator goes only between names, so three types A, B, C give "A、B、C" with
                // no trailing mark.
                for (int i = 0; i < roomTypes.size(); i++) {
                    ClassroomDetailBean.RoomType roomType = roomTypes.get(i);
                    builder.append(roomType.getActName());
                    if (i != roomTypes.size() - 1){
                        builder.append("、");
                    }
                }
                tvCourseType.setText("课堂分类:" + builder.toString());
            }
            String headPath = info.getDocHeadimg();
            CommonUtil.loadImagFromNet(getContext(),ivDocentHead,headPath, R.mipmap.head_02);
            List<String> imgs = info.getImgs();
            // Clearing first makes repeated calls replace the gallery instead of appending
            // duplicate pictures.
            llCoursePic.removeAllViews();
            for (String imgUrl : imgs){
                ImageView img = new ImageView(getContext());
                img.setScaleType(ImageView.ScaleType.FIT_XY);
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Width is the screen width minus an 8 dp margin on each side; on a 1080 px wide
                // screen where dip2px turns 8 dp into 24 px this gives 1080 − 48 = 1032 px.
                layoutParams.width = ScreenUtils.getWidth(getContext()) - DensityUtils.dip2px(getContext(),8) * 2;
                // A fixed 2:1 box (1032 × 516 px in that example), and FIT_XY stretches each
                // picture to fill it whatever its own ratio.
                layoutParams.height = layoutParams.width / 2;
                img.setLayoutParams(layoutParams);
                CommonUtil.loadImagFromNet(getContext(),img,imgUrl,R.mipmap.xiangce_mrt);
                llCoursePic.addView(img);
            }
        }
    }
}
