/*
 * Abstract binding that only holds references to a player-controls layout: a settings button, the
 * controls container, position and duration text, rewind and forward images, and an ExoPlayer
 * DefaultTimeBar. It declares no bindable variables and no setters, so callers drive these views
 * directly.
 */
package com.cyvator.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.DefaultTimeBar;

public abstract class PlayerControlsBinding extends ViewDataBinding {
    @NonNull
    public final Button mSettingsButton;
    @NonNull
    public final FrameLayout mControlsContainer;
    @NonNull
    public final TextView mPositionText;
    @NonNull
    public final ImageView mRewindButton;
    @NonNull
    public final ImageView mForwardButton;
    @NonNull
    public final TextView mDurationText;
    @NonNull
    public final DefaultTimeBar mTimeBar;

    /**
     * Arguments are stored by position. Two TextViews or two ImageViews passed in swapped order
     * would compile but land in the wrong fields.
     */
    protected PlayerControlsBinding(Object _bindingComponent, View _root, int _localFieldCount, Button settingsButton, FrameLayout controlsContainer, TextView positionText, ImageView rewindButton, ImageView forwardButton, TextView durationText, DefaultTimeBar timeBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mSettingsButton = settingsButton;
        this.mControlsContainer = controlsContainer;
        this.mPositionText = positionText;
        this.mRewindButton = rewindButton;
        this.mForwardButton = forwardButton;
        this.mDurationText = durationText;
        this.mTimeBar = timeBar;
    }
}
