/*
 * Abstract data binding for a screen with an included header, an included error footer and a
 * recycler, holding five variables whose setters a subclass implements. The view fields are final
 * and assigned once in the constructor. isVisible and isEnabled read the stored fields, so they
 * report whatever values a subclass last wrote there.
 */
package com.cyvator.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvator.core.RefreshableScreen;

public abstract class ScreenBaseBinding extends ViewDataBinding {

  /**
   * Header
   */
  public final GreetingAppBarBinding header;

  /**
   * Footer
   */
  public final LayoutErrorBinding footer;

  /**
   * Recycler view
   */
  public final RecyclerView recycler;


  //------------------------------------------------------------------------------------ variables
  protected RefreshableScreen model;

  protected String label;
  protected boolean visible;
  /**
   * A boxed Boolean, so unlike the other flags it starts as null rather than false.
   */
  protected Boolean flagged;
  protected boolean enabled;


  //------------------------------------------------------------------------------------------------
  //
  // Construction
  //
  //------------------------------------------------------------------------------------------------

  protected ScreenBaseBinding(Object component, View view, int count,
      GreetingAppBarBinding header, LayoutErrorBinding footer, RecyclerView recycler) {
    super(component, view, count);
    this.header = header;
    this.footer = footer;
    this.recycler = recycler;
  }

  public boolean isVisible() {
    return visible;
  }

  public boolean isEnabled() {
    return enabled;
  }

  public abstract void setModel(RefreshableScreen model);

  public abstract void setLabel(String label);

  public abstract void setVisible(boolean visible);

  public abstract void setFlagged(Boolean flagged);

  public abstract void setEnabled(boolean enabled);

}
