/*
 * Shows one network image in a zoomable photo view. The image address comes from the "path"
 * argument and is loaded, with a placeholder drawable, when the base fragment calls initViews.
 */
package com.raldeno.maternitymatron_inhabitant.news_module.fragment;

import android.os.Bundle;

import butterknife.BindView;

import com.github.chrisbanes.photoview.PhotoView;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.base.BaseFragment;
import com.raldeno.maternitymatron_inhabitant.utils.NetImageLoader;

public class NewsImageFragment extends BaseFragment {
    @BindView(R.id.pv_pic)
    PhotoView pvPic;
    private String imagePath;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_news_image);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initViews() {
        // Arguments must be set with a "path" entry. Without any arguments, getArguments() returns
        // null and this line throws.
        imagePath = getArguments().getString("path");
        NetImageLoader.getInstance().loadImageFromNet(getContext(), pvPic, imagePath, R.mipmap.toutiao_mrt2);

    }


}
