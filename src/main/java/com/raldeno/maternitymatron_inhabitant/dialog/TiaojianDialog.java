/*
 * Shows a full-screen popup listing the filter options for one category code and lets the user
 * pick one. On the first show it fetches that category's options through MaternityApi, puts a
 * checked "不限" entry first, and hands the list to TiaojianAdapter; later shows reuse the adapter
 * and its data. The listener gets onShow before each display and onDismiss after each close, and
 * the adapter sends it onItemChanged on a new pick. Tapping the downview area closes the popup.
 * Every dismissal also resets the hosting activity's window to full opacity with no dim.
 */
package com.raldeno.maternitymatron_inhabitant.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.bean.FilterOptions;
import com.raldeno.maternitymatron_inhabitant.network.MaternityApi;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.cyrevo.framework.JsonHelper;
import com.cyrevo.framework.result.BaseBean;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.net.ApiService;

import java.util.ArrayList;

public class TiaojianDialog extends JsonHelper {
    protected Context mContext;
    private ViewGroup mViewGroup;
    private PopupWindow mWindow;
    protected ListView listview;
    /**
     * This is the same list instance the adapter holds, so refilling it and notifying the adapter
     * updates what is shown.
     */
    private ArrayList<FilterOptions.FilterOption> datas = new ArrayList<FilterOptions.FilterOption>();
    private TiaojianAdapter mAdapter;
    private OnDialogStateChangeListener onDialogStateChangeListener;
    /**
     * Category code sent with the request and used to pick which option list to take from the
     * response.
     */
    private String type;

    public TiaojianDialog(Context mContext, String type) {
        this.mContext = mContext;
        this.type = type;
        mWindow = new PopupWindow(mContext);
        mWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // 弹窗不需要软键盘
        mWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NOT_NEEDED);
        mWindow.setBackgroundDrawable(new BitmapDrawable());
        mWindow.setFocusable(true);
        mViewGroup = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.dialog_tiaojian, null);
        View downview = mViewGroup.findViewById(R.id.downview);
        downview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dimiss();
            }
        });
        mWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Resets alpha and dim on every dismissal, whatever path closed the window.
                cancelAlpha();
                if (onDialogStateChangeListener != null)
                    onDialogStateChangeListener.onDismiss(TiaojianDialog.this);
            }
        });
        listview = (ListView) mViewGroup.findViewById(R.id.listview);
        mWindow.setContentView(mViewGroup);
    }

    /**
     * 显示条件选择窗口
     */
    public void show() {
        // onShow is called before the window appears.
        if (onDialogStateChangeListener != null)
            onDialogStateChangeListener.onShow(this);
        mWindow.showAtLocation(mViewGroup, Gravity.CENTER, 0, 0);
        // The adapter exists only after a successful response, so showing again while a request is
        // pending or after it failed sends another request.
        if (mAdapter == null)
            getBasicData();
    }

    public void showAsDropDown(View v, int x, int y) {
        if (onDialogStateChangeListener != null)
            onDialogStateChangeListener.onShow(this);
        mWindow.showAsDropDown(v, x, y);
        if (mAdapter == null)
            getBasicData();
    }

    /**
     * Dims the hosting window to 0.7 alpha, only when the context is an Activity.
     */
    private void setAlpha() {
        if (mContext instanceof Activity) {
            Activity mActivity = (Activity) mContext;
            WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
            lp.alpha = 0.7f;
            mActivity.getWindow().setAttributes(lp);
            mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
    }

    private void cancelAlpha() {
        if (mContext instanceof Activity) {
            Activity mActivity = (Activity) mContext;
            WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
            lp.alpha = 1.0f;
            mActivity.getWindow().setAttributes(lp);
            mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
    }

    /**
     * 关闭条件选择窗口
     */
    public void dimiss() {
        mWindow.dismiss();
    }

    private void getBasicData() {
        MaternityApi network = new MaternityApi(mContext);
        network.setOnTaskExecuteListener(new ProgressRequestCallback(mContext, false) {
            public void onSuccess(ApiService netWorker, Request netTask, BaseBean bean) {
                FilterOptions dataList = (FilterOptions) bean.getInfo();
                ArrayList<FilterOptions.FilterOption> bss=null;
                // type must be one of these three codes; for any other, bss stays null and addAll
                // throws a NullPointerException.
                switch (type) {
                    case "B006":
                        bss=dataList.getLevels();
                        break;
                    case "A001":
                        bss=dataList.getWages();
                        break;
                    case "A004":
                        bss=dataList.getAges();
                        break;
                }
                // Clearing first keeps a repeated fetch from adding duplicates; "不限" always sits
                // at index 0 and starts out checked.
                datas.clear();
                datas.add(new FilterOptions.FilterOption("不限", true));
                datas.addAll(bss);
                setItems();
            }
        });
        network.getBasicData(type);
    }

    public void setItems() {
        if (mAdapter == null) {
            // The adapter captures the listener at creation, so a listener set after this point
            // never receives onItemChanged.
            mAdapter = new TiaojianAdapter(mContext, datas, this, onDialogStateChangeListener);
            listview.setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Call this before the first show; onShow and onDismiss read the field at call time, but the
     * adapter keeps the listener it was built with.
     */
    public void setOnDialogStateChangeListener(OnDialogStateChangeListener l) {
        onDialogStateChangeListener = l;
    }

    /**
     * Callbacks for showing, closing, and a new pick from the list.
     */
    public interface OnDialogStateChangeListener {
        void onShow(TiaojianDialog dialog);

        void onDismiss(TiaojianDialog dialog);

        void onItemChanged(TiaojianDialog dialog, FilterOptions.FilterOption data);
    }
}
