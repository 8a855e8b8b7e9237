/*
 * Checks content and package flows through DataGraph's repositories for a member who has just
 * signed up. One test reads a playlist's videos and sees the subscription state go from
 * NeedSubscription to Available after a grant. The other test has a package purchase and a store
 * receipt refused with HTTP 402, and checks that neither purchase changes what the member holds.
 * Each test builds its own DataGraph, so nothing is shared between tests. await blocks the test
 * thread on the network call.
 */
package com.cyvator.data

import com.android.billingclient.api.Purchase
import com.cyvator.core.video.entities.PlanAccessState
import com.cyvator.zypeapi.entities.ZypeQuery
import com.google.gson.JsonObject
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.HttpException

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class VideoAndPaymentTest {

    /**
     * The Single runs on the io scheduler, and blockingGet waits for it; any error the Single
     * emits is rethrown to the caller.
     */
    private fun <T> Single<T>.await(): T = subscribeOn(Schedulers.io()).blockingGet()

    @Test
    fun videoListOfAPlaylistAndTheSubscriptionOnlyATestGrantGives() {
        val graph = DataGraph()
        val email = graph.signUp()
        val content = graph.contentRepository.get()
        val rides = content.getVideos("automatic", ZypeQuery(playlistId = "pl_ride")).await()
        assertEquals(listOf("Morning Ride", "Hill Climb"), rides.response!!.map { it.title })

        assertTrue(content.getSubscriptionState().await() is PlanAccessState.NeedSubscription)
        // The grant is keyed by the email that signUp returned, so it reaches the member the
        // repository is acting for.
        graph.testOnly("grant_subscription", JsonObject().apply { addProperty("email", email) })
        assertEquals(PlanAccessState.Available, content.getSubscriptionState().await())
    }

    @Test
    fun packagePurchaseAndPlayReceiptAreDeclined() {
        val graph = DataGraph()
        graph.signUp("101")
        val packages = graph.packageRepository.get()
        // runCatching keeps the thrown error; if the purchase succeeds, exceptionOrNull gives null
        // and the cast below fails the test.
        val declined = runCatching { packages.purchasePackage("p2", "240.00", null).await() }.exceptionOrNull()
        assertEquals(402, (declined as HttpException).code())
        assertTrue(packages.getPurchasedPackages().await().purchases.isEmpty())

        val content = graph.contentRepository.get()
        // The cast asserts the starting state and supplies the plan that the receipt is offered
        // for.
        val state = content.getSubscriptionState().await() as PlanAccessState.NeedSubscription
        val receipt = Purchase("{\"purchaseToken\":\"token-1\",\"productId\":\"vod_monthly\"}", "signature")
        // Here the refusal comes back as the Single's value, not as its error, so blockingGet
        // returns it rather than throwing.
        val refused = content.purchasePlan(state.plan, receipt).subscribeOn(Schedulers.io()).blockingGet()
        assertEquals(402, (refused as HttpException).code())
        assertTrue(content.getSubscriptionState().await() is PlanAccessState.NeedSubscription)
    }
}
