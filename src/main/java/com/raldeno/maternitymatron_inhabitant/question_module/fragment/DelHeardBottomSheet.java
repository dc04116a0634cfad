/*
 * Shows a bottom sheet with a cancel and a delete option and passes each tap to one
 * OnDelHeardListener set by the host. The sheet never calls dismiss itself, so whoever owns the
 * listener decides what happens after either tap.
 */
package com.raldeno.maternitymatron_inhabitant.question_module.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.raldeno.maternitymatron_inhabitant.R;

public class DelHeardBottomSheet extends BottomSheetDialogFragment {
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_del)
    TextView tvDel;
    private OnDelHeardListener listener;

    /**
     * Only the most recent listener is kept. A tap that arrives while no listener is set does
     * nothing.
     */
    public void setOnClickListener(OnDelHeardListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_del_heard_question, container, false);
        // Binding fills tvCancel and tvDel and wires both to onViewClicked. Without it, neither
        // tap reaches the listener.
        ButterKnife.bind(this, view);
        return view;
    }


    @OnClick({R.id.tv_cancel, R.id.tv_del})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                if (listener != null) {
                    listener.onCancelListener();
                }
                break;
            case R.id.tv_del:
                if (listener != null) {
                    listener.onDelListener();
                }
                break;
        }
    }

    public interface OnDelHeardListener {
        void onCancelListener();

        void onDelListener();
    }
}
