/*
 * Shows the user's saved items in two tabs. A radio group switches the fl_content container
 * between the short-video and classroom-video collection fragments, and the short-video one is
 * shown first. The tab labels are set in code, and the right-hand image button is hidden.
 */
package com.raldeno.maternitymatron_inhabitant.myinfo_moudle;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.base.BaseActivity;
import com.raldeno.maternitymatron_inhabitant.myinfo_moudle.fragment.ClassroomVideoCollectionFragment;
import com.raldeno.maternitymatron_inhabitant.myinfo_moudle.fragment.ShortVideoCollectionFragment;

import java.util.ArrayList;
import java.util.List;

public class CollectionActivity extends BaseActivity {
    @BindView(R.id.ib_right)
    ImageButton ibRight;
    @BindView(R.id.rbt0)
    RadioButton rbt0;
    @BindView(R.id.rbt1)
    RadioButton rbt1;
    @BindView(R.id.rg_wdq)
    RadioGroup rgWdq;
    List<String> items = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_collection);
        // Binding happens before super.onCreate, so the bound fields are already set when the base
        // class's onCreate runs.
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initViews() {
        ibRight.setVisibility(View.GONE);
        rbt0.setText("小视频");
        rbt1.setText("精品课堂");
        // The default tab is loaded directly, because the checked-change listener fires only when
        // the checked button changes and would show nothing when the screen opens.
        toogleFragment(ShortVideoCollectionFragment.class, R.id.fl_content, true);
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initialize() {
        /**
         * 小视频，精品课堂的收藏
         */
        rgWdq.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                items.clear();
                // Checked ids other than rbt0 and rbt1 match no case and leave the current
                // fragment in place.
                switch (checkedId) {
                    case R.id.rbt0://小视频
                        toogleFragment(ShortVideoCollectionFragment.class, R.id.fl_content, true);

                        break;
                    case R.id.rbt1://精品课堂
                        toogleFragment(ClassroomVideoCollectionFragment.class, R.id.fl_content, true);


                        break;
                }
            }
        });


    }

}
