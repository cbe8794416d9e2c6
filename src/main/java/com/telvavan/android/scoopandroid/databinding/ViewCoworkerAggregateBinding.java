/*
 * Binds the coworker aggregate layout, a RelativeLayout with one image view and two text views, to
 * typed fields. inflate builds the tree and delegates to bind. bind resolves img_next, txt_details
 * and txt_num_coworkers in that order and throws NullPointerException naming the first one absent.
 * The root is cast only after all three exist, so a returned binding always has every field set.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavan.android.scoopandroid.R;

public final class ViewCoworkerAggregateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgNext;

  @NonNull
  public final TextView txtDetails;

  @NonNull
  public final TextView txtNumCoworkers;

  private ViewCoworkerAggregateBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgNext, @NonNull TextView txtDetails,
      @NonNull TextView txtNumCoworkers) {
    this.rootView = rootView;
    this.imgNext = imgNext;
    this.txtDetails = txtDetails;
    this.txtNumCoworkers = txtNumCoworkers;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCoworkerAggregateBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root ignores its layout_* attributes until the caller
    // attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCoworkerAggregateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout parameters; attachment is done by addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_coworker_aggregate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCoworkerAggregateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // If img_next is missing, the later lookups never run, even when txt_details is also absent.
      id = R.id.img_next;
      ImageView imgNext = ViewBindings.findChildViewById(rootView, id);
      if (imgNext == null) {
        break missingId;
      }

      id = R.id.txt_details;
      TextView txtDetails = ViewBindings.findChildViewById(rootView, id);
      if (txtDetails == null) {
        break missingId;
      }

      id = R.id.txt_num_coworkers;
      TextView txtNumCoworkers = ViewBindings.findChildViewById(rootView, id);
      if (txtNumCoworkers == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails here with ClassCastException, only after all
      // three children were found.
      return new ViewCoworkerAggregateBinding((RelativeLayout) rootView, imgNext, txtDetails,
          txtNumCoworkers);
    }
    // On failure the message carries the qualified name, for example
    // "com.telvavan.android.scoopandroid:id/txt_details".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
