/*
 * Abstract data-binding base for an auth form layout. It exposes the list and email input views
 * that a subclass resolves and passes in. It also keeps protected fields for five state flags and
 * an AuthListener2, which subclasses implementing the abstract setters can fill.
 */
package com.cyvator.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.cyvator.auth.AuthListener2;

public abstract class AuthFormBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;
    public final TextInputEditText emailInput;


    protected boolean isLoading;

    protected boolean isEmpty;

    protected boolean isVisibleList;

    protected boolean isEnabledInput;

    protected boolean isEnabledAction;

    protected AuthListener2 user;

    /**
     * Hands the component, root view and observed-field count to ViewDataBinding, then keeps the
     * two views the subclass resolved.
     */
    protected AuthFormBinding(Object bindingComponent, View view, int fieldCount, RecyclerView listRecyclerView, TextInputEditText emailInputEditText) {
        super(bindingComponent, view, fieldCount);
        this.recyclerView = listRecyclerView;
        this.emailInput = emailInputEditText;
    }
    public abstract void setUser(AuthListener2 user);

    public abstract void setLoadingState(boolean loading);

    public abstract void setEmptyState(boolean empty);

    public abstract void setVisibleListState(boolean loading);

    public abstract void setEnabledInputState(boolean loading);

    public abstract void setEnabledActionState(boolean loading);
}
