/*
 * Keeps the signed-in account's state for the app: the account itself, its auth token, settings,
 * credit, availability and blocked-account caches, push installation registration, and many small
 * persisted flags and scheduling defaults. Persistent values live in one private SharedPreferences
 * file under the key constants. Fetched data is cached in fields of the single enum instance,
 * where null means not loaded yet. Network calls go through AccountsApi and return RxJava Singles
 * whose map steps fill the caches before results reach callers; the invalidate methods and logout
 * set those caches back to null. Login runs through setAccount, which updates the support
 * identity, error tracking, analytics and the account repository, and logout undoes this and
 * clears other app managers.
 */
package com.telvavan.android.scoopandroid.model.singletons;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.facebook.login.LoginManager;
import com.telvavan.android.scoopandroid.di.ApiFactory;
import com.google.android.gms.tasks.Task;
import com.google.common.collect.Lists;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.telvavan.android.scoopandroid.ScoopApplication;
import com.telvavan.android.scoopandroid.ScoopProvider;
import com.telvavan.android.scoopandroid.di.Injector;
import com.telvavan.android.scoopandroid.locationtracking.BackgroundLocationService;
import com.telvavan.android.scoopandroid.push.FCMInstanceIdApi;
import com.telvavan.android.scoopandroid.repositories.CreditCardRepository;
import com.telvavan.android.scoopandroid.scheduling.model.SavedSchedulingTime;
import com.telvavan.android.scoopandroid.scheduling.model.SchedulingTime;
import com.telvavan.android.scoopandroid.scheduling.schedulingguidance.repository.SuggestionRepository;
import com.telvavan.android.scoopandroid.timeline.repo.TimelineRepo;
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics;
import com.telvavan.android.scoopandroid.utility.dataclass.TimeRangeAndTimeOpening;
import com.telvavan.android.scoopandroid.widget.view.bottommenu.BottomMenuViewModel;
import com.telvavan.android.scooputils.AppVersionUtil;
import com.telvavan.android.scooputils.DataDogLogger;
import com.telvavan.android.scooputils.DateUtils;
import com.telvavan.android.scooputils.NotificationPermissionUtil;
import com.telvavan.android.scooputils.ScoopLog;
import com.telvavan.android.scooputils.utility.TrackEvent;
import com.telvavan.scoopapi.AccountsApi;
import com.telvavan.scoopapi.api.Account;
import com.telvavan.scoopapi.api.AccountFacts;
import com.telvavan.scoopapi.api.AccountPatch;
import com.telvavan.scoopapi.api.CarpoolCredit;
import com.telvavan.scoopapi.api.CarpoolCreditEstimate;
import com.telvavan.scoopapi.api.Company;
import com.telvavan.scoopapi.api.Match;
import com.telvavan.scoopapi.api.PushInstallation;
import com.telvavan.scoopapi.api.Relationship;
import com.telvavan.scoopapi.api.TripMatchAssignment;
import com.telvavan.scoopapi.api.request.AccountSettingsPatch;
import com.telvavan.scoopapi.api.response.AccountSettings;
import com.telvavan.scoopapi.api.response.PromoResponse;
import com.telvavan.scoopapi.api.response.TimeSelectionRange;
import com.telvavan.scoopapi.api.response.shiftworking.PartialTripRequest;
import com.telvavan.scoopapi.api.response.shiftworking.ShiftWorkingTimeOpening;
import com.telvavan.scoopapi.time.ScoopTimeZone;
import com.telvavan.scoopapi.utils.ApiUtils;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.threeten.bp.Instant;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.temporal.ChronoUnit;

import retrofit2.HttpException;

import zendesk.core.AnonymousIdentity;
import zendesk.core.Identity;
import zendesk.core.Zendesk;

/**
 * Manager for the account model.
 */
public enum AccountManager {
    /**
     * The single constant holds every cached value below, so they are shared by the whole process.
     * The accountsApi initializer runs when Instance is first touched, so Injector.appContainer
     * has to be set up by then.
     */
    Instance;

    private static final String TAG = AccountManager.class.getSimpleName();

    // Tokens
    private static final String ACCOUNT_PREFERENCES = "account_preferences";
    /**
     * Keys inside the account_preferences file. Stored values are looked up by these exact
     * strings, so changing one makes data saved under the old string unreachable. Several strings
     * differ from their constant names, such as the to-shift and from-shift keys that use morning
     * and evening wording, and they must stay as they are.
     */
    private static final String SAW_FIRST_FAVORITE_MODAL = "first_favorite_modal";
    private static final String SAW_FIRST_TOP_FAVORITE_MODAL = "first_top_favorite_modal";
    private static final String SAW_PAY_ON_REQUEST_MODAL = "pay_on_request_modal";
    private static final String DISMISSED_HEALTH_AND_SAFETY_BANNER_MATCH_ID_1 = "dismissed_health_and_safety_banner_match_id_1";
    private static final String DISMISSED_HEALTH_AND_SAFETY_BANNER_MATCH_ID_2 = "dismissed_health_and_safety_banner_match_id_2";
    private static final String SAW_RATER = "saw_rater";
    private static final String MULTIPLE_TIME_SLOTS_TIP = "multiple_time_slots_tip";
    private static final String ACCEPTED_LYFT_POLICY = "accepted_lyft_policy";
    private static final String LAST_USER = "last_user";
    private static final String ACCOUNT_AUTH_TOKEN = "auth_token";
    private static final String ACCEPTED_HEALTH_AND_SAFETY_GUIDELINES = "accepted_health_and_safety_guidelines_v2";
    private static final String PARSE_INSTALLATION_ID = "parse_installation_id";
    private static final String PUSHY_INSTALLATION_ID = "pushy_installation_id";
    private static final String ZENDESK_IDENTITY_SET = "zendesk_identity_set";
    private static final String DISMISSED_ADD_COMPANY_PROMPT = "dismissed_add_company_prompt";
    private static final String HAS_SENT_REFERRAL = "has_sent_referral";
    private static final String LAST_SEEN_FEEDBACK_EXPERIENCE = "last_seen_feedback_experience";
    private static final String HAS_SEEN_CONTACTS_PERMISSION_REQUEST_DIALOG = "has_seen_contacts_permission_request_dialog";
    private static final String BILLING_HISTORY_TO_DATE = "billing_history_to_date";
    private static final String FIRST_INSTANT_IN_APP = "first_instant_in_app";
    private static final String SEEN_FAVORITES = "seen_favorites";
    private static final String SEEN_INVITES = "seen_invites";
    private static final String SCHEDULE_MODE = "schedule_mode";
    private static final String PREFERRED_SCHEDULE_MODE = "preferred_schedule_mode";
    private static final String SCHEDULED_DRIVE_KEY = "scheduled_drive";
    private static final String SCHEDULED_RIDE_KEY = "scheduled_ride";
    private static final String SCHEDULED_EITHER_KEY = "scheduled_either";
    private static final String DEFAULT_TIME_PREF_MORNING = "morning_time_pref";
    private static final String DEFAULT_TIME_PREF_EVENING = "evening_time_pref";
    private static final String DEFAULT_TIME_SLOTS_MORNING = "morning_time_slots";
    private static final String DEFAULT_TIME_SLOTS_EVENING = "evening_time_slots";
    private static final String DEFAULT_TIMES_SW_TO_SHIFT = "morning_sw_default_times";
    private static final String DEFAULT_TIMES_SW_FROM_SHIFT = "evening_sw_default_times";
    private static final String SAW_DID_NOT_MATCH_GUARANTEE_CALLOUT = "did_not_match_guarantee_callout";

    // Delimiter used to store a list as a single string
    private static final String ARRAY_DELIMITER = ",,,";

    // Api
    private AccountsApi accountsApi = ApiFactory.getAccountsApi(Injector.appContainer);
    /**
     * Last account set through setAccount or setAccountForTesting, and cleared on logout.
     * isLoggedIn, isCurrentAccount and getCachedCurrentAccountId read the repository's cached
     * account instead of this field.
     */
    private Account currentAccount;
    /**
     * Starts empty. getHasSentReferral seeds it from preferences on its first read, and
     * setHasSentReferral sets it to true.
     */
    private MutableLiveData<Boolean> hasSentReferral = new MutableLiveData<>();

