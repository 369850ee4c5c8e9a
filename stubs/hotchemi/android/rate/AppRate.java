// Stand-in for the rate-dialog library hotchemi.android.rate.AppRate (android-rate, not served here): a small
// replacement with only the members MainActivity calls. It keeps the install time, the launch count, the time of
// the last "Later" and an opt-out flag in SharedPreferences, and shows a plain rate dialog once the app has been
// installed for the set days, launched the set times and the remind interval has passed since the last "Later".
package hotchemi.android.rate;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

public final class AppRate {
    private static final String PREFS_NAME = "hotchemi.android.rate.AppRate";
    private static final String KEY_INSTALL_DATE = "install_date";
    private static final String KEY_LAUNCH_TIMES = "launch_times";
    private static final String KEY_REMIND_DATE = "remind_date";
    private static final String KEY_OPT_OUT = "opt_out";
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    private static AppRate instance;

    private final SharedPreferences preferences;
    private int installDays = 10;
    private int launchTimes = 10;
    private int remindInterval = 1;

    private AppRate(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Starts a fresh setup over the context's preferences; showRateDialogIfMeetsConditions uses the last one.
     */
    public static AppRate with(Context context) {
        instance = new AppRate(context);
        return instance;
    }

    public AppRate setInstallDays(int installDays) {
        this.installDays = installDays;
        return this;
    }

    public AppRate setLaunchTimes(int launchTimes) {
        this.launchTimes = launchTimes;
        return this;
    }

    public AppRate setRemindInterval(int remindInterval) {
        this.remindInterval = remindInterval;
        return this;
    }

    /**
     * Counts one launch; on the first run it also records the install time.
     */
    public void monitor() {
        SharedPreferences.Editor editor = preferences.edit();
        if (!preferences.contains(KEY_INSTALL_DATE)) {
            editor.putLong(KEY_INSTALL_DATE, System.currentTimeMillis());
        }
        editor.putInt(KEY_LAUNCH_TIMES, preferences.getInt(KEY_LAUNCH_TIMES, 0) + 1);
        editor.apply();
    }

    /**
     * Shows the rate dialog when the conditions are met and returns whether it was shown.
     */
    public static boolean showRateDialogIfMeetsConditions(Activity activity) {
        AppRate appRate = instance != null ? instance : with(activity);
        if (!appRate.shouldShowRateDialog()) {
            return false;
        }
        if (!activity.isFinishing()) {
            appRate.showRateDialog(activity);
        }
        return true;
    }

    private boolean shouldShowRateDialog() {
        long now = System.currentTimeMillis();
        return !preferences.getBoolean(KEY_OPT_OUT, false)
                && preferences.getInt(KEY_LAUNCH_TIMES, 0) >= launchTimes
                && now - preferences.getLong(KEY_INSTALL_DATE, now) >= installDays * DAY_MILLIS
                && now - preferences.getLong(KEY_REMIND_DATE, 0) >= remindInterval * DAY_MILLIS;
    }

    private void showRateDialog(Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle("Rate this app")
                .setMessage("If you enjoy using this app, please take a moment to rate it. Thanks for your support!")
                .setPositiveButton("Rate", (dialog, which) -> {
                    optOut();
                    Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
                    try {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                    } catch (ActivityNotFoundException ignored) {
                        // No store app on this device: nothing to open.
                    }
                })
                .setNeutralButton("Later", (dialog, which) ->
                        preferences.edit().putLong(KEY_REMIND_DATE, System.currentTimeMillis()).apply())
                .setNegativeButton("No thanks", (dialog, which) -> optOut())
                .setCancelable(false)
                .show();
    }

    private void optOut() {
        preferences.edit().putBoolean(KEY_OPT_OUT, true).apply();
    }
}
