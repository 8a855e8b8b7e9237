/*
 * MVP screen whose view model publishes a view state of brands and reviews. onViewReady sets up
 * the two lists and binds this fragment as the layout's listener. Each state update maps both
 * lists into carousel items, and the listener methods handle Back and the store link.
 */
package com.cyvator.xpassdialog

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.listadapter.core.CarouselAdapter
import com.cyvator.binding2.InstructorDialogBinding
import com.cyvator.core.di.ViewModelFactory
import com.cyvator.core.mvp.MvpFragment
import com.cyvator.core.xpassdialog.XpassDownloadContract
import com.cyvator.cyclebar.R
import com.cyvator.viewbinding.FragmentBindingDelegate
import com.cyvator.xpassdialog.items.BrandCarouselItem
import com.cyvator.xpassdialog.items.ReviewItem

/**
 * The pass download screen, opened from the account menu: the brands the pass covers in a carousel, customer
 * reviews, and a button to the pass app's store page.
 */
class XpassDownloadFragment(
    viewModelFactory: ViewModelFactory<XpassDownloadContract.ViewModel>
) : MvpFragment<XpassDownloadContract.ViewState, Any>(), XpassDownloadListener {

    /**
     * Built by the injected factory.
     */
    override val viewModel: XpassDownloadContract.ViewModel by viewModels { viewModelFactory }
    override val binding: InstructorDialogBinding by FragmentBindingDelegate(R.layout.fragment_xpass_download_screen)

    /**
     * Each list has its own adapter, so the two item types never share a dataset.
     */
    private val brandAdapter = CarouselAdapter()
    private val reviewAdapter = CarouselAdapter()

    override fun onViewReady() {
        super.onViewReady()
        with(binding) {
            // The layout's buttons call navigateBack and openWebsite through this binding.
            setDialog(this@XpassDownloadFragment)
            // Brands scroll sideways; reviews scroll down.
            rvBrandCarousel.layoutManager = LinearLayoutManager(root.context, LinearLayoutManager.HORIZONTAL, false)
            rvBrandCarousel.adapter = brandAdapter
            rvReview.layoutManager = LinearLayoutManager(root.context)
            rvReview.adapter = reviewAdapter
        }
    }

    /**
     * Each new state replaces both lists in full.
     */
    override fun onViewStateUpdate(viewState: XpassDownloadContract.ViewState) {
        brandAdapter.setItems(viewState.brandList.map { BrandCarouselItem(it) }, true)
        reviewAdapter.setItems(viewState.reviewList.map { ReviewItem(it) }, true)
    }

    override fun navigateBack() {
        findNavController().popBackStack()
    }

    /**
     * A view intent for the store URL; the system chooses which app opens it.
     */
    override fun openWebsite() {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(XPASS_STORE_URL)))
    }

    companion object {
        private const val XPASS_STORE_URL = "https://play.google.com/store/search?q=XPASS&c=apps"
    }
}
