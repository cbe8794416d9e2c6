/*
 * Gives typed access to the views of the scoop_icon_button layout: a RelativeLayout holding text
 * between left and right image slots, two spacer views and a circular progress indicator. inflate
 * creates the view tree and passes its root to bind, and bind can also be called directly on a
 * root inflated elsewhere. bind requires all six children and looks them up in field order. It
 * throws naming the first child it cannot find, so a returned binding never holds a null view.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.telvavan.android.scoopandroid.R;

public final class ScoopIconButtonBinding implements ViewBinding {
  /**
   * The layout root returned by getRoot; it is not one of the children that bind looks up.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Both spacers are declared as plain View, so only View methods such as visibility are reachable
   * through them without a cast.
   */
  @NonNull
  public final View buttonSpacerLeft;

  @NonNull
  public final View buttonSpacerRight;

  @NonNull
  public final ImageView iconButtonImageLeft;

  @NonNull
  public final ImageView iconButtonImageRight;

  @NonNull
  public final TextView iconButtonText;

  /**
   * Declared as the Material CircularProgressIndicator; because bind assigns the generic lookup
   * result to this type, a view of another class under progress_indicator throws
   * ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final CircularProgressIndicator progressIndicator;

  private ScoopIconButtonBinding(@NonNull RelativeLayout rootView,
      @NonNull View buttonSpacerLeft, @NonNull View buttonSpacerRight,
      @NonNull ImageView iconButtonImageLeft, @NonNull ImageView iconButtonImageRight,
      @NonNull TextView iconButtonText, @NonNull CircularProgressIndicator progressIndicator) {
    this.rootView = rootView;
    this.buttonSpacerLeft = buttonSpacerLeft;
    this.buttonSpacerRight = buttonSpacerRight;
    this.iconButtonImageLeft = iconButtonImageLeft;
    this.iconButtonImageRight = iconButtonImageRight;
    this.iconButtonText = iconButtonText;
    this.progressIndicator = progressIndicator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScoopIconButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater creates no layout params for the root, so a caller that adds it
    // to a container later has to supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScoopIconButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root rather than parent, and
    // that root is what bind needs; parent must be non-null whenever attachToParent is true, or
    // addView fails.
    View root = inflater.inflate(R.layout.scoop_icon_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScoopIconButtonBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress. For example, if icon_button_text is missing, the four
    // earlier lookups succeed, the break leaves id at R.id.icon_button_text, and the exception
    // names that resource.
    missingId: {
      id = R.id.button_spacer_left;
      View buttonSpacerLeft = ViewBindings.findChildViewById(rootView, id);
      if (buttonSpacerLeft == null) {
        break missingId;
      }

      id = R.id.button_spacer_right;
      View buttonSpacerRight = ViewBindings.findChildViewById(rootView, id);
      if (buttonSpacerRight == null) {
        break missingId;
      }

      id = R.id.icon_button_image_left;
      ImageView iconButtonImageLeft = ViewBindings.findChildViewById(rootView, id);
      if (iconButtonImageLeft == null) {
        break missingId;
      }

      id = R.id.icon_button_image_right;
      ImageView iconButtonImageRight = ViewBindings.findChildViewById(rootView, id);
      if (iconButtonImageRight == null) {
        break missingId;
      }

      id = R.id.icon_button_text;
      TextView iconButtonText = ViewBindings.findChildViewById(rootView, id);
      if (iconButtonText == null) {
        break missingId;
      }

      id = R.id.progress_indicator;
      CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      // The root cast runs only after all six lookups succeed, so a root that is not a
      // RelativeLayout fails here with ClassCastException.
      return new ScoopIconButtonBinding((RelativeLayout) rootView, buttonSpacerLeft,
          buttonSpacerRight, iconButtonImageLeft, iconButtonImageRight, iconButtonText,
          progressIndicator);
    }
    // Reached only via break, because a successful bind returns from inside the labelled block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
