/*
 * Gives typed access to the fragment_work_attendance_indication_container layout: a
 * CoordinatorLayout root with four required children, namely a cancel button, a fragment
 * container, a toolbar and a title text view. Inflation always goes through bind, which checks
 * those children in that order. It throws a NullPointerException naming the first missing id;
 * otherwise it builds the binding.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.telvavan.android.scoopandroid.R;

public final class FragmentWorkAttendanceIndicationContainerBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  /**
   * This binding holds the container view only and does nothing with the fragments it may host.
   */
  @NonNull
  public final FragmentContainerView navHostFragment;

  /**
   * Typed MaterialToolbar here, while the email preview binding types R.id.toolbar as a plain
   * Toolbar. The id constant is shared, and each binding casts to the class its own layout
   * declares.
   */
  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView txtActionBarTitle;

  private FragmentWorkAttendanceIndicationContainerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatButton btnCancel, @NonNull FragmentContainerView navHostFragment,
      @NonNull MaterialToolbar toolbar, @NonNull TextView txtActionBarTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.navHostFragment = navHostFragment;
    this.toolbar = toolbar;
    this.txtActionBarTitle = txtActionBarTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorkAttendanceIndicationContainerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorkAttendanceIndicationContainerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; the parent only supplies layout params for the
    // CoordinatorLayout root.
    View root = inflater.inflate(R.layout.fragment_work_attendance_indication_container, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, otherwise this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorkAttendanceIndicationContainerBinding bind(@NonNull View rootView) {
    // The id of the lookup in progress is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.nav_host_fragment;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_action_bar_title;
      TextView txtActionBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtActionBarTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a CoordinatorLayout.
      return new FragmentWorkAttendanceIndicationContainerBinding((CoordinatorLayout) rootView,
          btnCancel, navHostFragment, toolbar, txtActionBarTitle);
    }
    // Names the id of whichever lookup failed first, such as R.id.nav_host_fragment when the
    // container view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
