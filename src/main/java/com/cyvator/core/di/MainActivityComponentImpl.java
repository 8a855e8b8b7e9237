/*
 * Wires the main activity's screens together. It turns the ApplicationComponent's shared services
 * into providers and chains them, screen by screen, into a view model provider, a ViewModelFactory
 * provider and a fragment provider. It then exposes the fragment providers through a map keyed by
 * fragment class. The Builder collects the ApplicationComponent, a Context and the activity,
 * checks them, and constructs the component, whose constructor runs initialize once to fill the
 * provider fields. inject later binds the main view model factory and hands the activity a
 * fragment factory built from that map, plus two services read straight from the
 * ApplicationComponent. A provider field is null until initialize assigns it, so anything that
 * captures a field must be assigned after it.
 */
package com.cyvator.core.di;

import com.cyvator.classes.ClassDetailFragment;
import com.cyvator.classes.ClassDetailFragmentFactory;
import com.cyvator.core.classes.ClassDetailContract;
import com.cyvator.logic.classes.ClassDetailViewModel;
import com.cyvator.logic.classes.ClassDetailViewModelFactory;
import com.cyvator.booking.BookingConfirmationFragment;
import com.cyvator.core.schedule.ScheduleContract;
import com.cyvator.logic.schedule.ScheduleViewModel;
import com.cyvator.logic.schedule.ScheduleViewModelFactory;
import com.cyvator.schedule.ScheduleFragment;
import com.cyvator.booking.BookingConfirmationFragmentFactory;
import com.cyvator.core.booking.BookingConfirmationContract;
import com.cyvator.logic.booking.BookingConfirmationViewModel;
import com.cyvator.logic.booking.BookingConfirmationViewModelFactory;
import com.cyvator.booking.InstructorDetailFragment;
import com.cyvator.booking.InstructorDetailFragmentFactory;
import com.cyvator.booking.SpotSelectionFragment;
import com.cyvator.booking.SpotSelectionFragmentFactory;
import com.cyvator.core.booking.InstructorDetailContract;
import com.cyvator.core.booking.SpotSelectionContract;
import com.cyvator.logic.booking.InstructorDetailViewModel;
import com.cyvator.logic.booking.InstructorDetailViewModelFactory;
import com.cyvator.logic.booking.SpotSelectionViewModel;
import com.cyvator.logic.booking.SpotSelectionViewModelFactory;
import com.cyvator.booking.ClassesScheduleFilterFragment;
import com.cyvator.booking.ClassesScheduleFilterFragmentFactory;
import com.cyvator.booking.ClassesScheduleFragment;
import com.cyvator.booking.ClassesScheduleFragmentFactory;
import com.cyvator.booking.StudioFilterFragment;
import com.cyvator.booking.StudioFilterFragmentFactory;
import com.cyvator.core.booking.ClassesScheduleContract;
import com.cyvator.core.booking.ClassesScheduleFilterContract;
import com.cyvator.core.booking.StudioFilterContract;
import com.cyvator.logic.booking.BookingStateTracker;
import com.cyvator.logic.booking.ClassesScheduleFilterViewModel;
import com.cyvator.logic.booking.ClassesScheduleFilterViewModelFactory;
import com.cyvator.logic.booking.ClassesScheduleViewModel;
import com.cyvator.logic.booking.ClassesScheduleViewModelFactory;
import com.cyvator.logic.booking.StudioFilterViewModel;
import com.cyvator.logic.booking.StudioFilterViewModelFactory;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.cyvator.MainActivity;
import com.cyvator.MainActivityInjector;
import com.cyvator.api.brand.Brand;
import com.cyvator.api.connectivity.NetworkConnectivityMonitor;
import com.cyvator.auth.EmailCheckFragment;
import com.cyvator.auth.EmailCheckFragmentFactory;
import com.cyvator.auth.LoginFragment;
import com.cyvator.auth.LoginFragmentFactory;
import com.cyvator.auth.PasswordResetFragment;
import com.cyvator.auth.PasswordResetFragmentFactory;
import com.cyvator.auth.RegisterFragment;
import com.cyvator.auth.RegisterFragmentFactory;
import com.cyvator.auth.StudioSelectionFragment;
import com.cyvator.auth.StudioSelectionFragmentFactory;
import com.cyvator.auth.WaiverFragment;
import com.cyvator.auth.WaiverFragmentFactory;
import com.cyvator.core.ErrorParser;
import com.cyvator.core.MainContract;
import com.cyvator.core.analytics.AnalyticsTracker;
import com.cyvator.core.auth.EmailCheckContract;
import com.cyvator.core.auth.LoginContract;
import com.cyvator.core.auth.PasswordResetContract;
import com.cyvator.core.auth.RegisterContract;
import com.cyvator.core.auth.StudioSelectionContract;
import com.cyvator.core.auth.WaiverContract;
import com.cyvator.core.mvp.MvpActivity;
import com.cyvator.core.mvp.ViewModelBinder;
import com.cyvator.core.onboarding.OnboardingContract;
import com.cyvator.core.resources.ResourceLookup;
import com.cyvator.core.schedulers.SchedulersProvider;
import com.cyvator.core.splash.ErrorContainerContract;
import com.cyvator.core.splash.SplashContract;
import com.cyvator.core.splash.VodSplashContract;
import com.cyvator.core.waiver.HealthCheckWaiverContract;
import com.cyvator.logic.MainViewModel;
import com.cyvator.logic.MainViewModelFactory;
import com.cyvator.logic.ResultBus;
import com.cyvator.logic.auth.EmailCheckViewModel;
import com.cyvator.logic.auth.EmailCheckViewModelFactory;
import com.cyvator.logic.auth.LoginViewModel;
import com.cyvator.logic.auth.LoginViewModelFactory;
import com.cyvator.logic.auth.PasswordResetViewModel;
import com.cyvator.logic.auth.PasswordResetViewModelFactory;
import com.cyvator.logic.auth.RegisterViewModel;
import com.cyvator.logic.auth.RegisterViewModelFactory;
import com.cyvator.logic.auth.StudioSelectionViewModel;
import com.cyvator.logic.auth.StudioSelectionViewModelFactory;
import com.cyvator.logic.auth.WaiverViewModel;
import com.cyvator.logic.auth.WaiverViewModelFactory;
import com.cyvator.logic.auth2.AuthService;
import com.cyvator.logic.auth2.BillingRepository;
import com.cyvator.logic.auth2.BookingRepository;
import com.cyvator.logic.auth2.ClassRepository;
import com.cyvator.logic.auth2.ContentRepository;
import com.cyvator.logic.auth2.GeocoderHelper;
import com.cyvator.logic.auth2.InAppReviewHelper;
import com.cyvator.logic.auth2.PackageRepository;
import com.cyvator.logic.auth2.StudioRepository;
import com.cyvator.logic.auth2.UserRepository;
import com.cyvator.account.AccountDetailFragment;
import com.cyvator.account.AccountDetailFragmentFactory;
import com.cyvator.account.PerformanceActivityFragment;
import com.cyvator.account.PerformanceActivityFragmentFactory;
import com.cyvator.account.PerformanceHistoryFragment;
import com.cyvator.account.PerformanceHistoryFragmentFactory;
import com.cyvator.account.AccountSwitchFragment;
import com.cyvator.account.AccountSwitchFragmentFactory;
import com.cyvator.account.EditProfileFragment;
import com.cyvator.account.EditProfileFragmentFactory;
import com.cyvator.account.LogoutFragment;
import com.cyvator.account.LogoutFragmentFactory;
import com.cyvator.account.ManageFavoritesFragment;
import com.cyvator.account.ManageFavoritesFragmentFactory;
import com.cyvator.account.MilestoneDetailFragment;
import com.cyvator.account.MilestoneDetailFragmentFactory;
import com.cyvator.account.NewFeaturesTutorialSheet;
import com.cyvator.account.NewFeaturesTutorialSheetFactory;
import com.cyvator.account.StudioSwitchFragment;
import com.cyvator.account.StudioSwitchFragmentFactory;
import com.cyvator.billing.detail.BillingDetailFragment;
import com.cyvator.billing.detail.BillingDetailFragmentFactory;
import com.cyvator.billing.update.UpdateBillingDetailsFragment;
import com.cyvator.billing.update.UpdateBillingDetailsFragmentFactory;
import com.cyvator.billing.update.UpdateBankingDetailsFragment;
import com.cyvator.billing.update.UpdateBankingDetailsFragmentFactory;
import com.cyvator.logic.Refreshable;
import com.cyvator.core.account.AccountDetailContract;
import com.cyvator.core.account.PerformanceActivityContract;
import com.cyvator.core.account.PerformanceHistoryContract;
import com.cyvator.core.account.AccountSwitchContract;
import com.cyvator.core.account.EditProfileContract;
import com.cyvator.core.account.LogoutContract;
import com.cyvator.core.account.ManageFavoritesContract;
import com.cyvator.core.account.MilestoneDetailContract;
import com.cyvator.core.account.NewFeaturesTutorialSheetContract;
import com.cyvator.core.account.StudioSwitchContract;
import com.cyvator.core.billing.detail.BillingDetailContract;
import com.cyvator.core.billing.update.UpdateBillingDetailsContract;
import com.cyvator.core.billing.update.UpdateBankingDetailsContract;
import com.cyvator.logic.account.AccountDetailViewModel;
import com.cyvator.logic.account.AccountDetailViewModelFactory;
import com.cyvator.logic.account.PerformanceActivityViewModel;
import com.cyvator.logic.account.PerformanceActivityViewModelFactory;
import com.cyvator.logic.account.PerformanceHistoryViewModel;
import com.cyvator.logic.account.PerformanceHistoryViewModelFactory;
import com.cyvator.logic.home.HomeDataSource;
import com.cyvator.logic.home.HomeDependenciesFactory;
import com.cyvator.logic.account.AccountSwitchViewModel;
import com.cyvator.logic.account.AccountSwitchViewModelFactory;
import com.cyvator.logic.account.EditProfileViewModel;
import com.cyvator.logic.account.EditProfileViewModelFactory;
import com.cyvator.logic.account.LogoutViewModel;
import com.cyvator.logic.account.LogoutViewModelFactory;
import com.cyvator.logic.account.ManageFavoritesViewModel;
import com.cyvator.logic.account.ManageFavoritesViewModelFactory;
import com.cyvator.logic.account.MilestoneDetailViewModel;
import com.cyvator.logic.account.MilestoneDetailViewModelFactory;
import com.cyvator.logic.account.NewFeaturesTutorialSheetViewModel;
import com.cyvator.logic.account.NewFeaturesTutorialSheetViewModelFactory;
import com.cyvator.logic.account.StudioSwitchViewModel;
import com.cyvator.logic.account.StudioSwitchViewModelFactory;
import com.cyvator.core.studio.StudioDetailContract;
import com.cyvator.logic.studio.StudioDetailViewModel;
import com.cyvator.logic.studio.StudioDetailViewModelFactory;
import com.cyvator.studio.StudioDetailFragment;
import com.cyvator.studio.StudioDetailFragmentFactory;
import com.cyvator.core.studios.StudiosContract;
import com.cyvator.logic.studios.StudiosViewModel;
import com.cyvator.logic.studios.StudiosViewModelFactory;
import com.cyvator.studios.StudiosFragment;
import com.cyvator.studios.StudiosFragmentFactory;
import com.cyvator.logic.billing.detail.BillingDetailViewModel;
import com.cyvator.logic.billing.detail.BillingDetailViewModelFactory;
import com.cyvator.logic.billing.update.UpdateBillingDetailsViewModel;
import com.cyvator.logic.billing.update.UpdateBillingDetailsViewModelFactory;
import com.cyvator.logic.billing.update.UpdateBankingDetailsViewModel;
import com.cyvator.logic.billing.update.UpdateBankingDetailsViewModelFactory;
import com.cyvator.purchase.MembershipDetailsFragment;
import com.cyvator.purchase.MembershipDetailsFragmentFactory;
import com.cyvator.logic.purchase.MembershipDetailsViewModel;
import com.cyvator.logic.purchase.MembershipDetailsViewModelFactory;
import com.cyvator.core.purchase.MembershipDetailsContract;
import com.cyvator.purchase.PurchaseHistoryFragment;
import com.cyvator.purchase.PurchaseHistoryFragmentFactory;
import com.cyvator.logic.purchase.PurchaseHistoryViewModel;
import com.cyvator.logic.purchase.PurchaseHistoryViewModelFactory;
import com.cyvator.core.purchase.PurchaseHistoryContract;
import com.cyvator.purchase.PurchaseTermsFragment;
import com.cyvator.purchase.PurchaseTermsFragmentFactory;
import com.cyvator.logic.purchase.PurchaseTermsViewModel;
import com.cyvator.logic.purchase.PurchaseTermsViewModelFactory;
import com.cyvator.core.purchase.PurchaseTermsContract;
import com.cyvator.logic.preferences.AppPreferences;
import com.cyvator.purchase.PackagesFragment;
import com.cyvator.purchase.PackagesFragmentFactory;
import com.cyvator.logic.purchase.PackagesViewModel;
import com.cyvator.logic.purchase.PackagesViewModelFactory;
import com.cyvator.core.purchase.PackagesContract;
import com.cyvator.purchase.PurchaseFragment;
import com.cyvator.purchase.PurchaseFragmentFactory;
import com.cyvator.logic.purchase.PurchaseViewModel;
import com.cyvator.logic.purchase.PurchaseViewModelFactory;
import com.cyvator.core.purchase.PurchaseContract;
import com.cyvator.account.NotificationSettingFragment;
import com.cyvator.account.NotificationSettingFragmentFactory;
import com.cyvator.logic.account.NotificationSettingViewModel;
import com.cyvator.logic.account.NotificationSettingViewModelFactory;
import com.cyvator.core.account.NotificationSettingContract;
import com.cyvator.purchase.MyPurchasesFragment;
import com.cyvator.purchase.MyPurchasesFragmentFactory;
import com.cyvator.logic.purchase.MyPurchasesViewModel;
import com.cyvator.logic.purchase.MyPurchasesViewModelFactory;
import com.cyvator.core.purchase.MyPurchasesContract;
import com.cyvator.logic.home.MilestoneRepository;
import com.cyvator.logic.home.MilestoneRepositoryFactory;
import com.cyvator.logic.onboarding.OnboardingViewModel;
import com.cyvator.logic.onboarding.OnboardingViewModelFactory;
import com.cyvator.logic.splash.ErrorContainerViewModel;
import com.cyvator.logic.splash.ErrorContainerViewModelFactory;
import com.cyvator.logic.splash.SplashViewModel;
import com.cyvator.logic.splash.SplashViewModelFactory;
import com.cyvator.logic.splash.VodSplashViewModel;
import com.cyvator.logic.splash.VodSplashViewModelFactory;
import com.cyvator.logic.waiver.HealthCheckWaiverViewModel;
import com.cyvator.logic.waiver.HealthCheckWaiverViewModelFactory;
import com.cyvator.onboarding.OnboardingFragment;
import com.cyvator.onboarding.OnboardingFragmentFactory;
import com.cyvator.splash.ErrorContainerFragment;
import com.cyvator.splash.ErrorContainerFragmentFactory;
import com.cyvator.splash.SplashFragment;
import com.cyvator.splash.SplashFragmentFactory;
import com.cyvator.splash.VodSplashFragment;
import com.cyvator.splash.VodSplashFragmentFactory;
import com.cyvator.api.method.switchmap.XpoBackendManager;
import com.cyvator.xpass.managers.AnalyticsManager;
import com.cyvator.xpass.managers.RequestHandlerFactory;
import com.cyvator.xpass.managers.XpassBackendManager;
import com.cyvator.xpass.managers.XpassCacheManager;
import com.cyvator.xpass.managers.XpassLocationManager;
import com.cyvator.xpass.screens.accounts.AccountsFragmentFactory;
import com.cyvator.xpass.screens.accounts.AccountsPresenterFactory;
import com.cyvator.xpass.screens.accounts.XpassAccountsFragment;
import com.cyvator.xpass.screens.addcard.AddCardFragmentFactory;
import com.cyvator.xpass.screens.addcard.AddCardPresenterFactory;
import com.cyvator.xpass.screens.addcard.XpassAddCardFragment;
import com.cyvator.xpass.screens.bookingalert.BookingAlertFragmentFactory;
import com.cyvator.xpass.screens.bookingalert.BookingAlertPresenterFactory;
import com.cyvator.xpass.screens.bookingalert.XpassBookingAlertFragment;
import com.cyvator.xpass.screens.cards.CardsFragmentFactory;
import com.cyvator.xpass.screens.cards.CardsPresenterFactory;
import com.cyvator.xpass.screens.cards.XpassCardsFragment;
import com.cyvator.xpass.screens.choosestudio.ChooseStudioFragmentFactory;
import com.cyvator.xpass.screens.choosestudio.ChooseStudioPresenterFactory;
import com.cyvator.xpass.screens.choosestudio.XpassChooseStudioFragment;
import com.cyvator.xpass.screens.email.EmailFragmentFactory;
import com.cyvator.xpass.screens.email.EmailPresenterFactory;
import com.cyvator.xpass.screens.email.XpassEmailFragment;
import com.cyvator.xpass.screens.factories.DiscoverFragment;
import com.cyvator.xpass.screens.filter.CitySearchFragmentFactory;
import com.cyvator.xpass.screens.filter.FilterFragmentFactory;
import com.cyvator.xpass.screens.filter.FilterPresenterFactory;
import com.cyvator.xpass.screens.filter.FilterViewModel;
import com.cyvator.xpass.screens.filter.XpassCitySearchFragment;
import com.cyvator.xpass.screens.filter.XpassFilterFragment;
import com.cyvator.xpass.screens.home2.CheckoutFragmentFactory;
import com.cyvator.xpass.screens.home2.CheckoutPresenterFactory;
import com.cyvator.xpass.screens.home2.HomeFragment2;
import com.cyvator.xpass.screens.instructor.InstructorFragmentFactory;
import com.cyvator.xpass.screens.instructor.InstructorPresenterFactory;
import com.cyvator.xpass.screens.instructor.XpassInstructorFragment;
import com.cyvator.xpass.screens.intro.IntroFragmentFactory;
import com.cyvator.xpass.screens.intro.IntroPresenterFactory;
import com.cyvator.xpass.screens.intro.XpassIntroFragment;
import com.cyvator.xpass.screens.klass.ClassFragmentFactory;
import com.cyvator.xpass.screens.klass.ClassPresenterFactory;
import com.cyvator.xpass.screens.klass.XpassClassFragment;
import com.cyvator.xpass.screens.offer.OfferPresenterFactory;
import com.cyvator.xpass.screens.offer.OfferPromoFragmentFactory;
import com.cyvator.xpass.screens.offer.XpassOfferPromoFragment;
import com.cyvator.xpass.screens.onboarding.XpassOnboardingFragment;
import com.cyvator.xpass.screens.plans.PlansFragmentFactory;
import com.cyvator.xpass.screens.plans.XpassPlansFragment;
import com.cyvator.xpass.screens.plans2.PlanFragmentFactory;
import com.cyvator.xpass.screens.plans2.SettingsFragment;
import com.cyvator.xpass.screens.pointsalert.PointsAlertFragmentFactory;
import com.cyvator.xpass.screens.pointsalert.PointsAlertViewModelFactory;
import com.cyvator.xpass.screens.pointsalert.XpassPlansAlertFragment;
import com.cyvator.xpass.screens.purchase.XpassPurchaseFragment;
import com.cyvator.xpass.screens.schedule.ScheduleFragmentFactory;
import com.cyvator.xpass.screens.schedule.XpassScheduleFragment;
import com.cyvator.xpass.screens.search.SearchFragmentFactory;
import com.cyvator.xpass.screens.search.SearchViewModelFactory;
import com.cyvator.xpass.screens.search.XpassSearchFragment;
import com.cyvator.xpass.screens.studio.StudioPresenterFactory;
import com.cyvator.xpass.screens.studio.XpassStudioFragment;
import com.cyvator.xpass.screens.studio.XpassStudioFragmentFactory;
import com.cyvator.xpass.screens.waiver.WaiverPresenterFactory;
import com.cyvator.xpass.screens.waiver.XpassWaiverFragment;
import com.cyvator.xpass.screens.waiver.XpassWaiverFragmentFactory;
import com.cyvator.xpass.screens.xpass.XpassFragment;
import com.cyvator.xpass.screens.xpass.XpassFragmentFactory;
import com.cyvator.xpass.screens.xpass.XpassPresenterFactory;
import com.cyvator.waiver.HealthCheckWaiverFragment;
import com.cyvator.waiver.HealthCheckWaiverFragmentFactory;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.SetFactory;
import io.reactivex.subjects.PublishSubject;
import java.util.Set;
import com.cyvator.core.home.HomeContract;
import com.cyvator.core.home.HomeViewModel2;
import com.cyvator.home.HomeFragment;
import com.cyvator.home.HomeFragmentFactory;
import com.cyvator.logic.SettingsSource;
import com.cyvator.logic.home.HomeProviderFilter;
import com.cyvator.logic.home.HomeViewModel;
import com.cyvator.logic.home.HomeViewModelFactory;
import com.cyvator.logic.home.HomeViewModelProviderFactory;
import com.cyvator.logic.home.presenters.PackageStatusPresenter;
import com.cyvator.logic.home.presenters.PackageStatusPresenterFactory;
import com.cyvator.logic.home.NavigationFactory;
import com.cyvator.logic.home.presenters.GoalsPresenterFactory;
import com.cyvator.logic.home.presenters.HomeChallengePresenterFactory;
import com.cyvator.logic.home.presenters.HomePresenter2Factory;
import com.cyvator.logic.home.presenters.RecommendationsPresenterFactory;
import com.cyvator.logic.home.presenters.PackagesPresenterFactory;
import com.cyvator.logic.home.presenters.HomePresenterFactory;

