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
  private final Provider<OkHttpClient> clientProvider;

  private final Provider<retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory> converterProvider;

  private final Provider<retrofit2.converter.gson.GsonConverterFactory> callAdapterProvider;

  public RetrofitFactory(Provider<OkHttpClient> clientProvider,
      Provider<retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory> converterProvider, Provider<retrofit2.converter.gson.GsonConverterFactory> callAdapterProvider) {
    this.clientProvider = clientProvider;
    this.converterProvider = converterProvider;
    this.callAdapterProvider = callAdapterProvider;
  }

  @Override
  public Retrofit get() {
    // If OkHttpClientFactory is passed in directly, each get() here also calls
    // AppModule.provideOkHttpClient again. A null Retrofit throws NullPointerException.
    return Preconditions.checkNotNull(
        AppModule.INSTANCE.provideRetrofit(
            clientProvider.get(),
        converterProvider.get(),
        callAdapterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RetrofitFactory create(
          Provider<OkHttpClient> clientProvider,
          Provider<retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory> converterProvider,
          Provider<retrofit2.converter.gson.GsonConverterFactory> callAdapterProvider) {
    return new RetrofitFactory(clientProvider, converterProvider, callAdapterProvider);
  }

  public static Retrofit provideRetrofit(OkHttpClient okHttpClient, retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory converter,
                                         retrofit2.converter.gson.GsonConverterFactory callAdapter) {
    return Preconditions.checkNotNull(
        AppModule.INSTANCE.provideRetrofit(okHttpClient, converter, callAdapter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
