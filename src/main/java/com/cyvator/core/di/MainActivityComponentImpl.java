package com.cyvator.core.di;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.cyvator.MainActivity;
import com.cyvator.MainActivity_MembersInjector;
import com.cyvator.account.AccountDetailFragment;
import com.cyvator.account.AccountDetailFragment_Factory;
import com.cyvator.account.AccountSwitchFragment;
import com.cyvator.account.AccountSwitchFragment_Factory;
import com.cyvator.account.EditProfileFragment;
import com.cyvator.account.EditProfileFragment_Factory;
import com.cyvator.account.LogoutFragment;
import com.cyvator.account.LogoutFragment_Factory;
import com.cyvator.account.ManageFavoritesFragment;
import com.cyvator.account.ManageFavoritesFragment_Factory;
import com.cyvator.account.MilestoneDetailFragment;
import com.cyvator.account.MilestoneDetailFragment_Factory;
import com.cyvator.account.NewFeaturesTutorialSheet;
import com.cyvator.account.NewFeaturesTutorialSheet_Factory;
import com.cyvator.account.NotificationSettingFragment;
import com.cyvator.account.NotificationSettingFragment_Factory;
import com.cyvator.account.PerformanceActivityFragment;
import com.cyvator.account.PerformanceActivityFragment_Factory;
import com.cyvator.account.PerformanceHistoryFragment;
import com.cyvator.account.PerformanceHistoryFragment_Factory;
import com.cyvator.account.StudioSwitchFragment;
import com.cyvator.account.StudioSwitchFragment_Factory;
import com.cyvator.api.client.ApiClient;
import com.cyvator.api.service.ApiService;
import com.cyvator.auth.EmailCheckFragment;
import com.cyvator.auth.EmailCheckFragment_Factory;
import com.cyvator.auth.LoginFragment;
import com.cyvator.auth.LoginFragment_Factory;
import com.cyvator.auth.PasswordResetFragment;
import com.cyvator.auth.PasswordResetFragment_Factory;
import com.cyvator.auth.RegisterFragment;
import com.cyvator.auth.RegisterFragment_Factory;
import com.cyvator.auth.StudioSelectionFragment;
import com.cyvator.auth.StudioSelectionFragment_Factory;
import com.cyvator.auth.WaiverFragment;
import com.cyvator.auth.WaiverFragment_Factory;
import com.cyvator.billing.detail.BillingDetailFragment;
import com.cyvator.billing.detail.BillingDetailFragment_Factory;
import com.cyvator.billing.update.UpdateBankingDetailsFragment;
import com.cyvator.billing.update.UpdateBankingDetailsFragment_Factory;
import com.cyvator.billing.update.UpdateBillingDetailsFragment;
import com.cyvator.billing.update.UpdateBillingDetailsFragment_Factory;
import com.cyvator.booking.BookingConfirmationFragment;
import com.cyvator.booking.BookingConfirmationFragment_Factory;
import com.cyvator.booking.ClassesScheduleFilterFragment;
import com.cyvator.booking.ClassesScheduleFilterFragment_Factory;
import com.cyvator.booking.ClassesScheduleFragment;
import com.cyvator.booking.ClassesScheduleFragment_Factory;
import com.cyvator.booking.InstructorDetailFragment;
import com.cyvator.booking.InstructorDetailFragment_Factory;
import com.cyvator.booking.SpotSelectionFragment;
import com.cyvator.booking.SpotSelectionFragment_Factory;
import com.cyvator.booking.StudioFilterFragment;
import com.cyvator.booking.StudioFilterFragment_Factory;
import com.cyvator.classes.ClassDetailFragment;
import com.cyvator.classes.ClassDetailFragment_Factory;
import com.cyvator.core.MainContract;
import com.cyvator.core.ResourceProvider;
import com.cyvator.core.account.AccountDetailContract;
import com.cyvator.core.account.AccountSwitchContract;
import com.cyvator.core.account.EditProfileContract;
import com.cyvator.core.account.LogoutContract;
import com.cyvator.core.account.ManageFavoritesContract;
import com.cyvator.core.account.MilestoneDetailContract;
import com.cyvator.core.account.NewFeaturesTutorialSheetContract;
import com.cyvator.core.account.NotificationSettingContract;
import com.cyvator.core.account.PerformanceActivityContract;
import com.cyvator.core.account.PerformanceHistoryContract;
import com.cyvator.core.account.StudioSwitchContract;
import com.cyvator.core.auth.EmailCheckContract;
import com.cyvator.core.auth.LoginContract;
import com.cyvator.core.auth.PasswordResetContract;
import com.cyvator.core.auth.RegisterContract;
import com.cyvator.core.auth.StudioSelectionContract;
import com.cyvator.core.auth.WaiverContract;
import com.cyvator.core.billing.detail.BillingDetailContract;
import com.cyvator.core.billing.update.UpdateBankingDetailsContract;
import com.cyvator.core.billing.update.UpdateBillingDetailsContract;
import com.cyvator.core.booking.BookingConfirmationContract;
import com.cyvator.core.booking.ClassesScheduleContract;
import com.cyvator.core.booking.ClassesScheduleFilterContract;
import com.cyvator.core.booking.InstructorDetailContract;
import com.cyvator.core.booking.SpotSelectionContract;
import com.cyvator.core.booking.StudioFilterContract;
import com.cyvator.core.classes.ClassDetailContract;
import com.cyvator.core.error.ErrorHandler;
import com.cyvator.core.goonboarding.GoOnboardingContract;
import com.cyvator.core.home.HomeContract;
import com.cyvator.core.home.HomeSection;
import com.cyvator.core.mvp.MvpActivity;
import com.cyvator.core.mvp.MvpActivity_MembersInjector;
import com.cyvator.core.onboarding.OnboardingContract;
import com.cyvator.core.purchase.MembershipDetailsContract;
import com.cyvator.core.purchase.MyPurchasesContract;
import com.cyvator.core.purchase.PackagesContract;
import com.cyvator.core.purchase.PurchaseContract;
import com.cyvator.core.purchase.PurchaseHistoryContract;
import com.cyvator.core.purchase.PurchaseTermsContract;
import com.cyvator.core.rx.AppSchedulers;
import com.cyvator.core.schedule.ScheduleContract;
import com.cyvator.core.splash.ErrorContainerContract;
import com.cyvator.core.splash.SplashContract;
import com.cyvator.core.splash.VodSplashContract;
import com.cyvator.core.storage.LocalStorage;
import com.cyvator.core.studio.StudioDetailContract;
import com.cyvator.core.studios.StudiosContract;
import com.cyvator.core.video.BookmarksContract;
import com.cyvator.core.video.PurchaseSubscriptionContract;
import com.cyvator.core.video.UpsellContract;
import com.cyvator.core.video.VideoCategoryContract;
import com.cyvator.core.video.VideoDetailsContract;
import com.cyvator.core.video.VideoPlayerContract;
import com.cyvator.core.video.VideosContract;
import com.cyvator.core.video.VideosFilterContract;
import com.cyvator.core.video.VideosPlaylistContract;
import com.cyvator.core.waiver.HealthCheckWaiverContract;
import com.cyvator.core.xpassdialog.XpassDownloadContract;
import com.cyvator.core.xplussubscription.XplusSubscriptionContract;
import com.cyvator.gofragment.GoOnboardingFragment;
import com.cyvator.gofragment.GoOnboardingFragment_Factory;
import com.cyvator.home.HomeFragment;
import com.cyvator.home.HomeFragment_Factory;
import com.cyvator.location.tracking.LocationTracker;
import com.cyvator.core.analytics.AnalyticsTracker;
import com.cyvator.logic.FeatureFlags;
import com.cyvator.logic.MainViewModel;
import com.cyvator.logic.MainViewModel_Factory;
import com.cyvator.logic.SessionManager;
import com.cyvator.logic.account.AccountDetailViewModel;
import com.cyvator.logic.account.AccountDetailViewModel_Factory;
import com.cyvator.logic.account.AccountSwitchViewModel;
import com.cyvator.logic.account.AccountSwitchViewModel_Factory;
import com.cyvator.logic.account.EditProfileViewModel;
import com.cyvator.logic.account.EditProfileViewModel_Factory;
import com.cyvator.logic.account.LogoutViewModel;
import com.cyvator.logic.account.LogoutViewModel_Factory;
import com.cyvator.logic.account.ManageFavoritesViewModel;
import com.cyvator.logic.account.ManageFavoritesViewModel_Factory;
import com.cyvator.logic.account.MilestoneDetailViewModel;
import com.cyvator.logic.account.MilestoneDetailViewModel_Factory;
import com.cyvator.logic.account.NewFeaturesTutorialSheetViewModel;
import com.cyvator.logic.account.NewFeaturesTutorialSheetViewModel_Factory;
import com.cyvator.logic.account.NotificationSettingViewModel;
import com.cyvator.logic.account.NotificationSettingViewModel_Factory;
import com.cyvator.logic.account.PerformanceActivityViewModel;
import com.cyvator.logic.account.PerformanceActivityViewModel_Factory;
import com.cyvator.logic.account.PerformanceHistoryViewModel;
import com.cyvator.logic.account.PerformanceHistoryViewModel_Factory;
import com.cyvator.logic.account.StudioSwitchViewModel;
import com.cyvator.logic.account.StudioSwitchViewModel_Factory;
import com.cyvator.logic.auth.EmailCheckViewModel;
import com.cyvator.logic.auth.EmailCheckViewModel_Factory;
import com.cyvator.logic.auth.LoginViewModel;
import com.cyvator.logic.auth.LoginViewModel_Factory;
import com.cyvator.logic.auth.PasswordResetViewModel;
import com.cyvator.logic.auth.PasswordResetViewModel_Factory;
import com.cyvator.logic.auth.RegisterViewModel;
import com.cyvator.logic.auth.RegisterViewModel_Factory;
import com.cyvator.logic.auth.StudioSelectionViewModel;
import com.cyvator.logic.auth.StudioSelectionViewModel_Factory;
import com.cyvator.logic.auth.WaiverViewModel;
import com.cyvator.logic.auth.WaiverViewModel_Factory;
import com.cyvator.logic.billing.detail.BillingDetailViewModel;
import com.cyvator.logic.billing.detail.BillingDetailViewModel_Factory;
import com.cyvator.logic.billing.update.UpdateBankingDetailsViewModel;
import com.cyvator.logic.billing.update.UpdateBankingDetailsViewModel_Factory;
import com.cyvator.logic.billing.update.UpdateBillingDetailsViewModel;
import com.cyvator.logic.billing.update.UpdateBillingDetailsViewModel_Factory;
import com.cyvator.logic.booking.BookingConfirmationViewModel;
import com.cyvator.logic.booking.BookingConfirmationViewModel_Factory;
import com.cyvator.logic.booking.ClassItemMapper_Factory;
import com.cyvator.logic.booking.ClassesScheduleFilterViewModel;
import com.cyvator.logic.booking.ClassesScheduleFilterViewModel_Factory;
import com.cyvator.logic.booking.ClassesScheduleViewModel;
import com.cyvator.logic.booking.ClassesScheduleViewModel_Factory;
import com.cyvator.logic.booking.InstructorDetailViewModel;
import com.cyvator.logic.booking.InstructorDetailViewModel_Factory;
import com.cyvator.logic.booking.SpotSelectionViewModel;
import com.cyvator.logic.booking.SpotSelectionViewModel_Factory;
import com.cyvator.logic.booking.StudioFilterViewModel;
import com.cyvator.logic.booking.StudioFilterViewModel_Factory;
import com.cyvator.logic.classes.ClassDetailViewModel;
import com.cyvator.logic.classes.ClassDetailViewModel_Factory;
import com.cyvator.logic.goonboarding.GoOnboardingViewModel;
import com.cyvator.logic.goonboarding.GoOnboardingViewModel_Factory;
import com.cyvator.logic.home.AnnouncementsSection;
import com.cyvator.logic.home.AnnouncementsSection_Factory;
import com.cyvator.logic.home.HomeItemMapper_Factory;
import com.cyvator.logic.home.HomeSectionsLoader;
import com.cyvator.logic.home.HomeSectionsLoader_Factory;
import com.cyvator.logic.home.HomeViewModel;
import com.cyvator.logic.home.HomeViewModel_Factory;
import com.cyvator.logic.home.PerformanceInteractor;
import com.cyvator.logic.home.PerformanceInteractor_Factory;
import com.cyvator.logic.home.ProgressTracker;
import com.cyvator.logic.home.ProgressTracker_Factory;
import com.cyvator.logic.home.sections.BookingsSection;
import com.cyvator.logic.home.sections.BookingsSection_Factory;
import com.cyvator.logic.home.sections.FavoriteStudiosSection;
import com.cyvator.logic.home.sections.FavoriteStudiosSection_Factory;
import com.cyvator.logic.home.sections.MembershipSection;
import com.cyvator.logic.home.sections.MembershipSection_Factory;
import com.cyvator.logic.home.sections.PackagesSection;
import com.cyvator.logic.home.sections.PackagesSection_Factory;
import com.cyvator.logic.home.sections.PerformanceSection;
import com.cyvator.logic.home.sections.PerformanceSection_Factory;
import com.cyvator.logic.home.sections.ProfileSection;
import com.cyvator.logic.home.sections.ProfileSection_Factory;
import com.cyvator.logic.home.sections.StudioSection;
import com.cyvator.logic.home.sections.StudioSection_Factory;
import com.cyvator.logic.home.sections.VideosSection;
import com.cyvator.logic.home.sections.VideosSection_Factory;
import com.cyvator.logic.onboarding.OnboardingViewModel;
import com.cyvator.logic.onboarding.OnboardingViewModel_Factory;
import com.cyvator.logic.payment.PaymentHandler;
import com.cyvator.logic.purchase.MembershipDetailsViewModel;
import com.cyvator.logic.purchase.MembershipDetailsViewModel_Factory;
import com.cyvator.logic.purchase.MyPurchasesViewModel;
import com.cyvator.logic.purchase.MyPurchasesViewModel_Factory;
import com.cyvator.logic.purchase.PackagesViewModel;
import com.cyvator.logic.purchase.PackagesViewModel_Factory;
import com.cyvator.logic.purchase.PurchaseHistoryViewModel;
import com.cyvator.logic.purchase.PurchaseHistoryViewModel_Factory;
import com.cyvator.logic.purchase.PurchaseTermsViewModel;
import com.cyvator.logic.purchase.PurchaseTermsViewModel_Factory;
import com.cyvator.logic.purchase.PurchaseViewModel;
import com.cyvator.logic.purchase.PurchaseViewModel_Factory;
import com.cyvator.logic.repository.AccountRepository;
import com.cyvator.logic.auth2.BookingRepository;
import com.cyvator.logic.auth2.ClassRepository;
import com.cyvator.logic.repository.LocationRepository;
import com.cyvator.logic.repository.ProfileRepository;
import com.cyvator.logic.repository.PurchaseRepository;
import com.cyvator.logic.auth2.StudioRepository;
import com.cyvator.logic.repository.SubscriptionRepository;
import com.cyvator.logic.repository.VideoRepository;
import com.cyvator.logic.repository.XplusRepository;
import com.cyvator.logic.schedule.ScheduleViewModel;
import com.cyvator.logic.schedule.ScheduleViewModel_Factory;
import com.cyvator.logic.splash.ErrorContainerViewModel;
import com.cyvator.logic.splash.ErrorContainerViewModel_Factory;
import com.cyvator.logic.splash.SplashViewModel;
import com.cyvator.logic.splash.SplashViewModel_Factory;
import com.cyvator.logic.splash.VodSplashViewModel;
import com.cyvator.logic.splash.VodSplashViewModel_Factory;
import com.cyvator.logic.studio.StudioDetailViewModel;
import com.cyvator.logic.studio.StudioDetailViewModel_Factory;
import com.cyvator.logic.studios.StudiosViewModel;
import com.cyvator.logic.studios.StudiosViewModel_Factory;
import com.cyvator.logic.video.BookmarksViewModel;
import com.cyvator.logic.video.BookmarksViewModel_Factory;
import com.cyvator.logic.video.PurchaseSubscriptionViewModel;
import com.cyvator.logic.video.PurchaseSubscriptionViewModel_Factory;
import com.cyvator.logic.video.UpsellViewModel;
import com.cyvator.logic.video.UpsellViewModel_Factory;
import com.cyvator.logic.video.VideoCategoryViewModel;
import com.cyvator.logic.video.VideoCategoryViewModel_Factory;
import com.cyvator.logic.video.VideoDetailsViewModel;
import com.cyvator.logic.video.VideoDetailsViewModel_Factory;
import com.cyvator.logic.video.VideoPlayerViewModel;
import com.cyvator.logic.video.VideoPlayerViewModel_Factory;
import com.cyvator.logic.video.VideosFilterViewModel;
import com.cyvator.logic.video.VideosFilterViewModel_Factory;
import com.cyvator.logic.video.VideosPlaylistViewModel;
import com.cyvator.logic.video.VideosPlaylistViewModel_Factory;
import com.cyvator.logic.video.VideosViewModel;
import com.cyvator.logic.video.VideosViewModel_Factory;
import com.cyvator.logic.waiver.HealthCheckWaiverViewModel;
import com.cyvator.logic.waiver.HealthCheckWaiverViewModel_Factory;
import com.cyvator.logic.xpassdialog.XpassDownLoadViewModel;
import com.cyvator.logic.xpassdialog.XpassDownLoadViewModel_Factory;
import com.cyvator.logic.xplussubscription.XplusSubscriptionViewModel;
import com.cyvator.logic.xplussubscription.XplusSubscriptionViewModel_Factory;
import com.cyvator.onboarding.OnboardingFragment;
import com.cyvator.onboarding.OnboardingFragment_Factory;
import com.cyvator.purchase.MembershipDetailsFragment;
import com.cyvator.purchase.MembershipDetailsFragment_Factory;
import com.cyvator.purchase.MyPurchasesFragment;
import com.cyvator.purchase.MyPurchasesFragment_Factory;
import com.cyvator.purchase.PackagesFragment;
import com.cyvator.purchase.PackagesFragment_Factory;
import com.cyvator.purchase.PurchaseFragment;
import com.cyvator.purchase.PurchaseFragment_Factory;
import com.cyvator.purchase.PurchaseHistoryFragment;
import com.cyvator.purchase.PurchaseHistoryFragment_Factory;
import com.cyvator.purchase.PurchaseTermsFragment;
import com.cyvator.purchase.PurchaseTermsFragment_Factory;
import com.cyvator.schedule.ScheduleFragment;
import com.cyvator.schedule.ScheduleFragment_Factory;
import com.cyvator.splash.ErrorContainerFragment;
import com.cyvator.splash.ErrorContainerFragment_Factory;
import com.cyvator.splash.SplashFragment;
import com.cyvator.splash.SplashFragment_Factory;
import com.cyvator.splash.VodSplashFragment;
import com.cyvator.splash.VodSplashFragment_Factory;
import com.cyvator.studio.StudioDetailFragment;
import com.cyvator.studio.StudioDetailFragment_Factory;
import com.cyvator.studios.StudiosFragment;
import com.cyvator.studios.StudiosFragment_Factory;
import com.cyvator.video.BookmarksFragment;
import com.cyvator.video.BookmarksFragment_Factory;
import com.cyvator.video.PurchaseSubscriptionFragment;
import com.cyvator.video.PurchaseSubscriptionFragment_Factory;
import com.cyvator.video.UpsellFragment;
import com.cyvator.video.UpsellFragment_Factory;
import com.cyvator.video.VideoCategoryFragment;
import com.cyvator.video.VideoCategoryFragment_Factory;
import com.cyvator.video.VideoDetailsFragment;
import com.cyvator.video.VideoDetailsFragment_Factory;
import com.cyvator.video.VideoPlayerFragment;
import com.cyvator.video.VideoPlayerFragment_Factory;
import com.cyvator.video.VideosFilterFragment;
import com.cyvator.video.VideosFilterFragment_Factory;
import com.cyvator.video.VideosFragment;
import com.cyvator.video.VideosFragment_Factory;
import com.cyvator.video.VideosPlaylistFragment;
import com.cyvator.video.VideosPlaylistFragment_Factory;
import com.cyvator.waiver.HealthCheckWaiverFragment;
import com.cyvator.waiver.HealthCheckWaiverFragment_Factory;
import com.cyvator.xpass.data.XpassAccountAdapter;
import com.cyvator.xpass.data.XpassAccountAdapter_Factory;
import com.cyvator.xpass.data.XpassPlanRepository;
import com.cyvator.xpass.data.XpassRepository;
import com.cyvator.xpass.data.XpassSessionRepository;
import com.cyvator.xpass.screens.accounts.XpassAccountsFragment;
import com.cyvator.xpass.screens.accounts.XpassAccountsFragment_Factory;
import com.cyvator.xpass.screens.accounts.XpassAccountsViewModel;
import com.cyvator.xpass.screens.accounts.XpassAccountsViewModel_Factory;
import com.cyvator.xpass.screens.addcard.XpassAddCardFragment;
import com.cyvator.xpass.screens.addcard.XpassAddCardFragment_Factory;
import com.cyvator.xpass.screens.addcard.XpassAddCardViewModel;
import com.cyvator.xpass.screens.addcard.XpassAddCardViewModel_Factory;
import com.cyvator.xpass.screens.balance.XpassBalanceFragment;
import com.cyvator.xpass.screens.balance.XpassBalanceFragment_Factory;
import com.cyvator.xpass.screens.balance.XpassBalanceViewModel;
import com.cyvator.xpass.screens.balance.XpassBalanceViewModel_Factory;
import com.cyvator.xpass.screens.bookingalert.XpassBookingAlertFragment;
import com.cyvator.xpass.screens.bookingalert.XpassBookingAlertFragment_Factory;
import com.cyvator.xpass.screens.bookingalert.XpassBookingAlertViewModel;
import com.cyvator.xpass.screens.bookingalert.XpassBookingAlertViewModel_Factory;
import com.cyvator.xpass.screens.cards.XpassCardsFragment;
import com.cyvator.xpass.screens.cards.XpassCardsFragment_Factory;
import com.cyvator.xpass.screens.cards.XpassCardsViewModel;
import com.cyvator.xpass.screens.cards.XpassCardsViewModel_Factory;
import com.cyvator.xpass.screens.choosestudio.XpassChooseStudioFragment;
import com.cyvator.xpass.screens.choosestudio.XpassChooseStudioFragment_Factory;
import com.cyvator.xpass.screens.choosestudio.XpassChooseStudioViewModel;
import com.cyvator.xpass.screens.choosestudio.XpassChooseStudioViewModel_Factory;
import com.cyvator.xpass.screens.email.XpassEmailFragment;
import com.cyvator.xpass.screens.email.XpassEmailFragment_Factory;
import com.cyvator.xpass.screens.email.XpassEmailViewModel;
import com.cyvator.xpass.screens.email.XpassEmailViewModel_Factory;
import com.cyvator.xpass.screens.explore.XpassExploreFragment;
import com.cyvator.xpass.screens.explore.XpassExploreFragment_Factory;
import com.cyvator.xpass.screens.explore.XpassExploreViewModel;
import com.cyvator.xpass.screens.explore.XpassExploreViewModel_Factory;
import com.cyvator.xpass.screens.filter.XpassCitySearchFragment;
import com.cyvator.xpass.screens.filter.XpassCitySearchFragment_Factory;
import com.cyvator.xpass.screens.filter.XpassFilterFragment;
import com.cyvator.xpass.screens.filter.XpassFilterFragment_Factory;
import com.cyvator.xpass.screens.filter.XpassFilterViewModel;
import com.cyvator.xpass.screens.filter.XpassFilterViewModel_Factory;
import com.cyvator.xpass.screens.instructor.XpassInstructorFragment;
import com.cyvator.xpass.screens.instructor.XpassInstructorFragment_Factory;
import com.cyvator.xpass.screens.instructor.XpassInstructorViewModel;
import com.cyvator.xpass.screens.instructor.XpassInstructorViewModel_Factory;
import com.cyvator.xpass.screens.intro.XpassIntroFragment;
import com.cyvator.xpass.screens.intro.XpassIntroFragment_Factory;
import com.cyvator.xpass.screens.intro.XpassIntroViewModel;
import com.cyvator.xpass.screens.intro.XpassIntroViewModel_Factory;
import com.cyvator.xpass.screens.klass.XpassClassFragment;
import com.cyvator.xpass.screens.klass.XpassClassFragment_Factory;
import com.cyvator.xpass.screens.klass.XpassClassViewModel;
import com.cyvator.xpass.screens.klass.XpassClassViewModel_Factory;
import com.cyvator.xpass.screens.offer.XpassOfferPromoFragment;
import com.cyvator.xpass.screens.offer.XpassOfferPromoFragment_Factory;
import com.cyvator.xpass.screens.offer.XpassOfferPromoViewModel;
import com.cyvator.xpass.screens.offer.XpassOfferPromoViewModel_Factory;
import com.cyvator.xpass.screens.onboarding.XpassOnboardingFragment;
import com.cyvator.xpass.screens.onboarding.XpassOnboardingFragment_Factory;
import com.cyvator.xpass.screens.onboarding.XpassOnboardingViewModel;
import com.cyvator.xpass.screens.onboarding.XpassOnboardingViewModel_Factory;
import com.cyvator.xpass.screens.overview.XpassOverviewFragment;
import com.cyvator.xpass.screens.overview.XpassOverviewFragment_Factory;
import com.cyvator.xpass.screens.overview.XpassOverviewViewModel;
import com.cyvator.xpass.screens.overview.XpassOverviewViewModel_Factory;
import com.cyvator.xpass.screens.plans.XpassPlansFragment;
import com.cyvator.xpass.screens.plans.XpassPlansFragment_Factory;
import com.cyvator.xpass.screens.plans.XpassPlansViewModel;
import com.cyvator.xpass.screens.plans.XpassPlansViewModel_Factory;
import com.cyvator.xpass.screens.pointsalert.XpassPlansAlertFragment;
import com.cyvator.xpass.screens.pointsalert.XpassPlansAlertFragment_Factory;
import com.cyvator.xpass.screens.pointsalert.XpassPlansAlertViewModel;
import com.cyvator.xpass.screens.pointsalert.XpassPlansAlertViewModel_Factory;
import com.cyvator.xpass.screens.profile.XpassProfileFragment;
import com.cyvator.xpass.screens.profile.XpassProfileFragment_Factory;
import com.cyvator.xpass.screens.profile.XpassProfileViewModel;
import com.cyvator.xpass.screens.profile.XpassProfileViewModel_Factory;
import com.cyvator.xpass.screens.purchase.XpassPurchaseFragment;
import com.cyvator.xpass.screens.purchase.XpassPurchaseFragment_Factory;
import com.cyvator.xpass.screens.purchase.XpassPurchaseViewModel;
import com.cyvator.xpass.screens.purchase.XpassPurchaseViewModel_Factory;
import com.cyvator.xpass.screens.schedule.XpassScheduleFragment;
import com.cyvator.xpass.screens.schedule.XpassScheduleFragment_Factory;
import com.cyvator.xpass.screens.schedule.XpassScheduleViewModel;
import com.cyvator.xpass.screens.schedule.XpassScheduleViewModel_Factory;
import com.cyvator.xpass.screens.search.XpassSearchFragment;
import com.cyvator.xpass.screens.search.XpassSearchFragment_Factory;
import com.cyvator.xpass.screens.search.XpassSearchViewModel;
import com.cyvator.xpass.screens.search.XpassSearchViewModel_Factory;
import com.cyvator.xpass.screens.studio.XpassStudioFragment;
import com.cyvator.xpass.screens.studio.XpassStudioFragment_Factory;
import com.cyvator.xpass.screens.studio.XpassStudioViewModel;
import com.cyvator.xpass.screens.studio.XpassStudioViewModel_Factory;
import com.cyvator.xpass.screens.testutility.XpassTestUtilityFragment;
import com.cyvator.xpass.screens.testutility.XpassTestUtilityFragment_Factory;
import com.cyvator.xpass.screens.testutility.XpassTestUtilityViewModel;
import com.cyvator.xpass.screens.testutility.XpassTestUtilityViewModel_Factory;
import com.cyvator.xpass.screens.waiver.XpassWaiverFragment;
import com.cyvator.xpass.screens.waiver.XpassWaiverFragment_Factory;
import com.cyvator.xpass.screens.waiver.XpassWaiverViewModel;
import com.cyvator.xpass.screens.waiver.XpassWaiverViewModel_Factory;
import com.cyvator.xpass.screens.xpass.XpassFragment;
import com.cyvator.xpass.screens.xpass.XpassFragment_Factory;
import com.cyvator.xpass.screens.xpass.XpassViewModel;
import com.cyvator.xpass.screens.xpass.XpassViewModel_Factory;
import com.cyvator.xpassdialog.XpassDownloadFragment;
import com.cyvator.xpassdialog.XpassDownloadFragment_Factory;
import com.cyvator.xplussubscription.XplusSubscriptionFragment;
import com.cyvator.xplussubscription.XplusSubscriptionFragment_Factory;

