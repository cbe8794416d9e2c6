/*
 * Wraps the account-hold remediation list item layout so callers reach its checkbox, icon, layout
 * and text through typed fields instead of repeated lookups. Either inflate overload inflates the
 * layout without attaching it, adds it to the parent only when asked, and then passes the root to
 * bind. bind looks up each required child by resource ID and throws as soon as one is absent. The
 * root must be a LinearLayout, and the finished object only holds view references.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.telvavan.android.scoopandroid.R;

public final class ViewAccountHoldRemediationListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCheckBox accountHoldRemediationCheckbox;

  @NonNull
  public final ImageView accountHoldRemediationIcon;

  /**
   * This is the root view itself, not a separate child, because bind passes the root in here;
   * changes made through this field also affect what getRoot() returns.
   */
  @NonNull
  public final LinearLayout accountHoldRemediationLayout;

  @NonNull
  public final TextView accountHoldRemediationText;

  private ViewAccountHoldRemediationListItemBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCheckBox accountHoldRemediationCheckbox,
      @NonNull ImageView accountHoldRemediationIcon,
      @NonNull LinearLayout accountHoldRemediationLayout,
      @NonNull TextView accountHoldRemediationText) {
    this.rootView = rootView;
    this.accountHoldRemediationCheckbox = accountHoldRemediationCheckbox;
    this.accountHoldRemediationIcon = accountHoldRemediationIcon;
    this.accountHoldRemediationLayout = accountHoldRemediationLayout;
    this.accountHoldRemediationText = accountHoldRemediationText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAccountHoldRemediationListItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAccountHoldRemediationListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed with attach set to false so the inflater can build the root's
    // layout parameters from it; adding to the parent is left to the branch below.
    View root = inflater.inflate(R.layout.view_account_hold_remediation_list_item, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so in that case the caller must pass a non-null
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAccountHoldRemediationListItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so breaking out of this labelled block
    // leaves id holding the first ID that was not found, and the message below reports it.
    missingId: {
      id = R.id.account_hold_remediation_checkbox;
      MaterialCheckBox accountHoldRemediationCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (accountHoldRemediationCheckbox == null) {
        break missingId;
      }

      id = R.id.account_hold_remediation_icon;
      ImageView accountHoldRemediationIcon = ViewBindings.findChildViewById(rootView, id);
      if (accountHoldRemediationIcon == null) {
        break missingId;
      }

      // No lookup is done here because the root is this layout; the cast throws ClassCastException
      // if the root is any other view type.
      LinearLayout accountHoldRemediationLayout = (LinearLayout) rootView;

      id = R.id.account_hold_remediation_text;
      TextView accountHoldRemediationText = ViewBindings.findChildViewById(rootView, id);
      if (accountHoldRemediationText == null) {
        break missingId;
      }

      return new ViewAccountHoldRemediationListItemBinding((LinearLayout) rootView,
          accountHoldRemediationCheckbox, accountHoldRemediationIcon, accountHoldRemediationLayout,
          accountHoldRemediationText);
    }
    // Turns the numeric ID into its resource name, in the form package:id/name, so the exception
    // names the absent view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
