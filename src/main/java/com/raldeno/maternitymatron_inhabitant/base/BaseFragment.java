/*
 * Binds views and offers a runtime permission check like the activity base. checkPermissions keeps
 * the pending permissions and their display names in permissionMap and asks through the host
 * activity. While the map is non-empty, onRequestPermissionsResult treats any result as its own,
 * toasting each denial and calling onRequestPermissionsSuccess when all were granted.
 */
package com.raldeno.maternitymatron_inhabitant.base;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.cyrevo.framework.util.ToastUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Fragment基类
 */

public abstract class BaseFragment extends com.cyrevo.framework.BaseFragment {
    /**
     * No request code is stored, and the map is not cleared after a result, so it keeps the last
     * pending set until the next checkPermissions call.
     */
    private HashMap<String, String> permissionMap = new LinkedHashMap<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife binds against contentView before the parent onCreateView runs, and that same
        // view is returned.
        ButterKnife.bind(this, contentView);
        super.onCreateView(inflater, container, savedInstanceState);
        return contentView;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * 检查权限
     *
     * @param permissions     所要检查的权限数组
     * @param permissionNames 权限名字数组
     * @param requestCode     用户自定义请求code
     * @return 1: 有permissions数组中所有权限 ; 2: 需向用户说明权限已被禁止 ; 3: 提示用户授权 ;
     */
    public int checkPermissions(String[] permissions, String[] permissionNames, int requestCode) {
        if (permissions == null || permissions.length <= 0) {
            return 1;
        }

        permissionMap.clear();
        for (int i = 0; i < permissions.length; i++) {
            if (ActivityCompat.checkSelfPermission(getContext(), permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                // 当前权限未被用户授予
                if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), permissions[i])) {
                    ToastUtils.showShortToast(getContext(), "您禁止了" + permissionNames[i] + "权限,请在系统设置中更改");
                    return 2;
                } else {
                    permissionMap.put(permissions[i], permissionNames[i]);
                }
            }
        }

        if (!permissionMap.isEmpty()) {
            // The array follows the map's insertion order, and a duplicated permission appears
            // once.
            String[] ps = new String[permissionMap.size()];
            int count = 0;
            Iterator it = permissionMap.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<String, String> entry = (Map.Entry) it.next();
                ps[count] = entry.getKey();
                count++;
            }

            ActivityCompat.requestPermissions(getActivity(), ps, requestCode);

            return 3;
        }

        return 1;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // requestCode is not checked, so any result arriving while the map is non-empty is handled
        // here.
        if (permissionMap.isEmpty()) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        } else {
            if (permissions == null || permissions.length <= 0) {
                return;
            }

            boolean res = true;
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    ToastUtils.showShortToast(getContext(), "您拒绝了" + permissionMap.get(permissions[i]) + "权限");
                    res = false;
                }
            }

            if (res) {
                onRequestPermissionsSuccess(requestCode);
            }
        }
    }


    /**
     * Empty hook for subclasses, called only when every returned result is granted.
     */
    public void onRequestPermissionsSuccess(int requestCode) {

    }
}
