/*
 * A date-picking dialog. Its selectable range ends at childDay and starts
 * ModuleConstants.PREGNANCY_DAYS days earlier, with nowDay preselected. Taps reach onDateSelected,
 * which stores the day in selectedDate. The left button dismisses and then passes selectedDate to
 * leftClick. The right button only dismisses, so rightClick is never called here. Every dismissal
 * reaches listener.onDismiss through the onDismiss override. Both day strings are parsed with the
 * pattern yyyy-MM-dd.
 */
package com.raldeno.maternitymatron_inhabitant.pregnancy_module.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.date.DateUtils;
import com.raldeno.maternitymatron_inhabitant.utils.TimeUtils;

import java.util.Date;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.constants.ModuleConstants;

public class PregnancyCalendarDialog extends DialogFragment implements OnDateSelectedListener {

    public CalendarListener getListener() {
        return listener;
    }

    public void setListener(CalendarListener listener) {
        this.listener = listener;
    }

    private CalendarListener listener;

    public interface CalendarListener {
        void leftClick(View view, Date time);

        void rightClick(View view);

        void onDismiss();

    }

    /**
     * Expected in yyyy-MM-dd form, the pattern used to parse them in onCreateView.
     */
    private String childDay, nowDay;

    public static final PregnancyCalendarDialog newInstance(String childDay, String nowDay) {
        PregnancyCalendarDialog largeDialog = new PregnancyCalendarDialog();
        Bundle bundle = new Bundle();
        // Stored as CharSequence but read back with getString in onCreate; that works because the
        // stored values are String instances.
        bundle.putCharSequence("childDay", childDay);
        bundle.putCharSequence("nowDay", nowDay);
        largeDialog.setArguments(bundle);
        return largeDialog;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        childDay = bundle.getString("childDay");
        nowDay = bundle.getString("nowDay");
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Holo_Light_Dialog_MinWidth);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Unlike the other dialogs, a touch outside does not close this one.
        getDialog().setCanceledOnTouchOutside(false);
        View view = inflater.inflate(R.layout.layout_pregnancy_calendar_dialog, container);
        MaterialCalendarView mcv = (MaterialCalendarView) view.findViewById(R.id.calendarView);
        view.findViewById(R.id.btn_dialog_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissal is requested before leftClick runs, so the listener should not expect
                // the dialog to still be showing.
                dismiss();
                if (listener != null) {
                    // selectedDate holds the preselected day or the last tapped day; it is null
                    // only when the calendar was not set up.
                    listener.leftClick(v, selectedDate);
                }
            }
        });
        view.findViewById(R.id.btn_dialog_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only closes the dialog; the listener still hears about it through onDismiss, not
                // rightClick.
                dismiss();
            }
        });
        // With a null or empty childDay, the calendar gets no selection mode, listener, range or
        // decorator, and selectedDate stays null.
        if (childDay != null && childDay.length() > 0) {
            // fromTime is PREGNANCY_DAYS days before childDay and becomes the minimum date below.
            Date fromTime = DateUtils.getDateBeforeDays(childDay, ModuleConstants.PREGNANCY_DAYS);
            mcv.setSelectionMode(MaterialCalendarView.SELECTION_MODE_SINGLE);
            // The preselection that follows is read back into selectedDate explicitly, so this
            // listener is not relied on for it.
            mcv.setOnDateChangedListener(this);
            mcv.setSelectedDate(TimeUtils.transTimeFromString(nowDay, "yyyy-MM-dd"));
            // The range runs from fromTime to childDay inclusive of the bounds set here; commit()
            // applies the edited state.
            mcv.state().edit().setMinimumDate(fromTime).setMaximumDate(TimeUtils.transTimeFromString(childDay, "yyyy-MM-dd")).commit();
            CalendarDay preselected = mcv.getSelectedDate();
            // When no day ends up selected, selectedDate keeps its null value.
            if (preselected != null) {
                selectedDate = preselected.getDate();
            }
            mcv.addDecorator(new DayViewDecorator() {
                @Override
                public boolean shouldDecorate(CalendarDay day) {
                    // Returns true so that every day gets the same selection drawable.
                    return true;
                }

                @Override
                public void decorate(DayViewFacade view) {
                    view.setSelectionDrawable(getResources().getDrawable(R.drawable.result_pregnancy_selector));
                }
            });
        }
        return view;
    }

    /**
     * Set from the preselection, then overwritten by each tap through onDateSelected.
     */
    private Date selectedDate;

    @Override
    public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
        // Stores the day regardless of the selected flag.
        this.selectedDate = date.getDate();

    }


    @Override
    public void onDismiss(DialogInterface dialog) {
        // Runs on every dismissal, including those from both buttons; with no listener only the
        // base handling runs.
        if (listener != null) {
            listener.onDismiss();
        }
        super.onDismiss(dialog);
    }
}
