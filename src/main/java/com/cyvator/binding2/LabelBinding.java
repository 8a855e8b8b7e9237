/*
 * Abstract binding for a text label built from a nullable hasLocation flag, an instructor name and
 * a location; subclasses store each value and schedule a rebind.
 */
package com.cyvator.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class LabelBinding extends ViewDataBinding {
  /**
   * Boxed, so it can hold null; the subclass unboxes null as false.
   */
  protected Boolean hasLocation;

  protected String instructorName;

  protected String location;

  protected LabelBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setHasLocation(Boolean hasLocation);

  public abstract void setInstructorName(String instructorName);

  public abstract void setLocation(String location);
}
