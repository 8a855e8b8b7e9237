/*
 * A sealed set of actions that a view model emits and MvpFragment2 turns into snackbars, dismissal
 * or nothing.
 */
package com.cyvator.core.mvp

import com.cyvator.core.home.entities.Milestone

sealed class NavigationAction {
    data class DisplayScreen(val screenName: String, val data: Any? = null) :
        NavigationAction()

    data class DisplayError(val errorMessage: String) :
        NavigationAction()

    data class Snackbar(val message: String, private val data: Any? = null) : NavigationAction()
    data class DisplayMilestone(val milestone: Milestone, val displayName: String): NavigationAction()
    /**
     * Left open so that CloseScreenWithResults subclasses it and is matched by CloseScreen checks.
     */
    open class CloseScreen : NavigationAction()
    data class CloseScreenWithResults(private val status: Int, val data: Any?) : CloseScreen()
}