import java.util.Map;

import javax.inject.Provider;
import com.cyvator.core.goonboarding.GoOnboardingContract;
import com.cyvator.core.video.BookmarksContract;
import com.cyvator.core.video.PurchaseSubscriptionContract;
import com.cyvator.core.video.UpsellContract;
import com.cyvator.core.video.VideoCategoryContract;
import com.cyvator.core.video.VideoDetailsContract;
import com.cyvator.core.video.VideoPlayerContract;
import com.cyvator.core.video.VideosContract;
import com.cyvator.core.video.VideosFilterContract;
import com.cyvator.core.video.VideosPlaylistContract;
import com.cyvator.core.xpassdialog.XpassDownloadContract;
import com.cyvator.core.xplussubscription.XplusSubscriptionContract;
import com.cyvator.gofragment.GoOnboardingFragment;
import com.cyvator.gofragment.GoOnboardingFragmentFactory;
import com.cyvator.logic.auth2.RevenueCatLogin;
import com.cyvator.logic.goonboarding.GoOnboardingViewModel;
import com.cyvator.logic.goonboarding.GoOnboardingViewModelFactory;
import com.cyvator.logic.preferences.AppPreferences;
import com.cyvator.logic.video.BookmarksViewModel;
import com.cyvator.logic.video.BookmarksViewModelFactory;
import com.cyvator.logic.video.PurchaseSubscriptionViewModel;
import com.cyvator.logic.video.PurchaseSubscriptionViewModelFactory;
import com.cyvator.logic.video.UpsellViewModel;
import com.cyvator.logic.video.UpsellViewModelFactory;
import com.cyvator.logic.video.VideoCategoryViewModel;
import com.cyvator.logic.video.VideoCategoryViewModelFactory;
import com.cyvator.logic.video.VideoDetailsViewModel;
import com.cyvator.logic.video.VideoDetailsViewModelFactory;
import com.cyvator.logic.video.VideoPlayerViewModel;
import com.cyvator.logic.video.VideoPlayerViewModelFactory;
import com.cyvator.logic.video.VideosFilterViewModel;
import com.cyvator.logic.video.VideosFilterViewModelFactory;
import com.cyvator.logic.video.VideosPlaylistViewModel;
import com.cyvator.logic.video.VideosPlaylistViewModelFactory;
import com.cyvator.logic.video.VideosViewModel;
import com.cyvator.logic.video.VideosViewModelFactory;
import com.cyvator.logic.xpassdialog.XpassDownLoadViewModel;
import com.cyvator.logic.xpassdialog.XpassDownLoadViewModelFactory;
import com.cyvator.logic.xplussubscription.XplusSubscriptionViewModel;
import com.cyvator.logic.xplussubscription.XplusSubscriptionViewModelFactory;
import com.cyvator.video.BookmarksFragment;
import com.cyvator.video.BookmarksFragmentFactory;
import com.cyvator.video.PurchaseSubscriptionFragment;
import com.cyvator.video.PurchaseSubscriptionFragmentFactory;
import com.cyvator.video.UpsellFragment;
import com.cyvator.video.UpsellFragmentFactory;
import com.cyvator.video.VideoCategoryFragment;
import com.cyvator.video.VideoCategoryFragmentFactory;
import com.cyvator.video.VideoDetailsFragment;
import com.cyvator.video.VideoDetailsFragmentFactory;
import com.cyvator.video.VideoPlayerFragment;
import com.cyvator.video.VideoPlayerFragmentFactory;
import com.cyvator.video.VideosFilterFragment;
import com.cyvator.video.VideosFilterFragmentFactory;
import com.cyvator.video.VideosFragment;
import com.cyvator.video.VideosFragmentFactory;
import com.cyvator.video.VideosPlaylistFragment;
import com.cyvator.video.VideosPlaylistFragmentFactory;
import com.cyvator.xpassdialog.XpassDownloadFactory;
import com.cyvator.xpassdialog.XpassDownloadFragment;
import com.cyvator.xplussubscription.XplusSubscriptionFactory;
import com.cyvator.xplussubscription.XplusSubscriptionFragment;

/**
 * The activity's object graph, called DaggerScreenComponent by MainActivity's first spelling. It
 * builds each screen the fragment factory can make: a view model provider, wrapped by a
 * ViewModelFactory provider, passed to the fragment's kept factory. Screens not in the map fall back
 * to the reflective no-argument constructor of InjectingFragmentFactory.
 */
public final class MainActivityComponentImpl implements MainActivityComponent {

  /**
   * This is read only in injectMainActivity. The provider adapters at the bottom keep their own
   * reference to the same ApplicationComponent.
   */
  private final ApplicationComponent component;

  /**
   * Null until initialize runs. Every factory create call in initialize that takes this field
   * receives whatever it holds at that moment, which is why the adapter assignments sit ahead of
   * the screens that use them.
   */
  private Provider<SchedulersProvider> schedulersProvider;

  /**
   * Read by just three view model factories: main, splash and error container. Its adapter gets
   * the value from component.apiClient(), so the accessor name does not match the field's type.
   */
  private Provider<NetworkConnectivityMonitor> connectivityMonitorProvider;

  /**
   * The most widely shared dependency in this class. Besides many view models, it reaches the
   * location tracker, the home filter lambda, several home set presenters and the performance data
   * source. Its adapter reads component.serviceProvider().
   */
  private Provider<AuthService> authServiceProvider;

  /**
   * Filled from component.getApiConfig(). Passed to view models such as main, email check, account
   * detail, upsell, video filter and my purchases, and to four of the eight home set presenters.
   */
  private Provider<Brand> brandProvider;

  /**
   * Given to view model factories and also directly to five fragment factories: email check,
   * classes schedule, instructor detail, studios and home. injectMainActivity does not use this
   * field; it calls component.getResultBus() itself.
   */
  private Provider<ResultBus> resultBusProvider;

