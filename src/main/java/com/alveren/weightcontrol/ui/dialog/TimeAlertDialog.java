/*
 * Time-picking dialog with two snapping scroll lists, one for hours and one for minutes. Each list
 * starts at a huge offset plus the default time. On every scroll the helper recolors the centred
 * item and the header text is refreshed from the values now at the centres. Pressing ok combines
 * those two centred values with today's date and hands the result to the listener.
 */
package com.alveren.weightcontrol.ui.dialog;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.alveren.weightcontrol.R;
import com.alveren.weightcontrol.ui.adapter.TimeSelectAdapter;
import com.alveren.weightcontrol.util.SnapRecyclerUtil;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

public class TimeAlertDialog extends BaseAlertDialog {

    private  RecyclerView hours;
    private  RecyclerView minutes;
    private  TextView timeTextView;
    private  TimeSelectAdapter adapterHours;
    private  TimeSelectAdapter adapterMinutes;
    /**
     * Field initializers run only after the base constructor returns, so none of these exist while
     * BaseAlertDialog builds the view.
     */
    LinearSnapHelper hoursSnapHelper = new LinearSnapHelper();
    LinearSnapHelper minutesSnapHelper = new LinearSnapHelper();

    private OnSelectTimeListener selectTimeListener;

    private static DateTimeFormatter timeFormat = DateTimeFormatter.ofPattern("HH:mm");

    // Large multiples of 24 and 60 so the lists can scroll in both directions
    private int startHoursPosition = 24000000;
    private int startMinutesPosition  = 60000000;

    LinearLayoutManager hoursLayoutManager;
    LinearLayoutManager minutesLayoutManager;

    SnapRecyclerUtil recyclerUtil = new SnapRecyclerUtil();

    /**
     * The order below matters: offsets must include the default time before the recyclers are
     * installed at them, and adapters must exist before settingsRecyclers attaches them.
     */
    public TimeAlertDialog(Context context, OnSelectTimeListener selectTimeListener,  LocalDateTime defaultTime) {
        super(context);
        this.selectTimeListener = selectTimeListener;

        timeTextView = view.findViewById(R.id.date);
        settingsStartPositions(defaultTime);
        settingsAdapters();
        settingsRecyclers(context);
    }

    private  LocalDateTime getSelectTime(){

        // The date, seconds and nanos come from now and only hour and minute are replaced;
        // withHour or withMinute throw DateTimeException if the centred values fall outside 0 to
        // 23 or 0 to 59.
        LocalDateTime now = LocalDateTime.now();
        int selectHours = recyclerUtil.getCenterTextViewValue(hoursSnapHelper, hoursLayoutManager);
        int selectMinutes = recyclerUtil.getCenterTextViewValue(minutesSnapHelper, minutesLayoutManager);

        return now.withHour(selectHours).withMinute(selectMinutes);
    }


    private void sendSelectTime(){

        selectTimeListener.onDateSelect(getSelectTime());
    }

    private void settingsAdapters(){
        adapterHours = new TimeSelectAdapter(24, 1, 1);
        adapterMinutes = new TimeSelectAdapter(60, 1, 2);
    }

    private void settingsRecyclers(Context context){
        hoursLayoutManager = new LinearLayoutManager(context);
        minutesLayoutManager = new LinearLayoutManager(context);

        hours = view.findViewById(R.id.hours);
        minutes = view.findViewById(R.id.minutes);

        recyclerUtil.installationRecyclerView(hours, hoursSnapHelper, hoursLayoutManager, adapterHours,recyclerViewScrollListenerHours, startHoursPosition);
        recyclerUtil.installationRecyclerView(minutes, minutesSnapHelper, minutesLayoutManager, adapterMinutes,recyclerViewScrollListenerMinutes, startMinutesPosition);

    }

    private void settingsStartPositions(LocalDateTime defaultTime){
        // For a default of 14:35 the positions become 24000014 and 60000035, so each offset's
        // remainder by 24 or 60 equals the default hour or minute.
        startHoursPosition+=defaultTime.getHour();
        startMinutesPosition+=defaultTime.getMinute();
    }
    TextView hoursLastTextView;
    private RecyclerView.OnScrollListener recyclerViewScrollListenerHours = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Hands the helper the view centred on the previous scroll before replacing it with
            // the current centre; on the first scroll it is still null.
            recyclerUtil.setSelectColor(hoursLastTextView , hoursSnapHelper, hoursLayoutManager, context);
            hoursLastTextView = (TextView) recyclerUtil.getCenterView(hoursSnapHelper, hoursLayoutManager);
            showSelectTime();
        }
    };

    TextView minutesLastTextView;
    private RecyclerView.OnScrollListener recyclerViewScrollListenerMinutes = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            recyclerUtil.setSelectColor(minutesLastTextView , minutesSnapHelper, minutesLayoutManager, context);
            minutesLastTextView = (TextView) recyclerUtil.getCenterView(minutesSnapHelper, minutesLayoutManager);
            showSelectTime();
        }
    };


    /**
     * Called on each scroll of either list, so the header always matches both centred values.
     */
    final void showSelectTime(){

        timeTextView.setText(timeFormat.format(getSelectTime()));
    }

    public interface OnSelectTimeListener {
        void onDateSelect(LocalDateTime dateTime);
    }

    @Override
    int getLayout() {
        return R.layout.time_dialog;
    }

    @Override
    void ok() {
        sendSelectTime();
    }
}
