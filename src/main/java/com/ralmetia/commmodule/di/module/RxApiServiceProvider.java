package com.ralmetia.commmodule.di.module;

import com.ralmetia.commmodule.api.ManageAppApi;

import okhttp3.x;

public final class RxApiServiceProvider implements a.a.b<ManageAppApi> {
  private final NetworkModule networkModule;

  private final javax.a.a_2<x> okHttpClientProvider;

  public RxApiServiceProvider(
      NetworkModule networkModule, javax.a.a_2<x> okHttpClientProvider) {
    assert networkModule != null;
    this.networkModule = networkModule;
    assert okHttpClientProvider != null;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public ManageAppApi b() {
    // Each call builds a new RxJava2-adapted service. It takes a client from okHttpClientProvider
    // and the host string current at that moment.
    return a.a.c.a(
        networkModule.createRxApiService(okHttpClientProvider.b()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static a.a.b<ManageAppApi> create(
      NetworkModule networkModule, javax.a.a_2<x> okHttpClientProvider) {
    return new RxApiServiceProvider(networkModule, okHttpClientProvider);
  }
}
