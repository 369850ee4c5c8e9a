/*
 * Wraps AppDatabaseModule.getAppDatabase as an injectable provider: get() pulls a Context from
 * contextProvider, passes it to the module and rejects a null result. Each call builds a fresh
 * database through the module, and nothing is cached here.
 */
package com.alveren.weightcontrol.di.module;

import android.content.Context;

import com.alveren.weightcontrol.data.datasource.AppDatabase;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppDatabaseModule_GetAppDatabaseFactory implements Provider {
  private final AppDatabaseModule module;

  private final Provider<Context> contextProvider;

  public AppDatabaseModule_GetAppDatabaseFactory(AppDatabaseModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppDatabase get() {
    return provideInstance(module, contextProvider);
  }

  public static AppDatabaseModule_GetAppDatabaseFactory create(AppDatabaseModule module,
      Provider<Context> contextProvider) {
    return new AppDatabaseModule_GetAppDatabaseFactory(module, contextProvider);
  }

  /**
   * The Context is resolved at call time, not when the factory is created, so the provider is
   * asked once per get().
   */
  public static AppDatabase provideInstance(AppDatabaseModule module,
      Provider<Context> contextProvider) {
    return proxyGetAppDatabase(module, contextProvider.get());
  }

  public static AppDatabase proxyGetAppDatabase(AppDatabaseModule instance,
      Context context) {
    // Dagger's Preconditions throws NullPointerException with this message if the module returns
    // null.
    return Preconditions.checkNotNull(instance.getAppDatabase(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
