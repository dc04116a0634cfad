/*
 * Turns a clicked banner or list item into navigation: the item's click type picks the destination
 * screen, and its click content supplies the id or URL passed along. The context given to the
 * constructor launches every screen. The logged-in user, read from the application singleton,
 * decides whether the store, volunteer and points-shop destinations open or the login screen
 * appears instead.
 */
package com.raldeno.maternitymatron_inhabitant.utils;

import android.content.Context;
import android.content.Intent;

import com.raldeno.maternitymatron_inhabitant.MaternityMatronApplicationLike;
import com.raldeno.maternitymatron_inhabitant.activity.HospitalHomeActivity;
import com.raldeno.maternitymatron_inhabitant.activity.NannyInfoActivity;
import com.raldeno.maternitymatron_inhabitant.activity.TrainActivity;
import com.raldeno.maternitymatron_inhabitant.activity.ZyysActivity;
import com.raldeno.maternitymatron_inhabitant.base.WebViewActivity;
import com.raldeno.maternitymatron_inhabitant.bean.ClickItem;
import com.raldeno.maternitymatron_inhabitant.bean.UserProfile;
import com.raldeno.maternitymatron_inhabitant.integralshop_module.IntegralShopActivity;
import com.raldeno.maternitymatron_inhabitant.login_moudle.LoginActivity;
import com.raldeno.maternitymatron_inhabitant.network.DemoHttpInformation;

public class BannerToPageUtil {
    private Context mContext;

    public BannerToPageUtil(Context context){
        mContext=context;
    }
    /**
     * The user is read once per click, so a login that finishes later only counts on the next
     * click. A click type matching no case does nothing, and a null click type throws, because a
     * String switch calls hashCode on it.
     */
    public void bannerToPage(ClickItem b){
        UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
        switch (b.getCiClickType()){
            case "M":
                if (user == null) {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    mContext.startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, WebViewActivity.class);
                    // Joins the web root, the item's content as the store id and the user's id, so
                    // content 42 and user 7 give …shop/store-index.html?id=42&userid=7.
                    intent.putExtra("url", DemoHttpInformation.WEB_ROOT.getUrlPath()+"shop/store-index.html?id=" + b.getCiClickContent() + "&userid=" + user.getId());
                    intent.putExtra("title", "详情");
                    mContext.startActivity(intent);
                }
                break;
            case "N":
                Intent intentn = new Intent(mContext, NannyInfoActivity.class);
                intentn.putExtra("nannyid",b.getCiClickContent());
                mContext.startActivity(intentn);
                break;
            case "L":
                String url = b.getCiClickContent();
                // Link items open only when the content starts with "http", which also admits
                // https. Any other value is ignored without feedback.
                if(url!=null&&!"".equals(url)&&url.startsWith("http")){
                    Intent intent1 = new Intent(mContext, WebViewActivity.class);
                    intent1.putExtra("url",b.getCiClickContent());
                    mContext.startActivity(intent1);
                }
                break;
            case "H"://医院首页
                Intent hospital = new Intent(mContext, HospitalHomeActivity.class);
                hospital.putExtra("id",b.getCiClickContent());
                // Besides the hospital id, the current area from CommonUtil is passed so the
                // hospital screen gets both values.
                hospital.putExtra("area", CommonUtil.getArea());
                mContext.startActivity(hospital);
                break;
            case "T"://培训首页
                // The training screen ignores the item's click content.
                Intent train = new Intent(mContext, TrainActivity.class);
                mContext.startActivity(train);
                break;
            case "V"://志愿月嫂
                if (user == null) {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    mContext.startActivity(intent);
                } else {
                    Intent intent1 = new Intent(mContext, ZyysActivity.class);
                    String id_volunteer = user == null ? "" : user.getId();
                    // Appends the user id, so id 7 gives …volunteer/index.html?id=7. It opens in
                    // ZyysActivity, not the generic web view.
                    intent1.putExtra("url", DemoHttpInformation.WEB_ROOT.getUrlPath()+"volunteer/index.html?id="+id_volunteer);
                    intent1.putExtra("title","志愿月嫂");
                    mContext.startActivity(intent1);

                }

                break;
            case "SCORE_INDEX"://积分商城首页
                if (user == null) {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    mContext.startActivity(intent);
                } else {
                    Intent intent1 = new Intent(mContext, IntegralShopActivity.class);
                    mContext.startActivity(intent1);
                }
                break;
        }
    }
}
