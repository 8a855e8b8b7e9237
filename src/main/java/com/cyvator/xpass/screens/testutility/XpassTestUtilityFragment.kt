/*
 * Test screen that fills three lists (studios, instructors, schedule entries) from the view model
 * and wires a bank of buttons that each open another screen with fixed or mock parameters. A click
 * goes through a debounced listener to one of the view model's fire calls, the view model raises
 * an event, and an observer registered in setupViews logs a tag with CrashLogger and navigates
 * through FragmentNavigator. The adapters must be created before the observers are registered,
 * since the list observers write straight into them. Observers are property initializers, so they
 * exist from construction; setupViews only attaches them to the view's lifecycle.
 */
package com.cyvator.xpass.screens.testutility

import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.cyvator.cyclebar.R
import com.cyvator.core.di.ViewModelFactory
import com.cyvator.binding2.CalendarScreenBinding
import com.cyvator.xpass.base.BaseFragment
import com.cyvator.xpass.base.viewBinding
import com.cyvator.xpass.common.DebouncedClickListener
import com.cyvator.xpass.managers.CrashLogger
import com.cyvator.xpass.managers.FragmentNavigator
import com.cyvator.xpass.models.brand.AccountType
import com.cyvator.xpass.models.common.XpassAccountModel
import com.cyvator.xpass.models.common.XpassAlertModel
import com.cyvator.xpass.models.common.XpassClassModel
import com.cyvator.xpass.models.common.XpassFilterParamsModel
import com.cyvator.xpass.models.common.XpassInstructorModel
import com.cyvator.xpass.models.common.XpassPurchaseModel
import com.cyvator.xpass.models.common.XpassScheduleModel
import com.cyvator.xpass.models.common.XpassStudioModel
import com.cyvator.xpass.models.params.XpassAccountsParamsModel
import com.cyvator.xpass.models.params.XpassBookingAlertParamsModel
import com.cyvator.xpass.models.params.XpassContentParamsModel
import com.cyvator.xpass.screens.accounts.AccountsMode
import com.cyvator.xpass.screens.alert.AlertAction
import com.cyvator.xpass.screens.instructor.InstructorAdapter
import com.cyvator.xpass.screens.schedule2.ScheduleAdapter
import com.cyvator.xpass.screens.studio.StudioAdapter
import kotlinx.coroutines.MainScope

/**
 * The factory is only captured by the viewModels lambda below, so it is used the first time
 * viewModel is read, not at construction.
 */
