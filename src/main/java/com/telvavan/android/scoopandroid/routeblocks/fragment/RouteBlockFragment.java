/*
 * Drives one step of the route block flow. For a given BlockViewState, it fills a vertical content
 * layout with a top view, a bottom view, separators and an optional note, and maps the single
 * action button to the next step. getInstance sets the state fields directly. onCreateView then
 * resolves the flow's BlockViewModel from the activity or the parent fragment and observes the
 * account. Each successful account result rebuilds the content through adjustViewForState. Bottom
 * views report changes back through a RouteBlockFragmentListener or the carpooler check callbacks.
 * The click handler reads those results before handing the information to
 * blockViewModel.onBlockSelected.
 */
package com.telvavan.android.scoopandroid.routeblocks.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.color.MaterialColors;
import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.ScoopApplication;
import com.telvavan.android.scoopandroid.cancellations.view.CancellationsBlockWaypointsTopView;
import com.telvavan.android.scoopandroid.controller.cancellations.RouteBlockInformation;
import com.telvavan.android.scoopandroid.di.AccountShortcuts;
import com.telvavan.android.scoopandroid.di.Injector;
import com.telvavan.android.scoopandroid.model.singletons.AccountManager;
import com.telvavan.android.scoopandroid.routeblocks.view.BlockIntro;
import com.telvavan.android.scoopandroid.routeblocks.view.BlockIntroBottom;
import com.telvavan.android.scoopandroid.routeblocks.view.BlockRouteBottom;
import com.telvavan.android.scoopandroid.routeblocks.view.BlockRouteTop;
import com.telvavan.android.scoopandroid.routeblocks.view.BlockWaypointsBottom;
import com.telvavan.android.scoopandroid.routeblocks.viewmodel.BlockViewModel;
import com.telvavan.android.scoopandroid.settings.viewmodel.AccountViewModel;
import com.telvavan.android.scoopandroid.utility.AccountErrorHandlerKt;
import com.telvavan.android.scoopandroid.utility.AnalyticsScreen;
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics;
import com.telvavan.android.scoopandroid.widget.ViewUtils;
import com.telvavan.android.scoopandroid.widget.view.Dialogs;
import com.telvavan.android.scoopandroid.widget.view.HorizontalDivider;
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;
import com.telvavan.android.scoopandroid.widget.viewmodel.BalanceActionBarViewModel;
import com.telvavan.android.scooputils.ButtonStateListener;
import com.telvavan.android.scooputils.ResultOf;
import com.telvavan.android.scooputils.ScoopLog;
import com.telvavan.android.scooputils.dataclass.FormattableString;
import com.telvavan.android.scooputils.utility.TrackEvent;
import com.telvavan.scoopapi.api.Account;
import com.telvavan.scoopapi.api.TripMatchAssignment;

import java.util.List;

public class RouteBlockFragment extends Fragment {
    @NonNull
    private final AccountManager accountManager = AccountManager.Instance;
    @NonNull
    private final ScoopAnalytics analytics = ScoopAnalytics.getInstance();
    /**
     * ButterKnife.bind in onCreateView assigns these through RouteBlockFragment_ViewBinding, so
     * they are null before the view exists.
     */
    @BindView(R.id.layout_route_block_container) LinearLayout routeBlockContentLayout;
    @BindView(R.id.view_route_block_button_fade) View routeBlockButtonFade;
    @BindView(R.id.layout_route_block_fragment) RelativeLayout routeBlockFragmentLayout;
    @BindView(R.id.btn_set_preference) ScoopButton preferenceButton;
    /**
     * applyBlockInformation replaces this whenever the bottom view reports a change, and the click
     * handlers and analytics read the latest copy.
     */
    @NonNull private RouteBlockInformation routeBlockInformation;
    /**
     * Null until the first successful account result; onBlockSingleWaypointsButtonClicked stops
     * with a toast while it is null.
     */
    @Nullable
    private Account account;
    @NonNull
    private BlockViewModel.BlockViewState blockViewState;
    /**
     * When true, or when there is no parent fragment, both the block and the action bar view
     * models come from the activity; otherwise they come from the parent fragment.
     */
    private boolean isInActivityScope;
    @NonNull
    private BlockViewModel blockViewModel;
    @NonNull
    private FormattableString actionBarTitle;
    /**
     * Written only by the BlockWaypointsBottom check callbacks in BlockSingleWaypoints state and
     * read when the button is clicked.
     */
    private boolean isCarpoolerOneChecked = false;
    private boolean isCarpoolerTwoChecked = false;

