/*
 * Singleton that reports app analytics to Segment (track events, screen views, identify traits and
 * aliasing) and mirrors each track event into a local debug log and the crash logger. initialize
 * must run once with a Context before getInstance, which otherwise throws; the instance keeps that
 * Context so permission states can be read at send time. sendTrackEvent builds a JSON property
 * object from fixed fields, then merges the optional numeric value and any extra properties,
 * rebuilding the object at each step. Static helpers turn trips, accounts, waypoints and
 * quick-message ids into tracking strings or numbers, using "n/a" or "unknown" when data is
 * missing, and two of them build and send itinerary quick-text events through the singleton.
 */
package com.telvavan.android.scoopandroid.utility;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.google.common.base.Joiner;
import com.google.common.collect.Maps;
import com.segment.analytics.kotlin.android.AndroidAnalyticsKt;
import com.segment.analytics.kotlin.core.Analytics;
import com.segment.analytics.kotlin.core.Configuration;
import com.segment.analytics.kotlin.core.compat.Builders;
import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.ScoopApplication;
import com.telvavan.android.scoopandroid.ScoopProvider;
import com.telvavan.android.scoopandroid.model.singletons.AccountManager;
import com.telvavan.android.scoopandroid.model.singletons.SystemInfoManager;
import com.telvavan.android.scoopandroid.model.timelinemodel.OneWayTrip;
import com.telvavan.android.scoopandroid.secondseating.viewmodels.SecondSeatingDriverViewModel;
import com.telvavan.android.scooputils.AppVersionUtil;
import com.telvavan.android.scooputils.CrashlyticsLogger;
import com.telvavan.android.scooputils.ScoopLog;
import com.telvavan.android.scooputils.utility.TrackEvent;
import com.telvavan.scoopapi.api.Account;
import com.telvavan.scoopapi.api.Match;
import com.telvavan.scoopapi.api.TripMatchAssignment;
import com.telvavan.scoopapi.api.Waypoint;
import com.telvavan.scoopapi.api.response.FlatCard;
import com.telvavan.scoopapi.api.response.shiftworking.PartialTripRequest;
import com.telvavan.scoopapi.api.response.shiftworking.ShiftWorkingCard;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.Unit;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

import org.threeten.bp.Duration;
import org.threeten.bp.Instant;

import test.analyticslogs.AnalyticsEventLogger;
import test.analyticslogs.model.AnalyticsEventLogItem;

public class ScoopAnalytics {
    private static final String LOG_TAG = "SCOOP_ANALYTICS";
    private static final String CANCEL_PREFIX = "cancel_reason_";

    /**
     * Key chosen whenever the build config is anything other than PRODUCTION; see
     * getSegmentAnalytics.
     */
    private static final String SEGMENT_WRITE_KEY_DEV = "YOUR_SEGMENT_WRITE_KEY_DEV";
    private static final String SEGMENT_WRITE_KEY_PROD = "YOUR_SEGMENT_WRITE_KEY_PROD";

    /**
     * Numeric code sent as the position of the contacted carpooler;
     * getUserContactedTrackingValueFromWaypoint maps a waypoint to one of these (0, 1 or 2).
     */
    public enum CarpoolerPosition {
        DRIVER(0),
        PASSENGER_1(1),
        PASSENGER_2(2);

        private int position;

        CarpoolerPosition(int position) {
            this.position = position;
        }

        public int getPosition() {
            return this.position;
        }
    }


    /**
     * Formats wall-clock time for local log entries, e.g. 02:05:09.042; hh is a 12-hour field and
     * the pattern has no AM/PM marker.
     */
    private static final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("hh:mm:ss.SSS", Locale.US);

    /**
     * Marker returned by getQuickMessageTrackingKey for the close option;
     * sendQuickTextOptionSelectedItineraryActionEvent returns without sending when it sees this
     * value.
     */
    public static final String UNTRACKED_EVENT = "untracked_event";

    /**
     * Built once in the constructor from the write key for the current build config and reused for
     * every call.
     */
    private final Analytics segmentAnalytics;

    /**
     * Process-wide instance set by initialize; it holds a Context, which is why the static-field
     * lint warning is suppressed.
     */
    @SuppressLint("StaticFieldLeak")
    private static ScoopAnalytics analytics;

