/*
 * Shows the passenger's view of one second seating request: a three-step progress tracker, the
 * requested times, the expiry notice and buttons for backup commute, trip details and cancellation
 * details. The creator stores the trip, the view models and the host directly in fields. After the
 * view is created, the fragment hands the trip to SecondSeatingPassengerViewModel and observes its
 * LiveData, and each emitted trip is redrawn through applyOneWayTrip. Editing opens an inline
 * editor in a container and may stack a time-selection child fragment above it. onBackPressed
 * closes those layers one at a time before reporting NotHandled to the caller.
 */
package com.telvavan.android.scoopandroid.secondseating.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.color.MaterialColors;
import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.activity.CancellationDetailActivity;
import com.telvavan.android.scoopandroid.backupcommute.fragment.BackupCommuteOptionsFragment;
import com.telvavan.android.scoopandroid.bottomsheet.BottomSheetEventTrackingHandler;
import com.telvavan.android.scoopandroid.bottomsheet.fragment.BaseTripBottomSheetFragment;
import com.telvavan.android.scoopandroid.model.singletons.SystemInfoManager;
import com.telvavan.android.scoopandroid.model.timelinemodel.OneWayTrip;
import com.telvavan.android.scoopandroid.scheduling.fragment.SchedulingTimeSelectionFragment;
import com.telvavan.android.scoopandroid.scheduling.model.SchedulingTime;
import com.telvavan.android.scoopandroid.scheduling.viewmodel.SchedulingTimeSelectionViewModel;
import com.telvavan.android.scoopandroid.secondseating.SecondSeatingExperienceHost;
import com.telvavan.android.scoopandroid.secondseating.view.ButtonBanner;
import com.telvavan.android.scoopandroid.secondseating.view.SecondSeatingEditRequestView;
import com.telvavan.android.scoopandroid.secondseating.viewmodels.SecondSeatingPassengerViewModel;
import com.telvavan.android.scoopandroid.utility.AnalyticsScreen;
import com.telvavan.android.scoopandroid.utility.SCIntent;
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics;
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics.SecondSeatingProperties;
import com.telvavan.android.scoopandroid.widget.view.Dialogs;
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;
import com.telvavan.android.scoopandroid.widget.viewmodel.BalanceActionBarViewModel;
import com.telvavan.android.scooputils.BackEventResult;
import com.telvavan.android.scooputils.DateUtils;
import com.telvavan.android.scooputils.ScoopLog;
import com.telvavan.android.scooputils.dataclass.FormattableString;
import com.telvavan.android.scooputils.mvvmutils.Consumable;
import com.telvavan.android.scooputils.utility.TrackEvent;
import com.telvavan.scoopapi.api.TimeSlot;
import com.telvavan.scoopapi.api.response.FlatCard;
import com.telvavan.scoopapi.api.response.SecondSeatingRequest;
import com.telvavan.scoopapi.api.response.shiftworking.PartialTripRequest;
import com.telvavan.scoopapi.time.ScoopTimeZone;

import java.util.List;

import org.threeten.bp.Instant;
import org.threeten.bp.ZoneId;

/**
 * Displays detailed information about a second seating request. Includes expiration time, the
 * original timeslots, and the matched trip information, if available.
 */
public class SecondSeatingPassengerFragment extends Fragment {
	@BindView(R.id.ss_passenger_stepper_one_text) TextView stepOneDetailText;
	@BindView(R.id.ss_passenger_stepper_two_text) TextView stepTwoText;
	@BindView(R.id.ss_passenger_stepper_two_progress) ProgressBar stepTwoProgress;
	@BindView(R.id.ss_passenger_stepper_three_dot) ImageView stepperTwo;
	@BindView(R.id.ss_passenger_stepper_two_line) ImageView stepperLineTwo;
	@BindView(R.id.ss_passenger_stepper_three_text) TextView stepThreeText;
	@BindView(R.id.ss_passenger_stepper_four_dot) ImageView stepperThree;
	@BindView(R.id.ss_passenger_edit_request_text) TextView editRequestText;
	@BindView(R.id.ss_passenger_edit_request_image) ImageView editRequestImage;
	@BindView(R.id.ss_passenger_edit_arrow) ImageView editArrow;
	@BindView(R.id.ss_passenger_requested_time) TextView requestedTimeText;
	@BindView(R.id.ss_passenger_time_selection_container) FrameLayout container;
	@BindView(R.id.ss_passenger_view_details_button) ScoopButton viewDetailsButton;
	@BindView(R.id.ss_passenger_buttonBanner) ButtonBanner buttonBanner;
	@BindView(R.id.ss_passenger_trip_request_details_button) ScoopButton tripRequestDetailsButton;
	@BindView(R.id.ss_passenger_trip_request_details_button_container)
	LinearLayout tripRequestDetailsButtonLayout;
	/**
	 * Assigned only through setArguments from newInstance; the code checks experienceHost for null
	 * before each use and logs an error instead of exiting.
	 */
	@Nullable SecondSeatingExperienceHost experienceHost;
	@NonNull OneWayTrip oneWayTrip;
	@NonNull SecondSeatingPassengerViewModel viewModel;
	@NonNull private BalanceActionBarViewModel balanceActionBarViewModel;
	@Nullable BaseTripBottomSheetFragment.NavigationStackListener navigationStackListener;

