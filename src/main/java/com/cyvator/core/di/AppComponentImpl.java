/*
 * Builds and holds the application-wide object graph from a Context and an Application collected
 * by the Builder. The constructor stores three fresh modules, and initialize then wires one
 * Provider per binding in dependency order. Most bindings are wrapped in DoubleCheck, so each
 * object is created once on first request and then shared. Three HTTP stacks share one logging
 * interceptor and one Gson converter: the main API client with the auth interceptor, the Zype
 * client, and the Xpass client with its own cache. initialize itself calls no get(); objects are
 * built when a getter or one of the inject methods for the application, receivers and services
 * first asks for them.
 */
package com.cyvator.core.di;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.location.Geocoder;
import android.net.ConnectivityManager;

import com.amplitude.api.AmplitudeClient;
import com.android.billingclient.api.BillingClient;
import com.google.gson.Gson;
import com.cyvator.api.AuthApi;
import com.cyvator.api.BookingApi;
import com.cyvator.api.BrandApi;
import com.cyvator.api.PackagesApi;
import com.cyvator.api.StudiosApi;
import com.cyvator.api.UserApi;
import com.cyvator.api.auth.AuthInterceptor;
import com.cyvator.api.auth.AuthTokenProvider;
import com.cyvator.api.auth.InterceptorProvider;
import com.cyvator.api.brand.Brand;
import com.cyvator.api.connectivity.ConnectivityFactory;
import com.cyvator.api.connectivity.NetworkConnectivityMonitor;
import com.cyvator.api.entities.AppConfig;
import com.cyvator.api.method.switchmap.XpoBackendManager;
import com.cyvator.api.network.AuthApiFactory;
import com.cyvator.api.network.BookingApiFactory;
import com.cyvator.api.network.BrandApiFactory;
import com.cyvator.api.network.GsonFactory;
import com.cyvator.api.network.PackagesApiFactory;
import com.cyvator.api.network.StudiosApiFactory;
import com.cyvator.api.network.UserApiFactory;
import com.cyvator.api.entities.factory.LeaderboardFactory;
import com.cyvator.api.entities.factory.WorkoutFactory;
import com.cyvator.application.ApplicationServiceFactory;
import com.cyvator.application.ErrorMessageResolver;
import com.cyvator.appservices.AppServiceFactory;
import com.cyvator.core.preferences.Preferences;
import com.cyvator.appservices.RsaKeystoreCipher;
import com.cyvator.binding.BindingAdapters;
import com.cyvator.binding.GlideBindingAdapter;
import com.cyvator.binding.GlideFactory;
import com.cyvator.binding.ModelFactory;
import com.cyvator.booking.geofence.BookingManagerFactory;
import com.cyvator.booking.geofence.BookingStartBroadcastReceiver;
import com.cyvator.booking.geofence.BookingStartReceiverInjector;
import com.cyvator.booking.geofence.GeofenceManager;
import com.cyvator.booking.geofence.GeofenceServiceFactory;
import com.cyvator.booking.geofence.GeofenceTransitionService;
import com.cyvator.booking.geofence.GeofenceTransitionServiceInjector;
import com.cyvator.booking.geofence.GpsStatusMonitor;
import com.cyvator.core.AppInfoProvider;
import com.cyvator.core.ApplicationComponentFactory;
import com.cyvator.core.ConfigFactory;
import com.cyvator.core.CrashlyticsTree;
import com.cyvator.core.CyvatorApplication;
import com.cyvator.core.CyvatorApplicationInjector;
import com.cyvator.core.ErrorParser;
import com.cyvator.core.analytics.AnalyticsTracker;
import com.cyvator.core.resources.ResourceLookup;
import com.cyvator.core.schedulers.CoreServiceFactory;
import com.cyvator.core.schedulers.SchedulersProvider;
import com.cyvator.logic.Refreshable;
import com.cyvator.logic.ResultBus;
import com.cyvator.logic.SettingsSource;
import com.cyvator.logic.auth2.AppDataFactory;
import com.cyvator.logic.auth2.AuthRepositoryFactory;
import com.cyvator.logic.auth2.AuthService;
import com.cyvator.logic.auth2.BillingManagerFactory;
import com.cyvator.logic.auth2.BillingRepository;
import com.cyvator.logic.auth2.BookingRepository;
import com.cyvator.logic.auth2.BookingRepositoryFactory;
import com.cyvator.logic.auth2.BrandRepositoryFactory;
import com.cyvator.logic.auth2.CatalogFactory;
import com.cyvator.logic.auth2.ClassRepository;
import com.cyvator.logic.auth2.ContentRepository;
import com.cyvator.logic.auth2.ContentRepositoryFactory;
import com.cyvator.logic.auth2.GeocoderHelper;
import com.cyvator.logic.auth2.InAppReviewHelper;
import com.cyvator.logic.auth2.LocationResolverFactory;
import com.cyvator.logic.auth2.PackageRepository;
import com.cyvator.logic.auth2.RevenueCatLogin;
import com.cyvator.logic.auth2.StudioRepository;
import com.cyvator.logic.auth2.UserRepository;
import com.cyvator.logic.cache.BookingCacheRepository;
import com.cyvator.logic.cache.BookingDao;
import com.cyvator.logic.cache.CacheDatabase;
import com.cyvator.logic.cache.ClassDao;
import com.cyvator.logic.cache.EntryDao;
import com.cyvator.logic.cache.GoalDao;
import com.cyvator.logic.cache.PreferenceDao;
import com.cyvator.logic.cache.VisitDao;
import com.cyvator.logic.cache.VodDao;
import com.cyvator.logic.cache.VodDatabase;
import com.cyvator.logic.module.ApiServiceProvider;
import com.cyvator.logic.module.BillingClientProvider;
import com.cyvator.logic.module.CacheDatabaseProvider;
import com.cyvator.logic.module.ChannelCacheProvider;
import com.cyvator.logic.module.ClientProvider;
import com.cyvator.logic.module.ConfigProvider;
import com.cyvator.logic.module.FavouriteCacheProvider;
import com.cyvator.logic.module.ProgramCacheProvider;
import com.cyvator.logic.module.RecentCacheProvider;
import com.cyvator.logic.module.RemoteConfigProvider;
import com.cyvator.logic.module.RepositoryProvider;
import com.cyvator.logic.module.ScheduleCacheProvider;
import com.cyvator.logic.module.VodCacheProvider;
import com.cyvator.logic.module.VodDaoProvider;
import com.cyvator.logic.module.VodDatabaseProvider;
import com.cyvator.logic.module.ZypeApiProvider;
import com.cyvator.logic.network.ConnectivityServiceFactory;
import com.cyvator.logic.network.NetworkErrorHandler;
import com.cyvator.logic.preferences.AppPreferences;
import com.cyvator.logic.preferences.PreferenceStoreFactory;
import com.cyvator.logic.providers.AmplitudeAnalytics;
import com.cyvator.logic.providers.ServiceFactory;
import com.cyvator.notifications.BookingNotificationManager;
import com.cyvator.notifications.BookingNotificationReceiver;
import com.cyvator.notifications.BookingNotificationReceiver_MembersInjector;
import com.cyvator.notifications.BootCompleteReceiver;
import com.cyvator.notifications.BootCompleteReceiver_MembersInjector;
import com.cyvator.notifications.FirebaseInitializer;
import com.cyvator.notifications.MessagingService;
import com.cyvator.notifications.MessagingService_MembersInjector;
import com.cyvator.notifications.NotificationDispatcher;
import com.cyvator.notifications.NotificationHelperFactory;
import com.cyvator.notifications.ReminderNotificationFactory;
import com.cyvator.notifications.ReminderSchedulerFactory;
import com.cyvator.xpass.base.XpassBaseApi;
import com.cyvator.xpass.core.LogicFactory;
import com.cyvator.xpass.core.ManagerFactory;
import com.cyvator.xpass.core.SettingsFactory;
import com.cyvator.xpass.core.StorageFactory;
import com.cyvator.xpass.core.UseCaseFactory;
import com.cyvator.xpass.managers.AnalyticsManager;
import com.cyvator.xpass.managers.PreferenceStore;
import com.cyvator.xpass.managers.XpassBackendManager;
import com.cyvator.xpass.managers.XpassCacheManager;
import com.cyvator.zypeapi.CategoriesApi;
import com.cyvator.zypeapi.ConsumersApi;
import com.cyvator.zypeapi.PlansApi;
import com.cyvator.zypeapi.PlaylistsApi;
import com.cyvator.zypeapi.VideosApi;
import com.cyvator.zypeapi.ZypeAuthInterceptor;
import com.cyvator.zypeapi.ZypeConfig;
import com.cyvator.zypeapi.di.CategoriesApiFactory;
import com.cyvator.zypeapi.di.ConsumersApiFactory;
import com.cyvator.zypeapi.di.NetworkModule;
import com.cyvator.zypeapi.di.PlansApiFactory;
import com.cyvator.zypeapi.di.PlaylistsApiFactory;
import com.cyvator.zypeapi.di.VideosApiFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Implements ApplicationComponent by keeping one Provider field per binding. The fields are
 * non-final because initialize assigns them after the constructor stores the modules, so no field
 * should be read before initialize returns.
 */
