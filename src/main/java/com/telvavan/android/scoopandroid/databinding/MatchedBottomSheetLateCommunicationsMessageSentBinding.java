/*
 * Binds the late-message-sent layout, whose ConstraintLayout root is also exposed as
 * lateCommunicationsMessageSent, along with a dismiss icon. With only one view to find, bind
 * checks it directly instead of using a labeled block, and throws a NullPointerException naming
 * its id when it is absent.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavan.android.scoopandroid.R;

public final class MatchedBottomSheetLateCommunicationsMessageSentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView dismissMessageIcon;

  /**
   * Same object as rootView; bind fills it by casting the root, not by lookup.
   */
  @NonNull
  public final ConstraintLayout lateCommunicationsMessageSent;

  private MatchedBottomSheetLateCommunicationsMessageSentBinding(
      @NonNull ConstraintLayout rootView, @NonNull ImageView dismissMessageIcon,
      @NonNull ConstraintLayout lateCommunicationsMessageSent) {
    this.rootView = rootView;
    this.dismissMessageIcon = dismissMessageIcon;
    this.lateCommunicationsMessageSent = lateCommunicationsMessageSent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchedBottomSheetLateCommunicationsMessageSentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root's layout parameters are not
    // resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchedBottomSheetLateCommunicationsMessageSentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent requires a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.matched_bottom_sheet_late_communications_message_sent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchedBottomSheetLateCommunicationsMessageSentBinding bind(
      @NonNull View rootView) {
    // Only the dismiss icon is looked up; if it is absent, its resource name goes into the
    // exception and no binding is built.
    int id = R.id.dismiss_message_icon;
    ImageView dismissMessageIcon = ViewBindings.findChildViewById(rootView, id);
    if (dismissMessageIcon == null) {
      String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    ConstraintLayout lateCommunicationsMessageSent = (ConstraintLayout) rootView;

    // The same root instance fills both the private root and the public field; the cast requires a
    // ConstraintLayout root.
    return new MatchedBottomSheetLateCommunicationsMessageSentBinding((ConstraintLayout) rootView,
        dismissMessageIcon, lateCommunicationsMessageSent);
  }
}
