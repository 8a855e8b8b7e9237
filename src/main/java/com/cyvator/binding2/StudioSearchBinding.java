/*
 * Binds a studio search screen: a back button, a progress bar, a search icon, a title label, a
 * results list, a text input field, and a nav-bar container. bind finds each view by id in
 * declaration order and throws with the resource name of the first id that yields no view.
 * Otherwise it builds a binding holding all seven. The binding only exposes the views; listeners,
 * adapters and text handling are set by whoever calls bind.
 */
package com.cyvator.binding2;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.cyvator.cyclebar.R;
import com.cyvator.xpass.common.CommonImageButton;
import com.cyvator.xpass.common.CommonImageView;
import com.cyvator.xpass.common.CommonLabel;
import com.cyvator.xpass.common.CommonRecyclerView;
import com.cyvator.xpass.common.CommonView;

public final class StudioSearchBinding implements ViewBinding {
  @NonNull
  private final CommonView rootView;

  @NonNull
  public final CommonImageButton btnBack;

  /**
   * A ProgressBar here but a CommonHudView in other bindings that use the same hudView id, so code
   * moved between screens must match the type.
   */
  @NonNull
  public final ProgressBar hudView;

  @NonNull
  public final CommonImageView imgSearch;

  @NonNull
  public final CommonLabel lblTitle;

  @NonNull
  public final CommonRecyclerView rvStudios;

  /**
   * A material-library TextInputEditText, found directly by its own id.
   */
  @NonNull
  public final TextInputEditText txtSearch;

  @NonNull
  public final CommonView viewNavBar;

  private StudioSearchBinding(@NonNull CommonView rootView, @NonNull CommonImageButton btnBack,
      @NonNull ProgressBar hudView, @NonNull CommonImageView imgSearch,
      @NonNull CommonLabel lblTitle, @NonNull CommonRecyclerView rvStudios,
      @NonNull TextInputEditText txtSearch, @NonNull CommonView viewNavBar) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.hudView = hudView;
    this.imgSearch = imgSearch;
    this.lblTitle = lblTitle;
    this.rvStudios = rvStudios;
    this.txtSearch = txtSearch;
    this.viewNavBar = viewNavBar;
  }

  @Override
  @NonNull
  public CommonView getRoot() {
    return rootView;
  }

  @NonNull
  public static StudioSearchBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the exception can name the absent view, for
    // example R.id.txtSearch.
    int id;
    missingId: {
      id = R.id.btnBack;
      CommonImageButton btnBack = (CommonImageButton) rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.hudView;
      ProgressBar hudView = (ProgressBar) rootView.findViewById(id);
      if (hudView == null) {
        break missingId;
      }

      id = R.id.imgSearch;
      CommonImageView imgSearch = (CommonImageView) rootView.findViewById(id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.lblTitle;
      CommonLabel lblTitle = (CommonLabel) rootView.findViewById(id);
      if (lblTitle == null) {
        break missingId;
      }

      id = R.id.rvStudios;
      CommonRecyclerView rvStudios = (CommonRecyclerView) rootView.findViewById(id);
      if (rvStudios == null) {
        break missingId;
      }

      id = R.id.txtSearch;
      TextInputEditText txtSearch = (TextInputEditText) rootView.findViewById(id);
      if (txtSearch == null) {
        break missingId;
      }

      id = R.id.viewNavBar;
      CommonView viewNavBar = (CommonView) rootView.findViewById(id);
      if (viewNavBar == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the root is cast to CommonView rather than
      // looked up.
      return new StudioSearchBinding((CommonView) rootView, btnBack, hudView, imgSearch, lblTitle,
          rvStudios, txtSearch, viewNavBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix joined with the resource name; getResourceName either
    // returns a name or throws, so concat never receives null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
