/*
 * Bottom sheet in which the driver picks a pickup time for a prospective trip from a NumberPicker
 * and sees when to leave to make it. setupSheet must be called before the sheet is created,
 * because onCreate calls display, which reads the trip and availability. display filters out
 * expired pickup instants, formats them in the pickup time zone as picker labels, and keeps the
 * filtered list in possiblePickupTimes, whose indexes match picker values. setLeaveTimeText and
 * onConfirmClicked both read from that list. When no time remains, the sheet shows a caution
 * toast, sends an analytics event and calls noAvailableTimes; otherwise confirming passes the
 * chosen instant to timeSelected.
 */
package com.telvavan.android.scoopandroid.secondseating.dialog;

import com.telvavan.android.scooputils.ListElements;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.common.collect.Lists;
import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.bottomsheet.BottomSheetEventTrackingHandler;
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics;
import com.telvavan.android.scoopandroid.widget.view.Dialogs;
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;
import com.telvavan.android.scooputils.ScoopLog;
import com.telvavan.android.scooputils.utility.TrackEvent;
import com.telvavan.scoopapi.api.Waypoint;
import com.telvavan.scoopapi.api.response.SecondSeatingAvailability;
import com.telvavan.scoopapi.api.secondseating.SecondSeatingProspectiveTrip;
import com.telvavan.scoopapi.time.InstantAndTimeZone;
import com.telvavan.scoopapi.time.ScoopTimeUtils;
import com.telvavan.scoopapi.time.ScoopTimeZone;

import java.util.List;

import org.threeten.bp.Instant;
import org.threeten.bp.temporal.ChronoUnit;

/**
 * A {@link BottomSheetDialog} that allows the user to select a time.
 */
public class TimePickerBottomSheetDialog extends BottomSheetDialog {

	private static final String TAG = "TimePickerBottomSheetDialog";

	@BindView(R.id.ss_driver_bottom_sheet_time_picker)
	NumberPicker timePicker;
	@BindView(R.id.ss_driver_bottom_sheet_confirm_button)
	ScoopButton confirmButton;
	@BindView(R.id.ss_driver_bottom_sheet_leave_time_text)
	TextView leaveTimeText;
	@BindView(R.id.ss_driver_bottom_sheet_title)
	TextView titleText;

	private SecondSeatingProspectiveTrip prospectiveTrip;
	private TimeSelectedListener timeSelectedListener;
	/**
	 * Filtered pickup instants in picker order; null until display reaches the filter, and empty
	 * when every time has expired.
	 */
	private List<Instant> possiblePickupTimes;
	private SecondSeatingAvailability availability;
	/**
	 * Supplies the triggering request id and status for the expired-prospect analytics events.
	 */
	@NonNull
	private ScoopAnalytics.SecondSeatingProperties secondSeatingProperties;

	public TimePickerBottomSheetDialog(
			@NonNull Context context,
			@NonNull ScoopAnalytics.SecondSeatingProperties secondSeatingProperties) {
		super(context);
		this.secondSeatingProperties = secondSeatingProperties;
	}

	/**
	 * Displays the possible leave times based off of {@link #prospectiveTrip}.
	 */
	private void display() {
		// With no raw pickup times, the picker is left unset and possiblePickupTimes stays null,
		// so a later confirm falls into its no-times branch.
		if (prospectiveTrip.getPossiblePickupTimes().size() == 0) {
			return;
		}

		// More than one prospect gets the title variant for choosing the first pickup.
		if (prospectiveTrip.getProspects().size() > 1) {
			titleText.setText(R.string.ss_time_picker_choose_pickup_time_first);
		} else {
			titleText.setText(R.string.ss_time_picker_choose_pickup_time);
		}

		ScoopTimeZone scoopTimeZone = ScoopTimeZone.getScoopTimeZoneBasedOnWaypoints(
				prospectiveTrip.getProspectiveWaypoints(), ScoopTimeZone.WaypointStage.PICK_UP);

		// Stored on the field so that picker value i later maps to possiblePickupTimes.get(i).
		possiblePickupTimes = prospectiveTrip.filterOutExpiredInstants(availability);

		List<String> possibleLeaveTimes = getLeaveTimeStrings(possiblePickupTimes, scoopTimeZone);

		String[] leaveTimes = possibleLeaveTimes.toArray(new String[possibleLeaveTimes.size()]);

		// At this point, we've determined that we can't pick anyone up
		if (leaveTimes.length == 0) {
			ScoopLog.logInfo("There are no possible leave times for selected passenger");
			// The unfiltered list is non-empty here because of the size check at the top, so
			// get(0) has an element to return.
			Instant earliestElement = prospectiveTrip.getPossiblePickupTimes().get(0);
			ScoopAnalytics.getInstance().sendTrackEvent(
					TrackEvent.shortlistAction.viewAction.prospectExpiredError(earliestElement.toString(),
							BottomSheetEventTrackingHandler.getInstance().getSource(),
							secondSeatingProperties.triggeringTripRequestId,
							secondSeatingProperties.requestStatus));
			Dialogs.cautionScoopToast(getContext(),
					getContext().getString(R.string.ss_time_picker_no_times));
			if (timeSelectedListener != null) {
				timeSelectedListener.noAvailableTimes();
			}
			return;
		}

		timePicker.setMinValue(0);
		// Values run from 0 to count minus 1, so three times give 0, 1 and 2, one per label;
		// Math.max keeps the maximum from going negative.
		timePicker.setMaxValue(Math.max(0, leaveTimes.length - 1));

		// The label array length equals max minus min plus one, which NumberPicker requires of its
		// displayed values.
		timePicker.setDisplayedValues(leaveTimes);
		// This prevents the focus from moving to the editText of the NumberPicker
		timePicker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
		// Each scroll recomputes the leave text for the newly selected index.
		timePicker.setOnValueChangedListener(
				(numberPicker, oldVal, newVal) -> setLeaveTimeText(newVal, scoopTimeZone));
		timePicker.setValue(0);

		setLeaveTimeText(timePicker.getValue(), scoopTimeZone);
	}

