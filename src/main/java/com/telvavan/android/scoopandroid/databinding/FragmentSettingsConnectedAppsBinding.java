/*
 * Binds the fragment_settings_connected_apps layout, holding a divider, a frame used as a
 * container and a calendar header text. inflate creates the tree without attaching through the
 * inflater, optionally adds it to the parent, then calls bind. bind requires all three ids,
 * checking them in order, and throws a NullPointerException naming the first absent one.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavan.android.scoopandroid.R;

public final class FragmentSettingsConnectedAppsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Only the id is required here; the view can be of any type because the field is typed as View.
   */
  @NonNull
  public final View divider;

  /**
   * Exposed as a FrameLayout so callers can place other content into it by this field.
   */
  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final TextView txtCalendarHeader;

  private FragmentSettingsConnectedAppsBinding(@NonNull RelativeLayout rootView,
      @NonNull View divider, @NonNull FrameLayout fragmentContainer,
      @NonNull TextView txtCalendarHeader) {
    this.rootView = rootView;
    this.divider = divider;
    this.fragmentContainer = fragmentContainer;
    this.txtCalendarHeader = txtCalendarHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsConnectedAppsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsConnectedAppsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching later lets the root take layout params from that parent;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_settings_connected_apps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsConnectedAppsBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    missingId: {
      // Three lookups run one after another and stop at the first null, which leaves id set for
      // the error message below.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.txtCalendarHeader;
      TextView txtCalendarHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtCalendarHeader == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout, so binding a differently rooted view throws
      // ClassCastException at this point.
      return new FragmentSettingsConnectedAppsBinding((RelativeLayout) rootView, divider,
          fragmentContainer, txtCalendarHeader);
    }
    // Only reachable when one of the breaks above fired; id then names the view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
