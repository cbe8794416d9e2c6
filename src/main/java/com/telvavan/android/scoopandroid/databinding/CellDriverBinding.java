/*
 * Binds the views of the cell_driver layout to typed fields, so callers can reach them without
 * repeated id lookups. Callers either inflate the layout through one of the two inflate methods or
 * pass an already inflated root to bind. Both paths end in bind, which looks up the nine child
 * views in a fixed order and hands them to the private constructor. The resulting object holds
 * only final references, so one instance stays tied to one view tree.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;
import com.telvavan.android.scoopandroid.widget.view.UserImageLayout;

/**
 * Each public field is set once in the constructor and is non-null in any instance bind returns,
 * because bind throws rather than construct with a missing view.
 */
public final class CellDriverBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout favoriteCellProfileClickTarget;

  @NonNull
  public final TextView participantAddress;

  @NonNull
  public final ScoopButton participantCallButton;

  @NonNull
  public final ScoopButton participantDirectionsButton;

  @NonNull
  public final LinearLayout participantLayout;

  @NonNull
  public final TextView participantName;

  @NonNull
  public final ScoopButton participantTextButton;

  @NonNull
  public final UserImageLayout userImageLayout;

  @NonNull
  public final ImageView verifiedCheck;

  /**
   * Private, so every instance comes from bind and every field has passed its null check.
   */
  private CellDriverBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout favoriteCellProfileClickTarget,
      @NonNull TextView participantAddress, @NonNull ScoopButton participantCallButton,
      @NonNull ScoopButton participantDirectionsButton, @NonNull LinearLayout participantLayout,
      @NonNull TextView participantName, @NonNull ScoopButton participantTextButton,
      @NonNull UserImageLayout userImageLayout, @NonNull ImageView verifiedCheck) {
    this.rootView = rootView;
    this.favoriteCellProfileClickTarget = favoriteCellProfileClickTarget;
    this.participantAddress = participantAddress;
    this.participantCallButton = participantCallButton;
    this.participantDirectionsButton = participantDirectionsButton;
    this.participantLayout = participantLayout;
    this.participantName = participantName;
    this.participantTextButton = participantTextButton;
    this.userImageLayout = userImageLayout;
    this.verifiedCheck = verifiedCheck;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellDriverBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, so the root gets no layout parameters from a
    // parent and the caller must add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellDriverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here and attaching happens separately below; a given parent
    // is still used to build the root's layout parameters.
    View root = inflater.inflate(R.layout.cell_driver, parent, false);
    // A true flag requires a non-null parent, since addView is then called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing child id fails only after the root has already
    // been added to parent.
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout; the cast in the constructor call throws ClassCastException
   * otherwise, but only after every child lookup has succeeded.
   */
  @NonNull
  public static CellDriverBinding bind(@NonNull View rootView) {
    // Stops at the first missing view so the error can name its id.
    int id;
    // A break skips the constructor call and leaves id holding the failed lookup's value. For
    // example, if participant_call_button is absent, the first two lookups succeed, id is set to
    // that button's id, and the break carries it to the message code.
    missingId: {
      id = R.id.favorite_cell_profile_click_target;
      // A null result means no view with this id was found; a view found under this id but of
      // another class fails with ClassCastException on the assignment instead.
      ConstraintLayout favoriteCellProfileClickTarget = ViewBindings.findChildViewById(rootView, id);
      if (favoriteCellProfileClickTarget == null) {
        break missingId;
      }

      id = R.id.participant_address;
      TextView participantAddress = ViewBindings.findChildViewById(rootView, id);
      if (participantAddress == null) {
        break missingId;
      }

      id = R.id.participant_call_button;
      ScoopButton participantCallButton = ViewBindings.findChildViewById(rootView, id);
      if (participantCallButton == null) {
        break missingId;
      }

      id = R.id.participant_directions_button;
      ScoopButton participantDirectionsButton = ViewBindings.findChildViewById(rootView, id);
      if (participantDirectionsButton == null) {
        break missingId;
      }

      id = R.id.participant_layout;
      LinearLayout participantLayout = ViewBindings.findChildViewById(rootView, id);
      if (participantLayout == null) {
        break missingId;
      }

      id = R.id.participant_name;
      TextView participantName = ViewBindings.findChildViewById(rootView, id);
      if (participantName == null) {
        break missingId;
      }

      id = R.id.participant_text_button;
      ScoopButton participantTextButton = ViewBindings.findChildViewById(rootView, id);
      if (participantTextButton == null) {
        break missingId;
      }

      id = R.id.user_image_layout;
      UserImageLayout userImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (userImageLayout == null) {
        break missingId;
      }

      id = R.id.verified_check;
      ImageView verifiedCheck = ViewBindings.findChildViewById(rootView, id);
      if (verifiedCheck == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned views.
      return new CellDriverBinding((LinearLayout) rootView, favoriteCellProfileClickTarget,
          participantAddress, participantCallButton, participantDirectionsButton,
          participantLayout, participantName, participantTextButton, userImageLayout, verifiedCheck);
    }
    // getResourceName gives the full name, such as
    // "com.telvavan.android.scoopandroid:id/participant_name", so the message points at the
    // layout entry to check.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, so a caller handling a layout mismatch
    // has to catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
