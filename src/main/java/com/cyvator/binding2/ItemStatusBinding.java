/*
 * Abstract binding for a status item that holds one icon view and six variables: enabled, hint,
 * label, loading, state and a HomeListener. The setters are left abstract. Each getter only
 * returns its protected field, which this class never assigns itself, so the getters return false
 * or null unless a subclass stores values.
 */
package com.cyvator.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.cyvator.core.mvp.LoadState;
import com.cyvator.home.callbacks.HomeListener;

public abstract class ItemStatusBinding extends ViewDataBinding {
  /**
   * Only the icon is passed in; every variable starts at its Java default.
   */
  protected ItemStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
  }

  public final ImageView icon;

  protected boolean enabled;

  protected CharSequence hint;

  protected String label;

  protected boolean loading;

  protected LoadState state;

  protected HomeListener location;

  public abstract void setEnabled(boolean enabled);

  public abstract void setHint(CharSequence hint);

  public abstract void setLabel(String label);

  public String getLabel() {
    return label;
  }

  public abstract void setLoading(boolean loading);

  public abstract void setState(LoadState state);

  public abstract void setLocation(HomeListener location);

  public boolean getEnabled() {
    return enabled;
  }

  public CharSequence getHint() {
    return hint;
  }

  public boolean getLoading() {
    return loading;
  }

  public LoadState getState() {
    return state;
  }

  public HomeListener getLocation() {
    return location;
  }
}
