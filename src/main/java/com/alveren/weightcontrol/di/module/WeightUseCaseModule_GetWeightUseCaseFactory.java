/*
 * Supplies WeightUseCase to the injection graph: get() forwards to provideInstance, which takes a
 * BaseAppRepository from its provider and passes it through proxyGetWeightUseCase to the module's
 * getWeightUseCase. The static methods let callers run this path without holding a factory.
 */
package com.alveren.weightcontrol.di.module;

import com.alveren.weightcontrol.data.repository.BaseAppRepository;
import com.alveren.weightcontrol.domain.WeightUseCase;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Every get() returns a new WeightUseCase.
 */
public final class WeightUseCaseModule_GetWeightUseCaseFactory implements Provider {
  private final WeightUseCaseModule module;

  private final Provider<BaseAppRepository> appRepositoryProvider;

  public WeightUseCaseModule_GetWeightUseCaseFactory(WeightUseCaseModule module,
      Provider<BaseAppRepository> appRepositoryProvider) {
    this.module = module;
    this.appRepositoryProvider = appRepositoryProvider;
  }

  @Override
  public WeightUseCase get() {
    return provideInstance(module, appRepositoryProvider);
  }

  public static WeightUseCaseModule_GetWeightUseCaseFactory create(WeightUseCaseModule module,
      Provider<BaseAppRepository> appRepositoryProvider) {
    return new WeightUseCaseModule_GetWeightUseCaseFactory(module, appRepositoryProvider);
  }

  public static WeightUseCase provideInstance(WeightUseCaseModule module,
      Provider<BaseAppRepository> appRepositoryProvider) {
    // The repository is fetched from its provider on every call, so whether instances share one
    // depends on how that provider is bound.
    return proxyGetWeightUseCase(module, appRepositoryProvider.get());
  }

  public static WeightUseCase proxyGetWeightUseCase(WeightUseCaseModule instance,
      BaseAppRepository appRepository) {
    // A null from the module's method makes checkNotNull throw with this message rather than
    // letting null into the graph.
    return Preconditions.checkNotNull(instance.getWeightUseCase(appRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
