/*
 * Holds direct references to the views of the credit-claim success layout, so callers do not
 * repeat id lookups. Both inflate overloads build the view tree and pass its root to bind. bind
 * looks up two buttons and two text views under the root in a fixed order. It returns a binding
 * only when all four are found. The fields are final and set once in the private constructor, so
 * each binding refers to the views of a single inflated tree.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;

public final class ActivityBackupcommuteCreditClaimSuccessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ScoopButton btnBackupcommuteOpenLyft;

  @NonNull
  public final ScoopButton btnBackupcommuteSeeTrips;

  @NonNull
  public final TextView txtBackupcommuteConfirmationBulletDetailOne;

  @NonNull
  public final TextView txtBackupcommuteConfirmationBulletDetailTwo;

  private ActivityBackupcommuteCreditClaimSuccessBinding(@NonNull RelativeLayout rootView,
      @NonNull ScoopButton btnBackupcommuteOpenLyft, @NonNull ScoopButton btnBackupcommuteSeeTrips,
      @NonNull TextView txtBackupcommuteConfirmationBulletDetailOne,
      @NonNull TextView txtBackupcommuteConfirmationBulletDetailTwo) {
    this.rootView = rootView;
    this.btnBackupcommuteOpenLyft = btnBackupcommuteOpenLyft;
    this.btnBackupcommuteSeeTrips = btnBackupcommuteSeeTrips;
    this.txtBackupcommuteConfirmationBulletDetailOne = txtBackupcommuteConfirmationBulletDetailOne;
    this.txtBackupcommuteConfirmationBulletDetailTwo = txtBackupcommuteConfirmationBulletDetailTwo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBackupcommuteCreditClaimSuccessBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The root is inflated with no parent, so it gets no parent layout params and stays detached;
    // the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBackupcommuteCreditClaimSuccessBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the parent only supplies layout params for the root. The
    // manual addView below does the attaching, which keeps bind working on the inflated root
    // rather than on the parent.
    View root = inflater.inflate(R.layout.activity_backupcommute_credit_claim_success, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBackupcommuteCreditClaimSuccessBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Views are checked in this fixed order, so the error names the first absent view. For
      // example, if the see-trips button and the first bullet are both missing, only the see-trips
      // id is reported.
      id = R.id.btn_backupcommute_open_lyft;
      ScoopButton btnBackupcommuteOpenLyft = ViewBindings.findChildViewById(rootView, id);
      if (btnBackupcommuteOpenLyft == null) {
        break missingId;
      }

      id = R.id.btn_backupcommute_see_trips;
      ScoopButton btnBackupcommuteSeeTrips = ViewBindings.findChildViewById(rootView, id);
      if (btnBackupcommuteSeeTrips == null) {
        break missingId;
      }

      id = R.id.txt_backupcommute_confirmation_bullet_detail_one;
      TextView txtBackupcommuteConfirmationBulletDetailOne = ViewBindings.findChildViewById(rootView, id);
      if (txtBackupcommuteConfirmationBulletDetailOne == null) {
        break missingId;
      }

      id = R.id.txt_backupcommute_confirmation_bullet_detail_two;
      TextView txtBackupcommuteConfirmationBulletDetailTwo = ViewBindings.findChildViewById(rootView, id);
      if (txtBackupcommuteConfirmationBulletDetailTwo == null) {
        break missingId;
      }

      // The cast assumes the root is a RelativeLayout; any other root type throws
      // ClassCastException here instead of a missing-view error.
      return new ActivityBackupcommuteCreditClaimSuccessBinding((RelativeLayout) rootView,
          btnBackupcommuteOpenLyft, btnBackupcommuteSeeTrips,
          txtBackupcommuteConfirmationBulletDetailOne, txtBackupcommuteConfirmationBulletDetailTwo);
    }
    // getResourceName turns the int id into its package:type/name form, so the message is readable
    // rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
