/*
 * Connects the layout's image field and its close handler to views found in a source view, and
 * undoes both on unbind. The close view's clicks go through a debouncing listener to
 * onCloseClicked. The close view is kept in a field so that unbind can remove that listener. A
 * second unbind throws because the target is already null.
 */
package com.telvavan.android.scoopandroid.profile.view;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavan.android.scoopandroid.R;

public class ProfileFullScreenImageLayout_ViewBinding implements Unbinder {
  private ProfileFullScreenImageLayout target;

  private View closeImageView;

  @UiThread
  public ProfileFullScreenImageLayout_ViewBinding(ProfileFullScreenImageLayout target) {
    this(target, target);
  }

  @UiThread
  public ProfileFullScreenImageLayout_ViewBinding(final ProfileFullScreenImageLayout target,
      View source) {
    this.target = target;

    View view;
    target.profileImage = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'profileImage'", ImageView.class);
    // The close view is looked up as a plain View because it is only clicked, never stored on the
    // target; it must still exist or the lookup throws.
    view = Utils.findRequiredView(source, R.id.close_image, "method 'onCloseClicked'");
    closeImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCloseClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileFullScreenImageLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.profileImage = null;

    closeImageView.setOnClickListener(null);
    closeImageView = null;
  }
}
