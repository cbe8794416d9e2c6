package com.telvavan.android.scoopandroid.secondseating;

import android.app.ProgressDialog;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.activity.TripActivity;
import com.telvavan.android.scoopandroid.bottomsheet.BottomSheetEventTrackingHandler;
import com.telvavan.android.scoopandroid.model.singletons.AccountManager;
import com.telvavan.android.scoopandroid.model.singletons.CardManager;
import com.telvavan.android.scoopandroid.model.timelinemodel.OneWayTrip;
import com.telvavan.android.scoopandroid.secondseating.dialog.SecondSeatingClaimConfirmationDialog;
import com.telvavan.android.scoopandroid.secondseating.dialog.TimePickerBottomSheetDialog;
import com.telvavan.android.scoopandroid.secondseating.model.SecondSeatingProspectiveTripClaim;
import com.telvavan.android.scoopandroid.secondseating.view.SecondSeatingProspectCell;
import com.telvavan.android.scoopandroid.utility.AnalyticsScreen;
import com.telvavan.android.scoopandroid.utility.PerformanceTracker;
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics;
import com.telvavan.android.scoopandroid.widget.view.Dialogs;
import com.telvavan.android.scooputils.ScoopLog;
import com.telvavan.android.scooputils.mvvmutils.Consumable;
import com.telvavan.android.scooputils.utility.TrackEvent;
import com.telvavan.scoopapi.ScoopApiError;
import com.telvavan.scoopapi.api.Account;
import com.telvavan.scoopapi.api.Address;
import com.telvavan.scoopapi.api.secondseating.SecondSeatingProspectiveTrip;
import com.telvavan.scoopapi.constants.ErrorCodes;
import com.zendesk.util.CollectionUtils;

import io.reactivex.observers.DisposableSingleObserver;

import org.threeten.bp.Instant;

/**
 * Handles all claiming of second seating prospect trips.
 */
public class SecondSeatingProspectClaimHandler
{
	/**
	 * Every call into the host's activity goes through requireActivity, so the handler must only
	 * run while the host is attached.
	 */
	@NonNull
	private final SecondSeatingExperienceHost experienceHost;

	@NonNull
	private final Account account;

	@NonNull
	private final MutableLiveData<Consumable<Boolean>> shouldShowEmailVerificationDialog = new MutableLiveData<>();

	@NonNull
	private final MutableLiveData<Consumable<Boolean>> shouldShowEmailSettingsDeactivatedFragment =
			new MutableLiveData<>();

	/**
	 * This is a dichotomy event. If the user has accepted the health and safety guidelines, do this. If the user has
	 * NOT accepted the health and safety guidelines, do this other thing. Pass along the necessary info for both cases
	 * {@link SecondSeatingProspectiveTripClaim}.
	 */
	@NonNull
	private final MutableLiveData<Consumable<SecondSeatingProspectiveTripClaim>>
			matchUsClickedWhenHealthAndSafetyNotAccepted = new MutableLiveData<>();

	@Nullable
	private ProgressDialog progressDialog;

	@Nullable
	private SecondSeatingClaimConfirmationDialog claimConfirmationDialog;

	public SecondSeatingProspectClaimHandler(
			@NonNull SecondSeatingExperienceHost experienceHost,
			@NonNull Account account)
	{
		this.experienceHost = experienceHost;
		this.account = account;
	}

	/**
	 * Finish the experience.
	 */
	private void exitAfterClaimConfirmation()
	{
		// Only runs as the confirmation dialog's callback, and showClaimConfirmationModal assigns
		// claimConfirmationDialog before showing it. So it is set by the time this runs.
		claimConfirmationDialog.dismiss();
		experienceHost.exitExperience();

		// Create a new trip activity if we don't have one in our stack.
		if (!(experienceHost.requireActivity() instanceof TripActivity))
		{
			// A TripActivity is started only when the host lives in some other activity. Inside
			// TripActivity, exiting the experience is enough.
			TripActivity.start(experienceHost.requireActivity(), false,
					PerformanceTracker.TimelineTrigger.DirectedFromOtherScreen, false);
		}
	}

	/**
	 * Show the progress dialog if requested and the experience is visible, and hide it otherwise.
	 *
	 * @param visible Whether progress should be visible.
	 */
	private void setProgressDialogVisible(boolean visible)
	{
		// A request to show while the experience is hidden falls through to the dismiss branch, so
		// no progress dialog appears over a hidden flow. The dialog is created once and reused.
		if (visible && experienceHost.isExperienceVisible())
		{
			if (progressDialog == null)
			{
				progressDialog = Dialogs.greenBoxProgressDialog(experienceHost.requireActivity());
			}
			progressDialog.show();
		}
		else if (progressDialog != null)
		{
			progressDialog.dismiss();
		}
	}

