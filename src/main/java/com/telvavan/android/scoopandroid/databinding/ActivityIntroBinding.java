/*
 * Binds the intro layout, whose root is a DrawerLayout. Beneath the root are a commute icon, title
 * and button, the developer console view, an intro layout and logo, and a frame container. inflate
 * creates the tree and passes its root to bind. bind looks up each child in a fixed order and
 * returns a binding only when all are found, otherwise throwing with the first missing id. The
 * drawerLayout field and the private rootView hold the same object.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.telvavan.android.scoopandroid.R;

import test.DevConsole;

public final class ActivityIntroBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final ImageView commuteIcon;

  @NonNull
  public final TextView commuteTitle;

  @NonNull
  public final MaterialButton continueButtonCommute;

  @NonNull
  public final DevConsole developerConsole;

  /**
   * Not looked up by id: bind assigns it the root view itself, so it always equals the object
   * getRoot returns.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final LinearLayout introLayout;

  @NonNull
  public final ImageView introLogo;

  @NonNull
  public final FrameLayout mfaContainer;

  private ActivityIntroBinding(@NonNull DrawerLayout rootView, @NonNull ImageView commuteIcon,
      @NonNull TextView commuteTitle, @NonNull MaterialButton continueButtonCommute,
      @NonNull DevConsole developerConsole, @NonNull DrawerLayout drawerLayout,
      @NonNull LinearLayout introLayout, @NonNull ImageView introLogo,
      @NonNull FrameLayout mfaContainer) {
    this.rootView = rootView;
    this.commuteIcon = commuteIcon;
    this.commuteTitle = commuteTitle;
    this.continueButtonCommute = continueButtonCommute;
    this.developerConsole = developerConsole;
    this.drawerLayout = drawerLayout;
    this.introLayout = introLayout;
    this.introLogo = introLogo;
    this.mfaContainer = mfaContainer;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent and stays detached; the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the parent only supplies layout params. The addView below does the
    // attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntroBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // There are six lookups, in the order icon, title, button, console, intro layout, logo, then
      // container. If the title and the logo are both missing, only the title id is reported.
      id = R.id.commuteIcon;
      ImageView commuteIcon = ViewBindings.findChildViewById(rootView, id);
      if (commuteIcon == null) {
        break missingId;
      }

      id = R.id.commuteTitle;
      TextView commuteTitle = ViewBindings.findChildViewById(rootView, id);
      if (commuteTitle == null) {
        break missingId;
      }

      id = R.id.continueButtonCommute;
      MaterialButton continueButtonCommute = ViewBindings.findChildViewById(rootView, id);
      if (continueButtonCommute == null) {
        break missingId;
      }

      id = R.id.developer_console;
      DevConsole developerConsole = ViewBindings.findChildViewById(rootView, id);
      if (developerConsole == null) {
        break missingId;
      }

      // The drawer is the root itself rather than a descendant, and findChildViewById searches
      // only below the root. So it is taken by casting the root, which throws ClassCastException
      // if the root is not a DrawerLayout.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.intro_layout;
      LinearLayout introLayout = ViewBindings.findChildViewById(rootView, id);
      if (introLayout == null) {
        break missingId;
      }

      id = R.id.intro_logo;
      ImageView introLogo = ViewBindings.findChildViewById(rootView, id);
      if (introLogo == null) {
        break missingId;
      }

      id = R.id.mfa_container;
      FrameLayout mfaContainer = ViewBindings.findChildViewById(rootView, id);
      if (mfaContainer == null) {
        break missingId;
      }

      // Passes the root twice, once as rootView and once as drawerLayout, so both fields point at
      // one view.
      return new ActivityIntroBinding((DrawerLayout) rootView, commuteIcon, commuteTitle,
          continueButtonCommute, developerConsole, drawerLayout, introLayout, introLogo,
          mfaContainer);
    }
    // getResourceName maps the failing id to its package:type/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
