/*
 * Binds the view_registration_account_phone layout: a ScrollView root with title and detail
 * TextViews, a Material TextInputEditText, a TextInputLayout and a ScoopButton. inflate builds the
 * tree and hands the root to bind. bind resolves each child by ID in a fixed order and throws on
 * the first one missing. Otherwise the private constructor stores the views in public final
 * fields.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;

public final class ViewRegistrationAccountPhoneBinding implements ViewBinding {
  /**
   * Typed ScrollView because bind casts the root to it. getRoot returns the same type, so callers
   * get the scroll container without a cast.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView acAccountDetail;

  @NonNull
  public final TextView acAccountTitle;

  @NonNull
  public final TextInputEditText acPhoneEdit;

  @NonNull
  public final ScoopButton phoneEntryNextButton;

  /**
   * Found by the ID phoneTextLayout, unlike the underscore IDs of the other views. Renaming that
   * ID in the layout means changing the lookup in bind as well.
   */
  @NonNull
  public final TextInputLayout phoneTextLayout;

  private ViewRegistrationAccountPhoneBinding(@NonNull ScrollView rootView,
      @NonNull TextView acAccountDetail, @NonNull TextView acAccountTitle,
      @NonNull TextInputEditText acPhoneEdit, @NonNull ScoopButton phoneEntryNextButton,
      @NonNull TextInputLayout phoneTextLayout) {
    this.rootView = rootView;
    this.acAccountDetail = acAccountDetail;
    this.acAccountTitle = acAccountTitle;
    this.acPhoneEdit = acPhoneEdit;
    this.phoneEntryNextButton = phoneEntryNextButton;
    this.phoneTextLayout = phoneTextLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRegistrationAccountPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is neither attached nor given parent-based layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRegistrationAccountPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters. Attaching is done by hand below, so bind
    // receives the ScrollView itself.
    View root = inflater.inflate(R.layout.view_registration_account_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRegistrationAccountPhoneBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID so the error can name it.
    int id;
    missingId: {
      // The lookup order here is detail, title, edit, button, layout. The first view missing in
      // that order is the ID named in the exception, even if later ones are missing too.
      id = R.id.ac_account_detail;
      TextView acAccountDetail = ViewBindings.findChildViewById(rootView, id);
      if (acAccountDetail == null) {
        break missingId;
      }

      id = R.id.ac_account_title;
      TextView acAccountTitle = ViewBindings.findChildViewById(rootView, id);
      if (acAccountTitle == null) {
        break missingId;
      }

      id = R.id.ac_phone_edit;
      TextInputEditText acPhoneEdit = ViewBindings.findChildViewById(rootView, id);
      if (acPhoneEdit == null) {
        break missingId;
      }

      id = R.id.phone_entry_next_button;
      ScoopButton phoneEntryNextButton = ViewBindings.findChildViewById(rootView, id);
      if (phoneEntryNextButton == null) {
        break missingId;
      }

      id = R.id.phoneTextLayout;
      TextInputLayout phoneTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneTextLayout == null) {
        break missingId;
      }

      // The cast to ScrollView means bind must be given this layout's root, not the ScrollView's
      // child.
      return new ViewRegistrationAccountPhoneBinding((ScrollView) rootView, acAccountDetail,
          acAccountTitle, acPhoneEdit, phoneEntryNextButton, phoneTextLayout);
    }
    // getResourceName gives the package:type/entry form of the failing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
