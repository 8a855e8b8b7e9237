/*
 * Binds build-environment and brand details into a small layout with no included layouts and no
 * observed fields. Setters store a value and set one dirty bit through markDirty, and
 * executeBindings updates only the views whose bit, or the full-rebind bit 0x10, is set. The bits
 * are 0x1 for environment, 0x2 for brand, 0x4 for enabled and 0x8 for title.
 */
package com.cyvator.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cyvator.api.brand.Brand;
import com.cyvator.binding.ViewVisibility;
import com.cyvator.core.BuildEnvironment;
import com.cyvator.cyclebar.R;

public class EnvironmentBindingImpl extends BaseEnvironmentBinding  {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // There are nine slots; the two containers found by id fill slots 7 and 8, which the
    // constructor passes as the first two LinearLayouts.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.brand_container, 7);
    sViewsWithIds.put(R.id.envs_container, 8);
  }
  private long mDirtyFlags = -1L;
  // views
  private final LinearLayout mboundView0;
  private final TextView mboundView1;
  private final TextView mboundView2;
  private final TextView mboundView5;
  private final View mboundView3;

  public EnvironmentBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private EnvironmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // With 0 observed fields, onFieldChange never has anything to handle and always returns false.
    super(bindingComponent, root, 0
      , (LinearLayout) bindings[7]
      , (LinearLayout) bindings[8]
      , (LinearLayout) bindings[4]
      , (Button) bindings[6]
      );
    this.titleContainer.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (View) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView5 = (TextView) bindings[5];
    this.mboundView5.setTag(null);
    this.actionButton.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only the full-rebind bit, which every mask in executeBindings includes.
        mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Derived texts start as null, so a null environment or brand clears the matching TextView
    // instead of leaving the old text.
    String brandName = null;
    String envName = null;
    boolean envsTitleVisibility = false;
    BuildEnvironment environment = mEnvironment;
    Brand brand = mBrand;
    boolean enabled = mEnabled;
    String title = mTitle;

    if ((dirtyFlags & 0x11L) != 0 && environment != null) {
      // The label shown is the environment's toString, so changing that method changes the label.
      envName = environment.toString();
    }
    if ((dirtyFlags & 0x12L) != 0 && brand != null) {
      brandName = brand.getBrand();
    }
    if ((dirtyFlags & 0x18L) != 0 && title != null) {
      // the title row is only shown when a title is set
      envsTitleVisibility = true;
    }
    // The title container and mboundView3 share one visibility, and mboundView5 gets the title
    // text, all under the title bit. For example, setTitle(null) passes false to toVisibility for
    // both views and sets null text.
    if ((dirtyFlags & 0x18L) != 0) {
      this.titleContainer.setVisibility(ViewVisibility.toVisibility(envsTitleVisibility));
      this.mboundView3.setVisibility(ViewVisibility.toVisibility(envsTitleVisibility));
      TextViewBindingAdapter.setText(this.mboundView5, title);
    }
    if ((dirtyFlags & 0x12L) != 0) {
      TextViewBindingAdapter.setText(this.mboundView1, brandName);
    }
    if ((dirtyFlags & 0x11L) != 0) {
      TextViewBindingAdapter.setText(this.mboundView2, envName);
    }
    if ((dirtyFlags & 0x14L) != 0) {
      // The action button's enabled state mirrors the last setEnabled value.
      this.actionButton.setEnabled(enabled);
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Callers use the typed setters; no BR id reaches this binding.
        return false;
    }

  /**
   * Shared by the four setters: it ORs the bit under the lock, then requests a rebind. Unlike the
   * schedule binding's setters, it sends no property-change notification.
   */
  private void markDirty(long bit) {
    synchronized (this) {
      mDirtyFlags |= bit;
    }
    super.requestRebind();
  }

  @Override
  public void setEnvironment(BuildEnvironment environment) {
    this.mEnvironment = environment;
    markDirty(0x1L);
  }

  @Override
  public void setBrand(Brand brand) {
    this.mBrand = brand;
    markDirty(0x2L);
  }

  @Override
  public void setEnabled(boolean enabled) {
    this.mEnabled = enabled;
    markDirty(0x4L);
  }

  @Override
  public void setTitle(String title) {
    this.mTitle = title;
    markDirty(0x8L);
  }
}
