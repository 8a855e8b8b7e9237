package com.cyvator.ui.clicks;

import android.view.View;

/**
 * Forwards clicks from an {@link android.view.View.OnClickListener} to a callback, together
 * with the position this listener was created with.
 */
public final class PositionClickListener implements View.OnClickListener {

    final ItemClickCallback callback;
    /**
     * Fixed at construction, so clicks report this position even if the item later moves.
     */
    final int position;

    public PositionClickListener(ItemClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // A null callback fails here on the first click, not when the listener is built.
        callback.onItemClick(position, v);
    }

    /**
     * A callback that receives the position and the view of a click.
     */
    public interface ItemClickCallback {
        /**
         * Called when the view is clicked.
         *
         * @param position The position given to the listener.
         * @param view the clicked view.
         */
        void onItemClick(int position, View view);
    }
}
