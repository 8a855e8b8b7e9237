/*
 * Creates NotificationDispatcher objects from a Context and a UserRepository. The two providers
 * are kept in final fields, and get resolves both on each call and passes them through
 * provideReminderScheduler to the NotificationDispatcher constructor.
 */
package com.cyvator.notifications;

import android.content.Context;

import dagger.internal.Factory;

import com.cyvator.logic.auth2.UserRepository;

import javax.inject.Provider;

public final class ReminderSchedulerFactory implements Factory<NotificationDispatcher> {
    private final Provider<Context> contextProvider;
    private final Provider<UserRepository> settingsProvider;

    public ReminderSchedulerFactory(
            Provider<Context> contextProvider,
            Provider<UserRepository> settingsProvider) {
        this.contextProvider = contextProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public NotificationDispatcher get() {
        return provideReminderScheduler(
                contextProvider.get(),
                settingsProvider.get());
    }

    public static ReminderSchedulerFactory create(
            Provider<Context> contextProvider,
            Provider<UserRepository> settingsProvider) {
        return new ReminderSchedulerFactory(contextProvider, settingsProvider);
    }

    /**
     * Despite their names, both parameters hold resolved values rather than Provider objects; they
     * are passed on unchanged, context first.
     */
    public static NotificationDispatcher provideReminderScheduler(
            Context contextProvider,
            UserRepository settingsProvider) {
        return new NotificationDispatcher(contextProvider, settingsProvider);
    }
}
