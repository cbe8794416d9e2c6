/*
 * Wires SettingsProfileFragment to its inflated layout: the constructor looks up each required
 * view, casts it into the fragment's fields, and attaches debounced click listeners that call
 * onNextClicked, onCancelClicked and onViewPublicProfile. unbind reverses this by nulling the
 * fields and detaching the listeners, and it may run only once per binding.
 */
package com.telvavan.android.scoopandroid.settings.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;

public class SettingsProfileFragment_ViewBinding implements Unbinder {
  private SettingsProfileFragment target;

  /**
   * The clickable views are kept here, apart from the fragment's fields, so unbind can still
   * remove their listeners after those fields are cleared.
   */
  private View addButtonView;

  private View cancelButtonView;

  private View viewPublicProfileView;

  /**
   * Each lookup throws if its id is absent from source, with the quoted field and method names in
   * the message, so the layout must contain every listed id.
   */
  @UiThread
  public SettingsProfileFragment_ViewBinding(final SettingsProfileFragment target, View source) {
    this.target = target;

    View view;
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
    target.profileImage = Utils.findRequiredViewAsType(source, R.id.settings_profile_image, "field 'profileImage'", ImageView.class);
    target.editProfileOverlay = Utils.findRequiredViewAsType(source, R.id.settings_profile_photo_edit_overlay, "field 'editProfileOverlay'", ImageView.class);
    target.editProfileText = Utils.findRequiredViewAsType(source, R.id.settings_profile_photo_edit_overlay_text, "field 'editProfileText'", TextView.class);
    target.firstNameText = Utils.findRequiredViewAsType(source, R.id.settings_profile_first_name, "field 'firstNameText'", TextInputEditText.class);
    target.lastNameText = Utils.findRequiredViewAsType(source, R.id.settings_profile_last_name, "field 'lastNameText'", TextInputEditText.class);
    // findRequiredView and castView are used in two steps because the same View is needed both as
    // the typed field and for attaching the click listener.
    view = Utils.findRequiredView(source, R.id.add_button, "field 'addButton' and method 'onNextClicked'");
    target.addButton = Utils.castView(view, R.id.add_button, "field 'addButton'", ScoopButton.class);
    addButtonView = view;
    // The debouncing listener drops rapid repeated clicks before they reach doClick, so a quick
    // double tap does not run onNextClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_button, "field 'cancelButton' and method 'onCancelClicked'");
    target.cancelButton = Utils.castView(view, R.id.cancel_button, "field 'cancelButton'", ScoopButton.class);
    cancelButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClicked();
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.settings_profile_scroll_view, "field 'scrollView'", ScrollView.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.settings_profile_layout, "field 'mainLayout'", LinearLayout.class);
    // This view has no field on the fragment, only a click handler, so viewPublicProfileView is
    // the only reference to it.
    view = Utils.findRequiredView(source, R.id.settings_profile_view_public_profile, "method 'onViewPublicProfile'");
    viewPublicProfileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewPublicProfile();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsProfileFragment target = this.target;
    // A second unbind throws rather than doing nothing, because the first call sets target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.profileImage = null;
    target.editProfileOverlay = null;
    target.editProfileText = null;
    target.firstNameText = null;
    target.lastNameText = null;
    target.addButton = null;
    target.cancelButton = null;
    target.scrollView = null;
    target.mainLayout = null;

    // Removing the listeners drops the anonymous instances that captured target, so the views no
    // longer refer to the fragment.
    addButtonView.setOnClickListener(null);
    addButtonView = null;
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
    viewPublicProfileView.setOnClickListener(null);
    viewPublicProfileView = null;
  }
}
