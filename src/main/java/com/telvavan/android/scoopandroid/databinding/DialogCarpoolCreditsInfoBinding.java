/*
 * Inflates or wraps the dialog_carpool_credits_info layout, whose root is a RoundedLinearLayout,
 * and exposes a close ScoopButton and three TextViews as public final fields. Both inflate
 * overloads feed bind. bind finds each child by id in a fixed order and builds the instance only
 * when all four exist. Otherwise it throws a NullPointerException with the name of the first
 * missing id.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.widget.view.RoundedLinearLayout;
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;

public final class DialogCarpoolCreditsInfoBinding implements ViewBinding {
  /**
   * Typed as RoundedLinearLayout, so getRoot can return it without a cast.
   */
  @NonNull
  private final RoundedLinearLayout rootView;

  @NonNull
  public final ScoopButton scheduleCarpoolCreditInfoCloseButton;

  @NonNull
  public final TextView scheduleCarpoolCreditInfoGet;

  @NonNull
  public final TextView scheduleCarpoolCreditInfoGive;

  @NonNull
  public final TextView scheduleCarpoolCreditInfoTitleText;

  private DialogCarpoolCreditsInfoBinding(@NonNull RoundedLinearLayout rootView,
      @NonNull ScoopButton scheduleCarpoolCreditInfoCloseButton,
      @NonNull TextView scheduleCarpoolCreditInfoGet,
      @NonNull TextView scheduleCarpoolCreditInfoGive,
      @NonNull TextView scheduleCarpoolCreditInfoTitleText) {
    this.rootView = rootView;
    this.scheduleCarpoolCreditInfoCloseButton = scheduleCarpoolCreditInfoCloseButton;
    this.scheduleCarpoolCreditInfoGet = scheduleCarpoolCreditInfoGet;
    this.scheduleCarpoolCreditInfoGive = scheduleCarpoolCreditInfoGive;
    this.scheduleCarpoolCreditInfoTitleText = scheduleCarpoolCreditInfoTitleText;
  }

  /**
   * Narrows the return type to RoundedLinearLayout, so callers can use that type's own methods
   * directly.
   */
  @Override
  @NonNull
  public RoundedLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCarpoolCreditsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCarpoolCreditsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is always this layout's root; the parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.dialog_carpool_credits_info, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCarpoolCreditsInfoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // The close button and title text ids are also bound by the mode-specific credits layout;
      // each binding searches only its own root.
      id = R.id.schedule_carpool_credit_info_close_button;
      ScoopButton scheduleCarpoolCreditInfoCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (scheduleCarpoolCreditInfoCloseButton == null) {
        break missingId;
      }

      id = R.id.schedule_carpool_credit_info_get;
      TextView scheduleCarpoolCreditInfoGet = ViewBindings.findChildViewById(rootView, id);
      if (scheduleCarpoolCreditInfoGet == null) {
        break missingId;
      }

      id = R.id.schedule_carpool_credit_info_give;
      TextView scheduleCarpoolCreditInfoGive = ViewBindings.findChildViewById(rootView, id);
      if (scheduleCarpoolCreditInfoGive == null) {
        break missingId;
      }

      // Checked last, so the title text is named only when the first three children were all
      // found.
      id = R.id.schedule_carpool_credit_info_title_text;
      TextView scheduleCarpoolCreditInfoTitleText = ViewBindings.findChildViewById(rootView, id);
      if (scheduleCarpoolCreditInfoTitleText == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a RoundedLinearLayout.
      return new DialogCarpoolCreditsInfoBinding((RoundedLinearLayout) rootView,
          scheduleCarpoolCreditInfoCloseButton, scheduleCarpoolCreditInfoGet,
          scheduleCarpoolCreditInfoGive, scheduleCarpoolCreditInfoTitleText);
    }
    // getResourceName turns the int id left by the break into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
