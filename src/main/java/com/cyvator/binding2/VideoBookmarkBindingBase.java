/*
 * Declares the views and state of a video bookmark card. The constructor stores five view
 * references taken from the subclass's mapped slots. The protected fields hold the last values
 * passed to the abstract setters, and the getters return them as stored: false for mBookmarked and
 * null for the rest until set.
 */
package com.cyvator.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cyvator.core.video.entities.BookmarkState;

@SuppressWarnings("unused")
public abstract class VideoBookmarkBindingBase extends ViewDataBinding {

    @NonNull
    public final ImageView thumbnail;
    @NonNull
    public final TextView durationView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final View divider;

    @Nullable
    protected BookmarkState mBookmarkState;
    /**
     * Defaults to false. VideoBookmarkBinding derives the duration view's visibility from its
     * negation.
     */
    protected boolean mBookmarked;
    @Nullable
    protected String mDuration;
    @Nullable
    protected String mImageUrl;
    @Nullable
    protected String mSubtitle;
    @Nullable
    protected String mTitle;

    /**
     * Views are kept as given, and localFieldCount goes straight to ViewDataBinding.
     */
    protected VideoBookmarkBindingBase(Object bindingComponent, View root, int localFieldCount,
            ImageView thumbnail, TextView durationView, TextView titleView,
            TextView subtitleView, View divider) {
        super(bindingComponent, root, localFieldCount);
        this.thumbnail = thumbnail;
        this.durationView = durationView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.divider = divider;
    }

    public abstract void setBookmarkState(@Nullable BookmarkState bookmarkState);

    public abstract void setSubtitle(@Nullable String subtitle);

    public abstract void setBookmarked(boolean bookmarked);

    public abstract void setTitle(@Nullable String title);

    public abstract void setImageUrl(@Nullable String imageUrl);

    public abstract void setDuration(@Nullable String duration);

    @Nullable
    public BookmarkState getBookmarkState() {
        return mBookmarkState;
    }

    public boolean getBookmarked() {
        return mBookmarked;
    }

    @Nullable
    public String getDuration() {
        return mDuration;
    }

    @Nullable
    public String getImageUrl() {
        return mImageUrl;
    }

    @Nullable
    public String getSubtitle() {
        return mSubtitle;
    }

    @Nullable
    public String getTitle() {
        return mTitle;
    }
}
