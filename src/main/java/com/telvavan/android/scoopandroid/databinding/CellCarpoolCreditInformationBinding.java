/*
 * Binds the cell_carpool_credit_information layout, whose root is a CardView, to a holder with
 * three TextViews, a LinearLayout and an ImageView. Inflation always ends in bind, which checks
 * the five child ids in order and throws on the first one missing. Callers therefore receive
 * either a complete holder or an exception.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavan.android.scoopandroid.R;

public final class CellCarpoolCreditInformationBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView cellCarpoolCreditExpiration;

  /**
   * The lookup's generic result is cast on assignment, so if the layout gives this id a view that
   * is not a LinearLayout, bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout cellCarpoolCreditRedeem;

  @NonNull
  public final TextView cellCarpoolCreditSource;

  @NonNull
  public final TextView cellCarpoolCreditTitle;

  @NonNull
  public final ImageView coinImage;

  private CellCarpoolCreditInformationBinding(@NonNull CardView rootView,
      @NonNull TextView cellCarpoolCreditExpiration,
      @NonNull LinearLayout cellCarpoolCreditRedeem, @NonNull TextView cellCarpoolCreditSource,
      @NonNull TextView cellCarpoolCreditTitle, @NonNull ImageView coinImage) {
    this.rootView = rootView;
    this.cellCarpoolCreditExpiration = cellCarpoolCreditExpiration;
    this.cellCarpoolCreditRedeem = cellCarpoolCreditRedeem;
    this.cellCarpoolCreditSource = cellCarpoolCreditSource;
    this.cellCarpoolCreditTitle = cellCarpoolCreditTitle;
    this.coinImage = coinImage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CellCarpoolCreditInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellCarpoolCreditInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached later by addView when attachToParent is true. With false, the parent
    // only supplies layout parameters.
    View root = inflater.inflate(R.layout.cell_carpool_credit_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellCarpoolCreditInformationBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      // Suppose the expiration and redeem views are present but cell_carpool_credit_source is
      // missing. bind breaks with id set to that source id, and the title and coin image are not
      // searched.
      id = R.id.cell_carpool_credit_expiration;
      TextView cellCarpoolCreditExpiration = ViewBindings.findChildViewById(rootView, id);
      if (cellCarpoolCreditExpiration == null) {
        break missingId;
      }

      id = R.id.cell_carpool_credit_redeem;
      LinearLayout cellCarpoolCreditRedeem = ViewBindings.findChildViewById(rootView, id);
      if (cellCarpoolCreditRedeem == null) {
        break missingId;
      }

      id = R.id.cell_carpool_credit_source;
      TextView cellCarpoolCreditSource = ViewBindings.findChildViewById(rootView, id);
      if (cellCarpoolCreditSource == null) {
        break missingId;
      }

      id = R.id.cell_carpool_credit_title;
      TextView cellCarpoolCreditTitle = ViewBindings.findChildViewById(rootView, id);
      if (cellCarpoolCreditTitle == null) {
        break missingId;
      }

      id = R.id.coin_image;
      ImageView coinImage = ViewBindings.findChildViewById(rootView, id);
      if (coinImage == null) {
        break missingId;
      }

      // The root is cast to the androidx CardView, and a root of another type throws here.
      return new CellCarpoolCreditInformationBinding((CardView) rootView,
          cellCarpoolCreditExpiration, cellCarpoolCreditRedeem, cellCarpoolCreditSource,
          cellCarpoolCreditTitle, coinImage);
    }
    // Reached only through a break, so id always holds the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
