/*
 * Declares the binding contract for a tabbed video screen. It holds six view references supplied
 * through the constructor and eight protected fields for bound variables, each with an abstract
 * setter. It also offers read-only getters for three of those fields.
 */
package com.cyvator.binding2;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.cyvator.video.VideoScreen;

public abstract class TabsBinding extends androidx.databinding.ViewDataBinding {
  public final RecyclerView contentRecyclerView;
  public final ImageView icon;
  public final LinearLayout horizontalLl;
  public final HorizontalScrollView scrollView;
  public final TabLayout tabsLayout;
  public final LinearLayout rightContainer;
  protected VideoScreen mModel;
  protected String mFirstTab;
  protected boolean mIsSelected;
  /**
   * This is a boxed Integer, so a position may be null, unlike the boolean flags.
   */
  protected Integer mPosition;
  protected String mSecondTab;
  protected boolean mIsLocked;
  protected String mThirdTab;
  protected String mFourthTab;
  /**
   * Stores the views as given; the caller must resolve them first.
   */
  protected TabsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView contentRecyclerView, ImageView icon, LinearLayout horizontalLl,
      HorizontalScrollView scrollView, TabLayout tabsLayout, LinearLayout rightContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentRecyclerView = contentRecyclerView;
    this.icon = icon;
    this.horizontalLl = horizontalLl;
    this.scrollView = scrollView;
    this.tabsLayout = tabsLayout;
    this.rightContainer = rightContainer;
  }
  public abstract void setModel(VideoScreen model);
  public abstract void setFirstTab(String firstTab);
  public abstract void setSelected(boolean selected);
  public abstract void setPosition(Integer position);
  public abstract void setSecondTab(String secondTab);
  public abstract void setLocked(boolean locked);
  public abstract void setThirdTab(String thirdTab);
  public abstract void setFourthTab(String fourthTab);

  /**
   * These getters return the protected fields as they stand; nothing here updates them or triggers
   * a rebind.
   */
  public VideoScreen getModel() {
    return mModel;
  }

  public boolean isSelected() {
    return mIsSelected;
  }

  public boolean isLocked() {
    return mIsLocked;
  }
}
