/*
 * Binds the custom tab layout: a ConstraintLayout root with an icon, a badge-count text and a
 * title text. inflate builds the tree and calls bind. bind finds the three views by ID in order
 * and throws a NullPointerException naming the first one absent. The field names differ from the
 * IDs they are looked up by (imgTabIcon comes from R.id.img_tab_icon), so search by the ID when
 * tracing a view back to its layout.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavan.android.scoopandroid.R;

public final class ViewCustomTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgTabIcon;

  @NonNull
  public final TextView txtBadgeCount;

  @NonNull
  public final TextView txtTabTitle;

  private ViewCustomTabBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgTabIcon,
      @NonNull TextView txtBadgeCount, @NonNull TextView txtTabTitle) {
    this.rootView = rootView;
    this.imgTabIcon = imgTabIcon;
    this.txtBadgeCount = txtBadgeCount;
    this.txtTabTitle = txtTabTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach; the caller is responsible for placing getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so the returned view is the tab's own root. Attaching with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.view_custom_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomTabBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report the ID last looked up.
    int id;
    missingId: {
      id = R.id.img_tab_icon;
      // findChildViewById looks only among the descendants of rootView, so the root itself cannot
      // satisfy this ID.
      ImageView imgTabIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgTabIcon == null) {
        break missingId;
      }

      // If the icon is found but the badge text is missing, the break leaves id as
      // R.id.txt_badge_count, and the message names that view.
      id = R.id.txt_badge_count;
      TextView txtBadgeCount = ViewBindings.findChildViewById(rootView, id);
      if (txtBadgeCount == null) {
        break missingId;
      }

      id = R.id.txt_tab_title;
      TextView txtTabTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTabTitle == null) {
        break missingId;
      }

      // The cast requires the tab layout's root to be a ConstraintLayout. Any other root fails
      // here after all three lookups succeed.
      return new ViewCustomTabBinding((ConstraintLayout) rootView, imgTabIcon, txtBadgeCount,
          txtTabTitle);
    }
    // getResourceName turns the ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
