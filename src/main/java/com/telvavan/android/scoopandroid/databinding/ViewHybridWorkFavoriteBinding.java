/*
 * Binds the hybrid work favorite layout: a custom user image layout and first and last name texts
 * inside a LinearLayout root. inflate constructs the views and hands the root to bind. bind checks
 * the three ids in order and either returns the binding or throws with the resource name of the
 * first missing id.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.widget.view.HybridWorkUserImageLayout;

public final class ViewHybridWorkFavoriteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as HybridWorkUserImageLayout, so the view under this id must be that class or a
   * subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final HybridWorkUserImageLayout imgProfilePhoto;

  @NonNull
  public final TextView txtFirstName;

  @NonNull
  public final TextView txtLastName;

  private ViewHybridWorkFavoriteBinding(@NonNull LinearLayout rootView,
      @NonNull HybridWorkUserImageLayout imgProfilePhoto, @NonNull TextView txtFirstName,
      @NonNull TextView txtLastName) {
    this.rootView = rootView;
    this.imgProfilePhoto = imgProfilePhoto;
    this.txtFirstName = txtFirstName;
    this.txtLastName = txtLastName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHybridWorkFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached and its layout_ attributes go unused.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHybridWorkFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the favorite root rather than a parent because attach is false here, which is what
    // bind expects.
    View root = inflater.inflate(R.layout.view_hybrid_work_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHybridWorkFavoriteBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.imgProfilePhoto;
      HybridWorkUserImageLayout imgProfilePhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgProfilePhoto == null) {
        break missingId;
      }

      id = R.id.txtFirstName;
      TextView txtFirstName = ViewBindings.findChildViewById(rootView, id);
      if (txtFirstName == null) {
        break missingId;
      }

      id = R.id.txtLastName;
      TextView txtLastName = ViewBindings.findChildViewById(rootView, id);
      if (txtLastName == null) {
        break missingId;
      }

      return new ViewHybridWorkFavoriteBinding((LinearLayout) rootView, imgProfilePhoto,
          txtFirstName, txtLastName);
    }
    // For example, a layout with the photo and first name but no last name ends here with id set
    // to R.id.txtLastName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