    /**
     * Read by the permission lookups, which return an empty string when it is null.
     */
    private Context context;


    private ScoopAnalytics(@NonNull Context context) {
        this.segmentAnalytics = getSegmentAnalytics(context);
        this.context = context;
    }


    /**
     * Only the first call creates the instance; later calls are ignored, even when they pass a
     * different Context.
     */
    public static void initialize(@NonNull Context context) {
        if (analytics == null) {
            analytics = new ScoopAnalytics(context);
        }
    }

    /**
     * Picks the production key only when the build config equals PRODUCTION, then enables
     * automatic application lifecycle events.
     */
    private Analytics getSegmentAnalytics(@NonNull Context context) {
        final String writeKey = SystemInfoManager.getScoopBuildConfig()
                == ScoopApplication.ScoopBuildConfig.PRODUCTION
                ? SEGMENT_WRITE_KEY_PROD:
                SEGMENT_WRITE_KEY_DEV;

        return AndroidAnalyticsKt.Analytics(writeKey, context, configuration -> {
            configuration.setTrackApplicationLifecycleEvents(true);
            // The Kotlin configuration block expects a Unit result, so the Java lambda returns
            // Unit.INSTANCE.
            return Unit.INSTANCE;
        });
    }

    /**
     * Every static helper that sends an event goes through here, so calling one before initialize
     * throws IllegalStateException.
     */
    public static ScoopAnalytics getInstance() {
        if (analytics != null) {
            return analytics;
        } else {
            throw new IllegalStateException("Analytics not initialized");
        }
    }

    /** Actual analytics logging methods. */

    public void sendTrackEvent(@NonNull TrackEvent trackEvent) {
        /* Log normal track events. */

        final StringBuilder logBuilder = new StringBuilder();
        // Builds human-readable text for the local debug log: category, label and action on
        // separate lines.
        logBuilder.append("Category = ").append(trackEvent.category);
        logBuilder.append("\nLabel = ").append(trackEvent.label);
        logBuilder.append("\nAction = ").append(trackEvent.action);
        if (trackEvent.additionalProperties != null && !trackEvent.additionalProperties.isEmpty()) {
            // Extra properties follow a blank line, one "key = value" per line; e.g. {stop=2,
            // mode=walk} gives "stop = 2,\nmode = walk", in the map's iteration order.
            String output = Joiner.on(",\n").withKeyValueSeparator(" = ").join(trackEvent.additionalProperties);
            logBuilder.append("\n\n").append(output);
        }
        String currentTime = simpleDateFormat.format(new Date());
        // The local log entry is written before anything goes to Segment, so it appears even if
        // the send later fails.
        AnalyticsEventLogger.addToLog(new AnalyticsEventLogItem(logBuilder.toString(), currentTime));

        // update crashlytics info
        updateCrashlyticsForTrackEvent(trackEvent);

        // send out segment track event
        JsonObject properties = getPropertiesForTrackEvent(trackEvent);
        // The value is nullable, so it is added under "value" only when present.
        if(trackEvent.value != null) {
            properties = addValueToProperties(properties, trackEvent.value);
        }

        if (trackEvent.additionalProperties != null) {
            // Extra properties go in after the value, each converted to a string by addProperties.
            properties = addProperties(trackEvent.additionalProperties, trackEvent, properties);
        }

        // The category is used as the Segment event name; action and label travel only inside the
        // properties.
        segmentAnalytics.track(trackEvent.category, properties);
    }

    /**
     * Sets the crash logger's user id before logging the label, so each breadcrumb is tied to the
     * cached current account.
     */
    private void updateCrashlyticsForTrackEvent(@NonNull TrackEvent trackEvent) {
        // Update log
        CrashlyticsLogger.setUserId(getAccountId());
        CrashlyticsLogger.log(trackEvent.label);
    }

    /**
     * Base properties shared by every track event; the Play services version is looked up with the
     * application context rather than the stored one.
     */
    private JsonObject getPropertiesForTrackEvent(@NonNull TrackEvent trackEvent) {
        return Builders.buildJsonObject(jsonObjectBuilder -> {
            jsonObjectBuilder.put("action", trackEvent.action);
            jsonObjectBuilder.put("label", trackEvent.label);
            jsonObjectBuilder.put("location_auth_status", getLocationPermissionInformation());
            jsonObjectBuilder.put("push_notification_auth_status", getPushNotificationPermissionInformation());
            jsonObjectBuilder.put("google_play_services_version", getPlayServicesVersion(ScoopApplication.getContext()));
        });
    }

