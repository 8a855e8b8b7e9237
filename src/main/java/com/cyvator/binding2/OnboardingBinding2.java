/*
 * Gives typed access to the seven required children of an inflated onboarding layout: a close
 * image button, a sign-up button, two images, two labels and the navigation bar view. bind
 * searches for them under the root in a fixed order and returns a binding only when all are
 * present. Otherwise the first missing id is turned into its resource name and thrown in a
 * NullPointerException.
 */
package com.cyvator.binding2;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cyvator.cyclebar.R;
import com.cyvator.xpass.common.CommonImageButton;
import com.cyvator.xpass.common.CommonImageView;
import com.cyvator.xpass.common.CommonLabel;
import com.cyvator.xpass.common.CommonView;

public final class OnboardingBinding2 implements ViewBinding {
    private final CommonView root;

    public final CommonImageButton closeButton;

    public final Button signUpButton;

    public final CommonImageView appLogo;

    public final CommonImageView onboardingImage;

    public final CommonLabel bottomTextLabel;

    public final CommonLabel titleTextLabel;

    public final CommonView navBar;

    /**
     * Private; bind supplies the root already cast to CommonView and seven non-null children.
     */
    private OnboardingBinding2(CommonView root, CommonImageButton closeButton, Button signUpButton,
            CommonImageView appLogo, CommonImageView onboardingImage, CommonLabel bottomTextLabel,
            CommonLabel titleTextLabel, CommonView navBar) {
        this.root = root;
        this.closeButton = closeButton;
        this.signUpButton = signUpButton;
        this.appLogo = appLogo;
        this.onboardingImage = onboardingImage;
        this.bottomTextLabel = bottomTextLabel;
        this.titleTextLabel = titleTextLabel;
        this.navBar = navBar;
    }

    @Override
    @NonNull
    public CommonView getRoot() {
        return root;
    }

    @NonNull
    public static OnboardingBinding2 bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        // Each failed check breaks here with id still set, so the error below names exactly one
        // view, the earliest missing; if imgOnboarding and lblTitleText are both absent, only
        // imgOnboarding is reported.
        missingId: {
            id = R.id.btnClose;
            CommonImageButton closeButton = rootView.findViewById(id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.btnSignUp;
            Button signUpButton = rootView.findViewById(id);
            if (signUpButton == null) {
                break missingId;
            }

            id = R.id.imgAppLogo;
            CommonImageView appLogo = rootView.findViewById(id);
            if (appLogo == null) {
                break missingId;
            }

            id = R.id.imgOnboarding;
            // appLogo and onboardingImage share the CommonImageView type, so only their distinct
            // ids keep them apart.
            CommonImageView onboardingImage = rootView.findViewById(id);
            if (onboardingImage == null) {
                break missingId;
            }

            id = R.id.lblBottomText;
            CommonLabel bottomTextLabel = rootView.findViewById(id);
            if (bottomTextLabel == null) {
                break missingId;
            }

            id = R.id.lblTitleText;
            CommonLabel titleTextLabel = rootView.findViewById(id);
            if (titleTextLabel == null) {
                break missingId;
            }

            id = R.id.viewNavBar;
            CommonView navBar = rootView.findViewById(id);
            if (navBar == null) {
                break missingId;
            }

            // Casting the root here means a layout whose top view is not a CommonView fails with
            // ClassCastException instead of the missing-view message.
            return new OnboardingBinding2((CommonView) rootView, closeButton, signUpButton, appLogo,
                    onboardingImage, bottomTextLabel, titleTextLabel, navBar);
        }
        // id still holds the value set just before the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
