/*
 * Declares the two image views shared by brand-image bindings, plus the dialogItem slot that
 * implementations fill through setDialogItem and then bind to the logo.
 */
package com.cyvator.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cyvator.core.xpassdialog.BrandCarouselModel;

public abstract class BrandImageBindingBase extends ViewDataBinding  {
    public final ImageView logoImage;
    public final ImageView brandNameImage;
    /**
     * Written by setDialogItem and read in the subclass's binding pass.
     */
    protected BrandCarouselModel dialogItem;
    protected BrandImageBindingBase(Object bindingComponent, View root, int localFieldCount
        , ImageView logoImage
        , ImageView brandNameImage
        ) {
        super(bindingComponent, root, localFieldCount);
        this.logoImage = logoImage;
        this.brandNameImage = brandNameImage;
    }
    public abstract void setDialogItem(@Nullable BrandCarouselModel DialogItem);

}
