/*
 * Shows TrainingTypeInfo entries as image cards with a name in R.layout.item_train_main. The
 * constructor derives a card width from the screen width and density. fillTrainTypeItem uses that
 * width to size image requests and sets padding by whether the adapter position is odd or even.
 * Tapping a card opens TrainListActivity with the whole type object as the trainType extra.
 */
package com.raldeno.maternitymatron_inhabitant.train_module.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.train_module.TrainListActivity;
import com.raldeno.maternitymatron_inhabitant.train_module.model.TrainingTypeInfo;
import com.cyrevo.framework.image.ImageLoader2;
import com.cyrevo.framework.image.model.ImageSize;
import com.cyrevo.framework.image.ImageTask;
import com.cyrevo.framework.util.ScreenUtils;
import com.cyrevo.framework.widget.RoundedImageView;

import java.net.URL;
import java.util.List;

/**
 * 功能：培训类型列表自定义adapter
 */
public class TrainMainAdapter extends BaseQuickAdapter implements
        BaseQuickAdapter.OnItemClickListener {
    private Context context;
    /**
     * One loader per adapter, reused for every card image.
     */
    private ImageLoader2 imageLoader;
    private int itemWidth;
    private int itemHeight;
    private float density;

    public TrainMainAdapter(Context context, @Nullable List<TrainingTypeInfo> data) {
        super(R.layout.item_train_main, data);
        this.context = context;
        imageLoader = new ImageLoader2(context);
        setOnItemClickListener(this);

        density = context.getResources().getDisplayMetrics().density;
        // Half of the screen width minus 30 dp, with the height half of that. A 1080 pixel screen
        // at density 3 gives (1080 - 90) / 2 = 495 by 247 pixels.
        itemWidth = (int) ((ScreenUtils.getWidth(context) - 30 * density) / 2);
        itemHeight = itemWidth / 2;
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        fillTrainTypeItem(holder, (TrainingTypeInfo) item);
    }

    protected void fillTrainTypeItem(BaseViewHolder holder, TrainingTypeInfo item) {
        View root = holder.getView(R.id.root);

        int position = holder.getAdapterPosition();
        // Odd positions get 10 dp on the left and 5 dp on the right, even positions the reverse,
        // with 15 dp on top in both cases.
        if (position % 2 == 1) {
            root.setPadding((int) (10 * density), (int) (15 * density), (int) (5 * density), 0);
        } else {
            root.setPadding((int) (5 * density), (int) (15 * density), (int) (10 * density), 0);
        }
        RoundedImageView imageView = holder.getView(R.id.riv_image);
        imageView.setCornerRadius(5f);
        try {
            URL url = new URL(item.getCovertImage());
            // Requests an image twice the card size, 990 by 494 pixels in the example above.
            ImageSize size = new ImageSize(itemWidth * 2, itemHeight * 2);
            imageLoader.loadImage(new ImageTask(imageView, url, context, size) {
                @Override
                public void failed() {
                    targetView.setImageResource(R.mipmap.baodian_mrt2);
                }
            });
        } catch (Exception e) {
            // A missing or malformed URL throws before loading starts and gets the same fallback
            // picture.
            imageView.setImageResource(R.mipmap.baodian_mrt2);
        }
        holder.setText(R.id.tv_name, item.getTtiName());
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        openTrainList((TrainingTypeInfo) getItem(position));
    }

    private void openTrainList(TrainingTypeInfo info) {
        Intent intent = new Intent(context, TrainListActivity.class);
        intent.putExtra("trainType", info);
        context.startActivity(intent);
    }
}
