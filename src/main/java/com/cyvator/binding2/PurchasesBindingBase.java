/*
 * Holds the purchases screen's variables, which the subclass setters write and its rebind reads.
 * It also keeps final references to the coordinator, the included empty-state binding and the
 * list, fixed by the constructor.
 */
package com.cyvator.binding2;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvator.core.ConfirmListener;

public abstract class PurchasesBindingBase extends ViewDataBinding {

    /**
     * The subclass reads this at click time rather than binding it to a view.
     */
    protected ConfirmListener presenter;
    protected boolean hasItems;
    protected boolean showPurchases;
  public final CoordinatorLayout coordinator;
    protected boolean showEmpty;
    protected boolean showLoading;
  public final ErrorActionsBinding emptyPurchases;
  public final RecyclerView recycler;
  /**
   * The argument order matches the subclass casts: bindings[1] coordinator, [6] empty-state
   * binding, [2] list.
   */
  protected PurchasesBindingBase(Object _bindingComponent, View _root, int _localFieldCount
      ,CoordinatorLayout Coordinator,ErrorActionsBinding EmptyPurchases,RecyclerView Recycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinator = Coordinator;
    this.emptyPurchases = EmptyPurchases;
    this.recycler = Recycler;
  }
  public abstract void setPresenter(ConfirmListener Presenter);
  public abstract void setHasItems(boolean HasItems);
  public abstract void setPurchasesVisible(boolean PurchasesVisible);
  public abstract void setEmptyVisible(boolean EmptyVisible);
  public abstract void setLoading(boolean Loading);

}
