/*
 * Checks the objective rules without any screen. GetObjectiveUI turns an Objective into the
 * figures and wording the objective screen shows. ObjectiveStateUseCase updates the stored
 * objective's current weight and state from a new weight or a date. Every objective here comes
 * from the objective helper and was begun ten days before TODAY. The use-case test reads results
 * back through an ObjectiveActionManager built over the app's JSON shared preferences, the same
 * store the use case writes to.
 */
package com.alveren.weightcontrol;

import com.alveren.weightcontrol.data.model.Objective;
import com.alveren.weightcontrol.data.model.ObjectiveState;
import com.alveren.weightcontrol.data.model.Weight;
import com.alveren.weightcontrol.domain.GetObjectiveUI;
import com.alveren.weightcontrol.domain.ObjectiveStateUseCase;
import com.alveren.weightcontrol.domain.actionManagers.ObjectiveActionManager;
import com.alveren.weightcontrol.domain.model.Date;
import com.alveren.weightcontrol.ui.modelUI.ObjectiveUI;

import org.junit.Test;

import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** GetObjectiveUI needs the app's strings and ObjectiveStateUseCase its stored objective, so both run under Robolectric. */
public class ObjectiveRulesTest extends AppTest {
    /**
     * Read once when the class loads, so every helper and every assertion counts days from the
     * same date.
     */
    private static final LocalDate TODAY = LocalDate.now();

    @Test
    public void progressAndLeftFollowTheDirectionOfTheObjective() {
        GetObjectiveUI rules = new GetObjectiveUI(app());

        // Losing from 80 towards 70, now at 75: 5 lost, 5 still to lose, and 5 of 10 is 50
        // percent.
        ObjectiveUI losing = rules.getObjectiveUI(objective(80, 75, 70, null));
        assertEquals(5f, losing.getProgress(), 0.001);
        assertEquals(5f, losing.getLacks(), 0.001);
        assertEquals(50, losing.getProgressWeightPercent());
        assertEquals("Lost:", losing.getProgressDescription());
        assertEquals("Left to lose:", losing.getLacksDescription());
        assertEquals(ObjectiveState.InProgress, losing.getState());

        // Gaining from 60 towards 70, now at 66: 6 gained out of 10 gives 60 percent, with 4 still
        // to gain.
        ObjectiveUI gaining = rules.getObjectiveUI(objective(60, 66, 70, null));
        assertEquals(6f, gaining.getProgress(), 0.001);
        assertEquals(4f, gaining.getLacks(), 0.001);
        assertEquals(60, gaining.getProgressWeightPercent());
        assertEquals("Gained:", gaining.getProgressDescription());
        assertEquals("Left to gain:", gaining.getLacksDescription());
        assertEquals(ObjectiveState.InProgress, gaining.getState());

        // Reaching the target, or going past it, passes the objective.
        assertEquals(ObjectiveState.Passed, rules.getObjectiveUI(objective(60, 70, 70, null)).getState());
        ObjectiveUI overshot = rules.getObjectiveUI(objective(80, 68, 70, null));
        // For a loss the amount left is current minus target, 68 − 70 = −2, so it turns negative
        // once the target is passed.
        assertEquals(-2f, overshot.getLacks(), 0.001);
        assertEquals(ObjectiveState.Passed, overshot.getState());
        // A null objective gives a null result rather than an exception.
        assertNull(rules.getObjectiveUI(null));
    }

    @Test
    public void timeProgressAndDaysLeftCountFromTheEndDate() {
        GetObjectiveUI rules = new GetObjectiveUI(app());

        // Begun 10 days ago, ending in 30 days: a quarter of the time has gone.
        ObjectiveUI withEnd = rules.getObjectiveUI(objective(80, 75, 70, TODAY.plusDays(30)));
        // 10 days have gone out of a 40-day span (10 days before today plus 30 after), which gives
        // 25.
        assertEquals(25, withEnd.getProgressTimePercent());
        assertEquals(30, withEnd.getDaysLeft());
        // The current time stored with the objective is that of its last save, not today.
        Objective saved = objective(80, 75, 70, TODAY.plusDays(30));
        saved.setCurrentTime(new Date(TODAY.minusDays(10)));
        // Moving the stored current time back to the start date still gives 25, so elapsed time is
        // measured up to today.
        assertEquals(25, rules.getObjectiveUI(saved).getProgressTimePercent());

        ObjectiveUI withoutEnd = rules.getObjectiveUI(objective(80, 75, 70, null));
        // Without an end date, haveFinalTime is left unset and reads false.
        assertEquals(false, withoutEnd.getHaveFinalTime());
        assertEquals(0, withoutEnd.getDaysLeft());
        assertEquals("no time progress without an end date", -1, withoutEnd.getProgressTimePercent());
    }

    @Test
    public void stateUseCasePassesByWeightAndFailsByDate() {
        // Built over the app's JSON shared preferences, so it loads whatever the use case saves.
        ObjectiveActionManager store = new ObjectiveActionManager(app().getAppComponent().jsonSharedPreferences());
        ObjectiveStateUseCase useCase = new ObjectiveStateUseCase(store, new GetObjectiveUI(app()));

        // Nothing stored: nothing is saved.
        useCase.updateStateByWeight(weight(60));
        useCase.updateStateByDate(new Date(TODAY));
        assertNull(store.loadObjective());

        store.saveObjective(objective(80, 75, 70, null));
        useCase.updateStateByWeight(weight(72));
        // A weight between start and target only replaces the current weight and leaves the
        // objective running.
        assertEquals(72f, store.loadObjective().getCurrentWeight(), 0.001);
        assertEquals(ObjectiveState.InProgress, store.loadObjective().getState());
        useCase.updateStateByDate(new Date(TODAY.plusYears(1)));
        assertEquals("no end date never fails", ObjectiveState.InProgress, store.loadObjective().getState());
        // 70 equals the target, and reaching the target counts as passed.
        useCase.updateStateByWeight(weight(70));
        assertEquals(ObjectiveState.Passed, store.loadObjective().getState());

        store.saveObjective(objective(80, 75, 70, TODAY));
        useCase.updateStateByDate(new Date(TODAY));
        // An end date equal to the checked date does not fail the objective.
        assertEquals("the last day is still in time", ObjectiveState.InProgress, store.loadObjective().getState());
        store.saveObjective(objective(80, 75, 70, TODAY.minusDays(1)));
        useCase.updateStateByDate(new Date(TODAY));
        // An end date one day before the checked date is already past, so the objective fails.
        assertEquals(ObjectiveState.Failed, store.loadObjective().getState());
    }

    /** Begun 10 days ago; end is null for an objective without an end date. */
    private static Objective objective(float start, float current, float target, LocalDate end) {
        Objective objective = new Objective();
        objective.setStartWeight(start);
        objective.setCurrentWeight(current);
        objective.setObjectiveWeight(target);
        objective.setStartTime(new Date(TODAY.minusDays(10)));
        // Every built objective has today as its current time; the time test overrides it where it
        // matters.
        objective.setCurrentTime(new Date(TODAY));
        if (end != null) {
            objective.setHaveFinalTime(true);
            objective.setFinalTime(new Date(end));
        }
        return objective;
    }

    private static Weight weight(float kg) {
        // Each weight is dated TODAY and carries "User", the user name the other tests store
        // weights under.
        return new Weight(0, kg, new Date(TODAY), "", "User");
    }
}