    /**
     * JsonObject is read-only, so the existing entries are copied into a new builder before
     * "value" is added.
     */
    private JsonObject addValueToProperties(JsonObject properties, int value) {
        return Builders.buildJsonObject(builder -> {
            for (Map.Entry<String, JsonElement> entry : properties.entrySet()) {
                builder.put(entry.getKey(), entry.getValue());
            }
            builder.put("value", value);
        });
    }

    /**
     * Sends email, referral code and app version as traits for the account's server id, after
     * setting the crash logger's user id to that same id.
     */
    public void sendIdentify(@NonNull Account account) {
        JsonObject properties = Builders.buildJsonObject(jsonObjectBuilder -> {
            jsonObjectBuilder.put("email", account.getEmail());
            jsonObjectBuilder.put("referralCode", account.getShareablePromoCode());
            jsonObjectBuilder.put("version", AppVersionUtil.getVersionName());
        });
        CrashlyticsLogger.setUserId(account.getServerId());
        try {
            segmentAnalytics.identify(account.getServerId(), properties);
        } catch (NullPointerException e) {
            ScoopLog.logError("Null trait in Segment identify");
        }
    }

    /**
     * Identifies the given account with a single "balance" trait; it does not change the crash
     * logger's user id.
     */
    public void sendBalance(String accountId, double remainingVoucherBalance) {
        JsonObject traits = Builders.buildJsonObject(jsonObjectBuilder -> {
            jsonObjectBuilder.put("balance", remainingVoucherBalance);
        });
        try {
            segmentAnalytics.identify(accountId, traits);
        } catch (NullPointerException e) {
            ScoopLog.logError("Null trait in Segment identify");
        }
    }

    /**
     * Aliases this device's anonymous id to the given account id, so events sent before sign-up
     * are attributed to the account.
     */
    public void aliasAnonymousId(String accountId) {
        segmentAnalytics.alias(accountId);
    }

    /**
     * Goes through sendTrackEvent, so this event is also logged locally and in the crash log.
     */
    public void sendAccountCreated() {
        sendTrackEvent(SpecialTrackEvent.scoopAccountCreated);
    }

    /**
     * Resolves the screen from the class and sends it with no extra properties.
     */
    public void sendScreen(@NonNull Class aClass) {
        AnalyticsScreen screen = AnalyticsScreen.fromClass(aClass);
        sendScreen(screen);
    }

    public void sendScreen(@NonNull AnalyticsScreen screen) {
        sendScreen(screen, null);
    }

    /**
     * Calls Segment directly with no properties, skipping the local debug log and the crash
     * logger.
     */
    public void sendAppOpen() {
        segmentAnalytics.track("Opened App");
    }

    /**
     * Unlike track events, screen events carry only the two permission states plus any extra
     * properties; there is no action, label or Play services version.
     */
    public void sendScreen(@NonNull AnalyticsScreen screen, @Nullable HashMap<String, Object> additionalProperties) {
        // Actual analytics logger
        {
            // Metadata for the info log only; it never reaches Segment.
            HashMap<String, String> secondSeatingReceivedProperties = Maps.newHashMap();
            secondSeatingReceivedProperties.put("ScreenName", screen.getLongName());
            ScoopLog.logInfo("ScoopAnalytics - sendScreen", secondSeatingReceivedProperties);
        }

        CrashlyticsLogger.setUserId(getAccountId());
        CrashlyticsLogger.log(screen.getLongName());

        // update properties w/ default properties
        JsonObject outgoingProperties = Builders.buildJsonObject(jsonObjectBuilder -> {
            jsonObjectBuilder.put("location_auth_status", getLocationPermissionInformation());
            jsonObjectBuilder.put("push_notification_auth_status", getPushNotificationPermissionInformation());
        });

        // Update properties with additional properties
        if (additionalProperties != null) {
            // No track event applies here, so null is passed for it.
            outgoingProperties = addProperties(additionalProperties, null, outgoingProperties);
        }

        // The screen's long name is used for the info log, the crash breadcrumb and the Segment
        // screen name.
        segmentAnalytics.screen(screen.getLongName(), outgoingProperties);
    }

