/*
 * Checks what is stored for each user. Objectives go through ObjectiveActionManager and profiles
 * through the app's ProfileActionManager, and what they load depends on CurrentUser at the moment
 * of the call; the as helper switches it for the length of one action. The second test creates two
 * users, gives each weights, an objective and a profile, then renames and deletes them. Renames
 * and deletes finish asynchronously, so each is followed by settleUntil on a condition that shows
 * it has completed.
 */
package com.alveren.weightcontrol;

import com.alveren.weightcontrol.data.model.Objective;
import com.alveren.weightcontrol.data.model.ObjectiveState;
import com.alveren.weightcontrol.data.model.Profile;
import com.alveren.weightcontrol.data.model.User;
import com.alveren.weightcontrol.data.model.Weight;
import com.alveren.weightcontrol.di.component.DaggerUsersComponent;
import com.alveren.weightcontrol.domain.actionManagers.ObjectiveActionManager;
import com.alveren.weightcontrol.domain.actionManagers.ProfileActionManager;
import com.alveren.weightcontrol.domain.actionManagers.UserActionManager;
import com.alveren.weightcontrol.domain.model.Date;
import com.alveren.weightcontrol.util.CurrentProfile;
import com.alveren.weightcontrol.util.CurrentUser;
import com.alveren.weightcontrol.util.systemsMeasureUtil.SystemsMeasures;

import io.reactivex.schedulers.Schedulers;

import org.junit.Test;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.List;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

public class StorageTest extends AppTest {
    /**
     * The managers hold no user of their own; each load and save uses whoever is current when it
     * is called.
     */
    private final ObjectiveActionManager objectives = new ObjectiveActionManager(app().getAppComponent().jsonSharedPreferences());
    private final ProfileActionManager profiles = app().getAppComponent().profileActionManager();

    @Test
    public void objectiveAndProfileComeBackForTheirUserOnly() {
        // A target of 70, an end date 30 days ahead and state Passed, all of which are checked
        // after loading.
        Objective objective = new Objective(0, true, 70f, 75f, 80f, new Date(LocalDate.now().plusDays(30)),
                new Date(0L), new Date(0L), ObjectiveState.Passed);
        Profile profile = profile(30, false, SystemsMeasures.Imperial);
        as("Ann", () -> {
            objectives.saveObjective(objective);
            profiles.saveProfile(profile);
            Objective loaded = objectives.loadObjective();
            // The end date survives the save and load.
            assertEquals(objective.getFinalTime(), loaded.getFinalTime());
            assertEquals(70f, loaded.getObjectiveWeight(), 0f);
            assertEquals(ObjectiveState.Passed, loaded.getState());
            assertProfile(profile, profiles.loadProfile());
        });
        // The current user "User" has none of Ann's.
        assertNull(objectives.loadObjective());
        // A user with no saved profile gets one equal to a new Profile on every compared field.
        assertProfile(new Profile(), profiles.loadProfile());

        // Saving null removes.
        as("Ann", () -> {
            objectives.saveObjective(null);
            profiles.saveProfile(null);
            assertNull(objectives.loadObjective());
            assertProfile(new Profile(), profiles.loadProfile());
        });
    }

