/*
 * Binds the views of an inflated class detail layout to typed public fields: a back button, a hud
 * view, a header image, five labels, a list, a divider and a navigation bar view. The static bind
 * method looks up eleven required children below the given root in a fixed order and returns a
 * binding holding all of them together with the root. If any child is absent it stops at that one
 * and throws a NullPointerException carrying its resource name, so callers get either a complete
 * binding or none.
 */
package com.cyvator.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.cyvator.cyclebar.R;
import com.cyvator.xpass.common.CommonHudView;
import com.cyvator.xpass.common.CommonImageView;
import com.cyvator.xpass.common.CommonLabel;
import com.cyvator.xpass.common.CommonRecyclerView;
import com.cyvator.xpass.common.CommonView;

public final class ClassDetailBinding2 implements ViewBinding {
    /**
     * Same object as the View passed to bind, already cast to CommonView.
     */
    private final CommonView root;

    public final CommonImageView backButton;

    public final CommonHudView hudView;

    public final AppCompatImageView headerImage;

    public final CommonLabel addressLabel;

    public final CommonLabel classNameLabel;

    public final CommonLabel instructorNameLabel;

    public final CommonLabel instructorTitleLabel;

    public final CommonLabel titleLabel;

    public final CommonRecyclerView classesList;

    /**
     * Typed as plain View, so any view class with id vLine is accepted; the other fields require
     * their declared class or a subclass.
     */
    public final View dividerLine;

    public final CommonView navBar;

    /**
     * Reached only from bind, which passes children in parameter order; the five CommonLabel
     * parameters sit next to each other, so swapping two of them would still compile and put each
     * label in the wrong field.
     */
    private ClassDetailBinding2(CommonView root, CommonImageView backButton,
            CommonHudView hudView, AppCompatImageView headerImage, CommonLabel addressLabel,
            CommonLabel classNameLabel, CommonLabel instructorNameLabel,
            CommonLabel instructorTitleLabel, CommonLabel titleLabel,
            CommonRecyclerView classesList, View dividerLine, CommonView navBar) {
        this.root = root;
        this.backButton = backButton;
        this.hudView = hudView;
        this.headerImage = headerImage;
        this.addressLabel = addressLabel;
        this.classNameLabel = classNameLabel;
        this.instructorNameLabel = instructorNameLabel;
        this.instructorTitleLabel = instructorTitleLabel;
        this.titleLabel = titleLabel;
        this.classesList = classesList;
        this.dividerLine = dividerLine;
        this.navBar = navBar;
    }

    @Override
    @NonNull
    public CommonView getRoot() {
        return root;
    }

    @NonNull
    public static ClassDetailBinding2 bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        // The id variable is updated before each lookup so that, after any break, it names the
        // child that was not found; when several are missing, the earliest in this order is
        // reported, for example btnBack before hudView.
        missingId: {
            id = R.id.btnBack;
            CommonImageView backButton = rootView.findViewById(id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.hudView;
            CommonHudView hudView = rootView.findViewById(id);
            if (hudView == null) {
                break missingId;
            }

            id = R.id.ivHeader;
            // AppCompatImageView rather than a project class; the inferred cast from findViewById
            // still requires the view under ivHeader to be that class or a subclass.
            AppCompatImageView headerImage = rootView.findViewById(id);
            if (headerImage == null) {
                break missingId;
            }

            id = R.id.lblAddress;
            CommonLabel addressLabel = rootView.findViewById(id);
            if (addressLabel == null) {
                break missingId;
            }

            id = R.id.lblClassName;
            CommonLabel classNameLabel = rootView.findViewById(id);
            if (classNameLabel == null) {
                break missingId;
            }

            id = R.id.lblInstructorName;
            CommonLabel instructorNameLabel = rootView.findViewById(id);
            if (instructorNameLabel == null) {
                break missingId;
            }

            id = R.id.lblInstructorTitle;
            CommonLabel instructorTitleLabel = rootView.findViewById(id);
            if (instructorTitleLabel == null) {
                break missingId;
            }

            id = R.id.lblTitle;
            CommonLabel titleLabel = rootView.findViewById(id);
            if (titleLabel == null) {
                break missingId;
            }

            id = R.id.rvClasses;
            CommonRecyclerView classesList = rootView.findViewById(id);
            if (classesList == null) {
                break missingId;
            }

            id = R.id.vLine;
            View dividerLine = rootView.findViewById(id);
            if (dividerLine == null) {
                break missingId;
            }

            id = R.id.viewNavBar;
            CommonView navBar = rootView.findViewById(id);
            if (navBar == null) {
                break missingId;
            }

            // Reached only when all eleven lookups succeeded; the cast of the root throws
            // ClassCastException if the layout root is not a CommonView.
            return new ClassDetailBinding2((CommonView) rootView, backButton, hudView, headerImage,
                    addressLabel, classNameLabel, instructorNameLabel, instructorTitleLabel,
                    titleLabel, classesList, dividerLine, navBar);
        }
        // Resolves the int id left by the failing step into its full resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