public final class AppComponentImpl implements ApplicationComponent {
  /**
   * Passed to the factories for Android-level bindings such as SharedPreferences,
   * ConnectivityManager, Geocoder, the Glide RequestManager, AppConfig and the ResultBus.
   */
  private final AppModule appModule;

  /**
   * The main API's module (logic AppModule extends ApiModule): Retrofit, OkHttp, Room and the SDK
   * clients.
   */
  private final com.cyvator.logic.module.AppModule logicModule;

  /**
   * Used only by the Zype bindings: the Zype OkHttp client, the Zype Retrofit and the five Zype
   * API interfaces.
   */
  private final NetworkModule networkModule;

  /**
   * The Application and the Context from the Builder are kept as separate bindings. The
   * Application feeds system services, databases and SDK clients, while the Context goes to the
   * geofence, GPS, notification and Xpass storage and analytics objects.
   */
  private Provider<Application> applicationProvider;

  private Provider<Context> contextProvider;

  private Provider<SchedulersProvider> schedulersProviderProvider;

  private Provider<ResultBus> resultBusProvider;

  private Provider<SharedPreferences> sharedPreferencesProvider;

  private Provider<Gson> gsonProvider;

  private Provider<AppPreferences> appPreferencesProvider;

  private Provider<AppInfoProvider> appInfoProviderProvider;

  private Provider<AppConfig> appConfigProvider;

  private Provider<Brand> brandProvider;

  private Provider<ConnectivityManager> connectivityManagerProvider;

  private Provider<ErrorMessageResolver> errorMessageResolverProvider;

  private Provider<ResourceLookup> resourceLookupProvider;

