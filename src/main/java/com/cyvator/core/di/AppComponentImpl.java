package com.cyvator.core.di;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.location.Geocoder;
import android.net.ConnectivityManager;
import android.view.Display;
import android.view.inputmethod.InputMethodManager;

import com.google.gson.Gson;
import com.cyvator.api.AuthApi;
import com.cyvator.api.BookingApi;
import com.cyvator.api.BrandApi;
import com.cyvator.api.PackagesApi;
import com.cyvator.api.StudiosApi;
import com.cyvator.api.UserApi;
import com.cyvator.api.config.ApiConfig;
import com.cyvator.api.connectivity.NetworkMonitor;
import com.cyvator.api.connectivity.NetworkMonitorFactory;
import com.cyvator.api.entities.AppInfo;
import com.cyvator.api.entities.factory.LeaderboardFactory;
import com.cyvator.api.entities.factory.SessionFactory;
import com.cyvator.api.entities.factory.SummaryFactory;
import com.cyvator.api.entities.factory.WorkoutFactory;
import com.cyvator.api.auth.AuthInterceptor;
import com.cyvator.api.interceptors.AuthInterceptorFactory;
import com.cyvator.api.auth.AuthTokenProvider;
import com.cyvator.api.interceptors.NetworkInterceptor;
import com.cyvator.api.network.AuthApiFactory;
import com.cyvator.api.network.BookingApiFactory;
import com.cyvator.api.network.BrandApiFactory;
import com.cyvator.api.network.ConverterFactoryProvider;
import com.cyvator.api.network.GsonFactory;
import com.cyvator.api.network.LoggingInterceptorFactory;
import com.cyvator.api.network.OkHttpClientFactory;
import com.cyvator.api.network.PackagesApiFactory;
import com.cyvator.api.network.RetrofitFactory;
import com.cyvator.api.network.StudiosApiFactory;
import com.cyvator.api.network.UserApiFactory;
import com.cyvator.application.ApplicationServiceFactory;
import com.cyvator.application.ErrorMessageResolver;
import com.cyvator.booking.geofence.BookingStartBroadcastReceiver;
import com.cyvator.booking.geofence.BookingStartBroadcastReceiverInjector;
import com.cyvator.booking.geofence.GeofenceManager;
import com.cyvator.booking.geofence.GeofenceManagerFactory;
import com.cyvator.booking.geofence.GeofenceRegistrar;
import com.cyvator.booking.geofence.GeofenceRegistrarFactory;
import com.cyvator.booking.geofence.GeofenceTransitionService;
import com.cyvator.booking.geofence.GeofenceTransitionServiceInjector;
import com.cyvator.core.AppEnvironment;
import com.cyvator.core.AppEnvironmentFactory;
import com.cyvator.core.AppLifecycleObserver;
import com.cyvator.core.AppLifecycleObserverFactory;
import com.cyvator.core.ErrorHandler;
import com.cyvator.core.CyvatorApplication;
import com.cyvator.core.CyvatorApplicationInjector;
import com.cyvator.core.analytics.AnalyticsTracker;
import com.cyvator.logic.module.ConfigProvider;
import com.cyvator.core.resources.ResourceLookup;
import com.cyvator.core.schedulers.SchedulersProvider;
import com.cyvator.core.schedulers.SchedulersProviderFactory;
import com.cyvator.features.FeatureFlags;
import com.cyvator.features.FeatureFlagsFactory;
import com.cyvator.images.GlideImageLoader;
import com.cyvator.images.GlideImageLoaderFactory;
import com.cyvator.images.ImageCache;
import com.cyvator.images.ImageCacheFactory;
import com.cyvator.integration.xpass.XpassClassService;
import com.cyvator.logic.AppLogger;
import com.cyvator.logic.XpassAccountProvider;
import com.cyvator.logic.XpassStatusChecker;
import com.cyvator.logic.analytics.AnalyticsService;
import com.cyvator.logic.analytics.AnalyticsServiceFactory;
import com.cyvator.logic.auth2.AuthRepository;
import com.cyvator.logic.auth2.AuthRepositoryFactory;
import com.cyvator.logic.auth2.BillingRepository;
import com.cyvator.logic.auth2.BillingRepositoryFactory;
import com.cyvator.logic.auth2.BookingRepository;
import com.cyvator.logic.auth2.BookingRepositoryFactory;
import com.cyvator.logic.auth2.BrandRepository;
import com.cyvator.logic.auth2.BrandRepositoryFactory;
import com.cyvator.logic.auth2.ConfigRepository;
import com.cyvator.logic.auth2.ContentRepository;
import com.cyvator.logic.auth2.ContentRepositoryFactory;
import com.cyvator.logic.auth2.LocationRepository;
import com.cyvator.logic.auth2.LocationRepositoryFactory;
import com.cyvator.logic.auth2.PackageRepository;
import com.cyvator.logic.auth2.SettingsRepository;
import com.cyvator.logic.auth2.SettingsRepositoryFactory;
import com.cyvator.logic.auth2.StudioRepository;
import com.cyvator.logic.auth2.StudioRepositoryFactory;
import com.cyvator.logic.auth2.UserRepository;
import com.cyvator.logic.auth2.UserRepositoryFactory;
import com.cyvator.logic.auth2.ZypeSettingsRepository;
import com.cyvator.logic.auth2.ZypeSettingsRepositoryFactory;
import com.cyvator.logic.cache.BookingCache;
import com.cyvator.logic.cache.BookingCacheFactory;
import com.cyvator.logic.cache.BookingDao;
import com.cyvator.logic.cache.CacheDatabase;
import com.cyvator.logic.cache.CategoryDao;
import com.cyvator.logic.cache.MembershipDao;
import com.cyvator.logic.cache.ProfileDao;
import com.cyvator.logic.cache.StudioDao;
import com.cyvator.logic.cache.UserDao;
import com.cyvator.logic.cache.VideoDao;
import com.cyvator.logic.cache.VodDatabase;
import com.cyvator.logic.module.AnalyticsClientFactory;
import com.cyvator.logic.module.AnalyticsTrackerFactory;
import com.cyvator.logic.module.AppModule;
import com.cyvator.logic.module.AuthTokenProviderFactory;
import com.cyvator.logic.module.BillingClientBuilderFactory;
import com.cyvator.logic.module.BookingDaoFactory;
import com.cyvator.logic.module.CacheDatabaseFactory;
import com.cyvator.logic.module.CategoryDaoFactory;
import com.cyvator.logic.module.ConfigRepositoryFactory;
import com.cyvator.logic.module.ErrorHandlerFactory;
import com.cyvator.logic.module.MembershipDaoFactory;
import com.cyvator.logic.module.ProfileDaoFactory;
import com.cyvator.logic.module.StudioDaoFactory;
import com.cyvator.logic.module.UserDaoFactory;
import com.cyvator.logic.module.VideoDaoFactory;
import com.cyvator.logic.module.VodDatabaseFactory;
import com.cyvator.logic.module.ZypeConfigFactory;
import com.cyvator.logic.network.NetworkErrorHandler;
import com.cyvator.logic.network.NetworkErrorHandlerFactory;
import com.cyvator.logic.preferences.AppPreferences;
import com.cyvator.logic.preferences.AppPreferencesFactory;
import com.cyvator.notifications.BookingNotificationReceiver;
import com.cyvator.notifications.BookingNotificationReceiverInjector;
import com.cyvator.notifications.BookingReminderManager;
import com.cyvator.notifications.BookingReminderManagerFactory;
import com.cyvator.notifications.BootCompleteReceiver;
import com.cyvator.notifications.BootCompleteReceiverInjector;
import com.cyvator.notifications.MessagingService;
import com.cyvator.notifications.MessagingServiceInjector;
import com.cyvator.notifications.NotificationHelper;
import com.cyvator.notifications.NotificationHelperFactory;
import com.cyvator.notifications.PushTokenManager;
import com.cyvator.notifications.PushTokenManagerFactory;
import com.cyvator.xpass.base.XpassBaseApi;
import com.cyvator.xpass.core.XpassAccountProviderFactory;
import com.cyvator.xpass.core.XpassAuthenticatorFactory;
import com.cyvator.xpass.core.XpassBaseApiFactory;
import com.cyvator.xpass.core.XpassCacheFactory;
import com.cyvator.xpass.core.XpassCallAdapterFactory;
import com.cyvator.xpass.core.XpassClassServiceFactory;
import com.cyvator.xpass.core.XpassInterceptorFactory;
import com.cyvator.xpass.core.XpassOkHttpClientFactory;
import com.cyvator.xpass.core.XpassPreferencesFactory;
import com.cyvator.xpass.core.XpassRepositoryFactory;
import com.cyvator.xpass.core.XpassRetrofitFactory;
import com.cyvator.xpass.core.XpassSessionFactory;
import com.cyvator.xpass.core.XpassStatusCheckerFactory;
import com.cyvator.xpass.services.XpassAuthenticator;
import com.cyvator.xpass.services.XpassPreferences;
import com.cyvator.xpass.services.XpassRepository;
import com.cyvator.xpass.services.XpassSession;
import com.cyvator.zypeapi.CategoriesApi;
import com.cyvator.zypeapi.ConsumersApi;
import com.cyvator.zypeapi.PlansApi;
import com.cyvator.zypeapi.PlaylistsApi;
import com.cyvator.zypeapi.VideosApi;
import com.cyvator.zypeapi.ZypeConfig;
import com.cyvator.zypeapi.ZypeInterceptor;
import com.cyvator.zypeapi.ZypeInterceptorFactory;
import com.cyvator.zypeapi.di.CategoriesApiFactory;
import com.cyvator.zypeapi.di.ConsumersApiFactory;
import com.cyvator.zypeapi.di.NetworkModule;
import com.cyvator.zypeapi.di.PlansApiFactory;
import com.cyvator.zypeapi.di.PlaylistsApiFactory;
import com.cyvator.zypeapi.di.VideosApiFactory;
import com.cyvator.zypeapi.module.ZypeOkHttpClientFactory;
import com.cyvator.zypeapi.module.ZypeRetrofitFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Application-wide object graph. Every DoubleCheck-wrapped binding is built at most once per
 * AppComponentImpl instance, on its first get(), and that one object is then shared by all getters
 * and inject calls.
 */