    /**
     * In-memory copy of the latest settings from any fetch or patch. Null means not loaded, and
     * getAccountSettings then goes to the network.
     */
    @VisibleForTesting public AccountSettings accountSettings;
    /**
     * Replays the latest non-null settings to each new subscriber. clearSettings swaps in a new
     * subject, so an observer subscribed before logout keeps the old one and sees no later values.
     */
    private @NonNull BehaviorSubject<AccountSettings> accountSettingsObservable = BehaviorSubject.create();
    /**
     * Caches for blocked relationships, the credit estimate and the credit list. Null means the
     * next getter must fetch, and the invalidate methods and logout set them back to null.
     */
    private List<Relationship> blockedAccounts;
    private CarpoolCreditEstimate carpoolCreditEstimate;
    private List<CarpoolCredit> carpoolCredits;
    /**
     * Three states: null is unknown, otherwise it holds the last answer of the primary commute
     * check. The check leaves it untouched when either address is missing.
     */
    @Nullable
    private Boolean isScoopAvailable;
    @Nullable
    @VisibleForTesting public Boolean isShiftWorkingAvailable;
    /**
     * Three pay-on-request values held only in memory. Callers set them,
     * invalidatePayOnRequestData wipes them together, and they are not written to preferences.
     */
    @Nullable
    private String latestTimeWindow;
    @Nullable
    private Integer latestDidNotMatchGuaranteeAmount;
    @Nullable
    private String latestLocalCalendarDate;

    /**
     * Called on every access rather than held in a field. Android caches SharedPreferences
     * instances by file name, so repeated calls return the same object.
     */
    private SharedPreferences getSharedPrefs() {
        return ScoopApplication.getContext().getSharedPreferences(ACCOUNT_PREFERENCES, Context.MODE_PRIVATE);
    }

    public void setSeenFavorites(List<String> ids) {
        saveListToPrefs(SEEN_FAVORITES, ids);
    }

    public List<String> getSeenFavorites() {
        return getListFromPrefs(SEEN_FAVORITES);
    }

    public void setHasSeenContactsPermissionRequestDialog() {
        getSharedPrefs().edit().putBoolean(HAS_SEEN_CONTACTS_PERMISSION_REQUEST_DIALOG, true).apply();
    }

    public boolean hasSeenContactsPermissionRequestDialog() {
        return getSharedPrefs().getBoolean(HAS_SEEN_CONTACTS_PERMISSION_REQUEST_DIALOG, false);
    }

    public void setSeenInvites(List<String> ids) {
        saveListToPrefs(SEEN_INVITES, ids);
    }

    public List<String> getSeenInvites() {
        return getListFromPrefs(SEEN_INVITES);
    }

    /**
     * Joins with ",,," rather than a single comma, so items may contain single commas; an item
     * containing ",,," would split into several items on read. An empty list and a list holding
     * one empty string both store "", which reads back as an empty list.
     */
    private void saveListToPrefs(String key, List<String> list) {
        String listString = android.text.TextUtils.join(ARRAY_DELIMITER, list);
        getSharedPrefs().edit().putString(key, listString).apply();
    }

    // Gets a list of preference objects stored as a comma delimited string
    private List<String> getListFromPrefs(String key) {
        // TextUtils.split returns an empty array for an empty string, so a missing key gives an
        // empty list, not a list holding one empty string. The result is a new ArrayList, so
        // callers can change it without touching stored data.
        return Lists.newArrayList(TextUtils.split(getSharedPrefs().getString(key, ""), ARRAY_DELIMITER));
    }

    /**
     * Reads the two-slot dismissal history. Slots that are still unset are left out, so the list
     * holds zero, one or two ids.
     */
    private List<String> getDismissedHealthAndSafetyBannerMatchIds() {
        ArrayList<String> matchIds = new ArrayList<>();

        if (getSharedPrefs().getString(DISMISSED_HEALTH_AND_SAFETY_BANNER_MATCH_ID_1, null) != null) {
            matchIds.add(getSharedPrefs().getString(DISMISSED_HEALTH_AND_SAFETY_BANNER_MATCH_ID_1, null));
        }

        if (getSharedPrefs().getString(DISMISSED_HEALTH_AND_SAFETY_BANNER_MATCH_ID_2, null) != null) {
            matchIds.add(getSharedPrefs().getString(DISMISSED_HEALTH_AND_SAFETY_BANNER_MATCH_ID_2, null));
        }

        return matchIds;
    }

    /**
     * Persists first and then updates the LiveData. LiveData.setValue must run on the main thread.
     */
    public void setHasSentReferral() {
        getSharedPrefs().edit().putBoolean(HAS_SENT_REFERRAL, true).apply();
        hasSentReferral.setValue(true);
    }

    /**
     * Loads the stored flag lazily on the first call so observers start from the persisted value;
     * later calls skip preferences. It must be called on the main thread because of setValue.
     */
    public LiveData<Boolean> getHasSentReferral() {
        if (hasSentReferral.getValue() == null) {
            hasSentReferral.setValue(getSharedPrefs().getBoolean(HAS_SENT_REFERRAL, false));
        }
        return hasSentReferral;

    }

    /**
     * Keeps the two most recent dismissals. The new id goes to slot 1, the previous slot 1 moves
     * to slot 2, and the old slot 2 is dropped. Example: dismissing A, then B, then C leaves C and
     * B, so A's banner shows again. Slot 1 is read before either write so it survives being
     * overwritten, and a null slot 1 written into slot 2 removes that key.
     */
    public void setDismissedHealthAndSafetyBannerMatchId(String matchId) {
        String match1Id = getSharedPrefs()
                .getString(DISMISSED_HEALTH_AND_SAFETY_BANNER_MATCH_ID_1, null);

        getSharedPrefs()
                .edit()
                .putString(DISMISSED_HEALTH_AND_SAFETY_BANNER_MATCH_ID_2, match1Id)
                .apply();

        getSharedPrefs()
                .edit()
                .putString(DISMISSED_HEALTH_AND_SAFETY_BANNER_MATCH_ID_1, matchId)
                .apply();
    }

    /**
     * Only the last experience is kept; hasSeenFeedbackExperience compares its argument against
     * this single value.
     */
    public void setHasSeenFeedbackExperience(String experience) {
        getSharedPrefs().edit().putString(LAST_SEEN_FEEDBACK_EXPERIENCE, experience).apply();
    }

    /**
     * The patch response is dropped. After the patch succeeds the user is fetched again with
     * Background visibility, and the Single emits that refreshed account, which has also gone
     * through setAccount.
     */
    public Single<Account> patchAccount(String accountId, AccountPatch.AccountPatchWithoutManager patch) {
        return accountsApi.patchAccount(accountId, patch)
                .flatMap(this::refreshCurrentAccountAfterPatch);
    }

    /**
     * Same flow as the other overload, but the refetch goes through
     * refreshCurrentAccountInBackground.
     */
    public Single<Account> patchAccount(String accountId, AccountPatch.AccountPatchWithManager patch) {
        return accountsApi.patchAccount(accountId, patch)
                .flatMap(this::refreshCurrentAccountInBackground);
    }

    /**
     * Sends the stored auth token. On success setAccount runs before the account reaches
     * subscribers, so caches and tracking identities are updated first. A failed request changes
     * no state.
     */
    public Single<Account> refreshCurrentAccount(ApiUtils.RequestVisibility visibility) {
        return accountsApi.refreshUser(visibility, getAccountAuthToken())
                .map(account -> {
                    setAccount(account);
                    return account;
                });
    }

    // For testing
    public void setAccountForTesting(Account account) {
        // Skips setAccount, so no support identity, error tracking user id or analytics identify
        // is sent.
        currentAccount = account;
        Injector.appContainer.getGlobal().getRepository()
                .getAccountRepository().updateAccount(currentAccount);
    }

    public String getLastUser() {
        // Gives the empty string when no email has been stored.
        return getSharedPrefs().getString(LAST_USER, "");
    }

    /**
     * Stores only the email, and the account must be non-null.
     */
    public void setLastUser(Account account) {
        getSharedPrefs().edit().putString(LAST_USER, account.getEmail()).apply();
    }

    /**
     * Records only the first call: once a value exists, later calls return early. Logout does not
     * remove this key, so the value survives sign-outs.
     */
    public void setFirstInstantInOverview() {
        String firstInstant = getSharedPrefs().getString(FIRST_INSTANT_IN_APP, "");
        if (!TextUtils.isEmpty(firstInstant)) {
            return;
        }
            getSharedPrefs().edit().putString(FIRST_INSTANT_IN_APP,
                DateUtils.now().toString()).apply();
    }

    /**
     * Both conditions are needed: a cached account in the repository and a non-empty token in
     * preferences.
     */
    public boolean isLoggedIn() {
        return Injector.appContainer.getGlobal().getRepository()
                .getAccountRepository().getCachedAccount() != null
                && !TextUtils.isEmpty(getAccountAuthToken());
    }

