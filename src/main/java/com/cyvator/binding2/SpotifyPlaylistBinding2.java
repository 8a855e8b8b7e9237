/*
 * Abstract data-binding base for a compact playlist row. It keeps the divider, image and title
 * views a subclass passes in, and hands the rest to ViewDataBinding. The title and click listener
 * each have an abstract setter and a getter that returns the protected field. That field stays
 * null until a subclass setter stores a value.
 */
package com.cyvator.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the compact Spotify playlist row (layout item_spotify_playlist_compact): divider, image
 * and title, with the title and row click a subclass binds.
 */
public abstract class SpotifyPlaylistBinding2 extends ViewDataBinding {

    public final View divider;
    public final ImageView image;
    public final TextView titleView;

    @Nullable
    protected String title;
    @Nullable
    protected View.OnClickListener clickListener;

    protected SpotifyPlaylistBinding2(Object bindingComponent, View root, int localFieldCount,
            View divider,
            ImageView image,
            TextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.divider = divider;
        this.image = image;
        this.titleView = titleView;
    }

    public abstract void setTitle(String title);

    public String getTitle() {
        return title;
    }

    public abstract void setClickListener(View.OnClickListener clickListener);

    public View.OnClickListener getClickListener() {
        return clickListener;
    }
}
