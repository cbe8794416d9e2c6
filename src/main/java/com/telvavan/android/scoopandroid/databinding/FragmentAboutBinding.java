/*
 * Binds the about screen layout to its legal list cell and its version number text so callers
 * reach them directly. bind looks up both ids in order and throws, naming the first one that is
 * missing. The inflate overloads only build the layout and delegate to bind.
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
import com.telvavan.android.scoopandroid.widget.cell.ListItemCell;

public final class FragmentAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListItemCell aboutLegal;

  @NonNull
  public final TextView txtAboutVersionNumber;

  private FragmentAboutBinding(@NonNull LinearLayout rootView, @NonNull ListItemCell aboutLegal,
      @NonNull TextView txtAboutVersionNumber) {
    this.rootView = rootView;
    this.aboutLegal = aboutLegal;
    this.txtAboutVersionNumber = txtAboutVersionNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout params; the root stays unattached unless
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the exception.
    int id;
    // If about_legal is missing, the block ends at once and the message names about_legal, even
    // when the version text is also absent.
    missingId: {
      id = R.id.about_legal;
      ListItemCell aboutLegal = ViewBindings.findChildViewById(rootView, id);
      if (aboutLegal == null) {
        break missingId;
      }

      id = R.id.txt_about_version_number;
      TextView txtAboutVersionNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtAboutVersionNumber == null) {
        break missingId;
      }

      // rootView must be the layout's LinearLayout root, or the cast fails.
      return new FragmentAboutBinding((LinearLayout) rootView, aboutLegal, txtAboutVersionNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