  private Provider<NetworkErrorHandler> networkErrorHandlerProvider;

  private Provider<ErrorParser> errorParserProvider;

  private Provider<AuthTokenProvider> authTokenProviderProvider;

  private Provider<AuthInterceptor> authInterceptorProvider;

  private Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  private Provider<InterceptorProvider> networkInterceptorProvider;

  /**
   * One of three OkHttpClient providers. This one serves the main API, while
   * zypeOkHttpClientProvider and xpassOkHttpClientProvider serve the other two Retrofits.
   */
  private Provider<OkHttpClient> okHttpClientProvider;

  private Provider<GsonConverterFactory> gsonConverterFactoryProvider;

  private Provider<Retrofit> retrofitProvider;

  private Provider<AuthApi> authApiProvider;

  private Provider<BookingApi> bookingApiProvider;

  private Provider<BrandApi> brandApiProvider;

  private Provider<PackagesApi> packagesApiProvider;

  private Provider<StudiosApi> studiosApiProvider;

  private Provider<UserApi> userApiProvider;

  private Provider<CacheDatabase> cacheDatabaseProvider;

  private Provider<VodDatabase> vodDatabaseProvider;

  private Provider<BookingDao> bookingDaoProvider;

  private Provider<VisitDao> visitDaoProvider;

  private Provider<EntryDao> entryDaoProvider;

  private Provider<GoalDao> goalDaoProvider;

  private Provider<PreferenceDao> preferenceDaoProvider;

  private Provider<ClassDao> classDaoProvider;

  private Provider<VodDao> vodDaoProvider;

  private Provider<AmplitudeClient> amplitudeClientProvider;

  private Provider<AmplitudeAnalytics> amplitudeAnalyticsProvider;

  private Provider<AnalyticsTracker> analyticsTrackerProvider;

  private Provider<RsaKeystoreCipher> rsaKeystoreCipherProvider;

  private Provider<Preferences> preferencesProvider;

  private Provider<RevenueCatLogin> revenueCatLoginProvider;

  private Provider<AuthService> authServiceProvider;

  private Provider<StudioRepository> studioRepositoryProvider;

  private Provider<ClassRepository> classRepositoryProvider;

  private Provider<BookingCacheRepository> bookingCacheRepositoryProvider;

  private Provider<BookingRepository> bookingRepositoryProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<NetworkConnectivityMonitor> networkConnectivityMonitorProvider;

  private Provider<Geocoder> geocoderProvider;

  private Provider<GeocoderHelper> geocoderHelperProvider;

  /**
   * Typed with the auth2 AppInfoProvider, which is a different type from the core AppInfoProvider
   * held in appInfoProviderProvider, so the two cannot be swapped.
   */
  private Provider<com.cyvator.logic.auth2.AppInfoProvider> zypeSettingsProvider;

  private Provider<ZypeConfig> zypeConfigProvider;

  private Provider<ZypeAuthInterceptor> zypeAuthInterceptorProvider;

  private Provider<OkHttpClient> zypeOkHttpClientProvider;

  private Provider<Retrofit> zypeRetrofitProvider;

  private Provider<CategoriesApi> categoriesApiProvider;

  private Provider<PlaylistsApi> playlistsApiProvider;

  private Provider<VideosApi> videosApiProvider;

  private Provider<ConsumersApi> consumersApiProvider;

  private Provider<PlansApi> plansApiProvider;

  private Provider<ContentRepository> contentRepositoryProvider;

  private Provider<BillingClient.Builder> billingClientBuilderProvider;

  private Provider<BillingRepository> billingRepositoryProvider;

  private Provider<InAppReviewHelper> inAppReviewHelperProvider;

  private Provider<GeofenceManager> geofenceManagerProvider;

  private Provider<GpsStatusMonitor> gpsStatusMonitorProvider;

  private Provider<NotificationDispatcher> notificationDispatcherProvider;

  private Provider<BookingNotificationManager> bookingNotificationManagerProvider;

  private Provider<FirebaseInitializer> firebaseInitializerProvider;

  private Provider<CrashlyticsTree> crashlyticsTreeProvider;

  private Provider<PreferenceStore> preferenceStoreProvider;

  private Provider<XpassCacheManager> xpassCacheManagerProvider;

  private Provider<AnalyticsManager> analyticsManagerProvider;

  private Provider<Cache> xpassCacheProvider;

  private Provider<Interceptor> xpassInterceptorProvider;

  private Provider<OkHttpClient> xpassOkHttpClientProvider;

  private Provider<RxJava2CallAdapterFactory> callAdapterFactoryProvider;

  private Provider<Retrofit> xpassRetrofitProvider;

  private Provider<XpassBaseApi> xpassBaseApiProvider;

  private Provider<XpassBackendManager> xpassBackendManagerProvider;

  private Provider<XpoBackendManager> xpoBackendManagerProvider;

  private Provider<SettingsSource> settingsSourceProvider;

  private Provider<Refreshable> refreshableProvider;

  private Provider<com.bumptech.glide.RequestManager> glideRequestManagerProvider;

  private Provider<GlideBindingAdapter> glideBindingAdapterProvider;

  private Provider<BindingAdapters> bindingAdaptersProvider;

  private Provider<AppDataBindingComponent> dataBindingComponentProvider;

