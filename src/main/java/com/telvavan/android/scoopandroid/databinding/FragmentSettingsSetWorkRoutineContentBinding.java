/*
 * Wraps the views of the fragment_settings_set_work_routine_content layout: a save button, a
 * permanently-remote checkbox, a tab layout for days of the week and a pager for day pages.
 * inflate creates the tree and calls bind, or callers call bind themselves. bind finds the four
 * required children by id in order and throws a NullPointerException naming the first missing one.
 * The tab layout and the pager are stored as separate fields, and nothing in this class links them
 * to each other.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.widget.cell.VerticallyScalableTabLayout;

public final class FragmentSettingsSetWorkRoutineContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnSaveRoutine;

  @NonNull
  public final MaterialCheckBox checkboxPermanentlyRemote;

  /**
   * A VerticallyScalableTabLayout, held next to the pager below; any link between the two is up to
   * the caller.
   */
  @NonNull
  public final VerticallyScalableTabLayout tabLayoutDaysOfWeek;

  /**
   * Exposed as ViewPager2 so callers can attach an adapter for the day pages.
   */
  @NonNull
  public final ViewPager2 viewPagerDayOfWeek;

  private FragmentSettingsSetWorkRoutineContentBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnSaveRoutine,
      @NonNull MaterialCheckBox checkboxPermanentlyRemote,
      @NonNull VerticallyScalableTabLayout tabLayoutDaysOfWeek,
      @NonNull ViewPager2 viewPagerDayOfWeek) {
    this.rootView = rootView;
    this.btnSaveRoutine = btnSaveRoutine;
    this.checkboxPermanentlyRemote = checkboxPermanentlyRemote;
    this.tabLayoutDaysOfWeek = tabLayoutDaysOfWeek;
    this.viewPagerDayOfWeek = viewPagerDayOfWeek;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsSetWorkRoutineContentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates standalone, without parent layout params and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsSetWorkRoutineContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the result is always the layout root; the parent, if
    // given, only shapes its layout params unless attachToParent adds it below.
    View root = inflater.inflate(R.layout.fragment_settings_set_work_routine_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsSetWorkRoutineContentBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    missingId: {
      // Each found view is held in a local until all four lookups pass, so nothing is constructed
      // when any of them is missing.
      id = R.id.btnSaveRoutine;
      MaterialButton btnSaveRoutine = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveRoutine == null) {
        break missingId;
      }

      id = R.id.checkboxPermanentlyRemote;
      MaterialCheckBox checkboxPermanentlyRemote = ViewBindings.findChildViewById(rootView, id);
      if (checkboxPermanentlyRemote == null) {
        break missingId;
      }

      id = R.id.tabLayoutDaysOfWeek;
      // The lookup is generic, so the declared local type decides the cast; a view of another
      // class under this id would fail with ClassCastException.
      VerticallyScalableTabLayout tabLayoutDaysOfWeek = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutDaysOfWeek == null) {
        break missingId;
      }

      id = R.id.viewPagerDayOfWeek;
      ViewPager2 viewPagerDayOfWeek = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerDayOfWeek == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout; that cast succeeds only if the layout's top element is
      // one.
      return new FragmentSettingsSetWorkRoutineContentBinding((RelativeLayout) rootView,
          btnSaveRoutine, checkboxPermanentlyRemote, tabLayoutDaysOfWeek, viewPagerDayOfWeek);
    }
    // For example, if the checkbox is missing, id still holds checkboxPermanentlyRemote and that
    // resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
