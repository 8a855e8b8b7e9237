/*
 * Provides VideosApi by calling NetworkModule.createVideosApi with a Retrofit instance. get() goes
 * through provideVideosApi(), which obtains Retrofit from the provider and passes it on to the
 * static proxy.
 */
package com.cyvator.zypeapi.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.cyvator.zypeapi.VideosApi;

import javax.inject.Provider;
import retrofit2.Retrofit;

public final class VideosApiFactory implements Factory<VideosApi> {
  private final NetworkModule module;
  private final Provider<Retrofit> retrofitProvider;

  public VideosApiFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public VideosApi get() {
    return provideVideosApi();
  }

  public VideosApi provideVideosApi() {
    return proxyProvideVideosApi(module, retrofitProvider.get());
  }

  public static VideosApiFactory create(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new VideosApiFactory(module, retrofitProvider);
  }

  public static VideosApi proxyProvideVideosApi(NetworkModule instance, Retrofit retrofit) {
    // checkNotNull hands back the api when it is non-null and throws NullPointerException with
    // this message when createVideosApi returns null.
    return Preconditions.checkNotNull(instance.createVideosApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
