/*
 * Connects the verified cell's image and text fields to views found by id in a source view,
 * throwing if either view is absent or of the wrong type, and nulls both fields on unbind. The
 * one-argument form searches inside the cell itself. The stored target is cleared first, so a
 * second unbind throws IllegalStateException.
 */
package com.telvavan.android.scoopandroid.profile.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvavan.android.scoopandroid.R;

public class ProfileVerifiedCell_ViewBinding implements Unbinder {
  private ProfileVerifiedCell target;

  @UiThread
  public ProfileVerifiedCell_ViewBinding(ProfileVerifiedCell target) {
    this(target, target);
  }

  @UiThread
  public ProfileVerifiedCell_ViewBinding(ProfileVerifiedCell target, View source) {
    this.target = target;

    target.verifiedImage = Utils.findRequiredViewAsType(source, R.id.community_profile_verified_cell_image, "field 'verifiedImage'", ImageView.class);
    target.verifiedText = Utils.findRequiredViewAsType(source, R.id.community_profile_verified_cell_text, "field 'verifiedText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileVerifiedCell target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.verifiedImage = null;
    target.verifiedText = null;
  }
}