import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;
import dagger.internal.SetFactory;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

public final class MainActivityComponentImpl implements MainActivityComponent {

  /**
   * This is read only in injectMainActivity. The provider adapters at the bottom keep their own
   * reference to the same AppComponent.
   */
  private final AppComponent component;

  private Provider<StudioSelectionViewModel> studioSelectionViewModelProvider;

  private Provider<ViewModelFactory<StudioSelectionContract.ViewModel>> studioSelectionPresenterProvider;

  private Provider<StudioSelectionFragment> studioSelectionFragmentProvider;

  private Provider<BookingRepository> bookingRepositoryProvider;

  private Provider<ClassesScheduleViewModel> classesScheduleViewModelProvider;

  private Provider<ViewModelFactory<ClassesScheduleContract.ViewModel>> classesSchedulePresenterProvider;

  private Provider<ClassesScheduleFragment> classesScheduleFragmentProvider;

  private Provider<VideoRepository> videoRepositoryProvider;

  private Provider<LoginViewModel> loginViewModelProvider;

  private Provider<ViewModelFactory<LoginContract.ViewModel>> loginPresenterProvider;

  private Provider<LoginFragment> loginFragmentProvider;

  private Provider<RegisterViewModel> registerViewModelProvider;

  private Provider<ViewModelFactory<RegisterContract.ViewModel>> registerPresenterProvider;

  private Provider<RegisterFragment> registerFragmentProvider;

  /**
   * This field is assigned from the module without caching.
   */
  private Provider<io.reactivex.subjects.Subject<HomeContract.Event>> homeSubjectProvider;

  private Provider<PurchaseRepository> purchaseRepositoryProvider;

  private Provider<MembershipSection> membershipSectionProvider;

  private Provider<ProfileSection> profileSectionProvider;

  private Provider<BookingsSection> bookingsSectionProvider;

  private Provider<StudioSection> studioSectionProvider;

  private Provider<PerformanceInteractor> performanceInteractorProvider;

  private Provider<PerformanceSection> performanceSectionProvider;

  private Provider<AnnouncementsSection> announcementsSectionProvider;

  private Provider<VideosSection> videosSectionProvider;

  private Provider<PackagesSection> packagesSectionProvider;

  private Provider<FavoriteStudiosSection> favoriteStudiosSectionProvider;

  private Provider<ViewModelFactory<InstructorDetailContract.ViewModel>> instructorDetailPresenterProvider;

  private Provider<InstructorDetailFragment> instructorDetailFragmentProvider;

