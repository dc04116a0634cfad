/*
 * Binds growth records as a feed. Each card shows the author's avatar, name, time and text, and
 * then either a photo grid or a video thumbnail, depending on whether the record has a video.
 * Photo records get a nested three-column grid holding up to six photos. Tapping one opens a
 * gallery of all the record's photos at that position. Video records show a frame grabbed by
 * Glide, sized by the video's show mode. The context must be an Activity, because the gallery
 * launch casts it.
 */
package com.raldeno.maternitymatron_inhabitant.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.bean.GsrRecord;
import com.raldeno.maternitymatron_inhabitant.utils.NetImageLoader;
import com.cyrevo.framework.util.ScreenUtils;
import com.yanzhenjie.album.Album;

import java.util.ArrayList;
import java.util.List;

public class GrowthSpaceAdapter extends BaseQuickAdapter<GsrRecord, BaseViewHolder> {

    private Context context;
    private int screenWidth;
    //屏幕密度
    private float density;

    public GrowthSpaceAdapter(Context context, @Nullable List<GsrRecord> data) {
        super(R.layout.item_growth_space, data);
        this.context = context;
        screenWidth = ScreenUtils.getWidth(context);
        density = context.getResources().getDisplayMetrics().density;
        setEmptyView(LayoutInflater.from(context).inflate(R.layout.empty_growth_empty, null));
    }
    @Override
    protected void convert(BaseViewHolder helper, GsrRecord item) {
        bindSpace(helper,item);
    }

    protected void bindSpace(BaseViewHolder helper, final GsrRecord space) {
        NetImageLoader.getInstance().loadImageFromNet(context,
                (ImageView) helper.getView(R.id.iv_item_advert),
                space.getUserHeadImage(),
                R.mipmap.taolun_tx2,
                true);
        helper.setText(R.id.tv_item_name, space.getUserNickName());
        helper.setText(R.id.tv_item_time, space.getGsrCreateTime());
        helper.setText(R.id.tv_item_des, space.getGsrContent());
        // Deletion is left to the host's child-click listener.
        helper.addOnClickListener(R.id.iv_item_del);
        GsrRecord.VideoInfo video = space.getVideo();
        if (video == null) {
            //显示图片
            helper.setGone(R.id.iv_video, false);
            helper.setGone(R.id.iv_play, false);
            helper.setGone(R.id.rv_item_pic, true);
            RecyclerView rv_item_pic = helper.getView(R.id.rv_item_pic);

            List<GsrRecord.PhotoItem> list = space.getPhotos();
            List<GsrRecord.PhotoItem> photos = new ArrayList<>();
            // At most six photos go into the grid. For example, 9 photos bind the first 6, while
            // the record's full photo count is passed on separately.
            int times = list.size() > 6 ? 6 : list.size();
            for (int i = 0; i < times; i++) {
                photos.add(list.get(i));
            }
            // A new nested adapter and layout manager are made on every bind, so a recycled card
            // never keeps the previous record's photos.
            ItemGrowthSpacePicAdapter adapter = new ItemGrowthSpacePicAdapter(context, photos, space.getPhotoCount());
            rv_item_pic.setLayoutManager(new GridLayoutManager(context, 3){
                @Override
                public boolean canScrollVertically() {
                    // Disabling vertical scroll keeps the nested grid from scrolling inside the
                    // outer list.
                    return false;
                }
            });
            rv_item_pic.setAdapter(adapter);

            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The full photo list is used, not the six-item slice. Since the slice keeps
                    // the original order, the tapped grid position (0 to 5) points to the same
                    // photo in the gallery.
                    List<GsrRecord.PhotoItem> gsrPhotos = space.getPhotos();
                    ArrayList<String> photos = new ArrayList<>();
                    for (GsrRecord.PhotoItem photo : gsrPhotos) {
                        String url = photo.getImageUrl();
                        photos.add(url);
                    }
                    //查看图片
                    Album.gallery((Activity) context)
                            .checkedList(photos)
                            .checkFunction(false)
                            .currentPosition(position).start();
                }
            });

        } else {
            //显示视频
            helper.setGone(R.id.iv_video, true);
            helper.setGone(R.id.iv_play, true);
            helper.setGone(R.id.rv_item_pic, false);

            ImageView iv_video = helper.getView(R.id.iv_video);
            ViewGroup.LayoutParams params = iv_video.getLayoutParams();
            String showMode = video.getCsvShowMode();
            // Landscape videos fill the screen width at a 7:4 ratio with integer division. For
            // example, 1080 / 7 = 154, and 154 × 4 = 616 px high.
            if ("TRANSVERSE".equals(showMode)) {
                //横版
                if (params == null) {
                    params = new ConstraintLayout.LayoutParams(screenWidth,screenWidth / 7 * 4);
                } else {
                    params.width = screenWidth;
                    params.height = screenWidth / 7 * 4;
                }
                iv_video.setLayoutParams(params);
            } else {
                //竖版
                if (params == null) {
                    // Portrait videos use a fixed 180 by 270 dp box. At density 3, that is 540 by
                    // 810 px.
                    params = new ConstraintLayout.LayoutParams((int)(180 * density),(int)(270 * density));
                } else {
                    params.width = (int)(180 * density);
                    params.height = (int)(270 * density);
                }
            }
            iv_video.setLayoutParams(params);

            String url = video.getVideoUrl();
            // frame(1L) asks Glide for the frame at one microsecond into the video. centerCrop
            // fills the sized view.
            RequestOptions options = new RequestOptions().centerCrop().frame(1L);
            // 加载视频缩略图
            Glide.with(context)
                    .load(url)
                    .apply(options)
                    .into(iv_video);

        }
    }
}
