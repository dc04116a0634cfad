/*
 * Binds each ServiceComment to an item_nannyeva row with the commenter's nickname, the comment
 * text, an optional service period and a read-only star rating.
 */
package com.raldeno.maternitymatron_inhabitant.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.bean.ServiceComment;
import com.raldeno.maternitymatron_inhabitant.view.RatingView;
import com.cyrevo.framework.image.ImageLoader2;

import java.util.List;

public class NannyEvaAdapter extends BaseQuickAdapter<ServiceComment, BaseViewHolder> {

    private Context context;
    private ImageLoader2 helper;

    public NannyEvaAdapter(Context context, @Nullable List<ServiceComment> data) {
        super(R.layout.item_nannyeva, data);
        this.context = context;
        helper = new ImageLoader2(context);
    }

    @Override
    protected void convert(BaseViewHolder helper, ServiceComment item) {
        helper.setText(R.id.name, item.getUserNickName());
        helper.setText(R.id.content, item.getContent());
        // The period row shows only when both dates are non-empty, with the start and end joined
        // by "~". If either date is missing, the row is hidden.
        if (!TextUtils.isEmpty(item.getStartServiceDate()) && !TextUtils.isEmpty(item.getEndServiceDate())){       //服务时间
            helper.setGone(R.id.time, true);
            helper.setText(R.id.time, "服务时间:" + item.getStartServiceDate() + "~" + item.getEndServiceDate());
        }else {
            helper.setGone(R.id.time, false);
        }
        RatingView ratingView = (RatingView) helper.getView(R.id.ratingView);
        // Ratable is turned off before the value is set, so the view only displays the comment's
        // star count and takes no input.
        ratingView.setRatable(false);
        ratingView.setRatNum(item.getStar());
    }
}
