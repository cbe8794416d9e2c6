/*
 * Gives typed access to the button, divider and title text inside the list item header layout, so
 * callers need no lookups of their own. inflate builds the layout from
 * R.layout.view_scoop_list_item_header and passes its root to bind; bind can also be called on a
 * view that already exists. bind checks the three children in a fixed order. It either returns a
 * binding whose fields are all non-null or throws, so a partly filled binding is never handed out.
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
import com.telvavan.android.scoopandroid.widget.view.HorizontalDivider;
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;

public final class ViewScoopListItemHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScoopButton btnHeader;

  @NonNull
  public final HorizontalDivider dividerTopListItemHeader;

  @NonNull
  public final TextView txtHeaderTitle;

  private ViewScoopListItemHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ScoopButton btnHeader, @NonNull HorizontalDivider dividerTopListItemHeader,
      @NonNull TextView txtHeaderTitle) {
    this.rootView = rootView;
    this.btnHeader = btnHeader;
    this.dividerTopListItemHeader = dividerTopListItemHeader;
    this.txtHeaderTitle = txtHeaderTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewScoopListItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewScoopListItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed here but attach is false. The parent still shapes the root's layout
    // parameters, and the returned view stays the layout's own root. With attach set to true the
    // inflater would return the parent instead, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.view_scoop_list_item_header, parent, false);
    // Passing true with a null parent makes addView throw NullPointerException, so attaching
    // requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewScoopListItemHeaderBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by its ID.
    int id;
    missingId: {
      id = R.id.btn_header;
      ScoopButton btnHeader = ViewBindings.findChildViewById(rootView, id);
      if (btnHeader == null) {
        break missingId;
      }

      id = R.id.divider_top_list_item_header;
      HorizontalDivider dividerTopListItemHeader = ViewBindings.findChildViewById(rootView, id);
      if (dividerTopListItemHeader == null) {
        break missingId;
      }

      id = R.id.txt_header_title;
      TextView txtHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtHeaderTitle == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new ViewScoopListItemHeaderBinding((LinearLayout) rootView, btnHeader,
          dividerTopListItemHeader, txtHeaderTitle);
    }
    // id still holds the last ID tried, which is the missing one. For example, if btn_header is
    // found but divider_top_list_item_header is not, the message names the divider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
