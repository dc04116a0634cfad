/*
 * Shows a RecyclerView of string rows through BodySideGraphicalAdapter, headed by an inflated
 * header view, and checks the layout for a fragment with id R.id.fragment. All setup runs in
 * initListeners, and initViews and initialize stay empty. The items list starts empty, and this
 * class never adds to it.
 */
package com.raldeno.maternitymatron_inhabitant.small_tool_module.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.base.BaseActivity;
import com.raldeno.maternitymatron_inhabitant.small_tool_module.adapter.BodySideGraphicalAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 母婴图形
 */
public class BodySideGraphicalActivity extends BaseActivity {
    @BindView(R.id.rv_historical_data)
    RecyclerView rvHistoricalData;


    /**
     * Builds an explicit intent for this screen and starts it from the given context.
     */
    public static void startActivityByMethod(Context context) {

        Intent intent = new Intent(context, BodySideGraphicalActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.setContentView(R.layout.activity_body_side_graphical);
        // Binds rvHistoricalData before the base onCreate, so initListeners can use it.
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initViews() {
    }

    private List<String> items;
    private BodySideGraphicalAdapter adapter;

    @Override
    protected void initListeners() {
        // The adapter gets this empty list, so only the header shows until rows are added.
        items = new ArrayList<>();
        adapter = new BodySideGraphicalAdapter(activity, items);
        rvHistoricalData.setLayoutManager(new LinearLayoutManager(activity));
        rvHistoricalData.setAdapter(adapter);


        // Inflated with no parent and set as the adapter's header.
        View head = LayoutInflater.from(activity).inflate(R.layout.layout_body_side_graphical_head, null);
        adapter.setHeaderView(head);


        // Logs the fragment's toString only when the layout holds a fragment with that id;
        // otherwise nothing happens.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment);
        if (fragment != null) {
            logError(fragment.toString());
        }

    }

    @Override
    protected void initialize() {

    }
}
