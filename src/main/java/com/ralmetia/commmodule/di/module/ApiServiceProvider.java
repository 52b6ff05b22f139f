/*
 * Builds the RxJava-adapted ManageAppRxApi by passing the client from its OkHttp provider to
 * NetworkModule.createApiService. It does no caching itself; AppComponentImpl wraps it in
 * DoubleCheck so the service is made once. A null result is turned into a NullPointerException
 * with the given message by checkNotNull.
 */
package com.ralmetia.commmodule.di.module;

import com.ralmetia.commmodule.api.ManageAppRxApi;

import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiServiceProvider implements Factory<ManageAppRxApi> {
  private final NetworkModule networkModule;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public ApiServiceProvider(
      NetworkModule networkModule, Provider<OkHttpClient> okHttpClientProvider) {
    assert networkModule != null;
    this.networkModule = networkModule;
    assert okHttpClientProvider != null;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public ManageAppRxApi get() {
    return Preconditions.checkNotNull(
        networkModule.createApiService(okHttpClientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ManageAppRxApi> create(
      NetworkModule networkModule, Provider<OkHttpClient> okHttpClientProvider) {
    return new ApiServiceProvider(networkModule, okHttpClientProvider);
  }
}
