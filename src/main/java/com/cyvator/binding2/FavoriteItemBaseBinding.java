/*
 * Declares the abstract base for a favorite item's binding: public title and subtitle text views,
 * plus protected click listener, favorite flag, favorite state item, label, subtitle and title
 * variables that subclasses store through the six abstract setters. The constructor passes the
 * binding component, root and local field count to ViewDataBinding and then keeps the two views.
 */
package com.cyvator.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class FavoriteItemBaseBinding extends ViewDataBinding {

    public final TextView subtitleView;

    public final TextView titleView;

    // variables

    protected View.OnClickListener clickListener;

    protected boolean favorite;

    protected com.cyvator.core.FavoriteState item;

    protected String label;

    protected String subtitle;

    protected String title;



    protected FavoriteItemBaseBinding(Object _bindingComponent,
            View object, int localFieldCount,
            TextView titleView,
            TextView subtitleView) {
        super(_bindingComponent, object, localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
    public abstract void setClickListener(View.OnClickListener clickListener);
    public abstract void setItem(com.cyvator.core.FavoriteState Item);
    public abstract void setTitle(java.lang.String title);
    public abstract void setFavorite(boolean favorite);
    public abstract void setSubtitle(java.lang.String subtitle);
    public abstract void setLabel(java.lang.String label);

}
