/*
 * Supplies the ResultBus by calling the stored AppModule's provideLogic, which takes no arguments,
 * and throws a NullPointerException with the given message if it returns null. Whether get calls
 * share one bus depends only on the module.
 */
package com.cyvator.core.di;

import static dagger.internal.Preconditions.checkNotNull;

import com.cyvator.logic.ResultBus;

import dagger.internal.Factory;

public final class LogicManagerFactory implements Factory<ResultBus> {

    private final AppModule appModule;

    public LogicManagerFactory(AppModule appModule) {
        this.appModule = appModule;
    }

    public static LogicManagerFactory create(AppModule appModule) {
        return new LogicManagerFactory(appModule);
    }

    public static ResultBus provideLogic(AppModule instance) {
        return checkNotNull(instance.provideLogic(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ResultBus get(){
        return provideLogic(appModule);
    }
}
