/*
 * A base bottom-sheet dialog fragment that connects a subclass's data binding to its
 * BaseViewModel. onCreateView returns the binding root. onActivityCreated gives the view model a
 * UnicastSubject for view events, registers it on the fragment lifecycle and subscribes to its
 * state stream on the main thread. On each resume it subscribes to navigation actions unless a
 * live subscription already exists, and that subscription is tied to ON_PAUSE. Subscriptions pass
 * through bindToLifecycle into a LifecycleCompositeDisposable that observes the view lifecycle.
 */
package com.cyvator.core.mvp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.CallSuper
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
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

abstract class MvpFragment2<VS, VE> : BottomSheetDialogFragment(), DismissListener {


    /**
     * Called on the main thread for every state the view model emits; the default ignores it.
     */
    protected open fun onViewStateUpdate(state: VS) {}

    /**
     * Read in onActivityCreated and on each resume, so it must be usable from then on.
     */
    protected abstract val fragmentViewModel: BaseViewModel<VS, VE>

    /**
     * onCreateView ignores the inflater and container and returns this binding's root, so the
     * subclass must create the binding itself.
     */
    protected abstract val binding: ViewDataBinding

    /**
     * Runs after the binding root is taken and before it is returned as the fragment view.
     */
    protected open fun onViewBound() {}

    /**
     * Throws IllegalStateException while the fragment has no view, before onCreateView or after
     * the view is destroyed.
     */
    protected open val requireInflatedView: View
        get() = view ?: throw IllegalStateException("View not inflated yet")
    private val lifecycleDisposables = LifecycleCompositeDisposable()
    /**
     * Kept between resumes so that a still-live navigation subscription is not duplicated.
     */
    private var navigationDisposable: Disposable? = null
    /**
     * A UnicastSubject buffers events until its single observer subscribes and allows no second
     * observer.
     */
    private val viewStateSubject = UnicastSubject.create<VE>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = binding.root
        onViewBound()
        return view
    }

    @CallSuper
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewLifecycleOwner.lifecycle.addObserver(lifecycleDisposables)
        // Set before the view model is added as an observer, because adding an observer replays
        // lifecycle events up to the current state at once.
        fragmentViewModel.viewEvents = viewStateSubject
        lifecycle.addObserver(fragmentViewModel)
        bindViewState()
    }

    @CallSuper
    override fun onResume() {
        // Navigation subscription is made before the superclass resume runs.
        refresh()
        super.onResume()
    }


    private fun bindViewState() {
        // Errors are only logged, and the subscription uses the default ON_DESTROY binding.
        fragmentViewModel.stateObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::onViewStateUpdate, Timber::e)
            .bindToLifecycle()
    }

    private fun refresh() {
        // First resume: null, so subscribe; after pause, isDisposed is true and the next resume
        // subscribes again; a live one is kept.
        if (navigationDisposable == null || navigationDisposable!!.isDisposed) {
            navigationDisposable = fragmentViewModel.observeNavigationActions()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::onNavigationAction, Timber::e)
                .bindToLifecycle(Lifecycle.Event.ON_PAUSE)
        }
    }


    @CallSuper
    open override fun onDestroyView() {
        super.onDestroyView()
        hideSoftKeyboard()
    }

    /**
     * DisplayScreen, DisplayMilestone and any other action fall to the no-op branch;
     * CloseScreenWithResults extends CloseScreen and so dismisses.
     */
    protected open fun onNavigationAction(action: NavigationAction) {
        when (action) {
            is NavigationAction.DisplayError -> {
                val view = requireInflatedView

                // The raw string is wrapped so that resolve can turn it into text using the view's
                // resources.
                val validationMessage: ValidationMessage =
                    ValidationMessage.Str(action.errorMessage)
                val backgroundColor = view.context.getColorCompat(R.color.colorError)
                val messageColor = view.context.getColorCompat(R.color.white)
                val actionColor = view.context.getColorCompat(R.color.white)
                val snackBar =
                    Snackbar.make(
                        view,
                        validationMessage.resolve(view.resources),
                        Snackbar.LENGTH_LONG
                    )
                val snackBarView = snackBar.view
                // These ids belong to the Material Snackbar's own layout.
                val snackBarMessageTextView = snackBarView.findViewById<TextView>(R.id.snackbar_text)
                val snackBarActionTextView = snackBarView.findViewById<TextView>(R.id.snackbar_action)
                snackBarMessageTextView.setTextColor(messageColor)
                snackBarView.setBackgroundColor(backgroundColor)
                snackBarActionTextView.setTextColor(actionColor)
                val textViewLayoutParams =
                    snackBarMessageTextView.layoutParams as ViewGroup.MarginLayoutParams
                snackBarMessageTextView.layoutParams = textViewLayoutParams
                // Lifts the line limit so long messages are shown in full.
                snackBarMessageTextView.maxLines = Int.MAX_VALUE
                snackBar.show()
            }
            is NavigationAction.Snackbar -> {
                val view = requireInflatedView

                val validationMessage: ValidationMessage =
                    ValidationMessage.Str(action.message)
                // Colours are inverted compared with the error case, and the action text keeps its
                // default colour.
                val messageColor = view.context.getColorCompat(R.color.colorPrimary)
                val backgroundColor = view.context.getColorCompat(R.color.colorOnPrimary)
                val snackBar =
                    Snackbar.make(
                        view,
                        validationMessage.resolve(view.resources),
                        Snackbar.LENGTH_LONG
                    )
                val snackBarView = snackBar.view
                val snackBarMessageTextView = snackBarView.findViewById<TextView>(R.id.snackbar_text)
                val snackBarActionTextView = snackBarView.findViewById<TextView>(R.id.snackbar_action)
                snackBarMessageTextView.setTextColor(messageColor)
                snackBarView.setBackgroundColor(backgroundColor)
                val textViewLayoutParams =
                    snackBarMessageTextView.layoutParams as ViewGroup.MarginLayoutParams
                snackBarMessageTextView.layoutParams = textViewLayoutParams
                snackBarMessageTextView.maxLines = Int.MAX_VALUE
                snackBar.show()
            }
            is NavigationAction.CloseScreen -> {
                dismiss()
            }
            else -> Unit
        }
    }

    protected fun postViewEvent(event: VE) {
        // A null event throws NullPointerException here.
        viewStateSubject.onNext(event!!)
    }

    /**
     * Returns the same disposable so the call can end a subscribe chain.
     */
    protected fun Disposable.bindToLifecycle(disposeEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY): Disposable {
        lifecycleDisposables.addDisposable(this, disposeEvent)
        return this
    }

    override fun onDismiss() {
        // Moves up one level in the navigation graph when the sheet is dismissed.
        findNavController().navigateUp()
    }

}
