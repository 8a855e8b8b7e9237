package com.cyvator.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for an item with an image, a title, a subtitle and a button.
 * 
 * Binding Requirements:
 * <ul>
 * <li>title: A String shown in the title text.</li>
 * <li>subtitle: A String shown in the label next to the favorite icon.</li>
 * <li>favorite: A boolean that shows the favorite icon on the label when true.</li>
 * <li>visible: A boolean that controls the visibility of the title text.</li>
 * <li>selected: A boolean passed to the binding adapters for the button.</li>
 * <li>clickListener: An OnClickListener for when the button is pressed.</li>
 * <li>imageUrl: A String with the image to load into the instructor image.</li>
 * </ul>
 */
public abstract class CycleBarItemBinding extends ViewDataBinding {
    @NonNull
    public final View bottomBorder;
    @NonNull
    public final Button favoriteButton;
    @NonNull
    public final View emptySpace;
    @NonNull
    public final ImageView instructorImage;
    @NonNull
    public final TextView favoriteLabel;
    @NonNull
    public final TextView titleText;
    /**
     * These hold the last values passed to the setters, and the subclass reads them on each
     * rebind. Writing them directly skips the dirty marking, so no view updates.
     */
    protected String imageUrl;
    protected boolean selected;
    protected String subtitle;
    protected View.OnClickListener clickListener;
    protected String title;
    protected boolean visible;
    protected boolean favorite;

    /**
     * The subclass passes 0 for _localFieldCount because it observes no fields. The view fields
     * are final and set only here.
     */
    protected CycleBarItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  View bottomBorder, Button favoriteButton, View emptySpace, ImageView instructorImage,
                                  TextView favoriteLabel, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomBorder = bottomBorder;
        this.favoriteButton = favoriteButton;
        this.emptySpace = emptySpace;
        this.instructorImage = instructorImage;
        this.favoriteLabel = favoriteLabel;
        this.titleText = titleText;
    }

    /**
     * Each setter stores its value and schedules a rebind. The views change on the next pass, not
     * during the call.
     */
    public abstract void setFavorite(boolean favorite);

    public abstract void setTitle(@Nullable String title);

    public abstract void setVisible(boolean visible);

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    public abstract void setImageUrl(@Nullable String imageUrl);

    public abstract void setSelected(boolean selected);

    public abstract void setSubtitle(@Nullable String subtitle);
}
