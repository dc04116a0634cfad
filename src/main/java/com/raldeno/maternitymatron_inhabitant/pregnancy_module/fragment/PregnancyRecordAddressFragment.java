/*
 * Collects two addresses for a pregnancy archive: the registered census address and the current
 * residence. Each is kept as province, city and district codes, a street code and free-text
 * detail. initViews fills the form either from an ArchiveInfo passed under the "bean" argument or,
 * when there are no arguments, from the located city, and then asks the server for that district's
 * codes. Region picks go through SelCityActivity and come back in onActivityResult, while street
 * picks come from a CityDialog that needs the district code to be set already. check() reads these
 * shared code fields and the labels to build a new ArchiveInfo, or shows a toast and returns null.
 */
package com.raldeno.maternitymatron_inhabitant.pregnancy_module.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.activity.SelCityActivity;
import com.raldeno.maternitymatron_inhabitant.bean.LocationInfo;
import com.raldeno.maternitymatron_inhabitant.bean.RegionInfo2;
import com.raldeno.maternitymatron_inhabitant.network.MatronApiService;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.model.ArchiveInfo;
import com.raldeno.maternitymatron_inhabitant.utils.CommonUtils;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.result.BaseBean;
import com.cyrevo.framework.util.ToastUtils;

import java.io.Serializable;

public class PregnancyRecordAddressFragment extends PregnancyBaseFragment {