  /**
   * The modules are kept because some bindings call module provide methods directly instead of
   * going through a stored provider.
   */
  private AppComponentImpl(AppModule appModuleParam,
      com.cyvator.logic.module.AppModule logicModuleParam, NetworkModule networkModuleParam,
      Context context, Application applicationParam) {
    // Modules are stored before initialize runs because initialize hands appModule, logicModule
    // and networkModule to factories. Calling it first would pass null modules to every one of
    // those factories.
    this.appModule = appModuleParam;
    this.logicModule = logicModuleParam;
    this.networkModule = networkModuleParam;
    initialize(context, applicationParam);
  }

  /**
   * Entry point for creating the component: set both context and application on the returned
   * Builder, then call build.
   */
  public static ApplicationComponent.Builder builder() {
    return new Builder();
  }

  // Builds the provider graph; scoped bindings are wrapped in DoubleCheck.
  private void initialize(final Context context, final Application applicationParam) {
    // Order matters here. Each factory keeps the Provider fields it is given at create time, so a
    // field must be assigned before any later line passes it on. Moving a line above one of its
    // dependencies hands a null provider to that factory.
    // InstanceFactory returns the same object on every get(), so it needs no DoubleCheck.
    this.applicationProvider = InstanceFactory.create(applicationParam);
    this.contextProvider = InstanceFactory.create(context);
    // The factory has no dependencies, so its shared instance is wrapped directly. DoubleCheck
    // still makes the SchedulersProvider a single object for the whole component.
    this.schedulersProviderProvider = DoubleCheck.provider(CoreServiceFactory.getInstance());
    this.resultBusProvider = DoubleCheck.provider(LogicManagerFactory.create(appModule));
    this.sharedPreferencesProvider = DoubleCheck.provider(SharedPreferencesFactory.create(appModule, applicationProvider));
    // One Gson, set up with the LocalDate, DateTime, leaderboard and workout factories, is shared
    // by AppPreferences, the network error handler, Amplitude analytics and the converter factory
    // that all three Retrofits use.
    this.gsonProvider = DoubleCheck.provider(GsonFactory.create(logicModule, com.cyvator.api.entities.factory.LocalDateAdapterFactory.getInstance(), com.cyvator.api.entities.factory.DateTimeAdapterFactory.getInstance(), LeaderboardFactory.getInstance(), WorkoutFactory.getInstance()));
    this.appPreferencesProvider = DoubleCheck.provider(PreferenceStoreFactory.create(sharedPreferencesProvider, gsonProvider));
    // Built from the chain SharedPreferences, then AppPreferences, then AppInfoProvider. AppConfig
    // then feeds the auth interceptor, Retrofit, analytics and most repositories, so those lines
    // must stay below this one.
    this.appInfoProviderProvider = DoubleCheck.provider(ApplicationComponentFactory.create(appPreferencesProvider, applicationProvider));
    this.appConfigProvider = DoubleCheck.provider(ApiEntityFactory.create(appModule, appInfoProviderProvider));
    // Brand depends only on AppConfig. It later feeds the booking cache repository and the content
    // repository and is exposed by getApiConfig().
    this.brandProvider = DoubleCheck.provider(ApiServiceFactory.create(appModule, appConfigProvider));
    this.connectivityManagerProvider = DoubleCheck.provider(ConnectivityManagerFactory.create(appModule, applicationProvider));
    this.errorMessageResolverProvider = DoubleCheck.provider(ApplicationServiceFactory.create(applicationProvider));
    this.resourceLookupProvider = DoubleCheck.provider(PreferencesStoreFactory.create(appModule, errorMessageResolverProvider));
    // Combines ConnectivityManager, ResourceLookup (itself built from the ErrorMessageResolver)
    // and Gson. Its only consumer in this graph is the ErrorParser on the next line.
    this.networkErrorHandlerProvider = DoubleCheck.provider(ConnectivityServiceFactory.create(connectivityManagerProvider, resourceLookupProvider, gsonProvider));
    // The lambda reads networkErrorHandlerProvider and logicModule when it is first invoked, not
    // when it is created, so this line does not depend on field order the way the factory lines
    // do. DoubleCheck runs it at most once and caches the ErrorParser.
    this.errorParserProvider = DoubleCheck.provider(() -> ConfigProvider.provideErrorParser(logicModule, networkErrorHandlerProvider.get()));
    // Unscoped, like the network interceptor and the billing client builder below. Every get()
    // goes back to the factory instead of returning a cached value.
    this.authTokenProviderProvider = ApiServiceProvider.create(logicModule, appPreferencesProvider);
    this.authInterceptorProvider = DoubleCheck.provider(com.cyvator.api.auth.SessionFactory.create(authTokenProviderProvider, appConfigProvider));
    // A single logging interceptor instance is added to all three OkHttp clients: the main one,
    // the Zype one and the Xpass one.
    this.loggingInterceptorProvider = DoubleCheck.provider(com.cyvator.api.network.LoggingInterceptorFactory.create(logicModule));
    this.networkInterceptorProvider = ApiClientConfigFactory.create(appModule, applicationProvider);
    // Only this client gets the auth interceptor. The Zype client uses its own, and the Xpass
    // client uses its own interceptor and cache.
    this.okHttpClientProvider = DoubleCheck.provider(com.cyvator.api.network.OkHttpClientFactory.create(logicModule, loggingInterceptorProvider, networkInterceptorProvider, authInterceptorProvider));
    // Shared converter for the main, Zype and Xpass Retrofits, all backed by the same Gson.
    this.gsonConverterFactoryProvider = DoubleCheck.provider(com.cyvator.api.network.ConverterFactory.create(logicModule, gsonProvider));
    // Main Retrofit. It also takes AppConfig, as the Zype Retrofit takes ZypeConfig, while the
    // Xpass Retrofit takes neither.
    this.retrofitProvider = DoubleCheck.provider(com.cyvator.api.network.RetrofitFactory.create(logicModule, okHttpClientProvider, gsonConverterFactoryProvider, appConfigProvider));
    // The six main API interfaces below all come from this one Retrofit, so every call they make
    // goes through the client that carries the auth interceptor.
    this.authApiProvider = DoubleCheck.provider(AuthApiFactory.create(logicModule, retrofitProvider));
    this.bookingApiProvider = DoubleCheck.provider(BookingApiFactory.create(logicModule, retrofitProvider));
    this.brandApiProvider = DoubleCheck.provider(BrandApiFactory.create(logicModule, retrofitProvider));
    this.packagesApiProvider = DoubleCheck.provider(PackagesApiFactory.create(logicModule, retrofitProvider));
    this.studiosApiProvider = DoubleCheck.provider(StudiosApiFactory.create(logicModule, retrofitProvider));
    this.userApiProvider = DoubleCheck.provider(UserApiFactory.create(logicModule, retrofitProvider));
    // Two databases: CacheDatabase yields the booking, visit, entry, goal and preference DAOs, and
    // VodDatabase yields the class and VOD DAOs. AuthService also takes both database providers
    // directly.
    this.cacheDatabaseProvider = DoubleCheck.provider(CacheDatabaseProvider.create(logicModule, applicationProvider));
    this.vodDatabaseProvider = DoubleCheck.provider(VodDatabaseProvider.create(logicModule, applicationProvider));
    this.bookingDaoProvider = DoubleCheck.provider(ChannelCacheProvider.create(logicModule, cacheDatabaseProvider));
    this.visitDaoProvider = DoubleCheck.provider(FavouriteCacheProvider.create(logicModule, cacheDatabaseProvider));
    this.entryDaoProvider = DoubleCheck.provider(ProgramCacheProvider.create(logicModule, cacheDatabaseProvider));
    this.goalDaoProvider = DoubleCheck.provider(RecentCacheProvider.create(logicModule, cacheDatabaseProvider));
    this.preferenceDaoProvider = DoubleCheck.provider(ScheduleCacheProvider.create(logicModule, cacheDatabaseProvider));
    this.classDaoProvider = DoubleCheck.provider(VodCacheProvider.create(logicModule, vodDatabaseProvider));
    this.vodDaoProvider = DoubleCheck.provider(VodDaoProvider.create(logicModule, vodDatabaseProvider));
    // Analytics chain: AmplitudeClient, built from Application and AppConfig, is wrapped with Gson
    // by AmplitudeAnalytics, which AnalyticsTracker wraps in turn. The tracker is what
    // repositories, the GPS monitor, the Crashlytics tree and the application receive.
    this.amplitudeClientProvider = DoubleCheck.provider(ClientProvider.create(logicModule, applicationProvider, appConfigProvider));
    this.amplitudeAnalyticsProvider = DoubleCheck.provider(ServiceFactory.create(amplitudeClientProvider, gsonProvider));
    this.analyticsTrackerProvider = DoubleCheck.provider(RemoteConfigProvider.create(logicModule, amplitudeAnalyticsProvider));
    // The cipher has no dependencies. Preferences is built on top of it, and AuthService is its
    // only consumer in this graph.
    this.rsaKeystoreCipherProvider = DoubleCheck.provider(AppServiceFactory.getInstance());
    this.preferencesProvider = DoubleCheck.provider(RepositoryFactory.create(appModule, rsaKeystoreCipherProvider));
    // RevenueCatLogin reads Application, AppConfig and AppPreferences. It is passed into
    // AuthService next and is also exposed by settingsStore().
    this.revenueCatLoginProvider = DoubleCheck.provider(AppDataFactory.create(applicationProvider, appConfigProvider, appPreferencesProvider));
    // AuthService must be assigned before the studio, user, content, geofence, reminder and
    // push bindings, because they all take it.
    this.authServiceProvider = DoubleCheck.provider(AuthRepositoryFactory.create(authApiProvider, cacheDatabaseProvider, vodDatabaseProvider, entryDaoProvider, appPreferencesProvider, resultBusProvider, preferencesProvider, analyticsTrackerProvider, revenueCatLoginProvider, schedulersProviderProvider));
    // Repository chain: studio takes auth, class takes studio, and user takes both auth and class.
    // Keep this order.
    this.studioRepositoryProvider = DoubleCheck.provider(CatalogFactory.create(studiosApiProvider, appPreferencesProvider, entryDaoProvider, preferenceDaoProvider, authServiceProvider, appConfigProvider, resultBusProvider));
    this.classRepositoryProvider = DoubleCheck.provider(BrandRepositoryFactory.create(brandApiProvider, appConfigProvider, entryDaoProvider, resultBusProvider, studioRepositoryProvider));
    // The booking cache is built from the booking DAO and Brand. The booking repository below
    // takes both this cache and the DAO itself.
    this.bookingCacheRepositoryProvider = DoubleCheck.provider(com.cyvator.logic.cache.RepositoryFactory.create(bookingDaoProvider, brandProvider));
    this.bookingRepositoryProvider = DoubleCheck.provider(BookingRepositoryFactory.create(bookingApiProvider, bookingDaoProvider, bookingCacheRepositoryProvider, resultBusProvider, appPreferencesProvider));
    // Takes twelve providers, including three main APIs (user, brand, studios) and three DAOs
    // (goal, entry, visit). The notification dispatcher and booking notification manager take this
    // repository, so they must come later.
    this.userRepositoryProvider = DoubleCheck.provider(com.cyvator.logic.auth2.SessionFactory.create(authServiceProvider, classRepositoryProvider, userApiProvider, brandApiProvider, goalDaoProvider, entryDaoProvider, studiosApiProvider, appPreferencesProvider, visitDaoProvider, resultBusProvider, appConfigProvider, analyticsTrackerProvider));
    // Depends only on ConnectivityManager and is exposed through apiClient().
    this.networkConnectivityMonitorProvider = DoubleCheck.provider(ConnectivityFactory.create(connectivityManagerProvider));
    // The scoped Geocoder is used only by GeocoderHelper, which notificationService() returns.
    this.geocoderProvider = DoubleCheck.provider(GeocoderFactory.create(appModule, applicationProvider));
    this.geocoderHelperProvider = DoubleCheck.provider(LocationResolverFactory.create(geocoderProvider));
    // The Zype Retrofit takes its base settings from zypeConfig, which reads AppConfig and
    // AppPreferences.
    this.zypeSettingsProvider = DoubleCheck.provider(com.cyvator.logic.auth2.SummaryFactory.create(appConfigProvider, appPreferencesProvider));
    this.zypeConfigProvider = DoubleCheck.provider(ZypeApiProvider.create(logicModule, zypeSettingsProvider));
    this.zypeAuthInterceptorProvider = DoubleCheck.provider(com.cyvator.zypeapi.InterceptorFactory.create(zypeConfigProvider));
    // Zype client: the shared logging interceptor plus ZypeAuthInterceptor, which is built from
    // ZypeConfig rather than from the token provider the main client uses.
    this.zypeOkHttpClientProvider = DoubleCheck.provider(com.cyvator.zypeapi.di.OkHttpClientFactory.create(networkModule, loggingInterceptorProvider, zypeAuthInterceptorProvider));
    this.zypeRetrofitProvider = DoubleCheck.provider(com.cyvator.zypeapi.di.RetrofitFactory.create(networkModule, zypeOkHttpClientProvider, gsonConverterFactoryProvider, zypeConfigProvider));
    // All five Zype API interfaces come from zypeRetrofit, so they share the Zype client and its
    // interceptor.
    this.categoriesApiProvider = DoubleCheck.provider(CategoriesApiFactory.create(networkModule, zypeRetrofitProvider));
    this.playlistsApiProvider = DoubleCheck.provider(PlaylistsApiFactory.create(networkModule, zypeRetrofitProvider));
    this.videosApiProvider = DoubleCheck.provider(VideosApiFactory.create(networkModule, zypeRetrofitProvider));
    this.consumersApiProvider = DoubleCheck.provider(ConsumersApiFactory.create(networkModule, zypeRetrofitProvider));
    this.plansApiProvider = DoubleCheck.provider(PlansApiFactory.create(networkModule, zypeRetrofitProvider));
    // Draws on both backends: all five Zype APIs plus the main UserApi, the VOD and class DAOs,
    // and AuthService, Brand and StudioRepository. It must therefore stay below both the Zype
    // chain and the repository chain.
    this.contentRepositoryProvider = DoubleCheck.provider(ContentRepositoryFactory.create(categoriesApiProvider, playlistsApiProvider, videosApiProvider, consumersApiProvider, plansApiProvider, userApiProvider, zypeConfigProvider, vodDaoProvider, classDaoProvider, resultBusProvider, schedulersProviderProvider, authServiceProvider, brandProvider, studioRepositoryProvider));
    this.billingClientBuilderProvider = BillingClientProvider.create(logicModule, applicationProvider);
    // The only holder of the billing builder provider. The repository itself is scoped and exposed
    // by billingManager().
    this.billingRepositoryProvider = DoubleCheck.provider(BillingManagerFactory.create(billingClientBuilderProvider));
    // The lambda calls the module method directly. logicModule is read at the first get, and the
    // helper is cached after that.
    this.inAppReviewHelperProvider = DoubleCheck.provider(() -> RepositoryProvider.provideInAppReviewHelper(logicModule));
    // None of the objects from here to the Crashlytics tree has a getter. They are requested by
    // injectApplicationMembers, and the dispatcher is also requested by the
    // BookingNotificationReceiver inject.
    this.geofenceManagerProvider = DoubleCheck.provider(BookingManagerFactory.create(contextProvider, bookingRepositoryProvider, authServiceProvider, resultBusProvider, schedulersProviderProvider));
    this.gpsStatusMonitorProvider = DoubleCheck.provider(GeofenceServiceFactory.create(contextProvider, resultBusProvider, analyticsTrackerProvider));
    this.notificationDispatcherProvider = DoubleCheck.provider(ReminderSchedulerFactory.create(contextProvider, userRepositoryProvider));
    this.bookingNotificationManagerProvider = DoubleCheck.provider(ReminderNotificationFactory.create(contextProvider, bookingRepositoryProvider, userRepositoryProvider, authServiceProvider, resultBusProvider, schedulersProviderProvider));
    this.firebaseInitializerProvider = DoubleCheck.provider(NotificationHelperFactory.create(applicationProvider, appConfigProvider, authServiceProvider, appPreferencesProvider));
    this.crashlyticsTreeProvider = DoubleCheck.provider(ConfigFactory.create(analyticsTrackerProvider));
    // The Xpass chain starts here. PreferenceStore has no dependencies and feeds AnalyticsManager,
    // and the same instance is injected into the application.
    this.preferenceStoreProvider = DoubleCheck.provider(SettingsFactory.getInstance());
    this.xpassCacheManagerProvider = DoubleCheck.provider(StorageFactory.create(contextProvider));
    this.analyticsManagerProvider = DoubleCheck.provider(ManagerFactory.create(contextProvider, preferenceStoreProvider));
    // Xpass HTTP stack: a Cache built from Application, a dependency-free interceptor and the
    // shared logging interceptor make its OkHttpClient. Its Retrofit then adds an RxJava2 call
    // adapter and the shared Gson converter.
    this.xpassCacheProvider = DoubleCheck.provider(com.cyvator.xpass.core.CacheFactory.create(applicationProvider));
    this.xpassInterceptorProvider = DoubleCheck.provider(com.cyvator.xpass.core.InterceptorFactory.getInstance());
    this.xpassOkHttpClientProvider = DoubleCheck.provider(com.cyvator.xpass.core.OkHttpClientFactory.create(xpassCacheProvider, loggingInterceptorProvider, xpassInterceptorProvider));
    this.callAdapterFactoryProvider = DoubleCheck.provider(com.cyvator.xpass.core.CallAdapterFactory.getInstance());
    this.xpassRetrofitProvider = DoubleCheck.provider(com.cyvator.xpass.core.RetrofitFactory.create(xpassOkHttpClientProvider, callAdapterFactoryProvider, gsonConverterFactoryProvider));
    this.xpassBaseApiProvider = DoubleCheck.provider(com.cyvator.xpass.core.ApiServiceFactory.create(xpassRetrofitProvider));
    // Joins the Xpass API and cache manager with AnalyticsManager and the core AppInfoProvider
    // from the start of the graph.
    this.xpassBackendManagerProvider = DoubleCheck.provider(com.cyvator.xpass.core.RepositoryFactory.create(analyticsManagerProvider, xpassBaseApiProvider, xpassCacheManagerProvider, appInfoProviderProvider));
    // No factory was kept for XpoBackendManager; it is built here from its two dependencies.
    this.xpoBackendManagerProvider = DoubleCheck.provider(() -> new XpoBackendManager(xpassBaseApiProvider.get(), xpassCacheManagerProvider.get()));
    // SettingsSource reads only the Xpass cache manager and Refreshable wraps only
    // XpassBackendManager, so both reuse objects built by the Xpass chain above.
    this.settingsSourceProvider = DoubleCheck.provider(UseCaseFactory.create(xpassCacheManagerProvider));
    this.refreshableProvider = DoubleCheck.provider(LogicFactory.create(xpassBackendManagerProvider));
    // Data binding chain: the Glide RequestManager feeds GlideBindingAdapter, which together with
    // BindingAdapters builds the AppDataBindingComponent returned by getDataBindingComponent().
    this.glideRequestManagerProvider = DoubleCheck.provider(GlideRequestManagerFactory.create(appModule, applicationProvider));
    this.glideBindingAdapterProvider = DoubleCheck.provider(GlideFactory.create(glideRequestManagerProvider));
    this.bindingAdaptersProvider = DoubleCheck.provider(ModelFactory.getInstance());
    this.dataBindingComponentProvider = DoubleCheck.provider(SessionManagerFactory.create(bindingAdaptersProvider, glideBindingAdapterProvider));
  }

