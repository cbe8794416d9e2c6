/*
 * Binds the dialog_progress_green_box layout: a RelativeLayout root with a ProgressBar spinner and
 * a text view beside it. inflate builds the tree and passes it to bind, which requires both
 * children and throws when one is missing, so callers can set progressText and toggle the spinner
 * without null checks.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavan.android.scoopandroid.R;

public final class DialogProgressGreenBoxBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressSpinner;

  @NonNull
  public final TextView progressText;

  private DialogProgressGreenBoxBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar progressSpinner, @NonNull TextView progressText) {
    this.rootView = rootView;
    this.progressSpinner = progressSpinner;
    this.progressText = progressText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProgressGreenBoxBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller adds getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProgressGreenBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach false so root is the RelativeLayout itself; a true
    // attachToParent needs a non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_progress_green_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProgressGreenBoxBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The spinner is checked first, so when both views are missing the error names
      // progress_spinner.
      id = R.id.progress_spinner;
      ProgressBar progressSpinner = ViewBindings.findChildViewById(rootView, id);
      if (progressSpinner == null) {
        break missingId;
      }

      id = R.id.progress_text;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      // Reached with both views present; a root other than a RelativeLayout throws
      // ClassCastException.
      return new DialogProgressGreenBoxBinding((RelativeLayout) rootView, progressSpinner,
          progressText);
    }
    // The message carries the full resource name, e.g. package:id/progress_text when only the text
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