    /**
     * A null or empty list gives (false, 0). Otherwise the result is active if any waypoint is
     * active, with whole minutes until the first waypoint's estimated departure.
     */
    public static ActiveEventProperties getActiveEventProperties(@Nullable List<Waypoint> waypoints) {
        if (waypoints == null) {
            return new ActiveEventProperties(false, 0);
        }

        boolean hasActiveWaypoint = false;
        for (Waypoint waypoint : waypoints) {
            if (waypoint.isActive()) {
                hasActiveWaypoint = true;
                break;
            }
        }

        final Waypoint firstWaypointInTheList = waypoints.size() > 0
                ? waypoints.get(0)
                : null;

        if (firstWaypointInTheList == null) {
            return new ActiveEventProperties(hasActiveWaypoint, 0);
        }

        // The minutes are negative once departure has passed and the seconds are dropped, e.g. 150
        // s ahead gives 2 and 30 s ahead gives 0.
        int minutesUntilCommuteDeparture = (int)Duration.between(Instant.now(), firstWaypointInTheList.getEstimatedDeparture()).toMinutes();

        return new ActiveEventProperties(hasActiveWaypoint, minutesUntilCommuteDeparture);
    }

    /**
     * Pair of values passed to itinerary-action track events.
     */
    public static class ActiveEventProperties {
        public final boolean isActive;
        public final int minutesBeforeTrip;

        public ActiveEventProperties(boolean isActive, int minutesBeforeTrip) {
            this.isActive = isActive;
            this.minutesBeforeTrip = minutesBeforeTrip;
        }
    }

    /**
     * Copies the existing properties, then adds every extra value converted with String.valueOf,
     * so 3 becomes "3" and null becomes "null".
     */
    private JsonObject addProperties(@NonNull Map<String, Object> additionalProperties, @Nullable TrackEvent trackEvent, @NonNull JsonObject properties) {
        return Builders.buildJsonObject(jsonObjectBuilder -> {
            for (String key : properties.keySet()) {
                jsonObjectBuilder.put(key, properties.get(key));
            }
            for(Map.Entry<String, Object> property : additionalProperties.entrySet()) {
                jsonObjectBuilder.put(property.getKey(), String.valueOf(property.getValue()));
            }
        });
    }


    /** Helper Methods */

    private String getAccountId() {
        // Cached id from the provider's account manager; it is read each time, so it reflects the
        // account current at send time.
        return ScoopProvider.Instance.accountManager().getCachedCurrentAccountId();
    }

    /**
     * A null trip logs an error and gives ("unknown", "unknown", "n/a"); otherwise it uses the
     * trip's trigger and the id from getSecondSeatingTriggeringTripRequestId.
     */
    @NonNull
    public static SecondSeatingProperties getSecondSeatingProperties(@Nullable OneWayTrip oneWayTrip) {
        if (oneWayTrip == null) {
            ScoopLog.logError("oneWayTrip is null");
            return new SecondSeatingProperties("unknown", "unknown", "n/a");
        }
        return getSecondSeatingProperties(oneWayTrip.getSecondSeatingTrigger(), getSecondSeatingTriggeringTripRequestId(oneWayTrip));
    }

    /**
     * Maps the trigger to a status string and takes the mode from the trigger. For example,
     * didNotMatch with no mode and a null id gives ("did_not_match", "unknown", "n/a").
     */
    @NonNull
    public static SecondSeatingProperties getSecondSeatingProperties(@Nullable FlatCard.SecondSeatingTrigger trigger, @Nullable String triggeringTripRequestId) {
        String requestStatusTrackingValue;
        if (trigger == null) {
            ScoopLog.logError("Second seating trigger is null");
            return new SecondSeatingProperties("unknown", "unknown", "n/a");
        }

        switch (trigger) {
            case canceledByMe:
                requestStatusTrackingValue = "cancelled";
                break;
            case didNotMatch:
                requestStatusTrackingValue = "did_not_match";
                break;
            case canceledOn:
                requestStatusTrackingValue = "cancelled_on";
                break;
            case didNotRequest:
                requestStatusTrackingValue = "did_not_request";
                break;
            default:
                requestStatusTrackingValue = "unknown";
                break;
        }

        // A trigger without a preferred mode still keeps its status, and the mode is reported as
        // "unknown".
        PartialTripRequest.PreferredMode preferredMode = trigger.getMode();

        if (preferredMode == null) {
            return new SecondSeatingProperties(requestStatusTrackingValue, "unknown", triggeringTripRequestId);
        }

        AnalyticsEventLogItem test = new AnalyticsEventLogItem("test", "test");

        return new SecondSeatingProperties(requestStatusTrackingValue, preferredMode.toString(), triggeringTripRequestId);
    }

