/*
 * Declares a binding over a bottom navigation bar and a frame container. It exposes both as final
 * views and holds two boolean variables that subclasses set through the abstract setters.
 */
package com.cyvator.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class NavigationBindingBase extends ViewDataBinding {

    protected boolean navVisible;
    protected boolean emptyState;
  public final BottomNavigationView navigation;
  public final FrameLayout container;
  /**
   * Only stores the views; both booleans start false.
   */
  protected NavigationBindingBase(Object _bindingComponent, View _root, int _localFieldCount
      ,BottomNavigationView Navigation,FrameLayout Container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navigation = Navigation;
    this.container = Container;
  }
  public abstract void setNavVisible(boolean NavVisible);
  public abstract void setContainerVisible(boolean ContainerVisible);

}
