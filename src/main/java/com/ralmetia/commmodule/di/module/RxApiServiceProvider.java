/*
 * Builds the RxJava2-adapted ManageAppApi by passing the client from its OkHttp provider to
 * NetworkModule.createRxApiService. Each get creates a new Retrofit service; AppComponentImpl
 * caches it with DoubleCheck, and it is the service behind getManageAppApi, getApiService and
 * getRemoteRepository. A null result makes checkNotNull throw.
 */
package com.ralmetia.commmodule.di.module;

import com.ralmetia.commmodule.api.ManageAppApi;

import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RxApiServiceProvider implements Factory<ManageAppApi> {
  private final NetworkModule networkModule;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public RxApiServiceProvider(
      NetworkModule networkModule, Provider<OkHttpClient> okHttpClientProvider) {
    assert networkModule != null;
    this.networkModule = networkModule;
    assert okHttpClientProvider != null;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public ManageAppApi get() {
    return Preconditions.checkNotNull(
        networkModule.createRxApiService(okHttpClientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ManageAppApi> create(
      NetworkModule networkModule, Provider<OkHttpClient> okHttpClientProvider) {
    return new RxApiServiceProvider(networkModule, okHttpClientProvider);
  }
}