  /**
   * Passed to six view model factories: splash, classes schedule, studio filter, edit profile,
   * home, and the subscription view model that also takes revenueCatLoginProvider.
   */
  private Provider<ResourceLookup> resourceLookupProvider;

  /**
   * Its adapter reads component.playbackService(). What the factories receive is the field's
   * declared type, not something named after that accessor.
   */
  private Provider<UserRepository> userRepositoryProvider;

  /**
   * Filled from component.sessionStore(). Along with authServiceProvider and homeSetProvider, it
   * is read directly inside the home filter lambda rather than through a generated factory.
   */
  private Provider<ClassRepository> classRepositoryProvider;

  /**
   * Filled from component.userRepository(), while userRepositoryProvider reads a different
   * accessor. When tracing where a repository comes from, follow the adapter's get(), not the
   * field or accessor names.
   */
  private Provider<StudioRepository> studioRepositoryProvider;

  /**
   * Filled from component.eventTracker(). The screens built on the backend manager method
   * references use analyticsManagerProvider instead, and none of them take this tracker.
   */
  private Provider<AnalyticsTracker> analyticsTrackerProvider;

  /**
   * Filled from component.errorHandler() and handed to most screen view models and to two home set
   * presenters.
   */
  private Provider<ErrorParser> errorParserProvider;

  /**
   * Its only reader is mainPresenter(). The main view model therefore reaches the activity through
   * injectMainActivity, never through the fragment map.
   */
  private Provider<MainViewModel> mainViewModelProvider;

  /**
   * Read only by the RxPermissions factory during initialize.
   */
  private Provider<MvpActivity<?, ?, ?>> viewProvider;

  /**
   * Handed to six fragment factories: vod splash, email check, studio selection, classes schedule,
   * studios and home. Because of the DoubleCheck wrapper, all of them get the same RxPermissions
   * for this component's lifetime.
   */
  private Provider<RxPermissions> activityHelperProvider;

  /**
   * Captured by three consumers: the splash view model, the performance activity view model and
   * the goals presenter inside the home set.
   */
  private Provider<MilestoneRepository> milestoneRepositoryProvider;

  private Provider<SplashViewModel> splashViewModelProvider;

  /**
   * The field types fix the chain for every screen: a concrete view model provider, then a
   * Provider of ViewModelFactory typed over the contract interface, then a fragment provider. The
   * middle type names the contract, not SplashViewModel, which is why initialize passes the
   * concrete provider through a raw cast.
   */
  private Provider<ViewModelFactory<SplashContract.ViewModel>> splashPresenterProvider;

  /**
   * Fragment providers such as this one become the values in fragmentMap. Whatever else a
   * fragment's factory needs beyond its presenter provider is passed next to it in initialize.
   */
  private Provider<SplashFragment> splashFragmentProvider;

  private Provider<ErrorContainerViewModel> errorContainerViewModelProvider;

  private Provider<ViewModelFactory<ErrorContainerContract.ViewModel>> errorContainerPresenterProvider;

  private Provider<ErrorContainerFragment> errorContainerFragmentProvider;

  private Provider<VodSplashViewModel> vodSplashViewModelProvider;

  private Provider<ViewModelFactory<VodSplashContract.ViewModel>> vodSplashPresenterProvider;

  private Provider<VodSplashFragment> vodSplashFragmentProvider;

  private Provider<OnboardingViewModel> onboardingViewModelProvider;

  private Provider<ViewModelFactory<OnboardingContract.ViewModel>> onboardingPresenterProvider;

  private Provider<OnboardingFragment> onboardingFragmentProvider;

  private Provider<EmailCheckViewModel> emailCheckViewModelProvider;

  private Provider<ViewModelFactory<EmailCheckContract.ViewModel>> emailCheckPresenterProvider;

  private Provider<EmailCheckFragment> emailCheckFragmentProvider;

  /**
   * Filled from component.getSettingsSource() and read only by the home view model factory.
   */
  private Provider<SettingsSource> settingsSourceProvider;

  /**
   * Kept as a field although its only use is as the first element provider of homeSetProvider.
   */
  private Provider<PackageStatusPresenter> packageStatusPresenterProvider;

  /**
   * Yields a Set of HomeViewModel2 assembled from eight presenter providers. Since the result is a
   * Set, two presenters that compare equal would collapse into one element.
   */
  private Provider<Set<HomeViewModel2>> homeSetProvider;

  /**
   * A lambda rather than a factory class. Its assignment in initialize shows what each get()
   * combines.
   */
  private Provider<HomeProviderFilter> homeProviderFilterProvider;

  private Provider<HomeViewModel> homeViewModelProvider;

  private Provider<ViewModelFactory<HomeContract.ViewModel>> homePresenterProvider;

  private Provider<HomeFragment> homeFragmentProvider;

  /**
   * Assigned a method reference to an ApplicationComponent accessor. Every presenter or view model
   * factory in the second screen group takes it except the intro and onboarding ones.
   */
  private Provider<XpassBackendManager> xpassRepositoryProvider;

  /**
   * Also a method reference. It is taken by every factory in that group except discover, filter
   * and studio.
   */
  private Provider<XpassCacheManager> xpassSessionRepositoryProvider;

  /**
   * Captured by four factories only: checkout, offer, the first plans factory and points alert.
   */
  private Provider<AnalyticsManager> analyticsManagerProvider;

  /**
   * Captured by a single factory, the choose-studio presenter factory.
   */
  private Provider<XpoBackendManager> xpoBackendManagerProvider;

  /**
   * Wrapped in DoubleCheck, so the seven factories that take it (choose studio, filter, checkout,
   * plans, points alert, schedule, search) share one instance per component.
   */
  private Provider<XpassLocationManager> locationTrackerProvider;

  /**
   * The one provider in this class built with a method reference to fragmentFactory; its
   * assignment explains why.
   */
  private Provider<XpassFragment> xpassFragmentProvider;

  private Provider<XpassAccountsFragment> xpassAccountsFragmentProvider;

  private Provider<XpassAddCardFragment> xpassAddCardFragmentProvider;

  private Provider<XpassBookingAlertFragment> xpassBookingAlertFragmentProvider;

  private Provider<XpassCardsFragment> xpassCardsFragmentProvider;

  private Provider<XpassChooseStudioFragment> xpassChooseStudioFragmentProvider;

  private Provider<XpassEmailFragment> xpassEmailFragmentProvider;

  /**
   * Filled from the FragmentFactory and PresenterFactory of the factories package, written out in
   * full in initialize because both simple names are generic.
   */
  private Provider<DiscoverFragment> discoverFragmentProvider;

  /**
   * Shares its presenter provider object with xpassCitySearchFragmentProvider; both are built from
   * the same local variable in initialize.
   */
  private Provider<XpassFilterFragment> xpassFilterFragmentProvider;

  private Provider<XpassCitySearchFragment> xpassCitySearchFragmentProvider;

  /**
   * Keyed under HomeFragment2 in fragmentMap but produced by CheckoutFragmentFactory over a
   * CheckoutPresenterFactory. Search by those names when changing this screen.
   */
  private Provider<HomeFragment2> homeFragment2Provider;

  private Provider<XpassInstructorFragment> xpassInstructorFragmentProvider;

  private Provider<XpassIntroFragment> xpassIntroFragmentProvider;

  private Provider<XpassClassFragment> xpassClassFragmentProvider;

  private Provider<XpassOfferPromoFragment> xpassOfferFragmentProvider;

  private Provider<XpassOnboardingFragment> xpassOnboardingFragmentProvider;

  private Provider<XpassPlansFragment> xpassPlansFragmentProvider;

  /**
   * Keyed under SettingsFragment but produced by PlanFragmentFactory over the plans2
   * PlansViewModelFactory.
   */
  private Provider<SettingsFragment> settingsFragmentProvider;

  /**
   * Keyed under XpassPlansAlertFragment and produced by PointsAlertFragmentFactory over
   * PointsAlertViewModelFactory.
   */
  private Provider<XpassPlansAlertFragment> xpassPlansAlertFragmentProvider;

  private Provider<XpassPurchaseFragment> xpassPurchaseFragmentProvider;

  private Provider<XpassScheduleFragment> xpassScheduleFragmentProvider;

  private Provider<XpassSearchFragment> xpassSearchFragmentProvider;

  private Provider<XpassStudioFragment> xpassStudioFragmentProvider;

  private Provider<XpassWaiverFragment> xpassWaiverFragmentProvider;
  /**
   * Holds the ContentRepository adapter. Besides every video screen's view model, the login,
   * waiver, account detail and my purchases view models and one home set presenter take it.
   */
  private Provider<ContentRepository> videoRepositoryProvider;

  /**
   * Holds a GeocoderHelper filled from component.notificationService(). Only the studio selection
   * and studios view models take it.
   */
  private Provider<GeocoderHelper> locationRepositoryProvider;

  private Provider<StudioSelectionViewModel> studioSelectionViewModelProvider;

  private Provider<ViewModelFactory<StudioSelectionContract.ViewModel>> studioSelectionPresenterProvider;

  private Provider<StudioSelectionFragment> studioSelectionFragmentProvider;

  private Provider<LoginViewModel> loginViewModelProvider;

  private Provider<ViewModelFactory<LoginContract.ViewModel>> loginPresenterProvider;

  private Provider<LoginFragment> loginFragmentProvider;

  private Provider<RegisterViewModel> registerViewModelProvider;

  private Provider<ViewModelFactory<RegisterContract.ViewModel>> registerPresenterProvider;

  private Provider<RegisterFragment> registerFragmentProvider;

  private Provider<WaiverViewModel> waiverViewModelProvider;

  private Provider<ViewModelFactory<WaiverContract.ViewModel>> waiverPresenterProvider;

  private Provider<WaiverFragment> waiverFragmentProvider;

  private Provider<HealthCheckWaiverViewModel> healthCheckWaiverViewModelProvider;

  private Provider<ViewModelFactory<HealthCheckWaiverContract.ViewModel>> healthCheckWaiverPresenterProvider;

  private Provider<HealthCheckWaiverFragment> healthCheckWaiverFragmentProvider;

  private Provider<PasswordResetViewModel> passwordResetViewModelProvider;

  private Provider<ViewModelFactory<PasswordResetContract.ViewModel>> passwordResetPresenterProvider;

  private Provider<PasswordResetFragment> passwordResetFragmentProvider;

  /**
   * Filled from component.contentService(). It is taken by nine consumers: classes schedule, spot
   * selection, instructor detail, class detail, schedule, booking confirmation, purchase history,
   * the performance data source and one home presenter.
   */
  private Provider<BookingRepository> bookingRepositoryProvider;

  private Provider<ClassesScheduleViewModel> classesScheduleViewModelProvider;

  private Provider<ViewModelFactory<ClassesScheduleContract.ViewModel>> classesSchedulePresenterProvider;

  private Provider<ClassesScheduleFragment> classesScheduleFragmentProvider;

  private Provider<ClassesScheduleFilterViewModel> classesScheduleFilterViewModelProvider;

  private Provider<ViewModelFactory<ClassesScheduleFilterContract.ViewModel>> classesScheduleFilterPresenterProvider;

  private Provider<ClassesScheduleFilterFragment> classesScheduleFilterFragmentProvider;

  /**
   * Declared before studioFilterViewModelProvider, but initialize assigns the view model provider
   * first. Only assignment order matters, because this field is built from that one.
   */
  private Provider<ViewModelFactory<StudioFilterContract.ViewModel>> studioFilterPresenterProvider;

  private Provider<StudioFilterFragment> studioFilterFragmentProvider;

  private Provider<StudioFilterViewModel> studioFilterViewModelProvider;

  private Provider<ScheduleViewModel> scheduleViewModelProvider;

  private Provider<ViewModelFactory<ScheduleContract.ViewModel>> schedulePresenterProvider;

  /**
   * Produced by com.cyvator.schedule.ScheduleFragmentFactory, written out in full in initialize
   * because the simple name ScheduleFragmentFactory is imported from the second screen group.
   */
  private Provider<ScheduleFragment> scheduleFragmentProvider;

  private Provider<BookingConfirmationViewModel> bookingConfirmationViewModelProvider;

  private Provider<ViewModelFactory<BookingConfirmationContract.ViewModel>> bookingConfirmationPresenterProvider;

  private Provider<BookingConfirmationFragment> bookingConfirmationFragmentProvider;

  private Provider<SpotSelectionViewModel> spotSelectionViewModelProvider;

  private Provider<ViewModelFactory<SpotSelectionContract.ViewModel>> spotSelectionPresenterProvider;

  private Provider<SpotSelectionFragment> spotSelectionFragmentProvider;

  private Provider<InstructorDetailViewModel> instructorDetailViewModelProvider;

  private Provider<ViewModelFactory<InstructorDetailContract.ViewModel>> instructorDetailPresenterProvider;

  private Provider<InstructorDetailFragment> instructorDetailFragmentProvider;

  private Provider<ClassDetailViewModel> classDetailViewModelProvider;

  private Provider<ViewModelFactory<ClassDetailContract.ViewModel>> classDetailPresenterProvider;

  private Provider<ClassDetailFragment> classDetailFragmentProvider;
  /**
   * Filled from component.packagesService(). It reaches account detail, studio detail, packages,
   * purchase, my purchases and two home set presenters.
   */
  private Provider<PackageRepository> packageRepositoryProvider;

  /**
   * Filled from component.billingManager(). Only the account detail, upsell and purchase
   * subscription view models take it.
   */
  private Provider<BillingRepository> billingRepositoryProvider;

  /**
   * Holds a Refreshable from component.getRefreshable(); the logout view model is its only
   * consumer.
   */
  private Provider<Refreshable> sessionManagerProvider;

  private Provider<AccountDetailViewModel> accountDetailViewModelProvider;

  private Provider<ViewModelFactory<AccountDetailContract.ViewModel>> accountDetailPresenterProvider;

