package com.ralmetia.commmodule.di.module;

import android.content.Context;

public final class ContextProvider implements a.a.b<Context> {
  private final AppModule appModule;

  public ContextProvider(AppModule appModule) {
    assert appModule != null;
    this.appModule = appModule;
  }

  /**
   * Returns the context held by AppModule on every call. No new context is created here.
   */
  @Override
  public Context b() {
    return a.a.c.a(
        appModule.getContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static a.a.b<Context> create(AppModule appModule) {
    return new ContextProvider(appModule);
  }
}
