/*
 * Binds a filter panel layout: clear and save buttons, a RecyclerView, a nav-bar container, and
 * two included sub-layouts wrapped in their own bindings. bind resolves ids in order and hands
 * each included container to AutocompleteBinding.bind or SearchBarBinding.bind once it is found.
 * It throws on the first id that yields no view. The result has the same nested structure as
 * AutocompleteHeaderBinding, with a list and two buttons in place of one close button.
 */
package com.cyvator.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cyvator.cyclebar.R;
import com.cyvator.xpass.common.CommonButton;
import com.cyvator.xpass.common.CommonView;

public final class FilterPanelBinding implements ViewBinding {
  @NonNull
  private final CommonView rootView;

  @NonNull
  public final CommonButton btnClear;

  @NonNull
  public final CommonButton btnSave;

  /**
   * A plain RecyclerView, unlike the CommonRecyclerView used by other bindings in this package;
   * bind casts to this type.
   */
  @NonNull
  public final RecyclerView rvFilter;

  /**
   * Built from the container with id viewAutocomplete, so its children are reached through this
   * object rather than through lookups on the root.
   */
  @NonNull
  public final AutocompleteBinding autocomplete;

  @NonNull
  public final SearchBarBinding header;

  @NonNull
  public final CommonView viewNavBar;

  private FilterPanelBinding(@NonNull CommonView rootView, @NonNull CommonButton btnClear,
      @NonNull CommonButton btnSave, @NonNull RecyclerView rvFilter,
      @NonNull AutocompleteBinding autocomplete, @NonNull SearchBarBinding header,
      @NonNull CommonView viewNavBar) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.btnSave = btnSave;
    this.rvFilter = rvFilter;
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
  public static FilterPanelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnClear;
      CommonButton btnClear = (CommonButton) rootView.findViewById(id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btnSave;
      CommonButton btnSave = (CommonButton) rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.rvFilter;
      RecyclerView rvFilter = (RecyclerView) rootView.findViewById(id);
      if (rvFilter == null) {
        break missingId;
      }

      id = R.id.viewAutocomplete;
      View viewAutocomplete = rootView.findViewById(id);
      if (viewAutocomplete == null) {
        break missingId;
      }
      // Called only after the null check, so the nested binding always receives an existing
      // container.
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

      // Argument order follows the constructor; btnClear and btnSave share a type, so swapping
      // them would still compile.
      return new FilterPanelBinding((CommonView) rootView, btnClear, btnSave, rvFilter, autocomplete,
          header, viewNavBar);
    }
    // id still holds the lookup that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
