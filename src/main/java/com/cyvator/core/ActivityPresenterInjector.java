/*
 * Assigns the RxPermissions instance to a LocationPresenter's rxPermissions field, for any
 * view-state and view-event type parameters.
 */
package com.cyvator.core;

import com.tbruyelle.rxpermissions2.RxPermissions;

public final
class ActivityPresenterInjector<VS, VE> {

    public static <VS, VE> void inject(LocationPresenter<VS, VE> instance, RxPermissions provider) {
        instance.rxPermissions = provider;
    }
}
