/*
 * Shows a confirmation screen after a backup-commute credit is redeemed, and offers either a
 * hand-off to the external ride app or the trips timeline. The start function packs the
 * redemption's from and to addresses, its start instant and the trip/option pair into intent
 * extras, then finishes the caller. onCreate reads these back, wires the two buttons and fills two
 * bullet texts with the start time and weekday. Tapping the open button only notifies the view
 * model. Its one-shot Consumable events come back through observeViewModel, or through the static
 * entry points, to open the ride app and log analytics, or to handle an account error.
 */
package com.telvavan.android.scoopandroid.backupcommute.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scoopandroid.activity.TripActivity
import com.telvavan.android.scoopandroid.backupcommute.BackupCommuteData
import com.telvavan.android.scoopandroid.backupcommute.viewmodel.CreditClaimSuccessViewModel
import com.telvavan.android.scoopandroid.databinding.ActivityBackupcommuteCreditClaimSuccessBinding
import com.telvavan.android.scoopandroid.utility.PerformanceTracker
import com.telvavan.android.scoopandroid.utility.SCIntent
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics
import com.telvavan.android.scoopandroid.utility.handleErrorGettingAccount
import com.telvavan.android.scooputils.DateUtils
import com.telvavan.android.scooputils.mvvmutils.Consumable
import com.telvavan.android.scooputils.utility.TrackEvent
import com.telvavan.scoopapi.api.Address
import com.telvavan.scoopapi.api.backupcommute.BackupOptionRedemptionResponse
import com.telvavan.scoopapi.api.response.ScoopModelIdOnly
import com.telvavan.scoopapi.time.InstantAndTimeZone
import com.telvavan.scoopapi.time.ScoopTimeUtils
import com.telvavan.scoopapi.time.ScoopTimeZone
import org.threeten.bp.Instant

// Intent extra keys
const val KEY_FROM_ADDRESS = "FROM_ADDRESS"
const val KEY_TO_ADDRESS = "TO_ADDRESS"
/**
 * Unlike the other extras, this one is read back with getSerializableExtra and cast to Instant, so
 * the value written under it must be a Serializable Instant.
 */
const val KEY_START_TIME = "START_TIME"
const val ONE_WAY_TRIP_AND_BACKUP_OPTION = "ONE_WAY_TRIP_AND_BACKUP_OPTION"
/**
 * Activity shown after the user claims a BackupOption to redeem.
 */
class CreditClaimSuccessActivity : AppCompatActivity() {
    private lateinit var binding: ActivityBackupcommuteCreditClaimSuccessBinding
    /**
     * Public lateinit so the static entry points can reach it; it is assigned in onCreate, and
     * touching it before then throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: CreditClaimSuccessViewModel
    /**
     * Read once from the intent in onCreate; every analytics event and the time zone in
     * setDetailText come from it.
     */
    lateinit var oneWayTripAndBackupCommuteOption: BackupCommuteData
    .OneWayTripAndBackupCommuteOption

