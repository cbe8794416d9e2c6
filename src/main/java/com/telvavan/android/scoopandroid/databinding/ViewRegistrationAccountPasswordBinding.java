/*
 * Binds the view_registration_account_password layout: a LinearLayout root holding two TextViews,
 * an EditText and an ImageView, all required. Callers reach it through inflate, which builds the
 * tree and delegates to bind, or call bind directly on a root already inflated. bind checks each
 * child in turn and throws, naming the first missing ID. Otherwise it returns a binding whose
 * fields hold the found views.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavan.android.scoopandroid.R;

public final class ViewRegistrationAccountPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView acAccountDetail;

  /**
   * The binding only holds this reference; it adds no listeners and does no input handling of its
   * own.
   */
  @NonNull
  public final EditText acAccountEdit;

  @NonNull
  public final ImageView acAccountEditIcon;

  @NonNull
  public final TextView acAccountTitle;

  private ViewRegistrationAccountPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull TextView acAccountDetail, @NonNull EditText acAccountEdit,
      @NonNull ImageView acAccountEditIcon, @NonNull TextView acAccountTitle) {
    this.rootView = rootView;
    this.acAccountDetail = acAccountDetail;
    this.acAccountEdit = acAccountEdit;
    this.acAccountEditIcon = acAccountEditIcon;
    this.acAccountTitle = acAccountTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRegistrationAccountPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is not attached and gets no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRegistrationAccountPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_registration_account_password, parent, false);
    // attachToParent true with a null parent fails in addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRegistrationAccountPasswordBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID so the error can name it.
    int id;
    missingId: {
      // Each lookup's type is inferred from the local variable. If a view with this ID exists but
      // has another type, the assignment throws ClassCastException instead of breaking out.
      id = R.id.ac_account_detail;
      TextView acAccountDetail = ViewBindings.findChildViewById(rootView, id);
      if (acAccountDetail == null) {
        break missingId;
      }

      id = R.id.ac_account_edit;
      EditText acAccountEdit = ViewBindings.findChildViewById(rootView, id);
      if (acAccountEdit == null) {
        break missingId;
      }

      id = R.id.ac_account_edit_icon;
      ImageView acAccountEditIcon = ViewBindings.findChildViewById(rootView, id);
      if (acAccountEditIcon == null) {
        break missingId;
      }

      id = R.id.ac_account_title;
      TextView acAccountTitle = ViewBindings.findChildViewById(rootView, id);
      if (acAccountTitle == null) {
        break missingId;
      }

      // Reached only after all four views are found. The root cast requires a LinearLayout.
      return new ViewRegistrationAccountPasswordBinding((LinearLayout) rootView, acAccountDetail,
          acAccountEdit, acAccountEditIcon, acAccountTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
