/*
 * Holds the route feedback layout, a RelativeLayout root with 15 child views. These are a title
 * with image, five separate star buttons with their layouts and detail text, a comment field, a
 * block button with confirm text, a scroll view and a submit button. Either inflate overload
 * produces the view tree and hands it to bind. bind resolves each child by id in id-name order and
 * calls the private constructor only once all are found, so every public field is non-null on any
 * instance. The first child that is not found aborts with a NullPointerException naming its id,
 * and later children are not searched.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;

public final class FragmentFeedbackRouteBinding implements ViewBinding {
  /**
   * The RelativeLayout returned by getRoot. feedbackRouteScrollView is a separate child found
   * beneath it, not the root itself.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView feedbackRouteBlockConfirmDetail;

  @NonNull
  public final ScoopButton feedbackRouteNegativeBlockButton;

  @NonNull
  public final EditText feedbackRouteNegativeComment;

  @NonNull
  public final ScrollView feedbackRouteScrollView;

  /**
   * The five stars are held as separate fields rather than an array. Code that handles a rating
   * must name each one, from star1 through star5.
   */
  @NonNull
  public final ImageButton feedbackRouteStar1;

  @NonNull
  public final ImageButton feedbackRouteStar2;

  @NonNull
  public final ImageButton feedbackRouteStar3;

  @NonNull
  public final ImageButton feedbackRouteStar4;

  @NonNull
  public final ImageButton feedbackRouteStar5;

  @NonNull
  public final TextView feedbackRouteStarDetail;

  @NonNull
  public final LinearLayout feedbackRouteStarLayout;

  @NonNull
  public final LinearLayout feedbackRouteStarSelectedLayout;

  @NonNull
  public final TextView feedbackRouteTitle;

  @NonNull
  public final ImageView feedbackRouteTitleImage;

  @NonNull
  public final ScoopButton submitButton;

  /**
   * The parameters must be given in this exact order. Five are ImageButtons, three are TextViews,
   * two are LinearLayouts and two are ScoopButtons, so arguments swapped within one type would
   * compile but attach the wrong views.
   */
  private FragmentFeedbackRouteBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView feedbackRouteBlockConfirmDetail,
      @NonNull ScoopButton feedbackRouteNegativeBlockButton,
      @NonNull EditText feedbackRouteNegativeComment, @NonNull ScrollView feedbackRouteScrollView,
      @NonNull ImageButton feedbackRouteStar1, @NonNull ImageButton feedbackRouteStar2,
      @NonNull ImageButton feedbackRouteStar3, @NonNull ImageButton feedbackRouteStar4,
      @NonNull ImageButton feedbackRouteStar5, @NonNull TextView feedbackRouteStarDetail,
      @NonNull LinearLayout feedbackRouteStarLayout,
      @NonNull LinearLayout feedbackRouteStarSelectedLayout, @NonNull TextView feedbackRouteTitle,
      @NonNull ImageView feedbackRouteTitleImage, @NonNull ScoopButton submitButton) {
    this.rootView = rootView;
    this.feedbackRouteBlockConfirmDetail = feedbackRouteBlockConfirmDetail;
    this.feedbackRouteNegativeBlockButton = feedbackRouteNegativeBlockButton;
    this.feedbackRouteNegativeComment = feedbackRouteNegativeComment;
    this.feedbackRouteScrollView = feedbackRouteScrollView;
    this.feedbackRouteStar1 = feedbackRouteStar1;
    this.feedbackRouteStar2 = feedbackRouteStar2;
    this.feedbackRouteStar3 = feedbackRouteStar3;
    this.feedbackRouteStar4 = feedbackRouteStar4;
    this.feedbackRouteStar5 = feedbackRouteStar5;
    this.feedbackRouteStarDetail = feedbackRouteStarDetail;
    this.feedbackRouteStarLayout = feedbackRouteStarLayout;
    this.feedbackRouteStarSelectedLayout = feedbackRouteStarSelectedLayout;
    this.feedbackRouteTitle = feedbackRouteTitle;
    this.feedbackRouteTitleImage = feedbackRouteTitleImage;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedbackRouteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedbackRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters while false keeps the inflater from attaching, so root
    // is this layout's RelativeLayout. Attaching, if wanted, happens next and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_feedback_route, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedbackRouteBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup assigns id first, so breaking out of this block leaves id at the child that
    // came back null.
    missingId: {
      // Children are searched in id-name order, which puts the block-related views ahead of the
      // scroll view, stars and title, and submit_button last. A missing view is therefore reported
      // only if every view before it was found.
      id = R.id.feedback_route_block_confirm_detail;
      TextView feedbackRouteBlockConfirmDetail = ViewBindings.findChildViewById(rootView, id);
      if (feedbackRouteBlockConfirmDetail == null) {
        break missingId;
      }

      id = R.id.feedback_route_negative_block_button;
      ScoopButton feedbackRouteNegativeBlockButton = ViewBindings.findChildViewById(rootView, id);
      if (feedbackRouteNegativeBlockButton == null) {
        break missingId;
      }

      id = R.id.feedback_route_negative_comment;
      // The comment field is typed as EditText. A view with this id of another type fails the cast
      // with a ClassCastException rather than reaching the missing-id path.
      EditText feedbackRouteNegativeComment = ViewBindings.findChildViewById(rootView, id);
      if (feedbackRouteNegativeComment == null) {
        break missingId;
      }

      id = R.id.feedback_route_scroll_view;
      ScrollView feedbackRouteScrollView = ViewBindings.findChildViewById(rootView, id);
      if (feedbackRouteScrollView == null) {
        break missingId;
      }

      // Each star is checked on its own. Example: with star1 and star2 present and star3 absent,
      // id is R.id.feedback_route_star3 at the break, and star4, star5 and everything after are
      // not looked up.
      id = R.id.feedback_route_star1;
      ImageButton feedbackRouteStar1 = ViewBindings.findChildViewById(rootView, id);
      if (feedbackRouteStar1 == null) {
        break missingId;
      }

      id = R.id.feedback_route_star2;
      ImageButton feedbackRouteStar2 = ViewBindings.findChildViewById(rootView, id);
      if (feedbackRouteStar2 == null) {
        break missingId;
      }

      id = R.id.feedback_route_star3;
      ImageButton feedbackRouteStar3 = ViewBindings.findChildViewById(rootView, id);
      if (feedbackRouteStar3 == null) {
        break missingId;
      }

      id = R.id.feedback_route_star4;
      ImageButton feedbackRouteStar4 = ViewBindings.findChildViewById(rootView, id);
      if (feedbackRouteStar4 == null) {
        break missingId;
      }

      id = R.id.feedback_route_star5;
      ImageButton feedbackRouteStar5 = ViewBindings.findChildViewById(rootView, id);
      if (feedbackRouteStar5 == null) {
        break missingId;
      }

      id = R.id.feedback_route_star_detail;
      TextView feedbackRouteStarDetail = ViewBindings.findChildViewById(rootView, id);
      if (feedbackRouteStarDetail == null) {
        break missingId;
      }

      id = R.id.feedback_route_star_layout;
      LinearLayout feedbackRouteStarLayout = ViewBindings.findChildViewById(rootView, id);
      if (feedbackRouteStarLayout == null) {
        break missingId;
      }

      id = R.id.feedback_route_star_selected_layout;
      LinearLayout feedbackRouteStarSelectedLayout = ViewBindings.findChildViewById(rootView, id);
      if (feedbackRouteStarSelectedLayout == null) {
        break missingId;
      }

      id = R.id.feedback_route_title;
      TextView feedbackRouteTitle = ViewBindings.findChildViewById(rootView, id);
      if (feedbackRouteTitle == null) {
        break missingId;
      }

      id = R.id.feedback_route_title_image;
      ImageView feedbackRouteTitleImage = ViewBindings.findChildViewById(rootView, id);
      if (feedbackRouteTitleImage == null) {
        break missingId;
      }

      id = R.id.submit_button;
      // This is the last lookup, so reaching the constructor means all 15 children were found.
      ScoopButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new FragmentFeedbackRouteBinding((RelativeLayout) rootView,
          feedbackRouteBlockConfirmDetail, feedbackRouteNegativeBlockButton,
          feedbackRouteNegativeComment, feedbackRouteScrollView, feedbackRouteStar1,
          feedbackRouteStar2, feedbackRouteStar3, feedbackRouteStar4, feedbackRouteStar5,
          feedbackRouteStarDetail, feedbackRouteStarLayout, feedbackRouteStarSelectedLayout,
          feedbackRouteTitle, feedbackRouteTitleImage, submitButton);
    }
    // getResourceName turns the stored id into a name such as package:id/feedback_route_star3. The
    // exception then reads "Missing required view with ID: " followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
