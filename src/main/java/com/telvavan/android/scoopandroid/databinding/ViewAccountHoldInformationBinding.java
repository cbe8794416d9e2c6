/*
 * Keeps typed references to the illustration image, the description and the title inside the
 * LinearLayout root of view_account_hold_information. inflate creates the tree and passes the root
 * to bind. bind requires all three children and looks them up in field order. The first one absent
 * causes a NullPointerException naming its id; otherwise the root is cast and the binding is
 * built.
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

/**
 * Every field is final and non-null once built, so the views can be read directly without null
 * checks.
 */
public final class ViewAccountHoldInformationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgAccountHoldIllustration;

  @NonNull
  public final TextView tvAccountHoldDescription;

  @NonNull
  public final TextView tvAccountHoldTitle;

  /**
   * Private; instances come only from bind, after every lookup has succeeded.
   */
  private ViewAccountHoldInformationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgAccountHoldIllustration, @NonNull TextView tvAccountHoldDescription,
      @NonNull TextView tvAccountHoldTitle) {
    this.rootView = rootView;
    this.imgAccountHoldIllustration = imgAccountHoldIllustration;
    this.tvAccountHoldDescription = tvAccountHoldDescription;
    this.tvAccountHoldTitle = tvAccountHoldTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAccountHoldInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAccountHoldInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root, which bind then casts; passing true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.view_account_hold_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAccountHoldInformationBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing child can be named in the exception.
    int id;
    // A break out of this labeled block skips the remaining lookups and goes straight to the throw
    // below.
    missingId: {
      id = R.id.img_account_hold_illustration;
      ImageView imgAccountHoldIllustration = ViewBindings.findChildViewById(rootView, id);
      if (imgAccountHoldIllustration == null) {
        break missingId;
      }

      id = R.id.tv_account_hold_description;
      TextView tvAccountHoldDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountHoldDescription == null) {
        break missingId;
      }

      // Last required child; its failure leaves id set to R.id.tv_account_hold_title.
      id = R.id.tv_account_hold_title;
      TextView tvAccountHoldTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountHoldTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException when bind is given a root that is not a LinearLayout.
      return new ViewAccountHoldInformationBinding((LinearLayout) rootView,
          imgAccountHoldIllustration, tvAccountHoldDescription, tvAccountHoldTitle);
    }
    // Turns the failing id into a resource name for the message, so a missing title, for example,
    // is reported by its name rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
