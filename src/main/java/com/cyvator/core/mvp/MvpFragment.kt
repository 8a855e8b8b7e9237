/*
 * Base fragment that pairs a data-binding layout with a BaseViewModel. In onActivityCreated it
 * hands its own event subject to the view model and registers the view model on the fragment
 * lifecycle, so events are subscribed on resume. It also subscribes to state updates on the main
 * thread. Navigation actions are subscribed on each resume and disposed at pause. Error and
 * snackbar actions show styled snackbars, and CloseScreen pops the back stack unless the screen is
 * a root. Subscriptions go through bindToLifecycle into a container that watches the view
 * lifecycle.
 */
package com.cyvator.core.mvp

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.navigation.NavDirections
import androidx.navigation.Navigator
import androidx.navigation.fragment.findNavController
import com.common.ui.screen.NoStatusBarScreen
import com.google.android.material.snackbar.Snackbar
import com.cyvator.core.DismissListener
import com.cyvator.core.LifecycleCompositeDisposable
import com.cyvator.cyclebar.R
import com.cyvator.extensions.getColorCompat
import com.cyvator.extensions.hideSoftKeyboard
import com.cyvator.validation.ValidationMessage
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.UnicastSubject
import timber.log.Timber

abstract class MvpFragment<VS, VE> : Fragment(), DismissListener {

    protected abstract val viewModel: BaseViewModel<VS, VE>
    protected abstract val binding: ViewDataBinding
    protected var isRootScreen: Boolean = false

    private val lifecycleDisposables = LifecycleCompositeDisposable()
    private var navigationDisposable: Disposable? = null

    /**
     * A unicast subject buffers events until its one observer, the view model's subscription,
     * attaches on resume.
     */
    private val viewEvents: UnicastSubject<VE> = UnicastSubject.create<VE>()
    private var lightStatusBar = false

    protected open val boundView: View
        get() = checkNotNull(view) { "View not inflated yet" }

    protected open fun shouldUseLightStatusBar(): Boolean = lightStatusBar

    protected open fun setLightStatusBar(value: Boolean) {
        lightStatusBar = value
        applyStatusBarStyle(value)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = binding.root.apply {
        // Only a root view without its own background gets the window colour.
        if (background == null) setBackgroundColor(requireContext().getColorCompat(R.color.windowColor))
        Timber.d("onCreateView: ${this@MvpFragment.javaClass.name}")
        // Runs before onActivityCreated wires the view model, so events emitted here wait in the
        // subject's buffer.
        onViewReady()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Subscriptions bound by bindToLifecycle follow the view lifecycle, while the view model
        // observes the fragment lifecycle below.
        viewLifecycleOwner.lifecycle.addObserver(lifecycleDisposables)
        // Assigned before the view model is added as an observer, so the stream exists when
        // ON_RESUME reaches it.
        viewModel.viewEvents = viewEvents
        lifecycle.addObserver(viewModel)
        observeViewState()
        // Passes true unless the fragment implements NoStatusBarScreen or shouldUseLightStatusBar
        // returns true; for example, a NoStatusBarScreen clears the flags or colour to 0.
        applyStatusBarStyle(this !is NoStatusBarScreen && !shouldUseLightStatusBar())
    }

    // Dark status bar icons from API 23 on, a grey status bar below that
    private fun applyStatusBarStyle(light: Boolean) {
        val window = requireActivity().window
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.decorView.systemUiVisibility =
                if (light) View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR else 0
        } else {
            // 0 as an ARGB colour is fully transparent.
            window.statusBarColor = if (light) 0xFFCCCCCC.toInt() else 0
        }
    }

    override fun onResume() {
        // Navigation is subscribed on every resume and disposed at pause, so actions sent while
        // paused wait in the view model's fresh subject until the next resume.
        observeNavigationActions()
        super.onResume()
    }

    private fun observeViewState() = viewModel
        .stateObservable
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(::onViewStateUpdate, Timber::e)
        .also { bindToLifecycle(it) }

