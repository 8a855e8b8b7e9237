/*
 * Holds typed references to the views of a layout whose root is a CommonView: a close button, a
 * nav-bar container, and two nested bindings built from included sub-layouts. The static bind
 * method looks up each view by id in a fixed order and wraps the autocomplete and header
 * containers in their own bindings. It throws on the first id it cannot find, and getRoot returns
 * the root it was given.
 */
package com.cyvator.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cyvator.cyclebar.R;
import com.cyvator.xpass.common.CommonButton;
import com.cyvator.xpass.common.CommonView;

public final class AutocompleteHeaderBinding implements ViewBinding {
  @NonNull
  private final CommonView rootView;

  @NonNull
  public final CommonButton btnClose;

  @NonNull
  public final AutocompleteBinding autocomplete;

  @NonNull
  public final SearchBarBinding header;

  @NonNull
  public final CommonView viewNavBar;

  private AutocompleteHeaderBinding(@NonNull CommonView rootView, @NonNull CommonButton btnClose,
      @NonNull AutocompleteBinding autocomplete, @NonNull SearchBarBinding header,
      @NonNull CommonView viewNavBar) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.autocomplete = autocomplete;
    this.header = header;
    this.viewNavBar = viewNavBar;
  }

  @Override
  @NonNull
  public CommonView getRoot() {
    return rootView;
  }

  @NonNull
  public static AutocompleteHeaderBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when a lookup returns null the exception names the id that failed
    // rather than an earlier one.
    int id;
    missingId: {
      id = R.id.btnClose;
      CommonButton btnClose = (CommonButton) rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.viewAutocomplete;
      View viewAutocomplete = rootView.findViewById(id);
      if (viewAutocomplete == null) {
        break missingId;
      }
      // Runs only after the container was found, so the nested binding always receives an existing
      // view and resolves its own children inside it.
      AutocompleteBinding autocomplete = AutocompleteBinding.bind(viewAutocomplete);

      id = R.id.viewHeader;
      View viewHeader = rootView.findViewById(id);
      if (viewHeader == null) {
        break missingId;
      }
      SearchBarBinding header = SearchBarBinding.bind(viewHeader);

      id = R.id.viewNavBar;
      CommonView viewNavBar = (CommonView) rootView.findViewById(id);
      if (viewNavBar == null) {
        break missingId;
      }

      // The root cast succeeds only for a CommonView; any other root raises ClassCastException
      // instead of the missing-id error.
      return new AutocompleteHeaderBinding((CommonView) rootView, btnClose, autocomplete, header,
          viewNavBar);
    }
    // Reached only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
