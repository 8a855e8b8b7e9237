package com.cyvator.binding2;

import android.view.View;

import com.cyvator.core.ConfirmListener;

/**
 * Base binding for a course item. The setters hold values for a subclass to bind, and the field
 * count passed up tells ViewDataBinding how many observables it tracks.
 */
public abstract class CourseItemBinding extends androidx.databinding.ViewDataBinding {
  protected ConfirmListener mModel;
  protected String mName;
  protected boolean mSelected;
  protected String mSubtitle;
  protected boolean mLocked;
  protected boolean mExpanded;
  protected CourseItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
  public abstract void setModel(ConfirmListener model);
  public abstract void setName(String name);
  public abstract void setSelected(boolean selected);
  public abstract void setSubtitle(String subtitle);
  public abstract void setLocked(boolean locked);
  /** The app bar's back arrow (else a close icon): the include's expanded variable, which setLocked sets. */
  public void setShowNavigation(boolean showNavigation) {
    setLocked(showNavigation);
  }
  /** The app bar's action flag: the include hides its action text while it is true. */
  public void setActionEnabled(boolean actionEnabled) {
    setSelected(actionEnabled);
  }
}
