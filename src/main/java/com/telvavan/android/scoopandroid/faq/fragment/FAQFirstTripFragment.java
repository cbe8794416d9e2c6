/*
 * Shows the first-trip FAQ page, sets up the shared balance action bar, and offers a button that
 * opens trip scheduling. onCreateView inflates the layout, binds the button click, configures the
 * bar, then starts observing commute availability. Each delivered Consumable goes through
 * updateCommuteAvailability, which updates isCommuteOnAvailableRoute. The click handler reads that
 * flag to either start TripActivity or show a long toast. handleCommuteAvailability lets outside
 * code feed values into the same update path.
 */
package com.telvavan.android.scoopandroid.faq.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.activity.TripActivity;
import com.telvavan.android.scoopandroid.common.CommuteAvailableRouteViewModel;
import com.telvavan.android.scoopandroid.model.singletons.AccountManager;
import com.telvavan.android.scoopandroid.utility.PerformanceTracker;
import com.telvavan.android.scoopandroid.widget.view.BalanceActionBarView;
import com.telvavan.android.scoopandroid.widget.view.Dialogs;
import com.telvavan.android.scoopandroid.widget.viewmodel.BalanceActionBarViewModel;
import com.telvavan.android.scooputils.mvvmutils.Consumable;

public class FAQFirstTripFragment extends Fragment {
    /**
     * Starts true, so the schedule button opens TripActivity until an availability result arrives;
     * only a non-null consumed value overwrites it.
     */
    boolean isCommuteOnAvailableRoute = true;

    private void initCommuteAvailableRouteViewModel() {
        // The view model is scoped to this fragment, and the observer uses the view lifecycle
        // owner so delivery stops once the view is destroyed; retrieval is requested only after
        // the observer is attached.
        CommuteAvailableRouteViewModel viewModel = new ViewModelProvider(this).get(CommuteAvailableRouteViewModel.class);
        viewModel.getIsScoopCommuteAvailableLiveData().observe(getViewLifecycleOwner(),
                consumable -> updateCommuteAvailability(consumable));
        viewModel.retrieveScoopAvailability(AccountManager.Instance);
    }

    /**
     * Entry point for SwitchingObserver; does what the observer set in
     * initCommuteAvailableRouteViewModel does.
     */
    public static void handleCommuteAvailability(FAQFirstTripFragment fragment, Consumable<Boolean> isAvailable) {
        fragment.updateCommuteAvailability(isAvailable);
    }

    /**
     * Returns early on a null wrapper and on a null value from getValueAndConsume, so the previous
     * availability stays in place; for example, a redelivered consumable that yields null leaves
     * the flag unchanged.
     */
    private void updateCommuteAvailability(Consumable<Boolean> isAvailable) {
        if (isAvailable == null) {
            return;
        }
        Boolean isCommuteAvailableOnRoute = isAvailable.getValueAndConsume();
        if (isCommuteAvailableOnRoute == null) {
            return;
        }
        isCommuteOnAvailableRoute = isCommuteAvailableOnRoute;
    }

    public static FAQFirstTripFragment newInstance() {
        return new FAQFirstTripFragment();
    }

    /**
     * The bar view model comes from the activity scope, so the back button, hidden balance and
     * title set here apply to the activity's shared bar; the cast assumes the host is an
     * AppCompatActivity.
     */
    private void setUpBalanceActionBar() {
        AppCompatActivity parent = (AppCompatActivity) getActivity();

        new BalanceActionBarView(parent)
                .setArgumentsAndAttachToActivity(parent,
                        BalanceActionBarView.LogoMode.DontUseLogo);
        BalanceActionBarViewModel balanceActionBarViewModel = new ViewModelProvider(requireActivity())
                .get(BalanceActionBarViewModel.class);

        balanceActionBarViewModel.setBackButtonEnabled();
        balanceActionBarViewModel.setShowBalance(false);
        balanceActionBarViewModel.setTitleNoSubtitle(getString(R.string.faq_first_trip));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_faq_first_trip, container, false);
        // Binding wires the schedule button click to onScheduleTripClicked; availability observing
        // is set up last, once the view exists.
        ButterKnife.bind(this, view);
        setUpBalanceActionBar();
        initCommuteAvailableRouteViewModel();
        return view;
    }

    @OnClick(R.id.faq_first_trip_schedule_trip_button)
    public void onScheduleTripClicked() {
        // The flag holds the last known availability. When it is true, TripActivity starts with
        // the DirectedFromOtherScreen trigger; when it is false, the address-not-available toast
        // is shown and nothing navigates.
        if (isCommuteOnAvailableRoute) {
            TripActivity.start(requireContext(), true,
                    PerformanceTracker.TimelineTrigger.DirectedFromOtherScreen, false);
        } else {
            Dialogs.toast(getString(R.string.st_address_not_available), Toast.LENGTH_LONG);
        }
    }
}
