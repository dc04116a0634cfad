/*
 * Binds PriceInfo entries to list rows, choosing between two row layouts by how many price items
 * each entry has. The delegate installed in the constructor sends an entry with fewer than two
 * price items to the single layout and any other entry to the multiple layout. convert passes each
 * row to convertNannyPrice, which reads the holder's view type to decide how to fill it. A single
 * row shows the first price directly, while a multiple row rebuilds a LinearLayout holding one
 * inflated single-layout row per price item. Both paths share formatPriceUnit for the unit text.
 */
package com.raldeno.maternitymatron_inhabitant.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.bean.PriceInfo;

import java.util.List;

public class NannyPriceDetailAdapter extends BaseQuickAdapter<PriceInfo, BaseViewHolder> {
    /**
     * Used to inflate the per-price child rows and to read colour resources in addPriceViews; set
     * once in the constructor.
     */
    private Context context;
    /**
     * View type keys registered with the multi-type delegate; convertNannyPrice switches on the
     * same values read back from the holder.
     */
    private static final int ITEM_TYPE_SINGLE = 1;
    private static final int ITEM_TYPE_MULTIPLE = 2;

    @Override
    protected void convert(BaseViewHolder helper, PriceInfo item) {
        convertNannyPrice(helper, item);
    }

    public NannyPriceDetailAdapter(Context context, @Nullable List<PriceInfo> data) {
        super(data);
        this.context = context;

        // registerItemType below goes through getMultiTypeDelegate, so this delegate has to be
        // installed first.
        setMultiTypeDelegate(new MultiTypeDelegate<PriceInfo>() {
            @Override
            protected int getItemType(PriceInfo t) {
                return resolveItemType(t);
            }

            // A null, empty or one-element price list gives ITEM_TYPE_SINGLE; two or more items,
            // e.g. an 8-hour and a 24-hour price, give ITEM_TYPE_MULTIPLE.
            protected int resolveItemType(PriceInfo t) {
                List<PriceInfo.PriceItem> priceItemList = t.getPriceList();
                if (priceItemList == null || priceItemList.size() < 2) {
                    return ITEM_TYPE_SINGLE;
                } else {
                    return ITEM_TYPE_MULTIPLE;
                }
            }
        });
        // Both layouts bind tv_item_name; the multiple layout must also contain ll_item_price,
        // which convertNannyPrice looks up.
        getMultiTypeDelegate().registerItemType(ITEM_TYPE_SINGLE, R.layout.item_nanny_price_signle)
                .registerItemType(ITEM_TYPE_MULTIPLE, R.layout.item_nanny_price_multiple);

    }

    /**
     * 保姆价格项
     */
    protected void convertNannyPrice(BaseViewHolder helper, PriceInfo item) {
        // The type is read from the holder, so it matches the layout the delegate chose for this
        // item.
        int itemType = helper.getItemViewType();
        List<PriceInfo.PriceItem> priceItemList = item.getPriceList();
        switch (itemType) {
            case ITEM_TYPE_SINGLE:
                helper.setText(R.id.tv_item_name, item.getNaiName());
                // An empty list is also typed single, so the size check leaves price and unit
                // blank instead of reading index 0; the price becomes text by string
                // concatenation.
                helper.setText(R.id.tv_item_price, priceItemList != null && priceItemList.size() > 0 ? priceItemList.get(0).getNspPrice() + "" : "");
                helper.setText(R.id.tv_item_unit, priceItemList != null && priceItemList.size() > 0 ? formatPriceUnit(priceItemList.get(0)) : "");
                break;
            case ITEM_TYPE_MULTIPLE:
                helper.setText(R.id.tv_item_name, item.getNaiName());
                // Holders are recycled, so this container may still hold rows from an earlier item
                // until addPriceViews clears it.
                LinearLayout ll_item_price = helper.getView(R.id.ll_item_price);
                addPriceViews(priceItemList, ll_item_price);
                break;
        }

    }

    /**
     * 填充动态价格列表
     */
    private void addPriceViews(List<PriceInfo.PriceItem> priceItemList, LinearLayout ll_item_price) {
        // Clearing first stops a recycled row from showing child views left over from an earlier
        // item.
        ll_item_price.removeAllViews();
        if (priceItemList == null || priceItemList.size() < 2) return;
        for (PriceInfo.PriceItem priceItem : priceItemList) {
            // Each price item reuses the single-row layout as a child view; with a null parent,
            // the root's layout params from the XML are not applied.
            View view = LayoutInflater.from(context).inflate(R.layout.item_nanny_price_signle, null);
            view.setBackgroundColor(context.getResources().getColor(R.color.colorWhite));
            TextView tv_item_name = view.findViewById(R.id.tv_item_name);
            TextView tv_item_price = view.findViewById(R.id.tv_item_price);
            TextView tv_item_unit = view.findViewById(R.id.tv_item_unit);
            tv_item_price.setText(priceItem.getNspPrice() + "");
            tv_item_unit.setText(this.formatPriceUnit(priceItem));
            // A null unit is mapped to an empty string because a switch on a null String throws;
            // units other than the three listed leave the name at the layout's default text.
            switch (priceItem.getNspSkillsUnit() == null ? "" : priceItem.getNspSkillsUnit()) {
                case "EIGHT_HOURS": {
                    tv_item_name.setText(String.format("%1$s服务价格", "8小时"));
                    break;
                }
                case "TWENTY_FOUR_HOURS": {
                    tv_item_name.setText(String.format("%1$s服务价格", "24小时"));
                    break;
                }
                case "EVERY_TIME": {
                    tv_item_name.setText(String.format("%1$s服务价格", "每次"));
                    break;
                }
            }
            ll_item_price.addView(view);
        }
    }

    /**
     * 价格单位：EVERY_TIME 为“元/次”，其余为“元/月”
     */
    private String formatPriceUnit(PriceInfo.PriceItem priceItem) {
        // equals is called on the literal, so a null unit is handled and falls into the 月 branch.
        return String.format("元/%1$s", "EVERY_TIME".equals(priceItem.getNspSkillsUnit()) ? "次" : "月");
    }
}
