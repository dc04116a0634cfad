/*
 * Fetches the regions under the parent code given to newInstance and lists their names in an
 * untitled dialog. Tapping a row passes that RegionItem to the listener and dismisses. onCreate
 * reads the code. onCreateView builds an empty cities list shared with the adapter and starts the
 * request. The success callback refills that same list in place and notifies the adapter. Because
 * the adapter holds the cities reference, the list must be cleared and filled rather than
 * replaced.
 */
package com.raldeno.maternitymatron_inhabitant.pregnancy_module.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.bean.RegionInfo2;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.network.MatronApiService;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.result.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class CityDialog extends DialogFragment {
    public CityListener getListener() {
        return listener;
    }

    public void setListener(CityListener listener) {
        this.listener = listener;
    }

    private CityListener listener;

    public interface CityListener {
        void onClick(View v, RegionInfo2.RegionItem item);
    }

    public static final CityDialog newInstance(String code) {
        CityDialog largeDialog = new CityDialog();
        Bundle bundle = new Bundle();
        bundle.putString("code", code);
        largeDialog.setArguments(bundle);
        return largeDialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The code is read from the Bundle set by newInstance, before the base onCreate runs.
        code = getArguments().getString("code");
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Holo_Light_Dialog_MinWidth);
    }

    private String code;
    private CityAdapter adapter;
    private List<RegionInfo2.RegionItem> cities;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().setCanceledOnTouchOutside(true);
        // The dialog shows no rows until the request succeeds.
        cities = new ArrayList<>();
        adapter = new CityAdapter(getContext(), cities);
        View view = inflater.inflate(R.layout.layout_record_city_dialog_fragment, container);
        RecyclerView rv = (RecyclerView) view.findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        rv.setAdapter(adapter);
        // The grade is passed as the fixed value "4". The click listener set below does not depend
        // on the loaded data.
        loadCities(code, "4");
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                RegionInfo2.RegionItem item = (RegionInfo2.RegionItem) adapter.getItem(position);
                if (listener != null) {
                    listener.onClick(view, item);
                }
                dismiss();
            }
        });
        return view;
    }

    /***
     * 获取展示项
     */
    private void loadCities(String code, String grade) {
        // Builds a new service per load and registers the callback on it before getAreaList starts
        // the request.
        MatronApiService apiService = new MatronApiService(getContext());
        apiService.setOnTaskExecuteListener(new ProgressRequestCallback(this) {

            @Override
            public void onSuccess(ApiService api, Request req, BaseBean baseBean) {

                // A null or String info yields an empty list. Any other value is cast unchecked to
                // a list of RegionItem.
                List<RegionInfo2.RegionItem> completeProvinceItems = baseBean.getInfo() == null || baseBean.getInfo() instanceof String ? new ArrayList<>() : (List<RegionInfo2.RegionItem>) baseBean.getInfo();
                // Clearing first means a repeated load replaces rows instead of appending to them.
                cities.clear();
                cities.addAll(completeProvinceItems);
                adapter.notifyDataSetChanged();
            }

        });
        apiService.getAreaList(code, grade, "N");
    }

    /***
     * 适配器
     */
    private class CityAdapter extends BaseQuickAdapter<RegionInfo2.RegionItem, BaseViewHolder> {
        private Context context;

        /**
         * Shares its row layout with BloodTypeDialog.
         */
        public CityAdapter(Context context, @Nullable List<RegionInfo2.RegionItem> data) {
            super(R.layout.item_record_city_dialog_fragment, data);
            this.context = context;
        }

        @Override
        protected void convert(BaseViewHolder helper, RegionInfo2.RegionItem item) {
            bindCity(helper, item);
        }


        protected void bindCity(BaseViewHolder baseViewHolder, RegionInfo2.RegionItem item) {
            // Only the region's name is shown; the rest of the item reaches the listener on tap.
            baseViewHolder.setText(R.id.tv, item.getName());
        }

    }
}
