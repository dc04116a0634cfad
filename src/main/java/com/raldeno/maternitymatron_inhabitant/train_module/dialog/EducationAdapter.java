/*
 * Binds a list of TrainingCategory items into rows of the item_train_edu layout, one category per
 * row, showing each category's name.
 */
package com.raldeno.maternitymatron_inhabitant.train_module.dialog;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.train_module.model.TrainingCategory;

import java.util.List;

public class EducationAdapter extends BaseQuickAdapter<TrainingCategory, BaseViewHolder>{

    private Context context;

    public EducationAdapter(Context context, @Nullable List<TrainingCategory> data) {
        super(R.layout.item_train_edu, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TrainingCategory item) {
        // Called for each visible row; fills tv_name from the category at that position.
        helper.setText(R.id.tv_name, item.getName());
    }
}
