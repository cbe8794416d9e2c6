/*
 * Holds the feedback congratulations layout: a ScrollView root with three ScoopButtons (dismiss,
 * learn, schedule), two TextViews and an image. inflate builds the tree and passes it to bind.
 * bind resolves all six children in id-name order before calling the private constructor, so a
 * holder exists only with every field non-null. Any child that is not found stops the lookups with
 * a NullPointerException naming that id.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;

public final class FragmentFeedbackCongratulationsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ScoopButton dismiss;

  @NonNull
  public final ScoopButton learn;

  @NonNull
  public final ScoopButton schedule;

  @NonNull
  public final TextView thanksDetails;

  @NonNull
  public final ImageView thanksImage;

  @NonNull
  public final TextView thanksMain;

  /**
   * Private so that bind, which has already checked every view for null, is the only caller.
   */
  private FragmentFeedbackCongratulationsBinding(@NonNull ScrollView rootView,
      @NonNull ScoopButton dismiss, @NonNull ScoopButton learn, @NonNull ScoopButton schedule,
      @NonNull TextView thanksDetails, @NonNull ImageView thanksImage,
      @NonNull TextView thanksMain) {
    this.rootView = rootView;
    this.dismiss = dismiss;
    this.learn = learn;
    this.schedule = schedule;
    this.thanksDetails = thanksDetails;
    this.thanksImage = thanksImage;
    this.thanksMain = thanksMain;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedbackCongratulationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedbackCongratulationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching returns the layout's own ScrollView root to bind.
    // Attaching is done next, only on request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_feedback_congratulations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedbackCongratulationsBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block skips construction and leaves id naming the lookup that returned
    // null.
    missingId: {
      // The three buttons are looked up first. Example: if dismiss is found but learn is not, id
      // stays at R.id.learn, and schedule and the later views are never searched.
      id = R.id.dismiss;
      ScoopButton dismiss = ViewBindings.findChildViewById(rootView, id);
      if (dismiss == null) {
        break missingId;
      }

      id = R.id.learn;
      ScoopButton learn = ViewBindings.findChildViewById(rootView, id);
      if (learn == null) {
        break missingId;
      }

      id = R.id.schedule;
      ScoopButton schedule = ViewBindings.findChildViewById(rootView, id);
      if (schedule == null) {
        break missingId;
      }

      id = R.id.thanks_details;
      TextView thanksDetails = ViewBindings.findChildViewById(rootView, id);
      if (thanksDetails == null) {
        break missingId;
      }

      id = R.id.thanks_image;
      // A view with this id of a type other than ImageView fails with a ClassCastException here,
      // not with the missing-view exception.
      ImageView thanksImage = ViewBindings.findChildViewById(rootView, id);
      if (thanksImage == null) {
        break missingId;
      }

      id = R.id.thanks_main;
      TextView thanksMain = ViewBindings.findChildViewById(rootView, id);
      if (thanksMain == null) {
        break missingId;
      }

      // The root must be a ScrollView for this cast. Arguments follow the constructor order, and
      // the three ScoopButtons share a type, so mixing them up would compile unnoticed.
      return new FragmentFeedbackCongratulationsBinding((ScrollView) rootView, dismiss, learn,
          schedule, thanksDetails, thanksImage, thanksMain);
    }
    // The id is turned back into its full resource name, such as package:id/learn, so the message
    // identifies the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