  /**
   * Every getter except packagesService returns the value of a DoubleCheck provider. Each call
   * returns the same instance, built on the first call together with any dependency not yet built.
   */
  @Override
  public AppPreferences preferenceStore() {
    return appPreferencesProvider.get();
  }

  @Override
  public AuthService serviceProvider() {
    return authServiceProvider.get();
  }

  @Override
  public RevenueCatLogin settingsStore() {
    return revenueCatLoginProvider.get();
  }

  @Override
  public ClassRepository sessionStore() {
    return classRepositoryProvider.get();
  }

  /**
   * Not scoped: each call constructs a new PackageRepository, though the packages API,
   * AuthService, ResultBus and tracker it receives are the shared single instances.
   */
  @Override
  public PackageRepository packagesService() {
    return new PackageRepository(packagesApiProvider.get(), authServiceProvider.get(), resultBusProvider.get(), analyticsTrackerProvider.get());
  }

  @Override
  public BookingRepository contentService() {
    return bookingRepositoryProvider.get();
  }

  @Override
  public UserRepository playbackService() {
    return userRepositoryProvider.get();
  }

  @Override
  public GeocoderHelper notificationService() {
    return geocoderHelperProvider.get();
  }

  @Override
  public StudioRepository userRepository() {
    return studioRepositoryProvider.get();
  }

