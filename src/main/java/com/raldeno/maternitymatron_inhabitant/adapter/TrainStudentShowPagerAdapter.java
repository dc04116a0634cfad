/*
 * Shows TrainGroupBean items as ViewPager pages, each a card with a picture, name, yearly salary,
 * company and description. Each page is inflated on demand, added to the container and returned as
 * its own key, and destroyItem removes it. Tapping a page reports that page's position through
 * ItemClickListener when one is set.
 */
package com.raldeno.maternitymatron_inhabitant.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.bean.TrainGroupBean;
import com.raldeno.maternitymatron_inhabitant.utils.CommonUtil;
import com.raldeno.maternitymatron_inhabitant.utils.DensityUtils;
import com.cyrevo.framework.image.model.ImageSize;

import java.util.List;

public class TrainStudentShowPagerAdapter extends PagerAdapter {

    /**
     * Held by reference; getCount reads its size on each call.
     */
    private List<TrainGroupBean.ItemsBean> datas ;
    private Context mContext ;
    private ItemClickListener itemClickListener;

    public ItemClickListener getItemClickListener() {
        return itemClickListener;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public TrainStudentShowPagerAdapter(Context applicationContext, List<TrainGroupBean.ItemsBean> items) {
        mContext = applicationContext ;
        datas = items ;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The key returned by instantiateItem is the page view itself, so identity is the match
        // test.
        return object == view ;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        TrainGroupBean.ItemsBean itemsBean = datas.get(position);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_train_stu_show, null);
        ImageView ivPic = (ImageView) inflate.findViewById(R.id.iv_item_pic);
        TextView tvName = (TextView) inflate.findViewById(R.id.tv_item_name);
        TextView tvMoney = (TextView) inflate.findViewById(R.id.tv_item_money);
        TextView tvCompany = (TextView) inflate.findViewById(R.id.tv_item_company);
        TextView tvDes = (TextView) inflate.findViewById(R.id.tv_item_des);
        // The picture is decoded at 240 by 280 dp converted to pixels.
        ImageSize size = new ImageSize(DensityUtils.dip2px(mContext,240f),DensityUtils.dip2px(mContext, 280f));
        CommonUtil.loadImagFromNet(mContext, ivPic, itemsBean.getSsiImage(),size, R.mipmap.czkj_mrt);
        tvName.setText(itemsBean.getSsiName());
        // Salary sits between the prefix and suffix; for example, a value of 12 gives "年薪12万".
        tvMoney.setText("年薪"+itemsBean.getSsiYearMoney()+"万");
        tvCompany.setText(itemsBean.getSsiCompanyName());
        tvDes.setText(itemsBean.getSsiDesc());
        inflate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(itemClickListener!=null){
                    // Reports the position captured when this page was built; with a null
                    // listener, taps are ignored.
                    itemClickListener.OnItemClickListener(position);
                }
            }
        });
        // The page is attached here because a PagerAdapter's instantiateItem must add its own view
        // to the container.
        container.addView(inflate);
        return inflate;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View)object);
    }

    public interface ItemClickListener{
        void OnItemClickListener(int position);
    }
}
