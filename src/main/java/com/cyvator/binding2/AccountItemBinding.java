/*
 * Abstract data-binding base for a list item with an avatar image, a title and a subtitle.
 * Subclasses supply the three views to the constructor and implement setInstructorItem to store
 * and bind a nullable title view model.
 */
package com.cyvator.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cyvator.account.summary.SessionTitleViewModel;

public abstract class AccountItemBinding extends ViewDataBinding {

    public final ImageView avatar;
    public final TextView subtitle;
    public final TextView title;
    @Nullable
    protected SessionTitleViewModel mInstructorItem;

    protected AccountItemBinding(Object bindingComponent, View root, int localFieldCount, ImageView avatar, TextView subtitle, TextView title) {
        super(bindingComponent, root, localFieldCount);
        this.avatar = avatar;
        this.subtitle = subtitle;
        this.title = title;
    }

    public abstract void setInstructorItem(@Nullable SessionTitleViewModel instructorItem);
}
