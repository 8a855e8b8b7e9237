package com.cyvator.binding;

import com.bumptech.glide.RequestManager;

/**
 * Each get() calls requestManagerProvider.d() again and wraps the result in a new
 * GlideBindingAdapter.
 */
public final class GlideFactory implements dagger.internal.Factory {
    private final javax.inject.Provider<k> requestManagerProvider;

    public GlideFactory(javax.inject.Provider<k> requestManagerProvider) {
        this.requestManagerProvider = requestManagerProvider;
    }

    /**
     * Untyped entry point; gives the same result as get().
     */
    @Override
    public Object d() {
        return get();
    }

    public GlideBindingAdapter get() {
        return createHelper(requestManagerProvider.d());
    }

    public static GlideFactory create(javax.inject.Provider<k> requestManagerProvider) {
        return new GlideFactory(requestManagerProvider);
    }

    public static GlideBindingAdapter createHelper(k requestManager) {
        return new GlideBindingAdapter(requestManager);
    }
}
