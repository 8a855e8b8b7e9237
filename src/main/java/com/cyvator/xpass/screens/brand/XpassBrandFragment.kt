/*
 * Shows one brand's banner, title and description above a list of that brand's studios. setupViews
 * reads the brand passed in navigation and sets the view model's brand type. It then wires the
 * back button and list insets, subscribes to five view model events and starts the load. Each
 * event drives one step: the brand arriving starts the studio load, the studios fill a fresh
 * adapter, the loading flag toggles the HUD, back pops the screen, and a studio tap opens the
 * studio screen.
 */
package com.cyvator.xpass.screens.brand

import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.cyvator.cyclebar.R
import com.cyvator.core.CyvatorApplication
import com.cyvator.binding2.StudiosScreenBinding
import com.cyvator.xpass.base.BaseFragment
import com.cyvator.xpass.base.viewBinding
import com.cyvator.xpass.common.DebouncedClickListener
import com.cyvator.xpass.extensions.loadImage
import com.cyvator.xpass.managers.CrashLogger
import com.cyvator.xpass.managers.FragmentNavigator
import com.cyvator.xpass.managers.XpassLocationManager
import com.cyvator.xpass.models.brand.BrandType
import com.cyvator.xpass.models.common.XpassBrandModel
import com.cyvator.xpass.models.common.XpassDiscoverBrandModel
import com.cyvator.xpass.models.common.XpassStudioModel
import com.cyvator.xpass.screens.studio.StudioAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

class XpassBrandFragment :
    BaseFragment(R.layout.xpass_fragment_brand) {

    private val viewBinding by viewBinding(StudiosScreenBinding::bind)

    /**
     * Built directly with the fragment instance rather than through a ViewModelProvider, so its
     * state belongs to this fragment object.
     */
    private val viewModel = XpassBrandViewModel(CyvatorApplication.get().appComponent.getXpassBackendManager(),
        XpassLocationManager(CyvatorApplication.get().appComponent.serviceProvider()))

    /**
     * Assigned from the navigation extra in setupViews, so reading it earlier throws.
     */
    private lateinit var brand: XpassDiscoverBrandModel
    /**
     * Reassigned each time a studio list arrives.
     */
    private lateinit var studioAdapter: StudioAdapter

    override fun setupViews() {

        // The cast throws if the extra is missing or is not an XpassDiscoverBrandModel.
        brand = FragmentNavigator.instance.getExtra(this) as XpassDiscoverBrandModel
        // Must be set before doLoadView, because it picks the slug the backend is asked for.
        viewModel.brandType = BrandType.fromSlug(brand.identifier)

        // Debounced clicks run in the view's lifecycle scope, or a main scope when the view has no owner
        val btnBack = viewBinding.btnBack
        val clickScope: CoroutineScope = ViewTreeLifecycleOwner.get(btnBack)?.lifecycleScope ?: MainScope()
        // The listener gets a 500 ms interval and the chosen scope.
        btnBack.setOnClickListener(DebouncedClickListener(500L, clickScope) {
            viewModel.onBackClicked()
        })

        viewBinding.rvStudios.run {
            // Bottom padding is replaced by the bottom system inset so the last rows sit above the
            // navigation bar. The insets are returned unchanged.
            this.setOnApplyWindowInsetsListener { v, insets ->
                v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight, insets.systemWindowInsetBottom)
                insets
            }
        }

        // Tied to the view's lifecycle, so these observers stop with the view and are added again
        // when it is recreated.
        viewModel.brandEvent.observe(viewLifecycleOwner, brandObserver)
        viewModel.studiosEvent.observe(viewLifecycleOwner, studiosObserver)
        viewModel.hudEvent.observe(viewLifecycleOwner, loadingObserver)
        viewModel.backEvent.observe(viewLifecycleOwner, backObserver)
        viewModel.tapEvent.observe(viewLifecycleOwner, studioTapObserver)

        // Starts the chain: the brand loads first, and its observer then asks for the studios.
        viewModel.doLoadView()
    }

    override fun onBackPressed() {
        viewModel.onBackPressed()
    }

    private val brandObserver = Observer<XpassBrandModel> {
        CrashLogger.log("handleLoadView")
        viewBinding.ivHeader.loadImage(it.bannerImageName)
        viewBinding.tvTitle.text = it.slug
        viewBinding.tvDescription.text = it.metaDescription
        // The studio load starts only after the brand has arrived, so the view model's brand
        // filter has a real brand to compare with.
        viewModel.doLoadStudios()
    }

    private val studiosObserver = Observer<List<XpassStudioModel>> {
        CrashLogger.log("handleLoadStudios")
        // The view model is passed as the adapter's StudioListener, so row taps return as
        // tapEvent. The lambda supplies this fragment's lifecycleScope.
        studioAdapter = StudioAdapter(viewModel) { lifecycleScope }
        viewBinding.rvStudios.adapter = studioAdapter
        studioAdapter.setItems(it)
    }

    private val loadingObserver = Observer<Boolean> {
        when (it) {
            true -> viewBinding.hudView.show()
            else -> viewBinding.hudView.hide()
        }
    }

    /**
     * The event has no payload; it only signals that the screen should close.
     */
    private val backObserver = Observer<Void> {
        FragmentNavigator.instance.popBackStack(this)
    }

    private val studioTapObserver = Observer<XpassStudioModel> {
        CrashLogger.log("handleTapStudio: Tapped")
        // Only the studio's identifier is passed to the studio screen, not the whole model.
        FragmentNavigator.instance.navigateWithExtra(this, R.id.xpass_studio_fragment, it.identifier)
    }
}
