/*
 * Holds typed references to the email settings layout: a contact information text, a constraint
 * layout header, a progress bar, a list view and a swipe refresh container, all under a
 * RelativeLayout root. inflate builds the view tree and hands it to bind, which resolves the five
 * ids in order and builds the object only when all are found, throwing otherwise.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavan.android.scoopandroid.R;

public final class FragmentSettingsEmailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView contactInformation;

  @NonNull
  public final ConstraintLayout emailHeader;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ListView settingsEmailList;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  /**
   * Private; every instance comes from bind, so none of the five view fields is null.
   */
  private FragmentSettingsEmailBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView contactInformation, @NonNull ConstraintLayout emailHeader,
      @NonNull ProgressBar progress, @NonNull ListView settingsEmailList,
      @NonNull SwipeRefreshLayout swipeContainer) {
    this.rootView = rootView;
    this.contactInformation = contactInformation;
    this.emailHeader = emailHeader;
    this.progress = progress;
    this.settingsEmailList = settingsEmailList;
    this.swipeContainer = swipeContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is asked not to attach so it returns the inflated root for bind; when
    // attachToParent is true the root is added to parent here, which then must not be null.
    View root = inflater.inflate(R.layout.fragment_settings_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsEmailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order, and the first id that finds no view is the one named in the
      // exception; with progress and swipeContainer both absent, the message names progress.
      id = R.id.contact_information;
      TextView contactInformation = ViewBindings.findChildViewById(rootView, id);
      if (contactInformation == null) {
        break missingId;
      }

      id = R.id.email_header;
      ConstraintLayout emailHeader = ViewBindings.findChildViewById(rootView, id);
      if (emailHeader == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.settings_email_list;
      ListView settingsEmailList = ViewBindings.findChildViewById(rootView, id);
      if (settingsEmailList == null) {
        break missingId;
      }

      id = R.id.swipeContainer;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, or this cast throws ClassCastException.
      return new FragmentSettingsEmailBinding((RelativeLayout) rootView, contactInformation,
          emailHeader, progress, settingsEmailList, swipeContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
