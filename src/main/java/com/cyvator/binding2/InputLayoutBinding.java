/*
 * Binds a titled text-input layout: a Material TextInputLayout, its TextInputEditText and a title
 * label, all under a CommonView root. inflate creates the layout without attaching it, optionally
 * adds it to the parent, then hands the root to bind. bind looks up the three children in order
 * and throws on the first one it cannot find, so a returned holder always has all three.
 */
package com.cyvator.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import androidx.viewbinding.ViewBinding;
import com.cyvator.cyclebar.R;
import com.cyvator.xpass.common.CommonLabel;
import com.cyvator.xpass.common.CommonView;

public final class InputLayoutBinding implements ViewBinding {
  @NonNull
  private final CommonView rootView;

  @NonNull
  public final TextInputEditText editText;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final CommonLabel titleLabel;

  private InputLayoutBinding(@NonNull CommonView rootView, @NonNull TextInputEditText editText,
      @NonNull TextInputLayout inputLayout, @NonNull CommonLabel titleLabel) {
    this.rootView = rootView;
    this.editText = editText;
    this.inputLayout = inputLayout;
    this.titleLabel = titleLabel;
  }

  @Override
  @NonNull
  public CommonView getRoot() {
    return rootView;
  }

  @NonNull
  public static InputLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return this layout's root instead of the parent, while the parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.xpass_layout_input, parent, false);
    // Attaching after inflation leaves the same root available to bind either way.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.editText;
      // The edit text is checked before its enclosing layout, so if both are absent the error
      // names editText.
      TextInputEditText editText = rootView.findViewById(id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.layoutInput;
      TextInputLayout inputLayout = rootView.findViewById(id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.lblTitle;
      CommonLabel titleLabel = rootView.findViewById(id);
      if (titleLabel == null) {
        break missingId;
      }

      // The CommonView cast happens only after all three children were found.
      return new InputLayoutBinding((CommonView) rootView, editText, inputLayout, titleLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
