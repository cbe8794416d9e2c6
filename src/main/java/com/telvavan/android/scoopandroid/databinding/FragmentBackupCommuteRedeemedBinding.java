/*
 * Binds the backup commute redeemed layout, whose root is a RelativeLayout, to eleven typed view
 * references: text views, linear layouts, a button and the root itself exposed again under a
 * second name. inflate creates the tree and delegates to bind. bind looks up ten children by id,
 * one after another, and leaves the labelled block at the first that is absent, so a binding
 * either holds every view or is never created. All fields are final and set once in the private
 * constructor, so the references never change after construction.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;

public final class FragmentBackupCommuteRedeemedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView backupcommuteRedeemedAmount;

  @NonNull
  public final LinearLayout backupcommuteRedeemedAmountLayout;

  @NonNull
  public final ScoopButton btnBackupcommuteOpenLyft;

  @NonNull
  public final TextView howItWorksTitle;

  @NonNull
  public final LinearLayout layoutBackupcommuteRedeemedEligibility;

  @NonNull
  public final LinearLayout layoutBackupcommuteRedeemedNext;

  @NonNull
  public final LinearLayout layoutBackupcommuteRedeemedNextItems;

  @NonNull
  public final LinearLayout layoutBackupcommuteRedeemedWorks;

  @NonNull
  public final LinearLayout layoutBackupcommuteRedemeedEligibilityItems;

  /**
   * Always the same object as rootView, since bind casts the root into this field instead of
   * searching for it.
   */
  @NonNull
  public final RelativeLayout mainContentLayout;

  @NonNull
  public final TextView txtBackupcommuteRedemeedEligibilityTitle;

  private FragmentBackupCommuteRedeemedBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView backupcommuteRedeemedAmount,
      @NonNull LinearLayout backupcommuteRedeemedAmountLayout,
      @NonNull ScoopButton btnBackupcommuteOpenLyft, @NonNull TextView howItWorksTitle,
      @NonNull LinearLayout layoutBackupcommuteRedeemedEligibility,
      @NonNull LinearLayout layoutBackupcommuteRedeemedNext,
      @NonNull LinearLayout layoutBackupcommuteRedeemedNextItems,
      @NonNull LinearLayout layoutBackupcommuteRedeemedWorks,
      @NonNull LinearLayout layoutBackupcommuteRedemeedEligibilityItems,
      @NonNull RelativeLayout mainContentLayout,
      @NonNull TextView txtBackupcommuteRedemeedEligibilityTitle) {
    this.rootView = rootView;
    this.backupcommuteRedeemedAmount = backupcommuteRedeemedAmount;
    this.backupcommuteRedeemedAmountLayout = backupcommuteRedeemedAmountLayout;
    this.btnBackupcommuteOpenLyft = btnBackupcommuteOpenLyft;
    this.howItWorksTitle = howItWorksTitle;
    this.layoutBackupcommuteRedeemedEligibility = layoutBackupcommuteRedeemedEligibility;
    this.layoutBackupcommuteRedeemedNext = layoutBackupcommuteRedeemedNext;
    this.layoutBackupcommuteRedeemedNextItems = layoutBackupcommuteRedeemedNextItems;
    this.layoutBackupcommuteRedeemedWorks = layoutBackupcommuteRedeemedWorks;
    this.layoutBackupcommuteRedemeedEligibilityItems = layoutBackupcommuteRedemeedEligibilityItems;
    this.mainContentLayout = mainContentLayout;
    this.txtBackupcommuteRedemeedEligibilityTitle = txtBackupcommuteRedemeedEligibilityTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBackupCommuteRedeemedBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, leaving the caller to add getRoot() to a container
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBackupCommuteRedeemedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters and attaching is done separately below. An
    // attaching inflate would return the parent, and bind would then search and cast the parent
    // instead of the new root.
    View root = inflater.inflate(R.layout.fragment_backup_commute_redeemed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBackupCommuteRedeemedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checks follow field-name order, not layout order; if the amount text and the eligibility
      // title text were both missing, the amount id is the one reported.
      id = R.id.backupcommute_redeemed_amount;
      TextView backupcommuteRedeemedAmount = ViewBindings.findChildViewById(rootView, id);
      if (backupcommuteRedeemedAmount == null) {
        break missingId;
      }

      id = R.id.backupcommute_redeemed_amount_layout;
      LinearLayout backupcommuteRedeemedAmountLayout = ViewBindings.findChildViewById(rootView, id);
      if (backupcommuteRedeemedAmountLayout == null) {
        break missingId;
      }

      id = R.id.btn_backupcommute_open_lyft;
      // The lookup's generic result is cast to this variable's type, so a view with this id that
      // is not the expected button type throws ClassCastException rather than being treated as
      // missing.
      ScoopButton btnBackupcommuteOpenLyft = ViewBindings.findChildViewById(rootView, id);
      if (btnBackupcommuteOpenLyft == null) {
        break missingId;
      }

      id = R.id.how_it_works_title;
      TextView howItWorksTitle = ViewBindings.findChildViewById(rootView, id);
      if (howItWorksTitle == null) {
        break missingId;
      }

      id = R.id.layout_backupcommute_redeemed_eligibility;
      LinearLayout layoutBackupcommuteRedeemedEligibility =
          ViewBindings.findChildViewById(rootView, id);
      if (layoutBackupcommuteRedeemedEligibility == null) {
        break missingId;
      }

      id = R.id.layout_backupcommute_redeemed_next;
      LinearLayout layoutBackupcommuteRedeemedNext = ViewBindings.findChildViewById(rootView, id);
      if (layoutBackupcommuteRedeemedNext == null) {
        break missingId;
      }

      id = R.id.layout_backupcommute_redeemed_next_items;
      LinearLayout layoutBackupcommuteRedeemedNextItems =
          ViewBindings.findChildViewById(rootView, id);
      // Each null check sits directly after its own lookup, which keeps id pointing at the view
      // that is actually absent when the block is left.
      if (layoutBackupcommuteRedeemedNextItems == null) {
        break missingId;
      }

      id = R.id.layout_backupcommute_redeemed_works;
      LinearLayout layoutBackupcommuteRedeemedWorks = ViewBindings.findChildViewById(rootView, id);
      if (layoutBackupcommuteRedeemedWorks == null) {
        break missingId;
      }

      id = R.id.layout_backupcommute_redemeed_eligibility_items;
      LinearLayout layoutBackupcommuteRedemeedEligibilityItems =
          ViewBindings.findChildViewById(rootView, id);
      if (layoutBackupcommuteRedemeedEligibilityItems == null) {
        break missingId;
      }

      // findChildViewById searches only the root's descendants, so the root's own id would never
      // be found; the root is cast directly and this step cannot take the missing-id exit.
      RelativeLayout mainContentLayout = (RelativeLayout) rootView;

      id = R.id.txt_backupcommute_redemeed_eligibility_title;
      TextView txtBackupcommuteRedemeedEligibilityTitle =
          ViewBindings.findChildViewById(rootView, id);
      if (txtBackupcommuteRedemeedEligibilityTitle == null) {
        break missingId;
      }

      // rootView and mainContentLayout receive the same object, so getRoot() and mainContentLayout
      // are interchangeable.
      return new FragmentBackupCommuteRedeemedBinding((RelativeLayout) rootView,
          backupcommuteRedeemedAmount, backupcommuteRedeemedAmountLayout, btnBackupcommuteOpenLyft,
          howItWorksTitle, layoutBackupcommuteRedeemedEligibility,
          layoutBackupcommuteRedeemedNext, layoutBackupcommuteRedeemedNextItems,
          layoutBackupcommuteRedeemedWorks, layoutBackupcommuteRedemeedEligibilityItems,
          mainContentLayout, txtBackupcommuteRedemeedEligibilityTitle);
    }
    // id holds whichever lookup failed. For example, it is R.id.how_it_works_title if the first
    // three views were found and that one was not, and the exception message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
