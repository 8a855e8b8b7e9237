/*
 * Abstract base holding four variables for a video screen binding: a playing flag, a subtitle, a
 * title and a PurchaseSubscriptionView model, each with an abstract setter for a subclass to
 * implement.
 */
package com.cyvator.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.cyvator.video.PurchaseSubscriptionView;

public abstract class VideoBindingBase extends ViewDataBinding
{
  protected boolean mPlaying;
  protected String mSubtitle;
  protected String mTitle;
  protected PurchaseSubscriptionView mVideoViewModel;

  protected VideoBindingBase(Object bindingComponent, View root, int localFieldCount)
  {
    super(bindingComponent, root, localFieldCount);
  }

  public abstract void setPlaying(boolean playing);

  public abstract void setSubtitle(String subtitle);

  public abstract void setTitle(String title);

  public abstract void setVideoViewModel(PurchaseSubscriptionView videoViewModel);
}
