/*
 * Holds the view references and the two variables, video and actions, of a video item layout for a
 * concrete subclass. The subclass locates the views and passes them to the constructor, and it
 * implements both setters; only the getter for video is concrete.
 */
package com.cyvator.binding2;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cyvator.video.VideoDetailsObservable;
import com.cyvator.video.VideoPlayerView;

public abstract class VideoItemBindingBase extends ViewDataBinding {

    public final CheckBox checkBox;
    public final LinearLayout containerLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView descriptionText;
    public final TextView durationText;
    public final TextView bannerText;
    public final View divider;
    public final TextView startLabelText;
    public final TextView endLabelText;
    public final ImageView thumbnailView;
    public final View overlay;
    public final TextView actionLabelText;

    /**
     * Stored by the subclass setters; getVideo returns this reference as it is, null until
     * setVideo assigns it.
     */
    protected VideoDetailsObservable video;
    protected VideoPlayerView actions;

    @Nullable
    public VideoDetailsObservable getVideo() {
        return video;
    }

    public abstract void setVideo(@Nullable VideoDetailsObservable video);

    public abstract void setActions(@Nullable VideoPlayerView videoActions);

    /**
     * The views arrive already located, so each public field is assigned once here and stays
     * final. localFieldCount tells the base class how many observed fields the subclass uses.
     */
    protected VideoItemBindingBase(Object bindingComponent, View root, int localFieldCount, CheckBox checkBox, LinearLayout containerLayout, TextView titleText, TextView subtitleText, TextView descriptionText, TextView durationText, TextView bannerText, View divider, TextView startLabelText, TextView endLabelText, ImageView thumbnailView, View overlay, TextView actionLabelText) {
        super(bindingComponent, root, localFieldCount);

        this.checkBox = checkBox;
        this.containerLayout = containerLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.descriptionText = descriptionText;
        this.durationText = durationText;
        this.bannerText = bannerText;
        this.divider = divider;
        this.startLabelText = startLabelText;
        this.endLabelText = endLabelText;
        this.thumbnailView = thumbnailView;
        this.overlay = overlay;
        this.actionLabelText = actionLabelText;
    }
}
