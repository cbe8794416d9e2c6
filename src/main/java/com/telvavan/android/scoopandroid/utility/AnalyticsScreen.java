/*
 * Pairs each analytics screen with the activity, fragment or view class that shows it, where there
 * is one, and with the name string that is reported for it. fromClass turns a running screen's
 * class into its constant by scanning the constants in declaration order and comparing classes by
 * identity, and getLongName then supplies the reported string. Constants whose class is null are
 * never found from a real class, so callers refer to them directly. A class with no entry is
 * logged as an error and resolves to Unknown rather than failing.
 */
package com.telvavan.android.scoopandroid.utility;

import com.telvavan.android.scoopandroid.activity.AddProfilePhotoActivity;
import com.telvavan.android.scoopandroid.activity.ProfileActivity;
import com.telvavan.android.scoopandroid.activity.TripItineraryActivity;
import com.telvavan.android.scoopandroid.backupcommute.fragment.BackupCommuteOptionsFragment;
import com.telvavan.android.scoopandroid.community.fragment.CommunityAddFavoriteFragment;
import com.telvavan.android.scoopandroid.onboarding.view.OnboardingCheckrView;
import com.telvavan.android.scoopandroid.onboarding.view.OnboardingCreditCardView;
import com.telvavan.android.scoopandroid.onboarding.view.OnboardingDriverView;
import com.telvavan.android.scoopandroid.onboarding.view.OnboardingProfilePhotoView;
import com.telvavan.android.scoopandroid.onboarding.view.OnboardingVehicleView;
import com.telvavan.android.scoopandroid.scheduling.fragment.SchedulingClassicFragment;
import com.telvavan.android.scoopandroid.settings.fragment.CarpoolReferralFragment;
import com.telvavan.android.scoopandroid.settings.fragment.SettingsEmailFragment;
import com.telvavan.android.scoopandroid.settings.fragment.SettingsMessagingDailyFragment;
import com.telvavan.android.scoopandroid.settings.fragment.SettingsMessagingFragment;
import com.telvavan.android.scoopandroid.settings.fragment.SettingsProfileFragment;
import com.telvavan.android.scoopandroid.settings.fragment.SettingsSchedulingFragment;
import com.telvavan.android.scoopandroid.settings.mvp.view.SettingsPreferredCarpoolModeFragment;
import com.telvavan.android.scoopandroid.settings.view.SettingsBankView;
import com.telvavan.android.scoopandroid.settings.view.SettingsCheckrResultView;
import com.telvavan.android.scoopandroid.timeline.fragment.TimelineFragment;
import com.telvavan.android.scooputils.ScoopLog;

import java.util.HashMap;

/**
 * Full list of analytics screens, each with the class that shows it (if any) and the name that
 * is reported for it.
 */
public enum AnalyticsScreen {
    // Account Creation
    ACOnboardingSplash(null, "Registration_OnboardingSplash"),
    /**
     * Every registration constant has a null class, so fromClass never returns one for a real
     * class; the registration flow has to name these constants itself.
     */
    ACWorkAddress(null, "Registration_WorkAddress"),
    ACWorkMap(null, "Registration_WorkMap"),
    ACHomeAddress(null, "Registration_HomeAddress"),
    ACWorkEmailPrompt(null, "Registration_WorkEmailPrompt"),
    ACRetryWorkEmailPrompt(null, "Registration_RetryWorkEmailPrompt"),
    ACRouteNotAvailable(null, "Registration_RouteNotAvailable"),
    ACHomeMap(null, "Registration_HomeMap"),
    ACFirstAtCompanyModal(null, "Registration_FirstAtCompanyModal"),
    ACRideDriveSelection(null, "Registration_RideDriveSelection"),
    ACCreateProfileEmail(null, "Registration_CreateProfileEmail"),
    ACJoinCommunityEmail(null, "Registration_JoinCommunityEmail"),
    ACAccountPasswordPrompt(null, "Registration_AccountPasswordPrompt"),
    ACUserNamePrompt(null, "Registration_UserNamePrompt"),
    ACUserPhonePrompt(null, "Registration_UserPhonePrompt"),
    ACVerificationSent(null, "Registration_VerificationSent"),
    ACPushNotificationOverview(null, "Registration_PushNotificationOverview"),
    ACPushNotificationPrompt(null, "Registration_PushNotificationPrompt"),
    ACRegistrationCongratulations(null, "Registration_RegistrationCongratulations"),
    ACVerificationEmailNotFound(null, "Registration_VerificationEmailNotFound"),
    ACForgotPasswordRequest(null, "Registration_ForgotPasswordRequest"),
    ACForgotPasswordSent(null, "Registration_ForgotPasswordSent"),
    ACPostRegTutorialModal(null, "Registration_PostRegTutorialModal"),
    ACPostRegVerifyAccountModal(null, "Registration_PostRegVerifyAccountModal"),
    ACProfilePhotoUpload(null, "Registration_ProfilePhotoUpload"),
    /**
     * The constant name and the reported string do not always match: this one is reported as
     * Registration_CreateProfile, so search by the string when tracing an event back to its
     * constant.
     */
    ACProfileInfo(null, "Registration_CreateProfile"),
    ACPostRegReferralPromoEntry(null, "Registration_PostRegReferralPromoEntry"),

