package com.cyvator.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cyvator.gofragment.OnboardingPage;

/**
 * Base for one Go onboarding page (item_go_onboarding). The subclass binds model into the views.
 */
public abstract class ItemGoOnboardingBinding extends ViewDataBinding {
    public final ImageView goImage;
    public final TextView goTitle;
    public final TextView goBody;
    public final Button goPrimaryButton;
    public final Button goSecondaryButton;
    protected OnboardingPage model;

    protected ItemGoOnboardingBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView goImage, TextView goTitle, TextView goBody, Button goPrimaryButton, Button goSecondaryButton) {
        super(bindingComponent, root, localFieldCount);
        this.goImage = goImage;
        this.goTitle = goTitle;
        this.goBody = goBody;
        this.goPrimaryButton = goPrimaryButton;
        this.goSecondaryButton = goSecondaryButton;
    }

    public abstract void setModel(@Nullable OnboardingPage model);
}
