/*
 * Declares the views and typed variables of a data binding whose subclass must supply every
 * setter. The getters only read the protected fields, so each returns null, or false for guest and
 * loading, until something assigns that field.
 */
package com.cyvator.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.cyvator.account.AccountPresenter;

/**
 * Base for the account detail screen (layout fragment_account_detail): the email line, the list of
 * account actions, the sign-in or manage button and the coordinator that holds them.
 */
public abstract class BaseAccountDetailBinding extends ViewDataBinding {

    /**
     * Set once by the constructor from the arguments a subclass passes. Because they are final,
     * they stay the same views for the life of the binding.
     */
    public final TextView emailView;
    public final RecyclerView listView;
    public final Button actionButton;
    public final CoordinatorLayout coordinatorLayout;

    /**
     * Nothing in this class assigns these, so each keeps its default (null, or false for the two
     * booleans) until a subclass setter writes it.
     */
    @Nullable
    protected String title;
    @Nullable
    protected String subtitle;
    protected boolean guest;
    protected boolean loading;
    @Nullable
    protected AccountPresenter presenter;
    @Nullable
    protected String email;
    @Nullable
    protected String errorMessage;

    protected BaseAccountDetailBinding(Object bindingComponent, View root, int localFieldCount,
            TextView emailView,
            RecyclerView listView,
            Button actionButton,
            CoordinatorLayout coordinatorLayout) {
        // localFieldCount is the number of observable local fields the base ViewDataBinding tracks
        // for this binding.
        super(bindingComponent, root, localFieldCount);
        this.emailView = emailView;
        this.listView = listView;
        this.actionButton = actionButton;
        this.coordinatorLayout = coordinatorLayout;
    }

    /**
     * Each setter is left to the subclass. The paired getter only reads the protected field, so
     * what it returns depends on that setter storing the value.
     */
    public abstract void setTitle(String title);

    public String getTitle() {
        return title;
    }

    public abstract void setSubtitle(String subtitle);

    public String getSubtitle() {
        return subtitle;
    }

    public abstract void setGuest(boolean guest);

    public boolean getGuest() {
        return guest;
    }

    public abstract void setLoading(boolean loading);

    public boolean getLoading() {
        return loading;
    }

    public abstract void setPresenter(AccountPresenter presenter);

    public AccountPresenter getPresenter() {
        return presenter;
    }

    public abstract void setEmail(String email);

    public String getEmail() {
        return email;
    }

    public abstract void setErrorMessage(String errorMessage);

    public String getErrorMessage() {
        return errorMessage;
    }
}
