package com.ralmetia.commmodule.di.module;

import com.ralmetia.commmodule.api.ManageAppRxApi;

import okhttp3.x;

public final class ApiServiceProvider implements a.a.b<ManageAppRxApi> {
  private final NetworkModule networkModule;

  private final javax.a.a_2<x> okHttpClientProvider;

  public ApiServiceProvider(
      NetworkModule networkModule, javax.a.a_2<x> okHttpClientProvider) {
    assert networkModule != null;
    this.networkModule = networkModule;
    assert okHttpClientProvider != null;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public ManageAppRxApi b() {
    // Each call builds a new Retrofit service. It takes a client from okHttpClientProvider and the
    // host string current at that moment.
    return a.a.c.a(
        networkModule.createApiService(okHttpClientProvider.b()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static a.a.b<ManageAppRxApi> create(
      NetworkModule networkModule, javax.a.a_2<x> okHttpClientProvider) {
    return new ApiServiceProvider(networkModule, okHttpClientProvider);
  }
}
