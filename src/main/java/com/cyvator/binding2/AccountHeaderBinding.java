/*
 * Abstract base for the account header layout binding: it holds the name, subtitle and divider
 * views passed in by a subclass, and the account model that the subclass's setAccount stores and
 * binds to them.
 */
package com.cyvator.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.cyvator.account.summary.PerformanceStatViewModel;
import com.cyvator.widget.NoPaddingTextView;

public abstract class AccountHeaderBinding extends ViewDataBinding {

    public final NoPaddingTextView nameView;
    public final TextView subtitleView;
    public final View divider;

    // data
    protected PerformanceStatViewModel account;

    protected AccountHeaderBinding(
            Object bindingComponent, View root, int localFieldCount, NoPaddingTextView nameView,
            TextView subtitleView, View divider) {
        super(bindingComponent, root, localFieldCount);
        this.nameView = nameView;
        this.subtitleView = subtitleView;
        this.divider = divider;
    }

    public abstract void setAccount(PerformanceStatViewModel account);
}
