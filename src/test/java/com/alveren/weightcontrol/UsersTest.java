/*
 * Drives user management through the UI under Robolectric, checking both the screen and the
 * repository after each step. manageUsers opens UsersActivity from the drawer header, then covers
 * the refusal to delete the only user, creation with its two validation errors, a rename that
 * keeps the user's weights attached, and a confirmed deletion. switchUserAndKeepItAfterRestart
 * seeds two users straight into the repository and switches between them with the drawer spinner.
 * It checks that the History list, the profile age and the chosen user survive a rotation, and
 * also a new MainActivity after the CurrentUser and CurrentProfile singletons are reset. The
 * helpers read dialog texts and RecyclerView rows by view id.
 */
package com.alveren.weightcontrol;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.alveren.weightcontrol.data.model.Profile;
import com.alveren.weightcontrol.data.model.User;
import com.alveren.weightcontrol.ui.activity.MainActivity;
import com.alveren.weightcontrol.ui.activity.UsersActivity;
import com.alveren.weightcontrol.ui.customView.SliderValueSelectorView;
import com.alveren.weightcontrol.util.CurrentProfile;
import com.alveren.weightcontrol.util.CurrentUser;
import com.google.android.material.navigation.NavigationView;

import io.reactivex.schedulers.Schedulers;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDateTime;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class UsersTest extends AppTest {
    @Test
    public void manageUsers() {
        MainActivity main = startMain();
        NavigationView nav = main.findViewById(R.id.nav_view);
        nav.getHeaderView(0).findViewById(R.id.add_user).performClick();
        // getNextStartedActivity takes the intent the click queued; passing it to buildActivity
        // starts UsersActivity with whatever extras MainActivity put in it.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(UsersActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<UsersActivity> controller = Robolectric.buildActivity(UsersActivity.class, intent).setup();
        UsersActivity users = controller.get();
        settle();
        RecyclerView list = users.findViewById(R.id.users);
        // At the start only the default "User" exists, so the list has exactly one row.
        assertEquals(List.of("User"), texts(list, R.id.user_name));

        // The sole user: only a message, no deletion.
        row(list, "User").findViewById(R.id.deleteButton).performClick();
        Dialog message = ShadowDialog.getLatestDialog();
        assertEquals(users.getString(R.string.cannot_delete_sole_user), text(message, R.id.message));
        message.findViewById(R.id.ok).performClick();
        settle();
        assertFalse(message.isShowing());
        // blockingFirst takes the first emission of the users stream; a size of 1 shows that OK
        // only closed the message and removed nothing.
        assertEquals(1, repository().getAllUsers().blockingFirst().size());

        // Left for another app and back: the list still follows the changes.
        controller.pause().stop().restart().resume();
        // Creating after the restart checks that the list still updates once the activity has been
        // stopped and resumed.
        shadowOf(users).clickMenuItem(R.id.create);
        Dialog input = ShadowDialog.getLatestDialog();
        // enter returns the dialog's error text: an empty name gives user_not_have_name and a
        // taken name gives user_already_exists, while the same dialog stays open for the next try.
        assertEquals(users.getString(R.string.user_not_have_name), enter(input, ""));
        assertEquals(users.getString(R.string.user_already_exists), enter(input, "User"));
        enter(input, "Anna");
        // Waits on the row count instead of a single settle, since the new row shows only once the
        // insert is reflected in the list.
        settleUntil(() -> texts(list, R.id.user_name).size() == 2);
        assertFalse(input.isShowing());
        assertEquals(List.of("User", "Anna"), texts(list, R.id.user_name));
        // A weight is stored under "Anna" before the rename so the check on Ann's weights
        // afterwards can show the weight followed the new name.
        storeWeight("Anna", 60f, LocalDateTime.now(), "");

        row(list, "Anna").findViewById(R.id.editButton).performClick();
        Dialog rename = ShadowDialog.getLatestDialog();
        // Renaming to a name that is already taken is refused, and the dialog stays visible.
        assertEquals(users.getString(R.string.user_already_exists), enter(rename, "User"));
        assertTrue(rename.isShowing());
        enter(rename, "Ann");
        settleUntil(() -> texts(list, R.id.user_name).contains("Ann"));
        assertFalse(rename.isShowing());
        assertEquals(List.of("User", "Ann"), texts(list, R.id.user_name));
        // One weight found for "Ann" means the weight stored under "Anna" moved with the rename.
        assertEquals(1, repository().getByUser("Ann").blockingFirst().size());

        row(list, "Ann").findViewById(R.id.deleteButton).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The confirmation is the sure_remove_user string formatted with the user's name.
        assertEquals(users.getString(R.string.sure_remove_user, "Ann"), text(confirm, R.id.message));
        confirm.findViewById(R.id.ok).performClick();
        // The wait ends only when Ann's weights are gone, so removing a user also removes its
        // weights.
        settleUntil(() -> repository().getByUser("Ann").blockingFirst().isEmpty());
        assertEquals(List.of("User"), texts(list, R.id.user_name));
        // subscribeOn(Schedulers.io()) runs the lookup off the main thread, and blockingGet waits
        // for it; null means the user row is gone too.
        assertNull(repository().getUserByUserName("Ann").subscribeOn(Schedulers.io()).blockingGet());
    }

    @Test
    public void switchUserAndKeepItAfterRestart() {
        // Insertion order is the spinner order: position 0 is User and position 1 is Ann, which
        // the setSelection calls below rely on.
        repository().insertUser(new User("User")).subscribeOn(Schedulers.io()).blockingGet();
        repository().insertUser(new User("Ann")).subscribeOn(Schedulers.io()).blockingGet();
        storeWeight("User", 80f, LocalDateTime.now().minusDays(1), "");
        storeWeight("Ann", 60f, LocalDateTime.now().minusDays(2), "");
        storeWeight("Ann", 61f, LocalDateTime.now().minusDays(1), "");
        // Ann's profile (age 30) is saved while User stays current, so the age only shows once Ann
        // is chosen.
        saveProfile("Ann", 30);

        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        // User is current on the first start, so only User's single weight of 80 is listed.
        settleUntil(() -> weights(first.get()).size() == 1);
        Spinner spinner = userSpinner(first.get());
        assertEquals("User", spinner.getSelectedItem());
        assertEquals(List.of("80.0"), weights(first.get()));

        spinner.setSelection(1);
        settleUntil(() -> weights(first.get()).size() == 2);
        // Ann's weights are listed newest first: 61 from one day back, then 60 from two days back.
        assertEquals(List.of("61.0", "60.0"), weights(first.get()));
        // A rotation builds a new drawer: it lists the users again, with Ann still chosen.
        Spinner rotated = userSpinner(first.recreate().get());
        settleUntil(() -> "Ann".equals(rotated.getSelectedItem()));
        assertEquals(2, rotated.getCount());
        assertEquals("Ann", rotated.getSelectedItem());
        // The profile screen after the rotation shows Ann's saved age of 30, so the current
        // profile switched along with the user.
        Navigation.findNavController(first.get(), R.id.nav_host_fragment).navigate(R.id.nav_profile);
        settle();
        SliderValueSelectorView age = first.get().findViewById(R.id.ageSelect);
        assertEquals(30, age.getValue().intValue());

        // A new process over the same data: the singletons start afresh, the stored choice remains.
        first.pause().stop().destroy();
        // The reset values are the default user and a blank profile, so any trace of Ann in the
        // new activity has to come from stored state.
        CurrentUser.INSTANCE.setUser(new User(0, "User"));
        CurrentProfile.INSTANCE.setCurrentProfile(new Profile());
        MainActivity second = startMain();
        Spinner restarted = userSpinner(second);
        settleUntil(() -> weights(second).size() == 2);
        assertEquals("Ann", restarted.getSelectedItem());
        assertEquals(List.of("61.0", "60.0"), weights(second));

        restarted.setSelection(0);
        settleUntil(() -> weights(second).size() == 1);
        assertEquals(List.of("80.0"), weights(second));
        // User never had a profile saved, so switching back gives the age 18 that an unsaved
        // profile reports here.
        assertEquals(18, CurrentProfile.INSTANCE.getCurrentProfile().getAge().get());
    }

    /** Saves a profile as the Profile screen does while that user is current. */
    private static void saveProfile(String userName, int age) {
        // The caller's current user is kept and put back afterwards, so the profile is saved while
        // userName is current without changing who is current for the test.
        User current = CurrentUser.INSTANCE.getUser();
        CurrentUser.INSTANCE.setUser(new User(userName));
        Profile profile = new Profile();
        profile.getAge().set(age);
        app().getAppComponent().profileActionManager().saveProfile(profile);
        CurrentUser.INSTANCE.setUser(current);
    }

    /** Types the text and presses OK; returns the error the dialog shows once it answers. */
    private static String enter(Dialog dialog, String text) {
        // The error text before the click is kept so the wait can end either way: the dialog
        // closing on success or the error text changing on refusal.
        String before = text(dialog, R.id.error_text);
        ((EditText) dialog.findViewById(R.id.input)).setText(text);
        dialog.findViewById(R.id.ok).performClick();
        settleUntil(() -> !dialog.isShowing() || !text(dialog, R.id.error_text).equals(before));
        // After a successful entry the closed dialog's views can still be read, and callers ignore
        // what this returns then.
        return text(dialog, R.id.error_text);
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static Spinner userSpinner(MainActivity activity) {
        return ((NavigationView) activity.findViewById(R.id.nav_view)).getHeaderView(0).findViewById(R.id.users);
    }

    /** The weight column of the History rows, number only. */
    private static List<String> weights(MainActivity activity) {
        // A weight cell such as "80.0 kg" is trimmed and cut at the first space, leaving "80.0".
        return texts(activity.findViewById(R.id.changes), R.id.weight).stream()
                .map(text -> text.trim().split(" ")[0]).collect(Collectors.toList());
    }

    private static List<String> texts(RecyclerView list, int textId) {
        return rows(list).stream().map(row -> ((TextView) row.findViewById(textId)).getText().toString())
                .collect(Collectors.toList());
    }

    private static View row(RecyclerView list, String userName) {
        // indexOf gives -1 for a name not among the attached rows, and get then throws
        // IndexOutOfBoundsException.
        return rows(list).get(texts(list, R.id.user_name).indexOf(userName));
    }

    private static List<View> rows(RecyclerView list) {
        // Reads attached child views, not adapter positions, so only rows that are laid out are
        // seen.
        return IntStream.range(0, list.getChildCount()).mapToObj(list::getChildAt).collect(Collectors.toList());
    }
}