    /**
     * Compares server ids, and returns false when nothing is cached. The argument must be non-null
     * because getServerId is called on it.
     */
    public boolean isCurrentAccount(Account account) {
        if (Injector.appContainer.getGlobal().getRepository()
                .getAccountRepository().getCachedAccount() == null) {
            return false;
        }

        return account.getServerId().equals(Injector.appContainer.getGlobal().getRepository()
                .getAccountRepository().getCachedAccount().getServerId());
    }

    /**
     * Returns only the field, which is null before setAccount runs and after logout. The login
     * checks in this class use the repository's cached account instead.
     */
    @Deprecated
    @Nullable
    public Account getCurrentAccount() {
        return currentAccount;
    }

    /**
     * The current account's trip match assignment id in the given match, or null when the account
     * has no assignment in it.
     */
    @Nullable
    public String getAuthenticatedUser(@NonNull Match match) {
        TripMatchAssignment assignment = match.getAssignment(getCachedCurrentAccountId());
        return assignment != null ? assignment.getServerId() : null;
    }

    /**
     * The id the API takes for the current account in calls about the given match: its trip match
     * assignment id, or null when the account has no assignment in it.
     */
    @Nullable
    public String getIdToUseForApiCallsForMatch(@NonNull Match match) {
        return getAuthenticatedUser(match);
    }

    /**
     * Never null: the empty string stands for no cached account, so callers can compare or pass
     * the value without a null check.
     */
    @NonNull
    public String getCachedCurrentAccountId() {
        if (Injector.appContainer.getGlobal().getRepository()
                .getAccountRepository().getCachedAccount() == null) {
            return "";
        }

        return Injector.appContainer.getGlobal().getRepository()
                .getAccountRepository().getCachedAccount().getServerId();
    }

    public String getParseInstallationId () {
        return getSharedPrefs().getString(PARSE_INSTALLATION_ID, "");
    }

    /**
     * Prefers the newer stored id and falls back to the PARSE_INSTALLATION_ID value only when the
     * newer one is empty or missing. Clearing the newer id therefore makes the older one active
     * again.
     */
    public String getPushInstallationId () {
        String pushyId = getSharedPrefs().getString(PUSHY_INSTALLATION_ID, "");

        return TextUtils.isEmpty(pushyId) ? getParseInstallationId() : pushyId;
    }

    /**
     * Passing null removes the key, which makes getPushInstallationId fall back to the older id.
     */
    public void setPushInstallationId(@Nullable String id) {
        getSharedPrefs().edit().putString(PUSHY_INSTALLATION_ID, id).apply();
    }

    public boolean hasAcceptedHealthAndSafetyGuidelines() {
        return getSharedPrefs().getBoolean(ACCEPTED_HEALTH_AND_SAFETY_GUIDELINES, false);
    }

    public void setHasAcceptedHealthAndSafetyGuidelines() {
        getSharedPrefs().edit().putBoolean(ACCEPTED_HEALTH_AND_SAFETY_GUIDELINES, true).apply();
    }

    public void setAcceptedLyftPolicy(boolean accepted) {
        getSharedPrefs().edit().putBoolean(ACCEPTED_LYFT_POLICY, accepted).apply();
    }

    public boolean didAcceptLyftPolicy() {
        return getSharedPrefs().getBoolean(ACCEPTED_LYFT_POLICY, false);
    }

    public void setHasSeenFirstFavoriteModal() {
        getSharedPrefs().edit().putBoolean(SAW_FIRST_FAVORITE_MODAL, true).apply();
    }

    public void setHasSeenFirstTopFavoriteModal() {
        getSharedPrefs().edit().putBoolean(SAW_FIRST_TOP_FAVORITE_MODAL, true).apply();
    }
    public void setHasSeenPayOnRequestModal(boolean hasSeenPayOnRequestModal) {
        getSharedPrefs().edit().putBoolean(SAW_PAY_ON_REQUEST_MODAL, hasSeenPayOnRequestModal).apply();
    }

    public void setHasSeenDidNotMatchGuaranteeCallout(boolean hasSeenCallout) {
        getSharedPrefs().edit().putBoolean(SAW_DID_NOT_MATCH_GUARANTEE_CALLOUT, hasSeenCallout).apply();
    }

    public boolean getHasSeenPayOnRequestModal() {
        return getSharedPrefs().getBoolean(SAW_PAY_ON_REQUEST_MODAL, false);
    }

    public boolean hasSeenDidNotMatchGuaranteeCallout() {
        return getSharedPrefs().getBoolean(SAW_DID_NOT_MATCH_GUARANTEE_CALLOUT, false);
    }

    public boolean hasSeenFeedbackExperience(String currentExperience) {
        // Matches only the exact last stored experience, and gives false when none is stored and
        // currentExperience is not empty. currentExperience must be non-null.
        return currentExperience.equals(getSharedPrefs().getString(LAST_SEEN_FEEDBACK_EXPERIENCE, ""));
    }

    public boolean hasSeenRater() {
        return getSharedPrefs().getBoolean(SAW_RATER, false);
    }

    public void setHasSeenRater() {
        getSharedPrefs().edit().putBoolean(SAW_RATER, true).apply();
    }

    public boolean shouldSeeMultipleTimeSlotsTip() {
        return true;
    }

    public void setShouldNotSeeMultipleTimeSlotsTip() {
        getSharedPrefs().edit().putBoolean(MULTIPLE_TIME_SLOTS_TIP, false).apply();
    }

    public boolean hasSeenFirstFavoriteModal() {
        return getSharedPrefs().getBoolean(SAW_FIRST_FAVORITE_MODAL, false);
    }

    public boolean hasSeenFirstTopFavoriteModal() {
        return getSharedPrefs().getBoolean(SAW_FIRST_TOP_FAVORITE_MODAL, false);
    }

    public void clearHasScheduledTrip() {
        // All three flags are written through one editor and one apply, so they change together.
        getSharedPrefs().edit()
                .putBoolean(SCHEDULED_DRIVE_KEY, false)
                .putBoolean(SCHEDULED_RIDE_KEY, false)
                .putBoolean(SCHEDULED_EITHER_KEY, false)
                .apply();
    }

    /**
     * Stored as Instant.toString, which is ISO-8601 text that getBillingHistoryTo parses back with
     * Instant.parse. date must be non-null.
     */
    public void setBillingHistoryTo(Instant date) {
        getSharedPrefs().edit().putString(BILLING_HISTORY_TO_DATE, date.toString()).apply();
    }

    /**
     * Null when never set. Stored text that is not an ISO-8601 instant makes Instant.parse throw
     * DateTimeParseException.
     */
    public Instant getBillingHistoryTo() {
        String billingHistoryToDate = getSharedPrefs().getString(BILLING_HISTORY_TO_DATE, "");

        if (TextUtils.isEmpty(billingHistoryToDate)) {
            return null;
        }

        return Instant.parse(billingHistoryToDate);
    }

    /**
     * The last user's email is saved first, while the cached account is still reachable through
     * the container that is cleared a few steps later.
     */
    public void logout() {
        if (Injector.appContainer.getGlobal().getRepository()
                .getAccountRepository().getCachedAccount() != null) {
            setLastUser(Injector.appContainer.getGlobal().getRepository()
                    .getAccountRepository().getCachedAccount());
        }

        currentAccount = null;
        CreditCardRepository.INSTANCE.updateForLogout();
        TimelineRepo.getInstance().updateOnLogout();
        Injector.appContainer.clear();
        clearStoredFlags();
        clearAccountAuthToken();

        // Clear user info on logout
        LoginManager.getInstance().logOut();
        Identity identity = new AnonymousIdentity.Builder().build();
        Zendesk.INSTANCE.setIdentity(identity);
        setIsZendeskIdentitySet(false);
        // Stops background location tracking for the signed-out user, then removes the
        // notification permission preferences.
        ScoopApplication.getContext().stopService(new Intent(ScoopApplication.getContext(),
                BackgroundLocationService.class));
        NotificationPermissionUtil.removeAllSharedPrefs(ScoopApplication.getContext());

        // Resets other app-wide managers and view models so nothing from this account carries over
        // to the next sign-in.
        ScoopProvider.Instance.communityAccountManager().clear();
        FirstRideManager.Instance.clear();
        ScoopProvider.Instance.cardManager().clear();
        BottomMenuViewModel.INSTANCE.clear();

        // Clear invalidated caches
        clearSettings();
        invalidateCarpoolCredits();
        invalidateCarpoolCreditEstimate();
        invalidateBlockedAccounts();
        invalidateShiftWorkingAvailability();
    }

    /**
     * Returns the account authentication token stored in SharedPreferences
     */
    @Nullable
    public String migrateAccountAuthTokenIfNecessary() {
            return getAccountAuthToken();

    }

