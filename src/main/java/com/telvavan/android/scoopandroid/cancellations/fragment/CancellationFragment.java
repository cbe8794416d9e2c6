/*
 * Builds the screen that explains one trip cancellation or rider removal and lets the user confirm
 * it. getInstance stores the view state, match, account, request and listener in fields.
 * onCreateView inflates and binds the layout, then stacks top, middle and bottom sections and an
 * optional fee waiver section into one vertical container, usually separated by a divider, a gap
 * and a divider, and ends with a closing divider. The same fields decide the action bar title, the
 * cancel button text and impact, and which analytics screen and click events are sent. Comment
 * text typed into a section is stored on the request and enables the cancel button, whose click
 * hands the final choice to the listener.
 */
package com.telvavan.android.scoopandroid.cancellations.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.color.MaterialColors;
import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.bottomsheet.view.MatchedCarpoolerInfoView;
import com.telvavan.android.scoopandroid.cancellations.view.CancellationsCancelButtonView;
import com.telvavan.android.scoopandroid.cancellations.view.CancellationsCarpoolerMissingBottomView;
import com.telvavan.android.scoopandroid.cancellations.view.CancellationsCarpoolerNotAbleToJoinCarpoolView;
import com.telvavan.android.scoopandroid.cancellations.view.CancellationsExpectedDifferentTimeView;
import com.telvavan.android.scoopandroid.cancellations.view.CancellationsImpactOnBalanceView;
import com.telvavan.android.scoopandroid.cancellations.view.CancellationsOtherView;
import com.telvavan.android.scoopandroid.cancellations.view.CancellationsPlansChangedView;
import com.telvavan.android.scoopandroid.cancellations.view.CancellationsWorkingExtraView;
import com.telvavan.android.scoopandroid.cancellations.viewmodel.CancelViewModel;
import com.telvavan.android.scoopandroid.di.AccountShortcuts;
import com.telvavan.android.scoopandroid.model.singletons.AccountManager;
import com.telvavan.android.scoopandroid.utility.AnalyticsScreen;
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics;
import com.telvavan.android.scoopandroid.view.cancellations.CancellationsCarpoolers;
import com.telvavan.android.scoopandroid.widget.view.Dialogs;
import com.telvavan.android.scoopandroid.widget.view.HorizontalDivider;
import com.telvavan.android.scoopandroid.widget.viewmodel.BalanceActionBarViewModel;
import com.telvavan.android.scooputils.ScoopLog;
import com.telvavan.android.scooputils.dataclass.FormattableString;
import com.telvavan.android.scooputils.utility.TrackEvent;
import com.telvavan.scoopapi.api.Account;
import com.telvavan.scoopapi.api.ImpactOnBalance;
import com.telvavan.scoopapi.api.Match;
import com.telvavan.scoopapi.api.response.CancellationRequest;

public class CancellationFragment extends Fragment {
    /**
     * Filled by ButterKnife in onCreateView, like the other bound views, so it is null before the
     * view is built.
     */
    @BindView(R.id.btn_cancel)
    CancellationsCancelButtonView cancelButton;
    /**
     * Vertical container for every section, divider, gap and note; its child count drives both the
     * separator logic and the background choice.
     */
    @BindView(R.id.layout_cancellations_container)
    LinearLayout cancellationContentLayout;
    /**
     * Root of the inflated layout; it gets the surface colour only when the container holds a
     * single child.
     */
    @BindView(R.id.layout_cancellation_fragment)
    ConstraintLayout cancellationFragmentLayout;
    /**
     * Shared instance used for the screen events and the remove-rider event.
     */
    @NonNull
    private final ScoopAnalytics analytics = ScoopAnalytics.getInstance();
    /**
     * Receives the final confirmation; set only by getInstance.
     */
    @NonNull
    private CancellationsCancelButtonView.CancelButtonsListener cancelButtonsListener;
    /**
     * Chooses which sections are built and which analytics screen is sent.
     */
    @NonNull
    private CancelViewModel.CancelViewState cancelViewState;
    /**
     * Passed through to the carpooler list and the not-able-to-join views.
     */
    @NonNull
    private Account account;
    /**
     * Strip behind the cancel button; it gets the top fade drawable only in the single-child
     * layout.
     */
    @BindView(R.id.view_cancellation_button_fade)
    View cancelButtonFade;
    /**
     * Shared with the sections: typed comments are written into it, and its removed assignment and
     * quote decide the title, button text, fee display and events.
     */
    @NonNull
    private CancellationRequest cancellationRequest;
    /**
     * Supplies the current user's assignment id; comparing that id with the removed assignment
     * tells a self cancellation from a rider removal.
     */
    @NonNull
    private Match match;
    /**
     * When true, or when there is no parent fragment, the action bar view model is taken from the
     * activity instead of the parent fragment.
     */
    private boolean isActionBarActivityScope;

