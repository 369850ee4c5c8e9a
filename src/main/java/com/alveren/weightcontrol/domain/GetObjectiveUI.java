/*
 * Builds a display model from a stored weight objective. It decides from the start and target
 * weights whether the goal is loss or gain, picks the matching localized texts, and computes
 * progress and remaining weight. It marks the objective passed once nothing remains, and, when a
 * final date exists, derives the elapsed-time percent and days left from today's date. All steps
 * fill one shared ObjectiveUI and run in a fixed order, because the state check and the weight
 * percent read values that the progress step writes.
 */
package com.alveren.weightcontrol.domain;

import android.content.Context;

import com.alveren.weightcontrol.R;
import com.alveren.weightcontrol.data.model.Objective;
import com.alveren.weightcontrol.data.model.ObjectiveState;
import com.alveren.weightcontrol.domain.model.Date;
import com.alveren.weightcontrol.ui.modelUI.ObjectiveUI;
import com.alveren.weightcontrol.util.MathUtil;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;

public class GetObjectiveUI {
    private Context context;

    public GetObjectiveUI(Context context) {
        // Keeping the application context means the helper holds no reference to a shorter-lived
        // context such as an Activity, while it can still resolve string resources.
        this.context = context.getApplicationContext();
    }

    public ObjectiveUI getObjectiveUI(Objective objective) {
        if (objective != null) {
            ObjectiveUI objectiveUI = new ObjectiveUI(objective);
            // A target equal to the start weight is not less than it, so it is handled as weight
            // gain.
            boolean isLosingWeight = objective.getObjectiveWeight() < objective.getStartWeight();

            setObjectiveUIDescription(objectiveUI, isLosingWeight);
            setObjectiveUIProgress(objectiveUI, isLosingWeight);
            // Must follow the progress step, since it reads the lacks value set there.
            setState(objectiveUI);
            // Today's date is stored on the model before the time calculations, which read it back
            // through getCurrentTime.
            objectiveUI.setCurrentTime(new Date(LocalDate.now()));

            if (objectiveUI.getHaveFinalTime()) {
                objectiveUI.setProgressTimePercent(calculateTimeProgressPercent(objectiveUI));
                objectiveUI.setDaysLeft(calculateDaysLeft(objectiveUI));
            }
            objectiveUI.setProgressWeightPercent(calculateWeightProgressPercent(objectiveUI));

            return objectiveUI;
        }
        return null;
    }

    private void setObjectiveUIDescription(ObjectiveUI objectiveUI, boolean isLosingWeight) {
        String progressDescription;
        String lacksDescription;

        if (isLosingWeight) {
            progressDescription = this.context.getString(R.string.progress_losing_weight_description);
            lacksDescription = this.context.getString(R.string.lacks_losing_weight_description);
        } else {
            progressDescription = this.context.getString(R.string.progress_weight_gain_description);
            lacksDescription = this.context.getString(R.string.lacks_weight_gain_description);
        }

        objectiveUI.setProgressDescription(progressDescription);
        objectiveUI.setLacksDescription(lacksDescription);
    }

    private void setObjectiveUIProgress(ObjectiveUI objectiveUI, boolean isLosingWeight) {
        float progress, lacks;
        if (isLosingWeight) {
            // Both branches give positive progress when moving toward the target; e.g. losing from
            // 80 to 76 with target 70 gives progress 4 and lacks 6. Going past the target makes
            // lacks negative.
            progress = objectiveUI.getStartWeight() - objectiveUI.getCurrentWeight();
            lacks = objectiveUI.getCurrentWeight() - objectiveUI.getObjectiveWeight();
        } else {
            progress = objectiveUI.getCurrentWeight() - objectiveUI.getStartWeight();
            lacks = objectiveUI.getObjectiveWeight() - objectiveUI.getCurrentWeight();
        }

        objectiveUI.setProgress(MathUtil.round(progress, MathUtil.GLOBAL_SCALE));
        objectiveUI.setLacks(MathUtil.round(lacks, MathUtil.GLOBAL_SCALE));
    }

    private void setState(ObjectiveUI objectiveUI) {
        // Only a zero or negative remainder changes the state; otherwise whatever state the model
        // already carries is left as is.
        if (objectiveUI.getLacks() <= 0f) {
            objectiveUI.setState(ObjectiveState.Passed);
        }
    }

    private int calculateTimeProgressPercent(ObjectiveUI objectiveUI) {
        LocalDate startLocalDate = objectiveUI.getStartTime().getAsLocalDate();
        LocalDate currentLocalDate = objectiveUI.getCurrentTime().getAsLocalDate();
        LocalDate finalLocalDate = objectiveUI.getFinalTime().getAsLocalDate();

        // Whole days between dates; e.g. start day 0, final day 30 and today day 12 give 12 / 30 *
        // 100 = 40. The int cast truncates, and the result goes past 100 after the final date.
        float allTimeInDays = ChronoUnit.DAYS.between(startLocalDate, finalLocalDate);
        float completedTime = ChronoUnit.DAYS.between(startLocalDate, currentLocalDate);

        return (int) (completedTime / allTimeInDays * 100f);
    }

    private int calculateWeightProgressPercent(ObjectiveUI objectiveUI) {
        // Using the absolute span lets the percent work for both loss and gain; with start 80,
        // target 70 and progress 4 this is 4 / 10 * 100 = 40.
        float allMissingWeight = Math.abs(objectiveUI.getObjectiveWeight() - objectiveUI.getStartWeight());
        float progress = objectiveUI.getProgress();

        return (int) (progress / allMissingWeight * 100f);
    }

    private int calculateDaysLeft(ObjectiveUI objectiveUI) {
        LocalDate localDateNow = objectiveUI.getCurrentTime().getAsLocalDate();
        LocalDate localDateFinalTime = objectiveUI.getFinalTime().getAsLocalDate();

        // Negative once today is past the final date.
        return (int) ChronoUnit.DAYS.between(localDateNow, localDateFinalTime);
    }


}
