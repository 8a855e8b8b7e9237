/*
 * Abstract data-binding base for the payment row. A subclass finds the row's seven views and
 * passes them in, and the constructor keeps them in public final fields. It hands the binding
 * component, root and local field count on to ViewDataBinding. Each of the eight bound values has
 * an abstract setter and a plain getter that returns the protected field. Since the subclass
 * setter is what writes that field, a getter sees only what such a setter stored. Before any
 * setter runs, the fields hold Java defaults: null, false or 0.
 */
package com.cyvator.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base for a payment method row (layout item_payment_info): title, subtitle, default checkbox,
 * action button, footer, hint and label, with the values a subclass binds.
 */
public abstract class PaymentInfoBinding extends ViewDataBinding {

    public final TextView titleView;
    public final TextView subtitleView;
    public final CheckBox checkBox;
    public final Button actionButton;
    public final TextView footerText;
    public final TextView hintText;
    public final TextView labelText;

    @Nullable
    protected View.OnClickListener clickListener;
    @Nullable
    protected String title;
    protected boolean editMode;
    /**
     * A resource id rather than text; it stays 0, which names no resource, until a subclass setter
     * stores one.
     */
    protected int labelResId;
    protected boolean showFooter;
    protected boolean showActions;
    @Nullable
    protected String subtitle;
    @Nullable
    protected String hint;

    /**
     * localFieldCount goes unchanged to ViewDataBinding, which keeps that many slots for the
     * fields a subclass observes.
     */
    protected PaymentInfoBinding(Object bindingComponent, View root, int localFieldCount,
            TextView titleView,
            TextView subtitleView,
            CheckBox checkBox,
            Button actionButton,
            TextView footerText,
            TextView hintText,
            TextView labelText) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.checkBox = checkBox;
        this.actionButton = actionButton;
        this.footerText = footerText;
        this.hintText = hintText;
        this.labelText = labelText;
    }

    public abstract void setClickListener(View.OnClickListener clickListener);

    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    public abstract void setTitle(String title);

    public String getTitle() {
        return title;
    }

    public abstract void setEditMode(boolean editMode);

    public boolean getEditMode() {
        return editMode;
    }

    public abstract void setLabelResId(int labelResId);

    public int getLabelResId() {
        return labelResId;
    }

    public abstract void setShowFooter(boolean showFooter);

    public boolean getShowFooter() {
        return showFooter;
    }

    public abstract void setShowActions(boolean showActions);

    public boolean getShowActions() {
        return showActions;
    }

    public abstract void setSubtitle(String subtitle);

    public String getSubtitle() {
        return subtitle;
    }

    public abstract void setHint(String hint);

    public String getHint() {
        return hint;
    }
}
