/*
 * Binds the views of the work-email entry dialog to typed fields, so callers reach the close and
 * enter buttons, the email field with its icon, the error, title and subtitle texts and the
 * progress wheel without their own lookups. Both inflate overloads build the layout and hand its
 * root to bind. bind finds each required child by id in a fixed order, then either builds the
 * holder or throws a NullPointerException naming the first id it could not find.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.widget.view.RoundedLinearLayout;
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;

/**
 * Instances are immutable, since every field is set once in the private constructor, and bind is
 * the only place that calls that constructor.
 */
public final class DialogWorkEmailEntryBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot with its concrete RoundedLinearLayout type.
   */
  @NonNull
  private final RoundedLinearLayout rootView;

  @NonNull
  public final ScoopButton closeButton;

  @NonNull
  public final EditText emailEdit;

  @NonNull
  public final ImageView emailEditIcon;

  @NonNull
  public final ScoopButton enterEmailButton;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final ProgressBar progressWheel;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  private DialogWorkEmailEntryBinding(@NonNull RoundedLinearLayout rootView,
      @NonNull ScoopButton closeButton, @NonNull EditText emailEdit,
      @NonNull ImageView emailEditIcon, @NonNull ScoopButton enterEmailButton,
      @NonNull TextView errorText, @NonNull ProgressBar progressWheel,
      @NonNull TextView subtitleText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.emailEdit = emailEdit;
    this.emailEditIcon = emailEditIcon;
    this.enterEmailButton = enterEmailButton;
    this.errorText = errorText;
    this.progressWheel = progressWheel;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RoundedLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWorkEmailEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is unattached and gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWorkEmailEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets the parent supply layout params while
    // the view stays detached until the step below.
    View root = inflater.inflate(R.layout.dialog_work_email_entry, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWorkEmailEntryBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this labeled block, which skips the return and falls
    // through to the throw below.
    missingId: {
      id = R.id.close_button;
      ScoopButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.email_edit;
      EditText emailEdit = ViewBindings.findChildViewById(rootView, id);
      if (emailEdit == null) {
        break missingId;
      }

      id = R.id.email_edit_icon;
      ImageView emailEditIcon = ViewBindings.findChildViewById(rootView, id);
      if (emailEditIcon == null) {
        break missingId;
      }

      id = R.id.enter_email_button;
      ScoopButton enterEmailButton = ViewBindings.findChildViewById(rootView, id);
      if (enterEmailButton == null) {
        break missingId;
      }

      id = R.id.error_text;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.progress_wheel;
      ProgressBar progressWheel = ViewBindings.findChildViewById(rootView, id);
      if (progressWheel == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RoundedLinearLayout; bind on any other root
      // type throws ClassCastException after all lookups pass.
      return new DialogWorkEmailEntryBinding((RoundedLinearLayout) rootView, closeButton, emailEdit,
          emailEditIcon, enterEmailButton, errorText, progressWheel, subtitleText, titleText);
    }
    // For example, if close_button is found but email_edit is not, id still holds R.id.email_edit,
    // so the message carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
