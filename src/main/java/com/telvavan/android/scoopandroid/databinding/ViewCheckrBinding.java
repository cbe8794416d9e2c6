/*
 * Binds the view_checkr layout, whose root is a RelativeLayout, to seven typed child-view fields.
 * The inflate overloads inflate the layout and delegate to bind. bind finds each child by id,
 * stops at the first one missing, and otherwise builds an immutable binding through the private
 * constructor.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;

/**
 * Gives callers direct access to the seven child views, including two ScoopButton instances, plus
 * the root through getRoot.
 */
public final class ViewCheckrBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ScoopButton cancelButton;

  @NonNull
  public final TextView obCheckrAgreement;

  @NonNull
  public final LinearLayout obCheckrButtons;

  @NonNull
  public final CheckBox obCheckrCheckbox;

  @NonNull
  public final TextView obCheckrTerms;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ScoopButton stAddAddressNextButton;

  /**
   * Reachable only from bind, so every field is known to be non-null once an instance exists.
   */
  private ViewCheckrBinding(@NonNull RelativeLayout rootView, @NonNull ScoopButton cancelButton,
      @NonNull TextView obCheckrAgreement, @NonNull LinearLayout obCheckrButtons,
      @NonNull CheckBox obCheckrCheckbox, @NonNull TextView obCheckrTerms,
      @NonNull ProgressBar progress, @NonNull ScoopButton stAddAddressNextButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.obCheckrAgreement = obCheckrAgreement;
    this.obCheckrButtons = obCheckrButtons;
    this.obCheckrCheckbox = obCheckrCheckbox;
    this.obCheckrTerms = obCheckrTerms;
    this.progress = progress;
    this.stAddAddressNextButton = stAddAddressNextButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCheckrBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that inflates without a parent, so the root has no container-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCheckrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so layout params are built for it; attachToRoot stays false so the
    // returned view is the layout root rather than parent.
    View root = inflater.inflate(R.layout.view_checkr, parent, false);
    // A null parent with attachToParent true fails at addView, so callers pairing true with a
    // parent must supply one.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCheckrBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // id always holds the id being tried, so if cancel_button and progress are both absent, only
      // cancel_button is reported because it is checked first.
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

      id = R.id.ob_checkr_buttons;
      LinearLayout obCheckrButtons = ViewBindings.findChildViewById(rootView, id);
      if (obCheckrButtons == null) {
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

      // The cast requires the root to be a RelativeLayout; any other root type throws
      // ClassCastException here after all lookups succeed.
      return new ViewCheckrBinding((RelativeLayout) rootView, cancelButton, obCheckrAgreement,
          obCheckrButtons, obCheckrCheckbox, obCheckrTerms, progress, stAddAddressNextButton);
    }
    // Builds the message from the resource name of the id that failed, in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
