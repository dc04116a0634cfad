/*
 * Shows the fixed blood types O, A, B and AB as a list in an untitled dialog. Tapping a row passes
 * that string to the listener and then dismisses. The list and adapter are rebuilt from bloodTypes
 * on every onCreateView, so rows appear in array order.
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BloodTypeDialog extends DialogFragment {
    public BloodTypeListener getListener() {
        return listener;
    }

    public void setListener(BloodTypeListener listener) {
        this.listener = listener;
    }

    private BloodTypeListener listener;

    public interface BloodTypeListener {
        void onClick(View v, String item);
    }

    /**
     * Unlike the other dialogs, this one takes no arguments Bundle.
     */
    public static final BloodTypeDialog newInstance() {
        return new BloodTypeDialog();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate, before the dialog is built, so STYLE_NO_TITLE applies to
        // it.
        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Holo_Light_Dialog_MinWidth);
    }

    private BloodTypeAdapter adapter;
    private List<String> items;
    private String[] bloodTypes = {"O", "A", "B", "AB"};

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().setCanceledOnTouchOutside(true);
        // Copies into an ArrayList because Arrays.asList returns a fixed-size view of the array.
        items = new ArrayList<>();
        items.addAll(Arrays.asList(bloodTypes));
        adapter = new BloodTypeAdapter(getContext(), items);
        View view = inflater.inflate(R.layout.layout_record_blood_type_dialog_fragment, container);
        RecyclerView rv = (RecyclerView) view.findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // getItem(position) returns the string shown at the tapped row.
                String item = (String) adapter.getItem(position);
                if (listener != null) {
                    listener.onClick(view, item);
                }
                // Dismisses after every tap, whether or not a listener was set.
                dismiss();
            }
        });
        return view;
    }

    private class BloodTypeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        private Context context;

        public BloodTypeAdapter(Context context, @Nullable List<String> data) {
            // Uses the same row layout as CityDialog; each row shows one string.
            super(R.layout.item_record_city_dialog_fragment, data);
            this.context = context;
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            // Delegates to bindItem, which writes the blood-type string into R.id.tv.
            bindItem(helper, item);
        }

        protected void bindItem(BaseViewHolder baseViewHolder, String item) {
            baseViewHolder.setText(R.id.tv, item);
        }
    }
}
