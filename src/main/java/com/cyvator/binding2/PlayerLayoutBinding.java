/*
 * Declares the binding contract for a player screen. It holds seven view references, which the
 * concrete subclass resolves and hands to the constructor, eight protected fields for the bound
 * variables, and one abstract setter per variable. The subclass's setters store into these fields
 * and schedule a rebind, and its binding pass reads the fields back to update the views.
 */
package com.cyvator.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.exoplayer2.ui.PlayerView;
import com.cyvator.core.RefreshableScreen;

public abstract class PlayerLayoutBinding extends androidx.databinding.ViewDataBinding {
  public final TextView titleText;
  public final TextView instructorText;
  public final ProgressBar progressBar;
  public final ImageView thumbnail;
  public final PlayerView playerView;
  public final Button actionButton;
  public final TextView descriptionText;
  /**
   * The subclass reads this only when the action button is clicked, not during its binding pass.
   */
  protected RefreshableScreen mModel;
  protected String mInstructor;
  protected boolean mIsLoading;
  protected boolean mShowControls;
  protected String mTitle;
  protected boolean mHasError;
  protected boolean mShowInfo;
  protected String mDescription;
  /**
   * The views arrive already resolved and the base only keeps them, so each final view field is
   * assigned exactly once, after the base constructor has run.
   */
  protected PlayerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView instructorText, ProgressBar progressBar, ImageView thumbnail,
      PlayerView playerView, Button actionButton, TextView descriptionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.instructorText = instructorText;
    this.progressBar = progressBar;
    this.thumbnail = thumbnail;
    this.playerView = playerView;
    this.actionButton = actionButton;
    this.descriptionText = descriptionText;
  }
  public abstract void setModel(RefreshableScreen model);
  public abstract void setInstructor(String instructor);
  public abstract void setLoading(boolean isLoading);
  public abstract void setShowControls(boolean showControls);
  public abstract void setTitle(String title);
  public abstract void setError(boolean hasError);
  public abstract void setShowInfo(boolean showInfo);
  public abstract void setDescription(String description);
}
