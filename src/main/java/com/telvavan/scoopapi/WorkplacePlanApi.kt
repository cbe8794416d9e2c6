/*
 * Wraps a Retrofit service for workplace-planning endpoints and hands each result back as an
 * RxJava Single. These endpoints cover health-and-safety submissions, attendance indications and
 * records, attendance guidelines, teams, coworkers, buildings, calendar events and location
 * actuals. Construction builds two instances of the nested service interface through
 * ApiUtils.getRestAdapter: webService with the HandleErrors and SerializeNulls options, and
 * backgroundWebService with no options passed. Each wrapper method picks one of the two instances
 * and forwards its arguments, sometimes reshaping the result with map. It then adds
 * observeOn(AndroidSchedulers.mainThread()) so subscribers receive the value or error on the
 * Android main thread. Top-level constants after the class hold page sizes and query-string
 * fragments.
 */
package com.telvavan.scoopapi

import android.net.Uri
import androidx.annotation.VisibleForTesting
import com.google.common.collect.Lists
import com.telvavan.scoopapi.api.Account
import com.telvavan.scoopapi.api.StagingDirectReport
import com.telvavan.scoopapi.api.StagingManagerReplacement
import com.telvavan.scoopapi.api.request.StagingCoworker
import com.telvavan.scoopapi.api.response.ManualCoworkerResponse
import com.telvavan.scoopapi.api.worklocationactual.StagingWorkLocationActuals
import com.telvavan.scoopapi.api.worklocationactual.WorkAttendanceActualsMeta
import com.telvavan.scoopapi.api.workplaceplanner.CheckInRequirements
import com.telvavan.scoopapi.api.workplaceplanner.attendanceguidelines.MyWorkAttendanceGuideline
import com.telvavan.scoopapi.api.workplaceplanner.attendanceguidelines.StagingWorkAttendanceGuideline
import com.telvavan.scoopapi.api.workplaceplanner.attendanceguidelines.WorkAttendanceGuideline
import com.telvavan.scoopapi.api.workplaceplanner.attendanceguidelines.WorkAttendanceGuidelinesFeatureFlag
import com.telvavan.scoopapi.api.workplaceplanner.building.StagingBuildingToAdd
import com.telvavan.scoopapi.api.workplaceplanner.calendar.CalendarEvent
import com.telvavan.scoopapi.api.workplaceplanner.calendar.EligibleCheckInBuilding
import com.telvavan.scoopapi.api.workplaceplanner.calendar.MeetingChannelDetails
import com.telvavan.scoopapi.api.workplaceplanner.calendar.StagingCalendarEvent
import com.telvavan.scoopapi.api.workplaceplanner.calendar.WorkCalendarDay
import com.telvavan.scoopapi.api.workplaceplanner.coworker.Coworker
import com.telvavan.scoopapi.api.workplaceplanner.healthandsafety.HealthAndSafetySubmission
import com.telvavan.scoopapi.api.workplaceplanner.healthandsafety.StagingHealthAndSafetySubmission
import com.telvavan.scoopapi.api.workplaceplanner.settings.HybridWorkPlan
import com.telvavan.scoopapi.api.workplaceplanner.settings.StagingHybridWorkPlan
import com.telvavan.scoopapi.api.workplaceplanner.team.Team
import com.telvavan.scoopapi.api.workplaceplanner.workattendance.StagingWorkAttendanceIndication
import com.telvavan.scoopapi.api.workplaceplanner.workattendance.WorkAttendanceRecord
import com.telvavan.scoopapi.api.workplaceplanner.workattendance.WorkAttendanceRecordStatusSummaries
import com.telvavan.scoopapi.intermediatemodels.PaginatedCoworkerResponse
import com.telvavan.scoopapi.utils.ApiUtils
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Singleton
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Carries the javax.inject singleton scope, so an injector that provides it hands out one shared
 * instance within its component; being open, the class can be subclassed.
 */
@Singleton
open class WorkplacePlanApi {
    /**
     * Service created without adapter options. It serves the calls for attendance indications,
     * calendar events, location actuals, and reading or saving my attendance guidelines.
     */
    private lateinit var backgroundWebService: WorkplacePlanApiService
    /**
     * Service created with the HandleErrors and SerializeNulls options, used by the remaining
     * wrappers. Being a public lateinit var, it is first assigned during init but can be
     * reassigned from outside.
     */
    lateinit var webService: WorkplacePlanApiService

