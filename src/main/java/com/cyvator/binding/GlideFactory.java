package com.cyvator.binding;

import com.bumptech.glide.k;

/**
 * Each get() calls requestManagerProvider.d() again and wraps the result in a new
 * GlideBindingAdapter.
 */
public final class GlideFactory implements a.a.e_2 {
    private final javax.a.a_2<k> requestManagerProvider;

    public GlideFactory(javax.a.a_2<k> requestManagerProvider) {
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

    public static GlideFactory create(javax.a.a_2<k> requestManagerProvider) {
        return new GlideFactory(requestManagerProvider);
    }

    public static GlideBindingAdapter createHelper(k requestManager) {
        return new GlideBindingAdapter(requestManager);
    }
}
