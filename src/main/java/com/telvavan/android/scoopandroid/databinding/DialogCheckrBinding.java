/*
 * Holds typed references to the views of the dialog_checkr layout: a RoundedLinearLayout root with
 * two ScoopButtons, two text views, a checkbox and a progress bar. Callers get an instance either
 * from inflate, which builds the tree from the layout and hands its root to bind, or from bind on
 * a tree they already have. bind resolves every child by id and throws before construction if one
 * is absent, so no instance ever holds a missing view.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.widget.view.RoundedLinearLayout;
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;

public final class DialogCheckrBinding implements ViewBinding {
  @NonNull
  private final RoundedLinearLayout rootView;

  @NonNull
  public final ScoopButton cancelButton;

  @NonNull
  public final TextView obCheckrAgreement;

  @NonNull
  public final CheckBox obCheckrCheckbox;

  @NonNull
  public final TextView obCheckrTerms;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ScoopButton stAddAddressNextButton;

  private DialogCheckrBinding(@NonNull RoundedLinearLayout rootView,
      @NonNull ScoopButton cancelButton, @NonNull TextView obCheckrAgreement,
      @NonNull CheckBox obCheckrCheckbox, @NonNull TextView obCheckrTerms,
      @NonNull ProgressBar progress, @NonNull ScoopButton stAddAddressNextButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.obCheckrAgreement = obCheckrAgreement;
    this.obCheckrCheckbox = obCheckrCheckbox;
    this.obCheckrTerms = obCheckrTerms;
    this.progress = progress;
    this.stAddAddressNextButton = stAddAddressNextButton;
  }

  @Override
  @NonNull
  public RoundedLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCheckrBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means nothing is attached, and the root's layout parameters from the layout
    // file are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCheckrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, while passing parent still lets it build layout
    // parameters suited to that parent. Attaching by hand below keeps root as the layout's own top
    // view; an inflater that attached by itself would return the parent instead.
    View root = inflater.inflate(R.layout.dialog_checkr, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCheckrBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cancel_button;
      ScoopButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.ob_checkr_agreement;
      TextView obCheckrAgreement = ViewBindings.findChildViewById(rootView, id);
      if (obCheckrAgreement == null) {
        break missingId;
      }

      id = R.id.ob_checkr_checkbox;
      CheckBox obCheckrCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (obCheckrCheckbox == null) {
        break missingId;
      }

      id = R.id.ob_checkr_terms;
      TextView obCheckrTerms = ViewBindings.findChildViewById(rootView, id);
      if (obCheckrTerms == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.st_add_address_next_button;
      ScoopButton stAddAddressNextButton = ViewBindings.findChildViewById(rootView, id);
      if (stAddAddressNextButton == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RoundedLinearLayout; a tree with another root type
      // passes every lookup and then fails here with ClassCastException.
      return new DialogCheckrBinding((RoundedLinearLayout) rootView, cancelButton,
          obCheckrAgreement, obCheckrCheckbox, obCheckrTerms, progress, stAddAddressNextButton);
    }
    // Reached only through a break, so id names the first lookup that failed: a tree lacking both
    // the checkbox and the terms text reports ob_checkr_checkbox, because that lookup runs first,
    // as a full name like package:id/ob_checkr_checkbox.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
