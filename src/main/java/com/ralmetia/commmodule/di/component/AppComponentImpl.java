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

import okhttp3.x;

/**
 * Wires the context, the client and the two API services. Both services are built from the same
 * client provider.
 */
public final class AppComponentImpl implements AppComponent {
  private javax.a.a_2<Context> contextProvider;

  private javax.a.a_2<x> okHttpClientProvider;

  private javax.a.a_2<ManageAppRxApi> apiServiceProvider;

  private javax.a.a_2<ManageAppApi> rxApiServiceProvider;

  private AppComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // The order matters because each provider is created from the one before it: context, then
    // client, then services.
    this.contextProvider = a.a.a_2.a(ContextProvider.create(builder.appModule));

    this.okHttpClientProvider =
        a.a.a_2.a(
            OkHttpClientProvider.create(builder.networkModule, contextProvider));

    this.apiServiceProvider =
        a.a.a_2.a(
            ApiServiceProvider.create(builder.networkModule, okHttpClientProvider));

    this.rxApiServiceProvider =
        a.a.a_2.a(
            RxApiServiceProvider.create(builder.networkModule, okHttpClientProvider));
  }

  @Override
  public ManageAppRxApi getApiService() {
    return apiServiceProvider.b();
  }

  @Override
  public ManageAppApi getRxApiService() {
    return rxApiServiceProvider.b();
  }

  public static final class Builder {
    private AppModule appModule;

    private NetworkModule networkModule;

    private Builder() {}

    /**
     * appModule must be set, or build throws. There is no setter for networkModule, so it is
     * always a new NetworkModule here.
     */
    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      return new AppComponentImpl(this);
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = a.a.c.a(appModule);
      return this;
    }

  }
}
