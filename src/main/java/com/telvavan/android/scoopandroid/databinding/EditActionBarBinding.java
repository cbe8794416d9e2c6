/*
 * Binds the edit action bar layout, whose root is a Toolbar, to its title text and its clickable
 * text so callers can set them directly. inflate builds the layout and passes its root to bind,
 * which looks up both ids in order and throws, naming the first one that is missing.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavan.android.scoopandroid.R;

public final class EditActionBarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final TextView editActionBarClickableText;

  @NonNull
  public final TextView editActionBarTitle;

  private EditActionBarBinding(@NonNull Toolbar rootView,
      @NonNull TextView editActionBarClickableText, @NonNull TextView editActionBarTitle) {
    this.rootView = rootView;
    this.editActionBarClickableText = editActionBarClickableText;
    this.editActionBarTitle = editActionBarTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static EditActionBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditActionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only supplies layout params. Attaching happens separately, only when
    // attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.edit_action_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditActionBarBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the exception.
    int id;
    // A missing view breaks out of this block to the throw, with id still set to the id that
    // failed.
    missingId: {
      id = R.id.edit_action_bar_clickable_text;
      TextView editActionBarClickableText = ViewBindings.findChildViewById(rootView, id);
      if (editActionBarClickableText == null) {
        break missingId;
      }

      id = R.id.edit_action_bar_title;
      TextView editActionBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (editActionBarTitle == null) {
        break missingId;
      }

      // The root must be a Toolbar; any other root type fails this cast.
      return new EditActionBarBinding((Toolbar) rootView, editActionBarClickableText,
          editActionBarTitle);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
