/*
 * Supplies an InterceptorProvider by delegating to AppModule.provideNetworkInterceptor with the
 * Application. The module instance is fixed at construction, and the Application is fetched from
 * its provider on every get.
 */
package com.cyvator.core.di;

import static dagger.internal.Preconditions.checkNotNull;

import android.app.Application;

import com.cyvator.api.auth.InterceptorProvider;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ApiClientConfigFactory implements Factory<InterceptorProvider> {
    private final AppModule appModule;

    private final Provider<Application> applicationProvider;

    public ApiClientConfigFactory(AppModule appModule, Provider<Application> applicationProvider) {
        this.appModule = appModule;
        this.applicationProvider = applicationProvider;
    }

    public static ApiClientConfigFactory create(AppModule appModule, Provider<Application> applicationProvider) {
        return new ApiClientConfigFactory(appModule, applicationProvider);
    }

    public static InterceptorProvider provideNetworkInterceptor(AppModule instance, Application app) {
        // checkNotNull throws a NullPointerException with this message when the module returns
        // null, so a null never reaches an injected field.
        return checkNotNull(instance.provideNetworkInterceptor(app), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public InterceptorProvider get(){
        return provideNetworkInterceptor(appModule, applicationProvider.get());
    }
}
