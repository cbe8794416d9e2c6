/*
 * Gives typed access to the views of the scoop_timeline_cell layout: a CardView root holding a
 * header TextView and a LinearLayout list container. Both inflate methods build the tree and
 * delegate to bind. bind requires both children and throws naming the first one that is missing.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavan.android.scoopandroid.R;

public final class ScoopTimelineCellBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView txtTimelineCardHeader;

  /**
   * A LinearLayout despite its txt prefix; bind assigns the generic lookup result to this type, so
   * a view of another class under this id throws ClassCastException.
   */
  @NonNull
  public final LinearLayout txtTimelineCardList;

  private ScoopTimelineCellBinding(@NonNull CardView rootView,
      @NonNull TextView txtTimelineCardHeader, @NonNull LinearLayout txtTimelineCardList) {
    this.rootView = rootView;
    this.txtTimelineCardHeader = txtTimelineCardHeader;
    this.txtTimelineCardList = txtTimelineCardList;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ScoopTimelineCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScoopTimelineCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params and the returned view is the cell root; attachment
    // happens through addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.scoop_timeline_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScoopTimelineCellBinding bind(@NonNull View rootView) {
    int id;
    // The header is looked up before the list, so when both are missing the message names
    // txt_timeline_card_header.
    missingId: {
      id = R.id.txt_timeline_card_header;
      TextView txtTimelineCardHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtTimelineCardHeader == null) {
        break missingId;
      }

      id = R.id.txt_timeline_card_list;
      LinearLayout txtTimelineCardList = ViewBindings.findChildViewById(rootView, id);
      if (txtTimelineCardList == null) {
        break missingId;
      }

      // The root is cast to CardView only after both lookups succeed, so a wrong root type shows
      // up as ClassCastException rather than the missing-view error.
      return new ScoopTimelineCellBinding((CardView) rootView, txtTimelineCardHeader,
          txtTimelineCardList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break; getResourceName supplies the package-qualified name of the id
    // that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
