/*
 * Binds the views of the activity_ob_didnotmatch layout to typed final fields: a LinearLayout root
 * holding two text views, an image and three ScoopButton instances. inflate creates the tree from
 * that layout and passes it to bind. bind looks up the six children by ID in alphabetical order
 * and constructs the binding only after all of them are found, so no public field of a returned
 * instance is null. The first ID that is not found stops the lookup and is reported by resource
 * name in a NullPointerException.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;

/**
 * A view binding class for the layout {@code activity_ob_didnotmatch.xml}.
 */
public final class ActivityObDidnotmatchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view with ID {@code ob_didnotmatch_details}.
   */
  @NonNull
  public final TextView obDidnotmatchDetails;

  /**
   * The view with ID {@code ob_didnotmatch_dismiss}.
   */
  @NonNull
  public final ScoopButton obDidnotmatchDismiss;

  /**
   * The view with ID {@code ob_didnotmatch_image}.
   */
  @NonNull
  public final ImageView obDidnotmatchImage;

  /**
   * The view with ID {@code ob_didnotmatch_learnmore}.
   */
  @NonNull
  public final ScoopButton obDidnotmatchLearnmore;

  /**
   * The view with ID {@code ob_didnotmatch_schedule}.
   */
  @NonNull
  public final ScoopButton obDidnotmatchSchedule;

  /**
   * The view with ID {@code ob_didnotmatch_title}.
   */
  @NonNull
  public final TextView obDidnotmatchTitle;

  /**
   * Only bind calls this constructor, after each lookup has succeeded; it stores the references
   * without further checks.
   */
  private ActivityObDidnotmatchBinding(@NonNull LinearLayout rootView,
      @NonNull TextView obDidnotmatchDetails, @NonNull ScoopButton obDidnotmatchDismiss,
      @NonNull ImageView obDidnotmatchImage, @NonNull ScoopButton obDidnotmatchLearnmore,
      @NonNull ScoopButton obDidnotmatchSchedule, @NonNull TextView obDidnotmatchTitle) {
    this.rootView = rootView;
    this.obDidnotmatchDetails = obDidnotmatchDetails;
    this.obDidnotmatchDismiss = obDidnotmatchDismiss;
    this.obDidnotmatchImage = obDidnotmatchImage;
    this.obDidnotmatchLearnmore = obDidnotmatchLearnmore;
    this.obDidnotmatchSchedule = obDidnotmatchSchedule;
    this.obDidnotmatchTitle = obDidnotmatchTitle;
  }

  /**
   * Returns the root handed to bind, typed as LinearLayout because bind casts it to that class.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent means the inflated root receives no layout parameters from a container.
   */
  @NonNull
  public static ActivityObDidnotmatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets parent but with attachToRoot false, so parent shapes the root's layout
   * parameters while addView below does the attaching. When attachToParent is true, parent must be
   * non-null.
   */
  @NonNull
  public static ActivityObDidnotmatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ob_didnotmatch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityObDidnotmatchBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // A failed lookup leaves id set to that view's ID. For example, if ob_didnotmatch_image is
    // missing, the details and dismiss lookups have already passed, and id is
    // R.id.ob_didnotmatch_image when the throw below runs.
    missingId: {
      id = R.id.ob_didnotmatch_details;
      TextView obDidnotmatchDetails = ViewBindings.findChildViewById(rootView, id);
      if (obDidnotmatchDetails == null) {
        break missingId;
      }

      id = R.id.ob_didnotmatch_dismiss;
      ScoopButton obDidnotmatchDismiss = ViewBindings.findChildViewById(rootView, id);
      if (obDidnotmatchDismiss == null) {
        break missingId;
      }

      id = R.id.ob_didnotmatch_image;
      ImageView obDidnotmatchImage = ViewBindings.findChildViewById(rootView, id);
      if (obDidnotmatchImage == null) {
        break missingId;
      }

      id = R.id.ob_didnotmatch_learnmore;
      ScoopButton obDidnotmatchLearnmore = ViewBindings.findChildViewById(rootView, id);
      if (obDidnotmatchLearnmore == null) {
        break missingId;
      }

      id = R.id.ob_didnotmatch_schedule;
      ScoopButton obDidnotmatchSchedule = ViewBindings.findChildViewById(rootView, id);
      if (obDidnotmatchSchedule == null) {
        break missingId;
      }

      id = R.id.ob_didnotmatch_title;
      TextView obDidnotmatchTitle = ViewBindings.findChildViewById(rootView, id);
      if (obDidnotmatchTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even when all six
      // children were found.
      return new ActivityObDidnotmatchBinding((LinearLayout) rootView, obDidnotmatchDetails,
          obDidnotmatchDismiss, obDidnotmatchImage, obDidnotmatchLearnmore, obDidnotmatchSchedule,
          obDidnotmatchTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
