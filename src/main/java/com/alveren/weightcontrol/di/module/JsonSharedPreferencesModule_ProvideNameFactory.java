/*
 * Provider for the String from JsonSharedPreferencesModule.provideName, which the JSON preferences
 * factory takes as its nameProvider; get() passes through provideInstance and proxyProvideName to
 * the module.
 */
package com.alveren.weightcontrol.di.module;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class JsonSharedPreferencesModule_ProvideNameFactory implements Provider {
  private final JsonSharedPreferencesModule module;

  public JsonSharedPreferencesModule_ProvideNameFactory(JsonSharedPreferencesModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideInstance(module);
  }

  public static JsonSharedPreferencesModule_ProvideNameFactory create(
      JsonSharedPreferencesModule module) {
    return new JsonSharedPreferencesModule_ProvideNameFactory(module);
  }

  public static String provideInstance(JsonSharedPreferencesModule module) {
    return proxyProvideName(module);
  }

  /**
   * provideName returns a constant literal, so this null check passes and every get() yields the
   * same string.
   */
  public static String proxyProvideName(JsonSharedPreferencesModule instance) {
    return Preconditions.checkNotNull(instance.provideName(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
