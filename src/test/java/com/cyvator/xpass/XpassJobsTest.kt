package com.cyvator.xpass

import com.cyvator.core.AppInfoProvider
import com.cyvator.data.DataGraph
import com.cyvator.data.idleUntil
import com.cyvator.logic.ResultBusImpl
import com.cyvator.xpass.core.ApiServiceFactory
import com.cyvator.xpass.core.CacheFactory
import com.cyvator.xpass.core.ConverterFactory
import com.cyvator.xpass.core.InterceptorFactory
import com.cyvator.xpass.core.ManagerFactory
import com.cyvator.xpass.core.OkHttpClientFactory
import com.cyvator.xpass.core.RepositoryFactory
import com.cyvator.xpass.core.RetrofitFactory
import com.cyvator.xpass.core.SettingsFactory
import com.cyvator.xpass.core.StorageFactory
import com.cyvator.xpass.common.LiveEvent
import com.cyvator.xpass.models.common.XpassClassModel
import com.cyvator.xpass.models.params.XpassBookingAlertParamsModel
import com.cyvator.xpass.models.responses.ClassesResponseModel
import com.cyvator.xpass.screens.bookingalert.BookingAlertPresenter
import com.cyvator.xpass.managers.XpassLocationManager
import com.cyvator.xpass.screens.waiver.XpassWaiverViewModel
import com.cyvator.xpass.screens.plans.XpassPlansViewModel
import com.cyvator.xpass.managers.AnalyticsManager
import com.cyvator.xpass.screens.search.SearchViewModel
import com.cyvator.xpass.screens.filter.FilterViewModel
import com.cyvator.xpass.core.XpassLocationModel
import com.cyvator.xpass.models.brand.SearchTab
import com.google.android.gms.maps.model.LatLng
import com.cyvator.xpass.models.common.XpassChooseStudioModel
import com.cyvator.xpass.screens.instructor.InstructorViewModel
import com.cyvator.xpass.screens.klass.XpassClassViewModel
import com.cyvator.xpass.screens.studio.XpassStudioViewModel
import com.cyvator.core.schedulers.SchedulersProvider
import com.cyvator.xpass.screens.email.XpassEmailViewModel
import com.cyvator.stubserver.StubServer
import com.google.gson.JsonObject
import kotlinx.coroutines.runBlocking
import okhttp3.logging.HttpLoggingInterceptor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.converter.gson.GsonConverterFactory
import java.net.HttpURLConnection
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Date

