/*
 * Holds the variables that the subclass setters write and its executeBindings reads: callbacks
 * used on clicks, the error message, and the app bar's title and subtitle. It also keeps final
 * references to the coordinator and the list.
 */
package com.cyvator.binding2;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvator.core.RefreshableScreen;

public abstract class StateBindingBase extends ViewDataBinding {

    protected RefreshableScreen callbacks;
    protected String errorMessage;
    protected String title;
    protected String subtitle;
  public final CoordinatorLayout coordinator;
  public final RecyclerView recycler;
  /**
   * Only stores the two views; the strings and callbacks start null.
   */
  protected StateBindingBase(Object _bindingComponent, View _root, int _localFieldCount
      ,CoordinatorLayout Coordinator,RecyclerView Recycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinator = Coordinator;
    this.recycler = Recycler;
  }
  public abstract void setCallbacks(RefreshableScreen Callbacks);
  public abstract void setErrorMessage(String ErrorMessage);
  public abstract void setTitle(String Title);
  public abstract void setSubtitle(String Subtitle);

}
