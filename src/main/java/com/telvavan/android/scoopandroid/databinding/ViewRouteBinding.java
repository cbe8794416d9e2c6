/*
 * Binds the view_route layout, a LinearLayout root with seven child views. These are an ImageView
 * and two TextViews under home_ ids, the same trio under work_ ids, and one more ImageView at id
 * icon. bind checks the ids in order and either returns a binding with all seven fields set or
 * throws naming the first missing one. Both inflate overloads end in bind.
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

public final class ViewRouteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView homeIcon;

  @NonNull
  public final TextView homeLabel;

  @NonNull
  public final TextView homeTitle;

  /**
   * Looked up by the bare id icon, so the first match among rootView's children is taken,
   * whichever branch of the tree it sits in.
   */
  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView workIcon;

  @NonNull
  public final TextView workLabel;

  @NonNull
  public final TextView workTitle;

  /**
   * Private; only bind constructs it, after all seven lookups have succeeded.
   */
  private ViewRouteBinding(@NonNull LinearLayout rootView, @NonNull ImageView homeIcon,
      @NonNull TextView homeLabel, @NonNull TextView homeTitle, @NonNull ImageView icon,
      @NonNull ImageView workIcon, @NonNull TextView workLabel, @NonNull TextView workTitle) {
    this.rootView = rootView;
    this.homeIcon = homeIcon;
    this.homeLabel = homeLabel;
    this.homeTitle = homeTitle;
    this.icon = icon;
    this.workIcon = workIcon;
    this.workLabel = workLabel;
    this.workTitle = workTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRouteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here makes the inflater return the layout's own root rather than parent. When
    // attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.view_route, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRouteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run home, then icon, then work. With the whole home group missing, the message
      // names home_icon.
      id = R.id.home_icon;
      ImageView homeIcon = ViewBindings.findChildViewById(rootView, id);
      if (homeIcon == null) {
        break missingId;
      }

      id = R.id.home_label;
      TextView homeLabel = ViewBindings.findChildViewById(rootView, id);
      if (homeLabel == null) {
        break missingId;
      }

      id = R.id.home_title;
      TextView homeTitle = ViewBindings.findChildViewById(rootView, id);
      if (homeTitle == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.work_icon;
      ImageView workIcon = ViewBindings.findChildViewById(rootView, id);
      if (workIcon == null) {
        break missingId;
      }

      id = R.id.work_label;
      TextView workLabel = ViewBindings.findChildViewById(rootView, id);
      if (workLabel == null) {
        break missingId;
      }

      id = R.id.work_title;
      TextView workTitle = ViewBindings.findChildViewById(rootView, id);
      if (workTitle == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, which throws ClassCastException for any other root type.
      return new ViewRouteBinding((LinearLayout) rootView, homeIcon, homeLabel, homeTitle, icon,
          workIcon, workLabel, workTitle);
    }
    // Builds the message from the id that failed, for example one ending in id/work_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