    /**
     * All three fields are non-null once built, because the constructor replaces a null request id
     * with "n/a".
     */
    public static class SecondSeatingProperties {
        @NonNull
        public final String requestStatus;
        @NonNull  public final String mode;
        @NonNull public final String triggeringTripRequestId;

        public SecondSeatingProperties(@NonNull String requestStatus, @NonNull String mode, @Nullable String triggeringTripRequestId) {
            this.requestStatus = requestStatus;
            this.mode = mode;

            if (triggeringTripRequestId != null) {
                this.triggeringTripRequestId = triggeringTripRequestId;
            } else {
                this.triggeringTripRequestId = "n/a";
            }
        }
    }

    /**
     * Combines the second seating properties with the trip's time slot group id and prospect
     * counts.
     */
    @NonNull
    public static SecondSeatingProspectListProperties getSecondSeatingProspectListProperties(@Nullable OneWayTrip oneWayTrip, @Nullable SecondSeatingDriverViewModel.ProspectListData prospectListData) {
        SecondSeatingProperties secondSeatingProperties = getSecondSeatingProperties(oneWayTrip);
        String timeSlotGroupId = oneWayTrip != null && oneWayTrip.getFlatCard() != null
                ? oneWayTrip.getFlatCard().getPrimaryCommute().getTimeSlotGroup().getServerId()
                : "n/a";

        // Each count is -1 when there is no prospect data, which keeps "no data" apart from an
        // empty list (0).
        int numberOfProspects = prospectListData != null
                ? prospectListData.getOnePersonTrips().size()
                : -1;

        int alreadyClaimedProspects = prospectListData != null
                ? prospectListData.getClaimedTrips().size()
                : -1;

        int alreadyExpiredProspects = prospectListData != null
                ? prospectListData.getExpiredTrips().size()
                : -1;

        return new SecondSeatingProspectListProperties(
                secondSeatingProperties,
                timeSlotGroupId,
                numberOfProspects,
                alreadyClaimedProspects,
                alreadyExpiredProspects);
    }

    /**
     * Returns the current account's assignment id in the trip's most recent match, second seating
     * included, or "n/a" if the trip, match or assignment is missing.
     */
    @NonNull
    public static String getCurrentUserTripMatchAssignmentId(@Nullable OneWayTrip oneWayTrip) {
        if (oneWayTrip == null) {
            return "n/a";
        }

        Match mostRecentMatch = oneWayTrip.getMostRecentMatchIncludingSecondSeating();

        if (mostRecentMatch == null) {
            return "n/a";
        }

        TripMatchAssignment currentUserAssignment = mostRecentMatch.getAssignment(AccountManager.Instance.getCachedCurrentAccountId());

        return currentUserAssignment != null
                ? currentUserAssignment.getServerId()
                : "n/a";
    }

    /**
     * The trip must be non-null; the result is "n/a" when there is no shift working card or
     * request pair.
     */
    @NonNull
    public static String getShiftWorkingRequestPairId(@NonNull OneWayTrip oneWayTrip) {
        ShiftWorkingCard shiftWorkingCard = oneWayTrip.getShiftWorkingCard();
        if (shiftWorkingCard == null) {
            return "n/a";
        }

        if (shiftWorkingCard.getRequestPair() == null) {
            return "n/a";
        }

        return shiftWorkingCard.getRequestPair().getId();
    }

    /**
     * Plain value holder; a count of -1 means no prospect list data was available.
     */
    public static class SecondSeatingProspectListProperties {
        @NonNull
        public final SecondSeatingProperties secondSeatingProperties;
        @NonNull  public final String timeSlotGroupId;
        public final int numberOfProspects;
        public final int alreadyClaimedProspects;
        public final int alreadyExpiredProspects;