    @Test
    public void renameAndDeleteCarryOrRemoveAUsersData() {
        UserActionManager users = ((DaggerUsersComponent) app().getUsersComponent()).userActionManager();
        // insertUser returns the new id, and a User built with that id lets editUserName and
        // deleteUser find the stored row.
        User me = new User(users.insertUser(new User("User")).blockingGet(), "User");
        User ann = new User(users.insertUser(new User("Ann")).blockingGet(), "Ann");
        // "User" is current from here on, so outside as the managers read and write its data.
        CurrentUser.INSTANCE.setUser(me);
        storeWeight("User", 80f, LocalDateTime.now(), "mine");
        storeWeight("Ann", 60f, LocalDateTime.now(), "hers");
        Profile myProfile = profile(40, true, SystemsMeasures.Metric);
        // Also set as the current profile, so the test can check that renaming another user leaves
        // it alone.
        CurrentProfile.INSTANCE.setCurrentProfile(myProfile);
        objectives.saveObjective(objective(75f));
        profiles.saveProfile(myProfile);
        Profile annProfile = profile(25, false, SystemsMeasures.Imperial);
        as("Ann", () -> {
            objectives.saveObjective(objective(55f));
            profiles.saveProfile(annProfile);
        });
        assertEquals(List.of("mine"), comments("User"));

        // Renaming the current user takes its weights, objective and profile along.
        users.editUserName(me, "Me");
        // editUserName completes asynchronously, so the test waits until the repository returns
        // the new name.
        settleUntil(() -> nameOf(me).equals("Me"));
        assertEquals(List.of("mine"), comments("Me"));
        // The weights move to the new name, and none stay under the old one.
        assertEquals(List.of(), comments("User"));
        assertEquals(75f, objectives.loadObjective().getObjectiveWeight(), 0f);
        assertProfile(myProfile, profiles.loadProfile());

        // Renaming another user moves its data and leaves the current user's alone.
        users.editUserName(ann, "Anna");
        settleUntil(() -> nameOf(ann).equals("Anna"));
        // Renaming another user leaves CurrentUser's name as it was.
        assertEquals("Me", CurrentUser.INSTANCE.getUserName());
        assertProfile(myProfile, CurrentProfile.INSTANCE.getCurrentProfile());
        assertEquals(75f, objectives.loadObjective().getObjectiveWeight(), 0f);
        as("Anna", () -> {
            assertEquals(55f, objectives.loadObjective().getObjectiveWeight(), 0f);
            assertProfile(annProfile, profiles.loadProfile());
        });

        // Deleting a user removes it and its data, and nothing of the current user's.
        users.deleteUser(ann);
        // Waits until Anna's weights are gone, which shows the delete has run.
        settleUntil(() -> comments("Anna").isEmpty());
        assertFalse(repository().getAllUsers().blockingFirst().contains(ann));
        as("Anna", () -> {
            assertNull(objectives.loadObjective());
            assertProfile(new Profile(), profiles.loadProfile());
        });
        assertEquals("Me", CurrentUser.INSTANCE.getUserName());
        assertEquals(List.of("mine"), comments("Me"));
        assertEquals(75f, objectives.loadObjective().getObjectiveWeight(), 0f);
        assertProfile(myProfile, profiles.loadProfile());
    }

    /** Runs the action while the named user is current: the managers key their data by it. */
    private static void as(String userName, Runnable action) {
        // Restored in finally, so a failing assertion inside the action still leaves the previous
        // user current.
        User current = CurrentUser.INSTANCE.getUser();
        CurrentUser.INSTANCE.setUser(new User(userName));
        try {
            action.run();
        } finally {
            CurrentUser.INSTANCE.setUser(current);
        }
    }

    private static Objective objective(float target) {
        // Apart from the target, every objective built here is identical.
        return new Objective(0, false, target, 80f, 80f, new Date(0L), new Date(0L), new Date(0L), ObjectiveState.InProgress);
    }

    private static String nameOf(User user) {
        // Runs the lookup on the io scheduler and waits for it with blockingGet.
        return repository().getUserById(user.getId()).subscribeOn(Schedulers.io()).blockingGet().getUserName();
    }

    private static List<String> comments(String userName) {
        // Takes the first list the repository emits and maps it to each weight's comment, in the
        // order the repository returns them.
        return repository().getByUser(userName).blockingFirst().stream().map(Weight::getComment).collect(Collectors.toList());
    }

    private static Profile profile(int age, boolean isMan, SystemsMeasures system) {
        Profile profile = new Profile();
        profile.getAge().set(age);
        profile.isMan().set(isMan);
        // Every profile gets a height of 165.5, so only age, gender and system of measures tell
        // them apart.
        profile.getHeight().set(165.5);
        profile.setSystemMeasures(system);
        return profile;
    }

    private static void assertProfile(Profile expected, Profile actual) {
        assertEquals(expected.getSystemMeasures(), actual.getSystemMeasures());
        assertEquals(expected.isMan().get(), actual.isMan().get());
        assertEquals(expected.getAge().get(), actual.getAge().get());
        // Heights are compared exactly, with a delta of 0.
        assertEquals(expected.getHeight().get(), actual.getHeight().get(), 0);
    }
}
