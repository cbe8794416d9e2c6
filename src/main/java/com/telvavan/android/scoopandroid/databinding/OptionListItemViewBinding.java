/*
 * Binds the option_list_item_view layout: a RelativeLayout root with one required TextView label.
 * Both inflate overloads route through bind, which resolves the label and then constructs the
 * object.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavan.android.scoopandroid.R;

public final class OptionListItemViewBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, so getRoot returns that type without a cast at the call site.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView textviewLabel;

  private OptionListItemViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView textviewLabel) {
    this.rootView = rootView;
    this.textviewLabel = textviewLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OptionListItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptionListItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the item root. When attachToParent is true,
    // it is then added to parent explicitly.
    View root = inflater.inflate(R.layout.option_list_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionListItemViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.textview_label;
      TextView textviewLabel = ViewBindings.findChildViewById(rootView, id);
      if (textviewLabel == null) {
        break missingId;
      }

      // The cast requires the root of whatever view is passed to bind to be a RelativeLayout, not
      // just the root produced by inflate.
      return new OptionListItemViewBinding((RelativeLayout) rootView, textviewLabel);
    }
    // Only reached after the single break above, so id is R.id.textview_label here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
