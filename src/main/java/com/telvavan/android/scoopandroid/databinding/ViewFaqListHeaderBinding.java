/*
 * Binds view_faq_list_header: a FrameLayout root with a plain View under emptySpace and a
 * TextView. bind looks up emptySpace first and faq_list_header_text second, returning the binding
 * only if both exist. The first absent one is named in a NullPointerException. The inflate
 * overloads inflate the layout, attach it by hand when asked, and delegate to bind.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavan.android.scoopandroid.R;

public final class ViewFaqListHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as View, so any view class under the emptySpace id satisfies bind.
   */
  @NonNull
  public final View emptySpace;

  @NonNull
  public final TextView faqListHeaderText;

  private ViewFaqListHeaderBinding(@NonNull FrameLayout rootView, @NonNull View emptySpace,
      @NonNull TextView faqListHeaderText) {
    this.rootView = rootView;
    this.emptySpace = emptySpace;
    this.faqListHeaderText = faqListHeaderText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFaqListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFaqListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false returns the FrameLayout root itself. attachToParent true then needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.view_faq_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFaqListHeaderBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id set to the failed lookup. For instance, a missing header text yields
    // "Missing required view with ID: " with the package:id/faq_list_header_text name.
    missingId: {
      id = R.id.emptySpace;
      View emptySpace = ViewBindings.findChildViewById(rootView, id);
      if (emptySpace == null) {
        break missingId;
      }

      id = R.id.faq_list_header_text;
      TextView faqListHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (faqListHeaderText == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new ViewFaqListHeaderBinding((FrameLayout) rootView, emptySpace, faqListHeaderText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
