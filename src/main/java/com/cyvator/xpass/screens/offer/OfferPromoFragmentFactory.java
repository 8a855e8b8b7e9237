/*
 * Supplies XpassOfferPromoFragment objects to Dagger. get() delegates to createFragment(), which
 * reads one ViewModelFactory<XpassOfferPromoViewModel> from viewProvider and passes it to the
 * static newFragment(). The static create() builds the factory from the provider.
 */
package com.cyvator.xpass.screens.offer;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.cyvator.core.di.ViewModelFactory;

public final class OfferPromoFragmentFactory implements Factory<XpassOfferPromoFragment> {

    private final javax.inject.Provider<ViewModelFactory<XpassOfferPromoViewModel>> viewProvider;




    @Override
    public XpassOfferPromoFragment get() {
        return createFragment();
    }

    public OfferPromoFragmentFactory(javax.inject.Provider<ViewModelFactory<XpassOfferPromoViewModel>> viewProvider) {
        this.viewProvider = viewProvider;
    }


    /**
     * Both the provider lookup and the fragment construction happen on each call, so every get()
     * returns a separate fragment.
     */
    public XpassOfferPromoFragment createFragment() {
        return newFragment(
                viewProvider.get()
        );
    }

    public static OfferPromoFragmentFactory create(
            javax.inject.Provider<ViewModelFactory<XpassOfferPromoViewModel>> viewProvider) {
        return new OfferPromoFragmentFactory(viewProvider);
    }

    public static XpassOfferPromoFragment newFragment(ViewModelFactory<XpassOfferPromoViewModel> viewFactory) {
        return new XpassOfferPromoFragment(
                viewFactory
        );
    }
}