    @BindView(R.id.tv_census_city)
    TextView tvCensusCity;
    @BindView(R.id.tv_census_street)
    TextView tvCensusStreet;
    @BindView(R.id.et_census_address)
    EditText etCensusAddress;

    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_street)
    TextView tvStreet;
    @BindView(R.id.et_address)
    EditText etAddress;

    /**
     * Gates onViewClicked; setEnabled also toggles the two detail EditTexts, so when false the
     * whole form is read-only.
     */
    private boolean enabled = true;

    /**
     * Full region label from the picker's "address" extra, shown in the matching city text view.
     */
    public String censusRegionText, houseRegionText;
    /**
     * District names from the picker, sent back to it as "returnName" on the next open; they stay
     * null until a pick is made, because initViews fills only codes and labels.
     */
    public String censusAreaName, houseAreaName;
    /**
     * check() requires the province, city, area and street codes of both addresses to be present,
     * and copies them as they are into the ArchiveInfo.
     */
    public String censusAreaCode, censusProvinceCode, censusCityCode, censusStreetCode, houseAreaCode, houseProvinceCode,  houseCityCode, houseStreetCode;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_layout_pregnancy_ing_record_address);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // With arguments present, the saved archive is shown as it is; a "bean" value that is not
        // an ArchiveInfo leaves the form blank.
        if (arguments != null) {
            Serializable serializable = arguments.getSerializable("bean");
            if (serializable != null && serializable instanceof ArchiveInfo) {
                ArchiveInfo bean = (ArchiveInfo) serializable;
                tvCensusCity.setText(bean.getIaCensusRegionName());
                tvCensusStreet.setText(bean.getIaCensusStreetName());

                tvCity.setText(bean.getIaHouseRegionName());
                tvStreet.setText(bean.getIaHouseStreetName());

                censusProvinceCode = bean.getIaCensusProvince();
                censusCityCode = bean.getIaCensusCity();
                censusAreaCode = bean.getIaCensusArea();
                censusStreetCode = bean.getIaCensusStreet();

                houseProvinceCode = bean.getIaHouseProvince();
                houseCityCode = bean.getIaHouseCity();
                houseAreaCode = bean.getIaHouseArea();
                houseStreetCode = bean.getIaHouseStreet();

                etCensusAddress.setText(bean.getIaCensusAddr());
                etAddress.setText(bean.getIaHouseAddr());
            }
        } else {
            // No arguments means a new record: the located province, city and district label is
            // shown for both addresses, and only houseAreaCode is set at once, until
            // loadRegionByAdCode returns the full set of codes.
            LocationInfo locationInfo = CommonUtils.getLocationCity();
            if (locationInfo != null) {
                tvCensusCity.setText(locationInfo.getProvince() + " " + locationInfo.getCity() + " " + locationInfo.getDistrict());
                tvCity.setText(locationInfo.getProvince() + " " + locationInfo.getCity() + " " + locationInfo.getDistrict());

                houseAreaCode = locationInfo.getAdCode();
                loadRegionByAdCode(locationInfo.getAdCode());
            }
        }
    }

    @Override
    protected void initListeners() {

    }

    @OnClick({R.id.tv_census_city, R.id.tv_census_street, R.id.tv_city, R.id.tv_street})
    public void onViewClicked(View view) {

        // While disabled, every picker click is ignored, even though the text views can still be
        // tapped.
        if (!enabled) return;

        switch (view.getId()) {
            case R.id.tv_census_city:
                // Request code 10 routes the result to the census branch of onActivityResult; the
                // current census district code and name travel as extras.
                Intent it = new Intent(getContext(), SelCityActivity.class);
                it.putExtra("hasLocation", false);
                it.putExtra("hasDefault", true);
                it.putExtra("returnCode", censusAreaCode);
                it.putExtra("returnName", censusAreaName);
                startActivityForResult(it, 10);
                break;
            case R.id.tv_census_street:
                // Streets are listed per district, so without a district code the click does
                // nothing; picking a street sets the label and the code together.
                if(!isNullString(censusAreaCode)){
                    CityDialog cityDialog = CityDialog.newInstance(censusAreaCode);
                    cityDialog.setListener(new CityDialog.CityListener() {
                        @Override
                        public void onClick(View view, RegionInfo2.RegionItem area) {
                            tvCensusStreet.setText(area.getName());
                            censusStreetCode = area.getId();
                        }
                    });
                    cityDialog.show(getChildFragmentManager(), "dialog");
                }
                break;
            case R.id.tv_city:
                // Same as the census picker, but with request code 11 and the residence fields.
                Intent it2 = new Intent(getContext(), SelCityActivity.class);
                it2.putExtra("hasLocation", false);
                it2.putExtra("hasDefault", true);
                it2.putExtra("returnCode", houseAreaCode);
                it2.putExtra("returnName", houseAreaName);
                startActivityForResult(it2, 11);
                break;
            case R.id.tv_street:
                // After a location-based start, houseAreaCode already holds the adCode, so this
                // picker can open before any region has been picked.
                if(!isNullString(houseAreaCode)){
                    CityDialog cityDialog = CityDialog.newInstance(houseAreaCode);
                    cityDialog.setListener(new CityDialog.CityListener() {
                        @Override
                        public void onClick(View view, RegionInfo2.RegionItem area) {
                            tvStreet.setText(area.getName());
                            houseStreetCode = area.getId();
                        }
                    });
                    cityDialog.show(getChildFragmentManager(), "dialog");
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves every field untouched.
        if (resultCode != Activity.RESULT_OK) return;
        // 10: census region picked, 11: current residence region picked
        switch (requestCode) {
            case 10:
                censusRegionText = data.getStringExtra("address");
                censusAreaName = data.getStringExtra("selDistName");
                censusAreaCode = data.getStringExtra("selDistCode");

                censusProvinceCode = data.getStringExtra("selProvinceCode");
                censusCityCode = data.getStringExtra("selCityCode");

                tvCensusCity.setText(censusRegionText);

                // A new district makes the old street invalid, so its label and code are cleared.
                // For example, after the census district is switched, check() stops at the census
                // street step until a street is picked again.
                tvCensusStreet.setText("");
                censusStreetCode = "";

                break;
            case 11:
                houseRegionText = data.getStringExtra("address");
                houseAreaName = data.getStringExtra("selDistName");
                houseAreaCode = data.getStringExtra("selDistCode");

                houseProvinceCode = data.getStringExtra("selProvinceCode");
                houseCityCode = data.getStringExtra("selCityCode");


                tvCity.setText(houseRegionText);

                // Same street reset for the residence.
                tvStreet.setText("");
                houseStreetCode = "";

                break;
        }
    }

    @Override
    public ArchiveInfo check() {
        // Checks run in form order and only the first failure is reported. For a valid form, each
        // code is copied and the region and street names are read back from the labels, trimmed.
        ArchiveInfo archive = null;
        if(isNullString(censusAreaCode) || isNullString(censusCityCode) || isNullString(censusProvinceCode)){
            ToastUtils.showShortToast(getContext(), "请选择户籍所在地");
        }else if(isNullString(censusStreetCode)){
            ToastUtils.showShortToast(getContext(), "请选择户籍所在乡镇/街道");
        }else if(isNullString(etCensusAddress.getText().toString().trim())){
            ToastUtils.showShortToast(getContext(), "请输入户籍详细地址");
        }else if(isNullString(houseAreaCode) || isNullString(houseCityCode) || isNullString(houseProvinceCode)){
            ToastUtils.showShortToast(getContext(), "请选择现居住址");
        }else if(isNullString(houseStreetCode)){
            ToastUtils.showShortToast(getContext(), "请选择乡镇/街道");
        }else if(isNullString(etAddress.getText().toString().trim())){
            ToastUtils.showShortToast(getContext(), "请输入现住地详细地址");
        }else {
            // A fresh object is built on each call, so it holds only address fields, not the rest
            // of any archive passed in through the arguments.
            archive = new ArchiveInfo();

            archive.setIaCensusProvince(censusProvinceCode);
            archive.setIaCensusCity(censusCityCode);
            archive.setIaCensusArea(censusAreaCode);
            archive.setIaCensusStreet(censusStreetCode);
            archive.setIaCensusRegionName(tvCensusCity.getText().toString().trim());
            archive.setIaCensusStreetName(tvCensusStreet.getText().toString().trim());
            archive.setIaCensusAddr(etCensusAddress.getText().toString().trim());

            archive.setIaHouseProvince(houseProvinceCode);
            archive.setIaHouseCity(houseCityCode);
            archive.setIaHouseArea(houseAreaCode);
            archive.setIaHouseStreet(houseStreetCode);
            archive.setIaHouseRegionName(tvCity.getText().toString().trim() );
            archive.setIaHouseStreetName(tvStreet.getText().toString().trim());
            archive.setIaHouseAddr(etAddress.getText().toString().trim());

        }
        return archive;
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Only the two EditTexts are disabled directly; the four pickers are blocked through the
        // enabled flag in onViewClicked.
        this.enabled = enabled;
        etAddress.setEnabled(enabled);
        etCensusAddress.setEnabled(enabled);
    }

    // Resolves province/city/area codes for the located district and uses them for both addresses
    private void loadRegionByAdCode(String adCode) {
        // The callback overrides only onSuccess. The reply's area, province and city codes
        // overwrite those of both addresses and leave the street codes unset, so both street
        // pickers still need a choice.
        MatronApiService service = new MatronApiService(getContext());
        service.setOnTaskExecuteListener(new ProgressRequestCallback(this) {
            @Override
            public void onSuccess(ApiService apiService, Request request, BaseBean bean) {
                // Only codes change here; the labels keep the text built from the location in
                // initViews.
                RegionInfo2 regionInfo2 = (RegionInfo2) bean.getInfo();
                PregnancyRecordAddressFragment.this.censusAreaCode = regionInfo2.getArea();
                PregnancyRecordAddressFragment.this.censusProvinceCode = regionInfo2.getProvince();
                PregnancyRecordAddressFragment.this.censusCityCode = regionInfo2.getCity();

                PregnancyRecordAddressFragment.this.houseAreaCode = regionInfo2.getArea();
                PregnancyRecordAddressFragment.this.houseProvinceCode = regionInfo2.getProvince();
                PregnancyRecordAddressFragment.this.houseCityCode = regionInfo2.getCity();
            }
        });
        service.getProvince(adCode, "3");
    }
}
