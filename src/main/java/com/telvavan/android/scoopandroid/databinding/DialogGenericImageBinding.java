/*
 * Binds the dialog_generic_image layout, giving typed access to an image, a title, a message, a
 * text view used as a text button and a negative and positive ScoopButton inside a
 * RoundedLinearLayout root. Instances come only from the static factories: both inflate overloads
 * end in bind, and bind collects the six children by id before calling the private constructor. If
 * any child is absent, bind throws a NullPointerException carrying that child's resource name
 * instead of returning.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.widget.view.RoundedLinearLayout;
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;

public final class DialogGenericImageBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a RoundedLinearLayout, so callers can use that type's members
   * without casting.
   */
  @NonNull
  private final RoundedLinearLayout rootView;

  @NonNull
  public final ImageView genericDialogImage;

  @NonNull
  public final TextView genericDialogMessage;

  /**
   * Declared as a TextView, not a ScoopButton, so only TextView members are available through this
   * field.
   */
  @NonNull
  public final TextView genericDialogTextButton;

  @NonNull
  public final TextView genericDialogTitle;

  @NonNull
  public final ScoopButton genericNegativeButton;

  @NonNull
  public final ScoopButton genericPositiveButton;

  private DialogGenericImageBinding(@NonNull RoundedLinearLayout rootView,
      @NonNull ImageView genericDialogImage, @NonNull TextView genericDialogMessage,
      @NonNull TextView genericDialogTextButton, @NonNull TextView genericDialogTitle,
      @NonNull ScoopButton genericNegativeButton, @NonNull ScoopButton genericPositiveButton) {
    this.rootView = rootView;
    this.genericDialogImage = genericDialogImage;
    this.genericDialogMessage = genericDialogMessage;
    this.genericDialogTextButton = genericDialogTextButton;
    this.genericDialogTitle = genericDialogTitle;
    this.genericNegativeButton = genericNegativeButton;
    this.genericPositiveButton = genericPositiveButton;
  }

  @Override
  @NonNull
  public RoundedLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGenericImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach; the returned root has no parent until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGenericImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; when parent is given it only supplies layout parameters
    // for the root. Returning the layout root rather than the parent is what lets bind cast it to
    // RoundedLinearLayout.
    View root = inflater.inflate(R.layout.dialog_generic_image, parent, false);
    if (attachToParent) {
      // Attaching after inflation needs parent to be non-null; passing true with a null parent
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGenericImageBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Any failed lookup breaks out of this block, so control reaches the statements after it only
    // on failure; success returns from inside.
    missingId: {
      // Each step sets id before searching, so at a break id always matches the view that was just
      // not found.
      id = R.id.generic_dialog_image;
      ImageView genericDialogImage = ViewBindings.findChildViewById(rootView, id);
      if (genericDialogImage == null) {
        break missingId;
      }

      id = R.id.generic_dialog_message;
      TextView genericDialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (genericDialogMessage == null) {
        break missingId;
      }

      id = R.id.generic_dialog_text_button;
      TextView genericDialogTextButton = ViewBindings.findChildViewById(rootView, id);
      if (genericDialogTextButton == null) {
        break missingId;
      }

      id = R.id.generic_dialog_title;
      TextView genericDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (genericDialogTitle == null) {
        break missingId;
      }

      id = R.id.generic_negative_button;
      ScoopButton genericNegativeButton = ViewBindings.findChildViewById(rootView, id);
      if (genericNegativeButton == null) {
        break missingId;
      }

      id = R.id.generic_positive_button;
      ScoopButton genericPositiveButton = ViewBindings.findChildViewById(rootView, id);
      if (genericPositiveButton == null) {
        break missingId;
      }

      // Reached only with all six views found; the cast fails with ClassCastException if the
      // tree's root is some other view type.
      return new DialogGenericImageBinding((RoundedLinearLayout) rootView, genericDialogImage,
          genericDialogMessage, genericDialogTextButton, genericDialogTitle, genericNegativeButton,
          genericPositiveButton);
    }
    // Turns the numeric id into a readable name for the message; for a missing positive button it
    // reads like package:id/generic_positive_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
