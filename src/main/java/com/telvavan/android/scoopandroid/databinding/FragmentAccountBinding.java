/*
 * Binds the account screen, which has a ScrollView root, to its settings rows. These are plain
 * list cells for about, contact, settings, FAQ and feedback, the inner settings layout, and two
 * containers that carry their own bindings for the developer and profile cells. bind walks the ids
 * in a fixed order. For each container it finds the view and at once builds the nested binding on
 * it, so that binding's own work runs in the middle of this walk. The first id that cannot be
 * found ends the walk with a NullPointerException naming it.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.widget.cell.ListItemCell;

public final class FragmentAccountBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Holds a nested binding rather than a view, built by CellSettingsDeveloperBinding.bind on the
   * view found under account_settings_developer_container.
   */
  @NonNull
  public final CellSettingsDeveloperBinding accountSettingsDeveloperContainer;

  @NonNull
  public final ListItemCell accountSettingsFaqContainer;

  @NonNull
  public final ListItemCell accountSettingsFeedbackContainer;

  @NonNull
  public final LinearLayout accountSettingsLayout;

  /**
   * Also a nested binding, built by CellSettingsProfileBinding.bind on the view found under
   * account_settings_profile_container.
   */
  @NonNull
  public final CellSettingsProfileBinding accountSettingsProfileContainer;

  @NonNull
  public final ListItemCell cellAbout;

  @NonNull
  public final ListItemCell cellContact;

  @NonNull
  public final ListItemCell cellSettings;

  private FragmentAccountBinding(@NonNull ScrollView rootView,
      @NonNull CellSettingsDeveloperBinding accountSettingsDeveloperContainer,
      @NonNull ListItemCell accountSettingsFaqContainer,
      @NonNull ListItemCell accountSettingsFeedbackContainer,
      @NonNull LinearLayout accountSettingsLayout,
      @NonNull CellSettingsProfileBinding accountSettingsProfileContainer,
      @NonNull ListItemCell cellAbout, @NonNull ListItemCell cellContact,
      @NonNull ListItemCell cellSettings) {
    this.rootView = rootView;
    this.accountSettingsDeveloperContainer = accountSettingsDeveloperContainer;
    this.accountSettingsFaqContainer = accountSettingsFaqContainer;
    this.accountSettingsFeedbackContainer = accountSettingsFeedbackContainer;
    this.accountSettingsLayout = accountSettingsLayout;
    this.accountSettingsProfileContainer = accountSettingsProfileContainer;
    this.cellAbout = cellAbout;
    this.cellContact = cellContact;
    this.cellSettings = cellSettings;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent used only for layout params. Attachment happens below only
    // when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.account_settings_developer_container;
      // Looked up as a plain View, since it is only handed to the nested binding's bind.
      View accountSettingsDeveloperContainer = ViewBindings.findChildViewById(rootView, id);
      if (accountSettingsDeveloperContainer == null) {
        break missingId;
      }
      // This runs before faq, feedback and the later ids are looked up, so an exception raised
      // from the nested bind surfaces ahead of any missing later view.
      CellSettingsDeveloperBinding binding_accountSettingsDeveloperContainer = CellSettingsDeveloperBinding.bind(accountSettingsDeveloperContainer);

      id = R.id.account_settings_faq_container;
      ListItemCell accountSettingsFaqContainer = ViewBindings.findChildViewById(rootView, id);
      if (accountSettingsFaqContainer == null) {
        break missingId;
      }

      id = R.id.account_settings_feedback_container;
      ListItemCell accountSettingsFeedbackContainer = ViewBindings.findChildViewById(rootView, id);
      if (accountSettingsFeedbackContainer == null) {
        break missingId;
      }

      id = R.id.account_settings_layout;
      LinearLayout accountSettingsLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountSettingsLayout == null) {
        break missingId;
      }

      id = R.id.account_settings_profile_container;
      // Same pattern as the developer container: found as a View here, then wrapped by its own
      // binding on the next line.
      View accountSettingsProfileContainer = ViewBindings.findChildViewById(rootView, id);
      if (accountSettingsProfileContainer == null) {
        break missingId;
      }
      CellSettingsProfileBinding binding_accountSettingsProfileContainer = CellSettingsProfileBinding.bind(accountSettingsProfileContainer);

      id = R.id.cell_about;
      ListItemCell cellAbout = ViewBindings.findChildViewById(rootView, id);
      if (cellAbout == null) {
        break missingId;
      }

      id = R.id.cell_contact;
      ListItemCell cellContact = ViewBindings.findChildViewById(rootView, id);
      if (cellContact == null) {
        break missingId;
      }

      id = R.id.cell_settings;
      ListItemCell cellSettings = ViewBindings.findChildViewById(rootView, id);
      if (cellSettings == null) {
        break missingId;
      }

      // The fields receive the nested bindings, not the container views found above, and the root
      // must be a ScrollView for the cast to succeed.
      return new FragmentAccountBinding((ScrollView) rootView, binding_accountSettingsDeveloperContainer,
          accountSettingsFaqContainer, accountSettingsFeedbackContainer, accountSettingsLayout,
          binding_accountSettingsProfileContainer, cellAbout, cellContact, cellSettings);
    }
    // For example, if every view through account_settings_layout exists but
    // account_settings_profile_container is missing, id holds that container's id here and the
    // profile binding is never built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
