/*
 * Gives typed access to the account settings layout: two list cells, one for email and one for
 * phone, and a sign-out button under a LinearLayout root. bind must find all three before it
 * creates the binding.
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
import com.telvavan.android.scoopandroid.widget.cell.ListItemCell;
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;

public final class FragmentSettingsAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListItemCell settingsActivityEmail;

  @NonNull
  public final ListItemCell settingsActivityPhone;

  @NonNull
  public final ScoopButton signOutButton;

  /**
   * Private; bind is the only path to an instance, so all three fields are known to be non-null.
   */
  private FragmentSettingsAccountBinding(@NonNull LinearLayout rootView,
      @NonNull ListItemCell settingsActivityEmail, @NonNull ListItemCell settingsActivityPhone,
      @NonNull ScoopButton signOutButton) {
    this.rootView = rootView;
    this.settingsActivityEmail = settingsActivityEmail;
    this.settingsActivityPhone = settingsActivityPhone;
    this.signOutButton = signOutButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches afterwards if asked, so bind always receives the layout root
    // and never the parent.
    View root = inflater.inflate(R.layout.fragment_settings_account, parent, false);
    // With attachToParent true, parent must not be null, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsAccountBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // Any break skips the constructor below and goes to the exception, with id still set to the
    // lookup that failed.
    missingId: {
      id = R.id.settings_activity_email;
      ListItemCell settingsActivityEmail = ViewBindings.findChildViewById(rootView, id);
      if (settingsActivityEmail == null) {
        break missingId;
      }

      id = R.id.settings_activity_phone;
      ListItemCell settingsActivityPhone = ViewBindings.findChildViewById(rootView, id);
      if (settingsActivityPhone == null) {
        break missingId;
      }

      id = R.id.sign_out_button;
      ScoopButton signOutButton = ViewBindings.findChildViewById(rootView, id);
      if (signOutButton == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here; a root of another class throws ClassCastException
      // at this point.
      return new FragmentSettingsAccountBinding((LinearLayout) rootView, settingsActivityEmail,
          settingsActivityPhone, signOutButton);
    }
    // The resource name of the failed id makes the message identify which of the three views is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
