/*
 * Date-picking dialog built on a CalendarView, with text views that echo the picked year and a
 * medium-style date. Each tap on a day updates the labels and the calendar. Pressing ok reads the
 * calendar's current millis back as a LocalDate and passes it to the listener. An optional
 * starting date is shown at setup, and without one the labels keep their layout text until the
 * user picks a day.
 */
package com.alveren.weightcontrol.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.CalendarView;
import android.widget.TextView;

import com.alveren.weightcontrol.R;

import java.time.LocalDate;
import java.time.Month;
import java.time.format.DateTimeFormatter;
import java.time.format.FormatStyle;
import java.util.GregorianCalendar;
import java.util.Locale;

public class CalendarAlertDialog extends BaseAlertDialog {

    private OnSelectCalendarListener selectCalendarListener;
    /**
     * Built once when the class loads, using the default locale at that moment.
     */
    private static  DateTimeFormatter dateFormatMedium = DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM)
            .withLocale(Locale.getDefault());

    private CalendarView calendar;
    private TextView yearTextView;
    private TextView dateTextView;


    public CalendarAlertDialog(Context context, OnSelectCalendarListener selectCalendarListener) {
        super(context);
        init(selectCalendarListener,  null);
    }

    public CalendarAlertDialog(Context context, OnSelectCalendarListener selectCalendarListener, LocalDate date) {
        super(context);
        init(selectCalendarListener, date);
    }

    /**
     * Runs after the base constructor, so the view already exists; the listener must be non-null
     * because ok calls it unchecked.
     */
    private void init(OnSelectCalendarListener selectCalendarListener, LocalDate date){
        this.selectCalendarListener = selectCalendarListener;
        initViews(view);

            if(date!=null){
                showCurrentDate(date);
            }

         initCalendarDateChangeListener();
    }

    private void initCalendarDateChangeListener(){
        calendar.setOnDateChangeListener((view, year, month, dayOfMonth)->{

            // CalendarView months are zero-based, as are Month.values() and GregorianCalendar
            // months, so month 0 maps to JANUARY in both calls.
            showCurrentDate(LocalDate.of(year, Month.values()[month], dayOfMonth));
            calendar.setDate(new GregorianCalendar(year,month,dayOfMonth).getTimeInMillis());
        });
    }

    /**
     * Separate from the base class's private method of the same name; this one fills the calendar
     * fields.
     */
    private void initViews(View view){
        calendar = view.findViewById(R.id.calendarView);
        yearTextView = view.findViewById(R.id.year);
        dateTextView = view.findViewById(R.id.date);
    }

    private void showCurrentDate(LocalDate date){
        yearTextView.setText(String.valueOf(date.getYear()));
        dateTextView.setText(date.format(dateFormatMedium));
        calendar.setDate(new com.alveren.weightcontrol.domain.model.Date(date).getEpochTimeMillis());
    }

    public void setMinimumCalendarDate(long currentDate){
        calendar.setMinDate(currentDate);
    }

    public interface OnSelectCalendarListener {
        void onCalendarSelect(LocalDate date);
    }

    @Override
    int getLayout() {
        return R.layout.calendar_dialog;
    }

    @Override
    void ok() {
        selectCalendarListener.onCalendarSelect(new com.alveren.weightcontrol.domain.model.Date(calendar.getDate()).getAsLocalDate());
    }
}