  @Override
  public ErrorParser errorHandler() {
    return errorParserProvider.get();
  }

  @Override
  public AnalyticsTracker eventTracker() {
    return analyticsTrackerProvider.get();
  }

  @Override
  public BillingRepository billingManager() {
    return billingRepositoryProvider.get();
  }

  @Override
  public InAppReviewHelper amplitudeTracker() {
    return inAppReviewHelperProvider.get();
  }

  @Override
  public NetworkConnectivityMonitor apiClient() {
    return networkConnectivityMonitorProvider.get();
  }

  @Override
  public ContentRepository zypeService() {
    return contentRepositoryProvider.get();
  }

  @Override
  public SchedulersProvider schedulersProvider() {
    return schedulersProviderProvider.get();
  }

  @Override
  public Brand getApiConfig() {
    return brandProvider.get();
  }

  @Override
  public AppDataBindingComponent getDataBindingComponent() {
    return dataBindingComponentProvider.get();
  }

  @Override
  public ResourceLookup getResourceLookup() {
    return resourceLookupProvider.get();
  }

  @Override
  public ResultBus getResultBus() {
    return resultBusProvider.get();
  }

  @Override
  public XpassBackendManager getXpassBackendManager() {
    return xpassBackendManagerProvider.get();
  }

  @Override
  public AnalyticsManager getAnalyticsManager() {
    return analyticsManagerProvider.get();
  }

