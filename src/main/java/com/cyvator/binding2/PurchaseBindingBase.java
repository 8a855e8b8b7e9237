/*
 * Abstract base giving PurchaseBinding its two variables and three public views: the coordinator,
 * the purchase button and the list, each handed in by the subclass constructor. The two abstract
 * setters are the entry points for the observed purchase model and for the screen that receives
 * clicks.
 */
package com.cyvator.binding2;

import android.view.View;
import android.widget.Button;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvator.core.LifecycleScreen;
import com.cyvator.purchase.PurchaseViewModel2;

public abstract class PurchaseBindingBase extends ViewDataBinding
{
  protected PurchaseViewModel2 mPurchaseViewModel;
  protected LifecycleScreen mViewModel;
  public final CoordinatorLayout coordinator;
  public final Button purchaseButton;
  public final RecyclerView recycler;

  protected PurchaseBindingBase(Object bindingComponent, View root, int localFieldCount, CoordinatorLayout coordinator, Button purchaseButton, RecyclerView recycler)
  {
    super(bindingComponent, root, localFieldCount);
    this.coordinator = coordinator;
    this.purchaseButton = purchaseButton;
    this.recycler = recycler;
  }

  public abstract void setPurchaseViewModel(PurchaseViewModel2 purchaseViewModel);

  public abstract void setViewModel(LifecycleScreen viewModel);
}
