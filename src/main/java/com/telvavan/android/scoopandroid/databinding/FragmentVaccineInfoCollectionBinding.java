/*
 * Holds typed references to the views of the fragment_vaccine_info_collection layout. Both inflate
 * overloads inflate that layout and pass the root to bind. bind finds each required child by id in
 * a fixed order. For each of the six included sub-layouts, it wraps the child in that sub-layout's
 * own binding object. The private constructor runs only when every lookup succeeds. Otherwise an
 * exception names the first absent id, so a returned instance has all eighteen child references
 * set. The root must be a RelativeLayout, because bind casts it to that type.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.telvavan.android.scoopandroid.R;

public final class FragmentVaccineInfoCollectionBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the value getRoot returns; it is the view that bind received.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Four radio-button fields are looked up independently by their own ids, as is
   * radioGroupVaccineStatus. bind does not check how they are nested, only that each exists below
   * the root.
   */
  @NonNull
  public final MaterialRadioButton btnExempt;

  @NonNull
  public final MaterialRadioButton btnNotVaccinated;

  @NonNull
  public final MaterialRadioButton btnPreferNotToSay;

  @NonNull
  public final MaterialButton btnSetVaccineStatus;

  @NonNull
  public final MaterialRadioButton btnVaccinated;

  @NonNull
  public final MaterialButton closeButton;

  /**
   * Binding objects for included sub-layouts, not raw views. Each is created by calling the
   * sub-layout's bind on the child found under this id, and the same holds for the other five
   * layout fields below.
   */
  @NonNull
  public final LayoutCollectCovidProofBinding layoutCollectCovidProof;

  @NonNull
  public final ViewVaccineExemptionReasonSelectionBinding layoutExemption;

  @NonNull
  public final LayoutVaccineProofAddedBinding layoutVaccineProofAdded;

  @NonNull
  public final LayoutVaccineProofApprovedBinding layoutVaccineProofApproved;

  @NonNull
  public final LayoutVaccineProofPendingBinding layoutVaccineProofPending;

  @NonNull
  public final LayoutVaccineProofRejectedBinding layoutVaccineProofRejected;

  @NonNull
  public final RadioGroup radioGroupVaccineStatus;

  @NonNull
  public final Toolbar toolbarSetVaccineStatus;

  @NonNull
  public final TextView txtCompanyVaccineRequirements;

  @NonNull
  public final TextView txtFileSizeValidationError;

  @NonNull
  public final TextView txtVerifyVaccinationHeader;

  @NonNull
  public final FrameLayout vaccinationUploadContainer;

  /**
   * Private, so only bind creates instances; it stores the references and performs no checks.
   */
  private FragmentVaccineInfoCollectionBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialRadioButton btnExempt, @NonNull MaterialRadioButton btnNotVaccinated,
      @NonNull MaterialRadioButton btnPreferNotToSay, @NonNull MaterialButton btnSetVaccineStatus,
      @NonNull MaterialRadioButton btnVaccinated, @NonNull MaterialButton closeButton,
      @NonNull LayoutCollectCovidProofBinding layoutCollectCovidProof,
      @NonNull ViewVaccineExemptionReasonSelectionBinding layoutExemption,
      @NonNull LayoutVaccineProofAddedBinding layoutVaccineProofAdded,
      @NonNull LayoutVaccineProofApprovedBinding layoutVaccineProofApproved,
      @NonNull LayoutVaccineProofPendingBinding layoutVaccineProofPending,
      @NonNull LayoutVaccineProofRejectedBinding layoutVaccineProofRejected,
      @NonNull RadioGroup radioGroupVaccineStatus, @NonNull Toolbar toolbarSetVaccineStatus,
      @NonNull TextView txtCompanyVaccineRequirements,
      @NonNull TextView txtFileSizeValidationError,
      @NonNull TextView txtVerifyVaccinationHeader,
      @NonNull FrameLayout vaccinationUploadContainer) {
    this.rootView = rootView;
    this.btnExempt = btnExempt;
    this.btnNotVaccinated = btnNotVaccinated;
    this.btnPreferNotToSay = btnPreferNotToSay;
    this.btnSetVaccineStatus = btnSetVaccineStatus;
    this.btnVaccinated = btnVaccinated;
    this.closeButton = closeButton;
    this.layoutCollectCovidProof = layoutCollectCovidProof;
    this.layoutExemption = layoutExemption;
    this.layoutVaccineProofAdded = layoutVaccineProofAdded;
    this.layoutVaccineProofApproved = layoutVaccineProofApproved;
    this.layoutVaccineProofPending = layoutVaccineProofPending;
    this.layoutVaccineProofRejected = layoutVaccineProofRejected;
    this.radioGroupVaccineStatus = radioGroupVaccineStatus;
    this.toolbarSetVaccineStatus = toolbarSetVaccineStatus;
    this.txtCompanyVaccineRequirements = txtCompanyVaccineRequirements;
    this.txtFileSizeValidationError = txtFileSizeValidationError;
    this.txtVerifyVaccinationHeader = txtVerifyVaccinationHeader;
    this.vaccinationUploadContainer = vaccinationUploadContainer;
  }

  /**
   * Returns the stored root typed as RelativeLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach. With a null parent the inflater builds no layout params
   * for the root, so its layout_ attributes apply only when it is later added with params.
   */
  @NonNull
  public static FragmentVaccineInfoCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only for layout params, always with attachToRoot false.
   * The root is added by hand when attachToParent is true. A true flag with a null parent throws a
   * NullPointerException at addView.
   */
  @NonNull
  public static FragmentVaccineInfoCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_vaccine_info_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // addView has already run when bind is called, so a missing child throws after the root may
    // already be attached to parent.
    return bind(root);
  }

  /**
   * Each step assigns id before its lookup, so a break out of the labelled block leaves id naming
   * the failing lookup. For example, if btn_vaccinated and closeButton are both absent,
   * btn_vaccinated is reported because it comes first.
   */
  @NonNull
  public static FragmentVaccineInfoCollectionBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is named in the exception.
    int id;
    missingId: {
      id = R.id.btn_exempt;
      MaterialRadioButton btnExempt = ViewBindings.findChildViewById(rootView, id);
      if (btnExempt == null) {
        break missingId;
      }

      id = R.id.btn_not_vaccinated;
      MaterialRadioButton btnNotVaccinated = ViewBindings.findChildViewById(rootView, id);
      if (btnNotVaccinated == null) {
        break missingId;
      }

      id = R.id.btn_prefer_not_to_say;
      MaterialRadioButton btnPreferNotToSay = ViewBindings.findChildViewById(rootView, id);
      if (btnPreferNotToSay == null) {
        break missingId;
      }

      id = R.id.btn_set_vaccine_status;
      MaterialButton btnSetVaccineStatus = ViewBindings.findChildViewById(rootView, id);
      if (btnSetVaccineStatus == null) {
        break missingId;
      }

      id = R.id.btn_vaccinated;
      MaterialRadioButton btnVaccinated = ViewBindings.findChildViewById(rootView, id);
      if (btnVaccinated == null) {
        break missingId;
      }

      id = R.id.closeButton;
      MaterialButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.layoutCollectCovidProof;
      View layoutCollectCovidProof = ViewBindings.findChildViewById(rootView, id);
      if (layoutCollectCovidProof == null) {
        break missingId;
      }
      // The nested bind runs immediately, before any later id in this layout is checked. Any
      // failure it raises therefore surfaces ahead of a later missing id such as layout_exemption.
      LayoutCollectCovidProofBinding binding_layoutCollectCovidProof = LayoutCollectCovidProofBinding.bind(layoutCollectCovidProof);

      id = R.id.layout_exemption;
      View layoutExemption = ViewBindings.findChildViewById(rootView, id);
      if (layoutExemption == null) {
        break missingId;
      }
      ViewVaccineExemptionReasonSelectionBinding binding_layoutExemption = ViewVaccineExemptionReasonSelectionBinding.bind(layoutExemption);

      id = R.id.layoutVaccineProofAdded;
      View layoutVaccineProofAdded = ViewBindings.findChildViewById(rootView, id);
      if (layoutVaccineProofAdded == null) {
        break missingId;
      }
      LayoutVaccineProofAddedBinding binding_layoutVaccineProofAdded = LayoutVaccineProofAddedBinding.bind(layoutVaccineProofAdded);

      id = R.id.layoutVaccineProofApproved;
      View layoutVaccineProofApproved = ViewBindings.findChildViewById(rootView, id);
      if (layoutVaccineProofApproved == null) {
        break missingId;
      }
      LayoutVaccineProofApprovedBinding binding_layoutVaccineProofApproved = LayoutVaccineProofApprovedBinding.bind(layoutVaccineProofApproved);

      id = R.id.layoutVaccineProofPending;
      View layoutVaccineProofPending = ViewBindings.findChildViewById(rootView, id);
      if (layoutVaccineProofPending == null) {
        break missingId;
      }
      LayoutVaccineProofPendingBinding binding_layoutVaccineProofPending = LayoutVaccineProofPendingBinding.bind(layoutVaccineProofPending);

      id = R.id.layoutVaccineProofRejected;
      View layoutVaccineProofRejected = ViewBindings.findChildViewById(rootView, id);
      if (layoutVaccineProofRejected == null) {
        break missingId;
      }
      // This is the last nested binding; the remaining lookups are plain views, and none of them
      // is checked if an earlier step broke out.
      LayoutVaccineProofRejectedBinding binding_layoutVaccineProofRejected = LayoutVaccineProofRejectedBinding.bind(layoutVaccineProofRejected);

      id = R.id.radio_group_vaccine_status;
      RadioGroup radioGroupVaccineStatus = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupVaccineStatus == null) {
        break missingId;
      }

      id = R.id.toolbar_set_vaccine_status;
      Toolbar toolbarSetVaccineStatus = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSetVaccineStatus == null) {
        break missingId;
      }

      id = R.id.txt_company_vaccine_requirements;
      TextView txtCompanyVaccineRequirements = ViewBindings.findChildViewById(rootView, id);
      if (txtCompanyVaccineRequirements == null) {
        break missingId;
      }

      id = R.id.txtFileSizeValidationError;
      TextView txtFileSizeValidationError = ViewBindings.findChildViewById(rootView, id);
      if (txtFileSizeValidationError == null) {
        break missingId;
      }

      id = R.id.txtVerifyVaccinationHeader;
      TextView txtVerifyVaccinationHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtVerifyVaccinationHeader == null) {
        break missingId;
      }

      id = R.id.vaccinationUploadContainer;
      FrameLayout vaccinationUploadContainer = ViewBindings.findChildViewById(rootView, id);
      if (vaccinationUploadContainer == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups and six nested binds succeed. The cast still
      // throws ClassCastException when the root is not a RelativeLayout.
      return new FragmentVaccineInfoCollectionBinding((RelativeLayout) rootView, btnExempt,
          btnNotVaccinated, btnPreferNotToSay, btnSetVaccineStatus, btnVaccinated, closeButton,
          binding_layoutCollectCovidProof, binding_layoutExemption, binding_layoutVaccineProofAdded,
          binding_layoutVaccineProofApproved, binding_layoutVaccineProofPending,
          binding_layoutVaccineProofRejected, radioGroupVaccineStatus, toolbarSetVaccineStatus,
          txtCompanyVaccineRequirements, txtFileSizeValidationError, txtVerifyVaccinationHeader,
          vaccinationUploadContainer);
    }
    // Converts the failing numeric id into its resource name, in the package:type/entry form that
    // Resources uses, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked and inflate returns bind's result directly, so it also propagates
    // out of both inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
