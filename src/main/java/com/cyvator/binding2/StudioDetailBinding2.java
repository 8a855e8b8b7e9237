/*
 * Binds a studio detail list of email, phone, directions hint and price lines, and turns taps on
 * three of them into StudioView calls. setListener, setPriceText and setStudio set dirty bits 0x1,
 * 0x2 and 0x4, and invalidateAll sets 0x8. executeBindings fills the three studio lines and shows
 * or hides them, writes the price, and installs the click listeners only on a full rebind. Each
 * click listener carries a position, and onItemClick reads the current studio and listener fields
 * at click time to decide which callback to make.
 */
package com.cyvator.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cyvator.api.entities.Studio;
import com.cyvator.binding.ViewVisibility;
import com.cyvator.studio.StudioView;
import com.cyvator.ui.clicks.PositionClickListener;

/**
 * Implementing ItemClickCallback lets this binding be the callback handed to each
 * PositionClickListener.
 */
public class StudioDetailBinding2 extends BaseStudioDetailBinding implements PositionClickListener.ItemClickCallback {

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
    private final LinearLayout containerLayout;
    @NonNull
    private final TextView primaryView;
    @NonNull
    private final TextView secondaryView;
    @NonNull
    private final TextView priceView;
    private final TextView tertiaryView;

    /**
     * These listeners are created once in the constructor and installed only under the full-rebind
     * bit, so the same instances stay on the views for the binding's life.
     */
    @NonNull
    private final View.OnClickListener primaryClickListener;
    @NonNull
    private final View.OnClickListener secondaryClickListener;
    @NonNull
    private final View.OnClickListener priceClickListener;