  private Provider<AccountDetailFragment> accountDetailFragmentProvider;

  private Provider<BillingDetailViewModel> billingDetailViewModelProvider;

  private Provider<ViewModelFactory<BillingDetailContract.ViewModel>> billingDetailPresenterProvider;

  private Provider<BillingDetailFragment> billingDetailFragmentProvider;

  private Provider<UpdateBillingDetailsViewModel> updateBillingDetailsViewModelProvider;

  private Provider<ViewModelFactory<UpdateBillingDetailsContract.ViewModel>> updateBillingDetailsPresenterProvider;

  private Provider<UpdateBillingDetailsFragment> updateBillingDetailsFragmentProvider;
  /**
   * Built exactly like the billing details triple above it, with the same five dependencies in the
   * same argument order.
   */
  private Provider<UpdateBankingDetailsViewModel> updateBankingDetailsViewModelProvider;
  private Provider<ViewModelFactory<UpdateBankingDetailsContract.ViewModel>> updateBankingDetailsPresenterProvider;
  private Provider<UpdateBankingDetailsFragment> updateBankingDetailsFragmentProvider;

  private Provider<EditProfileViewModel> editProfileViewModelProvider;

  private Provider<ViewModelFactory<EditProfileContract.ViewModel>> editProfilePresenterProvider;

  private Provider<EditProfileFragment> editProfileFragmentProvider;

  private Provider<MilestoneDetailViewModel> milestoneDetailViewModelProvider;

  private Provider<ViewModelFactory<MilestoneDetailContract.ViewModel>> milestoneDetailPresenterProvider;

  private Provider<MilestoneDetailFragment> milestoneDetailFragmentProvider;

  /**
   * Holds the HomeDataSource produced by HomeDependenciesFactory. The performance history and
   * performance activity view models both take it.
   */
  private Provider<HomeDataSource> performanceInteractorProvider;

  private Provider<PerformanceHistoryViewModel> performanceHistoryViewModelProvider;

  private Provider<ViewModelFactory<PerformanceHistoryContract.ViewModel>> performanceHistoryPresenterProvider;

  private Provider<PerformanceHistoryFragment> performanceHistoryFragmentProvider;

  private Provider<PerformanceActivityViewModel> performanceActivityViewModelProvider;

  private Provider<ViewModelFactory<PerformanceActivityContract.ViewModel>> performanceActivityPresenterProvider;

  private Provider<PerformanceActivityFragment> performanceActivityFragmentProvider;

  private Provider<ManageFavoritesViewModel> manageFavoritesViewModelProvider;

  private Provider<ViewModelFactory<ManageFavoritesContract.ViewModel>> manageFavoritesPresenterProvider;

  private Provider<ManageFavoritesFragment> manageFavoritesFragmentProvider;

  private Provider<LogoutViewModel> logoutViewModelProvider;

  private Provider<ViewModelFactory<LogoutContract.ViewModel>> logoutPresenterProvider;

  private Provider<LogoutFragment> logoutFragmentProvider;

  private Provider<AccountSwitchViewModel> accountSwitchViewModelProvider;

  private Provider<ViewModelFactory<AccountSwitchContract.ViewModel>> accountSwitchPresenterProvider;

  private Provider<AccountSwitchFragment> accountSwitchFragmentProvider;

  private Provider<StudioSwitchViewModel> studioSwitchViewModelProvider;

  private Provider<ViewModelFactory<StudioSwitchContract.ViewModel>> studioSwitchPresenterProvider;

  private Provider<StudioSwitchFragment> studioSwitchFragmentProvider;

  private Provider<StudioDetailViewModel> studioDetailViewModelProvider;

  private Provider<ViewModelFactory<StudioDetailContract.ViewModel>> studioDetailPresenterProvider;

  private Provider<StudioDetailFragment> studioDetailFragmentProvider;

  private Provider<StudiosViewModel> studiosViewModelProvider;

  private Provider<ViewModelFactory<StudiosContract.ViewModel>> studiosPresenterProvider;

  private Provider<StudiosFragment> studiosFragmentProvider;

  private Provider<NewFeaturesTutorialSheetViewModel> newFeaturesTutorialSheetViewModelProvider;

  private Provider<ViewModelFactory<NewFeaturesTutorialSheetContract.ViewModel>> newFeaturesTutorialSheetPresenterProvider;

  private Provider<NewFeaturesTutorialSheet> newFeaturesTutorialSheetProvider;

  /**
   * Read by the videos and home fragment factories. Its adapter calls component.preferenceStore(),
   * just like appPreferencesProvider's separate adapter, so both fields yield what that one
   * accessor returns.
   */
  private Provider<AppPreferences> preferenceStoreProvider;

  /**
   * Read only by the subscription view model factory that also takes resourceLookupProvider. Its
   * adapter reads component.settingsStore().
   */
  private Provider<RevenueCatLogin> revenueCatLoginProvider;

  private Provider<VideosViewModel> videosViewModelProvider;

  private Provider<ViewModelFactory<VideosContract.ViewModel>> videosPresenterProvider;

  private Provider<VideosFragment> videosFragmentProvider;

  private Provider<UpsellViewModel> upsellViewModelProvider;

  private Provider<ViewModelFactory<UpsellContract.ViewModel>> upsellPresenterProvider;

  private Provider<UpsellFragment> upsellFragmentProvider;

  private Provider<PurchaseSubscriptionViewModel> purchaseSubscriptionViewModelProvider;

  private Provider<ViewModelFactory<PurchaseSubscriptionContract.ViewModel>> purchaseSubscriptionPresenterProvider;

  private Provider<PurchaseSubscriptionFragment> purchaseSubscriptionFragmentProvider;

  private Provider<VideoCategoryViewModel> videoCategoryViewModelProvider;

  private Provider<ViewModelFactory<VideoCategoryContract.ViewModel>> videoCategoryPresenterProvider;

  private Provider<VideoCategoryFragment> videoCategoryFragmentProvider;

  private Provider<VideosPlaylistViewModel> videosPlaylistViewModelProvider;

  private Provider<ViewModelFactory<VideosPlaylistContract.ViewModel>> videosPlaylistPresenterProvider;

  private Provider<VideosPlaylistFragment> videosPlaylistFragmentProvider;

  private Provider<VideoDetailsViewModel> videoDetailsViewModelProvider;

  private Provider<ViewModelFactory<VideoDetailsContract.ViewModel>> videoDetailsPresenterProvider;

  private Provider<VideoDetailsFragment> videoDetailsFragmentProvider;

  private Provider<VideoPlayerViewModel> videoPlayerViewModelProvider;

  private Provider<ViewModelFactory<VideoPlayerContract.ViewModel>> videoPlayerPresenterProvider;

  private Provider<VideoPlayerFragment> videoPlayerFragmentProvider;

  private Provider<BookmarksViewModel> bookmarksViewModelProvider;

  private Provider<ViewModelFactory<BookmarksContract.ViewModel>> bookmarksPresenterProvider;

  private Provider<BookmarksFragment> bookmarksFragmentProvider;

  private Provider<VideosFilterViewModel> videosFilterViewModelProvider;

  private Provider<ViewModelFactory<VideosFilterContract.ViewModel>> videosFilterPresenterProvider;

  private Provider<VideosFilterFragment> videosFilterFragmentProvider;

  private Provider<XpassDownLoadViewModel> xpassDownLoadViewModelProvider;

  private Provider<ViewModelFactory<XpassDownloadContract.ViewModel>> xpassDownloadPresenterProvider;

  private Provider<XpassDownloadFragment> xpassDownloadFragmentProvider;

  private Provider<XplusSubscriptionViewModel> xplusSubscriptionViewModelProvider;

  private Provider<ViewModelFactory<XplusSubscriptionContract.ViewModel>> xplusSubscriptionPresenterProvider;

  private Provider<XplusSubscriptionFragment> xplusSubscriptionFragmentProvider;

  private Provider<GoOnboardingViewModel> goOnboardingViewModelProvider;

  private Provider<ViewModelFactory<GoOnboardingContract.ViewModel>> goOnboardingPresenterProvider;

  private Provider<GoOnboardingFragment> goOnboardingFragmentProvider;
  private Provider<MembershipDetailsViewModel> membershipDetailsViewModelProvider;

  private Provider<ViewModelFactory<MembershipDetailsContract.ViewModel>> membershipDetailsPresenterProvider;

  private Provider<MembershipDetailsFragment> membershipDetailsFragmentProvider;

  private Provider<PurchaseHistoryViewModel> purchaseHistoryViewModelProvider;

  private Provider<ViewModelFactory<PurchaseHistoryContract.ViewModel>> purchaseHistoryPresenterProvider;

  private Provider<PurchaseHistoryFragment> purchaseHistoryFragmentProvider;

  private Provider<PurchaseTermsViewModel> purchaseTermsViewModelProvider;

  private Provider<ViewModelFactory<PurchaseTermsContract.ViewModel>> purchaseTermsPresenterProvider;

  private Provider<PurchaseTermsFragment> purchaseTermsFragmentProvider;

  /**
   * A second adapter over component.preferenceStore(), used by the packages, purchase and booking
   * confirmation screens, both for their view models and for their fragment factories.
   */
  private Provider<AppPreferences> appPreferencesProvider;

  private Provider<PackagesViewModel> packagesViewModelProvider;

  private Provider<ViewModelFactory<PackagesContract.ViewModel>> packagesPresenterProvider;

  private Provider<PackagesFragment> packagesFragmentProvider;

  private Provider<PurchaseViewModel> purchaseViewModelProvider;

  private Provider<ViewModelFactory<PurchaseContract.ViewModel>> purchasePresenterProvider;

  private Provider<PurchaseFragment> purchaseFragmentProvider;

  private Provider<NotificationSettingViewModel> notificationSettingViewModelProvider;

  private Provider<ViewModelFactory<NotificationSettingContract.ViewModel>> notificationSettingPresenterProvider;

  private Provider<NotificationSettingFragment> notificationSettingFragmentProvider;

  private Provider<MyPurchasesViewModel> myPurchasesViewModelProvider;

  private Provider<ViewModelFactory<MyPurchasesContract.ViewModel>> myPurchasesPresenterProvider;

  private Provider<MyPurchasesFragment> myPurchasesFragmentProvider;

  /**
   * Reachable only through Builder.build, which has already checked that the ApplicationComponent,
   * Context and activity are set.
   */
  private MainActivityComponentImpl(ActivityModule module, ApplicationComponent component,
      Context contextParam, MvpActivity<?, ?, ?> viewParam) {
    // initialize works from its parameter, so this field is needed only after construction, by
    // injectMainActivity.
    this.component = component;
    // Runs once per component. Everything fragmentMap and injectMainActivity read is assigned
    // before the constructor returns.
    initialize(module, component, viewParam);
  }

  /**
   * Each call returns a fresh Builder, so two activities never share builder state.
   */
  public static MainActivityComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Each call wraps the same mainViewModelProvider in a new ViewModelFactory. The raw cast lets a
   * Provider of MainViewModel stand where the factory expects the contract's view model type; it
   * holds only while MainViewModel is a MainContract.ViewModel.
   */
  @SuppressWarnings("unchecked")
  private ViewModelFactory<MainContract.ViewModel> mainPresenter() {
    return new ViewModelFactory<>((Provider) mainViewModelProvider);
  }

