/*
 * Opens the share bottom sheet with its link, image, title, description and flag values passed as
 * fragment arguments. The caller supplies the FragmentManager that hosts the sheet.
 */
package com.raldeno.maternitymatron_inhabitant.utils;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.raldeno.maternitymatron_inhabitant.bottom_menu.ShareBottomSheet;

public class ShareDialogHelper {
    /**
     * 分享
     *
     * @param shareLink
     * @param image
     * @param title
     * @param description
     */
    public static void creatShareView(FragmentManager fm, String shareLink, String image, String title, String description, String shareFlag, String shareFlagId) {
        ShareBottomSheet shareBottomSheet = new ShareBottomSheet();
        Bundle bundle = new Bundle();
        // The keys are the names the sheet must read back from its arguments; "sharelink" is all
        // lower case.
        bundle.putString("sharelink", shareLink);//设置参数
        bundle.putString("image", image);//设置参数
        bundle.putString("title", title);//设置参数
        bundle.putString("description", description);//设置参数
        bundle.putString("shareFlag", shareFlag);//设置参数
        bundle.putString("shareFlagId", shareFlagId);//设置参数
        // Arguments are attached before show, so they are present when the fragment is created and
        // are kept across recreation.
        shareBottomSheet.setArguments(bundle);
        // "Dialog" is the fragment tag under which the manager records the sheet.
        shareBottomSheet.show(fm, "Dialog");
    }
}
