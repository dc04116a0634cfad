/*
 * Binds Nanny records into list cells: each cell gets padding by position parity, a square cover
 * image half the screen width wide, a level icon, price, company, follow button and a row of
 * certification icons. A tap on the follow button goes through onItemChildClick to
 * toggleCollection. toggleCollection opens the login screen when no user is stored; otherwise it
 * sends a saveCollections request. When that request succeeds, it flips the item's collection
 * count and redraws the whole list. The constructor can also install an empty-state view.
 */
package com.raldeno.maternitymatron_inhabitant.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldeno.maternitymatron_inhabitant.MaternityMatronApplicationLike;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.bean.Nanny;
import com.raldeno.maternitymatron_inhabitant.bean.ServiceItem;
import com.raldeno.maternitymatron_inhabitant.bean.UserProfile;
import com.raldeno.maternitymatron_inhabitant.network.MaternityApi;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.login_moudle.LoginActivity;
import com.raldeno.maternitymatron_inhabitant.utils.NetImageLoader;
import com.cyrevo.framework.result.BaseBean;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.image.ImageLoader2;
import com.cyrevo.framework.image.model.ImageSize;
import com.cyrevo.framework.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class NannyAdapter extends BaseQuickAdapter<Nanny,BaseViewHolder> implements BaseQuickAdapter.OnItemChildClickListener {


    /**
     * Used for inflation, resources, image loading, starting the login activity and building the
     * API client.
     */
    private Context context;
    private ImageLoader2 helper;

    /**
     * When showEmpty is false, no empty view is set, and an empty list shows nothing.
     */
    public NannyAdapter(Context context, @Nullable List<Nanny> data, boolean showEmpty) {
        super(R.layout.item_nanny, data);
        this.context = context;

        if (showEmpty) {
            View emptyView = LayoutInflater.from(context).inflate(R.layout.layout_empty_view, null);
            TextView tvEmpty = (TextView) emptyView.findViewById(R.id.tv_empty);
            ImageView ivEmpty = (ImageView) emptyView.findViewById(R.id.iv_empty);
            tvEmpty.setText("暂无月嫂~");
            ivEmpty.setImageResource(R.mipmap.ys_wu);

            setEmptyView(emptyView);
        }
        helper = new ImageLoader2(context);
        // Registers this adapter itself, so every child view added with addOnClickListener in
        // bindView reports here.
        setOnItemChildClickListener(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, Nanny item) {
        bindView(helper, item);
    }


    /**
     * The order of steps doesn't matter for correctness, except that the certification row must be
     * cleared before it is refilled.
     */
    protected void bindView(BaseViewHolder helper, Nanny item) {
        // Odd adapter positions get an extra 5dp left padding and even ones none; every cell gets
        // 5dp on top. For example, at density 3 an odd cell gets 15px left and 15px top.
        int position = helper.getAdapterPosition();

        float density = context.getResources().getDisplayMetrics().density;
        int marginTop = (int) (density * 5);
        if (position % 2 == 1) {
            View all = helper.getView(R.id.all);
            all.setPadding((int) (density * 5), marginTop, 0, 0);
        } else {
            View all = helper.getView(R.id.all);
            all.setPadding(0, marginTop, 0, 0);
        }

        ImageView ivAvatar = helper.getView(R.id.avatar);
        String avatarUri = item.getCoverImage();

        int width = ScreenUtils.getWidth(context);
        // The cell width is half the screen after 15dp of total spacing is taken off. For example,
        // 1080px at density 3 gives (1080 - 45) / 2 = 517.5, truncated to 517. That value is used
        // as both the height and the requested decode size, so the image is square.
        width = (int) ((width - density * 15) / 2);

        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) ivAvatar.getLayoutParams();
        // The height is forced only when the image sits in a ConstraintLayout with params already
        // set.
        if (lp != null) {
            lp.height = width;
            ivAvatar.setLayoutParams(lp);
        }

        NetImageLoader.getInstance().loadImageFromNet(context, ivAvatar, avatarUri, new ImageSize(width, width), R.mipmap.yuesao_touxiang2);
        helper.setText(R.id.name , item.getName());
        helper.setText(R.id.age , item.getAge()+"岁");

        String starFlag = item.getStarFlag();
        // Each known code picks its own level image, and any other code falls back to the same
        // image as the first case.
        switch (starFlag)
        {
            case "B006_1":
                helper.setImageResource(R.id.level , R.mipmap.yuesao_chuji);
                break;
            case "B006_2":
                helper.setImageResource(R.id.level , R.mipmap.yuesao_zhongji);
                break;
            case "B006_3":
                helper.setImageResource(R.id.level , R.mipmap.yuesao_gaoji);
                break;
            case "B006_4":
                helper.setImageResource(R.id.level , R.mipmap.yuesao_jinpai);
                break;
            default:
                helper.setImageResource(R.id.level , R.mipmap.yuesao_chuji);
                break;
        }

        String totalPrice = item.getTotalPrice();
        // With no total price, the monthly wages are shown with a per-month suffix. With a total
        // price, the suffix is per-time only when the skills unit is exactly EVERY_TIME, and
        // per-month otherwise.
        if(totalPrice==null) {
            helper.setText(R.id.price, item.getWages()+"元/月");
        }else{
           String s="EVERY_TIME".equals(item.getSkillsUnit())?"元/次":"元/月";
            helper.setText(R.id.price,totalPrice+s);
        }

        helper.setText(R.id.company, item.getCompanyName());

        // Any count above zero counts as followed, with grey text and its own background. Zero or
        // less shows the unfollowed label in green.
        if (item.getCollectioned() > 0) {
            helper.setText(R.id.focus, "已关注");
            helper.setTextColor(R.id.focus ,0xffc3c3c3);
            helper.setBackgroundRes(R.id.focus, R.drawable.bg_nanny_focus);
        } else {
            helper.setText(R.id.focus, "关注");
            helper.setTextColor(R.id.focus , context.getResources().getColor(R.color.textGreen));
            helper.setBackgroundRes(R.id.focus, R.drawable.bg_nanny_focused);

        }
        helper.addOnClickListener(R.id.focus);

        LinearLayout llAuth = helper.getView(R.id.ll_authentication);
        // Holders are recycled, so without clearing, icons from an earlier item would pile up in
        // this row.
        llAuth.removeAllViews();
        ArrayList<ServiceItem> authList = item.getAuthList();

        if (authList != null) {
            for (ServiceItem s : authList) {
                View view = LayoutInflater.from(context).inflate(R.layout.item_nanny_list_authen_pic, null);
                ImageView iv = (ImageView) view.findViewById(R.id.iv_item_pic);
                String naiFlag = s.getNaiFlag();
                // A flag that matches no case still adds a view, which keeps whatever image its
                // layout defines.
                switch (naiFlag) {
                    case "AUTH_HEALTHY":
                        iv.setImageResource(R.mipmap.kang);
                        break;
                    case "AUTH_MEDICAL":
                        iv.setImageResource(R.mipmap.zheng);
                        break;
                    case "AUTH_INSURANCE":
                        iv.setImageResource(R.mipmap.bao);
                        break;
                    case "AUTH_DEPOSIT":
                        iv.setImageResource(R.mipmap.jin);
                        break;
                }
                llAuth.addView(view);
            }
        }
    }




    //取消或关注用户
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

        Nanny equipment = getItem(position);
        // Chooses "cancel" for a followed item and "setting" otherwise. The same string decides in
        // onSuccess which way the local flag is set.
        if(equipment.getCollectioned()>0){
            toggleCollection(equipment, "cancel",position);
        }else{
            toggleCollection(equipment, "setting",position);
        }

    }

    private void toggleCollection(final Nanny nanny, final String action, int position)
    {
        UserProfile up = MaternityMatronApplicationLike.getInstance().getUser();
        // Without a stored user, no request is made and the item's state is left as it is.
        if(up==null) {
            Intent intent = new Intent(context, LoginActivity.class);
            context.startActivity(intent);
            return;
        }
        MaternityApi api = new MaternityApi(context);
        api.setOnTaskExecuteListener(new ProgressRequestCallback(context, true) {
            @Override
            public void onSuccess(ApiService s, Request request, BaseBean result) {
                // Only the shared Nanny object is changed. notifyDataSetChanged then rebinds every
                // row, so bindView redraws this button from the new count.
                if("setting".equals(action)){
                    nanny.setCollectioned(1);
                }else{
                    nanny.setCollectioned(0);
                }
                notifyDataSetChanged();
            }
        });
        String accountId=up.getId();
        api.saveCollections("N", nanny.getId(), accountId, action);
    }

}
