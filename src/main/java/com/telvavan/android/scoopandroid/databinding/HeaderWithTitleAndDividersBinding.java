/*
 * Binds the header layout, a LinearLayout root with two required children, a title TextView and a
 * Button. inflate creates the tree without attaching it, optionally adds it to a parent, and then
 * calls bind. bind resolves the two ids in order and throws, naming the first one missing.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavan.android.scoopandroid.R;

public final class HeaderWithTitleAndDividersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final Button txtViewDetails;

  private HeaderWithTitleAndDividersBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtTitle, @NonNull Button txtViewDetails) {
    this.rootView = rootView;
    this.txtTitle = txtTitle;
    this.txtViewDetails = txtViewDetails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderWithTitleAndDividersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderWithTitleAndDividersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the layout's root and not the parent. An
    // attachToParent of true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.header_with_title_and_dividers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderWithTitleAndDividersBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by resource name.
    int id;
    // Breaking out of this block skips the return and reaches the throw with id set to the lookup
    // that failed.
    missingId: {
      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txt_view_details;
      // The field is typed Button even though its name starts with txt. The layout must declare a
      // Button, or a subclass of it, for this id, or the assignment throws ClassCastException.
      Button txtViewDetails = ViewBindings.findChildViewById(rootView, id);
      if (txtViewDetails == null) {
        break missingId;
      }

      return new HeaderWithTitleAndDividersBinding((LinearLayout) rootView, txtTitle,
          txtViewDetails);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
