/*
 * Binds a studio card with an image, title, subtitle, action button and badge. Each setter sets
 * one dirty bit (signedIn 0x1, selected 0x2, imageUrl 0x4, title 0x8, visible 0x10, buttonColor
 * 0x20, subtitle 0x40) and schedules a rebind. invalidateAll sets 0x80, which every mask in
 * executeBindings shares. executeBindings takes and clears the bits under the lock, then updates
 * only the views whose inputs are pending; button styling and image loading go through adapters
 * obtained from the DataBindingComponent.
 */
package com.cyvator.binding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;
import com.cyvator.binding.GlideBindingAdapter;
import com.cyvator.binding.ViewVisibility;
import com.cyvator.cyclebar.R;

public class StudioCardBinding extends BaseStudioCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;
    }

    private long mDirtyFlags = -1L;

    // fields
    @NonNull
    private final TextView badgeView;

    public StudioCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 card, 1 image, 2 badge, 3 title, 4 subtitle, 5 action button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private StudioCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Button) bindings[5]
                , (ImageView) bindings[1]
                , (MaterialCardView) bindings[0]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
        );

        // Fails at construction if the component is missing, since executeBindings reads both the
        // image and the button adapters from it.
        ensureBindingComponentIsNotNull(GlideBindingAdapter.class);

        actionButton.setTag(null);

        // The badge is the one view held only in this class; its visibility follows the visible
        // value.
        badgeView = (TextView) bindings[2];
        badgeView.setTag(null);

        imageView.setTag(null);
        cardView.setTag(null);

        subtitleView.setTag(null);

        titleView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public void setSignedIn(boolean signedIn) {

        this.signedIn = signedIn;
        synchronized (this) {
            // Bit 0x1 is tested only by mask 0x81, so changing signedIn rewrites the button label
            // and nothing else.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(342);
        super.requestRebind();
    }

    @Override
    public void setSelected(boolean selected) {

        this.selected = selected;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(187);
        super.requestRebind();
    }

    @Override
    public void setImageUrl(String imageUrl) {

        this.imageUrl = imageUrl;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(308);
        super.requestRebind();
    }

    @Override
    public void setTitle(String title) {

        this.title = title;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(329);
        super.requestRebind();
    }

    @Override
    public void setVisible(boolean visible) {

        this.visible = visible;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(168);
        super.requestRebind();
    }

    @Override
    public void setButtonColor(int buttonColor) {

        this.buttonColor = buttonColor;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(String subtitle) {

        this.subtitle = subtitle;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(320);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String signedInJavaLangStringActionButtonAndroidStringSignInStringActionButtonAndroidStringStudioSelectionNotRegisteredButtonText = null;
        boolean signedIn = this.signedIn;
        boolean selected = this.selected;
        String imageUrl = this.imageUrl;
        String title = this.title;
        boolean visible = this.visible;
        int buttonColor = this.buttonColor;
        String subtitle = this.subtitle;

        long dirtyFlags_1 = dirtyFlags & 0x81L;
        // Example: signedIn true sets the button text to R.string.sign_in, and false sets it to
        // R.string.studio_selection_not_registered_button_text. The string is loaded from the
        // button's resources on every pass where bit 0x1 or 0x80 is pending.
        if (dirtyFlags_1 != 0) {
            if (dirtyFlags_1 != 0) {
                if (signedIn) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }


            signedInJavaLangStringActionButtonAndroidStringSignInStringActionButtonAndroidStringStudioSelectionNotRegisteredButtonText = ((signedIn) ? (actionButton.getResources().getString(R.string.sign_in)) : (actionButton.getResources().getString(R.string.studio_selection_not_registered_button_text)));
        }
        if ((dirtyFlags & 0x81L) != 0) {

            TextViewBindingAdapter.setText(this.actionButton, signedInJavaLangStringActionButtonAndroidStringSignInStringActionButtonAndroidStringStudioSelectionNotRegisteredButtonText);
        }
        if ((dirtyFlags & 0xa0L) != 0) {

            // Under mask 0xa0, the colour is reapplied through the component's setButtonStyle when
            // buttonColor changes or on a full rebind.
            mBindingComponent.getAppBindingAdapters().setButtonStyle(this.actionButton, buttonColor);
        }
        if ((dirtyFlags & 0x82L) != 0) {

            // The selected state is set on the action button itself, not on the card.
            this.actionButton.setSelected(selected);
        }
        if ((dirtyFlags & 0x90L) != 0) {

            // The visible flag passes through ViewVisibility.toVisibility, and the result applies
            // only to the badge.
            this.badgeView.setVisibility(ViewVisibility.toVisibility(visible));
        }
        if ((dirtyFlags & 0x84L) != 0) {

            GlideBindingAdapter glideAdapter = mBindingComponent.getImageBindingAdapters();
            ImageView imageView = this.imageView;
            Drawable drawable = null;
            // The URL, which may be null, goes to GlideBindingAdapter.setImageUrl together with
            // R.drawable.studio_placeholder. The remaining arguments are the same on every call.
            glideAdapter.setImageUrl(imageView, imageUrl, drawable, 0, R.drawable.studio_placeholder, drawable, 0f, 0f, false, true, false, null);
        }
        if ((dirtyFlags & 0xc0L) != 0) {


            // Example: setSubtitle("Downtown") leaves 0x40 pending. Only mask 0xc0 matches, so
            // only the subtitle text is written.
            TextViewBindingAdapter.setText(this.subtitleView, subtitle);
        }
        if ((dirtyFlags & 0x88L) != 0) {

            TextViewBindingAdapter.setText(this.titleView, title);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the constructor registers no observed fields.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Callers use the typed setters; no BR id reaches this binding.
        return false;
    }
}
