package com.alveren.weightcontrol;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.alveren.weightcontrol.data.model.Profile;
import com.alveren.weightcontrol.data.model.User;
import com.alveren.weightcontrol.data.model.Weight;
import com.alveren.weightcontrol.data.repository.BaseAppRepository;
import com.alveren.weightcontrol.domain.model.Date;
import com.alveren.weightcontrol.ui.activity.MainActivity;
import com.alveren.weightcontrol.util.CurrentProfile;
import com.alveren.weightcontrol.util.CurrentUser;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.time.LocalDateTime;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: the real BaseApp, manifest and resources under Robolectric, in a metric locale.
 * The app's process-wide singletons (CurrentUser, CurrentProfile) outlive one test, so each test starts them anew.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "en-rGB")
public abstract class AppTest {
    @Before
    public void resetProcessState() throws Exception {
        CurrentUser.INSTANCE.setUser(new User(0, "User"));
        CurrentProfile.INSTANCE.setCurrentProfile(new Profile());
        Field listeners = CurrentUser.class.getDeclaredField("listeners");
        listeners.setAccessible(true);
        ((List<?>) listeners.get(CurrentUser.INSTANCE)).clear();
    }

    protected static BaseApp app() {
        return (BaseApp) RuntimeEnvironment.getApplication();
    }

    protected static BaseAppRepository repository() {
        return app().getAppComponent().repository();
    }

    /**
     * Runs the main looper while the database and io threads post their results back to it: at least a quarter
     * of a second, and on until those threads have been quiet for that long (at most about five seconds).
     */
    protected static void settle() {
        for (int i = 0, quiet = 0; quiet < 25 && i < 500; i++) {
            boolean busy = !shadowOf(Looper.getMainLooper()).isIdle() || backgroundWorkRunning();
            quiet = busy ? 0 : quiet + 1;
            shadowOf(Looper.getMainLooper()).idle();
            sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean backgroundWorkRunning() {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            String name = thread.getName();
            if (thread.getState() == Thread.State.RUNNABLE
                    && (name.startsWith("arch_disk_io") || name.startsWith("RxCachedThreadScheduler"))) {
                return true;
            }
        }
        return false;
    }

    /** Runs the main looper until the condition holds (at most about five seconds). */
    protected static void settleUntil(BooleanSupplier condition) {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            sleep(10);
        }
        settle();
    }

    protected static MainActivity startMain() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        return activity;
    }

    /** Stores a weight in kilograms for a user through the app's repository, off the main thread as Room wants. */
    protected static long storeWeight(String userName, float kg, LocalDateTime when, String comment) {
        Weight weight = new Weight(0, kg, new Date(when), comment, userName);
        return Single.fromCallable(() -> repository().insert(weight)).subscribeOn(Schedulers.io()).blockingGet();
    }

    protected static Fragment currentScreen(AppCompatActivity activity) {
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
