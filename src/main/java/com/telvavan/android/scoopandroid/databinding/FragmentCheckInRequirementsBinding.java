/*
 * Holds the nine views of fragment_check_in_requirements that callers reach through fields: the
 * cancel and confirm buttons, the policy header and body text, the toolbar, the certification
 * checkbox, the error layout, the scroll view and a try-again button. inflate creates the layout
 * and calls bind. bind looks up each view by id in a fixed order and builds the binding only when
 * all nine exist; otherwise it throws with the first missing id.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;

/**
 * Binding for fragment_check_in_requirements. The error views replace the scroll view and checkbox when the policy cannot be loaded.
 */
public final class FragmentCheckInRequirementsBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScoopButton btnCancel;

  @NonNull
  public final ScoopButton checkInConfirmButton;

  @NonNull
  public final TextView checkInPolicyHeader;

  @NonNull
  public final Toolbar checkInRequirementsToolbar;

  @NonNull
  public final CheckBox checkboxRequirementsCertified;

  @NonNull
  public final TextView checkinPolicyBottomSheetBodyText;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final ScrollView scrollViewCheckInRequirements;

  @NonNull
  public final ScoopButton tryAgainButton;

  /**
   * Reached only from bind after every lookup has succeeded, so none of the fields can be null.
   */
  private FragmentCheckInRequirementsBinding(@NonNull LinearLayout rootView, @NonNull ScoopButton btnCancel, @NonNull ScoopButton checkInConfirmButton, @NonNull TextView checkInPolicyHeader, @NonNull Toolbar checkInRequirementsToolbar, @NonNull CheckBox checkboxRequirementsCertified, @NonNull TextView checkinPolicyBottomSheetBodyText, @NonNull LinearLayout errorLayout, @NonNull ScrollView scrollViewCheckInRequirements, @NonNull ScoopButton tryAgainButton) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.checkInConfirmButton = checkInConfirmButton;
    this.checkInPolicyHeader = checkInPolicyHeader;
    this.checkInRequirementsToolbar = checkInRequirementsToolbar;
    this.checkboxRequirementsCertified = checkboxRequirementsCertified;
    this.checkinPolicyBottomSheetBodyText = checkinPolicyBottomSheetBodyText;
    this.errorLayout = errorLayout;
    this.scrollViewCheckInRequirements = scrollViewCheckInRequirements;
    this.tryAgainButton = tryAgainButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckInRequirementsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller must add the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckInRequirementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given so the inflater can build layout params for it, but the view is added only
    // by addView below, when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_check_in_requirements, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckInRequirementsBinding bind(@NonNull View rootView) {
    // Each step stores the id before it searches, so a break leaves the id of the first missing
    // view. For example, if both the toolbar and the error layout are absent, the message names
    // the toolbar, because it is looked up fourth.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      ScoopButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.check_in_confirm_button;
      ScoopButton checkInConfirmButton = ViewBindings.findChildViewById(rootView, id);
      if (checkInConfirmButton == null) {
        break missingId;
      }

      id = R.id.check_in_policy_header;
      TextView checkInPolicyHeader = ViewBindings.findChildViewById(rootView, id);
      if (checkInPolicyHeader == null) {
        break missingId;
      }

      id = R.id.check_in_requirements_toolbar;
      Toolbar checkInRequirementsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (checkInRequirementsToolbar == null) {
        break missingId;
      }

      id = R.id.checkbox_requirements_certified;
      CheckBox checkboxRequirementsCertified = ViewBindings.findChildViewById(rootView, id);
      if (checkboxRequirementsCertified == null) {
        break missingId;
      }

      id = R.id.checkin_policy_bottom_sheet_body_text;
      TextView checkinPolicyBottomSheetBodyText = ViewBindings.findChildViewById(rootView, id);
      if (checkinPolicyBottomSheetBodyText == null) {
        break missingId;
      }

      id = R.id.error_layout;
      LinearLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.scroll_view_check_in_requirements;
      ScrollView scrollViewCheckInRequirements = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewCheckInRequirements == null) {
        break missingId;
      }

      id = R.id.try_again_button;
      ScoopButton tryAgainButton = ViewBindings.findChildViewById(rootView, id);
      if (tryAgainButton == null) {
        break missingId;
      }

      // Every view is confirmed non-null by this point; the cast of the root throws
      // ClassCastException if the root is not a LinearLayout.
      return new FragmentCheckInRequirementsBinding((LinearLayout) rootView, btnCancel, checkInConfirmButton, checkInPolicyHeader, checkInRequirementsToolbar, checkboxRequirementsCertified, checkinPolicyBottomSheetBodyText, errorLayout, scrollViewCheckInRequirements, tryAgainButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by throwing NullPointerException rather than by returning null,
    // so callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
