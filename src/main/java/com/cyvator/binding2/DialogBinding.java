/*
 * Abstract data binding for a dialog with a primary button, title and subtitle text views and an
 * included content layout, holding a listener, a title and an enabled flag. The view fields are
 * final and set once in the constructor, while the setters are left to a subclass. getTitle
 * returns the protected title field, which stays null until a subclass writes it.
 */
package com.cyvator.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.cyvator.core.ConfirmListener;

public abstract class DialogBinding extends ViewDataBinding {

  /**
   * Primary button
   */
  public final Button primaryButton;

  public final TextView titleView;

  public final TextView subtitleView;

  public final AppBarBinding2 contentView;


  //------------------------------------------------------------------------------------ variables

  protected ConfirmListener viewModel;

  protected String title;

  protected boolean enabled;


  //------------------------------------------------------------------------------------------------
  //
  // Construction
  //
  //------------------------------------------------------------------------------------------------

  protected DialogBinding(Object component, View view, int count,
      Button primaryButton, TextView titleView, TextView subtitle, AppBarBinding2 contentView) {
    super(component, view, count);
    this.primaryButton = primaryButton;
    this.titleView = titleView;
    this.subtitleView = subtitle;
    this.contentView = contentView;
  }

  public String getTitle() {
    return title;
  }

  public abstract void setViewModel(ConfirmListener listener);

  public abstract void setTitle(String title);

  public abstract void setEnabled(boolean enabled);

}
