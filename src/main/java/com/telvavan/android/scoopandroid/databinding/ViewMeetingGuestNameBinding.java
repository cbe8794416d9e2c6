/*
 * Binds the meeting guest name layout, whose single required child is a name TextView inside a
 * LinearLayout root. inflate builds the view and passes it to bind, which returns the binding or
 * throws when txtName is missing.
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

import com.telvavan.android.scoopandroid.R;

public final class ViewMeetingGuestNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtName;

  /**
   * Private, so instances come only from bind after txtName was found.
   */
  private ViewMeetingGuestNameBinding(@NonNull LinearLayout rootView, @NonNull TextView txtName) {
    this.rootView = rootView;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMeetingGuestNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attach off, leaving the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMeetingGuestNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView so bind always gets the name layout's root, not the parent.
    View root = inflater.inflate(R.layout.view_meeting_guest_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMeetingGuestNameBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      return new ViewMeetingGuestNameBinding((LinearLayout) rootView, txtName);
    }
    // Only R.id.txtName can fail here, and its resource name completes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
