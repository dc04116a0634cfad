/*
 * Turns a home-menu item's flag string into navigation by starting the matching activity with the
 * stored Context. Most destinations first check the logged-in user from the application singleton
 * and send the user to the login screen instead when there is none. Some routes add further gates:
 * a selected area from CommonUtils, or a user flag for remote visits, answering with a short toast
 * when the gate fails. Flags not listed produce a toast asking the user to upgrade.
 */
package com.raldeno.maternitymatron_inhabitant.utils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.raldeno.maternitymatron_inhabitant.MaternityMatronApplicationLike;
import com.raldeno.maternitymatron_inhabitant.activity.AllNannyActivity;
import com.raldeno.maternitymatron_inhabitant.activity.CooperationActivity;
import com.raldeno.maternitymatron_inhabitant.activity.NannyCompanyActivity;
import com.raldeno.maternitymatron_inhabitant.activity.RemoteAccessActivity;
import com.raldeno.maternitymatron_inhabitant.activity.SchoolActivity;
import com.raldeno.maternitymatron_inhabitant.activity.TrainActivity;
import com.raldeno.maternitymatron_inhabitant.activity.TrainingRegistrationActivity;
import com.raldeno.maternitymatron_inhabitant.activity.ZyysActivity;
import com.raldeno.maternitymatron_inhabitant.bean.AppItemInfo;
import com.raldeno.maternitymatron_inhabitant.bean.UserProfile;
import com.raldeno.maternitymatron_inhabitant.classroom_module.MomClassroomFirstTypeListActivity;
import com.raldeno.maternitymatron_inhabitant.classroom_module.NannyClassroomTypeListActivity;
import com.raldeno.maternitymatron_inhabitant.login_moudle.LoginActivity;
import com.raldeno.maternitymatron_inhabitant.mall_module.activity.MallActivity;
import com.raldeno.maternitymatron_inhabitant.medical_module.MedicalServiceMainActivity;
import com.raldeno.maternitymatron_inhabitant.nearby_shop_module.NearbyShopMainActivity;
import com.raldeno.maternitymatron_inhabitant.network.ApiEndpoint;
import com.raldeno.maternitymatron_inhabitant.question_module.QuestionMainActivity;
import com.raldeno.maternitymatron_inhabitant.train_module.TrainMainActivity;
import com.cyrevo.framework.util.ToastUtils;

public class HomeMenuClickHandler {
    /**
     * Every intent is started from this context; if it is not an Activity, starting an activity
     * without a new-task flag is rejected by Android.
     */
    private Context context;

    public HomeMenuClickHandler(Context context) {
        this.context = context;
    }

    public void click(AppItemInfo itemInfo) {
        // A switch on a String throws NullPointerException when the flag is null.
        switch (itemInfo.getAiiFlag()) {
            case "NANNY_CLASS"://月嫂课程
                Intent NannyClass = new Intent(context, NannyClassroomTypeListActivity.class);
                context.startActivity(NannyClass);
                break;
            case "MOM_CLASS"://妈妈课程
                MomClassroomFirstTypeListActivity.startActivityByMethod(context);
                break;
            case "ONLINE_TRAIN"://线上培训
                openOnlineTrainRegistration();
                break;
            case "VISIT"://远程访视
                openRemoteAccess();
                break;
            case "FIND_NANNY"://找月嫂
                // The second argument is passed as the "peopleType" extra; the two nanny flags
                // differ only in this code.
                openAllNannyList(null, "B005_1");
                break;
            case "VOLUNTEER_NANNY"://志愿月嫂
                openVolunteer();
                break;
            case "COMPANY"://月嫂公司
                // The company list needs an area; with none selected a toast is shown and nothing
                // is opened, and no login is required.
                if (TextUtils.isEmpty(CommonUtils.getArea())) {
                    ToastUtils.showShortToast(context, "请选择地区");
                } else {
                    Intent businessIntent = new Intent(context, NannyCompanyActivity.class);
                    context.startActivity(businessIntent);
                }
                break;
            case "BABY_NANNY"://找育儿嫂
                openAllNannyList(null, "B005_2");
                break;
            case "TRAIN"://培训
                openTrainPage();
                break;
            case "COOPERATION"://合作
                openCooperation();
                break;
            case "PREGNANT_SCHOOL"://孕妇学校
                openSchool();
                break;
            case "MEDICAL_SERVICE"://医疗服务
                openMedicalService();
                break;
            case "PERIPHERY_SHOP"://附近商家
                openNearbyShop();
                break;
            case "TRAINING"://培训
                openTrainMain();
                break;
            case "QUESTION"://疑问解答
            // An empty flag is handled the same way as the question entry.
            case "":
                if (MaternityMatronApplicationLike.getInstance().getUser() == null) {
                    Intent intent = new Intent(context, LoginActivity.class);
                    context.startActivity(intent);
                } else {
                    // The false argument is passed straight to the question screen's start method.
                    QuestionMainActivity.StartActivityByMethod(context, false);
                }
                break;
            case "BABY_HANDPICKED_SHOP"://母婴精选商城
                openMall();
                break;
            default:
                // Any flag not matched above, including ones added on the server later, ends here.
                ToastUtils.showShortToast(context, "请升级到最新版本");
                break;
        }
    }