    /**
     * Appends a caption-styled note directly, without the divider and gap that addViewToLayout
     * inserts, yet it still counts as a child for later separator and background checks.
     */
    private void addNote(@NonNull String note) {
        TextView text = new TextView(getContext(), null,
                R.style.TextAppearance_MaterialComponents_Caption);
        text.setTextColor(MaterialColors.getColor(text, R.attr.colorOnSurface));
        text.setText(note);
        int horizontalPadding = getResources().getDimensionPixelOffset(R.dimen.medium_margin);
        int verticalPadding = getResources().getDimensionPixelOffset(R.dimen.small_margin);
        text.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        cancellationContentLayout.addView(text);
    }

    /**
     * Appends a section. If the container already has children, it first adds an optional divider
     * closing the previous section, then a gap of large_margin height and a divider opening the
     * new one. Example: an empty container plus the top view gives [top]; adding a middle view
     * with aboveDivider true then gives [top, divider, gap, divider, middle], five children.
     */
    private void addViewToLayout(@NonNull View view, boolean aboveDivider) {
        if (cancellationContentLayout.getChildCount() >= 1) {
            if (aboveDivider) {
                cancellationContentLayout.addView(new HorizontalDivider(requireContext()));
            }
            // Full-width spacer of large_margin height; Space draws nothing, so the gap shows
            // whatever lies behind it.
            Space spaceView = new Space(requireContext());
            spaceView.setLayoutParams(
                    new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            getResources().getDimensionPixelOffset(
                                    R.dimen.large_margin
                            )
                    )
            );

            cancellationContentLayout.addView(spaceView);
            cancellationContentLayout.addView(new HorizontalDivider(requireContext()));
        }
        cancellationContentLayout.addView(view);
    }

    /**
     * Sets the shared action bar to a title and a back button. The title is the quoted cancel
     * option's description when the user cancels their own trip, and the remove-rider title
     * otherwise.
     */
    private void adjustActionBarForState() {
        BalanceActionBarViewModel balanceActionBarViewModel;

        // This must resolve the same view model instance that the host observes: activity scope
        // when asked for or when the fragment is not nested, otherwise the parent fragment's
        // scope.
        if (isActionBarActivityScope || getParentFragment() == null) {
            balanceActionBarViewModel = new ViewModelProvider(requireActivity()).get(
                    BalanceActionBarViewModel.class
            );
        }
        else {
            balanceActionBarViewModel =
                    new ViewModelProvider(getParentFragment()).get(BalanceActionBarViewModel.class);
        }

        // Same assignment comparison as isRemovingSelf.
        String assignmentId = AccountShortcuts.currentAssignmentId(AccountManager.Instance, match);
        boolean cancelingTripForSelf =
                assignmentId.equals(cancellationRequest.getRemovedAssignment().getId());

        String cancelReason =
                cancellationRequest.getQuote().getCancellationOption().getDescription();
        String title =
                cancelingTripForSelf ? cancelReason : getString(R.string.remove_rider_action_bar_title);

        FormattableString actionBarTitle = new FormattableString(title);
        balanceActionBarViewModel.adjustActionBarForOnlyTitleAndBackButton(actionBarTitle);
    }

    /**
     * Runs last. With more than one child it only closes the content with a bottom divider and
     * leaves the backgrounds alone. With zero or one child it gives the button strip the top fade
     * and paints the whole fragment in the surface colour. Example: a lone top view gives a count
     * of 1 and the surface background; a top view plus a waiver section gives 5 and just the
     * divider.
     */
    private void adjustBackgroundForNumberOfSections() {
        if (cancellationContentLayout.getChildCount() > 1) {
            cancellationContentLayout.addView(new HorizontalDivider(requireContext()));
            return;
        }

        // A theme attribute, not a colour value; MaterialColors resolves it against the fragment
        // layout's theme.
        final int backgroundColor = R.attr.colorSurface;

        cancelButtonFade.setBackground(
                ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.top_fade_white
                )
        );
        cancellationFragmentLayout.setBackgroundColor(
                MaterialColors.getColor(
                        cancellationFragmentLayout,
                        backgroundColor
                )
        );
    }

    /**
     * Order matters. The top view is added first, so it gets no leading separators. Each later
     * addViewToLayout call relies on the child count left by the steps before it. The background
     * step comes last because it counts every child added earlier.
     */
    private void adjustViewForState() {
        setTopViewForState();
        setMiddleViewForState();
        setBottomViewForState();
        adjustActionBarForState();
        showFeeWaiverLayoutIfNecessary();
        showCancellationFeeIfNecessary();
        adjustBackgroundForNumberOfSections();
    }

    /**
     * Holds the state in fields only. Every later method assumes these are set before onCreateView
     * runs; a fragment that the system rebuilt has none of them and leaves in onCreateView.
     */
    public static CancellationFragment getInstance(
            @NonNull CancelViewModel.CancelViewState cancelViewState, boolean isActionBarActivityScope,
            @NonNull Match match, @NonNull CancellationsCancelButtonView.CancelButtonsListener cancelButtonsListener,
            @NonNull CancellationRequest cancellationRequest, @NonNull Account account
    ) {
        CancellationFragment fragment = new CancellationFragment();
        fragment.cancelViewState = cancelViewState;
        fragment.isActionBarActivityScope = isActionBarActivityScope;
        fragment.match = match;
        fragment.cancelButtonsListener = cancelButtonsListener;
        fragment.cancellationRequest = cancellationRequest;
        fragment.account = account;
        return fragment;
    }

    /**
     * True when the removed assignment belongs to the current user in this match, which means they
     * are cancelling their own trip; false means another rider is being removed.
     */
    private boolean isRemovingSelf() {
        String assignmentId = AccountShortcuts.currentAssignmentId(AccountManager.Instance, match);
        return assignmentId.equals(cancellationRequest.getRemovedAssignment().getId());
    }

    // Entry points for CancellationReasonListener.
    public static void applyTopComment(CancellationFragment fragment, String comment) {
        // Routes a comment typed in the top section into the request and the button state.
        fragment.setTopComment(comment);
    }

    public static void applyBottomComment(CancellationFragment fragment, String comment) {
        // Routes a comment typed in the bottom details section into the request and the button
        // state.
        fragment.setBottomComment(comment);
    }

    /**
     * Overwrites the request's single comment field, so top and bottom comments share it and the
     * last one typed wins. The button is enabled only for at least two characters. Null or an
     * empty string gives false without reaching length(), "a" gives false, and "ok" gives true.
     */
    private void setBottomComment(String comment) {
        cancellationRequest.setComment(comment);
        cancelButton.setCancelButtonEnabled(!TextUtils.isEmpty(comment) && comment.length() > 1);
    }

    /**
     * Same rule as setBottomComment, and it writes the same comment field.
     */
    private void setTopComment(String comment) {
        cancellationRequest.setComment(comment);
        cancelButton.setCancelButtonEnabled(!TextUtils.isEmpty(comment) && comment.length() > 1);
    }

    /**
     * Sends one click event. Removing another rider sends the remove-rider confirm event with a
     * fixed no-show reason, the current and removed assignment ids, and the minutes before trip
     * start. Cancelling one's own trip picks the event from the quote's cancellation option. For
     * the plans, staying late and going early options it also uses whether a waiver applies.
     */
    private void sendAnalyticsForCancelButtonClicked() {
        if (!isRemovingSelf()) {
            analytics.sendTrackEvent(
                    TrackEvent.cancelAction.buttonPress
                            .removeRiderConfirm(
                                    "rider_no_show",
                                    AccountShortcuts.currentAssignmentId(
                                            AccountManager.Instance,
                                            match
                                    ),
                                    cancellationRequest.getRemovedAssignment().getId(),
                                    match.getMinutesBeforeAbsoluteTripStart()
                            )
            );
            return;
        }

        // Read once up front; only the plans, staying late and going early branches use it, to
        // choose between a waiver event and a fee event.
        boolean waiverApplies = cancellationRequest.getQuote().getImpactOnBalance().getWaiverApplies();

        // Switches on the quote's option, not on cancelViewState, so the event follows the option
        // that was actually quoted.
        switch (cancellationRequest.getQuote().getCancellationOption()) {
            case CarpoolerMissing:
                ScoopAnalytics.getInstance()
                        .sendTrackEvent(
                                TrackEvent.cancelAction.buttonPress
                                        .cancelCantFindBuddyCancel(
                                                AccountShortcuts.currentAssignmentId(
                                                        AccountManager.Instance,
                                                        match
                                                ),
                                                match.getMinutesBeforeAbsoluteTripStart()
                                        )
                        );
                break;
            case CarpoolerNotReady:
                ScoopAnalytics.getInstance()
                        .sendTrackEvent(
                                TrackEvent.cancelAction.buttonPress
                                        .cancelBuddyCantMakeItCancel(
                                                AccountShortcuts.currentAssignmentId(
                                                        AccountManager.Instance,
                                                        match
                                                ),
                                                match.getMinutesBeforeAbsoluteTripStart()
                                        )
                        );
                break;
            case ChangeOfPlans:
                if (waiverApplies) {
                    ScoopAnalytics.getInstance()
                            .sendTrackEvent(
                                    TrackEvent.cancelAction.buttonPress
                                            .cancelPlansWaiverCanceltrip(
                                                    AccountShortcuts.currentAssignmentId(
                                                            AccountManager.Instance,
                                                            match
                                                    ),
                                                    match.getMinutesBeforeAbsoluteTripStart()
                                            )
                            );
                }
                else {
                    ScoopAnalytics.getInstance()
                            .sendTrackEvent(
                                    TrackEvent.cancelAction.buttonPress
                                            .cancelPlansFeeCanceltrip(
                                                    AccountShortcuts.currentAssignmentId(
                                                            AccountManager.Instance,
                                                            match
                                                    ),
                                                    match.getMinutesBeforeAbsoluteTripStart()
                                            )
                            );
                }
                break;
            case StayingLate:
                if (waiverApplies) {
                    ScoopAnalytics.getInstance()
                            .sendTrackEvent(
                                    TrackEvent.cancelAction.buttonPress
                                            .cancelStayLateWaiverCanceltrip(
                                                    AccountShortcuts.currentAssignmentId(
                                                            AccountManager.Instance,
                                                            match
                                                    ),
                                                    match.getMinutesBeforeAbsoluteTripStart()
                                            )
                            );
                }
                else {
                    ScoopAnalytics.getInstance()
                            .sendTrackEvent(
                                    TrackEvent.cancelAction.buttonPress
                                            .cancelStayLateFeeCanceltrip(
                                                    AccountShortcuts.currentAssignmentId(
                                                            AccountManager.Instance,
                                                            match
                                                    ),
                                                    match.getMinutesBeforeAbsoluteTripStart()
                                            )
                            );
                }
                break;
            case GoingInEarly:
                if (waiverApplies) {
                    ScoopAnalytics.getInstance()
                            .sendTrackEvent(
                                    TrackEvent.cancelAction.buttonPress
                                            .cancelGoEarlyWaiverCanceltrip(
                                                    AccountShortcuts.currentAssignmentId(
                                                            AccountManager.Instance,
                                                            match
                                                    ),
                                                    match.getMinutesBeforeAbsoluteTripStart()
                                            )
                            );
                }
                else {
                    ScoopAnalytics.getInstance()
                            .sendTrackEvent(
                                    TrackEvent.cancelAction.buttonPress
                                            .cancelGoEarlyFeeCanceltrip(
                                                    AccountShortcuts.currentAssignmentId(
                                                            AccountManager.Instance,
                                                            match
                                                    ),
                                                    match.getMinutesBeforeAbsoluteTripStart()
                                            )
                            );
                }
                break;
            // Any other option sends no click event.
            default:
                break;
        }
    }

    /**
     * Maps the view state to one screen event. Unknown, End and any other state without a case
     * send nothing.
     */
    private void sendAnalyticsForState() {
        switch (cancelViewState) {
            case CarpoolerMissing:
                analytics.sendScreen(AnalyticsScreen.CantFindBuddy);
                break;
            case CarpoolerNotReady:
                analytics.sendScreen(AnalyticsScreen.BuddyCantMakeIt);
                break;
            case ExpectedDifferentTime:
                analytics.sendScreen(AnalyticsScreen.HowTimesWork);
                break;
            case ChangeOfPlans:
                analytics.sendScreen(AnalyticsScreen.PlansHaveChanged);
                break;
            case GoingEarlyStayingLate:
                analytics.sendScreen(AnalyticsScreen.PlansChangedFromWork);
                break;
            case Other:
                analytics.sendScreen(AnalyticsScreen.OtherWhyCancel);
                break;
        }
    }

    /**
     * Adds the third section, if any. ChangeOfPlans adds a carpooler list with call and text
     * contact. CarpoolerMissing adds its bottom view only when the user cancels their own trip.
     * States without a case leave bottomView null and add nothing.
     */
    private void setBottomViewForState() {
        LinearLayout bottomView = null;
        boolean cancelingTripForSelf =
                AccountShortcuts.currentAssignmentId(AccountManager.Instance, match).equals(
                        cancellationRequest.getRemovedAssignment().getId()
                );

        switch (cancelViewState) {
            // No bottom section for this state.
            case ExpectedDifferentTime:
                return;
            case CarpoolerMissing:
                if (cancelingTripForSelf) {
                    bottomView = new CancellationsCarpoolerMissingBottomView(requireContext(), match);
                }

                break;
            case CarpoolerNotReady:
                // The details view reports typed text through setBottomComment, which decides
                // whether the cancel button is enabled.
                bottomView = new CancellationsOtherView(
                        requireContext(),
                        comment -> setBottomComment(comment),
                        CancellationsOtherView.Layout.carpoolerNotReadyDetails,
                        match,
                        cancellationRequest.getRemovedAssignment().getId()
                );

                boolean riderIsThreePersonDriver =
                        match.isThreePerson() && match.isDriver();

                // For a three-person driver cancelling their own trip, the middle step already
                // ended with a divider and a note. This view is therefore added without another
                // closing divider, giving [note, gap, divider, details].
                if (riderIsThreePersonDriver && isRemovingSelf()) {
                    addViewToLayout(bottomView, false);
                    return;
                }

                break;
            case ChangeOfPlans:
                bottomView = new CancellationsCarpoolers(
                        requireContext(),
                        match,
                        MatchedCarpoolerInfoView.ContactVisibility.CALL_AND_TEXT,
                        cancellationRequest.getRemovedAssignment().getId(),
                        CancelViewModel.CancelViewState.ChangeOfPlans,
                        account
                );
                break;
            case GoingEarlyStayingLate:
                return;
        }

        // Reached for CarpoolerMissing when another rider is removed, and for states without a
        // case.
        if (bottomView == null) {
            return;
        }

        addViewToLayout(bottomView, true);
    }

    /**
     * Adds the carpooler list as the second section, only for the two carpooler states. It uses
     * call-only contact when a carpooler is missing and no contact when one is not ready.
     */
    private void setMiddleViewForState() {
        LinearLayout middleView = null;

        switch (cancelViewState) {
            case CarpoolerMissing:
                middleView = new CancellationsCarpoolers(
                        requireContext(),
                        match,
                        MatchedCarpoolerInfoView.ContactVisibility.CALL_ONLY,
                        cancellationRequest.getRemovedAssignment().getId(),
                        CancelViewModel.CancelViewState.CarpoolerMissing,
                        account
                );
                break;
            case CarpoolerNotReady:
                middleView = new CancellationsCarpoolers(
                        requireContext(),
                        match,
                        MatchedCarpoolerInfoView.ContactVisibility.NONE,
                        cancellationRequest.getRemovedAssignment().getId(),
                        CancelViewModel.CancelViewState.CarpoolerNotReady,
                        account
                );

                boolean riderIsThreePersonDriver =
                        match.isThreePerson() && match.isDriver();

                // For a three-person driver cancelling their own trip, the list is followed by a
                // closing divider and an explanatory note. The early return keeps the list from
                // being added a second time below.
                if (riderIsThreePersonDriver && isRemovingSelf()) {
                    addViewToLayout(middleView, true);
                    cancellationContentLayout.addView(new HorizontalDivider(requireContext()));

                    addNote(
                            getResources().getString(R.string.carpooler_cant_make_it_note_three_person_driver));
                    return;
                }
                break;
            // These states have no middle section.
            case ChangeOfPlans:
            case GoingEarlyStayingLate:
            case Unknown:
            case Other:
            case ExpectedDifferentTime:
            case End:
                return;
        }

        addViewToLayout(middleView, true);
    }

    /**
     * Adds the first section. It runs first, so the container is empty and addViewToLayout puts no
     * separators before it.
     */
    private void setTopViewForState() {
        LinearLayout topView = null;
        switch (cancelViewState) {
            case CarpoolerMissing:
                topView = new CancellationsCarpoolerNotAbleToJoinCarpoolView(
                        requireContext(),
                        match,
                        true,
                        cancellationRequest.getRemovedAssignment().getId(),
                        account
                );
                break;
            case CarpoolerNotReady:
                topView = new CancellationsCarpoolerNotAbleToJoinCarpoolView(
                        requireContext(),
                        match,
                        false,
                        cancellationRequest.getRemovedAssignment().getId(),
                        account
                );
                break;
            case ExpectedDifferentTime:
                topView = new CancellationsExpectedDifferentTimeView(requireContext());
                break;
            case ChangeOfPlans:
                topView = new CancellationsPlansChangedView(requireContext(), match);
                break;
            case GoingEarlyStayingLate:
                topView = new CancellationsWorkingExtraView(
                        requireContext(),
                        cancellationRequest
                );
                break;
            case Other:
                // The free-text view reports typed text through setTopComment, so the cancel
                // button is enabled only once at least two characters are entered.
                topView = new CancellationsOtherView(
                        requireContext(),
                        comment -> setTopComment(comment),
                        CancellationsOtherView.Layout.regular,
                        match,
                        cancellationRequest.getRemovedAssignment().getId()
                );
                break;
        }

        // Unknown, End and any state without a case leave no top view. The error is logged and the
        // remaining steps still run.
        if (topView == null) {
            ScoopLog.logError("TopView is null.");
            return;
        }

        addViewToLayout(topView, true);
    }

    /**
     * Configures the cancel button, not the container. A fee counts only when the impact is a
     * debit with a non-zero amount. Example: a 500-cent debit without a waiver shows the impact,
     * while a 0-cent debit or a credit shows it only when a waiver applies.
     */
    private void showCancellationFeeIfNecessary() {
        boolean waiverApplies = cancellationRequest.getQuote().getImpactOnBalance().getWaiverApplies();
        boolean passengerWillBeCharged = cancellationRequest.getQuote().getImpactOnBalance().getImpactOnBalanceType() ==
                ImpactOnBalance.ImpactType.debit;
        boolean feeAmountIsZero = cancellationRequest.getQuote().getImpactOnBalance().getImpactOnBalanceCents() == 0;

        boolean feesApply = passengerWillBeCharged && !feeAmountIsZero;
        boolean cancelingTripForSelf =
                AccountShortcuts.currentAssignmentId(AccountManager.Instance, match).equals(
                        cancellationRequest.getRemovedAssignment().getId()
                );

        // When another rider is removed, the button names that rider, using the first name of the
        // account on the removed assignment in this match.
        if (!cancelingTripForSelf) {
            String passengerName =
                    match.getAssignmentById(cancellationRequest.getRemovedAssignment().getId())
                            .getAccount()
                            .getFirstName();
            cancelButton.setText(getString(R.string.remove_rider_button_text, passengerName));
        }

        if (feesApply || waiverApplies) {
            cancelButton.showImpact(cancellationRequest.getQuote());
        }
    }

    /**
     * Adds the quote's balance impact as its own section, with the usual separators, only when a
     * waiver applies. It runs after the top, middle and bottom sections, so it follows them.
     */
    private void showFeeWaiverLayoutIfNecessary() {
        boolean waiverApplies = cancellationRequest.getQuote().getImpactOnBalance().getWaiverApplies();

        if (!waiverApplies) {
            return;
        }

        CancellationsImpactOnBalanceView feeWaiverLayout = new CancellationsImpactOnBalanceView(
                requireContext());
        feeWaiverLayout.show(cancellationRequest.getQuote());
        addViewToLayout(feeWaiverLayout, true);
    }

    @OnClick(R.id.btn_cancel)
    public void onCancelOrRemoveRiderClicked() {
        // While the button reports itself disabled, the click only explains why with a toast;
        // nothing is sent or confirmed. In the two carpooler states, a three-person match
        // cancelled by its own user gets the carpoolers toast and any other case gets the
        // carpooler toast. States other than these and Other show nothing.
        if (!cancelButton.isEnabled()) {
            if (cancelViewState == CancelViewModel.CancelViewState.CarpoolerNotReady ||
                    cancelViewState == CancelViewModel.CancelViewState.CarpoolerMissing) {
                Dialogs.toast(getString(match.isThreePerson() &&
                        isRemovingSelf() ?
                        R.string.cancellation_carpoolers_not_ready_toast :
                        R.string.cancellation_carpooler_not_ready_toast));
            }
            if (cancelViewState == CancelViewModel.CancelViewState.Other) {
                Dialogs.toast(getString(R.string.cancellation_other_toast));
            }
            return;
        }

        // The click event is sent before control passes to the listener. The listener gets true
        // when another rider is being removed and false when the user cancels their own trip.
        sendAnalyticsForCancelButtonClicked();
        cancelButtonsListener.onCancelTripClicked(!isRemovingSelf());
    }

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Rebuilt by the system, there is nothing true to show: its back stack entry is popped,
        // back to the screen beneath.
        if (cancellationRequest == null) {
            getParentFragmentManager().popBackStack();
            return null;
        }
        // Inflated without attaching, then bound, because every section builder below uses the
        // bound container and button.
        View view = inflater.inflate(R.layout.fragment_cancellation, container, false);
        ButterKnife.bind(this, view);
        // All sections are built before the screen event is sent.
        adjustViewForState();
        sendAnalyticsForState();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The action bar view model is shared at activity or parent scope, so the title is applied
        // again on every resume, not only when the view is built.
        adjustActionBarForState();
    }
}
