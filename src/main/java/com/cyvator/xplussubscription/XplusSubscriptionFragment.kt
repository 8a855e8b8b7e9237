package com.cyvator.xplussubscription

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.cyvator.binding2.XplusDownloadBinding
import com.cyvator.core.di.ViewModelFactory
import com.cyvator.core.mvp.MvpFragment
import com.cyvator.core.xplussubscription.XplusSubscriptionContract
import com.cyvator.core.xplussubscription.XplusSubscriptionContract.SubscriptionAction
import com.cyvator.cyclebar.R
import com.cyvator.viewbinding.FragmentBindingDelegate

/**
 * The X+ subscription screen, opened from the account menu: how to get the X+ app, and activation, which restores
 * the member's store purchases through RevenueCat (the view model reports the outcome as a snackbar or an error).
 */
class XplusSubscriptionFragment(
    viewModelFactory: ViewModelFactory<XplusSubscriptionContract.ViewModel>
) : MvpFragment<XplusSubscriptionContract.SubscriptionViewState, SubscriptionAction>(), XplusSubscriptionListener {

    override val viewModel: XplusSubscriptionContract.ViewModel by viewModels { viewModelFactory }
    override val binding: XplusDownloadBinding by FragmentBindingDelegate(R.layout.fragment_activate_xplus_subscription)

    override fun onViewReady() {
        super.onViewReady()
        binding.setListener(this)
    }

    override fun navigateBack() {
        findNavController().popBackStack()
    }

    override fun openPlayStore() {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(XPLUS_STORE_URL)))
    }

    override fun onActivate() {
        emitViewEvent(SubscriptionAction.DismissSubscription)
    }

    companion object {
        private const val XPLUS_STORE_URL = "https://play.google.com/store/search?q=XPLUS&c=apps"
    }
}
