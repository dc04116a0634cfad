/*
 * Builds and shows PopupWindows that wrap a vertical RecyclerView list, each driven by a
 * caller-supplied BaseQuickAdapter. The instance keeps the Context it was constructed with and
 * uses it for inflation, sizing and resources in every factory method. The factories only build
 * and return the window; showing it is left to the caller, which can use the static showAsDropDown
 * helper to size the window to the space below an anchor first.
 */
package com.raldeno.maternitymatron_inhabitant.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldeno.maternitymatron_inhabitant.R;
import com.cyrevo.framework.util.ScreenUtils;

public class PopupHelper {

    private Context context;

    public PopupHelper(Context context) {
        this.context = context;
    }

    /**
     * 列表弹窗，宽度为屏幕宽度减去140dp
     */
    public PopupWindow creatRecycleviewPop(BaseQuickAdapter apapter){
        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_ry_popu, null);
        RecyclerView recyclerView =  contentView.findViewById(R.id.rv_popu);
        // Width is the screen width minus 140dp, so on a 1080px screen at density 3 the popup is
        // 1080 - 420 = 660px wide, and its height wraps the list.
        PopupWindow pop = new PopupWindow(contentView, ScreenUtils.getWidth(context) - DensityUtils.dip2px(context, 140), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(apapter);
        recyclerView.setHasFixedSize(true);
        recyclerView.smoothScrollToPosition(0);
        pop.setTouchable(true);
        pop.setOutsideTouchable(true);
        pop.setFocusable(false);
        // An empty BitmapDrawable background lets the outside-touchable setting dismiss the popup
        // on a touch outside it.
        pop.setBackgroundDrawable(new BitmapDrawable(context.getResources(), (Bitmap) null));
        return pop;
    }

    /**
     * 指定宽度的列表弹窗
     */
    public PopupWindow creatRecycleviewPop(BaseQuickAdapter apapter, int width){

        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_ry_popu, null);
        RecyclerView recyclerView = contentView.findViewById(R.id.rv_popu);
        // Same setup as the screen-relative version, except the caller supplies the pixel width
        // and setHasFixedSize is not set.
        PopupWindow pop = new PopupWindow(contentView, width, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(apapter);
        recyclerView.smoothScrollToPosition(0);
        pop.setTouchable(true);
        pop.setOutsideTouchable(true);
        pop.setFocusable(false);
        pop.setBackgroundDrawable(new BitmapDrawable(context.getResources(), (Bitmap) null));
        return pop;
    }

    /**
     * 新闻模块创建自定义popwindwo
     */
    public PopupWindow createNewsRecyclerPop(BaseQuickAdapter apapter, int width, boolean isOutSideTouch) {

        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_news_ry_popu, null);
        RecyclerView recyclerView = contentView.findViewById(R.id.rv_popu);
        // The window itself fills the parent in both directions, so the list's own size comes from
        // the layout manager and the width set below.
        PopupWindow pop = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false) {
            @Override
            public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
                // With at least one laid-out child, the list is sized from its first item: full
                // spec width and five times that item's height, for example a 48px row gives
                // 240px; before any child exists the normal measurement applies.
                if(getChildCount() > 0) {
                    View view  = recycler.getViewForPosition(0);//这里可以做异常处理
                    measureChild(view, widthSpec, heightSpec);
                    setMeasuredDimension(View.MeasureSpec.getSize(widthSpec), view.getMeasuredHeight() * 5);
                } else {
                    super.onMeasure(recycler, state, widthSpec, heightSpec);
                }
            }
        });
        recyclerView.setAdapter(apapter);
        // The RecyclerView is a child of the inflated root, so it has layout params whose width
        // can be overridden with the caller's pixel width.
        ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
        layoutParams.width = width;
        recyclerView.setLayoutParams(layoutParams);
        pop.setInputMethodMode(PopupWindow.INPUT_METHOD_NOT_NEEDED);
        pop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        recyclerView.smoothScrollToPosition(0);
        pop.setTouchable(true);
        // Unlike the other factories, whether a touch outside the window dismisses it is left to
        // the caller.
        pop.setOutsideTouchable(isOutSideTouch);
        pop.setFocusable(false);
        // 设置一个透明的背景，不然无法实现点击弹框外，弹框消失
        pop.setBackgroundDrawable(new BitmapDrawable());
        // 设置点击弹窗外隐藏自身
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
            }
        });

        return pop;
    }


    /**
     * 某些手机中弹出popupwindow的时候不在精准的显示在view之下，所以通过判断手机型号来处理
     */
    public static void showAsDropDown(PopupWindow popupWindow, View anchor, int xoff, int yoff) {
        // From API 24, the height is set before showing: screen height minus the anchor's visible
        // bottom, for example 1920 - 400 = 1520px, while devices reporting manufacturer "samsung"
        // get the fixed value -3 instead.
        if (Build.VERSION.SDK_INT >= 24) {
            Rect visibleFrame = new Rect();
            anchor.getGlobalVisibleRect(visibleFrame);
            int height = android.os.Build.MANUFACTURER.equals("samsung") ? -3 : anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
            popupWindow.setHeight(height);
            popupWindow.showAsDropDown(anchor, xoff, yoff);
        } else {
            popupWindow.showAsDropDown(anchor, xoff, yoff);
        }
    }
}
