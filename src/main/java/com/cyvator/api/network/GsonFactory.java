/*
 * Builds the Gson used by the network layer: get() resolves one adapter from each of four
 * providers, in the order LocalDateAdapter, DateTimeAdapter, RoomCellAdapter, WeekScheduleAdapter,
 * and passes them in the same positions to ApiModule.createGson. Every get() asks all four
 * providers again, so any caching comes from the providers supplied. A provider that throws stops
 * the call before createGson runs, and a null Gson from the module raises NullPointerException.
 */
package com.cyvator.api.network;

public final class GsonFactory implements dagger.internal.Factory<com.google.gson.Gson> {
  private final ApiModule module;

  /**
   * Supplies the LocalDateAdapter, passed as the first adapter argument.
   */
  private final javax.inject.Provider<com.cyvator.api.entities.factory.LocalDateAdapter> credentialsProvider;

  /**
   * Supplies the DateTimeAdapter, passed as the second adapter argument.
   */
  private final javax.inject.Provider<com.cyvator.api.entities.factory.DateTimeAdapter> accountProvider;

  /**
   * Supplies the RoomCellAdapter, passed as the third adapter argument.
   */
  private final javax.inject.Provider<com.cyvator.api.entities.factory.RoomCellAdapter> settingsProvider;

  /**
   * Supplies the WeekScheduleAdapter, passed as the fourth adapter argument.
   */
  private final javax.inject.Provider<com.cyvator.api.entities.factory.WeekScheduleAdapter> preferencesProvider;

  public GsonFactory(ApiModule module,
      javax.inject.Provider<com.cyvator.api.entities.factory.LocalDateAdapter> credentialsProvider,
      javax.inject.Provider<com.cyvator.api.entities.factory.DateTimeAdapter> accountProvider,
      javax.inject.Provider<com.cyvator.api.entities.factory.RoomCellAdapter> settingsProvider,
      javax.inject.Provider<com.cyvator.api.entities.factory.WeekScheduleAdapter> preferencesProvider) {
    this.module = module;
    this.credentialsProvider = credentialsProvider;
    this.accountProvider = accountProvider;
    this.settingsProvider = settingsProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public com.google.gson.Gson get() {
    return provideGson(module, credentialsProvider.get(), accountProvider.get(), settingsProvider.get(), preferencesProvider.get());
  }

  public static GsonFactory create(ApiModule module,
      javax.inject.Provider<com.cyvator.api.entities.factory.LocalDateAdapter> credentialsProvider,
      javax.inject.Provider<com.cyvator.api.entities.factory.DateTimeAdapter> accountProvider,
      javax.inject.Provider<com.cyvator.api.entities.factory.RoomCellAdapter> settingsProvider,
      javax.inject.Provider<com.cyvator.api.entities.factory.WeekScheduleAdapter> preferencesProvider) {
    return new GsonFactory(module, credentialsProvider, accountProvider, settingsProvider, preferencesProvider);
  }

  /**
   * The four adapter parameters have distinct types, so passing one in another's slot fails to
   * compile.
   */
  public static com.google.gson.Gson provideGson(ApiModule instance,
      com.cyvator.api.entities.factory.LocalDateAdapter credentialsAdapter,
      com.cyvator.api.entities.factory.DateTimeAdapter accountAdapter,
      com.cyvator.api.entities.factory.RoomCellAdapter settingsAdapter,
      com.cyvator.api.entities.factory.WeekScheduleAdapter preferencesAdapter) {
    return dagger.internal.Preconditions.checkNotNull(instance.createGson(credentialsAdapter, accountAdapter, settingsAdapter, preferencesAdapter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