	/**
	 * Show the user a modal confirming the claimed trip.
	 *
	 * @param oneWayTrip              The claimed trip.
	 * @param prospectiveTrip         The prospective trip.
	 * @param proposedSecondSeatingJs The selected pickup time.
	 */
	private void showClaimConfirmationModal(
			@NonNull OneWayTrip oneWayTrip,
			@NonNull SecondSeatingProspectiveTrip prospectiveTrip,
			@NonNull Instant proposedSecondSeatingJs)
	{
		ScoopAnalytics.getInstance().sendScreen(AnalyticsScreen.SSMatchConfirmation);
		// Kept in a field so exitAfterClaimConfirmation can dismiss this same dialog.
		claimConfirmationDialog = (Dialogs.getClaimConfirmationDialog(
				experienceHost,
				proposedSecondSeatingJs,
				prospectiveTrip,
				oneWayTrip,
				this::exitAfterClaimConfirmation));
		claimConfirmationDialog.show();
	}

	/**
	 * Publish a claim for this second seating trip so that the health and safety guidelines can be verified before
	 * proceeding with the match.
	 *
	 * @param oneWayTrip              The trip.
	 * @param prospectiveTrip         The prospective trip.
	 * @param proposedSecondSeatingJs The selected pickup time.
	 */
	private void verifyHealthAndSafetyGuidelines(
			@NonNull OneWayTrip oneWayTrip,
			@NonNull SecondSeatingProspectiveTrip prospectiveTrip,
			@NonNull Instant proposedSecondSeatingJs,
			@NonNull Address fromAddress,
			@NonNull Address toAddress)
	{
		// Bundles everything confirmMatchAfterHealthAndSafetyAcceptance needs, so the observer can
		// hand it back unchanged once the guidelines are accepted.
		SecondSeatingProspectiveTripClaim tripClaim = new SecondSeatingProspectiveTripClaim(
				account,
				experienceHost,
				oneWayTrip,
				prospectiveTrip,
				proposedSecondSeatingJs,
				fromAddress,
				toAddress);

		// Nothing is sent to the server here. The claim is made only when
		// confirmMatchAfterHealthAndSafetyAcceptance is later called with this claim.
		matchUsClickedWhenHealthAndSafetyNotAccepted.setValue(new Consumable<>(tripClaim));
	}

	/**
	 * After health and safety guidelines are accepted from the bottom sheet dialog, we proceed with accepting the
	 * match.
	 *
	 * @param secondSeatingProspectiveTripClaim - The object containing all of the information relating to the match.
	 */
	public void confirmMatchAfterHealthAndSafetyAcceptance(
			SecondSeatingProspectiveTripClaim secondSeatingProspectiveTripClaim)
	{
		// Shown before the claim request starts. Both callbacks below hide it again.
		setProgressDialogVisible(true);
		CardManager.Instance.claimSecondSeatingProspectiveTrip(secondSeatingProspectiveTripClaim.getOneWayTrip(),
				secondSeatingProspectiveTripClaim.getPickupTime(),
				secondSeatingProspectiveTripClaim.getSecondSeatingProspectiveTrip(),
				secondSeatingProspectiveTripClaim.getFromAddress(),
				secondSeatingProspectiveTripClaim.getToAddress())
				.subscribe(new DisposableSingleObserver<OneWayTrip>()
				{
					// Only EMAIL_DEACTIVATED publishes an event. Any other error just hides the
					// progress dialog.
					@Override
					public void onError(@NonNull Throwable e)
					{
						// There was an error.
						setProgressDialogVisible(false);

						// Take the appropriate action based on the response error
						if (ScoopApiError.fromThrowable(e).getErrorId().equals(ErrorCodes.EMAIL_DEACTIVATED))
						{
							shouldShowEmailSettingsDeactivatedFragment.setValue(new Consumable<>(true));
						}
					}

					// The confirmation modal is built from the returned trip, not the one passed
					// in, plus the pickup time the user picked.
					@Override
					public void onSuccess(@NonNull OneWayTrip trip)
					{
						// Match was successful, show success modal
						showClaimConfirmationModal(
								trip,
								secondSeatingProspectiveTripClaim.getSecondSeatingProspectiveTrip(),
								secondSeatingProspectiveTripClaim.getPickupTime());
						setProgressDialogVisible(false);
						// Store the fact that the user has agreed to H&S Guidelines.
						if (!AccountManager.Instance.hasAcceptedHealthAndSafetyGuidelines())
						{
							// Saved only after a successful claim. A failed or abandoned claim
							// leaves the flag unchanged.
							AccountManager.Instance.setHasAcceptedHealthAndSafetyGuidelines();
						}
					}
				});
	}

	/**
	 * Callers get read-only LiveData. Only this handler publishes.
	 */
	@NonNull
	public LiveData<Consumable<SecondSeatingProspectiveTripClaim>>
	getMatchUsClickedWhenHealthAndSafetyNotAccepted()
	{
		return matchUsClickedWhenHealthAndSafetyNotAccepted;
	}

	public @NonNull
	LiveData<Consumable<Boolean>> getShouldShowEmailSettingsDeactivatedFragment()
	{
		return shouldShowEmailSettingsDeactivatedFragment;
	}