  private Provider<ErrorContainerViewModel> errorContainerViewModelProvider;

  private Provider<ViewModelFactory<ErrorContainerContract.ViewModel>> errorContainerPresenterProvider;

  private Provider<ErrorContainerFragment> errorContainerFragmentProvider;

  private Provider<ClassDetailViewModel> classDetailViewModelProvider;

  private Provider<ViewModelFactory<ClassDetailContract.ViewModel>> classDetailPresenterProvider;

  private Provider<ClassDetailFragment> classDetailFragmentProvider;

  private Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  private Provider<AccountDetailViewModel> accountDetailViewModelProvider;

  private Provider<ViewModelFactory<AccountDetailContract.ViewModel>> accountDetailPresenterProvider;

  private Provider<AccountDetailFragment> accountDetailFragmentProvider;

  private Provider<BillingDetailViewModel> billingDetailViewModelProvider;

  private Provider<ViewModelFactory<BillingDetailContract.ViewModel>> billingDetailPresenterProvider;

  private Provider<BillingDetailFragment> billingDetailFragmentProvider;

  private Provider<PackagesViewModel> packagesViewModelProvider;

  private Provider<ViewModelFactory<PackagesContract.ViewModel>> packagesPresenterProvider;

  private Provider<PackagesFragment> packagesFragmentProvider;

  private Provider<UpdateBillingDetailsViewModel> updateBillingDetailsViewModelProvider;

  private Provider<ViewModelFactory<UpdateBillingDetailsContract.ViewModel>> updateBillingDetailsPresenterProvider;

  private Provider<UpdateBillingDetailsFragment> updateBillingDetailsFragmentProvider;

  private Provider<UpdateBankingDetailsViewModel> updateBankingDetailsViewModelProvider;

  private Provider<ViewModelFactory<UpdateBankingDetailsContract.ViewModel>> updateBankingDetailsPresenterProvider;

  private Provider<UpdateBankingDetailsFragment> updateBankingDetailsFragmentProvider;

  private Provider<PurchaseViewModel> purchaseViewModelProvider;

  private Provider<ViewModelFactory<PurchaseContract.ViewModel>> purchasePresenterProvider;

  /**
   * This field holds the home section set. It is rebuilt on every get(), so sections are not
   * shared between HomeSectionsLoader instances.
   */
  private Provider<Set<HomeSection>> homeSetProvider;

  private Provider<HomeSectionsLoader> homeSectionsLoaderProvider;

  private Provider<FeatureFlags> featureFlagsProvider;

  private Provider<HomeViewModel> homeViewModelProvider;

  private Provider<ViewModelFactory<HomeContract.ViewModel>> homePresenterProvider;

  private Provider<PaymentHandler> paymentHandlerProvider;

  private Provider<HomeFragment> homeFragmentProvider;

  private Provider<WaiverViewModel> waiverViewModelProvider;

  private Provider<ViewModelFactory<WaiverContract.ViewModel>> waiverPresenterProvider;

  private Provider<WaiverFragment> waiverFragmentProvider;

  private Provider<HealthCheckWaiverViewModel> healthCheckWaiverViewModelProvider;

  private Provider<ViewModelFactory<HealthCheckWaiverContract.ViewModel>> healthCheckWaiverPresenterProvider;

  private Provider<HealthCheckWaiverFragment> healthCheckWaiverFragmentProvider;

  private Provider<ClassesScheduleFilterViewModel> classesScheduleFilterViewModelProvider;

  private Provider<ViewModelFactory<ClassesScheduleFilterContract.ViewModel>> classesScheduleFilterPresenterProvider;

  private Provider<ClassesScheduleFilterFragment> classesScheduleFilterFragmentProvider;

  private Provider<PasswordResetViewModel> passwordResetViewModelProvider;

  private Provider<ViewModelFactory<PasswordResetContract.ViewModel>> passwordResetPresenterProvider;

  private Provider<PasswordResetFragment> passwordResetFragmentProvider;

  private Provider<SpotSelectionViewModel> spotSelectionViewModelProvider;

  private Provider<ViewModelFactory<SpotSelectionContract.ViewModel>> spotSelectionPresenterProvider;

  private Provider<SpotSelectionFragment> spotSelectionFragmentProvider;

  private Provider<StudioDetailViewModel> studioDetailViewModelProvider;

  private Provider<ViewModelFactory<StudioDetailContract.ViewModel>> studioDetailPresenterProvider;

  private Provider<StudioDetailFragment> studioDetailFragmentProvider;

  private Provider<InstructorDetailViewModel> instructorDetailViewModelProvider;

  private Provider<ApiService> apiServiceProvider;

  private Provider<ViewModelFactory<StudioFilterContract.ViewModel>> studioFilterPresenterProvider;

  private Provider<StudioFilterFragment> studioFilterFragmentProvider;

  private Provider<PerformanceHistoryViewModel> performanceHistoryViewModelProvider;

  private Provider<ViewModelFactory<PerformanceHistoryContract.ViewModel>> performanceHistoryPresenterProvider;

  private Provider<PerformanceHistoryFragment> performanceHistoryFragmentProvider;

  private Provider<MilestoneDetailViewModel> milestoneDetailViewModelProvider;

  private Provider<ViewModelFactory<MilestoneDetailContract.ViewModel>> milestoneDetailPresenterProvider;

  private Provider<MilestoneDetailFragment> milestoneDetailFragmentProvider;

  private Provider<ManageFavoritesViewModel> manageFavoritesViewModelProvider;

  private Provider<ViewModelFactory<ManageFavoritesContract.ViewModel>> manageFavoritesPresenterProvider;

  private Provider<ManageFavoritesFragment> manageFavoritesFragmentProvider;

  private Provider<PurchaseHistoryViewModel> purchaseHistoryViewModelProvider;

  private Provider<ViewModelFactory<PurchaseHistoryContract.ViewModel>> purchaseHistoryPresenterProvider;

  private Provider<PurchaseHistoryFragment> purchaseHistoryFragmentProvider;

  private Provider<MembershipDetailsViewModel> membershipDetailsViewModelProvider;

  private Provider<ViewModelFactory<MembershipDetailsContract.ViewModel>> membershipDetailsPresenterProvider;

  private Provider<MembershipDetailsFragment> membershipDetailsFragmentProvider;

  private Provider<NotificationSettingViewModel> notificationSettingViewModelProvider;

  private Provider<ViewModelFactory<NotificationSettingContract.ViewModel>> notificationSettingPresenterProvider;

  private Provider<NotificationSettingFragment> notificationSettingFragmentProvider;

  private Provider<OnboardingViewModel> onboardingViewModelProvider;

  private Provider<ViewModelFactory<OnboardingContract.ViewModel>> onboardingPresenterProvider;

  private Provider<OnboardingFragment> onboardingFragmentProvider;

  private Provider<VideosViewModel> videosViewModelProvider;

  private Provider<ViewModelFactory<VideosContract.ViewModel>> videosPresenterProvider;

  private Provider<VideosFragment> videosFragmentProvider;

  private Provider<PurchaseFragment> purchaseFragmentProvider;

  private Provider<PurchaseTermsViewModel> purchaseTermsViewModelProvider;

  private Provider<ViewModelFactory<PurchaseTermsContract.ViewModel>> purchaseTermsPresenterProvider;

  private Provider<PurchaseTermsFragment> purchaseTermsFragmentProvider;

  private Provider<MyPurchasesViewModel> myPurchasesViewModelProvider;

  private Provider<ViewModelFactory<MyPurchasesContract.ViewModel>> myPurchasesPresenterProvider;

  private Provider<MyPurchasesFragment> myPurchasesFragmentProvider;

  private Provider<UpsellViewModel> upsellViewModelProvider;

  private Provider<ViewModelFactory<UpsellContract.ViewModel>> upsellPresenterProvider;

  private Provider<UpsellFragment> upsellFragmentProvider;

  private Provider<PurchaseSubscriptionViewModel> purchaseSubscriptionViewModelProvider;

  private Provider<ViewModelFactory<PurchaseSubscriptionContract.ViewModel>> purchaseSubscriptionPresenterProvider;

  private Provider<PurchaseSubscriptionFragment> purchaseSubscriptionFragmentProvider;

  private Provider<ScheduleViewModel> scheduleViewModelProvider;

  private Provider<ViewModelFactory<ScheduleContract.ViewModel>> schedulePresenterProvider;

  private Provider<ScheduleFragment> scheduleFragmentProvider;

  private Provider<EditProfileViewModel> editProfileViewModelProvider;

  private Provider<ViewModelFactory<EditProfileContract.ViewModel>> editProfilePresenterProvider;

  private Provider<EditProfileFragment> editProfileFragmentProvider;

  private Provider<PerformanceActivityViewModel> performanceActivityViewModelProvider;

  private Provider<ViewModelFactory<PerformanceActivityContract.ViewModel>> performanceActivityPresenterProvider;

  private Provider<PerformanceActivityFragment> performanceActivityFragmentProvider;

  private Provider<StudiosViewModel> studiosViewModelProvider;

  private Provider<ViewModelFactory<StudiosContract.ViewModel>> studiosPresenterProvider;

  private Provider<StudiosFragment> studiosFragmentProvider;

  private Provider<StudioFilterViewModel> studioFilterViewModelProvider;

  private Provider<AccountRepository> accountRepositoryProvider;

  private Provider<ViewModelFactory<AccountSwitchContract.ViewModel>> accountSwitchPresenterProvider;

  private Provider<AccountSwitchFragment> accountSwitchFragmentProvider;

  private Provider<StudioSwitchViewModel> studioSwitchViewModelProvider;

  private Provider<ViewModelFactory<StudioSwitchContract.ViewModel>> studioSwitchPresenterProvider;

  private Provider<StudioSwitchFragment> studioSwitchFragmentProvider;

  private Provider<NewFeaturesTutorialSheetViewModel> newFeaturesTutorialSheetViewModelProvider;

  private Provider<ViewModelFactory<NewFeaturesTutorialSheetContract.ViewModel>> newFeaturesTutorialSheetPresenterProvider;

  private Provider<NewFeaturesTutorialSheet> newFeaturesTutorialSheetProvider;

  private Provider<XpassDownLoadViewModel> xpassDownLoadViewModelProvider;

  private Provider<ViewModelFactory<XpassDownloadContract.ViewModel>> xpassDownloadPresenterProvider;

  private Provider<XpassDownloadFragment> xpassDownloadFragmentProvider;

  private Provider<XplusRepository> xplusRepositoryProvider;

  private Provider<XplusSubscriptionViewModel> xplusSubscriptionViewModelProvider;

  private Provider<ViewModelFactory<XplusSubscriptionContract.ViewModel>> xplusSubscriptionPresenterProvider;

  private Provider<XplusSubscriptionFragment> xplusSubscriptionFragmentProvider;

  private Provider<GoOnboardingViewModel> goOnboardingViewModelProvider;

  private Provider<ViewModelFactory<GoOnboardingContract.ViewModel>> goOnboardingPresenterProvider;

  private Provider<GoOnboardingFragment> goOnboardingFragmentProvider;

  private Provider<XpassRepository> xpassRepositoryProvider;

  private Provider<XpassSessionRepository> xpassSessionRepositoryProvider;

  private Provider<XpassAddCardViewModel> xpassAddCardViewModelProvider;

  /**
   * The xpass screens use a ViewModelFactory typed on the concrete view model, while the other
   * screens type it on a Contract.ViewModel interface.
   */
  private Provider<ViewModelFactory<XpassAddCardViewModel>> xpassAddCardPresenterProvider;

  private Provider<XpassAddCardFragment> xpassAddCardFragmentProvider;

  private Provider<XpassBookingAlertViewModel> xpassBookingAlertViewModelProvider;

  private Provider<ViewModelFactory<XpassBookingAlertViewModel>> xpassBookingAlertPresenterProvider;

  private Provider<XpassBookingAlertFragment> xpassBookingAlertFragmentProvider;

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

  private Provider<BookingConfirmationViewModel> bookingConfirmationViewModelProvider;

  private Provider<ViewModelFactory<BookingConfirmationContract.ViewModel>> bookingConfirmationPresenterProvider;

  private Provider<BookingConfirmationFragment> bookingConfirmationFragmentProvider;

  private Provider<SessionManager> sessionManagerProvider;

  private Provider<LogoutViewModel> logoutViewModelProvider;

  private Provider<ViewModelFactory<LogoutContract.ViewModel>> logoutPresenterProvider;

  private Provider<LogoutFragment> logoutFragmentProvider;

  private Provider<AccountSwitchViewModel> accountSwitchViewModelProvider;

  private Provider<ApiClient> apiClientProvider;

  private Provider<XpassIntroFragment> xpassIntroFragmentProvider;

  private Provider<XpassOnboardingViewModel> xpassOnboardingViewModelProvider;

  private Provider<ViewModelFactory<XpassOnboardingViewModel>> xpassOnboardingPresenterProvider;

  private Provider<XpassOnboardingFragment> xpassOnboardingFragmentProvider;

  private Provider<XpassPlansViewModel> xpassPlansViewModelProvider;

  private Provider<ViewModelFactory<XpassPlansViewModel>> xpassPlansPresenterProvider;

  private Provider<XpassPlansFragment> xpassPlansFragmentProvider;

  private Provider<XpassPurchaseViewModel> xpassPurchaseViewModelProvider;

  private Provider<ViewModelFactory<XpassPurchaseViewModel>> xpassPurchasePresenterProvider;

  private Provider<XpassPurchaseFragment> xpassPurchaseFragmentProvider;

  private Provider<XpassScheduleViewModel> xpassScheduleViewModelProvider;

  private Provider<ViewModelFactory<XpassScheduleViewModel>> xpassSchedulePresenterProvider;

  private Provider<XpassScheduleFragment> xpassScheduleFragmentProvider;

  private Provider<XpassSearchViewModel> xpassSearchViewModelProvider;

  private Provider<ViewModelFactory<XpassSearchViewModel>> xpassSearchPresenterProvider;

  private Provider<XpassSearchFragment> xpassSearchFragmentProvider;

  private Provider<XpassProfileViewModel> xpassProfileViewModelProvider;

  private Provider<ViewModelFactory<XpassProfileViewModel>> xpassProfilePresenterProvider;

  private Provider<XpassProfileFragment> xpassProfileFragmentProvider;

  private Provider<XpassStudioViewModel> xpassStudioViewModelProvider;

  private Provider<ViewModelFactory<XpassStudioViewModel>> xpassStudioPresenterProvider;

  private Provider<XpassStudioFragment> xpassStudioFragmentProvider;

  private Provider<XpassTestUtilityViewModel> xpassTestUtilityViewModelProvider;

  private Provider<ViewModelFactory<XpassTestUtilityViewModel>> xpassTestUtilityPresenterProvider;

  private Provider<XpassTestUtilityFragment> xpassTestUtilityFragmentProvider;

  /**
   * This field holds a DelegateFactory until the end of initialize3. Any get() on it before
   * setDelegate throws.
   */
  private Provider<XpassFragment> xpassFragmentProvider;

  private Provider<XpassPlanRepository> xpassPlanRepositoryProvider;

  private Provider<XpassAccountAdapter> xpassAccountAdapterProvider;

  private Provider<XpassPlansAlertViewModel> xpassPointsAlertViewModelProvider;

  private Provider<ViewModelFactory<XpassPlansAlertViewModel>> xpassPointsAlertPresenterProvider;

  private Provider<XpassPlansAlertFragment> xpassPlansAlertFragmentProvider;

  private Provider<XpassCardsViewModel> xpassCardsViewModelProvider;

  private Provider<ViewModelFactory<XpassCardsViewModel>> xpassCardsPresenterProvider;

  private Provider<XpassCardsFragment> xpassCardsFragmentProvider;

  private Provider<LocationTracker> locationTrackerProvider;

