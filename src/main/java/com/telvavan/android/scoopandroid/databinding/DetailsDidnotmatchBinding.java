/*
 * Binds the details_didnotmatch layout, whose root is a RelativeLayout and not the LinearLayout
 * used by the other bindings in this package. It exposes a button layout, five text views, an
 * image and two ScoopButtons, all found by bind in a fixed order. Either inflate overload inflates
 * details_didnotmatch and passes the root to bind. bind builds the binding only when every child
 * exists; otherwise it throws and names the first missing id.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;

public final class DetailsDidnotmatchBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, so getRoot returns a RelativeLayout, and the cast in bind throws
   * ClassCastException for any other root type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout trDidnotmatchButtonLayout;

  @NonNull
  public final TextView trDidnotmatchDetails;

  @NonNull
  public final TextView trDidnotmatchError;

  @NonNull
  public final ImageView trDidnotmatchImage;

  @NonNull
  public final TextView trDidnotmatchLabel;

  @NonNull
  public final ScoopButton trDidnotmatchLearnmore;

  @NonNull
  public final ScoopButton trDidnotmatchSchedule;

  @NonNull
  public final TextView trDidnotmatchTitle;

  /**
   * Only bind calls this, after all eight children were found, so no field is ever null.
   */
  private DetailsDidnotmatchBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout trDidnotmatchButtonLayout, @NonNull TextView trDidnotmatchDetails,
      @NonNull TextView trDidnotmatchError, @NonNull ImageView trDidnotmatchImage,
      @NonNull TextView trDidnotmatchLabel, @NonNull ScoopButton trDidnotmatchLearnmore,
      @NonNull ScoopButton trDidnotmatchSchedule, @NonNull TextView trDidnotmatchTitle) {
    this.rootView = rootView;
    this.trDidnotmatchButtonLayout = trDidnotmatchButtonLayout;
    this.trDidnotmatchDetails = trDidnotmatchDetails;
    this.trDidnotmatchError = trDidnotmatchError;
    this.trDidnotmatchImage = trDidnotmatchImage;
    this.trDidnotmatchLabel = trDidnotmatchLabel;
    this.trDidnotmatchLearnmore = trDidnotmatchLearnmore;
    this.trDidnotmatchSchedule = trDidnotmatchSchedule;
    this.trDidnotmatchTitle = trDidnotmatchTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailsDidnotmatchBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, which gives a detached root with no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailsDidnotmatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. Attaching happens only through addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.details_didnotmatch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailsDidnotmatchBinding bind(@NonNull View rootView) {
    // Each of the eight steps writes its id here before the lookup. Example: if the learnmore and
    // schedule buttons are both missing, the learnmore lookup returns null first. The break then
    // fires with id equal to R.id.tr_didnotmatch_learnmore, and schedule is never looked up.
    int id;
    missingId: {
      id = R.id.tr_didnotmatch_button_layout;
      LinearLayout trDidnotmatchButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (trDidnotmatchButtonLayout == null) {
        break missingId;
      }

      id = R.id.tr_didnotmatch_details;
      TextView trDidnotmatchDetails = ViewBindings.findChildViewById(rootView, id);
      if (trDidnotmatchDetails == null) {
        break missingId;
      }

      id = R.id.tr_didnotmatch_error;
      TextView trDidnotmatchError = ViewBindings.findChildViewById(rootView, id);
      if (trDidnotmatchError == null) {
        break missingId;
      }

      id = R.id.tr_didnotmatch_image;
      ImageView trDidnotmatchImage = ViewBindings.findChildViewById(rootView, id);
      if (trDidnotmatchImage == null) {
        break missingId;
      }

      id = R.id.tr_didnotmatch_label;
      TextView trDidnotmatchLabel = ViewBindings.findChildViewById(rootView, id);
      if (trDidnotmatchLabel == null) {
        break missingId;
      }

      id = R.id.tr_didnotmatch_learnmore;
      ScoopButton trDidnotmatchLearnmore = ViewBindings.findChildViewById(rootView, id);
      if (trDidnotmatchLearnmore == null) {
        break missingId;
      }

      id = R.id.tr_didnotmatch_schedule;
      ScoopButton trDidnotmatchSchedule = ViewBindings.findChildViewById(rootView, id);
      if (trDidnotmatchSchedule == null) {
        break missingId;
      }

      id = R.id.tr_didnotmatch_title;
      TextView trDidnotmatchTitle = ViewBindings.findChildViewById(rootView, id);
      if (trDidnotmatchTitle == null) {
        break missingId;
      }

      // Reached only when none of the eight lookups broke out of the block.
      return new DetailsDidnotmatchBinding((RelativeLayout) rootView, trDidnotmatchButtonLayout,
          trDidnotmatchDetails, trDidnotmatchError, trDidnotmatchImage, trDidnotmatchLabel,
          trDidnotmatchLearnmore, trDidnotmatchSchedule, trDidnotmatchTitle);
    }
    // The resource name, not the raw integer, goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
