/*
 * Renders each InoculationUserInfo as a status row: an icon, a default marker, and a title and
 * detail line whose content depends on the entry's visFlag. Taps on the row content, the delete
 * menu and the status text are all registered as child clicks, so the hosting screen handles them
 * through the adapter's child click listener. visFlag is first mapped to an internal type code,
 * then a second switch builds the title and detail from the matching nested DTO, so a missing DTO
 * or unknown flag yields empty text.
 */
package com.raldeno.maternitymatron_inhabitant.pregnancy_module.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.date.PregnancyCalculator;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.date.DateUtils;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.model.BabyInfo;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.model.InoculationUserInfo;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.model.IupInfo;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.model.MenstruationInfo;
import com.raldeno.maternitymatron_inhabitant.utils.DensityUtils;
import com.raldeno.maternitymatron_inhabitant.utils.NetImageLoader;
import com.cyrevo.framework.image.model.ImageSize;

import java.util.Date;
import java.util.List;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.constants.ModuleConstants;

public class PregnancyStatusManageAdapter extends BaseQuickAdapter<InoculationUserInfo, BaseViewHolder> {
    private Context context;
    private final ImageSize imageSize;

    public PregnancyStatusManageAdapter(Context context, @Nullable List<InoculationUserInfo> data) {
        super(R.layout.item_pregnancy_status, data);
        this.context = context;
        int dip2px = DensityUtils.dip2px(context, 50);
        // A 50dp square size, computed once and passed to the loader for every icon.
        imageSize = new ImageSize(dip2px, dip2px);
    }

    @Override
    protected void convert(BaseViewHolder holder, InoculationUserInfo item) {
        bindManagedStatusItem(holder, item);
    }

    protected void bindManagedStatusItem(BaseViewHolder holder, InoculationUserInfo item) {
        holder.addOnClickListener(R.id.content);
        holder.addOnClickListener(R.id.tv_menu_del);
        ImageView logo = holder.getView(R.id.iv_item_pic);
        TextView tvStatus = holder.getView(R.id.tv_item_status);
        NetImageLoader.getInstance().loadImageFromNet(context, logo, item.getVisIcon(), imageSize, R.mipmap.moren_logo, true);
        String uiiIsDefault = item.getUiiIsDefault();
        holder.addOnClickListener(R.id.tv_item_status);
        // Comparing from the literal keeps a null flag on the non-default branch instead of
        // throwing.
        if ("Y".equals(uiiIsDefault)) {
            tvStatus.setTextColor(context.getResources().getColor(R.color.textGray_999999));
            tvStatus.setText("已默认");
        } else {
            tvStatus.setTextColor(context.getResources().getColor(R.color.textGreen));
            tvStatus.setText("设为默认");
        }
        StringBuilder title = new StringBuilder();
        StringBuilder flag = new StringBuilder();
        final String visFlag = item.getVisFlag();
        int type;
        // visFlag must be non-null, since a switch on a null String throws NullPointerException;
        // an unrecognised value maps to -1, which matches no case below and leaves both lines
        // empty.
        switch (visFlag) {
            case "GRAVIDA_PREPARE":
                type = 0;
                break;
            case "GRAVIDA_PREGNANT":
                type = 2;
                break;
            case "GRAVIDA_BABY":
                type = 1;
                break;
            default:
                type = -1;
        }
        switch (type) {
            case 0://备孕中
                title.append("备孕中");
                MenstruationInfo inoculationUserReadyDTO = item.getInoculationUserReadyDTO();
                if (null != inoculationUserReadyDTO) {
                    PregnancyCalculator pregnancyCalculator = new PregnancyCalculator();
                    // A result of zero or less selects the first fixed message; a positive count
                    // is embedded in the second, e.g. 5 puts the number 5 inside the text.
                    long l = pregnancyCalculator.rangePrDays(
                            inoculationUserReadyDTO.getUirMenstruationDay(),
                            inoculationUserReadyDTO.getUirMenstruationInterval(),
                            inoculationUserReadyDTO.getUirLastMenstruationTime());
                    if (l <= 0) flag.append("当前处于排卵期中");
                    else if (l > 0) {
                        flag.append("距下次排卵期还有" + l + "天");
                    }
                }
                break;
            case 1://宝宝
                final BabyInfo inoculationUserBabyDTO = item.getInoculationUserBabyDTO();
                // A null baby DTO leaves both lines empty. The sex argument is true only for the
                // exact value B, and the detail joins height in CM and weight in KG with three
                // spaces, e.g. 75 and 9.5 end as 75CM and 9.5KG after their labels.
                if (null != inoculationUserBabyDTO) {
                    final String birthDay = inoculationUserBabyDTO.getIubBirthDay();
                    final String babyName = inoculationUserBabyDTO.getIubBabyName();
                    final String iubSex = inoculationUserBabyDTO.getIubSex();
                    title.append(DateUtils.getAgeToString(birthDay, babyName, "B".equals(iubSex)));
                    flag.append("身高：").append(inoculationUserBabyDTO.getIubHeight()).append("CM").append("   ").append("体重：").append(inoculationUserBabyDTO.getIubWeight()).append("KG");
                }
                break;
            case 2://怀孕
                IupInfo inoculationUserPregnancyDTO = item.getInoculationUserPregnancyDTO();
                if (null != inoculationUserPregnancyDTO){
                    String iupChildBirth = inoculationUserPregnancyDTO.getIupChildBirth();
                    Date endDate = DateUtils.getDateBeforeDays(iupChildBirth, ModuleConstants.PREGNANCY_DAYS);
                    // A null date from getDateBeforeDays leaves both lines empty; otherwise the
                    // title joins the fixed prefix with the week text computed against the same
                    // PREGNANCY_DAYS constant.
                    if (null!=endDate) {
                        title.append("怀孕")
                                .append(DateUtils.countDateForNowToWeek(endDate, ModuleConstants.PREGNANCY_DAYS));
                        flag.append(inoculationUserPregnancyDTO.getIdDesc());
                    }
                }
                break;
        }
        // Always set, even to empty strings, so a recycled row never keeps the previous entry's
        // text.
        holder.setText(R.id.tv_item_title, title.toString());
        holder.setText(R.id.tv_item_content, flag.toString());
    }
}
