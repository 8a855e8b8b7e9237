/*
 * Abstract base for the videos screen binding. It keeps the included app bar action binding, the
 * videos list, and the presenter, loaded, editing and error-message variables. It declares one
 * setter per variable for a subclass to implement and turn into view updates.
 */
package com.cyvator.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvator.core.LifecycleScreen;

public abstract class VideosBaseBinding extends ViewDataBinding {
  @NonNull
  public final CourseItemBinding appbarAction;
  @NonNull
  public final RecyclerView videosList;
  protected LifecycleScreen mPresenter;
  protected boolean mLoaded;
  protected boolean mEditing;
  protected String mErrorMessage;

  protected VideosBaseBinding(Object bindingComponent, View root, int localFieldCount,
      CourseItemBinding appbarAction, RecyclerView videosList) {
    super(bindingComponent, root, localFieldCount);
    this.appbarAction = appbarAction;
    this.videosList = videosList;
  }

  public abstract void setPresenter(@Nullable LifecycleScreen presenter);
  public abstract void setLoaded(boolean loaded);
  public abstract void setEditing(boolean editing);
  public abstract void setErrorMessage(@Nullable String errorMessage);
}
