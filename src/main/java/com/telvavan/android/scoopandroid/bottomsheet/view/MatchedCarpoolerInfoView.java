/*
 * Shows one carpooler as a row with an avatar, a name with an optional verified badge, an optional
 * company name, and either call and text icons or a remove button. setCarpooler fills in the data
 * and wires the row, call and text click listeners. Three pieces of state decide what is visible
 * and clickable: contactVisibility, removalButtonStatus and isDisabled.
 * updateContactIconAndRemoveButtonVisibility combines them, and setDisabled, setContactVisibility
 * and updateUiForRemoveButtonStatus re-run it after changing that state. DisplayContext decides
 * which analytics event a tap sends.
 */
package com.telvavan.android.scoopandroid.bottomsheet.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.activity.ProfileActivity;
import com.telvavan.android.scoopandroid.bottomsheet.BottomSheetEventTrackingHandler;
import com.telvavan.android.scoopandroid.bottomsheet.model.MatchedCarpoolerInfo;
import com.telvavan.android.scoopandroid.bottomsheet.view.MatchedPassengersLayout.RemovalButtonStatus;
import com.telvavan.android.scoopandroid.utility.SCIntent;
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics;
import com.telvavan.android.scoopandroid.widget.view.ActionSheet;
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;
import com.telvavan.android.scoopandroid.widget.view.UserImageLayout;
import com.telvavan.android.scooputils.ScoopLog;
import com.telvavan.android.scooputils.utility.TrackEvent;
import com.telvavan.scoopapi.api.Account;
import com.telvavan.scoopapi.api.CommunityAccountVM;
import com.telvavan.scoopapi.api.Company;
import com.telvavan.scoopapi.api.TripMatchAssignment;

import java.util.ArrayList;

public class MatchedCarpoolerInfoView extends RelativeLayout {

    /**
     * Starts at both icons visible. Only setCarpooler for the current account, setDisabled or
     * setContactVisibility changes it.
     */
    @NonNull
    private ContactVisibility contactVisibility = ContactVisibility.CALL_AND_TEXT;
    /**
     * Click handlers read this when the tap happens, not when they are set up. Disabling after
     * setCarpooler therefore still blocks profile, call and text actions.
     */
    private boolean isDisabled = false;

    @BindView(4809)
    UserImageLayout carpoolerImageLayout;
    @BindView(6432)
    TextView nameTextView;
    @BindView(6421)
    TextView companyNameTextView;
    @BindView(5368)
    ImageView messagingIconImageView;
    @BindView(5366)
    ImageView callIconImageView;
    @BindView(5704)
    View partialBottomDivider;
    @BindView(4703)
    ScoopButton removeButton;

    private static final float DISABLED_ALPHA = 0.5f;

    /**
     * setCarpooler overwrites this. The messaging handler reads the field, while the call handler
     * uses the value captured by its listener.
     */
    @NonNull
    private MatchedCarpoolerInfoView.DisplayContext displayContext = DisplayContext.MATCHED_UX;
    // Default to hidden
    @NonNull
    private MatchedPassengersLayout.RemovalButtonStatus removalButtonStatus = RemovalButtonStatus.HIDDEN;

    public MatchedCarpoolerInfoView(Context context) {
        super(context);
        init();
    }

    public MatchedCarpoolerInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MatchedCarpoolerInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * The bound view fields stay null until this runs, so each constructor has to call it before
     * any setter is used.
     */
    private void init() {
        // Because attachToRoot is true, the layout's views become children of this RelativeLayout
        // itself.
        LayoutInflater.from(getContext()).inflate(R.layout.matched_carpooler_info_view, this, true);
        ButterKnife.bind(this);
    }

    public void setCarpooler(@NonNull MatchedCarpoolerInfo carpoolerInfo,
            @NonNull TripMatchAssignment currentUserTripMatchAssignment, boolean isStartingPoint,
            @NonNull DisplayContext displayContext) {
        setCarpooler(carpoolerInfo, currentUserTripMatchAssignment, isStartingPoint, displayContext, RemovalButtonStatus.HIDDEN);
    }

