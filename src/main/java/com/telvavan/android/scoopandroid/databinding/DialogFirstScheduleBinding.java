/*
 * Wraps the dialog_first_schedule layout, exposing three detail text views, a title, a support
 * text and two ScoopButtons under a RoundedLinearLayout root. inflate creates the tree and
 * delegates to bind, and bind either finds all seven views and builds the object or throws, naming
 * the first view it could not find. Every public field is therefore non-null once an instance
 * exists.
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

public final class DialogFirstScheduleBinding implements ViewBinding {
  /**
   * Only getRoot reads this field; it is never reassigned after the private constructor, which
   * only bind calls.
   */
  @NonNull
  private final RoundedLinearLayout rootView;

  @NonNull
  public final TextView detail1;

  @NonNull
  public final TextView detail2;

  @NonNull
  public final TextView detail3;

  @NonNull
  public final ScoopButton dialogCancelButton;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final ScoopButton requestButton;

  @NonNull
  public final TextView support;

  private DialogFirstScheduleBinding(@NonNull RoundedLinearLayout rootView,
      @NonNull TextView detail1, @NonNull TextView detail2, @NonNull TextView detail3,
      @NonNull ScoopButton dialogCancelButton, @NonNull TextView dialogTitle,
      @NonNull ScoopButton requestButton, @NonNull TextView support) {
    this.rootView = rootView;
    this.detail1 = detail1;
    this.detail2 = detail2;
    this.detail3 = detail3;
    this.dialogCancelButton = dialogCancelButton;
    this.dialogTitle = dialogTitle;
    this.requestButton = requestButton;
    this.support = support;
  }

  @Override
  @NonNull
  public RoundedLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFirstScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent and without attaching; the caller places getRoot()
    // into a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFirstScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that root is the inflated layout itself and can go
    // straight to bind; the parent argument only shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.dialog_first_schedule, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true; with null this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFirstScheduleBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Breaking out of this labeled block skips the return and lands on the error path, carrying
    // whatever id was assigned last.
    missingId: {
      // Lookups run in a fixed order, and that order decides which id is reported when several
      // views are missing.
      id = R.id.detail1;
      TextView detail1 = ViewBindings.findChildViewById(rootView, id);
      if (detail1 == null) {
        break missingId;
      }

      id = R.id.detail2;
      TextView detail2 = ViewBindings.findChildViewById(rootView, id);
      if (detail2 == null) {
        break missingId;
      }

      id = R.id.detail3;
      TextView detail3 = ViewBindings.findChildViewById(rootView, id);
      if (detail3 == null) {
        break missingId;
      }

      id = R.id.dialog_cancel_button;
      ScoopButton dialogCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogCancelButton == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.request_button;
      ScoopButton requestButton = ViewBindings.findChildViewById(rootView, id);
      if (requestButton == null) {
        break missingId;
      }

      id = R.id.support;
      TextView support = ViewBindings.findChildViewById(rootView, id);
      if (support == null) {
        break missingId;
      }

      // Constructed only after all seven lookups succeed; a root that is not a RoundedLinearLayout
      // throws ClassCastException here.
      return new DialogFirstScheduleBinding((RoundedLinearLayout) rootView, detail1, detail2,
          detail3, dialogCancelButton, dialogTitle, requestButton, support);
    }
    // getResourceName gives the full name, so a missing title yields the message "Missing required
    // view with ID: " followed by something like package:id/dialog_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