public final class AppComponentImpl implements ApplicationComponent {
  private final AppModule appModule;

  private final Application application;

  private final AndroidModule androidModule;

  private Provider<SchedulersProvider> schedulersProviderProvider;

  private Provider<Application> applicationProvider;

  private Provider<ConnectivityManager> connectivityManagerProvider;

  private Provider<ErrorMessageResolver> errorMessageResolverProvider;

  private Provider<ResourceLookup> resourceLookupProvider;

  private Provider<Gson> gsonProvider;

  private Provider<NetworkErrorHandler> networkErrorHandlerProvider;

  private Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  private Provider<NetworkInterceptor> networkInterceptorProvider;

  private Provider<SharedPreferences> sharedPreferencesProvider;

  private Provider<AppPreferences> appPreferencesProvider;

  private Provider<AuthTokenProvider> authTokenProviderProvider;

  private Provider<AppEnvironment> appEnvironmentProvider;

  private Provider<AppInfo> appInfoProvider;

  private Provider<AuthInterceptor> authInterceptorProvider;

  private Provider<OkHttpClient> okHttpClientProvider;

  private Provider<GsonConverterFactory> gsonConverterFactoryProvider;

  private Provider<Retrofit> retrofitProvider;

  private Provider<BrandApi> brandApiProvider;

