/*
 * Declares the studio, price text and StudioView listener for a studio detail layout.
 * StudioDetailBinding2 shows the studio's email, phone and directions hint and routes taps to the
 * listener, which it reads at the moment of the click.
 */
package com.cyvator.binding2;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cyvator.api.entities.Studio;
import com.cyvator.studio.StudioView;

public abstract class BaseStudioDetailBinding extends ViewDataBinding {
	protected Studio studio;
	protected String priceText;
	protected StudioView listener;

	protected BaseStudioDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
	) {
		super(_bindingComponent, _root, _localFieldCount);
	}

	public abstract void setStudio(@Nullable Studio studio);

	public abstract void setListener(@Nullable StudioView listener);

	public abstract void setPriceText(@Nullable String priceText);
}
