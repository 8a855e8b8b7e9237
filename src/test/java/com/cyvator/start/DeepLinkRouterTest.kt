/*
 * Checks DeepLinkRouter against the real main navigation graph without creating any fragments. A
 * NavController gets two no-op navigators named "fragment" and "dialog", so setting the graph and
 * navigating only move the current destination. Each test hands the router an intent, then asserts
 * where the controller ended up or what the router parsed from the URI's query.
 */
package com.cyvator.start

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.test.core.app.ApplicationProvider
import com.cyvator.core.DeepLinkRouter
import com.cyvator.cyclebar.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** DeepLinkRouter on the app's main graph, from the splash screen where MainActivity hands it the launch intent. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeepLinkRouterTest {

    /** Fragment and dialog destinations without fragments: the graph's routes only. */
    @Navigator.Name("fragment")
    open class Screens : Navigator<NavDestination>() {
        /**
         * Returns a plain destination bound to this navigator, so graph nodes of this navigator's
         * name inflate without any fragment class behind them.
         */
        override fun createDestination() = NavDestination(this)
        /**
         * Returning the destination itself tells the controller the move happened, so that node
         * becomes currentDestination while nothing is shown.
         */
        override fun navigate(destination: NavDestination, args: Bundle?, navOptions: NavOptions?, navigatorExtras: Extras?) = destination
        /**
         * Reports every pop as done, so back-stack changes need no fragment transaction.
         */
        override fun popBackStack() = true
    }

    /**
     * Only adds a second name: the same no-op behaviour is registered again under "dialog" for the
     * graph's dialog nodes.
     */
    @Navigator.Name("dialog")
    class Dialogs : Screens()

    /**
     * Both navigators are added before setGraph, because inflating the graph looks up a navigator
     * for each destination's type.
     */
    private val nav = NavController(ApplicationProvider.getApplicationContext()).apply {
        navigatorProvider.addNavigator(Screens())
        navigatorProvider.addNavigator(Dialogs())
        setGraph(R.navigation.main_graph)
    }
    /**
     * Shares the controller, so each handleIntent is judged by reading nav.currentDestination
     * afterwards.
     */
    private val router = DeepLinkRouter(nav)

    @Test
    fun aViewLinkOpensTheVideoSplash() {
        router.handleIntent(Intent(Intent.ACTION_VIEW, Uri.parse("cyclebar://app/videos")))
        assertEquals(R.id.vod_splash, nav.currentDestination?.id)
    }

    @Test
    fun aBookingConfirmationNotificationWinsOverTheLinkAndGoesNowhere() {
        // The same link plus an int extra "type" of 3 leaves the controller where it started, so
        // with this extra the router does not follow the path.
        router.handleIntent(Intent(Intent.ACTION_VIEW, Uri.parse("cyclebar://app/videos")).putExtra("type", 3))
        assertEquals(R.id.splash, nav.currentDestination?.id)
    }

    @Test
    fun xpassLoginAndLogbookLinksAreReadFromTheirQuery() {
        // One intent serves three checks: it must count as an xpass login, not as a logbook
        // result, and yield its accessToken query value.
        val xpass = Intent(Intent.ACTION_VIEW, Uri.parse("cyclebar://app/xpass/login?accessToken=T1"))
        assertTrue(router.isXpassLogin(xpass))
        assertFalse(router.isLogbookResult(xpass))
        assertEquals("T1", router.parseXpassParams(xpass).accessToken)
        // The success value "true" is parsed to a Boolean, and with no error parameter in the
        // query the error stays null.
        val logbook = router.parseLogbookParams(Intent(Intent.ACTION_VIEW, Uri.parse("cyclebar://app/logbook_result?success=true")))
        assertEquals(true, logbook.success)
        assertEquals(null, logbook.error)
    }
}