class XpassTestUtilityFragment(
    viewModelFactory: ViewModelFactory<XpassTestUtilityViewModel>
) : BaseFragment(R.layout.xpass_fragment_test_utility) {

    /**
     * Assigned in setupViews; reading these lateinit fields before then throws
     * UninitializedPropertyAccessException, which is why the list observers must not fire earlier.
     */
    private lateinit var viewInstructorAdapter: InstructorAdapter
    private lateinit var viewScheduleEntryAdapter: ScheduleAdapter
    private lateinit var viewStudioAdapter: StudioAdapter

    /**
     * Created lazily by the viewModels delegate and scoped to the fragment, so it outlives view
     * recreation and configuration changes.
     */
    private val viewModel: XpassTestUtilityViewModel by viewModels { viewModelFactory }

    /**
     * The binding is built from the fragment's root view through CalendarScreenBinding::bind, so
     * it is only usable while that view exists.
     */
    private val viewBinding: CalendarScreenBinding by viewBinding(CalendarScreenBinding::bind)

    /**
     * Order matters here: adapters first, then click listeners, then event observers, and loadAll
     * last, so every consumer is in place before any data is requested.
     */
    override fun setupViews() {

        // Each adapter gets the view model and a lambda returning the fragment's lifecycleScope;
        // the lambda is evaluated when the adapter calls it, not here.
        viewStudioAdapter = StudioAdapter(viewModel) { lifecycleScope }
        viewInstructorAdapter = InstructorAdapter(viewModel) { lifecycleScope }
        viewScheduleEntryAdapter = ScheduleAdapter(viewModel) { lifecycleScope }

        // Binding the adapters right after creating them lets the lists show items as soon as
        // setItems is called.
        viewBinding.studiosList.adapter = viewStudioAdapter
        viewBinding.instructorsList.adapter = viewInstructorAdapter
        viewBinding.classesList.adapter = viewScheduleEntryAdapter

        // Each click is debounced in the view's lifecycle scope, or in a MainScope when the view has no owner.
        with(viewBinding) {
            // Every button uses the same 500 ms interval passed to DebouncedClickListener; the
            // click only calls into the view model, and the resulting navigation happens in the
            // matching observer registered below.
            backButton.setOnClickListener(
                DebouncedClickListener(
                    500L,
                    ViewTreeLifecycleOwner.get(backButton)?.lifecycleScope ?: MainScope()
                ) { viewModel.fireRefreshStudios() }
            )
            // As with every button here, the screen that opens is decided by which event the view
            // model raises for this call and which observer that event is paired with further
            // down.
            showBookingAlertButton.setOnClickListener(
                DebouncedClickListener(
                    500L,
                    ViewTreeLifecycleOwner.get(showBookingAlertButton)?.lifecycleScope ?: MainScope()
                ) { viewModel.fireRefreshClasses() }
            )
            addCardButton.setOnClickListener(
                DebouncedClickListener(
                    500L,
                    ViewTreeLifecycleOwner.get(addCardButton)?.lifecycleScope ?: MainScope()
                ) { viewModel.fireRefreshInstructors() }
            )
            showAlertButton.setOnClickListener(
                DebouncedClickListener(
                    500L,
                    ViewTreeLifecycleOwner.get(showAlertButton)?.lifecycleScope ?: MainScope()
                ) { viewModel.fireNavigateToStudio() }
            )
            scheduleUserButton.setOnClickListener(
                DebouncedClickListener(
                    500L,
                    ViewTreeLifecycleOwner.get(scheduleUserButton)?.lifecycleScope ?: MainScope()
                ) { viewModel.fireNavigateToClass() }
            )
            scheduleStudioButton.setOnClickListener(
                DebouncedClickListener(
                    500L,
                    ViewTreeLifecycleOwner.get(scheduleStudioButton)?.lifecycleScope ?: MainScope()
                ) { viewModel.fireNavigateToInstructor() }
            )
            showCardsButton.setOnClickListener(
                DebouncedClickListener(
                    500L,
                    ViewTreeLifecycleOwner.get(showCardsButton)?.lifecycleScope ?: MainScope()
                ) { viewModel.fireShowToast() }
            )
            showPurchaseButton.setOnClickListener(
                DebouncedClickListener(
                    500L,
                    ViewTreeLifecycleOwner.get(showPurchaseButton)?.lifecycleScope ?: MainScope()
                ) { viewModel.fireShowError() }
            )
            showInstructorButton.setOnClickListener(
                DebouncedClickListener(
                    500L,
                    ViewTreeLifecycleOwner.get(showInstructorButton)?.lifecycleScope ?: MainScope()
                ) { viewModel.fireClearForm() }
            )
            showPlansButton.setOnClickListener(
                DebouncedClickListener(
                    500L,
                    ViewTreeLifecycleOwner.get(showPlansButton)?.lifecycleScope ?: MainScope()
                ) { viewModel.fireHideKeyboard() }
            )
            showIntroButton.setOnClickListener(
                DebouncedClickListener(
                    500L,
                    ViewTreeLifecycleOwner.get(showIntroButton)?.lifecycleScope ?: MainScope()
                ) { viewModel.fireDismissDialog() }
            )
            showContentButton.setOnClickListener(
                DebouncedClickListener(
                    500L,
                    ViewTreeLifecycleOwner.get(showContentButton)?.lifecycleScope ?: MainScope()
                ) { viewModel.fireResetScreen() }
            )
            showChooseStudioButton.setOnClickListener(
                DebouncedClickListener(
                    500L,
                    ViewTreeLifecycleOwner.get(showChooseStudioButton)?.lifecycleScope ?: MainScope()
                ) { viewModel.fireScrollToTop() }
            )
            showOnBoardingButton.setOnClickListener(
                DebouncedClickListener(
                    500L,
                    ViewTreeLifecycleOwner.get(showOnBoardingButton)?.lifecycleScope ?: MainScope()
                ) { viewModel.fireReload() }
            )
            showFilterButton.setOnClickListener(
                DebouncedClickListener(
                    500L,
                    ViewTreeLifecycleOwner.get(showFilterButton)?.lifecycleScope ?: MainScope()
                ) { viewModel.fireFinish() }
            )
            // This call has no paired observer registration in the list below; any effect depends
            // on what the view model does with it.
            showAccountButton.setOnClickListener(
                DebouncedClickListener(
                    500L,
                    ViewTreeLifecycleOwner.get(showAccountButton)?.lifecycleScope ?: MainScope()
                ) { viewModel.fireShowAccount() }
            )
        }

        // Observing with viewLifecycleOwner detaches these observers when the view is destroyed,
        // so a recreated view registers a fresh set instead of stacking duplicates on the
        // fragment's own lifecycle.
        with(viewModel) {
            // The three list events feed the adapters; the remaining events carry no data and only
            // trigger navigation.
            studiosEvent.observe(viewLifecycleOwner, studiosObserver)
            classesEvent.observe(viewLifecycleOwner, classesObserver)
            instructorsEvent.observe(viewLifecycleOwner, instructorsObserver)
            refreshStudiosEvent.observe(viewLifecycleOwner, backTapObserver)
            refreshClassesEvent.observe(viewLifecycleOwner, bookingAlertTapObserver)
            refreshInstructorsEvent.observe(viewLifecycleOwner, addCardTapObserver)
            navigateToStudioEvent.observe(viewLifecycleOwner, alertTapObserver)
            navigateToClassEvent.observe(viewLifecycleOwner, scheduleUserTapObserver)
            navigateToInstructorEvent.observe(viewLifecycleOwner, scheduleStudioTapObserver)
            showToastEvent.observe(viewLifecycleOwner, cardsTapObserver)
            showErrorEvent.observe(viewLifecycleOwner, purchaseTapObserver)
            hideKeyboardEvent.observe(viewLifecycleOwner, plansTapObserver)
            // retryEvent and clearFormEvent share instructorTapObserver, so either event opens the
            // instructor screen with the same parameters.
            retryEvent.observe(viewLifecycleOwner, instructorTapObserver)
            clearFormEvent.observe(viewLifecycleOwner, instructorTapObserver)
            dismissDialogEvent.observe(viewLifecycleOwner, introTapObserver)
            resetScreenEvent.observe(viewLifecycleOwner, contentTapObserver)
            scrollToTopEvent.observe(viewLifecycleOwner, chooseStudioTapObserver)
            reloadEvent.observe(viewLifecycleOwner, onboardingTapObserver)
            finishEvent.observe(viewLifecycleOwner, filterTapObserver)
        }

        // Called only after all observers are attached, so nothing the load produces goes to an
        // observer that is not yet registered.
        viewModel.loadAll()
    }

    /**
     * Back is not handled by popping here; it is routed through the view model, and any navigation
     * follows from the event it raises.
     */
    override fun onBackPressed() {
        viewModel.fireRefreshStudiosAgain()
    }

    /**
     * Only the first ten studios are shown: a list of 25 sets items 0 to 9, and a list of 3 is
     * passed whole, since take never pads.
     */
    private val studiosObserver = Observer<List<XpassStudioModel>> {
        viewStudioAdapter.setItems(it.take(10))
    }

    private val classesObserver = Observer<List<XpassClassModel>> {
        viewScheduleEntryAdapter.setItems(it)
    }

    private val instructorsObserver = Observer<List<XpassInstructorModel>> {
        viewInstructorAdapter.setItems(it)
    }

    /**
     * Void? events carry no payload, so the argument is ignored and only the arrival of the event
     * matters.
     */
    private val backTapObserver = Observer<Void?> {
        CrashLogger.log("handleTapBack")
        // Pops this fragment through the shared navigator instance rather than the fragment
        // manager directly.
        FragmentNavigator.instance.popBackStack(this)
    }

    private val bookingAlertTapObserver = Observer<Void?> {
        CrashLogger.log("handleTapShowPlans")
        // The booking alert gets the mock class wrapped in its params model, so the screen always
        // opens with the same sample data.
        val params = XpassBookingAlertParamsModel(XpassClassModel.mock)
        FragmentNavigator.instance.navigateTo(
            this,
            R.id.xpass_booking_alert_fragment,
            params
        )
    }

    private val addCardTapObserver = Observer<Void?> {
        CrashLogger.log("handleTapAddCard")
        FragmentNavigator.instance.navigateTo(this, R.id.xpass_add_card_fragment)
    }

    private val alertTapObserver = Observer<Void?> {
        CrashLogger.log("handleTapShowPlans")
        // setMessage returns the alert model, so the factory call and the message form one
        // expression; title and button are then set on that same object before navigation.
        val xpassAlertModel = XpassAlertModel.FACTORY
                .setMessage(
                    "Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod " +
                        "tempor incididunt ut labore et dolore magna aliqua."
                )
        // Both actions are empty lambdas, so tapping either alert button runs no code of its own
        // here.
        xpassAlertModel.setTitle(
            stringRes = R.string.xpass_dummy_button_title_primary,
            action = {}
        )
        xpassAlertModel.setButton(
            stringRes = R.string.xpass_dummy_button_title_secondary,
            action = {}
        )
        // The device back action on the alert is mapped to the SECONDARY alert action.
        xpassAlertModel.backAction = AlertAction.SECONDARY
        FragmentNavigator.instance.navigateTo(
            this,
            R.id.xpass_alert_fragment,
            xpassAlertModel
        )
    }

    private val scheduleUserTapObserver = Observer<Void?> {
        CrashLogger.log("handleTapScheduleUser")
        // apply writes studioId onto the shared XpassStudioModel.formattedAddress object itself
        // and returns that same object, so the change is visible to every other reader of it; both
        // schedule observers write the same id.
        val studio = XpassStudioModel.formattedAddress.apply {
            this.studioId = "purebarre-demo"
        }
        // Opens the schedule screen in USER mode; the studio observer below differs only by
        // AccountType.STUDIO.
        val scheduleModel = XpassScheduleModel(AccountType.USER, studio = studio)
        FragmentNavigator.instance.navigateTo(
            this,
            R.id.xpass_schedule_fragment,
            scheduleModel
        )
    }

    private val scheduleStudioTapObserver = Observer<Void?> {
        CrashLogger.log("handleTapScheduleStudio")
        val studio = XpassStudioModel.formattedAddress.apply {
            this.studioId = "purebarre-demo"
        }
        val scheduleModel = XpassScheduleModel(AccountType.STUDIO, studio = studio)
        FragmentNavigator.instance.navigateTo(
            this,
            R.id.xpass_schedule_fragment,
            scheduleModel
        )
    }

    private val cardsTapObserver = Observer<Void?> {
        CrashLogger.log("handleTapShowCards")
        FragmentNavigator.instance.navigateTo(this, R.id.xpass_cards_fragment)
    }

    private val purchaseTapObserver = Observer<Void?> {
        CrashLogger.log("handleTapShowPurchase")
        // The purchase screen receives XpassPurchaseModel.isActive directly as its parameter.
        val params = XpassPurchaseModel.isActive
        FragmentNavigator.instance.navigateTo(
            this,
            R.id.xpass_purchase_fragment,
            params
        )
    }

    private val plansTapObserver = Observer<Void?> {
        CrashLogger.log("handleTapShowPlans")
        FragmentNavigator.instance.navigateTo(this, R.id.xpass_plans_fragment)
    }

    private val instructorTapObserver = Observer<Void?> {
        CrashLogger.log("handleTapShowInstructor")
        // The instructor screen receives only the brand id, not an instructor model.
        val params = XpassInstructorModel.brand.id
        FragmentNavigator.instance.navigateTo(
            this,
            R.id.xpass_instructor_fragment,
            params
        )
    }

    private val introTapObserver = Observer<Void?> {
        CrashLogger.log("handleTapShowIntro")
        FragmentNavigator.instance.navigateTo(this, R.id.xpass_intro_fragment)
    }

    private val contentTapObserver = Observer<Void?> {
        CrashLogger.log("handleTapContent")
        // Unlike the other observers, this one uses navigateWithExtra, passing
        // XpassContentParamsModel.state as the extra.
        FragmentNavigator.instance.navigateWithExtra(
            this,
            R.id.xpass_content_fragment,
            XpassContentParamsModel.state
        )
    }

    private val chooseStudioTapObserver = Observer<Void?> {
        CrashLogger.log("handleTapShowChooseScreen")
        FragmentNavigator.instance.navigateTo(this, R.id.xpass_choose_studio_fragment)
    }

    private val onboardingTapObserver = Observer<Void?> {
        CrashLogger.log("handleTapShowCards")
        FragmentNavigator.instance.navigateTo(this, R.id.xpass_onboarding_fragment)
    }

    private val filterTapObserver = Observer<Void?> {
        CrashLogger.log("handleTapShowFilter")
        // The filter sections are rebuilt by getFilterSections on every tap and passed as the
        // navigation parameter.
        FragmentNavigator.instance.navigateTo(
            this,
            R.id.xpass_filter_fragment,
            XpassFilterParamsModel.getFilterSections()
        )
    }

    /**
     * Builds a CLAIM-mode accounts parameter with five generated accounts and a fixed e-mail
     * string before opening the accounts screen.
     */
    private val accountTapObserver = Observer<Void?> {
        CrashLogger.log("handleShowAccount")
        val params =
            XpassAccountsParamsModel(
                AccountsMode.CLAIM,
                XpassAccountModel.generate(5),
                "test.account@mail.example"
            )

        FragmentNavigator.instance.navigateTo(
            this,
            R.id.xpass_accounts_fragment,
            params
        )
    }
}
