/*
 * Connects SecondSeatingProspectCell's annotated fields to the views in its inflated layout, and
 * wires four click targets to the cell's handler methods. The constructor looks up each id under
 * the given root, failing if a view is absent or has the wrong type. It also keeps the clickable
 * views so that unbind can detach their listeners. unbind clears the target's view fields and
 * listeners, and it may run only once per binding.
 */
package com.telvavan.android.scoopandroid.secondseating.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;
import com.telvavan.android.scoopandroid.widget.view.UserImageLayout;

public class SecondSeatingProspectCell_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind, where a null value marks the binding as already released.
   */
  private SecondSeatingProspectCell target;

  /**
   * Kept only so unbind can remove the listener set on the first profile image. The three View
   * fields below play the same role for their click targets.
   */
  private View profileImageOneView;

  private View tripDetailsView;

  private View matchUsView;

  private View profileImageTwoView;

  @UiThread
  public SecondSeatingProspectCell_ViewBinding(SecondSeatingProspectCell target) {
    // The single-argument form uses the cell itself as the root to search, which fits a cell that
    // inflated its layout into itself.
    this(target, target);
  }

  @UiThread
  public SecondSeatingProspectCell_ViewBinding(final SecondSeatingProspectCell target, View view) {
    this.target = target;

    // Reused for each clickable view: the view is found as a plain View, cast to its field type,
    // kept in a field, and then given a listener.
    View clickView;
    target.passengerOneLayout = Utils.findRequiredViewAsType(view, R.id.ss_prospect_passenger_one, "field 'passengerOneLayout'", LinearLayout.class);
    target.passengerOneInfoLayout = Utils.findRequiredViewAsType(view, R.id.ss_prospect_info_layout_one, "field 'passengerOneInfoLayout'", RelativeLayout.class);
    // The description string names both the field and the handler, so a missing id produces an
    // error that identifies what was being bound.
    clickView = Utils.findRequiredView(view, R.id.ss_prospect_profile_image_one, "field 'profileImageOne' and method 'onProfileImageFirstProspectClicked'");
    target.profileImageOne = Utils.castView(clickView, R.id.ss_prospect_profile_image_one, "field 'profileImageOne'", UserImageLayout.class);
    profileImageOneView = clickView;
    // DebouncingOnClickListener drops a repeat tap that arrives in quick succession before calling
    // doClick, so a double tap reaches the handler once.
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProfileImageFirstProspectClicked();
      }
    });
    target.nameTextOne = Utils.findRequiredViewAsType(view, R.id.ss_prospect_name_text_one, "field 'nameTextOne'", TextView.class);
    target.companyTextOne = Utils.findRequiredViewAsType(view, R.id.ss_prospect_company_text_one, "field 'companyTextOne'", TextView.class);
    target.dropoffHeader = Utils.findRequiredViewAsType(view, R.id.ss_prospects_dropoff_header, "field 'dropoffHeader'", TextView.class);
    target.pickupHeader = Utils.findRequiredViewAsType(view, R.id.ss_prospects_pickup_header, "field 'pickupHeader'", TextView.class);
    target.dropoffText = Utils.findRequiredViewAsType(view, R.id.ss_prospect_dropoff_distance, "field 'dropoffText'", TextView.class);
    target.pickupText = Utils.findRequiredViewAsType(view, R.id.ss_prospect_pickup_distance, "field 'pickupText'", TextView.class);
    target.requestedTimeText = Utils.findRequiredViewAsType(view, R.id.ss_prospect_requested_time, "field 'requestedTimeText'", TextView.class);
    // Same find, cast, keep and listen sequence as for the first profile image, here routed to
    // onDetailsClicked.
    clickView = Utils.findRequiredView(view, R.id.ss_prospect_trip_details, "field 'tripDetails' and method 'onDetailsClicked'");
    target.tripDetails = Utils.castView(clickView, R.id.ss_prospect_trip_details, "field 'tripDetails'", ScoopButton.class);
    tripDetailsView = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDetailsClicked();
      }
    });
    // Match button taps are routed to onMatchClicked through the same debounced listener.
    clickView = Utils.findRequiredView(view, R.id.ss_prospect_match_us, "field 'matchUs' and method 'onMatchClicked'");
    target.matchUs = Utils.castView(clickView, R.id.ss_prospect_match_us, "field 'matchUs'", ScoopButton.class);
    matchUsView = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMatchClicked();
      }
    });
    target.getText = Utils.findRequiredViewAsType(view, R.id.ss_prospect_get_amount, "field 'getText'", TextView.class);
    target.passengerTwoLayout = Utils.findRequiredViewAsType(view, R.id.ss_prospect_passenger_two, "field 'passengerTwoLayout'", LinearLayout.class);
    // Second profile image taps go to onProfileImageSecondProspectClicked. This binding exists
    // even when the cell later hides the row.
    clickView = Utils.findRequiredView(view, R.id.ss_prospect_profile_image_two, "field 'profileImageTwo' and method 'onProfileImageSecondProspectClicked'");
    target.profileImageTwo = Utils.castView(clickView, R.id.ss_prospect_profile_image_two, "field 'profileImageTwo'", UserImageLayout.class);
    profileImageTwoView = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProfileImageSecondProspectClicked();
      }
    });
    target.nameTextTwo = Utils.findRequiredViewAsType(view, R.id.ss_prospect_name_text_two, "field 'nameTextTwo'", TextView.class);
    target.companyTextTwo = Utils.findRequiredViewAsType(view, R.id.ss_prospect_company_text_two, "field 'companyTextTwo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SecondSeatingProspectCell target = this.target;
    // A second unbind fails fast instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the cell's view fields are null, so the cell must not touch them until it
    // is bound again.
    target.passengerOneLayout = null;
    target.passengerOneInfoLayout = null;
    target.profileImageOne = null;
    target.nameTextOne = null;
    target.companyTextOne = null;
    target.dropoffHeader = null;
    target.pickupHeader = null;
    target.dropoffText = null;
    target.pickupText = null;
    target.requestedTimeText = null;
    target.tripDetails = null;
    target.matchUs = null;
    target.getText = null;
    target.passengerTwoLayout = null;
    target.profileImageTwo = null;
    target.nameTextTwo = null;
    target.companyTextTwo = null;

    // Removing the listeners stops later taps from reaching the cell's handlers, and then the kept
    // views are released.
    profileImageOneView.setOnClickListener(null);
    profileImageOneView = null;
    tripDetailsView.setOnClickListener(null);
    tripDetailsView = null;
    matchUsView.setOnClickListener(null);
    matchUsView = null;
    profileImageTwoView.setOnClickListener(null);
    profileImageTwoView = null;
  }
}