        public SecondSeatingProspectListProperties(
                @NonNull SecondSeatingProperties secondSeatingProperties,
                @NonNull String timeSlotGroupId,
                int numberOfProspects,
                int alreadyClaimedProspects,
                int alreadyExpiredProspects) {
            this.secondSeatingProperties = secondSeatingProperties;
            this.timeSlotGroupId = timeSlotGroupId;
            this.numberOfProspects = numberOfProspects;
            this.alreadyClaimedProspects = alreadyClaimedProspects;
            this.alreadyExpiredProspects = alreadyExpiredProspects;
        }
    }

    /**
     * Returns the flat card's request id only when the card has both a request and a trigger other
     * than didNotRequest. E.g. canceledByMe gives the id, while didNotRequest or a missing trigger
     * gives "n/a".
     */
    @NonNull
    public static String getSecondSeatingTriggeringTripRequestId(@Nullable OneWayTrip oneWayTrip) {
        if (oneWayTrip != null
                && oneWayTrip.getFlatCard() != null
                && oneWayTrip.getFlatCard().getRequest() != null
                && oneWayTrip.getFlatCard().getSecondSeatingTrigger() != null) {
            if (oneWayTrip.getFlatCard().getSecondSeatingTrigger() == FlatCard.SecondSeatingTrigger.didNotRequest) {
                return "n/a";
            } else {
                return oneWayTrip.getFlatCard().getRequest().getId();
            }
        } else {
            return "n/a";
        }
    }

    /**
     * Returns the request id only when the trigger is didNotMatch; every other case gives "n/a".
     */
    @NonNull
    public static String getUnmatchedTripRequestId(@Nullable OneWayTrip oneWayTrip) {
        if (oneWayTrip != null
                && oneWayTrip.getFlatCard() != null
                && oneWayTrip.getFlatCard().getRequest() != null
                && oneWayTrip.getFlatCard().getSecondSeatingTrigger() != null
                && oneWayTrip.getFlatCard().getSecondSeatingTrigger() == FlatCard.SecondSeatingTrigger.didNotMatch) {
            return oneWayTrip.getFlatCard().getRequest().getId();
        } else {
            return "n/a";
        }
    }

    /**
     * Returns the id of the trip's most recent request, or "n/a" when there is no trip or no
     * request.
     */
    @NonNull
    public static String getMostRecentTripRequestId(@Nullable OneWayTrip oneWayTrip) {
        if (oneWayTrip == null || oneWayTrip.getMostRecentRequest() == null) {
            return "n/a";
        }
        return oneWayTrip.getMostRecentRequest().getId();
    }

    /**
     * The deactivated check comes first, so a deactivated account is reported as "deactivated"
     * even if its email is verified.
     */
    @NonNull
    public static String getPrimaryEmailStatusString(@Nullable Account account) {
        if (account == null) {
            ScoopLog.logError("Could not determine primary email status");
            return "n/a";
        }

        if (account.isInDeactivatedEmailState()) {
            return "deactivated";
        } else if (account.hasActiveAndVerifiedPrimaryEmail()) {
            return "verified";
        } else {
            return "unverified";
        }
    }

    /**
     * Compares accounts by identity (==). A match with the driver account gives 0, a match with
     * passenger one gives 1, and any other account gives 2.
     */
    public static int getUserContactedTrackingValueFromWaypoint(
            @NonNull Waypoint currentWaypoint,
            @NonNull List<Waypoint> waypoints
    ) {
        if (currentWaypoint.getAccount() == Waypoint.getDriverAccountFromWaypoints(waypoints)) {
            return CarpoolerPosition.DRIVER.getPosition();
        } if (currentWaypoint.getAccount() == Waypoint.getPassengerOneAccountFromWaypoints(waypoints)) {
            return CarpoolerPosition.PASSENGER_1.getPosition();
        } else {
            return CarpoolerPosition.PASSENGER_2.getPosition();
        }
    }

