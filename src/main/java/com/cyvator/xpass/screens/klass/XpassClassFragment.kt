/*
 * Shows one class's details and turns taps on that screen into navigation. setupViews reads the
 * class id handed over by FragmentNavigator, wires debounced taps to the view model, subscribes
 * the observers below and then asks the view model to load. The view model answers through
 * LiveData: some observers fill the layout, others open the booking alert, the instructor screen,
 * the policy content or a guest alert, or pop back. The Chrome custom tab is bound here and
 * follows the fragment lifecycle, and the guest alert uses it.
 */
package com.cyvator.xpass.screens.klass

import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.cyvator.cyclebar.R
import com.cyvator.core.auth.XpassDeepLinkParams
import com.cyvator.core.di.ViewModelFactory
import com.cyvator.binding2.ClassDetailBinding
import com.cyvator.widget.ChromeCustomTab
import com.cyvator.xpass.base.BaseFragment
import com.cyvator.xpass.base.viewBinding
import com.cyvator.xpass.common.DebouncedClickListener
import com.cyvator.xpass.common.ScheduleScreen
import com.cyvator.xpass.extensions.applyTopInset
import com.cyvator.xpass.extensions.loadImage
import com.cyvator.xpass.extensions.pxToDpInt
import com.cyvator.xpass.managers.AlertManager
import com.cyvator.xpass.managers.CrashLogger
import com.cyvator.xpass.managers.FragmentNavigator
import com.cyvator.xpass.models.common.XpassClassModel
import com.cyvator.xpass.models.common.XpassUserModel
import com.cyvator.xpass.models.params.XpassBookingAlertParamsModel
import com.cyvator.xpass.models.params.XpassContentParamsModel
import kotlinx.coroutines.MainScope

/**
 * The factory is captured by the viewModels delegate below, so the view model is built from it on
 * first access.
 */
