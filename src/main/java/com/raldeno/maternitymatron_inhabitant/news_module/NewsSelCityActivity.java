/*
 * Lets the user pick a region from three linked lists (province, city, district) or take the
 * located district, and hands the choice back to the caller through setResult. initViews reads
 * hasDefault, hasLocation and the location extras that initListeners stores, so initListeners must
 * run first; initialize must also have built the adapters before any region response arrives,
 * because every callback refills their backing lists in place. Tapping a province loads its cities
 * and clears the districts, tapping a city loads its districts, and tapping a district or the
 * located place ends the activity through finishWithResult. The selected codes double as highlight
 * keys that both adapters read when binding rows.
 */
package com.raldeno.maternitymatron_inhabitant.news_module;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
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

public class NewsSelCityActivity extends BaseActivity {

    @BindView(R.id.tv_location_city) TextView tvLocationCity;
    @BindView(R.id.rv_provide) RecyclerView rvProvide;
    @BindView(R.id.rv_city) RecyclerView rvCity;
    @BindView(R.id.rv_dist) RecyclerView rvDist;
    @BindView(R.id.ll_location) LinearLayout llLocation;

    private ProvinceAdapter provinceAdapter;
    private CityAdapter cityAdapter;
    /**
     * The district column reuses CityAdapter with isCity false, so its rows are highlighted
     * against districtCode instead of cityCode.
     */
    private CityAdapter distAdapter;
    /**
     * These lists are handed to the adapters in initialize and are only changed in place by
     * updateAdapter, so the adapters always see the current rows.
     */
    private List<RegionInfo2.RegionItem> provinceList = new ArrayList<>();
    private List cityList = new ArrayList<>();
    private List distList = new ArrayList<>();
    private AMapLocationListener locationListener;
    private AMapLocationClient locationClient;
    private AMapLocationClientOption locationOption;
    /**
     * True once a location district is known, either passed in or from a successful fix; taps on
     * the location text are ignored while it is false.
     */
    private boolean located = false;
    /**
     * Codes of the current selection at each level; the adapters compare row ids with them to draw
     * the highlight, and a tap at a higher level empties the lower ones.
     */
    private String districtCode = "", provinceCode = "", cityCode = "";
    private String distName = "", provinceName = "", cityName = "";
    /**
     * Fields initialise in order, so returnCode copies districtCode's initial value; it is
     * replaced from the intent in initListeners, and these values are what finishWithResult sends
     * back.
     */
    private String returnCode = districtCode, returnName = "";
    /**
     * "1", "2" or "3" for the province, city or district level of returnCode, also sent with the
     * request that loads all three lists.
     */
    private String returnLevel;
    /**
     * Set only by a successful fix in startLocation; when a location is passed in they stay 0.0
     * even though located becomes true.
     */
    private double latitude, longitude;
    private String locationName, locationCode;
    /**
     * Read from intent extras and true when the extra is absent, which is the case for both
     * launchers below.
     */
    private boolean hasLocation, hasDefault;

    /**
     * Opens the picker for a result with the current selection and a known location; returnLevel
     * is fixed at "3", the level a district tap uses, and resultCode serves as the request code.
     */
    public static void startActivityByMethod(Activity from, String returnCode, String returnName, String locationName, String locationCode, int resultCode) {
        Intent intent = new Intent(from, NewsSelCityActivity.class);
        intent.putExtra("returnCode", returnCode);
        intent.putExtra("returnName", returnName);
        intent.putExtra("locationName", locationName);
        intent.putExtra("locationCode", locationCode);
        intent.putExtra("returnLevel", "3");
        from.startActivityForResult(intent, resultCode);
    }

