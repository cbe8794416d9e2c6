/*
 * Drives the route-block screen flow from a BlockViewModel. The constructor subscribes to three
 * observable streams on the view model, each tied to the given lifecycle owner. Each new
 * route-block state becomes a fragment shown through the navigation listener, pop requests go to
 * the back-stack listener, and error logs are sent. States and logs arrive wrapped in Consumable
 * and are read with getValueAndConsume, and a null result is ignored. The isInActivityScope flag
 * is passed unchanged into every fragment this class builds.
 */
package com.telvavan.android.scoopandroid.routeblocks;

import android.app.ProgressDialog;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import com.telvavan.android.scoopandroid.cancellations.fragment.CancellationsBlockCompleteFragment;
import com.telvavan.android.scoopandroid.controller.cancellations.RouteBlockInformation;
import com.telvavan.android.scoopandroid.routeblocks.fragment.RouteBlockFragment;
import com.telvavan.android.scoopandroid.routeblocks.viewmodel.BlockViewModel;
import com.telvavan.android.scoopandroid.routeblocks.viewmodel.BlockViewModel.BlockViewState;
import com.telvavan.android.scoopandroid.routeblocks.viewmodel.BlockViewModel.RouteBlockStateInfo;
import com.telvavan.android.scoopandroid.widget.view.Dialogs;
import com.telvavan.android.scooputils.FragmentNavigationListener;
import com.telvavan.android.scooputils.PopBackstackListener;
import com.telvavan.android.scooputils.ScoopLog;
import com.telvavan.android.scooputils.dataclass.FormattableString;
import com.telvavan.android.scooputils.dataclass.ScoopErrorLog;
import com.telvavan.android.scooputils.mvvmutils.Consumable;
import com.telvavan.scoopapi.api.Account;
import com.telvavan.scoopapi.api.CancellationQuote;
import com.telvavan.scoopapi.api.PricingQuote;

public class BlockHelper {

    /**
     * All three observations stop and resume with this owner's lifecycle.
     */
    @NonNull
    private final LifecycleOwner lifecycleOwner;
    @NonNull
    private final BlockViewModel blockViewModel;
    @NonNull
    private final FragmentNavigationListener fragmentNavigationListener;
    @NonNull
    private final PopBackstackListener popBackstackListener;

    /**
     * Stored only to be forwarded to the fragments created in showRouteBlockFragmentForState.
     */
    private final boolean isInActivityScope;
    @NonNull
    private final ProgressDialog progressDialog;

    public BlockHelper(
        @NonNull Context context,
        @NonNull LifecycleOwner lifecycleOwner,
        @NonNull BlockViewModel blockViewModel,
        @NonNull FragmentNavigationListener fragmentNavigationListener,
        @NonNull PopBackstackListener popBackstackListener,
        boolean isInActivityScope
    ) {

        this.lifecycleOwner = lifecycleOwner;
        this.blockViewModel = blockViewModel;
        this.fragmentNavigationListener = fragmentNavigationListener;
        this.popBackstackListener = popBackstackListener;
        this.isInActivityScope = isInActivityScope;

        // Builds the dialog once from the given context and keeps it for the life of this helper.
        progressDialog = Dialogs.greenBoxProgressDialog(context);

        // Ensures the dialog starts hidden in case the factory returns one that is already
        // showing.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        // Observation starts last, after every field is assigned, because an observer may be
        // called at once with a current value and then reads isInActivityScope and
        // fragmentNavigationListener.
        observeBlockViewModel();
    }

    /** Entry point for SwitchingObserver. */
    public static void handleRouteBlockState(BlockHelper blockHelper, Consumable<RouteBlockStateInfo> routeBlockStateInfoConsumable) {
        // Forwards to the private instance method of the same name.
        blockHelper.handleRouteBlockState(routeBlockStateInfoConsumable);
    }

    private void handleRouteBlockState(Consumable<RouteBlockStateInfo> routeBlockStateInfoConsumable) {

        // A null consumable and an empty or already consumed value both end the call with no
        // navigation.
        RouteBlockStateInfo routeBlockStateInfo = routeBlockStateInfoConsumable == null ? null : routeBlockStateInfoConsumable.getValueAndConsume();
        if (routeBlockStateInfo == null) {
            return;
        }

        // The account is looked up only when the state names an assignment id to block: that id is
        // resolved against the match in the route block information. Otherwise null is passed,
        // which the Confirm screen receives as is.
        Account accountToBlock = routeBlockStateInfo.getTripMatchAssignmentIdToBlock() != null ?
                routeBlockStateInfo.getRouteBlockInformation().getMatch().getAssignmentById(routeBlockStateInfo.getTripMatchAssignmentIdToBlock()).getAccount() : null;

        showRouteBlockFragmentForState(
                routeBlockStateInfo.getRouteBlockInformation(),
                routeBlockStateInfo.getBlockViewState(),
                routeBlockStateInfo.getCancellationQuote(),
                routeBlockStateInfo.getPricingQuote(),
                routeBlockStateInfo.getActionBarTitle(),
                accountToBlock
        );
    }

