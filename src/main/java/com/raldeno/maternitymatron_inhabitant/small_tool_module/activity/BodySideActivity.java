/*
 * Shows BodySideItem entries in a RecyclerView through BodySideAdapter, with a footer holding
 * add-mother and add-baby entries. initViews builds ten placeholder items, the adapter and the
 * footer, and sets footer visibility from the item count. initialize attaches click handlers that
 * open the add dialogs; their submit callbacks are empty. onDestroy unregisters the keyboard
 * listener the adapter exposes.
 */
package com.raldeno.maternitymatron_inhabitant.small_tool_module.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.base.BaseActivity;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.view.KeyboardUtils;
import com.raldeno.maternitymatron_inhabitant.small_tool_module.bean.BodySideItem;
import com.raldeno.maternitymatron_inhabitant.small_tool_module.adapter.BodySideAdapter;
import com.raldeno.maternitymatron_inhabitant.small_tool_module.dialog.AddBabyDialogFragment;
import com.raldeno.maternitymatron_inhabitant.small_tool_module.dialog.AddMomDialogFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 母婴体侧列表
 */
public class BodySideActivity extends BaseActivity {
    @BindView(R.id.rv)
    RecyclerView rv;

    public static void startActivityByMethod(Context context) {
        Intent intent = new Intent(context, BodySideActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.setContentView(R.layout.activity_body_side);
        // Binds rv right after the layout is set and before the base onCreate, so the field is
        // ready when initViews uses it.
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        showTitleView().setText("母婴体侧");
        items = new ArrayList<>();
        // Ten fixed items; only index 0 is built with true.
        for (int i = 0; i < 10; i++) {
            items.add(new BodySideItem(i == 0));
        }
        adapter = new BodySideAdapter(activity, items);
        // Change animations are switched off after this, so item updates redraw in place without
        // the default cross-fade.
        rv.setLayoutManager(new LinearLayoutManager(activity));

        ((SimpleItemAnimator) rv.getItemAnimator()).setSupportsChangeAnimations(false);

        // bindToRecyclerView also sets the adapter on rv, so no separate setAdapter call is
        // needed.
        adapter.bindToRecyclerView(rv);

        // The footer is inflated with no parent, and both add views are taken from it before it is
        // attached to the adapter.
        View foot = LayoutInflater.from(activity).inflate(R.layout.layout_body_side_foot, null);
        addMomView = foot.findViewById(R.id.ll_add_mom);
        addBabyView = foot.findViewById(R.id.ll_add_baby);
        adapter.addFooterView(foot);
        // With the ten items built above, size is 10, so the mother entry is hidden; since 10 is
        // not 1, the baby entry is hidden too.
        if (items.size() > 0) {
            // 已存在时应隐藏
            addMomView.setVisibility(View.GONE);
        }
        if (items.size() != 1) {
            // 仅有一条记录时才显示添加宝宝
            addBabyView.setVisibility(View.GONE);
        }
    }

    /**
     * Filled once in initViews and handed to the adapter.
     */
    private List<BodySideItem> items;
    private BodySideAdapter adapter;

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initialize() {
        // 弹出添加母亲信息的对话框，
        addMomView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is made on each click and shown with tag "dialog"; the values it
                // submits are discarded.
                AddMomDialogFragment addMomDialog = AddMomDialogFragment.newInstance();
                addMomDialog.setListener(new AddMomDialogFragment.OnMomSubmitListener() {
                    @Override
                    public void onClick(View view, String parentId, String timeOrWeek, String inputTime) {
                    }
                });
                addMomDialog.show(getSupportFragmentManager(), "dialog");
            }
        });

        // 弹出添加宝宝信息的对话框，
        addBabyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 弹出添加宝宝信息的对话框
                final AddBabyDialogFragment addBabyDialog = AddBabyDialogFragment.newInstance();
                // As with the mother dialog, the submitted name, age and time are received but not
                // used.
                addBabyDialog.setListener(new AddBabyDialogFragment.OnBabySubmitListener() {
                    @Override
                    public void onClick(View view, String parentId, String name, String age, String inputTime) {
                    }
                });
                addBabyDialog.show(getSupportFragmentManager(), "dialog");
            }
        });
    }

    /**
     * 添加母亲信息
     */
    private View addMomView;
    /**
     * 添加宝宝信息
     */
    private View addBabyView;

    @Override
    protected void onDestroy() {
        // Both checks skip unregistering when the adapter was never built or holds no keyboard
        // listener.
        if (adapter != null && adapter.keyboardListener != null) {
            KeyboardUtils.removeKeyboardToggleListener(adapter.keyboardListener);
        }
        super.onDestroy();
    }
}