    /**
     * Same as the Activity overload but started from a fragment so the result is delivered to it;
     * this overload takes locationCode before locationName.
     */
    public static void startActivityByMethod(Fragment fragment, String returnCode, String returnName, String locationCode, String locationName, int resultCode) {
        Intent intent = new Intent(fragment.getActivity(), NewsSelCityActivity.class);
        intent.putExtra("returnCode", returnCode);
        intent.putExtra("returnName", returnName);
        intent.putExtra("locationName", locationName);
        intent.putExtra("locationCode", locationCode);
        intent.putExtra("returnLevel", "3");
        fragment.startActivityForResult(intent, resultCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_news_sel_city);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        showTitleView().setText("选择城市");
        // With a default, the three lists are fetched for returnCode and scrolled to its province,
        // city and district; otherwise only the province column is filled.
        if(hasDefault) {
            loadRegionData(true);
        } else {
            releaseResources();
        }
        if(hasLocation) {
            // Without a passed-in location code a one-shot fix is requested; otherwise the passed
            // location is shown and tappable at once.
            if (isNullString(locationCode)) {
                startLocation();
            } else {
                located = true;
                tvLocationCity.setText(locationName);
            }
            llLocation.setVisibility(View.VISIBLE);
        } else {
            llLocation.setVisibility(View.GONE);
        }
    }

    /**
     * Fetches only the province list; the city and district columns stay empty until a province is
     * tapped.
     */
    private void releaseResources() {
        MatronApiService matronApiService = new MatronApiService(activity);
        matronApiService.setOnTaskExecuteListener(new ProgressRequestCallback(activity) {
            @Override public void onSuccess(ApiService apiService, Request request, BaseBean baseBean) {
                List<RegionInfo2.RegionItem> list = (List<RegionInfo2.RegionItem>) baseBean.getInfo();
                updateAdapter(list, provinceList, provinceAdapter);
            }
        });
        matronApiService.getOnlyProvince();
    }

    /**
     * Fetches the region chain for returnCode at returnLevel: the response carries the selected
     * province, city and area ids plus the sibling list at each level. With fillAll the three
     * columns are filled and scrolled to the selected rows; without it only the codes and names
     * are resolved and the activity finishes at once, which is how a tap on the location text
     * returns full province, city and district details.
     */
    private void loadRegionData(final boolean fillAll) {
        MatronApiService matronApiService = new MatronApiService(activity);
        matronApiService.setOnTaskExecuteListener(new ProgressRequestCallback(activity) {
            @Override public void onSuccess(ApiService apiService, Request request, BaseBean baseBean) {
                RegionInfo2 data = (RegionInfo2) baseBean.getInfo();
                districtCode = data.getArea();
                provinceCode = data.getProvince();
                cityCode = data.getCity();
                // Names are looked up in the sibling lists; a missing list or an unmatched id
                // yields an empty name, leaving a gap in the address sent back.
                provinceName = findNameById(data.getProvinceList(), data.getProvince());
                cityName = findNameById(data.getCityList(), data.getCity());
                distName = findNameById(data.getAreaList(), data.getArea());
                if(fillAll) {
                    List<RegionInfo2.RegionItem> provinceList = data.getProvinceList();
                    updateAdapter(provinceList, NewsSelCityActivity.this.provinceList, provinceAdapter);
                    scrollToSelected(rvProvide, provinceCode, provinceList);

                    List<RegionInfo2.RegionItem> cityList = data.getCityList();
                    updateAdapter(cityList, NewsSelCityActivity.this.cityList, cityAdapter);
                    scrollToSelected(rvCity, cityCode, NewsSelCityActivity.this.cityList);

                    List<RegionInfo2.RegionItem> areaList = data.getAreaList();
                    updateAdapter(areaList, NewsSelCityActivity.this.distList, distAdapter);
                    scrollToSelected(rvDist, districtCode, NewsSelCityActivity.this.distList);
                } else {
                    finishWithResult();
                }
            }
        });
        matronApiService.getProvince(returnCode, returnLevel);
    }

    /**
     * Linear search by id that returns an empty string for a null list or no match; id must be
     * non-null because equals is called on it.
     */
    private String findNameById(List<RegionInfo2.RegionItem> list, String id) {
        if(list != null) {
            for (RegionInfo2.RegionItem regionItem : list) {
                if (id.equals(regionItem.getId())) {
                    return regionItem.getName();
                }
            }
        }
        return "";
    }

