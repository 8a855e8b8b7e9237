/*
 * Binds a favorite card layout. Each setter stores its value, sets one dirty bit and schedules a
 * rebind; executeBindings later takes all pending bits at once and updates only the views whose
 * inputs changed. Bits 0x1 to 0x20 belong to checked, visible, title, iconColor, favoriteState and
 * subtitle, in that order, and 0x40 means rebind everything. checked switches the card between a
 * dark and a plain style along with the text and check box colours, while favoriteState picks the
 * icon and whether it can be tapped. mDirtyFlags is the shared state, and every access to it
 * synchronizes on this binding.
 */
package com.cyvator.binding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;
import com.cyvator.binding.BindingAdapters;
import com.cyvator.binding.ViewVisibility;
import com.cyvator.cyclebar.R;

public class FavoriteCardBinding extends BaseFavoriteCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // With no id map, mapBindings locates all five views by their binding tags.
        sViewsWithIds = null;
    }

    // fields
    @NonNull
    private final MaterialCardView cardView;

    /**
     * Starts with every bit set. The constructor's invalidateAll then replaces it with 0x40, which
     * every mask in executeBindings contains, so the first pass binds every view.
     */
    private long mDirtyFlags = -1L;

    public FavoriteCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills five slots: index 0 is the card, 1 the subtitle, 2 the title, 3 the
        // icon and 4 the check box, cast in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FavoriteCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (CheckBox) bindings[4]
                , (ImageView) bindings[3]
                , (TextView) bindings[1]
        );

        // Fails at construction rather than at the first bind if the DataBindingComponent is null,
        // because executeBindings calls getAppBindingAdapters() on it to style the card.
        ensureBindingComponentIsNotNull(BindingAdapters.class);

        // Each mapped view has its binding tag cleared once it is held in a field.
        titleView.setTag(null);

        checkBox.setTag(null);

        favoriteIcon.setTag(null);

        cardView = (MaterialCardView) bindings[0];
        cardView.setTag(null);

        subtitleView.setTag(null);

        setRootTag(root);
        // Schedules the first full bind; without it the views stay unbound until some setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
            // Assigns rather than ORs, because 0x40 alone already selects every block in
            // executeBindings.
            mDirtyFlags = 0x40L;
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
    public void setChecked(boolean checked) {

        this.checked = checked;
        synchronized (this) {
            // executeBindings tests this bit only through mask 0x41 (colours, check state and card
            // style), so no other view is touched.
            mDirtyFlags |= 0x1L;
        }
        // Tells registered property-change callbacks which property changed, before the rebind is
        // scheduled.
        notifyPropertyChanged(208);
        super.requestRebind();
    }

    @Override
    public void setVisible(boolean visible) {

        this.visible = visible;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(182);
        super.requestRebind();
    }

    @Override
    public void setTitle(String title) {

        this.title = title;
        synchronized (this) {
            // Example: setTitle("Yoga") leaves 0x4 pending. Mask 0x44 matches, so the title text
            // updates, while 0x41 and 0x50 do not match, so no colours or drawables are reloaded.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public void setIconColor(int iconColor) {

        this.iconColor = iconColor;
        synchronized (this) {
            // Only the icon tint reads this bit, through mask 0x48.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override
    public void setFavoriteState(com.cyvator.core.FavoriteState favoriteState) {

        this.favoriteState = favoriteState;
        synchronized (this) {
            // Through mask 0x50, the next bind re-reads isFavorite() and isRequestInProgress() and
            // reloads the icon drawable.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(101);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(String subtitle) {

        this.subtitle = subtitle;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(310);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing under the lock means a setter that runs during the bind leaves
            // its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int checkBoxJavaLangObjectNullCheckBoxAndroidRLightGreyOneCheckBoxColorValue = 0;
        boolean checked = this.checked;
        boolean visible = this.visible;
        String title = this.title;
        int iconColor = this.iconColor;
        com.cyvator.core.FavoriteState favoriteState = this.favoriteState;
        Drawable favoriteIconFavoriteIconGetContextDrawableFavoriteIconFavoritePtrJavaLangObjectNullDrawableRDrawableUnfavoriteRDrawableFavorite = null;
        String subtitle = this.subtitle;
        int subtitleJavaLangObjectNullSubtitleAndroidRColorColorOnDarkCardSubtitleAndroidRColorStudioFilterTextColorValue = 0;
        int titleViewJavaLangObjectNullTitleAndroidRColorColorOnDarkCardTitleAndroidRColorStudioFilterTextColorValue = 0;
        boolean favoriteStateIsRequestInProgress = false;
        int cardViewAndroidRStyleCheckedWidget_XpoCard_DarkAndroidRStyleWidget_XpoCard = 0;
        boolean favoriteStateJavaLangObjectNullFavorite = false;
        int checkBoxAndroidColorLightGreyOneJavaLangObjectNullCheckBoxAndroidRColorColorOnDarkCardCheckBoxColor = 0;

        // dirtyFlags_1 holds the checked bit plus the full-rebind bit, and dirtyFlags_5 the
        // favoriteState bit plus the full-rebind bit; each guards the derived values that later
        // view updates use.
        long dirtyFlags_1 = dirtyFlags & 0x41L;
        long dirtyFlags_5 = dirtyFlags & 0x50L;
        // Example: checked true gives R.style.Widget_Xpo_Card_Dark and R.color.color_on_dark_card
        // for the title, the subtitle and the check box tint. false gives R.style.Widget_Xpo_Card,
        // studio_filter_text_color for both texts and light_grey_one for the check box.
        if (dirtyFlags_1 != 0) {
            if (dirtyFlags_1 != 0) {
                if (checked) {
                    dirtyFlags |= 0x100L | 0x400L | 0x1000L;
                } else {
                    dirtyFlags |= 0x80L | 0x200L | 0x800L;
                }
                if (checked) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }


            // read checked ? R.style.Widget_Xpo_Card_Dark : R.style.Widget_Xpo_Card
            cardViewAndroidRStyleCheckedWidget_XpoCard_DarkAndroidRStyleWidget_XpoCard = ((checked) ? (R.style.Widget_Xpo_Card_Dark) : (R.style.Widget_Xpo_Card));
            // read checked ? @color/color_on_dark_card : @color/studio_filter_text_color
            subtitleJavaLangObjectNullSubtitleAndroidRColorColorOnDarkCardSubtitleAndroidRColorStudioFilterTextColorValue = ((checked) ? (getColorFromResource(subtitleView, R.color.color_on_dark_card)) : (getColorFromResource(subtitleView, R.color.studio_filter_text_color)));
            // read checked ? @color/color_on_dark_card : @color/light_grey_one
            checkBoxJavaLangObjectNullCheckBoxAndroidRLightGreyOneCheckBoxColorValue = ((checked) ? (getColorFromResource(checkBox, R.color.color_on_dark_card)) : (getColorFromResource(checkBox, R.color.light_grey_one)));
            // read checked ? @color/color_on_dark_card : @color/studio_filter_text_color
            titleViewJavaLangObjectNullTitleAndroidRColorColorOnDarkCardTitleAndroidRColorStudioFilterTextColorValue = ((checked) ? (getColorFromResource(titleView, R.color.color_on_dark_card)) : (getColorFromResource(titleView, R.color.studio_filter_text_color)));
            checkBoxAndroidColorLightGreyOneJavaLangObjectNullCheckBoxAndroidRColorColorOnDarkCardCheckBoxColor = (checkBoxJavaLangObjectNullCheckBoxAndroidRLightGreyOneCheckBoxColorValue);
        }
        if (dirtyFlags_5 != 0) {



            // With a null favoriteState both flags stay false, so the icon is clickable and shows
            // R.drawable.ic_favorite.
            if (favoriteState != null) {
                // read favoriteState.isRequestInProgress()
                favoriteStateIsRequestInProgress = favoriteState.isRequestInProgress();
                // read favoriteState.isFavorite()
                favoriteStateJavaLangObjectNullFavorite = favoriteState.isFavorite();
            }
            // isFavorite() true selects R.drawable.ic_unfavorite and false selects
            // R.drawable.ic_favorite. The drawable is resolved through AppCompatResources using
            // the icon's own context.
            if (dirtyFlags_5 != 0) {
                if (favoriteStateJavaLangObjectNullFavorite) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }


            // read favoriteState.isFavorite() ? @drawable/ic_unfavorite : @drawable/ic_favorite
            favoriteIconFavoriteIconGetContextDrawableFavoriteIconFavoritePtrJavaLangObjectNullDrawableRDrawableUnfavoriteRDrawableFavorite = AppCompatResources.getDrawable(favoriteIcon.getContext(), ((favoriteStateJavaLangObjectNullFavorite) ? (R.drawable.ic_unfavorite) : (R.drawable.ic_favorite)));
        }
        // Each block below runs only while one of its mask bits is pending. Every mask includes
        // 0x40, so a full invalidation runs all of them.
        if ((dirtyFlags & 0x44L) != 0) {

            TextViewBindingAdapter.setText(this.titleView, title);
        }
        if ((dirtyFlags & 0x41L) != 0) {

            this.titleView.setTextColor(titleViewJavaLangObjectNullTitleAndroidRColorColorOnDarkCardTitleAndroidRColorStudioFilterTextColorValue);
            CompoundButtonBindingAdapter.setChecked(this.checkBox, checked);
            // The card style is applied through the binding component's adapter, which is why the
            // constructor requires the component.
            mBindingComponent.getAppBindingAdapters().setCardStyle(this.cardView, cardViewAndroidRStyleCheckedWidget_XpoCard_DarkAndroidRStyleWidget_XpoCard);
            this.subtitleView.setTextColor(subtitleJavaLangObjectNullSubtitleAndroidRColorColorOnDarkCardSubtitleAndroidRColorStudioFilterTextColorValue);
            // setButtonTintList exists only from API 21, so on older versions the check box keeps
            // its default tint.
            if (getBuildSdkInt() >= 21) {
                checkBox.setButtonTintList(Converters.convertColorToColorStateList(checkBoxAndroidColorLightGreyOneJavaLangObjectNullCheckBoxAndroidRColorColorOnDarkCardCheckBoxColor));
            }
        }
        if ((dirtyFlags & 0x50L) != 0) {

            // the icon cannot be tapped while a favorite request is running
            this.favoriteIcon.setClickable(!favoriteStateIsRequestInProgress);

            ImageViewBindingAdapter.setImageDrawable(this.favoriteIcon, favoriteIconFavoriteIconGetContextDrawableFavoriteIconFavoritePtrJavaLangObjectNullDrawableRDrawableUnfavoriteRDrawableFavorite);
        }
        if ((dirtyFlags & 0x48L) != 0) {

            // The same API 21 guard applies here: below it, iconColor does not tint the icon.
            if (getBuildSdkInt() >= 21) {
                this.favoriteIcon.setImageTintList(Converters.convertColorToColorStateList(iconColor));
            }
        }
        if ((dirtyFlags & 0x42L) != 0) {

            // The boolean goes through ViewVisibility.toVisibility, whose result is applied to the
            // icon.
            this.favoriteIcon.setVisibility(ViewVisibility.toVisibility(visible));
        }
        if ((dirtyFlags & 0x60L) != 0) {

            TextViewBindingAdapter.setText(this.subtitleView, subtitle);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: the binding was built with zero observed local fields, so no field change
        // can arrive.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Callers use the typed setters; no BR id reaches this binding.
        return false;
    }
}
