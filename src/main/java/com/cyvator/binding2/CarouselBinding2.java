/*
 * Abstract data binding for a ViewPager2 carousel with an included bottom-sheet layout, holding
 * one click-listener variable. The constructor stores views a subclass has already mapped; the
 * subclass's setClickListener stores the listener and decides how it reaches the views.
 */
package com.cyvator.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public abstract class CarouselBinding2 extends ViewDataBinding {

  /**
   * Carousel
   */
  public final ViewPager2 carousel;

  /**
   * Bottom sheet content
   */
  public final TabBarBinding bottomSheet;

  //------------------------------------------------------------------------------------ variables

  protected View.OnClickListener clickListener;


  //------------------------------------------------------------------------------------------------
  //
  // Construction
  //
  //------------------------------------------------------------------------------------------------

  protected CarouselBinding2(Object component, View view, int count, ViewPager2 carousel,
      TabBarBinding sheet) {
    super(component, view, count);
    this.carousel = carousel;
    bottomSheet = sheet;
  }

  public abstract void setClickListener(View.OnClickListener model);

}
