/*
 * Binds the account hold screen, which has a ScrollView root, to its information view, its steps
 * view and its four buttons for accept, close, contact and update. inflate creates the layout and
 * passes its root to bind. bind resolves all six ids in order and returns a holder only when every
 * one is found; otherwise it throws a NullPointerException naming the first id that is absent.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.accountholds.view.AccountHoldInformationView;
import com.telvavan.android.scoopandroid.accountholds.view.AccountHoldStepsView;
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;

/**
 * Immutable holder: each field is fixed in the private constructor, which only bind calls.
 */
public final class FragmentAccountHoldBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AccountHoldInformationView accountHoldInformationView;

  @NonNull
  public final ScoopButton btnAccountHoldAccept;

  @NonNull
  public final ScoopButton btnAccountHoldClose;

  @NonNull
  public final ScoopButton btnAccountHoldContact;

  @NonNull
  public final ScoopButton btnAccountHoldUpdate;

  /**
   * Steps view, resolved as the last of the six lookups in bind.
   */
  @NonNull
  public final AccountHoldStepsView layoutAccountHoldSteps;

  private FragmentAccountHoldBinding(@NonNull ScrollView rootView,
      @NonNull AccountHoldInformationView accountHoldInformationView,
      @NonNull ScoopButton btnAccountHoldAccept, @NonNull ScoopButton btnAccountHoldClose,
      @NonNull ScoopButton btnAccountHoldContact, @NonNull ScoopButton btnAccountHoldUpdate,
      @NonNull AccountHoldStepsView layoutAccountHoldSteps) {
    this.rootView = rootView;
    this.accountHoldInformationView = accountHoldInformationView;
    this.btnAccountHoldAccept = btnAccountHoldAccept;
    this.btnAccountHoldClose = btnAccountHoldClose;
    this.btnAccountHoldContact = btnAccountHoldContact;
    this.btnAccountHoldUpdate = btnAccountHoldUpdate;
    this.layoutAccountHoldSteps = layoutAccountHoldSteps;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountHoldBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root with no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountHoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so parent, when given, contributes layout params only, and the
    // explicit addView below does any attaching.
    View root = inflater.inflate(R.layout.fragment_account_hold, parent, false);
    // Setting attachToParent with a null parent makes the addView call throw, so the two arguments
    // must agree.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountHoldBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the exception.
    int id;
    // Each break skips the return below and reaches the throw with id set to the view that was not
    // found.
    missingId: {
      id = R.id.account_hold_information_view;
      AccountHoldInformationView accountHoldInformationView = ViewBindings.findChildViewById(rootView, id);
      if (accountHoldInformationView == null) {
        break missingId;
      }

      id = R.id.btn_account_hold_accept;
      ScoopButton btnAccountHoldAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccountHoldAccept == null) {
        break missingId;
      }

      id = R.id.btn_account_hold_close;
      ScoopButton btnAccountHoldClose = ViewBindings.findChildViewById(rootView, id);
      if (btnAccountHoldClose == null) {
        break missingId;
      }

      id = R.id.btn_account_hold_contact;
      ScoopButton btnAccountHoldContact = ViewBindings.findChildViewById(rootView, id);
      if (btnAccountHoldContact == null) {
        break missingId;
      }

      id = R.id.btn_account_hold_update;
      ScoopButton btnAccountHoldUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnAccountHoldUpdate == null) {
        break missingId;
      }

      id = R.id.layout_account_hold_steps;
      AccountHoldStepsView layoutAccountHoldSteps = ViewBindings.findChildViewById(rootView, id);
      if (layoutAccountHoldSteps == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ScrollView.
      return new FragmentAccountHoldBinding((ScrollView) rootView, accountHoldInformationView,
          btnAccountHoldAccept, btnAccountHoldClose, btnAccountHoldContact, btnAccountHoldUpdate,
          layoutAccountHoldSteps);
    }
    // For example, with the information view and the accept button found but
    // btn_account_hold_close missing, the message names btn_account_hold_close, and contact,
    // update and steps are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
