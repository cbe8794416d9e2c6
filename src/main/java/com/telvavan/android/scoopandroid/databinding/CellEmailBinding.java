/*
 * Binds the cell_email layout's eight child views, including two constraint Barriers, to typed
 * fields on one object rooted at a ConstraintLayout. Both inflate methods inflate the layout and
 * pass the root to bind. bind looks each child up by id in a fixed order and builds the instance
 * only if all are found. A missing child ends the binding with an exception naming its id.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavan.android.scoopandroid.R;

public final class CellEmailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cellDeactivatedIcon;

  @NonNull
  public final ImageView cellDeleteImage;

  @NonNull
  public final ImageView cellEmailCheckImage;

  @NonNull
  public final TextView cellEmailEmail;

  @NonNull
  public final TextView cellEmailRemove;

  @NonNull
  public final TextView cellEmailStatus;

  /**
   * Barriers are looked up and held like any other child, so removing one from the layout makes
   * bind fail too.
   */
  @NonNull
  public final Barrier emailBarrierEnd;

  @NonNull
  public final Barrier emailBarrierStart;

  private CellEmailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cellDeactivatedIcon, @NonNull ImageView cellDeleteImage,
      @NonNull ImageView cellEmailCheckImage, @NonNull TextView cellEmailEmail,
      @NonNull TextView cellEmailRemove, @NonNull TextView cellEmailStatus,
      @NonNull Barrier emailBarrierEnd, @NonNull Barrier emailBarrierStart) {
    this.rootView = rootView;
    this.cellDeactivatedIcon = cellDeactivatedIcon;
    this.cellDeleteImage = cellDeleteImage;
    this.cellEmailCheckImage = cellEmailCheckImage;
    this.cellEmailEmail = cellEmailEmail;
    this.cellEmailRemove = cellEmailRemove;
    this.cellEmailStatus = cellEmailStatus;
    this.emailBarrierEnd = emailBarrierEnd;
    this.emailBarrierStart = emailBarrierStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and a false flag return a detached root that the caller must add to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only for layout parameters. Attaching is left to addView
    // below, so bind always receives the inflated cell root rather than the parent.
    View root = inflater.inflate(R.layout.cell_email, parent, false);
    // attachToParent true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the ConstraintLayout at the top of cell_email; it is cast only in the
   * constructor call, after all eight lookups pass.
   */
  @NonNull
  public static CellEmailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view so the error can name its id.
    int id;
    // Any break out of this block leaves id set to the lookup that just returned null, and that is
    // the id the message below reports.
    missingId: {
      id = R.id.cell_deactivated_icon;
      ImageView cellDeactivatedIcon = ViewBindings.findChildViewById(rootView, id);
      if (cellDeactivatedIcon == null) {
        break missingId;
      }

      id = R.id.cell_delete_image;
      ImageView cellDeleteImage = ViewBindings.findChildViewById(rootView, id);
      if (cellDeleteImage == null) {
        break missingId;
      }

      id = R.id.cell_email_check_image;
      ImageView cellEmailCheckImage = ViewBindings.findChildViewById(rootView, id);
      if (cellEmailCheckImage == null) {
        break missingId;
      }

      id = R.id.cell_email_email;
      TextView cellEmailEmail = ViewBindings.findChildViewById(rootView, id);
      if (cellEmailEmail == null) {
        break missingId;
      }

      id = R.id.cell_email_remove;
      TextView cellEmailRemove = ViewBindings.findChildViewById(rootView, id);
      if (cellEmailRemove == null) {
        break missingId;
      }

      id = R.id.cell_email_status;
      TextView cellEmailStatus = ViewBindings.findChildViewById(rootView, id);
      if (cellEmailStatus == null) {
        break missingId;
      }

      id = R.id.email_barrier_end;
      Barrier emailBarrierEnd = ViewBindings.findChildViewById(rootView, id);
      if (emailBarrierEnd == null) {
        break missingId;
      }

      id = R.id.email_barrier_start;
      Barrier emailBarrierStart = ViewBindings.findChildViewById(rootView, id);
      if (emailBarrierStart == null) {
        break missingId;
      }

      // The root is cast here, so a root that is not a ConstraintLayout fails with
      // ClassCastException rather than the missing-view error.
      return new CellEmailBinding((ConstraintLayout) rootView, cellDeactivatedIcon, cellDeleteImage,
          cellEmailCheckImage, cellEmailEmail, cellEmailRemove, cellEmailStatus, emailBarrierEnd,
          emailBarrierStart);
    }
    // getResourceName turns the numeric id into its package-qualified resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
