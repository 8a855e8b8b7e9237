/*
 * Shows a studio's detail screen and routes the user's actions on it. setupViews reads the studio
 * identifier passed in by FragmentNavigator, wires debounced click handlers that call the view
 * model, attaches three list adapters, then subscribes observers to the view model's LiveData
 * streams before calling doLoadView. User actions go to the view model, and its results come back
 * through observers that fill labels, toggle group visibility, launch external intents or
 * navigate. Every observer is bound to viewLifecycleOwner, so updates stop when the view is
 * destroyed.
 */
package com.cyvator.xpass.screens.studio

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View
import android.view.WindowInsets
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.cyvator.cyclebar.R
import com.cyvator.core.di.ViewModelFactory
import com.cyvator.binding2.StudioDetailBinding3
import com.cyvator.xpass.base.BaseFragment
import com.cyvator.xpass.base.viewBinding
import com.cyvator.xpass.common.DebouncedClickListener
import com.cyvator.xpass.extensions.loadImage
import com.cyvator.xpass.managers.CrashLogger
import com.cyvator.xpass.managers.FragmentNavigator
import com.cyvator.xpass.models.brand.AccountType
import com.cyvator.xpass.models.common.XpassAlertModel
import com.cyvator.xpass.models.common.XpassInstructorModel
import com.cyvator.xpass.models.common.XpassScheduleModel
import com.cyvator.xpass.models.common.XpassStudioHours
import com.cyvator.xpass.models.common.XpassStudioModel
import com.cyvator.xpass.screens.instructor.InstructorAdapter
import kotlinx.coroutines.MainScope

/**
 * The view model factory comes in through the constructor, so this fragment can only be recreated
 * by something that supplies it, such as a custom FragmentFactory.
 */
