/*
 * Renders PackageItem rows with a cover image, name, a wrapping row of keyword tags, current
 * price, struck-through original price and click count. It also supports a multi-select mode: when
 * sel is true, each row shows a checkbox image reflecting whether the item is in selList. The
 * adapter only reads selList while binding, so the owning screen adds or removes items there and
 * then refreshes. Each row nests its own TopPackageMarksAdapter, and touches on that nested list
 * are forwarded as clicks on the whole row.
 */
package com.raldeno.maternitymatron_inhabitant.nearby_shop_module.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.nearby_shop_module.model.PackageItem;
import com.raldeno.maternitymatron_inhabitant.utils.DensityUtils;
import com.raldeno.maternitymatron_inhabitant.utils.NetImageLoader;
import com.cyrevo.framework.image.model.ImageSize;

import java.util.ArrayList;
import java.util.List;

public class NearbyShopAllPackagesAdapter extends BaseQuickAdapter<PackageItem, BaseViewHolder> {
    private Context context;
    /**
     * Items chosen in selection mode; starts empty. getSelList returns this same list, so callers
     * edit it directly, and contains relies on PackageItem equality.
     */
    private List<PackageItem> selList;
    /**
     * Whether selection checkboxes are shown; false at start. A change takes effect only when rows
     * are bound again.
     */
    private boolean sel;

    public List<PackageItem> getSelList() {
        return selList;
    }

    public void clearSelList() {
        this.selList.clear();
    }

    public boolean isSel() {
        return sel;
    }

    public void setSel(boolean sel) {
        this.sel = sel;
    }

    public NearbyShopAllPackagesAdapter(Context context, @Nullable List<PackageItem> data) {
        super(R.layout.item_nearby_shop_all_package, data);
        this.context = context;
        this.selList = new ArrayList<>();
        this.sel = false;
    }

    @Override
    protected void convert(BaseViewHolder helper, PackageItem item) {
        bindItem(helper, item);
    }


    protected void bindItem(final BaseViewHolder helper, PackageItem item) {
        // setGone makes the checkbox VISIBLE in selection mode and GONE otherwise, so a recycled
        // row never keeps a stale checkbox.
        helper.setGone(R.id.iv_item_sel,sel);
        if (sel) {
            if (selList.contains(item)) {
                helper.setImageResource(R.id.iv_item_sel,R.mipmap.xuanzhekuang2);
            } else {
                helper.setImageResource(R.id.iv_item_sel,R.mipmap.xuanzhekuang);
            }
        }


        int p = DensityUtils.dip2px(context,100);
        ImageSize size = new ImageSize(p, p);
        NetImageLoader.getInstance().loadImageFromNet(context, (ImageView) helper.getView(R.id.iv_item_pic), item.getSpCover(), size, R.mipmap.baodian_mrt);

        helper.setText(R.id.tv_item_name, item.getSpName());

        RecyclerView rv = (RecyclerView)helper.getView(R.id.rv_item_marks);
        List<String> list = item.getKeyWords();
        // A null keyword list is replaced by an empty one, so the nested adapter still gets a list
        // and simply shows no tags.
        if (list == null) {
            list = new ArrayList<>();
        }
        TopPackageMarksAdapter adapter = new TopPackageMarksAdapter(context, list);
        // A fresh layout manager and adapter are created on every bind. Tags flow left to right
        // and wrap onto new lines instead of scrolling.
        FlexboxLayoutManager manager = new FlexboxLayoutManager(context);
        manager.setFlexWrap(FlexWrap.WRAP);
        manager.setFlexDirection(FlexDirection.ROW);
        rv.setLayoutManager(manager);
        rv.setAdapter(adapter);
        // Forward taps on the marks list to the item click listener
        rv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // On ACTION_UP, the tap is passed to the item click listener with this row's
                // position, so tapping the tag area acts like tapping the row. Returning false
                // lets the RecyclerView still receive the event. An item click listener must be
                // registered before any row is touched.
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    getOnItemClickListener().onItemClick(NearbyShopAllPackagesAdapter.this, helper.itemView, helper.getLayoutPosition());
                }
                return false;
            }
        });

        helper.setText(R.id.tv_item_price, "¥" + item.getSpPresentPrice());
        TextView tvP = helper.getView(R.id.tv_item_original_price);
        tvP.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tvP.setText("原价:" + item.getSpOriginaPrice());
        // Concatenating with an empty string makes the count a String, so the CharSequence
        // overload of setText is used, not the string-resource one.
        helper.setText(R.id.tv_item_click_count, "" + item.getSpClickCount());
    }

}
