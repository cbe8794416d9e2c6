/*
 * Holds typed references to the views of the appearance settings layout: three groups named light,
 * night and system, each with a check image, a shapeable image, a radio button and a text view.
 * Both inflate methods end in bind, which looks up every view by id under the given root and only
 * then calls the private constructor. The lookups stop at the first id that is not found and
 * throw, so any instance that exists holds all twelve views. The class stores these references and
 * nothing else; it does not track which option is selected.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.telvavan.android.scoopandroid.R;

public final class FragmentSettingsAppearanceBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed to LinearLayout
   * because bind casts the root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is final and set once in the constructor; since bind constructs only
   * after every lookup succeeded, none of them is null.
   */
  @NonNull
  public final ImageView lightCheck;

  @NonNull
  public final ShapeableImageView lightImage;

  @NonNull
  public final RadioButton lightRadioButton;

  @NonNull
  public final TextView lightText;

  @NonNull
  public final ImageView nightCheck;

  @NonNull
  public final ShapeableImageView nightImage;

  @NonNull
  public final RadioButton nightRadioButton;

  @NonNull
  public final TextView nightText;

  @NonNull
  public final ImageView systemCheck;

  @NonNull
  public final ShapeableImageView systemImage;

  @NonNull
  public final RadioButton systemRadioButton;

  @NonNull
  public final TextView systemText;

  /**
   * Private, so bind is the only way to build an instance, which keeps the non-null guarantee on
   * every field.
   */
  private FragmentSettingsAppearanceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView lightCheck, @NonNull ShapeableImageView lightImage,
      @NonNull RadioButton lightRadioButton, @NonNull TextView lightText,
      @NonNull ImageView nightCheck, @NonNull ShapeableImageView nightImage,
      @NonNull RadioButton nightRadioButton, @NonNull TextView nightText,
      @NonNull ImageView systemCheck, @NonNull ShapeableImageView systemImage,
      @NonNull RadioButton systemRadioButton, @NonNull TextView systemText) {
    this.rootView = rootView;
    this.lightCheck = lightCheck;
    this.lightImage = lightImage;
    this.lightRadioButton = lightRadioButton;
    this.lightText = lightText;
    this.nightCheck = nightCheck;
    this.nightImage = nightImage;
    this.nightRadioButton = nightRadioButton;
    this.nightText = nightText;
    this.systemCheck = systemCheck;
    this.systemImage = systemImage;
    this.systemRadioButton = systemRadioButton;
    this.systemText = systemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsAppearanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container supplies layout params for the root, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsAppearanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach because, with attach set, it would return the parent
    // instead of the layout root that bind needs; attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_settings_appearance, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsAppearanceBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so when the block is left early it names the view that was
    // missing.
    int id;
    missingId: {
      id = R.id.lightCheck;
      ImageView lightCheck = ViewBindings.findChildViewById(rootView, id);
      if (lightCheck == null) {
        break missingId;
      }

      id = R.id.lightImage;
      ShapeableImageView lightImage = ViewBindings.findChildViewById(rootView, id);
      if (lightImage == null) {
        break missingId;
      }

      id = R.id.lightRadioButton;
      RadioButton lightRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (lightRadioButton == null) {
        break missingId;
      }

      id = R.id.lightText;
      TextView lightText = ViewBindings.findChildViewById(rootView, id);
      if (lightText == null) {
        break missingId;
      }

      id = R.id.nightCheck;
      ImageView nightCheck = ViewBindings.findChildViewById(rootView, id);
      if (nightCheck == null) {
        break missingId;
      }

      id = R.id.nightImage;
      ShapeableImageView nightImage = ViewBindings.findChildViewById(rootView, id);
      if (nightImage == null) {
        break missingId;
      }

      id = R.id.nightRadioButton;
      RadioButton nightRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (nightRadioButton == null) {
        break missingId;
      }

      id = R.id.nightText;
      TextView nightText = ViewBindings.findChildViewById(rootView, id);
      if (nightText == null) {
        break missingId;
      }

      id = R.id.systemCheck;
      ImageView systemCheck = ViewBindings.findChildViewById(rootView, id);
      if (systemCheck == null) {
        break missingId;
      }

      id = R.id.systemImage;
      ShapeableImageView systemImage = ViewBindings.findChildViewById(rootView, id);
      if (systemImage == null) {
        break missingId;
      }

      id = R.id.systemRadioButton;
      RadioButton systemRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (systemRadioButton == null) {
        break missingId;
      }

      id = R.id.systemText;
      TextView systemText = ViewBindings.findChildViewById(rootView, id);
      if (systemText == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; rootView must be a LinearLayout or this
      // cast throws ClassCastException.
      return new FragmentSettingsAppearanceBinding((LinearLayout) rootView, lightCheck, lightImage,
          lightRadioButton, lightText, nightCheck, nightImage, nightRadioButton, nightText,
          systemCheck, systemImage, systemRadioButton, systemText);
    }
    // Turns the missing id into its full resource name in package:type/entry form; if lightCheck
    // and nightText are both absent, id still holds R.id.lightCheck, so only that name is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
