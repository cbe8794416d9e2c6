/*
 * Binds the view_vaccine_exemption_reason_selection layout: a LinearLayout root, two
 * MaterialRadioButton choices and a RadioGroup. inflate builds the view tree and passes it to
 * bind, which finds the children by ID in a fixed order and either returns the filled holder or
 * throws NullPointerException naming the ID it could not find.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.telvavan.android.scoopandroid.R;

public final class ViewVaccineExemptionReasonSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialRadioButton btnMedical;

  @NonNull
  public final MaterialRadioButton btnReligious;

  /**
   * Same object as the root: bind assigns the root view here instead of searching for it, so this
   * and getRoot() return one instance.
   */
  @NonNull
  public final LinearLayout layoutExemptionReason;

  @NonNull
  public final RadioGroup radioGroupExemptionReason;

  private ViewVaccineExemptionReasonSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialRadioButton btnMedical, @NonNull MaterialRadioButton btnReligious,
      @NonNull LinearLayout layoutExemptionReason,
      @NonNull RadioGroup radioGroupExemptionReason) {
    this.rootView = rootView;
    this.btnMedical = btnMedical;
    this.btnReligious = btnReligious;
    this.layoutExemptionReason = layoutExemptionReason;
    this.radioGroupExemptionReason = radioGroupExemptionReason;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVaccineExemptionReasonSelectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVaccineExemptionReasonSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets layout parameters from it; attachment happens
    // separately below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_vaccine_exemption_reason_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVaccineExemptionReasonSelectionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup leaves the block with id still set to the ID just searched, which the
    // lines after the block turn into a resource name for the exception message; for example, a
    // missing btn_religious is reported even if radio_group_exemption_reason is also absent.
    missingId: {
      id = R.id.btn_medical;
      MaterialRadioButton btnMedical = ViewBindings.findChildViewById(rootView, id);
      if (btnMedical == null) {
        break missingId;
      }

      id = R.id.btn_religious;
      MaterialRadioButton btnReligious = ViewBindings.findChildViewById(rootView, id);
      if (btnReligious == null) {
        break missingId;
      }

      // No lookup and no null check here, because this view is the root itself; a root that is not
      // a LinearLayout fails with ClassCastException.
      LinearLayout layoutExemptionReason = (LinearLayout) rootView;

      id = R.id.radio_group_exemption_reason;
      RadioGroup radioGroupExemptionReason = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupExemptionReason == null) {
        break missingId;
      }

      return new ViewVaccineExemptionReasonSelectionBinding((LinearLayout) rootView, btnMedical,
          btnReligious, layoutExemptionReason, radioGroupExemptionReason);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
