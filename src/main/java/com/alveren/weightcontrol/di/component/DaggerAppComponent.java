/*
 * Builds the app object graph from the modules held by the Builder. build() checks the two
 * required modules and creates defaults for the rest, then the constructor wraps each module
 * factory in a DoubleCheck Provider. A DoubleCheck Provider makes its object on the first get()
 * and returns that same object afterwards; the accessors read these Providers.
 * ProfileActionManager and SystemsMeasuresConverter are built anew on every call, from the cached
 * preferences store and context, and ProfileFragment injection fills its fields with such new
 * objects.
 */
package com.alveren.weightcontrol.di.component;

import android.content.Context;

import com.google.gson.Gson;
import com.alveren.weightcontrol.BaseApp;
import com.alveren.weightcontrol.data.datasource.AppDatabase;
import com.alveren.weightcontrol.data.datasource.JsonSharedPreferences;
import com.alveren.weightcontrol.data.repository.BaseAppRepository;
import com.alveren.weightcontrol.di.module.AppDatabaseModule;
import com.alveren.weightcontrol.di.module.AppDatabaseModule_GetAppRepositoryFactory;
import com.alveren.weightcontrol.di.module.AppDatabaseModule_GetAppDatabaseFactory;
import com.alveren.weightcontrol.di.module.AppModule;
import com.alveren.weightcontrol.di.module.AppModule_ProvideContextFactory;
import com.alveren.weightcontrol.di.module.ContextModule;
import com.alveren.weightcontrol.di.module.ContextModule_ProvidesContextFactory;
import com.alveren.weightcontrol.di.module.GsonModule;
import com.alveren.weightcontrol.di.module.GsonModule_ProvideGsonFactory;
import com.alveren.weightcontrol.di.module.JsonSharedPreferencesModule;
import com.alveren.weightcontrol.di.module.JsonSharedPreferencesModule_ProvideJsonSharedPreferencesFactory;
import com.alveren.weightcontrol.di.module.JsonSharedPreferencesModule_ProvideNameFactory;
import com.alveren.weightcontrol.domain.actionManagers.ProfileActionManager;
import com.alveren.weightcontrol.ui.fragment.ProfileFragment;
import com.alveren.weightcontrol.ui.fragment.ProfileFragment_MembersInjector;
import com.alveren.weightcontrol.util.systemsMeasureUtil.SystemsMeasuresConverter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Context from ContextModule; the database, preferences store and converter are all built from
   * it.
   */
  private Provider<Context> providesContextProvider;

  /**
   * Supplies only application(); no other binding reads it.
   */
  private Provider<BaseApp> provideContextProvider;

  private Provider<AppDatabase> getAppDatabaseProvider;

  private Provider<BaseAppRepository> getAppRepositoryProvider;

  private Provider<Gson> provideGsonProvider;

  /**
   * Name string passed, with the context and Gson, into the preferences store factory.
   */
  private Provider<String> provideNameProvider;

  private Provider<JsonSharedPreferences> provideJsonSharedPreferencesProvider;

  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are assigned in dependency order because each factory keeps the Provider references
   * it is given: the database reads the context Provider, the repository reads the database
   * Provider, and the preferences store reads the context, name and Gson Providers. Creating a
   * factory before the field it reads is set would hand it null.
   */
  private void initialize(final Builder builder) {
    this.providesContextProvider =
        DoubleCheck.provider(ContextModule_ProvidesContextFactory.create(builder.contextModule));
    this.provideContextProvider =
        DoubleCheck.provider(AppModule_ProvideContextFactory.create(builder.appModule));
    // Built from ContextModule's Context, not from the BaseApp Provider.
    this.getAppDatabaseProvider =
    DoubleCheck.provider(
                AppDatabaseModule_GetAppDatabaseFactory.create(
                builder.appDatabaseModule, providesContextProvider));
    this.getAppRepositoryProvider =
    DoubleCheck.provider(
                AppDatabaseModule_GetAppRepositoryFactory.create(
                builder.appDatabaseModule, getAppDatabaseProvider));
    this.provideGsonProvider =
    DoubleCheck.provider(
                GsonModule_ProvideGsonFactory.create(builder.gsonModule));
    this.provideNameProvider =
    DoubleCheck.provider(
                JsonSharedPreferencesModule_ProvideNameFactory.create(builder.jsonSharedPreferencesModule));
    // The preferences store is created once, on first get(), and then shared by every caller,
    // including each new ProfileActionManager.
    this.provideJsonSharedPreferencesProvider =
    DoubleCheck.provider(
                JsonSharedPreferencesModule_ProvideJsonSharedPreferencesFactory.create(
                builder.jsonSharedPreferencesModule,
                    providesContextProvider,
                    provideNameProvider,
                    provideGsonProvider));
  }

  @Override
  public BaseApp application() {
    return provideContextProvider.get();
  }

  @Override
  public Context context() {
    return providesContextProvider.get();
  }

  @Override
  public JsonSharedPreferences jsonSharedPreferences() {
    return provideJsonSharedPreferencesProvider.get();
  }

  @Override
  public BaseAppRepository repository() {
    return getAppRepositoryProvider.get();
  }

  @Override
  public ProfileActionManager profileActionManager() {
    // Returns a new manager on each call, but every one wraps the single cached preferences store.
    return new ProfileActionManager(provideJsonSharedPreferencesProvider.get());
  }

  @Override
  public SystemsMeasuresConverter systemsMeasuresConverter() {
    // New converter per call, all built from the same cached Context.
    return new SystemsMeasuresConverter(providesContextProvider.get());
  }

  @Override
  public void inject(ProfileFragment fragment) {
    injectProfileFragment(fragment);
  }

  /**
   * Each of the two fields gets its own newly built object, so two injected fragments never share
   * a manager or converter.
   */
  private ProfileFragment injectProfileFragment(ProfileFragment instance) {
    ProfileFragment_MembersInjector.injectProfileActionManager(instance, profileActionManager());
    ProfileFragment_MembersInjector.injectConverter(instance, systemsMeasuresConverter());
    return instance;
  }

  public static final class Builder {
    private ContextModule contextModule;

    private AppModule appModule;

    private AppDatabaseModule appDatabaseModule;

    private GsonModule gsonModule;

    private JsonSharedPreferencesModule jsonSharedPreferencesModule;

    private Builder() {}

    /**
     * ContextModule and AppModule have no default, so a missing one throws IllegalStateException
     * naming its class. The other three fall back to no-argument instances. There are no setters
     * for the Gson and preferences modules, so those two are always the defaults.
     */
    public AppComponent build() {
      if (contextModule == null) {
        throw new IllegalStateException(ContextModule.class.getCanonicalName() + " must be set");
      }
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (appDatabaseModule == null) {
        this.appDatabaseModule = new AppDatabaseModule();
      }
      if (gsonModule == null) {
        this.gsonModule = new GsonModule();
      }
      if (jsonSharedPreferencesModule == null) {
        this.jsonSharedPreferencesModule = new JsonSharedPreferencesModule();
      }
      return new DaggerAppComponent(this);
    }

    public Builder contextModule(ContextModule contextModule) {
      // A null module throws NullPointerException here, at the setter, instead of failing later in
      // build().
      this.contextModule = Preconditions.checkNotNull(contextModule);
      return this;
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder appDatabaseModule(AppDatabaseModule appDatabaseModule) {
      this.appDatabaseModule = Preconditions.checkNotNull(appDatabaseModule);
      return this;
    }
  }
}
