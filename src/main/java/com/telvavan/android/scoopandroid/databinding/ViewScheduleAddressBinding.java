/*
 * Binds the view_schedule_address layout: ten child views of a LinearLayout root, split into from_
 * and to_ pairs. Each pair consists of a RelativeLayout, an ImageView, a btn_edit TextView, and
 * title and subtitle TextViews. inflate builds the tree and forwards its root to bind. bind
 * resolves the ids one by one and returns a binding only if all ten are found, otherwise it throws
 * with the name of the first missing id. Fields are final and set once in the private constructor,
 * so a binding always points at the tree it was bound against.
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

public final class ViewScheduleAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * btnEditFrom and btnEditTo are typed TextView, so bind accepts any TextView subclass at those
   * ids, such as a Button.
   */
  @NonNull
  public final TextView btnEditFrom;

  @NonNull
  public final TextView btnEditTo;

  @NonNull
  public final ImageView imgFrom;

  @NonNull
  public final ImageView imgTo;

  /**
   * The RelativeLayouts are bound separately from the views inside them; bind does not check that
   * img_from or txt_from_title lies inside layout_from_address.
   */
  @NonNull
  public final RelativeLayout layoutFromAddress;

  @NonNull
  public final RelativeLayout layoutToAddress;

  @NonNull
  public final TextView txtFromSubtitle;

  @NonNull
  public final TextView txtFromTitle;

  @NonNull
  public final TextView txtToSubtitle;

  @NonNull
  public final TextView txtToTitle;

  /**
   * Private; instances come only from bind, which passes all ten views non-null.
   */
  private ViewScheduleAddressBinding(@NonNull LinearLayout rootView, @NonNull TextView btnEditFrom,
      @NonNull TextView btnEditTo, @NonNull ImageView imgFrom, @NonNull ImageView imgTo,
      @NonNull RelativeLayout layoutFromAddress, @NonNull RelativeLayout layoutToAddress,
      @NonNull TextView txtFromSubtitle, @NonNull TextView txtFromTitle,
      @NonNull TextView txtToSubtitle, @NonNull TextView txtToTitle) {
    this.rootView = rootView;
    this.btnEditFrom = btnEditFrom;
    this.btnEditTo = btnEditTo;
    this.imgFrom = imgFrom;
    this.imgTo = imgTo;
    this.layoutFromAddress = layoutFromAddress;
    this.layoutToAddress = layoutToAddress;
    this.txtFromSubtitle = txtFromSubtitle;
    this.txtFromTitle = txtFromTitle;
    this.txtToSubtitle = txtToSubtitle;
    this.txtToTitle = txtToTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewScheduleAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must add the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewScheduleAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the inflated root rather than parent depends on passing false here. A true
    // attachToParent needs a non-null parent, because addView is then called on it.
    View root = inflater.inflate(R.layout.view_schedule_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewScheduleAddressBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checks run in field order, starting with btn_edit_from. If the whole from group is absent,
      // the error names btn_edit_from, not layout_from_address.
      id = R.id.btn_edit_from;
      TextView btnEditFrom = ViewBindings.findChildViewById(rootView, id);
      if (btnEditFrom == null) {
        break missingId;
      }

      id = R.id.btn_edit_to;
      TextView btnEditTo = ViewBindings.findChildViewById(rootView, id);
      if (btnEditTo == null) {
        break missingId;
      }

      id = R.id.img_from;
      ImageView imgFrom = ViewBindings.findChildViewById(rootView, id);
      if (imgFrom == null) {
        break missingId;
      }

      id = R.id.img_to;
      ImageView imgTo = ViewBindings.findChildViewById(rootView, id);
      if (imgTo == null) {
        break missingId;
      }

      id = R.id.layout_from_address;
      RelativeLayout layoutFromAddress = ViewBindings.findChildViewById(rootView, id);
      if (layoutFromAddress == null) {
        break missingId;
      }

      id = R.id.layout_to_address;
      RelativeLayout layoutToAddress = ViewBindings.findChildViewById(rootView, id);
      if (layoutToAddress == null) {
        break missingId;
      }

      id = R.id.txt_from_subtitle;
      TextView txtFromSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (txtFromSubtitle == null) {
        break missingId;
      }

      id = R.id.txt_from_title;
      TextView txtFromTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtFromTitle == null) {
        break missingId;
      }

      id = R.id.txt_to_subtitle;
      TextView txtToSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (txtToSubtitle == null) {
        break missingId;
      }

      id = R.id.txt_to_title;
      TextView txtToTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtToTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even when all ten ids were
      // found.
      return new ViewScheduleAddressBinding((LinearLayout) rootView, btnEditFrom, btnEditTo,
          imgFrom, imgTo, layoutFromAddress, layoutToAddress, txtFromSubtitle, txtFromTitle,
          txtToSubtitle, txtToTitle);
    }
    // id holds the lookup that broke out. A layout lacking only txt_to_title gives a message
    // ending in id/txt_to_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
