/*
 * Binds the inline warning layout, a LinearLayout root holding the app's own button class and a
 * TextView. It also exposes the root a second time as layout_2. inflate builds the tree detached,
 * attaches it only on request, and then calls bind. bind resolves the ids in order and throws,
 * naming the first one missing.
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
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;

public final class InlineWarningLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScoopButton btnWarningAction;

  /**
   * Refers to the same LinearLayout object that getRoot returns, not to a separate child. Changes
   * made through either reference affect the same view.
   */
  @NonNull
  public final LinearLayout layout_2;

  @NonNull
  public final TextView txtInlineWarning;

  private InlineWarningLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ScoopButton btnWarningAction, @NonNull LinearLayout layout2,
      @NonNull TextView txtInlineWarning) {
    this.rootView = rootView;
    this.btnWarningAction = btnWarningAction;
    this.layout_2 = layout2;
    this.txtInlineWarning = txtInlineWarning;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InlineWarningLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InlineWarningLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.inline_warning_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InlineWarningLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.btnWarningAction;
      // The layout must declare this id as the app's button class or a subclass of it, otherwise
      // the assignment throws ClassCastException.
      ScoopButton btnWarningAction = ViewBindings.findChildViewById(rootView, id);
      if (btnWarningAction == null) {
        break missingId;
      }

      // This is taken from the root itself with no lookup, so it can never be missing. Because the
      // cast happens before the text view lookup, a root that is not a LinearLayout fails with
      // ClassCastException even if txt_inline_warning is absent.
      LinearLayout layout2 = (LinearLayout) rootView;

      id = R.id.txt_inline_warning;
      TextView txtInlineWarning = ViewBindings.findChildViewById(rootView, id);
      if (txtInlineWarning == null) {
        break missingId;
      }

      return new InlineWarningLayoutBinding((LinearLayout) rootView, btnWarningAction, layout2,
          txtInlineWarning);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
