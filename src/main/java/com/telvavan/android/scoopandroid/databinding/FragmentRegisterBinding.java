/*
 * Binds a register layout whose RelativeLayout root is itself exposed as acLayout, alongside a
 * CardView dialog container and a FrameLayout foreground container. inflate builds the tree and
 * passes the root to bind. bind takes acLayout straight from the root, then looks up the two
 * containers by id. It throws NullPointerException naming the first container that is missing.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavan.android.scoopandroid.R;

public final class FragmentRegisterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as the one getRoot returns, since bind assigns both from rootView.
   */
  @NonNull
  public final RelativeLayout acLayout;

  @NonNull
  public final CardView dialogContainer;

  @NonNull
  public final FrameLayout foregroundContainer;

  private FragmentRegisterBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout acLayout, @NonNull CardView dialogContainer,
      @NonNull FrameLayout foregroundContainer) {
    this.rootView = rootView;
    this.acLayout = acLayout;
    this.dialogContainer = dialogContainer;
    this.foregroundContainer = foregroundContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The addView below is the only attach step, and it needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the id that was not found.
    int id;
    missingId: {
      // The root view itself is the ac_layout view.
      RelativeLayout acLayout = (RelativeLayout) rootView;

      id = R.id.dialog_container;
      CardView dialogContainer = ViewBindings.findChildViewById(rootView, id);
      if (dialogContainer == null) {
        break missingId;
      }

      id = R.id.foreground_container;
      FrameLayout foregroundContainer = ViewBindings.findChildViewById(rootView, id);
      if (foregroundContainer == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, giving the same object as acLayout.
      return new FragmentRegisterBinding((RelativeLayout) rootView, acLayout, dialogContainer,
          foregroundContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
