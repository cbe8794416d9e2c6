package com.telvavan.android.scoopandroid.secondseating.fragment;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.activity.AccountActivity;
import com.telvavan.android.scoopandroid.activity.CancellationDetailActivity;
import com.telvavan.android.scoopandroid.activity.ProfileActivity;
import com.telvavan.android.scoopandroid.activity.TripActivity;
import com.telvavan.android.scoopandroid.bottomsheet.BottomSheetEventTrackingHandler;
import com.telvavan.android.scoopandroid.di.Injector;
import com.telvavan.android.scoopandroid.model.singletons.AccountManager;
import com.telvavan.android.scoopandroid.model.singletons.SystemInfoManager;
import com.telvavan.android.scoopandroid.model.timelinemodel.OneWayTrip;
import com.telvavan.android.scoopandroid.secondseating.SecondSeatingExperienceHost;
import com.telvavan.android.scoopandroid.secondseating.SecondSeatingProspectClaimHandler;
import com.telvavan.android.scoopandroid.secondseating.adapter.ProspectsListPagerAdapter;
import com.telvavan.android.scoopandroid.secondseating.model.SecondSeatingProspectiveTripClaim;
import com.telvavan.android.scoopandroid.secondseating.view.ErrorLoadingView;
import com.telvavan.android.scoopandroid.secondseating.view.SecondSeatingProspectCell;
import com.telvavan.android.scoopandroid.secondseating.view.SecondSeatingProspectsListView;
import com.telvavan.android.scoopandroid.secondseating.viewmodels.SecondSeatingDriverViewModel;
import com.telvavan.android.scoopandroid.secondseating.viewmodels.SecondSeatingDriverViewModel.ProspectListData;
import com.telvavan.android.scoopandroid.settings.fragment.SettingsAccountFragment;
import com.telvavan.android.scoopandroid.settings.viewmodel.AccountViewModel;
import com.telvavan.android.scoopandroid.timeline.cell.manager.TimelineCellManager;
import com.telvavan.android.scoopandroid.timeline.detail.view.SecondSeatingMissingDriverInfoView;
import com.telvavan.android.scoopandroid.utility.AccountErrorHandlerKt;
import com.telvavan.android.scoopandroid.utility.BottomSheetDialogUtilsKt;
import com.telvavan.android.scoopandroid.utility.HealthAndSafetySource;
import com.telvavan.android.scoopandroid.utility.SCIntent;
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics;
import com.telvavan.android.scoopandroid.utility.SupportFragmentUtils;
import com.telvavan.android.scoopandroid.widget.view.Dialogs;
import com.telvavan.android.scoopandroid.widget.viewmodel.BalanceActionBarViewModel;
import com.telvavan.android.scooputils.DateUtils;
import com.telvavan.android.scooputils.ResultOf;
import com.telvavan.android.scooputils.ScoopLog;
import com.telvavan.android.scooputils.dataclass.FormattableString;
import com.telvavan.android.scooputils.mvvmutils.Consumable;
import com.telvavan.android.scooputils.utility.TrackEvent;
import com.telvavan.scoopapi.api.Account;
import com.telvavan.scoopapi.api.Address;
import com.telvavan.scoopapi.api.CommunityAccountVM;
import com.telvavan.scoopapi.api.secondseating.ProspectAccount;
import com.telvavan.scoopapi.api.secondseating.SecondSeatingProspectiveTrip;

import kotlin.Unit;

import org.threeten.bp.Instant;
import org.threeten.bp.temporal.ChronoUnit;

/**
 * Fragment component of Second Seating experience for the Driver role. This fragment is responsible for containing the {@link
 * SecondSeatingProspectsListView}.
 */
