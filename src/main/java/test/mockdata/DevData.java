package test.mockdata;

import android.content.res.Resources;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scooputils.DateUtils;
import com.telvavan.scoopapi.api.response.ShiftWorkingStatus;
import com.telvavan.scoopapi.time.ScoopTimeZone;

import okhttp3.HttpUrl;

import org.threeten.bp.Instant;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.temporal.ChronoUnit;

/**
 * Developer settings, read and written by the dev console: which server the API clients talk to,
 * and the state the mock cards are built in.
 *
 * The server is the endpoint; ApiUtils builds every client against getBaseUrl(). It starts as
 * Production, or as Custom with the URL in the system property "scoop.api.endpoint" when that is
 * set, e.g. -Dscoop.api.endpoint=http://127.0.0.1:3897 for a server on this machine.
 */
public enum DevData {
    Instance;

    /**
     * Names the system property that, when set, selects a Custom endpoint at startup.
     */
    public static final String ENDPOINT_PROPERTY = "scoop.api.endpoint";

    /**
     * The servers the app can talk to. Custom takes the URL given to setEndpoint. Mock shows the
     * console's mock cards and talks to the staging server for everything else.
     */
    public enum Endpoint {
        Staging("https://api.staging.carpool.example/"),
        Dev2("https://api.dev2.carpool.example/"),
        Mock("https://api.staging.carpool.example/"),
        Production("https://api.carpool.example/"),
        Custom(null);

        @Nullable
        private final String baseUrl;

        Endpoint(@Nullable String baseUrl) {
            this.baseUrl = baseUrl;
        }
    }

    public enum RequestStatus {
        NotRequested,
        Pending,
        DidNotMatch,
        Matched
    }

    public enum RequestMode {
        Driver,
        Passenger,
        DriverPreferred,
        PassengerPreferred
    }

    public enum MatchCancelled {
        NotCancelled,
        ByMe,
        ByThem
    }

    public enum MatchFeedback {
        None,
        Positive,
        Negative
    }

    /**
     * Which of the match's passengers the mock account is.
     */
    public enum PassengerOrder {
        Passenger1,
        Passenger2
    }

    public enum LoginResult {
        Success,
        FacebookAccountNotAssociatedWithScoopAccount
    }

    public enum BackupCommuteOptionsVariantEnum {
        NONE(R.string.dev_console_backup_commute_option_none),
        PARTIAL_LYFT_INTEGRATION(R.string.dev_console_backup_commute_option_partial_lyft_integration),
        FULL_LYFT_INTEGRATION(R.string.dev_console_backup_commute_option_full_lyft_integration),
        NOT_REIMBURSABLE(R.string.dev_console_backup_commute_option_not_reimbursable);

        @StringRes
        private final int label;

        BackupCommuteOptionsVariantEnum(@StringRes int label) {
            this.label = label;
        }

        @NonNull
        public String toString(@NonNull Resources resources) {
            return resources.getString(label);
        }
    }

    public enum BackupCommuteStatusVariantEnum {
        AVAILABLE(R.string.dev_console_backup_commute_status_available),
        EXPIRED(R.string.dev_console_backup_commute_status_expired),
        REDEEMED(R.string.dev_console_backup_commute_status_redeemed);

        @StringRes
        private final int label;

        BackupCommuteStatusVariantEnum(@StringRes int label) {
            this.label = label;
        }

        @NonNull
        public String toString(@NonNull Resources resources) {
            return resources.getString(label);
        }
    }

    @NonNull
    private Endpoint endpoint = Endpoint.Production;
    /**
     * The URL of the Custom endpoint as it was given; null for every other endpoint.
     */
    @Nullable
    private String customUrl;

    private boolean shouldShowMockData;
    private boolean shouldShowBlackoutDate;
    private boolean shouldShowAnalyticsToasts;
    @NonNull
    private LoginResult loginResult = LoginResult.Success;
    @NonNull
    private ShiftWorkingStatus shiftWorkerStatus = ShiftWorkingStatus.Disabled;

