/*
 * Declares one nullable text value for a text row layout; TextRowBinding keeps it here and writes
 * it into its single TextView.
 */
package com.cyvator.binding2;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class BaseTextRowBinding extends ViewDataBinding {
	protected String text;

	protected BaseTextRowBinding(Object _bindingComponent, View _root, int _localFieldCount
	) {
		super(_bindingComponent, _root, _localFieldCount);
	}

	public abstract void setText(@Nullable String text);
}
