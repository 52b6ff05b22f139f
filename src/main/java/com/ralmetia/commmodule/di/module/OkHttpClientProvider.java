package com.ralmetia.commmodule.di.module;

import android.content.Context;

import okhttp3.x;

public final class OkHttpClientProvider implements a.a.b<x> {
  private final NetworkModule networkModule;

  private final javax.a.a_2<Context> contextProvider;

  public OkHttpClientProvider(
      NetworkModule networkModule, javax.a.a_2<Context> contextProvider) {
    assert networkModule != null;
    this.networkModule = networkModule;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public x b() {
    // Each call runs provideOkHttpClient again, so each call returns a newly built client using
    // the context from contextProvider.
    return a.a.c.a(
        networkModule.provideOkHttpClient(contextProvider.b()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static a.a.b<x> create(
      NetworkModule networkModule, javax.a.a_2<Context> contextProvider) {
    return new OkHttpClientProvider(networkModule, contextProvider);
  }
}