  /**
   * Keys are fragment classes and values are the per-screen providers. MapBuilder.put replaces the
   * value on an equal key, so a class listed twice would keep only its later provider. The 40
   * given to newMapBuilder is an initial size, not a limit on the entries that follow.
   */
  private Map<Class<? extends Fragment>, Provider<Fragment>> fragmentMap() {
    // This builds a new map on every call. The raw (Provider) casts are needed because a Provider of
    // a concrete fragment type is not a Provider<Fragment> under Java generics. They are sound only
    // while each field's type argument really is a Fragment subclass keyed under its own class.
    return MapBuilder.<Class<? extends Fragment>, Provider<Fragment>>newMapBuilder(40)
            .put(SplashFragment.class, (Provider) splashFragmentProvider)
            .put(VodSplashFragment.class, (Provider) vodSplashFragmentProvider)
            .put(ErrorContainerFragment.class, (Provider) errorContainerFragmentProvider)
            .put(OnboardingFragment.class, (Provider) onboardingFragmentProvider)
            .put(EmailCheckFragment.class, (Provider) emailCheckFragmentProvider)
            .put(HomeFragment.class, (Provider) homeFragmentProvider)
            .put(XpassFragment.class, (Provider) xpassFragmentProvider)
            .put(XpassAccountsFragment.class, (Provider) xpassAccountsFragmentProvider)
            .put(XpassAddCardFragment.class, (Provider) xpassAddCardFragmentProvider)
            .put(XpassBookingAlertFragment.class, (Provider) xpassBookingAlertFragmentProvider)
            .put(XpassCardsFragment.class, (Provider) xpassCardsFragmentProvider)
            .put(XpassChooseStudioFragment.class, (Provider) xpassChooseStudioFragmentProvider)
            .put(XpassEmailFragment.class, (Provider) xpassEmailFragmentProvider)
            .put(DiscoverFragment.class, (Provider) discoverFragmentProvider)
            .put(XpassFilterFragment.class, (Provider) xpassFilterFragmentProvider)
            .put(XpassCitySearchFragment.class, (Provider) xpassCitySearchFragmentProvider)
            .put(HomeFragment2.class, (Provider) homeFragment2Provider)
            .put(XpassInstructorFragment.class, (Provider) xpassInstructorFragmentProvider)
            .put(XpassIntroFragment.class, (Provider) xpassIntroFragmentProvider)
            .put(XpassClassFragment.class, (Provider) xpassClassFragmentProvider)
            .put(XpassOfferPromoFragment.class, (Provider) xpassOfferFragmentProvider)
            .put(XpassOnboardingFragment.class, (Provider) xpassOnboardingFragmentProvider)
            .put(XpassPlansFragment.class, (Provider) xpassPlansFragmentProvider)
            .put(SettingsFragment.class, (Provider) settingsFragmentProvider)
            .put(XpassPlansAlertFragment.class, (Provider) xpassPlansAlertFragmentProvider)
            .put(XpassPurchaseFragment.class, (Provider) xpassPurchaseFragmentProvider)
            .put(XpassScheduleFragment.class, (Provider) xpassScheduleFragmentProvider)
            .put(XpassSearchFragment.class, (Provider) xpassSearchFragmentProvider)
            .put(XpassStudioFragment.class, (Provider) xpassStudioFragmentProvider)
            .put(XpassWaiverFragment.class, (Provider) xpassWaiverFragmentProvider)
            .put(StudioSelectionFragment.class, (Provider) studioSelectionFragmentProvider)
            .put(LoginFragment.class, (Provider) loginFragmentProvider)
            .put(RegisterFragment.class, (Provider) registerFragmentProvider)
            .put(WaiverFragment.class, (Provider) waiverFragmentProvider)
            .put(HealthCheckWaiverFragment.class, (Provider) healthCheckWaiverFragmentProvider)
            .put(PasswordResetFragment.class, (Provider) passwordResetFragmentProvider)
            .put(ClassesScheduleFragment.class, (Provider) classesScheduleFragmentProvider)
            .put(ClassesScheduleFilterFragment.class,
                (Provider) classesScheduleFilterFragmentProvider)
            .put(StudioFilterFragment.class, (Provider) studioFilterFragmentProvider)
            .put(SpotSelectionFragment.class, (Provider) spotSelectionFragmentProvider)
            .put(BookingConfirmationFragment.class, (Provider) bookingConfirmationFragmentProvider)
            .put(ScheduleFragment.class, (Provider) scheduleFragmentProvider)
            .put(InstructorDetailFragment.class, (Provider) instructorDetailFragmentProvider)
            .put(ClassDetailFragment.class, (Provider) classDetailFragmentProvider)
            .put(AccountDetailFragment.class, (Provider) accountDetailFragmentProvider)
            .put(BillingDetailFragment.class, (Provider) billingDetailFragmentProvider)
            .put(UpdateBillingDetailsFragment.class,
                (Provider) updateBillingDetailsFragmentProvider)
            .put(UpdateBankingDetailsFragment.class,
                (Provider) updateBankingDetailsFragmentProvider)
            .put(EditProfileFragment.class, (Provider) editProfileFragmentProvider)
            .put(MilestoneDetailFragment.class, (Provider) milestoneDetailFragmentProvider)
            .put(PerformanceHistoryFragment.class, (Provider) performanceHistoryFragmentProvider)
            .put(PerformanceActivityFragment.class, (Provider) performanceActivityFragmentProvider)
            .put(ManageFavoritesFragment.class, (Provider) manageFavoritesFragmentProvider)
            .put(LogoutFragment.class, (Provider) logoutFragmentProvider)
            .put(AccountSwitchFragment.class, (Provider) accountSwitchFragmentProvider)
            .put(StudioSwitchFragment.class, (Provider) studioSwitchFragmentProvider)
            .put(StudioDetailFragment.class, (Provider) studioDetailFragmentProvider)
            .put(StudiosFragment.class, (Provider) studiosFragmentProvider)
            .put(NewFeaturesTutorialSheet.class, (Provider) newFeaturesTutorialSheetProvider)
            .put(VideosFragment.class, (Provider) videosFragmentProvider)
            .put(UpsellFragment.class, (Provider) upsellFragmentProvider)
            .put(PurchaseSubscriptionFragment.class, (Provider) purchaseSubscriptionFragmentProvider)
            .put(VideoCategoryFragment.class, (Provider) videoCategoryFragmentProvider)
            .put(VideosPlaylistFragment.class, (Provider) videosPlaylistFragmentProvider)
            .put(VideoDetailsFragment.class, (Provider) videoDetailsFragmentProvider)
            .put(VideoPlayerFragment.class, (Provider) videoPlayerFragmentProvider)
            .put(BookmarksFragment.class, (Provider) bookmarksFragmentProvider)
            .put(VideosFilterFragment.class, (Provider) videosFilterFragmentProvider)
            .put(XpassDownloadFragment.class, (Provider) xpassDownloadFragmentProvider)
            .put(XplusSubscriptionFragment.class, (Provider) xplusSubscriptionFragmentProvider)
            .put(GoOnboardingFragment.class, (Provider) goOnboardingFragmentProvider)
            .put(MembershipDetailsFragment.class, (Provider) membershipDetailsFragmentProvider)
            .put(PurchaseHistoryFragment.class, (Provider) purchaseHistoryFragmentProvider)
            .put(PurchaseTermsFragment.class, (Provider) purchaseTermsFragmentProvider)
            .put(PackagesFragment.class, (Provider) packagesFragmentProvider)
            .put(PurchaseFragment.class, (Provider) purchaseFragmentProvider)
            .put(NotificationSettingFragment.class, (Provider) notificationSettingFragmentProvider)
            .put(MyPurchasesFragment.class, (Provider) myPurchasesFragmentProvider)
            .build();
  }

  /**
   * Wraps a freshly built map each time. It is called from injectMainActivity and, through a
   * method reference, from the XpassFragment provider, so both get factories over the same
   * provider fields.
   */
  private InjectingFragmentFactory fragmentFactory() {
    return FragmentFactoryProvider.newFragmentFactory(fragmentMap());
  }