  private Provider<CacheDatabase> cacheDatabaseProvider;

  private Provider<UserDao> userDaoProvider;

  private Provider<AppLogger> loggerProvider;

  private Provider<StudiosApi> studiosApiProvider;

  private Provider<StudioDao> studioDaoProvider;

  private Provider<AuthApi> authApiProvider;

  private Provider<VodDatabase> vodDatabaseProvider;

  private Provider<FeatureFlags> featureFlagsProvider;

  private Provider<ConfigProvider> configProvider;

  private Provider<com.amplitude.api.AmplitudeClient> analyticsClientProvider;

  private Provider<AnalyticsService> analyticsServiceProvider;

  private Provider<AnalyticsTracker> analyticsTrackerProvider;

  private Provider<SettingsRepository> settingsRepositoryProvider;

  private Provider<AuthRepository> authRepositoryProvider;

  private Provider<StudioRepository> studioRepositoryProvider;

  private Provider<BrandRepository> brandRepositoryProvider;

  private Provider<BookingApi> bookingApiProvider;

  private Provider<BookingDao> bookingDaoProvider;

  private Provider<ApiConfig> apiConfigProvider;

  private Provider<BookingCache> bookingCacheProvider;

  private Provider<BookingRepository> bookingRepositoryProvider;

  private Provider<UserApi> userApiProvider;

  private Provider<ProfileDao> profileDaoProvider;

  private Provider<MembershipDao> membershipDaoProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<NetworkMonitor> networkMonitorProvider;

  private Provider<PackagesApi> packagesApiProvider;

  private Provider<Geocoder> geocoderProvider;

  private Provider<LocationRepository> locationRepositoryProvider;

  private Provider<ZypeSettingsRepository> zypeSettingsRepositoryProvider;

  private Provider<ZypeConfig> zypeConfigProvider;

  private Provider<ZypeInterceptor> zypeInterceptorProvider;

  private Provider<OkHttpClient> zypeOkHttpClientProvider;

  private Provider<Retrofit> zypeRetrofitProvider;

  private Provider<CategoriesApi> categoriesApiProvider;

  private Provider<PlaylistsApi> playlistsApiProvider;

  private Provider<VideosApi> videosApiProvider;

  private Provider<ConsumersApi> consumersApiProvider;

  private Provider<PlansApi> plansApiProvider;

  private Provider<VideoDao> videoDaoProvider;

  private Provider<CategoryDao> categoryDaoProvider;

  private Provider<ContentRepository> contentRepositoryProvider;

  private Provider<com.android.billingclient.api.BillingClient.Builder> billingClientBuilderProvider;

  private Provider<BillingRepository> billingRepositoryProvider;

  private Provider<Context> contextProvider;

  private Provider<GeofenceManager> geofenceManagerProvider;

  private Provider<GeofenceRegistrar> geofenceRegistrarProvider;

  private Provider<NotificationHelper> notificationHelperProvider;

  private Provider<BookingReminderManager> bookingReminderManagerProvider;

  private Provider<PushTokenManager> pushTokenManagerProvider;

  private Provider<AppLifecycleObserver> appLifecycleObserverProvider;

  private Provider<XpassSession> xpassSessionProvider;

  private Provider<Display> displayProvider;

  private Provider<InputMethodManager> inputMethodManagerProvider;

  private Provider<ImageCache> imageCacheProvider;

  private Provider<com.bumptech.glide.RequestManager> glideRequestManagerProvider;

