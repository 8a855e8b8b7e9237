/*
 * Abstract base for a layout with a title, an expandable description and a button. It keeps the
 * description and button views, and subclasses store the title, description and click listener
 * through the three setters and bind them to the views.
 */
package com.cyvator.binding2;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import com.borjabravo.readmoretextview.ReadMoreTextView;

public abstract class ExpandableTextBinding extends ViewDataBinding {

    public final ReadMoreTextView descriptionView;
    public final Button button;

    protected String title;
    protected String description;
    protected View.OnClickListener clickListener;

    protected ExpandableTextBinding(
            Object bindingComponent, View root, int localFieldCount,
            ReadMoreTextView descriptionView, Button button) {
        super(bindingComponent, root, localFieldCount);
        this.descriptionView = descriptionView;
        this.button = button;
    }

    public abstract void setClickListener(View.OnClickListener listener);

    public abstract void setTitle(String title);

    public abstract void setDescription(String description);
}
