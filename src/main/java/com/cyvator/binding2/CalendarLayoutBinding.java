/*
 * Wraps the calendar layout's root and its two required children, a label and a day list, so
 * callers reach them through typed fields instead of repeated lookups. inflate builds the layout
 * and passes the root to bind. bind finds each child and either builds the holder or throws with
 * the resource name of the first child it could not find. The root must be a CommonView because
 * bind casts it.
 */
package com.cyvator.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cyvator.cyclebar.R;
import com.cyvator.xpass.common.CommonLabel;
import com.cyvator.xpass.common.CommonRecyclerView;
import com.cyvator.xpass.common.CommonView;

public final class CalendarLayoutBinding implements ViewBinding {
  @NonNull
  private final CommonView rootView;

  @NonNull
  public final CommonLabel leftLabel;

  @NonNull
  public final CommonRecyclerView daysList;

  private CalendarLayoutBinding(@NonNull CommonView rootView, @NonNull CommonLabel leftLabel,
      @NonNull CommonRecyclerView daysList) {
    this.rootView = rootView;
    this.leftLabel = leftLabel;
    this.daysList = daysList;
  }

  @Override
  @NonNull
  public CommonView getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Passing the parent supplies layout params, while false keeps the inflater from attaching, so
    // the inflated root comes back rather than the parent; attaching happens below only on
    // request.
    View root = inflater.inflate(R.layout.xpass_layout_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.lblLeft;
      CommonLabel leftLabel = rootView.findViewById(id);
      if (leftLabel == null) {
        break missingId;
      }

      id = R.id.rvDays;
      CommonRecyclerView daysList = rootView.findViewById(id);
      if (daysList == null) {
        break missingId;
      }

      return new CalendarLayoutBinding((CommonView) rootView, leftLabel, daysList);
    }
    // The id still holds the lookup that failed; if rvDays is missing, the message ends with the
    // full resource name of rvDays, in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