  /**
   * Its job is to assign the provider fields, each exactly once. Screens come into being later,
   * when fragmentMap's providers are asked for them.
   */
  private void initialize(final ActivityModule module, final ApplicationComponent component,
      final MvpActivity<?, ?, ?> viewParam) {
    // The ApplicationComponent adapters come first because the factories below capture them. A
    // provider field read before its assignment would be passed as null.
    this.schedulersProvider = new SchedulersProviderFromComponent(component);
    this.connectivityMonitorProvider = new ConnectivityMonitorFromComponent(component);
    this.authServiceProvider = new AuthServiceFromComponent(component);
    this.brandProvider = new BrandFromComponent(component);
    this.resultBusProvider = new ResultBusFromComponent(component);
    this.resourceLookupProvider = new ResourceLookupFromComponent(component);
    this.userRepositoryProvider = new UserRepositoryFromComponent(component);
    this.classRepositoryProvider = new ClassRepositoryFromComponent(component);
    this.studioRepositoryProvider = new StudioRepositoryFromComponent(component);
    this.analyticsTrackerProvider = new AnalyticsTrackerFromComponent(component);
    this.errorParserProvider = new ErrorParserFromComponent(component);
    // Receives the adapter providers, not service instances. The ApplicationComponent accessors
    // run when the factory asks those providers for values.
    this.mainViewModelProvider = MainViewModelFactory.create(connectivityMonitorProvider, authServiceProvider, brandProvider, resultBusProvider, schedulersProvider);
    // get() returns exactly the activity passed to the builder. DoubleCheck keeps the first
    // RxPermissions, so every screen of this activity shares one.
    this.viewProvider = InstanceFactory.<MvpActivity<?, ?, ?>>create(viewParam);
    // module is the ActivityModule made fresh in Builder.build. DoubleCheck runs the module's
    // RxPermissions provision at most once for this component.
    this.activityHelperProvider = DoubleCheck.provider(RxPermissionsFactory.create(module, viewProvider));
    // MilestoneRepository is unscoped: each splash gets its own, built from the same repositories.
    this.milestoneRepositoryProvider = MilestoneRepositoryFactory.create(classRepositoryProvider, authServiceProvider, userRepositoryProvider);
    this.splashViewModelProvider = SplashViewModelFactory.create(schedulersProvider, connectivityMonitorProvider, authServiceProvider, resourceLookupProvider, userRepositoryProvider, milestoneRepositoryProvider);
    // The raw cast widens Provider of SplashViewModel so LazyFactory can take it. Every screen
    // below repeats this view model, LazyFactory and fragment factory triple, and a new screen
    // needs all three plus a fragmentMap entry.
    this.splashPresenterProvider = LazyFactory.create((Provider) splashViewModelProvider);
    this.splashFragmentProvider = SplashFragmentFactory.create(splashPresenterProvider);
    this.errorContainerViewModelProvider = ErrorContainerViewModelFactory.create(schedulersProvider, connectivityMonitorProvider, authServiceProvider);
    this.errorContainerPresenterProvider = LazyFactory.create((Provider) errorContainerViewModelProvider);
    this.errorContainerFragmentProvider = ErrorContainerFragmentFactory.create(errorContainerPresenterProvider);
    this.vodSplashViewModelProvider = VodSplashViewModelFactory.create(schedulersProvider, authServiceProvider, studioRepositoryProvider);
    this.vodSplashPresenterProvider = LazyFactory.create((Provider) vodSplashViewModelProvider);
    // This fragment factory also takes the activity-wide RxPermissions provider, unlike the splash
    // and error container factories above.
    this.vodSplashFragmentProvider = VodSplashFragmentFactory.create(vodSplashPresenterProvider, activityHelperProvider);
    this.onboardingViewModelProvider = OnboardingViewModelFactory.create(schedulersProvider, authServiceProvider);
    this.onboardingPresenterProvider = LazyFactory.create((Provider) onboardingViewModelProvider);
    this.onboardingFragmentProvider = OnboardingFragmentFactory.create(onboardingPresenterProvider);
    this.emailCheckViewModelProvider = EmailCheckViewModelFactory.create(schedulersProvider, analyticsTrackerProvider, studioRepositoryProvider, brandProvider, errorParserProvider);
    this.emailCheckPresenterProvider = LazyFactory.create((Provider) emailCheckViewModelProvider);
    // Email check is the first fragment factory here that takes the result bus directly in
    // addition to RxPermissions.
    this.emailCheckFragmentProvider = EmailCheckFragmentFactory.create(emailCheckPresenterProvider, activityHelperProvider, resultBusProvider);
    // The xpass screens: each view model factory wrapped in a ViewModelFactory, handed to the
    // screen's fragment factory. XpassFragment gets this activity's fragment factory for its pages.
    this.xpassRepositoryProvider = component::getXpassBackendManager;
    this.xpassSessionRepositoryProvider = component::getXpassCacheManager;
    this.analyticsManagerProvider = component::getAnalyticsManager;
    this.xpoBackendManagerProvider = component::getXpoBackendManager;
    // RequestHandlerFactory over the auth service, wrapped in DoubleCheck so the screens of this
    // group share one instance per activity component.
    this.locationTrackerProvider = DoubleCheck.provider(RequestHandlerFactory.create(authServiceProvider));
    // this::fragmentFactory defers building the map until the provider's get() is called. At this
    // point in initialize most fragment fields, such as loginFragmentProvider, are still
    // unassigned, so calling fragmentFactory() now would capture a map holding null providers.
    this.xpassFragmentProvider = XpassFragmentFactory.create(this::fragmentFactory, LazyFactory.create(XpassPresenterFactory.create(resultBusProvider, schedulersProvider, xpassSessionRepositoryProvider, xpassRepositoryProvider)));
    this.xpassAccountsFragmentProvider = AccountsFragmentFactory.create(LazyFactory.create(AccountsPresenterFactory.create(xpassRepositoryProvider, xpassSessionRepositoryProvider)));
    this.xpassAddCardFragmentProvider = AddCardFragmentFactory.create(LazyFactory.create(AddCardPresenterFactory.create(xpassRepositoryProvider, xpassSessionRepositoryProvider)));
    this.xpassBookingAlertFragmentProvider = BookingAlertFragmentFactory.create(LazyFactory.create(BookingAlertPresenterFactory.create(resultBusProvider, xpassRepositoryProvider, xpassSessionRepositoryProvider)));
    this.xpassCardsFragmentProvider = CardsFragmentFactory.create(LazyFactory.create(CardsPresenterFactory.create(xpassRepositoryProvider, xpassSessionRepositoryProvider)));
    this.xpassChooseStudioFragmentProvider = ChooseStudioFragmentFactory.create(LazyFactory.create(ChooseStudioPresenterFactory.create(xpassRepositoryProvider, xpassSessionRepositoryProvider, xpoBackendManagerProvider, authServiceProvider, locationTrackerProvider)));
    this.xpassEmailFragmentProvider = EmailFragmentFactory.create(LazyFactory.create(EmailPresenterFactory.create(xpassRepositoryProvider, xpassSessionRepositoryProvider)));
    // Fully qualified because the simple names FragmentFactory and PresenterFactory belong to the
    // factories package and are not imported.
    this.discoverFragmentProvider = com.cyvator.xpass.screens.factories.FragmentFactory.create(LazyFactory.create(com.cyvator.xpass.screens.factories.PresenterFactory.create(xpassRepositoryProvider)));
    // A local rather than a field, because only these two assignments use it. The filter and city
    // search fragments receive the same provider object, and whether they also share one view
    // model factory is up to that provider.
    Provider<ViewModelFactory<FilterViewModel>> xpassFilterPresenterProvider = LazyFactory.create(FilterPresenterFactory.create(xpassRepositoryProvider, locationTrackerProvider, resultBusProvider));
    this.xpassFilterFragmentProvider = FilterFragmentFactory.create(xpassFilterPresenterProvider);
    this.xpassCitySearchFragmentProvider = CitySearchFragmentFactory.create(xpassFilterPresenterProvider);
    // The HomeFragment2 slot is filled here, from the checkout factories; this is the widest
    // factory in the group, with six providers.
    this.homeFragment2Provider = CheckoutFragmentFactory.create(LazyFactory.create(CheckoutPresenterFactory.create(resultBusProvider, schedulersProvider, analyticsManagerProvider, xpassRepositoryProvider, xpassSessionRepositoryProvider, locationTrackerProvider)));
    this.xpassInstructorFragmentProvider = InstructorFragmentFactory.create(LazyFactory.create(InstructorPresenterFactory.create(resultBusProvider, schedulersProvider, xpassRepositoryProvider, xpassSessionRepositoryProvider)));
    this.xpassIntroFragmentProvider = IntroFragmentFactory.create(LazyFactory.create(IntroPresenterFactory.create(xpassSessionRepositoryProvider)));
    this.xpassClassFragmentProvider = ClassFragmentFactory.create(LazyFactory.create(ClassPresenterFactory.create(resultBusProvider, schedulersProvider, xpassRepositoryProvider, xpassSessionRepositoryProvider)));
    this.xpassOfferFragmentProvider = OfferPromoFragmentFactory.create(LazyFactory.create(OfferPresenterFactory.create(analyticsManagerProvider, xpassSessionRepositoryProvider, xpassRepositoryProvider, brandProvider)));
    // Fully qualified because OnboardingFragmentFactory and OnboardingViewModelFactory are
    // imported from the onboarding packages of the first screen group.
    this.xpassOnboardingFragmentProvider = com.cyvator.xpass.screens.onboarding.OnboardingFragmentFactory.create(LazyFactory.create(com.cyvator.xpass.screens.onboarding.OnboardingViewModelFactory.create(xpassSessionRepositoryProvider, brandProvider)));
    // Two different PlansViewModelFactory classes are used here and on the next line, from plans
    // and plans2, with different arguments. Keep the package prefixes when editing.
    this.xpassPlansFragmentProvider = PlansFragmentFactory.create(LazyFactory.create(com.cyvator.xpass.screens.plans.PlansViewModelFactory.create(analyticsManagerProvider, xpassRepositoryProvider, xpassSessionRepositoryProvider, locationTrackerProvider)));
    this.settingsFragmentProvider = PlanFragmentFactory.create(LazyFactory.create(com.cyvator.xpass.screens.plans2.PlansViewModelFactory.create(xpassSessionRepositoryProvider, xpassRepositoryProvider)));
    this.xpassPlansAlertFragmentProvider = PointsAlertFragmentFactory.create(LazyFactory.create(PointsAlertViewModelFactory.create(analyticsManagerProvider, xpassRepositoryProvider, xpassSessionRepositoryProvider, locationTrackerProvider)));
    // Fully qualified because PurchaseFragmentFactory and PurchaseViewModelFactory are imported
    // from the com.cyvator purchase packages used further down.
    this.xpassPurchaseFragmentProvider = com.cyvator.xpass.screens.purchase.PurchaseFragmentFactory.create(LazyFactory.create(com.cyvator.xpass.screens.purchase.PurchaseViewModelFactory.create(resultBusProvider, xpassRepositoryProvider, xpassSessionRepositoryProvider)));
    // Fully qualified because ScheduleViewModelFactory is imported from the logic schedule package
    // used for the other schedule screen.
    this.xpassScheduleFragmentProvider = ScheduleFragmentFactory.create(LazyFactory.create(com.cyvator.xpass.screens.schedule.ScheduleViewModelFactory.create(schedulersProvider, resultBusProvider, xpassRepositoryProvider, xpassSessionRepositoryProvider, locationTrackerProvider)));
    this.xpassSearchFragmentProvider = SearchFragmentFactory.create(LazyFactory.create(SearchViewModelFactory.create(resultBusProvider, schedulersProvider, xpassRepositoryProvider, xpassSessionRepositoryProvider, locationTrackerProvider)));
    this.xpassStudioFragmentProvider = XpassStudioFragmentFactory.create(LazyFactory.create(StudioPresenterFactory.create(xpassRepositoryProvider)));
    this.xpassWaiverFragmentProvider = XpassWaiverFragmentFactory.create(LazyFactory.create(WaiverPresenterFactory.create(xpassRepositoryProvider, xpassSessionRepositoryProvider, authServiceProvider)));
    // Assigned just before its first user, the studio selection view model. Moving that screen
    // above this line would pass a null provider.
    this.locationRepositoryProvider = new GeocoderHelperFromComponent(component);
    this.studioSelectionViewModelProvider = StudioSelectionViewModelFactory.create(schedulersProvider, studioRepositoryProvider, authServiceProvider, classRepositoryProvider, errorParserProvider, analyticsTrackerProvider, locationRepositoryProvider);
    this.studioSelectionPresenterProvider = LazyFactory.create((Provider) studioSelectionViewModelProvider);
    this.studioSelectionFragmentProvider = StudioSelectionFragmentFactory.create(studioSelectionPresenterProvider, activityHelperProvider);
    // Must stay above the login and waiver view models, the first two factories that take it.
    this.videoRepositoryProvider = new ContentRepositoryFromComponent(component);
    this.loginViewModelProvider = LoginViewModelFactory.create(schedulersProvider, authServiceProvider, userRepositoryProvider, errorParserProvider, analyticsTrackerProvider, classRepositoryProvider, videoRepositoryProvider);
    this.loginPresenterProvider = LazyFactory.create((Provider) loginViewModelProvider);
    this.loginFragmentProvider = LoginFragmentFactory.create(loginPresenterProvider);
    this.registerViewModelProvider = RegisterViewModelFactory.create(schedulersProvider, analyticsTrackerProvider);
    this.registerPresenterProvider = LazyFactory.create((Provider) registerViewModelProvider);
    this.registerFragmentProvider = RegisterFragmentFactory.create(registerPresenterProvider);
    this.waiverViewModelProvider = WaiverViewModelFactory.create(schedulersProvider, studioRepositoryProvider, authServiceProvider, userRepositoryProvider, errorParserProvider, analyticsTrackerProvider, videoRepositoryProvider);
    this.waiverPresenterProvider = LazyFactory.create((Provider) waiverViewModelProvider);
    this.waiverFragmentProvider = WaiverFragmentFactory.create(waiverPresenterProvider);
    this.healthCheckWaiverViewModelProvider = HealthCheckWaiverViewModelFactory.create(schedulersProvider, userRepositoryProvider, errorParserProvider);
    this.healthCheckWaiverPresenterProvider = LazyFactory.create((Provider) healthCheckWaiverViewModelProvider);
    this.healthCheckWaiverFragmentProvider = HealthCheckWaiverFragmentFactory.create(healthCheckWaiverPresenterProvider);
    this.passwordResetViewModelProvider = PasswordResetViewModelFactory.create(schedulersProvider, authServiceProvider, errorParserProvider, analyticsTrackerProvider);
    this.passwordResetPresenterProvider = LazyFactory.create((Provider) passwordResetViewModelProvider);
    this.passwordResetFragmentProvider = PasswordResetFragmentFactory.create(passwordResetPresenterProvider);
    this.bookingRepositoryProvider = new BookingRepositoryFromComponent(component);
    // BookingStateTracker::new acts as a Provider, so each get() constructs a new tracker and no
    // two view models share one. The same constructor reference is passed for instructor detail
    // and for one home presenter.
    this.classesScheduleViewModelProvider = ClassesScheduleViewModelFactory.createWithProviders(BookingStateTracker::new, resultBusProvider, bookingRepositoryProvider, authServiceProvider, classRepositoryProvider, errorParserProvider, resourceLookupProvider, studioRepositoryProvider, userRepositoryProvider, analyticsTrackerProvider, schedulersProvider);
    this.classesSchedulePresenterProvider = LazyFactory.create((Provider) classesScheduleViewModelProvider);
    // Argument order here is presenter, RxPermissions, result bus; the studios factory takes
    // presenter, result bus, RxPermissions. Check each factory's signature rather than copying a
    // neighbour's.
    this.classesScheduleFragmentProvider = ClassesScheduleFragmentFactory.create(classesSchedulePresenterProvider, activityHelperProvider, resultBusProvider);
    this.classesScheduleFilterViewModelProvider = ClassesScheduleFilterViewModelFactory.createWithProviders(schedulersProvider, resultBusProvider, classRepositoryProvider, authServiceProvider, errorParserProvider, analyticsTrackerProvider);
    this.classesScheduleFilterPresenterProvider = LazyFactory.create((Provider) classesScheduleFilterViewModelProvider);
    this.classesScheduleFilterFragmentProvider = ClassesScheduleFilterFragmentFactory.create(classesScheduleFilterPresenterProvider);
    this.studioFilterViewModelProvider = StudioFilterViewModelFactory.createWithProviders(studioRepositoryProvider, errorParserProvider, resultBusProvider, resourceLookupProvider, authServiceProvider, schedulersProvider);
    this.studioFilterPresenterProvider = LazyFactory.create((Provider) studioFilterViewModelProvider);
    this.studioFilterFragmentProvider = StudioFilterFragmentFactory.create(studioFilterPresenterProvider);
    this.spotSelectionViewModelProvider = SpotSelectionViewModelFactory.createWithProviders(schedulersProvider, bookingRepositoryProvider, authServiceProvider, studioRepositoryProvider, errorParserProvider, analyticsTrackerProvider);
    this.spotSelectionPresenterProvider = LazyFactory.create((Provider) spotSelectionViewModelProvider);
    this.spotSelectionFragmentProvider = SpotSelectionFragmentFactory.create(spotSelectionPresenterProvider);
    // Here BookingStateTracker::new is the second argument, after the schedulers; argument
    // positions differ between the createWithProviders factories.
    this.instructorDetailViewModelProvider = InstructorDetailViewModelFactory.createWithProviders(schedulersProvider, BookingStateTracker::new, authServiceProvider, studioRepositoryProvider, bookingRepositoryProvider, classRepositoryProvider, errorParserProvider, resultBusProvider, analyticsTrackerProvider);
    this.instructorDetailPresenterProvider = LazyFactory.create((Provider) instructorDetailViewModelProvider);
    // The instructor detail fragment factory also takes the analytics tracker and result bus
    // directly, besides its presenter provider.
    this.instructorDetailFragmentProvider = InstructorDetailFragmentFactory.create(instructorDetailPresenterProvider, analyticsTrackerProvider, resultBusProvider);
    this.classDetailViewModelProvider = ClassDetailViewModelFactory.create(schedulersProvider, bookingRepositoryProvider, classRepositoryProvider, studioRepositoryProvider, authServiceProvider, errorParserProvider, resultBusProvider, analyticsTrackerProvider);
    this.classDetailPresenterProvider = LazyFactory.create((Provider) classDetailViewModelProvider);
    this.classDetailFragmentProvider = ClassDetailFragmentFactory.create(classDetailPresenterProvider);
    // Both repository adapters must come before the account detail view model, which is the first
    // to take them.
    this.packageRepositoryProvider = new PackageRepositoryFromComponent(component);
    this.billingRepositoryProvider = new BillingRepositoryFromComponent(component);
    this.accountDetailViewModelProvider = AccountDetailViewModelFactory.create(schedulersProvider, authServiceProvider, brandProvider, packageRepositoryProvider, errorParserProvider, resultBusProvider, videoRepositoryProvider, billingRepositoryProvider, analyticsTrackerProvider);
    this.accountDetailPresenterProvider = LazyFactory.create((Provider) accountDetailViewModelProvider);
    this.accountDetailFragmentProvider = AccountDetailFragmentFactory.create(accountDetailPresenterProvider);
    this.billingDetailViewModelProvider = BillingDetailViewModelFactory.create(schedulersProvider, authServiceProvider, resultBusProvider, analyticsTrackerProvider);
    this.billingDetailPresenterProvider = LazyFactory.create((Provider) billingDetailViewModelProvider);
    this.billingDetailFragmentProvider = BillingDetailFragmentFactory.create(billingDetailPresenterProvider);
    this.updateBillingDetailsViewModelProvider = UpdateBillingDetailsViewModelFactory.create(schedulersProvider, authServiceProvider, analyticsTrackerProvider, errorParserProvider, resultBusProvider);
    this.updateBillingDetailsPresenterProvider = LazyFactory.create((Provider) updateBillingDetailsViewModelProvider);
    this.updateBillingDetailsFragmentProvider = UpdateBillingDetailsFragmentFactory.create(updateBillingDetailsPresenterProvider);
    this.updateBankingDetailsViewModelProvider = UpdateBankingDetailsViewModelFactory.create(schedulersProvider, authServiceProvider, analyticsTrackerProvider, errorParserProvider, resultBusProvider);
    this.updateBankingDetailsPresenterProvider = LazyFactory.create((Provider) updateBankingDetailsViewModelProvider);
    this.updateBankingDetailsFragmentProvider = UpdateBankingDetailsFragmentFactory.create(updateBankingDetailsPresenterProvider);
    this.editProfileViewModelProvider = EditProfileViewModelFactory.create(schedulersProvider, userRepositoryProvider, classRepositoryProvider, resourceLookupProvider, errorParserProvider, analyticsTrackerProvider);
    this.editProfilePresenterProvider = LazyFactory.create((Provider) editProfileViewModelProvider);
    this.editProfileFragmentProvider = EditProfileFragmentFactory.create(editProfilePresenterProvider);
    this.milestoneDetailViewModelProvider = MilestoneDetailViewModelFactory.create(schedulersProvider, userRepositoryProvider, authServiceProvider);
    this.milestoneDetailPresenterProvider = LazyFactory.create((Provider) milestoneDetailViewModelProvider);
    this.milestoneDetailFragmentProvider = MilestoneDetailFragmentFactory.create(milestoneDetailPresenterProvider);
    // HomeDependenciesFactory yields the HomeDataSource read by the two performance view models;
    // it combines class, user, auth and booking repositories.
    this.performanceInteractorProvider = HomeDependenciesFactory.create(classRepositoryProvider, userRepositoryProvider, authServiceProvider, bookingRepositoryProvider);
    this.performanceHistoryViewModelProvider = PerformanceHistoryViewModelFactory.create(schedulersProvider, performanceInteractorProvider, userRepositoryProvider, classRepositoryProvider, errorParserProvider);
    this.performanceHistoryPresenterProvider = LazyFactory.create((Provider) performanceHistoryViewModelProvider);
    this.performanceHistoryFragmentProvider = PerformanceHistoryFragmentFactory.create(performanceHistoryPresenterProvider);
    // Takes milestoneRepositoryProvider, assigned near the start, plus the performance data source
    // from a few lines up.
    this.performanceActivityViewModelProvider = PerformanceActivityViewModelFactory.create(schedulersProvider, userRepositoryProvider, authServiceProvider, classRepositoryProvider, performanceInteractorProvider, errorParserProvider, milestoneRepositoryProvider, resultBusProvider, analyticsTrackerProvider);
    this.performanceActivityPresenterProvider = LazyFactory.create((Provider) performanceActivityViewModelProvider);
    this.performanceActivityFragmentProvider = PerformanceActivityFragmentFactory.create(performanceActivityPresenterProvider);
    this.manageFavoritesViewModelProvider = ManageFavoritesViewModelFactory.create(schedulersProvider, userRepositoryProvider, errorParserProvider);
    this.manageFavoritesPresenterProvider = LazyFactory.create((Provider) manageFavoritesViewModelProvider);
    this.manageFavoritesFragmentProvider = ManageFavoritesFragmentFactory.create(manageFavoritesPresenterProvider);
    // Assigned right before the logout view model, its only consumer.
    this.sessionManagerProvider = new SessionManagerFromComponent(component);
    this.logoutViewModelProvider = LogoutViewModelFactory.create(schedulersProvider, authServiceProvider, sessionManagerProvider);
    this.logoutPresenterProvider = LazyFactory.create((Provider) logoutViewModelProvider);
    this.logoutFragmentProvider = LogoutFragmentFactory.create(logoutPresenterProvider);
    this.accountSwitchViewModelProvider = AccountSwitchViewModelFactory.create(schedulersProvider, studioRepositoryProvider, authServiceProvider);
    this.accountSwitchPresenterProvider = LazyFactory.create((Provider) accountSwitchViewModelProvider);
    this.accountSwitchFragmentProvider = AccountSwitchFragmentFactory.create(accountSwitchPresenterProvider);
    this.studioSwitchViewModelProvider = StudioSwitchViewModelFactory.create(schedulersProvider, analyticsTrackerProvider, authServiceProvider, studioRepositoryProvider);
    this.studioSwitchPresenterProvider = LazyFactory.create((Provider) studioSwitchViewModelProvider);
    this.studioSwitchFragmentProvider = StudioSwitchFragmentFactory.create(studioSwitchPresenterProvider);
    this.studioDetailViewModelProvider = StudioDetailViewModelFactory.create(schedulersProvider, studioRepositoryProvider, packageRepositoryProvider, authServiceProvider, classRepositoryProvider, errorParserProvider, resultBusProvider, analyticsTrackerProvider);
    this.studioDetailPresenterProvider = LazyFactory.create((Provider) studioDetailViewModelProvider);
    this.studioDetailFragmentProvider = StudioDetailFragmentFactory.create(studioDetailPresenterProvider);
    this.studiosViewModelProvider = StudiosViewModelFactory.create(schedulersProvider, studioRepositoryProvider, authServiceProvider, userRepositoryProvider, resultBusProvider, errorParserProvider, analyticsTrackerProvider, locationRepositoryProvider);
    this.studiosPresenterProvider = LazyFactory.create((Provider) studiosViewModelProvider);
    // Argument order is presenter, result bus, RxPermissions, differing from the classes schedule
    // factory.
    this.studiosFragmentProvider = StudiosFragmentFactory.create(studiosPresenterProvider, resultBusProvider, activityHelperProvider);
    this.newFeaturesTutorialSheetViewModelProvider = NewFeaturesTutorialSheetViewModelFactory.create(schedulersProvider);
    this.newFeaturesTutorialSheetPresenterProvider = LazyFactory.create((Provider) newFeaturesTutorialSheetViewModelProvider);
    this.newFeaturesTutorialSheetProvider = NewFeaturesTutorialSheetFactory.create(newFeaturesTutorialSheetPresenterProvider);
    // Both adapters are placed before the video screens and the subscription screen that read
    // them.
    this.preferenceStoreProvider = new AppPreferencesFromComponent(component);
    this.revenueCatLoginProvider = new RevenueCatLoginFromComponent(component);
    this.videosViewModelProvider = VideosViewModelFactory.create(schedulersProvider, authServiceProvider, videoRepositoryProvider, errorParserProvider, resultBusProvider, analyticsTrackerProvider, classRepositoryProvider);
    this.videosPresenterProvider = LazyFactory.create((Provider) videosViewModelProvider);
    // The videos fragment factory takes a preferences provider besides its presenter.
    this.videosFragmentProvider = VideosFragmentFactory.create(videosPresenterProvider, preferenceStoreProvider);
    this.upsellViewModelProvider = UpsellViewModelFactory.create(schedulersProvider, billingRepositoryProvider, videoRepositoryProvider, resultBusProvider, errorParserProvider, analyticsTrackerProvider, authServiceProvider, brandProvider);
    this.upsellPresenterProvider = LazyFactory.create((Provider) upsellViewModelProvider);
    this.upsellFragmentProvider = UpsellFragmentFactory.create(upsellPresenterProvider);
    this.purchaseSubscriptionViewModelProvider = PurchaseSubscriptionViewModelFactory.create(schedulersProvider, billingRepositoryProvider, videoRepositoryProvider, resultBusProvider, errorParserProvider, analyticsTrackerProvider, brandProvider);
    this.purchaseSubscriptionPresenterProvider = LazyFactory.create((Provider) purchaseSubscriptionViewModelProvider);
    this.purchaseSubscriptionFragmentProvider = PurchaseSubscriptionFragmentFactory.create(purchaseSubscriptionPresenterProvider);
    this.videoCategoryViewModelProvider = VideoCategoryViewModelFactory.create(schedulersProvider, videoRepositoryProvider, resultBusProvider, errorParserProvider);
    this.videoCategoryPresenterProvider = LazyFactory.create((Provider) videoCategoryViewModelProvider);
    this.videoCategoryFragmentProvider = VideoCategoryFragmentFactory.create(videoCategoryPresenterProvider);
    this.videosPlaylistViewModelProvider = VideosPlaylistViewModelFactory.create(schedulersProvider, videoRepositoryProvider, errorParserProvider);
    this.videosPlaylistPresenterProvider = LazyFactory.create((Provider) videosPlaylistViewModelProvider);
    this.videosPlaylistFragmentProvider = VideosPlaylistFragmentFactory.create(videosPlaylistPresenterProvider);
    this.videoDetailsViewModelProvider = VideoDetailsViewModelFactory.create(videoRepositoryProvider, authServiceProvider, resultBusProvider, errorParserProvider, analyticsTrackerProvider, classRepositoryProvider, schedulersProvider);
    this.videoDetailsPresenterProvider = LazyFactory.create((Provider) videoDetailsViewModelProvider);
    this.videoDetailsFragmentProvider = VideoDetailsFragmentFactory.create(videoDetailsPresenterProvider);
    this.videoPlayerViewModelProvider = VideoPlayerViewModelFactory.create(schedulersProvider, videoRepositoryProvider, analyticsTrackerProvider);
    this.videoPlayerPresenterProvider = LazyFactory.create((Provider) videoPlayerViewModelProvider);
    this.videoPlayerFragmentProvider = VideoPlayerFragmentFactory.create(videoPlayerPresenterProvider);
    this.bookmarksViewModelProvider = BookmarksViewModelFactory.create(videoRepositoryProvider, resultBusProvider, errorParserProvider, schedulersProvider);
    this.bookmarksPresenterProvider = LazyFactory.create((Provider) bookmarksViewModelProvider);
    this.bookmarksFragmentProvider = BookmarksFragmentFactory.create(bookmarksPresenterProvider);
    this.videosFilterViewModelProvider = VideosFilterViewModelFactory.create(schedulersProvider, videoRepositoryProvider, resultBusProvider, errorParserProvider, brandProvider, analyticsTrackerProvider);
    this.videosFilterPresenterProvider = LazyFactory.create((Provider) videosFilterViewModelProvider);
    this.videosFilterFragmentProvider = VideosFilterFragmentFactory.create(videosFilterPresenterProvider);
    // This view model factory and the two other single-argument ones below take only the
    // schedulers.
    this.xpassDownLoadViewModelProvider = XpassDownLoadViewModelFactory.create(schedulersProvider);
    this.xpassDownloadPresenterProvider = LazyFactory.create((Provider) xpassDownLoadViewModelProvider);
    this.xpassDownloadFragmentProvider = XpassDownloadFactory.create(xpassDownloadPresenterProvider);
    this.xplusSubscriptionViewModelProvider = XplusSubscriptionViewModelFactory.create(schedulersProvider, revenueCatLoginProvider, resourceLookupProvider);
    this.xplusSubscriptionPresenterProvider = LazyFactory.create((Provider) xplusSubscriptionViewModelProvider);
    this.xplusSubscriptionFragmentProvider = XplusSubscriptionFactory.create(xplusSubscriptionPresenterProvider);
    this.goOnboardingViewModelProvider = GoOnboardingViewModelFactory.create(schedulersProvider);
    this.goOnboardingPresenterProvider = LazyFactory.create((Provider) goOnboardingViewModelProvider);
    this.goOnboardingFragmentProvider = GoOnboardingFragmentFactory.create(goOnboardingPresenterProvider);
    this.membershipDetailsViewModelProvider = MembershipDetailsViewModelFactory.create(schedulersProvider, authServiceProvider, errorParserProvider);
    this.membershipDetailsPresenterProvider = LazyFactory.create((Provider) membershipDetailsViewModelProvider);
    this.membershipDetailsFragmentProvider = MembershipDetailsFragmentFactory.create(membershipDetailsPresenterProvider);
    this.purchaseHistoryViewModelProvider = PurchaseHistoryViewModelFactory.create(schedulersProvider, bookingRepositoryProvider, errorParserProvider, analyticsTrackerProvider);
    this.purchaseHistoryPresenterProvider = LazyFactory.create((Provider) purchaseHistoryViewModelProvider);
    this.purchaseHistoryFragmentProvider = PurchaseHistoryFragmentFactory.create(purchaseHistoryPresenterProvider);
    this.purchaseTermsViewModelProvider = PurchaseTermsViewModelFactory.create(schedulersProvider);
    this.purchaseTermsPresenterProvider = LazyFactory.create((Provider) purchaseTermsViewModelProvider);
    this.purchaseTermsFragmentProvider = PurchaseTermsFragmentFactory.create(purchaseTermsPresenterProvider);
    // A separate adapter instance over the same accessor as preferenceStoreProvider. It has to
    // come before the packages, purchase and booking confirmation assignments.
    this.appPreferencesProvider = new AppPreferencesFromComponent(component);
    this.packagesViewModelProvider = PackagesViewModelFactory.create(schedulersProvider, packageRepositoryProvider, resultBusProvider, errorParserProvider, authServiceProvider, classRepositoryProvider, analyticsTrackerProvider);
    this.packagesPresenterProvider = LazyFactory.create((Provider) packagesViewModelProvider);
    this.packagesFragmentProvider = PackagesFragmentFactory.create(packagesPresenterProvider, appPreferencesProvider);
    this.purchaseViewModelProvider = PurchaseViewModelFactory.create(schedulersProvider, packageRepositoryProvider, authServiceProvider, resultBusProvider, errorParserProvider, analyticsTrackerProvider);
    this.purchasePresenterProvider = LazyFactory.create((Provider) purchaseViewModelProvider);
    this.purchaseFragmentProvider = PurchaseFragmentFactory.create(purchasePresenterProvider, appPreferencesProvider);
    // Assigned late, but fields are read only after initialize ends, so the position of a screen
    // in this method does not affect the map.
    this.scheduleViewModelProvider = ScheduleViewModelFactory.create(bookingRepositoryProvider, authServiceProvider, classRepositoryProvider, userRepositoryProvider, resultBusProvider, analyticsTrackerProvider, errorParserProvider, schedulersProvider);
    this.schedulePresenterProvider = LazyFactory.create((Provider) scheduleViewModelProvider);
    this.scheduleFragmentProvider = com.cyvator.schedule.ScheduleFragmentFactory.create(schedulePresenterProvider);
    // The booking confirmation view model and its fragment factory both take
    // appPreferencesProvider.
    this.bookingConfirmationViewModelProvider = BookingConfirmationViewModelFactory.createWithProviders(schedulersProvider, classRepositoryProvider, authServiceProvider, bookingRepositoryProvider, userRepositoryProvider, resultBusProvider, errorParserProvider, analyticsTrackerProvider, appPreferencesProvider);
    this.bookingConfirmationPresenterProvider = LazyFactory.create((Provider) bookingConfirmationViewModelProvider);
    this.bookingConfirmationFragmentProvider = BookingConfirmationFragmentFactory.create(bookingConfirmationPresenterProvider, appPreferencesProvider);
    this.notificationSettingViewModelProvider = NotificationSettingViewModelFactory.create(schedulersProvider, userRepositoryProvider, brandProvider, resultBusProvider, analyticsTrackerProvider);
    this.notificationSettingPresenterProvider = LazyFactory.create((Provider) notificationSettingViewModelProvider);
    this.notificationSettingFragmentProvider = NotificationSettingFragmentFactory.create(notificationSettingPresenterProvider);
    // Needed only by the home view model factory a few lines below.
    this.settingsSourceProvider = new SettingsSourceFromComponent(component);
    this.packageStatusPresenterProvider = PackageStatusPresenterFactory.create(packageRepositoryProvider, schedulersProvider, authServiceProvider, userRepositoryProvider, classRepositoryProvider);
    // In builder(8, 0), 8 is the number of single-element providers and 0 the number of collection
    // providers. Adding or removing an addProvider call means changing the first number to match.
    // Element order in the result is not a contract, since the result is a Set.
    this.homeSetProvider = SetFactory.<HomeViewModel2>builder(8, 0).addProvider(packageStatusPresenterProvider)
        .addProvider(HomePresenterFactory.create(bookingRepositoryProvider, classRepositoryProvider, authServiceProvider, schedulersProvider, resultBusProvider, errorParserProvider, BookingStateTracker::new, analyticsTrackerProvider))
        .addProvider(PackagesPresenterFactory.create(packageRepositoryProvider, authServiceProvider, schedulersProvider, brandProvider))
        .addProvider(NavigationFactory.create(authServiceProvider, brandProvider, schedulersProvider, studioRepositoryProvider))
        .addProvider(GoalsPresenterFactory.create(userRepositoryProvider, schedulersProvider, errorParserProvider, milestoneRepositoryProvider, brandProvider))
        .addProvider(HomeChallengePresenterFactory.create(studioRepositoryProvider, schedulersProvider, resultBusProvider))
        .addProvider(HomePresenter2Factory.create(videoRepositoryProvider, brandProvider, schedulersProvider, resultBusProvider))
        .addProvider(RecommendationsPresenterFactory.create(userRepositoryProvider, authServiceProvider, studioRepositoryProvider, schedulersProvider, resultBusProvider)).build();
    // Each get() builds a new HomeProviderFilter and calls homeSetProvider.get() again, so each
    // filter holds the set built for that call along with the current auth service and class
    // repository.
    this.homeProviderFilterProvider = () -> new HomeProviderFilter(authServiceProvider.get(), classRepositoryProvider.get(), homeSetProvider.get());
    // PublishSubject::create serves as a Provider, so each get() of that provider yields a new
    // RxJava PublishSubject.
    this.homeViewModelProvider = HomeViewModelFactory.create(HomeViewModelProviderFactory.create(), PublishSubject::create, homeProviderFilterProvider, schedulersProvider, resultBusProvider, authServiceProvider, userRepositoryProvider, classRepositoryProvider, resourceLookupProvider, analyticsTrackerProvider, settingsSourceProvider);
    this.homePresenterProvider = LazyFactory.create((Provider) homeViewModelProvider);
    // The home fragment factory takes four providers: presenter, RxPermissions, result bus and
    // preferenceStoreProvider.
    this.homeFragmentProvider = HomeFragmentFactory.create(homePresenterProvider, activityHelperProvider, resultBusProvider, preferenceStoreProvider);
    // The last screen assigned. fragmentMap references its fragment field, so that field must
    // still be assigned somewhere in this method.
    this.myPurchasesViewModelProvider = MyPurchasesViewModelFactory.create(schedulersProvider, packageRepositoryProvider, authServiceProvider, videoRepositoryProvider, brandProvider, errorParserProvider, resultBusProvider, analyticsTrackerProvider);
    this.myPurchasesPresenterProvider = LazyFactory.create((Provider) myPurchasesViewModelProvider);
    this.myPurchasesFragmentProvider = MyPurchasesFragmentFactory.create(myPurchasesPresenterProvider);
  }

