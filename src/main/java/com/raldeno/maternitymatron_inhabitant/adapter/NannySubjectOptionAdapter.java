/*
 * Lists the options of one question and, when enabled, lets the user pick them by tapping rows.
 * The selection lives in each ServiceSubjectOption's selected flag. onItemClick changes those
 * flags according to the question setting and then redraws the list, and convertSubjectOption
 * shows a checked or unchecked icon from the flag. The adapter registers itself as its own click
 * listener only when multiSelect is true, so with false the list only displays the flags.
 */
package com.raldeno.maternitymatron_inhabitant.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.bean.LogSubjectResult;
import com.raldeno.maternitymatron_inhabitant.bean.ServiceSubjectOption;

import java.util.List;

public class NannySubjectOptionAdapter extends BaseQuickAdapter<ServiceSubjectOption, BaseViewHolder>
        implements BaseQuickAdapter.OnItemClickListener{
    private Context context;
    //题目设置
    private LogSubjectResult setting;
    //是否响应点击选择
    private boolean multiSelect;

    @Override
    protected void convert(BaseViewHolder helper, ServiceSubjectOption item) {
        convertSubjectOption(helper, item);
    }

    /**
     * When clicks are enabled, setting must be non-null, because onItemClick reads its flag.
     */
    public NannySubjectOptionAdapter(Context context, @Nullable List<ServiceSubjectOption> data,LogSubjectResult setting,boolean multiSelect) {
        super(R.layout.item_nanny_book_subject_option, data);
        this.context = context;
        this.setting=setting;
        this.multiSelect=multiSelect;
        if(this.multiSelect){
            this.setOnItemClickListener(this);
        }
    }

    protected void convertSubjectOption(BaseViewHolder helper, ServiceSubjectOption item) {
        helper.setText(R.id.tv_item_name,item.getSsoTitle());
        TextView tv_item_name=helper.getView(R.id.tv_item_name);
        if(item.isSelected()){
            tv_item_name.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.jilu_zhuangfa2,0,0,0);
        }else{
            tv_item_name.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.jilu_zhuangfa,0,0,0);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ServiceSubjectOption option=this.getItem(position);
        // CHECKBOX toggles the tapped option on its own; any other flag behaves as a single
        // choice.
        if("CHECKBOX".equals(setting.getSstFlag())){
            option.setSelected(!option.isSelected());
        }else{
            // Tapping an option that is already selected changes nothing in single-choice mode.
            // Otherwise every option is cleared first: with option 2 selected, tapping option 0
            // leaves only option 0 selected.
            if(!option.isSelected()){
                List<ServiceSubjectOption> all=this.getData();
                for (int i=0;i<all.size();i++){
                    (all.get(i)).setSelected(false);
                }
                option.setSelected(true);
            }
        }
        // A full refresh is needed because in single-choice mode rows other than the tapped one
        // change too.
        this.notifyDataSetChanged();
    }
}