    /**
     * Static so it can serve as a method reference without a helper instance, and it uses no
     * instance state.
     */
    public static void handleScoopErrorLog(Consumable<ScoopErrorLog> scoopErrorLogConsumable) {
        ScoopErrorLog scoopErrorLog = scoopErrorLogConsumable == null ? null : scoopErrorLogConsumable.getValueAndConsume();
        if (scoopErrorLog == null) {
            return;
        }

        // Sending happens only after a non-null log has been taken from the consumable.
        scoopErrorLog.sendLog();
    }

    /**
     * Helper function that observes and displays the fragment associated with the current state of
     * the viewModel.
     */
    private void observeBlockViewModel() {
        blockViewModel.getRouteBlockStateInfo().observe(lifecycleOwner, this::handleRouteBlockState);

        // The listener is bound when observation starts, and each emitted tag goes straight to
        // popBackstackToTag.
        blockViewModel.getPopBackstackToTag().observe(lifecycleOwner, popBackstackListener::popBackstackToTag);

        blockViewModel.getScoopErrorLog().observe(lifecycleOwner, BlockHelper::handleScoopErrorLog);
    }

    /**
     * Create and display the route block fragment for the given state
     */
    private void showRouteBlockFragmentForState(
        @NonNull RouteBlockInformation routeBlockInformation,
        @NonNull BlockViewState blockViewState,
        @Nullable CancellationQuote cancellationQuote,
        @Nullable PricingQuote pricingQuote,
        @NonNull FormattableString actionBarTitle,
        @Nullable Account accountToBlock
    ) {
        Fragment fragment;
        // Intro, BlockParts, BlockPartsRemoveOneRider and BlockSingleWaypoints all build a
        // RouteBlockFragment for that same state. The fragment is tagged with the state's toString
        // and slides in from the right.
        switch (blockViewState) {
            case Intro:
                fragment = RouteBlockFragment.getInstance(
                    BlockViewState.Intro,
                    isInActivityScope,
                    routeBlockInformation,
                    actionBarTitle
                );
                fragmentNavigationListener.showFragment(fragment, BlockViewState.Intro.toString(), FragmentNavigationListener.AnimationType.RIGHT);
                break;
            case BlockParts:
                fragment = RouteBlockFragment.getInstance(
                    BlockViewState.BlockParts,
                    isInActivityScope,
                    routeBlockInformation,
                    actionBarTitle
                );
                fragmentNavigationListener.showFragment(
                    fragment,
                    BlockViewState.BlockParts.toString(),
                    FragmentNavigationListener.AnimationType.RIGHT
                );
                break;
            case BlockPartsRemoveOneRider:
                fragment = RouteBlockFragment.getInstance(
                    BlockViewState.BlockPartsRemoveOneRider,
                    isInActivityScope,
                    routeBlockInformation,
                    actionBarTitle
                );
                fragmentNavigationListener.showFragment(
                    fragment,
                    BlockViewState.BlockPartsRemoveOneRider.toString(),
                    FragmentNavigationListener.AnimationType.RIGHT
                );
                break;
            case BlockSingleWaypoints:
                fragment = RouteBlockFragment.getInstance(
                    BlockViewState.BlockSingleWaypoints,
                    isInActivityScope,
                    routeBlockInformation,
                    actionBarTitle
                );
                fragmentNavigationListener.showFragment(
                    fragment,
                    BlockViewState.BlockSingleWaypoints.toString(),
                    FragmentNavigationListener.AnimationType.RIGHT
                );
                break;
            // Confirm is the only state that needs both quotes. If either one is null, an error is
            // logged and the method returns without showing a fragment.
            case Confirm:
                if (cancellationQuote != null && pricingQuote != null) {
                    // accountToBlock may be null here when the state named no assignment to block.
                    fragment = CancellationsBlockCompleteFragment.getInstance(
                        routeBlockInformation,
                        cancellationQuote,
                        pricingQuote,
                        isInActivityScope,
                        actionBarTitle,
                        accountToBlock
                    );
                } else {
                    ScoopLog.logError("CancellationQuote or pricingQuote is null when trying to show route block confirmation screen.");
                    return;
                }
                // Reached only when both quotes were present, so a confirmation fragment was
                // always built.
                fragmentNavigationListener.showFragment(
                    fragment,
                    BlockViewState.Confirm.toString(),
                    FragmentNavigationListener.AnimationType.RIGHT
                );
                break;
            // Any state not listed above shows nothing and leaves the current screen as it is.
            default:
                break;
        }
    }
}
