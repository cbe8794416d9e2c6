/*
 * Shows what one cancellation costs: the title and details, the balance change with any fee
 * waiver, and either a route-block notice or a list of buddy rows that can be blocked. The
 * constructor stores the cancellation, the trip match and the listener, reads the cancellation
 * option, works out which accounts to list, then calls onFinishInflate, which binds views and
 * renders everything. The same test, a route-block option on a trip where the user drives, is
 * checked in four methods. When it holds, the policy button and buddy list are hidden and no
 * accounts are collected.
 */
package com.telvavan.android.scoopandroid.cancellationdetails.view;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.bottomsheet.BottomSheetEventTrackingHandler;
import com.telvavan.android.scoopandroid.model.singletons.SystemInfoManager;
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics;
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;
import com.telvavan.android.scooputils.CurrencyFormat;
import com.telvavan.android.scooputils.utility.TrackEvent;
import com.telvavan.scoopapi.api.Account;
import com.telvavan.scoopapi.api.CancellationConsequence;
import com.telvavan.scoopapi.api.CancellationConsequenceAndCancellation;
import com.telvavan.scoopapi.api.CancellationOption;
import com.telvavan.scoopapi.api.ImpactOnBalance;
import com.telvavan.scoopapi.api.Match;
import com.telvavan.scoopapi.api.TripMatchAssignment;

import java.util.ArrayList;
import java.util.List;

import zendesk.support.guide.ViewArticleActivity;

public class CancellationConsequenceView extends LinearLayout {
    private ScoopAnalytics analytics = ScoopAnalytics.getInstance();

    @BindView(R.id.cancellation_consequence_title)
    TextView consequenceTitle;
    @BindView(R.id.cancellation_consequence_description)
    TextView consequenceDescription;
    @BindView(R.id.cancellation_consequence_buddy_block_list)
    LinearLayout buddyList;
    @BindView(R.id.cancellation_consequence_quantity_layout)
    LinearLayout quantityLayout;
    @BindView(R.id.cancellation_consequence_waiver_detail)
    TextView waiverDetail;
    @BindView(R.id.cancellation_consequence_quantity_text)
    TextView quantityText;
    @BindView(R.id.cancellation_consequence_cancellation_policy)
    ScoopButton cancellationPolicy;
    @BindView(R.id.cancellation_consequence_quantity)
    TextView quantity;
    @BindView(R.id.cancellation_consequence_waiver_layout)
    RelativeLayout waiverLayout;
    @BindView(R.id.cancellation_consequence_waiver_title)
    TextView waiverTitle;
    @BindView(R.id.cancellation_route_block_layout)
    LinearLayout routeBlockLayout;

    @NonNull
    private Match tripMatch;

    @NonNull
    private CancellationConsequenceAndCancellation cancellationConsequenceAndCancellation;

    @Nullable
    private CancellationOption cancellationOption;

    private CancellationConsequenceView.CancellationViewListener cancellationViewListener;
    @NonNull
    private List<Account> cancellationAccounts;

    @NonNull
    private final String currentUserAssignmentId;

