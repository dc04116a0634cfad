/*
 * Collects a start and an end date for a period and passes them to a SetNoTimesEnsureListener.
 * Tapping either date field hides this dialog and opens a date picker that is built once per
 * field. When a date is chosen, the picker stores it as a "yyyy-MM-dd HH:mm:ss" string, shows its
 * date part and brings the dialog back. The add button checks that both dates are set and the
 * start is strictly earlier before calling the listener, and the dialog stays open after that.
 * Only the cancel button closes the dialog, because the back key and outside touches are turned
 * off.
 */
package com.raldeno.maternitymatron_inhabitant.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.raldeno.maternitymatron_inhabitant.R;
import com.cyrevo.framework.JsonHelper;
import com.cyrevo.framework.util.TimeUtil;
import com.cyrevo.framework.util.ToastUtils;

import java.util.Calendar;
import java.util.Date;

public class SetNoTimesDialog extends JsonHelper {
    private Context context;
    private Dialog dialog;
    private TextView startTimeView, endTimeView;
    private Button addButton, cancelButton;
    /**
     * Both dates are null until picked and are kept in the full timestamp pattern, which the add
     * check compares as text.
     */
    private String startDate, endDate;

    private SetNoTimesEnsureListener ensureListener;

    public SetNoTimesDialog(Context context) {
        this.context = context;
        dialog = new Dialog(context, R.style.dialog);
        View rootView = LayoutInflater.from(context).inflate(R.layout.dialog_setnotimes, null);
        startTimeView = (TextView) rootView.findViewById(R.id.starttime);
        endTimeView = (TextView) rootView.findViewById(R.id.endtime);
        addButton = (Button) rootView.findViewById(R.id.add);
        cancelButton = (Button) rootView.findViewById(R.id.cancel);

        // The back key and outside taps are ignored, so the cancel button is the only way to close
        // the dialog from its own controls.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(rootView);
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });

        startTimeView.setOnClickListener(new View.OnClickListener() {
            // Built on the first tap and kept in this listener, so later taps reopen the same
            // picker instead of building a new one.
            TimePickerView pickerView;

            @Override
            public void onClick(View v) {

                if (pickerView == null) {

                    // The earliest selectable date is the moment the picker is built, and there is
                    // no upper bound. The picker shows year, month and day only.
                    pickerView = new TimePickerBuilder(SetNoTimesDialog.this.context, new OnTimeSelectListener() {

                        @Override
                        public void onTimeSelect(Date date, View v) {
                            // Stored with its time part for the comparison in the add check, while
                            // the field shows only the date.
                            startDate = TimeUtil.transTimeStamp(date.getTime(), "yyyy-MM-dd HH:mm:ss");
                            startTimeView.setText(TimeUtil.TransTime(startDate, "yyyy-MM-dd"));
                            // Brings this dialog back, because the tap that opened the picker
                            // cancelled it.
                            show();
                        }
                    })
                            .setType(new boolean[]{
                                    true, true, true, false, false, false
                            })
                            .setTitleText("选择开始时间")
                            .setRangDate(Calendar.getInstance(), null)
                            .build();
                }
                pickerView.show();
                // The dialog is hidden while the picker is open and comes back only from
                // onTimeSelect.
                cancel();
            }
        });
        endTimeView.setOnClickListener(new View.OnClickListener() {
            TimePickerView pickerView;

            @Override
            public void onClick(View v) {

                if (pickerView == null) {

                    // Built the same way as the start picker, with its own title and the same
                    // lower bound of the current moment.
                    pickerView = new TimePickerBuilder(SetNoTimesDialog.this.context, new OnTimeSelectListener() {

                        @Override
                        public void onTimeSelect(Date date, View v) {
                            endDate = TimeUtil.transTimeStamp(date.getTime(), "yyyy-MM-dd HH:mm:ss");
                            endTimeView.setText(TimeUtil.TransTime(endDate, "yyyy-MM-dd"));
                            show();
                        }
                    })
                            .setType(new boolean[]{
                                    true, true, true, false, false, false
                            })
                            .setTitleText("选择结束时间")
                            .setRangDate(Calendar.getInstance(), null)
                            .build();
                }
                pickerView.show();
                cancel();
            }
        });
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both checks use the inherited isNullString, and the start date is checked first,
                // so with neither date picked only the start prompt appears.
                if (isNullString(startDate)) {
                    ToastUtils.showShortToast(context, "请选择起始时间");
                    return;
                }
                if (isNullString(endDate)) {
                    ToastUtils.showShortToast(context, "请选择截止时间");
                    return;
                }
                // Both strings have a fixed width and run from year down to second, so their text
                // order is the same as their time order. Equal strings are rejected along with a
                // start that is later than the end.
                if (startDate.compareTo(endDate) >= 0) {
                    ToastUtils.showShortToast(context, "开始时间必须小于结束时间");
                    return;
                }
                if (ensureListener != null) {
                    // The listener gets this dialog together with both strings and decides whether
                    // to close the dialog.
                    ensureListener.onEnsure(SetNoTimesDialog.this, startDate, endDate);
                }
            }
        });
    }

    public void show() {
        dialog.show();
    }

    public void cancel() {
        dialog.cancel();
    }

    public interface SetNoTimesEnsureListener {
        void onEnsure(SetNoTimesDialog dialog, String startDate, String endDate);
    }

    public void setOnEnsureListener(SetNoTimesEnsureListener ensureListener) {
        this.ensureListener = ensureListener;
    }

}
