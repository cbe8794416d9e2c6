/*
 * Wraps the view tree of the dialog_verify_work_email layout in typed fields: title, subtitle and
 * cant_find_email text views and a close ScoopButton under a RoundedLinearLayout root. The inflate
 * overloads build the tree and pass its root to bind. bind finds each child by id and either
 * returns the binding or throws, naming the first id it could not find.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.widget.view.RoundedLinearLayout;
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;

public final class DialogVerifyWorkEmailBinding implements ViewBinding {
  @NonNull
  private final RoundedLinearLayout rootView;

  @NonNull
  public final TextView cantFindEmailText;

  /**
   * Must be a ScoopButton or subclass in the layout, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final ScoopButton closeButton;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  private DialogVerifyWorkEmailBinding(@NonNull RoundedLinearLayout rootView,
      @NonNull TextView cantFindEmailText, @NonNull ScoopButton closeButton,
      @NonNull TextView subtitleText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.cantFindEmailText = cantFindEmailText;
    this.closeButton = closeButton;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RoundedLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVerifyWorkEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVerifyWorkEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; addView below needs it non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dialog_verify_work_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVerifyWorkEmailBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run cant_find_email_text, close_button, subtitle_text, title_text. The first null
    // breaks out, leaving id on that view for the message below.
    missingId: {
      id = R.id.cant_find_email_text;
      TextView cantFindEmailText = ViewBindings.findChildViewById(rootView, id);
      if (cantFindEmailText == null) {
        break missingId;
      }

      id = R.id.close_button;
      ScoopButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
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

      // The root must be a RoundedLinearLayout or this cast throws ClassCastException.
      return new DialogVerifyWorkEmailBinding((RoundedLinearLayout) rootView, cantFindEmailText,
          closeButton, subtitleText, titleText);
    }
    // For example, a layout lacking subtitle_text gives a message ending in id/subtitle_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
