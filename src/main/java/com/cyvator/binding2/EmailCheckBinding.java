/*
 * Abstract data binding for an email-check layout. A subclass constructor supplies six views,
 * which are kept as public final fields. Subclasses also implement the three setters; the
 * protected fields below are declared to hold those values: the view state, the auth callbacks and
 * a dismiss listener.
 */
package com.cyvator.binding2;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.cyvator.auth.AuthCallbacks;
import com.cyvator.auth.WaiverViewState;
import com.cyvator.core.DismissListener;
import com.cyvator.xpass.common.CommonImageView;

public abstract class EmailCheckBinding extends ViewDataBinding {

	protected WaiverViewState viewState;
	protected AuthCallbacks presenter;

	protected DismissListener dismissListener;

	public final CommonImageView leadingIcon;
	public final CommonImageView trailingIcon;
	public final TextInputEditText emailEdit;
	public final TextInputLayout emailLayout;
	public final Button submitButton;
	public final ConstraintLayout rootLayout;

	protected EmailCheckBinding(
		Object bindingComponent,
		View root,
		int localFieldCount,
		CommonImageView leadingIcon,
		CommonImageView trailingIcon,
		TextInputEditText emailEdit,
		TextInputLayout emailLayout,
		Button submitButton,
		ConstraintLayout rootLayout) {
		// localFieldCount tells ViewDataBinding how many observable fields the subclass may
		// register.
		super(
			bindingComponent,
			root,
			localFieldCount);
		this.leadingIcon =
			leadingIcon;
		this.trailingIcon = trailingIcon;
		this.emailEdit = emailEdit;
		this.emailLayout = emailLayout;
		this.submitButton = submitButton;
		this.rootLayout = rootLayout;
	}

	public abstract void setViewState(
		WaiverViewState viewState);

	public abstract void setPresenter(
		AuthCallbacks presenter);

	public abstract void setDismissListener(
		DismissListener dismissListener);
}
