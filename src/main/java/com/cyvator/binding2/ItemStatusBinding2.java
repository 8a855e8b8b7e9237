/*
 * Abstract base for a status item with a label, a container and an icon, carrying four nullable
 * Boolean flags set through abstract setters; the is* getters read those flags so callers always
 * get a plain boolean.
 */
package com.cyvator.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemStatusBinding2 extends ViewDataBinding {

    public final TextView label;
    public final LinearLayout container;
    public final ImageView icon;

    protected Boolean checked;
    protected Boolean enabled;
    protected Boolean expanded;
    protected Boolean selected;

    protected ItemStatusBinding2(
            Object bindingComponent, View root, int localFieldCount, TextView label,
            LinearLayout container, ImageView icon) {
        super(bindingComponent, root, localFieldCount);
        this.label = label;
        this.container = container;
        this.icon = icon;
    }

    public abstract void setSelected(Boolean selected);

    public abstract void setEnabled(Boolean enabled);

    public abstract void setChecked(Boolean checked);

    public abstract void setExpanded(Boolean expanded);

    /**
     * Returns true only when the selected field holds Boolean.TRUE; a null field, as before any
     * setter runs, gives false, and the other three getters follow the same rule.
     */
    public boolean isSelected() {
        return Boolean.TRUE.equals(selected);
    }

    public boolean isEnabled() {
        return Boolean.TRUE.equals(enabled);
    }

    public boolean isChecked() {
        return Boolean.TRUE.equals(checked);
    }

    public boolean isExpanded() {
        return Boolean.TRUE.equals(expanded);
    }
}
