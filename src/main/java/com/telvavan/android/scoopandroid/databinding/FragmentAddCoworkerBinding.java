/*
 * Binds the fragment_add_coworker layout to typed fields. inflate creates the LinearLayout-rooted
 * tree and forwards it to bind, which finds the seven required children by id in a fixed order and
 * passes them to the private constructor. An instance is either complete or never made, since any
 * missing child ends binding with a NullPointerException. getRoot returns the inflated root for
 * the caller to display.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.telvavan.android.scoopandroid.R;

public final class FragmentAddCoworkerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MaterialButton btnAddCoworker;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextInputEditText editTextCoworkerEmail;

  @NonNull
  public final RecyclerView recyclerViewAddedCoworkers;

  @NonNull
  public final TextInputLayout textInputCoworkerEmail;

  @NonNull
  public final Toolbar toolbar;

  private FragmentAddCoworkerBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull MaterialButton btnAddCoworker,
      @NonNull ImageView btnClose, @NonNull TextInputEditText editTextCoworkerEmail,
      @NonNull RecyclerView recyclerViewAddedCoworkers,
      @NonNull TextInputLayout textInputCoworkerEmail, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnAddCoworker = btnAddCoworker;
    this.btnClose = btnClose;
    this.editTextCoworkerEmail = editTextCoworkerEmail;
    this.recyclerViewAddedCoworkers = recyclerViewAddedCoworkers;
    this.textInputCoworkerEmail = textInputCoworkerEmail;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddCoworkerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to resolve the root's layout attributes
    // against, and the result is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddCoworkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching. parent is given only so the root gets layout parameters
    // suited to it, and the attach, if asked for, is done by addView below.
    View root = inflater.inflate(R.layout.fragment_add_coworker, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddCoworkerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      // Lookups run from appBarLayout to toolbar in the order written here, and moving a step
      // changes which id is reported when several are missing.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnAddCoworker;
      MaterialButton btnAddCoworker = ViewBindings.findChildViewById(rootView, id);
      if (btnAddCoworker == null) {
        break missingId;
      }

      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.editTextCoworkerEmail;
      TextInputEditText editTextCoworkerEmail = ViewBindings.findChildViewById(rootView, id);
      if (editTextCoworkerEmail == null) {
        break missingId;
      }

      id = R.id.recyclerViewAddedCoworkers;
      RecyclerView recyclerViewAddedCoworkers = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewAddedCoworkers == null) {
        break missingId;
      }

      id = R.id.textInputCoworkerEmail;
      TextInputLayout textInputCoworkerEmail = ViewBindings.findChildViewById(rootView, id);
      if (textInputCoworkerEmail == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast is unchecked, so a root that is not a LinearLayout throws ClassCastException only
      // now, after all seven lookups have succeeded.
      return new FragmentAddCoworkerBinding((LinearLayout) rootView, appBarLayout, btnAddCoworker,
          btnClose, editTextCoworkerEmail, recyclerViewAddedCoworkers, textInputCoworkerEmail,
          toolbar);
    }
    // The id is turned into its resource name so the message is readable. For example, a missing
    // toolbar is reported as com.telvavan.android.scoopandroid:id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