    /**
     * Appends after whatever the layout already holds, with no separator, so the note lands last
     * because adjustViewForState calls this after the views and the trailing divider are added.
     */
    private void addNote(@NonNull String message) {
        TextView noteTextView = new TextView(getContext(), null,
                                             R.style.TextAppearance_MaterialComponents_Caption);
        // The colour is resolved from the theme attribute against the new view, so it follows the
        // fragment's theme.
        noteTextView.setTextColor(MaterialColors.getColor(noteTextView, R.attr.colorOnSurface));
        noteTextView.setText(message);

        // Medium margin on the left and right, small margin on the top and bottom.
        int horizontalPadding = getResources().getDimensionPixelOffset(R.dimen.medium_margin);
        int verticalPadding = getResources().getDimensionPixelOffset(R.dimen.small_margin);
        noteTextView.setPadding(horizontalPadding, verticalPadding, horizontalPadding,
                                verticalPadding);

        routeBlockContentLayout.addView(noteTextView);
    }

    /**
     * Adds input view to the bottom of the content layout, separated by dividers if needed.
     *
     * @param view   the view
     */
    private void addViewToLayout(@NonNull View view) {
        // The first view goes in bare, and each later one is preceded by divider, large-margin
        // spacer, divider. With a top and a bottom view the layout ends with five children: top,
        // divider, space, divider, bottom.
        if (routeBlockContentLayout.getChildCount() >= 1) {
            routeBlockContentLayout.addView(new HorizontalDivider(requireContext()));

            View marginView = new Space(requireContext());
            marginView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                                                                     getResources().getDimensionPixelOffset(R.dimen.large_margin)));
            routeBlockContentLayout.addView(marginView);