    public void setCarpooler(@NonNull MatchedCarpoolerInfo carpoolerInfo,
            @NonNull TripMatchAssignment currentUserTripMatchAssignment, boolean isStartingPoint,
            @NonNull DisplayContext displayContext,
            @NonNull MatchedPassengersLayout.RemovalButtonStatus removalButtonStatus) {
        this.displayContext = displayContext;
        boolean isCurrent = carpoolerInfo.isCurrentAccount();
        Account account = carpoolerInfo.getTripMatchAssignment().getAccount();

        // This only ever lowers visibility to NONE. A carpooler who is not the current account
        // keeps whatever visibility was set before, and the default is CALL_AND_TEXT.
        if (carpoolerInfo.isCurrentAccount()) {
            this.contactVisibility = ContactVisibility.NONE;
        }

        // Visibility is recomputed here, after the current-account override above, so the icons
        // for "you" are hidden at once.
        updateUiForRemoveButtonStatus(removalButtonStatus);

        carpoolerImageLayout.setUser(account);
        if (isCurrent) {
            nameTextView.setText(R.string.itinerary_you);
        } else {
            String firstName;
            // A null or empty first name falls back to the no_name string. The same fallback also
            // goes into both accessibility descriptions below.
            if (TextUtils.isEmpty(account.getFirstName())) {
                firstName = getContext().getString(R.string.no_name);
            } else {
                firstName = account.getFirstName();
            }

            nameTextView.setText(firstName);
            messagingIconImageView.setContentDescription(
                    String.format(getResources().getString(R.string.accessibility_text_name),
                            firstName));
            callIconImageView.setContentDescription(
                    String.format(getResources().getString(R.string.accessibility_call_name),
                            firstName));
        }

        boolean verified = account.isEmailVerified();
        // Only the right-hand drawable slot is set. Passing 0 when the account is not verified
        // removes any badge left from an earlier carpooler.
        nameTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                verified ? R.drawable.ic_verified_green_on_12 : 0, 0);

        // Check to see if there is a company name and set if needed
        Company company = account.getCompany();
        String companyName = null;
        if (company != null) {
            companyName = company.getName();
        }

        companyNameTextView.setText(companyName);
        // A company that is null, or that has an empty name, hides the line entirely instead of
        // leaving a blank gap.
        companyNameTextView.setVisibility(TextUtils.isEmpty(companyName) ? GONE : VISIBLE);

        // Go to the Profile activity for the user
        setOnClickListener(v -> {
            if (!isDisabled) {
                // Only the bottom-sheet context records a profile-click event. The other contexts
                // open the profile without tracking.
                if (displayContext == DisplayContext.MATCHED_UX) {
                    BottomSheetEventTrackingHandler.getInstance()
                            .onUserProfileClicked(
                                    isStartingPoint, carpoolerInfo.isDriver());
                }
                ProfileActivity.start(getContext(),
                        new CommunityAccountVM(account));
            }
        });

        // Passes the current user's account, not the carpooler's, because the quick-text sheet
        // uses the sender's first name.
        setUpMessagingIconClickListener(carpoolerInfo, currentUserTripMatchAssignment.getAccount(),
                isStartingPoint);

