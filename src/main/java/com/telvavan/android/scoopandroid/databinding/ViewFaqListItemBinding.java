/*
 * Gives typed access to the view_faq_list_item layout: a FrameLayout root holding one
 * ListItemCell. The inflate overloads build the layout without attaching it and pass its root to
 * bind. bind finds the child by id and throws a NullPointerException naming that id if it is
 * absent, so every instance holds non-null views.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.widget.cell.ListItemCell;

public final class ViewFaqListItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ListItemCell faqListItemText;

  /**
   * Private, so bind is the only way to create an instance, and bind calls it only after the child
   * lookup has returned non-null.
   */
  private ViewFaqListItemBinding(@NonNull FrameLayout rootView,
      @NonNull ListItemCell faqListItemText) {
    this.rootView = rootView;
    this.faqListItemText = faqListItemText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFaqListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.faq_list_item_text;
      ListItemCell faqListItemText = ViewBindings.findChildViewById(rootView, id);
      if (faqListItemText == null) {
        break missingId;
      }

      return new ViewFaqListItemBinding((FrameLayout) rootView, faqListItemText);
    }
    // Reached only through the break, with id still holding the id that failed; getResourceName
    // turns that int into "package:type/entry" text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewFaqListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFaqListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root rather than parent, which
    // is the view bind must receive; parent only supplies layout params.
    View root = inflater.inflate(R.layout.view_faq_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