class XpassStudioFragment(
    viewModelFactory: ViewModelFactory<XpassStudioViewModel>
) : BaseFragment(R.layout.xpass_fragment_studio) {

    private val viewBinding: StudioDetailBinding3 by viewBinding(StudioDetailBinding3::bind)

    /**
     * The factory lambda runs only when the fragment-scoped view model is first created, not on
     * every access.
     */
    private val viewModel: XpassStudioViewModel by viewModels { viewModelFactory }

    /**
     * These adapters are assigned in setupViews before any observer is registered; a list observer
     * firing before that would throw UninitializedPropertyAccessException.
     */
    private lateinit var adapterInstructors: InstructorAdapter
    private lateinit var adapterHours: HoursAdapter
    private lateinit var adapterClassOfferings: OfferingsAdapter

    /**
     * Fills the header from a loaded studio model and reveals the info group only after every
     * label has been set.
     */
    private val studioObserver = Observer<XpassStudioModel> { model ->
        CrashLogger.log("handleLoadView")

        viewBinding.headerImage.loadImage(model.bannerImageName)
        viewBinding.brandNameLabel.text = model.brand.brand.displayName
        viewBinding.studioNameLabel.text = model.name
        viewBinding.mailLabel.text = "support@studio.example"
        // Street and city are joined by a space with no comma, so "1 Main", "Springfield", "IL"
        // shows as "1 Main Springfield, IL".
        viewBinding.addressLabel.text = "${model.street} ${model.city}, ${model.state}"
        viewBinding.phoneLabel.text = model.phone

        // isNotBlank treats whitespace-only text like empty text, so a value of "   " hides the
        // whole helpful-information group.
        if (model.bringAndParkingInfo.isNotBlank()) {
            viewBinding.helpfulInformationGroup.visibility = View.VISIBLE
            viewBinding.helpfulInformationLabel.text = model.bringAndParkingInfo
        } else {
            viewBinding.helpfulInformationGroup.visibility = View.GONE
        }

        viewBinding.studioInfoGroup.visibility = View.VISIBLE
    }
    
    private val loadingObserver = Observer<Boolean> { isLoading ->
        viewBinding.hudView.run { if (isLoading) show() else hide() }
    }

    /**
     * The event carries no value; any emission on dismissEvent pops this fragment off the back
     * stack.
     */
    private val backObserver = Observer<Void> {
        FragmentNavigator.instance.popBackStack(this)
    }

    private val favoriteObserver = Observer<Boolean> { isFavorite ->
        CrashLogger.log("handleLoadFavoriteButtonState")
        viewBinding.likeButton.checked = isFavorite
    }

    /**
     * Each error message becomes an alert model that is handed to the alert destination as its
     * navigation extra.
     */
    private val alertErrorObserver = Observer<String> { message ->
        CrashLogger.log("handleShowAlertError")
        XpassAlertModel.createError(message).apply {
            setButton(0)
        }.also { model ->
            FragmentNavigator.instance.navigateWithExtra(
                source = this,
                destinationId = R.id.xpass_alert_fragment,
                extra = model
            )
        }
    }

    /**
     * Mirrors the error path, but builds a success alert.
     */
    private val alertSuccessObserver = Observer<String> { message ->
        CrashLogger.log("handleShowAlertSuccess")
        XpassAlertModel.createSuccess(message).apply {
            setButton(0)
        }.also { model ->
            FragmentNavigator.instance.navigateWithExtra(
                source = this,
                destinationId = R.id.xpass_alert_fragment,
                extra = model
            )
        }
    }

    /**
     * ACTION_SENDTO with a bare mailto: URI limits the chooser to email apps, and the received
     * string is passed as the single recipient in EXTRA_EMAIL.
     */
    private val emailObserver = Observer<String> {
        Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse("mailto:")
            putExtra(Intent.EXTRA_EMAIL, arrayOf(it))
        }.also {
            // resolveActivity returns null when no app can handle the intent; skipping
            // startActivity then avoids ActivityNotFoundException.
            if (it.resolveActivity(requireActivity().packageManager) != null) {
                startActivity(it)
            }
        }
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in but does not place the call, so no
     * call permission is needed; "555-0100" becomes "tel:555-0100".
     */
    private val phoneObserver = Observer<String> {
        Intent(Intent.ACTION_DIAL).apply {
            data = Uri.parse(String.format("tel:%s", it))
        }.also {
            startActivity(it)
        }
    }

    /**
     * The received string is parsed as a URI and the view intent is restricted to a single maps
     * package, so it only starts if that app is installed.
     */
    private val mapObserver = Observer<String> {
        Uri.parse(it).also { uri ->
            Intent(Intent.ACTION_VIEW, uri).apply {
                `package` = "com.google.android.apps.maps"
            }.also {
                startActivity(it)
            }
        }
    }

    /**
     * Each list observer hands the items to its adapter and hides the matching group when the list
     * is empty.
     */
    private val instructorsObserver = Observer<List<XpassInstructorModel>> {
        adapterInstructors.setItems(it)
        viewBinding.studioInstructorGroup.visibility = if (it.isNotEmpty()) View.VISIBLE else View.GONE
    }

    private val hoursObserver = Observer<List<XpassStudioHours>> {
        adapterHours.setItems(it)
        viewBinding.hoursGroup.visibility = if (it.isNotEmpty()) View.VISIBLE else View.GONE
    }

    private val classOfferingsObserver = Observer<List<String>> {
        adapterClassOfferings.setItems(it)
        viewBinding.classesOfferingGroup.visibility = if (it.isNotEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * Wraps the selected studio in a schedule model tagged AccountType.STUDIO and opens the
     * schedule screen with it.
     */
    private val scheduleObserver = Observer<XpassStudioModel> {
        XpassScheduleModel(state = AccountType.STUDIO, studio = it).also { model ->
            FragmentNavigator.instance.navigateWithExtra(
                source = this,
                destinationId = R.id.xpass_schedule_fragment,
                extra = model
            )
        }
    }

    private val instructorObserver = Observer<XpassInstructorModel> {
        // Only the instructor's identifier is passed on, not the whole model.
        FragmentNavigator.instance.navigateWithExtra(
            source = this,
            destinationId = R.id.xpass_instructor_fragment,
            extra = it.identifier
        )
    }

    override fun setupViews() {
        // The decor view belongs to the activity, so clearing its system UI visibility flags
        // affects every fragment shown in it, not just this one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requireActivity().window.decorView.systemUiVisibility = 0
        }

        // The navigation extra must be a non-null String; anything else throws here. It has to be
        // set before doLoadView runs at the end of this method.
        viewModel.identifier = FragmentNavigator.instance.getExtra(this) as String

        viewBinding.backButton.let { clickView ->
            // Clicks are debounced in the view's lifecycle scope, or in a main scope when it has no owner
            val scope = ViewTreeLifecycleOwner.get(clickView)?.lifecycleScope ?: MainScope()
            // Every clickable view below repeats this pattern: the same 500 ms interval, the same
            // scope lookup and a single view model call.
            clickView.setOnClickListener(DebouncedClickListener(500L, scope) {
                viewModel.dismiss()
            })
        }

        viewBinding.likeButton.let { clickView ->
            val scope = ViewTreeLifecycleOwner.get(clickView)?.lifecycleScope ?: MainScope()
            clickView.setOnClickListener(DebouncedClickListener(500L, scope) {
                viewModel.toggleFavorite()
            })
        }

        viewBinding.seeFullScheduleButton.let { clickView ->
            val scope = ViewTreeLifecycleOwner.get(clickView)?.lifecycleScope ?: MainScope()
            clickView.setOnClickListener(DebouncedClickListener(500L, scope) {
                viewModel.publishStudio()
            })
        }

        viewBinding.mailLabel.let { clickView ->
            val scope = ViewTreeLifecycleOwner.get(clickView)?.lifecycleScope ?: MainScope()
            clickView.setOnClickListener(DebouncedClickListener(500L, scope) {
                viewModel.publishName()
            })
        }

        viewBinding.phoneLabel.let { clickView ->
            val scope = ViewTreeLifecycleOwner.get(clickView)?.lifecycleScope ?: MainScope()
            clickView.setOnClickListener(DebouncedClickListener(500L, scope) {
                viewModel.publishAddress()
            })
        }

        viewBinding.addressLabel.let { clickView ->
            val scope = ViewTreeLifecycleOwner.get(clickView)?.lifecycleScope ?: MainScope()
            clickView.setOnClickListener(DebouncedClickListener(500L, scope) {
                viewModel.publishPhone()
            })
        }

        // Each adapter gets a lambda that returns the fragment's lifecycleScope when called,
        // rather than a scope captured at construction.
        adapterInstructors = InstructorAdapter(viewModel) { lifecycleScope }
        adapterHours = HoursAdapter { lifecycleScope }
        adapterClassOfferings = OfferingsAdapter { lifecycleScope }

        viewBinding.instructorsList.adapter = adapterInstructors
        viewBinding.hoursList.adapter = adapterHours
        viewBinding.classesOfferingList.adapter = adapterClassOfferings

        // Applies the bottom system inset to the root container as padding.
        viewBinding.rootContainerView.setOnApplyWindowInsetsListener(WindowInsetsPaddingListener)

        // All observers are registered before doLoadView, so results it publishes already have
        // subscribers.
        viewModel.studioData.observe(viewLifecycleOwner, studioObserver)
        viewModel.loading.observe(viewLifecycleOwner, loadingObserver)
        viewModel.dismissEvent.observe(viewLifecycleOwner, backObserver)
        viewModel.studioName.observe(viewLifecycleOwner, emailObserver)
        viewModel.studioAddress.observe(viewLifecycleOwner, phoneObserver)
        viewModel.studioPhone.observe(viewLifecycleOwner, mapObserver)
        viewModel.instructors.observe(viewLifecycleOwner, instructorsObserver)
        viewModel.studioHours.observe(viewLifecycleOwner, hoursObserver)
        viewModel.classNames.observe(viewLifecycleOwner, classOfferingsObserver)
        viewModel.selectedInstructor.observe(viewLifecycleOwner, instructorObserver)
        viewModel.studioSelection.observe(viewLifecycleOwner, scheduleObserver)
        viewModel.favoriteStatus.observe(viewLifecycleOwner, favoriteObserver)
        viewModel.errorMessage.observe(viewLifecycleOwner, alertErrorObserver)
        viewModel.successMessage.observe(viewLifecycleOwner, alertSuccessObserver)

        viewModel.doLoadView()
    }

    /**
     * Back presses are routed to the view model instead of popping here; the back stack is popped
     * only by backObserver when dismissEvent emits.
     */
    override fun onBackPressed() {
        viewModel.dismissView()
    }

    /**
     * The insets listener keeps no state, so one object is shared by all fragment instances.
     */
    private companion object {

        // Keeps the content above the bottom system window inset
        private object WindowInsetsPaddingListener : View.OnApplyWindowInsetsListener {
            override fun onApplyWindowInsets(
                view: View,
                insets: WindowInsets
            ): WindowInsets {
                // A 48 px bottom inset gives 48 px of bottom padding, while the existing left, top
                // and right padding are kept.
                val navBar = insets.systemWindowInsetBottom

                view.setPadding(
                    view.paddingLeft,
                    view.paddingTop,
                    view.paddingRight,
                    navBar
                )

                // The insets are returned unconsumed, so child views still receive them.
                return insets
            }
        }
    }
}
