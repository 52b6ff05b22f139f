/*
 * Returns the Context stored in the AppModule, which BaseApplication fills with itself.
 * checkNotNull throws if that Context is null, and AppComponentImpl caches the result through
 * DoubleCheck.
 */
package com.ralmetia.commmodule.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextProvider implements Factory<Context> {
  private final AppModule appModule;

  public ContextProvider(AppModule appModule) {
    assert appModule != null;
    this.appModule = appModule;
  }

  @Override
  public Context get() {
    return Preconditions.checkNotNull(
        appModule.getContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(AppModule appModule) {
    return new ContextProvider(appModule);
  }
}
