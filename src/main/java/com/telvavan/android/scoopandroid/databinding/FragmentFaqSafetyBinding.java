/*
 * Holds the FAQ safety layout, a ScrollView root with one TextView named safetyDetail. inflate
 * builds the view tree and delegates to bind, which looks the text view up once so callers can use
 * the field directly. When the view is absent, bind throws a NullPointerException that names the
 * missing id.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavan.android.scoopandroid.R;

public final class FragmentFaqSafetyBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView safetyDetail;

  private FragmentFaqSafetyBinding(@NonNull ScrollView rootView, @NonNull TextView safetyDetail) {
    this.rootView = rootView;
    this.safetyDetail = safetyDetail;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFaqSafetyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFaqSafetyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives root the parent's layout parameters while
    // still returning the layout's own root to bind. When attachToParent is true, parent must not
    // be null.
    View root = inflater.inflate(R.layout.fragment_faq_safety, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFaqSafetyBinding bind(@NonNull View rootView) {
    int id;
    // The label lets a failed lookup jump past the return with id still set to the id it tried.
    missingId: {
      id = R.id.safety_detail;
      TextView safetyDetail = ViewBindings.findChildViewById(rootView, id);
      if (safetyDetail == null) {
        break missingId;
      }

      return new FragmentFaqSafetyBinding((ScrollView) rootView, safetyDetail);
    }
    // getResourceName gives the full name in the form package:id/safety_detail, so the message
    // says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
