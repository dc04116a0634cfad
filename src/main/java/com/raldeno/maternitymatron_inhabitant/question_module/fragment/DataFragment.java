/*
 * Abstract BaseFragment subclass that requires every subclass to implement a no-argument getData
 * method.
 */
package com.raldeno.maternitymatron_inhabitant.question_module.fragment;

import com.raldeno.maternitymatron_inhabitant.base.BaseFragment;

public abstract class DataFragment extends BaseFragment{
    public DataFragment() {
        super();
    }

    public abstract void  getData();
}
