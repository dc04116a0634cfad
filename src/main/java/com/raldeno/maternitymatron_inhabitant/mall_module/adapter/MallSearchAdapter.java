/*
 * Shows saved search terms as a grid of chips. Tapping a term with a time sends it to the
 * registered OnSearchListener, and tapping an entry without a time deletes all stored history.
 * clear() empties the MallSearchDao store and the adapter's list together, so the screen and the
 * saved data stay the same.
 */
package com.raldeno.maternitymatron_inhabitant.mall_module.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.bean.StrTimePair;
import com.raldeno.maternitymatron_inhabitant.dao.MallSearchDao;

import java.util.List;

public class MallSearchAdapter extends BaseQuickAdapter implements BaseQuickAdapter.OnItemClickListener{
    private Context context;

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindItem(helper, (StrTimePair)item);
    }

    public MallSearchAdapter(Context context, @Nullable List<StrTimePair> data) {
        super(R.layout.item_mall_search, data);
        this.context = context;
        setOnItemClickListener(this);
    }

    protected void bindItem(BaseViewHolder helper, StrTimePair item) {
        helper.setText(R.id.name, item.getStr());

        View view = helper.getView(R.id.name);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
        if(params != null){
            // The margins depend on adapter position modulo 3. For example, at density 2,
            // positions 1, 4 and 7 get left 20px and right 10px, positions 2 and 5 get 10px on
            // both sides, and positions 0, 3 and 6 get left 10px and right 20px.
            int pos = helper.getAdapterPosition() % 3;
            float density = context.getResources().getDisplayMetrics().density;
            if(pos == 1){
                params.leftMargin = (int) (10 * density);
                params.rightMargin = (int) (5 * density);
            } else if(pos == 2){
                params.leftMargin = (int) (5 * density);
                params.rightMargin = (int) (5 * density);
            } else if(pos == 0){
                params.leftMargin = (int) (5 * density);
                params.rightMargin = (int) (10 * density);
            }
            view.setLayoutParams(params);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // A tap on a term with a time does nothing when no listener is set.
        StrTimePair pair = (StrTimePair) getItem(position);
        // an entry without a time acts as the "clear history" item
        if(!TextUtils.isEmpty(pair.getTime())){
            if(searchListener != null){
                searchListener.onSearch(pair);
            }
        } else {
            clear();
        }
    }

    /**
     * The stored history is cleared first, then the in-memory list, which is emptied in place so
     * the adapter keeps the same list object, and then the view is redrawn.
     */
    public void clear(){
        new MallSearchDao(context).clear();
        getData().clear();
        notifyDataSetChanged();
    }

    private OnSearchListener searchListener;

    public OnSearchListener getOnSearchListener() {
        return searchListener;
    }

    public void setOnSearchListener(OnSearchListener searchListener) {
        this.searchListener = searchListener;
    }

    public interface OnSearchListener{
        void onSearch(StrTimePair pair);
    }
}
