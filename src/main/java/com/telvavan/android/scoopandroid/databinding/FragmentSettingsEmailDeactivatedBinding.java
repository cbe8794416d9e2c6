/*
 * Holds typed references to the views of the email deactivated screen: an action button, a fade
 * view, a close text, a heading, an illustration, a message and a scroll view, under a
 * ConstraintLayout root. An instance comes either from inflate, which builds the tree from its
 * layout resource and passes the root to bind, or from bind given a tree that already exists. bind
 * resolves the seven ids in a fixed order and calls the private constructor only when all of them
 * are found. The first id left unresolved ends the search with an exception naming it.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;

public final class FragmentSettingsEmailDeactivatedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ScoopButton emailDeactivatedActionButton;

  /**
   * Typed as plain View, so any view class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View emailDeactivatedButtonFade;

  @NonNull
  public final TextView emailDeactivatedClose;

  @NonNull
  public final TextView emailDeactivatedHeading;

  @NonNull
  public final ImageView emailDeactivatedIllustration;

  @NonNull
  public final TextView emailDeactivatedMessage;

  @NonNull
  public final ScrollView emailDeactivatedScroll;

  /**
   * Only bind calls this, after all seven lookups succeeded, so the fields are never null.
   */
  private FragmentSettingsEmailDeactivatedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScoopButton emailDeactivatedActionButton, @NonNull View emailDeactivatedButtonFade,
      @NonNull TextView emailDeactivatedClose, @NonNull TextView emailDeactivatedHeading,
      @NonNull ImageView emailDeactivatedIllustration, @NonNull TextView emailDeactivatedMessage,
      @NonNull ScrollView emailDeactivatedScroll) {
    this.rootView = rootView;
    this.emailDeactivatedActionButton = emailDeactivatedActionButton;
    this.emailDeactivatedButtonFade = emailDeactivatedButtonFade;
    this.emailDeactivatedClose = emailDeactivatedClose;
    this.emailDeactivatedHeading = emailDeactivatedHeading;
    this.emailDeactivatedIllustration = emailDeactivatedIllustration;
    this.emailDeactivatedMessage = emailDeactivatedMessage;
    this.emailDeactivatedScroll = emailDeactivatedScroll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsEmailDeactivatedBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no container supplies layout params for the root, and the view is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsEmailDeactivatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the call returns the layout root itself; a true attachToParent then
    // adds it to parent, which must be non-null.
    View root = inflater.inflate(R.layout.fragment_settings_email_deactivated, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsEmailDeactivatedBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so a break leaves id at the missing view; if the close
    // text and the scroll view are both absent, the exception names email_deactivated_close.
    missingId: {
      id = R.id.email_deactivated_action_button;
      ScoopButton emailDeactivatedActionButton = ViewBindings.findChildViewById(rootView, id);
      if (emailDeactivatedActionButton == null) {
        break missingId;
      }

      id = R.id.email_deactivated_button_fade;
      View emailDeactivatedButtonFade = ViewBindings.findChildViewById(rootView, id);
      if (emailDeactivatedButtonFade == null) {
        break missingId;
      }

      id = R.id.email_deactivated_close;
      TextView emailDeactivatedClose = ViewBindings.findChildViewById(rootView, id);
      if (emailDeactivatedClose == null) {
        break missingId;
      }

      id = R.id.email_deactivated_heading;
      TextView emailDeactivatedHeading = ViewBindings.findChildViewById(rootView, id);
      if (emailDeactivatedHeading == null) {
        break missingId;
      }

      id = R.id.email_deactivated_illustration;
      ImageView emailDeactivatedIllustration = ViewBindings.findChildViewById(rootView, id);
      if (emailDeactivatedIllustration == null) {
        break missingId;
      }

      id = R.id.email_deactivated_message;
      TextView emailDeactivatedMessage = ViewBindings.findChildViewById(rootView, id);
      if (emailDeactivatedMessage == null) {
        break missingId;
      }

      id = R.id.email_deactivated_scroll;
      ScrollView emailDeactivatedScroll = ViewBindings.findChildViewById(rootView, id);
      if (emailDeactivatedScroll == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentSettingsEmailDeactivatedBinding((ConstraintLayout) rootView,
          emailDeactivatedActionButton, emailDeactivatedButtonFade, emailDeactivatedClose,
          emailDeactivatedHeading, emailDeactivatedIllustration, emailDeactivatedMessage,
          emailDeactivatedScroll);
    }
    // getResourceName gives the id in package:type/entry form for the message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
