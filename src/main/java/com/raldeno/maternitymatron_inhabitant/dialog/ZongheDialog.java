/*
 * Shows a full-screen popup with three single-choice grids (experiences, withChilds, withOrders)
 * filled from one getBasicData request, plus reset and confirm buttons. Showing notifies the
 * listener, displays the popup and, while experienceAdapter is null, calls loadData. Its success
 * callback refills the three lists and calls setItems to attach one adapter per grid. A shared
 * click listener keeps at most one checked option per grid. Reset clears all checks, and confirm
 * reports each grid's checked option, or null, to the listener. Closing the popup restores the
 * host window and reports onDismiss.
 */
package com.raldeno.maternitymatron_inhabitant.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.bean.FilterOptions;
import com.raldeno.maternitymatron_inhabitant.network.MaternityApi;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.utils.PopupHelper;
import com.cyrevo.framework.JsonHelper;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.result.BaseBean;

import java.util.ArrayList;

public class ZongheDialog extends JsonHelper {

    protected Context context;
    private PopupWindow popupWindow;
    private ViewGroup contentView;
    private RecyclerView experienceView;
    private RecyclerView childView;
    private RecyclerView orderView;
    private Button resetButton;
    private Button confirmButton;
    private String type;
    /**
     * These three lists are the adapters' data. loadData refills them in place, and the reset,
     * confirm and click handlers change the checked flags of these same objects.
     */
    private ArrayList<FilterOptions.FilterOption> experiences = new ArrayList<FilterOptions.FilterOption>();
    private ArrayList<FilterOptions.FilterOption> withChilds = new ArrayList<FilterOptions.FilterOption>();
    private ArrayList<FilterOptions.FilterOption> withOrders = new ArrayList<FilterOptions.FilterOption>();
    private ZongheAdapter experienceAdapter;
    private ZongheAdapter childAdapter;
    private ZongheAdapter orderAdapter;
    private ZongheDialogListener listener;

    public ZongheDialog(Context context, String type) {
        this.context = context;
        this.type = type;
        this.popupWindow = new PopupWindow(this.context);
        this.popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        this.popupWindow.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        this.popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NOT_NEEDED);
        this.popupWindow.setBackgroundDrawable(new BitmapDrawable());
        this.popupWindow.setFocusable(true);

