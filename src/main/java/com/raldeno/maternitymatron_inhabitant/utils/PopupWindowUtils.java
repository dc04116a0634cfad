/*
 * Builds a popup holding a vertical RecyclerView for the given adapter. It is as wide as the
 * screen minus 140dp and as tall as its content. The caller must show the returned window and
 * keeps ownership of the adapter.
 */
package com.raldeno.maternitymatron_inhabitant.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldeno.maternitymatron_inhabitant.R;
import com.cyrevo.framework.util.ScreenUtils;

public class PopupWindowUtils {
    private Context mContext;
    public PopupWindowUtils(Context context){
        mContext=context;
    }
    public PopupWindow creatRecycleviewPop(BaseQuickAdapter adapter){
        View contentView=LayoutInflater.from(mContext).inflate(R.layout.layout_ry_popu,null,false);
        RecyclerView rvPopu= (RecyclerView) contentView.findViewById(R.id.rv_popu);
        // If 140dp converts to 420px, a 1080px-wide screen gives a 660px popup. The final true
        // asks for a focusable window, which setFocusable(false) later turns off.
        PopupWindow popupWindow=new PopupWindow(contentView, (ScreenUtils.getWidth(mContext)- DensityUtils.dip2px(mContext,140)),
                ViewGroup.LayoutParams.WRAP_CONTENT,true);
        rvPopu.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false));
        rvPopu.setAdapter(adapter);
        rvPopu.setHasFixedSize(true);
        rvPopu.smoothScrollToPosition(0);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(false);
        // A non-null background drawable, even one wrapping a null bitmap, is what lets
        // setOutsideTouchable dismiss the popup on outside taps.
        popupWindow.setBackgroundDrawable(new BitmapDrawable(mContext.getResources(),(Bitmap) null));
        return popupWindow;
    }
}
