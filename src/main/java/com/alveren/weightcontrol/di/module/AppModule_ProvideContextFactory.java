/*
 * Exposes AppModule.provideContext as a provider: get(), provideInstance and proxyProvideContext
 * each pass straight through to the module, ending in a null check.
 */
package com.alveren.weightcontrol.di.module;

import com.alveren.weightcontrol.BaseApp;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideContextFactory implements Provider {
  private final AppModule module;

  public AppModule_ProvideContextFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public BaseApp get() {
    return provideInstance(module);
  }

  public static AppModule_ProvideContextFactory create(AppModule module) {
    return new AppModule_ProvideContextFactory(module);
  }

  public static BaseApp provideInstance(AppModule module) {
    return proxyProvideContext(module);
  }

  /**
   * If the AppModule was built with a null BaseApp, this throws NullPointerException on the first
   * get(), not when the module or factory is constructed.
   */
  public static BaseApp proxyProvideContext(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
