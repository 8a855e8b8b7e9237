/*
 * Ties the inflated browse-map layout to typed references. The static bind method walks the given
 * root view and looks up each required child by resource id. The header container is handed on to
 * SearchBarBinding.bind, and every result is then passed to the private constructor. Callers read
 * fields such as radioGroup or scheduleList directly instead of repeating findViewById. The lookup
 * order is fixed and stops at the first id that resolves to null, which raises a
 * NullPointerException naming that id. A root that is not a CommonView fails the cast instead.
 */
package com.cyvator.binding2;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.FragmentContainerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.cyvator.cyclebar.R;
import com.cyvator.xpass.common.CommonButton;
import com.cyvator.xpass.common.CommonHudView;
import com.cyvator.xpass.common.CommonImageButton;
import com.cyvator.xpass.common.CommonLabel;
import com.cyvator.xpass.common.CommonRecyclerView;
import com.cyvator.xpass.common.CommonView;
import com.cyvator.xpass.views.calendar.XpassCalendarView;

/**
 * Immutable holder: every field is final and set once in the constructor, so the fields keep
 * pointing at the views found at bind time even if those views later leave the hierarchy.
 */
public final class BrowseMapBinding implements ViewBinding {
   /**
    * Kept private and exposed only through getRoot, which returns it already typed as CommonView
    * so callers need no cast.
    */
   private final CommonView rootView;

   public final CommonImageButton backButton;

   public final RadioButton classesButton;

   public final RadioButton favoritesButton;

   public final CommonButton filterButton;

   public final CommonImageButton locationButton;

   public final CommonButton searchThisAreaButton;

   public final RadioButton servicesButton;

   public final RadioButton studiosButton;

   public final CommonHudView hudView;

   public final CommonLabel hintLabel;

   public final CommonLabel navBarTitleLabel;

   /**
    * Looked up by its own id, separately from the four radio buttons; bind does not check that
    * those buttons are children of this group.
    */
   public final RadioGroup radioGroup;

   public final CommonRecyclerView serviceTypeList;

   public final CommonView searchResultsContainer;

   public final CommonView searchView;

   public final SwipeRefreshLayout swipeRefresh;

   public final TabLayout mapItemsTabs;

   public final View line;

   public final XpassCalendarView calendarView;

   /**
    * Not a view but a nested binding built from the subtree found under viewHeader; its own fields
    * reach the children SearchBarBinding resolves.
    */
   public final SearchBarBinding headerBinding;

   public final FragmentContainerView mapFragmentContainer;

   public final CommonView mapContainer;

   public final CommonView navBarView;

   public final CommonRecyclerView scheduleList;

