/*
 * Binds R.layout.glanceview_matched_content, whose root is a RelativeLayout holding three
 * TextViews and a MatchedGlanceViewUserImageLayout. inflate builds the tree and passes it to bind,
 * and bind can also take an existing tree. Lookups run in a fixed order and stop at the first
 * missing id, which is reported in a NullPointerException. Because only bind calls the private
 * constructor, each instance has all five references set.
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
import com.telvavan.android.scoopandroid.widget.view.MatchedGlanceViewUserImageLayout;

public final class GlanceviewMatchedContentBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView textviewDate;

  @NonNull
  public final TextView textviewMainInfo;

  @NonNull
  public final TextView textviewMatchStatus;

  @NonNull
  public final MatchedGlanceViewUserImageLayout userImageLayout;

  /**
   * Only bind calls this, after each argument is found non-null.
   */
  private GlanceviewMatchedContentBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView textviewDate, @NonNull TextView textviewMainInfo,
      @NonNull TextView textviewMatchStatus, @NonNull MatchedGlanceViewUserImageLayout userImageLayout) {
    this.rootView = rootView;
    this.textviewDate = textviewDate;
    this.textviewMainInfo = textviewMainInfo;
    this.textviewMatchStatus = textviewMatchStatus;
    this.userImageLayout = userImageLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GlanceviewMatchedContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlanceviewMatchedContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; attaching is done with addView below, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.glanceview_matched_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlanceviewMatchedContentBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // A break skips the return with id left at the failed lookup. For example, if textview_date is
    // found but textview_main_info is not, the message names textview_main_info.
    missingId: {
      // R.id.textview_date is the same constant used by GlanceContentSecondSeatingBinding. The
      // search is scoped to this rootView, so each layout finds its own view.
      id = R.id.textview_date;
      TextView textviewDate = ViewBindings.findChildViewById(rootView, id);
      if (textviewDate == null) {
        break missingId;
      }

      id = R.id.textview_main_info;
      TextView textviewMainInfo = ViewBindings.findChildViewById(rootView, id);
      if (textviewMainInfo == null) {
        break missingId;
      }

      id = R.id.textview_match_status;
      TextView textviewMatchStatus = ViewBindings.findChildViewById(rootView, id);
      if (textviewMatchStatus == null) {
        break missingId;
      }

      id = R.id.user_image_layout;
      MatchedGlanceViewUserImageLayout userImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (userImageLayout == null) {
        break missingId;
      }

      // ClassCastException if the root is not a RelativeLayout.
      return new GlanceviewMatchedContentBinding((RelativeLayout) rootView, textviewDate,
          textviewMainInfo, textviewMatchStatus, userImageLayout);
    }
    // Converts the id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
