/*
 * Binds the views of an inflated layout to typed fields, including a Material TabLayout and a
 * ViewPager2. The static bind method finds eight required children by ID, one after another, and
 * passes them with the root to the private constructor. The first lookup that returns null ends
 * the search with a NullPointerException naming that ID's resource, so an instance exists only
 * when every view was found. Callers read the public final fields, and getRoot returns the root.
 */
package com.cyvator.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.cyvator.cyclebar.R;
import com.cyvator.xpass.common.CommonHudView;
import com.cyvator.xpass.common.CommonImageView;
import com.cyvator.xpass.common.CommonView;

/**
 * All references are final and set once; the root is reached only through getRoot.
 */
public final class TabbedPagerBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final CommonView rootView;

  @NonNull
  public final Button btnTestUtility;

  @NonNull
  public final CommonHudView hudView;

  /**
   * Typed as plain View, so any view class with this ID is accepted.
   */
  @NonNull
  public final View imgLine;

  @NonNull
  public final CommonImageView imgLogo;

  /**
   * Filled from the ID R.id.tabs_layout, whose form differs from this field's name; renaming the
   * field does not change which view is looked up.
   */
  @NonNull
  public final TabLayout tabsLayout;

  @NonNull
  public final TextView tvAvailablePoints;

  @NonNull
  public final CommonView viewHeader;

  @NonNull
  public final ViewPager2 vpXpass;

  /**
   * Private; bind supplies each argument after its null check, and this constructor only stores
   * them.
   */
  private TabbedPagerBinding(@NonNull CommonView rootView, @NonNull Button btnTestUtility,
      @NonNull CommonHudView hudView, @NonNull View imgLine, @NonNull CommonImageView imgLogo,
      @NonNull TabLayout tabsLayout, @NonNull TextView tvAvailablePoints,
      @NonNull CommonView viewHeader, @NonNull ViewPager2 vpXpass) {
    this.rootView = rootView;
    this.btnTestUtility = btnTestUtility;
    this.hudView = hudView;
    this.imgLine = imgLine;
    this.imgLogo = imgLogo;
    this.tabsLayout = tabsLayout;
    this.tvAvailablePoints = tvAvailablePoints;
    this.viewHeader = viewHeader;
    this.vpXpass = vpXpass;
  }

  @Override
  @NonNull
  public CommonView getRoot() {
    return rootView;
  }

  @NonNull
  public static TabbedPagerBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup so that, after a break, it names the view that was missing.
    int id;
    missingId: {
      id = R.id.btnTestUtility;
      Button btnTestUtility = rootView.findViewById(id);
      if (btnTestUtility == null) {
        break missingId;
      }

      id = R.id.hudView;
      CommonHudView hudView = rootView.findViewById(id);
      if (hudView == null) {
        break missingId;
      }

      id = R.id.imgLine;
      View imgLine = rootView.findViewById(id);
      if (imgLine == null) {
        break missingId;
      }

      id = R.id.imgLogo;
      CommonImageView imgLogo = rootView.findViewById(id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.tabs_layout;
      TabLayout tabsLayout = rootView.findViewById(id);
      if (tabsLayout == null) {
        break missingId;
      }

      id = R.id.tvAvailablePoints;
      TextView tvAvailablePoints = rootView.findViewById(id);
      if (tvAvailablePoints == null) {
        break missingId;
      }

      id = R.id.viewHeader;
      CommonView viewHeader = rootView.findViewById(id);
      if (viewHeader == null) {
        break missingId;
      }

      id = R.id.vpXpass;
      // The generic findViewById casts to ViewPager2, so a view with this ID of another class
      // throws ClassCastException rather than reaching the null check.
      ViewPager2 vpXpass = rootView.findViewById(id);
      if (vpXpass == null) {
        break missingId;
      }

      // The root is cast to CommonView only after all eight lookups succeed, so a missing child is
      // reported before a wrong root class.
      return new TabbedPagerBinding((CommonView) rootView, btnTestUtility, hudView, imgLine,
          imgLogo, tabsLayout, tvAvailablePoints, viewHeader, vpXpass);
    }
    // Reached only through a break. For example, a layout without the tabs_layout ID stops at that
    // lookup, the three later ones are skipped, and the message names R.id.tabs_layout's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
