/*
 * Binds the view_registration_cant_find_verify layout to its LinearLayout root and one required
 * ScoopButton. inflate builds the tree and delegates to bind, which looks the button up by ID and
 * throws, naming that ID, if it is absent.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;

public final class ViewRegistrationCantFindVerifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Uses the same st_add_address_next_button ID as ViewRegistrationAccountInfoBinding. Each
   * binding searches only within the root it is given, so the shared ID does not clash.
   */
  @NonNull
  public final ScoopButton stAddAddressNextButton;

  private ViewRegistrationCantFindVerifyBinding(@NonNull LinearLayout rootView,
      @NonNull ScoopButton stAddAddressNextButton) {
    this.rootView = rootView;
    this.stAddAddressNextButton = stAddAddressNextButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRegistrationCantFindVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root unattached and without parent-based layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRegistrationCantFindVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand keeps the inflated root, not the parent, as the view passed to bind.
    View root = inflater.inflate(R.layout.view_registration_cant_find_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRegistrationCantFindVerifyBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID so the error can name it.
    int id;
    missingId: {
      id = R.id.st_add_address_next_button;
      ScoopButton stAddAddressNextButton = ViewBindings.findChildViewById(rootView, id);
      if (stAddAddressNextButton == null) {
        break missingId;
      }

      // With only one lookup, the exception below can only name st_add_address_next_button. The
      // root must also be a LinearLayout for the cast to succeed.
      return new ViewRegistrationCantFindVerifyBinding((LinearLayout) rootView,
          stAddAddressNextButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