    /**
     * Get account authentication token from SharedPreferences
     */
    @Nullable
    public String getAccountAuthToken() {
            // Returns null when no token is stored, including after clearAccountAuthToken.
            return getSharedPrefs().getString(ACCOUNT_AUTH_TOKEN, null);

    }

    /**
     * Set account authentication token in SharedPreferences
     */
    private void setAccountAuthToken(String accountAuthToken) {
        // apply writes to disk asynchronously, but the in-memory preferences change at once, so
        // getAccountAuthToken sees the new token right away.
        getSharedPrefs().edit().putString(ACCOUNT_AUTH_TOKEN, accountAuthToken).apply();
    }

    /**
     * Clear account authentication token from SharedPreferences
     */
    private void clearAccountAuthToken() {
        // Putting null into SharedPreferences removes the key, so getAccountAuthToken falls back
        // to its null default.
        getSharedPrefs().edit().putString(ACCOUNT_AUTH_TOKEN, null).apply();
    }

    /**
     * Clear stored value flags from SharedPrefs
     */
    private void clearStoredFlags() {
        // Only the add-company prompt flag is reset here on logout. Other keys in this file, such
        // as the last user and the first instant, remain.
        SharedPreferences.Editor editor = getSharedPrefs().edit();
        editor.remove(DISMISSED_ADD_COMPANY_PROMPT);
        editor.apply();
    }

    @Nullable
    public String getBearerToken() {
        // Builds the Authorization header value: a stored token abc gives "Bearer abc". It returns
        // null when no token is stored.
        String accountAuthToken = getAccountAuthToken();

        if (accountAuthToken == null) {
            return null;
        }

        return "Bearer " + accountAuthToken;
    }

    public boolean hasDismissedAddCompanyPrompt() {
        return getSharedPrefs().getBoolean(DISMISSED_ADD_COMPANY_PROMPT, false);
    }

    public void setAddCompanyPromptDismissed(boolean value) {
        getSharedPrefs().edit().putBoolean(DISMISSED_ADD_COMPANY_PROMPT, value).apply();
    }

    /**
     * Scans both remembered slots; a null id never matches.
     */
    public boolean hasDismissedHealthAndSafetyBannerForMatchId(String id) {
        boolean dismissedHealthAndSafetyBannerForMatchId = false;
        for (String dismissedMatchId: getDismissedHealthAndSafetyBannerMatchIds()) {
            if (dismissedMatchId.equals(id)) {
                dismissedHealthAndSafetyBannerForMatchId = true;
            }
        }

        return dismissedHealthAndSafetyBannerForMatchId;
    }

    /**
     * A null mode is ignored, so the previously stored mode stays in place.
     */
    public void setPreferredScheduleMode(PartialTripRequest.PreferredMode mode) {
        if (mode == null) {
            return;
        }

        // Stored as the enum's text and read back with valueOf in getDefaultPreferredMode.
        getSharedPrefs().edit().putString(PREFERRED_SCHEDULE_MODE, mode.toString()).apply();
    }

    /**
     * On success the response replaces the cached settings and is pushed to the settings subject
     * before it reaches the caller. A failed patch leaves the cache unchanged.
     */
    public Single<AccountSettings> patchAccountSettings(AccountSettingsPatch patch) {
        return accountsApi
                .patchAccountSettings(getBearerToken(), patch)
                .map(response -> {
                    this.accountSettings = response;
                    updateAccountSettingsObservable(this.accountSettings);
                    return this.accountSettings;
                });
    }

    /**
     * Same caching as patchAccountSettings; only the API call differs.
     */
    public Single<AccountSettings> patchAccountSettingsInBackground(AccountSettingsPatch patch) {

        return accountsApi
                .patchAccountSettingsInBackground(getBearerToken(), patch)
                .map(accountSettings -> {
                    this.accountSettings = accountSettings;
                    updateAccountSettingsObservable(this.accountSettings);
                    return this.accountSettings;
                });
    }

    /**
     * Serves the cache without a request when it is set. Otherwise it calls
     * refreshAccountSettings, which fails when no token is stored.
     */
    @NonNull
    public Single<AccountSettings> getAccountSettings() {
        return accountSettings != null
                ? Single.just(accountSettings)
                : refreshAccountSettings();
    }

    @Nullable
    public AccountSettings getCachedAccountSettings() {
        return accountSettings;
    }

    @NonNull
    public Observable<AccountSettings> getAccountSettingsObservable() {
        return accountSettingsObservable;
    }

    /**
     * With no token the Single fails at once with NullPointerException and no request is made.
     * Otherwise the response is cached and pushed to the subject.
     */
    public Single<AccountSettings> refreshAccountSettings() {
        if (getBearerToken() != null) {
            return accountsApi.getAccountSettings(getBearerToken())
                    .map(response -> {
                        this.accountSettings = response;
                        updateAccountSettingsObservable(this.accountSettings);

                        return accountSettings;
                    });
        }

        return Single.error(new NullPointerException("Bearer token is null"));
    }

    /**
     * checkCache false always fetches; true uses the cache only when it is filled. A fetch first
     * gets the account from ApiFactory, then asks for an estimate for that account's home and work
     * addresses, and caches the estimate.
     */
    public Single<CarpoolCreditEstimate> getCarpoolCreditEstimate(boolean checkCache) {
        if (carpoolCreditEstimate != null && checkCache) {
            return Single.just(carpoolCreditEstimate);
        } else {
            return ApiFactory.getAccount(Injector.appContainer, true)
                    .flatMap(this::fetchCarpoolCreditEstimate);
        }
    }

    public void invalidateCarpoolCreditEstimate() {
        carpoolCreditEstimate = null;
    }

    /**
     * Same cache rule as the estimate. Credits are fetched with the bearer token and stored by
     * cacheCarpoolCredits.
     */
    public Single<List<CarpoolCredit>> getCarpoolCredits(boolean checkCache) {
        if (carpoolCredits != null && checkCache) {
            return Single.just(carpoolCredits);
        } else {
            return ApiFactory.getAccount(Injector.appContainer, true)
                    .flatMap(this::fetchCarpoolCredits);
        }
    }

    public void invalidateCarpoolCredits() {
        carpoolCredits = null;
    }

    /**
     * Login goes ahead only when the account, its bearer token and its server id are all present.
     * The account is then stored, its auth token saved, its email kept as last user when it has
     * one, and the commute availability check run. The Single emits the same account whatever the
     * availability answer. If the check fails, the Single fails, but the account and token are
     * already stored. When a field is missing, an error is logged and the given account is emitted
     * with no state change.
     */
    public Single<Account> getScoopAvailabilityAndLogin(Account updatedAccount) {
        if (updatedAccount != null
                && !TextUtils.isEmpty(updatedAccount.getBearerToken())
                && !TextUtils.isEmpty(updatedAccount.getServerId())) {
            setAccount(updatedAccount);
            setAccountAuthToken(updatedAccount.getAuthToken());
            if (!TextUtils.isEmpty(updatedAccount.getServerId())
                    && !TextUtils.isEmpty(updatedAccount.getEmail())) {
                setLastUser(updatedAccount);
            }

            return checkScoopAvailabilityForPrimaryCommute()
                    .map(scoopAvailable -> updatedAccount);
        } else {
            ScoopLog.logError("Invalid login");
            return Single.just(updatedAccount);
        }
    }

    /**
     * A null token fails at once. Otherwise the user is fetched in the background, stored by
     * setAccountFromRefresh, and passed through getScoopAvailabilityAndLogin, which stores it
     * again along with its token.
     */
    public Single<Account> getUserAccountWithAuthTokenAndLogin(String authToken) {
        if (authToken == null) {
            return Single.error(new Throwable("Auth token is null"));
        }

        return accountsApi.getUser(authToken, ApiUtils.RequestVisibility.Background)
                .map(this::setAccountFromRefresh)
                .flatMap(this::getScoopAvailabilityAndLogin);
    }

    @SuppressWarnings("UnusedReturnValue")
    private Account setAccountFromRefresh(Account updatedAccount) {
        setAccount(updatedAccount);

        return updatedAccount;
    }

    /**
     * Order of steps: support identity, error tracking user id, the field, analytics identify,
     * then the repository. An exception in one step skips the steps after it. The account must be
     * non-null.
     */
    private void setAccount(@NonNull Account account) {
        setZendeskUser(account);
        setAccountIdentifierInErrorTracking(account);

        currentAccount = account;
        ScoopAnalytics.getInstance().sendIdentify(account);
        Injector.appContainer.getGlobal().getRepository()
                .getAccountRepository().updateAccount(currentAccount);
    }

