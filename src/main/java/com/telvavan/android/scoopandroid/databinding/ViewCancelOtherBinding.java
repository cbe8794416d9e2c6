/*
 * Gives typed access to the text entry field and its title in the view_cancel_other layout.
 * inflate creates the view tree and passes it to bind. bind resolves both children by id, then
 * either returns a binding that holds them with the LinearLayout root or throws, naming the absent
 * id.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavan.android.scoopandroid.R;

public final class ViewCancelOtherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Non-null after a successful bind, so callers can use it without a null check.
   */
  @NonNull
  public final EditText cancelOtherEdittext;

  @NonNull
  public final TextView cancelOtherTitle;

  private ViewCancelOtherBinding(@NonNull LinearLayout rootView,
      @NonNull EditText cancelOtherEdittext, @NonNull TextView cancelOtherTitle) {
    this.rootView = rootView;
    this.cancelOtherEdittext = cancelOtherEdittext;
    this.cancelOtherTitle = cancelOtherTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCancelOtherBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached view: there is no parent and nothing is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCancelOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_cancel_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCancelOtherBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The edit text is looked up before the title, and a break leaves id at the failing lookup, so
    // if both views are missing the error names only cancel_other_edittext.
    missingId: {
      id = R.id.cancel_other_edittext;
      EditText cancelOtherEdittext = ViewBindings.findChildViewById(rootView, id);
      if (cancelOtherEdittext == null) {
        break missingId;
      }

      id = R.id.cancel_other_title;
      TextView cancelOtherTitle = ViewBindings.findChildViewById(rootView, id);
      if (cancelOtherTitle == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root throws a ClassCastException, even
      // after both lookups have succeeded.
      return new ViewCancelOtherBinding((LinearLayout) rootView, cancelOtherEdittext,
          cancelOtherTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
