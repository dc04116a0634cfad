/*
 * Lets the user pick a region from three linked lists (provinces, cities, districts) or take the
 * district from a one-shot device location, and hands the pick back to the caller as an activity
 * result. Each list is backed by a field list shared with its adapter, and updateAdapter refills
 * that list in place after a network call. Clicking a province loads its cities, and clicking a
 * city loads its districts. Clicking a district or the location row calls returnResult, which
 * finishes the activity. The selected-code fields drive both the row highlighting in the adapters
 * and the extras sent back.
 */
package com.raldeno.maternitymatron_inhabitant.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.base.BaseActivity;
import com.raldeno.maternitymatron_inhabitant.bean.RegionInfo2;
import com.raldeno.maternitymatron_inhabitant.network.MatronApiService;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.utils.LocationUtils;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.result.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class SelCityActivity  extends BaseActivity {

    @BindView(R.id.rv_provide)
    RecyclerView rvProvide;
    @BindView(R.id.rv_city)
    RecyclerView rvCity;
    @BindView(R.id.rv_dist)
    RecyclerView rvDist;

    @BindView(R.id.tv_location_city)
    TextView tvLocationCity;
    @BindView(R.id.ll_location)
    LinearLayout llLocation;
    /**
     * Each backing list is the same object its adapter is built with in initialize. Clearing it,
     * refilling it and then notifying the adapter is how new regions appear.
     */
    private List<RegionInfo2.RegionItem> provinceList = new ArrayList<>();
    private List cityList = new ArrayList<>();
    private List distList = new ArrayList<>();
    private ProvinceAdapter provinceAdapter;
    private CityAdapter cityAdapter;
    private CityAdapter distAdapter;

    /**
     * Ids of the current province, city and district picks. The adapters compare each row's id
     * against these to choose the highlighted background, and returnResult sends them back. An
     * empty string means nothing is picked at that level.
     */
    private String selDistCode = "";
    private String selProvinceCode = "";
    private String selCityCode = "";

    /**
     * Display names of the picks; returnResult joins them with spaces into the returned address.
     */
    private String distName = "";
    private String provinceName = "";
    private String cityName = "";

    /**
     * The region reported back, as code, name and level. The click handlers use level "1" for a
     * province, "2" for a city and "3" for a district.
     */
    private String returnCode = selDistCode;
    private String returnName = "";
    private String returnLevel;

    /**
     * locationName and locationCode start from the intent extras and are overwritten by a
     * successful fix in startLocation. locationFound turns true only on such a fix.
     */
    private String locationName;
    private String locationCode;
    private double latitude;
    private double longitude;
    private boolean locationFound = false;

    private AMapLocationClient locationClient;
    private AMapLocationClientOption locationOption;
    private AMapLocationListener locationListener;
    private boolean hasLocation;
    private boolean hasDefault;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate so that it is already in place when the base
        // class runs.
        setContentView(R.layout.activity_sel_city);
        super.onCreate(savedInstanceState);
    }

    /**
     * With hasDefault, the three lists are prefilled around the caller's current region; otherwise
     * only provinces are loaded. The location row is shown and a fix is requested only when
     * hasLocation is set. Both flags are read from the intent in initListeners and default to
     * true.
     */
    @Override
    protected void initViews() {
        showTitleView().setText("选择城市");

        if(hasDefault){
            loadSelectedArea();
        } else{
            releaseResources();
        }

        if(hasLocation){
            startLocation();
            llLocation.setVisibility(View.VISIBLE);
        } else {
            llLocation.setVisibility(View.GONE);
        }
    }

    /**
     * Loads only the province list into the first column, leaving the city and district columns as
     * they are.
     */
    private void releaseResources() {

        MatronApiService service = new MatronApiService(activity);

        service.setOnTaskExecuteListener(new ProgressRequestCallback(activity) {
            @Override
            public void onSuccess(ApiService service, Request request, BaseBean result) {

                // The cast assumes the response info is a list of region items.
                final List<RegionInfo2.RegionItem> provinces = (List<RegionInfo2.RegionItem>)result.getInfo();


                updateAdapter(provinces, provinceList, provinceAdapter);

            }
        });

        service.getOnlyProvince();
    }

    /**
     * Asks the server for the region given by returnCode at returnLevel. The reply holds the
     * picked province, city and area ids, together with the sibling list at each level. This
     * method records the picks and their names, fills all three columns, and scrolls each column
     * so its picked row comes to the top.
     */
    private void loadSelectedArea() {
        final MatronApiService service = new MatronApiService(activity);

        service.setOnTaskExecuteListener(new ProgressRequestCallback(activity) {
            @Override
            public void onSuccess(ApiService service, Request request, BaseBean result) {
                RegionInfo2 regionInfo = (RegionInfo2)result.getInfo();
                selDistCode = regionInfo.getArea();
                selProvinceCode = regionInfo.getProvince();
                selCityCode = regionInfo.getCity();

                provinceName = findAreaName(regionInfo.getProvinceList(), regionInfo.getProvince());
                cityName = findAreaName(regionInfo.getCityList(), regionInfo.getCity());
                distName = findAreaName(regionInfo.getAreaList(), regionInfo.getArea());

                List<RegionInfo2.RegionItem> provinces = regionInfo.getProvinceList();
                updateAdapter(provinces, provinceList, provinceAdapter);
                scrollToSelected(rvProvide, selProvinceCode, provinces);

                List<RegionInfo2.RegionItem> cities = regionInfo.getCityList();
                updateAdapter(cities, cityList, cityAdapter);
                // The city and district scrolls search the backing lists, which updateAdapter has
                // just refilled with the same items.
                scrollToSelected(rvCity, selCityCode, cityList);

                List<RegionInfo2.RegionItem> areas = regionInfo.getAreaList();
                updateAdapter(areas, distList, distAdapter);
                scrollToSelected(rvDist, selDistCode, distList);
            }
        });

        service.getProvince(returnCode, returnLevel);
    }

    /**
     * Returns the name of the first item whose id equals id. It returns an empty string when the
     * list is null or nothing matches.
     */
    private String findAreaName(List<RegionInfo2.RegionItem> list, String id){
        if (list != null){
            for (RegionInfo2.RegionItem r : list) {
                if (id.equals(r.getId())) {
                    return r.getName();
                }
            }
        }
        return "";
    }

    /**
     * Fetches the children of parentId at the given level and routes them by level. Level "2"
     * refills the city column and empties the district column, since the old city's districts no
     * longer apply. Level "3" refills only the district column, and any other level leaves every
     * column unchanged.
     */
    private void loadAreas(String parentId, final String level) {

        MatronApiService service = new MatronApiService(activity);

        service.setOnTaskExecuteListener(new ProgressRequestCallback(activity) {
            @Override
            public void onSuccess(ApiService service, Request request, BaseBean result) {

                List<RegionInfo2.RegionItem> regions = (List<RegionInfo2.RegionItem>)result.getInfo();
                switch (level) {
                    case "2":
                        updateAdapter(regions, cityList, cityAdapter);
                        updateAdapter(null, distList, distAdapter);
                        break;
                    case "3":
                        updateAdapter(regions, distList, distAdapter);
                        break;
                }
            }
        });

        service.getAreaList(parentId, level, "N");
    }

    /**
     * Finds the index of the item whose id matches and hands it to scrollToPosition. When no item
     * matches, the index stays -1.
     */
    private void scrollToSelected(RecyclerView rv, String id, List<RegionInfo2.RegionItem> regions) {
        int selectedIndex = -1;
        for (int i=0; i<regions.size(); i++) {
            RegionInfo2.RegionItem region = regions.get(i);
            if (region.getId().equals(id)) {
                selectedIndex = i;
                break;
            }
        }

        scrollToPosition(rv, selectedIndex);
    }

    // recyclerview ++ 滑到顶部
    private void scrollToPosition(final RecyclerView recyclerView, final int position) {

        // Brings position to the top of a vertical list in one of three ways, chosen by the
        // visible range. With first visible 4 and last visible 10, position 2 is scrolled to
        // directly. Position 7 is child 3, so the list scrolls by that child's top. Position 15 is
        // first scrolled into view and then corrected by the listener below. The flag lives in a
        // one-element array because the anonymous listener must clear it but can only capture
        // effectively final locals.
        final boolean[] isMove = new boolean[1];
        isMove[0] = false;

        // For an item below the visible range, scrollToPosition only makes it visible, which
        // leaves it near the bottom edge. On the next scroll event this listener finds the item's
        // child view and scrolls by its top so that it ends up first. The flag makes this
        // correction happen once.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rview, int dx, int dy) {
                super.onScrolled(rview, dx, dy);
                if (isMove[0]) {
                    isMove[0] = false;
                    int n = position -  ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                    // The bounds check skips the correction when the item is not among the
                    // attached children.
                    if (0 <= n && n < recyclerView.getChildCount()) {
                        int top = recyclerView.getChildAt(n).getTop();
                        recyclerView.scrollBy(0,top);
                    }
                }
            }
        });

        LinearLayoutManager layoutManager = (LinearLayoutManager)recyclerView.getLayoutManager();
        int firstItem = layoutManager.findFirstVisibleItemPosition();
        int lastItem = layoutManager.findLastVisibleItemPosition();
        if (position <= firstItem) {
            recyclerView.scrollToPosition(position);
        } else if (position <= lastItem) {
            int top = recyclerView.getChildAt(position - firstItem).getTop();
            recyclerView.scrollBy(0, top);
        } else {
            recyclerView.scrollToPosition(position);
            isMove[0] = true;
        }
    }

    /**
     * Copies regions into the adapter's backing list and notifies the adapter to redraw. A null
     * regions list is treated as empty, so the column is cleared.
     */
    private void updateAdapter(List<RegionInfo2.RegionItem> regions, List<RegionInfo2.RegionItem> adapterList, BaseQuickAdapter adpter) {
        if (regions == null) {
            regions = new ArrayList<>();
        }

        adapterList.clear();
        adapterList.addAll(regions);
        adpter.notifyDataSetChanged();
    }

    /**
     * Reads the launch extras. When isNullString judges returnCode absent, it is replaced by a
     * fixed default district code and name at level "3". A missing level on its own defaults to
     * "3". These values feed the prefill request in loadSelectedArea.
     */
    @Override
    protected void initListeners() {
        Intent intent = this.getIntent();
        this.hasLocation = intent.getBooleanExtra("hasLocation", true);
        this.hasDefault = intent.getBooleanExtra("hasDefault", true);
        this.returnCode = intent.getStringExtra("returnCode");
        this.returnName = intent.getStringExtra("returnName");
        this.locationName = intent.getStringExtra("locationName");
        this.locationCode = intent.getStringExtra("locationCode");
        this.returnLevel = intent.getStringExtra("returnLevel");

        if (isNullString(returnCode)) {
            returnCode = "370102";
            returnName = "历下区";
            returnLevel = "3";
        }
        if (isNullString(returnLevel)) {
            returnLevel = "3";
        }

        // Shows the location name passed in until a fix replaces it.
        tvLocationCity.setText(locationName);

    }

    @Override
    protected void initialize() {

        // Province rows highlight against selProvinceCode. The two CityAdapters share one class,
        // and their flag chooses whether rows compare against selCityCode or selDistCode.
        provinceAdapter = new ProvinceAdapter(provinceList);
        cityAdapter = new CityAdapter(cityList, true);
        distAdapter = new CityAdapter(distList, false);

        rvProvide.setLayoutManager(new LinearLayoutManager(activity));
        rvProvide.setAdapter(provinceAdapter);

        rvCity.setLayoutManager(new LinearLayoutManager(activity));
        rvCity.setAdapter(cityAdapter);

        rvDist.setLayoutManager(new LinearLayoutManager(activity));
        rvDist.setAdapter(distAdapter);

        // Picking a province resets the city and district picks, makes the province the pending
        // result at level "1" and loads its cities. The activity stays open.
        provinceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                RegionInfo2.RegionItem region = (RegionInfo2.RegionItem)adapter.getItem(position);

                provinceName = region.getName();
                cityName = "";
                distName = "";

                selProvinceCode = region.getId();
                selCityCode = "";
                selDistCode = "";
                // Redraws the province column so the highlight moves to the new row.
                provinceAdapter.notifyDataSetChanged();

                returnCode = region.getId();
                returnName = region.getName();
                returnLevel = "1";

                loadAreas(region.getId(), "2");
            }
        });

        // Picking a city clears the district pick, sets the pending result to the city at level
        // "2" and loads its districts.
        cityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                RegionInfo2.RegionItem region = (RegionInfo2.RegionItem)adapter.getItem(position);

                cityName = region.getName();
                distName = "";

                selCityCode = region.getId();
                selDistCode = "";
                cityAdapter.notifyDataSetChanged();

                returnCode = region.getId();
                returnName = region.getName();
                returnLevel = "2";

                loadAreas(region.getId(), "3");
            }
        });

        // A district is the last level, so picking one sets the result at level "3" and returns at
        // once.
        distAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                RegionInfo2.RegionItem region = (RegionInfo2.RegionItem)adapter.getItem(position);

                distName = region.getName();
                selDistCode = region.getId();

                returnCode = region.getId();
                returnName = region.getName();
                returnLevel = "3";

                returnResult();
            }
        });
    }

    /**
     * Sends the pick back with RESULT_OK and closes the activity. Coordinates are sent whether or
     * not a fix arrived; without one they keep their initial 0.0, and returnLocation is false. The
     * address joins the three names with single spaces. A pick from the location row has empty
     * province and city names, so it yields two leading spaces before the district name.
     */
    private void returnResult () {
        Intent intent = new Intent();
        intent.putExtra("returnCode", returnCode);
        intent.putExtra("returnName", returnName);

        intent.putExtra("returnLevel", returnLevel);
        intent.putExtra("returnLocation", locationFound);
        intent.putExtra("latitude", latitude);
        intent.putExtra("longitude", longitude);

        intent.putExtra("selProvinceCode", selProvinceCode);
        intent.putExtra("selCityCode", selCityCode);
        intent.putExtra("selDistCode", selDistCode);
        intent.putExtra("address", provinceName + " " + cityName + " " + distName);

        setResult(Activity.RESULT_OK, intent);

        finish();
    }


    // 我的位置
    @OnClick(R.id.ll_location)
    public void onViewClicked() {
        // The located district is returned at level 3. Province and city picks from the lists
        // do not belong to it, so they are cleared.
        returnName = locationName;
        returnCode = locationCode;
        returnLevel = "3";
        selProvinceCode = "";
        selCityCode = "";
        selDistCode = locationCode;
        provinceName = "";
        cityName = "";
        distName = locationName;

        returnResult();
    }

    /**
     * Province rows carry a first-letter header that groups consecutive items. items is the same
     * list as provinceList, which the lookup of the previous row depends on.
     */
    private class ProvinceAdapter extends BaseQuickAdapter {
        private List<RegionInfo2.RegionItem> items;

        public ProvinceAdapter(@Nullable List<RegionInfo2.RegionItem> data) {
            super(R.layout.item_sel_provide, data);

            this.items = data;
        }

        @Override
        protected void convert(BaseViewHolder helper, Object item) {
            bindItem(helper, (RegionInfo2.RegionItem)item);
        }

        protected void bindItem(BaseViewHolder holder, RegionInfo2.RegionItem item) {
            holder.setText(R.id.tv_item_letter, item.getAFirstChart());
            holder.setText(R.id.tv_item_name, item.getName());


            int pos = holder.getAdapterPosition();

            // The letter is shown on the first row and wherever it differs from the previous row's
            // letter. For letters A, A, B it shows on rows 0 and 2 only.
            if (pos == 0) {
                holder.setGone(R.id.tv_item_letter, true);
            } else if (items.get(pos-1).getAFirstChart().equals(item.getAFirstChart())) {
                holder.setGone(R.id.tv_item_letter, false);
            } else {
                holder.setGone(R.id.tv_item_letter, true);
            }

            if (item.getId().equals(selProvinceCode)) {
                holder.setBackgroundRes(R.id.tv_item_name, R.drawable.shape_green_background);
            } else {
                holder.setBackgroundRes(R.id.tv_item_name, R.drawable.et_background);
            }
        }
    }

    /**
     * Rows for cities or districts. They have no letter header, and isCity picks which selected
     * code marks the highlighted row.
     */
    private class CityAdapter extends BaseQuickAdapter {
        private boolean isCity = true;

        public CityAdapter(@Nullable List data, boolean isCity) {
            super(R.layout.item_sel_provide, data);

            this.isCity = isCity;
        }

        @Override
        protected void convert(BaseViewHolder helper, Object item) {
            bindItem(helper, (RegionInfo2.RegionItem)item);
        }

        protected void bindItem(BaseViewHolder holder, RegionInfo2.RegionItem item) {
            holder.setGone(R.id.tv_item_letter, false);
            holder.setText(R.id.tv_item_name, item.getName());

            String selectedId = isCity ? selCityCode : selDistCode;

            if (item.getId().equals(selectedId)) {
                holder.setBackgroundRes(R.id.tv_item_name, R.drawable.shape_green_background);
            } else {
                holder.setBackgroundRes(R.id.tv_item_name, R.drawable.et_background);
            }
        }
    }

    /**
     * Requests a single high-accuracy fix. On success (error code 0), the listener stores the
     * district name, area code and coordinates, sets locationFound and shows the name. A null or
     * failed result leaves the earlier values in place.
     */
    private void startLocation() {
        //初始化定位
        locationListener = new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                if (location != null) {
                    if (location.getErrorCode() == 0) {
                        locationName = location.getDistrict(); // 区
                        locationCode = location.getAdCode();

                        latitude = location.getLatitude();
                        longitude = location.getLongitude();

                        locationFound = true;

                        tvLocationCity.setText(locationName);
                    }
                }

            }
        };
        locationClient = LocationUtils.newLocationClient(getApplicationContext());
        //设置定位回调监听
        locationClient.setLocationListener(locationListener);

        //初始化AMapLocationClientOption对象
        locationOption = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // With once-location the client reports one fix and stops, and the second option makes it
        // return the latest fix.
        locationOption.setOnceLocation(true);
        locationOption.setOnceLocationLatest(true);
        //给定位客户端对象设置定位参数
        locationClient.setLocationOption(locationOption);
        //启动定位
        locationClient.startLocation();
    }

    /**
     * Releases the location client, which exists only when startLocation ran.
     */
    @Override
    protected void onDestroy() {

        if (locationClient != null) {
            locationClient.onDestroy();
        }
        super.onDestroy();
    }

}
