/*
 * Binds the views of the COVID test result screen to typed fields and refuses to build unless
 * every one of them is present. The two inflate methods inflate the layout and pass its root to
 * bind. bind resolves fourteen child views by ID in declaration order, stops at the first that is
 * absent and throws an exception naming that ID. On success it hands the references to the private
 * constructor, which stores them in final fields, so a binding never holds a null view. Callers
 * show, hide or fill these views.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.telvavan.android.scoopandroid.R;

public final class FragmentCovidTestResultBinding implements ViewBinding {
  /**
   * The root element, a RelativeLayout, held privately and exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Set once from a lookup that bind has already checked for null.
   */
  @NonNull
  public final MaterialButton btnEditVaccineStatus;

  @NonNull
  public final MaterialButton btnReplace;

  @NonNull
  public final MaterialButton btnSaveCovidTest;

  @NonNull
  public final MaterialButton closeButton;

  @NonNull
  public final TextView covidTestHelperText;

  @NonNull
  public final FrameLayout covidTestImageUploadContainer;

  @NonNull
  public final RelativeLayout fileAttachedLayout;

  @NonNull
  public final ImageView greenCheck;

  @NonNull
  public final TextView subtitleFileAttached;

  @NonNull
  public final RecyclerView testDatesRecyclerView;

  @NonNull
  public final TextView titleFileAttached;

  @NonNull
  public final Toolbar toolbarCovidTest;

  /**
   * Required like every other field, so the layout must contain this view even when the screen
   * keeps it hidden; lookup by ID finds views whatever their visibility.
   */
  @NonNull
  public final TextView txtFileSizeValidationError;

  @NonNull
  public final TextView txtUploadTestDocumentation;

  /**
   * Reached only from bind once all fourteen lookups have returned views; the arguments are stored
   * unchanged.
   */
  private FragmentCovidTestResultBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnEditVaccineStatus, @NonNull MaterialButton btnReplace,
      @NonNull MaterialButton btnSaveCovidTest, @NonNull MaterialButton closeButton,
      @NonNull TextView covidTestHelperText, @NonNull FrameLayout covidTestImageUploadContainer,
      @NonNull RelativeLayout fileAttachedLayout, @NonNull ImageView greenCheck,
      @NonNull TextView subtitleFileAttached, @NonNull RecyclerView testDatesRecyclerView,
      @NonNull TextView titleFileAttached, @NonNull Toolbar toolbarCovidTest,
      @NonNull TextView txtFileSizeValidationError, @NonNull TextView txtUploadTestDocumentation) {
    this.rootView = rootView;
    this.btnEditVaccineStatus = btnEditVaccineStatus;
    this.btnReplace = btnReplace;
    this.btnSaveCovidTest = btnSaveCovidTest;
    this.closeButton = closeButton;
    this.covidTestHelperText = covidTestHelperText;
    this.covidTestImageUploadContainer = covidTestImageUploadContainer;
    this.fileAttachedLayout = fileAttachedLayout;
    this.greenCheck = greenCheck;
    this.subtitleFileAttached = subtitleFileAttached;
    this.testDatesRecyclerView = testDatesRecyclerView;
    this.titleFileAttached = titleFileAttached;
    this.toolbarCovidTest = toolbarCovidTest;
    this.txtFileSizeValidationError = txtFileSizeValidationError;
    this.txtUploadTestDocumentation = txtUploadTestDocumentation;
  }

  /**
   * Gives back the RelativeLayout passed to bind, typed narrower than the View the ViewBinding
   * interface declares.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attaching; the caller then places getRoot into a
   * container itself.
   */
  @NonNull
  public static FragmentCovidTestResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCovidTestResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the inflated root as the return value, while the
    // parent still shapes its layout parameters; bind needs that root, not the parent.
    View root = inflater.inflate(R.layout.fragment_covid_test_result, parent, false);
    // If this is true the parent must not be null, since addView would then be called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCovidTestResultBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID for the error message.
    int id;
    // Each lookup breaks out of this block on failure, which skips the return and falls through to
    // the throw.
    missingId: {
      id = R.id.btnEditVaccineStatus;
      MaterialButton btnEditVaccineStatus = ViewBindings.findChildViewById(rootView, id);
      if (btnEditVaccineStatus == null) {
        break missingId;
      }

      id = R.id.btnReplace;
      MaterialButton btnReplace = ViewBindings.findChildViewById(rootView, id);
      if (btnReplace == null) {
        break missingId;
      }

      id = R.id.btnSaveCovidTest;
      MaterialButton btnSaveCovidTest = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveCovidTest == null) {
        break missingId;
      }

      id = R.id.closeButton;
      MaterialButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.covidTestHelperText;
      TextView covidTestHelperText = ViewBindings.findChildViewById(rootView, id);
      if (covidTestHelperText == null) {
        break missingId;
      }

      id = R.id.covidTestImageUploadContainer;
      FrameLayout covidTestImageUploadContainer = ViewBindings.findChildViewById(rootView, id);
      if (covidTestImageUploadContainer == null) {
        break missingId;
      }

      id = R.id.fileAttachedLayout;
      RelativeLayout fileAttachedLayout = ViewBindings.findChildViewById(rootView, id);
      if (fileAttachedLayout == null) {
        break missingId;
      }

      id = R.id.greenCheck;
      ImageView greenCheck = ViewBindings.findChildViewById(rootView, id);
      if (greenCheck == null) {
        break missingId;
      }

      id = R.id.subtitleFileAttached;
      TextView subtitleFileAttached = ViewBindings.findChildViewById(rootView, id);
      if (subtitleFileAttached == null) {
        break missingId;
      }

      id = R.id.testDatesRecyclerView;
      RecyclerView testDatesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (testDatesRecyclerView == null) {
        break missingId;
      }

      id = R.id.titleFileAttached;
      TextView titleFileAttached = ViewBindings.findChildViewById(rootView, id);
      if (titleFileAttached == null) {
        break missingId;
      }

      id = R.id.toolbarCovidTest;
      // findChildViewById is generic, so the assignment casts the found view to the appcompat
      // Toolbar; a different widget class in the layout under this ID throws ClassCastException.
      Toolbar toolbarCovidTest = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCovidTest == null) {
        break missingId;
      }

      id = R.id.txtFileSizeValidationError;
      TextView txtFileSizeValidationError = ViewBindings.findChildViewById(rootView, id);
      if (txtFileSizeValidationError == null) {
        break missingId;
      }

      id = R.id.txtUploadTestDocumentation;
      TextView txtUploadTestDocumentation = ViewBindings.findChildViewById(rootView, id);
      if (txtUploadTestDocumentation == null) {
        break missingId;
      }

      // Casting to RelativeLayout assumes the layout's root element is one; any other root type
      // throws ClassCastException here.
      return new FragmentCovidTestResultBinding((RelativeLayout) rootView, btnEditVaccineStatus,
          btnReplace, btnSaveCovidTest, closeButton, covidTestHelperText,
          covidTestImageUploadContainer, fileAttachedLayout, greenCheck, subtitleFileAttached,
          testDatesRecyclerView, titleFileAttached, toolbarCovidTest, txtFileSizeValidationError,
          txtUploadTestDocumentation);
    }
    // Example: with the first five views found but covidTestImageUploadContainer missing, id holds
    // R.id.covidTestImageUploadContainer, and the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
