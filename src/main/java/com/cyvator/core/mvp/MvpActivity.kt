package com.cyvator.core.mvp

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.cyvator.core.LifecycleCompositeDisposable
import com.cyvator.core.di.ViewModelFactory
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import timber.log.Timber
import kotlin.reflect.KClass

/**
 * Base activity paired with a BaseViewModel, the activity side of MvpFragment: VE go to the view
 * model, each VS is rendered and navigation actions are handled.
 */
abstract class MvpActivity<VS, VE, VM : BaseViewModel<VS, VE>> : AppCompatActivity() {

    /**
     * Set by the component's injection (ViewModelBinder) inside onCreated.
     */
    @JvmField
    var viewModelFactory: ViewModelFactory<VM>? = null

    abstract val component: Any

    abstract val viewModelClass: KClass<VM>

    protected val viewModel: VM by lazy {
        ViewModelProvider(this, checkNotNull(viewModelFactory) { "viewModelFactory not injected" })
            .get(viewModelClass.java)
    }

    private val viewEvents = PublishSubject.create<VE>()
    private val lifecycleDisposables = LifecycleCompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(lifecycleDisposables)
        // Injection happens in onCreated, so the view model is read only after it.
        onCreated(savedInstanceState)
        viewModel.viewEvents = viewEvents
        lifecycle.addObserver(viewModel)
        viewModel.stateObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::render, Timber::e)
            .bindToLifecycle()
        viewModel.observeNavigationActions()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::handleAction, Timber::e)
            .bindToLifecycle()
    }

    protected abstract fun onCreated(savedInstanceState: Bundle?)

    protected abstract fun render(state: VS)

    open fun navigateUp(): Boolean = false

    override fun onSupportNavigateUp(): Boolean = navigateUp() || super.onSupportNavigateUp()

    /**
     * Actions the subclass does not handle: a closed screen finishes the activity; others are logged.
     */
    open fun handleAction(action: NavigationAction) {
        when (action) {
            is NavigationAction.CloseScreen -> finish()
            else -> Timber.d("Unhandled navigation action: $action")
        }
    }

    protected fun dispatchAction(event: VE) {
        viewEvents.onNext(event!!)
    }

    /**
     * Disposed when the activity is destroyed.
     */
    protected fun Disposable.bindToLifecycle(): Disposable = apply {
        lifecycleDisposables.addDisposable(this, androidx.lifecycle.Lifecycle.Event.ON_DESTROY)
    }
}
