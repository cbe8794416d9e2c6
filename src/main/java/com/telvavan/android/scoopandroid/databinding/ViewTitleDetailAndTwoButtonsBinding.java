/*
 * Binds the view_title_detail_and_two_buttons layout, whose ids are camelCase and match the field
 * names exactly. The inflate overloads create a LinearLayout root and pass it to bind. bind
 * resolves two MaterialButtons and two TextViews in order and builds the object only when all four
 * exist. Otherwise it throws a NullPointerException naming the first id not found.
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

import com.google.android.material.button.MaterialButton;
import com.telvavan.android.scoopandroid.R;

/**
 * getRoot gives ViewBinding callers the LinearLayout root passed into bind.
 */
public final class ViewTitleDetailAndTwoButtonsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnNegativeAction;

  @NonNull
  public final MaterialButton btnPositiveAction;

  @NonNull
  public final TextView txtDetail;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private, so an instance exists only after bind has found all four children.
   */
  private ViewTitleDetailAndTwoButtonsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnNegativeAction, @NonNull MaterialButton btnPositiveAction,
      @NonNull TextView txtDetail, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnNegativeAction = btnNegativeAction;
    this.btnPositiveAction = btnPositiveAction;
    this.txtDetail = txtDetail;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTitleDetailAndTwoButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root stays detached and receives no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTitleDetailAndTwoButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told false, so the layout's own root comes back; parent must be
    // non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.view_title_detail_and_two_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTitleDetailAndTwoButtonsBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so that a break leaves the failing id in it; for example, a
    // missing txtDetail stops the block with id equal to R.id.txtDetail, and txtTitle is never
    // looked up.
    missingId: {
      id = R.id.btnNegativeAction;
      // The generic lookup casts to MaterialButton here; a view of another class under this id
      // throws ClassCastException.
      MaterialButton btnNegativeAction = ViewBindings.findChildViewById(rootView, id);
      if (btnNegativeAction == null) {
        break missingId;
      }

      id = R.id.btnPositiveAction;
      MaterialButton btnPositiveAction = ViewBindings.findChildViewById(rootView, id);
      if (btnPositiveAction == null) {
        break missingId;
      }

      id = R.id.txtDetail;
      TextView txtDetail = ViewBindings.findChildViewById(rootView, id);
      if (txtDetail == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException.
      return new ViewTitleDetailAndTwoButtonsBinding((LinearLayout) rootView, btnNegativeAction,
          btnPositiveAction, txtDetail, txtTitle);
    }
    // Runs only after a break and converts the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
