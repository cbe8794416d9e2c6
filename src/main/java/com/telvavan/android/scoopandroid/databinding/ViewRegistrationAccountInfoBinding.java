/*
 * Binds the view_registration_account_info layout, whose root is a RelativeLayout, to four
 * required children: two RelativeLayout containers, a ProgressBar and a ScoopButton. inflate
 * creates the tree and passes its root to bind, which finds each child by ID and builds the
 * binding through the private constructor. getRoot returns that root for the caller to attach or
 * display.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;

public final class ViewRegistrationAccountInfoBinding implements ViewBinding {
  /**
   * Not the same view as the public container field. This is the view passed to bind, while
   * container is a child found by R.id.container.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final RelativeLayout nextButtonContainer;

  @NonNull
  public final ProgressBar progressWheel;

  @NonNull
  public final ScoopButton stAddAddressNextButton;

  private ViewRegistrationAccountInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull RelativeLayout nextButtonContainer,
      @NonNull ProgressBar progressWheel, @NonNull ScoopButton stAddAddressNextButton) {
    this.rootView = rootView;
    this.container = container;
    this.nextButtonContainer = nextButtonContainer;
    this.progressWheel = progressWheel;
    this.stAddAddressNextButton = stAddAddressNextButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRegistrationAccountInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is not attached and gets no parent-based layout parameters; the
    // caller supplies those when adding it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRegistrationAccountInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching happens below, so the root
    // itself, not the parent, goes to bind.
    View root = inflater.inflate(R.layout.view_registration_account_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRegistrationAccountInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID so the error can name it.
    int id;
    missingId: {
      // The lookup order decides which ID is reported when several are missing. container is
      // checked first, so a layout lacking both container and progressWheel reports container.
      id = R.id.container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.next_button_container;
      RelativeLayout nextButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (nextButtonContainer == null) {
        break missingId;
      }

      id = R.id.progressWheel;
      ProgressBar progressWheel = ViewBindings.findChildViewById(rootView, id);
      if (progressWheel == null) {
        break missingId;
      }

      id = R.id.st_add_address_next_button;
      ScoopButton stAddAddressNextButton = ViewBindings.findChildViewById(rootView, id);
      if (stAddAddressNextButton == null) {
        break missingId;
      }

      // The cast requires the bound view to be a RelativeLayout. Any other root type fails with
      // ClassCastException, and only after all four lookups succeed.
      return new ViewRegistrationAccountInfoBinding((RelativeLayout) rootView, container,
          nextButtonContainer, progressWheel, stAddAddressNextButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
