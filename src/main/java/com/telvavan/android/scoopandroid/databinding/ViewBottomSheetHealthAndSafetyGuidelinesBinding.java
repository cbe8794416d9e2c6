/*
 * Holds references into an inflated health and safety bottom sheet whose root is a RelativeLayout.
 * It contains a scrollable text area, an employer requirements label, a certification checkbox
 * with its caption text, and a row with cancel and confirm buttons of the app's own button type.
 * The inflate overloads create the tree from the layout resource and hand its root to bind. bind
 * resolves all eight children by id once and throws, naming the first absent one. Callers then
 * read and wire these views through the final fields and show the view that getRoot returns in the
 * sheet.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;

public final class ViewBottomSheetHealthAndSafetyGuidelinesBinding implements ViewBinding {
  /**
   * Typed RelativeLayout, so getRoot returns this narrower type rather than a plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialCheckBox checkboxHealthAndSafetyCertified;

  @NonNull
  public final TextView healthAndSafetyBottomSheetCertifiedText;

  @NonNull
  public final TextView healthAndSafetyBottomSheetText;

  @NonNull
  public final ScoopButton healthSafetyCancelButton;

  @NonNull
  public final ScoopButton healthSafetyConfirmButton;

  @NonNull
  public final LinearLayout layoutHealthAndSafetyButtons;

  @NonNull
  public final ScrollView scrollViewHealthAndSafety;

  @NonNull
  public final TextView txtHealthAndSafetyEmployerRequirements;

  /**
   * Private, so every instance comes from bind with all eight views already confirmed non-null.
   */
  private ViewBottomSheetHealthAndSafetyGuidelinesBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialCheckBox checkboxHealthAndSafetyCertified,
      @NonNull TextView healthAndSafetyBottomSheetCertifiedText,
      @NonNull TextView healthAndSafetyBottomSheetText,
      @NonNull ScoopButton healthSafetyCancelButton,
      @NonNull ScoopButton healthSafetyConfirmButton,
      @NonNull LinearLayout layoutHealthAndSafetyButtons,
      @NonNull ScrollView scrollViewHealthAndSafety,
      @NonNull TextView txtHealthAndSafetyEmployerRequirements) {
    this.rootView = rootView;
    this.checkboxHealthAndSafetyCertified = checkboxHealthAndSafetyCertified;
    this.healthAndSafetyBottomSheetCertifiedText = healthAndSafetyBottomSheetCertifiedText;
    this.healthAndSafetyBottomSheetText = healthAndSafetyBottomSheetText;
    this.healthSafetyCancelButton = healthSafetyCancelButton;
    this.healthSafetyConfirmButton = healthSafetyConfirmButton;
    this.layoutHealthAndSafetyButtons = layoutHealthAndSafetyButtons;
    this.scrollViewHealthAndSafety = scrollViewHealthAndSafety;
    this.txtHealthAndSafetyEmployerRequirements = txtHealthAndSafetyEmployerRequirements;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBottomSheetHealthAndSafetyGuidelinesBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes get no layout params from a container and the
    // view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBottomSheetHealthAndSafetyGuidelinesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the sheet's own root for bind instead of the
    // parent. The parent, if any, only supplies layout params, and it must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_bottom_sheet_health_and_safety_guidelines, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBottomSheetHealthAndSafetyGuidelinesBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so that the exception after the block can name it.
    int id;
    // Any null lookup breaks straight to the throw and skips the remaining lookups. The order
    // decides what is reported: if both the checkbox and the confirm button are missing, the
    // message names checkbox_health_and_safety_certified.
    missingId: {
      id = R.id.checkbox_health_and_safety_certified;
      MaterialCheckBox checkboxHealthAndSafetyCertified = ViewBindings.findChildViewById(rootView, id);
      if (checkboxHealthAndSafetyCertified == null) {
        break missingId;
      }

      id = R.id.health_and_safety_bottom_sheet_certified_text;
      TextView healthAndSafetyBottomSheetCertifiedText = ViewBindings.findChildViewById(rootView, id);
      if (healthAndSafetyBottomSheetCertifiedText == null) {
        break missingId;
      }

      id = R.id.health_and_safety_bottom_sheet_text;
      TextView healthAndSafetyBottomSheetText = ViewBindings.findChildViewById(rootView, id);
      if (healthAndSafetyBottomSheetText == null) {
        break missingId;
      }

      id = R.id.health_safety_cancel_button;
      // The lookup result is assigned to the custom button class, so a view of another class under
      // this id fails here with a ClassCastException.
      ScoopButton healthSafetyCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (healthSafetyCancelButton == null) {
        break missingId;
      }

      id = R.id.health_safety_confirm_button;
      ScoopButton healthSafetyConfirmButton = ViewBindings.findChildViewById(rootView, id);
      if (healthSafetyConfirmButton == null) {
        break missingId;
      }

      id = R.id.layout_health_and_safety_buttons;
      LinearLayout layoutHealthAndSafetyButtons = ViewBindings.findChildViewById(rootView, id);
      if (layoutHealthAndSafetyButtons == null) {
        break missingId;
      }

      id = R.id.scroll_view_health_and_safety;
      ScrollView scrollViewHealthAndSafety = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewHealthAndSafety == null) {
        break missingId;
      }

      id = R.id.txt_health_and_safety_employer_requirements;
      TextView txtHealthAndSafetyEmployerRequirements = ViewBindings.findChildViewById(rootView, id);
      if (txtHealthAndSafetyEmployerRequirements == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout.
      return new ViewBottomSheetHealthAndSafetyGuidelinesBinding((RelativeLayout) rootView,
          checkboxHealthAndSafetyCertified, healthAndSafetyBottomSheetCertifiedText,
          healthAndSafetyBottomSheetText, healthSafetyCancelButton, healthSafetyConfirmButton,
          layoutHealthAndSafetyButtons, scrollViewHealthAndSafety,
          txtHealthAndSafetyEmployerRequirements);
    }
    // Reached only after a break. getResourceName turns the int id into its full resource name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
