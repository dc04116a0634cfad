/*
 * Lists a user's profiles for the status-switching screen. Each row shows an icon and a one-line
 * status chosen by its visFlag: a profile preparing for pregnancy shows days until the next
 * ovulation period, a baby profile shows the baby's age, and a pregnant profile shows pregnancy
 * weeks. The row whose id equals selId shows the selection mark. setSelId only stores the id, so
 * the mark changes only when rows are bound again.
 */
package com.raldeno.maternitymatron_inhabitant.pregnancy_module.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.model.BabyInfo;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.model.IupInfo;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.model.MenstruationInfo;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.model.InoculationUserInfo;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.date.DateUtils;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.date.PregnancyCalculator;

import java.util.Date;
import java.util.List;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.constants.ModuleConstants;

public class SwitchPregnancyStatusAdapter extends BaseQuickAdapter<InoculationUserInfo, BaseViewHolder> {
    /**
     * While this is null, no row matches and no mark is shown.
     */
    private String selId;
    private Context context;

    public SwitchPregnancyStatusAdapter(Context context, @Nullable List<InoculationUserInfo> dataList) {
        super(R.layout.item_switch_pregnancy_status, dataList);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, InoculationUserInfo item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder convertView, InoculationUserInfo userInfo) {
        // A flag other than the three listed sets no icon here.
        switch (userInfo.getVisFlag()){
            case "GRAVIDA_PREPARE":
                convertView.setImageResource(R.id.iv_item_pic, R.mipmap.qh_byz);
                break;
            case "GRAVIDA_BABY":
                convertView.setImageResource(R.id.iv_item_pic, R.mipmap.qh_yy);
                break;
            case "GRAVIDA_PREGNANT":
                convertView.setImageResource(R.id.iv_item_pic, R.mipmap.qh_hy);
                break;
        }
        StringBuilder builder = new StringBuilder();
        boolean boy = false;
        // A second switch on the same flag builds the status text. When the needed DTO is missing,
        // the text stays empty and the title is blank.
        switch (userInfo.getVisFlag()){
            case "GRAVIDA_PREPARE":
                MenstruationInfo menstruation = userInfo.getInoculationUserReadyDTO();
                if (menstruation != null) {
                    PregnancyCalculator calculator = new PregnancyCalculator();
                    long rangePrDays = calculator.rangePrDays(menstruation.getUirMenstruationDay(), menstruation.getUirMenstruationInterval(), menstruation.getUirLastMenstruationTime());
                    // A result of zero or less shows the in-ovulation text. A positive value is
                    // written into the countdown, e.g. 3 gives "距下次排卵期还有3天".
                    if (rangePrDays <= 0) {
                        builder.append("当前处于排卵期中");
                    }else if(rangePrDays > 0){
                        builder.append("距下次排卵期还有" + rangePrDays + "天");
                    }
                }
                break;
            case "GRAVIDA_BABY":
                BabyInfo baby = userInfo.getInoculationUserBabyDTO();
                if (baby != null){
                    // The sex flag "B" is taken as a boy when building the age text.
                    boy = "B".equals(baby.getIubSex());
                    builder.append(DateUtils.getAgeToString(baby.getIubBirthDay(),baby.getIubBabyName(),boy));
                }
                break;
            case "GRAVIDA_PREGNANT":
                IupInfo iupInfo = userInfo.getInoculationUserPregnancyDTO();
                if (iupInfo != null){
                    // pregnancy start is taken as 280 days before the due date
                    Date end = DateUtils.getDateBeforeDays(iupInfo.getIupChildBirth(), ModuleConstants.PREGNANCY_DAYS);
                    // If the start date cannot be worked out, no week text is added.
                    if (end != null){
                        builder.append("怀孕").append(DateUtils.countDateForNowToWeek(end, ModuleConstants.PREGNANCY_DAYS));
                    }
                }
                break;
        }
        convertView.setText(R.id.tv_item_title, builder);
        // The profile id must not be null, since equals is called on it; a null selId never
        // matches.
        convertView.setVisible(R.id.iv_item_sel,userInfo.getUiiId().equals(selId));
    }

    public void setSelId(String selectId) {
        this.selId = selectId;
    }

}