	/**
	 * Published when the account fails the email check after a time is picked.
	 */
	@NonNull
	public LiveData<Consumable<Boolean>> getShouldShowEmailVerificationDialog()
	{
		return shouldShowEmailVerificationDialog;
	}

	/**
	 * Called when the user taps to match on a second seating prospect trip. Shows a time picker; once a time is
	 * selected, we check for a verified email.
	 *
	 * @param oneWayTrip              The one way trip.
	 * @param prospectiveTrip         The prospective trip.
	 * @param tapSourceType           The tap source.
	 */
	public void onMatchUsClicked(
			@NonNull OneWayTrip oneWayTrip,
			@NonNull SecondSeatingProspectiveTrip prospectiveTrip,
			@NonNull SecondSeatingProspectCell.SecondSeatingProspectCellListener.MatchUsTapLocation tapSourceType,
			@NonNull Address fromAddress,
			@NonNull Address toAddress)
	{
		ScoopAnalytics.SecondSeatingProperties secondSeatingProperties =
				ScoopAnalytics.getSecondSeatingProperties(oneWayTrip);

		// Built before the availability checks. If either check returns early, it is never shown.
		TimePickerBottomSheetDialog dialog = new TimePickerBottomSheetDialog(
				experienceHost.requireActivity(),
				secondSeatingProperties);

		// If second seating is not available, we need to show an error.
		if (oneWayTrip.getSecondSeatingAvailability() == null)
		{
			// In the interest of not burdening the user with details that they could not possibly
			// care about, we report this somewhat more general error to them.
			ScoopLog.logError("User in second seating activity while second seating was unavailable");
			Dialogs.cautionScoopToast(experienceHost.requireActivity(),
					experienceHost.requireActivity().getString(R.string.error_generic));
			experienceHost.exitExperience();
			return;
		}
		// If there are no available times after we filter out the expired seatings, then we don't want to show
		// the time picker dialog, or let the user try match again.
		if (CollectionUtils.isEmpty(prospectiveTrip.filterOutExpiredInstants(
				oneWayTrip.getSecondSeatingAvailability())))
		{
			Dialogs.cautionScoopToast(experienceHost.requireActivity(),
					experienceHost.requireActivity().getString(R.string.ss_time_picker_no_times));
			return;
		}

		dialog.setupSheet(prospectiveTrip, oneWayTrip.getSecondSeatingAvailability(),
				new TimePickerBottomSheetDialog.TimeSelectedListener()
				{
					@Override
					public void timeSelected(Instant proposedSecondSeatingJs)
					{
						// Recomputed when the time is picked rather than reusing the outer value,
						// so analytics reflect the trip's state at that moment.
						ScoopAnalytics.SecondSeatingProperties secondSeatingProperties =
								ScoopAnalytics.getSecondSeatingProperties(oneWayTrip);
						// Only these two tap sources send a confirm-time event. Any other source
						// sends none.
						switch (tapSourceType)
						{
							case TripDetailsFragment:
								ScoopAnalytics.getInstance().sendTrackEvent(TrackEvent.shortlistAction.buttonPress.driverDetailsConfirmTime(
										BottomSheetEventTrackingHandler.getInstance().getSource(),
										secondSeatingProperties.triggeringTripRequestId,
										secondSeatingProperties.requestStatus,
										prospectiveTrip.getSecondSeatingRequestIdString()));
								break;
							case SecondSeatingProspectiveTripCell:
								ScoopAnalytics.getInstance().sendTrackEvent(TrackEvent.shortlistAction.buttonPress.driverMatchMeConfirmTime(
										BottomSheetEventTrackingHandler.getInstance().getSource(),
										secondSeatingProperties.triggeringTripRequestId,
										secondSeatingProperties.requestStatus,
										prospectiveTrip.getSecondSeatingRequestIdString()));
								break;
							default:
								break;
						}
						if (dialog.isShowing())
						{
							dialog.dismiss();
						}
						// A verified email is required to proceed with the match
						if (!account.hasNoActiveVerifiedPrimaryEmailAndIsNotInDeactivatedState())
						{
							verifyHealthAndSafetyGuidelines(
									oneWayTrip,
									prospectiveTrip,
									proposedSecondSeatingJs,
									fromAddress,
									toAddress);
						}
						else
						{
							shouldShowEmailVerificationDialog.setValue(new Consumable<>(true));
						}
					}

					@Override
					public void noAvailableTimes()
					{
						// The sheet closes without any message to the user.
						if (dialog.isShowing())
						{
							dialog.dismiss();
						}
					}
				});
		dialog.show();
		ScoopAnalytics.getInstance().sendScreen(AnalyticsScreen.SSTimePickerDetails);
	}

	/**
	 * Health and safety guideline actions reported to analytics.
	 */
	public enum HealthAndSafetyAnalyticsEvent
	{
		VIEW_GUIDELINES_MODAL,
		CANCEL_GUIDELINES,
		ACCEPT_GUIDELINES,
		REVIEW_GUIDELINES
	}
}