  private Provider<GlideImageLoader> glideImageLoaderProvider;

  private Provider<ImageServices> imageServicesProvider;

  private Provider<XpassAuthenticator> xpassAuthenticatorProvider;

  private Provider<Cache> xpassCacheProvider;

  private Provider<Interceptor> xpassInterceptorProvider;

  private Provider<OkHttpClient> xpassOkHttpClientProvider;

  private Provider<retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory> callAdapterFactoryProvider;

  private Provider<Retrofit> xpassRetrofitProvider;

  private Provider<XpassBaseApi> xpassBaseApiProvider;

  private Provider<XpassPreferences> xpassPreferencesProvider;

  private Provider<XpassRepository> xpassRepositoryProvider;

  private Provider<XpassClassService> xpassClassServiceProvider;

  private Provider<XpassStatusChecker> xpassStatusCheckerProvider;

  private Provider<XpassAccountProvider> xpassAccountProviderProvider;

  /**
   * appModule and androidModule are kept because some getters call module provide methods directly
   * instead of going through a stored provider.
   */
  private AppComponentImpl(AndroidModule androidModuleParam, AppModule appModuleParam,
      NetworkModule networkModuleParam, Context context, Application applicationParam) {
    this.appModule = appModuleParam;
    this.application = applicationParam;
    this.androidModule = androidModuleParam;
    initialize(androidModuleParam, appModuleParam, networkModuleParam, context, applicationParam);
  }

  public static ApplicationComponent.Builder builder() {
    return new Builder();
  }

