/*
 * Activity-level Dagger component in MainActivityScope that depends on ApplicationComponent and
 * installs ActivityModule; the builder takes a context, the app component and the activity, which
 * ActivityModule uses for RxPermissions, then injects MainActivity.
 */
package com.cyvator.core.di

import android.content.Context
import com.cyvator.MainActivity
import com.cyvator.core.mvp.MvpActivity
import dagger.BindsInstance
import dagger.Component

@MainActivityScope
@Component(dependencies = [ApplicationComponent::class], modules = [ActivityModule::class])
interface MainActivityComponent {

    @Component.Builder
    interface Builder {
        @BindsInstance
        fun setContext(context: Context): Builder
        fun setAppComponent(applicationComponent: ApplicationComponent): Builder
        @BindsInstance
        fun setBaseActivity(activity: MvpActivity<*, *, *>): Builder
        fun build(): MainActivityComponent
    }

    fun inject(codeScannerActivity: MainActivity)
}