  /**
   * The only public entry point after building; it returns nothing and leaves all work to
   * injectMainActivity.
   */
  @Override
  public void inject(MainActivity activity) {
    injectMainActivity(activity);
  }

  /**
   * Each injection gets a new MainContract ViewModelFactory and a new InjectingFragmentFactory.
   * Both wrap the same providers, so only the wrappers are new per activity. The result bus and the
   * review helper are read from the ApplicationComponent at injection time.
   */
  private MainActivity injectMainActivity(MainActivity instance) {
    // Binds a new MainContract ViewModelFactory to the activity before the other three members are
    // injected.
    ViewModelBinder.bindViewModel(instance, mainPresenter());
    // A null from component.getResultBus() throws NullPointerException with the given message
    // before the remaining members are set.
    MainActivityInjector.injectLogicManager(instance, Preconditions.checkNotNull(component.getResultBus(), "Cannot return null from a non-@Nullable component method"));
    // Passes a freshly built InjectingFragmentFactory over the current provider fields.
    MainActivityInjector.injectCoreService(instance, fragmentFactory());
    // Reads the review helper from the ApplicationComponent at this point; a null result throws
    // NullPointerException and leaves the helper unset.
    MainActivityInjector.injectInAppReviewHelper(instance, Preconditions.checkNotNull(component.amplitudeTracker(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Holds the three required inputs until build. Calling a setter again replaces the earlier
   * value.
   */
  private static final class Builder implements MainActivityComponent.Builder {
    /**
     * Null until setAppComponent; build rejects a builder where it is still null.
     */
    private ApplicationComponent component;

    /**
     * Null until setContext. build checks it first among the three.
     */
    private Context context;

    /**
     * Null until setBaseActivity. It becomes the instance behind viewProvider.
     */
    private MvpActivity<?, ?, ?> view;

    /**
     * checkNotNull throws NullPointerException at once on null, so an unset value and an explicit
     * null fail at different points.
     */
    @Override
    public Builder setAppComponent(ApplicationComponent component) {
      this.component = Preconditions.checkNotNull(component);
      return this;
    }

    /**
     * Same null rule as setAppComponent: the exception is raised here, not later in build.
     */
    @Override
    public Builder setContext(Context context) {
      this.context = Preconditions.checkNotNull(context);
      return this;
    }

    /**
     * Takes the MvpActivity base type; the component later injects a MainActivity, which is a
     * separate argument to inject.
     */
    @Override
    public Builder setBaseActivity(MvpActivity<?, ?, ?> view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    /**
     * checkBuilderRequirement throws IllegalStateException naming the missing type. A builder can
     * be built more than once, giving separate components over the same inputs.
     */
    @Override
    public MainActivityComponent build() {
      // The checks run in the order context, ApplicationComponent, view, so only the first missing
      // value is reported.
      Preconditions.checkBuilderRequirement(context, Context.class);
      // Runs only when a Context was set.
      Preconditions.checkBuilderRequirement(component, ApplicationComponent.class);
      // Runs only when the context and ApplicationComponent were both set.
      Preconditions.checkBuilderRequirement(view, MvpActivity.class);
      // Each build creates its own ActivityModule, so module state is never shared between two
      // activities' components.
      return new MainActivityComponentImpl(new ActivityModule(), component, context, view);
    }
  }

  /**
   * Each get() calls the ApplicationComponent accessor again. Any caching belongs to the
   * ApplicationComponent, and a null result throws NullPointerException with the message shown.
   */
  private static class SchedulersProviderFromComponent implements Provider<SchedulersProvider> {
    private final ApplicationComponent component;

    SchedulersProviderFromComponent(ApplicationComponent component) {
      this.component = component;
    }

    @Override
    public SchedulersProvider get() {
      return Preconditions.checkNotNull(component.schedulersProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the network connectivity monitor from component.apiClient() for the main, splash and
   * error container view models.
   */
  private static class ConnectivityMonitorFromComponent implements Provider<NetworkConnectivityMonitor> {
    private final ApplicationComponent component;

    ConnectivityMonitorFromComponent(ApplicationComponent component) {
      this.component = component;
    }

    @Override
    public NetworkConnectivityMonitor get() {
      return Preconditions.checkNotNull(component.apiClient(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the AuthService from component.serviceProvider(); the most widely used adapter in
   * this class.
   */
  private static class AuthServiceFromComponent implements Provider<AuthService> {
    private final ApplicationComponent component;

    AuthServiceFromComponent(ApplicationComponent component) {
      this.component = component;
    }

    @Override
    public AuthService get() {
      return Preconditions.checkNotNull(component.serviceProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the Brand from component.getApiConfig().
   */
  private static class BrandFromComponent implements Provider<Brand> {
    private final ApplicationComponent component;

    BrandFromComponent(ApplicationComponent component) {
      this.component = component;
    }

    @Override
    public Brand get() {
      return Preconditions.checkNotNull(component.getApiConfig(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the ResultBus from component.getResultBus(), the same accessor injectMainActivity
   * calls directly.
   */
  private static class ResultBusFromComponent implements Provider<ResultBus> {
    private final ApplicationComponent component;

    ResultBusFromComponent(ApplicationComponent component) {
      this.component = component;
    }

    @Override
    public ResultBus get() {
      return Preconditions.checkNotNull(component.getResultBus(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies ResourceLookup from component.getResourceLookup() to six view model factories.
   */
  private static class ResourceLookupFromComponent implements Provider<ResourceLookup> {
    private final ApplicationComponent component;

    ResourceLookupFromComponent(ApplicationComponent component) {
      this.component = component;
    }

    @Override
    public ResourceLookup get() {
      return Preconditions.checkNotNull(component.getResourceLookup(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies UserRepository from component.playbackService().
   */
  private static class UserRepositoryFromComponent implements Provider<UserRepository> {
    private final ApplicationComponent component;

    UserRepositoryFromComponent(ApplicationComponent component) {
      this.component = component;
    }

    @Override
    public UserRepository get() {
      return Preconditions.checkNotNull(component.playbackService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies ClassRepository from component.sessionStore(); the home filter lambda calls this
   * adapter's get() directly.
   */
  private static class ClassRepositoryFromComponent implements Provider<ClassRepository> {
    private final ApplicationComponent component;

    ClassRepositoryFromComponent(ApplicationComponent component) {
      this.component = component;
    }

    @Override
    public ClassRepository get() {
      return Preconditions.checkNotNull(component.sessionStore(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies BookingRepository from component.contentService(); assigned in initialize just before
   * the classes schedule view model.
   */
  private static class BookingRepositoryFromComponent implements Provider<BookingRepository> {
    private final ApplicationComponent component;

    BookingRepositoryFromComponent(ApplicationComponent component) {
      this.component = component;
    }

    @Override
    public BookingRepository get() {
      return Preconditions.checkNotNull(component.contentService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies StudioRepository from component.userRepository(), an accessor whose name matches a
   * different field's type.
   */
  private static class StudioRepositoryFromComponent implements Provider<StudioRepository> {
    private final ApplicationComponent component;

    StudioRepositoryFromComponent(ApplicationComponent component) {
      this.component = component;
    }

    @Override
    public StudioRepository get() {
      return Preconditions.checkNotNull(component.userRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the AnalyticsTracker from component.eventTracker().
   */
  private static class AnalyticsTrackerFromComponent implements Provider<AnalyticsTracker> {
    private final ApplicationComponent component;

    AnalyticsTrackerFromComponent(ApplicationComponent component) {
      this.component = component;
    }

    @Override
    public AnalyticsTracker get() {
      return Preconditions.checkNotNull(component.eventTracker(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies ErrorParser from component.errorHandler().
   */
  private static class ErrorParserFromComponent implements Provider<ErrorParser> {
    private final ApplicationComponent component;

    ErrorParserFromComponent(ApplicationComponent component) {
      this.component = component;
    }

    @Override
    public ErrorParser get() {
      return Preconditions.checkNotNull(component.errorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the ContentRepository held in videoRepositoryProvider, read through the
   * ApplicationComponent accessor in get() below.
   */
  private static class ContentRepositoryFromComponent implements Provider<ContentRepository> {
    private final ApplicationComponent component;

    ContentRepositoryFromComponent(ApplicationComponent component) {
      this.component = component;
    }

    @Override
    public ContentRepository get() {
      return Preconditions.checkNotNull(component.zypeService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies GeocoderHelper from component.notificationService() to the studio selection and
   * studios view models.
   */
  private static class GeocoderHelperFromComponent implements Provider<GeocoderHelper> {
    private final ApplicationComponent component;

    GeocoderHelperFromComponent(ApplicationComponent component) {
      this.component = component;
    }

    @Override
    public GeocoderHelper get() {
      return Preconditions.checkNotNull(component.notificationService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies SettingsSource from component.getSettingsSource() to the home view model.
   */
  private static class SettingsSourceFromComponent implements Provider<SettingsSource> {
    private final ApplicationComponent component;

    SettingsSourceFromComponent(ApplicationComponent component) {
      this.component = component;
    }

    @Override
    public SettingsSource get() {
      return Preconditions.checkNotNull(component.getSettingsSource(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies PackageRepository from component.packagesService().
   */
  private static class PackageRepositoryFromComponent implements Provider<PackageRepository> {
    private final ApplicationComponent component;

    PackageRepositoryFromComponent(ApplicationComponent component) {
      this.component = component;
    }

    @Override
    public PackageRepository get() {
      return Preconditions.checkNotNull(component.packagesService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies BillingRepository from component.billingManager().
   */
  private static class BillingRepositoryFromComponent implements Provider<BillingRepository> {
    private final ApplicationComponent component;

    BillingRepositoryFromComponent(ApplicationComponent component) {
      this.component = component;
    }

    @Override
    public BillingRepository get() {
      return Preconditions.checkNotNull(component.billingManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies a Refreshable from component.getRefreshable() to the logout view model.
   */
  private static class SessionManagerFromComponent implements Provider<Refreshable> {
    private final ApplicationComponent component;

    SessionManagerFromComponent(ApplicationComponent component) {
      this.component = component;
    }

    @Override
    public Refreshable get() {
      return Preconditions.checkNotNull(component.getRefreshable(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Instantiated twice in initialize, once for preferenceStoreProvider and once for
   * appPreferencesProvider. Both instances call component.preferenceStore().
   */
  private static class AppPreferencesFromComponent implements Provider<AppPreferences> {
    private final ApplicationComponent component;

    AppPreferencesFromComponent(ApplicationComponent component) {
      this.component = component;
    }

    @Override
    public AppPreferences get() {
      return Preconditions.checkNotNull(component.preferenceStore(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the login type held in revenueCatLoginProvider from component.settingsStore(); its
   * only consumer is one subscription view model factory.
   */
  private static class RevenueCatLoginFromComponent implements Provider<RevenueCatLogin> {
    private final ApplicationComponent component;

    RevenueCatLoginFromComponent(ApplicationComponent component) {
      this.component = component;
    }

    @Override
    public RevenueCatLogin get() {
      return Preconditions.checkNotNull(component.settingsStore(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
