/*
 * Provider wrapping GsonModule.provideGson; each get() runs through provideInstance and
 * proxyProvideGson to the module, so every call yields a new default Gson.
 */
package com.alveren.weightcontrol.di.module;

import com.google.gson.Gson;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GsonModule_ProvideGsonFactory implements Provider {
  private final GsonModule module;

  public GsonModule_ProvideGsonFactory(GsonModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideInstance(module);
  }

  public static GsonModule_ProvideGsonFactory create(GsonModule module) {
    return new GsonModule_ProvideGsonFactory(module);
  }

  public static Gson provideInstance(GsonModule module) {
    return proxyProvideGson(module);
  }

  /**
   * new Gson() is never null, so with the shown module this check always passes.
   */
  public static Gson proxyProvideGson(GsonModule instance) {
    return Preconditions.checkNotNull(instance.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
