/*
 * Static setters that place injected objects into fields of a MainActivity; each keeps no state,
 * so calls can come in any order.
 */
package com.cyvator;

import com.cyvator.core.di.InjectingFragmentFactory;
import com.cyvator.logic.ResultBus;
import com.cyvator.logic.auth2.InAppReviewHelper;

public final class MainActivityInjector {
    /**
     * The ResultBus is stored in the communicationBusProvider field, whatever the parameter is
     * called.
     */
    public static void injectLogicManager(MainActivity instance, ResultBus logicManager) {
        instance.communicationBusProvider = logicManager;
    }

    public static void injectCoreService(MainActivity instance, InjectingFragmentFactory coreService) {
        instance.fragmentFactory = coreService;
    }

    public static void injectInAppReviewHelper(MainActivity instance,
                                               InAppReviewHelper inAppReviewHelper) {
        instance.appReviewManager = inAppReviewHelper;
    }
}
