/*
 * Turns one BackupCommuteOption and its OneWayTrip into LiveData state for a detail screen: action
 * bar title, title, description, coverage banner, eligibility notes, button state and learn-more
 * info. initWithBackupCommuteOptionAndOneWayTrip must run first; it stores both inputs and fills
 * each MutableLiveData through the set* helpers. onNavigateToServiceClicked then loads the current
 * account and emits a one-shot Consumable that bundles trip, option and account. claimLyftCredit
 * takes such a bundle, sends either a shift-working or a classic redemption request, and shows a
 * progress flag while it runs. It then publishes the response or the error as a
 * RedemptionClaimResult, and public LiveData getters expose every mutable field read-only.
 */
package com.telvavan.android.scoopandroid.backupcommute.viewmodel

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scoopandroid.backupcommute.BackupCommuteData.OneWayTripAndBackupCommuteOption
import com.telvavan.android.scoopandroid.di.Injector
import com.telvavan.android.scoopandroid.model.singletons.SystemInfoManager
import com.telvavan.android.scoopandroid.model.timelinemodel.OneWayTrip
import com.telvavan.android.scooputils.CurrencyFormat
import com.telvavan.android.scooputils.ScoopLog
import com.telvavan.android.scooputils.dataclass.FormattableString
import com.telvavan.android.scooputils.mvvmutils.Consumable
import com.telvavan.scoopapi.ApiProvider
import com.telvavan.scoopapi.api.Account
import com.telvavan.scoopapi.api.backupcommute.BackupCommuteOption
import com.telvavan.scoopapi.api.backupcommute.BackupOptionRedemptionResponse
import com.telvavan.scoopapi.api.backupcommute.BackupOptionType
import com.telvavan.scoopapi.api.backupcommute.Coverage
import com.telvavan.scoopapi.api.backupcommute.RestrictionNote
import com.telvavan.scoopapi.api.backupcommute.Service
import com.telvavan.scoopapi.api.backupcommute.StagingBackupOptionRedemptionClassic
import com.telvavan.scoopapi.api.backupcommute.StagingBackupOptionRedemptionShiftWorking
import com.telvavan.scoopapi.api.response.ScoopModelIdOnly
import com.telvavan.scoopapi.api.response.shiftworking.ShiftWorkingDirection
import io.reactivex.Single

/**
 * View model for the backup commute detail screen.
 *
 * <p>Manages UI data and logic for displaying the commute options.
 */
class BackupCommuteDetailViewModel : ViewModel() {
    /** Holds the title. */
    @VisibleForTesting
    val title = MutableLiveData<FormattableString>()

    /** Holds the description. */
    @VisibleForTesting
    val description = MutableLiveData<FormattableString>()

    /** Holds the button state. */
    @VisibleForTesting
    val buttonState = MutableLiveData<ButtonState>()

    /** Holds the action bar title. */
    @VisibleForTesting
    val actionBarTitle = MutableLiveData<FormattableString>()

    /** Holds info to navigate to service. */
    @VisibleForTesting
    val navigateToService = MutableLiveData<Consumable<OneWayTripAndBackupCommuteOption>>()

    /** Holds the coverage state. */
    @VisibleForTesting
    val coverageState = MutableLiveData<CoverageState>()

    /** Holds the eligibility requirements. */
    @VisibleForTesting
    val eligibilityRequirements = MutableLiveData<EligibilityInformation>()

    /** Holds the info for the learn more button. */
    @VisibleForTesting
    val learnMoreButton = MutableLiveData<InformationArticleIdAndButtonText>()

    /** Holds the error getting the current account. */
    @VisibleForTesting
    val errorGettingAccount = MutableLiveData<Consumable<Throwable>>()

    /** Holds the redemption claim. */
    @VisibleForTesting
    val redemptionClaimResult = MutableLiveData<Consumable<RedemptionClaimResultWithOneWayTripAndBackupOption>>()

    /** Used to track whether the progress dialog is visible. */
    @VisibleForTesting
    val isProgressDialogVisible = MutableLiveData<Boolean>()

    /** Holds the current backupCommuteOption. */
    private var backupCommuteOption: BackupCommuteOption? = null

