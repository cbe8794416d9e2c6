/*
 * Holds the commute FAQ layout, whose root is a ScrollView and which exposes no child views.
 * inflate builds the tree and passes it to bind. bind only checks for null and casts, so getRoot
 * is all a caller gets from this holder.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telvavan.android.scoopandroid.R;

public final class FragmentFaqUnderstandingCommuteBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  private FragmentFaqUnderstandingCommuteBinding(@NonNull ScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFaqUnderstandingCommuteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFaqUnderstandingCommuteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_faq_understanding_commute, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFaqUnderstandingCommuteBinding bind(@NonNull View rootView) {
    // With no children to look up, this null test and the cast below are the only checks. The cast
    // throws ClassCastException unless rootView is a ScrollView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentFaqUnderstandingCommuteBinding((ScrollView) rootView);
  }
}
