/*
 * Displays a title and a block of text passed in as the intent extras "title" and "content"; the
 * title goes to the title bar and the text to tv_about.
 */
package com.raldeno.maternitymatron_inhabitant.myinfo_moudle;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.base.BaseActivity;

public class AboutMeActivity extends BaseActivity {
    private String title;
    private String content;
    @BindView(R.id.tv_about)
    TextView tvAbout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_about_me);
        super.onCreate(savedInstanceState);


    }

    @Override
    protected void initViews() {
        showTitleView().setText(title);
        tvAbout.setText(content);
    }

    @Override
    protected void initListeners() {
        // initViews reads these fields, so it shows them only if this method has already run; a
        // missing extra leaves null.
        title = getIntent().getStringExtra("title");
        content = getIntent().getStringExtra("content");
    }

    @Override
    protected void initialize() {

    }
}