    @NonNull
    private RequestStatus requestStatus = RequestStatus.NotRequested;
    @NonNull
    private RequestMode requestMode = RequestMode.Driver;
    @NonNull
    private MatchCancelled matchCancelled = MatchCancelled.NotCancelled;
    @NonNull
    private MatchFeedback matchFeedback = MatchFeedback.None;
    private int numberOfPassengers = 1;
    @NonNull
    private PassengerOrder passengerOrder = PassengerOrder.Passenger1;

    @NonNull
    private RequestStatus secondSeatingRequestStatus = RequestStatus.NotRequested;
    @NonNull
    private RequestMode secondSeatingRequestMode = RequestMode.Driver;
    @NonNull
    private MatchCancelled secondSeatingMatchCancelled = MatchCancelled.NotCancelled;
    @NonNull
    private MatchFeedback secondSeatingMatchFeedback = MatchFeedback.None;
    private int secondSeatingNumberOfPassengers = 1;
    @NonNull
    private PassengerOrder secondSeatingPassengerOrder = PassengerOrder.Passenger1;

    @NonNull
    private BackupCommuteOptionsVariantEnum backupCommuteOptionsVariantEnum =
            BackupCommuteOptionsVariantEnum.NONE;
    @NonNull
    private BackupCommuteStatusVariantEnum backupCommuteStatusVariantEnum =
            BackupCommuteStatusVariantEnum.AVAILABLE;

    /**
     * The mock trip's times. Each starts unset and takes its default on first read, when the
     * time-zone data is surely loaded: tomorrow at 8:00 for the time slot and the trips, and 21:00
     * today for the scheduling deadline, in the phone's time zone.
     */
    @Nullable
    private Instant anchorTime;
    @Nullable
    private Instant deadline;
    @Nullable
    private Instant startTime;
    @Nullable
    private Instant secondSeatingStartTime;

    DevData() {
        String url = System.getProperty(ENDPOINT_PROPERTY);
        if (url != null && !url.isEmpty()) {
            endpoint = Endpoint.Custom;
            customUrl = url;
        }
    }

    // region endpoint

    @NonNull
    public Endpoint getEndpoint() {
        return endpoint;
    }

    /**
     * For display, e.g. "Staging" or "Custom (http://127.0.0.1:3897)".
     */
    @NonNull
    public String getEndpointName() {
        if (endpoint == Endpoint.Custom) {
            return endpoint.name() + " (" + customUrl + ")";
        }
        return endpoint.name();
    }

    /**
     * Selects the server. customUrl is used only with Custom and is kept as given; the other
     * endpoints ignore it. The API clients keep their old server until they are rebuilt
     * (test.resetEndpoints).
     *
     * @return whether the endpoint or its URL changed
     */
    public boolean setEndpoint(@NonNull Endpoint endpoint, @Nullable String customUrl) {
        String url = endpoint == Endpoint.Custom ? customUrl : null;
        boolean changed = this.endpoint != endpoint
                || (url == null ? this.customUrl != null : !url.equals(this.customUrl));
        this.endpoint = endpoint;
        this.customUrl = url;
        return changed;
    }

    /**
     * The root of the endpoint's host with a trailing slash, e.g. "http://127.0.0.1:3897/" for a
     * Custom URL of "http://127.0.0.1:3897" or "http://127.0.0.1:3897/v1?x=1". The API paths are
     * resolved against it, those with a leading slash and those without alike. A Custom URL given
     * without a scheme is taken as http.
     */
    @NonNull
    public String getBaseUrl() {
        if (endpoint != Endpoint.Custom) {
            return endpoint.baseUrl;
        }
        String url = customUrl == null ? "" : customUrl.trim();
        HttpUrl parsed = HttpUrl.parse(url);
        if (parsed == null) {
            parsed = HttpUrl.get("http://" + url);
        }
        return parsed.newBuilder().encodedPath("/").query(null).fragment(null).build().toString();
    }

