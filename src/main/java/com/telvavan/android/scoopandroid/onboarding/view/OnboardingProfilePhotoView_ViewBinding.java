/*
 * Connects the profile-photo step's views to an OnboardingProfilePhotoView. The constructor finds
 * and casts six display views into the target's fields, and binds the next and cancel buttons to
 * debounced click listeners that call nextClicked and cancelClicked. unbind nulls those fields and
 * listeners and throws if called a second time.
 */
package com.telvavan.android.scoopandroid.onboarding.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;

public class OnboardingProfilePhotoView_ViewBinding implements Unbinder {
  private OnboardingProfilePhotoView target;

  private View nextButtonView;

  private View cancelButtonView;

  @UiThread
  public OnboardingProfilePhotoView_ViewBinding(OnboardingProfilePhotoView target) {
    // Binds against the view's own hierarchy: the target is also the source searched for the ids.
    this(target, target);
  }

  @UiThread
  public OnboardingProfilePhotoView_ViewBinding(final OnboardingProfilePhotoView target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds and casts in one step and throws if the id is missing or the
    // type differs. These six views get no listeners, so unbind only nulls them.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.ob_profile_title_text, "field 'titleText'", TextView.class);
    target.descriptionText = Utils.findRequiredViewAsType(source, R.id.ob_profile_description_text, "field 'descriptionText'", TextView.class);
    target.profileImage = Utils.findRequiredViewAsType(source, R.id.ob_profile_photo_image, "field 'profileImage'", ImageView.class);
    target.editOverlayText = Utils.findRequiredViewAsType(source, R.id.ob_profile_photo_edit_overlay_text, "field 'editOverlayText'", TextView.class);
    target.editOverlay = Utils.findRequiredViewAsType(source, R.id.ob_profile_photo_edit_overlay, "field 'editOverlay'", ImageView.class);
    target.profilePhotoAddedText = Utils.findRequiredViewAsType(source, R.id.ob_profile_photo_added, "field 'profilePhotoAddedText'", TextView.class);
    // The next button is both a target field and a click source, so it is looked up once and the
    // View is kept for unbind.
    view = Utils.findRequiredView(source, R.id.ob_profile_photo_next_button, "field 'nextButton' and method 'nextClicked'");
    target.nextButton = Utils.castView(view, R.id.ob_profile_photo_next_button, "field 'nextButton'", ScoopButton.class);
    nextButtonView = view;
    // Debouncing stops a double tap from calling nextClicked twice; nextClicked still applies its
    // own photo check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.nextClicked();
      }
    });
    // Cancel is bound to a method only, with no target field.
    view = Utils.findRequiredView(source, R.id.cancel_button, "method 'cancelClicked'");
    cancelButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.cancelClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OnboardingProfilePhotoView target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.descriptionText = null;
    target.profileImage = null;
    target.editOverlayText = null;
    target.editOverlay = null;
    target.profilePhotoAddedText = null;
    target.nextButton = null;

    // Clears both click listeners so later clicks no longer reach the released target.
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
  }
}
