/*
 * Binds the contact-us layout, a LinearLayout root with two ListItemCell children, through the
 * same inflate-then-bind path: inflate creates the tree and bind finds contact_message then
 * contact_text, throwing if either is absent.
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

public final class FragmentContactUsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListItemCell contactMessage;

  @NonNull
  public final ListItemCell contactText;

  private FragmentContactUsBinding(@NonNull LinearLayout rootView,
      @NonNull ListItemCell contactMessage, @NonNull ListItemCell contactText) {
    this.rootView = rootView;
    this.contactMessage = contactMessage;
    this.contactText = contactText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always unattached so the result is the layout root; parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_contact_us, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactUsBinding bind(@NonNull View rootView) {
    int id;
    // Example: if contact_message exists but contact_text does not, id is R.id.contact_text when
    // the block breaks, and the message names contact_text.
    missingId: {
      id = R.id.contact_message;
      ListItemCell contactMessage = ViewBindings.findChildViewById(rootView, id);
      if (contactMessage == null) {
        break missingId;
      }

      id = R.id.contact_text;
      ListItemCell contactText = ViewBindings.findChildViewById(rootView, id);
      if (contactText == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after both cells are
      // found.
      return new FragmentContactUsBinding((LinearLayout) rootView, contactMessage, contactText);
    }
    // Converts the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
