/*
 * Declares a binding over a coordinator and a RecyclerView. It holds a ToggleCallbacks variable
 * and four boolean flags that subclasses fill through five abstract setters.
 */
package com.cyvator.binding2;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvator.account.ToggleCallbacks;

public abstract class ProfileBindingBase extends ViewDataBinding {

    protected ToggleCallbacks account;
    protected boolean flagOne;
    protected boolean flagTwo;
    protected boolean flagThree;
    protected boolean flagFour;
  public final CoordinatorLayout coordinator;
  public final RecyclerView recycler;
  /**
   * Keeps only the two views; account starts null and every flag starts false until a subclass
   * setter runs.
   */
  protected ProfileBindingBase(Object _bindingComponent, View _root, int _localFieldCount
      ,CoordinatorLayout Coordinator,RecyclerView Recycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinator = Coordinator;
    this.recycler = Recycler;
  }
  /**
   * Each setter takes one value; how it maps onto the fields is left to the subclass.
   */
  public abstract void setAccount(ToggleCallbacks Account);
  public abstract void setLoading(boolean Loading);
  public abstract void setEnabled(boolean Enabled);
  public abstract void setSaved(boolean Saved);
  public abstract void setVisibleFlag(boolean VisibleFlag);

}