    private void setAccountIdentifierInErrorTracking(Account account) {
        DataDogLogger.setUserId(account.getServerId());
    }

    private void setZendeskUser(@NonNull Account account) {

        // The identity carries the account's first name and email, and
        // setIsZendeskIdentitySet(true) records that it was set.
        Identity identity = new AnonymousIdentity.Builder()
                .withNameIdentifier(account.getFirstName())
                .withEmailIdentifier(account.getEmail())
                .build();

        Zendesk.INSTANCE.setIdentity(identity);
        setIsZendeskIdentitySet(true);
    }

    /**
     * Mirrors the last setZendeskUser call or logout, and is kept across restarts in preferences.
     */
    public boolean isZendeskIdentitySet() {
        return getSharedPrefs().getBoolean(ZENDESK_IDENTITY_SET, false);
    }

    public void setIsZendeskIdentitySet(boolean isSet) {
        getSharedPrefs().edit().putBoolean(ZENDESK_IDENTITY_SET, isSet).apply();
    }

    /**
     * Lets callers overwrite the cached availability, or reset it to null.
     */
    public void setIsScoopAvailable(@Nullable Boolean isScoopAvailable) {
        this.isScoopAvailable = isScoopAvailable;
    }

    /**
     * Checks whether the service is available for the current account's home to work commute
     * and caches the result.
     */
    public Single<Boolean> checkScoopAvailabilityForPrimaryCommute() {
        return ApiFactory.getAccount(Injector.appContainer, true)
                .flatMap(this::scoopAvailabilityForPrimaryCommute);
    }

    @Nullable
    public Boolean isScoopAvailable() {
        return isScoopAvailable;
    }

    /**
     * Asks the API only when both addresses are present, and caches that answer. With either
     * address missing it emits false without touching the cached value.
     */
    private Single<Boolean> scoopAvailabilityForPrimaryCommute(Account account) {
        if (account.getHomeAddress() != null
                && account.getWorkAddress() != null) {
            return accountsApi.isScoopAvailable(account.getHomeAddress(),
                    account.getWorkAddress())
                    .map(this::cacheScoopAvailability);
        } else {
            return Single.just(false);
        }
    }

    /**
     * Logs when no token is stored but still makes the request, with a null header value. The
     * result is not cached here.
     */
    private Single<Boolean> checkShiftWorkingAvailability() {
        if (getBearerToken() == null) {
            ScoopLog.logError("Trying to check shift working availability with null bearer token");
        }

        return accountsApi
                .getShiftWorkingAvailabilityForCurrentUser(getBearerToken())
                .map(response -> response.isAvailable());
    }

    /**
     * Uses the cache only when it is set and checkCache is true. A fetched value is returned
     * without being stored in isShiftWorkingAvailable.
     */
    public Single<Boolean> getShiftworkingAvailability(boolean checkCache) {
        if (isShiftWorkingAvailable != null && checkCache) {
            return Single.just(isShiftWorkingAvailable);
        }

        return checkShiftWorkingAvailability();
    }

    /**
     * Stores the value and returns it unchanged so it can sit inside a map step.
     */
    private Boolean cacheScoopAvailability(Boolean isScoopAvailable) {
        this.isScoopAvailable = isScoopAvailable;

        return this.isScoopAvailable;
    }

    @NonNull
    public Single<AccountFacts> getHasScheduledTripFromAccountFacts() {
        // Emits the facts exactly as received.
        return accountsApi.getAccountFacts(getBearerToken())
                .map(accountFacts -> accountFacts);
    }

    /**
     * The new installation's id is cleared so the server assigns one. Once the installation is
     * created, its id is stored before linking. An error in either creating or linking clears the
     * stored id and sends a failure event. The chain is subscribed here and runs on its own;
     * callers get no result.
     */
    private void createAndLinkNewPushInstallation(
            String bearerToken,
            @NonNull String pushyToken) {
        PushInstallation installation = PushInstallation.fromContext(ScoopApplication.getContext(),
                pushyToken,
                SystemInfoManager.getPushAppId(),
                AppVersionUtil.getVersionName(),
                AppVersionUtil.getVersionCode());

        installation.setId(null);

        accountsApi.createPushInstallation(bearerToken, installation)
                .doOnSuccess(this::recordPushInstallationCreated)
                .flatMap(this::linkPushInstallationWithRetry)
                .doOnError(this::recordPushInstallationCreateFailure)
                .subscribe();
    }

    /**
     * Fetch the FCM push token from the device using instance ID and update it on the server
     */
    public void getDeviceTokenAndUpdatePush() {
        // The token arrives in a Task callback. A failed task or a null token does nothing.
        FCMInstanceIdApi.getFCMToken(this::updatePushFromDeviceToken);
    }

    private void updatePushFromDeviceToken(Task<String> task) {
        if (task.isSuccessful()) {
            String pushToken = task.getResult();

            if (pushToken != null) {
                updateAndLinkPushInstallation(pushToken);
            }
        }
    }

    /**
     * Updates the stored push installation, creating a new one when none is stored
     */
    private void updateAndLinkPushInstallation(@NonNull String pushyToken) {
        // When neither the newer nor the older id is stored, a new installation is created.
        // Otherwise the stored installation is updated with the new token. A 403 or 404 on that
        // update starts a separate create chain, and any error also clears the stored id through
        // recordPushInstallationUpdateFailure.
        if (TextUtils.isEmpty(getPushInstallationId())) {
            createAndLinkNewPushInstallation(getBearerToken(), pushyToken);
        } else {
            PushInstallation installation = getPushInstallationWithToken(pushyToken);
            accountsApi.updatePushInstallation(getBearerToken(), installation)
                    .doOnError(error -> recreateInstallationOnForbidden(pushyToken, error))
                    .flatMap(this::linkPushInstallationWithRetry)
                    .doOnError(this::recordPushInstallationUpdateFailure)
                    .subscribe();
        }
    }

    private Single<?> linkPushInstallationWithRetry(PushInstallation installation) {
        // 403 and 404 are passed to the ApiUtils retry policy as codes to skip. The Single is
        // turned into an Observable for retryWhen and back with singleOrError. On success the
        // installation's id is stored and a success event is sent.
        List<Integer> skippedErrors = Lists.newArrayList(403, 404);

        return accountsApi.linkPushInstallation(getBearerToken(), installation.getId())
                .toObservable()
                .retryWhen(ApiUtils.retryWithBackoffIgnoring(skippedErrors))
                .singleOrError()
                .doOnSuccess(pushInstallationResponse -> recordPushInstallationUpdated(installation, pushInstallationResponse));
    }

    /**
     * Same fields as a new installation, but it carries the stored id so the server updates the
     * existing installation.
     */
    private PushInstallation getPushInstallationWithToken(@NonNull String pushyToken) {
        PushInstallation installation = PushInstallation.fromContext(ScoopApplication.getContext(),
                pushyToken,
                SystemInfoManager.getPushAppId(),
                AppVersionUtil.getVersionName(),
                AppVersionUtil.getVersionCode());

        installation.setId(getPushInstallationId());

        return installation;
    }

    /**
     * Only HTTP 403 or 404 leads to a new installation. Other errors go on to the later error
     * handlers.
     */
    private void recreateInstallationOnForbidden(String pushyToken, Throwable error) {
        if (error instanceof HttpException) {
            HttpException httpException = (HttpException) error;
            if (httpException.code() == 403 || httpException.code() == 404) {
                createAndLinkNewPushInstallation(getBearerToken(), pushyToken);
            }
        }
    }

    private void recordPushInstallationCreated(PushInstallation installation) {
        // Stores the server-assigned id so later token updates take the update path.
        setPushInstallationId(installation.getId());
        ScoopAnalytics.getInstance().sendTrackEvent(TrackEvent.pushAction.pushy.apiCallSuccess);

    }

    /**
     * Clearing the id makes the next token update fall back to the older id, or create a new
     * installation if that is also empty.
     */
    private void recordPushInstallationCreateFailure(Throwable throwable) {
        ScoopAnalytics.getInstance().sendTrackEvent(TrackEvent.pushAction.pushy.apiCallFail);
        setPushInstallationId(null);
    }

    private void recordPushInstallationUpdated(
            PushInstallation installation,
            Object pushInstallationResponse) {
        setPushInstallationId(installation.getId());
        ScoopAnalytics.getInstance().sendTrackEvent(TrackEvent.pushAction.pushy.apiCallSuccess);

    }

    private void recordPushInstallationUpdateFailure(Throwable throwable) {
        setPushInstallationId(null);
        ScoopAnalytics.getInstance().sendTrackEvent(TrackEvent.pushAction.pushy.apiCallFail);
    }