    companion object {
        /**
         * The caller is finished right after launching, so the back button from this screen skips
         * past it.
         */
        fun start(
            activity: Activity,
            backupOptionRedemptionResponse: BackupOptionRedemptionResponse,
            oneWayTripAndBackupCommuteOption: BackupCommuteData
            .OneWayTripAndBackupCommuteOption
            ) {
            val backupCommuteIntent = Intent(activity, CreditClaimSuccessActivity::class.java)
            backupCommuteIntent.putExtra(KEY_FROM_ADDRESS,
            backupOptionRedemptionResponse.fromAddress)
            backupCommuteIntent.putExtra(KEY_TO_ADDRESS, backupOptionRedemptionResponse.toAddress)
            backupCommuteIntent.putExtra(KEY_START_TIME, backupOptionRedemptionResponse
                .usableStartingAt)
            backupCommuteIntent.putExtra(ONE_WAY_TRIP_AND_BACKUP_OPTION,
                oneWayTripAndBackupCommuteOption)
            activity.startActivity(backupCommuteIntent)
            activity.finish()
        }

        // Entry points for ClickDispatcher and CreditClaimObserver.
        @JvmStatic
        fun onAddressesConfirmed(
            activity: CreditClaimSuccessActivity,
            fromAddress: Address,
            toAddress: Address,
            view: View?
        ) {
            // Like the open button, this passes only the addresses' server ids; the navigate event
            // that follows supplies the Address objects used for the hand-off.
            activity.viewModel.onNavigateToLyftClicked(
                ScoopModelIdOnly(fromAddress.serverId),
                ScoopModelIdOnly(toAddress.serverId)
            )
        }

        @JvmStatic
        fun onClaimSuccessChanged(
            activity: CreditClaimSuccessActivity,
            event: Consumable<CreditClaimSuccessViewModel.FromAndToAddress>
        ) {
            // Runs the same steps as the observer in observeViewModel: open the ride app first,
            // then log the success with the option's coverage, credit amount and sponsor fields.
            event.valueAndConsume?.let {
                activity.navigateToLyft(it.fromAddress, it.toAddress)
                val option = activity.oneWayTripAndBackupCommuteOption
                // A trip whose request is null is logged with an empty id rather than skipped.
                ScoopAnalytics.getInstance().sendTrackEvent(TrackEvent.backupCommuteAction.buttonPress.claimLyftCreditSuccessOpenLyft(
                    option.backupCommuteOption.coverageAnalyticsString,
                    option.backupCommuteOption.creditAmountAnalyticsInt,
                    option.backupCommuteOption.sponsorAnalyticsString,
                    option.oneWayTrip.request?.id ?: "",
                ))
            }
        }

        @JvmStatic
        fun onClaimFailureChanged(activity: CreditClaimSuccessActivity, event: Consumable<Throwable>) {
            // Passes false through exactly as the observer in observeViewModel does, so both paths
            // handle a failure the same way.
            event.valueAndConsume?.let { throwable ->
                handleErrorGettingAccount(activity, throwable, false)
            }
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBackupcommuteCreditClaimSuccessBinding.inflate(layoutInflater)
        // Sets the enter animation so this screen slides in from the right while the previous one
        // slides out to the left.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        setContentView(binding.root)

        // Each cast throws if its extra is missing, so this activity must be launched through
        // start or with an intent carrying all four keys.
        val backupCommuteFromAddress = intent.getParcelableExtra<Address>(KEY_FROM_ADDRESS) as Address
        val backupCommuteToAddress = intent.getParcelableExtra<Address>(KEY_TO_ADDRESS) as Address

        oneWayTripAndBackupCommuteOption = intent.getParcelableExtra<BackupCommuteData.OneWayTripAndBackupCommuteOption>(
            ONE_WAY_TRIP_AND_BACKUP_OPTION
        ) as BackupCommuteData.OneWayTripAndBackupCommuteOption

        val backupCommuteStartTime = intent.getSerializableExtra(KEY_START_TIME) as Instant

        // viewModel must be assigned before observeViewModel, which reads it to register both
        // observers.
        viewModel = ViewModelProvider(this).get(CreditClaimSuccessViewModel::class.java)
        observeViewModel()

        // The click does not navigate by itself; the ride app opens only when the view model emits
        // navigateToLyftForAdresses.
        binding.btnBackupcommuteOpenLyft.setOnClickListener {
            viewModel.onNavigateToLyftClicked(
                ScoopModelIdOnly(backupCommuteFromAddress.serverId),
                ScoopModelIdOnly(backupCommuteToAddress.serverId)
            )
        }

        // The analytics event is sent before navigation, and this activity stays on the back stack
        // because it is not finished.
        binding.btnBackupcommuteSeeTrips.setOnClickListener {
            ScoopAnalytics.getInstance().sendTrackEvent(TrackEvent.backupCommuteAction.buttonPress.claimLyftCreditSuccessGoToTrips(
                oneWayTripAndBackupCommuteOption.backupCommuteOption.coverageAnalyticsString,
                oneWayTripAndBackupCommuteOption.backupCommuteOption.creditAmountAnalyticsInt,
                oneWayTripAndBackupCommuteOption.backupCommuteOption.sponsorAnalyticsString,
                oneWayTripAndBackupCommuteOption.oneWayTrip.request?.id ?: "",
            ))
            navigateToTrips()
        }

        // Runs last, after oneWayTripAndBackupCommuteOption has been set, because setDetailText
        // reads that trip's active addresses.
        setDetailText(backupCommuteStartTime)
    }

    private fun observeViewModel() {
        // Each event is acted on only when valueAndConsume returns non-null.
        viewModel.navigateToLyftForAdresses.observe(
            this
        ) { event: Consumable<CreditClaimSuccessViewModel.FromAndToAddress> ->
            event.valueAndConsume?.let {
                navigateToLyft(it.fromAddress, it.toAddress)
                ScoopAnalytics.getInstance().sendTrackEvent(TrackEvent.backupCommuteAction.buttonPress.claimLyftCreditSuccessOpenLyft(
                    oneWayTripAndBackupCommuteOption.backupCommuteOption.coverageAnalyticsString,
                    oneWayTripAndBackupCommuteOption.backupCommuteOption.creditAmountAnalyticsInt,
                    oneWayTripAndBackupCommuteOption.backupCommuteOption.sponsorAnalyticsString,
                    oneWayTripAndBackupCommuteOption.oneWayTrip.request?.id ?: "",
                ))
            }
        }
        // Account errors from the view model go to the shared handleErrorGettingAccount helper
        // with false as its last argument.
        viewModel.handleErrorGettingAccount.observe(
            this
        ) { event: Consumable<Throwable> ->
            event.valueAndConsume?.let { throwable ->
                handleErrorGettingAccount(this, throwable, false)
            }
        }
    }

    private fun navigateToTrips() {
        // Tagged with the DirectedFromOtherScreen trigger for performance tracking.
        TripActivity.start(
            this,
            true,
            PerformanceTracker.TimelineTrigger.DirectedFromOtherScreen,
            false
        )
    }

    private fun navigateToLyft(fromAddress: Address, toAddress: Address) {
        SCIntent.goToLyft(this, fromAddress, toAddress)
    }

    /**
     * The time zone comes from the trip's active addresses, not from the device. Both bullets take
     * the same two values in the order time then day, so each string resource must place its
     * format arguments in that order.
     */
    private fun setDetailText(backupCommuteStartTime: Instant) {
        val timeZone = ScoopTimeZone.getScoopTimeZoneBasedOnAddress(
            oneWayTripAndBackupCommuteOption.oneWayTrip.activeFromAddress,
            oneWayTripAndBackupCommuteOption.oneWayTrip.activeToAddress
        )
        val time = ScoopTimeUtils.displayTimeHHMMA(
            InstantAndTimeZone(backupCommuteStartTime, timeZone)
        )
        // This uses the zone wrapped by the ScoopTimeZone, the same one used for the time, so an
        // instant near midnight shows a weekday that matches the displayed time.
        val day = DateUtils.displayDayOfWeekFull(backupCommuteStartTime, timeZone.timeZone)
        var bulletDetailString = String.format(
            getString(R.string.backupcommute_confirmation_detail_point_one), time, day
        )
        binding.txtBackupcommuteConfirmationBulletDetailOne.text = bulletDetailString
        // The variable is reused: the second template is formatted with the same time and day,
        // then assigned to the second bullet.
        bulletDetailString = String.format(
            getString(R.string.backupcommute_confirmation_detail_point_two), time, day
        )
        binding.txtBackupcommuteConfirmationBulletDetailTwo.text = bulletDetailString
    }
}