    //region Setup

    init {
        // Runs during construction so both lateinit services exist before any wrapper can touch
        // them; reading either one earlier would throw UninitializedPropertyAccessException.
        setupRestAdapters()
    }

    /**
     * Builds a fresh adapter for each service and creates the interface implementation from it.
     * Calling it again replaces both services, including any webService assigned from outside.
     */
    fun setupRestAdapters(): Unit {
        webService = ApiUtils.getRestAdapter(
            Lists.newArrayList(ApiUtils.RetrofitOptions.HandleErrors, ApiUtils.RetrofitOptions.SerializeNulls)
        ).create(WorkplacePlanApiService::class.java)
        // No option list is passed, so this instance gets whatever ApiUtils.getRestAdapter applies
        // when given none.
        backgroundWebService =
            ApiUtils.getRestAdapter().create(WorkplacePlanApiService::class.java)
    }

    @VisibleForTesting
    fun injectWebService(workplacePlanAPIService: WorkplacePlanApiService): WorkplacePlanApi? {
        return this
    }

    //endregion
    //region Methods

    /**
     * Records that the employee certified the check-in requirements today, in the submission's
     * time zone.
     */
    fun addHealthAndSafetySubmission(
        bearerToken: String,
        stagingHealthAndSafetySubmission: StagingHealthAndSafetySubmission
    ): Single<HealthAndSafetySubmission> {
        // The server's submission is handed back as received; only the thread that observes it
        // changes.
        return webService.addHealthAndSafetySubmission(bearerToken, stagingHealthAndSafetySubmission)
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun addReportToTeam(bearerToken: String, stagingDirectReport: StagingDirectReport): Single<Any> {
        return webService.addReportToTeam(bearerToken, stagingDirectReport).observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Covers both creating and replacing: isOverwritingExisting is sent as the overwriteExisting
     * query flag, and timeZone goes as a query value next to the body.
     */
    fun createOrReplaceWorkAttendanceIndication(
        bearerToken: String,
        stagingWorkAttendanceIndication: StagingWorkAttendanceIndication,
        timeZone: String,
        isOverwritingExisting: Boolean
    ): Single<Any> {
        return (
            backgroundWebService.createWorkAttendanceIndication(
                bearerToken,
                timeZone,
                isOverwritingExisting,
                stagingWorkAttendanceIndication
            )
        ).observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Both date-time strings are sent verbatim as query values; nothing here formats them or
     * checks that start precedes end.
     */
    fun getCalendarEventsUsingDateRange(
        bearerToken: String,
        startDateTime: String,
        endDateTime: String
    ): Single<List<CalendarEvent>> {
        return (
            backgroundWebService.getCalendarEvents(bearerToken, startDateTime, endDateTime)
        ).observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Takes the whole Account because it needs the bearer token for the request and the roster
     * record for each day's department.
     */
    fun getCalendarWorkDays(
        account: Account,
        timeZone: String
    ): Single<List<WorkCalendarDay>> {
        return (
            webService
                .getWorkCalendarDays(account.bearerToken, timeZone)
                .map { workCalendarDays: List<WorkCalendarDay> ->
                    for (workCalendarDay in workCalendarDays) {
                        // Overwrites whatever department the server sent on each day with the
                        // account's roster department label. If rosterRecord or its department is
                        // null, every day gets null. The list is mutated in place and the same
                        // list object is emitted.
                        workCalendarDay.department = account.rosterRecord?.department?.label
                    }
                    workCalendarDays
                }
        ).observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Fetches one page of coworkers and pulls the next-page token out of the link header. A first
     * page is requested with search, exclusion and limit (50 by default); a later page is
     * requested with only its queryToken.
     */
    fun getCoworkersPaginated(
        bearerToken: String,
        searchQuery: String? = null,
        excludeSharedManagerAccountId: String? = null,
        pagingQueryToken: String? = null,
        limit: Int = COWORKERS_LIMIT
    ): Single<PaginatedCoworkerResponse> {
        val responseSingle: Single<Response<List<Coworker>>>
        // With a paging token, search, exclusion and limit are passed as null, and Retrofit leaves
        // null query parameters out of the URL. Without a token, a null searchQuery or
        // excludeSharedManagerAccountId is omitted the same way.
        responseSingle = if (pagingQueryToken != null) {
            webService.getCoworkersPaginated(
                bearerToken, null,
                null,
                pagingQueryToken,
                null
            )
        } else {
            webService.getCoworkersPaginated(
                bearerToken,
                searchQuery,
                excludeSharedManagerAccountId,
                null,
                limit
            )
        }
        return (
            responseSingle
                .map { coworkerResponse: Response<List<Coworker>> ->
                    val linkHeader = coworkerResponse.headers()["link"]
                    var queryToken: String? = null
                    if (linkHeader != null) {
                        // The whole header is parsed as a URI. For <...?limit=50&queryToken=abc>;
                        // rel="next" the queryToken value runs to the end of the string, giving
                        // abc>; rel="next". The trailing link syntax therefore has to be cut off
                        // next.
                        queryToken = Uri.parse(linkHeader).getQueryParameter("queryToken")
                        if (queryToken != null) {
                            // removeSuffix strips only an exact match, so a header ending
                            // differently leaves the token as parsed. A missing header or
                            // parameter leaves queryToken null in the result.
                            queryToken = queryToken.removeSuffix(">; rel=\"next\"")
                        }
                    }
                    // Retrofit's body() is null for a response it treats as unsuccessful, and that
                    // null goes into PaginatedCoworkerResponse as is.
                    val coworkers = coworkerResponse.body()
                    PaginatedCoworkerResponse(coworkers, queryToken)
                }
                // errors are passed on unchanged
                .doOnError { }
        ).observeOn(AndroidSchedulers.mainThread())
    }

    fun getHybridWorkSettings(bearerToken: String): Single<HybridWorkPlan> {
        return webService.getHybridWorkSettings(bearerToken).observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Same meta endpoint as getLocationActualsStatus; the two differ only in the fields value,
     * isActualsEnabled versus isActualsRequested.
     */
    fun getLocationActualsEnabled(
        bearerToken: String,
        timeZone: String
    ): Single<WorkAttendanceActualsMeta> {
        return (
            backgroundWebService.getMeta(bearerToken, timeZone, "isActualsEnabled")
        ).observeOn(AndroidSchedulers.mainThread())
    }

    fun getLocationActualsStatus(
        bearerToken: String,
        timeZone: String
    ): Single<WorkAttendanceActualsMeta> {
        return (
            backgroundWebService.getMeta(bearerToken, timeZone, "isActualsRequested")
        ).observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Looks up one event by external id through getCalendarEvent. Its default arguments add
     * provider=google and set fetchMeetingLinks, fetchPrepAndGoals and fetchSettings to true.
     */
    fun getMeetingChannelDetails(
        bearerToken: String,
        externalEventId: String
    ): Single<List<MeetingChannelDetails>> {
        return (
            backgroundWebService.getCalendarEvent(bearerToken, externalEventId)
        ).observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * The manager roster record id is sent as the managerAccountId query value on the same
     * views/teams path that retrieveTeams calls unfiltered.
     */
    fun getTeamsForManager(bearerToken: String, managerRosterRecordId: String): Single<List<Team>> {
        return (
            webService.getTeamsForManager(bearerToken, managerRosterRecordId)
        ).observeOn(AndroidSchedulers.mainThread())
    }

    fun getWorkAttendanceRecords(bearerToken: String, localCalendarDate: String): Single<List<WorkAttendanceRecord>> {
        return (
            webService.getWorkAttendanceRecords(bearerToken, localCalendarDate)
        ).observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Arguments are reordered for the service, which takes teamType before teamReferenceKey; a
     * null teamReferenceKey is left out of the query.
     */
    fun getWorkAttendanceRecordsForDateRange(
        bearerToken: String,
        startDate: String,
        endDate: String,
        teamReferenceKey: String?,
        teamType: String
    ): Single<List<WorkAttendanceRecord>> {
        return (
            webService.getWorkAttendanceRecordsForDateRange(
                bearerToken,
                teamType,
                teamReferenceKey,
                startDate,
                endDate
            )
        ).observeOn(AndroidSchedulers.mainThread())
    }

    fun getWorkAttendanceRecordsStatusSummary(
        bearerToken: String,
        startDate: String,
        endDate: String,
        type: String
    ): Single<List<WorkAttendanceRecordStatusSummaries>> {
        // Requests account previews for these three statuses, capped at ACCOUNT_PREVIEW_LIMIT (10)
        // per status via accountPreviewLimitPerStatus. The type argument is sent unchecked as
        // accountPreviewTypeFilter.
        val statusFilter = "workingFromOffice,workingFromHome,outOfOffice"
        val previewsLimit: Int = ACCOUNT_PREVIEW_LIMIT

        return (
            webService.getWorkAttendanceRecordStatusSummaries(
                bearerToken,
                startDate,
                endDate,
                statusFilter,
                type,
                previewsLimit
            )
        ).observeOn(AndroidSchedulers.mainThread())
    }

    fun moveReportsToNewManager(
        bearerToken: String,
        managerReplacement: StagingManagerReplacement
    ): Single<Any> {
        return (
            webService.moveReportsToNewManager(bearerToken, managerReplacement)
        ).observeOn(AndroidSchedulers.mainThread())
    }

    fun removeReportFromTeam(bearerToken: String, stagingReportToRemove: StagingDirectReport): Single<Any> {
        return (
            webService.removeReportFromTeam(bearerToken, stagingReportToRemove)
        ).observeOn(AndroidSchedulers.mainThread())
    }

    fun retrieveBuildings(bearerToken: String): Single<List<EligibleCheckInBuilding>> {
        return webService.getBuildings(bearerToken).observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * The company's check-in requirements; an empty list means there is nothing to certify.
     */
    fun retrieveCheckInPolicy(bearerToken: String): Single<List<CheckInRequirements>> {
        return webService.getCheckInRequirements(bearerToken).observeOn(AndroidSchedulers.mainThread())
    }

    fun retrieveMyWorkAttendanceGuidelines(bearerToken: String): Single<List<MyWorkAttendanceGuideline>> {
        return (
            backgroundWebService.getMyWorkAttendanceGuidelines(bearerToken)
        ).observeOn(AndroidSchedulers.mainThread())
    }

    fun retrieveSharedManagerWorkAttendanceGuidelines(bearerToken: String): Single<List<WorkAttendanceGuideline>> {
        return (
            webService.getSharedManagerAttendanceGuidelines(bearerToken)
        ).observeOn(AndroidSchedulers.mainThread())
    }

    fun retrieveTeams(bearerToken: String): Single<List<Team>> {
        return webService.getTeams(bearerToken).observeOn(AndroidSchedulers.mainThread())
    }

    fun retrieveWorkAttendanceGuidelinesFeatureFlag(bearerToken: String): Single<WorkAttendanceGuidelinesFeatureFlag> {
        return (
            webService.getAttendanceGuidelinesFeatureFlag(bearerToken)
        ).observeOn(AndroidSchedulers.mainThread())
    }

    fun saveBuilding(
        bearerToken: String,
        stagingBuilding: StagingBuildingToAdd
    ): Single<EligibleCheckInBuilding> {
        return webService.saveBuilding(bearerToken, stagingBuilding).observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Wraps the email in a StagingCoworker, posts it, and converts the ManualCoworkerResponse into
     * a Coworker. First name, last name, email and claimingAccount are copied; the third
     * constructor argument is null and the last two are false.
     */
    fun saveCoworker(bearerToken: String, email: String): Single<Coworker> {
        val stagingCoworker = StagingCoworker(email)
        val manualCoworkerSingle: Single<ManualCoworkerResponse> =
            webService.saveCoworker(bearerToken, stagingCoworker)
        return (
            manualCoworkerSingle.map { manualCoworkerResponse: ManualCoworkerResponse ->
                Coworker(
                    manualCoworkerResponse.firstName,
                    manualCoworkerResponse.lastName,
                    null,
                    manualCoworkerResponse.email,
                    manualCoworkerResponse.claimingAccount,
                    false,
                    false
                )
            }
        ).observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * existingGuidelinesId comes first here but is the second service argument, where it fills the
     * {employeeExperienceConfigurationId} path segment of the PUT.
     */
    fun saveExistingWorkAttendanceGuidelines(
        existingGuidelinesId: String,
        bearerToken: String,
        stagingWorkAttendanceGuideline: StagingWorkAttendanceGuideline
    ): Single<WorkAttendanceGuideline> {
        return (
            backgroundWebService.saveExistingWorkAttendanceGuidelines(
                bearerToken,
                existingGuidelinesId,
                stagingWorkAttendanceGuideline
            )
        ).observeOn(AndroidSchedulers.mainThread())
    }

    fun saveHybridWorkSettings(
        bearerToken: String,
        stagingHybridWorkPlan: StagingHybridWorkPlan
    ): Single<HybridWorkPlan> {
        return (
            webService.updateHybridWorkSettings(bearerToken, stagingHybridWorkPlan)
        ).observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Creates guidelines with a POST to the collection path, whereas
     * saveExistingWorkAttendanceGuidelines replaces one by id with a PUT.
     */
    fun saveWorkAttendanceGuidelines(
        bearerToken: String,
        stagingWorkAttendanceGuideline: StagingWorkAttendanceGuideline
    ): Single<WorkAttendanceGuideline> {
        return (
            backgroundWebService.saveWorkAttendanceGuidelines(
                bearerToken,
                stagingWorkAttendanceGuideline
            )
        ).observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * The service parses the response body into the same StagingWorkLocationActuals type that was
     * posted.
     */
    fun sendLocationActuals(
        bearerToken: String,
        timeZone: String,
        body: StagingWorkLocationActuals
    ): Single<StagingWorkLocationActuals> {
        return (
            backgroundWebService.postLocationActuals(bearerToken, timeZone, body)
        ).observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Sends a PATCH whose provider query defaults to google in the service; the result is only
     * typed as Any?, so no model is mapped from it.
     */
    fun updateCalendarEvent(
        bearerToken: String,
        externalEventId: String,
        stagingCalendarEvent: StagingCalendarEvent
    ): Single<Any?> {
        return (
            backgroundWebService.updateCalendarEvent(
                bearerToken,
                externalEventId,
                stagingCalendarEvent
            )
        ).observeOn(AndroidSchedulers.mainThread())
    }

    //endregion
    //region Retrofit Service Interface

    interface WorkplacePlanApiService {
        /**
         * Relative path: Retrofit appends it to the base URL including that URL's path.
         */
        @POST("accounts/me/healthAndSafetySubmissions")
        fun addHealthAndSafetySubmission(
            @Header("Authorization") bearerToken: String,
            @Body body: StagingHealthAndSafetySubmission
        ): Single<HealthAndSafetySubmission>

        /**
         * A leading slash makes Retrofit resolve the path from the host root, replacing any path
         * on the base URL; every other leading-slash path below behaves the same way.
         */
        @POST("/teams/addReport")
        fun addReportToTeam(
            @Header("Authorization") bearerToken: String,
            @Body stagingDirectReport: StagingDirectReport
        ): Single<Any>

        @POST("accounts/me/workAttendanceIndications")
        fun createWorkAttendanceIndication(
            @Header("Authorization") bearerToken: String,
            @Query("timeZone") timeZone: String,
            @Query("overwriteExisting") overwriteExisting: Boolean,
            @Body body: StagingWorkAttendanceIndication
        ): Single<Any>

        @GET("/accounts/me/customer/workAttendanceGuidelines/featureFlag")
        fun getAttendanceGuidelinesFeatureFlag(
            @Header("Authorization") bearerToken: String
        ): Single<WorkAttendanceGuidelinesFeatureFlag>

        /**
         * Shares its path with getCalendarEvents but selects one event by externalId. Kotlin
         * default arguments let callers pass only the first two parameters and still send provider
         * and the three fetch flags.
         */
        @GET("/calendars/views/events")
        fun getCalendarEvent(
            @Header("Authorization") bearerToken: String,
            @Query("externalId") externalEventId: String,
            @Query("provider") provider: String = "google",
            @Query("fetchMeetingLinks") fetchMeetingLinks: Boolean = true,
            @Query("fetchPrepAndGoals") fetchPrepAndGoals: Boolean = true,
            @Query("fetchSettings") fetchSettings: Boolean = true
        ): Single<List<MeetingChannelDetails>>

        @GET("/calendars/views/events")
        fun getCalendarEvents(
            @Header("Authorization") bearerToken: String,
            @Query("startDateTime") startDateTime: String,
            @Query("endDateTime") endDateTime: String
        ): Single<List<CalendarEvent>>

        /**
         * Beside the check-in calls (accounts/me/workAttendanceIndications), relative like them.
         */
        @GET("accounts/me/checkInRequirements")
        fun getCheckInRequirements(@Header("Authorization") bearerToken: String): Single<List<CheckInRequirements>>

        /**
         * Returns the raw Response instead of the body so getCoworkersPaginated can read the link
         * header. Each filter is nullable, so any of them can be omitted from the URL.
         */
        @GET("/accounts/me/coworkers")
        fun getCoworkersPaginated(
            @Header("Authorization") bearerToken: String,
            @Query("q") searchQuery: String?,
            @Query("excludeSharedManager") excludeSharedManagerAccountId: String?,
            @Query("queryToken") pagingQueryToken: String?,
            @Query("limit") limit: Int?
        ): Single<Response<List<Coworker>>>

        @GET("/accounts/me/settings/hybridWorkPlan")
        fun getHybridWorkSettings(
            @Header("Authorization") bearerToken: String
        ): Single<HybridWorkPlan>

        /**
         * fields names the meta flag requested; the wrappers pass isActualsEnabled or
         * isActualsRequested.
         */
        @GET("/accounts/me/workAttendanceActuals/meta")
        fun getMeta(
            @Header("Authorization") bearerToken: String,
            @Query("timeZone") timeZone: String,
            @Query("fields") actualsFields: String
        ): Single<WorkAttendanceActualsMeta>

        @GET("/accounts/me/workAttendanceGuidelines")
        fun getMyWorkAttendanceGuidelines(
            @Header("Authorization") bearerToken: String
        ): Single<List<MyWorkAttendanceGuideline>>

        @GET("/teams/workAttendanceGuidelines")
        fun getSharedManagerAttendanceGuidelines(
            @Header("Authorization") bearerToken: String
        ): Single<List<WorkAttendanceGuideline>>

        /**
         * Same path as getTeams, with an added managerAccountId filter.
         */
        @GET("/views/teams")
        fun getTeamsForManager(
            @Header("Authorization") bearerToken: String,
            @Query("managerAccountId") managerAccountId: String
        ): Single<List<Team>>

        @GET("/views/teams")
        fun getTeams(@Header("Authorization") bearerToken: String): Single<List<Team>>

        /**
         * Relative path like the check-in calls; the status and type filters are comma-separated
         * strings assembled by the caller.
         */
        @GET("workAttendanceRecords/statusSummaries")
        fun getWorkAttendanceRecordStatusSummaries(
            @Header("Authorization") bearerToken: String,
            @Query("startDate") startDate: String,
            @Query("endDate") endDate: String,
            @Query("accountPreviewStatusFilter") accountPreviewStatusFilter: String,
            @Query("accountPreviewTypeFilter") accountPreviewTypeFilter: String,
            @Query("accountPreviewLimitPerStatus") accountPreviewsLimit: Int
        ): Single<List<WorkAttendanceRecordStatusSummaries>>

        /**
         * Same workAttendanceRecords path as getWorkAttendanceRecords, but queried by team and
         * date range instead of a single local calendar date.
         */
        @GET("workAttendanceRecords")
        fun getWorkAttendanceRecordsForDateRange(
            @Header("Authorization") bearerToken: String,
            @Query("teamType") teamType: String,
            @Query("teamReferenceKey") teamReferenceKey: String?,
            @Query("startDate") startDate: String,
            @Query("endDate") endDate: String
        ): Single<List<WorkAttendanceRecord>>

        @GET("workAttendanceRecords")
        fun getWorkAttendanceRecords(
            @Header("Authorization") bearerToken: String,
            @Query("localCalendarDate") localCalendarDate: String
        ): Single<List<WorkAttendanceRecord>>

        @POST("/teams/moveReportsToNewManager")
        fun moveReportsToNewManager(
            @Header("Authorization") bearerToken: String,
            @Body stagingManagerReplacement: StagingManagerReplacement
        ): Single<Any>

        @POST("/accounts/me/workAttendanceActuals")
        fun postLocationActuals(
            @Header("Authorization") bearerToken: String,
            @Query("timeZone") timeZone: String,
            @Body body: StagingWorkLocationActuals
        ): Single<StagingWorkLocationActuals>

        @POST("/teams/removeReport")
        fun removeReportFromTeam(
            @Header("Authorization") bearerToken: String,
            @Body stagingReportToRemove: StagingDirectReport
        ): Single<Any>

        @POST("/buildings")
        fun saveBuilding(
            @Header("Authorization") bearerToken: String,
            @Body body: StagingBuildingToAdd
        ): Single<EligibleCheckInBuilding>

        @POST("/accounts/me/coworkers")
        fun saveCoworker(
            @Header("Authorization") bearerToken: String,
            @Body stagingCoworker: StagingCoworker
        ): Single<ManualCoworkerResponse>

        /**
         * The id in the path picks which guideline record the PUT replaces with the body.
         */
        @PUT("/workAttendanceGuidelines/{employeeExperienceConfigurationId}")
        fun saveExistingWorkAttendanceGuidelines(
            @Header("Authorization") bearerToken: String,
            @Path("employeeExperienceConfigurationId") employeeExperienceConfigurationId: String,
            @Body body: StagingWorkAttendanceGuideline
        ): Single<WorkAttendanceGuideline>

        @PUT("/accounts/me/settings/hybridWorkPlan")
        fun updateHybridWorkSettings(
            @Header("Authorization") bearerToken: String,
            @Body body: StagingHybridWorkPlan
        ): Single<HybridWorkPlan>

        @POST("/workAttendanceGuidelines")
        fun saveWorkAttendanceGuidelines(
            @Header("Authorization") bearerToken: String,
            @Body body: StagingWorkAttendanceGuideline
        ): Single<WorkAttendanceGuideline>

        /**
         * provider defaults to google as in getCalendarEvent; the response is declared Any?.
         */
        @PATCH("/calendars/events/{externalEventId}")
        fun updateCalendarEvent(
            @Header("Authorization") bearerToken: String,
            @Path("externalEventId") externalEventId: String,
            @Body stagingCalendarEvent: StagingCalendarEvent,
            @Query("provider") provider: String = "google"
        ): Single<Any?>

        /**
         * Relative path; getCalendarWorkDays overwrites each returned day's department before
         * emitting the list.
         */
        @GET("views/workCalendarDays")
        fun getWorkCalendarDays(
            @Header("Authorization") bearerToken: String,
            @Query("timeZone") timeZone: String
        ): Single<List<WorkCalendarDay>>

        @GET("accounts/me/buildings")
        fun getBuildings(@Header("Authorization") bearerToken: String): Single<List<EligibleCheckInBuilding>>
    }

    //endregion
}

/**
 * Per-status cap on account previews in getWorkAttendanceRecordsStatusSummary.
 */
const val ACCOUNT_PREVIEW_LIMIT = 10
/**
 * Default page size for a first coworkers page; a page requested with a queryToken sends no limit.
 */
const val COWORKERS_LIMIT = 50
/**
 * Header name, query key and suffix equal to the literals getCoworkersPaginated uses when reading
 * the next-page token from the link header.
 */
const val LINK_KEY = "link"
const val QUERY_TOKEN = "queryToken"
const val QUERY_TOKEN_SUFFIX = ">; rel=\"next\""
/**
 * Comma-separated preview type lists of the kind sent as accountPreviewTypeFilter; the first joins
 * the four single types the next three use.
 */
const val ALL_ACCOUNT_PREVIEW_TYPES_STATUS_SUMMARIES = "manager,favorites,directReports,teammates"
const val FAVORITES_ACCOUNT_PREVIEW_TYPES_STATUS_SUMMARIES = "favorites"
const val DIRECT_REPORTS_ACCOUNT_PREVIEW_TYPES_STATUS_SUMMARIES = "directReports"
const val TEAMMATES_MANAGER_ACCOUNT_PREVIEW_TYPES_STATUS_SUMMARIES = "teammates,manager"
/**
 * Same three statuses that getWorkAttendanceRecordsStatusSummary sends as its status filter.
 */
const val STATUS_TYPES = "workingFromOffice,workingFromHome,outOfOffice"
