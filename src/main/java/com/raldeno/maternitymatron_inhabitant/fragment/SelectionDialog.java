/*
 * Shows a titled list dialog in one of two modes: single choice over strings, or multiple choice
 * over RegionInfo.Area items. newSingleInstance and newMultiInstance store the title, items and
 * mode in the arguments, onCreate restores them, and onCreateView builds the matching adapter. In
 * single mode a tap reports the index and the string at once and closes the dialog. In multi mode
 * taps only flip each area's "Y"/"N" flag, and onDismiss reports the result. The multi result
 * therefore arrives however the dialog closes, including an outside touch or the back key.
 */
package com.raldeno.maternitymatron_inhabitant.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.bean.RegionInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SelectionDialog extends DialogFragment {

    /**
     * Mode codes; the factories write the same literal values 0 and 1 into the "type" argument.
     */
    public static final int TYPE_SINGLE = 0;
    public static final int TYPE_MULTI = 1;

    private int type;

    private String title;

    private ArrayList<String> singleItems;
    /**
     * Only one of the two lists is filled, depending on type.
     */
    private ArrayList<RegionInfo.Area> multiItems;

    /**
     * May be null; then single taps neither report nor close the dialog, and onDismiss reports
     * nothing.
     */
    private SelectionListener selectionListener;


    public void setOnSelListener(SelectionListener onSelListener) {
        this.selectionListener = onSelListener;
    }

    public static final SelectionDialog newSingleInstance(String title, ArrayList<String> items) {
        SelectionDialog dialog = new SelectionDialog();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putStringArrayList("singleData", items);

        bundle.putInt("type", 0);
        dialog.setArguments(bundle);

        return dialog;
    }

    public static final SelectionDialog newMultiInstance(String title, ArrayList<RegionInfo.Area> items) {
        SelectionDialog dialog = new SelectionDialog();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putSerializable("multiData", items);
        bundle.putInt("type", 1);
        dialog.setArguments(bundle);

        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title = getArguments().getString("title");
        // A missing type falls back to single mode.
        type = getArguments().getInt("type", TYPE_SINGLE);
        if (type == TYPE_SINGLE) {
            singleItems = getArguments().getStringArrayList("singleData");
        } else {
            Serializable serializable = getArguments().getSerializable("multiData");
            // If the stored value is not an ArrayList, multiItems stays null and the multi adapter
            // starts without data.
            if (serializable instanceof ArrayList) {
                multiItems = (ArrayList<RegionInfo.Area>) serializable;
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable
            Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(true);
        View view = inflater.inflate(R.layout.layout_nanny_info_dialog, container);
        TextView textView = (TextView) view.findViewById(R.id.tv_dialog_title);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rv_dialog);
        // A null or empty title hides the title view instead of showing a blank line.
        if (title == null || title.length() == 0) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(title);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        if (type == TYPE_SINGLE) {
            SingleSelectAdapter singleSelectAdapter = new SingleSelectAdapter(singleItems);
            recyclerView.setAdapter(singleSelectAdapter);
            //设置点击
            singleSelectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener
                    () {

                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The index list always holds exactly one position, and it is sent before the
                    // string at that position; the dialog then closes itself.
                    if (type == TYPE_SINGLE && selectionListener!=null) {
                        ArrayList<Integer> positions = new ArrayList<>();
                        positions.add(position);
                        selectionListener.selListener(positions);
                        selectionListener.selSingleListener(singleItems.get(position));
                        dismiss();
                    }
                }
            });


        } else if (type == TYPE_MULTI) {
            //判断是否是多选
            multiAdapter = new MultiSelectAdapter(multiItems);
            recyclerView.setAdapter(multiAdapter);

            //点击设置
            multiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener
                    () {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                    // Flips the flag on the item held by the adapter: "Y" becomes "N", and any
                    // other value, null included, becomes "Y". Only that row is then rebound,
                    // which swaps its icon.
                    RegionInfo.Area area = (RegionInfo.Area) adapter.getItem(position);
                    area.setIsContain("Y".equals(area.getIsContain()) ? "N" : "Y");
                    adapter.notifyItemChanged(position);
                }
            });
        }


        return view;
    }

    /**
     * Set only in multi mode, by onCreateView; onDismiss reads its data, so nothing is reported if
     * the view was never created.
     */
    private MultiSelectAdapter multiAdapter;

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Reports every area, not just the checked ones, copied into a new list, and then the
        // indices whose flag is "Y". For flags N, Y, Y the listener gets all three areas and the
        // indices [1, 2].
        if (type == TYPE_MULTI && multiAdapter != null && selectionListener != null) {
            ArrayList<RegionInfo.Area> data = (ArrayList<RegionInfo.Area>) multiAdapter.getData();
            ArrayList<RegionInfo.Area> res = new ArrayList<>();
            ArrayList<Integer> integers = new ArrayList<>();
            for (int i = 0; i < data.size(); i++) {
                if ("Y".equals(data.get(i).getIsContain())) {
                    integers.add(i);
                }
            }

            res.addAll(data);
            selectionListener.selMultiListener(res);
            selectionListener.selListener(integers);
        }

        // The callbacks run before super.onDismiss, so the listener sees the result before the
        // fragment's own dismiss handling.
        super.onDismiss(dialog);
    }

    /**
     * Binds each area's name with a left icon chosen by its "Y"/"N" flag, so a row's icon changes
     * when its flag is toggled and the row is rebound.
     */
    private class MultiSelectAdapter extends BaseQuickAdapter
    {

        @Override
        protected void convert(BaseViewHolder helper, Object item)
        {
            bindItem(helper, (RegionInfo.Area) item);
        }

        public MultiSelectAdapter(@Nullable List<RegionInfo.Area> data) {
            super(R.layout.item_nanny_info_dialog, data);
        }

        protected void bindItem(BaseViewHolder holder, RegionInfo.Area area) {
            TextView textView = (TextView) holder.getView(R.id.tv_item_name);

            if ("Y".equals(area.getIsContain())) {
                textView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.jilu_zhuangfa2, 0, 0, 0);
            } else {
                textView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.jilu_zhuangfa, 0, 0, 0);
            }
            textView.setText(area.getName());



        }
    }

    private class SingleSelectAdapter extends BaseQuickAdapter
    {

        @Override
        protected void convert(BaseViewHolder helper, Object item)
        {
            bindItem(helper, (String) item);
        }

        public SingleSelectAdapter(@Nullable List<String> data) {
            super(R.layout.item_nanny_info_dialog, data);
        }

        protected void bindItem(BaseViewHolder holder, String items) {
            TextView textView = (TextView) holder.getView(R.id.tv_item_name);

            // Both adapters share one item layout, so single rows clear the left icon and show
            // text only.
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

            textView.setText(items);
        }
    }

    /**
     * Every callback does nothing, so a caller can subclass it and override only the methods it
     * needs.
     */
    public  static class EmptySelectionListener implements SelectionListener{

        @Override
        public void selListener(ArrayList<Integer> selIndexs) {

        }

        @Override
        public void selSingleListener(String sel) {

        }

        @Override
        public void selMultiListener(ArrayList<RegionInfo.Area> area) {

        }
    }

    public interface SelectionListener {
        /**
         * 当前选中的索引
         *
         * @param selIndexs
         */
        public void selListener(ArrayList<Integer> selIndexs);

        /**
         * 当前单选对话框所选中的字符
         *
         * @param sel
         */
        public void selSingleListener(String sel);

        /**
         * 当前多选对话框所选中的内容列表
         *
         * @param area
         */
        public void selMultiListener(ArrayList<RegionInfo.Area> area);
    }


}