  @Override
  public XpassCacheManager getXpassCacheManager() {
    return xpassCacheManagerProvider.get();
  }

  @Override
  public XpoBackendManager getXpoBackendManager() {
    return xpoBackendManagerProvider.get();
  }

  @Override
  public SettingsSource getSettingsSource() {
    return settingsSourceProvider.get();
  }

  @Override
  public Refreshable getRefreshable() {
    return refreshableProvider.get();
  }

  /**
   * Field injection is delegated to injectApplicationMembers, and the instance that method returns
   * is discarded here.
   */
  @Override
  public void inject(CyvatorApplication application) {
    injectApplicationMembers(application);
  }

  @Override
  public void inject(BookingStartBroadcastReceiver receiver) {
    // Only the ResultBus is requested, and it depends on nothing but appModule, so this inject
    // builds very little of the graph.
    BookingStartReceiverInjector.inject(receiver, resultBusProvider.get());
  }

  @Override
  public void inject(GeofenceTransitionService service) {
    // Two overloads of the same inject method, chosen by argument type: the first sets the
    // ResultBus and the second the AuthService. Asking for AuthService builds its whole dependency
    // set if it was not built yet.
    GeofenceTransitionServiceInjector.inject(service, resultBusProvider.get());
    GeofenceTransitionServiceInjector.inject(service, authServiceProvider.get());
  }

