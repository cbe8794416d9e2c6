/*
 * Binds the seven views of the user-intro layout into FeedbackUserIntroFragment's fields and
 * clears them on unbind, mirroring the @BindView annotations there. ButterKnife.bind in that
 * fragment's onCreateView is what creates this binding.
 */
package com.telvavan.android.scoopandroid.feedback.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;
import com.telvavan.android.scoopandroid.widget.view.UserImageLayout;

public class FeedbackUserIntroFragment_ViewBinding implements Unbinder {
  private FeedbackUserIntroFragment target;

  @UiThread
  public FeedbackUserIntroFragment_ViewBinding(FeedbackUserIntroFragment target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent from source or the view has another type, so
    // the layout must contain all seven ids.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.label = Utils.findRequiredViewAsType(source, R.id.st_add_address_label, "field 'label'", TextView.class);
    target.profilePicture = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'profilePicture'", UserImageLayout.class);
    target.driverIndicator = Utils.findRequiredViewAsType(source, R.id.driver_indicator, "field 'driverIndicator'", ImageView.class);
    target.buttonPositive = Utils.findRequiredViewAsType(source, R.id.positive, "field 'buttonPositive'", ScoopButton.class);
    target.buttonNegative = Utils.findRequiredViewAsType(source, R.id.negative, "field 'buttonNegative'", ScoopButton.class);
    target.buttonSkip = Utils.findRequiredViewAsType(source, R.id.skip, "field 'buttonSkip'", ScoopButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackUserIntroFragment target = this.target;
    // Unbinding twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this every bound field is null, so fragment code that runs later must not touch them.
    target.title = null;
    target.label = null;
    target.profilePicture = null;
    target.driverIndicator = null;
    target.buttonPositive = null;
    target.buttonNegative = null;
    target.buttonSkip = null;
  }
}
