/*
 * Asks NetworkModule.provideOkHttpClient for a new client, passing the Context taken from its
 * provider. Every get builds a fresh client, but AppComponentImpl wraps this factory in
 * DoubleCheck, so both API services receive one shared instance. A null client makes checkNotNull
 * throw.
 */
package com.ralmetia.commmodule.di.module;

import android.content.Context;

import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OkHttpClientProvider implements Factory<OkHttpClient> {
  private final NetworkModule networkModule;

  private final Provider<Context> contextProvider;

  public OkHttpClientProvider(
      NetworkModule networkModule, Provider<Context> contextProvider) {
    assert networkModule != null;
    this.networkModule = networkModule;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public OkHttpClient get() {
    return Preconditions.checkNotNull(
        networkModule.provideOkHttpClient(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(
      NetworkModule networkModule, Provider<Context> contextProvider) {
    return new OkHttpClientProvider(networkModule, contextProvider);
  }
}