    /** Holds the current oneWayTrip. */
    private var oneWayTrip: OneWayTrip? = null

    /**
     * Initializes the view model with the data from the given backup commute option and one way trip.
     *
     * @param backupCommuteOption The backup commute option.
     * @param oneWayTrip The one way trip.
     */
    fun initWithBackupCommuteOptionAndOneWayTrip(
        backupCommuteOption: BackupCommuteOption,
        oneWayTrip: OneWayTrip,
    ) {
        // Both inputs are kept so onNavigateToServiceClicked can read them later; until this runs
        // they stay null, and that method returns without doing anything.
        this.oneWayTrip = oneWayTrip
        this.backupCommuteOption = backupCommuteOption

        // Each setter reads only the option and writes its own LiveData, so the values do not
        // depend on the order of these six calls; only the order in which observers are notified
        // follows it.
        setActionBarTitle(backupCommuteOption)
        setTitleAndDescription(backupCommuteOption)
        setCoverageState(backupCommuteOption)
        setEligibilityRequirements(backupCommuteOption)
        setButton(backupCommuteOption)
        setLearnMoreButton(backupCommuteOption)
    }

    /**
     * Sets up the button state.
     *
     * @param backupCommuteOption The backup commute option to set up the button for.
     */
    @VisibleForTesting
    fun setButton(backupCommuteOption: BackupCommuteOption) {
        // isClaimingCredit is true only for the two benefit coverages (benefitAmount,
        // benefitFullRide); any other coverage gives false for the same service.
        val buttonState =
            ButtonState(
                backupCommuteOption.serviceEnum,
                backupCommuteOption.coverageEnum == Coverage.benefitAmount ||
                    backupCommuteOption.coverageEnum == Coverage.benefitFullRide,
            )

        // LiveData.setValue must be called on the main thread, so this setter is meant to be
        // driven from the UI side.
        this.buttonState.setValue(buttonState)
    }

    /**
     * Sets up whether to show the learn more button.
     *
     * @param backupCommuteOption The backup commute option.
     */
    @VisibleForTesting
    fun setLearnMoreButton(backupCommuteOption: BackupCommuteOption) {
        // Only benefit coverages set the button info; for any other coverage learnMoreButton keeps
        // whatever value it already held, which is null on a fresh view model.
        if (backupCommuteOption.coverageEnum == Coverage.benefitFullRide ||
            backupCommuteOption.coverageEnum == Coverage.benefitAmount
        ) {
            // The article id comes from SystemInfoManager and is widened with toLong() to fit the
            // Long articleId field.
            val learnMoreButtonInfo =
                InformationArticleIdAndButtonText(
                    FormattableString(R.string.backupcommute_details_how_backup_commute_works),
                    SystemInfoManager.getZendeskBackupCommuteArticleId().toLong(),
                )

            learnMoreButton.value = learnMoreButtonInfo
        }
    }

    /**
     * Sets up the eligibility requirements.
     *
     * @param backupCommuteOption The backup commute option.
     */
    @VisibleForTesting
    fun setEligibilityRequirements(backupCommuteOption: BackupCommuteOption) {
        // The option's restriction notes are handed over as they are, paired with the service so
        // the view can tell which service they apply to.
        eligibilityRequirements.value =
            EligibilityInformation(backupCommuteOption.restrictionNotes, backupCommuteOption.serviceEnum)
    }

    /**
     * Sets up the coverage state for the coverage view.
     *
     * @param backupCommuteOption The backup commute option.
     */
    @VisibleForTesting
    fun setCoverageState(backupCommuteOption: BackupCommuteOption) {
        // Only the two benefit coverages produce a CoverageState; every other coverage leaves
        // coverageState at its previous value.
        when (backupCommuteOption.coverageEnum) {
            Coverage.benefitFullRide -> {
                // A null coverageBannerText skips the update entirely, so even a full-ride option
                // shows no coverage state without banner text.
                backupCommuteOption.coverageBannerText?.let {
                    // Full ride is marked as not a credit, and its amount text is the fixed "free"
                    // string resource rather than a money value.
                    coverageState.value =
                        CoverageState(
                            it,
                            false,
                            FormattableString(R.string.backupcommute_detail_credit_breakdown_free),
                        )
                }
            }

            Coverage.benefitAmount -> {
                backupCommuteOption.coverageBannerText?.let {
                    // Partial benefit is marked as a credit, and its amount text is benefitLimit
                    // passed in cents to the currency formatter; a null limit is formatted as 0.
                    coverageState.value =
                        CoverageState(
                            it,
                            true,
                            FormattableString(
                                CurrencyFormat.centsToDecimalTextWithDollarSign(backupCommuteOption.benefitLimit ?: 0),
                            ),
                        )
                }
            }

            else -> {}
        }
    }

