/*
 * Turns a layout id and its inflated root view into a binding object for that layout, and turns a
 * tag string back into a layout id. getDataBinder first maps the layout id to a dense index from 1
 * to 201 through layoutIndexes and checks that the view carries a tag. It then picks one of five
 * createBindingGroup methods by the index's block of 50. Each group compares the tag with the one
 * string its case expects, then either constructs the binding or throws. getLayoutId runs the
 * other direction through the lazily built LayoutIdLookup map, and collectDependencies hands back
 * one further mapper.
 */
package com.cyvator;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyvator.binding2.ClassesScheduleBindingImpl;
import com.cyvator.binding2.ListContentBindingImpl;
import com.cyvator.binding2.DetailPageBindingImpl;
import com.cyvator.binding2.LoginFormBindingImpl;
import com.cyvator.binding2.ClickListenerBindingImpl;
import com.cyvator.binding2.FrameBinding;
import com.cyvator.binding2.ScrollButtonBinding;
import com.cyvator.binding2.SpotSelectionBinding;
import com.cyvator.binding2.StudioDetailBinding;
import com.cyvator.binding2.BookingListBinding;
import com.cyvator.binding2.StudioSelectionBindingImpl;
import com.cyvator.binding2.StudioItemBindingImpl;
import com.cyvator.binding2.StudiosMapBindingImpl;
import com.cyvator.binding2.PurchaseBankingBindingImpl;
import com.cyvator.binding2.VideoScreenBindingImpl;
import com.cyvator.binding2.PlayerLayoutBindingImpl;
import com.cyvator.binding2.AppBarBindingImpl;
import com.cyvator.binding2.SignInBindingImpl;
import com.cyvator.binding2.InstructorDialogBindingImpl;
import com.cyvator.binding2.AccountBindingImpl;
import com.cyvator.binding2.CardBindingImpl;
import com.cyvator.binding2.LabelBindingImpl;
import com.cyvator.binding2.ButtonRowBindingImpl;
import com.cyvator.binding2.ChallengeBadgeBindingImpl;
import com.cyvator.binding2.HomeScreenBindingImpl;
import com.cyvator.binding2.ToolbarBindingImpl;
import com.cyvator.binding2.CardBindingImpl2;
import com.cyvator.binding2.HomeCardBindingImpl;
import com.cyvator.binding2.HomeHeaderBindingImpl;
import com.cyvator.binding2.ScheduleDateBindingImpl;
import com.cyvator.binding2.CarouselBindingImpl;
import com.cyvator.binding2.ShimmerBindingImpl;
import com.cyvator.binding2.ShimmerItemBindingImpl;
import com.cyvator.binding2.InstructorCardBindingImpl;
import com.cyvator.binding2.TitleBindingImpl;
import com.cyvator.binding2.RetryBindingImpl;
import com.cyvator.binding2.ErrorCardBindingImpl;
import com.cyvator.binding2.LockedChartBinding;
import com.cyvator.binding2.SimpleTextBinding;
import com.cyvator.binding2.SimpleLinearBinding;
import com.cyvator.binding2.PaymentFormBindingImpl;
import com.cyvator.binding2.PullToRefreshBindingImpl;
import com.cyvator.binding2.CardDetailsBindingImpl;
import com.cyvator.binding2.CardItemBindingImpl;
import com.cyvator.binding2.ClassInfoBindingImpl;
import com.cyvator.binding2.TwoLineCardBindingImpl;
import com.cyvator.binding2.ButtonPairBindingImpl;
import com.cyvator.binding2.StudioCardBinding;
import com.cyvator.binding2.FavoriteCardBinding;
import com.cyvator.binding2.LabelBinding2;
import com.cyvator.binding2.SubscriptionsBinding;
import com.cyvator.binding2.SummaryChartBindingImpl;
import com.cyvator.binding2.CollapsingHeaderBindingImpl;
import com.cyvator.binding2.ProfileHeaderBindingImpl;
import com.cyvator.binding2.ScheduleToggleBindingImpl;
import com.cyvator.binding2.ErrorActionsBindingImpl;
import com.cyvator.binding2.LayoutErrorBindingImpl;
import com.cyvator.binding2.GreetingAppBarBindingImpl;
import com.cyvator.binding2.ToggleButtonBindingImpl;
import com.cyvator.binding2.StatsBindingImpl;
import com.cyvator.binding2.LocationBindingImpl;
import com.cyvator.binding2.ConfettiBindingImpl;
import com.cyvator.binding2.TabBarBindingImpl;
import com.cyvator.binding2.AccountInfoBinding;
import com.cyvator.binding2.TextPairBindingImpl;
import com.cyvator.cyclebar.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

   // Maps a layout resource id to its index in the binding switch groups.
   private static final SparseIntArray layoutIndexes = new SparseIntArray(201);
   static {
      // The indexes start at 1, not 0, because SparseIntArray.get returns 0 for a key it does not
      // hold. getDataBinder relies on that to treat any layout id missing from this table as
      // unknown and return null instead of throwing. Starting at 1 also makes the block arithmetic
      // come out even: (1 - 1) / 50 is 0, so this entry is served by createBindingGroup1, and each
      // block of 50 consecutive numbers shares one group.
      layoutIndexes.put(R.layout.activity_dev_settings, 1);
      // Each put pairs a layout with a number that must match exactly one case label in the group
      // methods. The tag string checked in that case and the key added to LayoutIdLookup for the
      // same layout must also agree. If they drift apart, a correctly tagged view inflated from
      // this layout reaches the wrong case and fails its tag check with an
      // IllegalArgumentException.
      layoutIndexes.put(R.layout.activity_main, 2);
      // SparseIntArray keeps its keys sorted and finds them by binary search, so the order of
      // these puts does not affect lookups; only the pairing of key and index matters. The initial
      // capacity of 201 equals the number of puts in this block, so the table does not have to
      // grow while it is filled.
      layoutIndexes.put(R.layout.appbar, 3);
      // A second put for the same layout id would replace the earlier index, leaving that earlier
      // number with no key that leads to it; each layout appears in this block once.
      layoutIndexes.put(R.layout.appbar_action, 4);
      layoutIndexes.put(R.layout.appbar_classes_schedule, 5);
      layoutIndexes.put(R.layout.appbar_collapsing_toolbar, 6);
      // The numbers run from 1 to 201 with no gaps, following the alphabetical order of the layout
      // names. The dispatch needs only that each number appear once and that its case sit in the
      // group that (number - 1) / 50 selects. Inserting a new layout in the middle of the list to
      // keep that order would shift every later number and every matching case label along with
      // it.
      layoutIndexes.put(R.layout.bottomsheet_booking_options, 7);
      layoutIndexes.put(R.layout.bottomsheet_session_selection, 8);
      layoutIndexes.put(R.layout.custom_chart_marker, 9);
      layoutIndexes.put(R.layout.dialog_common_alert, 10);
      layoutIndexes.put(R.layout.dialog_confirmation, 11);
      layoutIndexes.put(R.layout.dialog_home_challenge, 12);
      layoutIndexes.put(R.layout.dialog_home_page_barcode_viewer, 13);
      layoutIndexes.put(R.layout.dialog_post_booking, 14);
      layoutIndexes.put(R.layout.dialog_warning, 15);
      layoutIndexes.put(R.layout.error_retry_layout, 16);
      layoutIndexes.put(R.layout.forgot_password_bottomsheet, 17);
      layoutIndexes.put(R.layout.fragment_account_detail, 18);
      layoutIndexes.put(R.layout.fragment_account_switch, 19);
      layoutIndexes.put(R.layout.fragment_activate_xplus_subscription, 20);
      layoutIndexes.put(R.layout.fragment_billing_detail, 21);
      layoutIndexes.put(R.layout.fragment_booking_confirmation, 22);
      layoutIndexes.put(R.layout.fragment_bookmarks, 23);
      layoutIndexes.put(R.layout.fragment_class_detail, 24);
      layoutIndexes.put(R.layout.fragment_classes_schedule, 25);
      layoutIndexes.put(R.layout.fragment_classes_schedule_filter, 26);
      layoutIndexes.put(R.layout.fragment_edit_profile, 27);
      layoutIndexes.put(R.layout.fragment_email_check, 28);
      layoutIndexes.put(R.layout.fragment_error_container, 29);
      layoutIndexes.put(R.layout.fragment_go_onboarding, 30);
      layoutIndexes.put(R.layout.fragment_health_check_waiver, 31);
      layoutIndexes.put(R.layout.fragment_home, 32);
      layoutIndexes.put(R.layout.fragment_instructor_detail, 33);
      layoutIndexes.put(R.layout.fragment_login, 34);
      layoutIndexes.put(R.layout.fragment_logout, 35);
      layoutIndexes.put(R.layout.fragment_manage_favorites, 36);
      layoutIndexes.put(R.layout.fragment_membership_details, 37);
      layoutIndexes.put(R.layout.fragment_milestone_detail, 38);
      layoutIndexes.put(R.layout.fragment_my_purchases, 39);
      layoutIndexes.put(R.layout.fragment_notification_setting, 40);
      layoutIndexes.put(R.layout.fragment_onboarding, 41);
      layoutIndexes.put(R.layout.fragment_packages, 42);
      layoutIndexes.put(R.layout.fragment_password_reset, 43);
      layoutIndexes.put(R.layout.fragment_performance_activity, 44);
      layoutIndexes.put(R.layout.fragment_performance_history, 45);
      layoutIndexes.put(R.layout.fragment_purchase, 46);
      layoutIndexes.put(R.layout.fragment_purchase_terms, 47);
      layoutIndexes.put(R.layout.fragment_purchase_vod, 48);
      layoutIndexes.put(R.layout.fragment_register, 49);
      // Index 50 is the last one in the first block: (50 - 1) / 50 is 0 by integer division, so
      // fragment_schedule is still built by createBindingGroup1.
      layoutIndexes.put(R.layout.fragment_schedule, 50);
      // (51 - 1) / 50 is exactly 1, so from this entry through index 100, getDataBinder hands the
      // work to createBindingGroup2.
      layoutIndexes.put(R.layout.fragment_splash, 51);
      layoutIndexes.put(R.layout.fragment_splash_vod, 52);
      layoutIndexes.put(R.layout.fragment_spot_selection, 53);
      layoutIndexes.put(R.layout.fragment_studio_detail, 54);
      layoutIndexes.put(R.layout.fragment_studio_filter, 55);
      layoutIndexes.put(R.layout.fragment_studio_selection, 56);
      layoutIndexes.put(R.layout.fragment_studio_switch, 57);
      layoutIndexes.put(R.layout.fragment_studios, 58);
      layoutIndexes.put(R.layout.fragment_update_banking_details, 59);
      layoutIndexes.put(R.layout.fragment_update_billing_details, 60);
      layoutIndexes.put(R.layout.fragment_upsell, 61);
      layoutIndexes.put(R.layout.fragment_video_category, 62);
      layoutIndexes.put(R.layout.fragment_video_details, 63);
      layoutIndexes.put(R.layout.fragment_video_player, 64);
      layoutIndexes.put(R.layout.fragment_videos, 65);
      layoutIndexes.put(R.layout.fragment_videos_filter, 66);
      layoutIndexes.put(R.layout.fragment_videos_playlist, 67);
      layoutIndexes.put(R.layout.fragment_waiver, 68);
      layoutIndexes.put(R.layout.fragment_xpass_download_screen, 69);
      layoutIndexes.put(R.layout.guest_part_performance_header, 70);
      layoutIndexes.put(R.layout.item_account_action, 71);
      layoutIndexes.put(R.layout.item_activity_instructor, 72);
      layoutIndexes.put(R.layout.item_activity_label, 73);
      layoutIndexes.put(R.layout.item_authenticated_studio, 74);
      layoutIndexes.put(R.layout.item_banking_info, 75);
      layoutIndexes.put(R.layout.item_booking_spot, 76);
      layoutIndexes.put(R.layout.item_bookmarked_video, 77);
      layoutIndexes.put(R.layout.item_brand_carsousel, 78);
      layoutIndexes.put(R.layout.item_button, 79);
      layoutIndexes.put(R.layout.item_chart, 80);
      layoutIndexes.put(R.layout.item_class_description, 81);
      layoutIndexes.put(R.layout.item_class_instructor, 82);
      layoutIndexes.put(R.layout.item_class_schedule, 83);
      layoutIndexes.put(R.layout.item_content_loading, 84);
      layoutIndexes.put(R.layout.item_credit, 85);
      layoutIndexes.put(R.layout.item_current_studio, 86);
      layoutIndexes.put(R.layout.item_date_picker, 87);
      layoutIndexes.put(R.layout.item_date_picker_cell, 88);
      layoutIndexes.put(R.layout.item_date_picker_week, 89);
      layoutIndexes.put(R.layout.item_empty_list, 90);
      layoutIndexes.put(R.layout.item_error_retry, 91);
      layoutIndexes.put(R.layout.item_filter_option, 92);
      layoutIndexes.put(R.layout.item_filter_title, 93);
      layoutIndexes.put(R.layout.item_find_studios, 94);
      layoutIndexes.put(R.layout.item_go_onboarding, 95);
      layoutIndexes.put(R.layout.item_guest_goal, 96);
      layoutIndexes.put(R.layout.item_guest_register_prompt, 97);
      layoutIndexes.put(R.layout.item_header, 98);
      layoutIndexes.put(R.layout.item_home_about_studio, 99);
      // (100 - 1) / 50 is 99 / 50, which truncates to 1, keeping index 100 in createBindingGroup2
      // together with 51 to 99.
      layoutIndexes.put(R.layout.item_home_active_credits, 100);
      // Index 101 opens the third block: (101 - 1) / 50 is 2, so createBindingGroup3 serves this
      // entry through index 150.
      layoutIndexes.put(R.layout.item_home_badge, 101);
      layoutIndexes.put(R.layout.item_home_challenge, 102);
      layoutIndexes.put(R.layout.item_home_challenge_badge, 103);
      layoutIndexes.put(R.layout.item_home_classes, 104);
      layoutIndexes.put(R.layout.item_home_goal, 105);
      layoutIndexes.put(R.layout.item_home_guest_header, 106);
      layoutIndexes.put(R.layout.item_home_head, 107);
      layoutIndexes.put(R.layout.item_home_offer, 108);
      layoutIndexes.put(R.layout.item_home_offers_module, 109);
      layoutIndexes.put(R.layout.item_home_opening_soon, 110);
      layoutIndexes.put(R.layout.item_home_opening_soon_social_links, 111);
      layoutIndexes.put(R.layout.item_home_packages, 112);
      layoutIndexes.put(R.layout.item_home_performance, 113);
      layoutIndexes.put(R.layout.item_home_video_promo, 114);
      layoutIndexes.put(R.layout.item_instructor, 115);
      layoutIndexes.put(R.layout.item_instructor_description, 116);
      layoutIndexes.put(R.layout.item_instructor_list, 117);
      layoutIndexes.put(R.layout.item_instructor_schedule, 118);
      layoutIndexes.put(R.layout.item_instructors_carousel, 119);
      layoutIndexes.put(R.layout.item_loading_billing_detail, 120);
      layoutIndexes.put(R.layout.item_loading_performance_activity, 121);
      layoutIndexes.put(R.layout.item_manage_favorite, 122);
      layoutIndexes.put(R.layout.item_manage_favorite_section, 123);
      layoutIndexes.put(R.layout.item_map_error, 124);
      layoutIndexes.put(R.layout.item_map_loading, 125);
      layoutIndexes.put(R.layout.item_map_message, 126);
      layoutIndexes.put(R.layout.item_map_studio, 127);
      layoutIndexes.put(R.layout.item_mock_package, 128);
      layoutIndexes.put(R.layout.item_no_chart_data, 129);
      layoutIndexes.put(R.layout.item_no_month_data, 130);
      layoutIndexes.put(R.layout.item_no_recent_class_data, 131);
      layoutIndexes.put(R.layout.item_notification_setting, 132);
      layoutIndexes.put(R.layout.item_onboarding, 133);
      layoutIndexes.put(R.layout.item_onboarding_bottom_hint, 134);
      layoutIndexes.put(R.layout.item_onboarding_top_hint, 135);
      layoutIndexes.put(R.layout.item_opening_hours, 136);
      layoutIndexes.put(R.layout.item_opening_soon, 137);
      layoutIndexes.put(R.layout.item_package, 138);
      layoutIndexes.put(R.layout.item_package_section, 139);
      layoutIndexes.put(R.layout.item_page_load_error, 140);
      layoutIndexes.put(R.layout.item_page_loading, 141);
      layoutIndexes.put(R.layout.item_payment_info, 142);
      layoutIndexes.put(R.layout.item_performance_chart, 143);
      layoutIndexes.put(R.layout.item_performance_history_compact, 144);
      layoutIndexes.put(R.layout.item_performance_history_label, 145);
      layoutIndexes.put(R.layout.item_playlist_loading, 146);
      layoutIndexes.put(R.layout.item_price_section, 147);
      layoutIndexes.put(R.layout.item_price_total, 148);
      layoutIndexes.put(R.layout.item_promo_code, 149);
      // (150 - 1) / 50 truncates 149 / 50 to 2, so item_pull_refresh_hint is the last layout
      // handled by createBindingGroup3.
      layoutIndexes.put(R.layout.item_pull_refresh_hint, 150);
      // (151 - 1) / 50 is 3, so entries from here to index 200 are built by createBindingGroup4.
      layoutIndexes.put(R.layout.item_purchase, 151);
      layoutIndexes.put(R.layout.item_purchase_card, 152);
      layoutIndexes.put(R.layout.item_purchase_history, 153);
      layoutIndexes.put(R.layout.item_purchase_subscription, 154);
      layoutIndexes.put(R.layout.item_purchases_actions, 155);
      layoutIndexes.put(R.layout.item_reclaim_divider, 156);
      layoutIndexes.put(R.layout.item_review, 157);
      layoutIndexes.put(R.layout.item_rock_play, 158);
      layoutIndexes.put(R.layout.item_schedule_date, 159);
      layoutIndexes.put(R.layout.item_schedule_preview, 160);
      layoutIndexes.put(R.layout.item_search_result, 161);
      layoutIndexes.put(R.layout.item_selected_instructor, 162);
      layoutIndexes.put(R.layout.item_session_class_timing, 163);
      layoutIndexes.put(R.layout.item_session_header, 164);
      layoutIndexes.put(R.layout.item_session_instructor, 165);
      layoutIndexes.put(R.layout.item_session_stats, 166);
      layoutIndexes.put(R.layout.item_session_stats_value, 167);
      layoutIndexes.put(R.layout.item_show_more, 168);
      layoutIndexes.put(R.layout.item_spotify_playlist, 169);
      layoutIndexes.put(R.layout.item_spotify_playlist_compact, 170);
      layoutIndexes.put(R.layout.item_studio, 171);
      layoutIndexes.put(R.layout.item_studio_classes, 172);
      layoutIndexes.put(R.layout.item_studio_filter, 173);
      layoutIndexes.put(R.layout.item_studio_filter_section, 174);
      layoutIndexes.put(R.layout.item_studio_info, 175);
      layoutIndexes.put(R.layout.item_subscription_ad, 176);
      layoutIndexes.put(R.layout.item_subscriptions_actions, 177);
      layoutIndexes.put(R.layout.item_toggle_all_filters, 178);
      layoutIndexes.put(R.layout.item_video, 179);
      layoutIndexes.put(R.layout.item_video_category, 180);
      layoutIndexes.put(R.layout.item_video_filter, 181);
      layoutIndexes.put(R.layout.item_video_loading, 182);
      layoutIndexes.put(R.layout.item_zone_summary_chart, 183);
      layoutIndexes.put(R.layout.layout_account_detail_appbar, 184);
      layoutIndexes.put(R.layout.layout_activity_appbar, 185);
      layoutIndexes.put(R.layout.layout_classes_tabs, 186);
      layoutIndexes.put(R.layout.layout_empty_purchases, 187);
      layoutIndexes.put(R.layout.layout_error, 188);
      layoutIndexes.put(R.layout.layout_filter_fab, 189);
      layoutIndexes.put(R.layout.layout_greeting_appbar, 190);
      layoutIndexes.put(R.layout.layout_guest_schedule, 191);
      layoutIndexes.put(R.layout.layout_last_class_stats, 192);
      layoutIndexes.put(R.layout.layout_location_prompt, 193);
      layoutIndexes.put(R.layout.layout_milestone_achievement, 194);
      layoutIndexes.put(R.layout.layout_onboarding_bottom_sheet, 195);
      layoutIndexes.put(R.layout.layout_player_controller, 196);
      layoutIndexes.put(R.layout.layout_purchase_appbar, 197);
      layoutIndexes.put(R.layout.layout_schedule_calendar_day, 198);
      layoutIndexes.put(R.layout.part_input_text, 199);
      // (200 - 1) / 50 is 199 / 50, which truncates to 3, so index 200 still belongs to
      // createBindingGroup4.
      layoutIndexes.put(R.layout.part_performance_header, 200);
      // The only entry in the fifth block: (201 - 1) / 50 is 4, which selects createBindingGroup5.
      // A layout added as index 202 would also compute 4 and be routed there, and that method
      // would then need to accept it.
      layoutIndexes.put(R.layout.sheet_new_features_tutorial, 201);
   }
   /**
    * Builds the binding for indexes 1 to 50. Every case follows one pattern: if the view's tag
    * equals the single string expected for that layout, a new binding object is built from the
    * component and view and returned at once. Any other tag, including the valid tag of a
    * different layout, ends in an IllegalArgumentException that names the expected layout and
    * repeats the tag. getDataBinder has already rejected a null tag before calling here.
    */
   private final ViewDataBinding createBindingGroup1(DataBindingComponent component, View view, int layoutId, Object tag) {
     // Despite its name, layoutId here holds the dense index read from layoutIndexes, not the
     // value getDataBinder received. That is why the case labels are the plain numbers 1 to 50
     // from the table above.
     switch(layoutId) {
       case  1:{
         // The constant string is the receiver of equals, so the comparison yields false instead
         // of throwing, whatever object the tag is. A tag of another type, such as an Integer, is
         // never equal to a String, so it also falls through to the throw below.
         if ("layout/activity_dev_settings_0".equals(tag)) {
           // A fresh binding is constructed on every call, so two calls for the same view return
           // two distinct objects. Nothing in this class caches bindings or looks up an existing
           // one for the view.
           return new com.cyvator.binding2.EnvironmentBindingImpl(component, view);
         }
         // String concatenation turns the tag into text through String.valueOf, so the message
         // shows whatever the tag's toString returns. The exception leaves both this method and
         // getDataBinder without creating a binding.
         throw new IllegalArgumentException("The tag for activity_dev_settings is invalid. Received: " + tag);
       }
       case  2:{
         // The layout id alone decides which case runs; the tag only confirms it. A view tagged
         // layout/appbar_0 but passed in with activity_main's layout id reaches this case and
         // throws. It is not redirected to the appbar case.
         if ("layout/activity_main_0".equals(tag)) {
           return new com.cyvator.binding2.BottomNavBinding(component, view);
         }
         throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
       }
       case  3:{
         if ("layout/appbar_0".equals(tag)) {
           return new ToolbarBindingImpl(component, view);
         }
         throw new IllegalArgumentException("The tag for appbar is invalid. Received: " + tag);
       }
       case  4:{
         if ("layout/appbar_action_0".equals(tag)) {
           return new com.cyvator.binding2.IconRowBinding(component, view);
         }
         throw new IllegalArgumentException("The tag for appbar_action is invalid. Received: " + tag);
       }
       case  5:{
         if ("layout/appbar_classes_schedule_0".equals(tag)) {
           return new com.cyvator.binding2.ToolbarBinding(component, view);
         }
         throw new IllegalArgumentException("The tag for appbar_classes_schedule is invalid. Received: " + tag);
       }
       case  6:{
         if ("layout/appbar_collapsing_toolbar_0".equals(tag)) {
           return new com.cyvator.binding2.ToolbarLayoutBindingImpl(component, view);
         }
         throw new IllegalArgumentException("The tag for appbar_collapsing_toolbar is invalid. Received: " + tag);
       }
       case  7:{
         if ("layout/bottomsheet_booking_options_0".equals(tag)) {
           return new com.cyvator.binding2.BookingEditOptionsBinding(component, view);
         }
         throw new IllegalArgumentException("The tag for bottomsheet_booking_options is invalid. Received: " + tag);
       }
       case  8:{
         if ("layout/bottomsheet_session_selection_0".equals(tag)) {
           return new com.cyvator.binding2.ButtonsBinding(component, view);
         }
         throw new IllegalArgumentException("The tag for bottomsheet_session_selection is invalid. Received: " + tag);
       }
       case  9:{
         if ("layout/custom_chart_marker_0".equals(tag)) {
           return new TextPairBindingImpl(component, view);
         }
         throw new IllegalArgumentException("The tag for custom_chart_marker is invalid. Received: " + tag);
       }
       case  10:{
         if ("layout/dialog_common_alert_0".equals(tag)) {
           return new com.cyvator.binding2.ActionButtonBindingImpl(component, view);
         }
         throw new IllegalArgumentException("The tag for dialog_common_alert is invalid. Received: " + tag);
       }
       case  11:{
         if ("layout/dialog_confirmation_0".equals(tag)) {
           return new com.cyvator.binding2.IconCardBindingImpl(component, view);
         }
         throw new IllegalArgumentException("The tag for dialog_confirmation is invalid. Received: " + tag);
       }
       case  12:{
         if ("layout/dialog_home_challenge_0".equals(tag)) {
           return new com.cyvator.binding2.TitledBindingImpl(component, view);
         }
         throw new IllegalArgumentException("The tag for dialog_home_challenge is invalid. Received: " + tag);
       }
       case  13:{
         if ("layout/dialog_home_page_barcode_viewer_0".equals(tag)) {
           return new com.cyvator.binding2.DialogHomePageBarcodeViewerBinding(component, view);
         }
         throw new IllegalArgumentException("The tag for dialog_home_page_barcode_viewer is invalid. Received: " + tag);
       }
       case  14:{
         if ("layout/dialog_post_booking_0".equals(tag)) {
           return new com.cyvator.binding2.DialogPostBookingBinding(component, view);
         }
         throw new IllegalArgumentException("The tag for dialog_post_booking is invalid. Received: " + tag);
       }
       case  15:{
         if ("layout/dialog_warning_0".equals(tag)) {
           return new com.cyvator.binding2.DialogWarningBinding(component, view);
         }
         throw new IllegalArgumentException("The tag for dialog_warning is invalid. Received: " + tag);
       }
       case  16:{
         if ("layout/error_retry_layout_0".equals(tag)) {
           return new com.cyvator.binding2.ErrorRetryBinding(component, view);
         }
         throw new IllegalArgumentException("The tag for error_retry_layout is invalid. Received: " + tag);
       }
       case  17:{
         if ("layout/forgot_password_bottomsheet_0".equals(tag)) {
           return new com.cyvator.binding2.ForgotPasswordBinding(component, view);
         }
         throw new IllegalArgumentException("The tag for forgot_password_bottomsheet is invalid. Received: " + tag);
       }
       case  18:{
         if ("layout/fragment_account_detail_0".equals(tag)) {
           return new com.cyvator.binding2.AccountDetailBinding(component, view);
         }
         throw new IllegalArgumentException("The tag for fragment_account_detail is invalid. Received: " + tag);
       }
       case  19:{
         if ("layout/fragment_account_switch_0".equals(tag)) {
           return new com.cyvator.binding2.SignInErrorBinding(component, view);
         }
         throw new IllegalArgumentException("The tag for fragment_account_switch is invalid. Received: " + tag);
       }
       case  20:{
         if ("layout/fragment_activate_xplus_subscription_0".equals(tag)) {
           return new com.cyvator.binding2.XplusDownloadBinding(component, view);
         }
         throw new IllegalArgumentException("The tag for fragment_activate_xplus_subscription is invalid. Received: " + tag);
       }
       case  21:{
         if ("layout/fragment_billing_detail_0".equals(tag)) {
           return new com.cyvator.binding2.GreetingBinding(component, view);
         }
         throw new IllegalArgumentException("The tag for fragment_billing_detail is invalid. Received: " + tag);
       }
       case  22:{
         if ("layout/fragment_booking_confirmation_0".equals(tag)) {
           return new com.cyvator.binding2.BookingDetailBinding(component, view);
         }
         throw new IllegalArgumentException("The tag for fragment_booking_confirmation is invalid. Received: " + tag);
       }
       case  23:{
         if ("layout/fragment_bookmarks_0".equals(tag)) {
           return new com.cyvator.binding2.VideosBinding(component, view);
         }
         throw new IllegalArgumentException("The tag for fragment_bookmarks is invalid. Received: " + tag);
       }
       case  24:{
         if ("layout/fragment_class_detail_0".equals(tag)) {
           return new com.cyvator.binding2.CollapsingDetailBinding(component, view);
         }
         throw new IllegalArgumentException("The tag for fragment_class_detail is invalid. Received: " + tag);
       }
       case  25:{
         if ("layout/fragment_classes_schedule_0".equals(tag)) {
           return new ClassesScheduleBindingImpl(component, view);
         }
         throw new IllegalArgumentException("The tag for fragment_classes_schedule is invalid. Received: " + tag);
       }
       // Worked trace: getDataBinder receives R.layout.fragment_classes_schedule_filter, and
       // layoutIndexes gives 26. (26 - 1) / 50 is 0, so this group runs. A tag equal to
       // layout/fragment_classes_schedule_filter_0 then returns a ListContentBindingImpl built
       // from the same component and view.
       case  26:{
         if ("layout/fragment_classes_schedule_filter_0".equals(tag)) {
           return new ListContentBindingImpl(component, view);
         }
         throw new IllegalArgumentException("The tag for fragment_classes_schedule_filter is invalid. Received: " + tag);
       }
       case  27:{
         if ("layout/fragment_edit_profile_0".equals(tag)) {
           return new com.cyvator.binding2.FragmentEditProfileBinding(component, view);
         }
         throw new IllegalArgumentException("The tag for fragment_edit_profile is invalid. Received: " + tag);
       }
       case  28:{
         if ("layout/fragment_email_check_0".equals(tag)) {
           return new com.cyvator.binding2.AuthScreenBinding(component, view);
         }
         throw new IllegalArgumentException("The tag for fragment_email_check is invalid. Received: " + tag);
       }
       case  29:{
         if ("layout/fragment_error_container_0".equals(tag)) {
           return new com.cyvator.binding2.ErrorRetryBinding2(component, view);
         }
         throw new IllegalArgumentException("The tag for fragment_error_container is invalid. Received: " + tag);
       }
       case  30:{
         if ("layout/fragment_go_onboarding_0".equals(tag)) {
           return new com.cyvator.binding2.CarouselBinding(component, view);
         }
         throw new IllegalArgumentException("The tag for fragment_go_onboarding is invalid. Received: " + tag);
       }
       case  31:{
         if ("layout/fragment_health_check_waiver_0".equals(tag)) {
           return new com.cyvator.binding2.WaiverBinding(component, view);
         }
         throw new IllegalArgumentException("The tag for fragment_health_check_waiver is invalid. Received: " + tag);
       }
       case  32:{
         if ("layout/fragment_home_0".equals(tag)) {
           return new com.cyvator.binding2.ListBinding2(component, view);
         }
         throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
       }
       case  33:{
         if ("layout/fragment_instructor_detail_0".equals(tag)) {
           return new DetailPageBindingImpl(component, view);
         }
         throw new IllegalArgumentException("The tag for fragment_instructor_detail is invalid. Received: " + tag);
       }
       case  34:{
         if ("layout/fragment_login_0".equals(tag)) {
           return new LoginFormBindingImpl(component, view);
         }
         throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
       }
       case  35:{
         if ("layout/fragment_logout_0".equals(tag)) {
           return new ClickListenerBindingImpl(component, view);
         }
         throw new IllegalArgumentException("The tag for fragment_logout is invalid. Received: " + tag);
       }
       case  36:{
         if ("layout/fragment_manage_favorites_0".equals(tag)) {
           return new com.cyvator.binding2.FavoritesBinding(component, view);
         }
         throw new IllegalArgumentException("The tag for fragment_manage_favorites is invalid. Received: " + tag);
       }
       case  37:{
         if ("layout/fragment_membership_details_0".equals(tag)) {
           return new com.cyvator.binding2.ErrorBinding(component, view);
         }
         throw new IllegalArgumentException("The tag for fragment_membership_details is invalid. Received: " + tag);
       }
       case  38:{
         if ("layout/fragment_milestone_detail_0".equals(tag)) {
           return new com.cyvator.binding2.AccountCardBinding(component, view);
         }
         throw new IllegalArgumentException("The tag for fragment_milestone_detail is invalid. Received: " + tag);
       }
       case  39:{
         if ("layout/fragment_my_purchases_0".equals(tag)) {
           return new com.cyvator.binding2.PurchasesBinding(component, view);
         }
         throw new IllegalArgumentException("The tag for fragment_my_purchases is invalid. Received: " + tag);
       }
       case  40:{
         if ("layout/fragment_notification_setting_0".equals(tag)) {
           return new com.cyvator.binding2.NotificationsBinding(component, view);
         }
         throw new IllegalArgumentException("The tag for fragment_notification_setting is invalid. Received: " + tag);
       }
       case  41:{
         if ("layout/fragment_onboarding_0".equals(tag)) {
           return new com.cyvator.binding2.OnboardingBinding(component, view);
         }
         throw new IllegalArgumentException("The tag for fragment_onboarding is invalid. Received: " + tag);
       }
       case  42:{
         if ("layout/fragment_packages_0".equals(tag)) {
           return new com.cyvator.binding2.PackagesBinding(component, view);
         }
         throw new IllegalArgumentException("The tag for fragment_packages is invalid. Received: " + tag);
       }
       case  43:{
         if ("layout/fragment_password_reset_0".equals(tag)) {
           return new com.cyvator.binding2.PasswordResetFormBinding(component, view);
         }
         throw new IllegalArgumentException("The tag for fragment_password_reset is invalid. Received: " + tag);
       }
       case  44:{
         if ("layout/fragment_performance_activity_0".equals(tag)) {
           return new com.cyvator.binding2.ActivityBinding(component, view);
         }
         throw new IllegalArgumentException("The tag for fragment_performance_activity is invalid. Received: " + tag);
       }
       case  45:{
         if ("layout/fragment_performance_history_0".equals(tag)) {
           return new com.cyvator.binding2.GreetingBinding2(component, view);
         }
         throw new IllegalArgumentException("The tag for fragment_performance_history is invalid. Received: " + tag);
       }
       case  46:{
         if ("layout/fragment_purchase_0".equals(tag)) {
           return new com.cyvator.binding2.PurchaseBinding(component, view);
         }
         throw new IllegalArgumentException("The tag for fragment_purchase is invalid. Received: " + tag);
       }
       case  47:{
         if ("layout/fragment_purchase_terms_0".equals(tag)) {
           return new com.cyvator.binding2.WebPageBinding(component, view);
         }
         throw new IllegalArgumentException("The tag for fragment_purchase_terms is invalid. Received: " + tag);
       }
       case  48:{
         if ("layout/fragment_purchase_vod_0".equals(tag)) {
           return new com.cyvator.binding2.VideoPurchaseBinding(component, view);
         }
         throw new IllegalArgumentException("The tag for fragment_purchase_vod is invalid. Received: " + tag);
       }
       case  49:{
         if ("layout/fragment_register_0".equals(tag)) {
           return new com.cyvator.binding2.RegisterBinding(component, view);
         }
         throw new IllegalArgumentException("The tag for fragment_register is invalid. Received: " + tag);
       }
       case  50:{
         if ("layout/fragment_schedule_0".equals(tag)) {
           return new com.cyvator.binding2.ScheduleBinding2(component, view);
         }
         throw new IllegalArgumentException("The tag for fragment_schedule is invalid. Received: " + tag);
       }
     }
     // Reached only for an index without a case in this switch. getDataBinder passes this method
     // only indexes 1 to 50, and each of those has a case above that either returns or throws, so
     // on that path no null comes from here.
     return null;
   }

   /**
    * Same tag-check-then-construct pattern as createBindingGroup1, for indexes 51 to 100.
    * getDataBinder selects it when (index - 1) / 50 equals 1.
    */
   private final ViewDataBinding createBindingGroup2(DataBindingComponent component, View view,
      int layoutId, Object tag) {
     // The case labels 51 to 100 match the numbers given in layoutIndexes to the layouts from
     // fragment_splash through item_home_active_credits.
     switch(layoutId) {
       case  51:{
         if ("layout/fragment_splash_0".equals(tag)) {
           // The object goes back typed only as ViewDataBinding, so a caller that needs members
           // particular to this layout's binding has to cast the result to the concrete class.
           return new FrameBinding(component, view);
         }
         // If the tag names another layout, for example layout/fragment_splash_vod_0 arriving with
         // fragment_splash's id, the strings differ and this line throws. There is no fallback to
         // the case that would match the tag.
         throw new IllegalArgumentException("The tag for fragment_splash is invalid. Received: " + tag);
       }
       case  52:{
         if ("layout/fragment_splash_vod_0".equals(tag)) {
           return new ScrollButtonBinding(component, view);
         }
         throw new IllegalArgumentException("The tag for fragment_splash_vod is invalid. Received: " + tag);
       }
       case  53:{
         if ("layout/fragment_spot_selection_0".equals(tag)) {
           return new SpotSelectionBinding(component, view);
         }
         throw new IllegalArgumentException("The tag for fragment_spot_selection is invalid. Received: " + tag);
       }
       case  54:{
         if ("layout/fragment_studio_detail_0".equals(tag)) {
           return new StudioDetailBinding(component, view);
         }
         throw new IllegalArgumentException("The tag for fragment_studio_detail is invalid. Received: " + tag);
       }
       case  55:{
         if ("layout/fragment_studio_filter_0".equals(tag)) {
           return new BookingListBinding(component, view);
         }
         throw new IllegalArgumentException("The tag for fragment_studio_filter is invalid. Received: " + tag);
       }
       case  56:{
         if ("layout/fragment_studio_selection_0".equals(tag)) {
           return new StudioSelectionBindingImpl(component, view);
         }
         throw new IllegalArgumentException("The tag for fragment_studio_selection is invalid. Received: " + tag);
       }
       case  57:{
         if ("layout/fragment_studio_switch_0".equals(tag)) {
           return new StudioItemBindingImpl(component, view);
         }
         throw new IllegalArgumentException("The tag for fragment_studio_switch is invalid. Received: " + tag);
       }
       case  58:{
         if ("layout/fragment_studios_0".equals(tag)) {
           return new StudiosMapBindingImpl(component, view);
         }
         throw new IllegalArgumentException("The tag for fragment_studios is invalid. Received: " + tag);
       }
       case  59:{
         if ("layout/fragment_update_banking_details_0".equals(tag)) {
           return new PurchaseBankingBindingImpl(component, view);
         }
         throw new IllegalArgumentException("The tag for fragment_update_banking_details is invalid. Received: " + tag);
       }
       case  60:{
         if ("layout/fragment_update_billing_details_0".equals(tag)) {
           return new com.cyvator.binding2.UpdateBillingBinding(component, view);
         }
         throw new IllegalArgumentException("The tag for fragment_update_billing_details is invalid. Received: " + tag);
       }
       case  61:{
         if ("layout/fragment_upsell_0".equals(tag)) {
           return new com.cyvator.binding2.VideoOptionsBinding(component, view);
         }
         throw new IllegalArgumentException("The tag for fragment_upsell is invalid. Received: " + tag);
       }
       case  62:{
         if ("layout/fragment_video_category_0".equals(tag)) {
           return new com.cyvator.binding2.VideoListBinding(component, view);
         }
         throw new IllegalArgumentException("The tag for fragment_video_category is invalid. Received: " + tag);
       }
       case  63:{
         if ("layout/fragment_video_details_0".equals(tag)) {
           return new VideoScreenBindingImpl(component, view);
         }
         throw new IllegalArgumentException("The tag for fragment_video_details is invalid. Received: " + tag);
       }
       case  64:{
         if ("layout/fragment_video_player_0".equals(tag)) {
           return new PlayerLayoutBindingImpl(component, view);
         }
         throw new IllegalArgumentException("The tag for fragment_video_player is invalid. Received: " + tag);
       }
       case  65:{
         if ("layout/fragment_videos_0".equals(tag)) {
           return new com.cyvator.binding2.ItemSubscriptionAdBinding(component, view);
         }
         throw new IllegalArgumentException("The tag for fragment_videos is invalid. Received: " + tag);
       }
       case  66:{
         if ("layout/fragment_videos_filter_0".equals(tag)) {
           return new com.cyvator.binding2.ErrorRetryBinding3(component, view);
         }
         throw new IllegalArgumentException("The tag for fragment_videos_filter is invalid. Received: " + tag);
       }
       case  67:{
         if ("layout/fragment_videos_playlist_0".equals(tag)) {
           return new AppBarBindingImpl(component, view);
         }
         throw new IllegalArgumentException("The tag for fragment_videos_playlist is invalid. Received: " + tag);
       }
       case  68:{
         if ("layout/fragment_waiver_0".equals(tag)) {
           return new SignInBindingImpl(component, view);
         }
         throw new IllegalArgumentException("The tag for fragment_waiver is invalid. Received: " + tag);
       }
       case  69:{
         if ("layout/fragment_xpass_download_screen_0".equals(tag)) {
           return new InstructorDialogBindingImpl(component, view);
         }
         throw new IllegalArgumentException("The tag for fragment_xpass_download_screen is invalid. Received: " + tag);
       }
       case  70:{
         if ("layout/guest_part_performance_header_0".equals(tag)) {
           return new AccountBindingImpl(component, view);
         }
         throw new IllegalArgumentException("The tag for guest_part_performance_header is invalid. Received: " + tag);
       }
       case  71:{
         if ("layout/item_account_action_0".equals(tag)) {
           return new CardBindingImpl(component, view);
         }
         throw new IllegalArgumentException("The tag for item_account_action is invalid. Received: " + tag);
       }
       case  72:{
         if ("layout/item_activity_instructor_0".equals(tag)) {
           return new LabelBindingImpl(component, view);
         }
         throw new IllegalArgumentException("The tag for item_activity_instructor is invalid. Received: " + tag);
       }
       case  73:{
         if ("layout/item_activity_label_0".equals(tag)) {
           return new ButtonRowBindingImpl(component, view);
         }
         throw new IllegalArgumentException("The tag for item_activity_label is invalid. Received: " + tag);
       }
       case  74:{
         if ("layout/item_authenticated_studio_0".equals(tag)) {
           return new com.cyvator.binding2.SignInButtonBindingImpl(component, view);
         }
         throw new IllegalArgumentException("The tag for item_authenticated_studio is invalid. Received: " + tag);
       }
       case  75:{
         if ("layout/item_banking_info_0".equals(tag)) {
           return new com.cyvator.binding2.BankInfoBinding(component, view);
         }
         throw new IllegalArgumentException("The tag for item_banking_info is invalid. Received: " + tag);
       }
       case  76:{
         if ("layout/item_booking_spot_0".equals(tag)) {
           return new com.cyvator.binding2.SpotBinding(component, view);
         }
         throw new IllegalArgumentException("The tag for item_booking_spot is invalid. Received: " + tag);
       }
       case  77:{
         if ("layout/item_bookmarked_video_0".equals(tag)) {
           return new com.cyvator.binding2.ThumbnailBinding(component, view);
         }
         throw new IllegalArgumentException("The tag for item_bookmarked_video is invalid. Received: " + tag);
       }
       case  78:{
         if ("layout/item_brand_carsousel_0".equals(tag)) {
           return new com.cyvator.binding2.BrandImageBinding(component, view);
         }
         throw new IllegalArgumentException("The tag for item_brand_carsousel is invalid. Received: " + tag);
       }
       case  79:{
         if ("layout/item_button_0".equals(tag)) {
           return new com.cyvator.binding2.ButtonBarBinding(component, view);
         }
         throw new IllegalArgumentException("The tag for item_button is invalid. Received: " + tag);
       }
       case  80:{
         if ("layout/item_chart_0".equals(tag)) {
           return new com.cyvator.binding2.ChartItemBinding(component, view);
         }
         throw new IllegalArgumentException("The tag for item_chart is invalid. Received: " + tag);
       }
       case  81:{
         if ("layout/item_class_description_0".equals(tag)) {
           return new com.cyvator.binding2.FavoriteItemBinding(component, view);
         }
         throw new IllegalArgumentException("The tag for item_class_description is invalid. Received: " + tag);
       }
       case  82:{
         if ("layout/item_class_instructor_0".equals(tag)) {
           return new com.cyvator.binding2.InstructorRowBinding(component, view);
         }
         throw new IllegalArgumentException("The tag for item_class_instructor is invalid. Received: " + tag);
       }
       case  83:{
         if ("layout/item_class_schedule_0".equals(tag)) {
           return new com.cyvator.binding2.ClassItemBinding(component, view);
         }
         throw new IllegalArgumentException("The tag for item_class_schedule is invalid. Received: " + tag);
       }
       case  84:{
         if ("layout/item_content_loading_0".equals(tag)) {
           return new com.cyvator.binding2.ShimmerBinding(component, view);
         }
         throw new IllegalArgumentException("The tag for item_content_loading is invalid. Received: " + tag);
       }
       case  85:{
         if ("layout/item_credit_0".equals(tag)) {
           return new com.cyvator.binding2.PackageCreditsBinding(component, view);
         }
         throw new IllegalArgumentException("The tag for item_credit is invalid. Received: " + tag);
       }
       case  86:{
         if ("layout/item_current_studio_0".equals(tag)) {
           return new com.cyvator.binding2.LabeledToggleBinding(component, view);
         }
         throw new IllegalArgumentException("The tag for item_current_studio is invalid. Received: " + tag);
       }
       case  87:{
         if ("layout/item_date_picker_0".equals(tag)) {
           return new com.cyvator.binding2.PagerBinding(component, view);
         }
         throw new IllegalArgumentException("The tag for item_date_picker is invalid. Received: " + tag);
       }
       case  88:{
         if ("layout/item_date_picker_cell_0".equals(tag)) {
           return new com.cyvator.binding2.BookingButtonBinding(component, view);
         }
         throw new IllegalArgumentException("The tag for item_date_picker_cell is invalid. Received: " + tag);
       }
       case  89:{
         if ("layout/item_date_picker_week_0".equals(tag)) {
           return new com.cyvator.binding2.DatePickerWeekBinding(component, view);
         }
         throw new IllegalArgumentException("The tag for item_date_picker_week is invalid. Received: " + tag);
       }
       case  90:{
         if ("layout/item_empty_list_0".equals(tag)) {
           return new com.cyvator.binding2.ItemEmptyListBinding(component, view);
         }
         throw new IllegalArgumentException("The tag for item_empty_list is invalid. Received: " + tag);
       }
       case  91:{
         if ("layout/item_error_retry_0".equals(tag)) {
           return new com.cyvator.binding2.ErrorRetryBinding4(component, view);
         }
         throw new IllegalArgumentException("The tag for item_error_retry is invalid. Received: " + tag);
       }
       case  92:{
         if ("layout/item_filter_option_0".equals(tag)) {
           return new com.cyvator.binding2.FilterOptionBinding(component, view);
         }
         throw new IllegalArgumentException("The tag for item_filter_option is invalid. Received: " + tag);
       }
       case  93:{
         if ("layout/item_filter_title_0".equals(tag)) {
           return new com.cyvator.binding2.FilterTitleBinding(component, view);
         }
         throw new IllegalArgumentException("The tag for item_filter_title is invalid. Received: " + tag);
       }
       case  94:{
         if ("layout/item_find_studios_0".equals(tag)) {
           return new com.cyvator.binding2.ItemFindStudiosBinding(component, view);
         }
         throw new IllegalArgumentException("The tag for item_find_studios is invalid. Received: " + tag);
       }
       case  95:{
         if ("layout/item_go_onboarding_0".equals(tag)) {
           return new com.cyvator.binding2.ItemGoOnboardingBinding(component, view);
         }
         throw new IllegalArgumentException("The tag for item_go_onboarding is invalid. Received: " + tag);
       }
       case  96:{
         if ("layout/item_guest_goal_0".equals(tag)) {
           return new com.cyvator.binding2.ItemGuestGoalBinding(component, view);
         }
         throw new IllegalArgumentException("The tag for item_guest_goal is invalid. Received: " + tag);
       }
       case  97:{
         if ("layout/item_guest_register_prompt_0".equals(tag)) {
           return new com.cyvator.binding2.ItemGuestRegisterPromptBinding(component, view);
         }
         throw new IllegalArgumentException("The tag for item_guest_register_prompt is invalid. Received: " + tag);
       }
       case  98:{
         if ("layout/item_header_0".equals(tag)) {
           return new com.cyvator.binding2.ItemHeaderBinding(component, view);
         }
         throw new IllegalArgumentException("The tag for item_header is invalid. Received: " + tag);
       }
       case  99:{
         if ("layout/item_home_about_studio_0".equals(tag)) {
           return new com.cyvator.binding2.ItemHomeAboutStudioBinding(component, view);
         }
         throw new IllegalArgumentException("The tag for item_home_about_studio is invalid. Received: " + tag);
       }
       // Worked trace for the top of this block: item_home_active_credits maps to 100, and (100 -
       // 1) / 50 truncates to 1, so this group receives it and checks for
       // layout/item_home_active_credits_0.
       case  100:{
         if ("layout/item_home_active_credits_0".equals(tag)) {
           return new com.cyvator.binding2.ItemHomeActiveCreditsBinding(component, view);
         }
         throw new IllegalArgumentException("The tag for item_home_active_credits is invalid. Received: " + tag);
       }
     }
     // Reached only for an index outside 51 to 100. getDataBinder never sends such an index here,
     // and every index inside that range has a case above that returns or throws.
     return null;
   }

   /**
    * Same pattern again, for indexes 101 to 150. getDataBinder selects it when (index - 1) / 50
    * equals 2.
    */
   private final ViewDataBinding createBindingGroup3(DataBindingComponent component, View view,
      int layoutId, Object tag) {
     // The case labels 101 to 150 match the layouts from item_home_badge through
     // item_pull_refresh_hint in layoutIndexes.
     switch(layoutId) {
       case  101:{
         // Index 101 is the lowest this group receives: (101 - 1) / 50 is exactly 2. Index 100
         // computes 1 and stays in the previous group.
         if ("layout/item_home_badge_0".equals(tag)) {
           return new com.cyvator.binding2.ItemHomeBadgeBinding(component, view);
         }
         throw new IllegalArgumentException("The tag for item_home_badge is invalid. Received: " + tag);
       }
       case  102:{
         if ("layout/item_home_challenge_0".equals(tag)) {
           return new HomeScreenBindingImpl(component, view);
         }
         throw new IllegalArgumentException("The tag for item_home_challenge is invalid. Received: " + tag);
       }
       case  103:{
         if ("layout/item_home_challenge_badge_0".equals(tag)) {
           return new ChallengeBadgeBindingImpl(component, view);
         }
         throw new IllegalArgumentException("The tag for item_home_challenge_badge is invalid. Received: " + tag);
       }
       case  104:{
         if ("layout/item_home_classes_0".equals(tag)) {
           return new CardBindingImpl2(component, view);
         }
         throw new IllegalArgumentException("The tag for item_home_classes is invalid. Received: " + tag);
       }
       case  105:{
         if ("layout/item_home_goal_0".equals(tag)) {
           return new HomeCardBindingImpl(component, view);
         }
         throw new IllegalArgumentException("The tag for item_home_goal is invalid. Received: " + tag);
       }
       case  106:{
         if ("layout/item_home_guest_header_0".equals(tag)) {
           return new HomeHeaderBindingImpl(component, view);
         }
         throw new IllegalArgumentException("The tag for item_home_guest_header is invalid. Received: " + tag);
       }
       case  107:{
         if ("layout/item_home_head_0".equals(tag)) {
           return new com.cyvator.binding2.ItemHomeHeadBinding(component, view);
         }
         throw new IllegalArgumentException("The tag for item_home_head is invalid. Received: " + tag);
       }
       case  108:{
         if ("layout/item_home_offer_0".equals(tag)) {
           return new com.cyvator.binding2.ItemHomeOfferBinding(component, view);
         }
         throw new IllegalArgumentException("The tag for item_home_offer is invalid. Received: " + tag);
       }
       case  109:{
         if ("layout/item_home_offers_module_0".equals(tag)) {
           return new com.cyvator.binding2.ItemHomeOffersModuleBinding(component, view);
         }
         throw new IllegalArgumentException("The tag for item_home_offers_module is invalid. Received: " + tag);
       }
       case  110:{
         if ("layout/item_home_opening_soon_0".equals(tag)) {
           return new com.cyvator.binding2.ItemHomeOpeningSoonBinding(component, view);
         }
         throw new IllegalArgumentException("The tag for item_home_opening_soon is invalid. Received: " + tag);
       }
       case  111:{
         if ("layout/item_home_opening_soon_social_links_0".equals(tag)) {
           return new com.cyvator.binding2.ItemHomeOpeningSoonSocialLinksBinding(component, view);
         }
         throw new IllegalArgumentException("The tag for item_home_opening_soon_social_links is invalid. Received: " + tag);
       }
       case  112:{
         if ("layout/item_home_packages_0".equals(tag)) {
           return new com.cyvator.binding2.HomeCardBinding2(component, view);
         }
         throw new IllegalArgumentException("The tag for item_home_packages is invalid. Received: " + tag);
       }
       case  113:{
         if ("layout/item_home_performance_0".equals(tag)) {
           return new com.cyvator.binding2.HomeSectionBinding(component, view);
         }
         throw new IllegalArgumentException("The tag for item_home_performance is invalid. Received: " + tag);
       }
       case  114:{
         if ("layout/item_home_video_promo_0".equals(tag)) {
           return new com.cyvator.binding2.TitleBinding(component, view);
         }
         throw new IllegalArgumentException("The tag for item_home_video_promo is invalid. Received: " + tag);
       }
       case  115:{
         if ("layout/item_instructor_0".equals(tag)) {
           return new com.cyvator.binding2.ItemBinding(component, view);
         }
         throw new IllegalArgumentException("The tag for item_instructor is invalid. Received: " + tag);
       }
       case  116:{
         if ("layout/item_instructor_description_0".equals(tag)) {
           return new com.cyvator.binding2.CardBinding3(component, view);
         }
         throw new IllegalArgumentException("The tag for item_instructor_description is invalid. Received: " + tag);
       }
       case  117:{
         if ("layout/item_instructor_list_0".equals(tag)) {
           return new com.cyvator.binding2.CycleBarItemBindingImpl(component, view);
         }
         throw new IllegalArgumentException("The tag for item_instructor_list is invalid. Received: " + tag);
       }
       case  118:{
         if ("layout/item_instructor_schedule_0".equals(tag)) {
           return new ScheduleDateBindingImpl(component, view);
         }
         throw new IllegalArgumentException("The tag for item_instructor_schedule is invalid. Received: " + tag);
       }
       case  119:{
         if ("layout/item_instructors_carousel_0".equals(tag)) {
           return new CarouselBindingImpl(component, view);
         }
         throw new IllegalArgumentException("The tag for item_instructors_carousel is invalid. Received: " + tag);
       }
       case  120:{
         if ("layout/item_loading_billing_detail_0".equals(tag)) {
           return new ShimmerBindingImpl(component, view);
         }
         throw new IllegalArgumentException("The tag for item_loading_billing_detail is invalid. Received: " + tag);
       }
       case  121:{
         if ("layout/item_loading_performance_activity_0".equals(tag)) {
           return new ShimmerItemBindingImpl(component, view);
         }
         throw new IllegalArgumentException("The tag for item_loading_performance_activity is invalid. Received: " + tag);
       }
       case  122:{
         if ("layout/item_manage_favorite_0".equals(tag)) {
           return new InstructorCardBindingImpl(component, view);
         }
         throw new IllegalArgumentException("The tag for item_manage_favorite is invalid. Received: " + tag);
       }
       case  123:{
         if ("layout/item_manage_favorite_section_0".equals(tag)) {
           return new TitleBindingImpl(component, view);
         }
         throw new IllegalArgumentException("The tag for item_manage_favorite_section is invalid. Received: " + tag);
       }
       case  124:{
         if ("layout/item_map_error_0".equals(tag)) {
           return new RetryBindingImpl(component, view);
         }
         throw new IllegalArgumentException("The tag for item_map_error is invalid. Received: " + tag);
       }
       case  125:{
         if ("layout/item_map_loading_0".equals(tag)) {
           return new ErrorCardBindingImpl(component, view);
         }
         throw new IllegalArgumentException("The tag for item_map_loading is invalid. Received: " + tag);
       }
       case  126:{
         if ("layout/item_map_message_0".equals(tag)) {
           return new com.cyvator.binding2.ThumbnailCardBinding(component, view);
         }
         throw new IllegalArgumentException("The tag for item_map_message is invalid. Received: " + tag);
       }
       case  127:{
         if ("layout/item_map_studio_0".equals(tag)) {
           return new com.cyvator.binding2.ProgramCardBinding(component, view);
         }
         throw new IllegalArgumentException("The tag for item_map_studio is invalid. Received: " + tag);
       }
       case  128:{
         if ("layout/item_mock_package_0".equals(tag)) {
           return new com.cyvator.binding2.RowBinding(component, view);
         }
         throw new IllegalArgumentException("The tag for item_mock_package is invalid. Received: " + tag);
       }
       case  129:{
         if ("layout/item_no_chart_data_0".equals(tag)) {
           return new LockedChartBinding(component, view);
         }
         throw new IllegalArgumentException("The tag for item_no_chart_data is invalid. Received: " + tag);
       }
       case  130:{
         if ("layout/item_no_month_data_0".equals(tag)) {
           return new SimpleTextBinding(component, view);
         }
         throw new IllegalArgumentException("The tag for item_no_month_data is invalid. Received: " + tag);
       }
       case  131:{
         if ("layout/item_no_recent_class_data_0".equals(tag)) {
           return new SimpleLinearBinding(component, view);
         }
         throw new IllegalArgumentException("The tag for item_no_recent_class_data is invalid. Received: " + tag);
       }
       case  132:{
         if ("layout/item_notification_setting_0".equals(tag)) {
           return new com.cyvator.binding2.SwitchRowBinding(component, view);
         }
         throw new IllegalArgumentException("The tag for item_notification_setting is invalid. Received: " + tag);
       }
       case  133:{
         if ("layout/item_onboarding_0".equals(tag)) {
           return new com.cyvator.binding2.ItemOnboardingBinding(component, view);
         }
         throw new IllegalArgumentException("The tag for item_onboarding is invalid. Received: " + tag);
       }
       case  134:{
         if ("layout/item_onboarding_bottom_hint_0".equals(tag)) {
           return new com.cyvator.binding2.ItemOnboardingBottomHintBinding(component, view);
         }
         throw new IllegalArgumentException("The tag for item_onboarding_bottom_hint is invalid. Received: " + tag);
       }
       case  135:{
         if ("layout/item_onboarding_top_hint_0".equals(tag)) {
           return new com.cyvator.binding2.ItemOnboardingTopHintBinding(component, view);
         }
         throw new IllegalArgumentException("The tag for item_onboarding_top_hint is invalid. Received: " + tag);
       }
       case  136:{
         if ("layout/item_opening_hours_0".equals(tag)) {
           return new com.cyvator.binding2.ItemOpeningHoursBinding(component, view);
         }
         throw new IllegalArgumentException("The tag for item_opening_hours is invalid. Received: " + tag);
       }
       case  137:{
         if ("layout/item_opening_soon_0".equals(tag)) {
           return new com.cyvator.binding2.ItemOpeningSoonBinding(component, view);
         }
         throw new IllegalArgumentException("The tag for item_opening_soon is invalid. Received: " + tag);
       }
       case  138:{
         if ("layout/item_package_0".equals(tag)) {
           return new com.cyvator.binding2.ItemPackageBinding(component, view);
         }
         throw new IllegalArgumentException("The tag for item_package is invalid. Received: " + tag);
       }
       case  139:{
         if ("layout/item_package_section_0".equals(tag)) {
           return new com.cyvator.binding2.ItemPackageSectionBinding(component, view);
         }
         throw new IllegalArgumentException("The tag for item_package_section is invalid. Received: " + tag);
       }
       case  140:{
         if ("layout/item_page_load_error_0".equals(tag)) {
           return new com.cyvator.binding2.ItemPageLoadErrorBinding(component, view);
         }
         throw new IllegalArgumentException("The tag for item_page_load_error is invalid. Received: " + tag);
       }
       case  141:{
         if ("layout/item_page_loading_0".equals(tag)) {
           return new com.cyvator.binding2.ItemPageLoadingBinding(component, view);
         }
         throw new IllegalArgumentException("The tag for item_page_loading is invalid. Received: " + tag);
       }
       case  142:{
         if ("layout/item_payment_info_0".equals(tag)) {
           return new com.cyvator.binding2.AddPaymentMethodBinding(component, view);
         }
         throw new IllegalArgumentException("The tag for item_payment_info is invalid. Received: " + tag);
       }
       case  143:{
         if ("layout/item_performance_chart_0".equals(tag)) {
           return new com.cyvator.binding2.ClassChartsBinding(component, view);
         }
         throw new IllegalArgumentException("The tag for item_performance_chart is invalid. Received: " + tag);
       }
       case  144:{
         if ("layout/item_performance_history_compact_0".equals(tag)) {
           return new com.cyvator.binding2.InstructorItemBinding(component, view);
         }
         throw new IllegalArgumentException("The tag for item_performance_history_compact is invalid. Received: " + tag);
       }
       case  145:{
         if ("layout/item_performance_history_label_0".equals(tag)) {
           return new com.cyvator.binding2.TextItemBinding(component, view);
         }
         throw new IllegalArgumentException("The tag for item_performance_history_label is invalid. Received: " + tag);
       }
       case  146:{
         if ("layout/item_playlist_loading_0".equals(tag)) {
           return new com.cyvator.binding2.CardBinding4(component, view);
         }
         throw new IllegalArgumentException("The tag for item_playlist_loading is invalid. Received: " + tag);
       }
       case  147:{
         if ("layout/item_price_section_0".equals(tag)) {
           return new com.cyvator.binding2.TwoTextItemBinding(component, view);
         }
         throw new IllegalArgumentException("The tag for item_price_section is invalid. Received: " + tag);
       }
       case  148:{
         if ("layout/item_price_total_0".equals(tag)) {
           return new com.cyvator.binding2.CheckboxItemBinding(component, view);
         }
         throw new IllegalArgumentException("The tag for item_price_total is invalid. Received: " + tag);
       }
       case  149:{
         if ("layout/item_promo_code_0".equals(tag)) {
           return new PaymentFormBindingImpl(component, view);
         }
         throw new IllegalArgumentException("The tag for item_promo_code is invalid. Received: " + tag);
       }
       case  150:{
         // Index 150 is the highest this group receives: (150 - 1) / 50 truncates to 2, while 151
         // computes 3 and moves to createBindingGroup4.
         if ("layout/item_pull_refresh_hint_0".equals(tag)) {
           return new PullToRefreshBindingImpl(component, view);
         }
         throw new IllegalArgumentException("The tag for item_pull_refresh_hint is invalid. Received: " + tag);
       }
     }
     // Reached only for an index outside 101 to 150. Every index in that range has a case above
     // that returns or throws, and getDataBinder passes no other index here.
     return null;
   }

   /**
    * Handles indexes 151 to 200 with the same tag check and construction. getDataBinder selects it
    * when (index - 1) / 50 equals 3.
    */
   private final ViewDataBinding createBindingGroup4(DataBindingComponent component, View view,
      int layoutId, Object tag) {
     // The case labels 151 to 200 match the layouts from item_purchase through
     // part_performance_header in layoutIndexes.
     switch(layoutId) {
       case  151:{
         // Index 151 opens this group: (151 - 1) / 50 is exactly 3. A tag other than
         // layout/item_purchase_0 makes this case throw.
         if ("layout/item_purchase_0".equals(tag)) {
           return new CardDetailsBindingImpl(component, view);
         }
         throw new IllegalArgumentException("The tag for item_purchase is invalid. Received: " + tag);
       }
       case  152:{
         if ("layout/item_purchase_card_0".equals(tag)) {
           return new CardItemBindingImpl(component, view);
         }
         throw new IllegalArgumentException("The tag for item_purchase_card is invalid. Received: " + tag);
       }
       case  153:{
         if ("layout/item_purchase_history_0".equals(tag)) {
           return new ClassInfoBindingImpl(component, view);
         }
         throw new IllegalArgumentException("The tag for item_purchase_history is invalid. Received: " + tag);
       }
       case  154:{
         if ("layout/item_purchase_subscription_0".equals(tag)) {
           return new TwoLineCardBindingImpl(component, view);
         }
         throw new IllegalArgumentException("The tag for item_purchase_subscription is invalid. Received: " + tag);
       }
       case  155:{
         if ("layout/item_purchases_actions_0".equals(tag)) {
           return new ButtonPairBindingImpl(component, view);
         }
         throw new IllegalArgumentException("The tag for item_purchases_actions is invalid. Received: " + tag);
       }
       case  156:{
         if ("layout/item_reclaim_divider_0".equals(tag)) {
           return new com.cyvator.binding2.ItemReclaimDividerBinding(component, view);
         }
         throw new IllegalArgumentException("The tag for item_reclaim_divider is invalid. Received: " + tag);
       }
       case  157:{
         if ("layout/item_review_0".equals(tag)) {
           return new com.cyvator.binding2.ItemReviewBinding(component, view);
         }
         throw new IllegalArgumentException("The tag for item_review is invalid. Received: " + tag);
       }
       case  158:{
         if ("layout/item_rock_play_0".equals(tag)) {
           return new com.cyvator.binding2.ItemRockPlayBinding(component, view);
         }
         throw new IllegalArgumentException("The tag for item_rock_play is invalid. Received: " + tag);
       }
       case  159:{
         if ("layout/item_schedule_date_0".equals(tag)) {
           return new com.cyvator.binding2.ItemScheduleDateBinding(component, view);
         }
         throw new IllegalArgumentException("The tag for item_schedule_date is invalid. Received: " + tag);
       }
       case  160:{
         if ("layout/item_schedule_preview_0".equals(tag)) {
           return new com.cyvator.binding2.ItemSchedulePreviewBinding(component, view);
         }
         throw new IllegalArgumentException("The tag for item_schedule_preview is invalid. Received: " + tag);
       }
       case  161:{
         if ("layout/item_search_result_0".equals(tag)) {
           return new com.cyvator.binding2.ItemSearchResultBinding(component, view);
         }
         throw new IllegalArgumentException("The tag for item_search_result is invalid. Received: " + tag);
       }
       case  162:{
         if ("layout/item_selected_instructor_0".equals(tag)) {
           return new com.cyvator.binding2.ItemSelectedInstructorBinding(component, view);
         }
         throw new IllegalArgumentException("The tag for item_selected_instructor is invalid. Received: " + tag);
       }
       case  163:{
         if ("layout/item_session_class_timing_0".equals(tag)) {
           return new com.cyvator.binding2.ItemSessionClassTimingBinding(component, view);
         }
         throw new IllegalArgumentException("The tag for item_session_class_timing is invalid. Received: " + tag);
       }
       case  164:{
         if ("layout/item_session_header_0".equals(tag)) {
           return new com.cyvator.binding2.ItemSessionHeaderBinding(component, view);
         }
         throw new IllegalArgumentException("The tag for item_session_header is invalid. Received: " + tag);
       }
       case  165:{
         if ("layout/item_session_instructor_0".equals(tag)) {
           return new com.cyvator.binding2.ItemSessionInstructorBinding(component, view);
         }
         throw new IllegalArgumentException("The tag for item_session_instructor is invalid. Received: " + tag);
       }
       case  166:{
         if ("layout/item_session_stats_0".equals(tag)) {
           return new com.cyvator.binding2.ItemSessionStatsBinding(component, view);
         }
         throw new IllegalArgumentException("The tag for item_session_stats is invalid. Received: " + tag);
       }
       case  167:{
         if ("layout/item_session_stats_value_0".equals(tag)) {
           return new com.cyvator.binding2.ItemSessionStatsValueBinding(component, view);
         }
         throw new IllegalArgumentException("The tag for item_session_stats_value is invalid. Received: " + tag);
       }
       case  168:{
         if ("layout/item_show_more_0".equals(tag)) {
           return new com.cyvator.binding2.ItemShowMoreBinding(component, view);
         }
         throw new IllegalArgumentException("The tag for item_show_more is invalid. Received: " + tag);
       }
       case  169:{
         if ("layout/item_spotify_playlist_0".equals(tag)) {
           return new com.cyvator.binding2.ItemSpotifyPlaylistBinding(component, view);
         }
         throw new IllegalArgumentException("The tag for item_spotify_playlist is invalid. Received: " + tag);
       }
       case  170:{
         if ("layout/item_spotify_playlist_compact_0".equals(tag)) {
           return new com.cyvator.binding2.ImageCardBinding(component, view);
         }
         throw new IllegalArgumentException("The tag for item_spotify_playlist_compact is invalid. Received: " + tag);
       }
       case  171:{
         if ("layout/item_studio_0".equals(tag)) {
           return new StudioCardBinding(component, view);
         }
         throw new IllegalArgumentException("The tag for item_studio is invalid. Received: " + tag);
       }
       case  172:{
         if ("layout/item_studio_classes_0".equals(tag)) {
           return new com.cyvator.binding2.TextRowBinding(component, view);
         }
         throw new IllegalArgumentException("The tag for item_studio_classes is invalid. Received: " + tag);
       }
       case  173:{
         if ("layout/item_studio_filter_0".equals(tag)) {
           return new FavoriteCardBinding(component, view);
         }
         throw new IllegalArgumentException("The tag for item_studio_filter is invalid. Received: " + tag);
       }
       case  174:{
         if ("layout/item_studio_filter_section_0".equals(tag)) {
           return new LabelBinding2(component, view);
         }
         throw new IllegalArgumentException("The tag for item_studio_filter_section is invalid. Received: " + tag);
       }
       case  175:{
         if ("layout/item_studio_info_0".equals(tag)) {
           return new com.cyvator.binding2.StudioDetailBinding2(component, view);
         }
         throw new IllegalArgumentException("The tag for item_studio_info is invalid. Received: " + tag);
       }
       case  176:{
         if ("layout/item_subscription_ad_0".equals(tag)) {
           return new com.cyvator.binding2.BookingActionBinding(component, view);
         }
         throw new IllegalArgumentException("The tag for item_subscription_ad is invalid. Received: " + tag);
       }
       case  177:{
         if ("layout/item_subscriptions_actions_0".equals(tag)) {
           return new SubscriptionsBinding(component, view);
         }
         throw new IllegalArgumentException("The tag for item_subscriptions_actions is invalid. Received: " + tag);
       }
       case  178:{
         if ("layout/item_toggle_all_filters_0".equals(tag)) {
           return new com.cyvator.binding2.ShowMoreBinding(component, view);
         }
         throw new IllegalArgumentException("The tag for item_toggle_all_filters is invalid. Received: " + tag);
       }
       case  179:{
         if ("layout/item_video_0".equals(tag)) {
           return new com.cyvator.binding2.VideoBookmarkBinding(component, view);
         }
         throw new IllegalArgumentException("The tag for item_video is invalid. Received: " + tag);
       }
       case  180:{
         if ("layout/item_video_category_0".equals(tag)) {
           return new com.cyvator.binding2.CardThumbnailBinding(component, view);
         }
         throw new IllegalArgumentException("The tag for item_video_category is invalid. Received: " + tag);
       }
       case  181:{
         if ("layout/item_video_filter_0".equals(tag)) {
           return new com.cyvator.binding2.CheckboxBinding(component, view);
         }
         throw new IllegalArgumentException("The tag for item_video_filter is invalid. Received: " + tag);
       }
       case  182:{
         if ("layout/item_video_loading_0".equals(tag)) {
           return new com.cyvator.binding2.VideoThumbnailBinding(component, view);
         }
         throw new IllegalArgumentException("The tag for item_video_loading is invalid. Received: " + tag);
       }
       case  183:{
         if ("layout/item_zone_summary_chart_0".equals(tag)) {
           return new SummaryChartBindingImpl(component, view);
         }
         throw new IllegalArgumentException("The tag for item_zone_summary_chart is invalid. Received: " + tag);
       }
       case  184:{
         if ("layout/layout_account_detail_appbar_0".equals(tag)) {
           return new CollapsingHeaderBindingImpl(component, view);
         }
         throw new IllegalArgumentException("The tag for layout_account_detail_appbar is invalid. Received: " + tag);
       }
       case  185:{
         if ("layout/layout_activity_appbar_0".equals(tag)) {
           return new ProfileHeaderBindingImpl(component, view);
         }
         throw new IllegalArgumentException("The tag for layout_activity_appbar is invalid. Received: " + tag);
       }
       case  186:{
         if ("layout/layout_classes_tabs_0".equals(tag)) {
           return new ScheduleToggleBindingImpl(component, view);
         }
         throw new IllegalArgumentException("The tag for layout_classes_tabs is invalid. Received: " + tag);
       }
       case  187:{
         if ("layout/layout_empty_purchases_0".equals(tag)) {
           return new ErrorActionsBindingImpl(component, view);
         }
         throw new IllegalArgumentException("The tag for layout_empty_purchases is invalid. Received: " + tag);
       }
       case  188:{
         if ("layout/layout_error_0".equals(tag)) {
           return new LayoutErrorBindingImpl(component, view);
         }
         throw new IllegalArgumentException("The tag for layout_error is invalid. Received: " + tag);
       }
       case  189:{
         if ("layout/layout_filter_fab_0".equals(tag)) {
           return new com.cyvator.binding2.CountSelectorBinding(component, view);
         }
         throw new IllegalArgumentException("The tag for layout_filter_fab is invalid. Received: " + tag);
       }
       case  190:{
         if ("layout/layout_greeting_appbar_0".equals(tag)) {
           return new GreetingAppBarBindingImpl(component, view);
         }
         throw new IllegalArgumentException("The tag for layout_greeting_appbar is invalid. Received: " + tag);
       }
       case  191:{
         if ("layout/layout_guest_schedule_0".equals(tag)) {
           return new ToggleButtonBindingImpl(component, view);
         }
         throw new IllegalArgumentException("The tag for layout_guest_schedule is invalid. Received: " + tag);
       }
       case  192:{
         if ("layout/layout_last_class_stats_0".equals(tag)) {
           return new StatsBindingImpl(component, view);
         }
         throw new IllegalArgumentException("The tag for layout_last_class_stats is invalid. Received: " + tag);
       }
       case  193:{
         if ("layout/layout_location_prompt_0".equals(tag)) {
           return new LocationBindingImpl(component, view);
         }
         throw new IllegalArgumentException("The tag for layout_location_prompt is invalid. Received: " + tag);
       }
       case  194:{
         if ("layout/layout_milestone_achievement_0".equals(tag)) {
           return new ConfettiBindingImpl(component, view);
         }
         throw new IllegalArgumentException("The tag for layout_milestone_achievement is invalid. Received: " + tag);
       }
       case  195:{
         if ("layout/layout_onboarding_bottom_sheet_0".equals(tag)) {
           return new TabBarBindingImpl(component, view);
         }
         throw new IllegalArgumentException("The tag for layout_onboarding_bottom_sheet is invalid. Received: " + tag);
       }
       case  196:{
         if ("layout/layout_player_controller_0".equals(tag)) {
           return new com.cyvator.binding2.PlayerControlsBinding2(component, view);
         }
         throw new IllegalArgumentException("The tag for layout_player_controller is invalid. Received: " + tag);
       }
       case  197:{
         if ("layout/layout_purchase_appbar_0".equals(tag)) {
           return new com.cyvator.binding2.ToolbarWithDescriptionBinding(component, view);
         }
         throw new IllegalArgumentException("The tag for layout_purchase_appbar is invalid. Received: " + tag);
       }
       case  198:{
         if ("layout/layout_schedule_calendar_day_0".equals(tag)) {
           return new com.cyvator.binding2.LayoutScheduleCalendarDayBinding(component, view);
         }
         throw new IllegalArgumentException("The tag for layout_schedule_calendar_day is invalid. Received: " + tag);
       }
       case  199:{
         if ("layout/part_input_text_0".equals(tag)) {
           return new com.cyvator.binding2.PasswordInputBinding(component, view);
         }
         throw new IllegalArgumentException("The tag for part_input_text is invalid. Received: " + tag);
       }
       case  200:{
         // Index 200 closes this group, since (200 - 1) / 50 truncates to 3. The next index, 201,
         // computes 4 and goes to createBindingGroup5.
         if ("layout/part_performance_header_0".equals(tag)) {
           return new AccountInfoBinding(component, view);
         }
         throw new IllegalArgumentException("The tag for part_performance_header is invalid. Received: " + tag);
       }
     }
     // Reached only for an index outside 151 to 200. Each index in that range has a case above
     // that returns or throws, so getDataBinder never gets null from here.
     return null;
   }

   /**
    * Covers the fifth block, which holds a single layout because the table ends at 201. The one
    * layout gets the same check as elsewhere: it returns the binding for a matching tag and throws
    * for any other tag.
    */
   private final ViewDataBinding createBindingGroup5(DataBindingComponent component, View view,
      int layoutId, Object tag) {
     // Any index other than 201 returns null here. Through getDataBinder only 201 arrives today. A
     // new index of 202 would also arrive, because (202 - 1) / 50 is 4, and it would get null here
     // until this check accepts it.
     if (layoutId != 201) {
       return null;
     }
     // The tag must equal layout/sheet_new_features_tutorial_0 exactly. As in the switch cases,
     // the constant is the receiver of equals, so any tag object compares without throwing.
     if ("layout/sheet_new_features_tutorial_0".equals(tag)) {
       return new com.cyvator.binding2.ExpandableTextItemBinding(component, view);
     }
     // The exception message follows the same shape as every case above: the expected layout name,
     // then the received tag turned into text.
     throw new IllegalArgumentException("The tag for sheet_new_features_tutorial is invalid. Received: " + tag);
   }

  /**
   * Builds the binding for a single root view. It translates layoutId to its dense index, requires
   * the view to carry a tag, then routes by block of 50 to the group method that checks the tag
   * and constructs the binding. The component is passed through unread. An unknown layout id
   * returns null without touching the view, while a known one with a null view fails at getTag
   * with a NullPointerException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a layout id that was never put in the static block. Because
    // the stored indexes start at 1, a known layout always yields a positive value here.
    int localizedLayoutId = layoutIndexes.get(layoutId);
    // An unknown id skips the tag check entirely and falls through to the null return at the end,
    // so an unmapped layout never throws in this method.
    if(localizedLayoutId > 0) {
      // Only the tag of the view passed in is read, the general tag set through
      // View.setTag(Object); child views are not inspected.
      final Object tag = view.getTag();
      // A missing tag is rejected here with a RuntimeException. Without this check the group
      // methods would still fail, but with an IllegalArgumentException reporting an invalid tag
      // and the text null as the received value.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each group handles a block of 50 layout indexes.
      switch((localizedLayoutId - 1) / 50) {
        // Indexes 1 through 50 give (index - 1) / 50 = 0. For example, activity_dev_settings at 1
        // computes 0 / 50 = 0 and fragment_schedule at 50 computes 49 / 50 = 0.
        case  0: {
          return createBindingGroup1(component, view, localizedLayoutId, tag);
        }
        // Indexes 51 through 100 give 1; fragment_splash at 51 computes 50 / 50 = 1.
        case  1: {
          return createBindingGroup2(component, view, localizedLayoutId, tag);
        }
        // Indexes 101 through 150 give 2; item_home_badge at 101 computes 100 / 50 = 2.
        case  2: {
          return createBindingGroup3(component, view, localizedLayoutId, tag);
        }
        // Indexes 151 through 200 give 3; item_purchase at 151 computes 150 / 50 = 3.
        case  3: {
          return createBindingGroup4(component, view, localizedLayoutId, tag);
        }
        // Index 201 alone gives 4, computing 200 / 50 = 4; createBindingGroup5 accepts only that
        // number.
        case  4: {
          return createBindingGroup5(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Returned for an unmapped layout id. The indexes run from 1 to 201, so (index - 1) / 50
    // always lands in cases 0 to 4, and each of those returns or throws. A known id therefore
    // never reaches this line.
    return null;
  }

  /**
   * Handles the overload that receives several root views for one layout. It looks up the dense
   * index and, for a known layout, requires the first view to carry a tag. It never calls a
   * createBindingGroup method, so any call that does not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, which also keeps views[0] from being
    // read out of bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same table as the single-view overload, so a layout id missing from layoutIndexes
    // yields 0 and skips the tag check.
    int localizedLayoutId = layoutIndexes.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first element is inspected; tags on later views are never read. A null first
      // element would throw a NullPointerException from getTag.
      final Object tag = views[0].getTag();
      // A known layout whose first view has no tag fails with the same RuntimeException message as
      // the single-view overload.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached both for unknown layouts and for known layouts whose first view is tagged; in either
    // case no binding is created.
    return null;
  }

  /**
   * Maps a tag string such as layout/fragment_home_0 to its layout id. It returns 0 for a null tag
   * or one the map does not hold. The first call with a non-null tag reads
   * LayoutIdLookup.tagToLayoutId, which makes the JVM run that class's static block and build the
   * whole map once.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 at once, before LayoutIdLookup is touched, so the map is never built
    // just to answer a null.
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for a tag with no entry. The next line tests for that before
    // unboxing, because unboxing null into the int return value would throw a
    // NullPointerException.
    Integer tmpVal = LayoutIdLookup.tagToLayoutId.get(tag);
    // Example: layout/appbar_0 returns the value of R.layout.appbar. A near miss such as
    // layout/appbar, without the suffix, finds no entry and returns 0, the same result as a null
    // tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * The localId argument is never read, so every call returns null whatever id is passed.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // This mapper keeps no BR id names.
    return null;
  }

  /**
   * Builds a new list on each call holding one newly constructed mapper from the
   * androidx.databinding.library.baseAdapters package. The capacity of 1 matches that single
   * entry.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new mapper instance is created per call, so repeated calls return distinct objects rather
    // than sharing one.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The caller receives its own ArrayList and may change it without affecting later calls.
    return result;
  }

  /**
   * Keeps the reverse map from tag string to layout id in its own nested class. Under Java's
   * class-initialization rules, the map is therefore built only when getLayoutId first reads
   * tagToLayoutId, not when DataBinderMapperImpl itself is loaded. The JVM runs the static block
   * once, under its initialization lock, before any thread can read the field.
   */
  private static class LayoutIdLookup {
    /**
     * The capacity of 201 equals the number of puts below. In the code shown, the map is filled
     * only in this static block and afterward only read, through get in getLayoutId.
     */
    static final HashMap<String, Integer> tagToLayoutId = new HashMap<>(201);

    static {
      // Each key must match, character for character, the string that the corresponding case in a
      // createBindingGroup method compares against. This entry pairs with case 1, and its value is
      // the same layout id that layoutIndexes maps to 1.
      tagToLayoutId.put("layout/activity_dev_settings_0", R.layout.activity_dev_settings);
      tagToLayoutId.put("layout/activity_main_0", R.layout.activity_main);
      tagToLayoutId.put("layout/appbar_0", R.layout.appbar);
      tagToLayoutId.put("layout/appbar_action_0", R.layout.appbar_action);
      tagToLayoutId.put("layout/appbar_classes_schedule_0", R.layout.appbar_classes_schedule);
      tagToLayoutId.put("layout/appbar_collapsing_toolbar_0", R.layout.appbar_collapsing_toolbar);
      tagToLayoutId.put("layout/bottomsheet_booking_options_0", R.layout.bottomsheet_booking_options);
      tagToLayoutId.put("layout/bottomsheet_session_selection_0", R.layout.bottomsheet_session_selection);
      tagToLayoutId.put("layout/custom_chart_marker_0", R.layout.custom_chart_marker);
      tagToLayoutId.put("layout/dialog_common_alert_0", R.layout.dialog_common_alert);
      tagToLayoutId.put("layout/dialog_confirmation_0", R.layout.dialog_confirmation);
      tagToLayoutId.put("layout/dialog_home_challenge_0", R.layout.dialog_home_challenge);
      tagToLayoutId.put("layout/dialog_home_page_barcode_viewer_0", R.layout.dialog_home_page_barcode_viewer);
      tagToLayoutId.put("layout/dialog_post_booking_0", R.layout.dialog_post_booking);
      tagToLayoutId.put("layout/dialog_warning_0", R.layout.dialog_warning);
      tagToLayoutId.put("layout/error_retry_layout_0", R.layout.error_retry_layout);
      tagToLayoutId.put("layout/forgot_password_bottomsheet_0", R.layout.forgot_password_bottomsheet);
      tagToLayoutId.put("layout/fragment_account_detail_0", R.layout.fragment_account_detail);
      tagToLayoutId.put("layout/fragment_account_switch_0", R.layout.fragment_account_switch);
      tagToLayoutId.put("layout/fragment_activate_xplus_subscription_0", R.layout.fragment_activate_xplus_subscription);
      tagToLayoutId.put("layout/fragment_billing_detail_0", R.layout.fragment_billing_detail);
      tagToLayoutId.put("layout/fragment_booking_confirmation_0", R.layout.fragment_booking_confirmation);
      tagToLayoutId.put("layout/fragment_bookmarks_0", R.layout.fragment_bookmarks);
      tagToLayoutId.put("layout/fragment_class_detail_0", R.layout.fragment_class_detail);
      // HashMap.put replaces the value for a key that is already present, keeping only the later
      // layout id. Every key in this block is distinct, so each tag maps to one layout.
      tagToLayoutId.put("layout/fragment_classes_schedule_0", R.layout.fragment_classes_schedule);
      tagToLayoutId.put("layout/fragment_classes_schedule_filter_0", R.layout.fragment_classes_schedule_filter);
      tagToLayoutId.put("layout/fragment_edit_profile_0", R.layout.fragment_edit_profile);
      tagToLayoutId.put("layout/fragment_email_check_0", R.layout.fragment_email_check);
      tagToLayoutId.put("layout/fragment_error_container_0", R.layout.fragment_error_container);
      tagToLayoutId.put("layout/fragment_go_onboarding_0", R.layout.fragment_go_onboarding);
      tagToLayoutId.put("layout/fragment_health_check_waiver_0", R.layout.fragment_health_check_waiver);
      tagToLayoutId.put("layout/fragment_home_0", R.layout.fragment_home);
      tagToLayoutId.put("layout/fragment_instructor_detail_0", R.layout.fragment_instructor_detail);
      tagToLayoutId.put("layout/fragment_login_0", R.layout.fragment_login);
      tagToLayoutId.put("layout/fragment_logout_0", R.layout.fragment_logout);
      tagToLayoutId.put("layout/fragment_manage_favorites_0", R.layout.fragment_manage_favorites);
      tagToLayoutId.put("layout/fragment_membership_details_0", R.layout.fragment_membership_details);
      tagToLayoutId.put("layout/fragment_milestone_detail_0", R.layout.fragment_milestone_detail);
      tagToLayoutId.put("layout/fragment_my_purchases_0", R.layout.fragment_my_purchases);
      tagToLayoutId.put("layout/fragment_notification_setting_0", R.layout.fragment_notification_setting);
      tagToLayoutId.put("layout/fragment_onboarding_0", R.layout.fragment_onboarding);
      tagToLayoutId.put("layout/fragment_packages_0", R.layout.fragment_packages);
      tagToLayoutId.put("layout/fragment_password_reset_0", R.layout.fragment_password_reset);
      tagToLayoutId.put("layout/fragment_performance_activity_0", R.layout.fragment_performance_activity);
      tagToLayoutId.put("layout/fragment_performance_history_0", R.layout.fragment_performance_history);
      tagToLayoutId.put("layout/fragment_purchase_0", R.layout.fragment_purchase);
      tagToLayoutId.put("layout/fragment_purchase_terms_0", R.layout.fragment_purchase_terms);
      tagToLayoutId.put("layout/fragment_purchase_vod_0", R.layout.fragment_purchase_vod);
      tagToLayoutId.put("layout/fragment_register_0", R.layout.fragment_register);
      // Key and value in each put name the same layout. A tag paired with another layout's id here
      // would make getLayoutId report the wrong layout for that tag.
      tagToLayoutId.put("layout/fragment_schedule_0", R.layout.fragment_schedule);
      // The order of these puts does not matter to HashMap. It follows the same alphabetical
      // layout order as layoutIndexes, which keeps the two tables easy to compare entry by entry.
      tagToLayoutId.put("layout/fragment_splash_0", R.layout.fragment_splash);
      tagToLayoutId.put("layout/fragment_splash_vod_0", R.layout.fragment_splash_vod);
      tagToLayoutId.put("layout/fragment_spot_selection_0", R.layout.fragment_spot_selection);
      tagToLayoutId.put("layout/fragment_studio_detail_0", R.layout.fragment_studio_detail);
      tagToLayoutId.put("layout/fragment_studio_filter_0", R.layout.fragment_studio_filter);
      tagToLayoutId.put("layout/fragment_studio_selection_0", R.layout.fragment_studio_selection);
      tagToLayoutId.put("layout/fragment_studio_switch_0", R.layout.fragment_studio_switch);
      tagToLayoutId.put("layout/fragment_studios_0", R.layout.fragment_studios);
      tagToLayoutId.put("layout/fragment_update_banking_details_0", R.layout.fragment_update_banking_details);
      tagToLayoutId.put("layout/fragment_update_billing_details_0", R.layout.fragment_update_billing_details);
      tagToLayoutId.put("layout/fragment_upsell_0", R.layout.fragment_upsell);
      tagToLayoutId.put("layout/fragment_video_category_0", R.layout.fragment_video_category);
      tagToLayoutId.put("layout/fragment_video_details_0", R.layout.fragment_video_details);
      tagToLayoutId.put("layout/fragment_video_player_0", R.layout.fragment_video_player);
      tagToLayoutId.put("layout/fragment_videos_0", R.layout.fragment_videos);
      tagToLayoutId.put("layout/fragment_videos_filter_0", R.layout.fragment_videos_filter);
      tagToLayoutId.put("layout/fragment_videos_playlist_0", R.layout.fragment_videos_playlist);
      tagToLayoutId.put("layout/fragment_waiver_0", R.layout.fragment_waiver);
      tagToLayoutId.put("layout/fragment_xpass_download_screen_0", R.layout.fragment_xpass_download_screen);
      tagToLayoutId.put("layout/guest_part_performance_header_0", R.layout.guest_part_performance_header);
      tagToLayoutId.put("layout/item_account_action_0", R.layout.item_account_action);
      tagToLayoutId.put("layout/item_activity_instructor_0", R.layout.item_activity_instructor);
      tagToLayoutId.put("layout/item_activity_label_0", R.layout.item_activity_label);
      tagToLayoutId.put("layout/item_authenticated_studio_0", R.layout.item_authenticated_studio);
      tagToLayoutId.put("layout/item_banking_info_0", R.layout.item_banking_info);
      tagToLayoutId.put("layout/item_booking_spot_0", R.layout.item_booking_spot);
      tagToLayoutId.put("layout/item_bookmarked_video_0", R.layout.item_bookmarked_video);
      tagToLayoutId.put("layout/item_brand_carsousel_0", R.layout.item_brand_carsousel);
      tagToLayoutId.put("layout/item_button_0", R.layout.item_button);
      tagToLayoutId.put("layout/item_chart_0", R.layout.item_chart);
      tagToLayoutId.put("layout/item_class_description_0", R.layout.item_class_description);
      tagToLayoutId.put("layout/item_class_instructor_0", R.layout.item_class_instructor);
      tagToLayoutId.put("layout/item_class_schedule_0", R.layout.item_class_schedule);
      tagToLayoutId.put("layout/item_content_loading_0", R.layout.item_content_loading);
      tagToLayoutId.put("layout/item_credit_0", R.layout.item_credit);
      tagToLayoutId.put("layout/item_current_studio_0", R.layout.item_current_studio);
      tagToLayoutId.put("layout/item_date_picker_0", R.layout.item_date_picker);
      tagToLayoutId.put("layout/item_date_picker_cell_0", R.layout.item_date_picker_cell);
      tagToLayoutId.put("layout/item_date_picker_week_0", R.layout.item_date_picker_week);
      tagToLayoutId.put("layout/item_empty_list_0", R.layout.item_empty_list);
      tagToLayoutId.put("layout/item_error_retry_0", R.layout.item_error_retry);
      tagToLayoutId.put("layout/item_filter_option_0", R.layout.item_filter_option);
      tagToLayoutId.put("layout/item_filter_title_0", R.layout.item_filter_title);
      tagToLayoutId.put("layout/item_find_studios_0", R.layout.item_find_studios);
      tagToLayoutId.put("layout/item_go_onboarding_0", R.layout.item_go_onboarding);
      tagToLayoutId.put("layout/item_guest_goal_0", R.layout.item_guest_goal);
      tagToLayoutId.put("layout/item_guest_register_prompt_0", R.layout.item_guest_register_prompt);
      tagToLayoutId.put("layout/item_header_0", R.layout.item_header);
      tagToLayoutId.put("layout/item_home_about_studio_0", R.layout.item_home_about_studio);
      // This entry and the one above sit on either side of the boundary between index 100 and
      // index 101 in layoutIndexes. This map has no blocks, so the boundary changes nothing here.
      tagToLayoutId.put("layout/item_home_active_credits_0", R.layout.item_home_active_credits);
      tagToLayoutId.put("layout/item_home_badge_0", R.layout.item_home_badge);
      tagToLayoutId.put("layout/item_home_challenge_0", R.layout.item_home_challenge);
      tagToLayoutId.put("layout/item_home_challenge_badge_0", R.layout.item_home_challenge_badge);
      tagToLayoutId.put("layout/item_home_classes_0", R.layout.item_home_classes);
      tagToLayoutId.put("layout/item_home_goal_0", R.layout.item_home_goal);
      tagToLayoutId.put("layout/item_home_guest_header_0", R.layout.item_home_guest_header);
      tagToLayoutId.put("layout/item_home_head_0", R.layout.item_home_head);
      tagToLayoutId.put("layout/item_home_offer_0", R.layout.item_home_offer);
      tagToLayoutId.put("layout/item_home_offers_module_0", R.layout.item_home_offers_module);
      tagToLayoutId.put("layout/item_home_opening_soon_0", R.layout.item_home_opening_soon);
      tagToLayoutId.put("layout/item_home_opening_soon_social_links_0", R.layout.item_home_opening_soon_social_links);
      tagToLayoutId.put("layout/item_home_packages_0", R.layout.item_home_packages);
      tagToLayoutId.put("layout/item_home_performance_0", R.layout.item_home_performance);
      tagToLayoutId.put("layout/item_home_video_promo_0", R.layout.item_home_video_promo);
      tagToLayoutId.put("layout/item_instructor_0", R.layout.item_instructor);
      tagToLayoutId.put("layout/item_instructor_description_0", R.layout.item_instructor_description);
      tagToLayoutId.put("layout/item_instructor_list_0", R.layout.item_instructor_list);
      tagToLayoutId.put("layout/item_instructor_schedule_0", R.layout.item_instructor_schedule);
      tagToLayoutId.put("layout/item_instructors_carousel_0", R.layout.item_instructors_carousel);
      tagToLayoutId.put("layout/item_loading_billing_detail_0", R.layout.item_loading_billing_detail);
      tagToLayoutId.put("layout/item_loading_performance_activity_0", R.layout.item_loading_performance_activity);
      tagToLayoutId.put("layout/item_manage_favorite_0", R.layout.item_manage_favorite);
      tagToLayoutId.put("layout/item_manage_favorite_section_0", R.layout.item_manage_favorite_section);
      tagToLayoutId.put("layout/item_map_error_0", R.layout.item_map_error);
      tagToLayoutId.put("layout/item_map_loading_0", R.layout.item_map_loading);
      tagToLayoutId.put("layout/item_map_message_0", R.layout.item_map_message);
      tagToLayoutId.put("layout/item_map_studio_0", R.layout.item_map_studio);
      tagToLayoutId.put("layout/item_mock_package_0", R.layout.item_mock_package);
      tagToLayoutId.put("layout/item_no_chart_data_0", R.layout.item_no_chart_data);
      tagToLayoutId.put("layout/item_no_month_data_0", R.layout.item_no_month_data);
      tagToLayoutId.put("layout/item_no_recent_class_data_0", R.layout.item_no_recent_class_data);
      tagToLayoutId.put("layout/item_notification_setting_0", R.layout.item_notification_setting);
      tagToLayoutId.put("layout/item_onboarding_0", R.layout.item_onboarding);
      tagToLayoutId.put("layout/item_onboarding_bottom_hint_0", R.layout.item_onboarding_bottom_hint);
      tagToLayoutId.put("layout/item_onboarding_top_hint_0", R.layout.item_onboarding_top_hint);
      tagToLayoutId.put("layout/item_opening_hours_0", R.layout.item_opening_hours);
      tagToLayoutId.put("layout/item_opening_soon_0", R.layout.item_opening_soon);
      tagToLayoutId.put("layout/item_package_0", R.layout.item_package);
      tagToLayoutId.put("layout/item_package_section_0", R.layout.item_package_section);
      tagToLayoutId.put("layout/item_page_load_error_0", R.layout.item_page_load_error);
      tagToLayoutId.put("layout/item_page_loading_0", R.layout.item_page_loading);
      tagToLayoutId.put("layout/item_payment_info_0", R.layout.item_payment_info);
      tagToLayoutId.put("layout/item_performance_chart_0", R.layout.item_performance_chart);
      tagToLayoutId.put("layout/item_performance_history_compact_0", R.layout.item_performance_history_compact);
      tagToLayoutId.put("layout/item_performance_history_label_0", R.layout.item_performance_history_label);
      tagToLayoutId.put("layout/item_playlist_loading_0", R.layout.item_playlist_loading);
      tagToLayoutId.put("layout/item_price_section_0", R.layout.item_price_section);
      tagToLayoutId.put("layout/item_price_total_0", R.layout.item_price_total);
      tagToLayoutId.put("layout/item_promo_code_0", R.layout.item_promo_code);
      // The entry for index 150, the last layout built by createBindingGroup3. Its key is the
      // exact string that the case compares against.
      tagToLayoutId.put("layout/item_pull_refresh_hint_0", R.layout.item_pull_refresh_hint);
      // The entry for index 151, the first layout built by createBindingGroup4. A tag added to a
      // case in that group needs a matching key here, or getLayoutId returns 0 for it.
      tagToLayoutId.put("layout/item_purchase_0", R.layout.item_purchase);
      tagToLayoutId.put("layout/item_purchase_card_0", R.layout.item_purchase_card);
      tagToLayoutId.put("layout/item_purchase_history_0", R.layout.item_purchase_history);
      tagToLayoutId.put("layout/item_purchase_subscription_0", R.layout.item_purchase_subscription);
      tagToLayoutId.put("layout/item_purchases_actions_0", R.layout.item_purchases_actions);
      tagToLayoutId.put("layout/item_reclaim_divider_0", R.layout.item_reclaim_divider);
      tagToLayoutId.put("layout/item_review_0", R.layout.item_review);
      tagToLayoutId.put("layout/item_rock_play_0", R.layout.item_rock_play);
      tagToLayoutId.put("layout/item_schedule_date_0", R.layout.item_schedule_date);
      tagToLayoutId.put("layout/item_schedule_preview_0", R.layout.item_schedule_preview);
      tagToLayoutId.put("layout/item_search_result_0", R.layout.item_search_result);
      tagToLayoutId.put("layout/item_selected_instructor_0", R.layout.item_selected_instructor);
      tagToLayoutId.put("layout/item_session_class_timing_0", R.layout.item_session_class_timing);
      tagToLayoutId.put("layout/item_session_header_0", R.layout.item_session_header);
      tagToLayoutId.put("layout/item_session_instructor_0", R.layout.item_session_instructor);
      tagToLayoutId.put("layout/item_session_stats_0", R.layout.item_session_stats);
      tagToLayoutId.put("layout/item_session_stats_value_0", R.layout.item_session_stats_value);
      tagToLayoutId.put("layout/item_show_more_0", R.layout.item_show_more);
      tagToLayoutId.put("layout/item_spotify_playlist_0", R.layout.item_spotify_playlist);
      tagToLayoutId.put("layout/item_spotify_playlist_compact_0", R.layout.item_spotify_playlist_compact);
      tagToLayoutId.put("layout/item_studio_0", R.layout.item_studio);
      tagToLayoutId.put("layout/item_studio_classes_0", R.layout.item_studio_classes);
      tagToLayoutId.put("layout/item_studio_filter_0", R.layout.item_studio_filter);
      tagToLayoutId.put("layout/item_studio_filter_section_0", R.layout.item_studio_filter_section);
      tagToLayoutId.put("layout/item_studio_info_0", R.layout.item_studio_info);
      tagToLayoutId.put("layout/item_subscription_ad_0", R.layout.item_subscription_ad);
      tagToLayoutId.put("layout/item_subscriptions_actions_0", R.layout.item_subscriptions_actions);
      tagToLayoutId.put("layout/item_toggle_all_filters_0", R.layout.item_toggle_all_filters);
      tagToLayoutId.put("layout/item_video_0", R.layout.item_video);
      tagToLayoutId.put("layout/item_video_category_0", R.layout.item_video_category);
      tagToLayoutId.put("layout/item_video_filter_0", R.layout.item_video_filter);
      tagToLayoutId.put("layout/item_video_loading_0", R.layout.item_video_loading);
      tagToLayoutId.put("layout/item_zone_summary_chart_0", R.layout.item_zone_summary_chart);
      tagToLayoutId.put("layout/layout_account_detail_appbar_0", R.layout.layout_account_detail_appbar);
      tagToLayoutId.put("layout/layout_activity_appbar_0", R.layout.layout_activity_appbar);
      tagToLayoutId.put("layout/layout_classes_tabs_0", R.layout.layout_classes_tabs);
      tagToLayoutId.put("layout/layout_empty_purchases_0", R.layout.layout_empty_purchases);
      tagToLayoutId.put("layout/layout_error_0", R.layout.layout_error);
      tagToLayoutId.put("layout/layout_filter_fab_0", R.layout.layout_filter_fab);
      tagToLayoutId.put("layout/layout_greeting_appbar_0", R.layout.layout_greeting_appbar);
      tagToLayoutId.put("layout/layout_guest_schedule_0", R.layout.layout_guest_schedule);
      tagToLayoutId.put("layout/layout_last_class_stats_0", R.layout.layout_last_class_stats);
      tagToLayoutId.put("layout/layout_location_prompt_0", R.layout.layout_location_prompt);
      tagToLayoutId.put("layout/layout_milestone_achievement_0", R.layout.layout_milestone_achievement);
      tagToLayoutId.put("layout/layout_onboarding_bottom_sheet_0", R.layout.layout_onboarding_bottom_sheet);
      tagToLayoutId.put("layout/layout_player_controller_0", R.layout.layout_player_controller);
      tagToLayoutId.put("layout/layout_purchase_appbar_0", R.layout.layout_purchase_appbar);
      tagToLayoutId.put("layout/layout_schedule_calendar_day_0", R.layout.layout_schedule_calendar_day);
      tagToLayoutId.put("layout/part_input_text_0", R.layout.part_input_text);
      // The entry for index 200, the last layout handled by createBindingGroup4. Its key must stay
      // identical to the string in that case.
      tagToLayoutId.put("layout/part_performance_header_0", R.layout.part_performance_header);
      // The last of the 201 entries, matching index 201 in layoutIndexes and the single check in
      // createBindingGroup5. A layout added to the first table needs its key here too, or
      // getLayoutId returns 0 for its tag.
      tagToLayoutId.put("layout/sheet_new_features_tutorial_0", R.layout.sheet_new_features_tutorial);
    }
  }
}
