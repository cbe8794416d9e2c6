/*
 * Shows a confirmation after the driver claims one or two prospects, with each prospect's photo,
 * name and company, a title built from the pickup time, and account facts fetched from the server.
 * newInstance fills in the trip, the optional one-way trip, the host and the formatted pickup
 * time. These must be in place before onCreate, which reads them all. onCreate binds the views,
 * fills up to two passenger rows and starts the account-facts requests. Pressing back exits the
 * host experience, and the confirm button records an analytics event before calling the listener
 * given to setListener.
 */
package com.telvavan.android.scoopandroid.secondseating.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.Spanned;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvavan.android.scoopandroid.di.AccountShortcuts;
import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.ScoopProvider;
import com.telvavan.android.scoopandroid.bottomsheet.BottomSheetEventTrackingHandler;
import com.telvavan.android.scoopandroid.di.Injector;
import com.telvavan.android.scoopandroid.model.singletons.AccountManager;
import com.telvavan.android.scoopandroid.model.timelinemodel.OneWayTrip;
import com.telvavan.android.scoopandroid.secondseating.SecondSeatingExperienceHost;
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics;
import com.telvavan.android.scoopandroid.widget.ProfilePhotoUtils;
import com.telvavan.android.scooputils.ScoopLog;
import com.telvavan.android.scooputils.utility.TrackEvent;
import com.telvavan.scoopapi.AccountsApi;
import com.telvavan.scoopapi.api.AccountFactsResponse;
import com.telvavan.scoopapi.api.secondseating.ProspectAccount;
import com.telvavan.scoopapi.api.secondseating.SecondSeatingProspect;
import com.telvavan.scoopapi.api.secondseating.SecondSeatingProspectiveTrip;
import com.telvavan.scoopapi.time.InstantAndTimeZone;
import com.telvavan.scoopapi.time.ScoopTimeUtils;
import com.telvavan.scoopapi.time.ScoopTimeZone;

import io.reactivex.Single;
import io.reactivex.functions.BiFunction;
import io.reactivex.observers.DisposableSingleObserver;

import org.threeten.bp.Instant;

/**
 * {@link Dialog} for showing that the driver has successfully claimed one or two Prospects.
 */
public class SecondSeatingClaimConfirmationDialog extends Dialog {

	private static final String TAG = "SecondSeatingClaimConfirmationDialog";

	@BindView(R.id.ss_claim_confirmation_profile_image_one)
	ImageView profileImageOne;
	@BindView(R.id.ss_claim_confirmation_name_text_one)
	TextView nameTextOne;
	@BindView(R.id.ss_claim_confirmation_company_text_one)
	TextView companyTextOne;

	/**
	 * The second passenger row as a whole; showInfoForPassenger hides it when fewer than two
	 * prospects exist.
	 */
	@BindView(R.id.ss_claim_confirmation_profile_layout_two)
	LinearLayout profileLayoutTwo;
	@BindView(R.id.ss_claim_confirmation_profile_image_two)
	ImageView profileImageTwo;
	@BindView(R.id.ss_claim_confirmation_name_text_two)
	TextView nameTextTwo;
	@BindView(R.id.ss_claim_confirmation_company_text_two)
	TextView companyTextTwo;

	@BindView(R.id.ss_claim_confirmation_title_text)
	TextView titleText;
	@BindView(R.id.ss_claim_confirmation_account_fact_text)
	TextView accountFactText;

	/**
	 * Both are fetched when the dialog is constructed and supply the bearer token and the API used
	 * by the account-facts requests in onCreate.
	 */
	private final AccountManager accountManager = ScoopProvider.Instance.accountManager();
	private final AccountsApi accountsApi = AccountShortcuts.accountsApi(
			Injector.appContainer);
	/**
	 * Receives the view-details click; it must be set through setListener before the button is
	 * pressed, since viewTripDetailsClicked calls it without a null check.
	 */
	private ClaimConfirmationDialogListener listener;

	@Nullable
	private OneWayTrip oneWayTrip;
	private SecondSeatingProspectiveTrip prospectiveTrip;
	/**
	 * Pickup time already formatted by newInstance in the pickup waypoints' time zone, and passed
	 * into the title text.
	 */
	private String pickupTime;
	@Nullable
	private SecondSeatingExperienceHost experienceHost;

	public interface ClaimConfirmationDialogListener {
		void viewDetailsClicked();
	}

	/**
	 * Passes the platform android.R.style.Theme as the dialog theme; the trip fields stay unset,
	 * so newInstance is the way to get an instance that onCreate can use.
	 */
	public SecondSeatingClaimConfirmationDialog(@NonNull Context context) {
		super(context, android.R.style.Theme);
	}

	public static SecondSeatingClaimConfirmationDialog newInstance(
			@NonNull SecondSeatingExperienceHost experienceHost,
			SecondSeatingProspectiveTrip prospectiveTrip,
			@Nullable OneWayTrip oneWayTrip,
			Instant pickupTime) {
		// The host's activity is used as the dialog context.
		SecondSeatingClaimConfirmationDialog dialog =
				new SecondSeatingClaimConfirmationDialog(experienceHost.requireActivity());
		// The time zone is taken from the trip's pick-up waypoints, so the formatted time is shown
		// in that zone.
		ScoopTimeZone scoopTimeZone = ScoopTimeZone.getScoopTimeZoneBasedOnWaypoints(
				prospectiveTrip.getProspectiveWaypoints(), ScoopTimeZone.WaypointStage.PICK_UP);
		dialog.pickupTime = ScoopTimeUtils.displayTimeHHMMA(
				new InstantAndTimeZone(pickupTime, scoopTimeZone));
		dialog.oneWayTrip = oneWayTrip;
		dialog.prospectiveTrip = prospectiveTrip;
		dialog.experienceHost = experienceHost;

		return dialog;
	}

