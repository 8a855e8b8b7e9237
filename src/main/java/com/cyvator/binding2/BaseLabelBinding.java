/*
 * Declares one nullable text value for a label layout; LabelBinding2 stores it here and shows it
 * in its single TextView.
 */
package com.cyvator.binding2;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class BaseLabelBinding extends ViewDataBinding {
	protected String text;

	protected BaseLabelBinding(Object _bindingComponent, View _root, int _localFieldCount
	) {
		super(_bindingComponent, _root, _localFieldCount);
	}

	public abstract void setText(@Nullable String text);
}
