/*
 * Shows company details passed in through the arguments: a text body, an address and phone pair,
 * and an "advert" list rendered as rows in a RecyclerView that does not scroll. The arguments are
 * read once in initViews, and no listeners are set up.
 */
package com.raldeno.maternitymatron_inhabitant.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.adapter.CompanyDetailTextAdapter;
import com.raldeno.maternitymatron_inhabitant.base.BaseFragment;

import java.util.List;

public class CompanyDetailFragment extends BaseFragment {
    @BindView(R.id.rv_company_detail)
    RecyclerView rvCompanyDetail;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_company_detail);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        // Expects the keys "content", "address", "phone" and "advert", where "advert" holds a
        // Serializable List that is passed to the adapter as it is.
        Bundle bundle=getArguments();
        String content=bundle.getString("content");
        String address=bundle.getString("address");
        String phone=bundle.getString("phone");
        List list= (List) bundle.getSerializable("advert");

        tvContent.setText(content);
        // The address alone decides visibility: when it is set, the phone row is shown too, even
        // if phone is empty.
        if(isNullString(address)){
            tvAddress.setVisibility(View.GONE);
            tvPhone.setVisibility(View.GONE);
        }else{
            tvAddress.setVisibility(View.VISIBLE);
            tvPhone.setVisibility(View.VISIBLE);
            tvAddress.setText("地址:"+address);
            tvPhone.setText("电话:"+phone);
        }

        //详情文字适配器
        CompanyDetailTextAdapter adapter=new CompanyDetailTextAdapter(getContext(),R.layout.item_image_title,list);
        // With vertical scrolling turned off, this RecyclerView never scrolls its own rows.
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getContext()){
            @Override
            public boolean canScrollVertically() {
                //禁止纵向滚动
                return false;
            }
        };
        rvCompanyDetail.setLayoutManager(linearLayoutManager);
        rvCompanyDetail.setAdapter(adapter);
    }

    @Override
    protected void initListeners() {

    }
}
