/*
 * Abstract base for pregnancy form fragments: subclasses supply check() and setEnabled(), and
 * initViews disables the form when the isFirst argument is true.
 */
package com.raldeno.maternitymatron_inhabitant.pregnancy_module.fragment;

import android.os.Bundle;

import com.raldeno.maternitymatron_inhabitant.base.BaseFragment;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.model.ArchiveInfo;

public abstract class PregnancyBaseFragment extends BaseFragment {
    protected boolean isFirst;

    public abstract ArchiveInfo check();

    public abstract void setEnabled(boolean enabled);

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    protected Bundle arguments;

    @Override
    protected void initViews() {

        arguments = getArguments();
        // Without arguments, setEnabled is never called and isFirst stays false.
        if (arguments != null) {
            isFirst = arguments.getBoolean("isFirst");
            setEnabled(!isFirst);
        }
    }

}
