/*
 * Keeps typed references to the child views of the trip_bottom_sheet layout, so callers can reach
 * them without repeating id lookups. Both inflate overloads build the view tree and hand its root
 * to bind. bind looks up each required child by id, checks it for null, and only then builds the
 * object through the private constructor. The root is cast to CoordinatorLayout, so bind must be
 * given a view of that type. If any child is missing, bind throws a NullPointerException that
 * names the id, and no partly filled binding is returned.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.bottomsheet.view.GlanceViewLayout;

/**
 * Instances are immutable once built: every field is final and set once, in the constructor.
 */
public final class TripBottomSheetBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the return type of ViewBinding's
   * method to CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final View actionBarShadow;

  @NonNull
  public final CoordinatorLayout bottomSheet;

  @NonNull
  public final FrameLayout containerMainContent;

  @NonNull
  public final FrameLayout containerOverlayFragment;

  @NonNull
  public final FrameLayout containerOverlayView;

  @NonNull
  public final FrameLayout containerStickyFooter;

  @NonNull
  public final View footerTopFade;

  /**
   * Declared as the app's GlanceViewLayout, so the lookup in bind assigns it with an implicit
   * cast; a view of another type under peek_view would throw ClassCastException there.
   */
  @NonNull
  public final GlanceViewLayout peekView;

  @NonNull
  public final View shadow;

  /**
   * Private, so the only way to get an instance is through bind, after every lookup has succeeded.
   */
  private TripBottomSheetBinding(@NonNull CoordinatorLayout rootView,
      @NonNull View actionBarShadow, @NonNull CoordinatorLayout bottomSheet,
      @NonNull FrameLayout containerMainContent, @NonNull FrameLayout containerOverlayFragment,
      @NonNull FrameLayout containerOverlayView, @NonNull FrameLayout containerStickyFooter,
      @NonNull View footerTopFade, @NonNull GlanceViewLayout peekView, @NonNull View shadow) {
    this.rootView = rootView;
    this.actionBarShadow = actionBarShadow;
    this.bottomSheet = bottomSheet;
    this.containerMainContent = containerMainContent;
    this.containerOverlayFragment = containerOverlayFragment;
    this.containerOverlayView = containerOverlayView;
    this.containerStickyFooter = containerStickyFooter;
    this.footerTopFade = footerTopFade;
    this.peekView = peekView;
    this.shadow = shadow;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TripBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root gets no layout params from a parent and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always passed false here, so it returns the layout's own root rather than
    // the parent, and that root is what bind expects.
    View root = inflater.inflate(R.layout.trip_bottom_sheet, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripBottomSheetBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing child can be named in the exception.
    int id;
    // Every failed check breaks out of this labeled block to the throw below, so the return inside
    // is reached only when all nine children were found.
    missingId: {
      id = R.id.action_bar_shadow;
      // Looks up the view with this id under rootView; null means the inflated tree has no such
      // child.
      View actionBarShadow = ViewBindings.findChildViewById(rootView, id);
      if (actionBarShadow == null) {
        break missingId;
      }

      id = R.id.bottom_sheet;
      CoordinatorLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.container_main_content;
      FrameLayout containerMainContent = ViewBindings.findChildViewById(rootView, id);
      if (containerMainContent == null) {
        break missingId;
      }

      id = R.id.container_overlay_fragment;
      FrameLayout containerOverlayFragment = ViewBindings.findChildViewById(rootView, id);
      if (containerOverlayFragment == null) {
        break missingId;
      }

      id = R.id.container_overlay_view;
      FrameLayout containerOverlayView = ViewBindings.findChildViewById(rootView, id);
      if (containerOverlayView == null) {
        break missingId;
      }

      id = R.id.container_sticky_footer;
      FrameLayout containerStickyFooter = ViewBindings.findChildViewById(rootView, id);
      if (containerStickyFooter == null) {
        break missingId;
      }

      id = R.id.footer_top_fade;
      View footerTopFade = ViewBindings.findChildViewById(rootView, id);
      if (footerTopFade == null) {
        break missingId;
      }

      id = R.id.peek_view;
      GlanceViewLayout peekView = ViewBindings.findChildViewById(rootView, id);
      if (peekView == null) {
        break missingId;
      }

      id = R.id.shadow;
      View shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException if bind was handed a root that is not a
      // CoordinatorLayout.
      return new TripBottomSheetBinding((CoordinatorLayout) rootView, actionBarShadow, bottomSheet,
          containerMainContent, containerOverlayFragment, containerOverlayView,
          containerStickyFooter, footerTopFade, peekView, shadow);
    }
    // id still holds the last id assigned, which is the one whose lookup failed; for example, if
    // only bottom_sheet is absent, the message names R.id.bottom_sheet in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