    /**
     * Sets the action bar title based on the service type.
     *
     * @param backupCommuteOption The backup commute option.
     */
    @VisibleForTesting
    fun setActionBarTitle(backupCommuteOption: BackupCommuteOption) {
        // Used as an expression, this when lists every Service value and has no else branch, so
        // adding a Service value means adding a branch here before it compiles.
        val optionText: Int =
            when (backupCommuteOption.serviceEnum) {
                Service.lyft -> R.string.backupcommute_option_lyft
                Service.uber -> R.string.backupcommute_option_uber
                // The action bar uses the caps transit string, while setTitleAndDescription uses
                // the plain transit string for the same service.
                Service.publicTransit -> R.string.backupcommute_option_transit_caps
                Service.unknown -> R.string.backupcommute_option_unknown
            }

        actionBarTitle.value = FormattableString(optionText)
    }

    /**
     * Updates the title and description based on the BackupCommuteOption.
     *
     * @param backupCommuteOption The BackupCommuteOption option to display.
     */
    @VisibleForTesting
    fun setTitleAndDescription(backupCommuteOption: BackupCommuteOption) {
        // optionText is used only by the three not-reimbursable branches below, as the format
        // argument of their shared description.
        val optionText: Int =
            when (backupCommuteOption.serviceEnum) {
                Service.lyft -> R.string.backupcommute_option_lyft
                Service.uber -> R.string.backupcommute_option_uber
                Service.publicTransit -> R.string.backupcommute_option_transit
                Service.unknown -> R.string.backupcommute_option_unknown
            }

        // Branches key on typeEnum, not on coverage; types without a branch fall into else and
        // leave title and description at their previous values.
        when (backupCommuteOption.typeEnum) {
            BackupOptionType.lyftBenefitFullRide -> {
                title.value =
                    FormattableString(
                        R.string.backupcommute_detail_title_free_lyft,
                    )

                description.value =
                    FormattableString(R.string.backupcommute_detail_description_free_lyft)
            }

            BackupOptionType.lyftBenefitAmount -> {
                title.value =
                    FormattableString(
                        R.string.backupcommute_detail_title_partial_lyft,
                    )

                // The partial-benefit description fills its placeholder with the formatted
                // benefitLimit in cents, using 0 when the limit is null.
                description.value =
                    FormattableString(
                        R.string.backupcommute_detail_description_partial_lyft,
                        FormattableString.FormatArgument(
                            CurrencyFormat.centsToDecimalTextWithDollarSign(
                                backupCommuteOption.benefitLimit ?: 0,
                            ),
                        ),
                    )
            }

            BackupOptionType.lyftNotReimbursable -> {
                title.value =
                    FormattableString(
                        R.string.backupcommute_detail_title_not_reimbursable_lyft,
                    )

                // The not-reimbursed description is shared by three types; its argument is the
                // string resource chosen above from serviceEnum, so the service name shown follows
                // serviceEnum rather than the type.
                description.value =
                    FormattableString(
                        R.string.backupcommute_detail_description_not_reimbursed,
                        FormattableString.FormatArgument(optionText),
                    )
            }

            BackupOptionType.uberNotReimbursable -> {
                title.value =
                    FormattableString(
                        R.string.backupcommute_detail_title_not_reimbursable_uber,
                    )

                description.value =
                    FormattableString(
                        R.string.backupcommute_detail_description_not_reimbursed,
                        FormattableString.FormatArgument(optionText),
                    )
            }

            BackupOptionType.publicTransitNotReimbursable -> {
                title.value =
                    FormattableString(
                        R.string.backupcommute_detail_title_not_reimbursable_transit,
                    )

                description.value =
                    FormattableString(
                        R.string.backupcommute_detail_description_not_reimbursed,
                        FormattableString.FormatArgument(optionText),
                    )
            }

            // An unknown type only writes a log line; title and description are not touched.
            BackupOptionType.unknown -> ScoopLog.logInfo("Unknown backupCommuteOption type.")
            else -> {}
        }
    }