    private fun observeNavigationActions() {
        val disposable = navigationDisposable
        // Skips resubscribing while a live subscription exists, since a second observer on the
        // unicast subject would receive an error.
        if (disposable == null || disposable.isDisposed) {
            viewModel
                .observeNavigationActions()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::onNavigationAction, Timber::e)
                .also {
                    // Disposal at ON_PAUSE runs the view model's doOnDispose, which swaps in a new
                    // subject.
                    navigationDisposable = bindToLifecycle(it, Lifecycle.Event.ON_PAUSE)
                }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        hideSoftKeyboard()
    }

    protected open fun onNavigationAction(action: NavigationAction) {
        when (action) {
            is NavigationAction.DisplayError -> boundView.run {
                val message = ValidationMessage.Str(action.errorMessage)
                val backgroundColor = context.getColorCompat(R.color.colorError)
                val textColor = context.getColorCompat(R.color.white)
                val actionTextColor = context.getColorCompat(R.color.white)
                Snackbar.make(
                    this,
                    message.resolve(resources),
                    Snackbar.LENGTH_LONG
                ).apply {
                    val snackView = this.view
                    val tv = snackView.findViewById<TextView>(R.id.snackbar_text)
                    val actionLabel = snackView.findViewById<TextView>(R.id.snackbar_action)
                    tv.setTextColor(textColor)
                    snackView.setBackgroundColor(backgroundColor)
                    actionLabel.setTextColor(actionTextColor)
                    tv.layoutParams = tv.layoutParams as ViewGroup.MarginLayoutParams
                    // Lifts the line limit so long error text is shown in full.
                    tv.maxLines = Int.MAX_VALUE
                }.show()
            }

            is NavigationAction.Snackbar -> boundView.run {
                val message = ValidationMessage.Str(action.message)
                val textColor = context.getColorCompat(R.color.colorPrimary)
                val backgroundColor = context.getColorCompat(R.color.colorOnPrimary)
                Snackbar.make(
                    this,
                    message.resolve(resources),
                    Snackbar.LENGTH_LONG
                ).apply {
                    val snackView = this.view
                    val tv = snackView.findViewById<TextView>(R.id.snackbar_text)
                    tv.setTextColor(textColor)
                    snackView.setBackgroundColor(backgroundColor)
                    tv.layoutParams = tv.layoutParams as ViewGroup.MarginLayoutParams
                    tv.maxLines = Int.MAX_VALUE
                }.show()
            }

            is NavigationAction.CloseScreen -> onDismiss()

            else -> Unit
        }
    }

    protected open fun onViewReady() {}

    protected open fun onViewStateUpdate(viewState: VS) {}

    protected fun emitViewEvent(viewEvent: VE) {
        // The non-null assertion throws on a null event before it reaches the subject, which
        // cannot take null.
        viewEvents.onNext(viewEvent!!)
    }

    /**
     * Defaults to ON_DESTROY; the event is handed to the container that observes the view
     * lifecycle.
     */
    protected fun bindToLifecycle(
        disposable: Disposable,
        disposeEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY
    ): Disposable = disposable.apply {
        lifecycleDisposables.addDisposable(this, disposeEvent)
    }

    /**
     * Unlike bindToLifecycle, this observes the fragment lifecycle, not the view lifecycle.
     */
    protected fun <T : LifecycleObserver> observeLifecycle(observer: T): T {
        lifecycle.addObserver(observer)
        return observer
    }

    override fun onDismiss() {
        // Root screens ignore dismissal; other screens pop one entry off the navigation back
        // stack.
        if (isRootScreen.not()) findNavController().popBackStack()
    }

    /**
     * Uses the extras overload only when extras are given.
     */
    protected fun navigate(navDirections: NavDirections, extras: Navigator.Extras? = null) {
        if (extras != null) {
            findNavController().navigate(navDirections, extras)
        } else {
            findNavController().navigate(navDirections)
        }
    }
}
