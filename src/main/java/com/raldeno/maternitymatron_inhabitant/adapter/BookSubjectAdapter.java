/*
 * Lists survey subjects (LogSubjectResult) in two kinds of rows, chosen by each subject's flag.
 * Single- and multiple-choice subjects show a two-column grid of options in a nested
 * NannySubjectOptionAdapter. Evaluate subjects show four rating icons. A rating tap writes the
 * matching rating string into the subject and redraws the list, so the tapped icon shows its
 * highlighted drawable. A subject with an lsrOptionId gets its answered option list, and its
 * rating icons do not respond to taps.
 */
package com.raldeno.maternitymatron_inhabitant.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.bean.LogSubjectResult;

import java.util.List;

public class BookSubjectAdapter extends BaseQuickAdapter implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {
    private Context context;
    /**
     * View type ids; bindItem picks which views to fill by the type the delegate gave each item.
     */
    public static final int TYPE_SINGLE = 1;
    public static final int TYPE_MULTIPLE = 2;
    public static final int TYPE_EVALUATE = 3;

    public BookSubjectAdapter(final Context context, @Nullable List<LogSubjectResult> list) {
        super(list);
        this.context = context;
        setMultiTypeDelegate(new MultiTypeDelegate() {
            @Override
            protected int getItemType(Object entity) {
                return resolveType((LogSubjectResult) entity);
            }

            // "CHECKBOX" gives TYPE_MULTIPLE, "EVALUATE" gives TYPE_EVALUATE, and any other flag
            // gives TYPE_SINGLE. A null flag throws NullPointerException from the string switch.
            protected int resolveType(LogSubjectResult subject) {
                int type = TYPE_SINGLE;
                switch (subject.getSstFlag()) {
                    case "CHECKBOX":
                        type = TYPE_MULTIPLE;
                        break;
                    case "EVALUATE":
                        type = TYPE_EVALUATE;
                        break;
                }
                return type;
            }
        });
        // Single and multiple subjects share one layout and differ only in the type id, and only
        // evaluate subjects get their own layout.
        getMultiTypeDelegate().registerItemType(TYPE_SINGLE, R.layout.item_nanny_book_subject_single)
                .registerItemType(TYPE_MULTIPLE, R.layout.item_nanny_book_subject_single)
                .registerItemType(TYPE_EVALUATE, R.layout.item_nanny_book_subject_evaluate);
        // Routes the child clicks registered in bindItem to onItemChildClick below.
        setOnItemChildClickListener(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindItem(helper, (LogSubjectResult) item);
    }

    protected void bindItem(BaseViewHolder holder, final LogSubjectResult region) {
        holder.setText(R.id.tv_name, region.getNssTitle());
        switch (holder.getItemViewType()) {
            case TYPE_SINGLE:
            case TYPE_MULTIPLE:
                RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.rv_option);
                // A new layout manager and option adapter are made each time a row is bound, so a
                // recycled row never keeps the previous subject's options.
                recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
                // With an empty lsrOptionId the grid gets getNannyServiceSubjectOptionEntity and
                // true. Otherwise it gets getServiceSubjectOptionEntityList and false.
                if (TextUtils.isEmpty(region.getLsrOptionId())) {
                    recyclerView.setAdapter(new NannySubjectOptionAdapter(context, region.getNannyServiceSubjectOptionEntity(), region, true));
                } else {
                    recyclerView.setAdapter(new NannySubjectOptionAdapter(context, region.getServiceSubjectOptionEntityList(), region, false));
                }
                break;
            case TYPE_EVALUATE:
                TextView tv_0 = (TextView) holder.getView(R.id.tv_evaluate_0);
                TextView tv_1 = (TextView) holder.getView(R.id.tv_evaluate_1);
                TextView tv_2 = (TextView) holder.getView(R.id.tv_evaluate_2);
                TextView tv_3 = (TextView) holder.getView(R.id.tv_evaluate_3);
                // The icon in the position matching the stored rating uses its "2" drawable, and
                // the other three use their plain ones. A null or unknown rating shows all four
                // plain.
                if ("DISSATISFIED".equals(region.getLsrEvaluate())) {
                    tv_0.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.pj_bmy2, 0, 0);
                    tv_1.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.pj_jbmy, 0, 0);
                    tv_2.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.pj_my, 0, 0);
                    tv_3.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.pj_fcmy, 0, 0);
                } else if ("BASIC_SATISFIED".equals(region.getLsrEvaluate())) {
                    tv_0.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.pj_bmy, 0, 0);
                    tv_1.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.pj_jbmy2, 0, 0);
                    tv_2.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.pj_my, 0, 0);
                    tv_3.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.pj_fcmy, 0, 0);
                } else if ("SATISFIED".equals(region.getLsrEvaluate())) {
                    tv_0.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.pj_bmy, 0, 0);
                    tv_1.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.pj_jbmy, 0, 0);
                    tv_2.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.pj_my2, 0, 0);
                    tv_3.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.pj_fcmy, 0, 0);
                } else if ("VERY_SATISFIED".equals(region.getLsrEvaluate())) {
                    tv_0.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.pj_bmy, 0, 0);
                    tv_1.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.pj_jbmy, 0, 0);
                    tv_2.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.pj_my, 0, 0);
                    tv_3.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.pj_fcmy2, 0, 0);
                } else {
                    tv_0.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.pj_bmy, 0, 0);
                    tv_1.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.pj_jbmy, 0, 0);
                    tv_2.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.pj_my, 0, 0);
                    tv_3.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.pj_fcmy, 0, 0);
                }
                // Taps are taken only while lsrOptionId is empty. Otherwise the listeners are
                // cleared, so a recycled view cannot carry over one from an earlier binding.
                if (TextUtils.isEmpty(region.getLsrOptionId())) {
                    holder.addOnClickListener((R.id.tv_evaluate_0));
                    holder.addOnClickListener((R.id.tv_evaluate_1));
                    holder.addOnClickListener((R.id.tv_evaluate_2));
                    holder.addOnClickListener((R.id.tv_evaluate_3));
                } else {
                    holder.getView(R.id.tv_evaluate_0).setOnClickListener(null);
                    holder.getView(R.id.tv_evaluate_1).setOnClickListener(null);
                    holder.getView(R.id.tv_evaluate_2).setOnClickListener(null);
                    holder.getView(R.id.tv_evaluate_3).setOnClickListener(null);
                }
                break;
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The order of views matches the drawable order in bindItem. Example: tapping
        // tv_evaluate_2 stores "SATISFIED", and on the next bind tv_2 shows pj_my2 while the
        // others show their plain icons.
        LogSubjectResult region = (LogSubjectResult) getItem(position);
        switch (view.getId()) {
            case R.id.tv_evaluate_0:
                region.setLsrEvaluate("DISSATISFIED");
                break;
            case R.id.tv_evaluate_1:
                region.setLsrEvaluate("BASIC_SATISFIED");
                break;
            case R.id.tv_evaluate_2:
                region.setLsrEvaluate("SATISFIED");
                break;
            case R.id.tv_evaluate_3:
                region.setLsrEvaluate("VERY_SATISFIED");
                break;
        }
        // Redraws every row so the new rating shows, because only the subject object was changed.
        notifyDataSetChanged();
    }

    /**
     * Does nothing. The constructor registers only the child-click listener, not this one.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }
}
