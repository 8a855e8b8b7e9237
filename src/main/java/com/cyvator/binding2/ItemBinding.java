/*
 * Binds a list item's title, image and click listener. The title string fills the label, the
 * subtitle string is loaded into the icon through the binding component's GlideBindingAdapter, and
 * the click listener is attached to the whole item layout. Setters mark bits 2, 1 or 4, and the
 * binding pass applies each view only when its bit or full-refresh bit 8 is set.
 */
package com.cyvator.binding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cyvator.binding.GlideBindingAdapter;
import com.cyvator.cyclebar.R;

public class ItemBinding extends ItemBindingBase {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;
    /**
     * Created on first use with a non-null listener and reused on later binds.
     */
    private OnClickHandler onClickHandler;
    private long dirtyFlags;
    private final LinearLayout itemLayout;
    private final ImageView icon;

    static {
        INCLUDES = null;
        VIEWS_WITH_IDS = null;
    }

    public ItemBinding(
        androidx.databinding.DataBindingComponent bindingComponent,
        View contentView
    ) {
        // Slots: 0 item layout, 1 icon, 2 label.
        this(bindingComponent, contentView, mapBindings(bindingComponent, contentView, 3, INCLUDES, VIEWS_WITH_IDS));
    }

    private ItemBinding(
        androidx.databinding.DataBindingComponent bindingComponent,
        View contentView,
        Object[] bindings
    ) {
        super(bindingComponent, contentView, 0, (TextView) bindings[2]);
        // Checks at construction that a binding component was supplied, since executeBindings asks
        // it for the image adapter.
        ensureBindingComponentIsNotNull(GlideBindingAdapter.class);
        dirtyFlags = -1;
        label.setTag(null);
        itemLayout = (LinearLayout) bindings[0];
        itemLayout.setTag(null);
        icon = (ImageView) bindings[1];
        icon.setTag(null);
        setRootTag(contentView);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 forces every binding to run once
            dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void setTitle(@Nullable String newTitle) {
        this.title = newTitle;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(244);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(@Nullable String newSubtitle) {
        this.subtitle = newSubtitle;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(148);
        super.requestRebind();
    }

    @Override
    public void setOnClick(@Nullable View.OnClickListener newOnClick) {
        this.onClick = newOnClick;
        synchronized (this) {
            dirtyFlags |= 4;
        }
        notifyPropertyChanged(214);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String subtitle = this.subtitle;
        String title = this.title;
        OnClickHandler onClickAndroidViewViewOnClickListener = null;
        View.OnClickListener onClick = this.onClick;

        // Example: setOnClick sets bit 4. Mask 0xc matches, while 0xa and 9 give zero, so only the
        // click listener is applied again.
        long dirtyFlagsForTitle = dirtyFlags & 0xaL;
        long dirtyFlagsForOnClick = dirtyFlags & 0xcL;
        if (dirtyFlagsForOnClick != 0) {
            // With a null onClick the wrapper stays null, and the item layout's listener is
            // cleared.
            if (onClick != null) {
                if (onClickHandler == null) {
                    onClickHandler = new OnClickHandler();
                }
                onClickAndroidViewViewOnClickListener = onClickHandler.wrap(onClick);
            }
        }
        if (dirtyFlagsForTitle != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, title);
        }
        if (dirtyFlagsForOnClick != 0) {
            this.itemLayout.setOnClickListener(onClickAndroidViewViewOnClickListener);
        }
        // Mask 9 is the subtitle bit plus full refresh.
        if ((dirtyFlags & 9) != 0) {
            GlideBindingAdapter adapter = mBindingComponent.getImageBindingAdapters();
            ImageView view = this.icon;
            Drawable drawable = null;
            // Passes the subtitle as the URL argument and instructor_placeholder as a resource
            // argument. The remaining arguments are null, zero or false.
            adapter.setImageUrl(view, subtitle, drawable, 0, Integer.valueOf(R.drawable.instructor_placeholder), drawable, 0.0F, 0.0F, false, false, false, (com.bumptech.glide.request.RequestListener) null);
        }
    }

    @Override
    protected boolean onFieldChange(
        int localFieldId,
        Object object,
        int fieldId
    ) {
        // No observables are registered, so no field change ever needs a rebind.
        return false;
    }

    /**
     * A single forwarding listener whose target is replaced by each wrap call.
     */
    public static class OnClickHandler implements View.OnClickListener {
        private View.OnClickListener listener;

        public OnClickHandler wrap(View.OnClickListener listener) {
            this.listener = listener;
            return (listener == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            listener.onClick(view);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Callers use the typed setters; no BR id reaches this binding.
        return false;
    }
}