	/**
	 * Gets a list of the leave time strings for the given pickup instants.
	 */
	private List<String> getLeaveTimeStrings(
			List<Instant> possibleLeaveInstants,
			@NonNull ScoopTimeZone scoopTimeZone) {
		List<String> leaveTimeStrings = Lists.newArrayList();
		for (Instant instant : possibleLeaveInstants) {
			leaveTimeStrings.add(ScoopTimeUtils.displayTimeHHMMA(
					new InstantAndTimeZone(instant, scoopTimeZone)));
		}

		return leaveTimeStrings;
	}

	/**
	 * Updates the leave time text.
	 */
	private void setLeaveTimeText(int value, @NonNull ScoopTimeZone scoopTimeZone) {
		// The leave time needs the travel minutes into the first pickup waypoint; without them an
		// error is logged and the text is left as it was.
		if (prospectiveTrip.getPickupWaypoints() == null
				|| prospectiveTrip.getPickupWaypoints().size() == 0
				|| prospectiveTrip.getPickupWaypoints()
				.get(0)
				.getTravelTimeFromFormerMinutes() == null) {
			ScoopLog.logError(
					"Trying to set leave time text without a travel time estimate from the start "
							+ "waypoint");
			return;
		}

		int travelTimeFromFormerWaypoint =
				prospectiveTrip.getPickupWaypoints().get(0).getTravelTimeFromFormerMinutes();

		// The leave time is the chosen pickup minus the travel minutes; for example, a pickup at
		// 8:30 with 15 travel minutes shows a leave time of 8:15.
		Instant leaveInstant = possiblePickupTimes.get(value)
				.minus(travelTimeFromFormerWaypoint, ChronoUnit.MINUTES);

		String leaveText = String.format(getContext().getString(R.string.ss_time_picker_leave_time),
				ScoopTimeUtils.displayTimeHHMMA(new InstantAndTimeZone(leaveInstant, scoopTimeZone)));

		leaveTimeText.setText(leaveText);
	}

	@OnClick(R.id.ss_driver_bottom_sheet_confirm_button)
	public void onConfirmClicked() {
		// Get the selected time
		int timePosition = timePicker.getValue();

		// Reached when display returned before filtering (null) or every time had expired (empty);
		// the same event, toast and callback as in display follow.
		if (possiblePickupTimes == null || possiblePickupTimes.size() == 0) {
			ScoopLog.logInfo("There are no possible leave times for selected passenger");
			// Unlike in display, the raw list may be empty here, so the earliest time can be null,
			// and String.valueOf then reports it as "null".
			Instant earliestElement = prospectiveTrip.getPossiblePickupTimes().isEmpty()
					? null : prospectiveTrip.getPossiblePickupTimes().get(0);

			ScoopAnalytics.getInstance().sendTrackEvent(
					TrackEvent.shortlistAction.viewAction.prospectExpiredError(String.valueOf(earliestElement),
							BottomSheetEventTrackingHandler.getInstance().getSource(),
							secondSeatingProperties.triggeringTripRequestId,
							secondSeatingProperties.requestStatus));
			Dialogs.cautionScoopToast(getContext(),
					getContext().getString(R.string.ss_time_picker_no_times));
			if (timeSelectedListener != null) {
				timeSelectedListener.noAvailableTimes();
			}
			return;
		}

		// At this point, we've determined that we can pick this person up
		Instant selectedInstant = possiblePickupTimes.get(timePosition);

		// timeSelectedListener is called without a null check, so setupSheet must have supplied
		// one.
		timeSelectedListener.timeSelected(selectedInstant);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.view_bottom_sheet_time_slot_picker);
		Window dialogWindow = getWindow();
		// Stretches the sheet to full width while its height follows the content.
		dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		ButterKnife.bind(this);
		// display runs after binding because it writes to the bound picker and text views.
		display();
	}

	/**
	 * Sets up the information for this selection, and a callback for when the time is selected.
	 */
	public void setupSheet(
			SecondSeatingProspectiveTrip prospectiveTrip,
			SecondSeatingAvailability availability,
			TimeSelectedListener timeSelectedListener) {
		// These must be set before the sheet is shown, since onCreate reads them through display.
		this.prospectiveTrip = prospectiveTrip;
		this.availability = availability;

		this.timeSelectedListener = timeSelectedListener;
	}

	public interface TimeSelectedListener {
		/**
		 * Triggered when a time has been selected.
		 */
		void timeSelected(Instant selectedTime);

		/**
		 * Triggered when we are unable to select a time because the prospect is unavailable.
		 */
		void noAvailableTimes();
	}
}
