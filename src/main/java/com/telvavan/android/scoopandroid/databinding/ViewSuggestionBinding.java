/*
 * Wraps the view tree of the view_suggestion layout in one object whose final fields hold the root
 * RelativeLayout and eight child views, so callers reach them without repeated lookups. Either
 * inflate overload creates the layout's root and hands it to bind. bind looks up each child by id
 * in a fixed order and builds the object only when all eight are found. The first lookup that
 * returns null ends the sequence with a NullPointerException naming that id. Instances keep no
 * other state and are not changed after construction.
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

import com.google.android.material.button.MaterialButton;
import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;

/**
 * Implements ViewBinding so generic callers can reach, through getRoot, the same RelativeLayout
 * that bind received.
 */
public final class ViewSuggestionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnAcceptSuggestion;

  @NonNull
  public final ScoopButton btnSuggestionTryAgain;

  @NonNull
  public final ImageView imgSuggestionInfo;

  @NonNull
  public final RelativeLayout layoutSuggestionError;

  @NonNull
  public final RelativeLayout layoutSuggestionInfo;

  @NonNull
  public final LinearLayout layoutSuggestionLoading;

  @NonNull
  public final TextView txtSuggestion;

  @NonNull
  public final TextView txtSuggestionErrorDetail;

  /**
   * Private, so bind is the only way to build an instance, and it calls this only after every
   * lookup has returned non-null.
   */
  private ViewSuggestionBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnAcceptSuggestion, @NonNull ScoopButton btnSuggestionTryAgain,
      @NonNull ImageView imgSuggestionInfo, @NonNull RelativeLayout layoutSuggestionError,
      @NonNull RelativeLayout layoutSuggestionInfo, @NonNull LinearLayout layoutSuggestionLoading,
      @NonNull TextView txtSuggestion, @NonNull TextView txtSuggestionErrorDetail) {
    this.rootView = rootView;
    this.btnAcceptSuggestion = btnAcceptSuggestion;
    this.btnSuggestionTryAgain = btnSuggestionTryAgain;
    this.imgSuggestionInfo = imgSuggestionInfo;
    this.layoutSuggestionError = layoutSuggestionError;
    this.layoutSuggestionInfo = layoutSuggestionInfo;
    this.layoutSuggestionLoading = layoutSuggestionLoading;
    this.txtSuggestion = txtSuggestion;
    this.txtSuggestionErrorDetail = txtSuggestionErrorDetail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root gets no layout params from a parent and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told false, so it returns the layout's own root rather than parent; a
    // given parent only supplies layout params here.
    View root = inflater.inflate(R.layout.view_suggestion, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSuggestionBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed.
    int id;
    missingId: {
      id = R.id.btn_accept_suggestion;
      // findChildViewById is generic, so its result is cast to the declared type at this
      // assignment; a view with this id but another class throws ClassCastException instead of
      // giving null.
      MaterialButton btnAcceptSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (btnAcceptSuggestion == null) {
        break missingId;
      }

      id = R.id.btn_suggestion_try_again;
      ScoopButton btnSuggestionTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnSuggestionTryAgain == null) {
        break missingId;
      }

      id = R.id.img_suggestion_info;
      ImageView imgSuggestionInfo = ViewBindings.findChildViewById(rootView, id);
      if (imgSuggestionInfo == null) {
        break missingId;
      }

      id = R.id.layout_suggestion_error;
      RelativeLayout layoutSuggestionError = ViewBindings.findChildViewById(rootView, id);
      if (layoutSuggestionError == null) {
        break missingId;
      }

      id = R.id.layout_suggestion_info;
      RelativeLayout layoutSuggestionInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutSuggestionInfo == null) {
        break missingId;
      }

      id = R.id.layout_suggestion_loading;
      LinearLayout layoutSuggestionLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutSuggestionLoading == null) {
        break missingId;
      }

      id = R.id.txt_suggestion;
      TextView txtSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (txtSuggestion == null) {
        break missingId;
      }

      id = R.id.txt_suggestion_error_detail;
      TextView txtSuggestionErrorDetail = ViewBindings.findChildViewById(rootView, id);
      if (txtSuggestionErrorDetail == null) {
        break missingId;
      }

      // The cast requires the bound root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ViewSuggestionBinding((RelativeLayout) rootView, btnAcceptSuggestion,
          btnSuggestionTryAgain, imgSuggestionInfo, layoutSuggestionError, layoutSuggestionInfo,
          layoutSuggestionLoading, txtSuggestion, txtSuggestionErrorDetail);
    }
    // Reached only through a break. Example: if btn_accept_suggestion is found but
    // btn_suggestion_try_again is not, id still holds R.id.btn_suggestion_try_again, so the
    // message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