  private Provider<XpassChooseStudioViewModel> xpassChooseStudioViewModelProvider;

  private Provider<ViewModelFactory<XpassChooseStudioViewModel>> xpassChooseStudioPresenterProvider;

  private Provider<XpassChooseStudioFragment> xpassChooseStudioFragmentProvider;

  private Provider<XpassClassViewModel> xpassKlassViewModelProvider;

  private Provider<ViewModelFactory<XpassClassViewModel>> xpassKlassPresenterProvider;

  private Provider<XpassClassFragment> xpassClassFragmentProvider;

  private Provider<XpassOverviewViewModel> xpassOverviewViewModelProvider;

  private Provider<ViewModelFactory<XpassOverviewViewModel>> xpassOverviewPresenterProvider;

  private Provider<XpassOverviewFragment> xpassOverviewFragmentProvider;

  private Provider<XpassExploreViewModel> xpassExploreViewModelProvider;

  private Provider<ViewModelFactory<XpassExploreViewModel>> xpassExplorePresenterProvider;

  private Provider<XpassExploreFragment> xpassExploreFragmentProvider;

  private Provider<XpassInstructorViewModel> xpassInstructorViewModelProvider;

  private Provider<ViewModelFactory<XpassInstructorViewModel>> xpassInstructorPresenterProvider;

  private Provider<XpassInstructorFragment> xpassInstructorFragmentProvider;

  private Provider<XpassIntroViewModel> xpassIntroViewModelProvider;

  private Provider<ViewModelFactory<XpassIntroViewModel>> xpassIntroPresenterProvider;

  private Provider<AnalyticsTracker> analyticsTrackerProvider;

  private Provider<XpassFilterViewModel> xpassFilterViewModelProvider;

  private Provider<ViewModelFactory<XpassFilterViewModel>> xpassFilterPresenterProvider;

  private Provider<XpassFilterFragment> xpassFilterFragmentProvider;

  private Provider<XpassCitySearchFragment> xpassCitySearchFragmentProvider;

  private Provider<XpassBalanceViewModel> xpassBalanceViewModelProvider;

  private Provider<ViewModelFactory<XpassBalanceViewModel>> xpassBalancePresenterProvider;

  private Provider<XpassBalanceFragment> xpassBalanceFragmentProvider;

  private Provider<XpassOfferPromoViewModel> xpassOfferViewModelProvider;

  private Provider<ViewModelFactory<XpassOfferPromoViewModel>> xpassOfferPresenterProvider;

  private Provider<XpassOfferPromoFragment> xpassOfferFragmentProvider;

  private Provider<XpassWaiverViewModel> xpassWaiverViewModelProvider;

  private Provider<ViewModelFactory<XpassWaiverViewModel>> xpassWaiverPresenterProvider;

  private Provider<XpassWaiverFragment> xpassWaiverFragmentProvider;

  private Provider<XpassAccountsViewModel> xpassAccountsViewModelProvider;

  private Provider<ViewModelFactory<XpassAccountsViewModel>> xpassAccountsPresenterProvider;

  private Provider<XpassAccountsFragment> xpassAccountsFragmentProvider;

  private Provider<XpassEmailViewModel> xpassEmailViewModelProvider;

  private Provider<ViewModelFactory<XpassEmailViewModel>> xpassEmailPresenterProvider;

  private Provider<XpassEmailFragment> xpassEmailFragmentProvider;

  /**
   * This field is consumed only through fragmentFactoryProvider and is assigned near the end of
   * initialize3.
   */
  private Provider<Map<Class<? extends Fragment>, Provider<Fragment>>> fragmentClassMapProvider;

  /**
   * XpassFragment is the only consumer of this field. MainActivity gets its factory from
   * fragmentFactory() instead.
   */
  private Provider<InjectingFragmentFactory> fragmentFactoryProvider;

  private Provider<XpassViewModel> xpassViewModelProvider;

  private Provider<ViewModelFactory<XpassViewModel>> xpassPresenterProvider;

  private Provider<AppSchedulers> appSchedulersProvider;

  private Provider<MainViewModel> mainViewModelProvider;

  private Provider<LocalStorage> localStorageProvider;

  private Provider<ProfileRepository> profileRepositoryProvider;

  private Provider<ClassRepository> classRepositoryProvider;

  private Provider<ProgressTracker> progressTrackerProvider;

  private Provider<SplashViewModel> splashViewModelProvider;

  private Provider<ViewModelFactory<SplashContract.ViewModel>> splashPresenterProvider;

  private Provider<SplashFragment> splashFragmentProvider;

  private Provider<StudioRepository> studioRepositoryProvider;

  private Provider<VodSplashViewModel> vodSplashViewModelProvider;

  private Provider<ViewModelFactory<VodSplashContract.ViewModel>> vodSplashPresenterProvider;

  /**
   * This is the activity given to Builder.view, exposed as a provider so the module can build the
   * activity helper from it.
   */
  private Provider<MvpActivity<?, ?, ?>> viewProvider;

  /**
   * This field is cached for the component's lifetime. The fragments that receive it all get the
   * same object.
   */
  private Provider<com.tbruyelle.rxpermissions2.RxPermissions> activityHelperProvider;

  private Provider<VodSplashFragment> vodSplashFragmentProvider;

  private Provider<ErrorHandler> errorHandlerProvider;

  private Provider<ResourceProvider> resourceProviderProvider;

  private Provider<EmailCheckViewModel> emailCheckViewModelProvider;

  private Provider<ViewModelFactory<EmailCheckContract.ViewModel>> emailCheckPresenterProvider;

  private Provider<EmailCheckFragment> emailCheckFragmentProvider;

  private Provider<LocationRepository> locationRepositoryProvider;

  /**
   * The constructor is private, so construction goes only through Builder.build(), which has
   * already rejected null arguments.
   */
  private MainActivityComponentImpl(MainActivityModule module, AppComponent component,
      Context contextParam, MvpActivity<?, ?, ?> viewParam) {
    // The AppComponent is kept because injectMainActivity reads analyticsTracker and
    // deepLinkHandler from it directly rather than through a provider field.
    this.component = component;

    // The three initialize steps must run in this order. initialize2 starts with
    // updateBankingDetailsPresenterProvider, which is assigned at the end of initialize1. It also
    // reuses appSchedulersProvider, paymentHandlerProvider and the repository providers from
    // initialize1. initialize3 needs xpassRepositoryProvider, which is assigned at the end of
    // initialize2. If the calls were swapped, those fields would still be null when passed to the
    // factories, and the failure would only appear when a fragment is first requested.
    initialize1(module, component, contextParam, viewParam);
    initialize2(module, component, contextParam, viewParam);
    initialize3(module, component, contextParam, viewParam);
  }

  /**
   * Each call returns a new Builder, and each built component has its own providers and its own
   * cached activity helper.
   */
  public static MainActivityComponent.Builder builder() {
    return new Builder();
  }

  /**
   * A new factory is made per call around the unscoped MainViewModel provider. The component holds
   * no MainViewModel of its own.
   */
  private ViewModelFactory<MainContract.ViewModel> mainPresenter() {
    return new ViewModelFactory<>(mainViewModelProvider);
  }

  private Map<Class<? extends Fragment>, Provider<Fragment>> fragmentMap() {
    // This builds a new map on every call. The result backs the InjectingFragmentFactory handed to
    // MainActivity. Its 80 entries mirror fragmentClassMapProvider in initialize3, so any fragment
    // added or removed here must change there as well. The raw (Provider) casts are needed because
    // a Provider of a concrete fragment type is not a Provider<Fragment> under Java generics. They
    // are sound only while each field's type argument really is a Fragment subclass keyed under
    // its own class.
    return MapBuilder.<Class<? extends Fragment>, Provider<Fragment>>newMapBuilder(80)
            .put(SplashFragment.class, (Provider) splashFragmentProvider)
            .put(VodSplashFragment.class, (Provider) vodSplashFragmentProvider)
            .put(EmailCheckFragment.class, (Provider) emailCheckFragmentProvider)
            .put(StudioSelectionFragment.class, (Provider) studioSelectionFragmentProvider)
            .put(ClassesScheduleFragment.class, (Provider) classesScheduleFragmentProvider)
            .put(LoginFragment.class, (Provider) loginFragmentProvider)
            .put(RegisterFragment.class, (Provider) registerFragmentProvider)
            .put(HomeFragment.class, (Provider) homeFragmentProvider)
            .put(WaiverFragment.class, (Provider) waiverFragmentProvider)
            .put(HealthCheckWaiverFragment.class, (Provider) healthCheckWaiverFragmentProvider)
            .put(ClassesScheduleFilterFragment.class,
                (Provider) classesScheduleFilterFragmentProvider)
            .put(PasswordResetFragment.class, (Provider) passwordResetFragmentProvider)
            .put(SpotSelectionFragment.class, (Provider) spotSelectionFragmentProvider)
            .put(StudioDetailFragment.class, (Provider) studioDetailFragmentProvider)
            .put(InstructorDetailFragment.class, (Provider) instructorDetailFragmentProvider)
            .put(ErrorContainerFragment.class, (Provider) errorContainerFragmentProvider)
            .put(ClassDetailFragment.class, (Provider) classDetailFragmentProvider)
            .put(AccountDetailFragment.class, (Provider) accountDetailFragmentProvider)
            .put(BillingDetailFragment.class, (Provider) billingDetailFragmentProvider)
            .put(PackagesFragment.class, (Provider) packagesFragmentProvider)
            .put(UpdateBillingDetailsFragment.class,
                (Provider) updateBillingDetailsFragmentProvider)
            .put(UpdateBankingDetailsFragment.class,
                (Provider) updateBankingDetailsFragmentProvider)
            .put(PurchaseFragment.class, (Provider) purchaseFragmentProvider)
            .put(PurchaseTermsFragment.class, (Provider) purchaseTermsFragmentProvider)
            .put(MyPurchasesFragment.class, (Provider) myPurchasesFragmentProvider)
            .put(UpsellFragment.class, (Provider) upsellFragmentProvider)
            .put(PurchaseSubscriptionFragment.class, (Provider) purchaseSubscriptionFragmentProvider)
            .put(ScheduleFragment.class, (Provider) scheduleFragmentProvider)
            .put(EditProfileFragment.class, (Provider) editProfileFragmentProvider)
            .put(PerformanceActivityFragment.class, (Provider) performanceActivityFragmentProvider)
            .put(StudiosFragment.class, (Provider) studiosFragmentProvider)
            .put(StudioFilterFragment.class, (Provider) studioFilterFragmentProvider)
            .put(PerformanceHistoryFragment.class, (Provider) performanceHistoryFragmentProvider)
            .put(MilestoneDetailFragment.class, (Provider) milestoneDetailFragmentProvider)
            .put(ManageFavoritesFragment.class, (Provider) manageFavoritesFragmentProvider)
            .put(PurchaseHistoryFragment.class, (Provider) purchaseHistoryFragmentProvider)
            .put(MembershipDetailsFragment.class, (Provider) membershipDetailsFragmentProvider)
            .put(NotificationSettingFragment.class, (Provider) notificationSettingFragmentProvider)
            .put(OnboardingFragment.class, (Provider) onboardingFragmentProvider)
            .put(VideosFragment.class, (Provider) videosFragmentProvider)
            .put(VideoCategoryFragment.class, (Provider) videoCategoryFragmentProvider)
            .put(VideosPlaylistFragment.class, (Provider) videosPlaylistFragmentProvider)
            .put(VideoDetailsFragment.class, (Provider) videoDetailsFragmentProvider)
            .put(VideoPlayerFragment.class, (Provider) videoPlayerFragmentProvider)
            .put(BookmarksFragment.class, (Provider) bookmarksFragmentProvider)
            .put(VideosFilterFragment.class, (Provider) videosFilterFragmentProvider)
            .put(BookingConfirmationFragment.class, (Provider) bookingConfirmationFragmentProvider)
            .put(LogoutFragment.class, (Provider) logoutFragmentProvider)
            .put(AccountSwitchFragment.class, (Provider) accountSwitchFragmentProvider)
            .put(StudioSwitchFragment.class, (Provider) studioSwitchFragmentProvider)
            .put(NewFeaturesTutorialSheet.class, (Provider) newFeaturesTutorialSheetProvider)
            .put(XpassDownloadFragment.class, (Provider) xpassDownloadFragmentProvider)
            .put(XplusSubscriptionFragment.class, (Provider) xplusSubscriptionFragmentProvider)
            .put(GoOnboardingFragment.class, (Provider) goOnboardingFragmentProvider)
            .put(XpassAddCardFragment.class, (Provider) xpassAddCardFragmentProvider)
            .put(XpassBookingAlertFragment.class, (Provider) xpassBookingAlertFragmentProvider)
            .put(XpassPlansAlertFragment.class, (Provider) xpassPlansAlertFragmentProvider)
            .put(XpassCardsFragment.class, (Provider) xpassCardsFragmentProvider)
            .put(XpassChooseStudioFragment.class, (Provider) xpassChooseStudioFragmentProvider)
            .put(XpassClassFragment.class, (Provider) xpassClassFragmentProvider)
            .put(XpassOverviewFragment.class, (Provider) xpassOverviewFragmentProvider)
            .put(XpassExploreFragment.class, (Provider) xpassExploreFragmentProvider)
            .put(XpassInstructorFragment.class, (Provider) xpassInstructorFragmentProvider)
            .put(XpassIntroFragment.class, (Provider) xpassIntroFragmentProvider)
            .put(XpassOnboardingFragment.class, (Provider) xpassOnboardingFragmentProvider)
            .put(XpassPlansFragment.class, (Provider) xpassPlansFragmentProvider)
            .put(XpassPurchaseFragment.class, (Provider) xpassPurchaseFragmentProvider)
            .put(XpassScheduleFragment.class, (Provider) xpassScheduleFragmentProvider)
            .put(XpassSearchFragment.class, (Provider) xpassSearchFragmentProvider)
            .put(XpassProfileFragment.class, (Provider) xpassProfileFragmentProvider)
            .put(XpassStudioFragment.class, (Provider) xpassStudioFragmentProvider)
            .put(XpassTestUtilityFragment.class, (Provider) xpassTestUtilityFragmentProvider)
            .put(XpassFragment.class, (Provider) xpassFragmentProvider)
            .put(XpassFilterFragment.class, (Provider) xpassFilterFragmentProvider)
            .put(XpassCitySearchFragment.class, (Provider) xpassCitySearchFragmentProvider)
            .put(XpassBalanceFragment.class, (Provider) xpassBalanceFragmentProvider)
            .put(XpassOfferPromoFragment.class, (Provider) xpassOfferFragmentProvider)
            .put(XpassWaiverFragment.class, (Provider) xpassWaiverFragmentProvider)
            .put(XpassAccountsFragment.class, (Provider) xpassAccountsFragmentProvider)
            .put(XpassEmailFragment.class, (Provider) xpassEmailFragmentProvider)
            .build();
  }

  /**
   * This makes a new InjectingFragmentFactory per call. Fragment providers are not scoped, so each
   * get() through the factory builds a new fragment.
   */
  private InjectingFragmentFactory fragmentFactory() {
    return new InjectingFragmentFactory(fragmentMap());
  }

