package com.cyvator.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * View for listing an instructor in card-style.
 * 
 * Binding Requirements:
 * <ul>
 * <li>name: A String representing the Instructor's name.</li>
 * <li>clickListener: An OnClickListener for when the instructor image is clicked.</li>
 * </ul>
 */
public abstract class InstructorCardBinding extends ViewDataBinding {
    @NonNull
    public final ImageView instructorImage;
    @NonNull
    public final TextView instructorName;
    /**
     * Only the instructor image, not the whole card, receives clicks. A null clickListener leaves
     * the image with no listener.
     */
    protected View.OnClickListener clickListener;
    protected String name;

    protected InstructorCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    ImageView instructorImage, TextView instructorName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.instructorImage = instructorImage;
        this.instructorName = instructorName;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    public abstract void setName(@Nullable String name);
}