    /**
     * Handles when the navigate to service button is clicked.
     */
    fun onNavigateToServiceClicked() {
        // Copying the mutable properties into locals lets the null check smart-cast them. It also
        // means the lambda below captures the pair as it was at click time, even if init runs
        // again before the account arrives.
        val localOneWayTrip = oneWayTrip
        val localBackupCommuteOption = backupCommuteOption

        // Before initWithBackupCommuteOptionAndOneWayTrip has run, a click does nothing and no
        // account request is made.
        if (localOneWayTrip == null || localBackupCommuteOption == null) {
            return
        }

        // On success the trip, option and account are wrapped in a Consumable so the navigation is
        // handled once; on failure the throwable is published through errorGettingAccount the same
        // way. The argument-less subscribe() is what starts the request.
        getCurrentAccountSingle()
            .doOnSuccess { account: Account? ->
                navigateToService.setValue(
                    Consumable(
                        OneWayTripAndBackupCommuteOption(
                            localOneWayTrip,
                            localBackupCommuteOption,
                            account!!,
                        ),
                    ),
                )
            }.doOnError { e ->
                errorGettingAccount.setValue(Consumable(e))
            }.subscribe()
    }

    /**
     * Fetches the current account from the account repository as a Single, passing true to
     * getAccountSingle; onNavigateToServiceClicked builds its navigation bundle from the emitted
     * account.
     */
    fun getCurrentAccountSingle(): Single<Account> =
        Injector.appContainer.global.repository.accountRepository.getAccountSingle(true)

    /**
     * A non-null shiftWorkingCard on the trip selects the shift-working redemption endpoint; a
     * trip without one goes through the classic endpoint.
     */
    fun claimLyftCredit(oneWayTripAndBackupCommuteOption: OneWayTripAndBackupCommuteOption) {
        if (oneWayTripAndBackupCommuteOption.oneWayTrip.shiftWorkingCard != null) {
            claimLyftCreditShiftWorking(oneWayTripAndBackupCommuteOption)
        } else {
            claimLyftCreditClassic(oneWayTripAndBackupCommuteOption)
        }
    }

    /**
     * Claims Lyft credit for a user.
     *
     * @param oneWayTripAndBackupCommuteOption The one way trip with its backup option and account.
     */
    private fun claimLyftCreditClassic(
        oneWayTripAndBackupCommuteOption: OneWayTripAndBackupCommuteOption,
    ) {
        // The progress flag is raised before the request; both the success and the error handler
        // lower it again before publishing the result.
        isProgressDialogVisible.value = true

        // The request id comes from flatCard?.request?.id, so a trip without a flat card or
        // request sends a null id. The address server ids, type and service are copied from the
        // backup option.
        val redemption =
            StagingBackupOptionRedemptionClassic(
                ScoopModelIdOnly(
                    oneWayTripAndBackupCommuteOption.oneWayTrip.flatCard?.request?.id,
                ),
                ScoopModelIdOnly(
                    oneWayTripAndBackupCommuteOption.backupCommuteOption.fromAddress.serverId,
                ),
                ScoopModelIdOnly(
                    oneWayTripAndBackupCommuteOption.backupCommuteOption.toAddress.serverId,
                ),
                oneWayTripAndBackupCommuteOption.backupCommuteOption.typeEnum,
                oneWayTripAndBackupCommuteOption.backupCommuteOption.serviceEnum,
            )

        // The bearer token comes from the account carried inside the bundle, not from a fresh
        // account lookup.
        val single =
            ApiProvider.Instance
                .tripsApi()
                .redeemBackupOption(
                    oneWayTripAndBackupCommuteOption.account.bearerToken,
                    redemption,
                )

        // Each outcome is published as a RedemptionClaimResult with exactly one of response or
        // throwable set. It is paired with the original bundle so the observer knows which trip
        // and option the claim was for.
        single
            .doOnSuccess { backupOptionRedemptionResponse ->
                isProgressDialogVisible.value = false

                redemptionClaimResult.value =
                    Consumable(
                        RedemptionClaimResultWithOneWayTripAndBackupOption(
                            RedemptionClaimResult(
                                backupOptionRedemptionResponse,
                                null,
                            ),
                            oneWayTripAndBackupCommuteOption,
                        ),
                    )
            }.doOnError { throwable ->
                isProgressDialogVisible.value = false

                // On failure the response slot is null and the throwable is carried instead, still
                // wrapped in a Consumable so the error is handled once.
                redemptionClaimResult.value =
                    Consumable(
                        RedemptionClaimResultWithOneWayTripAndBackupOption(
                            RedemptionClaimResult(
                                null,
                                throwable,
                            ),
                            oneWayTripAndBackupCommuteOption,
                        ),
                    )
            }.subscribe()
    }