class XpassClassFragment(viewModelFactory: ViewModelFactory<XpassClassViewModel>) :
    BaseFragment(R.layout.xpass_fragment_class), ScheduleScreen {
    private val viewModel by viewModels<XpassClassViewModel> { viewModelFactory }

    private val binding: ClassDetailBinding by viewBinding(ClassDetailBinding::bind)

    private val chromeTab = ChromeCustomTab(false)

    override fun setupViews() {
        // The extra must be a non-null String: the cast throws otherwise. It is set here, before
        // loadView runs further down.
        viewModel.classId = FragmentNavigator.instance.getExtra(this) as String

        binding.apply {
            // Taps are debounced on the view's lifecycle scope, or on a main scope when the view has no owner
            btnBack.setOnClickListener(
                DebouncedClickListener(500L, btnBack.findViewTreeLifecycleOwner()?.lifecycleScope ?: MainScope()) {
                    viewModel.onCloseClicked()
                }
            )
            imgInstructor.setOnClickListener(
                DebouncedClickListener(500L, imgInstructor.findViewTreeLifecycleOwner()?.lifecycleScope ?: MainScope()) {
                    viewModel.onWebsiteClicked()
                }
            )
            btnPolicy.setOnClickListener(
                DebouncedClickListener(500L, btnPolicy.findViewTreeLifecycleOwner()?.lifecycleScope ?: MainScope()) {
                    viewModel.showCancellationPolicy()
                }
            )
            btnBook.setOnClickListener(
                DebouncedClickListener(500L, btnBook.findViewTreeLifecycleOwner()?.lifecycleScope ?: MainScope()) {
                    viewModel.onEnrollClicked()
                }
            )
            // Nav bar follows the top inset, the content is padded by the bottom inset
            contentView.setOnApplyWindowInsetsListener { view, insets ->
                viewNavBar.applyTopInset(paddingTop = insets.systemWindowInsetTop.pxToDpInt())
                view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, insets.systemWindowInsetBottom)
                // Returning the insets unchanged passes them on after the padding is applied.
                insets
            }

            viewModel.apply {
                // Observers are tied to viewLifecycleOwner, so they detach when the view is
                // destroyed, not the fragment.
                classLiveData.observe(viewLifecycleOwner, classModelObserver)
                infoLiveData.observe(viewLifecycleOwner, pointsObserver)
                closeEvent.observe(viewLifecycleOwner, navigationObserver)
                linkLiveData.observe(viewLifecycleOwner, instructorObserver)
                enrollLiveData.observe(viewLifecycleOwner, bookObserver)
                contentParamsLiveData.observe(viewLifecycleOwner, policyObserver)
                loadingLiveData.observe(viewLifecycleOwner, loadingObserver)
                loginPromptEvent.observe(viewLifecycleOwner, guestAlertObserver)
                // Runs last, after classId is set and every observer is attached.
                loadView()
            }

            chromeTab.bind(requireContext())
            // Observing the fragment lifecycle lets the tab react to the fragment's start and stop
            // events.
            lifecycle.addObserver(chromeTab)
        }
    }

    /**
     * Observer fields are initialised during construction, so they already exist when setupViews
     * registers them.
     */
    private val classModelObserver = Observer<XpassClassModel> {
        binding.apply {
            ivHeader.loadImage(it.bannerImageName)

            lblDate.text = it.getDateLabel()

            lblTitle.text = it.title
            lblSubtitle.text = it.brand.brand.displayName
            lblTime.text = it.timeRange()
            imgInstructor.loadImage(it.instructor.image)
            lblInstructorName.text = it.instructor.name
            lblInstructorTitle.text = getString(R.string.xpass_class_instructor_title)
            lblStudioName.text = it.studio.name
            lblAddress.text = it.studio.street


            lblSummary.text = it.description
            btnBook.text = getString(it.getStatusType().buttonTextRes)
            // lblRemainingPoints is also written by pointsObserver, so the label shows whichever
            // of price or points-left arrived last.
            lblRemainingPoints.text = it.getPriceLabel()

            // These views stay hidden until the first class model arrives.
            vLineOne.visibility = View.VISIBLE
            imgInstructor.visibility = View.VISIBLE
            btnPolicy.visibility = View.VISIBLE
            // The bottom area is removed from layout for a class that isPast reports as over.
            viewBottom.visibility = if (it.isPast()) View.GONE else View.VISIBLE
        }
    }

    private val pointsObserver = Observer<XpassUserModel> {
        binding.apply {
            // Replaces the price label with the user's remaining points from the paging data.
            lblRemainingPoints.text = it.paging.describePointsLeft()
        }
    }

    /**
     * Void observers treat the emission itself as the signal, since no value is carried.
     */
    private val guestAlertObserver = Observer<Void> {
        AlertManager.shared.showGuestErrorAlert(this, chromeTab)
    }

    private val navigationObserver = Observer<Void> {
        FragmentNavigator.instance.popBackStack(this)
    }

    private val instructorObserver = Observer<String> {
        FragmentNavigator.instance.navigateWithExtra(this, R.id.xpass_instructor_fragment, it)
    }

    private val bookObserver = Observer<XpassClassModel> {
        // The class identifier is logged before the booking alert opens with params built from the
        // whole model.
        CrashLogger.log("handleTapBook: " + it.identifier)
        val params = XpassBookingAlertParamsModel(it)
        FragmentNavigator.instance.navigateWithExtra(this, R.id.xpass_booking_alert_fragment, params)
    }

    private val policyObserver = Observer<XpassContentParamsModel> {
        CrashLogger.log("handleTapPolicy: Tapped ${it.model.title}")
        // The content params from the view model are passed through unchanged, and the policy
        // title is logged first.
        FragmentNavigator.instance.navigateWithExtra(this, R.id.xpass_content_fragment, it)
    }

    private val loadingObserver = Observer<Boolean> { isLoading ->
        binding.apply {
            hudView.visibility = if (isLoading) View.VISIBLE else View.GONE
        }
    }

    /**
     * A deep link sends only its accessToken on to the studio-choice screen. The class shown here
     * is not used.
     */
    override fun onDeepLink(response: XpassDeepLinkParams) {
        response.apply {
            FragmentNavigator.instance.navigateWithExtra(
                this@XpassClassFragment,
                R.id.xpass_choose_studio_fragment,
                accessToken
            )
        }
    }
}