  @SuppressWarnings("unchecked")
  private void initialize1(final MainActivityModule module, final AppComponent component,
      final Context contextParam, final MvpActivity<?, ?, ?> viewParam) {
    // The AppComponent adapters come first because MainViewModel_Factory below captures them. A
    // provider field read before its assignment would be passed as null.
    this.apiServiceProvider = new ApiServiceFromComponent(component);
    this.accountRepositoryProvider = new AccountRepositoryFromComponent(component);
    this.apiClientProvider = new ApiClientFromComponent(component);
    this.analyticsTrackerProvider = new AnalyticsTrackerFromComponent(component);
    this.appSchedulersProvider = new AppSchedulersFromComponent(component);
    // mainPresenter() reads this field during inject(), which is only possible after the
    // constructor has finished.
    this.mainViewModelProvider = MainViewModel_Factory.create(apiServiceProvider, accountRepositoryProvider, apiClientProvider, analyticsTrackerProvider, appSchedulersProvider);
    this.localStorageProvider = new LocalStorageFromComponent(component);
    this.profileRepositoryProvider = new ProfileRepositoryFromComponent(component);
    this.classRepositoryProvider = new ClassRepositoryFromComponent(component);
    // ProgressTracker is unscoped. Splash, the profile section and performance activity each get
    // their own tracker built from the same repositories.
    this.progressTrackerProvider = ProgressTracker_Factory.create(classRepositoryProvider, accountRepositoryProvider, profileRepositoryProvider);
    this.splashViewModelProvider = SplashViewModel_Factory.create(appSchedulersProvider, apiServiceProvider, accountRepositoryProvider, localStorageProvider, profileRepositoryProvider, progressTrackerProvider);
    // Each screen follows the same chain: a view model provider, wrapped by a ViewModelFactory
    // provider, passed to the fragment factory. The fragment receives the factory, not the view
    // model itself.
    this.splashPresenterProvider = ViewModelFactory_Factory.create(splashViewModelProvider);
    this.splashFragmentProvider = SplashFragment_Factory.create(splashPresenterProvider);
    this.studioRepositoryProvider = new StudioRepositoryFromComponent(component);
    this.vodSplashViewModelProvider = VodSplashViewModel_Factory.create(appSchedulersProvider, accountRepositoryProvider, studioRepositoryProvider);
    this.vodSplashPresenterProvider = ViewModelFactory_Factory.create(vodSplashViewModelProvider);
    // get() returns exactly the activity passed to the builder. The builder has already refused
    // null, so this wrap cannot see a null instance.
    this.viewProvider = InstanceFactory.create(viewParam);
    // DoubleCheck keeps the first result. Every later get() returns that same object for as long
    // as this component lives, which is one per activity since each Builder.build() makes a new
    // component. VodSplash, EmailCheck, StudioSelection, ClassesSchedule, Home, InstructorDetail
    // and Studios fragments therefore all share one instance. This line must come after
    // viewProvider is assigned because that provider is captured here.
    this.activityHelperProvider = DoubleCheck.provider(MainActivityModule_ProvideActivityHelperFactory.create(module, viewProvider));
    this.vodSplashFragmentProvider = VodSplashFragment_Factory.create(vodSplashPresenterProvider, activityHelperProvider);
    this.errorHandlerProvider = new ErrorHandlerFromComponent(component);
    this.resourceProviderProvider = new ResourceProviderFromComponent(component);
    this.emailCheckViewModelProvider = EmailCheckViewModel_Factory.create(appSchedulersProvider, errorHandlerProvider, studioRepositoryProvider, apiClientProvider, resourceProviderProvider);
    this.emailCheckPresenterProvider = ViewModelFactory_Factory.create(emailCheckViewModelProvider);
    this.emailCheckFragmentProvider = EmailCheckFragment_Factory.create(emailCheckPresenterProvider, activityHelperProvider, analyticsTrackerProvider);
    this.locationRepositoryProvider = new LocationRepositoryFromComponent(component);
    this.studioSelectionViewModelProvider = StudioSelectionViewModel_Factory.create(appSchedulersProvider, studioRepositoryProvider, accountRepositoryProvider, classRepositoryProvider, resourceProviderProvider, errorHandlerProvider, locationRepositoryProvider);
    this.studioSelectionPresenterProvider = ViewModelFactory_Factory.create(studioSelectionViewModelProvider);
    this.studioSelectionFragmentProvider = StudioSelectionFragment_Factory.create(studioSelectionPresenterProvider, activityHelperProvider);
    this.bookingRepositoryProvider = new BookingRepositoryFromComponent(component);
    // ClassItemMapper_Factory.create() is passed separately here, to the bookings section and to
    // instructor detail. This component keeps no shared mapper between them.
    this.classesScheduleViewModelProvider = ClassesScheduleViewModel_Factory.create(ClassItemMapper_Factory.create(), analyticsTrackerProvider, bookingRepositoryProvider, accountRepositoryProvider, classRepositoryProvider, resourceProviderProvider, localStorageProvider, studioRepositoryProvider, profileRepositoryProvider, errorHandlerProvider, appSchedulersProvider);
    this.classesSchedulePresenterProvider = ViewModelFactory_Factory.create(classesScheduleViewModelProvider);
    this.classesScheduleFragmentProvider = ClassesScheduleFragment_Factory.create(classesSchedulePresenterProvider, activityHelperProvider, analyticsTrackerProvider);
    this.videoRepositoryProvider = new VideoRepositoryFromComponent(component);
    this.loginViewModelProvider = LoginViewModel_Factory.create(appSchedulersProvider, accountRepositoryProvider, profileRepositoryProvider, resourceProviderProvider, errorHandlerProvider, classRepositoryProvider, videoRepositoryProvider);
    this.loginPresenterProvider = ViewModelFactory_Factory.create(loginViewModelProvider);
    this.loginFragmentProvider = LoginFragment_Factory.create(loginPresenterProvider);
    this.registerViewModelProvider = RegisterViewModel_Factory.create(appSchedulersProvider, errorHandlerProvider);
    this.registerPresenterProvider = ViewModelFactory_Factory.create(registerViewModelProvider);
    this.registerFragmentProvider = RegisterFragment_Factory.create(registerPresenterProvider);
    // This provider is not wrapped in DoubleCheck, so each get() calls the module method again.
    // Whether separate HomeViewModel instances see one shared subject or separate ones depends on
    // MainActivityModule, not on this component.
    this.homeSubjectProvider = MainActivityModule_ProvideHomeEventsFactory.create(module);
    this.purchaseRepositoryProvider = new PurchaseRepositoryFromComponent(component);
    this.membershipSectionProvider = MembershipSection_Factory.create(purchaseRepositoryProvider, appSchedulersProvider, accountRepositoryProvider, profileRepositoryProvider, classRepositoryProvider);
    this.profileSectionProvider = ProfileSection_Factory.create(profileRepositoryProvider, appSchedulersProvider, resourceProviderProvider, progressTrackerProvider, apiClientProvider);
    this.bookingsSectionProvider = BookingsSection_Factory.create(bookingRepositoryProvider, classRepositoryProvider, accountRepositoryProvider, appSchedulersProvider, analyticsTrackerProvider, resourceProviderProvider, ClassItemMapper_Factory.create(), errorHandlerProvider);
    this.studioSectionProvider = StudioSection_Factory.create(profileRepositoryProvider, accountRepositoryProvider, studioRepositoryProvider, appSchedulersProvider, analyticsTrackerProvider);
    this.performanceInteractorProvider = PerformanceInteractor_Factory.create(classRepositoryProvider, profileRepositoryProvider, accountRepositoryProvider, bookingRepositoryProvider);
    this.performanceSectionProvider = PerformanceSection_Factory.create(performanceInteractorProvider, profileRepositoryProvider, classRepositoryProvider, appSchedulersProvider, analyticsTrackerProvider);
    this.announcementsSectionProvider = AnnouncementsSection_Factory.create(accountRepositoryProvider, apiClientProvider, appSchedulersProvider, studioRepositoryProvider);
    this.videosSectionProvider = VideosSection_Factory.create(videoRepositoryProvider, apiClientProvider, appSchedulersProvider, analyticsTrackerProvider);
    this.packagesSectionProvider = PackagesSection_Factory.create(purchaseRepositoryProvider, accountRepositoryProvider, appSchedulersProvider, apiClientProvider);
    this.favoriteStudiosSectionProvider = FavoriteStudiosSection_Factory.create(studioRepositoryProvider, appSchedulersProvider, analyticsTrackerProvider);
    // The set is built from 9 individual providers and 0 collection providers, matching the
    // addProvider calls below. Each get() calls all nine again, and since none of the section
    // providers is scoped, every HomeSectionsLoader receives freshly built sections. The resulting
    // set does not keep this insertion order, so display order cannot come from the order written
    // here. A section provider that returns null makes get() throw.
    this.homeSetProvider = SetFactory.<HomeSection>builder(9, 0)
            .addProvider(membershipSectionProvider)
            .addProvider(profileSectionProvider)
            .addProvider(bookingsSectionProvider)
            .addProvider(studioSectionProvider)
            .addProvider(performanceSectionProvider)
            .addProvider(announcementsSectionProvider)
            .addProvider(videosSectionProvider)
            .addProvider(packagesSectionProvider)
            .addProvider(favoriteStudiosSectionProvider)
            .build();
    this.homeSectionsLoaderProvider = HomeSectionsLoader_Factory.create(accountRepositoryProvider, classRepositoryProvider, homeSetProvider);
    this.featureFlagsProvider = new FeatureFlagsFromComponent(component);
    // HomeViewModel receives the set through HomeSectionsLoader, not directly. Adding a section
    // means adding a provider to homeSetProvider, not changing this call.
    this.homeViewModelProvider = HomeViewModel_Factory.create(HomeItemMapper_Factory.create(), homeSubjectProvider, homeSectionsLoaderProvider, appSchedulersProvider, analyticsTrackerProvider, accountRepositoryProvider, profileRepositoryProvider, classRepositoryProvider, localStorageProvider, errorHandlerProvider, featureFlagsProvider);
    this.homePresenterProvider = ViewModelFactory_Factory.create(homeViewModelProvider);
    this.paymentHandlerProvider = new PaymentHandlerFromComponent(component);
    // HomeFragment and HomeViewModel are built separately. PaymentHandler reaches only the
    // fragment here, while the view model gets the feature flags.
    this.homeFragmentProvider = HomeFragment_Factory.create(homePresenterProvider, activityHelperProvider, analyticsTrackerProvider, paymentHandlerProvider);
    this.waiverViewModelProvider = WaiverViewModel_Factory.create(appSchedulersProvider, studioRepositoryProvider, accountRepositoryProvider, profileRepositoryProvider, resourceProviderProvider, errorHandlerProvider, videoRepositoryProvider);
    this.waiverPresenterProvider = ViewModelFactory_Factory.create(waiverViewModelProvider);
    this.waiverFragmentProvider = WaiverFragment_Factory.create(waiverPresenterProvider);
    this.healthCheckWaiverViewModelProvider = HealthCheckWaiverViewModel_Factory.create(appSchedulersProvider, profileRepositoryProvider, resourceProviderProvider);
    this.healthCheckWaiverPresenterProvider = ViewModelFactory_Factory.create(healthCheckWaiverViewModelProvider);
    this.healthCheckWaiverFragmentProvider = HealthCheckWaiverFragment_Factory.create(healthCheckWaiverPresenterProvider);
    this.classesScheduleFilterViewModelProvider = ClassesScheduleFilterViewModel_Factory.create(appSchedulersProvider, analyticsTrackerProvider, classRepositoryProvider, accountRepositoryProvider, resourceProviderProvider, errorHandlerProvider);
    this.classesScheduleFilterPresenterProvider = ViewModelFactory_Factory.create(classesScheduleFilterViewModelProvider);
    this.classesScheduleFilterFragmentProvider = ClassesScheduleFilterFragment_Factory.create(classesScheduleFilterPresenterProvider);
    this.passwordResetViewModelProvider = PasswordResetViewModel_Factory.create(appSchedulersProvider, accountRepositoryProvider, resourceProviderProvider, errorHandlerProvider);
    this.passwordResetPresenterProvider = ViewModelFactory_Factory.create(passwordResetViewModelProvider);
    this.passwordResetFragmentProvider = PasswordResetFragment_Factory.create(passwordResetPresenterProvider);
    this.spotSelectionViewModelProvider = SpotSelectionViewModel_Factory.create(appSchedulersProvider, bookingRepositoryProvider, accountRepositoryProvider, studioRepositoryProvider, resourceProviderProvider, errorHandlerProvider);
    this.spotSelectionPresenterProvider = ViewModelFactory_Factory.create(spotSelectionViewModelProvider);
    this.spotSelectionFragmentProvider = SpotSelectionFragment_Factory.create(spotSelectionPresenterProvider);
    this.studioDetailViewModelProvider = StudioDetailViewModel_Factory.create(appSchedulersProvider, studioRepositoryProvider, purchaseRepositoryProvider, accountRepositoryProvider, classRepositoryProvider, resourceProviderProvider, analyticsTrackerProvider, errorHandlerProvider);
    this.studioDetailPresenterProvider = ViewModelFactory_Factory.create(studioDetailViewModelProvider);
    this.studioDetailFragmentProvider = StudioDetailFragment_Factory.create(studioDetailPresenterProvider);
    this.instructorDetailViewModelProvider = InstructorDetailViewModel_Factory.create(appSchedulersProvider, ClassItemMapper_Factory.create(), accountRepositoryProvider, studioRepositoryProvider, bookingRepositoryProvider, classRepositoryProvider, resourceProviderProvider, analyticsTrackerProvider, errorHandlerProvider);
    this.instructorDetailPresenterProvider = ViewModelFactory_Factory.create(instructorDetailViewModelProvider);
    this.instructorDetailFragmentProvider = InstructorDetailFragment_Factory.create(instructorDetailPresenterProvider, activityHelperProvider, analyticsTrackerProvider);
    this.errorContainerViewModelProvider = ErrorContainerViewModel_Factory.create(appSchedulersProvider, apiServiceProvider, accountRepositoryProvider);
    this.errorContainerPresenterProvider = ViewModelFactory_Factory.create(errorContainerViewModelProvider);
    this.errorContainerFragmentProvider = ErrorContainerFragment_Factory.create(errorContainerPresenterProvider);
    this.classDetailViewModelProvider = ClassDetailViewModel_Factory.create(appSchedulersProvider, bookingRepositoryProvider, classRepositoryProvider, studioRepositoryProvider, accountRepositoryProvider, resourceProviderProvider, analyticsTrackerProvider, errorHandlerProvider);
    this.classDetailPresenterProvider = ViewModelFactory_Factory.create(classDetailViewModelProvider);
    this.classDetailFragmentProvider = ClassDetailFragment_Factory.create(classDetailPresenterProvider);
    this.subscriptionRepositoryProvider = new SubscriptionRepositoryFromComponent(component);
    this.accountDetailViewModelProvider = AccountDetailViewModel_Factory.create(appSchedulersProvider, accountRepositoryProvider, apiClientProvider, purchaseRepositoryProvider, resourceProviderProvider, analyticsTrackerProvider, videoRepositoryProvider, subscriptionRepositoryProvider, errorHandlerProvider);
    this.accountDetailPresenterProvider = ViewModelFactory_Factory.create(accountDetailViewModelProvider);
    this.accountDetailFragmentProvider = AccountDetailFragment_Factory.create(accountDetailPresenterProvider);
    this.billingDetailViewModelProvider = BillingDetailViewModel_Factory.create(appSchedulersProvider, accountRepositoryProvider, analyticsTrackerProvider, errorHandlerProvider);
    this.billingDetailPresenterProvider = ViewModelFactory_Factory.create(billingDetailViewModelProvider);
    this.billingDetailFragmentProvider = BillingDetailFragment_Factory.create(billingDetailPresenterProvider);
    this.packagesViewModelProvider = PackagesViewModel_Factory.create(appSchedulersProvider, purchaseRepositoryProvider, analyticsTrackerProvider, resourceProviderProvider, accountRepositoryProvider, classRepositoryProvider, errorHandlerProvider);
    this.packagesPresenterProvider = ViewModelFactory_Factory.create(packagesViewModelProvider);
    this.packagesFragmentProvider = PackagesFragment_Factory.create(packagesPresenterProvider, paymentHandlerProvider);
    this.updateBillingDetailsViewModelProvider = UpdateBillingDetailsViewModel_Factory.create(appSchedulersProvider, accountRepositoryProvider, errorHandlerProvider, resourceProviderProvider, analyticsTrackerProvider);
    this.updateBillingDetailsPresenterProvider = ViewModelFactory_Factory.create(updateBillingDetailsViewModelProvider);
    this.updateBillingDetailsFragmentProvider = UpdateBillingDetailsFragment_Factory.create(updateBillingDetailsPresenterProvider);
    this.updateBankingDetailsViewModelProvider = UpdateBankingDetailsViewModel_Factory.create(appSchedulersProvider, accountRepositoryProvider, errorHandlerProvider, resourceProviderProvider, analyticsTrackerProvider);
    this.updateBankingDetailsPresenterProvider = ViewModelFactory_Factory.create(updateBankingDetailsViewModelProvider);
  }