    /**
     * Claims Lyft credit for a shift worker.
     *
     * @param oneWayTripAndBackupCommuteOption The one way trip with its backup option and account.
     */
    private fun claimLyftCreditShiftWorking(
        oneWayTripAndBackupCommuteOption: OneWayTripAndBackupCommuteOption,
    ) {
        isProgressDialogVisible.value = true

        // The shift direction picks which request of the pair is redeemed: goingToShift uses
        // goingToShiftRequest, and any other direction uses returningFromShiftRequest.
        val requestId =
            if (oneWayTripAndBackupCommuteOption.oneWayTrip.shiftWorkingDirection == ShiftWorkingDirection.goingToShift) {
                oneWayTripAndBackupCommuteOption.oneWayTrip.shiftWorkingCard
                    ?.requestPair
                    ?.goingToShiftRequest
                    ?.id
            } else {
                oneWayTripAndBackupCommuteOption.oneWayTrip.shiftWorkingCard
                    ?.requestPair
                    ?.returningFromShiftRequest
                    ?.id
            }

        // Apart from the request id source and the endpoint, this body matches the classic staging
        // redemption field for field.
        val redemption =
            StagingBackupOptionRedemptionShiftWorking(
                ScoopModelIdOnly(
                    requestId.toString(),
                ),
                ScoopModelIdOnly(
                    oneWayTripAndBackupCommuteOption.backupCommuteOption.fromAddress.serverId,
                ),
                ScoopModelIdOnly(
                    oneWayTripAndBackupCommuteOption.backupCommuteOption.toAddress.serverId,
                ),
                oneWayTripAndBackupCommuteOption.backupCommuteOption.typeEnum,
                oneWayTripAndBackupCommuteOption.backupCommuteOption.serviceEnum,
            )

        // Shift-working claims go to their own endpoint, redeemBackupOptionShiftWorking, with the
        // same bearer token source as the classic path.
        val single =
            ApiProvider.Instance
                .tripsApi()
                .redeemBackupOptionShiftWorking(
                    oneWayTripAndBackupCommuteOption.account.bearerToken,
                    redemption,
                )

        // Success and error are handled exactly as in claimLyftCreditClassic, so observers of
        // redemptionClaimResult cannot tell the two paths apart from the result shape.
        single
            .doOnSuccess { backupOptionRedemptionResponse ->
                isProgressDialogVisible.value = false

                redemptionClaimResult.value =
                    Consumable(
                        RedemptionClaimResultWithOneWayTripAndBackupOption(
                            RedemptionClaimResult(
                                backupOptionRedemptionResponse,
                                null,
                            ),
                            oneWayTripAndBackupCommuteOption,
                        ),
                    )
            }.doOnError { throwable ->
                isProgressDialogVisible.value = false

                redemptionClaimResult.value =
                    Consumable(
                        RedemptionClaimResultWithOneWayTripAndBackupOption(
                            RedemptionClaimResult(
                                null,
                                throwable,
                            ),
                            oneWayTripAndBackupCommuteOption,
                        ),
                    )
            }.subscribe()
    }

