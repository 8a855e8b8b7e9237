/*
 * Keeps the badge image and its container as final views, plus three nullable variables. Each
 * variable has an abstract setter and a getter that reads the field back.
 */
package com.cyvator.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base for a challenge badge cell (layout item_home_challenge_badge): badge image in a container,
 * with title, subtitle and the selected flag a subclass binds.
 */
public abstract class ChallengeBadgeBinding extends ViewDataBinding {

    public final ImageView image;
    public final LinearLayout container;

    /**
     * A boxed Boolean has three states: null until set, then true or false. A caller unboxing
     * getSelected() must handle null first.
     */
    @Nullable
    protected Boolean selected;
    @Nullable
    protected String subtitle;
    @Nullable
    protected String title;

    protected ChallengeBadgeBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView image,
            LinearLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.image = image;
        this.container = container;
    }

    /**
     * Implemented by the subclass. The getters below return null until the matching setter has
     * stored a value.
     */
    public abstract void setSelected(Boolean selected);

    public Boolean getSelected() {
        return selected;
    }

    public abstract void setSubtitle(String subtitle);

    public String getSubtitle() {
        return subtitle;
    }

    public abstract void setTitle(String title);

    public String getTitle() {
        return title;
    }
}
