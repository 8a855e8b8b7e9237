/*
 * Provides Android's InputMethodManager through AppModule.provideInputMethodManager, given the
 * Application resolved from its provider on each get. The module reference stays fixed for the
 * life of the factory.
 */
package com.cyvator.core.di;

import static dagger.internal.Preconditions.checkNotNull;

import android.app.Application;
import android.view.inputmethod.InputMethodManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class InputMethodManagerFactory implements Factory<InputMethodManager> {
    private final AppModule appModule;

    private final Provider<Application> applicationProvider;

    public InputMethodManagerFactory(AppModule appModule, Provider<Application> applicationProvider) {
        this.appModule = appModule;
        this.applicationProvider = applicationProvider;
    }

    public static InputMethodManagerFactory create(AppModule appModule, Provider<Application> applicationProvider) {
        return new InputMethodManagerFactory(appModule, applicationProvider);
    }

    public static InputMethodManager provideInputMethodManager(AppModule instance, Application application) {
        // checkNotNull turns a null from the module into a NullPointerException with this message,
        // so no injected field is left null.
        return checkNotNull(instance.provideInputMethodManager(application), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public InputMethodManager get(){
        return provideInputMethodManager(appModule, applicationProvider.get());
    }
}