    // ----- Live Data -----
    val titleLiveData: LiveData<FormattableString>
        get() = title

    /**
     * Each getter returns the same MutableLiveData instance typed as LiveData, so observers read
     * the values written above but cannot set them through this type.
     */
    val descriptionLiveData: LiveData<FormattableString>
        get() = description

    val buttonStateLiveData: LiveData<ButtonState>
        get() = buttonState

    val actionBarTitleLiveData: LiveData<FormattableString>
        get() = actionBarTitle

    val navigateToServiceLiveData: LiveData<Consumable<OneWayTripAndBackupCommuteOption>>
        get() = navigateToService

    val coverageStateLiveData: LiveData<CoverageState>
        get() = coverageState

    val eligibilityRequirementsLiveData: LiveData<EligibilityInformation>
        get() = eligibilityRequirements

    /**
     * This getter exposes learnMoreButton, which stays null unless the option has a benefit
     * coverage.
     */
    val learnMoreButtonInfo: LiveData<InformationArticleIdAndButtonText>
        get() = learnMoreButton

    val errorGettingAccountLiveData: LiveData<Consumable<Throwable>>
        get() = errorGettingAccount

    /**
     * Exposed as a function rather than a property getter, but it returns the same
     * isProgressDialogVisible instance that the claim methods toggle.
     */
    fun getIsProgressDialogVisible(): LiveData<Boolean> = isProgressDialogVisible

    val redemptionClaimResultLiveData: LiveData<Consumable<RedemptionClaimResultWithOneWayTripAndBackupOption>>
        get() = redemptionClaimResult

    // ----- State classes -----
    class ButtonState(
        val service: Service,
        val isClaimingCredit: Boolean,
    )

    /**
     * isCredit is true for benefitAmount and false for benefitFullRide. coverageAmount holds
     * either the formatted benefit limit or the "free" string, as set in setCoverageState.
     */
    class CoverageState(
        val bannerText: FormattableString,
        val isCredit: Boolean,
        val coverageAmount: FormattableString,
    )

    /**
     * Holds the option's restriction notes together with its service.
     */
    class EligibilityInformation(
        val restrictionNotes: List<RestrictionNote>,
        val service: Service,
    )

    /**
     * Pairs the learn-more button label with the help article id read from SystemInfoManager.
     */
    class InformationArticleIdAndButtonText(
        val buttonText: FormattableString,
        val articleId: Long,
    )

    /**
     * Keeps the claim outcome together with the bundle that started it, so a single emission
     * carries both the result and its trip context.
     */
    class RedemptionClaimResultWithOneWayTripAndBackupOption(
        val redemptionClaimResult: RedemptionClaimResult,
        val oneWayTripAndBackupCommuteOption: OneWayTripAndBackupCommuteOption,
    )

    /**
     * As built in this class, exactly one of the two fields is non-null: the response on success,
     * the throwable on failure.
     */
    class RedemptionClaimResult(
        val backupOptionRedemptionResponse: BackupOptionRedemptionResponse?,
        val throwable: Throwable?,
    )

    /**
     * Each of these six functions only invokes the given callback with the value, unchanged and
     * possibly null, and returns what the callback returns; none of them reads or writes view
     * model state.
     */
    companion object {
        // Entry points for ViewModelRouterConsumer: each passes a stream value to its Rx callback.
        @JvmStatic
        fun onShiftWorkingClaimError(value: Any?, callback: (Any?) -> Unit) = callback(value)

        @JvmStatic
        fun onShiftWorkingClaimSuccess(value: Any?, callback: (Any?) -> Unit) = callback(value)

        @JvmStatic
        fun onNavigateToServiceSuccess(value: Any?, callback: (Any?) -> Unit) = callback(value)

        @JvmStatic
        fun onNavigateToServiceError(value: Any?, callback: (Any?) -> Unit) = callback(value)

        @JvmStatic
        fun onClassicClaimError(value: Any?, callback: (Any?) -> Unit) = callback(value)

        @JvmStatic
        fun onClassicClaimSuccess(value: Any?, callback: (Any?) -> Unit) = callback(value)
    }
}