  // Builds the provider graph; scoped bindings are wrapped in DoubleCheck.
  private void initialize(final AndroidModule androidModuleParam, final AppModule appModuleParam,
      final NetworkModule networkModuleParam, final Context context,
      final Application applicationParam) {
    // Order matters here. Each factory keeps the Provider fields it is given at create time, so a
    // field must be assigned before any later line passes it on. Moving a line above one of its
    // dependencies hands a null provider to that factory.
    this.schedulersProviderProvider = DoubleCheck.provider(SchedulersProviderFactory.getInstance());
    // InstanceFactory returns the same Application object on every get(), so it needs no
    // DoubleCheck.
    this.applicationProvider = InstanceFactory.create(applicationParam);
    this.connectivityManagerProvider = DoubleCheck.provider(ConnectivityManagerFactory.create(androidModuleParam, applicationProvider));
    this.errorMessageResolverProvider = DoubleCheck.provider(ApplicationServiceFactory.create(applicationProvider));
    // Unscoped, like authTokenProvider, cacheDatabase, config, apiConfig, zypeConfig and
    // billingClientBuilder below. Every get() goes back to the factory instead of returning a
    // cached value.
    this.resourceLookupProvider = ResourceLookupFactory.create(androidModuleParam, errorMessageResolverProvider);
    this.gsonProvider = DoubleCheck.provider(GsonFactory.create(appModuleParam, SessionFactory.getInstance(), SummaryFactory.getInstance(), LeaderboardFactory.getInstance(), WorkoutFactory.getInstance()));
    this.networkErrorHandlerProvider = DoubleCheck.provider(NetworkErrorHandlerFactory.create(connectivityManagerProvider, resourceLookupProvider, gsonProvider));
    // This one scoped logging interceptor is shared by the main, Zype and Xpass OkHttp clients.
    this.loggingInterceptorProvider = DoubleCheck.provider(LoggingInterceptorFactory.create(appModuleParam));
    this.networkInterceptorProvider = DoubleCheck.provider(NetworkInterceptorFactory.create(androidModuleParam, applicationProvider));
    this.sharedPreferencesProvider = DoubleCheck.provider(SharedPreferencesFactory.create(androidModuleParam, applicationProvider));
    this.appPreferencesProvider = DoubleCheck.provider(AppPreferencesFactory.create(sharedPreferencesProvider, gsonProvider));
    this.authTokenProviderProvider = AuthTokenProviderFactory.create(appModuleParam, appPreferencesProvider);
    this.appEnvironmentProvider = DoubleCheck.provider(AppEnvironmentFactory.create(appPreferencesProvider, applicationProvider));
    // Built from the chain SharedPreferences, then AppPreferences, then AppEnvironment. AppInfo
    // then feeds the auth interceptor, Retrofit, analytics and most repositories, so those lines
    // must stay below this one.
    this.appInfoProvider = DoubleCheck.provider(ApiEntityFactory.create(androidModuleParam, appEnvironmentProvider));
    this.authInterceptorProvider = DoubleCheck.provider(AuthInterceptorFactory.create(authTokenProviderProvider, appInfoProvider));
    // Only this client gets authInterceptor. The Zype client uses zypeInterceptor, and the Xpass
    // client uses its own interceptor and cache.
    this.okHttpClientProvider = DoubleCheck.provider(OkHttpClientFactory.create(appModuleParam, loggingInterceptorProvider, networkInterceptorProvider, authInterceptorProvider));
    // One converter factory, and so one Gson, is shared by the main, Zype and Xpass Retrofit
    // instances.
    this.gsonConverterFactoryProvider = DoubleCheck.provider(ConverterFactoryProvider.create(appModuleParam, gsonProvider));
    this.retrofitProvider = DoubleCheck.provider(RetrofitFactory.create(appModuleParam, okHttpClientProvider, gsonConverterFactoryProvider, appInfoProvider));
    this.brandApiProvider = DoubleCheck.provider(BrandApiFactory.create(appModuleParam, retrofitProvider));
    // Unlike vodDatabase, this binding is not wrapped in DoubleCheck. Each consumer that calls
    // get() reaches CacheDatabaseFactory again.
    this.cacheDatabaseProvider = CacheDatabaseFactory.create(appModuleParam, applicationProvider);
    this.userDaoProvider = DoubleCheck.provider(UserDaoFactory.create(appModuleParam, cacheDatabaseProvider));
    this.loggerProvider = DoubleCheck.provider(AppLoggerFactory.create(androidModuleParam));
    this.studiosApiProvider = DoubleCheck.provider(StudiosApiFactory.create(appModuleParam, retrofitProvider));
    this.studioDaoProvider = DoubleCheck.provider(StudioDaoFactory.create(appModuleParam, cacheDatabaseProvider));
    this.authApiProvider = DoubleCheck.provider(AuthApiFactory.create(appModuleParam, retrofitProvider));
    this.vodDatabaseProvider = DoubleCheck.provider(VodDatabaseFactory.create(appModuleParam, applicationProvider));
    this.featureFlagsProvider = DoubleCheck.provider(FeatureFlagsFactory.getInstance());
    this.configProvider = ConfigProviderFactory.create(androidModuleParam, featureFlagsProvider);
    this.analyticsClientProvider = DoubleCheck.provider(AnalyticsClientFactory.create(appModuleParam, applicationProvider, appInfoProvider));
    this.analyticsServiceProvider = DoubleCheck.provider(AnalyticsServiceFactory.create(analyticsClientProvider, gsonProvider));
    this.analyticsTrackerProvider = DoubleCheck.provider(AnalyticsTrackerFactory.create(appModuleParam, analyticsServiceProvider));
    this.settingsRepositoryProvider = DoubleCheck.provider(SettingsRepositoryFactory.create(applicationProvider, appInfoProvider, appPreferencesProvider));
    // AuthRepository must be assigned before the studio, user, content, geofence, reminder and
    // push bindings, because they all take it.
    this.authRepositoryProvider = DoubleCheck.provider(AuthRepositoryFactory.create(authApiProvider, cacheDatabaseProvider, vodDatabaseProvider, userDaoProvider, appPreferencesProvider, loggerProvider, configProvider, analyticsTrackerProvider, settingsRepositoryProvider, schedulersProviderProvider));
    // Repository chain: studio takes auth, brand takes studio, and user takes both auth and brand.
    // Keep this order.
    this.studioRepositoryProvider = DoubleCheck.provider(StudioRepositoryFactory.create(studiosApiProvider, appPreferencesProvider, userDaoProvider, studioDaoProvider, authRepositoryProvider, appInfoProvider, loggerProvider));
    this.brandRepositoryProvider = DoubleCheck.provider(BrandRepositoryFactory.create(brandApiProvider, appInfoProvider, userDaoProvider, loggerProvider, studioRepositoryProvider));
    this.bookingApiProvider = DoubleCheck.provider(BookingApiFactory.create(appModuleParam, retrofitProvider));
    this.bookingDaoProvider = DoubleCheck.provider(BookingDaoFactory.create(appModuleParam, cacheDatabaseProvider));
    this.apiConfigProvider = ApiConfigFactory.create(androidModuleParam, appInfoProvider);
    this.bookingCacheProvider = DoubleCheck.provider(BookingCacheFactory.create(bookingDaoProvider, apiConfigProvider));
    this.bookingRepositoryProvider = DoubleCheck.provider(BookingRepositoryFactory.create(bookingApiProvider, bookingDaoProvider, bookingCacheProvider, loggerProvider, appPreferencesProvider));
    this.userApiProvider = DoubleCheck.provider(UserApiFactory.create(appModuleParam, retrofitProvider));
    this.profileDaoProvider = DoubleCheck.provider(ProfileDaoFactory.create(appModuleParam, cacheDatabaseProvider));
    this.membershipDaoProvider = DoubleCheck.provider(MembershipDaoFactory.create(appModuleParam, cacheDatabaseProvider));
    this.userRepositoryProvider = DoubleCheck.provider(UserRepositoryFactory.create(authRepositoryProvider, brandRepositoryProvider, userApiProvider, brandApiProvider, profileDaoProvider, userDaoProvider, studiosApiProvider, appPreferencesProvider, membershipDaoProvider, loggerProvider, appInfoProvider, analyticsTrackerProvider));
    this.networkMonitorProvider = DoubleCheck.provider(NetworkMonitorFactory.create(connectivityManagerProvider));
    this.packagesApiProvider = DoubleCheck.provider(PackagesApiFactory.create(appModuleParam, retrofitProvider));
    this.geocoderProvider = DoubleCheck.provider(GeocoderFactory.create(androidModuleParam, applicationProvider));
    this.locationRepositoryProvider = DoubleCheck.provider(LocationRepositoryFactory.create(geocoderProvider));
    this.zypeSettingsRepositoryProvider = DoubleCheck.provider(ZypeSettingsRepositoryFactory.create(appInfoProvider, appPreferencesProvider));
    this.zypeConfigProvider = ZypeConfigFactory.create(appModuleParam, zypeSettingsRepositoryProvider);
    this.zypeInterceptorProvider = DoubleCheck.provider(ZypeInterceptorFactory.create(zypeConfigProvider));
    this.zypeOkHttpClientProvider = DoubleCheck.provider(ZypeOkHttpClientFactory.create(networkModuleParam, loggingInterceptorProvider, zypeInterceptorProvider));
    // The Zype Retrofit takes its base settings from zypeConfig. zypeConfig is unscoped and is
    // read through zypeSettingsRepository, which itself reads from AppPreferences.
    this.zypeRetrofitProvider = DoubleCheck.provider(ZypeRetrofitFactory.create(networkModuleParam, zypeOkHttpClientProvider, gsonConverterFactoryProvider, zypeConfigProvider));
    this.categoriesApiProvider = DoubleCheck.provider(CategoriesApiFactory.create(networkModuleParam, zypeRetrofitProvider));
    this.playlistsApiProvider = DoubleCheck.provider(PlaylistsApiFactory.create(networkModuleParam, zypeRetrofitProvider));
    this.videosApiProvider = DoubleCheck.provider(VideosApiFactory.create(networkModuleParam, zypeRetrofitProvider));
    this.consumersApiProvider = DoubleCheck.provider(ConsumersApiFactory.create(networkModuleParam, zypeRetrofitProvider));
    this.plansApiProvider = DoubleCheck.provider(PlansApiFactory.create(networkModuleParam, zypeRetrofitProvider));
    this.videoDaoProvider = DoubleCheck.provider(VideoDaoFactory.create(appModuleParam, vodDatabaseProvider));
    this.categoryDaoProvider = DoubleCheck.provider(CategoryDaoFactory.create(appModuleParam, vodDatabaseProvider));
    this.contentRepositoryProvider = DoubleCheck.provider(ContentRepositoryFactory.create(categoriesApiProvider, playlistsApiProvider, videosApiProvider, consumersApiProvider, plansApiProvider, userApiProvider, zypeConfigProvider, videoDaoProvider, categoryDaoProvider, loggerProvider, schedulersProviderProvider, authRepositoryProvider, apiConfigProvider, studioRepositoryProvider));
    this.billingClientBuilderProvider = BillingClientBuilderFactory.create(appModuleParam, applicationProvider);
    this.billingRepositoryProvider = DoubleCheck.provider(BillingRepositoryFactory.create(billingClientBuilderProvider));
    // The Context passed to the builder is bound apart from the Application. The geofence,
    // notification and Xpass bindings receive this one.
    this.contextProvider = InstanceFactory.create(context);
    this.geofenceManagerProvider = DoubleCheck.provider(GeofenceManagerFactory.create(contextProvider, bookingRepositoryProvider, authRepositoryProvider, loggerProvider, schedulersProviderProvider));
    this.geofenceRegistrarProvider = DoubleCheck.provider(GeofenceRegistrarFactory.create(contextProvider, loggerProvider, analyticsTrackerProvider));
    this.notificationHelperProvider = DoubleCheck.provider(NotificationHelperFactory.create(contextProvider, userRepositoryProvider));
    this.bookingReminderManagerProvider = DoubleCheck.provider(BookingReminderManagerFactory.create(contextProvider, bookingRepositoryProvider, userRepositoryProvider, authRepositoryProvider, loggerProvider, schedulersProviderProvider));
    this.pushTokenManagerProvider = DoubleCheck.provider(PushTokenManagerFactory.create(applicationProvider, appInfoProvider, authRepositoryProvider, appPreferencesProvider));
    this.appLifecycleObserverProvider = DoubleCheck.provider(AppLifecycleObserverFactory.create(analyticsTrackerProvider));
    this.xpassSessionProvider = DoubleCheck.provider(XpassSessionFactory.getInstance());
    this.displayProvider = DoubleCheck.provider(DisplayFactory.create(androidModuleParam, applicationProvider));
    this.inputMethodManagerProvider = DoubleCheck.provider(InputMethodManagerFactory.create(androidModuleParam, applicationProvider));
    this.imageCacheProvider = DoubleCheck.provider(ImageCacheFactory.getInstance());
    this.glideRequestManagerProvider = DoubleCheck.provider(GlideFactory.create(androidModuleParam, applicationProvider));
    this.glideImageLoaderProvider = DoubleCheck.provider(GlideImageLoaderFactory.create(glideRequestManagerProvider));
    this.imageServicesProvider = DoubleCheck.provider(ImageServicesFactory.create(imageCacheProvider, glideImageLoaderProvider));
    this.xpassAuthenticatorProvider = DoubleCheck.provider(XpassAuthenticatorFactory.create(contextProvider, xpassSessionProvider));
    this.xpassCacheProvider = DoubleCheck.provider(XpassCacheFactory.create(applicationProvider));
    this.xpassInterceptorProvider = DoubleCheck.provider(XpassInterceptorFactory.getInstance());
    this.xpassOkHttpClientProvider = DoubleCheck.provider(XpassOkHttpClientFactory.create(xpassCacheProvider, loggingInterceptorProvider, xpassInterceptorProvider));
    this.callAdapterFactoryProvider = DoubleCheck.provider(XpassCallAdapterFactory.getInstance());
    // The Xpass stack is separate from the main one. It has its own client, call adapter and
    // Retrofit, and shares only the logging interceptor and converter factory.
    this.xpassRetrofitProvider = DoubleCheck.provider(XpassRetrofitFactory.create(xpassOkHttpClientProvider, callAdapterFactoryProvider, gsonConverterFactoryProvider));
    this.xpassBaseApiProvider = DoubleCheck.provider(XpassBaseApiFactory.create(xpassRetrofitProvider));
    this.xpassPreferencesProvider = DoubleCheck.provider(XpassPreferencesFactory.create(contextProvider));
    this.xpassRepositoryProvider = DoubleCheck.provider(XpassRepositoryFactory.create(xpassAuthenticatorProvider, xpassBaseApiProvider, xpassPreferencesProvider, appEnvironmentProvider));
    this.xpassClassServiceProvider = DoubleCheck.provider(XpassClassServiceFactory.create(xpassBaseApiProvider, xpassPreferencesProvider));
    this.xpassStatusCheckerProvider = DoubleCheck.provider(XpassStatusCheckerFactory.create(xpassPreferencesProvider));
    this.xpassAccountProviderProvider = DoubleCheck.provider(XpassAccountProviderFactory.create(xpassRepositoryProvider));
  }

