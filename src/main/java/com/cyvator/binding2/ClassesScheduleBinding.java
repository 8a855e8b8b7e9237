/*
 * Declares the class-schedule screen binding: final references to its views and included
 * sub-bindings, plus nine protected variables for loading, error, list and tab state and for the
 * listener of user actions. Concrete subclasses implement the nine abstract setters, and only the
 * error flag has a getter here.
 */
package com.cyvator.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.baoyz.widget.PullRefreshLayout;
import com.cyvator.booking.BookingActionListener;
import com.cyvator.core.booking.ClassesScheduleContract;
import com.cyvator.core.booking.ScheduleFilter;
import com.cyvator.core.booking.SchedulePresenter;

public abstract class ClassesScheduleBinding extends ViewDataBinding {
  protected boolean mLoading;

  protected ClassesScheduleContract.ClassesSchedule mSchedule;

  protected boolean mErrorVisible;

  protected String mTitle;

  protected ScheduleFilter mFilter;

  protected SchedulePresenter mFilterState;

  protected int mSelectedTab;

  protected boolean mListVisible;

  /**
   * Receives the user-action callbacks; it is set through setPresenter.
   */
  protected BookingActionListener mPresenter;

  /**
   * appBar, filterFab, tabs and errorRetry are bindings of included layouts rather than plain
   * views, so data for them goes through their own setters.
   */
  public final ErrorRetryBinding appBar;

  public final ScheduleStateBinding filterFab;

  public final RecyclerView list;

  public final TextView titleView;

  public final TextView clearButton;

  public final PullRefreshLayout swipeRefresh;

  public final ScheduleToggleBinding tabs;

  public final ActionBindingBase errorRetry;

  public final ViewPager2 pager;

  /**
   * Stores each view and included binding once, after ViewDataBinding is set up with the
   * component, the root and the count of observed fields.
   */
  protected ClassesScheduleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ErrorRetryBinding appBar, ScheduleStateBinding filterFab, RecyclerView list,
      TextView titleView, TextView clearButton, PullRefreshLayout swipeRefresh,
      ScheduleToggleBinding tabs, ActionBindingBase errorRetry, ViewPager2 pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.filterFab = filterFab;
    this.list = list;
    this.titleView = titleView;
    this.clearButton = clearButton;
    this.swipeRefresh = swipeRefresh;
    this.tabs = tabs;
    this.errorRetry = errorRetry;
    this.pager = pager;
  }

  public abstract void setLoading(boolean loading);

  /**
   * Returns the last value stored by setErrorVisible, or false before any call because the field
   * defaults to false.
   */
  public boolean isErrorVisible() {
    return mErrorVisible;
  }

  public abstract void setSchedule(
      ClassesScheduleContract.ClassesSchedule schedule);

  public abstract void setErrorVisible(boolean errorVisible);

  public abstract void setTitle(String title);

  public abstract void setFilter(ScheduleFilter filter);

  public abstract void setFilterState(SchedulePresenter filterState);

  public abstract void setSelectedTab(int selectedTab);

  public abstract void setListVisible(boolean listVisible);

  public abstract void setPresenter(BookingActionListener presenter);
}