/** The pass jobs through the pass screens' view models and the pass client, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class XpassJobsTest {

    private val graph = DataGraph()
    private val cache = StorageFactory.create { graph.app }.get()
    private val backend = RepositoryFactory.create(ManagerFactory.create({ graph.app }, SettingsFactory.getInstance()),
        ApiServiceFactory.create(RetrofitFactory.create(
            OkHttpClientFactory.create(CacheFactory.create { graph.app }, { HttpLoggingInterceptor() }, InterceptorFactory.getInstance()),
            ConverterFactory.getInstance(), { GsonConverterFactory.create() })),
        { cache }, { AppInfoProvider(graph.preferences.get(), graph.app) }).get()


    private fun <T> await(event: LiveEvent<T>): T? {
        val seen = mutableListOf<T?>()
        event.observeForever { seen += it }
        idleUntil { seen.isNotEmpty() }
        return seen.first()
    }

    /** A member signed in to the pass the way the pass login does (its token in the pass cache). */
    private fun signIn(): String {
        val email = graph.signUp("101")
        val c = URL("${System.getProperty(StubServer.DEV_HOST_PROPERTY)}/xpass/xpass/sessions").openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.outputStream.use { it.write("""{"email":"$email","password":"secret1"}""".toByteArray()) }
        val token = c.inputStream.reader().readText().substringAfter("\"access_token\":\"").substringBefore('"')
        runBlocking { backend.updateAfterLogin(token); backend.profile() }
        return email
    }

    @Test
    fun theEmailedCodeVerifiesTheEmailAndAWrongCodeIsRefused() {
        val email = signIn()
        val vm = XpassEmailViewModel(backend, cache)
        vm.sendCode(email)
        assertEquals(email, await(vm.sendSuccess)!!.email)
        val code = graph.testOnly("email_code", JsonObject().apply { addProperty("email", email) })
            .substringAfter("\"code\":\"").substringBefore('"')

        vm.verifyCode("000000".takeIf { it != code } ?: "111111")
        assertEquals("That code is not valid.", await(vm.verifyCodeError)!!.message)
        vm.verifyCode(code)
        await(vm.verifyCodeSuccess)
    }

    @Test
    fun aClassIsBookedWithGrantedPointsAndCancelledWithTheirRefund() {
        val email = signIn()
        val klass: XpassClassModel = runBlocking {
            ClassesResponseModel.parse(backend.getClasses(mapOf("locations" to "101")).responseString).classes
        }.first { it.getStartDate()!!.time > System.currentTimeMillis() + 86_400_000 }
        val alert = BookingAlertPresenter(ResultBusImpl(), backend, cache)
        alert.load(XpassBookingAlertParamsModel(klass))
        alert.tapPrimary()
        await(alert.plansEvent) // no points yet: the plans are offered instead

        graph.testOnly("grant_points", JsonObject().apply { addProperty("email", email); addProperty("points", 20) })
        runBlocking { backend.profile() }
        val granted = runBlocking { cache.user()!!.paging.credits }
        val booked = mutableListOf<String?>()
        alert.successEvent.observeForever { booked += it }
        alert.confirmBooking()
        idleUntil { booked.size == 1 }
        assertEquals(granted - klass.points, runBlocking { cache.user()!!.paging.credits })

        alert.cancelBooking() // well ahead of the class: the points come back
        idleUntil { booked.size == 2 }
        assertEquals(granted, runBlocking { cache.user()!!.paging.credits })
    }

    @Test
    fun aStudioFromTheMapOpensWithItsClassesAndItsInstructorAndAClassOpenFromThere() {
        signIn()
        val onMap = runBlocking { backend.studios() }
        assertTrue(onMap.any { it.identifier == "201" }) // every pass studio, any brand
        val studio = XpassStudioViewModel(backend).apply { identifier = "101" }
        studio.doLoadView()
        assertEquals("CycleBar Downtown", await(studio.studioData)!!.name)
        assertTrue(await(studio.classNames)!!.isNotEmpty())

        val instructor = InstructorViewModel(ResultBusImpl(), SchedulersProvider(), backend, cache).apply { instructorId = "i1" }
        instructor.loadView()
        assertEquals("Alex Rivera", await(instructor.instructorLiveData)!!.name)
        val next = await(instructor.classesLiveData)!!.first()

        val klass = XpassClassViewModel(ResultBusImpl(), SchedulersProvider(), backend, cache).apply { classId = next.identifier }
        klass.loadClass()
        assertEquals(next.title, await(klass.classLiveData)!!.title)
    }

    @Test
    fun aHomeStudioIsChosenOnTheMapAndJoinedOnceItsWaiverIsAccepted() {
        signIn()
        val chosen = XpassChooseStudioModel(studio = runBlocking { backend.studios() }.first { it.identifier == "102" })
        val waiver = XpassWaiverViewModel(backend, cache, graph.authService.get())
        waiver.setStudioModel(chosen)
        assertTrue(await(waiver.studioName)!!.isNotEmpty()) // the studio's waiver text
        waiver.setEnabled(true) // "I agree" ticked
        waiver.onPrimaryTap()
        await(waiver.connectionInfo)
        assertEquals("10002", runBlocking { cache.user()!!.zipCode }) // the new home studio's
    }

    @Test
    fun thePlansListThePointsPacksTheMembershipsAndTheFreeOffer() {
        signIn()
        val vm = XpassPlansViewModel(AnalyticsManager(graph.app, SettingsFactory.providePreferenceStore()), backend, cache,
            XpassLocationManager(graph.authService.get()))
        vm.refreshPurchases()
        assertEquals(listOf("xp3"), await(vm.purchasedPlansLiveData)!!.map { it.packageId })
        assertEquals(listOf("xp1", "xp2"), await(vm.availablePlansLiveData)!!.map { it.packageId })
        assertEquals(listOf("xp0"), await(vm.upgradePlansLiveData)!!.map { it.packageId })
    }

    @Test
    fun aCityChosenInTheFilterListsItsStudiosAndClassesOnly() {
        signIn()
        val bus = ResultBusImpl()
        val locations = XpassLocationManager(graph.authService.get())
        val search = SearchViewModel(bus, SchedulersProvider(), backend, cache, locations)
        val filter = FilterViewModel(backend, locations, bus)
        filter.refresh()
        val city = await(filter.autocompleteLive)!!.first { it.city == "Lakeside" }
        // where the device's geocoder places the city (Robolectric has none)
        filter.pendingParams.location = XpassLocationModel(city.city, city.state, location = LatLng(41.88, -87.62))
        filter.submitFilters()
        assertEquals(listOf("201"), await(search.getStudiosResult())!!.map { it.identifier })
        search.setSearchMode(SearchTab.CLASSES)
        search.onDateClick((1..7).map { Date(System.currentTimeMillis() + it * 86_400_000L) } // its classes' next day
            .first { SimpleDateFormat("u").format(it) in listOf("1", "4") })
        idleUntil { search.getClassList().value!!.any { (it as? XpassClassModel)?.studio?.identifier == "201" } }
        assertTrue(search.getClassList().value!!.all { (it as XpassClassModel).studio.identifier == "201" })
    }
}
