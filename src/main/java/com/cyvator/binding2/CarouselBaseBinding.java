/*
 * Abstract binding for a carousel layout. It exposes the pager, tab-dot indicator and header views
 * and leaves storing the OnboardingActionHandler to a subclass.
 */
package com.cyvator.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.cyvator.gofragment.OnboardingActionHandler;

public abstract class CarouselBaseBinding extends ViewDataBinding{

    // variables
    protected OnboardingActionHandler mFragment;
    public final ViewPager2 carousel;
    public final TabLayout dotsIndicator;
    public final LinearLayout header;

    protected CarouselBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, ViewPager2 carousel, TabLayout dotsIndicator, LinearLayout header) {
        super(_bindingComponent, _root, _localFieldCount);
        this.carousel = carousel;
        this.dotsIndicator = dotsIndicator;
        this.header = header;
    }

    /**
     * Subclasses keep the handler in mFragment; CarouselBinding stores it without scheduling a
     * rebind.
     */
    public abstract void setFragment(OnboardingActionHandler Fragment);
}
