/*
 * Binds the pricing section layout, a LinearLayout root with a credits container and three text
 * views, to final fields. inflate inflates the layout, optionally adds it to a parent and
 * delegates to bind. bind finds the four children by id in order and throws on the first one that
 * is absent, so a built binding always holds all four.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavan.android.scoopandroid.R;

public final class MatchedBottomSheetPricingSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout child separate from the root. bind looks it up by its own id and does not reuse
   * rootView.
   */
  @NonNull
  public final LinearLayout layoutCarpoolCredits;

  @NonNull
  public final TextView textviewCreditsRemaining;

  @NonNull
  public final TextView textviewPrice;

  @NonNull
  public final TextView textviewPricingLabel;

  /**
   * Only bind calls this, after checking that all four lookups returned non-null.
   */
  private MatchedBottomSheetPricingSectionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutCarpoolCredits, @NonNull TextView textviewCreditsRemaining,
      @NonNull TextView textviewPrice, @NonNull TextView textviewPricingLabel) {
    this.rootView = rootView;
    this.layoutCarpoolCredits = layoutCarpoolCredits;
    this.textviewCreditsRemaining = textviewCreditsRemaining;
    this.textviewPrice = textviewPrice;
    this.textviewPricingLabel = textviewPricingLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchedBottomSheetPricingSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach, so the root's layout_ attributes have no
    // container to apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchedBottomSheetPricingSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root instead of parent, which is the
    // view bind needs.
    View root = inflater.inflate(R.layout.matched_bottom_sheet_pricing_section, parent, false);
    // addView runs on parent, so parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchedBottomSheetPricingSectionBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    // If layout_carpool_credits were missing, the break would leave id set to it and the message
    // below would name it.
    missingId: {
      id = R.id.layout_carpool_credits;
      LinearLayout layoutCarpoolCredits = ViewBindings.findChildViewById(rootView, id);
      if (layoutCarpoolCredits == null) {
        break missingId;
      }

      id = R.id.textview_credits_remaining;
      TextView textviewCreditsRemaining = ViewBindings.findChildViewById(rootView, id);
      if (textviewCreditsRemaining == null) {
        break missingId;
      }

      id = R.id.textview_price;
      TextView textviewPrice = ViewBindings.findChildViewById(rootView, id);
      if (textviewPrice == null) {
        break missingId;
      }

      id = R.id.textview_pricing_label;
      TextView textviewPricingLabel = ViewBindings.findChildViewById(rootView, id);
      if (textviewPricingLabel == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout root; any other view class throws
      // ClassCastException.
      return new MatchedBottomSheetPricingSectionBinding((LinearLayout) rootView,
          layoutCarpoolCredits, textviewCreditsRemaining, textviewPrice, textviewPricingLabel);
    }
    // Only reached after a break, with id holding the id of the first missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