  @SuppressWarnings("unchecked")
  private void initialize2(final MainActivityModule module, final AppComponent component,
      final Context contextParam, final MvpActivity<?, ?, ?> viewParam) {
    // This finishes the UpdateBankingDetails chain started at the end of initialize1. It depends
    // on updateBankingDetailsPresenterProvider already being set.
    this.updateBankingDetailsFragmentProvider = UpdateBankingDetailsFragment_Factory.create(updateBankingDetailsPresenterProvider);
    this.purchaseViewModelProvider = PurchaseViewModel_Factory.create(appSchedulersProvider, purchaseRepositoryProvider, accountRepositoryProvider, analyticsTrackerProvider, resourceProviderProvider, errorHandlerProvider);
    this.purchasePresenterProvider = ViewModelFactory_Factory.create(purchaseViewModelProvider);
    this.purchaseFragmentProvider = PurchaseFragment_Factory.create(purchasePresenterProvider, paymentHandlerProvider);
    this.purchaseTermsViewModelProvider = PurchaseTermsViewModel_Factory.create(appSchedulersProvider);
    this.purchaseTermsPresenterProvider = ViewModelFactory_Factory.create(purchaseTermsViewModelProvider);
    this.purchaseTermsFragmentProvider = PurchaseTermsFragment_Factory.create(purchaseTermsPresenterProvider);
    this.myPurchasesViewModelProvider = MyPurchasesViewModel_Factory.create(appSchedulersProvider, purchaseRepositoryProvider, accountRepositoryProvider, videoRepositoryProvider, apiClientProvider, resourceProviderProvider, analyticsTrackerProvider, errorHandlerProvider);
    this.myPurchasesPresenterProvider = ViewModelFactory_Factory.create(myPurchasesViewModelProvider);
    this.myPurchasesFragmentProvider = MyPurchasesFragment_Factory.create(myPurchasesPresenterProvider);
    this.upsellViewModelProvider = UpsellViewModel_Factory.create(appSchedulersProvider, subscriptionRepositoryProvider, videoRepositoryProvider, analyticsTrackerProvider, resourceProviderProvider, errorHandlerProvider, accountRepositoryProvider, apiClientProvider);
    this.upsellPresenterProvider = ViewModelFactory_Factory.create(upsellViewModelProvider);
    this.upsellFragmentProvider = UpsellFragment_Factory.create(upsellPresenterProvider);
    this.purchaseSubscriptionViewModelProvider = PurchaseSubscriptionViewModel_Factory.create(appSchedulersProvider, subscriptionRepositoryProvider, videoRepositoryProvider, analyticsTrackerProvider, resourceProviderProvider, errorHandlerProvider, apiClientProvider);
    this.purchaseSubscriptionPresenterProvider = ViewModelFactory_Factory.create(purchaseSubscriptionViewModelProvider);
    this.purchaseSubscriptionFragmentProvider = PurchaseSubscriptionFragment_Factory.create(purchaseSubscriptionPresenterProvider);
    this.scheduleViewModelProvider = ScheduleViewModel_Factory.create(bookingRepositoryProvider, accountRepositoryProvider, classRepositoryProvider, profileRepositoryProvider, analyticsTrackerProvider, errorHandlerProvider, resourceProviderProvider, appSchedulersProvider);
    this.schedulePresenterProvider = ViewModelFactory_Factory.create(scheduleViewModelProvider);
    this.scheduleFragmentProvider = ScheduleFragment_Factory.create(schedulePresenterProvider);
    this.editProfileViewModelProvider = EditProfileViewModel_Factory.create(appSchedulersProvider, profileRepositoryProvider, classRepositoryProvider, localStorageProvider, resourceProviderProvider, errorHandlerProvider);
    this.editProfilePresenterProvider = ViewModelFactory_Factory.create(editProfileViewModelProvider);
    this.editProfileFragmentProvider = EditProfileFragment_Factory.create(editProfilePresenterProvider);
    this.performanceActivityViewModelProvider = PerformanceActivityViewModel_Factory.create(appSchedulersProvider, profileRepositoryProvider, accountRepositoryProvider, classRepositoryProvider, performanceInteractorProvider, resourceProviderProvider, progressTrackerProvider, analyticsTrackerProvider, errorHandlerProvider);
    this.performanceActivityPresenterProvider = ViewModelFactory_Factory.create(performanceActivityViewModelProvider);
    this.performanceActivityFragmentProvider = PerformanceActivityFragment_Factory.create(performanceActivityPresenterProvider);
    this.studiosViewModelProvider = StudiosViewModel_Factory.create(appSchedulersProvider, studioRepositoryProvider, accountRepositoryProvider, profileRepositoryProvider, analyticsTrackerProvider, resourceProviderProvider, errorHandlerProvider, locationRepositoryProvider);
    this.studiosPresenterProvider = ViewModelFactory_Factory.create(studiosViewModelProvider);
    this.studiosFragmentProvider = StudiosFragment_Factory.create(studiosPresenterProvider, analyticsTrackerProvider, activityHelperProvider);
    this.studioFilterViewModelProvider = StudioFilterViewModel_Factory.create(studioRepositoryProvider, resourceProviderProvider, analyticsTrackerProvider, localStorageProvider, accountRepositoryProvider, appSchedulersProvider);
    this.studioFilterPresenterProvider = ViewModelFactory_Factory.create(studioFilterViewModelProvider);
    this.studioFilterFragmentProvider = StudioFilterFragment_Factory.create(studioFilterPresenterProvider);
    this.performanceHistoryViewModelProvider = PerformanceHistoryViewModel_Factory.create(appSchedulersProvider, performanceInteractorProvider, profileRepositoryProvider, classRepositoryProvider, resourceProviderProvider);
    this.performanceHistoryPresenterProvider = ViewModelFactory_Factory.create(performanceHistoryViewModelProvider);
    this.performanceHistoryFragmentProvider = PerformanceHistoryFragment_Factory.create(performanceHistoryPresenterProvider);
    this.milestoneDetailViewModelProvider = MilestoneDetailViewModel_Factory.create(appSchedulersProvider, profileRepositoryProvider, accountRepositoryProvider);
    this.milestoneDetailPresenterProvider = ViewModelFactory_Factory.create(milestoneDetailViewModelProvider);
    this.milestoneDetailFragmentProvider = MilestoneDetailFragment_Factory.create(milestoneDetailPresenterProvider);
    this.manageFavoritesViewModelProvider = ManageFavoritesViewModel_Factory.create(appSchedulersProvider, profileRepositoryProvider, resourceProviderProvider);
    this.manageFavoritesPresenterProvider = ViewModelFactory_Factory.create(manageFavoritesViewModelProvider);
    this.manageFavoritesFragmentProvider = ManageFavoritesFragment_Factory.create(manageFavoritesPresenterProvider);
    this.purchaseHistoryViewModelProvider = PurchaseHistoryViewModel_Factory.create(appSchedulersProvider, bookingRepositoryProvider, resourceProviderProvider, errorHandlerProvider);
    this.purchaseHistoryPresenterProvider = ViewModelFactory_Factory.create(purchaseHistoryViewModelProvider);
    this.purchaseHistoryFragmentProvider = PurchaseHistoryFragment_Factory.create(purchaseHistoryPresenterProvider);
    this.membershipDetailsViewModelProvider = MembershipDetailsViewModel_Factory.create(appSchedulersProvider, accountRepositoryProvider, resourceProviderProvider);
    this.membershipDetailsPresenterProvider = ViewModelFactory_Factory.create(membershipDetailsViewModelProvider);
    this.membershipDetailsFragmentProvider = MembershipDetailsFragment_Factory.create(membershipDetailsPresenterProvider);
    this.notificationSettingViewModelProvider = NotificationSettingViewModel_Factory.create(appSchedulersProvider, profileRepositoryProvider, apiClientProvider, analyticsTrackerProvider, errorHandlerProvider);
    this.notificationSettingPresenterProvider = ViewModelFactory_Factory.create(notificationSettingViewModelProvider);
    this.notificationSettingFragmentProvider = NotificationSettingFragment_Factory.create(notificationSettingPresenterProvider);
    this.onboardingViewModelProvider = OnboardingViewModel_Factory.create(appSchedulersProvider, accountRepositoryProvider);
    this.onboardingPresenterProvider = ViewModelFactory_Factory.create(onboardingViewModelProvider);
    this.onboardingFragmentProvider = OnboardingFragment_Factory.create(onboardingPresenterProvider);
    this.videosViewModelProvider = VideosViewModel_Factory.create(appSchedulersProvider, accountRepositoryProvider, videoRepositoryProvider, resourceProviderProvider, analyticsTrackerProvider, errorHandlerProvider, classRepositoryProvider);
    this.videosPresenterProvider = ViewModelFactory_Factory.create(videosViewModelProvider);
    this.videosFragmentProvider = VideosFragment_Factory.create(videosPresenterProvider, paymentHandlerProvider);
    this.videoCategoryViewModelProvider = VideoCategoryViewModel_Factory.create(appSchedulersProvider, videoRepositoryProvider, analyticsTrackerProvider, resourceProviderProvider);
    this.videoCategoryPresenterProvider = ViewModelFactory_Factory.create(videoCategoryViewModelProvider);
    this.videoCategoryFragmentProvider = VideoCategoryFragment_Factory.create(videoCategoryPresenterProvider);
    this.videosPlaylistViewModelProvider = VideosPlaylistViewModel_Factory.create(appSchedulersProvider, videoRepositoryProvider, resourceProviderProvider);
    this.videosPlaylistPresenterProvider = ViewModelFactory_Factory.create(videosPlaylistViewModelProvider);
    this.videosPlaylistFragmentProvider = VideosPlaylistFragment_Factory.create(videosPlaylistPresenterProvider);
    this.videoDetailsViewModelProvider = VideoDetailsViewModel_Factory.create(videoRepositoryProvider, accountRepositoryProvider, analyticsTrackerProvider, resourceProviderProvider, errorHandlerProvider, classRepositoryProvider, appSchedulersProvider);
    this.videoDetailsPresenterProvider = ViewModelFactory_Factory.create(videoDetailsViewModelProvider);
    this.videoDetailsFragmentProvider = VideoDetailsFragment_Factory.create(videoDetailsPresenterProvider);
    this.videoPlayerViewModelProvider = VideoPlayerViewModel_Factory.create(appSchedulersProvider, videoRepositoryProvider, errorHandlerProvider);
    this.videoPlayerPresenterProvider = ViewModelFactory_Factory.create(videoPlayerViewModelProvider);
    this.videoPlayerFragmentProvider = VideoPlayerFragment_Factory.create(videoPlayerPresenterProvider);
    this.bookmarksViewModelProvider = BookmarksViewModel_Factory.create(videoRepositoryProvider, analyticsTrackerProvider, resourceProviderProvider, appSchedulersProvider);
    this.bookmarksPresenterProvider = ViewModelFactory_Factory.create(bookmarksViewModelProvider);
    this.bookmarksFragmentProvider = BookmarksFragment_Factory.create(bookmarksPresenterProvider);
    this.videosFilterViewModelProvider = VideosFilterViewModel_Factory.create(appSchedulersProvider, videoRepositoryProvider, analyticsTrackerProvider, resourceProviderProvider, apiClientProvider, errorHandlerProvider);
    this.videosFilterPresenterProvider = ViewModelFactory_Factory.create(videosFilterViewModelProvider);
    this.videosFilterFragmentProvider = VideosFilterFragment_Factory.create(videosFilterPresenterProvider);
    // BookingConfirmation gets paymentHandlerProvider in both its view model and its fragment.
    // Whether the two hold the same handler depends on how AppComponent scopes paymentHandler().
    this.bookingConfirmationViewModelProvider = BookingConfirmationViewModel_Factory.create(appSchedulersProvider, classRepositoryProvider, accountRepositoryProvider, bookingRepositoryProvider, profileRepositoryProvider, analyticsTrackerProvider, resourceProviderProvider, errorHandlerProvider, paymentHandlerProvider);
    this.bookingConfirmationPresenterProvider = ViewModelFactory_Factory.create(bookingConfirmationViewModelProvider);
    this.bookingConfirmationFragmentProvider = BookingConfirmationFragment_Factory.create(bookingConfirmationPresenterProvider, paymentHandlerProvider);
    this.sessionManagerProvider = new SessionManagerFromComponent(component);
    this.logoutViewModelProvider = LogoutViewModel_Factory.create(appSchedulersProvider, accountRepositoryProvider, sessionManagerProvider);
    this.logoutPresenterProvider = ViewModelFactory_Factory.create(logoutViewModelProvider);
    this.logoutFragmentProvider = LogoutFragment_Factory.create(logoutPresenterProvider);
    this.accountSwitchViewModelProvider = AccountSwitchViewModel_Factory.create(appSchedulersProvider, studioRepositoryProvider, accountRepositoryProvider);
    this.accountSwitchPresenterProvider = ViewModelFactory_Factory.create(accountSwitchViewModelProvider);
    this.accountSwitchFragmentProvider = AccountSwitchFragment_Factory.create(accountSwitchPresenterProvider);
    this.studioSwitchViewModelProvider = StudioSwitchViewModel_Factory.create(appSchedulersProvider, errorHandlerProvider, accountRepositoryProvider, studioRepositoryProvider);
    this.studioSwitchPresenterProvider = ViewModelFactory_Factory.create(studioSwitchViewModelProvider);
    this.studioSwitchFragmentProvider = StudioSwitchFragment_Factory.create(studioSwitchPresenterProvider);
    this.newFeaturesTutorialSheetViewModelProvider = NewFeaturesTutorialSheetViewModel_Factory.create(appSchedulersProvider);
    this.newFeaturesTutorialSheetPresenterProvider = ViewModelFactory_Factory.create(newFeaturesTutorialSheetViewModelProvider);
    this.newFeaturesTutorialSheetProvider = NewFeaturesTutorialSheet_Factory.create(newFeaturesTutorialSheetPresenterProvider);
    this.xpassDownLoadViewModelProvider = XpassDownLoadViewModel_Factory.create(appSchedulersProvider);
    this.xpassDownloadPresenterProvider = ViewModelFactory_Factory.create(xpassDownLoadViewModelProvider);
    this.xpassDownloadFragmentProvider = XpassDownloadFragment_Factory.create(xpassDownloadPresenterProvider);
    this.xplusRepositoryProvider = new XplusRepositoryFromComponent(component);
    this.xplusSubscriptionViewModelProvider = XplusSubscriptionViewModel_Factory.create(appSchedulersProvider, xplusRepositoryProvider, localStorageProvider);
    this.xplusSubscriptionPresenterProvider = ViewModelFactory_Factory.create(xplusSubscriptionViewModelProvider);
    this.xplusSubscriptionFragmentProvider = XplusSubscriptionFragment_Factory.create(xplusSubscriptionPresenterProvider);
    this.goOnboardingViewModelProvider = GoOnboardingViewModel_Factory.create(appSchedulersProvider);
    this.goOnboardingPresenterProvider = ViewModelFactory_Factory.create(goOnboardingViewModelProvider);
    this.goOnboardingFragmentProvider = GoOnboardingFragment_Factory.create(goOnboardingPresenterProvider);
    // xpassRepositoryProvider is assigned at the end of initialize2, but every reader is in
    // initialize3.
    this.xpassRepositoryProvider = new XpassRepositoryFromComponent(component);
  }