            routeBlockContentLayout.addView(new HorizontalDivider(requireContext()));
        }

        routeBlockContentLayout.addView(view);
    }

    /**
     * Changes action bar title and right text, as needed for the current state.
     */
    private void adjustActionBarForState() {
        // Uses the same owner rule as onCreateView; ViewModelProvider returns the same instance to
        // every caller of one owner, so this bar model is shared with that owner.
        BalanceActionBarViewModel balanceActionBarViewModel;
        if (isInActivityScope || getParentFragment() == null) {
            balanceActionBarViewModel =
                    new ViewModelProvider(requireActivity()).get(BalanceActionBarViewModel.class);
        } else {
            balanceActionBarViewModel = new ViewModelProvider(getParentFragment()).get(
                    BalanceActionBarViewModel.class);
        }

        // The bar is reset to title and back button first. Cancel is then added only for
        // BlockParts and BlockSingleWaypoints, so BlockPartsRemoveOneRider and Intro show no right
        // text.
        balanceActionBarViewModel.adjustActionBarForOnlyTitleAndBackButton(actionBarTitle);

        switch (blockViewState) {
            case BlockParts:
            case BlockSingleWaypoints:
                // Cancel hides the keyboard and ends the flow through the view model.
                balanceActionBarViewModel.setRightText(new FormattableString(R.string.cancel),
                                                       v -> exitRouteBlockFlow());
                break;
            default:
                break;
        }
    }

    /**
     * The keyboard can only be hidden while the fragment still has a view, since the window token
     * comes from it; the view model is told to exit either way.
     */
    private void exitRouteBlockFlow() {
        if (getView() != null) {
            InputMethodManager inputMethodManager =
                    (InputMethodManager) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(getView().getWindowToken(), 0);
        }
        blockViewModel.onExitRouteBlockFlow();
    }

    /**
     * Adds a divider to the bottom if there are several sections, otherwise sets the fade and
     * layout backgrounds for a single section.
     */
    private void adjustBackgroundForNumberOfSections() {
        // This runs after setViewForState, so the count reflects the top and bottom views and
        // their separators. Five children add a trailing divider. Zero children, as for Confirm,
        // which adds nothing, or one child get the fade and the surface background instead.
        if (routeBlockContentLayout.getChildCount() > 1) {
            routeBlockContentLayout.addView(new HorizontalDivider(requireContext()));
        } else {
            routeBlockButtonFade.setBackground(
                    ContextCompat.getDrawable(requireContext(), R.drawable.top_fade_white));

            routeBlockFragmentLayout.setBackgroundColor(
                    MaterialColors.getColor(routeBlockFragmentLayout, R.attr.colorSurface));
        }
    }

    /**
     * Adjusts button text based on the current view state.
     */
    private void adjustButtonTextForState() {
        // There is no default branch, so a state not listed keeps the button text from the layout.
        switch (blockViewState) {
            case Intro:
                preferenceButton.setText(getString(R.string.block_intro_button_title));
                break;
            case BlockParts:
            case BlockPartsRemoveOneRider:
            case BlockSingleWaypoints:
                preferenceButton.setText(getString(R.string.block_button_title));
                break;
            case Confirm:
                ScoopLog.logError(
                        "Should not use RouteBlockFragment for route block confirmation screen");
                break;
        }
    }

    /**
     * Adjusts view based on current blockViewState and information.
     *
     * @param account  the current account
     */
    private void adjustViewForState(@NonNull Account account) {
        // setViewForState must come first because it clears the layout, and both the background
        // check and the note depend on the children it adds. This runs on every successful account
        // result, so the whole content is rebuilt each time.
        setViewForState(account);
        adjustActionBarForState();
        adjustBackgroundForNumberOfSections();
        setNoteForState();
        adjustButtonTextForState();
    }

    /**
     * Gates onBlockSelected in BlockSingleWaypoints state; false when neither carpooler box is
     * checked.
     */
    private boolean areUsersSelected() {
        return isCarpoolerOneChecked || isCarpoolerTwoChecked;
    }

    /**
     * Forwards a button state change to the given fragment.
     */
    public static void updateButtonState(RouteBlockFragment fragment,
                                         ButtonStateListener.ButtonState buttonState) {
        // This public static bridge lets RouteBlockFragmentListener reach the private handler.
        fragment.applyButtonState(buttonState);
    }

    /**
     * Forwards changed route block information to the given fragment.
     */
    public static void onRouteBlockInformationChanged(RouteBlockFragment fragment,
                                                      RouteBlockInformation routeBlockInformation) {
        fragment.applyBlockInformation(routeBlockInformation);
    }

    /**
     * Checks if the route block information is complete, showing an error if the button
     * appears disabled.
     */
    private boolean checkInformationCompleted() {
        // Returns false with a toast when the button looks disabled. Otherwise the result depends
        // only on a block type being set.
        if (!preferenceButton.appearsEnabled()) {
            Dialogs.toast(getResources().getString(R.string.route_block_disabled_button_error));
            return false;
        }
        return routeBlockInformation.getBlockType() != null;
    }

    /**
     * The four values go into fields, not into an arguments Bundle, so they exist only on this
     * instance. onCreateView finishes the activity if blockViewState is null.
     */
    public static RouteBlockFragment getInstance(@NonNull BlockViewModel.BlockViewState blockViewState,
                                                 boolean isInActivityScope,
                                                 @NonNull RouteBlockInformation routeBlockInformation,
                                                 @NonNull FormattableString actionBarTitle) {
        RouteBlockFragment routeBlockFragment = new RouteBlockFragment();
        routeBlockFragment.blockViewState = blockViewState;
        routeBlockFragment.isInActivityScope = isInActivityScope;
        routeBlockFragment.routeBlockInformation = routeBlockInformation;
        routeBlockFragment.actionBarTitle = actionBarTitle;
        return routeBlockFragment;
    }

    /**
     * Listener for the button of the route block flow.
     *
     * @param buttonState current state of the button
     */
    private void applyButtonState(ButtonStateListener.ButtonState buttonState) {
        // Any state other than ENABLED disables the button. This sets the real enabled flag,
        // separate from the appears-enabled flag that checkInformationCompleted reads.
        if (buttonState == ButtonStateListener.ButtonState.ENABLED) {
            preferenceButton.setEnabled(true);
        } else {
            preferenceButton.setEnabled(false);
        }
    }

    /** Entry point for SwitchingObserver. */
    public static void onAccountLoaded(RouteBlockFragment fragment, ResultOf<Account, Throwable> result) {
        fragment.onAccountLoaded(result);
    }

    private void onAccountLoaded(ResultOf<Account, Throwable> result) {
        // Failure passes the error to the shared account error handler and leaves the content
        // untouched. Success stores the account and rebuilds the whole content. Any other subtype
        // is only logged.
        if (result instanceof ResultOf.Failure) {
            AccountErrorHandlerKt.handleErrorGettingAccount(
                    requireActivity(), (Throwable) ((ResultOf.Failure) result).getError(), false);
        } else if (result instanceof ResultOf.Success) {
            account = (Account) ((ResultOf.Success) result).getResult();
            adjustViewForState(account);
        } else {
            ScoopLog.logError("Both Account and Throwable are null.");
        }
    }

    /**
     * For example, a comment of "a" keeps the button looking disabled, while "ab" plus a block
     * type makes it look enabled. TextUtils.isEmpty also covers a null comment before length() is
     * reached.
     */
    private void applyBlockInformation(RouteBlockInformation routeBlockInformation) {
        // The route block button appears enabled once a comment longer than one character
        // and a block type are given.
        preferenceButton.setAppearsEnabled(!TextUtils.isEmpty(routeBlockInformation.getComment()) && routeBlockInformation.getComment().length() > 1 && routeBlockInformation.getBlockType() != null);
        // It is stored after the button update, and later clicks, checks and analytics all read
        // this newest object.
        this.routeBlockInformation = routeBlockInformation;
    }

    /**
     * A fresh listener is passed so the view model can report button state and information changes
     * back to this fragment.
     */
    private void onBlockSelected() {
        blockViewModel.onBlockSelected(routeBlockInformation, blockViewState,
                                       new RouteBlockFragmentListener(this));
    }

    /**
     * Rebuilds the block account list from the carpooler checkboxes. The first box maps to index 0
     * of otherActiveParticipants(account) and the second box to index 1. The size checks skip a
     * box with no matching participant. Because of the else-if, at most one account is added, and
     * the first box takes precedence when both are checked.
     */
    private void onBlockSingleWaypointsButtonClicked() {
        // Without an account the other participants cannot be computed, so a caution toast is
        // shown and the block list is left as it was.
        if (account == null) {
            Dialogs.cautionScoopToast(requireContext(),
                              getResources().getString(R.string.error_block_waypoint));
            ScoopLog.logError("Account is null when attempting to set route block preference");
            return;
        }
        final List<Account> otherTripParticipants = routeBlockInformation.getMatch().otherActiveParticipants(account);
        // Cleared first so accounts from an earlier click do not pile up.
        routeBlockInformation.clearBlockAccounts();
        if (isCarpoolerOneChecked && otherTripParticipants.size() > 0) {
            Account blockedAccount = otherTripParticipants.get(0);
            routeBlockInformation.addBlockAccount(blockedAccount);
        } else if (isCarpoolerTwoChecked && otherTripParticipants.size() > 1) {
            Account blockedAnyway = otherTripParticipants.get(1);
            routeBlockInformation.addBlockAccount(blockedAnyway);
        }
    }

    /**
     * Called from onResume, so a screen event is sent each time this step becomes visible. Intro
     * reports only the feedback style. BlockParts and BlockSingleWaypoints report feedback and
     * cancellations. BlockPartsRemoveOneRider, Confirm and the other styles send nothing.
     */
    private void sendAnalytics() {
        switch (blockViewState) {
            case Intro:
                switch (routeBlockInformation.getBlockRouteStyle()) {
                    case feedback:
                        analytics.sendScreen(AnalyticsScreen.FeedbackCustomizeTrips);
                        break;
                }
                break;
            case BlockParts:
                switch (routeBlockInformation.getBlockRouteStyle()) {
                    case feedback:
                        analytics.sendScreen(AnalyticsScreen.FeedbackRouteDidNotWork);
                        break;
                    case cancellations:
                        analytics.sendScreen(AnalyticsScreen.BlockWhichPart);
                        break;
                }
                break;
            case BlockSingleWaypoints:
                switch (routeBlockInformation.getBlockRouteStyle()) {
                    case feedback:
                        analytics.sendScreen(AnalyticsScreen.FeedbackPersonDidNotWork);
                        break;
                    case cancellations:
                        analytics.sendScreen(AnalyticsScreen.BlockWhichPerson);
                        break;
                }
                break;
        }
    }

    /**
     * Sends at most one track event for the chosen block type and sends nothing without one.
     * Remove-one-rider has its own event that also carries the removed rider's assignment id; the
     * other styles pick an event by block type and style.
     */
    private void sendAnalyticsForBlockPartsButtonClicked() {
        if (routeBlockInformation.getBlockType() == null) {
            return;
        }

        String blockType;
        // The TripMatchAssignment used for this analytics event.
        TripMatchAssignment assignment;
        if (routeBlockInformation.getBlockRouteStyle() ==
            BlockViewModel.BlockRouteStyle.removeOneRider) {
            // There should only be one account in remove one rider for a waypoint.
            if (routeBlockInformation.getAccountsToBlock().size() != 1) {
                ScoopLog.logError(
                        "Wrong number of accounts for Route Block flow in remove one rider.");
                return;
            }

            // Get the carpooler that is being removed from the trip in the block to save analytics
            Account blockedAccount = routeBlockInformation.getAccountsToBlock().get(0);
            // The removed rider's assignment in the match supplies the server id sent with the
            // event.
            assignment = routeBlockInformation.getMatch().getAssignment(blockedAccount);

            // The block type becomes the string sent with the event, for example pickup becomes
            // "pickup". A type not listed sends an empty string.
            switch (routeBlockInformation.getBlockType()) {
                case endToEnd:
                    blockType = "end_to_end";
                    break;
                case pickup:
                    blockType = "pickup";
                    break;
                case dropoff:
                    blockType = "dropoff";
                    break;
                default:
                    blockType = "";
                    break;
            }

            ScoopAnalytics.getInstance().sendTrackEvent(
                    TrackEvent.cancelAction.buttonPress.riderIsTooFarOffRouteConfirm(blockType,
                                                                                     AccountShortcuts.currentAssignmentId(
                                                                                             AccountManager.Instance,
                                                                                             routeBlockInformation.getMatch()),
                                                                                     assignment.getServerId(),
                                                                                     routeBlockInformation.getMatch().getMinutesBeforeAbsoluteTripStart()));
            // Returning here keeps the general block-type events below from also being sent.
            return;
        }

        TrackEvent trackEvent;
        // Switches on block type, then on style; a style other than feedback or cancellations
        // sends nothing. Feedback events are fixed constants, while cancellation events carry the
        // current assignment id and the minutes before the trip start.
        switch (routeBlockInformation.getBlockType()) {
            case endToEnd:
                switch (routeBlockInformation.getBlockRouteStyle()) {
                    case feedback:
                        trackEvent = TrackEvent.feedbackAction.buttonPress.blockRouteCombined;
                        ScoopAnalytics.getInstance().sendTrackEvent(trackEvent);
                        break;
                    case cancellations:
                        trackEvent = TrackEvent.cancelAction.buttonPress.blockRouteCombined(
                                AccountShortcuts.currentAssignmentId(AccountManager.Instance,
                                            routeBlockInformation.getMatch()),
                                routeBlockInformation.getMatch().getMinutesBeforeAbsoluteTripStart());
                        ScoopAnalytics.getInstance().sendTrackEvent(trackEvent);
                        break;
                }
                break;
            case pickup:
                switch (routeBlockInformation.getBlockRouteStyle()) {
                    case feedback:
                        trackEvent = TrackEvent.feedbackAction.buttonPress.blockRoutePickup;
                        ScoopAnalytics.getInstance().sendTrackEvent(trackEvent);
                        break;
                    case cancellations:
                        trackEvent = TrackEvent.cancelAction.buttonPress.blockRoutePickup(
                                AccountShortcuts.currentAssignmentId(AccountManager.Instance,
                                            routeBlockInformation.getMatch()),
                                routeBlockInformation.getMatch().getMinutesBeforeAbsoluteTripStart());
                        ScoopAnalytics.getInstance().sendTrackEvent(trackEvent);
                        break;
                }
                break;
            case dropoff:
                switch (routeBlockInformation.getBlockRouteStyle()) {
                    case feedback:
                        trackEvent = TrackEvent.feedbackAction.buttonPress.blockRouteDropoff;
                        ScoopAnalytics.getInstance().sendTrackEvent(trackEvent);
                        break;
                    case cancellations:
                        trackEvent = TrackEvent.cancelAction.buttonPress.blockRouteDropoff(
                                AccountShortcuts.currentAssignmentId(AccountManager.Instance,
                                            routeBlockInformation.getMatch()),
                                routeBlockInformation.getMatch().getMinutesBeforeAbsoluteTripStart());
                        ScoopAnalytics.getInstance().sendTrackEvent(trackEvent);
                        break;
                }
                break;
        }
    }

    /**
     * BlockRouteBottom reports through a RouteBlockFragmentListener, while the
     * BlockWaypointsBottom check callbacks write the carpooler flags directly. Confirm logs and
     * adds nothing.
     */
    private void setBottomViewForState(@NonNull Account account) {
        LinearLayout bottomView = null;
        switch (blockViewState) {
            case Intro:
                bottomView = new BlockIntroBottom(requireContext(), routeBlockInformation.getMatch(),
                                                  account);
                break;
            case BlockParts:
            case BlockPartsRemoveOneRider:
                bottomView = new BlockRouteBottom(requireContext(), routeBlockInformation,
                                                  new RouteBlockFragmentListener(this));
                break;
            case BlockSingleWaypoints:
                bottomView = new BlockWaypointsBottom(routeBlockInformation.getMatch(),
                                                      requireContext(),
                                                      new BlockWaypointsBottom.OnItemCheckedListener() {
                                                          @Override
                                                          public void onFirstCarpoolerCheckUpdated(
                                                                  boolean isChecked) {
                                                              isCarpoolerOneChecked = isChecked;
                                                          }


                                                          @Override
                                                          public void onSecondCarpoolerCheckUpdated(
                                                                  boolean isChecked) {
                                                              isCarpoolerTwoChecked = isChecked;
                                                          }
                                                      }, account);

                break;
            case Confirm:
                ScoopLog.logError(
                        "Should not use RouteBlockFragment for route block confirmation screen");
                return;
        }
        addViewToLayout(bottomView);
    }

    /**
     * Intro shows the customize note only for three-person matches, and both BlockParts states
     * always show the remove-rider note. Other states get no note.
     */
    private void setNoteForState() {
        switch (blockViewState) {
            case Intro:
                if (routeBlockInformation.getMatch().isThreePerson()) {
                    addNote(getResources().getString(R.string.route_block_customize_note));
                }
                break;
            case BlockParts:
            case BlockPartsRemoveOneRider:
                addNote(getResources().getString(R.string.route_block_customize_note_remove_rider));
                break;
        }
    }

    /**
     * BlockPartsRemoveOneRider reuses the intro top view rather than BlockRouteTop.
     * BlockSingleWaypoints builds its top view from the current block type.
     */
    private void setTopViewForState() {
        LinearLayout topView = null;
        switch (blockViewState) {
            case Intro:
                topView = new BlockIntro(requireContext());
                break;
            case BlockParts:
                topView = new BlockRouteTop(requireContext());
                break;
            case BlockPartsRemoveOneRider:
                topView = new BlockIntro(requireContext());
                break;
            case BlockSingleWaypoints:
                topView = new CancellationsBlockWaypointsTopView(requireContext(),
                                                                 routeBlockInformation.getBlockType());
                break;
            case Confirm:
                ScoopLog.logError(
                        "Should not use RouteBlockFragment for route block confirmation screen");
                return;
        }
        addViewToLayout(topView);
    }

    /**
     * Swaps out content in the top and bottom layouts of the fragment based on the current
     * state.
     *
     * @param account  the current account
     */
    private void setViewForState(@NonNull Account account) {
        // Clearing everything, including dividers and the note from an earlier rebuild, keeps
        // repeated account results from stacking duplicate content.
        routeBlockContentLayout.removeAllViews();
        setTopViewForState();
        setBottomViewForState(account);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Binding must happen before the account observer below can run, because its results touch
        // the bound views.
        View rootView = inflater.inflate(R.layout.fragment_route_block, container, false);
        ButterKnife.bind(this, rootView);

        if (blockViewState == null) {
            // This fragment relies on state-related arguments to function.
            ScoopLog.logError("blockViewState is null in RouteBlockFragment.");
            // Finishing and returning the inflated view skips the view model and observer setup;
            // onResume checks the same field.
            requireActivity().finish();
            return rootView;
        }

        // Any fragment asking the same owner receives this same BlockViewModel instance.
        if (isInActivityScope || getParentFragment() == null) {
            blockViewModel = new ViewModelProvider(requireActivity()).get(BlockViewModel.class);
        } else {
            blockViewModel = new ViewModelProvider(getParentFragment()).get(BlockViewModel.class);
        }

        // The account view model is always taken from the activity and built with the injected
        // factory, whatever isInActivityScope says.
        AccountViewModel accountViewModel =
                new ViewModelProvider(requireActivity(),
                                      AccountShortcuts.accountViewModelFactory(Injector.INSTANCE))
                        .get(AccountViewModel.class);
        // Tied to the view lifecycle, so results stop arriving once this view is destroyed.
        accountViewModel.getAccount()
                        .observe(getViewLifecycleOwner(), this::onAccountLoaded);

        return rootView;
    }

    /**
     * The view binding wires this click through a debouncing listener, so a rapid double tap runs
     * it once.
     */
    @OnClick(R.id.btn_set_preference)
    public void onPreferenceButtonClicked() {

        // Defines what to do when the button is clicked (depending on the current view state).
        switch (blockViewState) {
            case Intro:
                // Advances the flow, then records the education-continue event with the current
                // assignment id and the minutes before the trip start.
                blockViewModel.onIntroNext();

                ScoopAnalytics.getInstance().sendTrackEvent(TrackEvent.cancelAction.buttonPress.cancelRouteEduContinue(
                        AccountShortcuts.currentAssignmentId(AccountManager.Instance, routeBlockInformation.getMatch()), routeBlockInformation.getMatch().getMinutesBeforeAbsoluteTripStart()));
                break;
            case BlockParts:
            case BlockPartsRemoveOneRider:
                // Analytics are sent only for a completed selection, and before the view model is
                // told about it.
                if (checkInformationCompleted()) {
                    sendAnalyticsForBlockPartsButtonClicked();
                    onBlockSelected();
                }
                break;
            case BlockSingleWaypoints:
                // The block list must be built before areUsersSelected gates onBlockSelected. With
                // no box checked, the click only hides the keyboard.
                onBlockSingleWaypointsButtonClicked();
                if (areUsersSelected()) {
                    onBlockSelected();
                }
                break;
            case Confirm:
                ScoopLog.logError(
                        "Should not use RouteBlockFragment for route block confirmation screen");
                break;
        }
        // Runs for every state, including when a check failed and the flow did not advance.
        ViewUtils.hideKeyboard(ScoopApplication.getContext(), routeBlockFragmentLayout);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onCreateView has already finished the activity when blockViewState is missing.
        if (blockViewState == null) {
            return;
        }
        // The action bar is re-applied and the screen event resent on every resume, not only when
        // the account first loads.
        adjustActionBarForState();
        sendAnalytics();
    }
}
