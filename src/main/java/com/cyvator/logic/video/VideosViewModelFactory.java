/*
 * Builds VideosViewModel instances for Dagger's object graph from seven providers. The
 * constructor, or the static create method, stores the providers. Each get call then asks every
 * provider for a value and hands the seven results, in constructor order, to
 * provideVideosViewModel, which calls the VideosViewModel constructor. provideVideosViewModel can
 * also be called directly when the dependencies are already at hand.
 */
package com.cyvator.logic.video;

import dagger.internal.Factory;

import com.cyvator.core.ErrorParser;
import com.cyvator.core.analytics.AnalyticsTracker;
import com.cyvator.core.schedulers.SchedulersProvider;
import com.cyvator.logic.ResultBus;
import com.cyvator.logic.auth2.AuthService;
import com.cyvator.logic.auth2.ClassRepository;
import com.cyvator.logic.auth2.ContentRepository;

import javax.inject.Provider;

public final class VideosViewModelFactory implements Factory<VideosViewModel> {
    /**
     * Each Provider field is final and set once by the constructor; sessionProvider supplies the
     * SchedulersProvider that fills the first VideosViewModel constructor slot, and the rest
     * follow in declaration order.
     */
    private final Provider<SchedulersProvider> sessionProvider;

    private final Provider<AuthService> bookingRepositoryProvider;

    private final Provider<ContentRepository> profileProvider;

    private final Provider<ErrorParser> userProvider;

    private final Provider<ResultBus> accountProvider;

    private final Provider<AnalyticsTracker> licenseProvider;

    private final Provider<ClassRepository> classProvider;

    public VideosViewModelFactory(
            Provider<SchedulersProvider> sessionProvider,
            Provider<AuthService> bookingRepositoryProvider,
            Provider<ContentRepository> profileProvider,
            Provider<ErrorParser> userProvider,
            Provider<ResultBus> accountProvider,
            Provider<AnalyticsTracker> licenseProvider,
            Provider<ClassRepository> classProvider) {
        this.sessionProvider = sessionProvider;
        this.bookingRepositoryProvider = bookingRepositoryProvider;
        this.profileProvider = profileProvider;
        this.userProvider = userProvider;
        this.accountProvider = accountProvider;
        this.licenseProvider = licenseProvider;
        this.classProvider = classProvider;
    }

    @Override
    public VideosViewModel get() {
        // The providers are queried anew on every get, so this factory keeps no VideosViewModel
        // between calls and each call builds a new one; whether the dependencies themselves are
        // shared depends on how each Provider is bound. The arguments must stay in the
        // VideosViewModel constructor's parameter order.
        return provideVideosViewModel(
                sessionProvider.get(), bookingRepositoryProvider.get(), profileProvider.get(), userProvider.get(), accountProvider.get(), licenseProvider.get(), classProvider.get());
    }

    /**
     * Same effect as the constructor: it only forwards the seven providers, so none of them is
     * called until get runs.
     */
    public static VideosViewModelFactory create(
          Provider<SchedulersProvider> sessionProvider,
          Provider<AuthService> bookingRepositoryProvider,
          Provider<ContentRepository> profileProvider,
          Provider<ErrorParser> userProvider,
          Provider<ResultBus> accountProvider,
          Provider<AnalyticsTracker> licenseProvider,
          Provider<ClassRepository> classProvider) {
        return new VideosViewModelFactory(
            sessionProvider, bookingRepositoryProvider, profileProvider, userProvider, accountProvider, licenseProvider, classProvider);
    }

    public static VideosViewModel provideVideosViewModel(
            SchedulersProvider sessionProvider,
            AuthService bookingRepositoryProvider,
            ContentRepository profileProvider,
            ErrorParser userProvider,
            ResultBus accountProvider,
            AnalyticsTracker licenseProvider,
            ClassRepository classProvider) {
        return new VideosViewModel(
                sessionProvider,
                bookingRepositoryProvider,
                profileProvider,
                userProvider,
                accountProvider,
                licenseProvider,
                classProvider);
    }
}
