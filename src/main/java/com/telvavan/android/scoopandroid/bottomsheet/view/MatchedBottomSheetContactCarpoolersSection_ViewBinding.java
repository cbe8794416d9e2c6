/*
 * Binds the thirteen child views of a MatchedBottomSheetContactCarpoolersSection from its inflated
 * layout into the section's package-visible fields, and clears them on unbind. Each of the
 * section's three constructors inflates the layout and then calls ButterKnife.bind(this), which
 * reaches the one-argument constructor here. Only after that does it call init(). That order
 * matters because init() sets text on sectionTitleTextView, which stays null until this binding
 * runs.
 */
package com.telvavan.android.scoopandroid.bottomsheet.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;

public class MatchedBottomSheetContactCarpoolersSection_ViewBinding implements Unbinder {
  private MatchedBottomSheetContactCarpoolersSection target;

  @UiThread
  public MatchedBottomSheetContactCarpoolersSection_ViewBinding(
      MatchedBottomSheetContactCarpoolersSection target) {
    // The section is both the object whose fields are filled and the view tree searched, so only
    // views inflated into it can be found.
    this(target, target);
  }

  @UiThread
  public MatchedBottomSheetContactCarpoolersSection_ViewBinding(
      MatchedBottomSheetContactCarpoolersSection target, View source) {
    this.target = target;

    target.sectionTitleTextView = Utils.findRequiredViewAsType(source, R.id.textview_section_title, "field 'sectionTitleTextView'", TextView.class);
    // The header and both dividers are declared as plain View, so they are looked up without a
    // type check, while the other fields are checked against their declared class.
    target.sectionHeader = Utils.findRequiredView(source, R.id.section_header, "field 'sectionHeader'");
    target.topDivider = Utils.findRequiredView(source, R.id.top_divider, "field 'topDivider'");
    target.bottomDivider = Utils.findRequiredView(source, R.id.bottom_divider, "field 'bottomDivider'");
    target.textCarpoolerButton = Utils.findRequiredViewAsType(source, R.id.button_text_carpoolers, "field 'textCarpoolerButton'", ScoopButton.class);
    target.textAllCarpoolersSection = Utils.findRequiredViewAsType(source, R.id.text_all_carpoolers_section, "field 'textAllCarpoolersSection'", LinearLayout.class);
    target.lateCommunicationsSection = Utils.findRequiredViewAsType(source, R.id.late_communications_section, "field 'lateCommunicationsSection'", LinearLayout.class);
    target.runningLateTitle = Utils.findRequiredViewAsType(source, R.id.textview_running_late_title, "field 'runningLateTitle'", TextView.class);
    // The three late rows are bound one by one because the section sets the same click listener on
    // each of them separately.
    target.lateRowFiveMin = Utils.findRequiredViewAsType(source, R.id.late_row_5_min, "field 'lateRowFiveMin'", ConstraintLayout.class);
    target.lateRowTenMin = Utils.findRequiredViewAsType(source, R.id.late_row_10_min, "field 'lateRowTenMin'", ConstraintLayout.class);
    target.lateRowFifteenMin = Utils.findRequiredViewAsType(source, R.id.late_row_15_min, "field 'lateRowFifteenMin'", ConstraintLayout.class);
    target.lateCommunicationsMessageSent = Utils.findRequiredViewAsType(source, R.id.late_communications_message_sent, "field 'lateCommunicationsMessageSent'", ConstraintLayout.class);
    target.dismissMessageIcon = Utils.findRequiredViewAsType(source, R.id.dismiss_message_icon, "field 'dismissMessageIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchedBottomSheetContactCarpoolersSection target = this.target;
    // Clearing target before the fields makes unbind single-use, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are null, any section method that touches a view, such as
    // hideSectionHeader, throws a NullPointerException, so none may run after unbind.
    target.sectionTitleTextView = null;
    target.sectionHeader = null;
    target.topDivider = null;
    target.bottomDivider = null;
    target.textCarpoolerButton = null;
    target.textAllCarpoolersSection = null;
    target.lateCommunicationsSection = null;
    target.runningLateTitle = null;
    target.lateRowFiveMin = null;
    target.lateRowTenMin = null;
    target.lateRowFifteenMin = null;
    target.lateCommunicationsMessageSent = null;
    target.dismissMessageIcon = null;
  }
}