    // Community
    AddFavorites(CommunityAddFavoriteFragment.class, "Community_AddInviteFavorite"),

    // Timeline and GRH
    TimelineScreen(TimelineFragment.class, "Overview_Timeline"),
    /**
     * Whatever screen shows BackupCommuteOptionsFragment resolves to this constant through
     * fromClass and is reported as GRH_GRHScreen.
     */
    GrhOptions(BackupCommuteOptionsFragment.class, "GRH_GRHScreen"),

    // Scheduling
    SchedulingScreen(SchedulingClassicFragment.class, "Scheduling_Screen"),
    /**
     * The comment groups only organise this list; the string alone is what gets reported, which is
     * why this scheduling entry carries no Scheduling_ prefix.
     */
    AddressPicker(null, "Address_Picker"),
    SchedulingFirstRideDialog(null, "Scheduling_FirstTripRide"),
    SchedulingFirstDriveDialog(null, "Scheduling_FirstTripDrive"),
    SchedulingFirstEitherDialog(null, "Scheduling_FirstTripEither"),
    SchedulingDriverDepartureDialog(null, "Scheduling_DriverDepatureModal"),

    // Settings
    SettingsProfile(SettingsProfileFragment.class, "Settings_ProfileOverview"),
    SettingsEmail(SettingsEmailFragment.class, "Settings_ProfileContactEmail"),
    SettingsPreferredMode(SettingsPreferredCarpoolModeFragment.class, "Settings_PreferredMode"),
    /**
     * Activities, fragments and views share the same class column; since fromClass compares exact
     * classes, any kind of class can be keyed here, but a subclass of a listed class does not
     * match it.
     */
    AddProfilePhoto(AddProfilePhotoActivity.class, "Settings_ProfileAddPhoto"),
    SettingsAddresses(null, "Settings_Addresses"),
    SettingsAddressAdd(null, "Settings_Add_Address"),
    SettingsAddressLabel(null, "Settings_Pick_Address_Label"),
    BalanceDialog(null, "Settings_PaymentsEduModal"),
    BillingHistory(null, "Settings_PaymentsActivity"),
    BillingDetail(null, "Settings_PaymentsTripDetails"),
    BillingAccounts(null, "Settings_PaymentsAccounts"),
    SettingsMessaging(SettingsMessagingFragment.class, "Settings_Messaging"),
    SettingsMessagingDaily(SettingsMessagingDailyFragment.class,
            "Settings_MessagingDailySchedule"),

