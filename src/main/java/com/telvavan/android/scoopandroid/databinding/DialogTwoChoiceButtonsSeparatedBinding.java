/*
 * Wraps the view tree of the dialog_two_choice_buttons_separated layout in typed fields: title and
 * message text views and yes and no ScoopButtons under a RoundedLinearLayout root. The inflate
 * overloads build the tree from that layout and pass its root to bind. bind looks up the four
 * children by id and either returns a binding holding them or throws, naming the first id it could
 * not find.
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

public final class DialogTwoChoiceButtonsSeparatedBinding implements ViewBinding {
  @NonNull
  private final RoundedLinearLayout rootView;

  @NonNull
  public final TextView message;

  @NonNull
  public final ScoopButton noButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final ScoopButton yesButton;

  private DialogTwoChoiceButtonsSeparatedBinding(@NonNull RoundedLinearLayout rootView,
      @NonNull TextView message, @NonNull ScoopButton noButton, @NonNull TextView title,
      @NonNull ScoopButton yesButton) {
    this.rootView = rootView;
    this.message = message;
    this.noButton = noButton;
    this.title = title;
    this.yesButton = yesButton;
  }

  @Override
  @NonNull
  public RoundedLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTwoChoiceButtonsSeparatedBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the view with no parent, so it gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTwoChoiceButtonsSeparatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; when attachToParent is true it must be non-null, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.dialog_two_choice_buttons_separated, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTwoChoiceButtonsSeparatedBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run message, no_button, title, yes_button, and the first null breaks out with id
    // still set to it. With title and yes_button both absent, the message names title.
    missingId: {
      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.no_button;
      ScoopButton noButton = ViewBindings.findChildViewById(rootView, id);
      if (noButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.yes_button;
      ScoopButton yesButton = ViewBindings.findChildViewById(rootView, id);
      if (yesButton == null) {
        break missingId;
      }

      // A root of any class other than RoundedLinearLayout throws ClassCastException here.
      return new DialogTwoChoiceButtonsSeparatedBinding((RoundedLinearLayout) rootView,
          message, noButton, title, yesButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
