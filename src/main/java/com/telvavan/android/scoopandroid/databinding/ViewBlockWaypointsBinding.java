/*
 * Holds references into an inflated waypoints block made of two parallel sets of views, suffixed
 * One and Two. Each set has a check icon, a profile image, a name label and a company label. The
 * inflate overloads build the view tree from the layout resource and pass its root to bind, which
 * looks up all eight children by id and throws if any is missing. As a result, every public field
 * is non-null once an instance exists. Callers fill each set through these fields and attach the
 * view that getRoot returns.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavan.android.scoopandroid.R;

public final class ViewBlockWaypointsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView checkImageOne;

  @NonNull
  public final ImageView checkImageTwo;

  @NonNull
  public final TextView companyOne;

  @NonNull
  public final TextView companyTwo;

  @NonNull
  public final TextView nameOne;

  @NonNull
  public final TextView nameTwo;

  @NonNull
  public final ImageView profileOne;

  @NonNull
  public final ImageView profileTwo;

  /**
   * Reachable only through bind, which has already verified each argument.
   */
  private ViewBlockWaypointsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView checkImageOne, @NonNull ImageView checkImageTwo,
      @NonNull TextView companyOne, @NonNull TextView companyTwo, @NonNull TextView nameOne,
      @NonNull TextView nameTwo, @NonNull ImageView profileOne, @NonNull ImageView profileTwo) {
    this.rootView = rootView;
    this.checkImageOne = checkImageOne;
    this.checkImageTwo = checkImageTwo;
    this.companyOne = companyOne;
    this.companyTwo = companyTwo;
    this.nameOne = nameOne;
    this.nameTwo = nameTwo;
    this.profileOne = profileOne;
    this.profileTwo = profileTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBlockWaypointsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBlockWaypointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root and not the parent. The
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_block_waypoints, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBlockWaypointsBinding bind(@NonNull View rootView) {
    // Keeps the last id tried, so the error after the block names the view that failed.
    int id;
    // A null lookup breaks out to the throw below, and the return runs only when all eight views
    // are found. Lookups go in this order, so if profile_one and company_two are both absent,
    // company_two is reported because it is checked first.
    missingId: {
      id = R.id.check_image_one;
      ImageView checkImageOne = ViewBindings.findChildViewById(rootView, id);
      if (checkImageOne == null) {
        break missingId;
      }

      id = R.id.check_image_two;
      ImageView checkImageTwo = ViewBindings.findChildViewById(rootView, id);
      if (checkImageTwo == null) {
        break missingId;
      }

      id = R.id.company_one;
      TextView companyOne = ViewBindings.findChildViewById(rootView, id);
      if (companyOne == null) {
        break missingId;
      }

      id = R.id.company_two;
      TextView companyTwo = ViewBindings.findChildViewById(rootView, id);
      if (companyTwo == null) {
        break missingId;
      }

      id = R.id.name_one;
      TextView nameOne = ViewBindings.findChildViewById(rootView, id);
      if (nameOne == null) {
        break missingId;
      }

      id = R.id.name_two;
      TextView nameTwo = ViewBindings.findChildViewById(rootView, id);
      if (nameTwo == null) {
        break missingId;
      }

      id = R.id.profile_one;
      ImageView profileOne = ViewBindings.findChildViewById(rootView, id);
      if (profileOne == null) {
        break missingId;
      }

      id = R.id.profile_two;
      ImageView profileTwo = ViewBindings.findChildViewById(rootView, id);
      if (profileTwo == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout, or this cast throws.
      return new ViewBlockWaypointsBinding((LinearLayout) rootView, checkImageOne, checkImageTwo,
          companyOne, companyTwo, nameOne, nameTwo, profileOne, profileTwo);
    }
    // getResourceName gives the id's full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
