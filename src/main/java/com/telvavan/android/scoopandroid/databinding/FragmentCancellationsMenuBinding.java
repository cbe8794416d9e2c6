/*
 * Binds the cancellations menu layout, a ScrollView root containing a description TextView, a
 * RecyclerView of menu items and a secondary Toolbar with close and title TextViews. The inflate
 * overloads create the tree and delegate to bind, which resolves the five views by id in that
 * order and throws a NullPointerException naming the first id it cannot find. A binding therefore
 * exists only when every referenced view is present.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavan.android.scoopandroid.R;

public final class FragmentCancellationsMenuBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a ScrollView, the narrowed return type of the ViewBinding root.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView layoutCancellationMenuDescription;

  @NonNull
  public final RecyclerView layoutCancellationMenuItems;

  @NonNull
  public final Toolbar secondaryToolbar;

  @NonNull
  public final TextView secondaryToolbarClose;

  @NonNull
  public final TextView secondaryToolbarTitle;

  private FragmentCancellationsMenuBinding(@NonNull ScrollView rootView,
      @NonNull TextView layoutCancellationMenuDescription,
      @NonNull RecyclerView layoutCancellationMenuItems, @NonNull Toolbar secondaryToolbar,
      @NonNull TextView secondaryToolbarClose, @NonNull TextView secondaryToolbarTitle) {
    this.rootView = rootView;
    this.layoutCancellationMenuDescription = layoutCancellationMenuDescription;
    this.layoutCancellationMenuItems = layoutCancellationMenuItems;
    this.secondaryToolbar = secondaryToolbar;
    this.secondaryToolbarClose = secondaryToolbarClose;
    this.secondaryToolbarTitle = secondaryToolbarTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCancellationsMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root stays detached and carries no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCancellationsMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so the result is the layout root; parent only shapes its layout
    // params.
    View root = inflater.inflate(R.layout.fragment_cancellations_menu, parent, false);
    if (attachToParent) {
      // Attaching is done manually, which needs a non-null parent when the flag is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCancellationsMenuBinding bind(@NonNull View rootView) {
    int id;
    // Because id is reassigned just before each lookup, breaking out leaves it on the view that
    // was not found.
    missingId: {
      id = R.id.layout_cancellation_menu_description;
      TextView layoutCancellationMenuDescription = ViewBindings.findChildViewById(rootView, id);
      if (layoutCancellationMenuDescription == null) {
        break missingId;
      }

      id = R.id.layout_cancellation_menu_items;
      RecyclerView layoutCancellationMenuItems = ViewBindings.findChildViewById(rootView, id);
      if (layoutCancellationMenuItems == null) {
        break missingId;
      }

      // The toolbar and its two TextViews are each searched for from rootView, not from
      // secondaryToolbar, so the text views are matched anywhere beneath the root.
      id = R.id.secondary_toolbar;
      Toolbar secondaryToolbar = ViewBindings.findChildViewById(rootView, id);
      if (secondaryToolbar == null) {
        break missingId;
      }

      id = R.id.secondary_toolbar_close;
      TextView secondaryToolbarClose = ViewBindings.findChildViewById(rootView, id);
      if (secondaryToolbarClose == null) {
        break missingId;
      }

      id = R.id.secondary_toolbar_title;
      TextView secondaryToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (secondaryToolbarTitle == null) {
        break missingId;
      }

      // Cast happens after all five lookups; a non-ScrollView root throws ClassCastException
      // rather than the missing-id error.
      return new FragmentCancellationsMenuBinding((ScrollView) rootView,
          layoutCancellationMenuDescription, layoutCancellationMenuItems, secondaryToolbar,
          secondaryToolbarClose, secondaryToolbarTitle);
    }
    // Example: if only secondary_toolbar_title is absent, id still holds
    // R.id.secondary_toolbar_title and its resource name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