  @SuppressWarnings("unchecked")
  private void initialize3(final MainActivityModule module, final AppComponent component,
      final Context contextParam, final MvpActivity<?, ?, ?> viewParam) {
    this.xpassSessionRepositoryProvider = new XpassSessionRepositoryFromComponent(component);
    // This is the first read of xpassRepositoryProvider, so it relies on initialize2 having run.
    this.xpassAddCardViewModelProvider = XpassAddCardViewModel_Factory.create(xpassRepositoryProvider, xpassSessionRepositoryProvider);
    this.xpassAddCardPresenterProvider = ViewModelFactory_Factory.create(xpassAddCardViewModelProvider);
    this.xpassAddCardFragmentProvider = XpassAddCardFragment_Factory.create(xpassAddCardPresenterProvider);
    this.xpassBookingAlertViewModelProvider = XpassBookingAlertViewModel_Factory.create(analyticsTrackerProvider, xpassRepositoryProvider, xpassSessionRepositoryProvider);
    this.xpassBookingAlertPresenterProvider = ViewModelFactory_Factory.create(xpassBookingAlertViewModelProvider);
    this.xpassBookingAlertFragmentProvider = XpassBookingAlertFragment_Factory.create(xpassBookingAlertPresenterProvider);
    this.xpassPlanRepositoryProvider = new XpassPlanRepositoryFromComponent(component);
    // The adapter is unscoped and built from accountRepositoryProvider from initialize1. Plans
    // alert, choose studio, explore, plans, schedule, search and filter view models each get their
    // own adapter instance.
    this.xpassAccountAdapterProvider = XpassAccountAdapter_Factory.create(accountRepositoryProvider);
    // The xpassPointsAlert fields hold the XpassPlansAlertViewModel chain that feeds
    // XpassPlansAlertFragment.
    this.xpassPointsAlertViewModelProvider = XpassPlansAlertViewModel_Factory.create(xpassPlanRepositoryProvider, xpassRepositoryProvider, xpassSessionRepositoryProvider, xpassAccountAdapterProvider);
    this.xpassPointsAlertPresenterProvider = ViewModelFactory_Factory.create(xpassPointsAlertViewModelProvider);
    this.xpassPlansAlertFragmentProvider = XpassPlansAlertFragment_Factory.create(xpassPointsAlertPresenterProvider);
    this.xpassCardsViewModelProvider = XpassCardsViewModel_Factory.create(xpassRepositoryProvider, xpassSessionRepositoryProvider);
    this.xpassCardsPresenterProvider = ViewModelFactory_Factory.create(xpassCardsViewModelProvider);
    this.xpassCardsFragmentProvider = XpassCardsFragment_Factory.create(xpassCardsPresenterProvider);
    this.locationTrackerProvider = new LocationTrackerFromComponent(component);
    this.xpassChooseStudioViewModelProvider = XpassChooseStudioViewModel_Factory.create(xpassRepositoryProvider, xpassSessionRepositoryProvider, locationTrackerProvider, accountRepositoryProvider, xpassAccountAdapterProvider);
    this.xpassChooseStudioPresenterProvider = ViewModelFactory_Factory.create(xpassChooseStudioViewModelProvider);
    this.xpassChooseStudioFragmentProvider = XpassChooseStudioFragment_Factory.create(xpassChooseStudioPresenterProvider);
    // The xpassKlass fields hold the XpassClassViewModel chain that feeds XpassClassFragment.
    this.xpassKlassViewModelProvider = XpassClassViewModel_Factory.create(analyticsTrackerProvider, appSchedulersProvider, xpassRepositoryProvider, xpassSessionRepositoryProvider);
    this.xpassKlassPresenterProvider = ViewModelFactory_Factory.create(xpassKlassViewModelProvider);
    this.xpassClassFragmentProvider = XpassClassFragment_Factory.create(xpassKlassPresenterProvider);
    this.xpassOverviewViewModelProvider = XpassOverviewViewModel_Factory.create(xpassRepositoryProvider);
    this.xpassOverviewPresenterProvider = ViewModelFactory_Factory.create(xpassOverviewViewModelProvider);
    this.xpassOverviewFragmentProvider = XpassOverviewFragment_Factory.create(xpassOverviewPresenterProvider);
    this.xpassExploreViewModelProvider = XpassExploreViewModel_Factory.create(analyticsTrackerProvider, appSchedulersProvider, xpassPlanRepositoryProvider, xpassRepositoryProvider, xpassSessionRepositoryProvider, xpassAccountAdapterProvider);
    this.xpassExplorePresenterProvider = ViewModelFactory_Factory.create(xpassExploreViewModelProvider);
    this.xpassExploreFragmentProvider = XpassExploreFragment_Factory.create(xpassExplorePresenterProvider);
    this.xpassInstructorViewModelProvider = XpassInstructorViewModel_Factory.create(analyticsTrackerProvider, appSchedulersProvider, xpassRepositoryProvider, xpassSessionRepositoryProvider);
    this.xpassInstructorPresenterProvider = ViewModelFactory_Factory.create(xpassInstructorViewModelProvider);
    this.xpassInstructorFragmentProvider = XpassInstructorFragment_Factory.create(xpassInstructorPresenterProvider);
    this.xpassIntroViewModelProvider = XpassIntroViewModel_Factory.create(xpassSessionRepositoryProvider);
    this.xpassIntroPresenterProvider = ViewModelFactory_Factory.create(xpassIntroViewModelProvider);
    this.xpassIntroFragmentProvider = XpassIntroFragment_Factory.create(xpassIntroPresenterProvider);
    this.xpassOnboardingViewModelProvider = XpassOnboardingViewModel_Factory.create(xpassSessionRepositoryProvider, apiClientProvider);
    this.xpassOnboardingPresenterProvider = ViewModelFactory_Factory.create(xpassOnboardingViewModelProvider);
    this.xpassOnboardingFragmentProvider = XpassOnboardingFragment_Factory.create(xpassOnboardingPresenterProvider);
    this.xpassPlansViewModelProvider = XpassPlansViewModel_Factory.create(xpassPlanRepositoryProvider, xpassRepositoryProvider, xpassSessionRepositoryProvider, xpassAccountAdapterProvider);
    this.xpassPlansPresenterProvider = ViewModelFactory_Factory.create(xpassPlansViewModelProvider);
    this.xpassPlansFragmentProvider = XpassPlansFragment_Factory.create(xpassPlansPresenterProvider);
    this.xpassPurchaseViewModelProvider = XpassPurchaseViewModel_Factory.create(analyticsTrackerProvider, xpassRepositoryProvider, xpassSessionRepositoryProvider);
    this.xpassPurchasePresenterProvider = ViewModelFactory_Factory.create(xpassPurchaseViewModelProvider);
    this.xpassPurchaseFragmentProvider = XpassPurchaseFragment_Factory.create(xpassPurchasePresenterProvider);
    this.xpassScheduleViewModelProvider = XpassScheduleViewModel_Factory.create(appSchedulersProvider, analyticsTrackerProvider, xpassRepositoryProvider, xpassSessionRepositoryProvider, xpassAccountAdapterProvider);
    this.xpassSchedulePresenterProvider = ViewModelFactory_Factory.create(xpassScheduleViewModelProvider);
    this.xpassScheduleFragmentProvider = XpassScheduleFragment_Factory.create(xpassSchedulePresenterProvider);
    this.xpassSearchViewModelProvider = XpassSearchViewModel_Factory.create(analyticsTrackerProvider, appSchedulersProvider, xpassRepositoryProvider, xpassSessionRepositoryProvider, xpassAccountAdapterProvider);
    this.xpassSearchPresenterProvider = ViewModelFactory_Factory.create(xpassSearchViewModelProvider);
    this.xpassSearchFragmentProvider = XpassSearchFragment_Factory.create(xpassSearchPresenterProvider);
    this.xpassProfileViewModelProvider = XpassProfileViewModel_Factory.create(xpassSessionRepositoryProvider, xpassRepositoryProvider);
    this.xpassProfilePresenterProvider = ViewModelFactory_Factory.create(xpassProfileViewModelProvider);
    this.xpassProfileFragmentProvider = XpassProfileFragment_Factory.create(xpassProfilePresenterProvider);
    this.xpassStudioViewModelProvider = XpassStudioViewModel_Factory.create(xpassRepositoryProvider);
    this.xpassStudioPresenterProvider = ViewModelFactory_Factory.create(xpassStudioViewModelProvider);
    this.xpassStudioFragmentProvider = XpassStudioFragment_Factory.create(xpassStudioPresenterProvider);
    this.xpassTestUtilityViewModelProvider = XpassTestUtilityViewModel_Factory.create(xpassRepositoryProvider, xpassSessionRepositoryProvider);
    this.xpassTestUtilityPresenterProvider = ViewModelFactory_Factory.create(xpassTestUtilityViewModelProvider);
    this.xpassTestUtilityFragmentProvider = XpassTestUtilityFragment_Factory.create(xpassTestUtilityPresenterProvider);
    // XpassFragment needs the fragment factory, whose map contains XpassFragment itself,
    // so its provider is a delegate that gets its target at the end of this method.
    this.xpassFragmentProvider = new DelegateFactory<>();
    this.xpassFilterViewModelProvider = XpassFilterViewModel_Factory.create(xpassRepositoryProvider, xpassAccountAdapterProvider, analyticsTrackerProvider);
    this.xpassFilterPresenterProvider = ViewModelFactory_Factory.create(xpassFilterViewModelProvider);
    this.xpassFilterFragmentProvider = XpassFilterFragment_Factory.create(xpassFilterPresenterProvider);
    // The city search fragment is built from the same filter ViewModelFactory provider as
    // XpassFilterFragment. A change to the filter view model's dependencies reaches both screens.
    this.xpassCitySearchFragmentProvider = XpassCitySearchFragment_Factory.create(xpassFilterPresenterProvider);
    this.xpassBalanceViewModelProvider = XpassBalanceViewModel_Factory.create(xpassPlanRepositoryProvider, xpassRepositoryProvider);
    this.xpassBalancePresenterProvider = ViewModelFactory_Factory.create(xpassBalanceViewModelProvider);
    this.xpassBalanceFragmentProvider = XpassBalanceFragment_Factory.create(xpassBalancePresenterProvider);
    // The xpassOffer fields hold the XpassOfferPromoViewModel chain that feeds
    // XpassOfferPromoFragment.
    this.xpassOfferViewModelProvider = XpassOfferPromoViewModel_Factory.create(xpassPlanRepositoryProvider, xpassSessionRepositoryProvider, xpassRepositoryProvider, apiClientProvider);
    this.xpassOfferPresenterProvider = ViewModelFactory_Factory.create(xpassOfferViewModelProvider);
    this.xpassOfferFragmentProvider = XpassOfferPromoFragment_Factory.create(xpassOfferPresenterProvider);
    this.xpassWaiverViewModelProvider = XpassWaiverViewModel_Factory.create(xpassRepositoryProvider, xpassSessionRepositoryProvider, accountRepositoryProvider);
    this.xpassWaiverPresenterProvider = ViewModelFactory_Factory.create(xpassWaiverViewModelProvider);
    this.xpassWaiverFragmentProvider = XpassWaiverFragment_Factory.create(xpassWaiverPresenterProvider);
    this.xpassAccountsViewModelProvider = XpassAccountsViewModel_Factory.create(xpassRepositoryProvider, xpassSessionRepositoryProvider);
    this.xpassAccountsPresenterProvider = ViewModelFactory_Factory.create(xpassAccountsViewModelProvider);
    this.xpassAccountsFragmentProvider = XpassAccountsFragment_Factory.create(xpassAccountsPresenterProvider);
    this.xpassEmailViewModelProvider = XpassEmailViewModel_Factory.create(xpassRepositoryProvider, xpassSessionRepositoryProvider);
    this.xpassEmailPresenterProvider = ViewModelFactory_Factory.create(xpassEmailViewModelProvider);
    this.xpassEmailFragmentProvider = XpassEmailFragment_Factory.create(xpassEmailPresenterProvider);
    // This map is built only after every fragment provider in all three initialize methods has
    // been assigned. Moving it earlier would capture null for every field assigned after it. It
    // must list the same 80 fragment classes as fragmentMap(). This copy is reached only through
    // the InjectingFragmentFactory given to XpassFragment, while the activity's own factory uses
    // fragmentMap(). A class added to one map and not the other can be created through one factory
    // and not the other. 80 is the expected size and equals the number of put calls.
    this.fragmentClassMapProvider = MapProviderFactory.<Class<? extends Fragment>, Fragment>builder(80)
            .put(SplashFragment.class, (Provider) splashFragmentProvider)
            .put(VodSplashFragment.class, (Provider) vodSplashFragmentProvider)
            .put(EmailCheckFragment.class, (Provider) emailCheckFragmentProvider)
            .put(StudioSelectionFragment.class, (Provider) studioSelectionFragmentProvider)
            .put(ClassesScheduleFragment.class, (Provider) classesScheduleFragmentProvider)
            .put(LoginFragment.class, (Provider) loginFragmentProvider)
            .put(RegisterFragment.class, (Provider) registerFragmentProvider)
            .put(HomeFragment.class, (Provider) homeFragmentProvider)
            .put(WaiverFragment.class, (Provider) waiverFragmentProvider)
            .put(HealthCheckWaiverFragment.class, (Provider) healthCheckWaiverFragmentProvider)
            .put(ClassesScheduleFilterFragment.class,
                (Provider) classesScheduleFilterFragmentProvider)
            .put(PasswordResetFragment.class, (Provider) passwordResetFragmentProvider)
            .put(SpotSelectionFragment.class, (Provider) spotSelectionFragmentProvider)
            .put(StudioDetailFragment.class, (Provider) studioDetailFragmentProvider)
            .put(InstructorDetailFragment.class, (Provider) instructorDetailFragmentProvider)
            .put(ErrorContainerFragment.class, (Provider) errorContainerFragmentProvider)
            .put(ClassDetailFragment.class, (Provider) classDetailFragmentProvider)
            .put(AccountDetailFragment.class, (Provider) accountDetailFragmentProvider)
            .put(BillingDetailFragment.class, (Provider) billingDetailFragmentProvider)
            .put(PackagesFragment.class, (Provider) packagesFragmentProvider)
            .put(UpdateBillingDetailsFragment.class,
                (Provider) updateBillingDetailsFragmentProvider)
            .put(UpdateBankingDetailsFragment.class,
                (Provider) updateBankingDetailsFragmentProvider)
            .put(PurchaseFragment.class, (Provider) purchaseFragmentProvider)
            .put(PurchaseTermsFragment.class, (Provider) purchaseTermsFragmentProvider)
            .put(MyPurchasesFragment.class, (Provider) myPurchasesFragmentProvider)
            .put(UpsellFragment.class, (Provider) upsellFragmentProvider)
            .put(PurchaseSubscriptionFragment.class, (Provider) purchaseSubscriptionFragmentProvider)
            .put(ScheduleFragment.class, (Provider) scheduleFragmentProvider)
            .put(EditProfileFragment.class, (Provider) editProfileFragmentProvider)
            .put(PerformanceActivityFragment.class, (Provider) performanceActivityFragmentProvider)
            .put(StudiosFragment.class, (Provider) studiosFragmentProvider)
            .put(StudioFilterFragment.class, (Provider) studioFilterFragmentProvider)
            .put(PerformanceHistoryFragment.class, (Provider) performanceHistoryFragmentProvider)
            .put(MilestoneDetailFragment.class, (Provider) milestoneDetailFragmentProvider)
            .put(ManageFavoritesFragment.class, (Provider) manageFavoritesFragmentProvider)
            .put(PurchaseHistoryFragment.class, (Provider) purchaseHistoryFragmentProvider)
            .put(MembershipDetailsFragment.class, (Provider) membershipDetailsFragmentProvider)
            .put(NotificationSettingFragment.class, (Provider) notificationSettingFragmentProvider)
            .put(OnboardingFragment.class, (Provider) onboardingFragmentProvider)
            .put(VideosFragment.class, (Provider) videosFragmentProvider)
            .put(VideoCategoryFragment.class, (Provider) videoCategoryFragmentProvider)
            .put(VideosPlaylistFragment.class, (Provider) videosPlaylistFragmentProvider)
            .put(VideoDetailsFragment.class, (Provider) videoDetailsFragmentProvider)
            .put(VideoPlayerFragment.class, (Provider) videoPlayerFragmentProvider)
            .put(BookmarksFragment.class, (Provider) bookmarksFragmentProvider)
            .put(VideosFilterFragment.class, (Provider) videosFilterFragmentProvider)
            .put(BookingConfirmationFragment.class, (Provider) bookingConfirmationFragmentProvider)
            .put(LogoutFragment.class, (Provider) logoutFragmentProvider)
            .put(AccountSwitchFragment.class, (Provider) accountSwitchFragmentProvider)
            .put(StudioSwitchFragment.class, (Provider) studioSwitchFragmentProvider)
            .put(NewFeaturesTutorialSheet.class, (Provider) newFeaturesTutorialSheetProvider)
            .put(XpassDownloadFragment.class, (Provider) xpassDownloadFragmentProvider)
            .put(XplusSubscriptionFragment.class, (Provider) xplusSubscriptionFragmentProvider)
            .put(GoOnboardingFragment.class, (Provider) goOnboardingFragmentProvider)
            .put(XpassAddCardFragment.class, (Provider) xpassAddCardFragmentProvider)
            .put(XpassBookingAlertFragment.class, (Provider) xpassBookingAlertFragmentProvider)
            .put(XpassPlansAlertFragment.class, (Provider) xpassPlansAlertFragmentProvider)
            .put(XpassCardsFragment.class, (Provider) xpassCardsFragmentProvider)
            .put(XpassChooseStudioFragment.class, (Provider) xpassChooseStudioFragmentProvider)
            .put(XpassClassFragment.class, (Provider) xpassClassFragmentProvider)
            .put(XpassOverviewFragment.class, (Provider) xpassOverviewFragmentProvider)
            .put(XpassExploreFragment.class, (Provider) xpassExploreFragmentProvider)
            .put(XpassInstructorFragment.class, (Provider) xpassInstructorFragmentProvider)
            .put(XpassIntroFragment.class, (Provider) xpassIntroFragmentProvider)
            .put(XpassOnboardingFragment.class, (Provider) xpassOnboardingFragmentProvider)
            .put(XpassPlansFragment.class, (Provider) xpassPlansFragmentProvider)
            .put(XpassPurchaseFragment.class, (Provider) xpassPurchaseFragmentProvider)
            .put(XpassScheduleFragment.class, (Provider) xpassScheduleFragmentProvider)
            .put(XpassSearchFragment.class, (Provider) xpassSearchFragmentProvider)
            .put(XpassProfileFragment.class, (Provider) xpassProfileFragmentProvider)
            .put(XpassStudioFragment.class, (Provider) xpassStudioFragmentProvider)
            .put(XpassTestUtilityFragment.class, (Provider) xpassTestUtilityFragmentProvider)
            .put(XpassFragment.class, (Provider) xpassFragmentProvider)
            .put(XpassFilterFragment.class, (Provider) xpassFilterFragmentProvider)
            .put(XpassCitySearchFragment.class, (Provider) xpassCitySearchFragmentProvider)
            .put(XpassBalanceFragment.class, (Provider) xpassBalanceFragmentProvider)
            .put(XpassOfferPromoFragment.class, (Provider) xpassOfferFragmentProvider)
            .put(XpassWaiverFragment.class, (Provider) xpassWaiverFragmentProvider)
            .put(XpassAccountsFragment.class, (Provider) xpassAccountsFragmentProvider)
            .put(XpassEmailFragment.class, (Provider) xpassEmailFragmentProvider)
            .build();
    // This provider is unscoped, so each get() wraps the same map provider in a new
    // InjectingFragmentFactory. Its only consumer is XpassFragment.
    this.fragmentFactoryProvider = InjectingFragmentFactory_Factory.create(fragmentClassMapProvider);
    // The XpassViewModel chain is used only by XpassFragment, so it just has to be assigned before
    // the setDelegate call below.
    this.xpassViewModelProvider = XpassViewModel_Factory.create(analyticsTrackerProvider, appSchedulersProvider, xpassSessionRepositoryProvider, xpassRepositoryProvider);
    this.xpassPresenterProvider = ViewModelFactory_Factory.create(xpassViewModelProvider);
    // This is the last step of construction, and it has to be. XpassFragment_Factory needs
    // fragmentFactoryProvider. That provider needs fragmentClassMapProvider, and the map already
    // holds xpassFragmentProvider as a value. Until this line runs, calling get() on
    // xpassFragmentProvider throws, so nothing built above may be resolved while the component is
    // still being constructed. DelegateFactory accepts a delegate only once, so a second
    // setDelegate call on the same field throws IllegalStateException.
    DelegateFactory.setDelegate(xpassFragmentProvider, XpassFragment_Factory.create(fragmentFactoryProvider, xpassPresenterProvider));
  }

