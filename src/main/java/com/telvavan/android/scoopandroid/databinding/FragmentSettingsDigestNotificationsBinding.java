/*
 * Gives typed access to the views of the fragment_settings_digest_notifications layout: an
 * add-to-Slack button, a header, two toggle cells and a details text. Callers obtain an instance
 * through inflate, which builds the tree and calls bind, or through bind on an existing tree. bind
 * resolves five ids in a fixed order. It returns only when all of them are found; otherwise it
 * throws a NullPointerException naming the first missing resource.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.widget.cell.TitleCellWithToggle;

public final class FragmentSettingsDigestNotificationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnAddScoopToSlack;

  @NonNull
  public final TextView header;

  /**
   * toggleEmail and toggleSlack share the type TitleCellWithToggle and are told apart only by
   * their ids.
   */
  @NonNull
  public final TitleCellWithToggle toggleEmail;

  @NonNull
  public final TitleCellWithToggle toggleSlack;

  @NonNull
  public final TextView txtDigestDetails;

  private FragmentSettingsDigestNotificationsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnAddScoopToSlack, @NonNull TextView header,
      @NonNull TitleCellWithToggle toggleEmail, @NonNull TitleCellWithToggle toggleSlack,
      @NonNull TextView txtDigestDetails) {
    this.rootView = rootView;
    this.btnAddScoopToSlack = btnAddScoopToSlack;
    this.header = header;
    this.toggleEmail = toggleEmail;
    this.toggleSlack = toggleSlack;
    this.txtDigestDetails = txtDigestDetails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsDigestNotificationsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent, so the result is not attached and has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsDigestNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned root is the layout's own, then attaches only if
    // asked. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_settings_digest_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsDigestNotificationsBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btnAddScoopToSlack;
      MaterialButton btnAddScoopToSlack = ViewBindings.findChildViewById(rootView, id);
      if (btnAddScoopToSlack == null) {
        break missingId;
      }

      // The id named header is resolved like the others; since lookups start below rootView, a
      // match must be a descendant rather than the root view itself.
      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // The two toggles are looked up separately, so each must carry its own id; a layout with
      // only one toggle fails on the missing one.
      id = R.id.toggleEmail;
      TitleCellWithToggle toggleEmail = ViewBindings.findChildViewById(rootView, id);
      if (toggleEmail == null) {
        break missingId;
      }

      id = R.id.toggleSlack;
      TitleCellWithToggle toggleSlack = ViewBindings.findChildViewById(rootView, id);
      if (toggleSlack == null) {
        break missingId;
      }

      id = R.id.txtDigestDetails;
      TextView txtDigestDetails = ViewBindings.findChildViewById(rootView, id);
      if (txtDigestDetails == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new FragmentSettingsDigestNotificationsBinding((LinearLayout) rootView,
          btnAddScoopToSlack, header, toggleEmail, toggleSlack, txtDigestDetails);
    }
    // id holds the last assigned lookup, which is the one that returned null when control arrives
    // here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
