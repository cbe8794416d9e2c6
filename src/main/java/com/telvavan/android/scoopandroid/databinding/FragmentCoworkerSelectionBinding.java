/*
 * Binds the coworker selection screen to typed fields: an app bar, a search box, a list, a confirm
 * area and an empty-list panel. inflate builds the layout and passes its root to bind; a caller
 * holding the views can call bind directly. bind finds nine child views by ID in fixed order and
 * throws when one is absent, so no binding exists with a missing view. Its fields are final and
 * set once.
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
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.telvavan.android.scoopandroid.R;

public final class FragmentCoworkerSelectionBinding implements ViewBinding {
  /**
   * The layout's RelativeLayout root, returned by getRoot and never reassigned.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Filled from a lookup in bind already checked for null, like each public field after it.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MaterialButton btnAddCoworkers;

  @NonNull
  public final MaterialButton btnContinue;

  @NonNull
  public final LinearLayout layoutConfirmButton;

  @NonNull
  public final LinearLayout layoutNoCoworkers;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtNoCoworkersTitle;

  /**
   * Called from bind only after every lookup has succeeded; it copies the references into the
   * final fields.
   */
  private FragmentCoworkerSelectionBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull MaterialButton btnAddCoworkers,
      @NonNull MaterialButton btnContinue, @NonNull LinearLayout layoutConfirmButton,
      @NonNull LinearLayout layoutNoCoworkers, @NonNull RecyclerView recyclerView,
      @NonNull SearchView searchView, @NonNull Toolbar toolbar,
      @NonNull TextView txtNoCoworkersTitle) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnAddCoworkers = btnAddCoworkers;
    this.btnContinue = btnContinue;
    this.layoutConfirmButton = layoutConfirmButton;
    this.layoutNoCoworkers = layoutNoCoworkers;
    this.recyclerView = recyclerView;
    this.searchView = searchView;
    this.toolbar = toolbar;
    this.txtNoCoworkersTitle = txtNoCoworkersTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so adding the root to a container is left to the
   * caller.
   */
  @NonNull
  public static FragmentCoworkerSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCoworkerSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false in this call so the inflated root, not the parent, comes back for
    // bind; the parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_coworker_selection, parent, false);
    // True here needs a non-null parent, otherwise the addView call throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCoworkerSelectionBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID for the error message.
    int id;
    // Leaving this labeled block early skips the return, so control only reaches the throw after a
    // failed lookup.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnAddCoworkers;
      MaterialButton btnAddCoworkers = ViewBindings.findChildViewById(rootView, id);
      if (btnAddCoworkers == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.layoutConfirmButton;
      LinearLayout layoutConfirmButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutConfirmButton == null) {
        break missingId;
      }

      id = R.id.layoutNoCoworkers;
      LinearLayout layoutNoCoworkers = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoCoworkers == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.searchView;
      // The result is cast to the appcompat SearchView; a different search widget in the layout
      // under this ID throws ClassCastException.
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txtNoCoworkersTitle;
      TextView txtNoCoworkersTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtNoCoworkersTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout in the layout file, or this cast throws
      // ClassCastException.
      return new FragmentCoworkerSelectionBinding((RelativeLayout) rootView, appBarLayout,
          btnAddCoworkers, btnContinue, layoutConfirmButton, layoutNoCoworkers, recyclerView,
          searchView, toolbar, txtNoCoworkersTitle);
    }
    // Example: if appBarLayout and btnAddCoworkers are found but btnContinue is not, id holds
    // R.id.btnContinue and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
