package com.cyvator.account

import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.cyvator.ScreenDirections
import com.cyvator.viewbinding.FragmentBindingDelegate
import com.cyvator.core.account.LogoutContract
import com.cyvator.core.di.ViewModelFactory
import com.cyvator.core.mvp.MvpFragment
import com.cyvator.core.mvp.NavigationAction
import com.cyvator.cyclebar.R
import com.cyvator.binding2.ClickListenerBinding as FragmentLogoutBinding
/**
 * A [BaseMvpFragment] that presents a UI which allows the user to sign-out of the application.
 */
class LogoutFragment(
  viewModelFactory: ViewModelFactory<LogoutContract.ViewModel>
) : MvpFragment<LogoutContract.LogoutState, LogoutContract.LogoutEvent>(), View.OnClickListener {
  override val viewModel: LogoutContract.ViewModel by viewModels { viewModelFactory }
  override val binding: FragmentLogoutBinding by FragmentBindingDelegate(R.layout.fragment_logout)

  override fun onViewReady() {
    binding.apply {
      // The layout's clickListener variable is this fragment, so any view bound to it reaches
      // onClick.
      setClickListener(this@LogoutFragment)
    }
  }

  /**
   * Signals when the user clicks the logout button.
   */
  override fun onClick(v: View) {
    emitViewEvent(LogoutContract.LogoutEvent.LogoutClicked)
  }

  override fun onNavigationAction(action: NavigationAction) {
    // The base handling always runs first. This override only adds the LOGIN case, and other
    // screen names get nothing more.
    super.onNavigationAction(action)

    when (action) {
      is NavigationAction.DisplayScreen -> when (action.screenName) {
        "LOGIN" -> {
          // Runs before navigate, so protected navigation is cleared before the next destination
          // is pushed.
          clearProtectedNavigation()
          findNavController().navigate(
            ScreenDirections.toLogout()
          )
        }
      }
      else -> Unit
    }
  }

  /** Pops every screen above the graph's start, so none of the signed-in screens stays reachable by back. */
  private fun clearProtectedNavigation() {
    val navController = findNavController()
    navController.popBackStack(navController.graph.startDestination, false)
  }
}
