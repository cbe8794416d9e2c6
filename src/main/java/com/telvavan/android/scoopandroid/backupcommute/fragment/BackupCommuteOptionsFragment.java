/*
 * Shows the backup commute options for one trip as a vertical list of views built in code, grouped
 * under one header per sponsor type, and passes option clicks on to the activity-level view model.
 * onViewCreated binds views, gets both view models from the hosting activity's ViewModelProvider,
 * reads the trip from the options view model, subscribes to its LiveData and then sets up the
 * action bar. The observers touch bound views and the trip field, so that order matters. A tapped
 * row reports to the options view model, whose clicked-option LiveData comes back here and leads
 * to the activity view model's detail-page navigation with the option and trip paired.
 */
package com.telvavan.android.scoopandroid.backupcommute.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.activity.CancellationDetailActivity;
import com.telvavan.android.scoopandroid.backupcommute.BackupCommuteData;
import com.telvavan.android.scoopandroid.backupcommute.activity.BackupCommuteActivity;
import com.telvavan.android.scoopandroid.backupcommute.viewmodel.BackupCommuteActivityViewModel;
import com.telvavan.android.scoopandroid.backupcommute.viewmodel.BackupCommuteOptionsViewModel;
import com.telvavan.android.scoopandroid.model.timelinemodel.OneWayTrip;
import com.telvavan.android.scoopandroid.timeline.cell.manager.TimelineCellManager;
import com.telvavan.android.scoopandroid.utility.AnalyticsScreen;
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics;
import com.telvavan.android.scoopandroid.widget.ViewUtils;
import com.telvavan.android.scoopandroid.widget.view.BackupCommuteOptionView;
import com.telvavan.android.scoopandroid.widget.view.BalanceActionBarView;
import com.telvavan.android.scoopandroid.widget.view.OptionListItemView;
import com.telvavan.android.scoopandroid.widget.viewmodel.BalanceActionBarViewModel;
import com.telvavan.android.scooputils.mvvmutils.Consumable;
import com.telvavan.android.scooputils.utility.TrackEvent;
import com.telvavan.scoopapi.api.backupcommute.BackupCommuteOption;
import com.telvavan.scoopapi.api.backupcommute.SponsorType;

import java.util.List;

/**
 * Fragment to list the backup commute options to the user.
 */
public class BackupCommuteOptionsFragment extends Fragment {

    /**
     * Container that receives every sponsor header, option row and divider; assigned during
     * ButterKnife.bind in onViewCreated, so it is null before then.
     */
    @BindView(R.id.layout_backupcommute_optionslist)
    LinearLayout backupCommuteOptionsList;

    /**
     * Made visible by any emission of getDisplayCancellationButton, whatever value it carries.
     */
    @BindView(R.id.layout_backupcommute_cancellation_details)
    LinearLayout cancellationDetails;

    /**
     * Obtained with the activity as owner, so it is the same instance that anything else in that
     * activity gets for this class.
     */
    private BackupCommuteOptionsViewModel viewModel;
    @Nullable
    private BackupCommuteActivityViewModel backupCommuteActivityViewModel;
    /**
     * Read from the options view model in onViewCreated; sent on with a clicked option and to the
     * cancellation detail screen.
     */
    private OneWayTrip oneWayTrip;