    /**
     * Loads the children of code: level "2" treats code as a province and fills cities, "3" treats
     * it as a city and fills districts, and any other level drops the response.
     */
    private void loadChildRegions(String code, final String level) {
        MatronApiService matronApiService = new MatronApiService(activity);
        matronApiService.setOnTaskExecuteListener(new ProgressRequestCallback(activity){

            @Override public void onSuccess(ApiService apiService, Request request, BaseBean baseBean) {
                List<RegionInfo2.RegionItem> list = (List<RegionInfo2.RegionItem>) baseBean.getInfo();
                switch (level) {
                    case "2":
                        updateAdapter(list, cityList, cityAdapter);
                        // A new province makes the old districts stale, so that column is emptied
                        // until a city is tapped.
                        updateAdapter(null, distList, distAdapter);
                        break;
                    case "3":
                        updateAdapter(list, distList, distAdapter);
                        break;
                }
            }
        });
        matronApiService.getAreaList(code, level, "N");
    }

    /**
     * Finds the row whose id equals scrollToId; when none matches, index stays -1 and is still
     * passed on.
     */
    private void scrollToSelected(RecyclerView recyclerView, String scrollToId, List<RegionInfo2.RegionItem> list) {
        int index = -1;
        for(int i=0;i<list.size();i++) {
            if(list.get(i).getId().equals(scrollToId)) {
                index = i;
                break;
            }
        }
        scrollToPosition(recyclerView, index);
    }

