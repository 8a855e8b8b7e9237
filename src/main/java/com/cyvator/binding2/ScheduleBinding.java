/*
 * Declares a schedule screen's views as public final fields set once by the constructor: a
 * calendar, a pull-to-refresh list with a stat header, previous and next arrows, and an empty
 * state with icon, title, message and action. It also declares protected fields for the screen's
 * variables and twelve abstract setters for a subclass to implement.
 */
package com.cyvator.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.baoyz.widget.PullRefreshLayout;
import com.kizitonwose.calendarview.CalendarView;
import com.cyvator.schedule.ScheduleView;

public abstract class ScheduleBinding extends ViewDataBinding {

    @NonNull
    public final CalendarView calendarView;
    @NonNull
    public final ConstraintLayout containerLayout;
    @NonNull
    public final TextView emptyTitleView;
    /**
     * Typed as a plain View, so the empty-state slot can hold any view type.
     */
    @NonNull
    public final View emptyView;
    @NonNull
    public final ImageView emptyIcon;
    @NonNull
    public final StatHeader statHeader;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView emptyMessageView;
    @NonNull
    public final ImageView previousButton;
    @NonNull
    public final ImageView nextButton;
    @NonNull
    public final PullRefreshLayout refreshLayout;
    @NonNull
    public final TextView emptyActionView;

    /**
     * The screen's variables start unset: object fields null and primitive booleans false until a
     * setter runs.
     */
    protected ScheduleView schedule;

    protected String dateText;

    protected boolean isLoading;

    protected String monthText;

    protected boolean isRefreshing;

    protected String emptyTitle;

    /**
     * The show flags are boxed Booleans, so null is a third state next to true and false; code
     * that reads them must handle null before unboxing.
     */
    protected Boolean showPrevious;

    protected boolean isEmpty;

    protected Boolean showNext;

    protected Boolean showToday;

    protected String emptyMessage;

    protected String emptyActionText;

  /**
   * The local field count passes through to ViewDataBinding, and each view argument is stored in
   * the field of the same name.
   */
  protected ScheduleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CalendarView calendarView, ConstraintLayout containerLayout, TextView emptyTitleView, View emptyView
        , ImageView emptyIcon, StatHeader statHeader, RecyclerView recyclerView, TextView emptyMessageView
        , ImageView previousButton, ImageView nextButton, PullRefreshLayout refreshLayout, TextView emptyActionView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.calendarView = calendarView;
        this.containerLayout = containerLayout;
        this.emptyTitleView = emptyTitleView;
        this.emptyView = emptyView;
        this.emptyIcon = emptyIcon;
        this.statHeader = statHeader;
        this.recyclerView = recyclerView;
        this.emptyMessageView = emptyMessageView;
        this.previousButton = previousButton;
        this.nextButton = nextButton;
        this.refreshLayout = refreshLayout;
        this.emptyActionView = emptyActionView;
    }
    /**
     * Only the contract is declared here; a subclass supplies the storage updates and rebinding
     * for each setter.
     */
    public abstract void setSchedule(@Nullable ScheduleView schedule);
    public abstract void setDate(@Nullable String date);
    public abstract void setLoading(boolean loading);
    public abstract void setMonth(@Nullable String month);
    public abstract void setRefreshing(boolean refreshing);
    public abstract void setEmptyTitle(@Nullable String emptyTitle);
    public abstract void setEmpty(boolean empty);
    public abstract void setShowPrevious(@Nullable Boolean showPrevious);
    public abstract void setShowNext(@Nullable Boolean showNext);
    public abstract void setShowToday(@Nullable Boolean showToday);
    public abstract void setEmptyMessage(@Nullable String emptyMessage);
    public abstract void setEmptyActionText(@Nullable String emptyAction);
}
