/*
 * Shows a dialog listing the packages of one shop, fetched from the server, and reports the
 * package the user taps to a registered listener. newInstance stores the shop id and the current
 * package id in the fragment arguments, and onCreate reads them back. onCreateView builds the
 * list, passes the current id to the adapter and starts the request. The response refills the same
 * list object the adapter was given, and notifyDataSetChanged shows the new rows. A tap only calls
 * the listener; the dialog does not dismiss itself.
 */
package com.raldeno.maternitymatron_inhabitant.nearby_shop_module.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.network.MatronApiService;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.nearby_shop_module.model.KeyValuePair;
import com.raldeno.maternitymatron_inhabitant.nearby_shop_module.model.PackageItem;
import com.raldeno.maternitymatron_inhabitant.nearby_shop_module.adapter.DialogFragmentSelPackageAdapter;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.result.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class SelPackageDialogFragment extends DialogFragment {
    /**
     * Read from the arguments in onCreate and sent with the package request in loadPackages.
     */
    private String shopId;
    private String selPackageId;
    private DialogFragmentSelPackageAdapter adapter;
    /**
     * Created once in onCreateView and then only filled in place by loadPackages, never
     * reassigned, so it stays the object handed to the adapter.
     */
    private List<PackageItem> packages;
    /**
     * Optional; with no listener set, taps on a package are ignored.
     */
    private SelPackageDialogFragment.SelPackageListener listener;


    public void setSelPackageListener(SelPackageDialogFragment.SelPackageListener listener) {
        this.listener = listener;
    }

    /**
     * Putting the values in the arguments Bundle lets onCreate read them back when the system
     * re-creates the fragment.
     */
    public static final SelPackageDialogFragment newInstance(String shopId, String selPackageId) {
        SelPackageDialogFragment fg = new SelPackageDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("shopId", shopId);
        bundle.putString("selPackageId", selPackageId);
        fg.setArguments(bundle);

        return fg;
    }

    private KeyValuePair selectedPackage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Expects the fragment to come from newInstance; otherwise getArguments() returns null and
        // this line throws.
        selPackageId = getArguments().getString("selPackageId");
        shopId = getArguments().getString("shopId");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Removes the dialog's title bar; it must be requested before the dialog's content is
        // shown.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        packages = new ArrayList<PackageItem>();
        adapter = new DialogFragmentSelPackageAdapter(getActivity(), packages);
        // The current selection id reaches the adapter before any rows are loaded.
        adapter.setSelId(selPackageId);

        View view = inflater.inflate(R.layout.layout_sel_packages_dialog_fragment, container);
        RecyclerView rvPackage = (RecyclerView) view.findViewById(R.id.rv_package);
        rvPackage.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvPackage.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from the fragment's typed adapter field rather than the callback
                // parameter, which has the raw BaseQuickAdapter type, so no cast is needed.
                PackageItem item = SelPackageDialogFragment.this.adapter.getItem(position);
                if (listener != null) {
                    // Only the sp id and sp name of the tapped item are passed on, wrapped in a
                    // KeyValuePair.
                    listener.onSelPackageListener(new KeyValuePair(item.getSpId(), item.getSpName()));
                }
            }
        });
        loadPackages();

        return view;
    }

    private void loadPackages() {
        MatronApiService apiService = new MatronApiService(getActivity());
        // The callback is registered before the request is sent, so the response always has a
        // handler.
        apiService.setOnTaskExecuteListener(new ProgressRequestCallback(getActivity()) {
            @Override
            public void onSuccess(ApiService api, Request request, BaseBean response) {
                List<PackageItem> values = null;
                Object obj = response.getInfo();
                // Info that is null or a String counts as no packages, so the list is emptied
                // rather than keeping earlier rows.
                if (obj == null || obj instanceof String) {
                    values = new ArrayList<>();
                } else {
                    values = (List<PackageItem>) obj;
                }
                // Clear then addAll keeps the same list object instead of replacing it.
                packages.clear();
                packages.addAll(values);
                adapter.notifyDataSetChanged();
            }
        });
        apiService.getNearbyShopAllPackageList(shopId);
    }

    public interface SelPackageListener {
        void onSelPackageListener(KeyValuePair selPackage);
    }
}
