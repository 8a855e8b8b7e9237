/*
 * Groups the views of a screen with an activate part and a download part, plus a back control, a
 * title, two dividers, a scrolling header and a navigation bar. All fourteen views are handed in
 * once by the subclass constructor and kept final. The only variable is the listener, which has no
 * getter here, so how clicks reach it depends on the subclass.
 */
package com.cyvator.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.cyvator.xplussubscription.XplusSubscriptionListener;

/**
 * Holds the X+ subscription screen's views and its listener; the subclass stores the listener and requests a rebind.
 */
public abstract class BaseXplusDownloadBinding extends ViewDataBinding {

    /**
     * The constructor stores these in the same order as its parameters, so a subclass must pass
     * them in exactly that order. Swapping two TextView arguments still compiles but binds text to
     * the wrong view.
     */
    public final Button activateButton;
    public final ImageView backButton;
    public final Button downloadButton;
    public final ImageView imgXplusLogo;
    public final View sectionDivider;
    public final View titleDivider;
    public final TextView tvActivateBody;
    public final TextView tvActivateHeadline;
    public final TextView tvDownloadXplusBody;
    public final TextView tvDownloadXplusHeadline;
    public final TextView tvDownloadXplusNote;
    public final TextView tvTitle;
    /**
     * viewHeader is a NestedScrollView and viewNavBar a ConstraintLayout. Both are typed so
     * callers can use them as containers without casting.
     */
    public final NestedScrollView viewHeader;
    public final ConstraintLayout viewNavBar;

    protected XplusSubscriptionListener xplusListener;

    protected BaseXplusDownloadBinding(Object bindingComponent, View root, int localFieldCount, Button activateButton,
            ImageView backButton, Button downloadButton, ImageView imgXplusLogo, View sectionDivider, View titleDivider,
            TextView tvActivateBody, TextView tvActivateHeadline, TextView tvDownloadXplusBody,
            TextView tvDownloadXplusHeadline, TextView tvDownloadXplusNote, TextView tvTitle,
            NestedScrollView viewHeader, ConstraintLayout viewNavBar) {
        super(bindingComponent, root, localFieldCount);
        this.activateButton = activateButton;
        this.backButton = backButton;
        this.downloadButton = downloadButton;
        this.imgXplusLogo = imgXplusLogo;
        this.sectionDivider = sectionDivider;
        this.titleDivider = titleDivider;
        this.tvActivateBody = tvActivateBody;
        this.tvActivateHeadline = tvActivateHeadline;
        this.tvDownloadXplusBody = tvDownloadXplusBody;
        this.tvDownloadXplusHeadline = tvDownloadXplusHeadline;
        this.tvDownloadXplusNote = tvDownloadXplusNote;
        this.tvTitle = tvTitle;
        this.viewHeader = viewHeader;
        this.viewNavBar = viewNavBar;
    }

    public abstract void setListener(@Nullable XplusSubscriptionListener listener);
}
