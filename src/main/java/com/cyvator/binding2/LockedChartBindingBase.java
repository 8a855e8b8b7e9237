/*
 * Keeps the views of the locked-chart layout as public final fields and declares the single
 * bindable value, locked. LockedChartBinding stores that value and turns it into chartDataText's
 * text. The view fields are assigned once, in the constructor, from the subclass's mapped array.
 */
package com.cyvator.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class LockedChartBindingBase extends ViewDataBinding {
  @NonNull
  public final View dummyView1;

  @NonNull
  public final View dummyView2;

  @NonNull
  public final View dummyView3;

  @NonNull
  public final View dummyView4;

  @NonNull
  public final ImageView lockIcon;

  @NonNull
  public final TextView unlockHeadline;

  @NonNull
  public final TextView chartDataText;

  /**
   * Boxed so null is allowed; LockedChartBinding reads null as false.
   */
  @Bindable
  protected Boolean locked;

  protected LockedChartBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      View dummyView1, View dummyView2, View dummyView3, View dummyView4, ImageView lockIcon,
      TextView unlockHeadline, TextView chartDataText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dummyView1 = dummyView1;
    this.dummyView2 = dummyView2;
    this.dummyView3 = dummyView3;
    this.dummyView4 = dummyView4;
    this.lockIcon = lockIcon;
    this.unlockHeadline = unlockHeadline;
    this.chartDataText = chartDataText;
  }

  public abstract void setLocked(@Nullable Boolean locked);
}