    public CancellationConsequenceView(Context context, @NonNull CancellationConsequenceAndCancellation cancellationConsequenceAndCancellation, @NonNull Match tripMatch, @NonNull CancellationViewListener cancellationViewListener, @NonNull String currentUserAssignmentId) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_cancellation_consequence, this);
        this.cancellationConsequenceAndCancellation = cancellationConsequenceAndCancellation;
        this.tripMatch = tripMatch;
        this.cancellationViewListener = cancellationViewListener;
        this.currentUserAssignmentId = currentUserAssignmentId;
        // May be null. Every use below checks it before comparing it with RouteBlock.
        this.cancellationOption = cancellationConsequenceAndCancellation.getCancellation().getCancellationOption();
        // Must run before onFinishInflate, because display builds the buddy rows from this list.
        determineCancellationAccounts();
        onFinishInflate();
    }

    /**
     * The fee, the text and the route-block visibility are set before the list is built.
     * setupListView then returns early on the same route-block condition.
     */
    private void display() {
        displayFee(cancellationConsequenceAndCancellation.getCancellationConsequence().getImpactOnBalance());
        displayText();
        displayRouteBlockMessageIfNecessary();
        setupListView();
    }

    /**
     * A balance type of none hides the label, the amount and the waiver together. Any other type
     * shows a charged or credited label and a signed amount.
     */
    private void displayFee(ImpactOnBalance impactOnBalance) {
        if (impactOnBalance.getImpactOnBalanceType() == ImpactOnBalance.ImpactType.none) {
            quantityText.setVisibility(GONE);
            quantity.setVisibility(GONE);
            waiverLayout.setVisibility(GONE);
        } else {
            SpannableStringBuilder sb = new SpannableStringBuilder();

            // Set the header text.
            if (impactOnBalance.getImpactOnBalanceType() == ImpactOnBalance.ImpactType.credit) {
                quantityText.setText(getContext().getString(R.string.cancellations_details_credited));
            } else {
                quantityText.setText(getContext().getString(R.string.cancellations_details_charged));
            }

            // Set the amount + or -.
            String systemSign = (impactOnBalance.getImpactOnBalanceType() == ImpactOnBalance.ImpactType.credit) ? "+" : (impactOnBalance.getImpactOnBalanceType() == ImpactOnBalance.ImpactType.debit) ? "-" : "";
            // Built as sign, then "$", then the cents formatted by CurrencyFormat. For example, a
            // credit of 1250 cents becomes "+$" followed by that formatted value.
            String signedPrice = new StringBuilder().append(systemSign).append("$").append(CurrencyFormat.centsToDecimalText(impactOnBalance.getImpactOnBalanceCents())).toString();
            sb.append(signedPrice);

            // Set waiver details if necessary.
            if (impactOnBalance.getWaiverApplies()) {
                // The builder holds only signedPrice, so the span runs from 0 to its length. A
                // 6-character price is struck from index 0 to 6.
                sb.setSpan(new StrikethroughSpan(), sb.length() - signedPrice.length(), sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                waiverLayout.setVisibility(VISIBLE);
                waiverTitle.setText(impactOnBalance.getFeeWaiverTitle());
                waiverDetail.setText(impactOnBalance.getFeeWaiverDetails());
            } else {
                waiverLayout.setVisibility(GONE);
            }

            quantity.setText(sb);
        }
    }

    private void displayRouteBlockMessageIfNecessary() {
        // Shows the route-block message instead of the buddy list only when the user is the driver
        // and the option is RouteBlock. Every other case shows the list.
        if (cancellationOption != null && cancellationOption == CancellationOption.RouteBlock && tripMatch.isDriver()) {
            routeBlockLayout.setVisibility(VISIBLE);
            buddyList.setVisibility(GONE);
        } else {
            routeBlockLayout.setVisibility(GONE);
            buddyList.setVisibility(VISIBLE);
        }
    }

    private void displayText() {
        consequenceTitle.setText(cancellationConsequenceAndCancellation.getCancellationConsequence().getTitle());
        consequenceDescription.setText(cancellationConsequenceAndCancellation.getCancellationConsequence().getDetails());

        // The cancellation policy button is hidden in the same driver route-block case.
        if (cancellationOption != null && cancellationOption == CancellationOption.RouteBlock && tripMatch.isDriver()) {
            cancellationPolicy.setVisibility(GONE);
        } else {
            cancellationPolicy.setVisibility(VISIBLE);
        }
    }

    private void setupListView() {
        if (cancellationOption != null && cancellationOption == CancellationOption.RouteBlock && tripMatch.isDriver()) {
            return;
        }
        // Clears existing rows first, so calling this again replaces the list instead of adding a
        // second copy.
        buddyList.removeAllViews();
        for (Account account : cancellationAccounts) {
            // Each row starts its own blocked-list request while it is being built.
            CancellationConsequenceBuddyCell cell = new CancellationConsequenceBuddyCell(getContext(), cancellationViewListener, currentUserAssignmentId, account);
            buddyList.addView(cell);
        }
    }

    @NonNull
    public void determineCancellationAccounts() {
        cancellationAccounts = new ArrayList<>();
        if (cancellationOption != null && cancellationOption == CancellationOption.RouteBlock && tripMatch.isDriver()) {
            return;
        }
        // Passengers are only shown the driver.
        if (tripMatch.isPassenger()) {
            cancellationAccounts.add(tripMatch.getDriver());
        } else {
            // Otherwise the accounts come from the cancellation's consequences list.
            List<CancellationConsequence> consequences = cancellationConsequenceAndCancellation.getCancellation().getConsequences();
            for (CancellationConsequence consequence : consequences) {
                // Finds the trip's assignment that matches the consequence's assignment id. The
                // result may be null when the trip has no such assignment.
                TripMatchAssignment assignment = tripMatch.getAssignmentById(consequence.getAssignment().getId());
                // Skip missing assignments, the current user's own assignment and assignments still in the carpool.
                if (assignment != null && !assignment.getServerId().equals(currentUserAssignmentId) && !tripMatch.isAssignmentStillInCarpool(assignment)) {
                    cancellationAccounts.add(assignment.getAccount());
                }

            }
        }
    }

    @OnClick(R.id.cancellation_consequence_cancellation_policy)
    public void onCancellationPolicyClicked() {
        analytics.sendTrackEvent(TrackEvent.tripsAction.buttonPress.cancelPolicy(BottomSheetEventTrackingHandler.getInstance().getSource(), currentUserAssignmentId));

        // Opens the Zendesk article on cancellation details.
        Long cancellationDetailsZendeskId = SystemInfoManager.getZendeskCancellationDetailsArticleId();
        // The article id is unboxed here, so SystemInfoManager must have returned a non-null
        // value.
        ViewArticleActivity.builder(cancellationDetailsZendeskId.longValue())
                .withContactUsButtonVisible(false).show(getContext());
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
        // Rendering happens here, after binding, because every display method writes to bound
        // views.
        display();
    }

    /**
     * Tells the owner when a buddy row's block has gone through.
     */
    public interface CancellationViewListener {

        public void userBlocked();
    }
}
