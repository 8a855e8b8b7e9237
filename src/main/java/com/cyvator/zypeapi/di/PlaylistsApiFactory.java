/*
 * Supplies PlaylistsApi for injection by letting NetworkModule create it from Retrofit. get()
 * defers to providePlaylistsApi(), which reads Retrofit from its provider and hands both values to
 * the static proxy.
 */
package com.cyvator.zypeapi.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.cyvator.zypeapi.PlaylistsApi;

import javax.inject.Provider;
import retrofit2.Retrofit;

public final class PlaylistsApiFactory implements Factory<PlaylistsApi> {
  private final NetworkModule module;
  private final Provider<Retrofit> retrofitProvider;

  public PlaylistsApiFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PlaylistsApi get() {
    return providePlaylistsApi();
  }

  public PlaylistsApi providePlaylistsApi() {
    return proxyProvidePlaylistsApi(module, retrofitProvider.get());
  }

  public static PlaylistsApiFactory create(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new PlaylistsApiFactory(module, retrofitProvider);
  }

  public static PlaylistsApi proxyProvidePlaylistsApi(NetworkModule instance, Retrofit retrofit) {
    // checkNotNull returns the created api unchanged or, when createPlaylistsApi yields null,
    // throws NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.createPlaylistsApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
