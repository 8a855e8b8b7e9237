/*
 * Routes lifecycle events from an owner to a BaseViewModel: ON_RESUME triggers onViewActive and
 * ON_DESTROY triggers onViewInactive. Every other event, and any pass made with onAny set, is
 * ignored.
 */
package com.cyvator.core.mvp;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class BaseViewModel_LifecycleAdapter implements GeneratedAdapter {
    final BaseViewModel viewModel;

    BaseViewModel_LifecycleAdapter(final BaseViewModel viewModel) {
        this.viewModel = viewModel;
    }


    @Override
    public void callMethods(final LifecycleOwner owner, final Lifecycle.Event event,
                            final boolean onAny, final MethodCallsLogger logger) {
        // When a logger is present, approveCall can refuse a repeated call of the same method
        // during one dispatch. Without a logger, every matching event calls straight through to
        // the view model.
        final boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            if (!hasLogger || logger.approveCall("onViewInactive", 1)) {
                viewModel.onViewInactive();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_RESUME) {
            if (!hasLogger || logger.approveCall("onViewActive", 1)) {
                viewModel.onViewActive();
            }
        }
    }
}
