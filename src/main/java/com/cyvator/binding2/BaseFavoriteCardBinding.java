/*
 * Declares the views and bindable values of a selectable favorite card with a title, subtitle,
 * check box and favorite icon. FavoriteCardBinding supplies the views through the constructor and
 * implements every setter, storing each value in these protected fields until executeBindings
 * reads them.
 */
package com.cyvator.binding2;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class BaseFavoriteCardBinding extends ViewDataBinding {
	@NonNull
	public final TextView titleView;
	@NonNull
	public final CheckBox checkBox;
	@NonNull
	public final ImageView favoriteIcon;
	@NonNull
	public final TextView subtitleView;
	/**
	 * In FavoriteCardBinding this drives the check box state, the text colours and the card style
	 * together.
	 */
	protected boolean checked;
	protected boolean visible;
	protected String title;
	protected int iconColor;
	/**
	 * FavoriteCardBinding reads isFavorite() and isRequestInProgress() from this value, and treats
	 * null as neither favorite nor in progress.
	 */
	protected com.cyvator.core.FavoriteState favoriteState;
	protected String subtitle;

	protected BaseFavoriteCardBinding(Object _bindingComponent, View _root, int _localFieldCount
			, TextView titleView
			, CheckBox checkBox
			, ImageView favoriteIcon
			, TextView subtitleView
	) {
		super(_bindingComponent, _root, _localFieldCount);
		this.titleView = titleView;
		this.checkBox = checkBox;
		this.favoriteIcon = favoriteIcon;
		this.subtitleView = subtitleView;
	}

	public abstract void setChecked(boolean checked);

	public abstract void setVisible(boolean visible);

	public abstract void setTitle(@Nullable String title);

	public abstract void setIconColor(int iconColor);

	public abstract void setFavoriteState(@Nullable com.cyvator.core.FavoriteState favoriteState);

	public abstract void setSubtitle(@Nullable String subtitle);
}
