/*
 * Binds the backup commute detail layout, rooted in a ScrollView, to thirteen typed child views: a
 * service button, five linear layouts and seven text views. The no-parent inflate overload
 * forwards to the full one, which inflates without attaching, optionally adds the root to the
 * parent and then calls bind. bind resolves each child id in sequence inside a labelled block. A
 * null result breaks out with that id still set, and the code after the block turns it into a
 * NullPointerException naming the resource; only when all thirteen are found is the private
 * constructor called.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.backupcommute.view.BackupCommuteServiceButton;

public final class FragmentBackupcommuteDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot with the narrower ScrollView type, which the covariant override allows, so
   * callers need no cast.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final BackupCommuteServiceButton btnBackupCommuteService;

  @NonNull
  public final LinearLayout layoutBackupcommuteDetailEligibilityItems;

  @NonNull
  public final LinearLayout layoutBackupcommuteDetailHowitworks;

  @NonNull
  public final LinearLayout layoutBackupcommuteDetailsCreditBreakdown;

  @NonNull
  public final LinearLayout layoutBackupcommuteDetailsEligibility;

  @NonNull
  public final LinearLayout layoutBackupcommuteDetailsLearnMore;

  @NonNull
  public final TextView txtBackupCommuteCoverageBanner;

  @NonNull
  public final TextView txtBackupCommuteCreditAmount;

  @NonNull
  public final TextView txtBackupCommuteCreditDescriptor;

  @NonNull
  public final TextView txtBackupcommuteDetailDescription;

  @NonNull
  public final TextView txtBackupcommuteDetailEligibilityTitle;

  @NonNull
  public final TextView txtBackupcommuteDetailLearnMore;

  @NonNull
  public final TextView txtBackupcommuteDetailTitle;

  /**
   * All parameters arrive non-null because bind is the sole caller; the constructor itself
   * performs no checks.
   */
  private FragmentBackupcommuteDetailBinding(@NonNull ScrollView rootView,
      @NonNull BackupCommuteServiceButton btnBackupCommuteService,
      @NonNull LinearLayout layoutBackupcommuteDetailEligibilityItems,
      @NonNull LinearLayout layoutBackupcommuteDetailHowitworks,
      @NonNull LinearLayout layoutBackupcommuteDetailsCreditBreakdown,
      @NonNull LinearLayout layoutBackupcommuteDetailsEligibility,
      @NonNull LinearLayout layoutBackupcommuteDetailsLearnMore,
      @NonNull TextView txtBackupCommuteCoverageBanner,
      @NonNull TextView txtBackupCommuteCreditAmount,
      @NonNull TextView txtBackupCommuteCreditDescriptor,
      @NonNull TextView txtBackupcommuteDetailDescription,
      @NonNull TextView txtBackupcommuteDetailEligibilityTitle,
      @NonNull TextView txtBackupcommuteDetailLearnMore, @NonNull TextView txtBackupcommuteDetailTitle) {
    // Fields are assigned once here and are final, so a binding never switches to different views;
    // binding a new tree requires a new bind call.
    this.rootView = rootView;
    this.btnBackupCommuteService = btnBackupCommuteService;
    this.layoutBackupcommuteDetailEligibilityItems = layoutBackupcommuteDetailEligibilityItems;
    this.layoutBackupcommuteDetailHowitworks = layoutBackupcommuteDetailHowitworks;
    this.layoutBackupcommuteDetailsCreditBreakdown = layoutBackupcommuteDetailsCreditBreakdown;
    this.layoutBackupcommuteDetailsEligibility = layoutBackupcommuteDetailsEligibility;
    this.layoutBackupcommuteDetailsLearnMore = layoutBackupcommuteDetailsLearnMore;
    this.txtBackupCommuteCoverageBanner = txtBackupCommuteCoverageBanner;
    this.txtBackupCommuteCreditAmount = txtBackupCommuteCreditAmount;
    this.txtBackupCommuteCreditDescriptor = txtBackupCommuteCreditDescriptor;
    this.txtBackupcommuteDetailDescription = txtBackupcommuteDetailDescription;
    this.txtBackupcommuteDetailEligibilityTitle = txtBackupcommuteDetailEligibilityTitle;
    this.txtBackupcommuteDetailLearnMore = txtBackupcommuteDetailLearnMore;
    this.txtBackupcommuteDetailTitle = txtBackupcommuteDetailTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBackupcommuteDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false); with no parent, the root's layout_ attributes
    // are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBackupcommuteDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true, because an attaching inflate
    // returns the parent rather than the new root, and bind must receive the root to cast it to
    // ScrollView.
    View root = inflater.inflate(R.layout.fragment_backupcommute_detail, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBackupcommuteDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order, so if the button is missing nothing else is searched, and the
      // button's id is reported even when later views are also absent.
      id = R.id.btn_backup_commute_service;
      BackupCommuteServiceButton btnBackupCommuteService =
          ViewBindings.findChildViewById(rootView, id);
      if (btnBackupCommuteService == null) {
        break missingId;
      }

      id = R.id.layout_backupcommute_detail_eligibility_items;
      LinearLayout layoutBackupcommuteDetailEligibilityItems =
          ViewBindings.findChildViewById(rootView, id);
      if (layoutBackupcommuteDetailEligibilityItems == null) {
        break missingId;
      }

      id = R.id.layout_backupcommute_detail_howitworks;
      LinearLayout layoutBackupcommuteDetailHowitworks =
          ViewBindings.findChildViewById(rootView, id);
      if (layoutBackupcommuteDetailHowitworks == null) {
        break missingId;
      }

      // A view with this id but of another type is not treated as missing: the generic result is
      // cast on assignment and throws ClassCastException instead.
      id = R.id.layout_backupcommute_details_credit_breakdown;
      LinearLayout layoutBackupcommuteDetailsCreditBreakdown =
          ViewBindings.findChildViewById(rootView, id);
      if (layoutBackupcommuteDetailsCreditBreakdown == null) {
        break missingId;
      }

      id = R.id.layout_backupcommute_details_eligibility;
      LinearLayout layoutBackupcommuteDetailsEligibility =
          ViewBindings.findChildViewById(rootView, id);
      if (layoutBackupcommuteDetailsEligibility == null) {
        break missingId;
      }

      id = R.id.layout_backupcommute_details_learn_more;
      LinearLayout layoutBackupcommuteDetailsLearnMore =
          ViewBindings.findChildViewById(rootView, id);
      if (layoutBackupcommuteDetailsLearnMore == null) {
        break missingId;
      }

      // The seven TextView lookups from here on follow the same pattern; each reassigns id before
      // searching, so the exit path reports the view that just failed.
      id = R.id.txt_backup_commute_coverage_banner;
      TextView txtBackupCommuteCoverageBanner = ViewBindings.findChildViewById(rootView, id);
      if (txtBackupCommuteCoverageBanner == null) {
        break missingId;
      }

      id = R.id.txt_backup_commute_credit_amount;
      TextView txtBackupCommuteCreditAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtBackupCommuteCreditAmount == null) {
        break missingId;
      }

      id = R.id.txt_backup_commute_credit_descriptor;
      TextView txtBackupCommuteCreditDescriptor = ViewBindings.findChildViewById(rootView, id);
      if (txtBackupCommuteCreditDescriptor == null) {
        break missingId;
      }

      id = R.id.txt_backupcommute_detail_description;
      TextView txtBackupcommuteDetailDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtBackupcommuteDetailDescription == null) {
        break missingId;
      }

      id = R.id.txt_backupcommute_detail_eligibility_title;
      TextView txtBackupcommuteDetailEligibilityTitle =
          ViewBindings.findChildViewById(rootView, id);
      if (txtBackupcommuteDetailEligibilityTitle == null) {
        break missingId;
      }

      id = R.id.txt_backupcommute_detail_learn_more;
      TextView txtBackupcommuteDetailLearnMore = ViewBindings.findChildViewById(rootView, id);
      if (txtBackupcommuteDetailLearnMore == null) {
        break missingId;
      }

      // This is the last lookup; if only this view is absent, the first twelve were found and the
      // message names R.id.txt_backupcommute_detail_title.
      id = R.id.txt_backupcommute_detail_title;
      TextView txtBackupcommuteDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtBackupcommuteDetailTitle == null) {
        break missingId;
      }

      // The root is cast only after all child checks, so a layout whose root is not a ScrollView
      // passes every child check and then throws ClassCastException here.
      return new FragmentBackupcommuteDetailBinding((ScrollView) rootView,
          btnBackupCommuteService, layoutBackupcommuteDetailEligibilityItems,
          layoutBackupcommuteDetailHowitworks, layoutBackupcommuteDetailsCreditBreakdown,
          layoutBackupcommuteDetailsEligibility, layoutBackupcommuteDetailsLearnMore,
          txtBackupCommuteCoverageBanner, txtBackupCommuteCreditAmount,
          txtBackupCommuteCreditDescriptor, txtBackupcommuteDetailDescription,
          txtBackupcommuteDetailEligibilityTitle, txtBackupcommuteDetailLearnMore,
          txtBackupcommuteDetailTitle);
    }
    // Reached only through break, so id always holds the failed lookup here; getResourceName
    // converts it to the package:type/entry form shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
