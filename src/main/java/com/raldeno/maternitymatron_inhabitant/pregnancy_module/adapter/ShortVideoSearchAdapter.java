/*
 * Shows health knowledge entries as search suggestions and spaces each entry by its position
 * modulo 3. A tapped entry goes to the OnSearchListener if one is set. clear wipes the stored
 * search history through ShortVideoSearchDao, then asks the host ShortVideoSearchActivity to
 * reload its data.
 */
package com.raldeno.maternitymatron_inhabitant.pregnancy_module.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.dao.ShortVideoSearchDao;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.model.HealthKnowledgeItem;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.activity.ShortVideoSearchActivity;

import java.util.List;

public class ShortVideoSearchAdapter extends BaseQuickAdapter<HealthKnowledgeItem, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {
    /**
     * Lets the owner react to a tapped entry; without it, taps do nothing.
     */
    public interface OnSearchListener {
        void onSearch(HealthKnowledgeItem item);
    }
    private Context context;
    private OnSearchListener listener;
    public ShortVideoSearchAdapter(Context context, @Nullable List<HealthKnowledgeItem> dataList) {
        super(R.layout.item_mall_search, dataList);
        this.context = context;
        setOnItemClickListener(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, HealthKnowledgeItem item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder convertView, HealthKnowledgeItem item) {
        convertView.setText(R.id.name, item.getHkiName());
        View view = convertView.getView(R.id.name);
        // The cast assumes the name view sits directly inside a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        if (layoutParams != null) {
            int position = convertView.getAdapterPosition();
            // The margins follow the position: 1 gives 10dp left and 5dp right, 2 gives 5dp on
            // both sides, and 0 gives 5dp left and 10dp right. Multiplying by density turns dp
            // into pixels, e.g. 10dp at density 2 becomes 20px.
            int count = position % 3;
            float density = context.getResources().getDisplayMetrics().density;
            if (count == 1) {
                layoutParams.leftMargin = (int) (10 * density);
                layoutParams.rightMargin = (int) (5 * density);
            } else if (count == 2) {
                layoutParams.leftMargin = (int) (5 * density);
                layoutParams.rightMargin = (int) (5 * density);
            } else if (count == 0) {
                layoutParams.leftMargin = (int) (5 * density);
                layoutParams.rightMargin = (int) (10 * density);
            }
            view.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        HealthKnowledgeItem info = getItem(position);
        if (listener != null){
            listener.onSearch(info);
        }
    }

    /**
     * The context must be a ShortVideoSearchActivity or the cast fails. The history is cleared
     * first so that setSearchData reloads an empty store.
     */
    public void clear(){
        ShortVideoSearchDao dao=new ShortVideoSearchDao(context);
        dao.clear();
        ((ShortVideoSearchActivity)context).setSearchData();
    }

    public OnSearchListener getOnSearchListener() {
        return listener;
    }

    public void setOnSearchListener(OnSearchListener listener) {
        this.listener = listener;
    }
}
