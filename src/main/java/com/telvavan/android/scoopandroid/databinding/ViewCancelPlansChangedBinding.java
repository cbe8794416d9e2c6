/*
 * Binds the view_cancel_plans_changed layout: a LinearLayout root that holds a title TextView and
 * a detail TextView. A binding is built through inflate or bind. bind fetches both text views by
 * id in a fixed order and throws on the first one absent, so a returned binding never holds a null
 * field.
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

public final class ViewCancelPlansChangedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelPlansChangedDetail;

  @NonNull
  public final TextView cancelPlansChangedTitle;

  private ViewCancelPlansChangedBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelPlansChangedDetail, @NonNull TextView cancelPlansChangedTitle) {
    this.rootView = rootView;
    this.cancelPlansChangedDetail = cancelPlansChangedDetail;
    this.cancelPlansChangedTitle = cancelPlansChangedTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCancelPlansChangedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCancelPlansChangedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching keeps the layout parameters derived from parent,
    // and leaves adding the view to the flag check below.
    View root = inflater.inflate(R.layout.view_cancel_plans_changed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCancelPlansChangedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Detail is looked up before title. With the detail present and the title absent, the break
    // happens with id set to cancel_plans_changed_title, and the message ends in
    // id/cancel_plans_changed_title.
    missingId: {
      id = R.id.cancel_plans_changed_detail;
      TextView cancelPlansChangedDetail = ViewBindings.findChildViewById(rootView, id);
      if (cancelPlansChangedDetail == null) {
        break missingId;
      }

      id = R.id.cancel_plans_changed_title;
      TextView cancelPlansChangedTitle = ViewBindings.findChildViewById(rootView, id);
      if (cancelPlansChangedTitle == null) {
        break missingId;
      }

      return new ViewCancelPlansChangedBinding((LinearLayout) rootView, cancelPlansChangedDetail,
          cancelPlansChangedTitle);
    }
    // getResourceName turns the numeric id left by the break into its readable resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
