/*
 * Each get() pulls a fresh value from all three Providers: the client first, then the call adapter
 * factory, then the converter factory. It passes them to AppModule.provideRetrofit. The result is
 * not cached here, so reusing a single Retrofit depends on the Providers wired in through
 * create().
 */
package com.cyvator.xpass.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Builds Retrofit from the OkHttpClient, a retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory and a retrofit2.converter.gson.GsonConverterFactory.
 * ApiServiceFactory turns the result into XpassBaseApi.
 */
public final class RetrofitFactory implements Factory<Retrofit> {
  /**
   * OkHttpClientFactory produces this type, building its client from a Cache, a logging
   * interceptor and an Interceptor such as the one InterceptorFactory supplies.
   */
  private final Provider<OkHttpClient> clientProvider;

  /**
   * CallAdapterFactory supplies this type, so this Provider can be its shared instance.
   */
  private final Provider<retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory> callAdapterProvider;

  private final Provider<retrofit2.converter.gson.GsonConverterFactory> converterProvider;

  public RetrofitFactory(Provider<OkHttpClient> clientProvider,
      Provider<retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory> callAdapterProvider, Provider<retrofit2.converter.gson.GsonConverterFactory> converterProvider) {
    this.clientProvider = clientProvider;
    this.callAdapterProvider = callAdapterProvider;
    this.converterProvider = converterProvider;
  }

  @Override
  public Retrofit get() {
    return Preconditions.checkNotNull(
        AppModule.INSTANCE.provideRetrofit(
            clientProvider.get(),
        callAdapterProvider.get(),
        converterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RetrofitFactory create(
          Provider<OkHttpClient> clientProvider,
          Provider<retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory> callAdapterProvider,
          Provider<retrofit2.converter.gson.GsonConverterFactory> converterProvider) {
    return new RetrofitFactory(clientProvider, callAdapterProvider, converterProvider);
  }

  /**
   * Static form with resolved arguments, using the same order and the same null check as get().
   */
  public static Retrofit provideRetrofit(OkHttpClient okHttpClient, retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory callAdapter,
                                         retrofit2.converter.gson.GsonConverterFactory converter) {
    return Preconditions.checkNotNull(
        AppModule.INSTANCE.provideRetrofit(okHttpClient, callAdapter, converter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
