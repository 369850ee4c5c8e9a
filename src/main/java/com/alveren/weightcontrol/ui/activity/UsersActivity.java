/*
 * Lists the stored users and lets the person add, rename or delete them. Adding and renaming both
 * use a text dialog: the name is checked with isEmptyUserName, and a taken or blank name shows an
 * error in the dialog. A newly added user's id is saved as the current one. Deletion asks for
 * confirmation and is refused while only one user remains.
 */
package com.alveren.weightcontrol.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alveren.weightcontrol.R;
import com.alveren.weightcontrol.data.model.User;
import com.alveren.weightcontrol.domain.actionManagers.UserActionManager;
import com.alveren.weightcontrol.ui.adapter.UsersAdapter;
import com.alveren.weightcontrol.ui.dialog.InputTextAlertDialog;
import com.alveren.weightcontrol.ui.dialog.MessageAlertDialog;
import com.alveren.weightcontrol.util.ApplicationUtil;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import javax.inject.Inject;

public class UsersActivity extends AppCompatActivity implements InputTextAlertDialog.OnInputOkListener, UsersAdapter.OnUserActionListener {
    @Inject
    UserActionManager userActionManager;
    @BindView(R.id.users)
    RecyclerView users;
    private UsersAdapter adapter;
    /**
     * Set when the load in onCreate emits; its size decides whether deleteUser offers removal.
     */
    private List<User> allUsers;
    private CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Plays the slide-right pair, the reverse of the slide-left pair MainActivity uses when it
        // opens this screen.
        overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_users);
        ButterKnife.bind(this);
        ApplicationUtil.getBaseApplication(this).getUsersComponent().inject(this);
        adapter = new UsersAdapter();
        users.setLayoutManager(new LinearLayoutManager(this));
        adapter.setOnUserActionListener(this);
        // The adapter is attached only after the list arrives, so the RecyclerView stays empty
        // until the first emission.
        userActionManager.getAllUsers()
                .doOnSubscribe(disposable -> disposables.add(disposable))
                .subscribe(users -> {
                    allUsers = users;
                    adapter.setItems(users);
                    adapter.notifyDataSetChanged();
                    this.users.setAdapter(adapter);
                });
        // Shows the up arrow, whose click reaches onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.weight_action_create_menu, menu);
        return true;
    }

    @SuppressLint("CheckResult")
    @Override
    public void onInputSend(InputTextAlertDialog dialog, String userName) {
        // The emitted flag is passed on as "name not taken"; insertUser then also rejects blank
        // names and decides whether the dialog closes.
        userActionManager.isEmptyUserName(userName)
                .doOnSubscribe(disposable -> disposables.add(disposable))
                .subscribe(isUnique -> insertUser(dialog, userName, isUnique));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.create:
                // This activity is the listener, so confirming the dialog leads to onInputSend.
                InputTextAlertDialog inputTextAlertDialog = new InputTextAlertDialog(this);
                inputTextAlertDialog.show();
                inputTextAlertDialog.setOnInputOkListener(this);
                break;
            case android.R.id.home:
                onBackPressed();
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The subscriptions made in onCreate last as long as the activity.
        disposables.clear();
    }

    @Override
    public void deleteUser(User user) {
        MessageAlertDialog messageAlertDialog;
        // With one user left, the dialog shows only a message and carries no action, so this path
        // never removes the sole user.
        if (allUsers.size() > 1) {
            String message = getString(R.string.sure_remove_user, user.getUserName());
            messageAlertDialog = new MessageAlertDialog(this, message,true);
            // Storage removal, list removal and the adapter refresh all happen inside the confirm
            // action, so cancelling changes nothing.
            messageAlertDialog.setOnMessageOkAction(() -> {
                userActionManager.deleteUser(user);
                allUsers.remove(user);
                adapter.notifyDataSetChanged();
            });
        } else {
            String message = getString(R.string.cannot_delete_sole_user);
            messageAlertDialog = new MessageAlertDialog(this, message,false);
        }
        messageAlertDialog.show();
    }

    @Override
    public void editUserName(User user) {
        InputTextAlertDialog inputTextAlertDialog = new InputTextAlertDialog(this);
        inputTextAlertDialog.show();
        // A taken or blank name keeps the dialog open with an error. Only a free name is saved and
        // closes it.
        inputTextAlertDialog.setOnInputOkListener((alert, text) -> {
            userActionManager.isEmptyUserName(text)
                    .doOnSubscribe(disposable -> disposables.add(disposable))
                    .subscribe(isUnique -> {
                        if (isUnique) {
                            // Uniqueness is checked on the raw text, and trimming then treats an
                            // all-space name like "  " as blank.
                            if (!text.trim().isEmpty()) {
                                userActionManager.editUserName(user, text);
                                alert.cancel();
                            } else {
                                alert.setErrorMessage(getString(R.string.user_not_have_name));
                            }
                        } else {
                            alert.setErrorMessage(getString(R.string.user_already_exists));
                        }
                    });
        });
    }

    /**
     * For a free "Ann", the user is inserted and the dialog closes. For a free "  ", a blank-name
     * error is shown, and a taken name shows the exists error. The new id is saved as current only
     * when the insert emits it, which may be after the dialog has closed.
     */
    private void insertUser(InputTextAlertDialog dialog, String userName, boolean isUnique) {
        if (isUnique) {
            if (!userName.trim().isEmpty()) {
                userActionManager.insertUser(new User(userName))
                        .doOnSubscribe(disposable -> disposables.add(disposable))
                        .subscribe(id -> userActionManager.saveCurrentUserId(id));
                dialog.cancel();
            } else {
                dialog.setErrorMessage(getString(R.string.user_not_have_name));
            }
        } else {
            dialog.setErrorMessage(getString(R.string.user_already_exists));
        }
    }
}
