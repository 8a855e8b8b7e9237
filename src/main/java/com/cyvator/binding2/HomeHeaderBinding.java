/*
 * Abstract binding for the home header. It keeps final references to the greeting text, hero image
 * and location text, set once by the constructor, and three variables: a HomeListener, a LoadState
 * and a Spannable. A subclass implements their setters to store each value and refresh the views.
 */
package com.cyvator.binding2;

import android.text.Spannable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.cyvator.core.mvp.LoadState;
import com.cyvator.home.callbacks.HomeListener;

public abstract class HomeHeaderBinding extends ViewDataBinding {
  protected HomeHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView greetingText, ImageView heroImage, TextView locationText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.greetingText = greetingText;
    this.heroImage = heroImage;
    this.locationText = locationText;
  }

  public final TextView greetingText;

  public final ImageView heroImage;

  public final TextView locationText;

  /**
   * Listener for the header's click; this class only declares it and never assigns it.
   */
  protected HomeListener location;

  protected LoadState state;

  protected Spannable greeting;

  public abstract void setLocation(HomeListener location);

  public abstract void setState(LoadState state);

  public abstract void setGreeting(Spannable greeting);
}
