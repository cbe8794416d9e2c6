/*
 * Wraps the backup commute option layout, exposing its service icon, service title, sponsor row
 * and two reimbursement description text views. The inflate overloads inflate the layout detached,
 * optionally add it to the parent, and pass the root to bind. bind resolves six children in
 * declaration order, stops at the first one missing, and reports that ID in the thrown exception.
 * The root must be a LinearLayout.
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

import com.telvavan.android.scoopandroid.R;

public final class ViewBackupCommuteOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBackupCommuteServiceIcon;

  /**
   * A container found under its own ID, separate from the root; txtSponsor is looked up
   * independently and is not required to sit inside it.
   */
  @NonNull
  public final LinearLayout layoutSponsor;

  @NonNull
  public final TextView txtBackupCommuteReimbursementDescription;

  /**
   * A separate view from the plain description above, found under its own ID, so the two can be
   * set and shown independently.
   */
  @NonNull
  public final TextView txtBackupCommuteReimbursementDescriptionHighlighted;

  @NonNull
  public final TextView txtBackupCommuteServiceTitle;

  @NonNull
  public final TextView txtSponsor;

  private ViewBackupCommuteOptionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgBackupCommuteServiceIcon, @NonNull LinearLayout layoutSponsor,
      @NonNull TextView txtBackupCommuteReimbursementDescription,
      @NonNull TextView txtBackupCommuteReimbursementDescriptionHighlighted,
      @NonNull TextView txtBackupCommuteServiceTitle, @NonNull TextView txtSponsor) {
    this.rootView = rootView;
    this.imgBackupCommuteServiceIcon = imgBackupCommuteServiceIcon;
    this.layoutSponsor = layoutSponsor;
    this.txtBackupCommuteReimbursementDescription = txtBackupCommuteReimbursementDescription;
    this.txtBackupCommuteReimbursementDescriptionHighlighted = txtBackupCommuteReimbursementDescriptionHighlighted;
    this.txtBackupCommuteServiceTitle = txtBackupCommuteServiceTitle;
    this.txtSponsor = txtSponsor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBackupCommuteOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBackupCommuteOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here; attaching happens in the branch below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_backup_commute_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBackupCommuteOptionBinding bind(@NonNull View rootView) {
    int id;
    // The id variable is updated before each search; for example, if the sponsor layout is absent,
    // the icon lookup succeeds, id becomes R.id.layout_sponsor, and the break skips the four
    // remaining lookups.
    missingId: {
      id = R.id.img_backup_commute_service_icon;
      ImageView imgBackupCommuteServiceIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgBackupCommuteServiceIcon == null) {
        break missingId;
      }

      id = R.id.layout_sponsor;
      LinearLayout layoutSponsor = ViewBindings.findChildViewById(rootView, id);
      if (layoutSponsor == null) {
        break missingId;
      }

      id = R.id.txt_backup_commute_reimbursement_description;
      TextView txtBackupCommuteReimbursementDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtBackupCommuteReimbursementDescription == null) {
        break missingId;
      }

      id = R.id.txt_backup_commute_reimbursement_description_highlighted;
      // The search ranges over the whole root subtree, so each of the six views may sit at any
      // depth under the root.
      TextView txtBackupCommuteReimbursementDescriptionHighlighted =
          ViewBindings.findChildViewById(rootView, id);
      if (txtBackupCommuteReimbursementDescriptionHighlighted == null) {
        break missingId;
      }

      id = R.id.txt_backup_commute_service_title;
      TextView txtBackupCommuteServiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtBackupCommuteServiceTitle == null) {
        break missingId;
      }

      id = R.id.txt_sponsor;
      TextView txtSponsor = ViewBindings.findChildViewById(rootView, id);
      if (txtSponsor == null) {
        break missingId;
      }

      // Every child argument has passed its null check at this point, so each public field of the
      // new binding is non-null.
      return new ViewBackupCommuteOptionBinding((LinearLayout) rootView,
          imgBackupCommuteServiceIcon, layoutSponsor, txtBackupCommuteReimbursementDescription,
          txtBackupCommuteReimbursementDescriptionHighlighted, txtBackupCommuteServiceTitle,
          txtSponsor);
    }
    // Resolves the failed ID to its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
