/*
 * Builds the weight feature's object graph on top of an AppComponent and fills the fields of
 * activities, fragments and view models passed to its inject methods. Builder.build() requires the
 * AppComponent and creates any missing module, and the constructor hands the builder to
 * initialize(), which copies its references and sets up the one memoized provider. Each inject(X)
 * call delegates to a private injectX helper, which calls the matching MembersInjector for every
 * field. Apart from WeightUseCase, each dependency is built anew on every request, and each
 * AppComponent accessor is null-checked each time it is read.
 */
package com.alveren.weightcontrol.di.component;

import com.alveren.weightcontrol.di.module.WeightGraphViewModelModule;
import com.alveren.weightcontrol.di.module.WeightGraphViewModelModule_ProvidesChangeHistoryGraphViewModelFactory;
import com.alveren.weightcontrol.di.module.WeightListViewModelModule;
import com.alveren.weightcontrol.di.module.WeightListViewModelModule_ProvidesChangeHistoryListModelFactory;
import com.alveren.weightcontrol.di.module.WeightUseCaseModule;
import com.alveren.weightcontrol.di.module.WeightUseCaseModule_GetWeightUseCaseFactory;
import com.alveren.weightcontrol.domain.GetObjectiveUI;
import com.alveren.weightcontrol.domain.ObjectiveStateUseCase;
import com.alveren.weightcontrol.domain.WeightGraphManager;
import com.alveren.weightcontrol.domain.WeightUseCase;
import com.alveren.weightcontrol.domain.actionManagers.ObjectiveActionManager;
import com.alveren.weightcontrol.domain.actionManagers.UserActionManager;
import com.alveren.weightcontrol.domain.actionManagers.WeightActionManager;
import com.alveren.weightcontrol.ui.activity.AddWeightActivity;
import com.alveren.weightcontrol.ui.activity.AddWeightActivity_MembersInjector;
import com.alveren.weightcontrol.ui.activity.CreateObjectiveActivity;
import com.alveren.weightcontrol.ui.activity.CreateObjectiveActivity_MembersInjector;
import com.alveren.weightcontrol.ui.activity.MainActivity;
import com.alveren.weightcontrol.ui.activity.MainActivity_MembersInjector;
import com.alveren.weightcontrol.ui.fragment.CalculatorBMIFragment;
import com.alveren.weightcontrol.ui.fragment.CalculatorBMIFragment_MembersInjector;
import com.alveren.weightcontrol.ui.fragment.CalculatorCaloriesFragment;
import com.alveren.weightcontrol.ui.fragment.CalculatorCaloriesFragment_MembersInjector;
import com.alveren.weightcontrol.ui.fragment.ObjectiveFragment;
import com.alveren.weightcontrol.ui.fragment.ObjectiveFragment_MembersInjector;
import com.alveren.weightcontrol.ui.fragment.WeightFragment;
import com.alveren.weightcontrol.ui.fragment.WeightFragment_MembersInjector;
import com.alveren.weightcontrol.ui.fragment.WeightGraphFragment;
import com.alveren.weightcontrol.ui.fragment.WeightGraphFragment_MembersInjector;
import com.alveren.weightcontrol.ui.fragment.WeightListFragment;
import com.alveren.weightcontrol.ui.fragment.WeightListFragment_MembersInjector;
import com.alveren.weightcontrol.ui.vm.BaseGetAllWeightsViewModel;
import com.alveren.weightcontrol.ui.vm.BaseGetAllWeightsViewModel_MembersInjector;
import com.alveren.weightcontrol.ui.vm.WeightGraphViewModel;
import com.alveren.weightcontrol.ui.vm.WeightGraphViewModel_MembersInjector;
import com.alveren.weightcontrol.ui.vm.WeightListViewModel;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerWeightComponent implements WeightComponent {
  /**
   * Wrapped in DoubleCheck, so one WeightUseCase is created on first use and then shared by every
   * WeightListFragment this component injects.
   */
  private Provider<WeightUseCase> getWeightUseCaseProvider;

  /**
   * Parent graph that supplies the repository, context, application, converters and shared
   * preferences; read on every call, never replaced after initialize().
   */
  private AppComponent appComponent;

  /**
   * Module passed to the list view model factory on each getWeightListViewModel() call.
   */
  private WeightListViewModelModule weightListViewModelModule;

  /**
   * Module passed to the graph view model factory on each getWeightGraphViewModel() call.
   */
  private WeightGraphViewModelModule weightGraphViewModelModule;

  /**
   * Private so instances come only from Builder.build(), which has already checked that
   * appComponent is set.
   */
  private DaggerWeightComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Creates a fresh ObjectiveActionManager, so the UserActionManager does not share its objective
   * manager with the ObjectiveStateUseCase injected alongside it into MainActivity.
   */
  private UserActionManager getUserActionManager() {
    return new UserActionManager(
        objectiveActionManager(),
        Preconditions.checkNotNull(appComponent.profileActionManager(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(appComponent.repository(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(appComponent.context(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Passes the application from the parent component to the module's factory method; a new view
   * model results on every call.
   */
  private WeightGraphViewModel getWeightGraphViewModel() {
    return WeightGraphViewModelModule_ProvidesChangeHistoryGraphViewModelFactory
        .proxyProvidesChangeHistoryGraphViewModel(
            weightGraphViewModelModule, Preconditions.checkNotNull(appComponent.application(),
                "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Used by CreateObjectiveActivity, WeightFragment and WeightListFragment, and each of them
   * receives its own instance from this call.
   */
  private WeightListViewModel getWeightListViewModel() {
    return WeightListViewModelModule_ProvidesChangeHistoryListModelFactory
        .proxyProvidesChangeHistoryListModel(
            weightListViewModelModule, Preconditions.checkNotNull(appComponent.application(),
                "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Must run from the constructor before any inject call, because every helper reads the fields
   * assigned here.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    this.weightListViewModelModule = builder.weightListViewModelModule;
    this.weightGraphViewModelModule = builder.weightGraphViewModelModule;
    // The repository adapter wraps builder.appComponent directly, and DoubleCheck makes the
    // use-case factory run at most once per component even though the adapter reads the repository
    // again on each get().
    this.getWeightUseCaseProvider =
        DoubleCheck.provider(
            WeightUseCaseModule_GetWeightUseCaseFactory.create(
                builder.weightUseCaseModule,
                new DaggerWeightComponent$com_alveren_weightcontrol_di_component_AppComponent_repository(
                    builder.appComponent)));
  }

  /**
   * Both fields are set before the instance is returned; the weight action manager is a new object
   * wrapping the repository.
   */
  private AddWeightActivity injectAddWeightActivity(AddWeightActivity instance) {
    AddWeightActivity_MembersInjector.injectMassUtil(
        instance, Preconditions.checkNotNull(appComponent.systemsMeasuresConverter(),
            "Cannot return null from a non-@Nullable component method"));
    AddWeightActivity_MembersInjector.injectWeightActionManager(
        instance, weightActionManager());
    return instance;
  }

  /**
   * Fills only the weight action manager; graph-specific members are set in
   * injectWeightGraphViewModel.
   */
  private BaseGetAllWeightsViewModel injectBaseGetAllWeightsViewModel(
      BaseGetAllWeightsViewModel instance) {
    BaseGetAllWeightsViewModel_MembersInjector.injectWeightActionManager(
        instance, weightActionManager());
    return instance;
  }

  /**
   * Receives its own WeightActionManager and the converter from the parent component.
   */
  private CalculatorBMIFragment injectCalculatorBMIFragment(CalculatorBMIFragment instance) {
    CalculatorBMIFragment_MembersInjector.injectWeightActionManager(instance, weightActionManager());
    CalculatorBMIFragment_MembersInjector.injectConverter(
        instance, Preconditions.checkNotNull(appComponent.systemsMeasuresConverter(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private CalculatorCaloriesFragment injectCalculatorCaloriesFragment(
      CalculatorCaloriesFragment instance) {
    CalculatorCaloriesFragment_MembersInjector.injectConverter(
        instance, Preconditions.checkNotNull(appComponent.systemsMeasuresConverter(),
            "Cannot return null from a non-@Nullable component method"));
    CalculatorCaloriesFragment_MembersInjector.injectWeightActionManager(
        instance, weightActionManager());
    return instance;
  }

  /**
   * The model is a fresh list view model, not shared with the fragments that also receive one.
   */
  private CreateObjectiveActivity injectCreateObjectiveActivity(CreateObjectiveActivity instance) {
    CreateObjectiveActivity_MembersInjector.injectMassUtil(
        instance, Preconditions.checkNotNull(appComponent.systemsMeasuresConverter(),
            "Cannot return null from a non-@Nullable component method"));
    CreateObjectiveActivity_MembersInjector.injectModel(instance, getWeightListViewModel());
    return instance;
  }

  /**
   * Injecting MainActivity builds two separate ObjectiveActionManager instances, one inside the
   * UserActionManager and one inside the ObjectiveStateUseCase, so jsonSharedPreferences() is read
   * twice.
   */
  private MainActivity injectMainActivity(MainActivity instance) {
    MainActivity_MembersInjector.injectUserActionManager(instance, getUserActionManager());
    MainActivity_MembersInjector.injectProfileActionManager(
        instance, Preconditions.checkNotNull(appComponent.profileActionManager(),
            "Cannot return null from a non-@Nullable component method"));
    MainActivity_MembersInjector.injectObjectiveStateUseCase(instance, objectiveStateUseCase());
    return instance;
  }

  /**
   * Gets a weight action manager, an objective action manager, a GetObjectiveUI and the converter,
   * each created or fetched separately.
   */
  private ObjectiveFragment injectObjectiveFragment(ObjectiveFragment instance) {
    ObjectiveFragment_MembersInjector.injectWeightActionManager(instance, weightActionManager());
    ObjectiveFragment_MembersInjector.injectObjectiveActionManager(
        instance, objectiveActionManager());
    ObjectiveFragment_MembersInjector.injectGetObjectiveUI(instance, getObjectiveUI());
    ObjectiveFragment_MembersInjector.injectMassUtil(
        instance, Preconditions.checkNotNull(appComponent.systemsMeasuresConverter(),
            "Cannot return null from a non-@Nullable component method"));    return instance;
  }

  /**
   * The model, converter and ObjectiveStateUseCase are each requested independently, so the
   * ObjectiveStateUseCase brings its own objective manager and GetObjectiveUI.
   */
  private WeightFragment injectWeightFragment(WeightFragment instance) {
    WeightFragment_MembersInjector.injectWeightActionManager(instance, weightActionManager());
    WeightFragment_MembersInjector.injectModel(instance, getWeightListViewModel());
    WeightFragment_MembersInjector.injectMassUtil(
        instance, Preconditions.checkNotNull(appComponent.systemsMeasuresConverter(),
            "Cannot return null from a non-@Nullable component method"));    WeightFragment_MembersInjector.injectObjectiveStateUseCase(
        instance, objectiveStateUseCase());
    return instance;
  }

  /**
   * The graph view model comes from the module factory; this method does not run
   * injectWeightGraphViewModel on it.
   */
  private WeightGraphFragment injectWeightGraphFragment(WeightGraphFragment instance) {
    WeightGraphFragment_MembersInjector.injectModel(instance, getWeightGraphViewModel());
    WeightGraphFragment_MembersInjector.injectMassUtil(
        instance, Preconditions.checkNotNull(appComponent.systemsMeasuresConverter(),
            "Cannot return null from a non-@Nullable component method"));    WeightGraphFragment_MembersInjector.injectObjectiveActionManager(
        instance, objectiveActionManager());
    return instance;
  }

  /**
   * Calls the BaseGetAllWeightsViewModel injector first, so the member inherited through that type
   * is filled, and then sets the graph manager.
   */
  private WeightGraphViewModel injectWeightGraphViewModel(WeightGraphViewModel instance) {
    BaseGetAllWeightsViewModel_MembersInjector.injectWeightActionManager(
        instance, weightActionManager());
    WeightGraphViewModel_MembersInjector.injectGraphManager(instance, weightGraphManager());
    return instance;
  }

  /**
   * The only injection that reads getWeightUseCaseProvider, so this is where the memoized
   * WeightUseCase is created on first use.
   */
  private WeightListFragment injectWeightListFragment(WeightListFragment instance) {
    WeightListFragment_MembersInjector.injectMassUtil(
        instance, Preconditions.checkNotNull(appComponent.systemsMeasuresConverter(),
            "Cannot return null from a non-@Nullable component method"));    WeightListFragment_MembersInjector.injectWeightUseCase(
        instance, getWeightUseCaseProvider.get());
    WeightListFragment_MembersInjector.injectModel(instance, getWeightListViewModel());
    WeightListFragment_MembersInjector.injectWeightActionManager(instance, weightActionManager());
    return instance;
  }

  /**
   * Each call builds a new GetObjectiveUI from the application context, including the calls made
   * inside objectiveStateUseCase().
   */
  public GetObjectiveUI getObjectiveUI() {
    return new GetObjectiveUI(Preconditions.checkNotNull(appComponent.context(),
        "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Each inject overload fills the given instance in place and discards the helper's return value.
   */
  @Override
  public void inject(AddWeightActivity instance) {
    injectAddWeightActivity(instance);
  }

  @Override
  public void inject(CreateObjectiveActivity instance) {
    injectCreateObjectiveActivity(instance);
  }

  @Override
  public void inject(MainActivity instance) {
    injectMainActivity(instance);
  }

  @Override
  public void inject(CalculatorBMIFragment instance) {
    injectCalculatorBMIFragment(instance);
  }

  @Override
  public void inject(CalculatorCaloriesFragment instance) {
    injectCalculatorCaloriesFragment(instance);
  }

  @Override
  public void inject(ObjectiveFragment instance) {
    injectObjectiveFragment(instance);
  }

  @Override
  public void inject(WeightFragment instance) {
    injectWeightFragment(instance);
  }

  @Override
  public void inject(WeightGraphFragment instance) {
    injectWeightGraphFragment(instance);
  }

  @Override
  public void inject(WeightListFragment instance) {
    injectWeightListFragment(instance);
  }

  /**
   * A WeightGraphViewModel whose static type is BaseGetAllWeightsViewModel resolves to this
   * overload and gets no graph manager.
   */
  @Override
  public void inject(BaseGetAllWeightsViewModel baseGetAllWeightsViewModel) {
    injectBaseGetAllWeightsViewModel(baseGetAllWeightsViewModel);
  }

  @Override
  public void inject(WeightGraphViewModel weightGraphViewModel) {
    injectWeightGraphViewModel(weightGraphViewModel);
  }

  /**
   * Not memoized, so every caller gets a separate manager over the same shared preferences object.
   */
  public ObjectiveActionManager objectiveActionManager() {
    return new ObjectiveActionManager(Preconditions.checkNotNull(appComponent.jsonSharedPreferences(),
        "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Combines a newly built ObjectiveActionManager with a newly built GetObjectiveUI.
   */
  public ObjectiveStateUseCase objectiveStateUseCase() {
    return new ObjectiveStateUseCase(objectiveActionManager(), getObjectiveUI());
  }

  /**
   * Every injection site gets a separate manager, but all of them wrap the single repository
   * returned by the parent component.
   */
  public WeightActionManager weightActionManager() {
    return new WeightActionManager(Preconditions.checkNotNull(appComponent.repository(),
        "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Graph managers use the converter from the parent component, so they report in the same
   * measurement system as the screens.
   */
  public WeightGraphManager weightGraphManager() {
    return new WeightGraphManager(Preconditions.checkNotNull(appComponent.systemsMeasuresConverter(),
        "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Holds the three modules and the parent component until build(); this Builder has no setters
   * for the modules, so they always come from their no-arg constructors.
   */
  public static final class Builder {
    private WeightListViewModelModule weightListViewModelModule;

    private WeightGraphViewModelModule weightGraphViewModelModule;

    private WeightUseCaseModule weightUseCaseModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * A null argument throws NullPointerException here instead of failing later in build().
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Repeated calls reuse the modules created by the first call, but each call returns a new
     * component with its own memoized WeightUseCase.
     */
    public WeightComponent build() {
      if (weightListViewModelModule == null) {
        this.weightListViewModelModule = new WeightListViewModelModule();
      }
      if (weightGraphViewModelModule == null) {
        this.weightGraphViewModelModule = new WeightGraphViewModelModule();
      }
      if (weightUseCaseModule == null) {
        this.weightUseCaseModule = new WeightUseCaseModule();
      }
      // Checked after the module defaults are filled, so a builder missing its AppComponent fails
      // with IllegalStateException and builds no component.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerWeightComponent(this);
    }
  }
}
