/*
 * Connects the fragment_settings_messaging layout to typed fields: inflate creates the tree, bind
 * finds eight views by id, and the private constructor stores them along with the ScrollView root.
 * Three of the fields are SwitchMaterial toggles, three are LinearLayouts and two are TextViews,
 * and all are fixed once the binding exists. A layout missing any of the ids makes bind throw, so
 * no partly filled binding is ever returned.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.telvavan.android.scoopandroid.R;

/**
 * Uses of this binding class should be kept in-sync with the UI defined by
 * R.layout.fragment_settings_messaging.
 */
public final class FragmentSettingsMessagingBinding implements ViewBinding {
  /**
   * The ScrollView the layout inflates to; getRoot hands it out typed as ScrollView so callers
   * need no cast.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout stMessagingCommuteReminders;

  @NonNull
  public final LinearLayout stMessagingDaily;

  @NonNull
  public final TextView stMessagingDailyStatus;

  @NonNull
  public final TextView stMessagingDailyText;

  @NonNull
  public final SwitchMaterial stMessagingDistant;

  @NonNull
  public final SwitchMaterial stMessagingNear;

  @NonNull
  public final SwitchMaterial stMessagingSuggestions;

  @NonNull
  public final LinearLayout stMessagingTextLayout;

  /**
   * Only bind calls this, and only after each of the eight lookups has returned a non-null view.
   */
  private FragmentSettingsMessagingBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout stMessagingCommuteReminders, @NonNull LinearLayout stMessagingDaily,
      @NonNull TextView stMessagingDailyStatus, @NonNull TextView stMessagingDailyText,
      @NonNull SwitchMaterial stMessagingDistant, @NonNull SwitchMaterial stMessagingNear,
      @NonNull SwitchMaterial stMessagingSuggestions, @NonNull LinearLayout stMessagingTextLayout) {
    this.rootView = rootView;
    this.stMessagingCommuteReminders = stMessagingCommuteReminders;
    this.stMessagingDaily = stMessagingDaily;
    this.stMessagingDailyStatus = stMessagingDailyStatus;
    this.stMessagingDailyText = stMessagingDailyText;
    this.stMessagingDistant = stMessagingDistant;
    this.stMessagingNear = stMessagingNear;
    this.stMessagingSuggestions = stMessagingSuggestions;
    this.stMessagingTextLayout = stMessagingTextLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsMessagingBinding inflate(@NonNull LayoutInflater inflater) {
    // Form with no parent and no attaching, for callers that add the root to a container
    // themselves or use it as is.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsMessagingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root itself instead of the parent; the parent,
    // when given, only lends its layout parameters at this point.
    View root = inflater.inflate(R.layout.fragment_settings_messaging, parent, false);
    // parent must be non-null here; passing true with a null parent makes addView throw a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsMessagingBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    // Each lookup stores its id first, so breaking out leaves id naming the first view that is
    // missing; for example, if st_messaging_distant is absent, the four lookups before it succeed
    // and id is left as R.id.st_messaging_distant.
    missingId: {
      id = R.id.st_messaging_commute_reminders;
      // findChildViewById searches the views under rootView; a view with this id but a different
      // class makes the assignment throw ClassCastException instead of reaching the null check.
      LinearLayout stMessagingCommuteReminders = ViewBindings.findChildViewById(rootView, id);
      if (stMessagingCommuteReminders == null) {
        break missingId;
      }

      id = R.id.st_messaging_daily;
      LinearLayout stMessagingDaily = ViewBindings.findChildViewById(rootView, id);
      if (stMessagingDaily == null) {
        break missingId;
      }

      id = R.id.st_messaging_daily_status;
      TextView stMessagingDailyStatus = ViewBindings.findChildViewById(rootView, id);
      if (stMessagingDailyStatus == null) {
        break missingId;
      }

      id = R.id.st_messaging_daily_text;
      TextView stMessagingDailyText = ViewBindings.findChildViewById(rootView, id);
      if (stMessagingDailyText == null) {
        break missingId;
      }

      id = R.id.st_messaging_distant;
      SwitchMaterial stMessagingDistant = ViewBindings.findChildViewById(rootView, id);
      if (stMessagingDistant == null) {
        break missingId;
      }

      id = R.id.st_messaging_near;
      SwitchMaterial stMessagingNear = ViewBindings.findChildViewById(rootView, id);
      if (stMessagingNear == null) {
        break missingId;
      }

      id = R.id.st_messaging_suggestions;
      SwitchMaterial stMessagingSuggestions = ViewBindings.findChildViewById(rootView, id);
      if (stMessagingSuggestions == null) {
        break missingId;
      }

      id = R.id.st_messaging_text_layout;
      LinearLayout stMessagingTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (stMessagingTextLayout == null) {
        break missingId;
      }

      // Reached only when all eight views were found; the cast requires the inflated root to be a
      // ScrollView, otherwise a ClassCastException is thrown.
      return new FragmentSettingsMessagingBinding((ScrollView) rootView, stMessagingCommuteReminders,
          stMessagingDaily, stMessagingDailyStatus, stMessagingDailyText, stMessagingDistant,
          stMessagingNear, stMessagingSuggestions, stMessagingTextLayout);
    }
    // Converts the numeric id left by the break into its resource name so the exception message
    // identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
