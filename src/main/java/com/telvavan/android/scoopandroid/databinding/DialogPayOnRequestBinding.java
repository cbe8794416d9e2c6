/*
 * Wraps the dialog_pay_on_request layout, exposing a single cancel ScoopButton, an image and four
 * text views (title, detail, questions, read more) under a RoundedLinearLayout root. Both inflate
 * overloads create the tree and pass it to bind, which checks each of the six children in order
 * and constructs the binding only when all are present. A missing child ends bind with a
 * NullPointerException naming it, so fields are never null on a live instance.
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

public final class DialogPayOnRequestBinding implements ViewBinding {
  /**
   * Private, exposed as RoundedLinearLayout through getRoot; no setter exists, so the binding
   * stays tied to the tree passed to bind.
   */
  @NonNull
  private final RoundedLinearLayout rootView;

  @NonNull
  public final ScoopButton dialogCancelButton;

  @NonNull
  public final TextView dialogDetail;

  @NonNull
  public final ImageView dialogImage;

  @NonNull
  public final TextView dialogQuestions;

  @NonNull
  public final TextView dialogReadMore;

  @NonNull
  public final TextView dialogTitle;

  private DialogPayOnRequestBinding(@NonNull RoundedLinearLayout rootView,
      @NonNull ScoopButton dialogCancelButton, @NonNull TextView dialogDetail,
      @NonNull ImageView dialogImage, @NonNull TextView dialogQuestions,
      @NonNull TextView dialogReadMore, @NonNull TextView dialogTitle) {
    this.rootView = rootView;
    this.dialogCancelButton = dialogCancelButton;
    this.dialogDetail = dialogDetail;
    this.dialogImage = dialogImage;
    this.dialogQuestions = dialogQuestions;
    this.dialogReadMore = dialogReadMore;
    this.dialogTitle = dialogTitle;
  }

  @Override
  @NonNull
  public RoundedLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPayOnRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attach; the root is left unparented for
    // the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPayOnRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root, so bind can look up children and cast
    // it; parent only influences the root's layout parameters.
    View root = inflater.inflate(R.layout.dialog_pay_on_request, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPayOnRequestBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Failed lookups break to the code after this block, while success returns from inside, so the
    // code after the block runs only for a missing view.
    missingId: {
      // Assigning id before each search keeps it equal to the view being looked up, which is what
      // the error path reports.
      id = R.id.dialog_cancel_button;
      ScoopButton dialogCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogCancelButton == null) {
        break missingId;
      }

      id = R.id.dialog_detail;
      TextView dialogDetail = ViewBindings.findChildViewById(rootView, id);
      if (dialogDetail == null) {
        break missingId;
      }

      id = R.id.dialog_image;
      ImageView dialogImage = ViewBindings.findChildViewById(rootView, id);
      if (dialogImage == null) {
        break missingId;
      }

      id = R.id.dialog_questions;
      TextView dialogQuestions = ViewBindings.findChildViewById(rootView, id);
      if (dialogQuestions == null) {
        break missingId;
      }

      id = R.id.dialog_read_more;
      TextView dialogReadMore = ViewBindings.findChildViewById(rootView, id);
      if (dialogReadMore == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      // Constructed only after all six lookups succeed; a root of any other type than
      // RoundedLinearLayout throws ClassCastException here.
      return new DialogPayOnRequestBinding((RoundedLinearLayout) rootView, dialogCancelButton,
          dialogDetail, dialogImage, dialogQuestions, dialogReadMore, dialogTitle);
    }
    // Produces a message such as "Missing required view with ID: " followed by
    // package:id/dialog_read_more when that text view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
