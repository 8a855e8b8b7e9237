/*
 * Abstract data binding base for a screen built from a coordinator, an included error-retry layout
 * and a recycler. The constructor receives views that a subclass has already found in the view
 * tree and stores them in public final fields, so they never change after construction. The two
 * protected variables are written by the subclass's setters and read back when it pushes values to
 * views or handles clicks.
 */
package com.cyvator.binding2;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvator.account.WeightPickerCallbacks;
import com.cyvator.account.summary.PerformanceStatViewModel;

public abstract class ActivityBaseBinding extends ViewDataBinding {

  //----------------------------------------------------------------------------------- view tree

  /**
   * Coordinator layout
   */
  public final CoordinatorLayout coordinator;

  /**
   * Error retry layout
   */
  public final ErrorRetryBinding appBar;

  /**
   * Activity recycler
   */
  public final RecyclerView recycler;


  //------------------------------------------------------------------------------------ variables

  protected PerformanceStatViewModel account;

  protected WeightPickerCallbacks profile;


  //------------------------------------------------------------------------------------------------
  //
  // Construction
  //
  //------------------------------------------------------------------------------------------------

  protected ActivityBaseBinding(Object component,
      View view,
      int count,
      CoordinatorLayout coordinator,
      ErrorRetryBinding header,
      RecyclerView recycler
  ) {
    // count is passed on as the number of observable local fields the base binding tracks;
    // subclasses use matching local field ids in onFieldChange.
    super(component, view, count);
    this.coordinator = coordinator;
    appBar = header;
    this.recycler = recycler;
  }


  //-------------------------------------------------------------------------------- configuration

  public abstract void setAccount(PerformanceStatViewModel account);

  public abstract void setProfile(WeightPickerCallbacks profile);


}