    /**
     * Slots are stored as a delimited list; saveListToPrefs describes how empty lists read back.
     */
    public void setMorningDefaultTimeSlots(List<String> slots) {
        saveListToPrefs(DEFAULT_TIME_SLOTS_MORNING, slots);
    }

    public void setEveningDefaultTimeSlots(List<String> slots) {
        saveListToPrefs(DEFAULT_TIME_SLOTS_EVENING, slots);
    }

    private List<String> getMorningDefaultTimeSlots() {
        return getListFromPrefs(DEFAULT_TIME_SLOTS_MORNING);
    }

    private List<String> getEveningDefaultTimeSlots() {
        return getListFromPrefs(DEFAULT_TIME_SLOTS_EVENING);
    }

    /**
     * Never null; gives an empty list when nothing has been saved.
     */
    public @NonNull List<String> getDefaultTimeSlots(boolean fromMorning) {
        return fromMorning ? getMorningDefaultTimeSlots() : getEveningDefaultTimeSlots();
    }

    /**
     * Only the instant is kept, as Gson JSON, and the SchedulingTime's zone is dropped;
     * getSavedTimePreference supplies a zone on read. A null time removes the key.
     */
    public void saveMorningTimePreference(@Nullable SchedulingTime time) {
        Gson gson = new Gson();
        String timeString =  time != null ? gson.toJson(time.getTime()) : null;

        getSharedPrefs().edit().putString(DEFAULT_TIME_PREF_MORNING, timeString).apply();
    }

    public void saveEveningTimePreference(@Nullable SchedulingTime time) {
        Gson gson = new Gson();
        String timeString =  time != null ? gson.toJson(time.getTime()) : null;

        getSharedPrefs().edit().putString(DEFAULT_TIME_PREF_EVENING, timeString).apply();
    }

