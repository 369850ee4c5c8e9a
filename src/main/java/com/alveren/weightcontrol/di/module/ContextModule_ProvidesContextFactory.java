/*
 * Turns ContextModule.providesContext into a provider; the database and JSON preferences factories
 * take a Provider<Context> that this class can fill.
 */
package com.alveren.weightcontrol.di.module;

import android.content.Context;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContextModule_ProvidesContextFactory implements Provider {
  private final ContextModule module;

  public ContextModule_ProvidesContextFactory(ContextModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideInstance(module);
  }

  public static ContextModule_ProvidesContextFactory create(ContextModule module) {
    return new ContextModule_ProvidesContextFactory(module);
  }

  public static Context provideInstance(ContextModule module) {
    return proxyProvidesContext(module);
  }

  /**
   * A null Context given to ContextModule is caught here, as a NullPointerException on the first
   * get().
   */
  public static Context proxyProvidesContext(ContextModule instance) {
    return Preconditions.checkNotNull(instance.providesContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
