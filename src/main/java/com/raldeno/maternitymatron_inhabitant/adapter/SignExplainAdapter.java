/*
 * Shows a list of plain strings, one per row, with striped backgrounds. A list of exactly one item
 * gets a white background and zero margins instead of a stripe.
 */
package com.raldeno.maternitymatron_inhabitant.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldeno.maternitymatron_inhabitant.R;

import java.util.List;

public class SignExplainAdapter extends BaseQuickAdapter{

    private Context mContext;

    public SignExplainAdapter(Context context, @Nullable List<String> data) {
        super(R.layout.item_sign_explain, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o){

        // Each item must be a `String`; any other type fails this cast.
        String name = (String) o;
        bindExplain(baseViewHolder, name);
    }

   protected void bindExplain(BaseViewHolder baseViewHolder, String name){
        // Positions start at 0, so rows 0, 2, 4 get the gray background and rows 1, 3 the white
        // one.
        int pos = baseViewHolder.getLayoutPosition();
        // A lone item skips the striping, gets a plain white background, and has its margins
        // cleared, but only if the view's layout params support margins.
        if (getItemCount() == 1){
            View textView = baseViewHolder.getView(R.id.tv_item_name);
            ViewGroup.LayoutParams layoutParams = textView.getLayoutParams();
            if (layoutParams instanceof ViewGroup.MarginLayoutParams){
                ((ViewGroup.MarginLayoutParams) layoutParams).setMargins(0, 0, 0, 0);
                textView.setLayoutParams(layoutParams);

            }
            baseViewHolder.setBackgroundColor(R.id.tv_item_name, mContext.getResources().getColor(R.color.white));
        } else if (pos % 2 == 0){
            baseViewHolder.setBackgroundRes(R.id.tv_item_name, R.drawable.sign_gray_background);
        } else {
            baseViewHolder.setBackgroundRes(R.id.tv_item_name, R.drawable.sign_white_background);
        }
       baseViewHolder.setText(R.id.tv_item_name, name);

    }
}
