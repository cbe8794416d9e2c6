/*
 * Wraps the FAQ list layout, whose root is a LinearLayout holding one RecyclerView, so callers
 * reach that list through a typed field instead of a lookup. Both inflate overloads inflate the
 * layout and pass its root to bind. bind finds the child and builds the holder, and it can also be
 * called on a view inflated elsewhere. If the child is absent, bind throws a NullPointerException
 * that names the missing resource.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavan.android.scoopandroid.R;

public final class FragmentFaqListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView containerFaqList;

  private FragmentFaqListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView containerFaqList) {
    this.rootView = rootView;
    this.containerFaqList = containerFaqList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFaqListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFaqListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root take its layout parameters from it. The false keeps the
    // inflater from attaching, so root is the layout's own root. Attaching happens only on the
    // next line, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_faq_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFaqListBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the return and leaves id holding the id that failed, so the
    // message below can name it.
    missingId: {
      id = R.id.container_faq_list;
      RecyclerView containerFaqList = ViewBindings.findChildViewById(rootView, id);
      if (containerFaqList == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentFaqListBinding((LinearLayout) rootView, containerFaqList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
