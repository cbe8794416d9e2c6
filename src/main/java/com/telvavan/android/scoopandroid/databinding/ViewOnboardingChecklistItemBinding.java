/*
 * Binds the view_onboarding_checklist_item layout to typed fields. inflate builds the view tree
 * from that resource and passes its root to bind. bind finds seven MaterialButtons, two
 * ImageViews, three nested LinearLayouts and four TextViews by id and hands them, with the root
 * LinearLayout, to the private constructor. The holder keeps only these final references, so each
 * bind call on the same root makes a new holder over the same views. Lookup stops at the first id
 * not found, and bind throws instead of returning a partial holder.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.telvavan.android.scoopandroid.R;

public final class ViewOnboardingChecklistItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnSecondaryTask;

  @NonNull
  public final MaterialButton btnSkip;

  @NonNull
  public final MaterialButton btnSkipReason1;

  @NonNull
  public final MaterialButton btnSkipReason2;

  @NonNull
  public final MaterialButton btnSkipped;

  @NonNull
  public final MaterialButton btnStart;

  @NonNull
  public final MaterialButton btnTask;

  @NonNull
  public final ImageView icTask;

  @NonNull
  public final ImageView imgCheckmark;

  @NonNull
  public final LinearLayout layoutActionButtons;

  @NonNull
  public final LinearLayout layoutSkipDetails;

  @NonNull
  public final LinearLayout layoutTaskInfo;

  @NonNull
  public final TextView txtSkipReasonDetailPrompt;

  @NonNull
  public final TextView txtTaskDetails;

  @NonNull
  public final TextView txtTaskName;

  @NonNull
  public final TextView txtTaskSubtitle;

  /**
   * Private and unchecked: bind is its only caller and reaches it only after every lookup returned
   * non-null, which is what makes the NonNull marks on the fields hold.
   */
  private ViewOnboardingChecklistItemBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnSecondaryTask, @NonNull MaterialButton btnSkip,
      @NonNull MaterialButton btnSkipReason1, @NonNull MaterialButton btnSkipReason2,
      @NonNull MaterialButton btnSkipped, @NonNull MaterialButton btnStart,
      @NonNull MaterialButton btnTask, @NonNull ImageView icTask, @NonNull ImageView imgCheckmark,
      @NonNull LinearLayout layoutActionButtons, @NonNull LinearLayout layoutSkipDetails,
      @NonNull LinearLayout layoutTaskInfo, @NonNull TextView txtSkipReasonDetailPrompt,
      @NonNull TextView txtTaskDetails, @NonNull TextView txtTaskName,
      @NonNull TextView txtTaskSubtitle) {
    this.rootView = rootView;
    this.btnSecondaryTask = btnSecondaryTask;
    this.btnSkip = btnSkip;
    this.btnSkipReason1 = btnSkipReason1;
    this.btnSkipReason2 = btnSkipReason2;
    this.btnSkipped = btnSkipped;
    this.btnStart = btnStart;
    this.btnTask = btnTask;
    this.icTask = icTask;
    this.imgCheckmark = imgCheckmark;
    this.layoutActionButtons = layoutActionButtons;
    this.layoutSkipDetails = layoutSkipDetails;
    this.layoutTaskInfo = layoutTaskInfo;
    this.txtSkipReasonDetailPrompt = txtSkipReasonDetailPrompt;
    this.txtTaskDetails = txtTaskDetails;
    this.txtTaskName = txtTaskName;
    this.txtTaskSubtitle = txtTaskSubtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater makes no layout params for the root, so its layout_ attributes
   * have nothing to apply to and the view is returned unattached.
   */
  @NonNull
  public static ViewOnboardingChecklistItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOnboardingChecklistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params of the parent's kind
    // for the root. The addView below then attaches it once, only when asked, and only with a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_onboarding_checklist_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOnboardingChecklistItemBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup leaves only through this labeled block. Every null check breaks out with id
    // still set to the id just tried, so the code after the block knows which view was missing.
    // Only the first missing id is reported: if btnSkip and btnStart were both absent, the message
    // names btnSkip and btnStart is never searched.
    missingId: {
      id = R.id.btnSecondaryTask;
      MaterialButton btnSecondaryTask = ViewBindings.findChildViewById(rootView, id);
      if (btnSecondaryTask == null) {
        break missingId;
      }

      id = R.id.btnSkip;
      MaterialButton btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.btnSkipReason1;
      MaterialButton btnSkipReason1 = ViewBindings.findChildViewById(rootView, id);
      if (btnSkipReason1 == null) {
        break missingId;
      }

      id = R.id.btnSkipReason2;
      MaterialButton btnSkipReason2 = ViewBindings.findChildViewById(rootView, id);
      if (btnSkipReason2 == null) {
        break missingId;
      }

      id = R.id.btnSkipped;
      MaterialButton btnSkipped = ViewBindings.findChildViewById(rootView, id);
      if (btnSkipped == null) {
        break missingId;
      }

      id = R.id.btnStart;
      MaterialButton btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.btnTask;
      MaterialButton btnTask = ViewBindings.findChildViewById(rootView, id);
      if (btnTask == null) {
        break missingId;
      }

      id = R.id.icTask;
      ImageView icTask = ViewBindings.findChildViewById(rootView, id);
      if (icTask == null) {
        break missingId;
      }

      id = R.id.imgCheckmark;
      ImageView imgCheckmark = ViewBindings.findChildViewById(rootView, id);
      if (imgCheckmark == null) {
        break missingId;
      }

      // The three LinearLayouts are found by the same search from the root as the views inside
      // them. Each field therefore points straight at its view at any depth below the root.
      id = R.id.layoutActionButtons;
      LinearLayout layoutActionButtons = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionButtons == null) {
        break missingId;
      }

      id = R.id.layoutSkipDetails;
      LinearLayout layoutSkipDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutSkipDetails == null) {
        break missingId;
      }

      id = R.id.layoutTaskInfo;
      LinearLayout layoutTaskInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutTaskInfo == null) {
        break missingId;
      }

      id = R.id.txtSkipReasonDetailPrompt;
      TextView txtSkipReasonDetailPrompt = ViewBindings.findChildViewById(rootView, id);
      if (txtSkipReasonDetailPrompt == null) {
        break missingId;
      }

      id = R.id.txtTaskDetails;
      TextView txtTaskDetails = ViewBindings.findChildViewById(rootView, id);
      if (txtTaskDetails == null) {
        break missingId;
      }

      id = R.id.txtTaskName;
      TextView txtTaskName = ViewBindings.findChildViewById(rootView, id);
      if (txtTaskName == null) {
        break missingId;
      }

      id = R.id.txtTaskSubtitle;
      TextView txtTaskSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTaskSubtitle == null) {
        break missingId;
      }

      // All sixteen views were found, but the root itself is cast here, so a root that is not a
      // LinearLayout throws ClassCastException at this point.
      return new ViewOnboardingChecklistItemBinding((LinearLayout) rootView, btnSecondaryTask,
          btnSkip, btnSkipReason1, btnSkipReason2, btnSkipped, btnStart, btnTask, icTask,
          imgCheckmark, layoutActionButtons, layoutSkipDetails, layoutTaskInfo,
          txtSkipReasonDetailPrompt, txtTaskDetails, txtTaskName, txtTaskSubtitle);
    }
    // Reached only through a break. getResourceName turns the int into the full resource name, so
    // a missing txtTaskName gives a message ending in ":id/txtTaskName" rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