	/**
	 * Each flag ensures the matching tracker screen event is sent at most once per fragment
	 * instance, however often the trip is re-emitted.
	 */
	private boolean hasSentPendingAnalyticsEvent = false;
	private boolean hasSentMatchedAnalyticsEvent = false;
	/**
	 * Used only when building the initial action bar title in updateActionBar; the editor titles
	 * always pass false.
	 */
	private boolean fragmentAddedToBottomSheet;

	/**
	 * Holds the most recently created time-selection child so that onBackPressed can check whether
	 * it is still visible and pop it.
	 */
	SchedulingTimeSelectionFragment schedulingTimeSelectionFragment;

	/**
	 * The observers are kept in fields so that the same instances are registered in
	 * observeViewModelChanges.
	 */
	private Observer<Consumable<Boolean>> showToastAndExitExperienceObserver =
		this::showToastAndExit;

	private Observer<OneWayTrip>
		oneWayTripObserver = this::applyOneWayTrip;
	private Observer<Consumable<Boolean>> showRequestExpiredObserver =
		this::handleRequestExpiredChanged;

	private Observer<Consumable<String>>
		logErrorObserver = SecondSeatingPassengerFragment::logErrorMessage;

	/**
	 * Builds the fragment through the private setArguments overload, which stores the objects
	 * themselves in fields rather than in a Bundle.
	 */
	public static SecondSeatingPassengerFragment newInstance(@NonNull OneWayTrip oneWayTrip,
													   @NonNull SecondSeatingPassengerViewModel viewModel,
		@NonNull BalanceActionBarViewModel balanceActionBarViewModel,
													   boolean fragmentAddedToBottomSheet,
													   @NonNull SecondSeatingExperienceHost experienceHost) {
		SecondSeatingPassengerFragment fragment = new SecondSeatingPassengerFragment();
		fragment.setArguments(
			oneWayTrip,
			viewModel,
			balanceActionBarViewModel,
			fragmentAddedToBottomSheet,
			experienceHost
		);
		return fragment;
	}

