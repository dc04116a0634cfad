/*
 * Shows hot search keywords from HealthKnowledgeItem entries in a list whose horizontal margins
 * repeat every three positions, and forwards a tapped item to an OnSearchListener type borrowed
 * from ShortVideoSearchAdapter. The adapter registers itself as its own item click listener, so
 * every tap reaches onItemClick, which does nothing until setOnSearchListener has supplied a
 * listener. clear empties the ShortVideoSearchDao store as well as the shown list.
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

import java.util.List;

public class HotVideoSearchAdapter extends BaseQuickAdapter<HealthKnowledgeItem, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {
    private Context context;
    private ShortVideoSearchAdapter.OnSearchListener onSearchListener;

    public HotVideoSearchAdapter(Context context, @Nullable List<HealthKnowledgeItem> data) {
        super(R.layout.item_video_hot_search, data);
        this.context = context;
        setOnItemClickListener(this);
    }

    @Override
    protected void convert(BaseViewHolder holder, HealthKnowledgeItem item) {
        bindHotKeyword(holder, item);
    }

    protected void bindHotKeyword(BaseViewHolder holder, HealthKnowledgeItem item) {
        holder.setText(R.id.name, item.getHkiName());
        View name = holder.getView(R.id.name);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) name.getLayoutParams();
        // With no layout params the keyword text is still set, but the margins are left as they
        // were.
        if (null != layoutParams) {
            int position = holder.getAdapterPosition();
            // Margin pattern by position modulo 3: 0 gets 5dp left and 10dp right, 1 gets 10dp
            // left and 5dp right, 2 gets 5dp on both sides; at density 2.0 these are 10 px and 20
            // px. A NO_POSITION of -1 gives -1 in Java and matches no branch.
            int i = position % 3;
            float density = context.getResources().getDisplayMetrics().density;
            float d = 10 * density;
            if (i == 1) {
                layoutParams.leftMargin = ((int) d);
                layoutParams.rightMargin = ((int) (5 * density));
            } else if (i == 2) {
                layoutParams.leftMargin = ((int) (5 * density));
                layoutParams.rightMargin = ((int) (5 * density));
            } else if (i == 0) {
                layoutParams.leftMargin = ((int) (5 * density));
                layoutParams.rightMargin = ((int) (d));
            }
            name.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        HealthKnowledgeItem item = getItem(position);
        if (onSearchListener != null) onSearchListener.onSearch(item);
    }

    /**
     * Clears the persistent store first, then the in-memory list, then redraws so the list shows
     * empty.
     */
    public void clear() {
        new ShortVideoSearchDao(context).clear();
        getData().clear();
        notifyDataSetChanged();
    }

    public ShortVideoSearchAdapter.OnSearchListener getOnSearchListener() {
        return onSearchListener;
    }

    public void setOnSearchListener(ShortVideoSearchAdapter.OnSearchListener onSearchListener) {
        this.onSearchListener = onSearchListener;
    }
}
