/*
 * A dialog fragment that collects a baby's name, gender, delivery type, a weeks number and a date,
 * prefilled from the arguments that newInstance packs. onCreate copies those arguments into
 * mutable fields, and onCreateView binds them to the views and wires the handlers. The gender and
 * type fields are shared state: the type popup writes type, and the confirm handler writes gender,
 * then validates the input and hands everything to the Listener. Neither button dismisses the
 * dialog itself, so closing it is left to the Listener.
 */
package com.raldeno.maternitymatron_inhabitant.fragment;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.adapter.PopuTextAdapter;
import com.raldeno.maternitymatron_inhabitant.customview.CustomDatePicker;
import com.raldeno.maternitymatron_inhabitant.utils.CommonUtils;
import com.cyrevo.framework.util.TimeUtil;
import com.cyrevo.framework.util.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class AlreadyPregnantDialogFragment extends DialogFragment {
    private Listener listener;
    private String name;
    /**
     * onCreate overwrites both of these defaults with whatever the arguments hold.
     */
    private String gender = "B";
    private String type = "S";
    private String weeks;
    private String pregnancyDate;

    public Listener getListener() {
        return listener;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires arguments set through newInstance, and the keys must match the ones it writes:
        // "number" feeds weeks and "pregnancyStatusList" feeds the date string.
        name = getArguments().getString("name");
        gender = getArguments().getString("gender");
        type = getArguments().getString("type");
        weeks = getArguments().getString("number");
        pregnancyDate = getArguments().getString("pregnancyStatusList");
    }


    /**
     * Packs the values into the argument Bundle rather than into fields, because the framework
     * keeps fragment arguments when it recreates the fragment, and onCreate reads them back from
     * there.
     */
    public static final AlreadyPregnantDialogFragment newInstance(String name, String gender, String type, String number, String pregnancyStatusList) {
        AlreadyPregnantDialogFragment f = new AlreadyPregnantDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("name", name);
        bundle.putString("gender", gender);
        bundle.putString("type", type);
        bundle.putString("number", number);
        bundle.putString("pregnancyStatusList", pregnancyStatusList);
        f.setArguments(bundle);
        return f;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Title removal is requested before the dialog's content is set up. Touches outside the
        // dialog do not close it.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(false);

        // Falls back to the current day when no date string was given. Otherwise the string must
        // be in yyyy-MM-dd form to be parsed.
        Date pregnancyCalendar = new Date();
        if (pregnancyDate != null && pregnancyDate.length() > 0) {
            pregnancyCalendar = TimeUtil.transTimeFromString(pregnancyDate, "yyyy-MM-dd");
        }

        View parent = inflater.inflate(R.layout.dialog_already_pregnancy, container);
        final TextView tvTime = ((TextView) parent.findViewById(R.id.tv_time));
        final EditText nameText = ((EditText) parent.findViewById(R.id.et_name));
        final RadioGroup genderGroup = ((RadioGroup) parent.findViewById(R.id.rg_gender));
        //下拉选择
        final RelativeLayout rl= parent.findViewById(R.id.rl_type);
        final EditText weeksEdit = ((EditText) parent.findViewById(R.id.et_number));
        final CustomDatePicker datePicker = ((CustomDatePicker) parent.findViewById(R.id.dp_pregnancy));
        final TextView tv_type = ((TextView) parent.findViewById(R.id.tv_type));
        nameText.setText(name);
        // A weeks value that parses to 0 leaves the field blank instead of showing 0.
        if (CommonUtils.parseStringToDouble(weeks) != 0) {
            weeksEdit.setText(weeks);
        }
        // "B" (boy) checks rb_male and "G" (girl) checks rb_female, and the confirm handler maps
        // them back the same way. Any other code leaves no button checked.
        switch (gender) {
            case "B":
                genderGroup.check(R.id.rb_male);
                break;
            case "G":
                genderGroup.check(R.id.rb_female);
                break;
            default:
                break;
        }
        // The codes "S" and "P" map to the same two labels the popup list offers. Any other code
        // leaves the label as laid out.
        switch (type) {
            case "S":
                tv_type.setText("顺产");
                break;
            case "P":
                tv_type.setText("剖腹产");
                break;
            default:
                break;
        }
        datePicker.setDatePickerTextColor(getResources().getColor(R.color.textDark));
        datePicker.setDividerColor(getResources().getColor(R.color.textGray));
        // Caps the picker at the current time, so no future date can be chosen.
        datePicker.setMaxDate(new Date().getTime());
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(pregnancyCalendar);
        final int day = calendar.get(Calendar.DATE);
        // Calendar.MONTH is zero-based, and DatePicker.init expects the same, so the month passes
        // through unchanged.
        final int month = calendar.get(Calendar.MONTH);
        final int year = calendar.get(Calendar.YEAR);
        tvTime.setText("生日:" + new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault()).format(calendar.getTime()));
        // The label is set once from the start date and then kept in step by this listener on
        // every picker change.
        datePicker.init(year, month, day, new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                Calendar c = Calendar.getInstance();
                // monthOfYear arrives zero-based, which matches Calendar.set. Picking day 5 of the
                // third month gives monthOfYear 2, which is formatted as "03".
                c.set(year, monthOfYear, dayOfMonth);
                String format = new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault()).format(c.getTime());
                tvTime.setText("生日:" + format);
            }

        });

        // The confirm button checks the name, then reads gender, then checks weeks. It returns
        // after a toast on the first failure, so the listener only ever receives accepted input.
        parent.findViewById(R.id.btn_dialog_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String name = nameText.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showShortToast(getContext(), "宝宝姓名不能为空");
                    return;
                }
                // Rejects any name with at least one digit anywhere, e.g. "Tom2". Other characters
                // pass this check.
                if (name.matches(".*\\d+.*")) {
                    ToastUtils.showShortToast(getContext(), "宝宝姓名只支持中文和英文");
                    return;
                }
                // With no button checked, gender keeps its previous value, taken from the
                // arguments or from an earlier confirm.
                switch (genderGroup.getCheckedRadioButtonId()) {
                    case R.id.rb_male:
                        gender = "B";
                        break;
                    case R.id.rb_female:
                        gender = "G";
                        break;
                }
                String number = weeksEdit.getText().toString().trim();
                // An empty weeks field is allowed. A non-empty one must parse into the range 1 to
                // 60 inclusive, so "40" passes while "0.5" and "61" are rejected.
                if (!TextUtils.isEmpty(number)&&(CommonUtils.parseStringToDouble(number)<1||CommonUtils.parseStringToDouble(number)>60)) {
                    ToastUtils.showShortToast(getContext(), "孕周应在1到60之间");
                    return;
                }

                // The date goes out as whatever the picker's getDate returns, in the parameter
                // named pregnancyStatusList.
                if (listener != null)
                    listener.leftClick(v, name, gender, type, number, datePicker.getDate());
            }
        });
        // Only forwards the click, leaving the meaning of this button to the listener.
        parent.findViewById(R.id.btn_dialog_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.rightClick(v);
            }
        });
        // Each tap builds a fresh popup holding a fixed two-item list. The chosen label is written
        // to tv_type and turned back into the type code that the confirm handler sends.
        rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_ry_popu, null);
                RecyclerView recyclerView_popu = view.findViewById(R.id.rv_popu);
                // The constructor makes the popup focusable, but the setFocusable(false) below
                // overrides that before it is shown.
                PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                recyclerView_popu.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
                List<String> mDatas = new ArrayList<>();
                mDatas.add("顺产");
                mDatas.add("剖腹产");
                PopuTextAdapter popuTextAdapter = new PopuTextAdapter(getContext(), mDatas);
                recyclerView_popu.setAdapter(popuTextAdapter);
                recyclerView_popu.setHasFixedSize(true);
                recyclerView_popu.smoothScrollToPosition(0);
                // 设置好参数之后再show
                popupWindow.setTouchable(true);
                popupWindow.setOutsideTouchable(true);
                popupWindow.setFocusable(false);
                // Gives the popup a background, which older platform releases need before a touch
                // outside it will dismiss it.
                popupWindow.setBackgroundDrawable(new BitmapDrawable(getContext().getResources(), (Bitmap) null));
                popuTextAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // This switch reverses the one in onCreateView, so the label and the code
                        // stay consistent. A label not listed here would update the text but leave
                        // type unchanged.
                        final String clickItem = (String) adapter.getItem(position);
                        switch (clickItem) {
                            case "顺产":
                                type = "S";
                                break;
                            case "剖腹产":
                                type = "P";
                                break;
                            default:
                                break;
                        }
                        tv_type.setText(clickItem);
                        popupWindow.dismiss();
                    }
                });
                // Anchors the popup just below the type row.
                popupWindow.showAsDropDown(rl );
            }
        });
        return parent;
    }

    /**
     * leftClick receives the validated fields, with gender and type as single-letter codes.
     * rightClick receives only the clicked view.
     */
    public interface Listener {
        void leftClick(View view, String name, String gender, String type, String number, String pregnancyStatusList);

        void rightClick(View view);
    }
}