  @Override
  public SchedulersProvider getSchedulersProvider() {
    return schedulersProviderProvider.get();
  }

  @Override
  public ErrorHandler getErrorHandler() {
    // Not cached. Each call builds a new ErrorHandler from appModule around the single scoped
    // NetworkErrorHandler.
    return ErrorHandlerFactory.provide(appModule, networkErrorHandlerProvider.get());
  }

  @Override
  public BrandRepository getBrandRepository() {
    return brandRepositoryProvider.get();
  }

  @Override
  public StudioRepository getStudioRepository() {
    return studioRepositoryProvider.get();
  }

  @Override
  public AuthRepository getAuthRepository() {
    return authRepositoryProvider.get();
  }

  @Override
  public BookingRepository getBookingRepository() {
    return bookingRepositoryProvider.get();
  }

  @Override
  public UserRepository getUserRepository() {
    return userRepositoryProvider.get();
  }

  @Override
  public NetworkMonitor getNetworkMonitor() {
    return networkMonitorProvider.get();
  }

  @Override
  public PackageRepository getPackageRepository() {
    // Each call makes a new PackageRepository. Its four dependencies are the component-wide scoped
    // instances, so callers share those but not the repository.
    return new PackageRepository(packagesApiProvider.get(), authRepositoryProvider.get(), loggerProvider.get(), analyticsTrackerProvider.get());
  }

