/*
 * Loads banner images for the banner library. It passes the image view's layout size when the view
 * has layout params and shows a placeholder resource for empty paths. The network loading itself
 * is handed to CommonUtil.
 */
package com.raldeno.maternitymatron_inhabitant.utils;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.raldeno.maternitymatron_inhabitant.R;
import com.cyrevo.framework.image.model.ImageSize;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader{

    /**
     * The placeholder is used for empty paths and is also handed to CommonUtil on every load. The
     * no-argument constructor keeps this default.
     */
    private int defImagePic= R.mipmap.baodian_mrt2;

    public GlideImageLoader(int defImagePic) {
        this.defImagePic = defImagePic;
    }

    public GlideImageLoader() {
    }

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        ImageSize size=null;
        if(layoutParams!=null){
            // Layout widths may be the negative MATCH_PARENT or WRAP_CONTENT constants, and these
            // pass into the size unchanged.
            size=new ImageSize(layoutParams.width,layoutParams.height) ;
        }
        // path must be a String, since any other type throws ClassCastException. An empty string
        // gets the placeholder without any network call.
        if(path==null || ((String)path).length()==0){
            imageView.setImageResource(defImagePic);
        }else{
            if(size==null){
                CommonUtil.loadImagFromNet(context,imageView,(String) path,defImagePic);
            }else{
                CommonUtil.loadImagFromNet(context,imageView,(String) path,size,defImagePic);
            }
        }
    }
}
