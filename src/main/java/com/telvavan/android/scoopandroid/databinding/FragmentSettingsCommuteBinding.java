/*
 * Holds typed references to the seven list item cells of the commute settings layout, from carpool
 * favorites to scheduling options, under a LinearLayout root. Callers obtain an instance from
 * inflate, which creates the view tree from the layout resource and then delegates to bind, or by
 * passing an existing tree to bind directly. bind checks the seven ids in a fixed order and
 * constructs the object only when every one resolves to a view; the first id that does not resolve
 * is turned into an exception. The object keeps these references and the root, and no other state.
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

public final class FragmentSettingsCommuteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * All seven cell fields are final and non-null once constructed, because the constructor is only
   * reached after every lookup in bind returned a view.
   */
  @NonNull
  public final ListItemCell settingCarpoolFavorites;

  @NonNull
  public final ListItemCell settingsActivityPayments;

  @NonNull
  public final ListItemCell settingsAddresses;

  @NonNull
  public final ListItemCell settingsDriverSetup;

  @NonNull
  public final ListItemCell settingsPreferredRole;

  @NonNull
  public final ListItemCell settingsReferral;

  @NonNull
  public final ListItemCell settingsSchedulingOptions;

  private FragmentSettingsCommuteBinding(@NonNull LinearLayout rootView,
      @NonNull ListItemCell settingCarpoolFavorites,
      @NonNull ListItemCell settingsActivityPayments, @NonNull ListItemCell settingsAddresses,
      @NonNull ListItemCell settingsDriverSetup, @NonNull ListItemCell settingsPreferredRole,
      @NonNull ListItemCell settingsReferral, @NonNull ListItemCell settingsSchedulingOptions) {
    this.rootView = rootView;
    this.settingCarpoolFavorites = settingCarpoolFavorites;
    this.settingsActivityPayments = settingsActivityPayments;
    this.settingsAddresses = settingsAddresses;
    this.settingsDriverSetup = settingsDriverSetup;
    this.settingsPreferredRole = settingsPreferredRole;
    this.settingsReferral = settingsReferral;
    this.settingsSchedulingOptions = settingsSchedulingOptions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsCommuteBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching; the caller must add getRoot
    // to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsCommuteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root rather than the parent; attaching, if
    // asked, happens next through addView.
    View root = inflater.inflate(R.layout.fragment_settings_commute, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsCommuteBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this labeled block with break skips the return, so control falls through to the
    // throw with id set to the lookup that failed.
    missingId: {
      id = R.id.setting_carpool_favorites;
      ListItemCell settingCarpoolFavorites = ViewBindings.findChildViewById(rootView, id);
      if (settingCarpoolFavorites == null) {
        break missingId;
      }

      id = R.id.settings_activity_payments;
      ListItemCell settingsActivityPayments = ViewBindings.findChildViewById(rootView, id);
      if (settingsActivityPayments == null) {
        break missingId;
      }

      id = R.id.settings_addresses;
      ListItemCell settingsAddresses = ViewBindings.findChildViewById(rootView, id);
      if (settingsAddresses == null) {
        break missingId;
      }

      id = R.id.settings_driver_setup;
      ListItemCell settingsDriverSetup = ViewBindings.findChildViewById(rootView, id);
      if (settingsDriverSetup == null) {
        break missingId;
      }

      id = R.id.settings_preferred_role;
      ListItemCell settingsPreferredRole = ViewBindings.findChildViewById(rootView, id);
      if (settingsPreferredRole == null) {
        break missingId;
      }

      id = R.id.settings_referral;
      ListItemCell settingsReferral = ViewBindings.findChildViewById(rootView, id);
      if (settingsReferral == null) {
        break missingId;
      }

      id = R.id.settings_scheduling_options;
      ListItemCell settingsSchedulingOptions = ViewBindings.findChildViewById(rootView, id);
      if (settingsSchedulingOptions == null) {
        break missingId;
      }

      // Casting to LinearLayout assumes the root of the bound tree is one; a different root type
      // throws ClassCastException here.
      return new FragmentSettingsCommuteBinding((LinearLayout) rootView, settingCarpoolFavorites,
          settingsActivityPayments, settingsAddresses, settingsDriverSetup, settingsPreferredRole,
          settingsReferral, settingsSchedulingOptions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
