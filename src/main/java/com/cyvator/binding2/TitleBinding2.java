package com.cyvator.binding2;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Generic text view layout.
 * <p>
 * This is a simple wrapper include for a Textview which displays the passed text field.
 * <p>
 * Binding Requirements:
 * <ul>
 * <li>text: A String to display.</li>
 * </ul>
 */
public abstract class TitleBinding2 extends ViewDataBinding {
    /**
     * The root itself is the text view, so no view field is exposed. text is applied on the next
     * rebind.
     */
    protected String text;

    protected TitleBinding2(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setText(@Nullable String text);
}
