/*
 * get resolves the MvpActivity from its provider at call time and passes it to the stored module's
 * provideRxPermissions, so the activity must be available whenever get runs.
 * ActivityPresenterInjector in this document writes a value of this type into LocationPresenter.
 */
package com.cyvator.core.di;

import static dagger.internal.Preconditions.checkNotNull;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.cyvator.core.mvp.MvpActivity;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Supplies RxPermissions from ActivityModule, built from an MvpActivity.
 */
public final class RxPermissionsFactory implements Factory<RxPermissions> {

    private final ActivityModule module;

    /**
     * The wildcard type accepts an MvpActivity with any type arguments.
     */
    private final Provider<MvpActivity<?, ?, ?>> mvpActivityProvider;

    public RxPermissionsFactory(ActivityModule module, Provider<MvpActivity<?, ?, ?>> mvpActivityProvider) {
        this.module = module;
        this.mvpActivityProvider = mvpActivityProvider;
    }

    public static RxPermissionsFactory create(ActivityModule module, Provider<MvpActivity<?, ?, ?>> mvpActivityProvider) {
        return new RxPermissionsFactory(module, mvpActivityProvider);
    }

    public static RxPermissions provideRxPermissions(ActivityModule instance, MvpActivity<?, ?, ?> mvpActivity) {
        // A null RxPermissions from the module triggers a NullPointerException with this message.
        return checkNotNull(instance.provideRxPermissions(mvpActivity), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public RxPermissions get(){
        return provideRxPermissions(module, mvpActivityProvider.get());
    }
}
