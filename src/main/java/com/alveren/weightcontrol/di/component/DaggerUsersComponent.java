/*
 * Builds the objects that MainActivity and UsersActivity need on top of an AppComponent, which the
 * Builder requires. It holds no Providers of its own. Every helper asks the AppComponent for a
 * context, preferences store, repository or profile manager and wraps the result in a new object
 * each time it is called. Each value taken from the AppComponent is null-checked, and a null
 * throws NullPointerException with the given message. MainActivity receives a user manager, a
 * profile manager and an objective use case; UsersActivity receives only a user manager.
 */
package com.alveren.weightcontrol.di.component;

import android.content.Context;

import com.alveren.weightcontrol.data.datasource.JsonSharedPreferences;
import com.alveren.weightcontrol.data.repository.BaseAppRepository;
import com.alveren.weightcontrol.domain.GetObjectiveUI;
import com.alveren.weightcontrol.domain.ObjectiveStateUseCase;
import com.alveren.weightcontrol.domain.actionManagers.ObjectiveActionManager;
import com.alveren.weightcontrol.domain.actionManagers.ProfileActionManager;
import com.alveren.weightcontrol.domain.actionManagers.UserActionManager;
import com.alveren.weightcontrol.ui.activity.MainActivity;
import com.alveren.weightcontrol.ui.activity.MainActivity_MembersInjector;
import com.alveren.weightcontrol.ui.activity.UsersActivity;
import com.alveren.weightcontrol.ui.activity.UsersActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerUsersComponent implements UsersComponent {
    /**
     * The only dependency. It is set once from the Builder and read by every factory method.
     */
    private AppComponent appComponent;

    private DaggerUsersComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        this.appComponent = builder.appComponent;
    }

    private GetObjectiveUI getGetObjectiveUI() {
        Context context =  Preconditions.checkNotNull(
                appComponent.context(),
                "Cannot return null from a non-@Nullable component method"
        );
        return new GetObjectiveUI(context);
    }

    private ObjectiveActionManager getObjectiveActionManager() {
        return new ObjectiveActionManager(
                Preconditions.checkNotNull(
                        appComponent.jsonSharedPreferences(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Builds its own ObjectiveActionManager and GetObjectiveUI, which it shares with no other
     * injection.
     */
    private ObjectiveStateUseCase getObjectiveStateUseCase() {
        return new ObjectiveStateUseCase(getObjectiveActionManager(), getGetObjectiveUI());
    }

    @Override
    public void inject(MainActivity activity) {
        injectMainActivity(activity);
    }

    /**
     * The user manager and the use case each build their own ObjectiveActionManager, so
     * MainActivity ends up holding two separate instances.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
        MainActivity_MembersInjector.injectUserActionManager(instance, userActionManager());
        MainActivity_MembersInjector.injectProfileActionManager(
                instance,
                Preconditions.checkNotNull(
                        appComponent.profileActionManager(),
                        "Cannot return null from a non-@Nullable component method"));
        MainActivity_MembersInjector.injectObjectiveStateUseCase(instance, getObjectiveStateUseCase());
        return instance;
    }

    @Override
    public void inject(UsersActivity activity) {
        injectUsersActivity(activity);
    }

    private UsersActivity injectUsersActivity(UsersActivity instance) {
        UsersActivity_MembersInjector.injectUserActionManager(instance, userActionManager());
        return instance;
    }

    /**
     * Combines a new ObjectiveActionManager with the profile manager, repository and context taken
     * from the AppComponent, each null-checked first.
     */
    public UserActionManager userActionManager() {
        return new UserActionManager(
                getObjectiveActionManager(),
                Preconditions.checkNotNull(
                        appComponent.profileActionManager(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                        appComponent.repository(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                        appComponent.context(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    public static final class Builder {
        private AppComponent appComponent;

        private Builder() {}

        /**
         * There is no default for the parent component, so a missing one throws
         * IllegalStateException naming AppComponent.
         */
        public UsersComponent build() {
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerUsersComponent(this);
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
