/*
 * Provider for JsonSharedPreferences that gathers three dependencies from separate providers and
 * passes them to the module. get() goes through provideInstance, which resolves the Context, name
 * and Gson providers on every call, then through proxyProvideJsonSharedPreferences, which calls
 * the module and rejects null. Nothing is cached, so each get() builds a new
 * JsonSharedPreferences, and with the Gson factory a new Gson too.
 */
package com.alveren.weightcontrol.di.module;

import android.content.Context;

import com.google.gson.Gson;
import com.alveren.weightcontrol.data.datasource.JsonSharedPreferences;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class JsonSharedPreferencesModule_ProvideJsonSharedPreferencesFactory implements Provider {
  private final JsonSharedPreferencesModule module;

  private final Provider<Context> contextProvider;

  private final Provider<String> nameProvider;

  private final Provider<Gson> gsonProvider;

  public JsonSharedPreferencesModule_ProvideJsonSharedPreferencesFactory(
      JsonSharedPreferencesModule module, Provider<Context> contextProvider,
      Provider<String> nameProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.nameProvider = nameProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public JsonSharedPreferences get() {
    return provideInstance(module, contextProvider, nameProvider, gsonProvider);
  }

  public static JsonSharedPreferencesModule_ProvideJsonSharedPreferencesFactory create(
      JsonSharedPreferencesModule module, Provider<Context> contextProvider,
      Provider<String> nameProvider, Provider<Gson> gsonProvider) {
    return new JsonSharedPreferencesModule_ProvideJsonSharedPreferencesFactory(module, contextProvider, nameProvider, gsonProvider);
  }

  public static JsonSharedPreferences provideInstance(JsonSharedPreferencesModule module,
      Provider<Context> contextProvider, Provider<String> nameProvider,
      Provider<Gson> gsonProvider) {
    // Arguments are evaluated left to right, Context then name then Gson; an exception from one
    // provider means the later ones are never asked.
    return proxyProvideJsonSharedPreferences(module, contextProvider.get(), nameProvider.get(), gsonProvider.get());
  }

  public static JsonSharedPreferences proxyProvideJsonSharedPreferences(
      JsonSharedPreferencesModule instance, Context context, String name, Gson gson) {
    return Preconditions.checkNotNull(instance.provideJsonSharedPreferences(context, name, gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}
