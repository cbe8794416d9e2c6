/*
 * Inflates or wraps the work pass bottom-sheet layout and exposes its close button, a
 * UserImageLayout and eight title and value text views for confirmation, email, name and pass
 * issued. inflate creates the tree from R.layout.bottomsheet_work_pass and hands it to bind. bind
 * looks up the ten children by id in a fixed order and stops at the first one not found, throwing
 * a NullPointerException that names it. The root LinearLayout is both returned by getRoot and
 * exposed as rootLayout, because rootLayout is the root itself rather than a looked-up child.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.widget.view.UserImageLayout;

public final class BottomsheetWorkPassBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView. Unlike the other public fields it is not found by id,
   * so it can never cause the missing-view error.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final AppCompatButton closeButton;

  @NonNull
  public final TextView confirmationTitle;

  @NonNull
  public final TextView confirmationValue;

  @NonNull
  public final TextView emailTitle;

  @NonNull
  public final TextView emailValue;

  @NonNull
  public final TextView nameTitle;

  @NonNull
  public final TextView nameValue;

  @NonNull
  public final TextView passIssuedTitle;

  @NonNull
  public final TextView passIssuedValue;

  @NonNull
  public final UserImageLayout userImageLayout;

  /**
   * Only bind calls this constructor, and it supplies each argument only after that argument's
   * lookup has succeeded.
   */
  private BottomsheetWorkPassBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootLayout, @NonNull AppCompatButton closeButton,
      @NonNull TextView confirmationTitle, @NonNull TextView confirmationValue,
      @NonNull TextView emailTitle, @NonNull TextView emailValue, @NonNull TextView nameTitle,
      @NonNull TextView nameValue, @NonNull TextView passIssuedTitle,
      @NonNull TextView passIssuedValue, @NonNull UserImageLayout userImageLayout) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.closeButton = closeButton;
    this.confirmationTitle = confirmationTitle;
    this.confirmationValue = confirmationValue;
    this.emailTitle = emailTitle;
    this.emailValue = emailValue;
    this.nameTitle = nameTitle;
    this.nameValue = nameValue;
    this.passIssuedTitle = passIssuedTitle;
    this.passIssuedValue = passIssuedValue;
    this.userImageLayout = userImageLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetWorkPassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetWorkPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent while the root stays detached. It is added below only when
    // attachToParent is true, and in that case parent must not be null.
    View root = inflater.inflate(R.layout.bottomsheet_work_pass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetWorkPassBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups follow closeButton through passIssuedValue and then user_image_layout. When several
    // views are absent, the message names the first one in that order.
    missingId: {
      id = R.id.closeButton;
      AppCompatButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.confirmationTitle;
      TextView confirmationTitle = ViewBindings.findChildViewById(rootView, id);
      if (confirmationTitle == null) {
        break missingId;
      }

      id = R.id.confirmationValue;
      TextView confirmationValue = ViewBindings.findChildViewById(rootView, id);
      if (confirmationValue == null) {
        break missingId;
      }

      id = R.id.emailTitle;
      TextView emailTitle = ViewBindings.findChildViewById(rootView, id);
      if (emailTitle == null) {
        break missingId;
      }

      id = R.id.emailValue;
      TextView emailValue = ViewBindings.findChildViewById(rootView, id);
      if (emailValue == null) {
        break missingId;
      }

      id = R.id.nameTitle;
      TextView nameTitle = ViewBindings.findChildViewById(rootView, id);
      if (nameTitle == null) {
        break missingId;
      }

      id = R.id.nameValue;
      TextView nameValue = ViewBindings.findChildViewById(rootView, id);
      if (nameValue == null) {
        break missingId;
      }

      id = R.id.passIssuedTitle;
      TextView passIssuedTitle = ViewBindings.findChildViewById(rootView, id);
      if (passIssuedTitle == null) {
        break missingId;
      }

      id = R.id.passIssuedValue;
      TextView passIssuedValue = ViewBindings.findChildViewById(rootView, id);
      if (passIssuedValue == null) {
        break missingId;
      }

      // The root itself becomes rootLayout by a cast, which throws ClassCastException if the
      // inflated root is not a LinearLayout.
      LinearLayout rootLayout = (LinearLayout) rootView;

      // The id is spelled user_image_layout, unlike the field name, and a missing view here is
      // reported under that spelling.
      id = R.id.user_image_layout;
      UserImageLayout userImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (userImageLayout == null) {
        break missingId;
      }

      return new BottomsheetWorkPassBinding((LinearLayout) rootView, rootLayout, closeButton,
          confirmationTitle, confirmationValue, emailTitle, emailValue, nameTitle, nameValue,
          passIssuedTitle, passIssuedValue, userImageLayout);
    }
    // If only the image layout is missing, id holds R.id.user_image_layout and the message ends
    // with its name in the package:id/user_image_layout form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