        callIconImageView.setOnClickListener(v -> handleCallClick(account, carpoolerInfo, displayContext, currentUserTripMatchAssignment,
                v));
    }

    public void setContactVisibility(@NonNull MatchedCarpoolerInfoView.ContactVisibility contactVisibility) {
        this.contactVisibility = contactVisibility;
        updateContactIconAndRemoveButtonVisibility();
    }

    /**
     * Disabling forces NONE and HIDDEN. Enabling again does not restore them, so the caller must
     * set visibility and removal status again itself.
     */
    public void setDisabled(boolean disabled) {
        isDisabled = disabled;

        if (disabled) {
            // Remove all options when disabled
            this.contactVisibility = ContactVisibility.NONE;
            this.removalButtonStatus = RemovalButtonStatus.HIDDEN;
        }

        // removalButtonStatus is initialized at declaration, so it is never null here.
        updateUiForRemoveButtonStatus(removalButtonStatus);

        // At DISABLED_ALPHA, 0.5, the whole row, including the avatar and name, is dimmed to half
        // opacity.
        setAlpha(disabled ? DISABLED_ALPHA : 1);
    }

    private void updateContactIconAndRemoveButtonVisibility() {
        // When individual removal is allowed, only the remove button is shown
        if (removalButtonStatus == MatchedPassengersLayout.RemovalButtonStatus.REMOVE_INDIVIDUAL) {
            removeButton.setVisibility(VISIBLE);
            messagingIconImageView.setVisibility(GONE);
            callIconImageView.setVisibility(GONE);
        } else {
            removeButton.setVisibility(GONE);

            // CALL_ONLY and TEXT_ONLY show only their own icon and hide the other one.
            switch (contactVisibility) {
                case NONE:
                    messagingIconImageView.setVisibility(GONE);
                    callIconImageView.setVisibility(GONE);
                    break;
                case CALL_ONLY:
                    // The isDisabled check keeps an icon hidden even if setContactVisibility sets
                    // a visible mode after setDisabled(true).
                    callIconImageView.setVisibility(isDisabled ? GONE : VISIBLE);
                    messagingIconImageView.setVisibility(GONE);
                    break;
                case TEXT_ONLY:
                    messagingIconImageView.setVisibility(isDisabled ? GONE : VISIBLE);
                    callIconImageView.setVisibility(GONE);
                    break;
                case CALL_AND_TEXT:
                    messagingIconImageView.setVisibility(isDisabled ? GONE : VISIBLE);
                    callIconImageView.setVisibility(isDisabled ? GONE : VISIBLE);
                    break;
                default:
                    break;
            }
        }
    }

    public void setRemoveButtonClickListener(@NonNull OnClickListener clickListener) {
        removeButton.setOnClickListener(clickListener);
    }

    public void showPartialBottomDivider(boolean show) {
        int visibility;
        if (show) {
            visibility = VISIBLE;
        } else {
            visibility = GONE;
        }

        partialBottomDivider.setVisibility(visibility);
    }

    public void updateSizesForCancellations() {
        carpoolerImageLayout.adjustSize(1);
        // The unit is given as pixels because getDimension already returns a pixel value, so the
        // default scaled unit would convert it twice.
        nameTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                getResources().getDimension(R.dimen.standard_font));
    }

    /**
     * Stores the status and then recomputes visibility, so the remove button and the contact icons
     * always change together.
     */
    public void updateUiForRemoveButtonStatus(@NonNull RemovalButtonStatus newStatus) {
        removalButtonStatus = newStatus;
        updateContactIconAndRemoveButtonVisibility();
    }

    private void setUpMessagingIconClickListener(@NonNull MatchedCarpoolerInfo carpoolerInfo,
            @NonNull Account currentAccount, boolean isStartingPoint) {
        messagingIconImageView.setOnClickListener(
                v -> handleMessagingClick(carpoolerInfo, isStartingPoint, currentAccount,
                        v));
    }

    // Entry points for MatchedInfoClickListener and CarpoolerInfoClickListener.
    public static void onCallButtonClicked(MatchedCarpoolerInfoView view, Account account,
            MatchedCarpoolerInfo carpoolerInfo, MatchedCarpoolerInfoView.DisplayContext displayContext,
            TripMatchAssignment tripMatchAssignment, View viewClicked) {
        view.handleCallClick(account, carpoolerInfo, displayContext, tripMatchAssignment, viewClicked);
    }

    public static void onMessagingButtonClicked(MatchedCarpoolerInfoView view, MatchedCarpoolerInfo carpoolerInfo,
            boolean isStartingPoint, Account currentAccount, View viewClicked) {
        view.handleMessagingClick(carpoolerInfo, isStartingPoint, currentAccount, viewClicked);
    }

    private void handleCallClick(Account account, MatchedCarpoolerInfo carpoolerInfo,
            MatchedCarpoolerInfoView.DisplayContext displayContext,
            TripMatchAssignment tripMatchAssignment, View viewClicked) {

        if (!isDisabled) {
            // The dialer opens before the match check. A null match still places the call and only
            // skips the analytics event.
            SCIntent.goToCallPhone(getContext(), account.getPhone());
            if (carpoolerInfo.getMatch() == null) {
                ScoopLog.logError("Match is null for carpoolerInfo");
                return;
            }

            switch (displayContext) {
                case CARPOOLER_MISSING:
                    // The cancel-flow events carry the current user's assignment id, the
                    // carpooler's assignment id and the match's minutes before trip start.
                    ScoopAnalytics.getInstance().sendTrackEvent(
                            TrackEvent.cancelAction.buttonPress
                                    .cancelCallBuddyCantFind(tripMatchAssignment.getServerId(),
                                            carpoolerInfo.getTripMatchAssignment().getServerId(),
                                            carpoolerInfo.getMatch()
                                                    .getMinutesBeforeAbsoluteTripStart()));
                    break;
                case PLANS_CHANGED:
                    ScoopAnalytics.getInstance().sendTrackEvent(
                            TrackEvent.cancelAction.buttonPress
                                    .cancelCallCarpool(tripMatchAssignment.getServerId(),
                                            carpoolerInfo.getTripMatchAssignment().getServerId(),
                                            carpoolerInfo.getMatch()
                                                    .getMinutesBeforeAbsoluteTripStart()));
                    break;
                case MATCHED_UX:
                    BottomSheetEventTrackingHandler.getInstance()
                            .onCallButtonClicked(carpoolerInfo.getPosition());
                    break;
            }
        }
    }

    private void handleMessagingClick(MatchedCarpoolerInfo carpoolerInfo, boolean isStartingPoint,
            Account currentAccount, View viewClicked) {

        if (isDisabled) {
            return;
        }

        // The cast requires this view's context to be an AppCompatActivity; any other context
        // throws ClassCastException here. The activity is needed for its support fragment manager.
        AppCompatActivity activity = (AppCompatActivity) getContext();
        ArrayList<String> recipientPhoneNumbers = new ArrayList<>();
        recipientPhoneNumbers.add(carpoolerInfo.getTripMatchAssignment().getAccount().getPhone());

        // When isStartingPoint is false, the SMS app opens directly. At the starting point, a
        // quick-text action sheet appears instead, built from the sender's first name and the
        // carpooler's position.
        if (!isStartingPoint) {
            SCIntent.goToTextMessage(activity, recipientPhoneNumbers);

            if (displayContext == MatchedCarpoolerInfoView.DisplayContext.MATCHED_UX) {
                BottomSheetEventTrackingHandler.getInstance()
                        .onMessageButtonClicked(carpoolerInfo.getPosition());
            }
        } else {
            ActionSheet.showQuickTextFromTripBottomSheet(activity, recipientPhoneNumbers,
                    currentAccount.getFirstName(), carpoolerInfo.getPosition(),
                    activity.getSupportFragmentManager());

            if (displayContext == MatchedCarpoolerInfoView.DisplayContext.MATCHED_UX) {
                BottomSheetEventTrackingHandler.getInstance()
                        .onCustomMessageOptionsDisplayed(carpoolerInfo.getPosition());
            }
        }
    }

    /**
     * Chooses which contact icons the row offers. A REMOVE_INDIVIDUAL removal status overrides it,
     * and a disabled view hides both icons whatever mode is set.
     */
    public enum ContactVisibility {
        CALL_ONLY,
        TEXT_ONLY,
        CALL_AND_TEXT,
        NONE
    }

    /**
     * Chooses the analytics path for taps. MATCHED_UX sends bottom-sheet events, and the other two
     * send cancel-flow call events. Text taps outside MATCHED_UX are not tracked.
     */
    public enum DisplayContext {
        PLANS_CHANGED,
        CARPOOLER_MISSING,
        MATCHED_UX
    }
}
