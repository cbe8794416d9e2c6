/*
 * Holds typed references to the four list item cells of the settings layout (account, appearance,
 * commute, notifications) under a LinearLayout root. Inflation and binding follow one path:
 * inflate creates the tree without letting the inflater attach it, then bind looks up each cell by
 * id and constructs only if all four are present, otherwise it throws naming the first absent id.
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

public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListItemCell settingsAccount;

  @NonNull
  public final ListItemCell settingsAppearance;

  @NonNull
  public final ListItemCell settingsCommute;

  @NonNull
  public final ListItemCell settingsNotifications;

  /**
   * Private; bind is the only caller, so every field is non-null.
   */
  private FragmentSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull ListItemCell settingsAccount, @NonNull ListItemCell settingsAppearance,
      @NonNull ListItemCell settingsCommute, @NonNull ListItemCell settingsNotifications) {
    this.rootView = rootView;
    this.settingsAccount = settingsAccount;
    this.settingsAppearance = settingsAppearance;
    this.settingsCommute = settingsCommute;
    this.settingsNotifications = settingsNotifications;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false so the inflater returns the layout root, which bind needs; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order sets which id the exception names when several cells are missing: account
      // first, notifications last.
      id = R.id.settings_account;
      ListItemCell settingsAccount = ViewBindings.findChildViewById(rootView, id);
      if (settingsAccount == null) {
        break missingId;
      }

      id = R.id.settingsAppearance;
      ListItemCell settingsAppearance = ViewBindings.findChildViewById(rootView, id);
      if (settingsAppearance == null) {
        break missingId;
      }

      id = R.id.settings_commute;
      ListItemCell settingsCommute = ViewBindings.findChildViewById(rootView, id);
      if (settingsCommute == null) {
        break missingId;
      }

      id = R.id.settings_notifications;
      ListItemCell settingsNotifications = ViewBindings.findChildViewById(rootView, id);
      if (settingsNotifications == null) {
        break missingId;
      }

      return new FragmentSettingsBinding((LinearLayout) rootView, settingsAccount,
          settingsAppearance, settingsCommute, settingsNotifications);
    }
    // Reached only by an early break; id holds the absent view's id, turned into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