	@Nullable @Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
							 @Nullable Bundle savedInstanceState) {
		// The layout is inflated without attaching it; the fragment manager adds it to the
		// container.
		View view = inflater.inflate(R.layout.activity_second_seating_passenger, container, false);
		ButterKnife.bind(this, view);
		return view;
	}

	@Override
	public void onViewCreated(
		@NonNull View view, @Nullable Bundle savedInstanceState
	) {
		super.onViewCreated(view, savedInstanceState);
		// The trip is pushed to the view model before the observers are attached, so the LiveData
		// already holds it when observation begins and applyOneWayTrip renders it.
		viewModel.updateOneWayTrip(oneWayTrip);
		observeViewModelChanges();
		// updateActionBar reads the trip's most recent request for the anchor time and its zone.
		updateActionBar();
	}


	@Override
	public void onPause() {
		super.onPause();
		// Match polling stops while the fragment is not resumed and restarts in onResume.
		viewModel.stopCheckingForMatch();
	}

	@Override
	public void onResume() {
		super.onResume();
		viewModel.periodicallyCheckForMatchIfNecessary();
	}

	public void setNavigationStackListener(
		@NonNull BaseTripBottomSheetFragment.NavigationStackListener navigationStackListener
	) {
		this.navigationStackListener = navigationStackListener;
	}

	/**
	 * The new trip reaches the screen only through the view model's LiveData and applyOneWayTrip,
	 * not directly.
	 */
	public void updateOneWayTrip(@NonNull OneWayTrip oneWayTrip) {
		viewModel.updateOneWayTrip(oneWayTrip);
	}


	private void observeViewModelChanges() {
		// Every observer uses the view lifecycle owner, so LiveData removes the registrations when
		// the view is destroyed and no callback reaches unbound views.
		viewModel.getOneWayTripLive().observe(getViewLifecycleOwner(), oneWayTripObserver);
		viewModel.getShowToastAndExitExperience()
				 .observe(getViewLifecycleOwner(), showToastAndExitExperienceObserver);
		viewModel.getShowRequestExpired()
				 .observe(getViewLifecycleOwner(), showRequestExpiredObserver);
		viewModel.getLogError()
			     .observe(getViewLifecycleOwner(), logErrorObserver);
		viewModel.getBackupCommuteOnClickListener().observe(
			getViewLifecycleOwner(),
			this::updateButtonBanner
		);

		viewModel.getShowBackupCommuteOptions().observe(
			getViewLifecycleOwner(),
			this::openBackupCommuteOptions

		);
		// Track events are consumed and forwarded to ScoopAnalytics by the static sendTrackEvent.
		viewModel.getSendTrackEvent().observe(getViewLifecycleOwner(), SecondSeatingPassengerFragment::sendTrackEvent);
	}


	// Entry points for PassengerObserver and GlobalConsumableObserver.
	public static void onShowToastAndExitChanged(SecondSeatingPassengerFragment fragment, Consumable singleEvent) {
		// Each of these static helpers forwards unchanged to the instance method that the matching
		// LiveData observer calls.
		fragment.showToastAndExit(singleEvent);
	}

	public static void onOneWayTripChanged(SecondSeatingPassengerFragment fragment, OneWayTrip oneWayTrip) {
		fragment.applyOneWayTrip(oneWayTrip);
	}

	public static void onRequestExpiredChanged(SecondSeatingPassengerFragment fragment, Consumable singleEvent) {
		fragment.handleRequestExpiredChanged(singleEvent);
	}

	public static void updateButtonBannerListener(SecondSeatingPassengerFragment fragment, View.OnClickListener onClickListener) {
		fragment.updateButtonBanner(onClickListener);
	}

	public static void showBackupCommuteOptions(SecondSeatingPassengerFragment fragment, Consumable singleEvent) {
		fragment.openBackupCommuteOptions(singleEvent);
	}

	public static void sendTrackEventFromViewModel(Consumable singleEvent) {
		sendTrackEvent(singleEvent);
	}

	/**
	 * Also serves as the method reference behind logErrorObserver; a null event or a null value
	 * logs nothing.
	 */
	public static void logErrorMessage(Consumable<String> singleEvent) {
		if(singleEvent == null){
			return;
		}
		String message = singleEvent.getValueAndConsume();
		if(message == null) {
			return;
		}
		ScoopLog.logError(message);
	}

	/**
	 * The event's value is read through getValueAndConsume, and only a non-null TrackEvent is
	 * sent.
	 */
	private static void sendTrackEvent(Consumable<TrackEvent> singleEvent) {
		if (singleEvent == null) {
			return;
		}
		TrackEvent trackEvent = singleEvent.getValueAndConsume();
		if (trackEvent == null) {
			return;
		}
		ScoopAnalytics.getInstance().sendTrackEvent(trackEvent);
	}


	/**
	 * Any non-null value, true or false, leads to showRequestExpired; only the presence of a value
	 * matters here.
	 */
	private void handleRequestExpiredChanged(Consumable<Boolean> singleEvent) {
		if (singleEvent == null) {
			return;
		}
		Boolean shouldDoubleBack =
			singleEvent.getValueAndConsume();
		if (shouldDoubleBack == null) {
			return;
		}
		showRequestExpired();
	}

	/**
	 * A non-null listener wires the banner's button and shows the banner, while null hides it with
	 * GONE so that it takes no space.
	 */
	private void updateButtonBanner(View.OnClickListener onClickListener) {
		if  (onClickListener != null) {
			buttonBanner.setButtonListener(onClickListener);
			buttonBanner.setVisibility(View.VISIBLE);
		} else {
			buttonBanner.setVisibility(View.GONE);
		}
	}
	/**
	 * Opens the backup commute options with the cell manager and trip that were packed together in
	 * the one event value.
	 */
	private void openBackupCommuteOptions(Consumable<SecondSeatingPassengerViewModel.OneWayTripAndTimelineCellManager> singleEvent) {
		if(singleEvent == null){
			return;
		}

		SecondSeatingPassengerViewModel.OneWayTripAndTimelineCellManager oneWayTripAndTimelineCellManager =
			singleEvent.getValueAndConsume();
		if (oneWayTripAndTimelineCellManager == null) {
			return;
		}
		BackupCommuteOptionsFragment.show(
			requireActivity(),
			oneWayTripAndTimelineCellManager.getCellManager(),
			oneWayTripAndTimelineCellManager.getOneWayTrip()
		);
	}

	/**
	 * A null trip is ignored. Otherwise the trip replaces the stored one, so later clicks and
	 * analytics use the latest data.
	 */
	private void applyOneWayTrip(@Nullable OneWayTrip oneWayTrip) {
		if (oneWayTrip == null) {
			return;
		}
		this.oneWayTrip = oneWayTrip;
		// The banner subtitle depends only on whether the trip is in the morning time window;
		// every other trip gets the evening text.
		if (oneWayTrip.isMorningTimeWindow()) {
			buttonBanner.setDetailsText(getString(R.string.tr_second_seating_backup_commute_subtitle_morning));
		} else {
			buttonBanner.setDetailsText(getString(R.string.tr_second_seating_backup_commute_subtitle_evening));
		}
		buttonBanner.updateView();
		// The tracker, text and buttons are redrawn only when the trip has a most recent second
		// seating request; otherwise they keep their previous state.
		if(oneWayTrip.getMostRecentSecondSeatingRequest() != null) {
			updateAll(oneWayTrip.getMostRecentSecondSeatingRequest());
		}
		// Polling is re-evaluated on each new trip, so the view model can stop once a match
		// appears.
		viewModel.periodicallyCheckForMatchIfNecessary();
		// With no trigger, the cancellation-details button keeps whatever visibility it already
		// had.
		if (oneWayTrip.getSecondSeatingTrigger() == null) {
			return;
		}
		// Only the canceledOn trigger shows the cancellation-details button; every other trigger
		// hides it.
		if (oneWayTrip.getSecondSeatingTrigger() == FlatCard.SecondSeatingTrigger.canceledOn) {
			tripRequestDetailsButton.setText(getResources().getString(R.string.carpool_cancellation_details));
			tripRequestDetailsButtonLayout.setVisibility(View.VISIBLE);
		} else {
			tripRequestDetailsButtonLayout.setVisibility(View.GONE);
		}
	}

	private void showToastAndExit(Consumable<Boolean> singleEvent) {
		if(singleEvent == null) {
			return;
		}
		Boolean shouldShowToast = singleEvent.getValueAndConsume();
		// Only an explicit true shows the error toast and then leaves the screen through the
		// activity's back handling; false and null do nothing.
		if (shouldShowToast != null && shouldShowToast) {
			Dialogs.toast(getString(R.string.ss_passenger_error_displaying_screen));
			requireActivity().onBackPressed();
		}
	}

	@OnClick(R.id.ss_passenger_edit_request_layout) public void editDetailsClicked() {
		editSecondSeatingTimes();
		// The inline-edit event is sent even when editSecondSeatingTimes returns early because the
		// request has expired or is matched.
		SecondSeatingProperties properties = ScoopAnalytics.getSecondSeatingProperties(oneWayTrip);
		ScoopAnalytics.getInstance().sendTrackEvent(
			TrackEvent.shortlistAction.buttonPress.passengerEditRequestInline(
				BottomSheetEventTrackingHandler.getInstance().getSource(),
				properties.triggeringTripRequestId,
				properties.requestStatus
			)
		);
	}
	private  void editSecondSeatingTimes() {
		// An expired request is handled before the match check, so an expired and matched request
		// shows the expiry toast and exits the experience rather than doing nothing.
		if (oneWayTrip.getMostRecentSecondSeatingRequest().getExpiresAt().isBefore(DateUtils.now())) {
			showRequestExpired();
			return;
		}

		// A matched request cannot be edited; updateButtons hides the edit arrow and image in that
		// state.
		if (oneWayTrip.getMostRecentSecondSeatingRequest().getMostRecentMatch() != null) {
			return;
		}
		// The container is shown before the editor is added, which makes onBackPressed treat the
		// editor as open from this point on.
		container.setVisibility(View.VISIBLE);
		setActionBarTitle(getString(R.string.ss_schedule_action_bar_title), null, true, false);

		SecondSeatingEditRequestView requestView =
			new SecondSeatingEditRequestView(requireContext());

		// The listener connects the editor to this fragment: it closes the editor, exits the
		// experience or opens the time-selection child.
		requestView.setupView(oneWayTrip, new SecondSeatingEditRequestView.SecondSeatingEditRequestListener() {
			@Override
			public void error() {
				Dialogs.toast(getString(R.string.ss_schedule_unable_to_change_times));
				// Only the visibility changes here; the next editSecondSeatingTimes clears the
				// container before adding a new editor.
				container.setVisibility(View.GONE);
			}

			@Override
			public void timesUpdated(OneWayTrip newOneWayTrip) {
				// The updated trip goes through the view model so that applyOneWayTrip redraws the
				// screen; the back handling then closes the editor.
				viewModel.updateOneWayTrip(newOneWayTrip);
				onBackPressed();
			}

			@Override
			public void requestDeleted() {
				// The visibility check leaves the container alone when it is already hidden. The
				// nav stack listener is told the back stack is empty before the host exits.
				if (container.getVisibility() == View.VISIBLE) {
					container.removeAllViews();
					container.setVisibility(View.GONE);
				}
				if (navigationStackListener != null) {
					navigationStackListener.notifyBackNavStackEmpty(true);
				}
				if (experienceHost != null) {
					experienceHost.exitExperience();
				} else {
					ScoopLog.logError("Attempted to exit experience, but Experience Host was null");
				}
			}

			@Override
			public void onDisplayTimeSelectionFragment(
				@NonNull SchedulingTimeSelectionFragment.SchedulingMode schedulingMode,
				@NonNull List<SchedulingTime> currentSelectedTimes,
				@Nullable List<SchedulingTime> prevSavedTimes,
				@NonNull PartialTripRequest.RequestMode requestMode,
				@NonNull SchedulingTimeSelectionViewModel.TimeSelectedListener timeSelectedListener
			) {
				setActionBarTitle(getString(R.string.tr_schedule_leave_ride), null, true, false);
				// Falls back to a 0-minute pickup interval when the trip has no second seating
				// availability.
				int minSeatMinutes = oneWayTrip.getSecondSeatingAvailability() != null
					? oneWayTrip.getSecondSeatingAvailability().getMinAllowedPickupTimeIntervalMinutes()
					: 0;
				// The picker's time zone is derived from the trip's active from and to addresses.
				ScoopTimeZone timeZone = ScoopTimeZone.getScoopTimeZoneBasedOnAddress(
					oneWayTrip.getActiveFromAddress(), oneWayTrip.getActiveToAddress()
				);
				// The child receives a BalanceActionBarViewModel from a ViewModelProvider scoped
				// to this fragment, and its selection callback is routed through onTimeSelected.
				schedulingTimeSelectionFragment = SchedulingTimeSelectionFragment.newInstance(
					schedulingMode,
					currentSelectedTimes,
					minSeatMinutes,
					requestMode,
					prevSavedTimes,
					null,
					(timeSlots, updatedDirectionTime) ->
						onTimeSelected(timeSelectedListener, timeSlots, updatedDirectionTime),
					new ViewModelProvider(SecondSeatingPassengerFragment.this).get(BalanceActionBarViewModel.class),
					timeZone
				);
				// The four animations are the enter, exit, pop-enter and pop-exit animations. The
				// back stack entry is named by the class's simple name, and the popBackStack in
				// onBackPressed removes it.
				getChildFragmentManager().beginTransaction()
										 .setCustomAnimations(
											 R.anim.slide_in_right,
											 R.anim.slide_out_left,
											 R.anim.slide_in_left,
											 R.anim.slide_out_right
										 )
										 .replace(
											 R.id.ss_passenger_time_selection_container,
											 schedulingTimeSelectionFragment,
											 schedulingTimeSelectionFragment.getClass().getSimpleName()
										 )
										 .addToBackStack(schedulingTimeSelectionFragment.getClass().getSimpleName())
										 .commit();
			}

			// The picker is closed before the selection is saved; if nothing in this fragment
			// handled the back step, the activity's back handling runs instead.
			private void onTimeSelected(
				SchedulingTimeSelectionViewModel.TimeSelectedListener timeSelectedListener,
				List<SchedulingTime> timeSlots, SchedulingTime updatedDirectionTime
			) {
				if (onBackPressed() == BackEventResult.NotHandled) {
					requireActivity().onBackPressed();
				}
				// The editor title is restored before onSave passes the chosen slots to the
				// editor's listener.
				setActionBarTitle(getString(R.string.ss_schedule_action_bar_title), null, true, false);
				timeSelectedListener.onSave(timeSlots, updatedDirectionTime);
			}
		});

		// Removing old views first ensures the container holds exactly one editor, even after an
		// earlier error left one behind.
		container.removeAllViews();
		container.addView(requestView);
		// false tells the bottom sheet that this fragment now has its own back step to handle.
		if (navigationStackListener != null) {
			navigationStackListener.notifyBackNavStackEmpty(false);
		}
	}

	@OnClick(R.id.ss_passenger_time_selection_layout) public void timeLayoutClicked() {
		editSecondSeatingTimes();
		// Editing is attempted first; without a trigger the fragment logs an error and skips the
		// bottom-edit analytics event. editDetailsClicked makes no such check.
		if (oneWayTrip.getSecondSeatingTrigger() == null) {
			ScoopLog.logError("In passenger activity but second seating trigger is null");
			return;
		}
		SecondSeatingProperties properties = ScoopAnalytics.getSecondSeatingProperties(oneWayTrip);
		ScoopAnalytics.getInstance().sendTrackEvent(
			TrackEvent.shortlistAction.buttonPress.passengerEditRequestBottom(
				BottomSheetEventTrackingHandler.getInstance().getSource(),
				properties.triggeringTripRequestId,
				properties.requestStatus
			)
		);
	}

	/**
	 * Inserts the request's formatted expiration into the step-one detail format string.
	 */
	@NonNull private String getNotificationTimeString(SecondSeatingRequest secondSeatingRequest) {
		return String.format(
			getString(R.string.ss_passenger_step_one_detail),
			SecondSeatingRequest.getFormattedExpirationString(secondSeatingRequest)
		);
	}

	/**
	 * A private overload of setArguments: it takes the objects themselves and stores them in
	 * fields rather than in a Bundle.
	 */
	private void setArguments(
		@NonNull OneWayTrip oneWayTrip,
		@NonNull SecondSeatingPassengerViewModel viewModel,
		@NonNull BalanceActionBarViewModel balanceActionBarViewModel,
		boolean fragmentAddedToBottomSheet,
		@Nullable SecondSeatingExperienceHost experienceHost
	) {
		this.oneWayTrip = oneWayTrip;
		this.viewModel = viewModel;
		this.balanceActionBarViewModel = balanceActionBarViewModel;
		this.fragmentAddedToBottomSheet = fragmentAddedToBottomSheet;
		this.experienceHost = experienceHost;
	}

	/**
	 * Sends the shortlist-closed screen, shows a caution toast, then exits through the host; with
	 * no host it only logs.
	 */
	private void showRequestExpired() {
		ScoopAnalytics.getInstance().sendScreen(AnalyticsScreen.SSRiderShortlistClosed);
		Dialogs.cautionScoopToast(
			requireContext(),
			getString(R.string.ss_passenger_request_expired)
		);
		if (experienceHost != null) {
			experienceHost.exitExperience();
		} else {
			ScoopLog.logError("Attempted to exit experience, but Experience Host was null");
		}
	}

	/**
	 * The subtitle is the anchor time of the request's time slot group, shown as a long
	 * day-and-date in the from address's zone, or in the system default zone when that address has
	 * none.
	 */
	private void updateActionBar() {
		if (oneWayTrip == null) {
			return;
		}
		Instant anchorTime = oneWayTrip.getMostRecentSecondSeatingRequest()
									   .getTimeSlotGroup()
									   .getAnchorTime();
		ZoneId zone = oneWayTrip.getMostRecentSecondSeatingRequest()
								.getFromAddress()
								.getTimeZoneOrSystemDefault();
		setActionBarTitle(
			getString(R.string.ss_passenger_action_bar_title),
			DateUtils.displayDateLongDayMMDD(anchorTime, zone),
			false,
			fragmentAddedToBottomSheet
		);
	}

	// The info icon in the action bar opens the second seating info page.
	final void setActionBarTitle(
		@NonNull String title,
		@Nullable String subtitle,
		boolean inEditMode,
		boolean fromBottomSheet
	) {
		// The title and subtitle are wrapped in FormattableString; the editor callers pass a null
		// subtitle.
		balanceActionBarViewModel.setSecondSeatingPassengerExperience(
			new FormattableString(title),
			new FormattableString(subtitle),
			fromBottomSheet,
			R.drawable.ic_info_outline_24,
			this::openSecondSeatingInfo,
			inEditMode
		);
	}

	/**
	 * Closes one layer per call. With the picker open, the first back pops the picker and restores
	 * the editor title, the second closes the editor, and the third sends the back-arrow event and
	 * returns NotHandled.
	 */
	@NonNull public BackEventResult onBackPressed() {
		if (schedulingTimeSelectionFragment != null && schedulingTimeSelectionFragment.isVisible()) {
			schedulingTimeSelectionFragment.onBackPressed();
			setActionBarTitle(getString(R.string.ss_schedule_action_bar_title), null, true, false);
			getChildFragmentManager().popBackStack();
			return BackEventResult.Handled;
		} else if (container.getVisibility() == View.VISIBLE) {
			container.removeAllViews();
			container.setVisibility(View.GONE);
			updateActionBar();
			viewModel.periodicallyCheckForMatchIfNecessary();
			if (navigationStackListener != null) {
				navigationStackListener.notifyBackNavStackEmpty(true);
			}
			return BackEventResult.Handled;
		} else {
			// NotHandled leaves the default back navigation to the caller; only this outermost
			// case sends the back-arrow analytics event.
			SecondSeatingProperties properties =
				ScoopAnalytics.getSecondSeatingProperties(oneWayTrip);
			ScoopAnalytics.getInstance().sendTrackEvent(
				TrackEvent.shortlistAction.buttonPress.passengerBackArrow(
					BottomSheetEventTrackingHandler.getInstance().getSource(),
					properties.triggeringTripRequestId,
					properties.requestStatus
				)
			);
			return BackEventResult.NotHandled;
		}
	}

	/**
	 * The order does not matter, because each helper writes to different views.
	 */
	private void updateAll(@NonNull SecondSeatingRequest secondSeatingRequest) {
		updateStepper(secondSeatingRequest);
		updateText(secondSeatingRequest);
		updateButtons(secondSeatingRequest);
	}

	private void updateText(
		@NonNull SecondSeatingRequest SecondSeatingRequest
	) {
		String badgeString = getNotificationTimeString(SecondSeatingRequest);
		stepOneDetailText.setText(badgeString);
		ScoopTimeZone timeZone = ScoopTimeZone.getScoopTimeZoneBasedOnAddress(
			SecondSeatingRequest.getFromAddress(),
			SecondSeatingRequest.getToAddress()
		);
		String timeRequestString = TimeSlot.getRequestedTimeString(
			SecondSeatingRequest.getTimeSlots(), timeZone
		);
		requestedTimeText.setText(timeRequestString);
		// Statuses other than pending and matched fall through the switch and leave the step texts
		// unchanged.
		switch (SecondSeatingRequest.getStatus()) {
			case pending:
				stepTwoText.setTextColor(
					MaterialColors.getColor(stepTwoText, R.attr.colorOnSurface)
				);
				stepThreeText.setText(getString(R.string.ss_passenger_step_three_pending));
				stepThreeText.setTextColor(
					MaterialColors.getColor(stepThreeText, R.attr.colorOnSurface)
				);
				break;
			case matched:
				stepTwoText.setTextColor(
					MaterialColors.getColor(stepTwoText, R.attr.colorOnSurface)
				);
				stepThreeText.setText(getString(R.string.ss_passenger_step_three_matched));
				stepThreeText.setTextColor(
					MaterialColors.getColor(stepThreeText, R.attr.colorOnSurface)
				);
				break;
		}
	}

	private void updateButtons(@NonNull SecondSeatingRequest secondSeatingRequest) {
		switch (secondSeatingRequest.getStatus()) {
			case pending:
				viewDetailsButton.setVisibility(View.GONE);
				break;
			// In the matched state the edit row stays visible but loses its image and arrow; a tap
			// does nothing because editSecondSeatingTimes returns early for a matched request.
			case matched:
				viewDetailsButton.setVisibility(View.VISIBLE);
				editRequestText.setTextColor(MaterialColors.getColor(editRequestText, R.attr.colorPrimary));
				editRequestImage.setVisibility(View.GONE);
				editArrow.setVisibility(View.GONE);
				break;
		}
	}

	private void updateStepper(@NonNull SecondSeatingRequest secondSeatingRequest) {
		switch (secondSeatingRequest.getStatus()) {
			case pending:
				// The pending screen event is sent once per instance, even though applyOneWayTrip
				// may run this method on every poll.
				if (!hasSentPendingAnalyticsEvent) {
					ScoopAnalytics.getInstance().sendScreen(AnalyticsScreen.SSRiderTrackerPending);
					hasSentPendingAnalyticsEvent = true;
				}
				stepTwoProgress.setVisibility(View.VISIBLE);
				// INVISIBLE keeps the step-two dot's space in the layout while the spinner is
				// shown in its place.
				stepperTwo.setVisibility(View.INVISIBLE);
				stepperLineTwo.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.dotted_line_disabled));
				stepperThree.setImageResource(R.drawable.ic_dot_disabled_dark_disabled_16);
				break;
			case matched:
				if (!hasSentMatchedAnalyticsEvent) {
					ScoopAnalytics.getInstance().sendScreen(AnalyticsScreen.SSRiderTrackerMatched);
					hasSentMatchedAnalyticsEvent = true;
				}
				stepTwoProgress.setVisibility(View.GONE);
				stepperTwo.setVisibility(View.VISIBLE);
				// The matched state swaps the dotted disabled line for a solid colorSecondary fill
				// and marks step three with a check.
				stepperLineTwo.setBackgroundColor(MaterialColors.getColor(stepperLineTwo, R.attr.colorSecondary));
				stepperThree.setImageResource(R.drawable.ic_checked);
				break;
		}
	}

	@OnClick(R.id.ss_passenger_view_details_button)
	public void viewTripDetailsClicked() {
		// The activity offers back to this fragment first, which closes any open editor. With
		// nothing open, the back-arrow event is sent and the activity navigates to the trip.
		requireActivity().onBackPressed();
		// This analytics event is sent after the back request, so it fires whether or not the back
		// request closed an editor.
		SecondSeatingProperties properties = ScoopAnalytics.getSecondSeatingProperties(oneWayTrip);
		ScoopAnalytics.getInstance().sendTrackEvent(
			TrackEvent.shortlistAction.buttonPress.passengerViewCarpoolOnceMatched(
				BottomSheetEventTrackingHandler.getInstance().getSource(),
				properties.triggeringTripRequestId,
				properties.requestStatus
			)
		);
	}

	@OnClick(R.id.ss_passenger_trip_request_details_button)
	public void onClickTripRequestDetails() {
		// The cancellation analytics event also carries the trip's second seating mode string.
		SecondSeatingProperties properties = ScoopAnalytics.getSecondSeatingProperties(oneWayTrip);
		ScoopAnalytics.getInstance().sendTrackEvent(
			TrackEvent.shortlistAction.buttonPress.viewCancellationDetailsHeader(
				BottomSheetEventTrackingHandler.getInstance().getSource(),
				properties.triggeringTripRequestId,
				properties.requestStatus,
				oneWayTrip.getSecondSeatingModeStringForAnalytics()
			)
		);
		CancellationDetailActivity.start(requireContext(), oneWayTrip);
	}

	/**
	 * Opens the second seating info URL from SystemInfoManager, then sends the info-icon event
	 * with the request's properties.
	 */
	private void openSecondSeatingInfo(View view) {
		SCIntent.goToUrl(requireContext(), SystemInfoManager.getSecondSeatingInfoUrl());
		SecondSeatingProperties properties = ScoopAnalytics.getSecondSeatingProperties(oneWayTrip);
		ScoopAnalytics.getInstance().sendTrackEvent(
			TrackEvent.shortlistAction.buttonPress.passengerInfoIcon(
				BottomSheetEventTrackingHandler.getInstance().getSource(),
				properties.triggeringTripRequestId,
				properties.requestStatus
			)
		);
	}
}
