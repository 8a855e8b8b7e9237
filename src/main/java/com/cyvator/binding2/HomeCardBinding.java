/*
 * Abstract binding for a home goal card. It holds final references to the card's buttons,
 * barriers, texts, icon, item list and progress bar, which are passed in once through the
 * constructor. It also holds two mutable variables, a milestone listener and a goal model. A
 * subclass implements the two setters to store those variables and refresh the views from them.
 */
package com.cyvator.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.cyvator.home.callbacks.MilestoneListener;
import com.cyvator.home.cards.GoalViewModel;

public abstract class HomeCardBinding extends ViewDataBinding {
  /**
   * The views arrive already cast and in a fixed argument order that the subclass fills from its
   * mapped view array, so any change to the parameter order must be matched there.
   */
  protected HomeCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button editButton, Button retryButton, Barrier topBarrier, Barrier bottomBarrier,
      MaterialCardView card, ImageView icon, TextView titleText, TextView subtitleText,
      TextView goalLabel, RecyclerView itemList, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editButton = editButton;
    this.retryButton = retryButton;
    this.topBarrier = topBarrier;
    this.bottomBarrier = bottomBarrier;
    this.card = card;
    this.icon = icon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.goalLabel = goalLabel;
    this.itemList = itemList;
    this.progressBar = progressBar;
  }

  public final Button editButton;

  public final Button retryButton;

  public final Barrier topBarrier;

  public final Barrier bottomBarrier;

  public final MaterialCardView card;

  public final ImageView icon;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView goalLabel;

  public final RecyclerView itemList;

  public final ProgressBar progressBar;

  /**
   * Listener that receives the card's button clicks; this class leaves it null and only a subclass
   * setter assigns it.
   */
  protected MilestoneListener summary;

  /**
   * Goal model whose getters drive most of the card's views; it is likewise assigned only by a
   * subclass setter.
   */
  protected GoalViewModel goal;

  public abstract void setSummary(MilestoneListener summary);

  public abstract void setGoal(GoalViewModel goal);
}