        contentView = (ViewGroup) LayoutInflater.from(this.context).inflate(R.layout.dialog_zonghe, null);
        contentView.findViewById(R.id.downview).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dimiss();
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                restoreBackground();
                if (listener != null) {
                    listener.onDismiss(ZongheDialog.this);
                }
            }
        });

        experienceView = (RecyclerView) contentView.findViewById(R.id.jingyan);
        // Each grid lays options out six per row, so seven options take two rows.
        experienceView.setLayoutManager(new GridLayoutManager(this.context, 6));
        childView = (RecyclerView) contentView.findViewById(R.id.daihai);
        childView.setLayoutManager(new GridLayoutManager(this.context, 6));
        orderView = (RecyclerView) contentView.findViewById(R.id.jiedan);
        orderView.setLayoutManager(new GridLayoutManager(this.context, 6));
        resetButton = (Button) contentView.findViewById(R.id.chongzhi);
        resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // experienceAdapter is null until data has loaded. setItems creates all three
                // adapters together, so once this one is set the other two are set as well and the
                // calls below cannot hit null.
                if (experienceAdapter == null) {
                    return;
                }
                // Only the checked flags are cleared; the lists and adapters stay. Nothing reaches
                // the listener until confirm is pressed.
                for (FilterOptions.FilterOption item : experiences) {
                    item.setChecked(false);
                }
                experienceAdapter.notifyDataSetChanged();
                for (FilterOptions.FilterOption item : withChilds) {
                    item.setChecked(false);
                }
                childAdapter.notifyDataSetChanged();
                for (FilterOptions.FilterOption item : withOrders) {
                    item.setChecked(false);
                }
                orderAdapter.notifyDataSetChanged();
            }
        });
        confirmButton = (Button) contentView.findViewById(R.id.wancheng);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each grid holds at most one checked option, so each loop finds it or leaves
                // null; if several were checked, the last one would win. Example: the second
                // experience checked and nothing in the other grids gives (that option, null,
                // null). The popup stays open after reporting.
                FilterOptions.FilterOption experience = null;
                FilterOptions.FilterOption child = null;
                FilterOptions.FilterOption order = null;
                for (FilterOptions.FilterOption item : experiences) {
                    if (item.isChecked()) {
                        experience = item;
                    }
                }
                for (FilterOptions.FilterOption item : withChilds) {
                    if (item.isChecked()) {
                        child = item;
                    }
                }
                for (FilterOptions.FilterOption item : withOrders) {
                    if (item.isChecked()) {
                        order = item;
                    }
                }
                if (listener != null) {
                    listener.onItemChanged(ZongheDialog.this, experience, child, order);
                }
            }
        });

        popupWindow.setContentView(contentView);
    }

    /**
     * 说明: 显示在父控件的正中间
     */
    public void show() {
        if (listener != null) {
            listener.onShow(this);
        }
        popupWindow.showAtLocation(contentView, Gravity.CENTER, 0, 0);
        // Data is fetched on each show until the first success. After that, reopening keeps the
        // earlier lists and their checked state.
        if (experienceAdapter == null) {
            loadData();
        }
    }

    /**
     * 说明: 显示在指定控件下
     */
    public void showAsDropDown(View parent, int xOffset, int yOffset) {
        if (listener != null) {
            listener.onShow(this);
        }
        PopupHelper.showAsDropDown(popupWindow, parent, xOffset, yOffset);
        if (experienceAdapter == null) {
            loadData();
        }
    }

    private void dimBackground() {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            WindowManager.LayoutParams params = activity.getWindow().getAttributes();
            params.alpha = 0.7f;
            activity.getWindow().setAttributes(params);
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
    }

    private void restoreBackground() {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            WindowManager.LayoutParams params = activity.getWindow().getAttributes();
            params.alpha = 1.0f;
            activity.getWindow().setAttributes(params);
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
    }

    public void dimiss() {
        popupWindow.dismiss();
    }


    private void loadData() {
        MaternityApi api = new MaternityApi(context);
        api.setOnTaskExecuteListener(new ProgressRequestCallback(context, false) {
            @Override
            public void onSuccess(ApiService service, Request request, BaseBean result) {
                // Each list is cleared before refilling, so a repeated load replaces the entries
                // instead of appending duplicates.
                FilterOptions filterOptions = (FilterOptions) result.getInfo();
                experiences.clear();
                experiences.addAll(filterOptions.getExperiences());
                withChilds.clear();
                withChilds.addAll(filterOptions.getWithChilds());
                withOrders.clear();
                withOrders.addAll(filterOptions.getWithOrders());
                setItems();
            }
        });
        api.getBasicData(type);
    }

    /**
     * Each call builds three new adapters over the same lists and attaches them, replacing any
     * previous ones. The single click listener is shared and works on whichever grid was clicked
     * through its adapter argument.
     */
    public void setItems() {
        BaseQuickAdapter.OnItemChildClickListener onItemChildClickListener = new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                FilterOptions.FilterOption item = (FilterOptions.FilterOption) adapter.getItem(position);
                // Clicking a checked option unchecks it and leaves the grid with no choice.
                // Clicking an unchecked one first clears every option in that grid only, then
                // checks it. Example: with option 1 checked, clicking option 3 leaves only 3
                // checked, and clicking 3 again leaves none.
                if (item.isChecked()) {
                    item.setChecked(false);
                } else {
                    ArrayList<FilterOptions.FilterOption> allItems = (ArrayList<FilterOptions.FilterOption>) adapter.getData();
                    for (FilterOptions.FilterOption option : allItems) {
                        option.setChecked(false);
                    }
                    item.setChecked(true);
                }
                // The whole grid is refreshed because the previously checked row may have changed
                // too.
                adapter.notifyDataSetChanged();
            }
        };
        experienceAdapter = new ZongheAdapter(context, experiences);
        experienceAdapter.setOnItemChildClickListener(onItemChildClickListener);
        experienceView.setAdapter(experienceAdapter);
        childAdapter = new ZongheAdapter(context, withChilds);
        childAdapter.setOnItemChildClickListener(onItemChildClickListener);
        childView.setAdapter(childAdapter);
        orderAdapter = new ZongheAdapter(context, withOrders);
        orderAdapter.setOnItemChildClickListener(onItemChildClickListener);
        orderView.setAdapter(orderAdapter);
    }

    public void setOnDialogStateChangeListener(ZongheDialogListener listener) {
        this.listener = listener;
    }

    /**
     * onItemChanged fires on confirm, with null for any grid that has no choice.
     */
    public interface ZongheDialogListener {
        void onItemChanged(ZongheDialog dialog, FilterOptions.FilterOption experience, FilterOptions.FilterOption child, FilterOptions.FilterOption order);

        void onShow(ZongheDialog dialog);

        void onDismiss(ZongheDialog dialog);
    }
}
