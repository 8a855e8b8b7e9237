/*
 * Declares the view references and bindable state for a card with an icon, title, subtitle and
 * action button, on top of ViewDataBinding. A subclass constructor passes the four views in and
 * must implement the six abstract setters. The protected fields give it a place to keep each value
 * between the setter call and the next rebind.
 */
package com.cyvator.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class BaseActionCardBinding extends ViewDataBinding {
	@NonNull
	public final ImageView iconView;
	@NonNull
	public final TextView subtitleView;
	@NonNull
	public final Button actionButton;
	@NonNull
	public final TextView titleView;
	protected String title;
	protected String subtitle;
	protected String buttonText;
	protected View.OnClickListener clickHandler;
	protected boolean selected;
	protected Integer iconRes;

	/**
	 * The four views must be non-null, as annotated. _localFieldCount goes straight to
	 * ViewDataBinding, which sizes its tracking of observed fields from it.
	 */
	protected BaseActionCardBinding(Object _bindingComponent, View _root, int _localFieldCount
			, ImageView iconView
			, TextView subtitleView
			, Button actionButton
			, TextView titleView
	) {
		super(_bindingComponent, _root, _localFieldCount);
		this.iconView = iconView;
		this.subtitleView = subtitleView;
		this.actionButton = actionButton;
		this.titleView = titleView;
	}

	public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

	public abstract void setTitle(@Nullable String title);

	public abstract void setSelected(boolean selected);

	public abstract void setIconRes(@Nullable Integer iconRes);

	public abstract void setSubtitle(@Nullable String subtitle);

	public abstract void setButtonText(@Nullable String buttonText);
}
