/*
 * Declares the five views and bindable values of a studio card with an image, title, subtitle and
 * action button. StudioCardBinding passes the views up through the constructor and implements
 * every setter, keeping the values here until executeBindings pushes them to the views.
 */
package com.cyvator.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class BaseStudioCardBinding extends ViewDataBinding {
	@NonNull
	public final Button actionButton;
	@NonNull
	public final ImageView imageView;
	@NonNull
	public final MaterialCardView cardView;
	@NonNull
	public final TextView subtitleView;
	@NonNull
	public final TextView titleView;
	protected String title;
	protected String subtitle;
	/**
	 * Chooses the action button label in StudioCardBinding: true gives R.string.sign_in, and false
	 * gives the not-registered text.
	 */
	protected boolean signedIn;
	protected boolean selected;
	/**
	 * Controls a badge view that only StudioCardBinding holds, not any of the views declared here.
	 */
	protected boolean visible;
	protected int buttonColor;
	protected String imageUrl;

	protected BaseStudioCardBinding(Object _bindingComponent, View _root, int _localFieldCount
			, Button actionButton
			, ImageView imageView
			, MaterialCardView cardView
			, TextView subtitleView
			, TextView titleView
	) {
		super(_bindingComponent, _root, _localFieldCount);
		this.actionButton = actionButton;
		this.imageView = imageView;
		this.cardView = cardView;
		this.subtitleView = subtitleView;
		this.titleView = titleView;
	}

	public abstract void setTitle(@Nullable String title);

	public abstract void setSignedIn(boolean signedIn);

	public abstract void setSubtitle(@Nullable String subtitle);

	public abstract void setSelected(boolean selected);

	public abstract void setButtonColor(int buttonColor);

	public abstract void setImageUrl(@Nullable String imageUrl);

	public abstract void setVisible(boolean visible);
}