    // Account, driver and payment settings
    SettingsAccountTab(null, "Settings_AccountTabMenu"),
    /**
     * These onboarding views are reported under Settings_ names, and fromClass returns the same
     * constant for a view whichever flow displays it.
     */
    OnboardingDriver(OnboardingDriverView.class, "Settings_DriverSettingsVerification"),
    OnboardingVehicle(OnboardingVehicleView.class, "Settings_DriverSettingsVehicle"),
    Bank(SettingsBankView.class, "Settings_BankAccountEntry"),
    CreditCard(OnboardingCreditCardView.class, "Settings_CreditCardEntry"),
    /**
     * Reported with a Scheduling_ prefix even though it sits among the settings entries, so the
     * group a constant is listed under says nothing about its reported name.
     */
    ProfilePhoto(OnboardingProfilePhotoView.class, "Scheduling_AddProfilePhoto"),
    Checkr(OnboardingCheckrView.class, "Settings_DriverCheckEntry"),
    CheckrResult(SettingsCheckrResultView.class, "Settings_DriverCheckResult"),
    Referral(CarpoolReferralFragment.class, "Settings_ReferralMenu"),
    /**
     * Faq and FAQAndSupportContact are separate constants with separate strings, Settings_FAQ and
     * MoreMenu_QuestionsMenu.
     */
    Faq(null, "Settings_FAQ"),

    // Itinerary Cards
    PendingCard(null, "Trips_RequestPendingCard"),
    DidNotMatchCard(null, "Trips_DidNotMatch"),
    HowWeMatchStepOne(null, "Trips_HowWeMatchStepOne"),
    HowWeMatchStepTwo(null, "Trips_HowWeMatchStepTwo"),
    HowWeMatchStepThree(null, "Trips_HowWeMatchStepThree"),
    HowWeMatchStepFour(null, "Trips_HowWeMatchStepFour"),
    ItineraryCard(null, "Trips_MatchedItineraryCard"),
    ActiveCard(null, "Trips_MatchedActiveCard"),
    CompleteTripDialog(null, "Trips_CompleteTripModal"),

    // Itinerary Detail
    ItineraryScreen(TripItineraryActivity.class, "Trips_ItineraryMap"),

    // Feedback
    FeedbackRouteRatings(null, "Trips_FeedbackRouteRatings"),
    FeedbackSelection(null, "Trips_FeedbackSelection"),
    FeedbackThankThem(null, "Trips_FeedbackThankThem"),
    FeedbackSuggestImprovement(null, "Trips_FeedbackSuggestImprovement"),
    FeedbackTripComplete(null, "Trips_FeedbackTripComplete"),
    FeedbackOptimizationConfirmed(null, "Trips_FeedbackOptimizationConfirmed"),
    FeedbackFeedbackCompletedReferCard(null, "Trips_FeedbackCompletedReferCard"),
    FeedbackLeaveFeedbackCard(null, "Trips_FeedbackLeaveFeedbackCard"),
    FeedbackCustomizeTrips(null, "Trips_FeedbackCustomizeTrips"),
    FeedbackRouteDidNotWork(null, "Trips_FeedbackRouteDidNotWork"),
    FeedbackPersonDidNotWork(null, "Trips_FeedbackPersonDidNotWork"),

    // Cancellation
    CancelDialog(null, "Trips_CancellationDialog"),

    // Community
    Favorites(null, "Community_Favorites"),
    Coworkers(null, "Community_Coworkers"),
    Neighbors(null, "Community_Neighbors"),
    NewUsers(null, "Community_NewUsers"),
    /**
     * ProfileActivity is keyed only here, so any screen running that activity resolves to
     * Community_PeopleProfile.
     */
    PeopleProfile(ProfileActivity.class, "Community_PeopleProfile"),
    HowVerificationWorks(null, "Community_HowVerificationWorks"),

    // More Menu
    MoreMenu(null, "MoreMenu"),
    MoreHaveQuestion(null, "MoreMenu_HaveQuestion"),
    FAQAndSupportContact(null, "MoreMenu_QuestionsMenu"),

    // Block/Report
    FirstRouteBlock(null, "Cancel_FirstRouteBlock"),
    Cancel_RouteBlockEdu(null, "Cancel_RouteBlockEdu"),
    BlockWhichPart(null, "Cancel_BlockWhichPart"),
    BlockNextSteps(null, "Cancel_BlockNextSteps"),
    BlockWhichPerson(null, "Cancel_BlockWhichPerson"),
    BuddyCantMakeIt(null, "Cancel_BuddyCantMakeIt"),
    WhatHappened(null, "Cancel_WhatHappened"),
    WhyCancelMenu(null, "Cancel_WhyCancelMenu"),
    HowTimesWork(null, "Cancel_HowTimesWork"),
    PlansHaveChanged(null, "Cancel_PlansHaveChanged"),
    PlansChangedFromWork(null, "Cancel_PlansChangedFromWork"),
    OtherWhyCancel(null, "Cancel_OtherWhyCancel"),
    CantFindBuddy(null, "Cancel_CantFindBuddy"),
    ApplyFeeWaiver(null, "Cancel_ApplyFeeWaiver"),
    NoFeeWaiver(null, "Cancel_NoFeeWaiver"),
    CancelPolicy(null, "Cancel_Policy"),
    CarpoolCreditInfo(null, "Payments_CarpoolCreditInfo"),