    /**
     * Appends, in list order, one row and then one divider per option. The option is held in a
     * final local so each row's listener reports its own option. With three options, indices 0 and
     * 1 get huge_margin and index 2, the last, gets no_margin.
     */
    private void addBackupCommuteItems(@NonNull List<BackupCommuteOption> backupCommuteOptions) {
        for (int j = 0; j < backupCommuteOptions.size(); j++) {
            final BackupCommuteOption backupCommuteOption = backupCommuteOptions.get(j);
            BackupCommuteOptionView backupRidesItem = new BackupCommuteOptionView(
                    requireContext());
            backupRidesItem.setBackupCommuteOption(backupCommuteOption);
            backupRidesItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The row only notifies the view model; navigation happens when the view
                    // model's clicked-option LiveData reaches the observer set up in
                    // observeViewModel.
                    if (viewModel != null) {
                        viewModel.onBackupCommuteOptionClicked(backupCommuteOption);
                    }
                }
            });
            backupCommuteOptionsList.addView(backupRidesItem);

            // Set divider margin, and no divider for last item.
            int marginId = j == backupCommuteOptions.size() - 1 ? R.dimen.no_margin
                    : R.dimen.huge_margin;
            // A divider follows every row, the last one included; only the first margin argument
            // changes with the index.
            View listDivider = ViewUtils.createHorizontalDividerView(requireContext(), marginId,
                    R.dimen.no_margin, R.dimen.no_margin, R.dimen.no_margin);
            backupCommuteOptionsList.addView(listDivider);
        }
    }

    /**
     * Adds a text header naming who sponsors the options that follow, then a divider with all
     * margins zero; none and unknown share the not-sponsored text.
     */
    private void addSponsorHeader(@NonNull SponsorType sponsorType) {
        OptionListItemView sponsorHeader = new OptionListItemView(requireContext());

        switch (sponsorType) {
            case scoop:
                sponsorHeader.setText(R.string.backup_commute_scoop_sponsored);
                break;
            case customer:
                sponsorHeader.setText(R.string.backup_commute_employer_sponsored);
                break;
            case none:
            case unknown:
                sponsorHeader.setText(R.string.backup_commute_not_sponsored);
                break;
        }
        backupCommuteOptionsList.addView(sponsorHeader);

        View listDivider = ViewUtils.createHorizontalDividerView(requireContext(), R.dimen.no_margin,
                R.dimen.no_margin, R.dimen.no_margin, R.dimen.no_margin);
        backupCommuteOptionsList.addView(listDivider);
    }

    /**
     * Pairs the clicked option with this fragment's trip and asks the activity view model to open
     * the detail page for that pair.
     */
    private void handleBackupCommuteOptionClicked(@NonNull BackupCommuteOption backupCommuteOption) {
        backupCommuteActivityViewModel.navigateToDetailPageForBackupCommuteOption(
                new BackupCommuteData.BackupCommuteOptionAndOneWayTrip(backupCommuteOption, oneWayTrip));
    }

    /**
     * Builds the list as one zero-margin divider on top, then each sponsor group in order as its
     * header followed by its rows. Views are only appended; nothing already in the container is
     * removed, so each emission adds another full set.
     */
    private void displayBackupCommuteOptions(@NonNull List<BackupCommuteData.BackupCommuteOptionsForSponsor> listOfBackupRideOptions) {
        View topListDivider = ViewUtils.createHorizontalDividerView(requireContext(), R.dimen.no_margin,
                R.dimen.no_margin, R.dimen.no_margin, R.dimen.no_margin);
        backupCommuteOptionsList.addView(topListDivider);

        for (BackupCommuteData.BackupCommuteOptionsForSponsor optionsForSponsor :
                listOfBackupRideOptions) {
            addSponsorHeader(optionsForSponsor.getSponsorType());
            addBackupCommuteItems(optionsForSponsor.getBackupCommuteOptions());
        }
    }

    /**
     * Sends the analytics event held by the given consumable, if any.
     *
     * @param event The event to send.
     */
    public static void forwardSendTrackEvent(Consumable<TrackEvent> event) {
        // A null Consumable, or one whose getValueAndConsume gives null, sends nothing. The method
        // is public static so it can serve as a method reference for the track-event observer.
        if (event == null) {
            return;
        }
        TrackEvent trackEvent = event.getValueAndConsume();
        if (trackEvent != null) {
            ScoopAnalytics.getInstance().sendTrackEvent(trackEvent);
        }
    }


    /**
     * Uses the view lifecycle owner, so these observers stop when the view is destroyed and are
     * added afresh on the next onViewCreated; must run after ButterKnife.bind because the
     * callbacks touch bound views.
     */
    private void observeViewModel() {
        viewModel.getBackupCommuteOptionsBySponsor().observe(getViewLifecycleOwner(),
                listOfBackupRideOptions -> displayBackupCommuteOptions(listOfBackupRideOptions));

        viewModel.getBackupCommuteOptionClicked().observe(getViewLifecycleOwner(), rideOptionEvent -> {
            if (rideOptionEvent == null) {
                return;
            }

            // Both a null event and a null value from getValueAndConsume end here; only a non-null
            // option leads to navigation.
            BackupCommuteOption rideOption = rideOptionEvent.getValueAndConsume();
            if (rideOption == null) {
                return;
            }

            handleBackupCommuteOptionClicked(rideOption);
        });

        // The emitted value is not read, and nothing in this class hides the section again.
        viewModel.getDisplayCancellationButton().observe(getViewLifecycleOwner(),
                cancellationRuleDataVisible -> {
                    // Display the cancellation details.
                    cancellationDetails.setVisibility(View.VISIBLE);
                });

        viewModel.getSendTrackEvent().observe(getViewLifecycleOwner(),
                BackupCommuteOptionsFragment::forwardSendTrackEvent);
    }

    /**
     * Setup the views to match the expected state of the BalanceActionBar.
     */
    private void setUpBalanceActionBar() {
        // The host is cast to AppCompatActivity; any other host type throws ClassCastException
        // here.
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        // Made only so it attaches itself to the activity without a logo; the reference is not
        // kept.
        new BalanceActionBarView(activity)
                .setArgumentsAndAttachToActivity(activity,
                        BalanceActionBarView.LogoMode.DontUseLogo);

        // Hand the activity's action bar view model to this screen's view model.
        BalanceActionBarViewModel balanceActionBarViewModel = new ViewModelProvider(
                activity).get(
                BalanceActionBarViewModel.class);
        // The options view model gets the activity-scoped action bar view model, the same instance
        // any other caller with this activity as owner receives.
        viewModel.setActionBarViewModel(balanceActionBarViewModel);
    }

    /**
     * Starts BackupCommuteActivity to show the backup commute options for a trip.
     *
     * @param context           the Activity context to use.
     * @param upcomingTripModel the model object for the upcoming trip.
     * @param oneWayTrip        the trip to show the options for.
     */
    public static void show(Activity context, TimelineCellManager upcomingTripModel,
                            OneWayTrip oneWayTrip) {
        Intent intent = new Intent(context, BackupCommuteActivity.class);
        // The keys "model", "oneWayTrip" and "isBackupRedeemed" must match what
        // BackupCommuteActivity reads; this entry point always passes false for isBackupRedeemed.
        intent.putExtra("model", upcomingTripModel);
        intent.putExtra("oneWayTrip", oneWayTrip);
        intent.putExtra("isBackupRedeemed", false);
        context.startActivity(intent);
        // Called right after startActivity so the slide animations apply to this transition.
        context.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    /**
     * Handle the user clicking on the cancellation details cell.
     */
    @OnClick(R.id.layout_backupcommute_cancellation_details_cell)
    public void onCancellationDetailsClicked() {
        // The analytics event is sent before the cancellation screen starts; requireActivity
        // throws if the fragment is not attached.
        ScoopAnalytics.getInstance().sendTrackEvent(
                TrackEvent.backupCommuteAction.buttonPress.cancellationDetails);
        CancellationDetailActivity.start(requireActivity(), oneWayTrip);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Logged on every inflation, so recreating the view logs the screen again.
        ScoopAnalytics.getInstance().sendScreen(AnalyticsScreen.GrhOptions);
        return inflater.inflate(R.layout.fragment_backupcommute_options, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must precede observeViewModel, whose callbacks write to the bound LinearLayouts.
        ButterKnife.bind(this, view);

        // Use the parent activity's view model.
        backupCommuteActivityViewModel = new ViewModelProvider(requireActivity()).get(
                BackupCommuteActivityViewModel.class);

        viewModel = new ViewModelProvider(getActivity()).get(
                BackupCommuteOptionsViewModel.class);
        // Read once, before observers are added, so click handling and the cancellation detail
        // screen use this value.
        oneWayTrip = viewModel.getOneWayTrip();
        observeViewModel();

        // Runs last, once viewModel is set, since it hands the action bar view model to it.
        setUpBalanceActionBar();
    }
}
