/*
 * Wraps the inflated pending-content layout and exposes its child views as typed, non-null final
 * fields, so callers reach them without repeated lookups. Both inflate overloads end in bind,
 * which looks each child up by id in a fixed order. It then either builds the holder or throws,
 * naming the first id it could not find. Once built, the holder never changes, and getRoot returns
 * the ConstraintLayout the children were found under.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavan.android.scoopandroid.R;

/**
 * The constructor is private, so instances come only from bind, after every child lookup has
 * succeeded.
 */
public final class GlanceviewPendingContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView pendingGlanceContentImageviewPendingIcon;

  @NonNull
  public final ProgressBar pendingGlanceContentProgressBar;

  @NonNull
  public final TextView pendingGlanceContentSecondLine;

  @NonNull
  public final TextView pendingGlanceContentTextviewDate;

  @NonNull
  public final TextView pendingGlanceContentThirdLine;

  private GlanceviewPendingContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull ImageView pendingGlanceContentImageviewPendingIcon,
      @NonNull ProgressBar pendingGlanceContentProgressBar,
      @NonNull TextView pendingGlanceContentSecondLine,
      @NonNull TextView pendingGlanceContentTextviewDate,
      @NonNull TextView pendingGlanceContentThirdLine) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.pendingGlanceContentImageviewPendingIcon = pendingGlanceContentImageviewPendingIcon;
    this.pendingGlanceContentProgressBar = pendingGlanceContentProgressBar;
    this.pendingGlanceContentSecondLine = pendingGlanceContentSecondLine;
    this.pendingGlanceContentTextviewDate = pendingGlanceContentTextviewDate;
    this.pendingGlanceContentThirdLine = pendingGlanceContentThirdLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GlanceviewPendingContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and is
    // attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlanceviewPendingContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, even when a parent is given; the parent only supplies layout
    // params, and attaching happens on the next lines. A true attachToParent needs a non-null
    // parent, because addView is called on it.
    View root = inflater.inflate(R.layout.glanceview_pending_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching before bind means the views are already in the parent when the child lookup runs.
    return bind(root);
  }

  @NonNull
  public static GlanceviewPendingContentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view is reported by its resource name.
    int id;
    // Any failed lookup breaks out to the throw below, and the return is reached only when all six
    // views were found. Lookups run in field order, so an error reports the first missing id, not
    // every one.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.pending_glance_content_imageview_pending_icon;
      ImageView pendingGlanceContentImageviewPendingIcon = ViewBindings.findChildViewById(rootView, id);
      if (pendingGlanceContentImageviewPendingIcon == null) {
        break missingId;
      }

      id = R.id.pending_glance_content_progress_bar;
      ProgressBar pendingGlanceContentProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (pendingGlanceContentProgressBar == null) {
        break missingId;
      }

      id = R.id.pending_glance_content_second_line;
      TextView pendingGlanceContentSecondLine = ViewBindings.findChildViewById(rootView, id);
      if (pendingGlanceContentSecondLine == null) {
        break missingId;
      }

      id = R.id.pending_glance_content_textview_date;
      TextView pendingGlanceContentTextviewDate = ViewBindings.findChildViewById(rootView, id);
      if (pendingGlanceContentTextviewDate == null) {
        break missingId;
      }

      id = R.id.pending_glance_content_third_line;
      TextView pendingGlanceContentThirdLine = ViewBindings.findChildViewById(rootView, id);
      if (pendingGlanceContentThirdLine == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new GlanceviewPendingContentBinding((ConstraintLayout) rootView, barrier,
          pendingGlanceContentImageviewPendingIcon, pendingGlanceContentProgressBar,
          pendingGlanceContentSecondLine, pendingGlanceContentTextviewDate,
          pendingGlanceContentThirdLine);
    }
    // Example: if the progress bar is absent, id still holds
    // R.id.pending_glance_content_progress_bar, and getResourceName turns it into a
    // "package:id/pending_glance_content_progress_bar" string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