    /**
     * Null when the key is missing or the stored JSON does not parse as an Instant.
     */
    @Nullable
    private Instant getMorningTimePreference() {
        String timeString = getSharedPrefs().getString(DEFAULT_TIME_PREF_MORNING, "");

        if (TextUtils.isEmpty(timeString)) {
            return null;
        }

        Gson gson = new Gson();

        try {
            return gson.fromJson(timeString, Instant.class);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }

    @Nullable
    private Instant getEveningTimePreference() {
        String timeString = getSharedPrefs().getString(DEFAULT_TIME_PREF_EVENING, "");

        if (TextUtils.isEmpty(timeString)) {
            return null;
        }

        Gson gson = new Gson();

        try {
            return gson.fromJson(timeString, Instant.class);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }

    /**
     * Get a morning or evening default from the stored times. Possibly translate or create based
     * on  the given instant for a new instant in the past/future
     * @param isMorning if we're looking for a morning default
     * @param startInstant the base instant we're saving the default time it. dates are relative
     * @param scoopTimeZone the user's local time zone
     */
    @Nullable
    public SchedulingTime getSavedTimePreference(
            boolean isMorning,
            @NonNull Instant startInstant,
            @NonNull ScoopTimeZone scoopTimeZone) {
        // Each branch reads the preference twice; the first read only checks it for null. The
        // result keeps the stored clock time and takes its date from startInstant.
        if (isMorning) {
            return getMorningTimePreference() != null
                    ? getTimePreferenceWithDateOffsetClassic(
                            startInstant,
                            getMorningTimePreference(),
                            scoopTimeZone)
                    : null;
        }

        return getEveningTimePreference() != null
                ? getTimePreferenceWithDateOffsetClassic(
                        startInstant,
                        getEveningTimePreference(),
                        scoopTimeZone)
                : null;
    }

    /**
     * Get the instant of a given time with the date of another instant
     * @param generalDate The instant who's date we're using
     * @param timePreference The instant who's time we're using
     * @param scoopTimeZone the time zone to get the times relative to
     */
    @NonNull
    private SchedulingTime getTimePreferenceWithDateOffsetClassic(
            @NonNull Instant generalDate,
            @NonNull Instant timePreference,
            @NonNull ScoopTimeZone scoopTimeZone) {
        // Get zoned date time's relative to the user's time zone
        ZonedDateTime baseZonedDateTime = DateUtils.zonedDateTime(
                timePreference,
                scoopTimeZone.getTimeZone());
        // Despite its name, this holds generalDate in the zone, and its day of year and year are
        // copied into the result below.
        ZonedDateTime timePreferenceZonedDateTime = DateUtils.zonedDateTime(
                generalDate,
                scoopTimeZone.getTimeZone());

        // Days between the time preference and its zoned date time
        int dateOffsetBase = (int) ChronoUnit.DAYS.between(timePreference, baseZonedDateTime);

        // Take out the time base's time information, and reapply the day of year and year
        // information while keeping the time of the the selected base time
        ZonedDateTime newDateTime = baseZonedDateTime
                .withDayOfYear(timePreferenceZonedDateTime.getDayOfYear())
                .withYear(timePreferenceZonedDateTime.getYear())
                .plusDays(dateOffsetBase);

        // Example: stored 08:30 local on day 10 and a startInstant on local day 74 of the next
        // year give 08:30 on day 74 of that year, in the given zone.
        return new SchedulingTime(newDateTime.toInstant(), scoopTimeZone);
    }

    /**
     * requestMode must be non-null. It is stored as text and read back with valueOf.
     */
    public void setDefaultRequestMode(PartialTripRequest.RequestMode requestMode) {
        getSharedPrefs().edit().putString(SCHEDULE_MODE, requestMode.toString()).apply();
    }

    /**
     * Null when unset. Stored text that matches no constant is logged together with that text and
     * read as null.
     */
    @Nullable
    public PartialTripRequest.PreferredMode getDefaultPreferredMode() {
        String preferredMode = getSharedPrefs().getString(PREFERRED_SCHEDULE_MODE, "");

        if (TextUtils.isEmpty(preferredMode)) {
            return null;
        }

        try {
            return PartialTripRequest.PreferredMode.valueOf(preferredMode);
        } catch (IllegalArgumentException e) {
            HashMap<String, String> arguments = new HashMap<>();
            arguments.put("preferredMode", preferredMode);

            ScoopLog.logError("Error getting default preferred mode", e, arguments);
            return null;
        }
    }

    @Nullable
    public PartialTripRequest.RequestMode getDefaultRequestMode() {
        // Same rules as getDefaultPreferredMode, applied to the request mode key.
        String requestMode = getSharedPrefs().getString(SCHEDULE_MODE, "");

        if (TextUtils.isEmpty(requestMode)) {
            return null;
        }

        try {
            return PartialTripRequest.RequestMode.valueOf(requestMode);
        } catch (IllegalArgumentException e) {
            HashMap<String, String> arguments = new HashMap<>();
            arguments.put("requestMode", requestMode);

            ScoopLog.logError("Error getting default request mode", e, arguments);
            return null;
        }
    }

    /**
     * Saves the range, the chosen time (which may be null) and the opening they belong to as one
     * JSON object. getToShiftTimeRange later moves them onto a new opening.
     */
    public void setToShiftDefaultRange(
            @NonNull TimeSelectionRange timeSelectionRange,
            @Nullable Instant timeSelection,
            @NonNull ShiftWorkingTimeOpening timeOpening) {
        saveTimeSelectionRangeToPreferences(
                timeSelectionRange,
                timeSelection,
                timeOpening,
                DEFAULT_TIMES_SW_TO_SHIFT);
    }

    public void setFromShiftDefaultRange(
            @NonNull TimeSelectionRange timeSelectionRange,
            @Nullable Instant timeSelection,
            @NonNull ShiftWorkingTimeOpening timeOpening) {
        saveTimeSelectionRangeToPreferences(
                timeSelectionRange,
                timeSelection,
                timeOpening,
                DEFAULT_TIMES_SW_FROM_SHIFT);
    }

    private void saveTimeSelectionRangeToPreferences(
            @NonNull TimeSelectionRange timeSelectionRange,
            @Nullable Instant timeSelection,
            @NonNull ShiftWorkingTimeOpening timeOpening,
            @NonNull String key) {
        Gson gson = new Gson();
        String timeSelectionWrapper = gson.toJson(
                new TimeRangeAndTimeOpening(timeSelectionRange, timeSelection, timeOpening));

        getSharedPrefs().edit().putString(key, timeSelectionWrapper).apply();
    }

    @Nullable
    public SavedSchedulingTime getToShiftTimeRange(ShiftWorkingTimeOpening timeOpening) {
        return getTimeSelectionRangeFromPreferences(timeOpening, DEFAULT_TIMES_SW_TO_SHIFT);
    }

    @Nullable
    public SavedSchedulingTime getFromShiftTimeRange(ShiftWorkingTimeOpening timeOpening) {
        return getTimeSelectionRangeFromPreferences(timeOpening, DEFAULT_TIMES_SW_FROM_SHIFT);
    }

    /**
     * Moves a saved range onto a new opening. Each saved time keeps its clock time in the
     * requested opening's zone and keeps how many whole days after the saved opening's start it
     * fell. Example: a saved opening starting Monday 00:00 with a range of Tuesday 07:00 to 09:00
     * gives offsets of 1 day (31 and 33 hours, cut to whole days). For a requested opening
     * starting Thursday, the range becomes Friday 07:00 to 09:00. Missing or unparsable JSON gives
     * null.
     */
    @Nullable
    private SavedSchedulingTime getTimeSelectionRangeFromPreferences(
            @NonNull ShiftWorkingTimeOpening requestedRangeTimeOpening,
            @NonNull String key) {
        Gson gson = new Gson();
        String timeSelectionJSON = getSharedPrefs().getString(key, "");

        if (TextUtils.isEmpty(timeSelectionJSON)) {
            return null;
        }

        TimeRangeAndTimeOpening timeRangeAndTimeOpening;

        try {
            timeRangeAndTimeOpening = gson.fromJson(timeSelectionJSON, TimeRangeAndTimeOpening.class);
        } catch (JsonSyntaxException e) {
            return null;
        }

        // Set the selection range to the last one used
        Instant startInstant = timeRangeAndTimeOpening.getTimeSelectionRange().getStart();
        Instant endInstant = timeRangeAndTimeOpening.getTimeSelectionRange().getEnd();
        Instant timePreference = timeRangeAndTimeOpening.getTimePreference();

        // All three times are placed in the requested opening's zone, so clock times are taken as
        // seen in that zone, even when the saved range came from another zone.
        ZonedDateTime startZonedDateTime = DateUtils.zonedDateTime(
                startInstant,
                requestedRangeTimeOpening.getTimeZone());
        ZonedDateTime endZonedDateTime = DateUtils.zonedDateTime(
                endInstant,
                requestedRangeTimeOpening.getTimeZone());
        ZonedDateTime baseZonedDateTime = DateUtils.zonedDateTime(
                requestedRangeTimeOpening.getTimeSelectionRange().getStart(),
                requestedRangeTimeOpening.getTimeZone());

        // Days between the start of the stored time opening and the stored times
        int startDateOffsetBase = (int) ChronoUnit.DAYS.between(
                timeRangeAndTimeOpening.getTimeOpening().getTimeSelectionRange().getStart(),
                startZonedDateTime);
        // Counts whole 24-hour periods, cut toward zero, from the saved opening's start to each
        // saved time. A saved time less than a day after that start gives 0.
        int endDateOffsetBase = (int) ChronoUnit.DAYS.between(
                timeRangeAndTimeOpening.getTimeOpening().getTimeSelectionRange().getStart(),
                endZonedDateTime);

        // Take out the time base's time information, and reapply the day of year and year
        // information while keeping the time of the the selected base time
        ZonedDateTime newStartDateTime = startZonedDateTime
                .withDayOfYear(baseZonedDateTime.getDayOfYear())
                .withYear(baseZonedDateTime.getYear());
        ZonedDateTime newEndDateTime = endZonedDateTime
                .withDayOfYear(baseZonedDateTime.getDayOfYear())
                .withYear(baseZonedDateTime.getYear());

        // Calculate needed day offset and adjust instants accordingly
        newStartDateTime = newStartDateTime.plusDays(startDateOffsetBase);
        // The offsets are added only after the date has been replaced by the new opening's start
        // date, so each time lands the same number of days into the new opening.
        newEndDateTime = newEndDateTime.plusDays(endDateOffsetBase);

        // The preference is optional. When present it gets the same day-offset treatment, so it
        // keeps its place relative to the new range.
        ZonedDateTime newTimePreferenceZonedDateTime = timePreference != null
                ? DateUtils.zonedDateTime(timePreference, requestedRangeTimeOpening.getTimeZone())
                : null;

        // Handle time preference correctly when there's one to keep the same time base as the last one but
        // translate the date to be proportionate to the new range
        if (newTimePreferenceZonedDateTime != null) {
            int timePreferenceDateOffsetBase = (int) ChronoUnit.DAYS.between(
                    timeRangeAndTimeOpening.getTimeOpening().getTimeSelectionRange().getStart(),
                    newTimePreferenceZonedDateTime);
            newTimePreferenceZonedDateTime = newTimePreferenceZonedDateTime
                    .withDayOfYear(baseZonedDateTime.getDayOfYear())
                    .withYear(baseZonedDateTime.getYear())
                    .plusDays(timePreferenceDateOffsetBase);
        }

        TimeSelectionRange timeSelectionRange = new TimeSelectionRange(
                newStartDateTime.toInstant(),
                newEndDateTime.toInstant());
        // A missing preference stays null in the result.
        Instant timeSelection = newTimePreferenceZonedDateTime != null
                ? newTimePreferenceZonedDateTime.toInstant()
                : null;

        return new SavedSchedulingTime(timeSelectionRange, timeSelection);
    }

    @Nullable
    public String getLatestTimeWindow() {
        return latestTimeWindow;
    }

    public void setLatestTimeWindow(@Nullable String latestTimeWindow) {
        this.latestTimeWindow = latestTimeWindow;
    }

    @Nullable
    public Integer getLatestDidNotMatchGuaranteeAmount() {
        return latestDidNotMatchGuaranteeAmount;
    }

    public void setLatestDidNotMatchGuaranteeAmount(@Nullable Integer latestDidNotMatchGuaranteeAmount) {
        this.latestDidNotMatchGuaranteeAmount = latestDidNotMatchGuaranteeAmount;
    }

    @Nullable
    public String getLatestLocalCalendarDate() {
        return latestLocalCalendarDate;
    }

    public void setLatestLocalCalendarDate(@Nullable String latestLocalCalendarDate) {
        this.latestLocalCalendarDate = latestLocalCalendarDate;
    }

    public void invalidatePayOnRequestData() {
        // All three pay-on-request values are cleared together.
        latestTimeWindow = null;
        latestDidNotMatchGuaranteeAmount = null;
        latestLocalCalendarDate = null;
    }

    /**
     * The car flag is sent as a settings patch. Only after the patch succeeds are all scheduling
     * suggestions invalidated, and the updated settings are passed on.
     */
    public Single<AccountSettings> setDoesNotHaveCar(boolean value) {
        AccountSettingsPatch patch = new AccountSettingsPatch();
        patch.getScheduling().setDoesNotHaveCar(value);

        return patchAccountSettings(patch)
                .map(AccountManager::invalidateSuggestionsForCar);
    }

    private static AccountSettings invalidateSuggestionsForCar(AccountSettings response) {
        SuggestionRepository.Companion.getInstance().invalidateAllSuggestions();

        return response;
    }

    /**
     * RxJava 2 subjects reject null items, so null settings are not emitted.
     */
    private void updateAccountSettingsObservable(@Nullable AccountSettings settings) {
        if (settings != null) {
            accountSettingsObservable.onNext(settings);
        }
    }

    /**
     * Creates a new subject rather than reusing the old one, because a BehaviorSubject cannot drop
     * its latest value. Current subscribers stay attached to the old subject.
     */
    public void clearSettings() {
        accountSettings = null;
        accountSettingsObservable = BehaviorSubject.create();
    }

    /**
     * Runs inside map after a successful promo call, so the next getCarpoolCredits call fetches
     * again.
     */
    private PromoResponse invalidateCreditsAndPassPromo(PromoResponse response) {
        invalidateCarpoolCredits();
        return response;
    }

    /**
     * The patched account is ignored; the user is fetched again instead.
     */
    private SingleSource refreshCurrentAccountAfterPatch(Account account) {
        return refreshCurrentAccount(ApiUtils.RequestVisibility.Background);
    }

    /**
     * Applies a promo code to the current user in the background and invalidates the cached
     * carpool credits
     * @param promoCode The promo code to apply
     */
    public Single<PromoResponse> applyPromoCodeInBackground(String promoCode) {
        // map goes through Instance, which is this same constant, so a successful promo also drops
        // the cached credits.
        return accountsApi.applyPromoCodeInBackground(getBearerToken(), promoCode)
                .map(AccountManager.Instance::invalidateCreditsAndPassPromo);
    }

    /**
     * A null or empty email emits an empty list with no request. The domain is the text after the
     * first '@'; with no '@' the whole string is sent as the domain.
     */
    public Single<List<Company>> getCompanies(@Nullable String accountEmail) {
        if (TextUtils.isEmpty(accountEmail)) {
            return Single.just(Lists.newArrayList());
        }

        try {
            String domain = accountEmail.substring(accountEmail.indexOf("@") + 1);
            return accountsApi.getCompany(domain);
        } catch (IndexOutOfBoundsException e) {
            return Single.just(Lists.newArrayList());
        }
    }

    /**
     * Rebuilds the client from the current container. Without this call the field keeps the client
     * built at first use.
     */
    public void updateAccountsApi() {
        accountsApi = ApiFactory.getAccountsApi(Injector.appContainer);
    }

    /**
     * Once loaded, the cached list is returned with no request. invalidateBlockedAccounts or
     * logout makes the next call go to the repository.
     */
    public Single<List<Relationship>> getBlockedAccounts() {
        if (blockedAccounts != null) {
            return Single.just(blockedAccounts);
        }

        return Injector.appContainer.getGlobal().getRepository()
                .getCommuteRelationshipRepository().getRelationships(false)
                // getRelationships already gives the list, so there is no response to unwrap.
                .map(AccountManager.Instance::cacheBlockedAccounts);
    }

    @SuppressWarnings("UnusedReturnValue")
    private List cacheBlockedAccounts(List response) {
        blockedAccounts = response;

        return response;
    }

    public void invalidateBlockedAccounts() {
        blockedAccounts = null;
    }

    /**
     * Check to see if the accountId is in the list of blocked relationships
     * @param accountId the id of the other account to check
     * @param relationships the list of relationships to check against
     * @return true if the accountId was found in the accountId of the other relationship
     *      in the relationships list
     */
    public boolean isAccountBlocked(
            @NonNull String accountId,
            @NonNull List<Relationship> relationships) {
        // Linear scan that returns true at the first relationship whose other account id equals
        // accountId, and false for an empty list.
        for (Relationship relationship : relationships) {
            if (relationship.getAccount().getId().equals(accountId)) {
                return true;
            }
        }

        return false;
    }

    public void invalidateShiftWorkingAvailability() {
        // The next getShiftworkingAvailability call then makes a request.
        isShiftWorkingAvailable = null;
    }

    @SuppressWarnings("checkstyle:indentation")
    private SingleSource refreshCurrentAccountInBackground(Account account) {
        return refreshCurrentAccount(ApiUtils.RequestVisibility.Background);
    }

    /**
     * Uses the addresses of the account passed in, not the cached one, and caches the estimate.
     */
    private SingleSource fetchCarpoolCreditEstimate(Account account) {
        return accountsApi.getCarpoolCreditEstimate(account.getHomeAddress(), account.getWorkAddress())
                .map(carpoolCreditEstimate -> {
                    this.carpoolCreditEstimate = carpoolCreditEstimate;
                    return this.carpoolCreditEstimate;
                });
    }

    private SingleSource fetchCarpoolCredits(Account account) {
        // Fetched with the stored bearer token, then cached through cacheCarpoolCredits.
        return accountsApi.getCarpoolCredits(getBearerToken())
                .map(this::cacheCarpoolCredits);
    }

    @SuppressWarnings("UnusedReturnValue")
    private List cacheCarpoolCredits(List<CarpoolCredit> carpoolCreditsFetched) {
        this.carpoolCredits = carpoolCreditsFetched;
        return this.carpoolCredits;
    }

    //region Stream steps called by AccountFunction, AccountManagerFunction, AccountManagerConsumer,
    // MultiTargetConsumer and AccountHoldResultMapper

    public static Account onScoopAvailabilityResult(Account account, Boolean scoopAvailable) {
        // The static adapters below take the manager as an explicit argument so stream steps
        // elsewhere can reach its private members; each forwards to one instance method. This one
        // drops the availability answer and keeps the account.
        return account;
    }

    public static SingleSource onRefreshAccountInBackground(AccountManager accountManager, Account account) {
        return accountManager.refreshCurrentAccountInBackground(account);
    }

    public static List onCarpoolCreditsRefreshed(List carpoolCredits, AccountManager accountManager) {
        return accountManager.cacheCarpoolCredits(carpoolCredits);
    }

    public static SingleSource fetchCarpoolCreditEstimateForAccount(AccountManager accountManager, Account account) {
        return accountManager.fetchCarpoolCreditEstimate(account);
    }

    public static AccountSettings onPatchAndCacheRefreshedAccount(AccountManager accountManager, AccountSettings response) {
        // Same cache-and-emit step as the map in patchAccountSettings.
        accountManager.accountSettings = response;
        accountManager.updateAccountSettingsObservable(accountManager.accountSettings);
        return accountManager.accountSettings;
    }

    public static Account onSetAccount(AccountManager accountManager, Account updatedAccount) {
        return accountManager.setAccountFromRefresh(updatedAccount);
    }

    public static Single<?> onCreatePushInstallation(AccountManager accountManager, PushInstallation installation) {
        return accountManager.linkPushInstallationWithRetry(installation);
    }

    public static Single<Boolean> onCheckScoopAvailabilityForAccount(AccountManager accountManager, Account account) {
        return accountManager.scoopAvailabilityForPrimaryCommute(account);
    }

    public static PromoResponse onInvalidateCarpoolCreditsAfterPromo(AccountManager accountManager, PromoResponse response) {
        return accountManager.invalidateCreditsAndPassPromo(response);
    }

    public static List onRefreshBlockedAccountsIfNeeded(List relationships, AccountManager accountManager) {
        return accountManager.cacheBlockedAccounts(relationships);
    }

    public static Boolean onAttachToScoopAvailabilityCheck(AccountManager accountManager, Boolean isScoopAvailable) {
        return accountManager.cacheScoopAvailability(isScoopAvailable);
    }

    public static SingleSource onPatchAccountSettings(AccountManager accountManager, Account account) {
        return accountManager.refreshCurrentAccountAfterPatch(account);
    }

    public static SingleSource onGetCarpoolCredits(AccountManager accountManager, Account account) {
        return accountManager.fetchCarpoolCredits(account);
    }

    public static Account mapAccountFromStaticInit(AccountManager accountManager, Account account) {
        // Goes through setAccount, so all of its identity, tracking and repository updates run.
        accountManager.setAccount(account);
        return account;
    }

    public static AccountSettings onSilentlyFetchAccountSettings(AccountManager accountManager, AccountSettings accountSettings) {
        // Same cache-and-emit step as refreshAccountSettings.
        accountManager.accountSettings = accountSettings;
        accountManager.updateAccountSettingsObservable(accountManager.accountSettings);
        return accountManager.accountSettings;
    }

    public static AccountSettings onFetchAndCacheRefreshedAccountSettings(AccountManager accountManager, AccountSettings response) {
        accountManager.accountSettings = response;
        accountManager.updateAccountSettingsObservable(accountManager.accountSettings);
        return accountManager.accountSettings;
    }

    public static CarpoolCreditEstimate onRefreshCarpoolCreditEstimate(AccountManager accountManager, CarpoolCreditEstimate carpoolCreditEstimate) {
        // Caches the estimate in the same way as fetchCarpoolCreditEstimate.
        accountManager.carpoolCreditEstimate = carpoolCreditEstimate;
        return accountManager.carpoolCreditEstimate;
    }

    public static void onPushInstallationFailure(AccountManager accountManager, Throwable throwable) {
        accountManager.recordPushInstallationCreateFailure(throwable);
    }

    public static void onPushInstallationSaved(AccountManager accountManager, PushInstallation installation) {
        accountManager.recordPushInstallationCreated(installation);
    }

    public static void onAccountRequestFailure(AccountManager accountManager, Throwable throwable) {
        // Despite its name, this clears the push installation id and sends a failure event, the
        // same as an update failure.
        accountManager.recordPushInstallationUpdateFailure(throwable);
    }

    public static void onPushInstallationResult(AccountManager accountManager, PushInstallation installation, Object pushInstallationResponse) {
        accountManager.recordPushInstallationUpdated(installation, pushInstallationResponse);
    }

    public static void onPushInstallationError(AccountManager accountManager, String pushyToken, Throwable error) {
        // Leads to a new installation only for HTTP 403 or 404.
        accountManager.recreateInstallationOnForbidden(pushyToken, error);
    }

    /**
     * Returns the facts unchanged, as the map in getHasScheduledTripFromAccountFacts does.
     */
    public static AccountFacts passThroughAccountFacts(AccountFacts accountFacts) {
        return accountFacts;
    }

    public static AccountSettings invalidateSuggestionsAfterCarChange(AccountSettings response) {
        // Invalidates all scheduling suggestions and passes the settings on.
        return invalidateSuggestionsForCar(response);
    }

    //endregion
}
