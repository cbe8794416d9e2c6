/*
 * Holds direct references to the eighteen views of the fragment_feedback_user_details layout, from
 * the rating buttons and favorite controls to the negative-comment field and submit button.
 * Callers get an instance only through inflate or bind: inflate creates the view tree and hands
 * its root to bind, and bind looks up every view in the order the fields are declared. The first
 * id that cannot be found ends the lookup with a NullPointerException naming that id, so no partly
 * filled binding is ever built. The fields are final references into one view tree and hold no
 * other state.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.widget.view.FavoriteScoopButton;
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;
import com.telvavan.android.scoopandroid.widget.view.TopFavoriteScoopButton;
import com.telvavan.android.scoopandroid.widget.view.UserImageLayout;

public final class FragmentFeedbackUserDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ScoopButton cleanlinessButton;

  @NonNull
  public final ImageView driverIndicator;

  @NonNull
  public final FavoriteScoopButton favoriteButton;

  /**
   * Bound as a plain View, so the lookup accepts a view of any class under this id.
   */
  @NonNull
  public final View favoriteButtonClickArea;

  @NonNull
  public final ConstraintLayout favoriteButtonLayout;

  @NonNull
  public final TextView favoriteDetail;

  @NonNull
  public final CheckBox feedbackCellNegativeBlock;

  @NonNull
  public final EditText feedbackCellNegativeComment;

  /**
   * Looked up by id like every other field, so the buttons inside it are still found directly from
   * the root, whatever their nesting.
   */
  @NonNull
  public final RelativeLayout fourButtons;

  @NonNull
  public final ScoopButton friendlinessButton;

  @NonNull
  public final TextView privacyLabel;

  @NonNull
  public final RelativeLayout profile;

  @NonNull
  public final UserImageLayout profileImage;

  @NonNull
  public final ScoopButton punctualityButton;

  @NonNull
  public final ScoopButton safetyButton;

  @NonNull
  public final ScoopButton submitButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final TopFavoriteScoopButton topFavoriteButton;

  /**
   * Five parameters are ScoopButtons and several are TextViews or RelativeLayouts, so a swap in
   * the argument order in bind would still compile but hand callers the wrong views; the order
   * here has to match the call in bind.
   */
  private FragmentFeedbackUserDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull ScoopButton cleanlinessButton, @NonNull ImageView driverIndicator,
      @NonNull FavoriteScoopButton favoriteButton, @NonNull View favoriteButtonClickArea,
      @NonNull ConstraintLayout favoriteButtonLayout, @NonNull TextView favoriteDetail,
      @NonNull CheckBox feedbackCellNegativeBlock,
      @NonNull EditText feedbackCellNegativeComment, @NonNull RelativeLayout fourButtons,
      @NonNull ScoopButton friendlinessButton, @NonNull TextView privacyLabel,
      @NonNull RelativeLayout profile, @NonNull UserImageLayout profileImage,
      @NonNull ScoopButton punctualityButton, @NonNull ScoopButton safetyButton,
      @NonNull ScoopButton submitButton, @NonNull TextView title,
      @NonNull TopFavoriteScoopButton topFavoriteButton) {
    this.rootView = rootView;
    this.cleanlinessButton = cleanlinessButton;
    this.driverIndicator = driverIndicator;
    this.favoriteButton = favoriteButton;
    this.favoriteButtonClickArea = favoriteButtonClickArea;
    this.favoriteButtonLayout = favoriteButtonLayout;
    this.favoriteDetail = favoriteDetail;
    this.feedbackCellNegativeBlock = feedbackCellNegativeBlock;
    this.feedbackCellNegativeComment = feedbackCellNegativeComment;
    this.fourButtons = fourButtons;
    this.friendlinessButton = friendlinessButton;
    this.privacyLabel = privacyLabel;
    this.profile = profile;
    this.profileImage = profileImage;
    this.punctualityButton = punctualityButton;
    this.safetyButton = safetyButton;
    this.submitButton = submitButton;
    this.title = title;
    this.topFavoriteButton = topFavoriteButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedbackUserDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedbackUserDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment off and adds the root by hand only when asked, so a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_feedback_user_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedbackUserDetailsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cleanliness_button;
      // The generic result is cast on assignment, so a view of another class under this id throws
      // ClassCastException here instead of reaching the null check.
      ScoopButton cleanlinessButton = ViewBindings.findChildViewById(rootView, id);
      if (cleanlinessButton == null) {
        break missingId;
      }

      id = R.id.driver_indicator;
      ImageView driverIndicator = ViewBindings.findChildViewById(rootView, id);
      if (driverIndicator == null) {
        break missingId;
      }

      id = R.id.favorite_button;
      FavoriteScoopButton favoriteButton = ViewBindings.findChildViewById(rootView, id);
      if (favoriteButton == null) {
        break missingId;
      }

      id = R.id.favorite_button_click_area;
      View favoriteButtonClickArea = ViewBindings.findChildViewById(rootView, id);
      if (favoriteButtonClickArea == null) {
        break missingId;
      }

      id = R.id.favorite_button_layout;
      ConstraintLayout favoriteButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (favoriteButtonLayout == null) {
        break missingId;
      }

      id = R.id.favorite_detail;
      TextView favoriteDetail = ViewBindings.findChildViewById(rootView, id);
      if (favoriteDetail == null) {
        break missingId;
      }

      id = R.id.feedback_cell_negative_block;
      CheckBox feedbackCellNegativeBlock = ViewBindings.findChildViewById(rootView, id);
      if (feedbackCellNegativeBlock == null) {
        break missingId;
      }

      id = R.id.feedback_cell_negative_comment;
      EditText feedbackCellNegativeComment = ViewBindings.findChildViewById(rootView, id);
      if (feedbackCellNegativeComment == null) {
        break missingId;
      }

      id = R.id.four_buttons;
      RelativeLayout fourButtons = ViewBindings.findChildViewById(rootView, id);
      if (fourButtons == null) {
        break missingId;
      }

      id = R.id.friendliness_button;
      ScoopButton friendlinessButton = ViewBindings.findChildViewById(rootView, id);
      if (friendlinessButton == null) {
        break missingId;
      }

      id = R.id.privacy_label;
      TextView privacyLabel = ViewBindings.findChildViewById(rootView, id);
      if (privacyLabel == null) {
        break missingId;
      }

      id = R.id.profile;
      RelativeLayout profile = ViewBindings.findChildViewById(rootView, id);
      if (profile == null) {
        break missingId;
      }

      id = R.id.profile_image;
      // UserImageLayout is a custom view class, so the layout must declare that class under
      // profile_image for this cast to succeed.
      UserImageLayout profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.punctuality_button;
      ScoopButton punctualityButton = ViewBindings.findChildViewById(rootView, id);
      if (punctualityButton == null) {
        break missingId;
      }

      id = R.id.safety_button;
      ScoopButton safetyButton = ViewBindings.findChildViewById(rootView, id);
      if (safetyButton == null) {
        break missingId;
      }

      id = R.id.submit_button;
      ScoopButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // The title id also appears in other layouts, but the search stays under this rootView, so
      // only this layout's title is found.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Last of the eighteen lookups; if, for example, only title were missing, sixteen lookups
      // would succeed, the seventeenth would break out, and the message would name title.
      id = R.id.top_favorite_button;
      TopFavoriteScoopButton topFavoriteButton = ViewBindings.findChildViewById(rootView, id);
      if (topFavoriteButton == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a RelativeLayout; any other root class throws
      // ClassCastException even after every child was found.
      return new FragmentFeedbackUserDetailsBinding((RelativeLayout) rootView, cleanlinessButton,
          driverIndicator, favoriteButton, favoriteButtonClickArea, favoriteButtonLayout,
          favoriteDetail, feedbackCellNegativeBlock, feedbackCellNegativeComment, fourButtons,
          friendlinessButton, privacyLabel, profile, profileImage, punctualityButton, safetyButton,
          submitButton, title, topFavoriteButton);
    }
    // Reached only through a break, with id naming the failed lookup; getResourceName turns it
    // into readable package:id/entry text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
