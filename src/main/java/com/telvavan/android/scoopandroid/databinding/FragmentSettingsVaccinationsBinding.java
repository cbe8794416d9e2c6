/*
 * Binds the fragment_settings_vaccinations layout, exposing a single ListItemCell for vaccination
 * status under a LinearLayout root. inflate creates and optionally attaches the tree, then calls
 * bind. bind either finds that one id and builds the object, or throws a NullPointerException
 * naming the missing resource.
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

public final class FragmentSettingsVaccinationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field name is camel case while the resource id it is bound from uses underscores, as the
   * lookup in bind shows.
   */
  @NonNull
  public final ListItemCell settingsVaccinationStatus;

  private FragmentSettingsVaccinationsBinding(@NonNull LinearLayout rootView,
      @NonNull ListItemCell settingsVaccinationStatus) {
    this.rootView = rootView;
    this.settingsVaccinationStatus = settingsVaccinationStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsVaccinationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsVaccinationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching through addView rather than through the inflater keeps root as the layout's own
    // top view; a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.fragment_settings_vaccinations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsVaccinationsBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    missingId: {
      // The resource id is settings_vaccination_status, so a missing view is reported under that
      // underscore name, not the field name.
      id = R.id.settings_vaccination_status;
      ListItemCell settingsVaccinationStatus = ViewBindings.findChildViewById(rootView, id);
      if (settingsVaccinationStatus == null) {
        break missingId;
      }

      // The LinearLayout cast requires the bound root to be of that type; any other root type
      // throws ClassCastException.
      return new FragmentSettingsVaccinationsBinding((LinearLayout) rootView,
          settingsVaccinationStatus);
    }
    // Only one lookup exists, so arriving here always means settings_vaccination_status was not
    // found below the root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
