/*
 * Binds a LinearLayout-rooted layout with a single required TextView. inflate builds the tree
 * detached, attaches it only on request, and then calls bind. bind either returns the binding or
 * throws a NullPointerException naming the missing id.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavan.android.scoopandroid.R;

public final class LayoutCollectCovidProofBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtUploadDocumentation;

  private LayoutCollectCovidProofBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtUploadDocumentation) {
    this.rootView = rootView;
    this.txtUploadDocumentation = txtUploadDocumentation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCollectCovidProofBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCollectCovidProofBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_collect_covid_proof, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCollectCovidProofBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by resource name.
    int id;
    // With a single lookup, txt_upload_documentation is the only id the error can ever name. A
    // view of a class other than TextView under this id throws ClassCastException instead.
    missingId: {
      id = R.id.txt_upload_documentation;
      TextView txtUploadDocumentation = ViewBindings.findChildViewById(rootView, id);
      if (txtUploadDocumentation == null) {
        break missingId;
      }

      // This cast is the second requirement on the layout: its root must be a LinearLayout.
      return new LayoutCollectCovidProofBinding((LinearLayout) rootView, txtUploadDocumentation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
