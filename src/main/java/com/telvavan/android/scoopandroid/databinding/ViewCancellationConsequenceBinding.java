/*
 * Holds typed references to twelve child views of view_cancellation_consequence: title,
 * description, quantity, fee and waiver parts, a route block layout, a buddy list and a policy
 * button. inflate builds the tree and passes it to bind. bind looks up the twelve ids one after
 * another and stops at the first missing one with a NullPointerException that names it. The
 * constructor runs only when every lookup succeeds, so every public field of a returned binding is
 * non-null, and the root is the LinearLayout that getRoot returns.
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
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;

public final class ViewCancellationConsequenceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A child LinearLayout, distinct from the root even though both have the same type.
   */
  @NonNull
  public final LinearLayout cancellationConsequenceBuddyList;

  @NonNull
  public final TextView cancellationConsequenceDescription;

  @NonNull
  public final LinearLayout cancellationConsequenceFeeLayout;

  @NonNull
  public final TextView cancellationConsequenceFeeWaiverDetail;

  @NonNull
  public final ImageView cancellationConsequenceFeeWaiverImage;

  @NonNull
  public final TextView cancellationConsequenceFeeWaiverTitle;

  /**
   * Declared as ScoopButton, so the view with id cancellation_consequence_policy must be that
   * class or a subclass; otherwise the typed assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final ScoopButton cancellationConsequencePolicy;

  @NonNull
  public final TextView cancellationConsequenceQuantity;

  @NonNull
  public final TextView cancellationConsequenceQuantityText;

  @NonNull
  public final LinearLayout cancellationConsequenceRouteBlockLayout;

  @NonNull
  public final TextView cancellationConsequenceTitle;

  /**
   * A RelativeLayout, unlike the other container fields, which are LinearLayouts; if the layout
   * changes this view's type, both this declaration and the lookup in bind must change with it, or
   * bind fails with a ClassCastException.
   */
  @NonNull
  public final RelativeLayout cancellationConsequenceWaiver;

  /**
   * Private, with no checks of its own; bind makes sure every argument is non-null before calling
   * it.
   */
  private ViewCancellationConsequenceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cancellationConsequenceBuddyList,
      @NonNull TextView cancellationConsequenceDescription,
      @NonNull LinearLayout cancellationConsequenceFeeLayout,
      @NonNull TextView cancellationConsequenceFeeWaiverDetail,
      @NonNull ImageView cancellationConsequenceFeeWaiverImage,
      @NonNull TextView cancellationConsequenceFeeWaiverTitle,
      @NonNull ScoopButton cancellationConsequencePolicy,
      @NonNull TextView cancellationConsequenceQuantity,
      @NonNull TextView cancellationConsequenceQuantityText,
      @NonNull LinearLayout cancellationConsequenceRouteBlockLayout,
      @NonNull TextView cancellationConsequenceTitle,
      @NonNull RelativeLayout cancellationConsequenceWaiver) {
    this.rootView = rootView;
    this.cancellationConsequenceBuddyList = cancellationConsequenceBuddyList;
    this.cancellationConsequenceDescription = cancellationConsequenceDescription;
    this.cancellationConsequenceFeeLayout = cancellationConsequenceFeeLayout;
    this.cancellationConsequenceFeeWaiverDetail = cancellationConsequenceFeeWaiverDetail;
    this.cancellationConsequenceFeeWaiverImage = cancellationConsequenceFeeWaiverImage;
    this.cancellationConsequenceFeeWaiverTitle = cancellationConsequenceFeeWaiverTitle;
    this.cancellationConsequencePolicy = cancellationConsequencePolicy;
    this.cancellationConsequenceQuantity = cancellationConsequenceQuantity;
    this.cancellationConsequenceQuantityText = cancellationConsequenceQuantityText;
    this.cancellationConsequenceRouteBlockLayout = cancellationConsequenceRouteBlockLayout;
    this.cancellationConsequenceTitle = cancellationConsequenceTitle;
    this.cancellationConsequenceWaiver = cancellationConsequenceWaiver;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCancellationConsequenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCancellationConsequenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view directly. parent only supplies layout parameters and
    // addView below does the attaching, so attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.view_cancellation_consequence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCancellationConsequenceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in alphabetical order of id, from buddy_list to waiver, and a break leaves id at
    // the lookup that failed.
    missingId: {
      id = R.id.cancellation_consequence_buddy_list;
      LinearLayout cancellationConsequenceBuddyList = ViewBindings.findChildViewById(rootView, id);
      if (cancellationConsequenceBuddyList == null) {
        break missingId;
      }

      id = R.id.cancellation_consequence_description;
      TextView cancellationConsequenceDescription = ViewBindings.findChildViewById(rootView, id);
      if (cancellationConsequenceDescription == null) {
        break missingId;
      }

      id = R.id.cancellation_consequence_fee_layout;
      LinearLayout cancellationConsequenceFeeLayout = ViewBindings.findChildViewById(rootView, id);
      if (cancellationConsequenceFeeLayout == null) {
        break missingId;
      }

      // The three fee waiver views are checked in the order detail, image, title; if the image and
      // title were both absent, id would stop at cancellation_consequence_fee_waiver_image and
      // only that name would appear in the error.
      id = R.id.cancellation_consequence_fee_waiver_detail;
      TextView cancellationConsequenceFeeWaiverDetail = ViewBindings.findChildViewById(rootView, id);
      if (cancellationConsequenceFeeWaiverDetail == null) {
        break missingId;
      }

      id = R.id.cancellation_consequence_fee_waiver_image;
      ImageView cancellationConsequenceFeeWaiverImage = ViewBindings.findChildViewById(rootView, id);
      if (cancellationConsequenceFeeWaiverImage == null) {
        break missingId;
      }

      id = R.id.cancellation_consequence_fee_waiver_title;
      TextView cancellationConsequenceFeeWaiverTitle = ViewBindings.findChildViewById(rootView, id);
      if (cancellationConsequenceFeeWaiverTitle == null) {
        break missingId;
      }

      id = R.id.cancellation_consequence_policy;
      ScoopButton cancellationConsequencePolicy = ViewBindings.findChildViewById(rootView, id);
      if (cancellationConsequencePolicy == null) {
        break missingId;
      }

      id = R.id.cancellation_consequence_quantity;
      TextView cancellationConsequenceQuantity = ViewBindings.findChildViewById(rootView, id);
      if (cancellationConsequenceQuantity == null) {
        break missingId;
      }

      id = R.id.cancellation_consequence_quantity_text;
      TextView cancellationConsequenceQuantityText = ViewBindings.findChildViewById(rootView, id);
      if (cancellationConsequenceQuantityText == null) {
        break missingId;
      }

      // Reached only after the first nine lookups succeed, so a missing route block view is
      // reported only when every view before it is present.
      id = R.id.cancellation_consequence_route_block_layout;
      LinearLayout cancellationConsequenceRouteBlockLayout = ViewBindings.findChildViewById(rootView, id);
      if (cancellationConsequenceRouteBlockLayout == null) {
        break missingId;
      }

      id = R.id.cancellation_consequence_title;
      TextView cancellationConsequenceTitle = ViewBindings.findChildViewById(rootView, id);
      if (cancellationConsequenceTitle == null) {
        break missingId;
      }

      id = R.id.cancellation_consequence_waiver;
      RelativeLayout cancellationConsequenceWaiver = ViewBindings.findChildViewById(rootView, id);
      if (cancellationConsequenceWaiver == null) {
        break missingId;
      }

      // The root is obtained by a cast, not a lookup; a root that is not a LinearLayout throws a
      // ClassCastException here, after all twelve lookups have succeeded.
      return new ViewCancellationConsequenceBinding((LinearLayout) rootView,
          cancellationConsequenceBuddyList, cancellationConsequenceDescription,
          cancellationConsequenceFeeLayout, cancellationConsequenceFeeWaiverDetail,
          cancellationConsequenceFeeWaiverImage, cancellationConsequenceFeeWaiverTitle,
          cancellationConsequencePolicy, cancellationConsequenceQuantity,
          cancellationConsequenceQuantityText, cancellationConsequenceRouteBlockLayout,
          cancellationConsequenceTitle, cancellationConsequenceWaiver);
    }
    // With id fixed by the break, getResourceName converts it to a readable name, such as one
    // ending in id/cancellation_consequence_title, which is added to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
