/*
 * Binds image-and-title entries to a layout chosen by the caller, which must contain iv_item_pic
 * and tv_item_title. Each bind builds a URL from the entry's image address and passes it as an
 * ImageTask to the adapter's own ImageLoader2.
 */
package com.raldeno.maternitymatron_inhabitant.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.bean.SignupActivity.SignupImage;
import com.cyrevo.framework.image.ImageLoader2;
import com.cyrevo.framework.image.ImageTask;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

/**
 * @Des 机构报名详情图文adapter
 */
public class CompanyDetailTextAdapter extends BaseQuickAdapter<SignupImage, BaseViewHolder> {

    private Context context;
    private ImageLoader2 imageLoader;


    /**
     * The layout id is passed straight to the base adapter, so different screens can reuse this
     * binding with their own layouts.
     */
    public CompanyDetailTextAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<SignupImage> data) {
        super(layoutResId, data);
        this.context = context;
        imageLoader = new ImageLoader2(context);
    }

    @Override
    protected void convert(BaseViewHolder helper, SignupImage item) {
        bindCompanyDetailText(helper, item);
    }

    protected void bindCompanyDetailText(BaseViewHolder helper, SignupImage item) {

        // A malformed address only prints the stack trace. The image is skipped, but the title
        // below is still set.
        try {
            imageLoader.loadImage(new ImageTask((ImageView) helper.getView(R.id.iv_item_pic), new URL(item.getImageUrl()), context));
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        helper.setText(R.id.tv_item_title, item.getTitle());

    }
}