  @Override
  public void inject(BookingNotificationReceiver receiver) {
    // Four separate setter calls. On first use the dispatcher pulls in UserRepository, and the
    // booking repository pulls in the booking API and the booking DAO.
    BookingNotificationReceiver_MembersInjector.injectNotifier(receiver, notificationDispatcherProvider.get());
    BookingNotificationReceiver_MembersInjector.injectBookingRepository(receiver, bookingRepositoryProvider.get());
    BookingNotificationReceiver_MembersInjector.injectSessionManager(receiver, resultBusProvider.get());
    BookingNotificationReceiver_MembersInjector.injectSchedulers(receiver, schedulersProviderProvider.get());
  }

  @Override
  public void inject(BootCompleteReceiver receiver) {
    BootCompleteReceiver_MembersInjector.injectSettings(receiver, resultBusProvider.get());
  }

  @Override
  public void inject(MessagingService service) {
    // Both values are scoped, so the service shares the same AppPreferences and AuthService as the
    // rest of the app.
    MessagingService_MembersInjector.injectPreferenceStore(service, appPreferencesProvider.get());
    MessagingService_MembersInjector.injectBookingRepository(service, authServiceProvider.get());
  }

  /**
   * All nine values come from scoped providers. Unless a getter already asked for them, this first
   * inject is what builds the geofence, notification, analytics and Xpass objects and everything
   * they depend on.
   */
  private CyvatorApplication injectApplicationMembers(CyvatorApplication instance) {
    // These calls are overloads picked by argument type. Their order is also the order of first
    // construction, so the geofence manager builds the booking repository and AuthService chain
    // that the later objects then reuse.
    CyvatorApplicationInjector.inject(instance, geofenceManagerProvider.get());
    CyvatorApplicationInjector.inject(instance, gpsStatusMonitorProvider.get());
    CyvatorApplicationInjector.inject(instance, notificationDispatcherProvider.get());
    CyvatorApplicationInjector.inject(instance, bookingNotificationManagerProvider.get());
    CyvatorApplicationInjector.inject(instance, analyticsTrackerProvider.get());
    CyvatorApplicationInjector.inject(instance, firebaseInitializerProvider.get());
    CyvatorApplicationInjector.inject(instance, crashlyticsTreeProvider.get());
    CyvatorApplicationInjector.inject(instance, appConfigProvider.get());
    CyvatorApplicationInjector.inject(instance, preferenceStoreProvider.get());
    return instance;
  }

  /**
   * Collects the two runtime inputs. Each setter rejects null at once, and build rejects a setter
   * that was never called.
   */
  private static final class Builder implements ApplicationComponent.Builder {
    private Context context;

    private Application application;

    @Override
    public Builder context(Context context) {
      // checkNotNull throws NullPointerException here, so a null is caught at the setter rather
      // than later at build.
      this.context = Preconditions.checkNotNull(context);
      return this;
    }

    @Override
    public Builder application(Application application) {
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public ApplicationComponent build() {
      // checkBuilderRequirement throws IllegalStateException naming the missing type when a setter
      // was skipped, for example when build is called after only context(...).
      Preconditions.checkBuilderRequirement(context, Context.class);
      Preconditions.checkBuilderRequirement(application, Application.class);
      // Each build creates fresh modules and a new component, so two builds give two separate
      // graphs whose scoped objects are not shared.
      return new AppComponentImpl(new AppModule(), new com.cyvator.logic.module.AppModule(), new NetworkModule(), context, application);
    }
  }
}