    // endregion

    // region mock data switches

    public boolean shouldShowMockData() {
        return shouldShowMockData;
    }

    public void setShouldShowMockData(boolean shouldShowMockData) {
        this.shouldShowMockData = shouldShowMockData;
    }

    public boolean shouldShowBlackoutDate() {
        return shouldShowBlackoutDate;
    }

    public void setShouldShowBlackoutDate(boolean shouldShowBlackoutDate) {
        this.shouldShowBlackoutDate = shouldShowBlackoutDate;
    }

    public void setShouldShowAnalyticsToasts(boolean shouldShowAnalyticsToasts) {
        this.shouldShowAnalyticsToasts = shouldShowAnalyticsToasts;
    }

    public void setLoginResult(@NonNull LoginResult loginResult) {
        this.loginResult = loginResult;
    }

    @NonNull
    public ShiftWorkingStatus getShiftWorkerStatus() {
        return shiftWorkerStatus;
    }

    public void setShiftWorkerStatus(@NonNull ShiftWorkingStatus shiftWorkerStatus) {
        this.shiftWorkerStatus = shiftWorkerStatus;
    }

    // endregion

    // region request and match

    @NonNull
    public RequestStatus getRequestStatus() {
        return requestStatus;
    }

    public void setRequestStatus(@NonNull RequestStatus requestStatus) {
        this.requestStatus = requestStatus;
    }

    @NonNull
    public RequestMode getRequestMode() {
        return requestMode;
    }

    public void setRequestMode(@NonNull RequestMode requestMode) {
        this.requestMode = requestMode;
    }

    @NonNull
    public MatchCancelled getMatchCancelled() {
        return matchCancelled;
    }

    public void setMatchCancelled(@NonNull MatchCancelled matchCancelled) {
        this.matchCancelled = matchCancelled;
    }

    @NonNull
    public MatchFeedback getMatchFeedback() {
        return matchFeedback;
    }

    public void setMatchFeedback(@NonNull MatchFeedback matchFeedback) {
        this.matchFeedback = matchFeedback;
    }

    public int getNumberOfPassengers() {
        return numberOfPassengers;
    }

    public void setNumberOfPassengers(int numberOfPassengers) {
        this.numberOfPassengers = numberOfPassengers;
    }

    @NonNull
    public PassengerOrder getPassengerOrder() {
        return passengerOrder;
    }

    public void setPassengerOrder(@NonNull PassengerOrder passengerOrder) {
        this.passengerOrder = passengerOrder;
    }

    // endregion

    // region second seating

    @NonNull
    public RequestStatus getSecondSeatingRequestStatus() {
        return secondSeatingRequestStatus;
    }

    public void setSecondSeatingRequestStatus(@NonNull RequestStatus secondSeatingRequestStatus) {
        this.secondSeatingRequestStatus = secondSeatingRequestStatus;
    }

    @NonNull
    public RequestMode getSecondSeatingRequestMode() {
        return secondSeatingRequestMode;
    }

    public void setSecondSeatingRequestMode(@NonNull RequestMode secondSeatingRequestMode) {
        this.secondSeatingRequestMode = secondSeatingRequestMode;
    }

    @NonNull
    public MatchCancelled getSecondSeatingMatchCancelled() {
        return secondSeatingMatchCancelled;
    }

    public void setSecondSeatingMatchCancelled(@NonNull MatchCancelled secondSeatingMatchCancelled) {
        this.secondSeatingMatchCancelled = secondSeatingMatchCancelled;
    }

    @NonNull
    public MatchFeedback getSecondSeatingMatchFeedback() {
        return secondSeatingMatchFeedback;
    }

