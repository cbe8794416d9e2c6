/*
 * Binds the min/max guidelines layout. inflate builds the tree from
 * R.layout.fragment_min_max_guidelines, and bind finds one helper TextView and six ListItemCell
 * rows by id before it constructs the object. If one is absent, bind throws with that id's
 * resource name, so a returned instance has all seven fields set and they never change.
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
import com.telvavan.android.scoopandroid.widget.cell.ListItemCell;

public final class FragmentMinMaxGuidelinesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListItemCell fifthItem;

  @NonNull
  public final ListItemCell firstItem;

  @NonNull
  public final ListItemCell fourthItem;

  @NonNull
  public final TextView minMaxHelperText;

  @NonNull
  public final ListItemCell noDays;

  @NonNull
  public final ListItemCell secondItem;

  @NonNull
  public final ListItemCell thirdItem;

  /**
   * Private; bind is the only caller and passes only non-null views.
   */
  private FragmentMinMaxGuidelinesBinding(@NonNull LinearLayout rootView,
      @NonNull ListItemCell fifthItem, @NonNull ListItemCell firstItem,
      @NonNull ListItemCell fourthItem, @NonNull TextView minMaxHelperText,
      @NonNull ListItemCell noDays, @NonNull ListItemCell secondItem,
      @NonNull ListItemCell thirdItem) {
    this.rootView = rootView;
    this.fifthItem = fifthItem;
    this.firstItem = firstItem;
    this.fourthItem = fourthItem;
    this.minMaxHelperText = minMaxHelperText;
    this.noDays = noDays;
    this.secondItem = secondItem;
    this.thirdItem = thirdItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMinMaxGuidelinesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMinMaxGuidelinesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind receives the layout root and not the parent; the
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_min_max_guidelines, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMinMaxGuidelinesBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order fifth, first, fourth, helper text, no_days, second, third. Only the
    // first absent view is reported, because the break skips the rest.
    missingId: {
      id = R.id.fifth_item;
      ListItemCell fifthItem = ViewBindings.findChildViewById(rootView, id);
      if (fifthItem == null) {
        break missingId;
      }

      id = R.id.first_item;
      ListItemCell firstItem = ViewBindings.findChildViewById(rootView, id);
      if (firstItem == null) {
        break missingId;
      }

      id = R.id.fourth_item;
      ListItemCell fourthItem = ViewBindings.findChildViewById(rootView, id);
      if (fourthItem == null) {
        break missingId;
      }

      id = R.id.min_max_helper_text;
      TextView minMaxHelperText = ViewBindings.findChildViewById(rootView, id);
      if (minMaxHelperText == null) {
        break missingId;
      }

      id = R.id.no_days;
      ListItemCell noDays = ViewBindings.findChildViewById(rootView, id);
      if (noDays == null) {
        break missingId;
      }

      id = R.id.second_item;
      ListItemCell secondItem = ViewBindings.findChildViewById(rootView, id);
      if (secondItem == null) {
        break missingId;
      }

      id = R.id.third_item;
      ListItemCell thirdItem = ViewBindings.findChildViewById(rootView, id);
      if (thirdItem == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout. Any other root type throws
      // ClassCastException, and only after every child has been found.
      return new FragmentMinMaxGuidelinesBinding((LinearLayout) rootView, fifthItem, firstItem,
          fourthItem, minMaxHelperText, noDays, secondItem, thirdItem);
    }
    // id still holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
