/*
 * Wraps AppDatabaseModule.getAppRepository as a provider: get() asks databaseProvider for an
 * AppDatabase and hands it to the module, which wraps it in an AppRepository, then rejects null.
 * When databaseProvider is the GetAppDatabase factory, each get() here also builds a new database,
 * so every repository sits on its own database.
 */
package com.alveren.weightcontrol.di.module;

import com.alveren.weightcontrol.data.datasource.AppDatabase;
import com.alveren.weightcontrol.data.repository.BaseAppRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppDatabaseModule_GetAppRepositoryFactory implements Provider {
  private final AppDatabaseModule module;

  private final Provider<AppDatabase> databaseProvider;

  public AppDatabaseModule_GetAppRepositoryFactory(AppDatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public BaseAppRepository get() {
    return provideInstance(module, databaseProvider);
  }

  public static AppDatabaseModule_GetAppRepositoryFactory create(AppDatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    return new AppDatabaseModule_GetAppRepositoryFactory(module, databaseProvider);
  }

  public static BaseAppRepository provideInstance(AppDatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    // The database is obtained before the module call, so any failure while building it surfaces
    // here, before any repository exists.
    return proxyGetAppRepository(module, databaseProvider.get());
  }

  public static BaseAppRepository proxyGetAppRepository(AppDatabaseModule instance,
      AppDatabase appDatabase) {
    return Preconditions.checkNotNull(instance.getAppRepository(appDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
