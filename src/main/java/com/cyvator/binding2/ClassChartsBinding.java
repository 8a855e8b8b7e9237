/*
 * Binds a month-navigation chart header to an observable SessionMonthViewModel. The title shows
 * the month label. The next button is dimmed to half alpha and made unclickable when isSameAsStart
 * is true, and the previous button likewise when isSameAsEnd is true. setAccountItem registers the
 * model in observable slot 0, so property changes arrive through onFieldChange and set
 * per-property dirty bits. executeBindings then snapshots the bits, calls only the getters those
 * bits require and updates only the affected views.
 */
package com.cyvator.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvator.account.summary.SessionMonthViewModel;
import com.cyvator.cyclebar.R;

public class ClassChartsBinding extends AccountChartsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    
    /**
     * Bits: 1 whole model, 2 property 326, 4 property 106, 8 property 217, 16 full rebind. Bits 32
     * to 256 are set only locally inside executeBindings.
     */
    private long mDirtyFlags = -1L;

    static {
        // The class type, suffix and recycler views are placed by id into slots 4, 5 and 6.
        sViewsWithIds.put(R.id.class_type, 4);
        sViewsWithIds.put(R.id.class_type_suffix, 5);
        sViewsWithIds.put(R.id.charts_recycler_view, 6);
    }

    public ClassChartsBinding(DataBindingComponent componentComponent, @NonNull View root) {
        this(componentComponent, root, mapBindings(componentComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ClassChartsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 reserves observable slot 0 for the account model.
        super(bindingComponent, root, 1
                , (RecyclerView) bindings[6]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (ConstraintLayout) bindings[0]
                , (ImageView) bindings[3]
                , (ImageView) bindings[2]
                , (TextView) bindings[1]
        );
        this.container.setTag(null);
        this.prevButton.setTag(null);
        this.nextButton.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 16L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void setAccountItem(@Nullable SessionMonthViewModel accountItem) {
        // Registers the new model for change callbacks in slot 0, replacing any earlier one;
        // passing null unregisters it.
        this.updateRegistration(0, accountItem);
        this.mAccountModel = accountItem;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(73);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return this.onAccountItemChanged((SessionMonthViewModel)object, fieldId);
            default:
                return false;
        }
    }

    private boolean onAccountItemChanged(SessionMonthViewModel accountItem, int fieldId) {
        // fieldId 0 means every property changed, so it marks the whole model. The other ids each
        // map one property to its own bit. Unknown ids return false, so no rebind is scheduled.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        } else if (fieldId == 326) {
            synchronized(this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        } else if (fieldId == 106) {
            synchronized(this) {
                this.mDirtyFlags |= 4L;
                return true;
            }
        } else if (fieldId == 217) {
            synchronized(this) {
                this.mDirtyFlags |= 8L;
                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        float nextAlpha = 0.0F;
        float prevAlpha = 0.0F;
        boolean nextClickable = false;
        boolean prevClickable = false;
        boolean nextEnabled = false;
        SessionMonthViewModel accountItem = this.mAccountModel;
        boolean prevEnabled = false;
        String title1 = null;
        if ((dirtyFlags & 31L) != 0L) {
            // 21 = 16 | 4 | 1 links the next button to property 106 through isSameAsStart.
            // Example: true gives alpha 0.5 and not clickable, while false or a null model gives
            // alpha 1.0 and clickable.
            if ((dirtyFlags & 21L) != 0L) {
                if (accountItem != null) {
                    nextEnabled = accountItem.isSameAsStart();
                }

                nextClickable = !nextEnabled;
                if ((dirtyFlags & 21L) != 0L) {
                    if (nextEnabled) {
                        dirtyFlags |= 64L;
                    } else {
                        dirtyFlags |= 32L;
                    }
                }

                nextAlpha = nextEnabled ? 0.5F : 1.0F;
            }

            // 19 = 16 | 2 | 1 links the title to property 326. A null model leaves the title null,
            // and that null is what gets bound.
            if ((dirtyFlags & 19L) != 0L && accountItem != null) {
                title1 = accountItem.getMonthLabel();
            }

            // 25 = 16 | 8 | 1 links the previous button to property 217 through isSameAsEnd, using
            // the same 0.5 / 1.0 alpha rule.
            if ((dirtyFlags & 25L) != 0L) {
                if (accountItem != null) {
                    prevEnabled = accountItem.isSameAsEnd();
                }

                prevClickable = !prevEnabled;
                if ((dirtyFlags & 25L) != 0L) {
                    if (prevEnabled) {
                        dirtyFlags |= 256L;
                    } else {
                        dirtyFlags |= 128L;
                    }
                }

                prevAlpha = prevEnabled ? 0.5F : 1.0F;
            }
        }

        if ((dirtyFlags & 25L) != 0L) {
            // View.setAlpha exists from API 11, so alpha is applied only on builds at or above
            // that level, while clickability is set on every build.
            if (getBuildSdkInt() >= 11) {
                this.prevButton.setAlpha(prevAlpha);
            }

            this.prevButton.setClickable(prevClickable);
        }

        if ((dirtyFlags & 21L) != 0L) {
            if (getBuildSdkInt() >= 11) {
                this.nextButton.setAlpha(nextAlpha);
            }

            this.nextButton.setClickable(nextClickable);
        }

        if ((dirtyFlags & 19L) != 0L) {
            TextViewBindingAdapter.setText(this.title, title1);
        }

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Callers use the typed setters; no BR id reaches this binding.
        return false;
    }
}
