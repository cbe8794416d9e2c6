/*
 * Holds direct references to the six views of the fragment_feedback_trip_complete layout, so
 * callers can use them without their own lookups. Both inflate overloads end in bind, which finds
 * each view by id under the root, throws at the first one missing, and otherwise builds the holder
 * through the private constructor. Every field is final and set once, so a binding stays tied to
 * the view tree it was bound from.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;

public final class FragmentFeedbackTripCompleteBinding implements ViewBinding {
  /**
   * Returned by getRoot, and filled by casting the bound view in bind, so the layout's top element
   * must be a RelativeLayout or bind throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ScoopButton buttonDone;

  @NonNull
  public final ScoopButton buttonGiveFeedback;

  @NonNull
  public final ImageView feedbackTripCompleteTitleImage;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView note;

  @NonNull
  public final TextView title;

  private FragmentFeedbackTripCompleteBinding(@NonNull RelativeLayout rootView,
      @NonNull ScoopButton buttonDone, @NonNull ScoopButton buttonGiveFeedback,
      @NonNull ImageView feedbackTripCompleteTitleImage, @NonNull TextView message,
      @NonNull TextView note, @NonNull TextView title) {
    this.rootView = rootView;
    this.buttonDone = buttonDone;
    this.buttonGiveFeedback = buttonGiveFeedback;
    this.feedbackTripCompleteTitleImage = feedbackTripCompleteTitleImage;
    this.message = message;
    this.note = note;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedbackTripCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no layout params to give the root, so whoever adds the
    // view later has to size it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedbackTripCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params built for it, and false keeps the
    // inflater from attaching; attaching happens by hand below, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_feedback_trip_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedbackTripCompleteBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.button_done;
      // findChildViewById searches the descendants of rootView and returns null when nothing
      // matches, which lets each check break out instead of throwing.
      ScoopButton buttonDone = ViewBindings.findChildViewById(rootView, id);
      if (buttonDone == null) {
        break missingId;
      }

      id = R.id.button_give_feedback;
      ScoopButton buttonGiveFeedback = ViewBindings.findChildViewById(rootView, id);
      if (buttonGiveFeedback == null) {
        break missingId;
      }

      id = R.id.feedback_trip_complete_title_image;
      ImageView feedbackTripCompleteTitleImage = ViewBindings.findChildViewById(rootView, id);
      if (feedbackTripCompleteTitleImage == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.note;
      TextView note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FragmentFeedbackTripCompleteBinding((RelativeLayout) rootView, buttonDone,
          buttonGiveFeedback, feedbackTripCompleteTitleImage, message, note, title);
    }
    // Reached only through a break, with id still set to the failed lookup; if button_done is
    // found but button_give_feedback is not, the message ends with button_give_feedback's resource
    // name in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