  @Override
  public void inject(MainActivity activity) {
    injectMainActivity(activity);
  }

  /**
   * Each injection gets a new MainContract ViewModelFactory and a new InjectingFragmentFactory.
   * Both wrap the same providers, so only the wrappers are new per activity. The analytics tracker
   * and deep link handler are read from AppComponent once, at injection time. A null from either
   * accessor stops injection with a NullPointerException carrying the message shown.
   */
  private MainActivity injectMainActivity(MainActivity instance) {
    MvpActivity_MembersInjector.injectViewModelFactory(instance, mainPresenter());
    MainActivity_MembersInjector.injectAnalyticsTracker(instance, Preconditions.checkNotNull(component.analyticsTracker(), "Cannot return null from a non-@Nullable component method"));
    // The activity's fragment factory comes from fragmentMap(), not from fragmentFactoryProvider.
    // The two are separate objects built from two separately written maps.
    MainActivity_MembersInjector.injectFragmentFactory(instance, fragmentFactory());
    MainActivity_MembersInjector.injectDeepLinkHandler(instance, Preconditions.checkNotNull(component.deepLinkHandler(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * All three setters must be called before build(). A setter given null throws
   * NullPointerException right away. build() reports a value that was never set with
   * IllegalStateException naming the missing class.
   */
  private static final class Builder implements MainActivityComponent.Builder {
    private AppComponent component;

    private Context context;

    private MvpActivity<?, ?, ?> view;

    @Override
    public Builder appComponent(AppComponent component) {
      this.component = Preconditions.checkNotNull(component);
      return this;
    }

    @Override
    public Builder context(Context context) {
      this.context = Preconditions.checkNotNull(context);
      return this;
    }

    @Override
    public Builder view(MvpActivity<?, ?, ?> view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public MainActivityComponent build() {
      // The checks run in the order context, AppComponent, view, so only the first missing value
      // is reported.
      Preconditions.checkBuilderRequirement(context, Context.class);
      Preconditions.checkBuilderRequirement(component, AppComponent.class);
      Preconditions.checkBuilderRequirement(view, MvpActivity.class);
      // Each build creates its own MainActivityModule, so module state is never shared between two
      // activities' components.
      return new MainActivityComponentImpl(new MainActivityModule(), component, context, view);
    }
  }

  /**
   * Each get() calls the AppComponent accessor again. Any caching belongs to AppComponent, and a
   * null result throws NullPointerException with the message shown. Only
   * XpassChooseStudioViewModel uses the location tracker.
   */
  private static class LocationTrackerFromComponent implements Provider<LocationTracker> {
    private final AppComponent component;

    LocationTrackerFromComponent(AppComponent component) {
      this.component = component;
    }

    @Override
    public LocationTracker get() {
      return Preconditions.checkNotNull(component.locationTracker(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The plan repository reaches the plans alert, explore, plans, balance and offer promo view
   * models.
   */
  private static class XpassPlanRepositoryFromComponent implements Provider<XpassPlanRepository> {
    private final AppComponent component;

    XpassPlanRepositoryFromComponent(AppComponent component) {
      this.component = component;
    }

    @Override
    public XpassPlanRepository get() {
      return Preconditions.checkNotNull(component.xpassPlanRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The session repository reaches nearly every xpass view model and XpassViewModel. It does not
   * reach overview, studio, filter or balance.
   */
  private static class XpassSessionRepositoryFromComponent implements Provider<XpassSessionRepository> {
    private final AppComponent component;

    XpassSessionRepositoryFromComponent(AppComponent component) {
      this.component = component;
    }

    @Override
    public XpassSessionRepository get() {
      return Preconditions.checkNotNull(component.xpassSessionRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The xpass repository first appears at the end of initialize2 and is used by every xpass view
   * model except intro and onboarding.
   */
  private static class XpassRepositoryFromComponent implements Provider<XpassRepository> {
    private final AppComponent component;

    XpassRepositoryFromComponent(AppComponent component) {
      this.component = component;
    }

    @Override
    public XpassRepository get() {
      return Preconditions.checkNotNull(component.xpassRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Only XplusSubscriptionViewModel uses the xplus repository.
   */
  private static class XplusRepositoryFromComponent implements Provider<XplusRepository> {
    private final AppComponent component;

    XplusRepositoryFromComponent(AppComponent component) {
      this.component = component;
    }

    @Override
    public XplusRepository get() {
      return Preconditions.checkNotNull(component.xplusRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Only LogoutViewModel uses the session manager.
   */
  private static class SessionManagerFromComponent implements Provider<SessionManager> {
    private final AppComponent component;

    SessionManagerFromComponent(AppComponent component) {
      this.component = component;
    }

    @Override
    public SessionManager get() {
      return Preconditions.checkNotNull(component.sessionManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The subscription repository reaches the account detail, upsell and purchase subscription view
   * models.
   */
  private static class SubscriptionRepositoryFromComponent implements Provider<SubscriptionRepository> {
    private final AppComponent component;

    SubscriptionRepositoryFromComponent(AppComponent component) {
      this.component = component;
    }

    @Override
    public SubscriptionRepository get() {
      return Preconditions.checkNotNull(component.subscriptionRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The payment handler reaches the home, packages, purchase, videos and booking confirmation
   * fragments, and also BookingConfirmationViewModel.
   */
  private static class PaymentHandlerFromComponent implements Provider<PaymentHandler> {
    private final AppComponent component;

    PaymentHandlerFromComponent(AppComponent component) {
      this.component = component;
    }

    @Override
    public PaymentHandler get() {
      return Preconditions.checkNotNull(component.paymentHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Only HomeViewModel reads feature flags in this component.
   */
  private static class FeatureFlagsFromComponent implements Provider<FeatureFlags> {
    private final AppComponent component;

    FeatureFlagsFromComponent(AppComponent component) {
      this.component = component;
    }

    @Override
    public FeatureFlags get() {
      return Preconditions.checkNotNull(component.featureFlags(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The purchase repository reaches the membership and packages home sections, plus the studio
   * detail, account detail, packages, purchase and my purchases view models.
   */
  private static class PurchaseRepositoryFromComponent implements Provider<PurchaseRepository> {
    private final AppComponent component;

    PurchaseRepositoryFromComponent(AppComponent component) {
      this.component = component;
    }

    @Override
    public PurchaseRepository get() {
      return Preconditions.checkNotNull(component.purchaseRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class VideoRepositoryFromComponent implements Provider<VideoRepository> {
    private final AppComponent component;

    VideoRepositoryFromComponent(AppComponent component) {
      this.component = component;
    }

    @Override
    public VideoRepository get() {
      return Preconditions.checkNotNull(component.videoRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class BookingRepositoryFromComponent implements Provider<BookingRepository> {
    private final AppComponent component;

    BookingRepositoryFromComponent(AppComponent component) {
      this.component = component;
    }

    @Override
    public BookingRepository get() {
      return Preconditions.checkNotNull(component.bookingRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Only the studio selection and studios view models use the location repository.
   */
  private static class LocationRepositoryFromComponent implements Provider<LocationRepository> {
    private final AppComponent component;

    LocationRepositoryFromComponent(AppComponent component) {
      this.component = component;
    }

    @Override
    public LocationRepository get() {
      return Preconditions.checkNotNull(component.locationRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ResourceProviderFromComponent implements Provider<ResourceProvider> {
    private final AppComponent component;

    ResourceProviderFromComponent(AppComponent component) {
      this.component = component;
    }

    @Override
    public ResourceProvider get() {
      return Preconditions.checkNotNull(component.resourceProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ErrorHandlerFromComponent implements Provider<ErrorHandler> {
    private final AppComponent component;

    ErrorHandlerFromComponent(AppComponent component) {
      this.component = component;
    }

    @Override
    public ErrorHandler get() {
      return Preconditions.checkNotNull(component.errorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class StudioRepositoryFromComponent implements Provider<StudioRepository> {
    private final AppComponent component;

    StudioRepositoryFromComponent(AppComponent component) {
      this.component = component;
    }

    @Override
    public StudioRepository get() {
      return Preconditions.checkNotNull(component.studioRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ClassRepositoryFromComponent implements Provider<ClassRepository> {
    private final AppComponent component;

    ClassRepositoryFromComponent(AppComponent component) {
      this.component = component;
    }

    @Override
    public ClassRepository get() {
      return Preconditions.checkNotNull(component.classRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ProfileRepositoryFromComponent implements Provider<ProfileRepository> {
    private final AppComponent component;

    ProfileRepositoryFromComponent(AppComponent component) {
      this.component = component;
    }

    @Override
    public ProfileRepository get() {
      return Preconditions.checkNotNull(component.profileRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class LocalStorageFromComponent implements Provider<LocalStorage> {
    private final AppComponent component;

    LocalStorageFromComponent(AppComponent component) {
      this.component = component;
    }

    @Override
    public LocalStorage get() {
      return Preconditions.checkNotNull(component.localStorage(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppSchedulersFromComponent implements Provider<AppSchedulers> {
    private final AppComponent component;

    AppSchedulersFromComponent(AppComponent component) {
      this.component = component;
    }

    @Override
    public AppSchedulers get() {
      return Preconditions.checkNotNull(component.appSchedulers(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * This provider serves the view models and fragments. MainActivity's own tracker comes from
   * component.analyticsTracker() in injectMainActivity, so it is a separate call and not this
   * provider.
   */
  private static class AnalyticsTrackerFromComponent implements Provider<AnalyticsTracker> {
    private final AppComponent component;

    AnalyticsTrackerFromComponent(AppComponent component) {
      this.component = component;
    }

    @Override
    public AnalyticsTracker get() {
      return Preconditions.checkNotNull(component.analyticsTracker(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApiClientFromComponent implements Provider<ApiClient> {
    private final AppComponent component;

    ApiClientFromComponent(AppComponent component) {
      this.component = component;
    }

    @Override
    public ApiClient get() {
      return Preconditions.checkNotNull(component.apiClient(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AccountRepositoryFromComponent implements Provider<AccountRepository> {
    private final AppComponent component;

    AccountRepositoryFromComponent(AppComponent component) {
      this.component = component;
    }

    @Override
    public AccountRepository get() {
      return Preconditions.checkNotNull(component.accountRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The API service reaches only the main, splash and error container view models.
   */
  private static class ApiServiceFromComponent implements Provider<ApiService> {
    private final AppComponent component;

    ApiServiceFromComponent(AppComponent component) {
      this.component = component;
    }

    @Override
    public ApiService get() {
      return Preconditions.checkNotNull(component.apiService(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