    /**
     * Maps a quick-message view id to its tracking key. Close gives the untracked marker, and an
     * unknown id logs an error and gives null.
     */
    @Nullable
    public static String getQuickMessageTrackingKey(@IdRes int selectedMessageOptionId) {
        if (selectedMessageOptionId == R.id.quick_omw) {
            return "on_my_way";
        } else if (selectedMessageOptionId == R.id.quick_late) {
            return "running_late";
        } else if (selectedMessageOptionId == R.id.quick_here) {
            return "i_am_outside";
        } else if (selectedMessageOptionId == R.id.quick_custom) {
            return "send_custom_message";
        } else if (selectedMessageOptionId == R.id.quick_close) {
            return UNTRACKED_EVENT;
        } else {
            HashMap<String, String> metadata = new HashMap<>();
            metadata.put("option_id", String.valueOf(selectedMessageOptionId));
            ScoopLog.logError("Unexpected quick message option id", metadata);
            return null;
        }
    }

    /**
     * Computes the activity state and contacted position from the same waypoint list, then sends
     * through the singleton, which must already be initialized.
     */
    public static void sendViewQuickTextOptionsItineraryActionEvent(
            @NonNull Waypoint currentUserWaypoint,
            @NonNull List<Waypoint> waypoints) {
        ScoopAnalytics.ActiveEventProperties activeEventProperties =
                getActiveEventProperties(waypoints);

        int userContactedPosition = ScoopAnalytics.getUserContactedTrackingValueFromWaypoint(
                currentUserWaypoint,
                waypoints);

        TrackEvent trackEvent = TrackEvent.itineraryAction.buttonPress.viewCustomMessageOptions(
                userContactedPosition,
                activeEventProperties.isActive,
                activeEventProperties.minutesBeforeTrip);

        ScoopAnalytics.getInstance().sendTrackEvent(trackEvent);
    }

    /**
     * Sends nothing for an unknown option (error logged) or the close option; any other option is
     * sent with its tracking key.
     */
    public static void sendQuickTextOptionSelectedItineraryActionEvent(
            @IdRes int selectedMessageOptionId,
            @NonNull Waypoint currentUserWaypoint,
            @NonNull List<Waypoint> waypoints) {
        ScoopAnalytics.ActiveEventProperties activeEventProperties =
                getActiveEventProperties(waypoints);

        int userContactedPosition = ScoopAnalytics.getUserContactedTrackingValueFromWaypoint(
                currentUserWaypoint,
                waypoints);

        String selectedMessageOptionIdTrackingKey = getQuickMessageTrackingKey(selectedMessageOptionId);

        if (selectedMessageOptionIdTrackingKey == null) {
            HashMap<String, String> metadata = new HashMap<>();
            metadata.put("selected_option_id", String.valueOf(selectedMessageOptionId));
            ScoopLog.logError("Unable to log quick message selection due to unexpected message selection", metadata);
            return;
        }

        // By this point the key is non-null, so the check only filters out the close option.
        if (TextUtils.equals(selectedMessageOptionIdTrackingKey, ScoopAnalytics.UNTRACKED_EVENT)) {
            return;
        }

        TrackEvent trackEvent = TrackEvent.itineraryAction.buttonPress.selectCustomMessageOption(
                userContactedPosition,
                activeEventProperties.isActive,
                activeEventProperties.minutesBeforeTrip,
                selectedMessageOptionIdTrackingKey);

        ScoopAnalytics.getInstance().sendTrackEvent(trackEvent);
    }


    /** Private Helper Methods */

    private static String getPlayServicesVersion(@Nullable Context context) {
        // Returns "0" when the context is null or the Play services package is not installed;
        // otherwise it returns that package's version name.
        try {
            if (context == null)
                return "0";

            String version = context.getPackageManager().getPackageInfo("com.google.android.gms", 0).versionName;

            return version;
        } catch (PackageManager.NameNotFoundException e) {
            return "0";
        }
    }

    /**
     * Returns "" without a context. Otherwise "denied" if the push receive permission is not
     * granted, and if it is granted, "allowed" or "disabled" depending on whether notifications
     * are enabled for the app.
     */
    private String getPushNotificationPermissionInformation() {
        if (context == null) {
            return "";
        }
        int permissionInteger = ContextCompat.checkSelfPermission(context, "com.google.android.c2dm.permission.RECEIVE");
        // A result of 0 is PackageManager.PERMISSION_GRANTED; any other result counts as denied.
        if (permissionInteger != 0) {
            return "denied";
        } else {
            boolean permissionGranted = NotificationManagerCompat.from(context).areNotificationsEnabled();
            return permissionGranted ? "allowed" : "disabled";
        }
    }

