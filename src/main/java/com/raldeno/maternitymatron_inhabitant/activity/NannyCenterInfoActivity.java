/*
 * Shows a read-only profile of one nanny that is fetched from the server by id. The id comes from
 * the "nannyid" intent extra, read in initListeners. After the content view is set, onCreate
 * starts loadNannyInfo. The response callback stores the NannyProfile in nannyInfo and calls
 * showInfo, which copies its fields into the bound TextViews and fills the certificate image list.
 */
package com.raldeno.maternitymatron_inhabitant.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.raldeno.maternitymatron_inhabitant.MaternityMatronApplicationLike;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.adapter.ZhengjianImageAdapter;
import com.raldeno.maternitymatron_inhabitant.bean.AuthMaterial;
import com.raldeno.maternitymatron_inhabitant.bean.NannyProfile;
import com.raldeno.maternitymatron_inhabitant.bean.UserProfile;
import com.raldeno.maternitymatron_inhabitant.base.BaseActivity;
import com.raldeno.maternitymatron_inhabitant.network.MaternityApi;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.result.BaseBean;
import com.cyrevo.framework.util.TimeUtil;

import java.util.ArrayList;

/**
 * The view fields are filled by the generated binding class and become null after its unbind.
 */
public class NannyCenterInfoActivity extends BaseActivity {
    @BindView(R.id.nativePlace)
    TextView nativePlace;
    @BindView(R.id.cardid)
    TextView cardid;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.bz)
    TextView bz;
    @BindView(R.id.marry)
    TextView marry;
    @BindView(R.id.education)
    TextView education;
    @BindView(R.id.notimes)
    TextView notimes;
    @BindView(R.id.liveFlag)
    TextView liveFlag;
    @BindView(R.id.serviceArea)
    TextView serviceArea;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.summary)
    TextView summary;
    @BindView(R.id.imgs)
    RecyclerView imgs;

    /**
     * This stays null unless initListeners has run before loadNannyInfo builds the request.
     */
    private String nannyId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so the views exist before the base class goes
        // on.
        this.setContentView(R.layout.activity_nannycenterinfo);

        super.onCreate(savedInstanceState);
        loadNannyInfo();
    }

    @Override
    protected void initViews() {
        showTitleView().setText("个人资料");
    }

    @Override
    protected void initListeners() {
        nannyId = getIntent().getStringExtra("nannyid");
    }

    @Override
    protected void initialize() {
        // Nested scrolling is turned off so the image list scrolls with its enclosing layout
        // instead of on its own.
        imgs.setLayoutManager(new LinearLayoutManager(this));
        imgs.setNestedScrollingEnabled(false);

    }

    /**
     * The request goes out with the current user's id when someone is logged in, and with a null
     * user id otherwise.
     */
    private void loadNannyInfo() {
        MaternityApi api = new MaternityApi(activity);
        api.setOnTaskExecuteListener(new ProgressRequestCallback(activity, true){
            @Override
            public void onSuccess(ApiService service, Request request, BaseBean result) {
                // The result's info is cast directly, so the endpoint must answer this call with a
                // NannyProfile.
                nannyInfo = (NannyProfile) result.getInfo();
                showInfo();
            }
        });
        UserProfile profile = MaternityMatronApplicationLike.getInstance().getUser();
        String userid = null;
        if (profile == null){
            userid = null;
        }else {
            userid = profile.getId();
        }
        // Sends the nanny id, the user id or null, the flag "N" and a null last argument.
        api.getNannyDtl(nannyId, userid, "N", null);
    }

    private NannyProfile nannyInfo;

    /**
     * Does nothing while nannyInfo is null, for example when the response carried no profile.
     */
    private void showInfo() {
        if (nannyInfo != null){
            nativePlace.setText(nannyInfo.getNativePlaceName());
            cardid.setText(nannyInfo.getCardid());
            phone.setText(nannyInfo.getPhone());
            bz.setText(nannyInfo.getBzName());
            marry.setText(nannyInfo.getMarryName());
            education.setText(nannyInfo.getEducationName());

            // Each unavailable period becomes "start 至 end" with both dates in the given
            // year-month-day pattern. Each new period goes on a new line after the text built so
            // far, so two slots A–B and C–D show as "A 至 B" and then "C 至 D" on the next line.
            String noTime = "";
            for (NannyProfile.NannyTimeSlot timeSlot : nannyInfo.getNoTimes()) {
                String item = TimeUtil.TransTime(timeSlot.getStartTime(), "yyyy年MM月dd日") + " 至 " + TimeUtil.TransTime(timeSlot.getEndTime(), "yyyy年MM月dd日");
                if (!isNullString(noTime)) {
                    item = noTime + "\n" + item;
                }
                noTime = item;
            }

            notimes.setText(noTime);
            liveFlag.setText(nannyInfo.getLiveFlagName());
            serviceArea.setText(nannyInfo.getServiceArea());
            address.setText(nannyInfo.getAddress());
            summary.setText(nannyInfo.getSummary());

            ArrayList<AuthMaterial> ms = nannyInfo.getImageList();
            // A missing image list is replaced by an empty one, so the adapter always gets a list
            // and the list simply shows no rows.
            if (ms == null){
                ms = new ArrayList<>();
            }

            ZhengjianImageAdapter adapter = new ZhengjianImageAdapter(this, ms);
            imgs.setAdapter(adapter);



        }
    }

}
