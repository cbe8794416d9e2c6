/*
 * Binds the partial_cancellation_view layout: a LinearLayout root and four required children, an
 * ImageView arrow and three TextViews for credit, waived credit and description. The inflate
 * overloads inflate the layout and pass the root to bind. bind resolves the children one after
 * another and constructs the object only when all four exist. When one is missing, bind throws
 * with the resource name of the first missing child.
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

public final class PartialCancellationViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgPartialCancellationNextArrow;

  @NonNull
  public final TextView textviewCredit;

  @NonNull
  public final TextView textviewCreditWaived;

  @NonNull
  public final TextView txtPartialCancellationDescription;

  private PartialCancellationViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgPartialCancellationNextArrow, @NonNull TextView textviewCredit,
      @NonNull TextView textviewCreditWaived,
      @NonNull TextView txtPartialCancellationDescription) {
    this.rootView = rootView;
    this.imgPartialCancellationNextArrow = imgPartialCancellationNextArrow;
    this.textviewCredit = textviewCredit;
    this.textviewCreditWaived = textviewCreditWaived;
    this.txtPartialCancellationDescription = txtPartialCancellationDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialCancellationViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartialCancellationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root pick up layout parameters from
    // it. The separate addView makes attachment depend only on attachToParent.
    View root = inflater.inflate(R.layout.partial_cancellation_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartialCancellationViewBinding bind(@NonNull View rootView) {
    int id;
    // Assigning id ahead of each search is what lets the code after the block name the child that
    // broke out.
    missingId: {
      id = R.id.img_partial_cancellation_next_arrow;
      ImageView imgPartialCancellationNextArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgPartialCancellationNextArrow == null) {
        break missingId;
      }

      // Reached only if the arrow was found. A missing arrow is reported even when later children
      // are also absent.
      id = R.id.textview_credit;
      TextView textviewCredit = ViewBindings.findChildViewById(rootView, id);
      if (textviewCredit == null) {
        break missingId;
      }

      id = R.id.textview_credit_waived;
      TextView textviewCreditWaived = ViewBindings.findChildViewById(rootView, id);
      if (textviewCreditWaived == null) {
        break missingId;
      }

      id = R.id.txt_partial_cancellation_description;
      TextView txtPartialCancellationDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtPartialCancellationDescription == null) {
        break missingId;
      }

      // All four lookups succeeded at this point. The remaining failure is a ClassCastException if
      // rootView is not a LinearLayout.
      return new PartialCancellationViewBinding((LinearLayout) rootView,
          imgPartialCancellationNextArrow, textviewCredit, textviewCreditWaived,
          txtPartialCancellationDescription);
    }
    // For example, if the arrow and textview_credit exist but textview_credit_waived does not, id
    // is R.id.textview_credit_waived. The description lookup never runs, and the message names
    // only the waived-credit ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