    /**
     * On Android 10 (API 29) and later, background plus fine location gives "authorizedAlways" and
     * fine location alone gives "authorizedWhenInUse".
     */
    private String getLocationPermissionInformation() {
        if (context == null) {
            return "";
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_BACKGROUND_LOCATION) == 0) {
                int locationIntValue = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION);
                if (locationIntValue == 0) {
                    return "authorizedAlways";
                }
            }

            int locationIntValue = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION);
            if (locationIntValue == 0) {
                return "authorizedWhenInUse";
            }
        }

        // Without fine location on newer versions, this final check reports "denied". Before
        // Android 10 there is no separate background permission, so fine location alone gives
        // "authorizedAlways".
        int locationIntValue = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION);
        if (locationIntValue == 0) {
            return "authorizedAlways";
        } else if (locationIntValue == -1) {
            return "denied";
        } else {
            return "notDetermined";
        }
    }

    /** Storage classes */

    public static class SpecialTrackEvent {
        /**
         * Fixed events reused as constants; sendAccountCreated sends scoopAccountCreated through
         * sendTrackEvent.
         */
        public static final TrackEvent heartbeat = new TrackEvent("Heartbeat", "", "heartbeat", null, null);
        public static final TrackEvent openedApp = new TrackEvent("Opened App", "", "", null, null);
        public static final TrackEvent scoopAccountCreated = new TrackEvent("Scoop Account Created", "", "", null, null);
    }

    /*
     * Steps of AnalyticsAccountConsumer, AnalyticsTrackConsumer and ErickaSwitchFunction: each
     * does what the matching builder or configuration lambda above does.
     */

    public static Unit configureAnalytics(Configuration configuration) {
        // Returns Unit.INSTANCE so it can serve as a Kotlin configuration block, just as the
        // lambda in getSegmentAnalytics does.
        configuration.setTrackApplicationLifecycleEvents(true);
        return Unit.INSTANCE;
    }

    /**
     * Permission states are read through the passed instance because those lookups use its stored
     * Context.
     */
    public static void fillTrackEventProperties(ScoopAnalytics scoopAnalytics, TrackEvent trackEvent, Builders.JsonObjectBuilder jsonObjectBuilder) {
        jsonObjectBuilder.put("action", trackEvent.action);
        jsonObjectBuilder.put("label", trackEvent.label);
        jsonObjectBuilder.put("location_auth_status", scoopAnalytics.getLocationPermissionInformation());
        jsonObjectBuilder.put("push_notification_auth_status", scoopAnalytics.getPushNotificationPermissionInformation());
        jsonObjectBuilder.put("google_play_services_version", getPlayServicesVersion(ScoopApplication.getContext()));
    }

    /**
     * Puts the account fields as they are, with no null handling; sendIdentify's guard only covers
     * the identify call.
     */
    public static void identifyProperties(Account account, Builders.JsonObjectBuilder jsonObjectBuilder) {
        jsonObjectBuilder.put("email", account.getEmail());
        jsonObjectBuilder.put("referralCode", account.getShareablePromoCode());
        jsonObjectBuilder.put("version", AppVersionUtil.getVersionName());
    }

    /**
     * Adds only the two permission states, matching the defaults used for screen events.
     */
    public static void addScreenProperties(ScoopAnalytics scoopAnalytics, Builders.JsonObjectBuilder jsonObjectBuilder) {
        jsonObjectBuilder.put("location_auth_status", scoopAnalytics.getLocationPermissionInformation());
        jsonObjectBuilder.put("push_notification_auth_status", scoopAnalytics.getPushNotificationPermissionInformation());
    }

    /**
     * Existing keys are copied first and every extra value is converted with String.valueOf, the
     * same order addProperties uses.
     */
    public static void putAllProperties(JsonObject properties, Map<String, Object> additionalProperties, Builders.JsonObjectBuilder jsonObjectBuilder) {
        for (String key : properties.keySet()) {
            jsonObjectBuilder.put(key, properties.get(key));
        }
        for (Map.Entry<String, Object> property : additionalProperties.entrySet()) {
            jsonObjectBuilder.put(property.getKey(), String.valueOf(property.getValue()));
        }
    }
}