    public StudioDetailBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 container, 1 primary, 2 secondary, 3 price, 4 tertiary view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private StudioDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );

        containerLayout = (LinearLayout) bindings[0];
        containerLayout.setTag(null);

        primaryView = (TextView) bindings[1];
        primaryView.setTag(null);

        secondaryView = (TextView) bindings[2];
        secondaryView.setTag(null);

        priceView = (TextView) bindings[3];
        priceView.setTag(null);

        tertiaryView = (TextView) bindings[4];
        tertiaryView.setTag(null);

        setRootTag(root);

        // Positions 3, 1 and 2 match the cases in onItemClick, for the price, primary and
        // secondary views.
        priceClickListener = new PositionClickListener(this, 0x3);
        primaryClickListener = new PositionClickListener(this, 0x1);
        secondaryClickListener = new PositionClickListener(this, 0x2);
        // The listeners must exist before this call, because the full rebind it schedules installs
        // them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
            // 0x8 is the only bit in mask 0x8, so click listeners are installed only after a full
            // invalidation such as this one.
            mDirtyFlags = 8L;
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
    public void setListener(StudioView listener) {
        // No mask in executeBindings includes 0x1, so a new listener updates no views. onItemClick
        // reads this field when a click happens, so the change takes effect at once.
        this.listener = listener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }

    @Override
    public void setPriceText(String priceText) {
        // Only mask 0xa reads this bit, so the price line is rewritten without touching the studio
        // lines.
        this.priceText = priceText;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setStudio(Studio studio) {
        // Bit 0x4 falls within mask 0xc, which refreshes the text and visibility of the email,
        // phone and directions lines together.
        this.studio = studio;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock keeps a setter that runs during the bind from losing its
            // bit.
            mDirtyFlags = 0;
        }
        StudioView listener = this.listener;
        String priceText = this.priceText;
        Studio studio = this.studio;
        String studioGetEmailPrimaryViewJavaLangObjectNullEmailAndroidStringEmptyPrimaryViewAndroidIdPrimaryViewAndroidVisibilityVisibleAndroidVisibilityInvisible = null;
        String studioGetPhoneSecondaryViewJavaLangObjectNullPhoneAndroidStringEmptySecondaryViewAndroidIdSecondaryViewAndroidVisibilityVisibleAndroidVisibilityInvisible = null;
        String studioGetDirectionsHintTertiaryViewJavaLangObjectNullDirectionsHintAndroidStringEmptyTertiaryViewAndroidIdTertiaryViewAndroidVisibilityVisibleAndroidVisibilityInvisible = null;

        boolean primaryViewJavaLangObjectNullPrimaryViewAndroidIdPrimaryViewAndroidVisibilityVisibleAndroidVisibilityInvisible = false;
        boolean secondaryViewJavaLangObjectNullSecondaryViewAndroidIdSecondaryViewAndroidVisibilityVisibleAndroidVisibilityInvisible = false;
        boolean tertiaryViewJavaLangObjectNullTertiaryViewAndroidIdTertiaryViewAndroidVisibilityVisibleAndroidVisibilityInvisible = false;

        long dirtyFlags_2 = dirtyFlags & 0xcL;
        // With a null studio all three strings stay null, so every studio line gets null text and
        // a false presence flag.
        if (dirtyFlags_2 != 0) {

            if (studio != null) {


                // read studio.getEmail()
                studioGetEmailPrimaryViewJavaLangObjectNullEmailAndroidStringEmptyPrimaryViewAndroidIdPrimaryViewAndroidVisibilityVisibleAndroidVisibilityInvisible = studio.getEmail();
                // read studio.getPhone()
                studioGetPhoneSecondaryViewJavaLangObjectNullPhoneAndroidStringEmptySecondaryViewAndroidIdSecondaryViewAndroidVisibilityVisibleAndroidVisibilityInvisible = studio.getPhone();
                // read studio.getDirectionsHint()
                studioGetDirectionsHintTertiaryViewJavaLangObjectNullDirectionsHintAndroidStringEmptyTertiaryViewAndroidIdTertiaryViewAndroidVisibilityVisibleAndroidVisibilityInvisible = studio.getDirectionsHint();
            }


            // each line is shown only when its value is present
            primaryViewJavaLangObjectNullPrimaryViewAndroidIdPrimaryViewAndroidVisibilityVisibleAndroidVisibilityInvisible = (studioGetEmailPrimaryViewJavaLangObjectNullEmailAndroidStringEmptyPrimaryViewAndroidIdPrimaryViewAndroidVisibilityVisibleAndroidVisibilityInvisible) != null;
            secondaryViewJavaLangObjectNullSecondaryViewAndroidIdSecondaryViewAndroidVisibilityVisibleAndroidVisibilityInvisible = (studioGetPhoneSecondaryViewJavaLangObjectNullPhoneAndroidStringEmptySecondaryViewAndroidIdSecondaryViewAndroidVisibilityVisibleAndroidVisibilityInvisible) != null;
            // Example: a studio with an email but a null phone gives true for the primary line and
            // false for the secondary line.
            tertiaryViewJavaLangObjectNullTertiaryViewAndroidIdTertiaryViewAndroidVisibilityVisibleAndroidVisibilityInvisible = (studioGetDirectionsHintTertiaryViewJavaLangObjectNullDirectionsHintAndroidStringEmptyTertiaryViewAndroidIdTertiaryViewAndroidVisibilityVisibleAndroidVisibilityInvisible) != null;
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // A tap on the price view leads to case 3 in onItemClick, which passes the studio's
            // latitude and longitude to onLocationSelected.
            this.primaryView.setOnClickListener(primaryClickListener);

            this.secondaryView.setOnClickListener(secondaryClickListener);

            this.priceView.setOnClickListener(priceClickListener);
        }
        if ((dirtyFlags & 0xcL) != 0) {


            TextViewBindingAdapter.setText(this.primaryView, studioGetEmailPrimaryViewJavaLangObjectNullEmailAndroidStringEmptyPrimaryViewAndroidIdPrimaryViewAndroidVisibilityVisibleAndroidVisibilityInvisible);

            // Visibility follows a null check, not the string content, so an empty but non-null
            // email still counts as present.
            this.primaryView.setVisibility(ViewVisibility.toVisibility(primaryViewJavaLangObjectNullPrimaryViewAndroidIdPrimaryViewAndroidVisibilityVisibleAndroidVisibilityInvisible));


            TextViewBindingAdapter.setText(this.secondaryView, studioGetPhoneSecondaryViewJavaLangObjectNullPhoneAndroidStringEmptySecondaryViewAndroidIdSecondaryViewAndroidVisibilityVisibleAndroidVisibilityInvisible);

            this.secondaryView.setVisibility(ViewVisibility.toVisibility(secondaryViewJavaLangObjectNullSecondaryViewAndroidIdSecondaryViewAndroidVisibilityVisibleAndroidVisibilityInvisible));


            TextViewBindingAdapter.setText(this.tertiaryView, studioGetDirectionsHintTertiaryViewJavaLangObjectNullDirectionsHintAndroidStringEmptyTertiaryViewAndroidIdTertiaryViewAndroidVisibilityVisibleAndroidVisibilityInvisible);

            this.tertiaryView.setVisibility(ViewVisibility.toVisibility(tertiaryViewJavaLangObjectNullTertiaryViewAndroidIdTertiaryViewAndroidVisibilityVisibleAndroidVisibilityInvisible));
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // priceText is written as given, including null, and does not depend on the studio.
            TextViewBindingAdapter.setText(this.priceView, priceText);
        }
    }

    /**
     * Routes a click by its position. The studio and the listener are read fresh from the fields,
     * so a click before setStudio or setListener does nothing, and positions other than 1, 2 and 3
     * are ignored.
     */
    @Override
    public final void onItemClick(int position, View item) {
        // studio
        Studio studio = null;
        // studio != null
        boolean studioJavaLangObjectNull = false;
        // listener
        StudioView listener = null;
        // listener != null
        boolean listenerJavaLangObjectNull_1 = false;
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // listener != null
        boolean listenerJavaLangObjectNull_2 = false;

        switch (position) {
            case 1 :
                // studio
                studio = this.studio;
                // listener
                listener = this.listener;


                // studio != null
                studioJavaLangObjectNull = (studio) != (null);
                // listener != null
                listenerJavaLangObjectNull_2 = (listener) != (null);




                // Both checks must pass; position 1 then sends the studio's email to showTitle.
                if (listenerJavaLangObjectNull_2) {
                    if (studioJavaLangObjectNull) {

                        listener.showTitle(studio.getEmail());
                    }
                }
                break;
            case 3 :
                // studio
                studio = this.studio;
                // listener
                listener = this.listener;


                // studio != null
                studioJavaLangObjectNull = (studio) != (null);
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);




                // Position 3 sends the studio's latitude and longitude to onLocationSelected.
                if (listenerJavaLangObjectNull) {
                    if (studioJavaLangObjectNull) {

                        listener.onLocationSelected(studio.getLatitude(), studio.getLongitude());
                    }
                }
                break;
            case 2 :
                // studio
                studio = this.studio;
                // listener
                listener = this.listener;


                // studio != null
                studioJavaLangObjectNull = (studio) != (null);
                // listener != null
                listenerJavaLangObjectNull_1 = (listener) != (null);




                // Position 2 sends the studio's phone to showPhone.
                if (listenerJavaLangObjectNull_1) {
                    if (studioJavaLangObjectNull) {

                        listener.showPhone(studio.getPhone());
                    }
                }
                break;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so there is no field change to handle.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Callers use the typed setters; no BR id reaches this binding.
        return false;
    }
}
