package com.cyvator.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.cyvator.core.DismissListener;

/**
 * Base for the plain app bar (layout appbar): a back button that dismisses through data, a title,
 * and a container for extra toolbar content. ToolbarBindingImpl binds it.
 */
public abstract class AppBarBinding2 extends ViewDataBinding {

    public final AppCompatImageView backButton;
    public final Toolbar toolbar;
    public final LinearLayout toolbarContent;

    @Nullable
    protected DismissListener data;
    @Nullable
    protected String title;

    protected AppBarBinding2(Object bindingComponent, View root, int localFieldCount,
            AppCompatImageView backButton, Toolbar toolbar, LinearLayout toolbarContent) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.toolbar = toolbar;
        this.toolbarContent = toolbarContent;
    }

    public abstract void setData(@Nullable DismissListener data);

    public abstract void setTitle(@Nullable String title);

    @Nullable
    public DismissListener getData() {
        return data;
    }

    @Nullable
    public String getTitle() {
        return title;
    }
}