    public void setSecondSeatingMatchFeedback(@NonNull MatchFeedback secondSeatingMatchFeedback) {
        this.secondSeatingMatchFeedback = secondSeatingMatchFeedback;
    }

    public int getSecondSeatingNumberOfPassengers() {
        return secondSeatingNumberOfPassengers;
    }

    public void setSecondSeatingNumberOfPassengers(int secondSeatingNumberOfPassengers) {
        this.secondSeatingNumberOfPassengers = secondSeatingNumberOfPassengers;
    }

    @NonNull
    public PassengerOrder getSecondSeatingPassengerOrder() {
        return secondSeatingPassengerOrder;
    }

    public void setSecondSeatingPassengerOrder(@NonNull PassengerOrder secondSeatingPassengerOrder) {
        this.secondSeatingPassengerOrder = secondSeatingPassengerOrder;
    }

    // endregion

    // region backup commute

    @NonNull
    public BackupCommuteOptionsVariantEnum getBackupCommuteOptionsVariantEnum() {
        return backupCommuteOptionsVariantEnum;
    }

    public void setBackupCommuteOptionsVariantEnum(
            @NonNull BackupCommuteOptionsVariantEnum backupCommuteOptionsVariantEnum) {
        this.backupCommuteOptionsVariantEnum = backupCommuteOptionsVariantEnum;
    }

    @NonNull
    public BackupCommuteStatusVariantEnum getBackupCommuteStatusVariantEnum() {
        return backupCommuteStatusVariantEnum;
    }

    public void setBackupCommuteStatusVariantEnum(
            @NonNull BackupCommuteStatusVariantEnum backupCommuteStatusVariantEnum) {
        this.backupCommuteStatusVariantEnum = backupCommuteStatusVariantEnum;
    }

    // endregion

    // region times

    /**
     * The zone the console shows and sets its times in: the phone's, without a zone name.
     */
    @NonNull
    public ScoopTimeZone getScoopTimeZone() {
        return ScoopTimeZone.getScoopTimeCustom(DateUtils.getPhoneTimeZone(), false);
    }

    @NonNull
    public Instant getAnchorTime() {
        if (anchorTime == null) {
            anchorTime = atTime(DateUtils.now().plus(1, ChronoUnit.DAYS), 8, 0);
        }
        return anchorTime;
    }

    /**
     * The time setters keep the stored day and replace the time of day.
     */
    public void setAnchorTime(int hourOfDay, int minute) {
        anchorTime = atTime(getAnchorTime(), hourOfDay, minute);
    }

    @NonNull
    public Instant getDeadline() {
        if (deadline == null) {
            deadline = atTime(DateUtils.now(), 21, 0);
        }
        return deadline;
    }

    public void setDeadline(int hourOfDay, int minute) {
        deadline = atTime(getDeadline(), hourOfDay, minute);
    }

    @NonNull
    public Instant getStartTime() {
        if (startTime == null) {
            startTime = getAnchorTime();
        }
        return startTime;
    }

    public void setStartTime(int hourOfDay, int minute) {
        startTime = atTime(getStartTime(), hourOfDay, minute);
    }

    @NonNull
    public Instant getSecondSeatingStartTime() {
        if (secondSeatingStartTime == null) {
            secondSeatingStartTime = getAnchorTime();
        }
        return secondSeatingStartTime;
    }

    public void setSecondSeatingStartTime(int hourOfDay, int minute) {
        secondSeatingStartTime = atTime(getSecondSeatingStartTime(), hourOfDay, minute);
    }

    /**
     * The given instant's day, in the phone's zone, at hourOfDay:minute:00.
     */
    @NonNull
    private static Instant atTime(@NonNull Instant day, int hourOfDay, int minute) {
        ZonedDateTime zoned = day.atZone(DateUtils.getPhoneTimeZone());
        return zoned.withHour(hourOfDay).withMinute(minute).withSecond(0).withNano(0).toInstant();
    }

    // endregion
}
