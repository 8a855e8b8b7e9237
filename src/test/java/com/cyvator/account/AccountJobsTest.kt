package com.cyvator.account

import com.cyvator.data.noTracking
import com.cyvator.data.networkErrors
import com.cyvator.application.ErrorMessageResolver
import com.cyvator.core.account.AccountDetailContract
import com.cyvator.core.account.EditProfileContract
import com.cyvator.core.account.ManageFavoritesContract.ManageFavoritesAction
import com.cyvator.core.account.StudioSwitchContract
import com.cyvator.core.account.wrappers.ManageFavoritesDto
import com.cyvator.core.booking.entities.StudioSwitchDto
import com.cyvator.core.mvp.NavigationAction
import com.cyvator.core.schedulers.SchedulersProvider
import com.cyvator.core.studio.toStudioDto
import com.cyvator.data.DataGraph
import com.android.billingclient.api.BillingClient
import com.cyvator.logic.account.AccountDetailViewModel
import com.cyvator.logic.auth2.BillingRepository
import com.cyvator.logic.account.EditProfileViewModel
import com.cyvator.logic.account.ManageFavoritesViewModel
import com.cyvator.logic.account.NotificationSettingViewModel
import com.cyvator.core.account.NotificationSettingContract.NotificationSettingAction
import com.cyvator.core.notifications.ReminderSetting
import com.cyvator.logic.account.StudioSwitchViewModel
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The account jobs through their view models, joined to the data layer and the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AccountJobsTest {

    private val graph = DataGraph()
    private val app = RuntimeEnvironment.getApplication()
    private val schedulers = object : SchedulersProvider() { override fun mainThread(): Scheduler = Schedulers.trampoline() }
    private val errors = networkErrors(app)

    private fun idleUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            if (System.currentTimeMillis() > end) throw AssertionError("condition not met")
            Thread.sleep(10)
        }
    }

    private fun editProfile(g: DataGraph) = EditProfileViewModel(schedulers, g.userRepository.get(), g.classRepository.get(),
        ErrorMessageResolver(app), errors, noTracking)

    @Test
    fun accountMenuShowsTheMemberAndStudioWithNoPurchases() {
        graph.signUp("101")
        val vm = AccountDetailViewModel(schedulers, graph.authService.get(), graph.classRepository.get().getBrand(),
            graph.packageRepository.get(), errors, graph.bus.get(), graph.contentRepository.get(),
            BillingRepository(BillingClient.newBuilder(app)), noTracking)
        idleUntil { !vm.state.isLoading }
        assertEquals("Ann Lee", vm.state.name)
        assertEquals("CycleBar Downtown", vm.state.studioName)
        assertFalse(vm.state.hasPurchases)
        val navigation = vm.observeNavigationActions().test()
        vm.onViewEvent(AccountDetailContract.Action.Refresh)
        assertEquals(NavigationAction.DisplayScreen("MANAGE_FAVORITES"), navigation.values().single())
    }

    @Test
    fun editedProfileIsSavedAndLoadsAgainAfterARestart() {
        graph.signUp("101")
        val vm = editProfile(graph)
        idleUntil { vm.state.profile != null }
        vm.onViewEvent(EditProfileContract.Event.SaveProfile(vm.state.profile!!.copy(firstName = "Beth")))
        idleUntil { !vm.state.isSaving }
        assertEquals("Beth", vm.state.profile!!.firstName)

        val reopened = editProfile(graph)
        idleUntil { reopened.state.profile != null }
        assertEquals("Beth", reopened.state.profile!!.firstName)
        val fromServer = graph.userRepository.get().getUserProfile(true).firstOrError().subscribeOn(Schedulers.io()).blockingGet()
        assertEquals("Beth", fromServer.firstName)
    }

    @Test
    fun blankNameCannotBeSaved() {
        val form = PersonalInfoViewModel()
        form.email = "Lee"
        form.lastName = "Beth"
        assertTrue(form.hasRequiredFields())
        form.lastName = "  "
        assertFalse(form.canSave())
    }

    @Test
    fun removingAFavouriteInstructorDropsItFromTheList() {
        graph.signUp("101")
        graph.classRepository.get().setInstructorFavorite("i1", "Alex Rivera", false).subscribeOn(Schedulers.io()).blockingAwait()
        val vm = ManageFavoritesViewModel(schedulers, graph.userRepository.get(), errors)
        idleUntil { vm.state.favoriteCoaches.isNotEmpty() }
        vm.onViewEvent(ManageFavoritesAction.RemoveFavoriteAction(ManageFavoritesDto("i1", "Alex Rivera", "INSTRUCTOR")))
        idleUntil { vm.state.favoriteCoaches.isEmpty() }
        assertTrue(graph.userRepository.get().getFavorites("INSTRUCTOR").subscribeOn(Schedulers.io()).blockingGet().isEmpty())
    }

    @Test
    fun switchingToAStudioWithoutAnAccountLeadsToSignUp() {
        graph.signUp("101")
        val studios = graph.studioRepository.get()
        val current = studios.getStudioDetails("101").subscribeOn(Schedulers.io()).blockingGet().toStudioDto()
        val target = studios.getStudioDetails("102").subscribeOn(Schedulers.io()).blockingGet().toStudioDto()
        val vm = StudioSwitchViewModel(schedulers, noTracking, graph.authService.get(), studios)
        val navigation = vm.observeNavigationActions().test()
        vm.onViewEvent(StudioSwitchContract.Event.SwitchStudio(target.id))
        idleUntil { !vm.state.isLoading }
        assertFalse(vm.state.isUserStudio)
        vm.onViewEvent(StudioSwitchContract.Event.SetSwitchData(StudioSwitchDto(current, target)))
        assertEquals(NavigationAction.DisplayScreen("sign_up"), navigation.values().single())
    }

    @Test
    fun bookingConfirmationSettingIsToggledOnTheProfile() {
        graph.signUp("101")
        val vm = NotificationSettingViewModel(schedulers, graph.userRepository.get(), graph.classRepository.get().getBrand(),
            graph.bus.get(), noTracking)
        idleUntil { vm.state.userProfile != null }
        val before = vm.state.settings.first { it.first == ReminderSetting.BOOKING_CONFIRMATION }.second
        vm.onViewEvent(NotificationSettingAction.ToggleAction(ReminderSetting.BOOKING_CONFIRMATION, !before))
        idleUntil { vm.state.settings.first { it.first == ReminderSetting.BOOKING_CONFIRMATION }.second != before }
        val saved = graph.userRepository.get().getUserProfile(true).firstOrError().subscribeOn(Schedulers.io()).blockingGet()
        assertEquals(!before, saved.isBookedOffWaitlistNotificationEnabled)
    }
}