    /**
     * Brings position to the top of the list. A row at or above the first visible one lands at the
     * top with scrollToPosition; a visible row is lifted by its current top offset, e.g. visible
     * rows 5 to 12 and position 8 scroll by the top of child 3; a row below the viewport is only
     * scrolled into view at the bottom, so the listener finishes the alignment on the next scroll
     * event.
     */
    private void scrollToPosition(final RecyclerView recyclerView, final int position) {
        // set when the target item is below the visible area and must be aligned once scrolled into view
        final boolean[] move = new boolean[1];
        // A new listener is added on every call; it acts only when move was set by the last branch
        // below.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (move[0]) {
                    move[0] = false;
                    final LinearLayoutManager mLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    // Index of the target among the laid-out children, e.g. position 20 with first
                    // visible row 13 gives child 7, whose top is the distance still to scroll.
                    int n = position - mLayoutManager.findFirstVisibleItemPosition();
                    if (0 <= n && n < recyclerView.getChildCount()) {
                        int top = recyclerView.getChildAt(n).getTop();
                        recyclerView.scrollBy(0, top);
                    }
                }
            }
        });

        final LinearLayoutManager mLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int firstItem = mLayoutManager.findFirstVisibleItemPosition();
        int lastItem = mLayoutManager.findLastVisibleItemPosition();
        if (position <= firstItem) {
            recyclerView.scrollToPosition(position);
        } else if (position <= lastItem) {
            int top = recyclerView.getChildAt(position - firstItem).getTop();
            recyclerView.scrollBy(0, top);
        } else {
            recyclerView.scrollToPosition(position);
            move[0] = true;
        }
    }

    /**
     * Replaces dataList's contents with list, treating null as empty, and redraws; dataList must
     * be the list the adapter was built with, which is why it is changed in place rather than
     * swapped.
     */
    private void updateAdapter(List<RegionInfo2.RegionItem> list, List<RegionInfo2.RegionItem> dataList, BaseQuickAdapter adapter) {
        if (list == null) {
            list = new ArrayList<>();
        }
        dataList.clear();
        dataList.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void initListeners() {
        Intent intent = getIntent();
        hasLocation = intent.getBooleanExtra("hasLocation", true);
        hasDefault = intent.getBooleanExtra("hasDefault", true);
        returnCode = intent.getStringExtra("returnCode");
        returnName = intent.getStringExtra("returnName");
        locationName = intent.getStringExtra("locationName");
        locationCode = intent.getStringExtra("locationCode");
        returnLevel = intent.getStringExtra("returnLevel");
        // With no incoming code, fall back to a fixed district code and name at level "3" so the
        // default load still has a target.
        if(isNullString(returnCode)) {
            returnCode = "370102";
            returnName = "历下区";
            returnLevel = "3";
        }
        tvLocationCity.setText(locationName);
    }

    @Override
    protected void initialize() {
        // The adapters wrap the field lists directly, so updateAdapter's in-place changes show up
        // without new adapters.
        provinceAdapter = new ProvinceAdapter(provinceList);
        cityAdapter = new CityAdapter(cityList, true);
        distAdapter = new CityAdapter(distList, false);
        rvProvide.setLayoutManager(new LinearLayoutManager(activity));
        rvProvide.setAdapter(provinceAdapter);
        rvCity.setLayoutManager(new LinearLayoutManager(activity));
        rvCity.setAdapter(cityAdapter);
        rvDist.setLayoutManager(new LinearLayoutManager(activity));
        rvDist.setAdapter(distAdapter);
        // A province tap makes it the selection, clears the city and district selection, redraws
        // the highlight and loads its cities.
        provinceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                RegionInfo2.RegionItem region = (RegionInfo2.RegionItem)adapter.getItem(position);
                provinceName = region.getName();
                cityName = "";
                distName = "";
                provinceCode = region.getId();
                cityCode = "";
                districtCode = "";
                provinceAdapter.notifyDataSetChanged();
                returnCode = region.getId();
                returnName = region.getName();
                // returnLevel follows the deepest level tapped; returnCode, returnName and
                // returnLevel are overwritten again by any later tap.
                returnLevel = "1";
                loadChildRegions(region.getId(), "2");
            }
        });
        cityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                RegionInfo2.RegionItem region = (RegionInfo2.RegionItem)adapter.getItem(position);
                cityName = region.getName();
                distName = "";
                cityCode = region.getId();
                districtCode = "";
                cityAdapter.notifyDataSetChanged();
                returnCode = region.getId();
                returnName = region.getName();
                returnLevel = "2";
                loadChildRegions(region.getId(), "3");
            }
        });
        // A district tap completes the choice and returns immediately.
        distAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                RegionInfo2.RegionItem region = (RegionInfo2.RegionItem) adapter.getItem(position);
                distName = region.getName();
                districtCode = region.getId();
                returnCode = region.getId();
                returnName = region.getName();
                returnLevel = "3";
                finishWithResult();
            }
        });
    }

    /**
     * Sends the selection back; returnLocation carries located, which is true whenever a location
     * is known even if the user picked from the lists. The address joins the three names with
     * single spaces, so a missing district gives "P C " with a trailing space.
     */
    private void finishWithResult() {
        Intent intent = new Intent();
        intent.putExtra("returnCode", returnCode);
        intent.putExtra("returnName", returnName);
        intent.putExtra("returnLevel", returnLevel);
        intent.putExtra("returnLocation", located);
        intent.putExtra("latitude", latitude);
        intent.putExtra("longitude", longitude);
        intent.putExtra("selProvinceCode", provinceCode);
        intent.putExtra("selCityCode", cityCode);
        intent.putExtra("selDistCode", districtCode);
        intent.putExtra("address", provinceName + " " + cityName + " " +distName);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Picks the located district: ignored until a location exists, otherwise loads its region
     * chain with fillAll false, which fills the province, city and district fields and then
     * finishes.
     */
    @OnClick(R.id.tv_location_city)
    public void onViewClicked() {
        if (!located) {
            return;
        }
        returnName = locationName;
        returnCode = locationCode;
        returnLevel = "3";
        loadRegionData(false);
    }

    /**
     * Starts a single high-accuracy fix; on error code 0 the district name, adcode and coordinates
     * are stored and the location text becomes tappable. An error or null result leaves located
     * false, so the location text stays inert.
     */
    private void startLocation() {
        locationListener = new AMapLocationListener() {
            @Override public void onLocationChanged(AMapLocation amapLocation) {
                if(null != amapLocation) {
                    int errorCode = amapLocation.getErrorCode();
                    if (errorCode == 0) {
                        // 定位成功回调信息，设置相关消息
                        locationName = amapLocation.getDistrict();
                        locationCode = amapLocation.getAdCode();
                        latitude = amapLocation.getLatitude();
                        longitude = amapLocation.getLongitude();
                        located = true;
                        tvLocationCity.setText(locationName);
                    }
                }
            }
        };
        //初始化定位
        locationClient = LocationUtils.newLocationClient(getApplicationContext());
        //设置定位回调监听
        locationClient.setLocationListener(locationListener);
        locationOption = new AMapLocationClientOption();
        // 设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置是否只定位一次
        locationOption.setOnceLocation(true);
        locationOption.setOnceLocationLatest(true);
        //给定位客户端对象设置定位参数
        locationClient.setLocationOption(locationOption);
        //启动定位
        locationClient.startLocation();
    }

    /**
     * The client exists only if startLocation ran; it is destroyed before the activity goes.
     */
    @Override protected void onDestroy() {
        if(locationClient != null) {
            locationClient.onDestroy();
        }
        super.onDestroy();
    }

    /**
     * Province rows with an alphabetical index letter that shows on the first row and wherever a
     * row's letter differs from the previous row's, e.g. rows A, A, B show the letter on rows 0
     * and 2.
     */
    private class ProvinceAdapter extends BaseQuickAdapter<RegionInfo2.RegionItem, BaseViewHolder> {

        public ProvinceAdapter(@Nullable List<RegionInfo2.RegionItem> data) {
            super(R.layout.item_news_sel_provide, data);
            // Same list as the adapter data, kept to look at the previous row while binding.
            this.items = data;
        }

        private List<RegionInfo2.RegionItem> items;

        @Override
        protected void convert(BaseViewHolder helper, RegionInfo2.RegionItem item) {
            bindItem(helper, item);
        }

        protected void bindItem(BaseViewHolder helper, RegionInfo2.RegionItem item) {
            helper.setText(R.id.tv_item_letter, item.getAFirstChart());
            helper.setText(R.id.tv_item_name, item.getName());
            // Used as an index into items, which matches because no header rows are added to this
            // adapter.
            int position = helper.getAdapterPosition();
            if(position == 0) {
                // In this library's BaseViewHolder, setGone with true makes the view visible and
                // with false sets it gone.
                helper.setGone(R.id.tv_item_letter, true);
            } else {
                if(items.get(position - 1).getAFirstChart().equals(item.getAFirstChart())){
                    helper.setGone(R.id.tv_item_letter, false);
                } else {
                    helper.setGone(R.id.tv_item_letter, true);
                }
            }
            if(item.getId().equals(provinceCode)) {
                helper.setBackgroundRes(R.id.tv_item_name, R.drawable.shape_green_background);
            } else {
                helper.setBackgroundRes(R.id.tv_item_name, R.drawable.et_background);
            }
        }
    }

    /**
     * Rows for both the city and the district columns; isCity chooses which selected code to
     * highlight against, and the index letter is always hidden.
     */
    private class CityAdapter extends BaseQuickAdapter<RegionInfo2.RegionItem, BaseViewHolder> {

        private boolean isCity = true;

        @Override
        protected void convert(BaseViewHolder helper, RegionInfo2.RegionItem item) {
            bindItem(helper, item);
        }

        public CityAdapter(@Nullable List data, boolean isCity) {
            super(R.layout.item_sel_provide, data);
            this.isCity = isCity;
        }

        protected void bindItem(BaseViewHolder helper, RegionInfo2.RegionItem item) {
            helper.setGone(R.id.tv_item_letter, false);
            helper.setText(R.id.tv_item_name, item.getName());
            if(item.getId().equals((isCity ? cityCode : districtCode))) {
                helper.setBackgroundRes(R.id.tv_item_name, R.drawable.shape_green_background);
            } else {
                helper.setBackgroundRes(R.id.tv_item_name, R.drawable.et_background);
            }
        }
    }
}
