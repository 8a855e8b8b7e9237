/*
 * Dagger factory that produces GlideBindingAdapter objects around a Glide RequestManager obtained
 * from a Provider; the provider is stored at construction and resolved on each get().
 */
package com.cyvator.binding;

import com.bumptech.glide.RequestManager;

/**
 * Each get() calls requestManagerProvider.get() again and wraps the result in a new
 * GlideBindingAdapter.
 */
public final class GlideFactory implements dagger.internal.Factory<GlideBindingAdapter> {
    private final javax.inject.Provider<RequestManager> requestManagerProvider;

    public GlideFactory(javax.inject.Provider<RequestManager> requestManagerProvider) {
        this.requestManagerProvider = requestManagerProvider;
    }

    @Override
    public GlideBindingAdapter get() {
        return createHelper(requestManagerProvider.get());
    }

    public static GlideFactory create(javax.inject.Provider<RequestManager> requestManagerProvider) {
        return new GlideFactory(requestManagerProvider);
    }

    /**
     * Static path that wraps a RequestManager the caller already holds, and the one get() uses
     * after resolving the provider.
     */
    public static GlideBindingAdapter createHelper(RequestManager requestManager) {
        return new GlideBindingAdapter(requestManager);
    }
}
