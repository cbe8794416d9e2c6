/*
 * Binds the views of the fragment_settings_email_footer layout to typed fields: inflate builds the
 * view tree and hands its root to bind, which looks up six views by id and passes them with the
 * root to the private constructor. Every field is final and set once, and getRoot returns the
 * RelativeLayout the layout was bound from.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;

/**
 * Uses of this binding class should be kept in-sync with the UI defined by
 * R.layout.fragment_settings_email_footer.
 */
public final class FragmentSettingsEmailFooterBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private so callers reach it only through getRoot, which returns
   * it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomButtonLayout;

  @NonNull
  public final ScoopButton cancelButton;

  @NonNull
  public final ScoopButton saveButton;

  @NonNull
  public final EditText settingsEmailAddEditText;

  @NonNull
  public final LinearLayout settingsEmailAddLayout;

  @NonNull
  public final TextView settingsEmailAddText;

  /**
   * Private so that instances come only from bind, after each of the six lookups has returned a
   * non-null view.
   */
  private FragmentSettingsEmailFooterBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomButtonLayout, @NonNull ScoopButton cancelButton,
      @NonNull ScoopButton saveButton, @NonNull EditText settingsEmailAddEditText,
      @NonNull LinearLayout settingsEmailAddLayout, @NonNull TextView settingsEmailAddText) {
    this.rootView = rootView;
    this.bottomButtonLayout = bottomButtonLayout;
    this.cancelButton = cancelButton;
    this.saveButton = saveButton;
    this.settingsEmailAddEditText = settingsEmailAddEditText;
    this.settingsEmailAddLayout = settingsEmailAddLayout;
    this.settingsEmailAddText = settingsEmailAddText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsEmailFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes from the XML get no container to
    // apply to and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsEmailFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the layout's own root rather than the parent, which is
    // what bind needs; parent still supplies layout parameters, and attaching is done by hand
    // afterwards, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_settings_email_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsEmailFooterBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the first view not found;
    // for example, if cancel_button is absent, bottom_button_layout is found, id is
    // R.id.cancel_button, and the later lookups are skipped.
    missingId: {
      id = R.id.bottom_button_layout;
      LinearLayout bottomButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtonLayout == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      ScoopButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.save_button;
      ScoopButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.settings_email_add_edit_text;
      EditText settingsEmailAddEditText = ViewBindings.findChildViewById(rootView, id);
      if (settingsEmailAddEditText == null) {
        break missingId;
      }

      id = R.id.settings_email_add_layout;
      LinearLayout settingsEmailAddLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingsEmailAddLayout == null) {
        break missingId;
      }

      id = R.id.settings_email_add_text;
      TextView settingsEmailAddText = ViewBindings.findChildViewById(rootView, id);
      if (settingsEmailAddText == null) {
        break missingId;
      }

      // The cast requires rootView to be a RelativeLayout; any other root type raises a
      // ClassCastException here.
      return new FragmentSettingsEmailFooterBinding((RelativeLayout) rootView, bottomButtonLayout,
          cancelButton, saveButton, settingsEmailAddEditText, settingsEmailAddLayout,
          settingsEmailAddText);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // missing view rather than printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
