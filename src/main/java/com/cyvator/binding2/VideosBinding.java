/*
 * Binds a LifecycleScreen presenter and the loaded, editing and error-message values to a videos
 * screen with an app bar action include, an error include and a list. Each setter stores its
 * value, sets its bit and requests a rebind. executeBindings then works out the edit/done label,
 * whether an error is present and the inverse of loaded. It pushes these into the two includes
 * before running their bindings. The error include's retry click reaches onItemClick, which asks
 * the presenter to refresh.
 */
package com.cyvator.binding2;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.cyvator.binding.BindingAdapters;
import com.cyvator.binding.ViewVisibility;
import com.cyvator.core.LifecycleScreen;
import com.cyvator.cyclebar.R;
import com.cyvator.ui.clicks.PositionClickListener;

public class VideosBinding extends VideosBaseBinding implements PositionClickListener.ItemClickCallback {
  /**
   * Bits: 0x1 app bar include changed, 0x2 presenter, 0x4 loaded, 0x8 editing, 0x10 error message,
   * 0x20 full rebind.
   */
  private long mDirtyFlags = -1;
  private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);
  private static final SparseIntArray sViewsWithIds;
  static {
    // appbar_action is included under the app bar (index 1) at binding 3, and layout_error under
    // the frame (index 2) at binding 4. The list has only an id and takes index 5.
    sIncludes.setIncludes(1, new String[] {"appbar_action"}, new int[] {3}, new int[] {R.layout.appbar_action});
    sIncludes.setIncludes(2, new String[] {"layout_error"}, new int[] {4}, new int[] {R.layout.layout_error});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.videos_recycler_view, 5);
  }
  @NonNull
  private final CoordinatorLayout mboundView0;
  @NonNull
  private final AppBarLayout mboundView1;
  @NonNull
  private final FrameLayout mboundView2;
  @NonNull
  private final View.OnClickListener mCallback36;
  @NonNull
  private final LayoutErrorBinding mboundView4;

  public VideosBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private VideosBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 means only the app bar include is observed, as field 0.
    super(bindingComponent, root, 1
        , (com.cyvator.binding2.CourseItemBinding) bindings[3]
        , (RecyclerView) bindings[5]
        );
    ensureBindingComponentIsNotNull(BindingAdapters.class);
    this.mboundView0 = (CoordinatorLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (AppBarLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (FrameLayout) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView4 = (LayoutErrorBinding) bindings[4];
    setContainedBinding(mboundView4);

    setContainedBinding(appbarAction);
    setRootTag(root);
    // listeners
    mCallback36 = new PositionClickListener(this,1);
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x20 is in every mask in executeBindings, so on its own it means rebind everything.
      mDirtyFlags = 0x20L;
    }
    appbarAction.invalidateAll();
    mboundView4.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (appbarAction.hasPendingBindings()) {
      return true;
    }
    if (mboundView4.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void setPresenter(@Nullable LifecycleScreen presenter) {
    this.mPresenter = presenter;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(119);
    super.requestRebind();
  }
  @Override
  public void setLoaded(boolean Loaded) {
    this.mLoaded = Loaded;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(35);
    super.requestRebind();
  }
  @Override
  public void setEditing(boolean Editing) {
    this.mEditing = Editing;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(190);
    super.requestRebind();
  }
  @Override
  public void setErrorMessage(@Nullable String ErrorMessage) {
    this.mErrorMessage = ErrorMessage;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(90);
    super.requestRebind();
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeAppbarAction((com.cyvator.binding2.CourseItemBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeAppbarAction(CourseItemBinding AppbarAction, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    LifecycleScreen presenter = mPresenter;
    boolean loaded = mLoaded;
    boolean editing = mEditing;
    java.lang.String errorMessage = mErrorMessage;
    java.lang.String editingLabel = null;
    boolean errorMessageJavaLangObjectNull = false;
    // This is only worked out when loaded or a full rebind is pending; otherwise it stays false
    // and is not used. Example: loaded is false, so notLoaded is true and setActionEnabled(true)
    // is called.
    boolean notLoaded = (dirtyFlags & 0x24L) != 0 ? !loaded : false;

    if ((dirtyFlags & 0x28L) != 0) {
      if ((dirtyFlags & 0x28L) != 0) {
        if (editing) {
          dirtyFlags |= 0x80L;
        }
        else {
          dirtyFlags |= 0x40L;
        }
      }
      Resources resources;
      int labelId;
      // Example: editing true gives the done string and false gives the edit string. The label
      // becomes the app bar's subtitle.
      if (editing) {
        resources = getRoot().getResources();
        labelId = R.string.done;
      }
      else {
        resources = getRoot().getResources();
        labelId = R.string.edit;
      }
      editingLabel = resources.getString(labelId);
    }
    // True only when the message is non-null, so an empty string still counts as present.
    if ((dirtyFlags & 0x30L) != 0 && errorMessage != null) {
      errorMessageJavaLangObjectNull = true;
    }

    if ((dirtyFlags & 0x20L) != 0) {
      // Fixed setup on a full rebind: root insets, the retry text, the error title and the retry
      // listener, plus the app bar's title and navigation.
      mBindingComponent.getAppBindingAdapters().setAddInsets(mboundView0, true, true, false, false, false);

      mboundView4.setButtonText(getRoot().getResources().getString(R.string.retry));
      mboundView4.setTitle(getRoot().getResources().getString(R.string.videos_error_title));
      mboundView4.setRetryClickListener(mCallback36);

      appbarAction.setName(getRoot().getResources().getString(R.string.bookmarks_title));
      appbarAction.setShowNavigation(true);
    }
    if ((dirtyFlags & 0x30L) != 0) {
      // One flag drives both the frame's visibility and the error include, so
      // setErrorMessage(null) hides both and any message shows both.
      this.mboundView2.setVisibility(ViewVisibility.toVisibility(errorMessageJavaLangObjectNull));
      mboundView4.setMessage(errorMessage);
      mboundView4.setVisible(errorMessageJavaLangObjectNull);
    }
    if ((dirtyFlags & 0x28L) != 0) {
      appbarAction.setSubtitle(editingLabel);
    }
    if ((dirtyFlags & 0x22L) != 0) {
      appbarAction.setModel(presenter);
    }
    // The app bar's action (Edit/Done) shows while bookmarks are loaded: the include hides it while actionEnabled is true.
    if ((dirtyFlags & 0x24L) != 0) {
      appbarAction.setActionEnabled(notLoaded);
    }
    // Runs both includes' pending bindings in this same pass, after their values were set above.
    executeBindingsOn(appbarAction);
    executeBindingsOn(mboundView4);
  }

  @Override
  public final void onItemClick(int position, View view) {
    // localize variables for thread safety
    // Presenter
    LifecycleScreen presenter = mPresenter;
    // Presenter != null
    boolean presenterJavaLangObjectNull = false;
    // The field is read once; with no presenter the retry click does nothing.
    presenterJavaLangObjectNull = (presenter) != (null);
    if (presenterJavaLangObjectNull) {
      presenter.refresh();
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Callers use the typed setters; no BR id reaches this binding.
        return false;
    }
}
