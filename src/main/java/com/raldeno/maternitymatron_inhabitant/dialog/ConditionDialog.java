/*
 * Shows a full-screen popup list of filter options for one category code, loading the options from
 * the server the first time it is shown and handing selection to FilterAdapter. The constructor
 * builds the popup and its view once. show or showAsDropDown notify the listener, display the
 * popup and, while no adapter exists yet, call loadWages, whose success callback fills items and
 * calls setItems. Any close, from the downview tap or the popup itself, restores the host window
 * and then reports onDismiss. Set the listener before the first load finishes, because the adapter
 * only receives the listener held at that moment.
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
import com.raldeno.maternitymatron_inhabitant.utils.PopupHelper;
import com.cyrevo.framework.JsonHelper;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.result.BaseBean;

import java.util.ArrayList;

public class ConditionDialog extends JsonHelper {

    protected Context context;
    protected ListView listView;
    private PopupWindow popupWindow;
    private ViewGroup contentView;
    private FilterAdapter adapter;
    /**
     * The adapter's data. It is cleared and refilled in place, so the adapter created once keeps
     * seeing the current contents after notifyDataSetChanged.
     */
    private ArrayList<FilterOptions.FilterOption> items = new ArrayList<FilterOptions.FilterOption>();
    private ConditionDialogListener listener;
    /**
     * Category code sent to getBasicData and used in loadWages to pick which list of the response
     * is shown.
     */
    private String wageType;

    public ConditionDialog(Context context, String wageType) {
        this.context = context;
        this.wageType = wageType;
        this.popupWindow = new PopupWindow(this.context);
        this.popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        this.popupWindow.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        this.popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NOT_NEEDED);
        // A non-null background together with setFocusable(true) lets the popup close on outside
        // touches and the back key.
        this.popupWindow.setBackgroundDrawable(new BitmapDrawable());
        this.popupWindow.setFocusable(true);

        contentView = (ViewGroup) LayoutInflater.from(this.context).inflate(R.layout.dialog_tiaojian, null);
        // Tapping downview closes the popup. The dismiss listener below then runs the same cleanup
        // as any other close.
        contentView.findViewById(R.id.downview).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dimiss();
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Resets the window alpha and the dim flag set by dimBackground. When context is
                // not an Activity this does nothing.
                restoreBackground();
                if (listener != null) {
                    listener.onDismiss(ConditionDialog.this);
                }
            }
        });

        listView = (ListView) contentView.findViewById(R.id.listview);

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
        // adapter stays null until a load succeeds, so the request runs on each show until then
        // and never again afterwards.
        if (adapter == null) {
            loadWages();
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
        if (adapter == null) {
            loadWages();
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


    private void loadWages() {
        MaternityApi maternityApi = new MaternityApi(context);
        maternityApi.setOnTaskExecuteListener(new ProgressRequestCallback(context, false) {
            @Override
            public void onSuccess(ApiService service, Request request, BaseBean result) {
                FilterOptions filterOptions = (FilterOptions) result.getInfo();
                ArrayList<FilterOptions.FilterOption> wages = null;
                // Code to list: A001 selects getWages, A004 getAges and B006 getLevels. The same
                // code was sent in the request.
                switch (wageType) {
                    case "A001":
                        wages = filterOptions.getWages();
                        break;
                    case "A004":
                        wages = filterOptions.getAges();
                        break;
                    case "B006":
                        wages = filterOptions.getLevels();
                        break;
                }
                items.clear();
                // The first row is always a pre-checked 不限 entry, followed by the server options.
                // For example, two server options give three rows with only the first checked.
                items.add(new FilterOptions.FilterOption("不限", true));
                items.addAll(wages);
                setItems();
            }
        });
        maternityApi.getBasicData(wageType);
    }

    /**
     * The first call creates the adapter with this dialog and the current listener. Later calls
     * only refresh it, because items is changed in place.
     */
    public void setItems() {
        if (adapter == null) {
            adapter = new FilterAdapter(context, items, this, listener);
            listView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    public void setOnDialogStateChangeListener(ConditionDialogListener listener) {
        this.listener = listener;
    }

    public interface ConditionDialogListener {
        void onItemChanged(ConditionDialog dialog, FilterOptions.FilterOption item);

        void onShow(ConditionDialog dialog);

        void onDismiss(ConditionDialog dialog);
    }
}
