package com.alveren.weightcontrol.di.module;

import com.alveren.weightcontrol.data.repository.BaseAppRepository;
import com.alveren.weightcontrol.domain.WeightUseCase;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Every get() returns a new WeightUseCase. databaseProvider supplies a BaseAppRepository, not a
 * database.
 */
public final class WeightUseCaseModule_GetMassConverterFactory implements Provider {
  private final WeightUseCaseModule module;

  private final Provider<BaseAppRepository> databaseProvider;

  public WeightUseCaseModule_GetMassConverterFactory(WeightUseCaseModule module,
      Provider<BaseAppRepository> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public WeightUseCase get() {
    return provideInstance(module, databaseProvider);
  }

  public static WeightUseCaseModule_GetMassConverterFactory create(WeightUseCaseModule module,
      Provider<BaseAppRepository> databaseProvider) {
    return new WeightUseCaseModule_GetMassConverterFactory(module, databaseProvider);
  }

  public static WeightUseCase provideInstance(WeightUseCaseModule module,
      Provider<BaseAppRepository> databaseProvider) {
    // The repository is requested at call time. With the uncached factories above, each use case
    // gets its own repository and database.
    return proxyGetMassConverter(module, databaseProvider.get());
  }

  public static WeightUseCase proxyGetMassConverter(WeightUseCaseModule instance,
      BaseAppRepository appRepository) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.getMassConverter(appRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