	/**
	 * Fills one passenger row from the prospect at the given index. When the list is too short,
	 * the second row is hidden whatever views were passed. For example, with one prospect,
	 * position 1 gives 1 <= 1, so profileLayoutTwo goes to GONE.
	 */
	private void showInfoForPassenger(
			int position,
			ImageView passengerImage,
			TextView passengerNameText,
			TextView passengerCompanyText) {
		if (prospectiveTrip.getProspects().size() <= position) {
			profileLayoutTwo.setVisibility(View.GONE);
		} else {
			ProspectAccount account =
					prospectiveTrip.getProspects().get(position).getProspectAccount();
			ProfilePhotoUtils.loadRoundedProfilePhotoIntoImageView(
					passengerImage,
					account.getProfilePhotoUrl(),
					account.getFirstInitial(),
					getContext(),
					true);
			passengerNameText.setText(account.getFirstName());
			// Without a company, only the company line is hidden, and the photo and name stay
			// visible.
			if (account.getCompany() != null) {
				passengerCompanyText.setText(account.getCompany().getName());
			} else {
				passengerCompanyText.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * The host experience is exited before the dialog itself handles back; a missing host is
	 * logged and the dialog still goes through super.
	 */
	@Override
	public void onBackPressed() {
		if (experienceHost == null) {
			ScoopLog.logError(
					"Attempted to exit experience, " + "but SecondSeatingExperienceHost was null");
		} else {
			experienceHost.exitExperience();
		}
		super.onBackPressed();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestFeature has to come before setContentView, because Android rejects window
		// features once content has been added.
		this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_second_seating_claim_confirmation);
		// Binding after setContentView fills the annotated fields from the inflated layout;
		// showInfoForPassenger and the text setters below depend on them.
		ButterKnife.bind(this);

		showInfoForPassenger(0, profileImageOne, nameTextOne, companyTextOne);
		showInfoForPassenger(1, profileImageTwo, nameTextTwo, companyTextTwo);

		Spanned titleText =
				SecondSeatingProspectiveTrip.getTitleTextClaimConfirmation(getContext(), prospectiveTrip,
						pickupTime);
		this.titleText.setText(titleText);
		this.titleText.setCompoundDrawablesRelativeWithIntrinsicBounds(
				null,
				AppCompatResources.getDrawable(getContext(), R.drawable.ic_confirmation_96),
				null,
				null);

		// The first prospect is read with get(0), so the trip must hold at least one prospect or
		// onCreate fails here.
		Single<AccountFactsResponse> accountFactsResponseSingle =
				accountsApi.getAccountFactsInBackground(
						accountManager.getBearerToken(),
						prospectiveTrip.getProspects().get(0).getProspectAccount().getServerId());

		// With two prospects, zip waits for both responses and builds one combined text from both
		// accounts; the string the function returns is not used by the bare subscribe.
		if (prospectiveTrip.getProspects().size() > 1) {
			Single<AccountFactsResponse> accountFactsResponseSingle2 =
					accountsApi.getAccountFactsInBackground(
							accountManager.getBearerToken(),
							prospectiveTrip.getProspects().get(1).getProspectAccount().getServerId());

			Single.zip(
					accountFactsResponseSingle,
					accountFactsResponseSingle2,
					(BiFunction<AccountFactsResponse, AccountFactsResponse, String>) (accountFactsResponse, accountFactsResponse2) -> {
						Spannable accountFactSpannable =
								AccountFactsResponse.getAccountFactSpannable(
										getContext(),
										prospectiveTrip.getProspects().get(0).getProspectAccount(),
										prospectiveTrip.getProspects().get(1).getProspectAccount(),
										accountFactsResponse,
										accountFactsResponse2);

						accountFactText.setText(accountFactSpannable);
						return accountFactSpannable.toString();
					})
					.subscribe();
		} else {
			// With one prospect, the second account and response are passed as null, so the text
			// covers only the first.
			accountFactsResponseSingle.subscribe(new DisposableSingleObserver<AccountFactsResponse>() {
				@Override
				public void onSuccess(@NonNull AccountFactsResponse accountFactsResponse) {
					Spannable accountFactSpannable =
							AccountFactsResponse.getAccountFactSpannable(
									getContext(),
									prospectiveTrip.getProspects().get(0).getProspectAccount(),
									null,
									accountFactsResponse,
									null);
					accountFactText.setText(accountFactSpannable);
				}

				@Override
				public void onError(@NonNull Throwable e) { }
			});
		}
	}

	public void setListener(ClaimConfirmationDialogListener listener) {
		this.listener = listener;
	}

	/**
	 * Records the prospect count with the triggering request id and status taken from oneWayTrip,
	 * then hands control to the listener.
	 */
	@OnClick(R.id.ss_claim_confirmation_button)
	public void viewTripDetailsClicked() {
		ScoopAnalytics.SecondSeatingProperties properties =
				ScoopAnalytics.getSecondSeatingProperties(oneWayTrip);
		ScoopAnalytics.getInstance()
				.sendTrackEvent(TrackEvent.shortlistAction.buttonPress.driverViewDetailsOnceMatched(
						BottomSheetEventTrackingHandler.getInstance().getSource(),
						properties.triggeringTripRequestId,
						properties.requestStatus,
						prospectiveTrip.getProspects().size()));
		listener.viewDetailsClicked();
	}

}
