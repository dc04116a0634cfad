/*
 * Binds a list of choices into rows that each show a single text label, and highlights the row
 * that matches the chosen entry. A row can hold a service item, a dictionary item or an id-name
 * pair. Each kind shows its own name and is matched against the stored choice by its own id field.
 * The host sets the choice with setSel and reads it back with getSel, and the adapter only
 * consults it when a row is bound.
 */
package com.raldeno.maternitymatron_inhabitant.dialog;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.bean.IdName;
import com.raldeno.maternitymatron_inhabitant.bean.ServiceItem;
import com.raldeno.maternitymatron_inhabitant.bean.SystemDictItem;
import com.cyrevo.framework.JsonHelper;

import java.util.List;

public class NannySelDialogAdapter extends BaseQuickAdapter {
    private Context context;
    /**
     * This is the chosen entry, or null when nothing is chosen. It must be the same class as the
     * listed items, because bindItem casts it to the class of the row being bound.
     */
    private JsonHelper selectedItem;

    public NannySelDialogAdapter(Context context, @Nullable List<JsonHelper> data) {
        super(R.layout.item_nanny_list_sel, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        // The base adapter is untyped, so each item is cast to JsonHelper before binding.
        bindItem(holder, (JsonHelper) item);
    }

    protected void bindItem(BaseViewHolder holder, JsonHelper item) {
        TextView tv_item_name = holder.getView(R.id.tv_item_name);
        // Each branch sets both the text color and the background in every case, because a
        // recycled row may still carry the highlight of an earlier item.
        if (item instanceof ServiceItem) {
            if (selectedItem != null) {
                ServiceItem sel = (ServiceItem) selectedItem;
                // A row is highlighted only when the chosen entry's id is non-null and equal to
                // the row's id. For example, a chosen id of 3 highlights only rows whose id equals
                // 3, while a null id highlights none.
                if (sel.getNaiId() != null && sel.getNaiId().equals(((ServiceItem) item).getNaiId())) {
                    tv_item_name.setTextColor(context.getResources().getColor(R.color.colorWhite));
                    tv_item_name.setBackgroundResource(R.drawable.shape_5_green_background);
                } else {
                    tv_item_name.setTextColor(context.getResources().getColor(R.color.black_thr));
                    tv_item_name.setBackgroundResource(R.drawable.shape_5_gray_no_background);
                }
            } else {
                tv_item_name.setTextColor(context.getResources().getColor(R.color.black_thr));
                tv_item_name.setBackgroundResource(R.drawable.shape_5_gray_no_background);
            }
            tv_item_name.setText(((ServiceItem) item).getNaiName());
        } else if (item instanceof SystemDictItem) {
            if (selectedItem != null) {
                SystemDictItem sel = (SystemDictItem) selectedItem;
                if (sel.getSdiId() != null && sel.getSdiId().equals(((SystemDictItem) item).getSdiId())) {
                    tv_item_name.setTextColor(context.getResources().getColor(R.color.colorWhite));
                    tv_item_name.setBackgroundResource(R.drawable.shape_5_green_background);
                } else {
                    tv_item_name.setTextColor(context.getResources().getColor(R.color.black_thr));
                    tv_item_name.setBackgroundResource(R.drawable.shape_5_gray_no_background);
                }
            } else {
                tv_item_name.setTextColor(context.getResources().getColor(R.color.black_thr));
                tv_item_name.setBackgroundResource(R.drawable.shape_5_gray_no_background);
            }
            tv_item_name.setText(((SystemDictItem) item).getSdiName());
        } else if (item instanceof IdName) {
            if (selectedItem != null) {
                IdName sel = (IdName) selectedItem;
                if (sel.getId() != null && sel.getId().equals(((IdName) item).getId())) {
                    tv_item_name.setTextColor(context.getResources().getColor(R.color.colorWhite));
                    tv_item_name.setBackgroundResource(R.drawable.shape_5_green_background);
                } else {
                    tv_item_name.setTextColor(context.getResources().getColor(R.color.black_thr));
                    tv_item_name.setBackgroundResource(R.drawable.shape_5_gray_no_background);
                }
            } else {
                tv_item_name.setTextColor(context.getResources().getColor(R.color.black_thr));
                tv_item_name.setBackgroundResource(R.drawable.shape_5_gray_no_background);
            }
            tv_item_name.setText(((IdName) item).getName());
        }

    }

    public JsonHelper getSel() {
        return selectedItem;
    }

    /**
     * This only stores the choice, and rows show it once they are bound again, for example after
     * the host notifies the adapter of a change.
     */
    public void setSel(JsonHelper sel) {
        this.selectedItem = sel;
    }
}
