/*
 * Binds the view_company_logo layout, a LinearLayout root holding an ImageView and a TextView. The
 * inflate overloads inflate the layout and delegate to bind. bind finds both children by id in
 * order, throws on the first one absent, and otherwise builds an immutable binding.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavan.android.scoopandroid.R;

/**
 * Gives direct access to the logo image and its text, plus the root through getRoot.
 */
public final class ViewCompanyLogoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView companyLogo;

  @NonNull
  public final TextView companyText;

  /**
   * Private, so both views are guaranteed non-null by bind before an instance exists.
   */
  private ViewCompanyLogoBinding(@NonNull LinearLayout rootView, @NonNull ImageView companyLogo,
      @NonNull TextView companyText) {
    this.rootView = rootView;
    this.companyLogo = companyLogo;
    this.companyText = companyText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCompanyLogoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCompanyLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params; the layout root is returned rather than parent.
    View root = inflater.inflate(R.layout.view_company_logo, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCompanyLogoBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // company_logo is checked first, so if both views are missing the error names company_logo,
      // not company_text.
      id = R.id.company_logo;
      ImageView companyLogo = ViewBindings.findChildViewById(rootView, id);
      if (companyLogo == null) {
        break missingId;
      }

      id = R.id.company_text;
      TextView companyText = ViewBindings.findChildViewById(rootView, id);
      if (companyText == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, or it throws ClassCastException.
      return new ViewCompanyLogoBinding((LinearLayout) rootView, companyLogo, companyText);
    }
    // Reports the failing id by its package:id/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
