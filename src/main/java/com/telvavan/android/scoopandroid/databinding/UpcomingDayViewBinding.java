/*
 * Holds typed references to the views of the upcoming_day_view layout, so callers reach each view
 * without repeating ID lookups. Callers get an instance from inflate, which builds the view tree
 * from the layout and hands its root to bind, or from bind directly on a tree that already exists.
 * bind resolves each required ID under the root in a fixed order, wraps one sub-tree in its own
 * nested binding, and passes everything to the private constructor. The first ID that is not found
 * stops the process with an exception that names it. All fields are final, so the references stay
 * fixed to the views found at bind time.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.widget.OverlappingProfileLayout;
import com.telvavan.android.scoopandroid.workplaceplanner.calendarevents.CalendarEventsView;

/**
 * Implements ViewBinding; getRoot here narrows the return type to LinearLayout, the same type the
 * root is cast to in bind.
 */
public final class UpcomingDayViewBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout allGroupLayoutStatusSummaries;

  @NonNull
  public final ImageView allImgOfficeIcon;

  @NonNull
  public final TextView allTxtStatusSummary;

  @NonNull
  public final TextView allTxtStatusSummaryDetails;

  @NonNull
  public final OverlappingProfileLayout allUserImages;

  @NonNull
  public final MaterialButton btnCancelSettingLocation;

  @NonNull
  public final MaterialButton btnEditStatus;

  /**
   * Declared as plain View rather than a button type, so only View members can be used on it
   * without a cast.
   */
  @NonNull
  public final View btnEditStatusTapTarget;

  @NonNull
  public final MaterialButton btnSetStatus;

  @NonNull
  public final MaterialButton btnViewDay;

  @NonNull
  public final CalendarEventsView calendarEventsContainer;

  @NonNull
  public final LinearLayout dayInfo;

  @NonNull
  public final LinearLayout layoutDate;

  /**
   * Unlike the other fields this is a nested binding object, not a view; bind builds it from the
   * view found under the ID layoutSingleClickWorkLocation, and its own fields give access to the
   * views inside that sub-tree.
   */
  @NonNull
  public final ViewSingleClickWorkLocationBinding layoutSingleClickWorkLocation;

  @NonNull
  public final RelativeLayout layoutStatusInfo;

  @NonNull
  public final RelativeLayout otherGroupLayoutStatusSummaries;

  @NonNull
  public final ImageView otherImgOfficeIcon;

  @NonNull
  public final TextView otherTxtStatusSummary;

  @NonNull
  public final TextView otherTxtStatusSummaryDetails;

  @NonNull
  public final OverlappingProfileLayout otherUserImages;

  @NonNull
  public final TextView txtBuilding;

  @NonNull
  public final TextView txtDayOfMonth;

  @NonNull
  public final TextView txtDayOfWeek;

  @NonNull
  public final TextView txtDesk;

  @NonNull
  public final TextView txtGuideline;

  @NonNull
  public final TextView txtStatus;

  @NonNull
  public final TextView txtStatusIcon;

  @NonNull
  public final TextView txtWhereAreYouWorking;

  /**
   * Private, so bind is the only way to create an instance; it only assigns and does no checks,
   * relying on bind having already rejected every null.
   */
  private UpcomingDayViewBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout allGroupLayoutStatusSummaries, @NonNull ImageView allImgOfficeIcon,
      @NonNull TextView allTxtStatusSummary, @NonNull TextView allTxtStatusSummaryDetails,
      @NonNull OverlappingProfileLayout allUserImages,
      @NonNull MaterialButton btnCancelSettingLocation, @NonNull MaterialButton btnEditStatus,
      @NonNull View btnEditStatusTapTarget, @NonNull MaterialButton btnSetStatus,
      @NonNull MaterialButton btnViewDay, @NonNull CalendarEventsView calendarEventsContainer,
      @NonNull LinearLayout dayInfo, @NonNull LinearLayout layoutDate,
      @NonNull ViewSingleClickWorkLocationBinding layoutSingleClickWorkLocation,
      @NonNull RelativeLayout layoutStatusInfo,
      @NonNull RelativeLayout otherGroupLayoutStatusSummaries,
      @NonNull ImageView otherImgOfficeIcon, @NonNull TextView otherTxtStatusSummary,
      @NonNull TextView otherTxtStatusSummaryDetails,
      @NonNull OverlappingProfileLayout otherUserImages, @NonNull TextView txtBuilding,
      @NonNull TextView txtDayOfMonth, @NonNull TextView txtDayOfWeek, @NonNull TextView txtDesk,
      @NonNull TextView txtGuideline, @NonNull TextView txtStatus, @NonNull TextView txtStatusIcon,
      @NonNull TextView txtWhereAreYouWorking) {
    this.rootView = rootView;
    this.allGroupLayoutStatusSummaries = allGroupLayoutStatusSummaries;
    this.allImgOfficeIcon = allImgOfficeIcon;
    this.allTxtStatusSummary = allTxtStatusSummary;
    this.allTxtStatusSummaryDetails = allTxtStatusSummaryDetails;
    this.allUserImages = allUserImages;
    this.btnCancelSettingLocation = btnCancelSettingLocation;
    this.btnEditStatus = btnEditStatus;
    this.btnEditStatusTapTarget = btnEditStatusTapTarget;
    this.btnSetStatus = btnSetStatus;
    this.btnViewDay = btnViewDay;
    this.calendarEventsContainer = calendarEventsContainer;
    this.dayInfo = dayInfo;
    this.layoutDate = layoutDate;
    this.layoutSingleClickWorkLocation = layoutSingleClickWorkLocation;
    this.layoutStatusInfo = layoutStatusInfo;
    this.otherGroupLayoutStatusSummaries = otherGroupLayoutStatusSummaries;
    this.otherImgOfficeIcon = otherImgOfficeIcon;
    this.otherTxtStatusSummary = otherTxtStatusSummary;
    this.otherTxtStatusSummaryDetails = otherTxtStatusSummaryDetails;
    this.otherUserImages = otherUserImages;
    this.txtBuilding = txtBuilding;
    this.txtDayOfMonth = txtDayOfMonth;
    this.txtDayOfWeek = txtDayOfWeek;
    this.txtDesk = txtDesk;
    this.txtGuideline = txtGuideline;
    this.txtStatus = txtStatus;
    this.txtStatusIcon = txtStatusIcon;
    this.txtWhereAreYouWorking = txtWhereAreYouWorking;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived layout parameters and is attached
   * nowhere; the caller must add it to a hierarchy.
   */
  @NonNull
  public static UpcomingDayViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpcomingDayViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when attachToParent is true; passing parent still
    // lets layout parameters be created for that parent type, and the explicit addView below keeps
    // the return value the layout root rather than parent.
    View root = inflater.inflate(R.layout.upcoming_day_view, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the attach, so if a view is missing the exception comes when root is
    // already inside parent.
    return bind(root);
  }

  @NonNull
  public static UpcomingDayViewBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so that a missing view can be reported by name.
    int id;
    // Labeled block: each failed lookup breaks out to the error path after the block, while full
    // success returns from inside it, so the code after the block runs only on failure.
    missingId: {
      id = R.id.allGroupLayoutStatusSummaries;
      // Lookups run in this fixed order and stop at the first null, so if both allImgOfficeIcon
      // and txtDesk were absent, only allImgOfficeIcon would be named in the exception.
      RelativeLayout allGroupLayoutStatusSummaries = ViewBindings.findChildViewById(rootView, id);
      if (allGroupLayoutStatusSummaries == null) {
        break missingId;
      }

      id = R.id.allImgOfficeIcon;
      ImageView allImgOfficeIcon = ViewBindings.findChildViewById(rootView, id);
      if (allImgOfficeIcon == null) {
        break missingId;
      }

      id = R.id.allTxtStatusSummary;
      TextView allTxtStatusSummary = ViewBindings.findChildViewById(rootView, id);
      if (allTxtStatusSummary == null) {
        break missingId;
      }

      id = R.id.allTxtStatusSummaryDetails;
      TextView allTxtStatusSummaryDetails = ViewBindings.findChildViewById(rootView, id);
      if (allTxtStatusSummaryDetails == null) {
        break missingId;
      }

      id = R.id.allUserImages;
      // A view found under an ID must also have the declared type; otherwise the implicit cast in
      // this assignment throws ClassCastException instead of the missing-view exception.
      OverlappingProfileLayout allUserImages = ViewBindings.findChildViewById(rootView, id);
      if (allUserImages == null) {
        break missingId;
      }

      id = R.id.btnCancelSettingLocation;
      MaterialButton btnCancelSettingLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelSettingLocation == null) {
        break missingId;
      }

      id = R.id.btnEditStatus;
      MaterialButton btnEditStatus = ViewBindings.findChildViewById(rootView, id);
      if (btnEditStatus == null) {
        break missingId;
      }

      id = R.id.btnEditStatusTapTarget;
      View btnEditStatusTapTarget = ViewBindings.findChildViewById(rootView, id);
      if (btnEditStatusTapTarget == null) {
        break missingId;
      }

      id = R.id.btnSetStatus;
      MaterialButton btnSetStatus = ViewBindings.findChildViewById(rootView, id);
      if (btnSetStatus == null) {
        break missingId;
      }

      id = R.id.btnViewDay;
      MaterialButton btnViewDay = ViewBindings.findChildViewById(rootView, id);
      if (btnViewDay == null) {
        break missingId;
      }

      id = R.id.calendarEventsContainer;
      CalendarEventsView calendarEventsContainer = ViewBindings.findChildViewById(rootView, id);
      if (calendarEventsContainer == null) {
        break missingId;
      }

      id = R.id.dayInfo;
      LinearLayout dayInfo = ViewBindings.findChildViewById(rootView, id);
      if (dayInfo == null) {
        break missingId;
      }

      id = R.id.layoutDate;
      LinearLayout layoutDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutDate == null) {
        break missingId;
      }

      id = R.id.layoutSingleClickWorkLocation;
      // Looked up as plain View because it is only handed to the nested binding and is never
      // stored itself.
      View layoutSingleClickWorkLocation = ViewBindings.findChildViewById(rootView, id);
      if (layoutSingleClickWorkLocation == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind always gets a non-null view; any
      // exception it throws passes out of this bind unchanged, before the remaining lookups run.
      ViewSingleClickWorkLocationBinding binding_layoutSingleClickWorkLocation = ViewSingleClickWorkLocationBinding.bind(layoutSingleClickWorkLocation);

      id = R.id.layoutStatusInfo;
      RelativeLayout layoutStatusInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatusInfo == null) {
        break missingId;
      }

      id = R.id.otherGroupLayoutStatusSummaries;
      RelativeLayout otherGroupLayoutStatusSummaries = ViewBindings.findChildViewById(rootView, id);
      if (otherGroupLayoutStatusSummaries == null) {
        break missingId;
      }

      id = R.id.otherImgOfficeIcon;
      ImageView otherImgOfficeIcon = ViewBindings.findChildViewById(rootView, id);
      if (otherImgOfficeIcon == null) {
        break missingId;
      }

      id = R.id.otherTxtStatusSummary;
      TextView otherTxtStatusSummary = ViewBindings.findChildViewById(rootView, id);
      if (otherTxtStatusSummary == null) {
        break missingId;
      }

      id = R.id.otherTxtStatusSummaryDetails;
      TextView otherTxtStatusSummaryDetails = ViewBindings.findChildViewById(rootView, id);
      if (otherTxtStatusSummaryDetails == null) {
        break missingId;
      }

      id = R.id.otherUserImages;
      OverlappingProfileLayout otherUserImages = ViewBindings.findChildViewById(rootView, id);
      if (otherUserImages == null) {
        break missingId;
      }

      id = R.id.txtBuilding;
      TextView txtBuilding = ViewBindings.findChildViewById(rootView, id);
      if (txtBuilding == null) {
        break missingId;
      }

      id = R.id.txtDayOfMonth;
      TextView txtDayOfMonth = ViewBindings.findChildViewById(rootView, id);
      if (txtDayOfMonth == null) {
        break missingId;
      }

      id = R.id.txtDayOfWeek;
      TextView txtDayOfWeek = ViewBindings.findChildViewById(rootView, id);
      if (txtDayOfWeek == null) {
        break missingId;
      }

      id = R.id.txtDesk;
      TextView txtDesk = ViewBindings.findChildViewById(rootView, id);
      if (txtDesk == null) {
        break missingId;
      }

      id = R.id.txtGuideline;
      TextView txtGuideline = ViewBindings.findChildViewById(rootView, id);
      if (txtGuideline == null) {
        break missingId;
      }

      id = R.id.txtStatus;
      TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      id = R.id.txtStatusIcon;
      TextView txtStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (txtStatusIcon == null) {
        break missingId;
      }

      id = R.id.txtWhereAreYouWorking;
      TextView txtWhereAreYouWorking = ViewBindings.findChildViewById(rootView, id);
      if (txtWhereAreYouWorking == null) {
        break missingId;
      }

      // rootView is cast only here, after every lookup has succeeded, so a root that is not a
      // LinearLayout fails with ClassCastException only once all child views were found.
      return new UpcomingDayViewBinding((LinearLayout) rootView, allGroupLayoutStatusSummaries,
          allImgOfficeIcon, allTxtStatusSummary, allTxtStatusSummaryDetails, allUserImages,
          btnCancelSettingLocation, btnEditStatus, btnEditStatusTapTarget, btnSetStatus, btnViewDay,
          calendarEventsContainer, dayInfo, layoutDate, binding_layoutSingleClickWorkLocation,
          layoutStatusInfo, otherGroupLayoutStatusSummaries, otherImgOfficeIcon,
          otherTxtStatusSummary, otherTxtStatusSummaryDetails, otherUserImages, txtBuilding,
          txtDayOfMonth, txtDayOfWeek, txtDesk, txtGuideline, txtStatus, txtStatusIcon,
          txtWhereAreYouWorking);
    }
    // id still holds the ID whose lookup returned null, because each check breaks right after its
    // own assignment; getResourceName turns it into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull contract: callers get either a
    // complete binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
