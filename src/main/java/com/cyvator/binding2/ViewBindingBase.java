/*
 * Abstract data-binding base for the home packages card. It keeps the container, package list and
 * title views a subclass passes in, and hands the rest to ViewDataBinding. The presenter and the
 * packages model each pair an abstract setter with a getter that returns the protected field.
 */
package com.cyvator.binding2;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.cyvator.home.callbacks.HomeListener;
import com.cyvator.home.cards.PackagesViewModel2;

/**
 * Base for the home packages card (layout item_home_packages): the card content, the package list
 * and the title, with the presenter and the packages model a subclass binds.
 */
public abstract class ViewBindingBase extends ViewDataBinding {

    public final ConstraintLayout container;
    public final RecyclerView recyclerView;
    public final TextView titleView;

    /**
     * Both hold null until a subclass setter stores a value, and the getters return them as they
     * are.
     */
    @Nullable
    protected HomeListener presenter;
    @Nullable
    protected PackagesViewModel2 item;

    protected ViewBindingBase(Object bindingComponent, View root, int localFieldCount,
            ConstraintLayout container,
            RecyclerView recyclerView,
            TextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
    }

    public abstract void setPresenter(HomeListener presenter);

    public HomeListener getPresenter() {
        return presenter;
    }

    public abstract void setItem(PackagesViewModel2 item);

    public PackagesViewModel2 getItem() {
        return item;
    }
}