    /**
     * 打开商城
     */
    private void openMall() {
        // Mall, training centre, training page, school, volunteer, online registration and remote
        // visit all use this same check, sending logged-out users to login.
        if (MaternityMatronApplicationLike.getInstance().getUser() == null) {
            Intent intent = new Intent(context, LoginActivity.class);
            context.startActivity(intent);
        } else {
            Intent intent = new Intent(context, MallActivity.class);
            context.startActivity(intent);
        }
    }

    /**
     * 打开培训中心
     */
    private void openTrainMain() {
        if (MaternityMatronApplicationLike.getInstance().getUser() == null) {
            Intent intent = new Intent(context, LoginActivity.class);
            context.startActivity(intent);
        } else {
            Intent intent = new Intent(context, TrainMainActivity.class);
            context.startActivity(intent);
        }
    }

    /**
     * 打开医疗服务
     */
    private void openMedicalService() {
        // Medical service, nearby shop and cooperation open without a login check.
        Intent medicalService = new Intent(context, MedicalServiceMainActivity.class);
        context.startActivity(medicalService);
    }

    /**
     * 打开附近商家
     */
    private void openNearbyShop() {
        Intent nearbyshop = new Intent(context, NearbyShopMainActivity.class);
        context.startActivity(nearbyshop);
    }

    /**
     * 打开培训页面
     */
    private void openTrainPage() {
        if (MaternityMatronApplicationLike.getInstance().getUser() == null) {
            Intent intent = new Intent(context, LoginActivity.class);
            context.startActivity(intent);
        } else {
            Intent intent = new Intent(context, TrainActivity.class);
            context.startActivity(intent);
        }
    }

    /**
     * 打开合作页面
     */
    private void openCooperation() {
        Intent cooperation = new Intent(context, CooperationActivity.class);
        context.startActivity(cooperation);
    }

    /**
     * 打开学校模块
     */
    private void openSchool() {
        if (MaternityMatronApplicationLike.getInstance().getUser() == null) {
            Intent intent = new Intent(context, LoginActivity.class);
            context.startActivity(intent);
        } else {
            Intent preganantSchoolIntent = new Intent(context, SchoolActivity.class);
            context.startActivity(preganantSchoolIntent);
        }

    }

    /**
     * 志愿月嫂
     */
    private void openVolunteer() {
        UserProfile usetProfile = MaternityMatronApplicationLike.getInstance().getUser();
        if (usetProfile == null) {
            Intent intent = new Intent(context, LoginActivity.class);
            context.startActivity(intent);
        } else {
            Intent intent = new Intent(context, ZyysActivity.class);
            // The page URL is the web root plus the volunteer page with the user's id as the query
            // value; the title extra names the page.
            intent.putExtra("url", ApiEndpoint.WEB_ROOT.getUrlPath() + "volunteer/index.html?id=" + (usetProfile == null ? "" : usetProfile.getId()));
            intent.putExtra("title", "志愿月嫂");
            context.startActivity(intent);
        }

    }

    /**
     * 培训报名（线上）
     */
    private void openOnlineTrainRegistration() {
        if (MaternityMatronApplicationLike.getInstance().getUser() == null) {
            Intent intent = new Intent(context, LoginActivity.class);
            context.startActivity(intent);
        } else {
            // Logged-in users still need a selected area; the check order means a logged-out user
            // sees the login screen, not this toast.
            if (TextUtils.isEmpty(CommonUtils.getArea())) {
                ToastUtils.showShortToast(context, "请先选择地区");
            } else {
                Intent online_train = new Intent(context, TrainingRegistrationActivity.class);
                context.startActivity(online_train);
            }
        }
    }

    /**
     * 远程访视
     */
    private void openRemoteAccess() {
        UserProfile usetProfile = MaternityMatronApplicationLike.getInstance().getUser();
        if (usetProfile == null) {
            Intent intent = new Intent(context, LoginActivity.class);
            context.startActivity(intent);
        } else {
            // Only a user whose flag equals "1" enters; any other value, including null, gets the
            // refusal toast.
            if ("1".equals(usetProfile.getBz())) {
                Intent remote_access = new Intent(context, RemoteAccessActivity.class);
                context.startActivity(remote_access);
            } else {
                ToastUtils.showShortToast(context, "您还不是月嫂，不能进入远程访视。");
            }
        }
    }


    /**
     * 月嫂列表
     *
     * @param recommend
     * @param peopleType 月嫂/育儿嫂
     */
    private void openAllNannyList(String recommend, String peopleType) {
        Intent intent = new Intent(context, AllNannyActivity.class);
        // recommend may be null, as in both callers above, and is stored as a null String extra.
        intent.putExtra("recommend", recommend);
        intent.putExtra("peopleType", peopleType);
        context.startActivity(intent);
    }

}