  @Override
  public AnalyticsTracker getAnalyticsTracker() {
    return analyticsTrackerProvider.get();
  }

  @Override
  public LocationRepository getLocationRepository() {
    return locationRepositoryProvider.get();
  }

  @Override
  public ContentRepository getContentRepository() {
    return contentRepositoryProvider.get();
  }

  @Override
  public BillingRepository getBillingRepository() {
    return billingRepositoryProvider.get();
  }

  @Override
  public AppPreferences getAppPreferences() {
    return appPreferencesProvider.get();
  }

  @Override
  public ConfigRepository getConfigRepository() {
    // Goes to appModule on every call. This component holds no ConfigRepository of its own.
    return ConfigRepositoryFactory.provide(appModule);
  }

  @Override
  public SettingsRepository getSettingsRepository() {
    return settingsRepositoryProvider.get();
  }

  /**
   * Field injection for objects the platform constructs itself. Calling inject again only
   * reassigns the same scoped instances.
   */
  @Override
  public void inject(CyvatorApplication application) {
    injectApplicationMembers(application);
  }

  @Override
  public void inject(BookingStartBroadcastReceiver receiver) {
    injectStartMembers(receiver);
  }

  @Override
  public void inject(GeofenceTransitionService service) {
    injectTransitionMembers(service);
  }

  @Override
  public void inject(BookingNotificationReceiver receiver) {
    injectNotificationMembers(receiver);
  }

  @Override
  public void inject(BootCompleteReceiver receiver) {
    injectBootMembers(receiver);
  }

  @Override
  public void inject(MessagingService service) {
    injectMessagingMembers(service);
  }

  @Override
  public ImageServices getImageServices() {
    return imageServicesProvider.get();
  }

