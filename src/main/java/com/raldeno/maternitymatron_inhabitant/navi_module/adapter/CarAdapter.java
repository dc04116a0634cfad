/*
 * Lists driving Route options as numbered rows and, on a tap, starts NaviActivity with the route's
 * start and end coordinates. The constructor registers the adapter as both click listeners.
 * convert hands each Route to bindRoute. onItemClick passes the tapped Route and its position to
 * openNavi, which builds the Intent.
 */
package com.raldeno.maternitymatron_inhabitant.navi_module.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;

import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.services.core.LatLonPoint;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.navi_module.NaviActivity;
import com.raldeno.maternitymatron_inhabitant.navi_module.Route;

import java.util.List;

public class CarAdapter extends BaseQuickAdapter implements BaseQuickAdapter.OnItemChildClickListener,
        BaseQuickAdapter.OnItemClickListener{

    /**
     * Kept from the constructor and used only to build and start the navigation Intent.
     */
    private Context context;

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        bindRoute(holder,(Route) item);
    }

    public CarAdapter(Context context, @Nullable List<Route> data) {
        super(R.layout.item_navi_route_car, data);
        this.context = context;
        setOnItemClickListener(this);
        setOnItemChildClickListener(this);
    }
    protected void bindRoute(BaseViewHolder holder, Route route){
        // The title is a fixed prefix plus the 1-based adapter position, so the third row shows 3.
        // It comes from list position, not from any field of Route.
        holder.setText(R.id.name,"线路"+(holder.getAdapterPosition()+1));
        holder.setText(R.id.distance,route.getDistance());
        holder.setText(R.id.time,route.getTime());
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        openNavi((Route) getItem(position),position);
    }

    private void openNavi(Route route,int index){
        Intent intent = new Intent(context, NaviActivity.class);
        LatLonPoint from = route.getFromPoint();
        // Copies the search-service LatLonPoint into a navigation NaviLatLng. getFromPoint must
        // return a non-null point here, or getLatitude throws.
        intent.putExtra("startLatlng",new NaviLatLng(from.getLatitude(),from.getLongitude()));
        LatLonPoint to = route.getToPoint();
        intent.putExtra("endLatlng",new NaviLatLng(to.getLatitude(),to.getLongitude()));
        // This adapter sends naviType 1 where FootAdapter sends 2. index is the 0-based tapped
        // position, one less than the number shown in that row's title.
        intent.putExtra("naviType",1);
        intent.putExtra("index",index);
        context.startActivity(intent);

    }

}
