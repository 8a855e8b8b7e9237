/*
 * Assembles the Retrofit binding from an OkHttpClient, a Gson converter factory and a ZypeConfig
 * by passing them to NetworkModule.createRetrofit. get() calls provideRetrofit(), which pulls all
 * three dependencies from their providers and sends them through proxyProvideRetrofit, where a
 * null Retrofit causes a NullPointerException. Its result is the type the Api factories in this
 * package take through Provider<Retrofit>.
 */
package com.cyvator.zypeapi.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.cyvator.zypeapi.ZypeConfig;

import javax.inject.Provider;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public final class RetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;
  private final Provider<OkHttpClient> clientProvider;
  private final Provider<retrofit2.converter.gson.GsonConverterFactory> converterFactoryProvider;
  private final Provider<ZypeConfig> configProvider;

  public RetrofitFactory(NetworkModule module, Provider<OkHttpClient> clientProvider,
      Provider<retrofit2.converter.gson.GsonConverterFactory> converterFactoryProvider, Provider<ZypeConfig> configProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.converterFactoryProvider = converterFactoryProvider;
    this.configProvider = configProvider;
  }

  @Override
  public Retrofit get() {
    return provideRetrofit();
  }

  public Retrofit provideRetrofit() {
    // Arguments resolve left to right: the client, then the converter factory, then the config,
    // each looked up again on every call.
    return proxyProvideRetrofit(module, clientProvider.get(), converterFactoryProvider.get(), configProvider.get());
  }

  public static RetrofitFactory create(NetworkModule module, Provider<OkHttpClient> clientProvider, Provider<retrofit2.converter.gson.GsonConverterFactory> converterFactoryProvider, Provider<ZypeConfig> configProvider) {
    return new RetrofitFactory(module, clientProvider, converterFactoryProvider, configProvider);
  }

  public static Retrofit proxyProvideRetrofit(NetworkModule instance, OkHttpClient client, retrofit2.converter.gson.GsonConverterFactory converterFactory, ZypeConfig config) {
    return Preconditions.checkNotNull(instance.createRetrofit(client, converterFactory, config), "Cannot return null from a non-@Nullable @Provides method");
  }
}
