/*
 * Binds one course per row of the classroom list onto item_classroom. Every row gets the same type
 * icon, start time, cover, title, expert and organisation. The mode given to the constructor then
 * decides what the play-count view and tv_item_remind show. convert hands every row to
 * bindClassroom, which reads the constructor's context, mode and picType on each bind. Taps on
 * tv_item_remind reach the owning screen through the base adapter's child-click listener, so that
 * screen decides what a tap does.
 */
package com.raldeno.maternitymatron_inhabitant.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.bean.LiveCourse;
import com.raldeno.maternitymatron_inhabitant.utils.CommonUtils;
import com.raldeno.maternitymatron_inhabitant.utils.NetImageLoader;
import com.cyrevo.framework.image.ImageLoader2;
import com.cyrevo.framework.util.ScreenUtils;

import java.util.List;

/**
 * @Des 讲堂列表adapter
 */
public class ClassroomAdapter extends BaseQuickAdapter<LiveCourse, BaseViewHolder> {

    /**
     * Read on every bind for the screen width, drawable resources and image loading.
     */
    private Context context;
    private String mode;//列表显示模式（"1"、"2"、"3"）
    private ImageLoader2 imageLoader;
    private String picType;//默认图片的种类

    /**
     * bindClassroom switches on mode, so a null mode throws NullPointerException on the first
     * bind. A value other than "1", "2" or "3" leaves the play-count and remind views as the
     * layout or a recycled row left them.
     */
    public ClassroomAdapter(Context context, @Nullable List<LiveCourse> data, String mode, String picType) {
        super(R.layout.item_classroom, data);
        this.context = context;
        this.mode = mode;
        imageLoader = new ImageLoader2(context);
        this.picType = picType;
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveCourse item) {
        // Every row goes through bindClassroom, which a subclass may override.
        bindClassroom(helper, item);
    }

    protected void bindClassroom(BaseViewHolder helper, LiveCourse item) {

        //条目布局内容
        String prelectWey = item.getPrelectWey();
        // prelectWey "0" picks one icon and "1" or "2" the other. Any other value, null included,
        // sets no icon, so a recycled row keeps the icon it showed before.
        if ("0".equals(prelectWey)) {
            helper.setImageResource(R.id.iv_item_mold, R.mipmap.ketang_jz);
        } else if ("1".equals(prelectWey) || "2".equals(prelectWey)) {
            helper.setImageResource(R.id.iv_item_mold, R.mipmap.ketang_zhibojian);
        }
        helper.setText(R.id.tv_item_time, "时间:" + item.getStartTime() + " 开课");

        //显示讲堂略缩图
        ImageView imageView = helper.getView(R.id.iv_item_pic);
        // The cover keeps a 640:340 ratio of the screen width using integer division. For example,
        // a 1080 px wide screen gives 1080 * 340 / 640 = 573 px high.
        int w = ScreenUtils.getWidth(context);
        int imageHeight = w * 340 / 640;
        // The cast assumes iv_item_pic sits in a LinearLayout. The height is changed only when the
        // view already has layout params.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) imageView.getLayoutParams();
        if (lp != null) {
            lp.height = imageHeight;
            imageView.setLayoutParams(lp);
        }
        // The placeholder comes from the constructor's picType, so all rows of this adapter share
        // one default picture.
        int defPic = CommonUtils.getDefPic(picType);
        NetImageLoader.getInstance().loadImageFromNet(context, (ImageView) helper.getView(R.id.iv_item_pic), item.getCoverImg(), defPic);

        helper.setText(R.id.tv_item_title, item.getTitle());
        helper.setText(R.id.tv_item_person, "本期专家:" + item.getDocName());
        helper.setText(R.id.tv_item_company, "发布机构:" + item.getOrgName());

        TextView remind = helper.getView(R.id.tv_item_remind);

        //条目显示不同的内容
        switch (mode) {

            // Mode "1" hides the play count and always shows the same remind label. Only the icon
            // differs between remind "0" and any other value, null included.
            case "1":
                //隐藏播放数
                helper.setGone(R.id.tv_item_play_count, false);
                //显示开播提醒状态
                if ("0".equals(item.getRemind())) {
                    remind.setText("开播提醒");
                    Drawable drawableSc2 = context.getResources().getDrawable(R.mipmap.ketang_tx2);
                    // setCompoundDrawables draws nothing for a drawable without bounds, so each
                    // icon is first given its minimum size.
                    drawableSc2.setBounds(0, 0, drawableSc2.getMinimumWidth(), drawableSc2.getMinimumHeight());
                    remind.setCompoundDrawables(drawableSc2, null, null, null);

                } else {
                    remind.setText("开播提醒");
                    Drawable drawableTx1 = context.getResources().getDrawable(R.mipmap.ketang_tx1);
                    drawableTx1.setBounds(0, 0, drawableTx1.getMinimumWidth(), drawableTx1.getMinimumHeight());
                    remind.setCompoundDrawables(drawableTx1, null, null, null);
                }

                break;

            // Mode "2" hides the play count. For types "1" or "2" the remind view shows the online
            // head count with a people icon; for type "0" it is hidden; other types leave its
            // visibility unchanged.
            case "2":
                helper.setGone(R.id.tv_item_play_count, false);

                //提醒是否显示
                if ("0".equals(prelectWey)) {
                    remind.setVisibility(View.GONE);
                } else if ("1".equals(prelectWey) || "2".equals(prelectWey)) {
                    remind.setVisibility(View.VISIBLE);
                    remind.setText(item.getOnlinePeoples());
                    Drawable drawableRs = context.getResources().getDrawable(R.mipmap.ketang_renshu);
                    drawableRs.setBounds(0, 0, drawableRs.getMinimumWidth(), drawableRs.getMinimumHeight());
                    remind.setCompoundDrawables(drawableRs, null, null, null);
                }
                break;
            // Mode "3" first makes the play count visible, then hides it again for type "0".
            case "3":
                helper.setGone(R.id.tv_item_play_count, true);
                //播放数
                if ("0".equals(prelectWey)) {
                    helper.setGone(R.id.tv_item_play_count, false);
                } else if ("1".equals(prelectWey) || "2".equals(prelectWey)) {
                    helper.setGone(R.id.tv_item_play_count, true);
                    // A null or empty play count is printed as "0", so playNum "" shows "播放 0次".
                    helper.setText(R.id.tv_item_play_count, "播放 " + (null == item.getPlayNum() || item.getPlayNum().length() == 0 ? "0" : item.getPlayNum()) + "次");
                }
                //显示是否收藏
                if ("0".equals(item.getCollectioned())) {
                    // Collectioned "0" shows the uncollected icon with empty text. Any other
                    // value, null included, shows the collected text and icon.
                    remind.setText("");
                    Drawable drawableSc2 = context.getResources().getDrawable(R.mipmap.ketang_sc2);
                    drawableSc2.setBounds(0, 0, drawableSc2.getMinimumWidth(), drawableSc2.getMinimumHeight());
                    remind.setCompoundDrawables(drawableSc2, null, null, null);
                } else {
                    remind.setText("已收藏");
                    Drawable drawableSc1 = context.getResources().getDrawable(R.mipmap.shouye_ysc);
                    drawableSc1.setBounds(0, 0, drawableSc1.getMinimumWidth(), drawableSc1.getMinimumHeight());
                    remind.setCompoundDrawables(drawableSc1, null, null, null);
                }
                break;
            default:
                break;
        }

        // Registering the child view lets the owning screen's item-child-click listener receive
        // taps on the remind or collect view, whatever the mode.
        helper.addOnClickListener(R.id.tv_item_remind);
    }
}
