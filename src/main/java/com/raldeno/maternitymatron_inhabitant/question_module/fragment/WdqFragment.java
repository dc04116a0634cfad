/*
 * Abstract fragment base that adds a showMenu hook taking a view, which does nothing unless a
 * subclass overrides it.
 */
package com.raldeno.maternitymatron_inhabitant.question_module.fragment;

import android.view.View;

import com.raldeno.maternitymatron_inhabitant.base.BaseFragment;

/**
 * 我的圈fragment父类
 */

public abstract class WdqFragment extends BaseFragment{
    public void showMenu(View view) {
    }
}
