/*
 * Binds one text view whose text is a formatted string resource chosen by the hasLocation flag and
 * filled with the instructor name, and also with the location for one of the two formats. Each
 * setter ORs its own dirty bit and requests a rebind. executeBindings recomputes and sets the text
 * whenever any of the three variables or the full-rebind bit is dirty.
 */
package com.cyvator.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyvator.cyclebar.R;

public class LabelBindingImpl extends LabelBinding  {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = null;
  }

  /**
   * Bits: 0x1 hasLocation, 0x2 instructorName, 0x4 location, 0x8 full rebind; 0x10 and 0x20 are
   * added only to the local copy in executeBindings.
   */
  private long mDirtyFlags = -1L;

  private final android.widget.LinearLayout mboundView0;

  private final TextView textView0;

  public LabelBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private LabelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    android.widget.TextView textView0 = (android.widget.TextView) bindings[1];
    this.textView0 = textView0;
    this.textView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0x8 falls inside the 0xf mask, so a full rebind always recomputes the text.
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (142 == variableId) {
      setHasLocation((java.lang.Boolean) variable);
    }
    else if (154 == variableId) {
      setInstructorName((java.lang.String) variable);
    }
    else if (306 == variableId) {
      setLocation((java.lang.String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setHasLocation(Boolean hasLocation) {
    this.hasLocation = hasLocation;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(142);
    super.requestRebind();
  }

  @Override
  public void setInstructorName(String instructorName) {
    this.instructorName = instructorName;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(154);
    super.requestRebind();
  }

  @Override
  public void setLocation(String location) {
    this.location = location;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(306);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Boolean hasLocation = this.hasLocation;
    java.lang.String instructorName = this.instructorName;
    java.lang.String location = this.location;
    // 0xf covers all three variable bits and the full bit, so any setter call or a full rebind
    // leads to a text update.
    long textDirty = dirtyFlags & 0xfL;
    boolean javaLangBooleanHasLocation;

    if (textDirty != 0) {
      // safeUnbox turns a null Boolean into false, so a missing flag selects the same branch as
      // false.
      javaLangBooleanHasLocation = safeUnbox(hasLocation);
      if (textDirty != 0) {
        // 0x20: short text without location, 0x10: full text
        if (javaLangBooleanHasLocation) {
          dirtyFlags |= 0x20L;
        }
        else {
          dirtyFlags |= 0x10L;
        }
      }
    }
    else {
      // Reached only when no text bit is set; the text is then neither computed nor applied.
      javaLangBooleanHasLocation = false;
    }
    java.lang.String text = null;
    // Built only when the local 0x20 bit was set, meaning hasLocation unboxed to true; the format
    // receives only instructorName.
    java.lang.String noLocationText = (dirtyFlags & 0x30L) != 0 && (dirtyFlags & 0x20L) != 0
        ? textView0.getResources().getString(R.string.body_activity_instructor_info_placeholder_no_location, instructorName) : null;
    // Built only under 0x10, meaning hasLocation was null or false; for example, with hasLocation
    // null, name A and location B, this formats the string with A and B.
    java.lang.String placeholderText = (dirtyFlags & 0x10L) != 0
        ? textView0.getResources().getString(R.string.body_activity_instructor_info_placeholder, instructorName, location) : null;
    long textDirtyAfter = dirtyFlags & 0xfL;
    if (textDirtyAfter != 0) {
      // The same unboxed flag picks between the two strings, so the string picked is always the
      // one computed above.
      text = javaLangBooleanHasLocation ? noLocationText : placeholderText;
    }
    if (textDirtyAfter != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView0, text);
    }
  }
}
