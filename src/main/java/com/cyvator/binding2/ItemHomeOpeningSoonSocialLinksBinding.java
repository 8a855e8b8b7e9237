/*
 * Binds a studio's social-link buttons. setStudio and setHandler store their values, mark a dirty
 * bit and request a rebind. executeBindings then shows each button only when the studio carries
 * that link and wires its click to openLink. openLink forwards a non-null link to the handler, so
 * the handler is read at click time rather than at bind time.
 */
package com.cyvator.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.cyvator.api.entities.Studio;
import com.cyvator.binding.ViewVisibility;
import com.cyvator.cyclebar.R;
import com.cyvator.home.callbacks.HomeListener;

/**
 * Social links of a studio that is opening soon. A button shows only when the studio has that
 * link, and opens it through the handler.
 */
public class ItemHomeOpeningSoonSocialLinksBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.facebook_button, 1);
        sViewsWithIds.put(R.id.instagram_button, 2);
        sViewsWithIds.put(R.id.twitter_button, 3);
    }

    public final Button facebookButton;
    public final Button instagramButton;
    public final Button twitterButton;
    protected Studio studio;
    protected HomeListener handler;
    // one bit a variable, in the order they are declared; 0x4 rebinds everything
    private long mDirtyFlags = -1L;

    public ItemHomeOpeningSoonSocialLinksBinding(DataBindingComponent bindingComponent, View root) {
        // Sized 4 so that indices 1 to 3 from sViewsWithIds fit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemHomeOpeningSoonSocialLinksBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.facebookButton = (Button) bindings[1];
        this.instagramButton = (Button) bindings[2];
        this.twitterButton = (Button) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the all bit 0x4 is set; it is inside the 0x5 mask, so a full rebind redoes
            // every button.
            mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, Object variable) {
        // Callers use the typed setters; no BR id reaches this binding.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setStudio(Studio studio) {
        this.studio = studio;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    public Studio getStudio() {
        return studio;
    }

    public void setHandler(HomeListener handler) {
        this.handler = handler;
        synchronized (this) {
            // The handler bit 0x2 has no mask of its own in executeBindings. openLink reads the
            // handler field on each click, so a new handler takes effect without any view being
            // rebound.
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    public HomeListener getHandler() {
        return handler;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x5 is the studio bit plus the all bit. A null studio hides all three buttons.
        if ((dirtyFlags & 0x5L) != 0) {
            facebookButton.setVisibility(ViewVisibility.toVisibility(studio != null && studio.getFacebookUrl() != null));
            instagramButton.setVisibility(ViewVisibility.toVisibility(studio != null && studio.getInstagramHandle() != null));
            twitterButton.setVisibility(ViewVisibility.toVisibility(studio != null && studio.getTwitterHandle() != null));
            // Each lambda reads the studio field when clicked, not when bound. A click between
            // setStudio and the next bind therefore already uses the new studio.
            facebookButton.setOnClickListener(view -> openLink(studio == null ? null : studio.getFacebookUrl()));
            // The handle is appended to the fixed profile address prefix, so a handle abc yields
            // that prefix followed by abc. A missing handle passes null, which openLink drops.
            instagramButton.setOnClickListener(view -> openLink(studio == null || studio.getInstagramHandle() == null ? null : "https://www.instagram.com/" + studio.getInstagramHandle()));
            twitterButton.setOnClickListener(view -> openLink(studio == null || studio.getTwitterHandle() == null ? null : "https://twitter.com/" + studio.getTwitterHandle()));
        }
    }

    private void openLink(String link) {
        // A null link or a missing handler makes the click do nothing.
        if (handler != null && link != null) {
            handler.showLink(link);
        }
    }
}
