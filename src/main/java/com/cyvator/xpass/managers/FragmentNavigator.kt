/*
 * Wraps the activity's NavController so fragments can navigate, pop the back stack and pass a
 * single extra argument through a Bundle. A shared instance is created lazily in the companion
 * object and returned by instance. Each call looks up the NavController again from the
 * NavHostFragment in the activity's main container. navigateTo keeps one copy of a destination on
 * the stack by popping any existing entry before pushing it again; otherwise it trims the stack
 * back to an anchor listed in fragmentIds or to the graph start.
 */
package com.cyvator.xpass.managers

import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.cyvator.cyclebar.R

/**
 * A singleton navigation manager that vends the instance of
 * [NavController] in order to perform navigation actions
 */
class FragmentNavigator {
    companion object {
        /**
         * current must stay declared above defaultInstance. The initializer below writes it, and
         * a later `= null` would run afterwards and wipe it.
         */
        @Volatile
        private var current: FragmentNavigator? = null

        /**
         * Built during companion initialization by the peek and create getters, so instance
         * returns this same object on each call.
         */
        private val defaultInstance: FragmentNavigator = this.peekInstance
        val instance: FragmentNavigator
            get() {
                return defaultInstance
            }
        private val getOrCreateInstance: FragmentNavigator
            get() {
                // Double-checked locking: the second check inside the lock keeps two racing
                // threads from each constructing a navigator.
                return current ?: synchronized(this) {
                    current ?: FragmentNavigator().also { current = it }
                }
            }
        private val peekInstance: FragmentNavigator
            get() {
                return current ?: getOrCreateInstance
            }
    }

    private val parcelableExtraKey = "EXTRA_PARCELABLE"
    private val anyExtraKey = "EXTRA_ANY"

    /**
     * Anchor destinations where back-stack trimming stops, instead of going all the way to the
     * graph start.
     */
    private val fragmentIds: List<Int> = listOf(
        R.id.xpass_fragment
    )

    var isGuest: Boolean = true

    private fun navigateWithBundle(fragment: Fragment, destinationId: Int, bundle: Bundle?) {
        val activity = fragment.requireActivity()
        val navController = activity.getNavController()
        navController.navigate(destinationId, bundle)
    }

    fun popBackStack(fragment: Fragment) {
        val activity = fragment.requireActivity()
        val navController = activity.getNavController()
        navController.popBackStack()
    }

    fun navigateWithExtra(source: Fragment, destinationId: Int, extra: Any? = null) {
        // Parcelables go under their own key so getExtra can read them typed; anything else, null
        // included, is stored under the generic key.
        val bundleArgs = when (extra) {
            is Parcelable -> bundleOf(Pair(parcelableExtraKey, extra))
            else -> bundleOf(Pair(anyExtraKey, extra))
        }
        navigateWithBundle(source, destinationId, bundleArgs)
    }

    fun getExtra(fragment: Fragment): Any? {
        return fragment.arguments?.run {
            getParcelable<Parcelable>(parcelableExtraKey) ?: get(anyExtraKey)
        }
    }

    fun navigateTo(from: Fragment, destinationId: Int?, extra: Any? = null) {
        val activity = from.requireActivity()
        val navController = activity.getNavController()

        if (destinationId != null) {
            try {
                val prevFragment = navController.getBackStackEntry(destinationId)
                // A null extra reuses the argument the existing entry was opened with.
                val bundleArgs = extra ?: prevFragment.arguments?.run {
                    getParcelable<Parcelable>(parcelableExtraKey) ?:
                    get(anyExtraKey)
                }
                // The inclusive pop removes the existing entry itself, so the navigate below
                // pushes a fresh copy rather than a duplicate.
                navController.popBackStack(destinationId, true)
                navigateWithExtra(from, destinationId, bundleArgs)
            } catch (error: IllegalArgumentException) {
                // Reached when getBackStackEntry finds no such entry: an anchor target clears the
                // stack to the root, and any other target clears it to the topmost anchor.
                if (fragmentIds.contains(destinationId)) {
                    navController.popToRoot()
                } else {
                    navController.popBackStackTo()
                }
                navigateWithExtra(from, destinationId, extra)
            }
        } else {
            navController.popBackStackTo()
        }
    }

    private fun NavController.popBackStackTo() {
        // Reversed so that find returns the anchor nearest the top; that anchor is popped to but
        // kept.
        val backStackList = backStack.map { it.destination.id }.reversed()
        val tagFragmentId = backStackList.find { fragmentIds.contains(it) }
        if (tagFragmentId != null) {
            popBackStack(tagFragmentId, false)
        } else {
            popToRoot()
        }
    }

    private fun NavController.popToRoot() {
        val graph = graph
        popBackStack(graph.startDestination, false)
    }

    private fun FragmentActivity.getNavController(): NavController {
        val fragContainer = R.id.main_container
        // The unchecked cast throws if the container holds no NavHostFragment.
        val navHostFragment = supportFragmentManager
            .findFragmentById(fragContainer) as NavHostFragment
        return navHostFragment.navController
    }

    fun getCurrentDestinationId(activity: FragmentActivity): Int? {
        val navController = activity.getNavController()
        return navController.currentBackStackEntry?.destination?.id
    }

    fun findFirstDestinationId(activity: FragmentActivity, fragmentList: List<Int>): Int? {
        // Returns the first id in list order, not stack order, that is on the back stack; ids that
        // are absent throw and are skipped, and null means none matched.
        for (destinationId in fragmentList) {
            try {
                val navController = activity.getNavController()
                val popUpDestination = navController.getBackStackEntry(destinationId).destination
                return popUpDestination.id
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
            }
        }
        return null
    }
}
