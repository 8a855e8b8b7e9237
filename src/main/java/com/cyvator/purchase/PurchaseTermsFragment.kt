/*
 * Shows the contract page at the URL passed in the navigation arguments, inside a WebView with
 * JavaScript and DOM storage enabled. The binding's view model is the fragment itself, which acts
 * as the ConfirmListener. onConfirm works as a retry: it sets the loading flag, clears the error
 * flag and loads the same URL again. The binding is also handed to ContractWebViewClient.
 */
package com.cyvator.purchase

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.cyvator.core.ConfirmListener
import com.cyvator.core.di.ViewModelFactory
import com.cyvator.core.mvp.MvpFragment
import com.cyvator.core.purchase.PurchaseTermsContract
import com.cyvator.cyclebar.R
import com.cyvator.binding2.WebViewBindingBase as FragmentPurchaseTermsBinding
import com.cyvator.viewbinding.FragmentBindingDelegate

class PurchaseTermsFragment(
        viewModelFactory: ViewModelFactory<PurchaseTermsContract.ViewModel>
) : MvpFragment<PurchaseTermsContract.ViewState, Any>(), ConfirmListener {

    override val viewModel by viewModels<PurchaseTermsContract.ViewModel> {
        viewModelFactory
    }
    override val binding by FragmentBindingDelegate<FragmentPurchaseTermsBinding>(R.layout.fragment_purchase_terms)
    private val args by navArgs<PurchaseTermsFragmentArgs>()

    override fun onViewReady() {
        binding.setViewModel(this)

        with(binding.webView) {
            webViewClient = ContractWebViewClient(binding)
            // Settings are applied before the first loadUrl so the first page load uses them.
            settings.apply {
                javaScriptEnabled = true
                domStorageEnabled = true
            }
        }
        binding.webView.loadUrl(args.contractUrl)
    }

    /**
     * Flags are reset before the reload so that a new error state or a cleared loading state comes
     * from this attempt.
     */
    override fun onConfirm() {
        binding.setLoading(true)
        binding.setShowError(false)
        binding.webView.loadUrl(args.contractUrl)
    }
}