  @Override
  public ResourceLookup getResourceLookup() {
    // Gives the same result as resourceLookupProvider.get(): a fresh ResourceLookup on each call,
    // wrapping the scoped ErrorMessageResolver.
    return ResourceLookupFactory.provide(androidModule, errorMessageResolverProvider.get());
  }

  @Override
  public AppLogger getLogger() {
    return loggerProvider.get();
  }

  @Override
  public ApiConfig getApiConfig() {
    // A fresh ApiConfig on each call, built from the scoped AppInfo.
    return ApiConfigFactory.provide(androidModule, appInfoProvider.get());
  }

  @Override
  public XpassRepository getXpassRepository() {
    return xpassRepositoryProvider.get();
  }

  @Override
  public XpassAuthenticator getXpassAuthenticator() {
    return xpassAuthenticatorProvider.get();
  }

  @Override
  public XpassPreferences getXpassPreferences() {
    return xpassPreferencesProvider.get();
  }

  @Override
  public XpassClassService getXpassClassService() {
    return xpassClassServiceProvider.get();
  }

  @Override
  public XpassStatusChecker getXpassStatusChecker() {
    return xpassStatusCheckerProvider.get();
  }

  @Override
  public XpassAccountProvider getXpassAccountProvider() {
    return xpassAccountProviderProvider.get();
  }

  /**
   * All nine values come from scoped providers. Unless a getter already asked for them, this first
   * inject is what builds the geofence, notification, push and lifecycle objects and everything
   * they depend on.
   */
  private CyvatorApplication injectApplicationMembers(CyvatorApplication instance) {
    CyvatorApplicationInjector.injectGeofenceManager(instance, geofenceManagerProvider.get());
    CyvatorApplicationInjector.injectGeofenceRegistrar(instance, geofenceRegistrarProvider.get());
    CyvatorApplicationInjector.injectNotificationHelper(instance, notificationHelperProvider.get());
    CyvatorApplicationInjector.injectBookingReminderManager(instance, bookingReminderManagerProvider.get());
    CyvatorApplicationInjector.injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    CyvatorApplicationInjector.injectPushTokenManager(instance, pushTokenManagerProvider.get());
    CyvatorApplicationInjector.injectAppLifecycleObserver(instance, appLifecycleObserverProvider.get());
    CyvatorApplicationInjector.injectAppInfo(instance, appInfoProvider.get());
    CyvatorApplicationInjector.injectXpassSession(instance, xpassSessionProvider.get());
    return instance;
  }

  /**
   * Receivers and services get the same logger and repositories as the application, because every
   * value injected here is scoped.
   */
  private BookingStartBroadcastReceiver injectStartMembers(BookingStartBroadcastReceiver instance) {
    BookingStartBroadcastReceiverInjector.injectLogger(instance, loggerProvider.get());
    return instance;
  }

  private GeofenceTransitionService injectTransitionMembers(GeofenceTransitionService instance) {
    GeofenceTransitionServiceInjector.injectLogger(instance, loggerProvider.get());
    GeofenceTransitionServiceInjector.injectAuthRepository(instance, authRepositoryProvider.get());
    return instance;
  }

  private BookingNotificationReceiver injectNotificationMembers(BookingNotificationReceiver instance) {
    BookingNotificationReceiverInjector.injectNotificationHelper(instance, notificationHelperProvider.get());
    BookingNotificationReceiverInjector.injectBookingRepository(instance, bookingRepositoryProvider.get());
    BookingNotificationReceiverInjector.injectLogger(instance, loggerProvider.get());
    BookingNotificationReceiverInjector.injectSchedulersProvider(instance, schedulersProviderProvider.get());
    return instance;
  }

  private BootCompleteReceiver injectBootMembers(BootCompleteReceiver instance) {
    BootCompleteReceiverInjector.injectLogger(instance, loggerProvider.get());
    return instance;
  }

  private MessagingService injectMessagingMembers(MessagingService instance) {
    MessagingServiceInjector.injectAppPreferences(instance, appPreferencesProvider.get());
    MessagingServiceInjector.injectAuthRepository(instance, authRepositoryProvider.get());
    return instance;
  }

  /**
   * Only Context and Application come from outside. The three modules are created fresh in
   * build().
   */
  private static final class Builder implements ApplicationComponent.Builder {
    private Context context;

    private Application application;

    /**
     * A null argument fails here with a NullPointerException rather than later at build().
     */
    @Override
    public Builder context(Context context) {
      this.context = Preconditions.checkNotNull(context);
      return this;
    }

    @Override
    public Builder application(Application application) {
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    /**
     * Both setters must have been called first, or checkBuilderRequirement throws
     * IllegalStateException. Each build() yields an independent graph, so two builds mean two sets
     * of every scoped object, including two OkHttp clients.
     */
    @Override
    public ApplicationComponent build() {
      Preconditions.checkBuilderRequirement(context, Context.class);
      Preconditions.checkBuilderRequirement(application, Application.class);
      return new AppComponentImpl(new AndroidModule(), new AppModule(), new NetworkModule(), context, application);
    }
  }
}
