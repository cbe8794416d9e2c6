/*
 * Binds the view_community_list_error_loading layout, a LinearLayout root with two TextView views,
 * a ScoopButton and a ProgressBar. Both inflate overloads route through bind. bind resolves the
 * four ids in a fixed order and throws on the first one missing, so a returned binding has all
 * four views present.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;

/**
 * Immutable holder of the four child views, with the LinearLayout root reached through getRoot.
 */
public final class ViewCommunityListErrorLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView errorLoadingListDescription;

  @NonNull
  public final ScoopButton errorLoadingListRetryButton;

  @NonNull
  public final TextView errorLoadingListTitle;

  @NonNull
  public final ProgressBar errorLoadingRetryProgress;

  /**
   * Private; bind is the sole caller and passes only views it has found.
   */
  private ViewCommunityListErrorLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView errorLoadingListDescription,
      @NonNull ScoopButton errorLoadingListRetryButton, @NonNull TextView errorLoadingListTitle,
      @NonNull ProgressBar errorLoadingRetryProgress) {
    this.rootView = rootView;
    this.errorLoadingListDescription = errorLoadingListDescription;
    this.errorLoadingListRetryButton = errorLoadingListRetryButton;
    this.errorLoadingListTitle = errorLoadingListTitle;
    this.errorLoadingRetryProgress = errorLoadingRetryProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommunityListErrorLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCommunityListErrorLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false yields layout params for parent but returns the layout root, which
    // bind needs; attaching follows manually.
    View root = inflater.inflate(R.layout.view_community_list_error_loading, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCommunityListErrorLoadingBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // Checked in written order, with id updated before each lookup; if error_loading_list_title
      // and error_loading_retry_progress are both absent, the title is reported because it comes
      // third.
      id = R.id.error_loading_list_description;
      TextView errorLoadingListDescription = ViewBindings.findChildViewById(rootView, id);
      if (errorLoadingListDescription == null) {
        break missingId;
      }

      id = R.id.error_loading_list_retry_button;
      ScoopButton errorLoadingListRetryButton = ViewBindings.findChildViewById(rootView, id);
      if (errorLoadingListRetryButton == null) {
        break missingId;
      }

      id = R.id.error_loading_list_title;
      TextView errorLoadingListTitle = ViewBindings.findChildViewById(rootView, id);
      if (errorLoadingListTitle == null) {
        break missingId;
      }

      id = R.id.error_loading_retry_progress;
      ProgressBar errorLoadingRetryProgress = ViewBindings.findChildViewById(rootView, id);
      if (errorLoadingRetryProgress == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException.
      return new ViewCommunityListErrorLoadingBinding((LinearLayout) rootView,
          errorLoadingListDescription, errorLoadingListRetryButton, errorLoadingListTitle,
          errorLoadingRetryProgress);
    }
    // Converts the failing integer id to its package:id/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
