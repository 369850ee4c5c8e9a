/*
 * Turns dated weight records into chart points. The records are sorted by date, bucketed into
 * intervals whose spacing and overall range come from TimeInterval, averaged per bucket, converted
 * from metric into the current profile's unit, and paired with localized date labels. getPoints
 * walks the sorted list once, with addPoint and addNewPoint deciding whether each record opens a
 * bucket, joins the last one or is dropped. getGraphsPoints then numbers the buckets along the x
 * axis and records the change from the previous bucket.
 */
package com.alveren.weightcontrol.domain;

import com.alveren.weightcontrol.domain.model.GraphPointsModel;
import com.alveren.weightcontrol.domain.model.WeightEntry;
import com.alveren.weightcontrol.util.CurrentProfile;
import com.alveren.weightcontrol.util.systemsMeasureUtil.SystemsMeasures;
import com.alveren.weightcontrol.util.systemsMeasureUtil.SystemsMeasuresConverter;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.FormatStyle;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class WeightGraphManager {
    private SystemsMeasuresConverter massUtil;

    public WeightGraphManager(SystemsMeasuresConverter massUtil){
        this.massUtil = massUtil;
    }

    public GraphPointsModel getGraphDataPoints(List<WeightGraphPoint> modelPoints, TimeInterval interval){
        // An empty input returns empty lists at once, which also keeps getPoints from reading the
        // first and last element of an empty list.
        if (modelPoints.size() == 0) return new GraphPointsModel(Collections.emptyList(), Collections.emptyList());

        // Sorting first is required, because getPoints treats the first element as earliest and
        // the last as latest.
        WeightUseCase.sortByDate(modelPoints);
        return calculateGraphPoints(interval, modelPoints);
    }

    private GraphPointsModel calculateGraphPoints(TimeInterval interval, List<WeightGraphPoint> modelPoints){
        List<TimeIntervalPoints> timeIntervalPoints = getPoints(modelPoints, interval);
        List<String> pointDates = getPointDates(timeIntervalPoints);
        List<WeightEntry> graphPoints = getGraphsPoints(timeIntervalPoints, pointDates);

        return new GraphPointsModel(graphPoints, pointDates);
    }

    private List<WeightEntry> getGraphsPoints(List<TimeIntervalPoints> timeIntervalPoints, List<String> pointDates){
        List<WeightEntry> graphsPoint = new ArrayList<>();
        float previousWeight = 0;
        for (int i = 0; i < timeIntervalPoints.size(); i++){
            // Each bucket's mean is computed in metric and converted before the change is taken,
            // so changes are in the profile unit.
            float currentWeight = convertToProfileUnit(timeIntervalPoints.get(i).getPointWeight());
            WeightEntry weightEntry;

            if (i == 0){
                // The first point has x 0 and no change; later points use their index as x and
                // also carry the unconverted metric mean as the last argument.
                weightEntry = new WeightEntry(0f, currentWeight, 0f, pointDates.get(i), 0f);
                previousWeight = currentWeight;
            }else {
                float changeWeight = currentWeight - previousWeight;
                weightEntry = new WeightEntry(i, currentWeight, changeWeight, pointDates.get(i), timeIntervalPoints.get(i).getPointWeight());
                previousWeight = currentWeight;
            }

            graphsPoint.add(weightEntry);
        }

        return graphsPoint;
    }

    private List<String> getPointDates(List<TimeIntervalPoints> timeIntervalPoints){
        List<String> pointDates = new ArrayList<>();
        DateTimeFormatter formatter = DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM)
                .withLocale(Locale.getDefault());

        for (TimeIntervalPoints intervalPoints: timeIntervalPoints) {
            pointDates.add(formatter.format(intervalPoints.getDate()));
        }

        return pointDates;
    }

    /**
     * Trace for LastWeek (spacing 1, range 7) with records on days 1, 5, 5 and 10: the cutoff is
     * day 3, so day 1 is dropped; the first day 5 opens bucket 0 and moves the boundary to day 6;
     * the second day 5 joins bucket 0; day 10 opens bucket 1.
     */
    private List<TimeIntervalPoints> getPoints(List<WeightGraphPoint> weights, TimeInterval timeInterval){
        ArrayList<TimeIntervalPoints> timeIntervalPoints = new ArrayList<>();

        // Records on or before this cutoff, the latest date minus the interval's full range, never
        // open a bucket.
        LocalDate graphMinDate = getStartGraphicsDate(timeInterval, weights.get(weights.size() - 1));
        // Starting the boundary at the earliest date lets the first record be tested as a bucket
        // opener.
        LocalDate endInterval = getEndIntervalTime(weights.get(0));
        int index = 0;

        for (WeightGraphPoint weightPoint: weights){
            boolean isUsed = addPoint(timeIntervalPoints, weightPoint, graphMinDate, endInterval, index);

            if (isUsed){
                index += 1;
                // Each new bucket moves the boundary to its own date plus the point spacing, so
                // later records before that boundary join it.
                endInterval = getEndIntervalTime(weightPoint, timeInterval);
            }

        }

        return timeIntervalPoints;
    }

    /**
     * if point starts a new interval return true else false
     * */
    private boolean addPoint(List<TimeIntervalPoints> timeIntervalPoints, WeightGraphPoint weightPoint, LocalDate minDate,
                             LocalDate endTimeInterval, int index) {

        LocalDate pointDate = weightPoint.getDate().getAsLocalDate();
        float weight = weightPoint.getWeightValue();

        // A record on or after the boundary is a candidate for a new bucket; if addNewPoint
        // rejects it for lying on or before the cutoff, false comes back and the boundary stays
        // unchanged.
        if (pointDate.isAfter(endTimeInterval) || pointDate.equals(endTimeInterval)){
            return addNewPoint(minDate, timeIntervalPoints, pointDate, index, weight);
        }
        // point falls into the current interval, add it to the last one
        if (index > 0){
            // With index 0 no bucket exists yet, so such a record is dropped.
            timeIntervalPoints.get(index - 1).getWeights().add(weightPoint.getWeightValue());
        }

        return false;
    }

    private boolean addNewPoint(LocalDate minDate, List<TimeIntervalPoints> timeIntervalPoints,
                                LocalDate pointDate, Integer index, float weight) {
        if (pointDate.isAfter(minDate)){
            timeIntervalPoints.add(new TimeIntervalPoints(new ArrayList<>(), pointDate));
            // index equals the bucket count before this add, so it addresses the bucket just
            // created.
            timeIntervalPoints.get(index).getWeights().add(weight);
            return true;
        }else return false;
    }

    private LocalDate getStartGraphicsDate(TimeInterval timeInterval, WeightGraphPoint lastPoint){
        LocalDate finalDate = lastPoint.getDate().getAsLocalDate();
        int allInterval = timeInterval.getAllDay();

        return finalDate.minus(allInterval, ChronoUnit.DAYS);
    }

    private LocalDate getEndIntervalTime(WeightGraphPoint point){
        return point.getDate().getAsLocalDate();
    }

    private LocalDate getEndIntervalTime(WeightGraphPoint point, TimeInterval timeInterval){
        LocalDate lastDate = getEndIntervalTime(point);
        int day = timeInterval.getDayPointInterval();

        return lastDate.plus(day, ChronoUnit.DAYS);
    }

    private float convertToProfileUnit(float currentWeight){
        return massUtil.convertToMassUnit(currentWeight, SystemsMeasures.Metric, CurrentProfile.INSTANCE.getCurrentProfile())
                .floatValue();
    }

    public enum TimeInterval {
        /**
         * Arguments are point spacing in days, full range in days, the id matched by getById, and
         * the isFormatter flag.
         */
        LastWeek(1, 7, 0, true),
        LastMonth(1, 30, 1, false),
        LastTwoMonth(2, 60, 2, false),
        LastYear(60, 365, 3, true),
        LastFiveYear(180, 1825, 4, true);

        private int dayPointInterval;
        private int allDay;
        private int id;
        private boolean isFormatter;

        TimeInterval(int dayPointInterval, int allDay, int id, boolean isFormatter){
            this.dayPointInterval = dayPointInterval;
            this.allDay = allDay;
            this.id = id;
            this.isFormatter = isFormatter;
        }

        public int getAllDay(){
            return allDay;
        }

        public int getDayPointInterval(){
            return dayPointInterval;
        }

        public static TimeInterval getById(int id){
            for (TimeInterval timeInterval: TimeInterval.values()){
                if (timeInterval.id == id) return timeInterval;
            }

            // Any unknown id falls back to LastWeek.
            return LastWeek;
        }

        public boolean getIsFormatter(){
            return isFormatter;
        }
    }
}
