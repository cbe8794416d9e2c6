/*
 * Gives typed access to the views of the scoop_callout_layout layout: a RelativeLayout root
 * holding a box, top and bottom arrow images, a title, main text, link texts, a button, a nested
 * scroll view and a fade view. Every creation path goes through bind. bind checks ten children by
 * id in a fixed order and throws for the first one that is missing; the constructor only stores
 * what bind passes. The root is exposed twice, as rootView for getRoot and as scoopCalloutLayout,
 * and both hold the same object.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;

public final class ScoopCalloutLayoutBinding implements ViewBinding {
  /**
   * getRoot returns this field rather than scoopCalloutLayout, though the two hold the same view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView scoopCalloutArrowBottom;

  @NonNull
  public final ImageView scoopCalloutArrowTop;

  @NonNull
  public final ConstraintLayout scoopCalloutBox;

  @NonNull
  public final ScoopButton scoopCalloutButton;

  /**
   * Not looked up by id: bind assigns the root view itself here, so changes made through this
   * field apply to the whole callout root.
   */
  @NonNull
  public final RelativeLayout scoopCalloutLayout;

  @NonNull
  public final TextView scoopCalloutLink;

  @NonNull
  public final TextView scoopCalloutLinkDescription;

  @NonNull
  public final TextView scoopCalloutMainText;

  /**
   * Declared as plain View, so callers get only View methods through it unless they cast.
   */
  @NonNull
  public final View scoopCalloutScrollFade;

  @NonNull
  public final NestedScrollView scoopCalloutScrollView;

  @NonNull
  public final TextView scoopCalloutTextTitle;

  private ScoopCalloutLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView scoopCalloutArrowBottom, @NonNull ImageView scoopCalloutArrowTop,
      @NonNull ConstraintLayout scoopCalloutBox, @NonNull ScoopButton scoopCalloutButton,
      @NonNull RelativeLayout scoopCalloutLayout, @NonNull TextView scoopCalloutLink,
      @NonNull TextView scoopCalloutLinkDescription, @NonNull TextView scoopCalloutMainText,
      @NonNull View scoopCalloutScrollFade, @NonNull NestedScrollView scoopCalloutScrollView,
      @NonNull TextView scoopCalloutTextTitle) {
    this.rootView = rootView;
    this.scoopCalloutArrowBottom = scoopCalloutArrowBottom;
    this.scoopCalloutArrowTop = scoopCalloutArrowTop;
    this.scoopCalloutBox = scoopCalloutBox;
    this.scoopCalloutButton = scoopCalloutButton;
    this.scoopCalloutLayout = scoopCalloutLayout;
    this.scoopCalloutLink = scoopCalloutLink;
    this.scoopCalloutLinkDescription = scoopCalloutLinkDescription;
    this.scoopCalloutMainText = scoopCalloutMainText;
    this.scoopCalloutScrollFade = scoopCalloutScrollFade;
    this.scoopCalloutScrollView = scoopCalloutScrollView;
    this.scoopCalloutTextTitle = scoopCalloutTextTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScoopCalloutLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater creates no layout params for the root, so a caller that adds it
    // somewhere later must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScoopCalloutLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the inflater can build layout params for the root. With
    // attachToRoot false, inflate returns the layout root rather than parent, which is what bind
    // expects. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.scoop_callout_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScoopCalloutLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id first, so a break leaves id naming the view that failed. For example,
    // a missing scoop_callout_box stops the search after the two arrows are found and reports the
    // box's resource name, even if later views are absent too.
    missingId: {
      id = R.id.scoop_callout_arrow_bottom;
      ImageView scoopCalloutArrowBottom = ViewBindings.findChildViewById(rootView, id);
      if (scoopCalloutArrowBottom == null) {
        break missingId;
      }

      id = R.id.scoop_callout_arrow_top;
      ImageView scoopCalloutArrowTop = ViewBindings.findChildViewById(rootView, id);
      if (scoopCalloutArrowTop == null) {
        break missingId;
      }

      id = R.id.scoop_callout_box;
      ConstraintLayout scoopCalloutBox = ViewBindings.findChildViewById(rootView, id);
      if (scoopCalloutBox == null) {
        break missingId;
      }

      id = R.id.scoop_callout_button;
      ScoopButton scoopCalloutButton = ViewBindings.findChildViewById(rootView, id);
      if (scoopCalloutButton == null) {
        break missingId;
      }

      // This cast runs after the first four lookups succeed, so a root that is not a
      // RelativeLayout throws ClassCastException before the remaining lookups run, instead of
      // producing the missing-view message.
      RelativeLayout scoopCalloutLayout = (RelativeLayout) rootView;

      id = R.id.scoop_callout_link;
      TextView scoopCalloutLink = ViewBindings.findChildViewById(rootView, id);
      if (scoopCalloutLink == null) {
        break missingId;
      }

      id = R.id.scoop_callout_link_description;
      TextView scoopCalloutLinkDescription = ViewBindings.findChildViewById(rootView, id);
      if (scoopCalloutLinkDescription == null) {
        break missingId;
      }

      id = R.id.scoop_callout_main_text;
      TextView scoopCalloutMainText = ViewBindings.findChildViewById(rootView, id);
      if (scoopCalloutMainText == null) {
        break missingId;
      }

      id = R.id.scoop_callout_scroll_fade;
      View scoopCalloutScrollFade = ViewBindings.findChildViewById(rootView, id);
      if (scoopCalloutScrollFade == null) {
        break missingId;
      }

      id = R.id.scoop_callout_scroll_view;
      // findChildViewById is generic and the assignment casts its result, so a view of another
      // class under this id throws ClassCastException here rather than breaking out.
      NestedScrollView scoopCalloutScrollView = ViewBindings.findChildViewById(rootView, id);
      if (scoopCalloutScrollView == null) {
        break missingId;
      }

      id = R.id.scoop_callout_text_title;
      TextView scoopCalloutTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (scoopCalloutTextTitle == null) {
        break missingId;
      }

      return new ScoopCalloutLayoutBinding((RelativeLayout) rootView, scoopCalloutArrowBottom,
          scoopCalloutArrowTop, scoopCalloutBox, scoopCalloutButton, scoopCalloutLayout,
          scoopCalloutLink, scoopCalloutLinkDescription, scoopCalloutMainText, scoopCalloutScrollFade,
          scoopCalloutScrollView, scoopCalloutTextTitle);
    }
    // Reached only through a break, because the success path returns inside the labelled block;
    // getResourceName turns the numeric id into its package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
