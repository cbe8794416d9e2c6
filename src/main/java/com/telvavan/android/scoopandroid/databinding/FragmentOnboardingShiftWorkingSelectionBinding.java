/*
 * Binds an onboarding selection layout with a LinearLayout root holding three ScoopButton views
 * and one TextView. inflate builds the tree from the layout resource and hands its root to bind,
 * and bind also accepts a root inflated elsewhere. bind fetches the four children by id in a fixed
 * order and constructs the binding only when every lookup succeeds. Otherwise it throws
 * NullPointerException naming the first id that failed. The references are final, so the binding
 * keeps pointing at the views found at bind time.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;

public final class FragmentOnboardingShiftWorkingSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScoopButton btnOnboardingShiftSelectionNext;

  @NonNull
  public final TextView btnOnboardingShiftWorkingButtonDetail;

  @NonNull
  public final ScoopButton btnOnboardingShiftWorkingNoButton;

  @NonNull
  public final ScoopButton btnOnboardingShiftWorkingYesButton;

  private FragmentOnboardingShiftWorkingSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull ScoopButton btnOnboardingShiftSelectionNext,
      @NonNull TextView btnOnboardingShiftWorkingButtonDetail,
      @NonNull ScoopButton btnOnboardingShiftWorkingNoButton,
      @NonNull ScoopButton btnOnboardingShiftWorkingYesButton) {
    this.rootView = rootView;
    this.btnOnboardingShiftSelectionNext = btnOnboardingShiftSelectionNext;
    this.btnOnboardingShiftWorkingButtonDetail = btnOnboardingShiftWorkingButtonDetail;
    this.btnOnboardingShiftWorkingNoButton = btnOnboardingShiftWorkingNoButton;
    this.btnOnboardingShiftWorkingYesButton = btnOnboardingShiftWorkingYesButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingShiftWorkingSelectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Calls the three-argument overload with no parent, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingShiftWorkingSelectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here. The addView below attaches the root and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_onboarding_shift_working_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingShiftWorkingSelectionBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the id that was not found.
    int id;
    // The checks run in this order: next button, detail text, no button, yes button. If the yes
    // button were the only one missing, the first three checks pass, id is left as the yes-button
    // id, and the message names that id.
    missingId: {
      id = R.id.btn_onboarding_shift_selection_next;
      ScoopButton btnOnboardingShiftSelectionNext = ViewBindings.findChildViewById(rootView, id);
      if (btnOnboardingShiftSelectionNext == null) {
        break missingId;
      }

      id = R.id.btn_onboarding_shift_working_button_detail;
      // The generic lookup is cast to the declared local type, so a view of another class under
      // this id throws ClassCastException at this assignment instead of yielding null.
      TextView btnOnboardingShiftWorkingButtonDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnOnboardingShiftWorkingButtonDetail == null) {
        break missingId;
      }

      id = R.id.btn_onboarding_shift_working_no_button;
      ScoopButton btnOnboardingShiftWorkingNoButton = ViewBindings.findChildViewById(rootView, id);
      if (btnOnboardingShiftWorkingNoButton == null) {
        break missingId;
      }

      id = R.id.btn_onboarding_shift_working_yes_button;
      ScoopButton btnOnboardingShiftWorkingYesButton = ViewBindings.findChildViewById(rootView, id);
      if (btnOnboardingShiftWorkingYesButton == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and throws ClassCastException otherwise.
      return new FragmentOnboardingShiftWorkingSelectionBinding((LinearLayout) rootView,
          btnOnboardingShiftSelectionNext, btnOnboardingShiftWorkingButtonDetail,
          btnOnboardingShiftWorkingNoButton, btnOnboardingShiftWorkingYesButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
