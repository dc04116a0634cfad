/*
 * Shows one lecturer's profile: a round 55 dp avatar loaded from a URL, the name, the unit, and an
 * HTML introduction that collapses to four lines behind a toggle. setLecture must be called before
 * initListeners runs, because every field is read from the lecturer without a null check. The
 * toggle is shown only if the laid-out introduction reaches four lines.
 */
package com.raldeno.maternitymatron_inhabitant.train_module.fragment;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.base.BaseFragment;
import com.raldeno.maternitymatron_inhabitant.train_module.model.TrainingLecturer;
import com.cyrevo.framework.image.ImageTask;
import com.cyrevo.framework.image.model.ImageSize;
import com.cyrevo.framework.widget.RoundedImageView;

import java.net.MalformedURLException;
import java.net.URL;

public class LectureFragment extends BaseFragment{

    @BindView(R.id.iv_avatar)
    RoundedImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_hospital)
    TextView tvHospital;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_more)
    TextView tvMore;

    /**
     * Set from outside through setLecture and read only in initListeners.
     */
    private TrainingLecturer lecture;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_train_lecture);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void initListeners() {
        ivAvatar.setOval(true);
        try {
            String url_str = lecture.getHeadImgUrl();
            // Converts the 55 dp avatar size to pixels; for example, density 2.0 gives 110 by 110.
            float density = this.getContext().getResources().getDisplayMetrics().density;
            taskManager.loadImage(new ImageTask(ivAvatar, new URL(url_str), getContext(), new ImageSize((int) (55 * density), (int) (55 * density))));
        } catch (MalformedURLException e) {
            // An unparsable URL leaves the avatar empty instead of failing.
            ivAvatar.setImageBitmap(null);
        }
        tvName.setText(lecture.getTliName());
        tvHospital.setText(lecture.getUnits());
        tvContent.setText(Html.fromHtml(lecture.getTliIntroduce()));

        tvMore.setOnClickListener(new View.OnClickListener() {

            // State kept per listener: false means the introduction is collapsed, so the first tap
            // expands it.
            boolean expanded = false;
            @Override
            public void onClick(View view) {
                if (!expanded){
                    tvContent.setMaxLines(Integer.MAX_VALUE);
                    tvMore.setText("收起介绍");
                    tvMore.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.zhankai2, 0);
                }else {
                    // Collapsing returns to four lines, matching the threshold checked below.
                    tvContent.setMaxLines(4);
                    tvMore.setText("展开介绍");
                    tvMore.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.zhankai, 0);
                }
                expanded = !expanded;
            }
        });

        // The line count is only known after the TextView lays out the text, and it reports 0
        // before that, so the check runs 1.5 s later. Fewer than four lines means nothing is
        // hidden, so the toggle is removed.
        tvMore.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (tvContent.getLineCount() >= 4){
                    tvMore.setVisibility(View.VISIBLE);
                }else {
                    tvMore.setVisibility(View.GONE);
                }
            }
        }, 1500);
    }

    public void setLecture(TrainingLecturer lecture) {
        this.lecture = lecture;
    }
}
