/*
 * Declares the title, subtitle and button-text variables and the four views of a title card.
 * TitleBinding implements the three setters and binds the strings to the two text views and the
 * button.
 */
package com.cyvator.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class TitleBindingBase extends ViewDataBinding {
    /**
     * Null until the matching setter runs, and read by the subclass during its binding pass.
     */
    protected String title;
    protected String subtitle;
    protected String buttonText;
    /**
     * Public and final, assigned once from the subclass's mapped views. The icon is held here but
     * is not bound to any variable.
     */
    public final ImageView icon;
    public final TextView titleView;
    public final TextView subtitleView;
    public final Button actionButton;

    protected TitleBindingBase(
        Object bindingComponent,
        View contentView,
        int localFieldCount,
        ImageView icon,
        TextView titleView,
        TextView subtitleView,
        Button actionButton
    ) {
        super(bindingComponent, contentView, localFieldCount);
        this.icon = icon;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.actionButton = actionButton;
    }

    public abstract void setTitle(@Nullable String newTitle);

    public abstract void setSubtitle(@Nullable String newSubtitle);

    public abstract void setButtonText(@Nullable String newButtonText);
}
