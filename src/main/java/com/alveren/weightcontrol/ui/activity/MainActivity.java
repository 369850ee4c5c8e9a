/*
 * Hosts the app's navigation drawer and its user switcher. onCreate injects dependencies,
 * refreshes objective state for today, and fills a spinner in the drawer header with the stored
 * users. It then wires drawer navigation and sets up the banner ad and the rate prompt. Picking a
 * user makes it the shared current user, reloads the profile, notifies listeners and saves its id,
 * which showSaveUser reads to select that user again. Rx subscriptions go into one container that
 * is disposed with the activity.
 */
package com.alveren.weightcontrol.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.navigation.NavigationView;
import com.alveren.weightcontrol.R;
import com.alveren.weightcontrol.data.model.User;
import com.alveren.weightcontrol.domain.ObjectiveStateUseCase;
import com.alveren.weightcontrol.domain.actionManagers.ProfileActionManager;
import com.alveren.weightcontrol.domain.actionManagers.UserActionManager;
import com.alveren.weightcontrol.domain.model.Date;
import com.alveren.weightcontrol.ui.util.SpinnerInteractionListener;
import com.alveren.weightcontrol.util.ApplicationUtil;
import com.alveren.weightcontrol.util.CurrentUser;

import hotchemi.android.rate.AppRate;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MainActivity extends AppCompatActivity {
    @BindView(R.id.adView)
    AdView adView;
    @Inject
    UserActionManager userActionManager;
    @Inject
    ProfileActionManager profileActionManager;
    @Inject
    ObjectiveStateUseCase objectiveStateUseCase;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;

    /**
     * Collects the subscriptions from showUsers and showSaveUser; disposing them in onDestroy
     * stops their callbacks after the activity is gone.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    private Spinner usersSpinner;
    /**
     * Replaced by the loaded list in showUsers; spinner positions index into it, so it must keep
     * the adapter's order.
     */
    private List<User> users = new ArrayList<>();
    @BindView(R.id.nav_view)
    NavigationView navView;
    private AppBarConfiguration mAppBarConfiguration;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        MobileAds.initialize(this, initializationStatus -> {
        });
        // Views are bound and managers injected before anything below reads navView, adView or the
        // managers.
        ButterKnife.bind(this);
        ApplicationUtil.getBaseApplication(this).getUsersComponent().inject(this);
        ApplicationUtil.getBaseApplication(this).getWeightComponent().inject(this);
        // Runs on every creation, including recreation after a configuration change.
        objectiveStateUseCase.updateStateByDate(new Date(LocalDate.now()));

        // The new drawer's spinner gets the users on every creation. The profile is loaded only on
        // first creation.
        showUsers();
        if (savedInstanceState == null) {
            profileActionManager.loadProfile();
        }
        // These five destinations are top-level: on them the action bar shows the drawer toggle
        // instead of an up arrow.
        mAppBarConfiguration =
                new AppBarConfiguration.Builder(R.id.nav_home, R.id.nav_objective, R.id.nav_profile, R.id.nav_calculators, R.id.nav_settings)
                        .setDrawerLayout(drawerLayout)
                        .build();
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment);
        NavigationUI.setupActionBarWithNavController(this, navController, mAppBarConfiguration);
        NavigationUI.setupWithNavController(navView, navController);
        settingAd();
        settingAppRate();


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        disposables.dispose();
    }

    @Override
    public boolean onSupportNavigateUp() {
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment);
        // The nav controller handles up first, opening the drawer on a top-level destination, and
        // the default runs only if it declines.
        return NavigationUI.navigateUp(navController, mAppBarConfiguration)
                || super.onSupportNavigateUp();
    }

    /**
     * The insert result is not awaited; settingsUsersSpinner fills the spinner from the in-memory
     * user right away.
     */
    private void createFirstUser() {
        userActionManager.insertUser(CurrentUser.INSTANCE.getUser()).subscribe();
    }

    /**
     * Keeps list order, so adapter position i shows the name of users.get(i).
     */
    private List<String> getUserNamesFromUsers(List<User> users) {
        List<String> items = new ArrayList<>();
        for (User user : users) {
            items.add(user.getUserName());
        }
        return items;
    }

    private ArrayAdapter<String> getUsersSpinnerAdapter(List<User> users) {
        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<>(this, R.layout.spinner_item, getUserNamesFromUsers(users));
        spinnerArrayAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        return spinnerArrayAdapter;
    }

    private void settingAd() {
        MobileAds.initialize(this, initializationStatus -> {
        });
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * The prompt becomes eligible after one day since install and three launches, and comes back
     * one day after a remind-later. monitor records this launch, and the next call shows the
     * dialog only when the conditions hold.
     */
    private void settingAppRate() {
        AppRate.with(this)
                .setInstallDays(1)
                .setLaunchTimes(3)
                .setRemindInterval(1)
                .monitor();
        AppRate.showRateDialogIfMeetsConditions(this);
    }

    private void settingsUsersSpinner(List<User> users) {
        // With no stored users, the current user is inserted and also appended, so the spinner has
        // at least one entry and position 0 maps to it.
        if (users.size() == 0) {
            createFirstUser();
            users.add(CurrentUser.INSTANCE.getUser());
        }
        ArrayAdapter<String> spinnerArrayAdapter = getUsersSpinnerAdapter(users);
        // Header view 0 is the drawer header that holds the spinner and the add-user button.
        usersSpinner = navView.getHeaderView(0).findViewById(R.id.users);
        navView.getHeaderView(0).findViewById(R.id.add_user).setOnClickListener(v -> {
            Intent intent = new Intent(MainActivity.this, UsersActivity.class);
            // If a UsersActivity is already in the task, the activities above it are cleared
            // instead of pushing a second copy.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
        });
        usersSpinner.setAdapter(spinnerArrayAdapter);
        SpinnerInteractionListener spinnerInteractionListener = new SpinnerInteractionListener();
        usersSpinner.setOnTouchListener(spinnerInteractionListener);
        usersSpinner.setOnItemSelectedListener(spinnerInteractionListener);

        // pos indexes the same list the adapter was built from. The chosen user becomes current
        // and its id is saved so that showSaveUser can restore it later.
        usersSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                User user = users.get(pos);
                showSelectUser(user);
                userActionManager.saveCurrentUserId(user.getId());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        showSaveUser();
    }

    /**
     * Restores the last chosen user. Only when isEmptyUserId emits false for the saved id does it
     * fetch that user, move the spinner to the equal entry and make the user current. If no entry
     * matches, the spinner stays where it is but the user is still made current.
     */
    private void showSaveUser() {
        long idLastUser = userActionManager.getCurrentUserId();
        userActionManager.isEmptyUserId(idLastUser)
                .doOnSubscribe(disposable -> disposables.add(disposable))
                .subscribe(isEmpty -> {
                    if (!isEmpty) {
                        userActionManager.getUserById(idLastUser)
                                .doOnSubscribe(disposable -> disposables.add(disposable))
                                .subscribe(user -> {
                                    // Matching uses User.equals and does not stop early, so if
                                    // there are duplicates the last equal entry is selected.
                                    for (int i = 0; i < users.size(); i++) {
                                        if (users.get(i).equals(user)) {
                                            usersSpinner.setSelection(i);
                                        }
                                    }
                                    showSelectUser(user);
                                });
                    }
                });
    }

    /**
     * Sets the shared current user before reloading the profile and notifying listeners; this runs
     * for both spinner picks and restores.
     */
    private void showSelectUser(User user) {
        CurrentUser currentUser = CurrentUser.INSTANCE;
        currentUser.setUser(user);
        profileActionManager.loadProfile();
        currentUser.notifyListeners();
    }

    private void showUsers() {
        userActionManager.getAllUsers()
                .doOnSubscribe(disposable -> disposables.add(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(users -> {
                    // The field and the parameter of settingsUsersSpinner are the same list
                    // object, so a user appended there for an empty store is also seen by the
                    // selection listener.
                    this.users = users;
                    settingsUsersSpinner(users);
                });
    }
}
