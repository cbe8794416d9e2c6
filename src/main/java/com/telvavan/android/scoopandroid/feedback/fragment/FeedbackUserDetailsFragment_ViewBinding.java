/*
 * Binds the views of the user-details feedback layout to fields of FeedbackUserDetailsFragment,
 * and later clears them. The constructor looks up each view by resource id inside the given source
 * view and stores it straight into the target's field. unbind sets every one of those fields to
 * null and drops the reference to the target. Bind must therefore come first, and unbind may run
 * only once.
 */
package com.telvavan.android.scoopandroid.feedback.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;
import com.telvavan.android.scoopandroid.widget.view.UserImageLayout;

public class FeedbackUserDetailsFragment_ViewBinding implements Unbinder {
  private FeedbackUserDetailsFragment target;

  @UiThread
  public FeedbackUserDetailsFragment_ViewBinding(FeedbackUserDetailsFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the given class.
    // The quoted field name is what appears in that error.
    target.profile = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'profile'", UserImageLayout.class);
    target.driverIndicator = Utils.findRequiredViewAsType(source, R.id.driver_indicator, "field 'driverIndicator'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.buttonSafety = Utils.findRequiredViewAsType(source, R.id.safety_button, "field 'buttonSafety'", ScoopButton.class);
    target.buttonFriendliness = Utils.findRequiredViewAsType(source, R.id.friendliness_button, "field 'buttonFriendliness'", ScoopButton.class);
    target.buttonCleanliness = Utils.findRequiredViewAsType(source, R.id.cleanliness_button, "field 'buttonCleanliness'", ScoopButton.class);
    target.buttonPunctuality = Utils.findRequiredViewAsType(source, R.id.punctuality_button, "field 'buttonPunctuality'", ScoopButton.class);
    target.comment = Utils.findRequiredViewAsType(source, R.id.feedback_cell_negative_comment, "field 'comment'", EditText.class);
    target.blockUserCheckBox = Utils.findRequiredViewAsType(source, R.id.feedback_cell_negative_block, "field 'blockUserCheckBox'", CheckBox.class);
    target.favoriteButton = Utils.findRequiredViewAsType(source, R.id.favorite_button, "field 'favoriteButton'", ScoopButton.class);
    // This is the only view bound without a type check, so the field accepts any View.
    target.favoriteButtonClickArea = Utils.findRequiredView(source, R.id.favorite_button_click_area, "field 'favoriteButtonClickArea'");
    target.topFavoriteButton = Utils.findRequiredViewAsType(source, R.id.top_favorite_button, "field 'topFavoriteButton'", ScoopButton.class);
    target.favoriteDetail = Utils.findRequiredViewAsType(source, R.id.favorite_detail, "field 'favoriteDetail'", TextView.class);
    target.submitButton = Utils.findRequiredViewAsType(source, R.id.submit_button, "field 'submitButton'", ScoopButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackUserDetailsFragment target = this.target;
    // A second call throws here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes this unbinder single-use; it can no longer reach the
    // fragment afterwards.
    this.target = null;

    // From here on, fragment code that reads any of these fields sees null instead of the old view
    // hierarchy.
    target.profile = null;
    target.driverIndicator = null;
    target.title = null;
    target.buttonSafety = null;
    target.buttonFriendliness = null;
    target.buttonCleanliness = null;
    target.buttonPunctuality = null;
    target.comment = null;
    target.blockUserCheckBox = null;
    target.favoriteButton = null;
    target.favoriteButtonClickArea = null;
    target.topFavoriteButton = null;
    target.favoriteDetail = null;
    target.submitButton = null;
  }
}
