/*
 * Wires the dependency graph by hand: the Builder collects an AppModule, initialize chains the
 * context, OkHttp client and both API service factories, and the two getters return the API
 * services. Each factory is wrapped in DoubleCheck, so each object is created on its first get and
 * then reused, and both API services share the one OkHttpClient.
 */
package com.ralmetia.commmodule.di.component;

import android.content.Context;

import com.ralmetia.commmodule.api.ManageAppApi;
import com.ralmetia.commmodule.api.ManageAppRxApi;
import com.ralmetia.commmodule.di.module.ApiServiceProvider;
import com.ralmetia.commmodule.di.module.AppModule;
import com.ralmetia.commmodule.di.module.ContextProvider;
import com.ralmetia.commmodule.di.module.NetworkModule;
import com.ralmetia.commmodule.di.module.OkHttpClientProvider;
import com.ralmetia.commmodule.di.module.RxApiServiceProvider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class AppComponentImpl implements AppComponent {
  private Provider<Context> contextProvider;

  private Provider<OkHttpClient> okHttpClientProvider;

  private Provider<ManageAppRxApi> apiServiceProvider;

  private Provider<ManageAppApi> rxApiServiceProvider;

  private AppComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Order matters here: each provider is built from one assigned before it, so the client
    // provider must exist before the two services that take it.
    this.contextProvider = DoubleCheck.provider(ContextProvider.create(builder.appModule));

    this.okHttpClientProvider =
        DoubleCheck.provider(
            OkHttpClientProvider.create(builder.networkModule, contextProvider));

    this.apiServiceProvider =
        DoubleCheck.provider(
            ApiServiceProvider.create(builder.networkModule, okHttpClientProvider));

    this.rxApiServiceProvider =
        DoubleCheck.provider(
            RxApiServiceProvider.create(builder.networkModule, okHttpClientProvider));
  }

  @Override
  public ManageAppRxApi getManageAppRxApi() {
    return apiServiceProvider.get();
  }

  @Override
  public ManageAppApi getManageAppApi() {
    return rxApiServiceProvider.get();
  }

  public static final class Builder {
    private AppModule appModule;

    private NetworkModule networkModule;

    private Builder() {}

    public AppComponent build() {
      // appModule is required. networkModule falls back to a new NetworkModule, and because
      // Builder has no setter for it, that default is the only one ever used.
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      return new AppComponentImpl(this);
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

  }
}