   /**
    * Private so that instances come only from bind, which has already rejected every null
    * argument; the body only stores them.
    */
   private BrowseMapBinding(CommonView rootView, CommonImageButton backButton,
       RadioButton classesButton, RadioButton favoritesButton, CommonButton filterButton,
       CommonImageButton locationButton, CommonButton searchThisAreaButton,
       RadioButton servicesButton, RadioButton studiosButton, CommonHudView hudView,
       CommonLabel hintLabel, CommonLabel navBarTitleLabel, RadioGroup radioGroup,
       CommonRecyclerView serviceTypeList, CommonView searchResultsContainer, CommonView searchView,
       SwipeRefreshLayout swipeRefresh, TabLayout mapItemsTabs, View line,
       XpassCalendarView calendarView, SearchBarBinding headerBinding,
       FragmentContainerView mapFragmentContainer, CommonView mapContainer, CommonView navBarView,
       CommonRecyclerView scheduleList) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.classesButton = classesButton;
    this.favoritesButton = favoritesButton;
    this.filterButton = filterButton;
    this.locationButton = locationButton;
    this.searchThisAreaButton = searchThisAreaButton;
    this.servicesButton = servicesButton;
    this.studiosButton = studiosButton;
    this.hudView = hudView;
    this.hintLabel = hintLabel;
    this.navBarTitleLabel = navBarTitleLabel;
    this.radioGroup = radioGroup;
    this.serviceTypeList = serviceTypeList;
    this.searchResultsContainer = searchResultsContainer;
    this.searchView = searchView;
    this.swipeRefresh = swipeRefresh;
    this.mapItemsTabs = mapItemsTabs;
    this.line = line;
    this.calendarView = calendarView;
    this.headerBinding = headerBinding;
    this.mapFragmentContainer = mapFragmentContainer;
    this.mapContainer = mapContainer;
    this.navBarView = navBarView;
    this.scheduleList = scheduleList;
  }

  /**
   * Satisfies ViewBinding with a covariant CommonView return type; the object is the same one
   * passed to bind, after the cast.
   */
  @Override
  public CommonView getRoot() {
    return rootView;
  }

  /**
   * Looks up each child with findViewById on rootView, which searches rootView and its
   * descendants, so ids resolve only within this layout and may reuse names that other layouts
   * use, such as vLine or btnBack. Nothing is constructed unless every lookup succeeds. For
   * example, if btnFilter is absent, the first three lookups succeed and the fourth returns null.
   * The method then throws without looking up btnLocation or any later id.
   */
  public static BrowseMapBinding bind(View rootView) {
    View view;
    // Reassigned before every lookup, so after a break it names exactly the view that was missing.
    int id;
    // Labeled block used as a single exit: each failed null check breaks to the code after the
    // block, and the success path returns from inside, so that later code runs only on failure.
    missingId: {
      id = R.id.btnBack;
      CommonImageButton backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.btnClasses;
      RadioButton classesButton = rootView.findViewById(id);
      if (classesButton == null) {
        break missingId;
      }

      id = R.id.btnFavorites;
      RadioButton favoritesButton = rootView.findViewById(id);
      if (favoritesButton == null) {
        break missingId;
      }

      id = R.id.btnFilter;
      CommonButton filterButton = rootView.findViewById(id);
      if (filterButton == null) {
        break missingId;
      }

      id = R.id.btnLocation;
      CommonImageButton locationButton = rootView.findViewById(id);
      if (locationButton == null) {
        break missingId;
      }

      id = R.id.btnSearchThisArea;
      CommonButton searchThisAreaButton = rootView.findViewById(id);
      if (searchThisAreaButton == null) {
        break missingId;
      }

      id = R.id.btnServices;
      RadioButton servicesButton = rootView.findViewById(id);
      if (servicesButton == null) {
        break missingId;
      }

      id = R.id.btnStudios;
      RadioButton studiosButton = rootView.findViewById(id);
      if (studiosButton == null) {
        break missingId;
      }

      id = R.id.hudView;
      CommonHudView hudView = rootView.findViewById(id);
      if (hudView == null) {
        break missingId;
      }

      id = R.id.lblHint;
      CommonLabel hintLabel = rootView.findViewById(id);
      if (hintLabel == null) {
        break missingId;
      }

      id = R.id.lblTitleNavBar;
      CommonLabel navBarTitleLabel = rootView.findViewById(id);
      if (navBarTitleLabel == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = rootView.findViewById(id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rvServiceType;
      CommonRecyclerView serviceTypeList = rootView.findViewById(id);
      if (serviceTypeList == null) {
        break missingId;
      }

      id = R.id.searchResultsContainer;
      CommonView searchResultsContainer = rootView.findViewById(id);
      if (searchResultsContainer == null) {
        break missingId;
      }

      id = R.id.searchView;
      CommonView searchView = rootView.findViewById(id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tlMapItems;
      TabLayout mapItemsTabs = rootView.findViewById(id);
      if (mapItemsTabs == null) {
        break missingId;
      }

      id = R.id.vLine;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.viewCalendar;
      XpassCalendarView calendarView = rootView.findViewById(id);
      if (calendarView == null) {
        break missingId;
      }

      // Fetched as a plain View because only its subtree is needed here; it is null-checked like
      // the others before being passed to SearchBarBinding.bind.
      id = R.id.viewHeader;
      View viewHeader = rootView.findViewById(id);
      if (viewHeader == null) {
        break missingId;
      }
      // Runs before the viewMap, viewMapContainer, viewNavBar and viewSchedule lookups, so an
      // exception from the nested bind surfaces ahead of any missing id further down this list.
      SearchBarBinding headerBinding = SearchBarBinding.bind(viewHeader);

      id = R.id.viewMap;
      FragmentContainerView mapFragmentContainer = rootView.findViewById(id);
      if (mapFragmentContainer == null) {
        break missingId;
      }

      id = R.id.viewMapContainer;
      CommonView mapContainer = rootView.findViewById(id);
      if (mapContainer == null) {
        break missingId;
      }

      id = R.id.viewNavBar;
      CommonView navBarView = rootView.findViewById(id);
      if (navBarView == null) {
        break missingId;
      }

      id = R.id.viewSchedule;
      CommonRecyclerView scheduleList = rootView.findViewById(id);
      if (scheduleList == null) {
        break missingId;
      }

      // rootView is cast to CommonView in the constructor call; a layout whose root is another
      // View type fails with ClassCastException rather than the missing-id message.
      view = rootView;
      return new BrowseMapBinding((CommonView) view, backButton, classesButton, favoritesButton, filterButton, locationButton, searchThisAreaButton, servicesButton, studiosButton, hudView, hintLabel, navBarTitleLabel, radioGroup, serviceTypeList, searchResultsContainer, searchView, swipeRefresh, mapItemsTabs, line, calendarView, headerBinding, mapFragmentContainer, mapContainer, navBarView, scheduleList);
    }
    // The String local shares the block label's name without conflict, since labels and variables
    // live in separate namespaces; getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the failure as a NullPointerException even though no null was dereferenced, so
    // callers handling binding failures should expect that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
