/*
 * Wraps the ConstraintLayout root of the layout
 * bottom_sheet_fragment_notification_permission_priming together with seventeen views found below
 * it by id, so callers use typed fields instead of repeated lookups. Control runs from either
 * inflate overload into bind. inflate builds the view tree, optionally adds it to a parent, and
 * hands the root to bind. bind resolves every id in a fixed order and builds the object through
 * the private constructor. The first lookup that returns null ends bind with a
 * NullPointerException naming that id, so an instance exists only when all seventeen views were
 * found.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.telvavan.android.scoopandroid.R;

/**
 * Implements ViewBinding so code that only knows that interface can still reach the root through
 * getRoot.
 */
public final class BottomSheetFragmentNotificationPermissionPrimingBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, whose return type narrows ViewBinding's View to
   * ConstraintLayout; every public field below refers to a view found under this root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is final and set once from a lookup that bind has already checked for null,
   * so callers can use it without null checks for the life of the binding.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final Button buttonEnablePermission;

  @NonNull
  public final Button buttonNotNow;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final LinearLayout notificationDescriptionContainer;

  @NonNull
  public final TextView notificationSampleBody;

  @NonNull
  public final ImageView notificationSampleExpandIcon;

  @NonNull
  public final ImageView notificationSampleScoopIcon;

  @NonNull
  public final TextView notificationSampleTitle;

  @NonNull
  public final ConstraintLayout notificationSampleTitleContainer;

  @NonNull
  public final TextView notificationSampleTitleTime;

  @NonNull
  public final LinearLayout notificationSampleViewContainer;

  @NonNull
  public final TextView textViewDescription;

  @NonNull
  public final TextView textViewSubtitle;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so bind is the only way an instance is made; it stores the references without
   * checking them and relies on bind to have rejected any null.
   */
  private BottomSheetFragmentNotificationPermissionPrimingBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout,
      @NonNull LinearLayout buttonContainer,
      @NonNull Button buttonEnablePermission,
      @NonNull Button buttonNotNow,
      @NonNull ImageView closeButton,
      @NonNull LinearLayout notificationDescriptionContainer,
      @NonNull TextView notificationSampleBody,
      @NonNull ImageView notificationSampleExpandIcon,
      @NonNull ImageView notificationSampleScoopIcon,
      @NonNull TextView notificationSampleTitle,
      @NonNull ConstraintLayout notificationSampleTitleContainer,
      @NonNull TextView notificationSampleTitleTime,
      @NonNull LinearLayout notificationSampleViewContainer,
      @NonNull TextView textViewDescription,
      @NonNull TextView textViewSubtitle,
      @NonNull TextView textViewTitle,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.buttonContainer = buttonContainer;
    this.buttonEnablePermission = buttonEnablePermission;
    this.buttonNotNow = buttonNotNow;
    this.closeButton = closeButton;
    this.notificationDescriptionContainer = notificationDescriptionContainer;
    this.notificationSampleBody = notificationSampleBody;
    this.notificationSampleExpandIcon = notificationSampleExpandIcon;
    this.notificationSampleScoopIcon = notificationSampleScoopIcon;
    this.notificationSampleTitle = notificationSampleTitle;
    this.notificationSampleTitleContainer = notificationSampleTitleContainer;
    this.notificationSampleTitleTime = notificationSampleTitleTime;
    this.notificationSampleViewContainer = notificationSampleViewContainer;
    this.textViewDescription = textViewDescription;
    this.textViewSubtitle = textViewSubtitle;
    this.textViewTitle = textViewTitle;
    this.toolbar = toolbar;
  }

  /**
   * Returns the same object that was passed to bind; after inflate with attachToParent true it is
   * already a child of that parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetFragmentNotificationPermissionPrimingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to build layout params from and nothing is
    // attached, so the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because addView is called on parent directly.
   */
  @NonNull
  public static BottomSheetFragmentNotificationPermissionPrimingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater uses the parent only to create layout params and
    // returns the layout's own root rather than the parent; attaching is done by the explicit
    // addView below.
    View root = inflater.inflate(R.layout.bottom_sheet_fragment_notification_permission_priming, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a missing id throws while the root is already
    // inside the parent.
    return bind(root);
  }

  /**
   * rootView must be the ConstraintLayout root of this layout, because the cast at the end throws
   * ClassCastException for any other root type.
   */
  @NonNull
  public static BottomSheetFragmentNotificationPermissionPrimingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path below with id
    // still holding the failing value.
    missingId: {
      // id is reassigned before every lookup, and the checks run in field order: if both
      // buttonNotNow and toolbar are absent, the error names buttonNotNow because its check comes
      // first.
      id = R.id.appBarLayout;
      // The generic result is cast to the declared type on assignment, so a view that has this id
      // but a different class throws ClassCastException rather than reaching the null check.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.buttonContainer;
      LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.buttonEnablePermission;
      Button buttonEnablePermission = ViewBindings.findChildViewById(rootView, id);
      if (buttonEnablePermission == null) {
        break missingId;
      }

      id = R.id.buttonNotNow;
      Button buttonNotNow = ViewBindings.findChildViewById(rootView, id);
      if (buttonNotNow == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.notificationDescriptionContainer;
      LinearLayout notificationDescriptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (notificationDescriptionContainer == null) {
        break missingId;
      }

      id = R.id.notificationSampleBody;
      TextView notificationSampleBody = ViewBindings.findChildViewById(rootView, id);
      if (notificationSampleBody == null) {
        break missingId;
      }

      id = R.id.notificationSampleExpandIcon;
      ImageView notificationSampleExpandIcon = ViewBindings.findChildViewById(rootView, id);
      if (notificationSampleExpandIcon == null) {
        break missingId;
      }

      id = R.id.notificationSampleScoopIcon;
      ImageView notificationSampleScoopIcon = ViewBindings.findChildViewById(rootView, id);
      if (notificationSampleScoopIcon == null) {
        break missingId;
      }

      id = R.id.notificationSampleTitle;
      TextView notificationSampleTitle = ViewBindings.findChildViewById(rootView, id);
      if (notificationSampleTitle == null) {
        break missingId;
      }

      id = R.id.notificationSampleTitleContainer;
      ConstraintLayout notificationSampleTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (notificationSampleTitleContainer == null) {
        break missingId;
      }

      id = R.id.notificationSampleTitleTime;
      TextView notificationSampleTitleTime = ViewBindings.findChildViewById(rootView, id);
      if (notificationSampleTitleTime == null) {
        break missingId;
      }

      id = R.id.notificationSampleViewContainer;
      LinearLayout notificationSampleViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (notificationSampleViewContainer == null) {
        break missingId;
      }

      id = R.id.textViewDescription;
      TextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription == null) {
        break missingId;
      }

      id = R.id.textViewSubtitle;
      TextView textViewSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewSubtitle == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned a view.
      return new BottomSheetFragmentNotificationPermissionPrimingBinding((ConstraintLayout) rootView,
          appBarLayout, buttonContainer, buttonEnablePermission, buttonNotNow, closeButton,
          notificationDescriptionContainer, notificationSampleBody, notificationSampleExpandIcon,
          notificationSampleScoopIcon, notificationSampleTitle, notificationSampleTitleContainer,
          notificationSampleTitleTime, notificationSampleViewContainer, textViewDescription,
          textViewSubtitle, textViewTitle, toolbar);
    }
    // getResourceName turns the int id into its package:type/entry form, for example
    // <package>:id/toolbar when the toolbar lookup failed, so the message names the view instead
    // of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws here rather than returning null, which keeps the @NonNull on bind and on both
    // inflate overloads true.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
