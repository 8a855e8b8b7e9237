/*
 * Abstract data binding for a list screen with a coordinator and a recycler, holding five
 * variables that a subclass's setters store and its binding pass reads. The view fields are final
 * and set once from the constructor. The abstract setters leave it to the subclass how each change
 * is marked and applied.
 */
package com.cyvator.binding2;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvator.core.ConfirmListener;

public abstract class PackagesBaseBinding extends ViewDataBinding {

  /**
   * Coordinator layout
   */
  public final CoordinatorLayout coordinator;

  /**
   * Packages recycler
   */
  public final RecyclerView recycler;


  //------------------------------------------------------------------------------------ variables

  protected ConfirmListener viewModel;

  /**
   * booking, empty and loading start false and subtitle starts null until a setter writes them.
   */
  protected boolean booking;

  protected String subtitle;

  protected boolean empty;

  protected boolean loading;


  //------------------------------------------------------------------------------------------------
  //
  // Construction
  //
  //------------------------------------------------------------------------------------------------

  protected PackagesBaseBinding(Object component, View view, int count,
      CoordinatorLayout coordinator, RecyclerView recycler) {

    super(component, view, count);
    this.coordinator = coordinator;
    this.recycler = recycler;
  }


  public abstract void setViewModel(ConfirmListener model);

  public abstract void setSubtitle(String subtitle);

  public abstract void setBooking(boolean state);

  public abstract void setLoading(boolean state);

  public abstract void setEmpty(boolean state);

}
