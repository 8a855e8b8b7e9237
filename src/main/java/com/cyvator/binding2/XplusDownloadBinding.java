/*
 * Binds a screen with back, download and activate buttons whose clicks go to an
 * XplusSubscriptionListener. setListener stores the listener and sets bit 1, and invalidateAll
 * sets bit 2. executeBindings attaches the three PositionClickListener callbacks only when bit 2
 * was taken. The listener is read at click time, never copied into a view, so passes after the
 * first full rebind set nothing.
 */
package com.cyvator.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyvator.cyclebar.R;
import com.cyvator.ui.clicks.PositionClickListener;
import com.cyvator.xplussubscription.XplusSubscriptionListener;

public class XplusDownloadBinding extends BaseXplusDownloadBinding implements PositionClickListener.ItemClickCallback {
    
	/**
	 * There are no included layouts.
	 */
	private static final ViewDataBinding.IncludedLayouts
			sIncludes = null;
	private static final SparseIntArray
			sViewsWithIds;
	
	private final FrameLayout mRoot;
	private long mDirtyFlags = -1L;
	
	/**
	 * activateButton gets id 3 (onActivate), backButton id 1 (navigateBack), and downloadButton id
	 * 2 (openPlayStore).
	 */
	private final View.OnClickListener mCallback1 = new PositionClickListener(this, 3);;
	private final View.OnClickListener mCallback2 = new PositionClickListener(this, 1);;
	private final View.OnClickListener mCallback3 = new PositionClickListener(this, 2);;

	@Override
	public final void onItemClick(int position, View view) {
		switch (position) {
			case 1:
				// Each case reads the listener when the click arrives; a null listener makes the
				// click do nothing.
				XplusSubscriptionListener xSubListener = this.xplusListener;
				boolean xSubListenerNonNull = (xSubListener != null);
				if (xSubListenerNonNull)
					xSubListener.navigateBack();
				break;
			case 2:
				XplusSubscriptionListener xSubListener1 = this.xplusListener;
				boolean xSubListenerNonNull1 = (xSubListener1 != null);
				if (xSubListenerNonNull1)
					xSubListener1.openPlayStore();
				break;
			case 3:
				XplusSubscriptionListener xSubListener2 = this.xplusListener;
				boolean xSubListenerNonNull2 = (xSubListener2 != null);
				if (xSubListenerNonNull2)
					xSubListener2.onActivate();
				break;
		}
	}

	static {
        // Slots 4 to 14 are found by view id; slots 0 to 3 are found through binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewNavBar, 4);
        sViewsWithIds.put(R.id.viewHeader, 5);
        sViewsWithIds.put(R.id.imgXplusLogo, 6);
        sViewsWithIds.put(R.id.title_divider, 7);
        sViewsWithIds.put(R.id.tvTitle, 8);
        sViewsWithIds.put(R.id.tvDownloadXplusHeadline, 9);
        sViewsWithIds.put(R.id.tvDownloadXplusBody, 10);
        sViewsWithIds.put(R.id.tvDownloadXplusNote, 11);
        sViewsWithIds.put(R.id.section_divider, 12);
        sViewsWithIds.put(R.id.tvActivateHeadline, 13);
        sViewsWithIds.put(R.id.tvActivateBody, 14);
    }
	
	public XplusDownloadBinding(DataBindingComponent bindingComponent, View root) {
       // Fifteen slots: 0 root, 1 to 3 the three buttons, and 4 to 14 from the id table above.
       this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

	private XplusDownloadBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is activateButton, slot 1 backButton and slot 2 downloadButton, matching the
        // order of the base constructor's parameters.
        super(bindingComponent, root, 0, (Button) bindings[3], (ImageView) bindings[1],
                (Button) bindings[2], (ImageView) bindings[6], (View) bindings[12],
                (View) bindings[7], (TextView) bindings[14], (TextView) bindings[13],
                (TextView) bindings[10], (TextView) bindings[9], (TextView) bindings[11],
                (TextView) bindings[8], (NestedScrollView) bindings[5],
                (ConstraintLayout) bindings[4]);
        activateButton.setTag(null);
        backButton.setTag(null);
        downloadButton.setTag(null);
        mRoot = (FrameLayout) bindings[0];
        mRoot.setTag(null);
        setRootTag(root);
		// Sets bit 2 so the first executeBindings attaches the button listeners.
		invalidateAll();
		
	}
	
	@Override
    public void invalidateAll() {
        synchronized(this) {
            // 2 is the full-rebind bit, the only one executeBindings tests.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
	
	@Override
    public boolean hasPendingBindings() {
        // With no included bindings, only this binding's own flags matter.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
	
	@Override
    public void setListener(XplusSubscriptionListener listener) {
        xplusListener = listener;
        synchronized(this) {
            // Bit 1 is not tested in executeBindings, so a new listener requests a pass that
            // changes no view; clicks pick up the new listener through onItemClick.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }
	
	@Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
	
	@Override
    protected void executeBindings() {
		long dirtyFlags = 0L;
        synchronized(this) {
            // Copied and cleared under the lock so that a concurrent invalidateAll marks the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
		XplusSubscriptionListener localListener = xplusListener;
		// Listeners are only attached on a full rebind
		if ((dirtyFlags & 0x2L) != 0L) {
			// Set callback to three listener references
			activateButton.setOnClickListener(mCallback1);
			backButton.setOnClickListener(mCallback2);
			downloadButton.setOnClickListener(mCallback3);
		}
	}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Callers use the typed setters; no BR id reaches this binding.
        return false;
    }
}
