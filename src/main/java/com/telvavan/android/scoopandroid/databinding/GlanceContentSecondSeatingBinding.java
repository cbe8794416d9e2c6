/*
 * Binds R.layout.glance_content_second_seating, whose root is a ConstraintLayout holding one
 * ImageView and three TextViews. inflate turns the layout into a tree and passes its root to bind,
 * and bind may also be called directly on an existing tree. bind resolves the four children in a
 * fixed order and throws at the first that is absent. Instances come only from the private
 * constructor, which only bind calls, so every field is set.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavan.android.scoopandroid.R;

public final class GlanceContentSecondSeatingBinding implements ViewBinding {
  /**
   * Private; reached through getRoot, which is typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageviewShortlist;

  @NonNull
  public final TextView textviewAction;

  @NonNull
  public final TextView textviewCause;

  @NonNull
  public final TextView textviewDate;

  /**
   * Called only from bind once all four lookups have returned non-null views.
   */
  private GlanceContentSecondSeatingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageviewShortlist, @NonNull TextView textviewAction,
      @NonNull TextView textviewCause, @NonNull TextView textviewDate) {
    this.rootView = rootView;
    this.imageviewShortlist = imageviewShortlist;
    this.textviewAction = textviewAction;
    this.textviewCause = textviewCause;
    this.textviewDate = textviewDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GlanceContentSecondSeatingBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach return a detached tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlanceContentSecondSeatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root; the next lines add it to parent, which must then be
    // non-null.
    View root = inflater.inflate(R.layout.glance_content_second_seating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlanceContentSecondSeatingBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // Failure leaves id at the constant whose lookup returned null. For example, if
    // imageview_shortlist and textview_action are found but textview_cause is not, id is
    // R.id.textview_cause, and textview_date is never looked up.
    missingId: {
      id = R.id.imageview_shortlist;
      ImageView imageviewShortlist = ViewBindings.findChildViewById(rootView, id);
      if (imageviewShortlist == null) {
        break missingId;
      }

      id = R.id.textview_action;
      TextView textviewAction = ViewBindings.findChildViewById(rootView, id);
      if (textviewAction == null) {
        break missingId;
      }

      id = R.id.textview_cause;
      TextView textviewCause = ViewBindings.findChildViewById(rootView, id);
      if (textviewCause == null) {
        break missingId;
      }

      id = R.id.textview_date;
      TextView textviewDate = ViewBindings.findChildViewById(rootView, id);
      if (textviewDate == null) {
        break missingId;
      }

      // ClassCastException if the root is not a ConstraintLayout.
      return new GlanceContentSecondSeatingBinding((ConstraintLayout) rootView,
          imageviewShortlist, textviewAction, textviewCause, textviewDate);
    }
    // Names the missing view by its resource name rather than its numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
