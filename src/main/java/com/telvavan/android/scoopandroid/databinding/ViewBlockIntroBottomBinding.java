/*
 * Wraps the block intro bottom layout, which holds two MatchedCarpoolerInfoView children under a
 * LinearLayout root. The inflate overloads inflate the layout, optionally add it to the parent,
 * and pass the root to bind. bind finds both info views by ID and throws, naming the ID, if either
 * is absent.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.bottomsheet.view.MatchedCarpoolerInfoView;

public final class ViewBlockIntroBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MatchedCarpoolerInfoView blockCarpoolerInfo1;

  @NonNull
  public final MatchedCarpoolerInfoView blockCarpoolerInfo2;

  private ViewBlockIntroBottomBinding(@NonNull LinearLayout rootView,
      @NonNull MatchedCarpoolerInfoView blockCarpoolerInfo1,
      @NonNull MatchedCarpoolerInfoView blockCarpoolerInfo2) {
    this.rootView = rootView;
    this.blockCarpoolerInfo1 = blockCarpoolerInfo1;
    this.blockCarpoolerInfo2 = blockCarpoolerInfo2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBlockIntroBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBlockIntroBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_block_intro_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBlockIntroBottomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The two info views have the same type but separate IDs; if the first is missing, the
      // second is never searched.
      id = R.id.block_carpooler_info_1;
      MatchedCarpoolerInfoView blockCarpoolerInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (blockCarpoolerInfo1 == null) {
        break missingId;
      }

      id = R.id.block_carpooler_info_2;
      MatchedCarpoolerInfoView blockCarpoolerInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (blockCarpoolerInfo2 == null) {
        break missingId;
      }

      // The fields keep layout order by ID, so blockCarpoolerInfo1 always refers to the view under
      // block_carpooler_info_1.
      return new ViewBlockIntroBottomBinding((LinearLayout) rootView, blockCarpoolerInfo1,
          blockCarpoolerInfo2);
    }
    // Names whichever of the two IDs failed, using its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
