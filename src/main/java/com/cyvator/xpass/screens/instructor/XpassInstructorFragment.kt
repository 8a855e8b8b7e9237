/*
 * Shows an instructor's profile and class list, with every screen update driven by observers on
 * InstructorViewModel. setupViews reads the instructor id from the navigator extra and attaches
 * the schedule adapter. It then registers every observer against the view lifecycle and finally
 * asks the view model to load. View-model events lead to the class screen, the booking alert, a
 * guest alert or a back navigation. The back button and system back both call the view model
 * rather than popping, and the fragment pops only when refreshEvent fires.
 */
package com.cyvator.xpass.screens.instructor

import android.view.View

import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope

import com.cyvator.core.auth.XpassDeepLinkParams
import com.cyvator.core.di.ViewModelFactory
import com.cyvator.cyclebar.R
import com.cyvator.binding2.ClassDetailBinding2
import com.cyvator.widget.ChromeCustomTab
import com.cyvator.xpass.base.BaseFragment
import com.cyvator.xpass.base.viewBinding
import com.cyvator.xpass.common.DebouncedClickListener
import com.cyvator.xpass.common.ScheduleScreen
import com.cyvator.xpass.extensions.capitalize
import com.cyvator.xpass.extensions.loadImage
import com.cyvator.xpass.managers.AlertManager
import com.cyvator.xpass.managers.CrashLogger
import com.cyvator.xpass.managers.FragmentNavigator
import com.cyvator.xpass.models.common.XpassClassModel
import com.cyvator.xpass.models.common.XpassInstructorModel
import com.cyvator.xpass.models.params.XpassBookingAlertParamsModel
import com.cyvator.xpass.screens.schedule2.ScheduleAdapter

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

class XpassInstructorFragment(viewModelFactory: ViewModelFactory<InstructorViewModel>) : BaseFragment(R.layout.xpass_fragment_instructor), ScheduleScreen {

    private val viewBinding: ClassDetailBinding2 by viewBinding(ClassDetailBinding2::bind)

    private val viewModel by viewModels<InstructorViewModel> { viewModelFactory }
    /**
     * Assigned in setupViews before classesObserver is registered, because that observer writes
     * into it.
     */
    private lateinit var rvClassesAdapter: ScheduleAdapter
    private val customTab = ChromeCustomTab(false)

    private val instructorObserver: Observer<XpassInstructorModel> = Observer {
        viewBinding.headerImage.loadImage(it.image)
        viewBinding.instructorNameLabel.text = it.name
        viewBinding.instructorTitleLabel.text = it.instructorLabel
        viewBinding.addressLabel.text = it.studio?.formattedAddress
        // With no studio the title keeps a trailing space after the brand name, for example "Brand
        // ".
        viewBinding.titleLabel.text = "${it.brand.brand.displayName.capitalize()} ${it.studio?.name?.capitalize() ?: ""}"
        viewBinding.classNameLabel.text = getString(R.string.instructor_classes_placeholder, it.name)
    }

    private val classesObserver: Observer<List<XpassClassModel>> = Observer {
        rvClassesAdapter.setItems(it)
        // The heading line is hidden when the instructor has no classes.
        viewBinding.classNameLabel.visibility = if (it.isEmpty()) View.GONE else View.VISIBLE
    }

    private val hudObserver: Observer<Boolean> = Observer {
        val hudView = viewBinding.hudView
        if (it) {
            hudView.show()
        } else {
            hudView.hide()
        }
    }

    private val navigateBackObserver: Observer<Void> = Observer {
        FragmentNavigator.instance.popBackStack(this)
    }

    private val classSelectedObserver: Observer<XpassClassModel> = Observer {
        // Only the class identifier is passed on as the extra for the class screen.
        FragmentNavigator.instance.navigateWithExtra(this, R.id.xpass_class_fragment, it.identifier)
    }

    private val bookClassObserver: Observer<XpassClassModel> = Observer {
        CrashLogger.log("handleTapBook: Tapped ${it.title}")
        FragmentNavigator.instance.navigateWithExtra(this,
            R.id.xpass_booking_alert_fragment,
            XpassBookingAlertParamsModel(classModel = it))
    }

    private val guestAlertObserver: Observer<Void> = Observer {
        AlertManager.shared.showGuestErrorAlert(this, customTab)
    }

    override fun onDeepLink(response: XpassDeepLinkParams) {
        // A deep link forwards its access token to the choose-studio screen.
        FragmentNavigator.instance.navigateWithExtra(this, R.id.xpass_choose_studio_fragment, response.accessToken)
    }

    override fun setupViews() {
        // The extra is cast straight to String, so this screen must be opened with a String id as
        // its extra or the cast throws.
        viewModel.instructorId = FragmentNavigator.instance.getExtra(this) as String
        rvClassesAdapter = ScheduleAdapter(viewModel) { lifecycleScope }
        viewBinding.classesList.adapter = rvClassesAdapter
        val backButton: View = viewBinding.backButton
        // Clicks are debounced on the view's lifecycle scope, falling back to a main scope without an owner
        val clickScope: CoroutineScope = ViewTreeLifecycleOwner.get(backButton)?.lifecycleScope ?: MainScope()
        // Taps are debounced with a 500 ms window before onRetry runs.
        backButton.setOnClickListener(DebouncedClickListener(500L, clickScope) {
            viewModel.onRetry()
        })
        // Only the bottom padding changes, taking the system bottom inset so the last classes stay
        // clear of the navigation bar. The insets are returned unchanged.
        viewBinding.classesList.setOnApplyWindowInsetsListener { v, insets ->
            v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight, insets.systemWindowInsetBottom)
            insets
        }
        // Observers are tied to viewLifecycleOwner so they detach with the view, and all are
        // registered before loadView so its results reach the screen.
        viewModel.instructorLiveData.observe(viewLifecycleOwner, instructorObserver)
        viewModel.loadingState.observe(viewLifecycleOwner, hudObserver)
        viewModel.refreshEvent.observe(viewLifecycleOwner, navigateBackObserver)
        viewModel.classesLiveData.observe(viewLifecycleOwner, classesObserver)
        viewModel.classSelectedEvent.observe(viewLifecycleOwner, classSelectedObserver)
        viewModel.classBookEvent.observe(viewLifecycleOwner, bookClassObserver)
        viewModel.guestBookEvent.observe(viewLifecycleOwner, guestAlertObserver)
        viewModel.loadView()
        // The custom tab is bound to the context and follows the fragment lifecycle, because
        // guestAlertObserver hands it to the guest alert.
        customTab.bind(requireContext())
        lifecycle.addObserver(customTab)
    }

    override fun onBackPressed() {
        // System back defers to the view model, and the actual pop happens in
        // navigateBackObserver.
        viewModel.onRefresh()
    }
}
