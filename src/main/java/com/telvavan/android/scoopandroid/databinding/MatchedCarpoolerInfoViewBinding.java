/*
 * Binds the matched carpooler info layout, a RelativeLayout root, to typed fields for its child
 * views. These are a remove button, a user image, call and messaging icons, a contact row, name
 * and company text, and an included divider. inflate inflates the layout and calls bind. bind
 * finds each child by id in a fixed order, wraps the divider in its own HorizontalDividerBinding,
 * and throws naming the first child it cannot find. Because of that wrapping, callers reach the
 * divider through a nested binding rather than a View field.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;
import com.telvavan.android.scoopandroid.widget.view.UserImageLayout;

public final class MatchedCarpoolerInfoViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ScoopButton btnRemove;

  @NonNull
  public final UserImageLayout carpoolerImageLayout;

  @NonNull
  public final ImageView imageviewCallIcon;

  @NonNull
  public final ImageView imageviewMessagingIcon;

  @NonNull
  public final LinearLayout layoutContact;

  /**
   * A nested binding, not a View: bind finds the view with id partial_bottom_divider and passes it
   * to HorizontalDividerBinding.bind.
   */
  @NonNull
  public final HorizontalDividerBinding partialBottomDivider;

  @NonNull
  public final TextView textviewCompanyName;

  @NonNull
  public final TextView textviewName;

  /**
   * Only bind constructs instances, after every lookup has returned non-null.
   */
  private MatchedCarpoolerInfoViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ScoopButton btnRemove, @NonNull UserImageLayout carpoolerImageLayout,
      @NonNull ImageView imageviewCallIcon, @NonNull ImageView imageviewMessagingIcon,
      @NonNull LinearLayout layoutContact, @NonNull HorizontalDividerBinding partialBottomDivider,
      @NonNull TextView textviewCompanyName, @NonNull TextView textviewName) {
    this.rootView = rootView;
    this.btnRemove = btnRemove;
    this.carpoolerImageLayout = carpoolerImageLayout;
    this.imageviewCallIcon = imageviewCallIcon;
    this.imageviewMessagingIcon = imageviewMessagingIcon;
    this.layoutContact = layoutContact;
    this.partialBottomDivider = partialBottomDivider;
    this.textviewCompanyName = textviewCompanyName;
    this.textviewName = textviewName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchedCarpoolerInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root's layout_ attributes have no
    // parent to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchedCarpoolerInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated RelativeLayout rather than parent.
    View root = inflater.inflate(R.layout.matched_carpooler_info_view, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchedCarpoolerInfoViewBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    // Checks run top to bottom and stop at the first null, so only one missing id is reported even
    // when several children are absent.
    missingId: {
      id = R.id.btn_remove;
      ScoopButton btnRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnRemove == null) {
        break missingId;
      }

      id = R.id.carpooler_image_layout;
      UserImageLayout carpoolerImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (carpoolerImageLayout == null) {
        break missingId;
      }

      id = R.id.imageview_call_icon;
      ImageView imageviewCallIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageviewCallIcon == null) {
        break missingId;
      }

      id = R.id.imageview_messaging_icon;
      ImageView imageviewMessagingIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageviewMessagingIcon == null) {
        break missingId;
      }

      id = R.id.layout_contact;
      LinearLayout layoutContact = ViewBindings.findChildViewById(rootView, id);
      if (layoutContact == null) {
        break missingId;
      }

      id = R.id.partial_bottom_divider;
      // Looked up as a plain View; it is turned into a typed object by the nested binding on the
      // next step.
      View partialBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (partialBottomDivider == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so anything it throws comes before a
      // missing textview_company_name or textview_name is noticed.
      HorizontalDividerBinding binding_partialBottomDivider = HorizontalDividerBinding.bind(partialBottomDivider);

      id = R.id.textview_company_name;
      TextView textviewCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (textviewCompanyName == null) {
        break missingId;
      }

      id = R.id.textview_name;
      TextView textviewName = ViewBindings.findChildViewById(rootView, id);
      if (textviewName == null) {
        break missingId;
      }

      // The raw divider view is not stored; only its binding is passed to the constructor.
      return new MatchedCarpoolerInfoViewBinding((RelativeLayout) rootView, btnRemove,
          carpoolerImageLayout, imageviewCallIcon, imageviewMessagingIcon, layoutContact,
          binding_partialBottomDivider, textviewCompanyName, textviewName);
    }
    // Only reached through a break, so id names the first missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
