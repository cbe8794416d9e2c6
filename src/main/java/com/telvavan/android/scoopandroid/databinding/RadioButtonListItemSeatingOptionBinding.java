/*
 * Wraps the radio_button_list_item_seating_option layout, whose root is a RelativeLayout. It
 * exposes the divider, two nested containers, a MaterialRadioButton and three TextViews as final
 * fields. inflate creates the layout and passes its root to bind, and bind can also be called on a
 * view tree that already exists. bind resolves seven child ids in a fixed order and throws on the
 * first one missing, so every field of a returned instance is non-null.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.widget.view.HorizontalDivider;

public final class RadioButtonListItemSeatingOptionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The view with id divider in the layout must be a HorizontalDivider, or the lookup's cast to
   * this field type fails.
   */
  @NonNull
  public final HorizontalDivider divider;

  @NonNull
  public final RelativeLayout layoutTextAndRadioButton;

  @NonNull
  public final LinearLayout layoutTextContent;

  @NonNull
  public final MaterialRadioButton radioButton;

  @NonNull
  public final TextView txtSubtitle;

  @NonNull
  public final TextView txtSubtitle2;

  @NonNull
  public final TextView txtTitle;

  /**
   * Called only from bind, with views that have already been checked, so it stores them without
   * validation.
   */
  private RadioButtonListItemSeatingOptionBinding(@NonNull RelativeLayout rootView,
      @NonNull HorizontalDivider divider, @NonNull RelativeLayout layoutTextAndRadioButton,
      @NonNull LinearLayout layoutTextContent, @NonNull MaterialRadioButton radioButton,
      @NonNull TextView txtSubtitle, @NonNull TextView txtSubtitle2, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.layoutTextAndRadioButton = layoutTextAndRadioButton;
    this.layoutTextContent = layoutTextContent;
    this.radioButton = radioButton;
    this.txtSubtitle = txtSubtitle;
    this.txtSubtitle2 = txtSubtitle2;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RadioButtonListItemSeatingOptionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadioButtonListItemSeatingOptionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the result is the RelativeLayout root itself. Any attachment
    // happens in the next step, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.radio_button_list_item_seating_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadioButtonListItemSeatingOptionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The resource ids use underscores while the fields use camel case; for example,
    // R.id.txt_subtitle_2 fills txtSubtitle2. The error message reports the resource name, not the
    // field name.
    missingId: {
      id = R.id.divider;
      HorizontalDivider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Example: if layout_text_and_radio_button is absent, divider has already been found, this
      // lookup returns null, and the exception names package:id/layout_text_and_radio_button.
      id = R.id.layout_text_and_radio_button;
      RelativeLayout layoutTextAndRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutTextAndRadioButton == null) {
        break missingId;
      }

      id = R.id.layout_text_content;
      LinearLayout layoutTextContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutTextContent == null) {
        break missingId;
      }

      id = R.id.radio_button;
      MaterialRadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.txt_subtitle;
      TextView txtSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSubtitle == null) {
        break missingId;
      }

      id = R.id.txt_subtitle_2;
      TextView txtSubtitle2 = ViewBindings.findChildViewById(rootView, id);
      if (txtSubtitle2 == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The RelativeLayout cast is applied only after all seven children are found, so a root of
      // another type fails with ClassCastException at this point.
      return new RadioButtonListItemSeatingOptionBinding((RelativeLayout) rootView, divider,
          layoutTextAndRadioButton, layoutTextContent, radioButton, txtSubtitle, txtSubtitle2,
          txtTitle);
    }
    // id still holds the lookup that returned null, because each lookup sets it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
