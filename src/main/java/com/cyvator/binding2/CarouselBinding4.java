/*
 * Holds typed references to the children of an already inflated carousel layout, so callers reach
 * its buttons, pager, tab layout and other views without repeated lookups. The static bind method
 * is the only way to build one. It searches the given root for nine required children by resource
 * id, in a fixed order. It either returns a binding with every field set or throws, naming the
 * first id it could not find.
 */
package com.cyvator.binding2;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.cyvator.cyclebar.R;
import com.cyvator.xpass.common.CommonButton;
import com.cyvator.xpass.common.CommonImageView;
import com.cyvator.xpass.common.CommonView;

public final class CarouselBinding4 implements ViewBinding {
    /**
     * The view passed to bind, kept private and exposed only through getRoot.
     */
    private final CommonView root;

    public final CommonButton closeButton;

    public final CommonButton loginButton;

    public final Button pagerNextButton;

    public final ViewPager2 carousel;

    public final Guideline guideline;

    public final CommonImageView appLogo;

    public final TabLayout pageControl;

    public final CommonView navBar;

    public final CommonView topView;

    /**
     * Private, so every instance comes from bind and every field is non-null once construction
     * ends.
     */
    private CarouselBinding4(CommonView root, CommonButton closeButton, CommonButton loginButton,
            Button pagerNextButton, ViewPager2 carousel, Guideline guideline,
            CommonImageView appLogo, TabLayout pageControl, CommonView navBar, CommonView topView) {
        this.root = root;
        this.closeButton = closeButton;
        this.loginButton = loginButton;
        this.pagerNextButton = pagerNextButton;
        this.carousel = carousel;
        this.guideline = guideline;
        this.appLogo = appLogo;
        this.pageControl = pageControl;
        this.navBar = navBar;
        this.topView = topView;
    }

    /**
     * Narrows the return type of ViewBinding.getRoot to CommonView, which bind guarantees by
     * casting the root before construction.
     */
    @Override
    @NonNull
    public CommonView getRoot() {
        return root;
    }

    @NonNull
    public static CarouselBinding4 bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        // Each break leaves this block with id still holding the lookup that just failed, skipping
        // the return; if btnClose is found but btnLogin is not, id equals R.id.btnLogin when
        // control reaches the error code below.
        missingId: {
            id = R.id.btnClose;
            // findViewById infers its result type from this variable, so a view with this id that
            // is not a CommonButton raises ClassCastException here rather than returning null.
            CommonButton closeButton = rootView.findViewById(id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.btnLogin;
            CommonButton loginButton = rootView.findViewById(id);
            if (loginButton == null) {
                break missingId;
            }

            id = R.id.btnPagerNext;
            Button pagerNextButton = rootView.findViewById(id);
            if (pagerNextButton == null) {
                break missingId;
            }

            id = R.id.carousel;
            ViewPager2 carousel = rootView.findViewById(id);
            if (carousel == null) {
                break missingId;
            }

            id = R.id.guideline;
            Guideline guideline = rootView.findViewById(id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.imgAppLogo;
            CommonImageView appLogo = rootView.findViewById(id);
            if (appLogo == null) {
                break missingId;
            }

            id = R.id.tlPageControl;
            TabLayout pageControl = rootView.findViewById(id);
            if (pageControl == null) {
                break missingId;
            }

            id = R.id.viewNavBar;
            CommonView navBar = rootView.findViewById(id);
            if (navBar == null) {
                break missingId;
            }

            id = R.id.viewTop;
            CommonView topView = rootView.findViewById(id);
            if (topView == null) {
                break missingId;
            }

            // The root itself must be a CommonView; any other root type fails this cast only after
            // all nine children were found.
            return new CarouselBinding4((CommonView) rootView, closeButton, loginButton,
                    pagerNextButton, carousel, guideline, appLogo, pageControl, navBar, topView);
        }
        // getResourceName turns the numeric id into its package:type/entry form so the message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
