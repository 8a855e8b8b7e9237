/*
 * Shows one promotional plan offer and routes user actions through XpassOfferPromoViewModel. On
 * content ready, it reads the plans list passed by FragmentNavigator and registers LiveData
 * observers. It then hands the list to publishPromo so the view model can emit the promo to
 * display. Button taps are debounced and forwarded to the view model. The view model's LiveData
 * outputs drive navigation to the alert, purchase and add-card screens, popping back, and opening
 * a login page in a custom tab.
 */
package com.cyvator.xpass.screens.offer

import android.text.SpannableStringBuilder
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.cyvator.cyclebar.R
import com.cyvator.core.di.ViewModelFactory
import com.cyvator.binding2.OfferPlanBinding
import com.cyvator.widget.ChromeCustomTab
import com.cyvator.xpass.base.BaseDialogFragment
import com.cyvator.xpass.base.viewBinding
import com.cyvator.xpass.common.DebouncedClickListener
import com.cyvator.xpass.extensions.styled
import com.cyvator.xpass.managers.CrashLogger
import com.cyvator.xpass.managers.FragmentNavigator
import com.cyvator.xpass.models.common.XpassAlertModel
import com.cyvator.xpass.models.common.XpassPlansListModel
import com.cyvator.xpass.models.common.XpassPurchaseModel
import com.cyvator.xpass.screens.alert.AlertAction
import kotlinx.coroutines.MainScope

class XpassOfferPromoFragment(
    viewModelFactory: ViewModelFactory<XpassOfferPromoViewModel>
) : BaseDialogFragment(R.layout.xpass_fragment_offer_promo) {

    /**
     * Created lazily on first access; the injected factory is cast to ViewModelProvider.Factory,
     * so a factory that does not implement it throws ClassCastException here.
     */
    private val viewModel by viewModels<XpassOfferPromoViewModel> {
        viewModelFactory as ViewModelProvider.Factory
    }

    /**
     * Bound to the context and added as a lifecycle observer in onContentReady; used only to open
     * the login page.
     */
    private val chromeTab = ChromeCustomTab(false)

    private val viewBinding by viewBinding(OfferPlanBinding::bind)

    override fun onContentReady() {
        // The navigation extra must be an XpassPlansListModel; a null or differently typed extra
        // makes this cast throw.
        val promoModel = FragmentNavigator.instance.getExtra(this) as XpassPlansListModel
        // Debounced click; falls back to a main scope when the view has no lifecycle owner
        val closeScope = ViewTreeLifecycleOwner.get(viewBinding.closeButton)?.lifecycleScope ?: MainScope()
        viewBinding.closeButton.setOnClickListener(DebouncedClickListener(500L, closeScope) {
            // The close button does not pop directly; it asks the view model, whose addCard event
            // then pops back through closeObserver.
            viewModel.requestAddCard()
        })
        // The observers are field initializers that run at construction, so they already exist
        // here; registering them before publishPromo lets the promo emission reach
        // loadViewObserver.
        viewModel.promo.observe(viewLifecycleOwner, loadViewObserver)
        viewModel.addCard.observe(viewLifecycleOwner, closeObserver)
        viewModel.cardRequired.observe(viewLifecycleOwner, showCardObserver)
        viewModel.purchaseResult.observe(viewLifecycleOwner, showPurchaseObserver)
        viewModel.errorMessage.observe(viewLifecycleOwner, errorObserver)
        viewModel.brandKey.observe(viewLifecycleOwner, loginObserver)
        viewModel.loading.observe(viewLifecycleOwner, loginVisibleObserver)
        viewModel.publishPromo(promoModel)
        chromeTab.bind(requireContext())
        lifecycle.addObserver(chromeTab)
    }

    override fun onResume() {
        super.onResume()
        viewModel.doResume()
    }

    private val loadViewObserver = Observer<XpassOfferPromoModel> { promo ->
        CrashLogger.log("handleLoadView")
        viewBinding.apply {
            val redeemScope = ViewTreeLifecycleOwner.get(redeemOfferButton)?.lifecycleScope ?: MainScope()
            // Re-attached on each promo emission, so the listener captures the current promo's id.
            redeemOfferButton.setOnClickListener(DebouncedClickListener(500L, redeemScope) {
                viewModel.doTapRedeem(promo.id)
            })
            titleHeaderLabel.text = promo.title
            planNameLabel.text = promo.name
            descriptionLabel.text = promo.description
            footerLabel.text = promo.footer
        }
    }

    private val loginVisibleObserver = Observer<Boolean> { show ->
        if (show) {
            viewBinding.loginButton.apply {
                visibility = View.VISIBLE
                // The text is the first sign-in string followed by the second one, styled black.
                text = SpannableStringBuilder(getString(R.string.xpass_onboarding_signin_text1)).append(
                    requireContext().styled(
                        getString(R.string.xpass_onboarding_signin_text2),
                        color = ContextCompat.getColor(requireContext(), R.color.black)
                    )
                )
                val loginScope = ViewTreeLifecycleOwner.get(this)?.lifecycleScope ?: MainScope()
                // Tapping asks the view model for the brand key; its brandKey emission reaches
                // loginObserver, which opens the login page.
                setOnClickListener(DebouncedClickListener(500L, loginScope) {
                    viewModel.postBrandKey()
                })
            }
        } else {
            viewBinding.loginButton.visibility = View.GONE
        }
    }

    private val errorObserver = Observer<String> {
        CrashLogger.log("handleErrorRedeem")
        val errorModel = XpassAlertModel.createError(it)
        // Configures the alert with button index 0 and maps its back action to the primary alert
        // action before navigating.
        errorModel.setButton(0)
        errorModel.setAlertBackAction(AlertAction.PRIMARY)
        FragmentNavigator.instance.navigateWithExtra(this, R.id.xpass_alert_fragment, errorModel)
    }

    private val showPurchaseObserver = Observer<XpassPurchaseModel> {
        CrashLogger.log("handleShowPurchase")
        FragmentNavigator.instance.navigateWithExtra(this, R.id.xpass_purchase_fragment, it)
    }

    /**
     * Void events carry no payload; only the emission itself matters.
     */
    private val showCardObserver = Observer<Void> {
        CrashLogger.log("handleShowCard")
        FragmentNavigator.instance.navigateWithExtra(this, R.id.xpass_add_card_fragment)
    }

    private val closeObserver = Observer<Void> {
        CrashLogger.log("handleTapClose")
        FragmentNavigator.instance.popBackStack(this)
    }

    private val loginObserver = Observer<String> { brandString ->
        CrashLogger.log("handleTapLogin")
        openLoginPage(brandString)
    }

    private fun openLoginPage(brandKey: String) {
        // The brand key is appended as the brand query parameter alongside mobile=true.
        chromeTab.open("https://members.fitness.example/auth/login?mobile=true&brand=$brandKey")
    }
}