    // Shortlist
    SSRiderTrackerPending(null, "Shortlist_PassengerTrackerPending"),
    SSRiderTrackerMatched(null, "Shortlist_PassengerTrackerMatched"),
    SSRiderEditRequest(null, "Shortlist_PassengerEditRequest"),
    SSDriverProspectsList(null, "Shortlist_DriverViewProspects"),
    SSDriverNoProspects(null, "Shortlist_DriverNoProspects"),
    SSDriverNoProspectsMatching(null, "Shortlist_DriverNoProspectsMatchingInProgress"),
    SSTimePickerMatchMe(null, "Shortlist_MatchMeTimePicker"),
    SSTimePickerDetails(null, "Shortlist_TripDetailsTimePicker"),
    SSMatchConfirmation(null, "Shortlist_DriverConfirmationAfterTime"),
    /**
     * Listed with the shortlist entries but reported under the Trips_ prefix.
     */
    SSDetailsRiderPending(null, "Trips_PendingShortlistDetails"),
    SSRiderDNM(null, "Shortlist_PassengerDnmShortlistCard"),
    SSRiderCanceledOn(null, "Shortlist_PassengerCancelledOnShortlistCard"),
    SSDriverDNM(null, "Shortlist_DriverDnmShortlistCard"),
    SSDriverCanceledOn(null, "Shortlist_DriverCancelledOnShortlistCard"),
    SSDriverDidNotSchedule(null, "Shortlist_DriverDnsShortlistCard"),
    /**
     * Each shortlist card has a separate Closed constant whose string ends in Closed, so an open
     * and a closed card are reported apart.
     */
    SSRiderDNMClosed(null, "Shortlist_PassengerDnmShortlistCardClosed"),
    SSRiderCanceledOnClosed(null, "Shortlist_PassengerCancelledOnShortlistCardClosed"),
    SSDriverDNMClosed(null, "Shortlist_DriverDnmShortlistCardClosed"),
    SSDriverCanceledOnClosed(null, "Shortlist_DriverCancelledOnShortlistCardClosed"),
    SSDriverDidNotScheduleClosed(null, "Shortlist_DriverDnsShortlistCardClosed"),
    SSRiderDnmModal(null, "Shortlist_PassengerDnmShortlistUpdate"),
    SSRiderCanceledOnModal(null, "Shortlist_PassengerCancelledOnShortlistUpdate"),
    SSDriverDidNotMatchModal(null, "Shortlist_DriverDnmShortlistUpdate"),
    SSDriverCanceledOnModal(null, "Shortlist_DriverCancelledOnShortlistUpdate"),
    SSDriverDidNotScheduleModal(null, "Shortlist_DriverDnsShortlistUpdate"),
    SSDriverShortlistClosed(null, "Shortlist_DriverShortlistClosedDialog"),
    SSRiderShortlistClosed(null, "Shortlist_PassengerShortlistClosedDialog"),

    // Credit card prompt and phone verification
    SchedulingFlowAddCreditCard(null, "Scheduling_AddCreditCardPrompt"),
    /**
     * The same kind of step in different flows gets its own constant and string (registration,
     * scheduling or profile), and none has a class, so the caller chooses the constant by flow.
     */
    RegistrationPhoneVerificationCodeEnter(null, "Registration_PhoneVerificationCodeEnter"),
    SchedulingPhoneVerificationNumberEnter(null, "Scheduling_PhoneVerificationNumberEnter"),
    SchedulingPhoneVerificationCodeEnter(null, "Scheduling_PhoneVerificationCodeEnter"),
    ProfilePhoneVerificationNumberEnter(null, "Settings_ProfilePhoneVerificationNumberEnter"),
    ProfilePhoneVerificationCodeEnter(null, "Settings_ProfilePhoneVerificationCodeEnter"),

