/*
 * Shows Route objects as bus route rows and, when a row is tapped, opens RouteMapActivity for that
 * Route. The constructor registers the adapter as its own item and child click listener. convert
 * casts each item to Route and hands it to bindRoute, which fills the row's text views.
 * onItemClick looks up the tapped item and passes it to openRouteMap, which builds and starts the
 * Intent.
 */
package com.raldeno.maternitymatron_inhabitant.navi_module.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.navi_module.Route;
import com.raldeno.maternitymatron_inhabitant.navi_module.RouteMapActivity;

import java.util.List;

public class BusAdapter extends BaseQuickAdapter implements BaseQuickAdapter.OnItemChildClickListener,
        BaseQuickAdapter.OnItemClickListener{

    /**
     * Kept from the constructor and used only to build and start the Intent in openRouteMap.
     */
    private Context context;

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        // Every item in the list must be a Route, or this cast throws ClassCastException.
        bindRoute(holder,(Route) item);
    }

    public BusAdapter(Context context,  @Nullable List<Route> data) {
        super(R.layout.item_navi_route_bus, data);
        this.context = context;
        setOnItemClickListener(this);
        setOnItemChildClickListener(this);
    }
    protected void bindRoute(BaseViewHolder holder, Route route){
        holder.setText(R.id.time,route.getTime());
        holder.setText(R.id.walk,route.getWalkDistance());
        holder.setText(R.id.name,route.getName());
        String fee = route.getCost();
        // Comparing against the literal, rather than calling equals on fee, tolerates a null cost.
        // A zero fee leaves the price out, so the text is only the boarding station and its
        // suffix. Any other fee is written first, then a dash, then the station.
        if("0元".equals(fee)){
            holder.setText(R.id.desc,route.getFirstBusStation()+"上车");
        }else{
            holder.setText(R.id.desc,fee+"-"+route.getFirstBusStation()+"上车");
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        openRouteMap((Route) getItem(position));
    }

    private void openRouteMap(Route route){
        Intent intent = new Intent(context,RouteMapActivity.class);
        // putExtra has no Object overload, so Route must be Parcelable or Serializable for this
        // call to compile.
        intent.putExtra("route",route);
        context.startActivity(intent);
    }

}
