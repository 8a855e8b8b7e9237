package com.cyvator.account

import com.cyvator.data.noTracking
import com.cyvator.data.networkErrors
import com.cyvator.core.account.StudioSwitchContract
import com.cyvator.core.billing.detail.BillingDetailContract
import com.cyvator.core.billing.update.UpdateBillingDetailsContract
import com.cyvator.core.billing.update.UpdateBillingDetailsDto
import com.cyvator.core.booking.entities.StudioSwitchDto
import com.cyvator.core.mvp.NavigationAction
import com.cyvator.core.purchase.PackagesContract
import com.cyvator.core.purchase.PurchaseContract
import com.cyvator.core.schedulers.SchedulersProvider
import com.cyvator.core.studio.toStudioDto
import com.cyvator.data.DataGraph
import com.cyvator.logic.account.StudioSwitchViewModel
import com.cyvator.logic.billing.detail.BillingDetailViewModel
import com.cyvator.logic.billing.update.UpdateBillingDetailsViewModel
import com.cyvator.logic.purchase.MyPurchasesViewModel
import com.cyvator.logic.purchase.PackagesViewModel
import com.cyvator.logic.purchase.PurchaseViewModel
import com.google.gson.JsonObject
import com.cyvator.core.purchase.MyPurchasesContract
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
    fun savedCardShowsInBillingDetails() {
        graph.signUp("101")
        val update = UpdateBillingDetailsViewModel(schedulers, graph.authService.get(), noTracking, errors, graph.bus.get())
        val detail = BillingDetailViewModel(schedulers, graph.authService.get(), graph.bus.get(), noTracking)
        val navigation = update.observeNavigationActions().test()
        update.onViewEvent(UpdateBillingDetailsContract.ViewAction.UpdateBillingDetails(
            UpdateBillingDetailsDto(true, "4111111111111111", "123", "12", "2030", "10001", "US"), "Account", null))
        navigation.awaitCount(1)
        assertEquals(NavigationAction.DisplayScreen("previous"), navigation.values().single())

        detail.onViewEvent(BillingDetailContract.ViewAction.Confirm)
        idleUntil { !detail.state.isLoading }
        assertEquals("1111", detail.state.billingDetails!!.cardNumber)
    }

    private fun firstPackageOnSale(): String {
        val packages = PackagesViewModel(schedulers, graph.packageRepository.get(), graph.bus.get(), errors,
            graph.authService.get(), graph.classRepository.get(), noTracking)
        packages.onViewEvent(PackagesContract.Event.Init(null, null, null))
        idleUntil { !packages.state.isLoading }
        assertEquals(0, packages.state.creditCount)
        return packages.state.packages.first().id!!
    }

    private fun purchase(packageId: String) = PurchaseViewModel(schedulers, graph.packageRepository.get(),
        graph.authService.get(), graph.bus.get(), errors, noTracking).apply {
        onViewEvent(PurchaseContract.Event.LoadPackage(packageId))
        idleUntil { !state.loadingVisible }
    }

    @Test
    fun wrongPromoCodeIsRefusedAndAKnownOneLowersTheTotal() {
        graph.signUp("101")
        val vm = purchase(firstPackageOnSale())
        val total = vm.state.packageDetails!!.plan!!.todayTotal!!.numeric
        vm.onViewEvent(PurchaseContract.Event.PurchasePackage("NOPE"))
        idleUntil { !vm.state.promoCode.loading }
        assertFalse(vm.state.promoCode.applied)
        assertTrue(vm.state.promoCode.errorMessage != null)
        vm.onViewEvent(PurchaseContract.Event.PurchasePackage("RIDE10"))
        idleUntil { !vm.state.promoCode.loading }
        assertTrue(vm.state.promoCode.applied)
        assertTrue(vm.state.packageDetails!!.plan!!.todayTotal!!.numeric < total)
    }

    @Test
    fun buyingAPackageIsDeclinedAndLeavesNoCredits() {
        graph.signUp("101")
        val vm = purchase(firstPackageOnSale())
        val navigation = vm.observeNavigationActions().test()
        vm.onViewEvent(PurchaseContract.Event.CompletePurchase)
        navigation.awaitCount(1)
        assertTrue(navigation.values().single() is NavigationAction.DisplayError)
        assertFalse(vm.state.purchaseInProgress)
        firstPackageOnSale()
    }

    @Test
    fun grantedPackageShowsInMyPurchasesWithItsCredits() {
        val email = graph.signUp("101")
        graph.testOnly("grant_credits", JsonObject().apply {
            addProperty("email", email); addProperty("location_id", "101"); addProperty("credits", 5)
        })
        val vm = MyPurchasesViewModel(schedulers, graph.packageRepository.get(), graph.authService.get(),
            graph.contentRepository.get(), graph.classRepository.get().getBrand(), errors, graph.bus.get(), noTracking)
        idleUntil { vm.state.purchases != null }
        assertEquals(1, vm.state.purchases!!.size)
        val navigation = vm.observeNavigationActions().test()
        vm.onViewEvent(MyPurchasesContract.Action.Close)
        assertEquals(NavigationAction.DisplayScreen("history"), navigation.values().single())
    }
}
