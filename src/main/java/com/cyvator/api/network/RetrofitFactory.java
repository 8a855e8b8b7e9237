/*
 * Assembles the Retrofit instance from three inputs: the OkHttpClient, the GsonConverterFactory
 * and the AppConfig, each resolved from its provider when get() runs and passed to
 * ApiModule.createRetrofit. Its inputs match the outputs of OkHttpClientFactory and
 * ConverterFactory, and the per-API factories such as AuthApiFactory take a Provider<Retrofit>.
 * Because the client is resolved first, the whole interceptor set, including the AuthInterceptor,
 * is built before the converter or the config is fetched.
 */
package com.cyvator.api.network;

import com.cyvator.api.entities.AppConfig;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class RetrofitFactory implements dagger.internal.Factory<Retrofit> {
  private final ApiModule module;

  private final javax.inject.Provider<OkHttpClient> clientProvider;

  private final javax.inject.Provider<retrofit2.converter.gson.GsonConverterFactory> converterProvider;

  private final javax.inject.Provider<AppConfig> configProvider;

  public RetrofitFactory(ApiModule module,
      javax.inject.Provider<OkHttpClient> clientProvider,
      javax.inject.Provider<retrofit2.converter.gson.GsonConverterFactory> converterProvider,
      javax.inject.Provider<AppConfig> configProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.converterProvider = converterProvider;
    this.configProvider = configProvider;
  }

  @Override
  public Retrofit get() {
    return provideRetrofit(module, clientProvider.get(), converterProvider.get(), configProvider.get());
  }

  public static RetrofitFactory create(ApiModule module,
      javax.inject.Provider<OkHttpClient> clientProvider,
      javax.inject.Provider<retrofit2.converter.gson.GsonConverterFactory> converterProvider,
      javax.inject.Provider<AppConfig> configProvider) {
    return new RetrofitFactory(module, clientProvider, converterProvider, configProvider);
  }

  /**
   * A null from createRetrofit raises NullPointerException with the fixed message.
   */
  public static Retrofit provideRetrofit(ApiModule instance, OkHttpClient client,
      retrofit2.converter.gson.GsonConverterFactory converterFactory, AppConfig config) {
    return dagger.internal.Preconditions.checkNotNull(instance.createRetrofit(client, converterFactory, config), "Cannot return null from a non-@Nullable @Provides method");
  }
}
