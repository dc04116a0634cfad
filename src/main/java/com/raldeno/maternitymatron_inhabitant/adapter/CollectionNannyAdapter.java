/*
 * Binds favourited nanny profiles onto item_nanny: avatar, name, age, company and a row of
 * certification badges, with level and salary hidden. Rows at odd adapter positions get an extra
 * left gap so that neighbouring cards are spaced apart. Taps on the focus view reach the owning
 * screen through the child-click listener.
 */
package com.raldeno.maternitymatron_inhabitant.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.bean.Nanny;
import com.raldeno.maternitymatron_inhabitant.bean.ServiceItem;
import com.raldeno.maternitymatron_inhabitant.utils.NetImageLoader;
import com.cyrevo.framework.image.ImageLoader2;

import java.util.ArrayList;
import java.util.List;

/**
 * @Des 月嫂列表adapter
 */
public class CollectionNannyAdapter extends BaseQuickAdapter<Nanny, BaseViewHolder> {

    private Context context;
    private ImageLoader2 imageLoader;


    /**
     * The empty layout is set here and is shown while the list is empty.
     */
    public CollectionNannyAdapter(Context context, @Nullable List<Nanny> data) {
        super(R.layout.item_nanny, data);
        this.context = context;
        setEmptyView(LayoutInflater.from(context).inflate(R.layout.layout_empty, null));
        imageLoader = new ImageLoader2(context);
    }

    @Override
    protected void convert(BaseViewHolder helper, Nanny item) {
        bindCollectionNanny(helper, item);
    }

    protected void bindCollectionNanny(BaseViewHolder helper, Nanny item) {

        // Padding is converted from dp. For example, at density 3.0 both gaps are 15 px. Odd
        // positions such as 1 and 3 get the left gap; even positions get only the top gap.
        int position = helper.getAdapterPosition();
        float density = context.getResources().getDisplayMetrics().density;
        int top = (int) (5 * density);
        if (position % 2 == 1) {
            int left = (int) (5 * density);
            helper.getView(R.id.all).setPadding(left, top, 0, 0);
        } else {
            helper.getView(R.id.all).setPadding(0, top, 0, 0);
        }

        ImageView nanny_picture = (ImageView) helper.getView(R.id.avatar);
        String img = item.getCoverImage();
        // yuesao_touxiang2 is passed as the default picture for the avatar.
        NetImageLoader.getInstance().loadImageFromNet(context, nanny_picture, img, R.mipmap.yuesao_touxiang2);
        //名称
        helper.setText(R.id.name, item.getName());
        //年龄
        helper.setText(R.id.age, item.getAge() + "岁");

        //级别
        helper.setGone(R.id.level, false);
        //月薪
        helper.setGone(R.id.price, false);
        //所在公司
        helper.setText(R.id.company, item.getCompanyName());
        helper.addOnClickListener(R.id.focus);

        //认证
        LinearLayout layout = (LinearLayout) helper.getView(R.id.ll_authentication);
        // Recycled rows still hold their previous item's badges, so the row is cleared before the
        // current badges are added. Without this, badges would pile up as the list scrolls.
        layout.removeAllViews();
        ArrayList<ServiceItem> authentications = item.getAuthList();

        // A null auth list leaves the badge row empty.
        if (authentications != null) {
            for (ServiceItem authentication : authentications) {
                View group_view = LayoutInflater.from(context).inflate(R.layout.item_nanny_list_authen_pic, null);
                ImageView image = (ImageView) group_view.findViewById(R.id.iv_item_pic);
                // Each of the four known flags picks one badge image. An unknown flag still adds
                // the inflated badge without setting an image, and a null flag throws
                // NullPointerException from the String switch.
                switch (authentication.getNaiFlag()) {
                    case "AUTH_MEDICAL":
                        image.setImageResource(R.mipmap.zheng);
                        break;
                    case "AUTH_DEPOSIT":
                        image.setImageResource(R.mipmap.jin);
                        break;
                    case "AUTH_INSURANCE":
                        image.setImageResource(R.mipmap.bao);
                        break;
                    case "AUTH_HEALTHY":
                        image.setImageResource(R.mipmap.kang);
                        break;
                }
                layout.addView(group_view);
            }
        }

    }
}
