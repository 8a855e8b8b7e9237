/*
 * Binds a location prompt: a text view with a formatted prompt and two buttons. Nothing on screen
 * depends on the studio, so setStudio only records it. The prompt text and both click listeners
 * are set on a full refresh. Each button click reaches onItemClick through its own
 * PositionClickListener, with id 1 or 2, which calls showLoading or showContent on whatever studio
 * is current.
 */
package com.cyvator.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cyvator.cyclebar.R;
import com.cyvator.studios.StudiosView;
import com.cyvator.ui.clicks.PositionClickListener;

public class LocationBindingImpl extends LocationBinding implements PositionClickListener.ItemClickCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout mRoot;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final Button mboundView2;
    @NonNull
    private final Button mboundView3;
    // listeners
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback6;

    public LocationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, all tagged views: the root, the prompt text and two buttons.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LocationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (Button) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (Button) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new PositionClickListener(this, 1);
        // Together with the id-1 listener above, this id-2 listener matches the two cases in
        // onItemClick. Id 1 goes to the first button and id 2 to the second.
        mCallback6 = new PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit that any test in executeBindings checks.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setStudio(@Nullable StudiosView studio) {
        this.mStudio = studio;
        synchronized(this) {
            // Bit 0x1 is never tested in executeBindings, so a new studio redraws nothing. The
            // studio is read only at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(229);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StudiosView studio = mStudio;
        java.lang.String mboundView1AndroidStringLocationPromptTitleAndroidStringBrandNameInt0 = null;

        // The prompt is the location_prompt_title format filled with the brand_name string, both
        // resolved from the text view's resources.
        if ((dirtyFlags & 0x2L) != 0) {
            // read @string/location_prompt_title(@string/brand_name)
            mboundView1AndroidStringLocationPromptTitleAndroidStringBrandNameInt0 = mboundView1.getResources().getString(R.string.location_prompt_title, mboundView1.getResources().getString(R.string.brand_name));
        }
        if ((dirtyFlags & 0x2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, mboundView1AndroidStringLocationPromptTitleAndroidStringBrandNameInt0);
            this.mboundView2.setOnClickListener(mCallback5);
            this.mboundView3.setOnClickListener(mCallback6);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int callbackId, View view) {
        // Any other callback id falls through the switch and is ignored.
        switch(callbackId) {
            case 1: {
                // studio
                StudiosView studio = this.mStudio;
                // studio != null
                boolean studioJavaLangObjectNull = false;


                studioJavaLangObjectNull = (studio) != (null);
                // A click before setStudio, or after the studio was set to null, does nothing.
                if (studioJavaLangObjectNull) {


                    studio.showLoading();
                }
                break;
            }
            case 2: {
                // studio
                StudiosView studio = this.mStudio;
                // studio != null
                boolean studioJavaLangObjectNull = false;


                studioJavaLangObjectNull = (studio) != (null);
                if (studioJavaLangObjectNull) {


                    studio.showContent();
                }
                break;
            }
        }
    }
    // dirty flag
    private      long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): studio
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Callers use the typed setters; no BR id reaches this binding.
        return false;
    }
}
