/*
 * Connects the views of the cell_second_seating_prospect layout to typed fields so callers can
 * reach them without repeated lookups. Callers either inflate the layout through one of the
 * inflate methods, both of which end in bind, or hand an already inflated view straight to bind.
 * bind looks up twenty child views by id in a fixed order and builds the object only if all of
 * them are present; otherwise it throws, naming the first id it did not find. The root must be a
 * CardView and each found view must match the declared type of its field, or a ClassCastException
 * is raised.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;
import com.telvavan.android.scoopandroid.widget.view.UserImageLayout;

public final class CellSecondSeatingProspectBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot, which returns it
   * as a CardView.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Like every view field below, this is final and set once by the constructor; bind builds an
   * instance only after all twenty lookups succeed, so none of them is null on a built object.
   */
  @NonNull
  public final TextView ssProspectCompanyTextOne;

  @NonNull
  public final TextView ssProspectCompanyTextTwo;

  @NonNull
  public final TextView ssProspectDropoffDistance;

  @NonNull
  public final TextView ssProspectGetAmount;

  @NonNull
  public final RelativeLayout ssProspectInfoLayoutOne;

  @NonNull
  public final RelativeLayout ssProspectInfoLayoutTwo;

  @NonNull
  public final ScoopButton ssProspectMatchUs;

  @NonNull
  public final TextView ssProspectNameTextOne;

  @NonNull
  public final TextView ssProspectNameTextTwo;

  @NonNull
  public final LinearLayout ssProspectPassengerOne;

  @NonNull
  public final LinearLayout ssProspectPassengerTwo;

  @NonNull
  public final TextView ssProspectPickupDistance;

  @NonNull
  public final UserImageLayout ssProspectProfileImageOne;

  @NonNull
  public final UserImageLayout ssProspectProfileImageTwo;

  @NonNull
  public final TextView ssProspectRequestedTime;

  @NonNull
  public final ScoopButton ssProspectTripDetails;

  @NonNull
  public final ImageView ssProspectVerifiedImageOne;

  @NonNull
  public final ImageView ssProspectVerifiedImageTwo;

  @NonNull
  public final TextView ssProspectsDropoffHeader;

  @NonNull
  public final TextView ssProspectsPickupHeader;

  /**
   * Private so that instances come only from bind, which has already found every argument under
   * the same root; it stores each argument in the field of the same name.
   */
  private CellSecondSeatingProspectBinding(@NonNull CardView rootView,
      @NonNull TextView ssProspectCompanyTextOne, @NonNull TextView ssProspectCompanyTextTwo,
      @NonNull TextView ssProspectDropoffDistance, @NonNull TextView ssProspectGetAmount,
      @NonNull RelativeLayout ssProspectInfoLayoutOne,
      @NonNull RelativeLayout ssProspectInfoLayoutTwo, @NonNull ScoopButton ssProspectMatchUs,
      @NonNull TextView ssProspectNameTextOne, @NonNull TextView ssProspectNameTextTwo,
      @NonNull LinearLayout ssProspectPassengerOne, @NonNull LinearLayout ssProspectPassengerTwo,
      @NonNull TextView ssProspectPickupDistance, @NonNull UserImageLayout ssProspectProfileImageOne,
      @NonNull UserImageLayout ssProspectProfileImageTwo, @NonNull TextView ssProspectRequestedTime,
      @NonNull ScoopButton ssProspectTripDetails, @NonNull ImageView ssProspectVerifiedImageOne,
      @NonNull ImageView ssProspectVerifiedImageTwo, @NonNull TextView ssProspectsDropoffHeader,
      @NonNull TextView ssProspectsPickupHeader) {
    this.rootView = rootView;
    this.ssProspectCompanyTextOne = ssProspectCompanyTextOne;
    this.ssProspectCompanyTextTwo = ssProspectCompanyTextTwo;
    this.ssProspectDropoffDistance = ssProspectDropoffDistance;
    this.ssProspectGetAmount = ssProspectGetAmount;
    this.ssProspectInfoLayoutOne = ssProspectInfoLayoutOne;
    this.ssProspectInfoLayoutTwo = ssProspectInfoLayoutTwo;
    this.ssProspectMatchUs = ssProspectMatchUs;
    this.ssProspectNameTextOne = ssProspectNameTextOne;
    this.ssProspectNameTextTwo = ssProspectNameTextTwo;
    this.ssProspectPassengerOne = ssProspectPassengerOne;
    this.ssProspectPassengerTwo = ssProspectPassengerTwo;
    this.ssProspectPickupDistance = ssProspectPickupDistance;
    this.ssProspectProfileImageOne = ssProspectProfileImageOne;
    this.ssProspectProfileImageTwo = ssProspectProfileImageTwo;
    this.ssProspectRequestedTime = ssProspectRequestedTime;
    this.ssProspectTripDetails = ssProspectTripDetails;
    this.ssProspectVerifiedImageOne = ssProspectVerifiedImageOne;
    this.ssProspectVerifiedImageTwo = ssProspectVerifiedImageTwo;
    this.ssProspectsDropoffHeader = ssProspectsDropoffHeader;
    this.ssProspectsPickupHeader = ssProspectsPickupHeader;
  }

  /**
   * Returns the same CardView on every call; this is the view callers place into their hierarchy
   * when they inflated without attaching.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so root layout attributes that depend on a parent
   * are not applied and the caller must add the root to a container itself.
   */
  @NonNull
  public static CellSecondSeatingProspectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with attachToParent true and a null
   * parent, the addView call throws a NullPointerException.
   */
  @NonNull
  public static CellSecondSeatingProspectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build layout parameters suited to
    // parent for the root without adding it yet, so the view is attached at most once, by the
    // explicit addView below.
    View root = inflater.inflate(R.layout.cell_second_seating_prospect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Goes through bind, so a layout missing any required id fails here rather than later at a
    // field access.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the required ids, not only one just inflated here; the
   * lookups run in field order and stop at the first miss.
   */
  @NonNull
  public static CellSecondSeatingProspectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each step records the id in the shared variable before the lookup, so when a lookup fails,
      // the break leaves id naming exactly the view not found; for example, if both name texts are
      // missing, id holds ss_prospect_name_text_one, because the checks never reach the second.
      id = R.id.ss_prospect_company_text_one;
      // findChildViewById searches beneath rootView and returns null when nothing carries the id;
      // the result is cast to the variable's type, so a view of another class under this id throws
      // ClassCastException rather than breaking out.
      TextView ssProspectCompanyTextOne = ViewBindings.findChildViewById(rootView, id);
      if (ssProspectCompanyTextOne == null) {
        break missingId;
      }

      id = R.id.ss_prospect_company_text_two;
      TextView ssProspectCompanyTextTwo = ViewBindings.findChildViewById(rootView, id);
      if (ssProspectCompanyTextTwo == null) {
        break missingId;
      }

      id = R.id.ss_prospect_dropoff_distance;
      TextView ssProspectDropoffDistance = ViewBindings.findChildViewById(rootView, id);
      if (ssProspectDropoffDistance == null) {
        break missingId;
      }

      id = R.id.ss_prospect_get_amount;
      TextView ssProspectGetAmount = ViewBindings.findChildViewById(rootView, id);
      if (ssProspectGetAmount == null) {
        break missingId;
      }

      id = R.id.ss_prospect_info_layout_one;
      RelativeLayout ssProspectInfoLayoutOne = ViewBindings.findChildViewById(rootView, id);
      if (ssProspectInfoLayoutOne == null) {
        break missingId;
      }

      id = R.id.ss_prospect_info_layout_two;
      RelativeLayout ssProspectInfoLayoutTwo = ViewBindings.findChildViewById(rootView, id);
      if (ssProspectInfoLayoutTwo == null) {
        break missingId;
      }

      id = R.id.ss_prospect_match_us;
      ScoopButton ssProspectMatchUs = ViewBindings.findChildViewById(rootView, id);
      if (ssProspectMatchUs == null) {
        break missingId;
      }

      id = R.id.ss_prospect_name_text_one;
      TextView ssProspectNameTextOne = ViewBindings.findChildViewById(rootView, id);
      if (ssProspectNameTextOne == null) {
        break missingId;
      }

      id = R.id.ss_prospect_name_text_two;
      TextView ssProspectNameTextTwo = ViewBindings.findChildViewById(rootView, id);
      if (ssProspectNameTextTwo == null) {
        break missingId;
      }

      id = R.id.ss_prospect_passenger_one;
      LinearLayout ssProspectPassengerOne = ViewBindings.findChildViewById(rootView, id);
      if (ssProspectPassengerOne == null) {
        break missingId;
      }

      id = R.id.ss_prospect_passenger_two;
      LinearLayout ssProspectPassengerTwo = ViewBindings.findChildViewById(rootView, id);
      if (ssProspectPassengerTwo == null) {
        break missingId;
      }

      id = R.id.ss_prospect_pickup_distance;
      TextView ssProspectPickupDistance = ViewBindings.findChildViewById(rootView, id);
      if (ssProspectPickupDistance == null) {
        break missingId;
      }

      id = R.id.ss_prospect_profile_image_one;
      UserImageLayout ssProspectProfileImageOne = ViewBindings.findChildViewById(rootView, id);
      if (ssProspectProfileImageOne == null) {
        break missingId;
      }

      id = R.id.ss_prospect_profile_image_two;
      UserImageLayout ssProspectProfileImageTwo = ViewBindings.findChildViewById(rootView, id);
      if (ssProspectProfileImageTwo == null) {
        break missingId;
      }

      id = R.id.ss_prospect_requested_time;
      TextView ssProspectRequestedTime = ViewBindings.findChildViewById(rootView, id);
      if (ssProspectRequestedTime == null) {
        break missingId;
      }

      id = R.id.ss_prospect_trip_details;
      ScoopButton ssProspectTripDetails = ViewBindings.findChildViewById(rootView, id);
      if (ssProspectTripDetails == null) {
        break missingId;
      }

      id = R.id.ss_prospect_verified_image_one;
      ImageView ssProspectVerifiedImageOne = ViewBindings.findChildViewById(rootView, id);
      if (ssProspectVerifiedImageOne == null) {
        break missingId;
      }

      id = R.id.ss_prospect_verified_image_two;
      ImageView ssProspectVerifiedImageTwo = ViewBindings.findChildViewById(rootView, id);
      if (ssProspectVerifiedImageTwo == null) {
        break missingId;
      }

      id = R.id.ss_prospects_dropoff_header;
      TextView ssProspectsDropoffHeader = ViewBindings.findChildViewById(rootView, id);
      if (ssProspectsDropoffHeader == null) {
        break missingId;
      }

      // Last of the twenty checks; reaching the return below means every field has a view.
      id = R.id.ss_prospects_pickup_header;
      TextView ssProspectsPickupHeader = ViewBindings.findChildViewById(rootView, id);
      if (ssProspectsPickupHeader == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CardView; any other root type throws
      // ClassCastException even when all children were found.
      return new CellSecondSeatingProspectBinding((CardView) rootView, ssProspectCompanyTextOne,
          ssProspectCompanyTextTwo, ssProspectDropoffDistance, ssProspectGetAmount,
          ssProspectInfoLayoutOne, ssProspectInfoLayoutTwo, ssProspectMatchUs,
          ssProspectNameTextOne, ssProspectNameTextTwo, ssProspectPassengerOne,
          ssProspectPassengerTwo, ssProspectPickupDistance, ssProspectProfileImageOne,
          ssProspectProfileImageTwo, ssProspectRequestedTime, ssProspectTripDetails,
          ssProspectVerifiedImageOne, ssProspectVerifiedImageTwo, ssProspectsDropoffHeader,
          ssProspectsPickupHeader);
    }
    // Resource names have the form package:type/entry. If the match button is the first missing
    // view, the message ends in "com.telvavan.android.scoopandroid:id/ss_prospect_match_us".
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so id is always one of the twenty ids checked above; the
    // result is a NullPointerException carrying the full resource name of the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