    // Shortlist portion of scheduling flow
    SSMissingDriverDetails(null, "Shortlist_MissingDriverDetails"),

    //Trips Screen Pending Requests and Cancelled Requests
    TripsPendingDetailView(null, "Trips_PendingRequestView"),
    TripsMakingCarpoolsDetailView(null, "Trips_MakingCarpoolsView"),
    TripsCancelledTripCard(null, "Trips_CancelledTripCard"),
    TripsMakingCarpoolsCard(null, "Trips_MakingCarpoolsCard"),
    /**
     * Reported as Trips_DidNotMatchView, which is a different string from DidNotMatchCard's
     * Trips_DidNotMatch.
     */
    TripsNoCarpoolsDetailView(null, "Trips_DidNotMatchView"),

    //Closed Shortlist Details
    SSClosedDetailsDNMPassenger(null, "Shortlist_PassengerDnmShortlistViewClosed"),
    SSClosedDetailsCanceledOnPassenger(null, "Shortlist_PassengerCancelledOnShortlistViewClosed"),
    SSClosedDetailsDNMDriver(null, "Shortlist_DriverDnmShortlistViewClosed"),
    SSClosedDetailsCanceledOnDriver(null, "Shortlist_DriverCancelledOnShortlistViewClosed"),
    SSClosedDetailsDNSDriver(null, "Shortlist_DriverDnsShortlistViewClosed"),

    //Shift Work Flow
    ShiftWorkingToShift(null, "Scheduling_ToShiftScreen"),
    ShiftWorkingFromShift(null, "Scheduling_ReturnFromShiftScreen"),
    ShiftWorkingSummary(null, "Scheduling_ShiftSummaryScreen"),
    ShiftWorkingSchedulingScreenRegistration(null, "Registration_ShiftSchedulingScreen"),
    /**
     * Of the shift-work constants only this one has a class, so a SettingsSchedulingFragment
     * resolves here while the registration variant must be named directly.
     */
    ShiftWorkingSchedulingScreenSettings(SettingsSchedulingFragment.class,
            "Settings_ShiftSchedulingScreen"),

    //Unknown screen should only be for logging purposes.  Do not add screens with it!
    Unknown(null, "Unknown");

    private final static String TAG = AnalyticsScreen.class.getSimpleName();

    /**
     * The string getLongName hands out, set once from the second constructor argument.
     */
    private String longName;
    /**
     * Raw Class key used by fromClass; null for screens that no single class is mapped to.
     */
    private Class screenClass;

    /**
     * Arguments run class first, then reported name; a null class leaves the constant out of class
     * lookup for any real class.
     */
    AnalyticsScreen(Class screenClass, String fullName) {
        this.screenClass = screenClass;
        this.longName = fullName;
    }

    /**
     * Find the screen associated with the given class.
     * <p>
     * Note: If not found, will return {@link #Unknown} so that this can safely be used to figure
     * out the current screen, but will log an error for follow-up if the mapping has not been
     * done.
     */
    public static AnalyticsScreen fromClass(Class clazz) {
        // values() yields constants in declaration order, so if two constants ever shared a class
        // the earlier one would win; each non-null class appears once now.
        for (AnalyticsScreen screen : AnalyticsScreen.values()) {
            // Identity comparison: a null argument matches the first constant with a null class,
            // ACOnboardingSplash, and returns it without logging, so only a non-null unmapped
            // class reaches the error path below.
            if (clazz == screen.screenClass) {
                return screen;
            }
        }

        HashMap<String, String> params = new HashMap<>();
        // Concatenation calls Class.toString, giving the word class or interface followed by the
        // fully qualified name.
        params.put("screenClass", clazz + "");
        // Logging does not interrupt the lookup, so the caller still gets a usable constant; the
        // params map records which class lacked a mapping.
        ScoopLog.logError("Can't find screen for class", params);
        // Unknown's reported string is Unknown, so anything the caller reports for an unmapped
        // class is grouped under that one name.
        return Unknown;
    }

    /**
     * Returns the reported string, never null for the constants listed here, as every one passes a
     * literal.
     */
    public String getLongName() {
        return longName;
    }
}