public class SecondSeatingDriverFragment extends Fragment
		implements ProspectsListPagerAdapter.ProspectsListPagerAdapterListener {

	@BindView(R.id.pager_driver_prospects)
	ViewPager viewPager;
	@BindView(R.id.tab_layout)
	TabLayout tabs;
	@BindView(R.id.view_driver_prospects_loading_error)
	ErrorLoadingView errorLoadingView;
	@BindView(R.id.view_missing_driver_info)
	SecondSeatingMissingDriverInfoView missingDriverInfoView;
	@BindView(R.id.view_driver_prospects)
	View prospectsView;

	private static final String KEY_IS_IN_BOTTOM_SHEET = "key_is_in_bottom_sheet";

	@Nullable
	private SecondSeatingExperienceHost experienceHost;
	@Nullable
	private BalanceActionBarViewModel balanceActionBarViewModel;
	@Nullable
	private SecondSeatingProspectClaimHandler prospectClaimHandler;
	@Nullable
	private SecondSeatingDriverViewModel viewModel;

	@Nullable
	private Dialog verifyEmailDialog;
	@Nullable
	private ProgressDialog progressDialog;
	@Nullable
	private Boolean isInBottomSheet;
	@Nullable
	private SecondSeatingProspectiveTrip prospectiveTrip;
	@Nullable
	private Account account;

	/**
	 * Updates the local account field when the account view model posts an account, or handles the error when
	 * loading the account failed.
	 */
	private void handleAccountResult(ResultOf<Account, Throwable> accountResult) {
		if (accountResult instanceof ResultOf.Failure) {
			AccountErrorHandlerKt.handleErrorGettingAccount(
					requireActivity(), ((ResultOf.Failure<Account, Throwable>) accountResult).getError(), true);
		} else if (accountResult instanceof ResultOf.Success) {
			// On failure the previous account, if any, is kept.
			account = ((ResultOf.Success<Account, Throwable>) accountResult).getResult();
		}
	}

	/**
	 * Handles {@link SecondSeatingDriverViewModel#getShowProgressDialog()} updates.
	 */
	private void handleProgressDialogUpdate(Consumable<Boolean> shouldShowProgressDialog) {
		if (shouldShowProgressDialog == null) {
			return;
		}
		// Consuming the value makes it act only once, even if the observer receives the same
		// Consumable again. A null value is ignored.
		Boolean shouldShow = shouldShowProgressDialog.getValueAndConsume();
		if (shouldShow == null) {
			return;
		}
		setProgressDialogVisible(shouldShow);
	}

	/**
	 * Forwards claims made with "Match us" while the health and safety policy was not yet accepted to the view model.
	 */
	@NonNull
	private Observer<Consumable<SecondSeatingProspectiveTripClaim>>
			matchUsClickedWhenHealthAndSafetyNotAcceptedObserver = new Observer<Consumable<SecondSeatingProspectiveTripClaim>>() {
		@Override
		public void onChanged(Consumable<SecondSeatingProspectiveTripClaim> claimConsumable) {
			if (claimConsumable == null) {
				return;
			}
			// Each claim is consumed here, so it is forwarded to the view model only once.
			SecondSeatingProspectiveTripClaim claim = claimConsumable.getValueAndConsume();
			if (claim == null) {
				return;
			}
			viewModel.onMatchUsClickedWhenHealthAndSafetyNotAccepted(claim);
		}
	};

	/**
	 * Observer subscribing to {@link SecondSeatingProspectClaimHandler#getShouldShowEmailSettingsDeactivatedFragment()}.
	 * If the deactivated email setting should be shown, it starts {@link AccountActivity} with the {@link
	 * SettingsAccountFragment} deep-linked to show the deactivated email settings.
	 */
	@NonNull
	private Observer<Consumable<Boolean>> shouldShowEmailSettingsDeactivatedFragmentObserver = new Observer<Consumable<Boolean>>() {
		@Override
		public void onChanged(Consumable<Boolean> shouldShowEmailSettings) {
			if (shouldShowEmailSettings == null) {
				return;
			}
			// The value is consumed, so the account screen opens once per request.
			Boolean show = shouldShowEmailSettings.getValueAndConsume();
			if (show == null) {
				return;
			}
			if (show) {
				Intent intent = AccountActivity.createIntent(requireContext(),
						AccountActivity.FragmentType.SettingsAccountFragment,
						SettingsAccountFragment.DeepLinkState.SHOW_EMAIL_DEACTIVATED);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);
			}
		}
	};

	/**
	 * Shows the layout matching each {@link SecondSeatingDriverViewModel.ViewStateAndData} update posted by the
	 * {@link SecondSeatingDriverViewModel}.
	 */
	@NonNull
	private final Observer<SecondSeatingDriverViewModel.ViewStateAndData> viewStateAndDataObserver = new Observer<SecondSeatingDriverViewModel.ViewStateAndData>() {
		@Override
		public void onChanged(SecondSeatingDriverViewModel.ViewStateAndData viewStateAndData) {
			if (viewStateAndData == null) {
				return;
			}

			handleViewStateAndData(viewStateAndData);
		}
	};

	/**
	 * Shows or hides the progress dialog.
	 */
	private void setProgressDialogVisible(boolean visible) {
		// don't show the progress dialog if the experience isn't visible
		if (visible && experienceHost.isExperienceVisible()) {
			// The dialog is created once and then reused for later show requests.
			if (progressDialog == null) {
				progressDialog = Dialogs.greenBoxProgressDialog(requireContext());
			}
			progressDialog.show();
		} else if (progressDialog != null) {
			progressDialog.dismiss();
		}
	}

	/**
	 * Listens for page changes of the view pager to send analytics, and links the tabs to the view pager.
	 */
	private void setupSecondSeatingProspectsViewPager(@NonNull SecondSeatingDriverViewModel viewModel) {
		viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				sendAnalyticsForSelectedPage(position);
				// The page is marked visible on every selection, including a return to a page seen
				// before.
				PagerAdapter adapter = viewPager.getAdapter();
				if (adapter instanceof ProspectsListPagerAdapter) {
					((ProspectsListPagerAdapter) adapter).markItemAsVisible(position);
				}
			}

			private void sendAnalyticsForSelectedPage(int position) {
				// The value stays null unless the current view state carries a prospect list. The
				// analytics properties are still sent in that case.
				ProspectListData listData = null;
				if (viewModel.getViewStateAndData().getValue() != null
						&& viewModel.getViewStateAndData().getValue().getViewData()
						instanceof ProspectListData) {
					listData = (ProspectListData) viewModel.getViewStateAndData().getValue()
							.getViewData();
				}
				ScoopAnalytics.SecondSeatingProspectListProperties properties = ScoopAnalytics.getSecondSeatingProspectListProperties(
						viewModel.getOneWayTrip(), listData);
				// A value of -1 means the count is unknown, either because the adapter is not a
				// ProspectsListPagerAdapter or because the page or its prospects are missing.
				int numberOfProspectsInTab = -1;
				if (SecondSeatingDriverFragment.this.viewPager.getAdapter() instanceof ProspectsListPagerAdapter) {
					SecondSeatingProspectsListView
							prospectCell = ((ProspectsListPagerAdapter) SecondSeatingDriverFragment.this.viewPager.getAdapter())
							.getItemAt(
									position);
					if (prospectCell != null && prospectCell.getNumberOfProspects() != null) {
						numberOfProspectsInTab = prospectCell.getNumberOfProspects().size;
					}
				}

				ScoopAnalytics.getInstance().sendTrackEvent(TrackEvent.shortlistAction.viewAction.driverViewedProspectScreen(
						BottomSheetEventTrackingHandler.getInstance().getSource(),
						properties.secondSeatingProperties.triggeringTripRequestId,
						properties.secondSeatingProperties.requestStatus,
						properties.numberOfProspects,
						properties.timeSlotGroupId,
						properties.alreadyClaimedProspects,
						properties.alreadyExpiredProspects,
						numberOfProspectsInTab));

				// The filter events depend on the number of prospects in the selected tab, not on
				// the tab position. Tabs with 0 or an unknown count send only the view event
				// above.
				if (numberOfProspectsInTab == 1) {
					ScoopAnalytics.getInstance().sendTrackEvent(
							TrackEvent.shortlistAction.buttonPress.oneRiderProspectListFilter(
									BottomSheetEventTrackingHandler.getInstance().getSource(),
									properties.secondSeatingProperties.triggeringTripRequestId,
									properties.secondSeatingProperties.requestStatus));
				} else if (numberOfProspectsInTab == 2) {
					ScoopAnalytics.getInstance().sendTrackEvent(
							TrackEvent.shortlistAction.buttonPress.twoRiderProspectListFilter(
									BottomSheetEventTrackingHandler.getInstance().getSource(),
									properties.secondSeatingProperties.triggeringTripRequestId,
									properties.secondSeatingProperties.requestStatus));
				}
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});
		// The tabs follow whichever adapter showProspects sets later on the pager.
		tabs.setupWithViewPager(viewPager);
	}

	/**
	 * Starts an activity showing the cancellation details.
	 */
	private void showCancellationDetails() {
		OneWayTrip oneWayTrip = viewModel.getOneWayTrip();
		if (oneWayTrip == null) {
			ScoopLog.logError("OneWayTrip null when trying to show CancellationDetailActivity.");
			return;
		}
		CancellationDetailActivity.start(requireContext(), oneWayTrip);
	}

	/**
	 * Shows a dialog informing the user that they must verify their email to claim a trip from the shortlist.
	 */
	private void showEmailVerificationDialog() {
		verifyEmailDialog = Dialogs.verifyEmailDialog(
				requireActivity(),
				TripActivity.EmailVerificationDialogType.SHORT_LIST,
				this::dismissEmailVerificationDialog
		);
		verifyEmailDialog.show();
	}

	/**
	 * Shows an error message indicating to the user that the app is unable to retrieve prospects.
	 */
	private void showErrorGettingProspects() {
		errorLoadingView.setVisibility(View.VISIBLE);
		prospectsView.setVisibility(View.GONE);
		missingDriverInfoView.setVisibility(View.GONE);
		// The error and missing-info layouts raise the action bar elevation. Showing the list does
		// not change it here.
		balanceActionBarViewModel.setIsActionBarElevated(true);
	}

	/**
	 * Shows the check-in policy bottom sheet; once it is accepted, the match for the given claim is confirmed.
	 *
	 * @param prospectClaim Claim for a single prospect.
	 */
	private void showHealthAndSafetyBottomSheetDialog(@Nullable SecondSeatingProspectiveTripClaim prospectClaim) {
		BottomSheetDialogUtilsKt.showCheckInPolicyBottomSheetView(
				requireContext(),
				prospectClaim.getOneWayTrip().getLocalCalendarDate(),
				HealthAndSafetySource.SHORTLIST_CLAIM,
				() -> {
					if (prospectClaim != null) {
						// The confirmation uses the experience host and account carried by the
						// claim, not this fragment's own claim handler.
						new SecondSeatingProspectClaimHandler(prospectClaim.getExperienceHost(),
								prospectClaim.getAccount())
								.confirmMatchAfterHealthAndSafetyAcceptance(prospectClaim);
					}
					return Unit.INSTANCE;
				},
				() -> Unit.INSTANCE,
				requireActivity().getSupportFragmentManager(),
				AccountManager.Instance
		);
	}

	/**
	 * Shows the details indicating that the user has missing driver information.
	 */
	private void showMissingDriverInfoView() {
		// The account arrives asynchronously from AccountViewModel. If this state is handled
		// before it arrives, the missing-info view is not shown for this update.
		if (account == null) {
			ScoopLog.logError("Attempting to showMissingDriverInfoView with null account.");
			return;
		}
		// Only the driver setup link acts here. The other callbacks are ignored in this view.
		missingDriverInfoView.setCellListener(new SecondSeatingMissingDriverInfoView.SecondSeatingCellListener() {
			@Override
			public void viewCancellationDetailsClicked(@Nullable OneWayTrip oneWayTrip) {
				// nop
			}

			@Override
			public void whatIsShortlistClicked() {
				// nop
			}

			@Override
			public void viewDriverSetupClicked() {
				startActivity(AccountActivity.createIntent(
						requireContext(), AccountActivity.FragmentType.DriverSetupFragment));
			}

			@Override
			public void onSecondSeatingClosedBackupCommuteClicked(@NonNull TimelineCellManager timelineCellManager,
					@NonNull OneWayTrip oneWayTrip) {
				// nop
			}
		});
		missingDriverInfoView.displayNeedsDriverInformation(account);
		missingDriverInfoView.setVisibility(View.VISIBLE);
		errorLoadingView.setVisibility(View.GONE);
		prospectsView.setVisibility(View.GONE);
		balanceActionBarViewModel.setIsActionBarElevated(true);
	}

	/**
	 * Shows the trip details fragment for the given prospective trip in the trip details container.
	 *
	 * @param prospectiveTrip The prospective trip for the trip details to show.
	 * @param fromAddress     Origin address of the driver's trip.
	 * @param toAddress       Destination address of the driver's trip.
	 */
	private void showProspectiveTripDetails(@Nullable SecondSeatingProspectiveTrip prospectiveTrip,
			@NonNull Address fromAddress, @NonNull Address toAddress) {
		if (prospectiveTrip == null) {
			ScoopLog.logError("Attempted to show prospective trip details, but prospective trip was null");
			return;
		}
		// The account may still be null at this point if it has not arrived yet.
		SecondSeatingTripDetailsFragment detailsFragment = SecondSeatingTripDetailsFragment.newInstance(
				prospectiveTrip,
				viewModel.getOneWayTrip(),
				prospectClaimHandler,
				balanceActionBarViewModel,
				fromAddress,
				toAddress,
				account);
		SupportFragmentUtils.replaceFragment(getChildFragmentManager(), R.id.container_trip_details_fragment,
				detailsFragment, detailsFragment.getClass().getSimpleName(), true,
				SupportFragmentUtils.SlideTransition.SLIDE_HORIZONTAL);
	}

	/**
	 * Shows the prospects list, passes the prospects to the {@link ProspectsListPagerAdapter} and, unless this is a
	 * manual refresh, selects the initial tab of the {@link ViewPager}.
	 */
	private void showProspects(@NonNull ProspectListData prospectsListData, boolean isManualRefresh) {
		OneWayTrip originalTrip = viewModel.getOneWayTrip();
		// Without the original trip neither the adapter data nor the action bar date can be built,
		// so nothing changes.
		if (originalTrip == null) {
			ScoopLog.logError("OneWayTrip was null when trying to show prospects");
			return;
		}
		PagerAdapter adapter = viewPager.getAdapter();
		// The adapter is created once and then reused, with each update replacing its data. Only
		// the account known at that first call is passed to it. Later account updates do not reach
		// an existing adapter.
		if (!(adapter instanceof ProspectsListPagerAdapter)) {
			adapter = new ProspectsListPagerAdapter(this, account);
			viewPager.setAdapter(adapter);
		}
		((ProspectsListPagerAdapter) adapter).setData(originalTrip, prospectsListData);
		prospectsView.setVisibility(View.VISIBLE);
		errorLoadingView.setVisibility(View.GONE);
		missingDriverInfoView.setVisibility(View.GONE);
		updateActionBarForViewingProspects(viewModel.getOneWayTrip());
		experienceHost.notifyBackNavStackEmpty(true);

		// A manual refresh (the refresh icon) keeps the tab the user is on. Every other load picks
		// the tab again.
		if (!isManualRefresh) {
			// open the first tab only when there are one-rider prospects but no two-rider prospects
			if (!prospectsListData.getTwoPersonTrips().isEmpty() || prospectsListData.getOnePersonTrips()
					.isEmpty()) {
				// For example, with 0 two-rider and 3 one-rider prospects the pager opens tab 0.
				// With 2 two-rider and 3 one-rider it opens tab 1, and with both lists empty it
				// also opens tab 1.
				viewPager.setCurrentItem(1);
			} else {
				viewPager.setCurrentItem(0);
			}
		}
	}

	/**
	 * Shows a layout based on the ViewStateAndData provided by the view model.
	 */
	private void handleViewStateAndData(SecondSeatingDriverViewModel.ViewStateAndData viewStateAndData) {
		if (viewStateAndData == null) {
			return;
		}
		switch (viewStateAndData.getViewState()) {
			case PROSPECTS:
				// A back navigation into this state means the details page is being left. Popping
				// the child back stack removes it instead of rebuilding the list, so only the
				// action bar needs restoring.
				if (viewStateAndData.isBackNav()) {
					getChildFragmentManager().popBackStack();
					if (viewModel.getOneWayTrip() != null) {
						updateActionBarForViewingProspects(viewModel.getOneWayTrip());
					}
				} else {
					Object viewData = viewStateAndData.getViewData();
					if (viewData instanceof ProspectListData) {
						showProspects((ProspectListData) viewData, viewStateAndData.isManualRefresh());
					} else {
						ScoopLog.logError(
								"Attempted to show prospects view but ViewStateAndData did not contain ProspectListData");
					}
				}
				break;
			case PROSPECTIVE_TRIP_DETAILS:
				// For this state the view data must be a SecondSeatingProspectiveTrip or null,
				// because any other type fails the cast.
				if (viewStateAndData.isBackNav()) {
					getChildFragmentManager().popBackStack();
					updateActionBarForProspectiveTripDetails((SecondSeatingProspectiveTrip) viewStateAndData.getViewData());
				} else {
					showProspectiveTripDetails((SecondSeatingProspectiveTrip) viewStateAndData.getViewData(),
							viewModel.getFromAddress(), viewModel.getToAddress());
				}
				break;
			case MISSING_DRIVER_INFO:
				showMissingDriverInfoView();
				break;
			case HEALTH_AND_SAFETY:
				// For this state the view data must be a SecondSeatingProspectiveTripClaim.
				showHealthAndSafetyBottomSheetDialog((SecondSeatingProspectiveTripClaim) viewStateAndData.getViewData());
				break;
			case ERROR:
				showErrorGettingProspects();
				break;
			default:
				break;
		}

		// the back nav stack is only non-empty while prospective trip details are shown
		experienceHost.notifyBackNavStackEmpty(viewStateAndData.getViewState() != SecondSeatingDriverViewModel.ViewStateAndData.ViewState.PROSPECTIVE_TRIP_DETAILS);
	}

	/**
	 * Observes the provided {@link SecondSeatingDriverViewModel} for view updates.
	 */
	private void listenToViewModel() {
		listenForShowProgressDialog();
		viewModel.getViewStateAndData().observe(getViewLifecycleOwner(), viewStateAndDataObserver);
	}

	/**
	 * Observes whether the view model wants the progress dialog to be shown.
	 */
	private void listenForShowProgressDialog() {
		viewModel.getShowProgressDialog().observe(getViewLifecycleOwner(), new Observer<Consumable<Boolean>>() {
			@Override
			public void onChanged(Consumable<Boolean> shouldShowProgressDialog) {
				handleProgressDialogUpdate(shouldShowProgressDialog);
			}
		});
	}

	// Entry points for DriverObserver, DriverClickListener, DriverTripClickListener and
	// FactoryInvoker.
	public static void forwardProgressDialogUpdate(SecondSeatingDriverFragment fragment, Consumable shouldShowProgressDialog) {
		fragment.handleProgressDialogUpdate(shouldShowProgressDialog);
	}

	public static void forwardAccountResult(SecondSeatingDriverFragment fragment, ResultOf accountResult) {
		fragment.handleAccountResult(accountResult);
	}

	public static void forwardEmailVerificationUpdate(SecondSeatingDriverFragment fragment, Consumable showEmailVerificationDialog) {
		fragment.handleEmailVerificationUpdate(showEmailVerificationDialog);
	}

	public static void forwardViewStateUpdate(SecondSeatingDriverFragment fragment,
											  SecondSeatingDriverViewModel.ViewStateAndData viewStateAndData) {
		fragment.viewStateAndDataObserver.onChanged(viewStateAndData);
	}

	public static void forwardEmailDeactivatedUpdate(SecondSeatingDriverFragment fragment, Consumable shouldShowEmailSettings) {
		fragment.shouldShowEmailSettingsDeactivatedFragmentObserver.onChanged(shouldShowEmailSettings);
	}

	public static void forwardMatchUsClickedUpdate(SecondSeatingDriverFragment fragment, Consumable claimConsumable) {
		fragment.matchUsClickedWhenHealthAndSafetyNotAcceptedObserver.onChanged(claimConsumable);
	}

	public static void forwardRetryClick(SecondSeatingDriverFragment fragment, View view) {
		fragment.onRetryClick(view);
	}

	public static void forwardBackPressedClick(SecondSeatingDriverFragment fragment, View view) {
		fragment.onBackArrowClick(view);
	}

	public static void forwardRefreshProspectsClick(SecondSeatingDriverFragment fragment, OneWayTrip oneWayTrip, View view) {
		fragment.onRefreshIconClick(oneWayTrip, view);
	}

	public static void forwardInfoIconClick(SecondSeatingDriverFragment fragment, OneWayTrip oneWayTrip, View view) {
		fragment.onInfoIconClick(oneWayTrip, view);
	}

	public static Unit emptyUnit() {
		return Unit.INSTANCE;
	}

	/**
	 * Callback when user taps on the "Retry" button after getting an error loading their prospects.
	 */
	private void onRetryClick(View view) {
		// Passing false means this is not a manual refresh, so the initial tab is picked again
		// after the reload.
		viewModel.refreshProspects(false);
	}

	private void dismissEmailVerificationDialog(Object object) {
		if (verifyEmailDialog != null && verifyEmailDialog.isShowing()) {
			verifyEmailDialog.dismiss();
		}
	}

	/**
	 * Callback when the user taps on the back arrow in the action bar.
	 */
	private void onBackArrowClick(View view) {
		requireActivity().onBackPressed();
	}

	/**
	 * Callback when the user taps the "Refresh" icon in the action bar.
	 */
	private void onRefreshIconClick(OneWayTrip oneWayTrip, View view) {
		// Passing true keeps the currently selected tab after the reload.
		viewModel.refreshProspects(true);

		ScoopAnalytics.SecondSeatingProperties secondSeatingProperties = ScoopAnalytics.getSecondSeatingProperties(oneWayTrip);
		ScoopAnalytics.getInstance().sendTrackEvent(
				TrackEvent.shortlistAction.buttonPress
						.driverTappedRefreshIcon(
								BottomSheetEventTrackingHandler.getInstance().getSource(),
								secondSeatingProperties.triggeringTripRequestId,
								secondSeatingProperties.requestStatus));
	}

	/**
	 * Callback when the user taps the "Info" icon in the action bar.
	 */
	private void onInfoIconClick(OneWayTrip oneWayTrip, View view) {
		SCIntent.goToUrl(requireContext(), SystemInfoManager.getSecondSeatingInfoUrl());

		ScoopAnalytics.SecondSeatingProperties secondSeatingProperties = ScoopAnalytics.getSecondSeatingProperties(oneWayTrip);
		ScoopAnalytics.getInstance().sendTrackEvent(
				TrackEvent.shortlistAction.buttonPress
						.driverInfoIcon(
								BottomSheetEventTrackingHandler.getInstance().getSource(),
								secondSeatingProperties.triggeringTripRequestId,
								secondSeatingProperties.requestStatus));
	}

	/**
	 * Updates the balance action bar to show the normal "Second Seating prospects list" state.
	 */
	private void updateActionBarForViewingProspects(@NonNull OneWayTrip oneWayTrip) {
		String dateStrHeader = DateUtils.displayDateLongDayMMDD(oneWayTrip.getAnchorTime(), oneWayTrip.getTimeZone());
		// The listeners capture this trip, so the analytics use the trip that was shown when the
		// bar was set.
		View.OnClickListener refreshIconClickListener = view -> onRefreshIconClick(oneWayTrip, view);
		View.OnClickListener infoIconClickListener = view -> onInfoIconClick(oneWayTrip, view);
		View.OnClickListener backArrowClickListener = this::onBackArrowClick;
		balanceActionBarViewModel.adjustActionBarForShortlistProspects(
				new FormattableString(R.string.ss_passenger_action_bar_title),
				new FormattableString(dateStrHeader),
				isInBottomSheet,
				backArrowClickListener,
				isInBottomSheet ? R.drawable.ic_refresh_dark_on_24 : null,
				isInBottomSheet ? refreshIconClickListener : null,
				R.drawable.ic_info_outline_24,
				infoIconClickListener);
	}

	/**
	 * Updates the balance action bar to show the prospective trip details view.
	 *
	 * @param prospectiveTrip The prospective trip whose details are shown.
	 */
	private void updateActionBarForProspectiveTripDetails(@Nullable SecondSeatingProspectiveTrip prospectiveTrip) {
		if (balanceActionBarViewModel == null) {
			ScoopLog.logError(
					"Attempted to update action bar for trip details but balanceActionBarViewModel was null");
			return;
		}
		if (viewModel == null) {
			ScoopLog.logError(
					"Attempted to update action bar for trip details but SecondSeatingDriverViewModel was null");
			return;
		}
		balanceActionBarViewModel.adjustActionBarForShortlistTripDetails(prospectiveTrip,
				viewModel.getOneWayTrip(), requireContext(), requireActivity());
	}

	/**
	 * Handles a back button press.
	 *
	 * @return True if was handled successfully (do not pass to system), or false otherwise. Note that a <code>false</code>
	 * return value does not necessarily mean the action failed because this method is propagated through hierarchies and
	 * might return false but the intended recipient of the back press is further down (or up) in the hierarchy.
	 */
	public boolean handleBackPressed() {
		SecondSeatingDriverViewModel.ViewStateAndData viewStateAndData = viewModel.getViewStateAndData()
				.getValue();
		if (viewStateAndData == null) {
			return false;
		}
		// Only the details and health-and-safety states consume the back press. Every other state
		// returns false so the host handles it.
		if (viewStateAndData.getViewState() == SecondSeatingDriverViewModel.ViewStateAndData.ViewState.PROSPECTIVE_TRIP_DETAILS) {
			return viewModel.navBackFromTripDetails();
		} else if (viewStateAndData.getViewState() == SecondSeatingDriverViewModel.ViewStateAndData.ViewState.HEALTH_AND_SAFETY) {
			return viewModel.navBackFromHealthAndSafety(getChildFragmentManager());
		} else {
			return false;
		}
	}

	@Override
	public void matchUsClicked(@NonNull SecondSeatingProspectiveTrip prospectiveTrip,
			@NonNull SecondSeatingProspectCell.SecondSeatingProspectCellListener.MatchUsTapLocation tapLocation) {
		this.prospectiveTrip = prospectiveTrip;
		if (viewModel.getOneWayTrip() != null) {
			prospectClaimHandler.onMatchUsClicked(viewModel.getOneWayTrip(), prospectiveTrip, tapLocation,
					viewModel.getFromAddress(), viewModel.getToAddress());
		} else {
			ScoopLog.logError("User tapped \"Match us\", but oneWayTrip was null");
		}
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle args = getArguments();
		// This is always assigned a non-null Boolean here, defaulting to false when there are no
		// arguments. It is set before the action bar update below, which unboxes it.
		this.isInBottomSheet = args != null && args.getBoolean(KEY_IS_IN_BOTTOM_SHEET, false);
		// The "oneWayTrip" key must match the one written in newInstance. Without it the fragment
		// shows a toast and sets up nothing else.
		if (args == null || !args.containsKey("oneWayTrip")) {
			Dialogs.cautionScoopToast(requireContext(), getString(R.string.ss_driver_error_displaying_list));
			ScoopLog.logWarn("OneWayTrip not passed in to SecondSeatingProspectsFragment");
			return;
		}
		OneWayTrip oneWayTrip = args.getParcelable("oneWayTrip");
		if (oneWayTrip == null) {
			Dialogs.cautionScoopToast(requireContext(), getString(R.string.ss_driver_error_displaying_list));
			ScoopLog.logWarn("OneWayTrip null in SecondSeatingProspectsFragment");
			return;
		}
		if (viewModel == null || balanceActionBarViewModel == null) {
			ScoopLog.logWarn("viewModel or balanceActionBarViewModel null in SecondSeatingProspectsFragment");
			return;
		}
		if (isInBottomSheet == null) {
			ScoopLog.logWarn("isInBottomSheet is null in SecondSeatingProspectsFragment");
			return;
		}
		if (prospectClaimHandler == null) {
			ScoopLog.logWarn("prospectClaimHandler is null in SecondSeatingProspectsFragment");
			return;
		}

		// The action bar is set and loading is started before the view exists. The view-state
		// observer is attached later, in onCreateView, and receives the latest state then.
		updateActionBarForViewingProspects(oneWayTrip);
		viewModel.updateProspects(oneWayTrip, false);
		// These two observers are bound to the fragment's lifecycle, not the view's, because they
		// are registered here before any view exists. Neither one touches views.
		prospectClaimHandler.getShouldShowEmailSettingsDeactivatedFragment()
				.observe(this, shouldShowEmailSettingsDeactivatedFragmentObserver);
		prospectClaimHandler.getMatchUsClickedWhenHealthAndSafetyNotAccepted()
				.observe(this, matchUsClickedWhenHealthAndSafetyNotAcceptedObserver);
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		FrameLayout holder = new FrameLayout(requireContext());
		holder.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

		// The account observer is registered before the early returns below, so the account field
		// is filled even when only the empty holder is returned.
		new ViewModelProvider(this, Injector.INSTANCE.getDaggerInjector())
				.get(AccountViewModel.class).getAccount().observe(getViewLifecycleOwner(), new Observer<ResultOf<Account, Throwable>>() {
					@Override
					public void onChanged(ResultOf<Account, Throwable> accountResult) {
						handleAccountResult(accountResult);
					}
				});

		if (isInBottomSheet == null) {
			ScoopLog.logWarn("isInBottomSheet is null in SecondSeatingProspectsFragment");
			return holder;
		}
		if (prospectClaimHandler == null) {
			ScoopLog.logWarn("prospectClaimHandler is null in SecondSeatingProspectsFragment");
			return holder;
		}
		if (viewModel == null) {
			ScoopLog.logWarn("viewModel is null in SecondSeatingProspectsFragment");
			return holder;
		}

		// Inside a bottom sheet the content is used directly and refreshing is done through the
		// action bar icon. Elsewhere the content is wrapped for pull-to-refresh and the icon is
		// left out.
		View contentView = isInBottomSheet
				? inflater.inflate(R.layout.second_seating_driver_layout, container, false)
				: inflateContentInSwipeRefreshLayout(inflater, R.layout.second_seating_driver_layout);
		holder.addView(contentView);

		// The trip details container is added after the content, so inside the FrameLayout it
		// draws on top of the list. Its id is the target used by showProspectiveTripDetails, so it
		// must exist before any details fragment is shown.
		FrameLayout tripDetailsContainer = new FrameLayout(requireContext());
		tripDetailsContainer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		tripDetailsContainer.setId(R.id.container_trip_details_fragment);
		holder.addView(tripDetailsContainer);

		// Binding must happen after both children are added and before the setup calls below,
		// because those calls use the bound views.
		ButterKnife.bind(this, holder);

		prospectClaimHandler.getShouldShowEmailVerificationDialog()
				.observe(getViewLifecycleOwner(), new Observer<Consumable<Boolean>>() {
					@Override
					public void onChanged(Consumable<Boolean> showEmailVerificationDialog) {
						handleEmailVerificationUpdate(showEmailVerificationDialog);
					}
				});
		setupSecondSeatingProspectsViewPager(viewModel);
		errorLoadingView.setRetryClickListener(this::onRetryClick);
		// The view-state observer updates bound views, so it is attached last, after binding and
		// pager setup.
		listenToViewModel();
		return holder;
	}

	private void handleEmailVerificationUpdate(Consumable<Boolean> showEmailVerificationDialog) {
		if (showEmailVerificationDialog == null) {
			return;
		}
		// The value is consumed, so a repeated delivery does not show the dialog again.
		Boolean show = showEmailVerificationDialog.getValueAndConsume();
		if (show == null) {
			return;
		}
		if (show) {
			showEmailVerificationDialog();
		}
	}

	/**
	 * Creates a {@link SwipeRefreshLayout} and inflates the provided layout into it. Pulling to refresh reloads the
	 * prospects.
	 *
	 * @param inflater      LayoutInflater with which to inflate the layout given.
	 * @param layoutResId   ID of the layout resource to include.
	 * @return A SwipeRefreshLayout containing the view referenced by layoutResId.
	 */
	@NonNull
	private SwipeRefreshLayout inflateContentInSwipeRefreshLayout(@NonNull LayoutInflater inflater,
			@LayoutRes int layoutResId) {
		SwipeRefreshLayout swipeRefreshLayout = new SwipeRefreshLayout(requireContext());
		swipeRefreshLayout.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		swipeRefreshLayout.addView(inflater.inflate(layoutResId, swipeRefreshLayout, false));
		swipeRefreshLayout.setOnRefreshListener(() -> onPullToRefresh(swipeRefreshLayout));
		return swipeRefreshLayout;
	}

	/**
	 * Callback when the user pulls-to-refresh prospects.
	 */
	private void onPullToRefresh(SwipeRefreshLayout swipeRefreshLayout) {
		ScoopAnalytics.SecondSeatingProperties secondSeatingProperties = ScoopAnalytics.getSecondSeatingProperties(viewModel.getOneWayTrip());
		ScoopAnalytics.getInstance().sendTrackEvent(
				TrackEvent.shortlistAction.buttonPress
						.driverPullToRefresh(
								BottomSheetEventTrackingHandler.getInstance().getSource(),
								secondSeatingProperties.triggeringTripRequestId,
								secondSeatingProperties.requestStatus));
		// Like retry, this is not a manual refresh, so the tab is picked again.
		viewModel.refreshProspects(false);
		// The spinner is stopped at once rather than after the reload finishes.
		swipeRefreshLayout.setRefreshing(false);
	}

	@Override
	public void onResume() {
		super.onResume();
		if (viewModel == null) {
			ScoopLog.logWarn("viewModel is null in SecondSeatingProspectsFragment");
			return;
		}
		viewModel.onResume();
	}

	@Override
	public void refreshProspects() {
		viewModel.refreshProspects(false);
	}

	/**
	 * Refreshes prospects data if it was never loaded or last loaded more than one minute ago.
	 */
	public void refreshProspectsIfDue() {
		Instant lastLoadedInstant = viewModel.getProspectsLastLoadedAt();
		// A load counts as due only when it is strictly older than one minute. If the last load
		// was at 12:00:00, a call at 12:01:00 does not refresh, while a call at 12:01:01 does. If
		// nothing has been loaded yet, the prospects are always refreshed.
		if (lastLoadedInstant == null || lastLoadedInstant.isBefore(DateUtils.now().minus(1L, ChronoUnit.MINUTES))) {
			viewModel.refreshProspects(false);
		}
	}

	public void setOneWayTrip(@NonNull OneWayTrip oneWayTrip) {
		// This is a reference comparison. An equal trip held in a different object still triggers
		// a new load.
		if (viewModel.getOneWayTrip() != oneWayTrip) {
			viewModel.updateProspects(oneWayTrip, false);
		}
	}

	@Override
	public void tripDetailsClicked(@NonNull SecondSeatingProspectiveTrip prospectiveTrip) {
		this.prospectiveTrip = prospectiveTrip;
		viewModel.onTripDetailsClicked(prospectiveTrip);
	}

	@Override
	public void userProfileClicked(@NonNull ProspectAccount prospectAccount, int rideSeekerIndex) {
		// ProfileActivity takes a CommunityAccountVM, so the prospect account is wrapped before
		// the screen is started.
		CommunityAccountVM prospectCommunityAccount = new CommunityAccountVM(prospectAccount);
		ProfileActivity.start(requireContext(), prospectCommunityAccount);

		ScoopAnalytics.SecondSeatingProperties secondSeatingProperties
				= ScoopAnalytics.getSecondSeatingProperties(viewModel.getOneWayTrip());
		ScoopAnalytics.getInstance().sendTrackEvent(
				TrackEvent.shortlistAction.buttonPress
						.driverSeeProfile(
								BottomSheetEventTrackingHandler.getInstance().getSource(),
								secondSeatingProperties.triggeringTripRequestId,
								secondSeatingProperties.requestStatus,
								rideSeekerIndex));
	}

	/**
	 * Creates a new instance of this fragment for the given trip.
	 *
	 * @param oneWayTrip                   OneWayTrip for which to show Second Seating activities.
	 * @param prospectClaimHandler         Second Seating prospect claim handler to handle Match Us clicks.
	 * @param balanceActionBarViewModel    View model of the balance action bar.
	 * @param secondSeatingDriverViewModel View model providing the prospects.
	 * @param experienceHost               Second Seating experience host.
	 * @param isInBottomSheet              True if this fragment is placed in a bottom sheet, otherwise false; then
	 *                                     the content is wrapped in a SwipeRefresh view.
	 * @return A new instance of SecondSeatingDriverFragment.
	 */
	public static SecondSeatingDriverFragment newInstance(
			@NonNull OneWayTrip oneWayTrip,
			@NonNull SecondSeatingProspectClaimHandler prospectClaimHandler,
			@NonNull BalanceActionBarViewModel balanceActionBarViewModel,
			@NonNull SecondSeatingDriverViewModel secondSeatingDriverViewModel,
			@NonNull SecondSeatingExperienceHost experienceHost,
			@NonNull Boolean isInBottomSheet) {
		// Two entries are stored: the trip and the bottom-sheet flag.
		Bundle args = new Bundle(2);
		args.putParcelable("oneWayTrip", oneWayTrip);
		args.putBoolean(KEY_IS_IN_BOTTOM_SHEET, isInBottomSheet);

		SecondSeatingDriverFragment fragment = new SecondSeatingDriverFragment();
		fragment.setArguments(args);

		// These four dependencies are held only in fields, never in the arguments bundle. A
		// fragment re-created by the system from its arguments has them null, which is why
		// onCreate, onCreateView and onResume check for null and stop early.
		fragment.prospectClaimHandler = prospectClaimHandler;
		fragment.balanceActionBarViewModel = balanceActionBarViewModel;
		fragment.viewModel = secondSeatingDriverViewModel;
		fragment.experienceHost = experienceHost;
		return fragment;
	}
}
