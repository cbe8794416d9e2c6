/*
 * Binds the view_settings_checkr_result layout (a LinearLayout root holding an ImageView, two
 * TextViews and a ScoopButton) to typed fields. inflate creates the tree and passes its root to
 * bind. bind finds each child by id in a fixed order and returns a full instance, or throws a
 * NullPointerException naming the first missing id.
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
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;

public final class ViewSettingsCheckrResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView clearImage;

  @NonNull
  public final TextView detail;

  @NonNull
  public final ScoopButton howWeMatchButton;

  @NonNull
  public final TextView title;

  private ViewSettingsCheckrResultBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView clearImage, @NonNull TextView detail,
      @NonNull ScoopButton howWeMatchButton, @NonNull TextView title) {
    this.rootView = rootView;
    this.clearImage = clearImage;
    this.detail = detail;
    this.howWeMatchButton = howWeMatchButton;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and returns a detached root that the caller must add to a hierarchy.
   */
  @NonNull
  public static ViewSettingsCheckrResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so the layout root comes back for bind. A true attachToParent then
   * needs a non-null parent for addView.
   */
  @NonNull
  public static ViewSettingsCheckrResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_settings_checkr_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSettingsCheckrResultBinding bind(@NonNull View rootView) {
    int id;
    // If several ids are missing, only the first in the order clear_image, detail,
    // how_we_match_button, title is reported, because the block is left at the first null.
    missingId: {
      id = R.id.clear_image;
      ImageView clearImage = ViewBindings.findChildViewById(rootView, id);
      if (clearImage == null) {
        break missingId;
      }

      id = R.id.detail;
      TextView detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      id = R.id.how_we_match_button;
      ScoopButton howWeMatchButton = ViewBindings.findChildViewById(rootView, id);
      if (howWeMatchButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast to LinearLayout runs last, after every child was found.
      return new ViewSettingsCheckrResultBinding((LinearLayout) rootView, clearImage, detail,
          howWeMatchButton, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
