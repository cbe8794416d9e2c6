/*
 * Binds R.layout.generic_loading_view, which has a RelativeLayout root, three TextViews and a
 * ProgressBar. Callers either inflate the layout, which routes through bind, or call bind on an
 * existing tree. bind finds each child by id in a fixed order, and a missing one ends the call
 * with a NullPointerException naming it. Since only bind reaches the private constructor, every
 * instance holds five non-null references.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavan.android.scoopandroid.R;

public final class GenericLoadingViewBinding implements ViewBinding {
  /**
   * Private; getRoot exposes it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView errorLoadingButton;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final ProgressBar progress;

  /**
   * Only bind calls this, with every argument already checked non-null.
   */
  private GenericLoadingViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView errorLoadingButton, @NonNull TextView errorMessage,
      @NonNull TextView loadingText, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.errorLoadingButton = errorLoadingButton;
    this.errorMessage = errorMessage;
    this.loadingText = loadingText;
    this.progress = progress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GenericLoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GenericLoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false; attaching is done next by addView, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.generic_loading_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GenericLoadingViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // A break lands after the block with id set to the lookup that failed. For example, if
    // error_loading_button and error_message are found but loading_text is not, the exception
    // names loading_text and progress is never looked up.
    missingId: {
      id = R.id.error_loading_button;
      TextView errorLoadingButton = ViewBindings.findChildViewById(rootView, id);
      if (errorLoadingButton == null) {
        break missingId;
      }

      id = R.id.error_message;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.loading_text;
      TextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new GenericLoadingViewBinding((RelativeLayout) rootView, errorLoadingButton,
          errorMessage, loadingText, progress);
    }
    // getResourceName gives the full resource name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
