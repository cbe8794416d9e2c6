/*
 * Hosts the backup commute screens in one fragment container and, on creation, picks between the
 * redeemed screen and the options list from the Intent extras. The trip comes in the "oneWayTrip"
 * extra, and without it or without a logged-in account the activity finishes. A chosen option
 * arrives as a Consumable event from BackupCommuteActivityViewModel and pushes the detail fragment
 * onto the back stack. Fragments are tagged with their simple class name, which the back handler
 * uses to find the detail fragment for analytics.
 */
package com.telvavan.android.scoopandroid.backupcommute.activity

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scoopandroid.activity.IntroActivity
import com.telvavan.android.scoopandroid.backupcommute.BackupCommuteData
import com.telvavan.android.scoopandroid.backupcommute.fragment.BackupCommuteDetailFragment
import com.telvavan.android.scoopandroid.backupcommute.fragment.BackupCommuteOptionsFragment
import com.telvavan.android.scoopandroid.backupcommute.fragment.BackupCommuteRedeemedFragment
import com.telvavan.android.scoopandroid.backupcommute.viewmodel.BackupCommuteActivityViewModel
import com.telvavan.android.scoopandroid.backupcommute.viewmodel.BackupCommuteOptionsViewModel
import com.telvavan.android.scoopandroid.model.singletons.AccountManager
import com.telvavan.android.scoopandroid.model.timelinemodel.OneWayTrip
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics
import com.telvavan.android.scoopandroid.widget.view.Dialogs
import com.telvavan.android.scooputils.ScoopLog
import com.telvavan.android.scooputils.mvvmutils.Consumable
import com.telvavan.android.scooputils.utility.TrackEvent
import com.telvavan.scoopapi.api.response.shiftworking.ShiftWorkingDirection

class BackupCommuteActivity : AppCompatActivity() {

	/**
	 * Set as a side effect of getRequestId and read right after it; true when the trip carries a
	 * shift working request id.
	 */
	private var isShiftWorking = false

	/**
	 * Prefers the shift working request id and falls back to the flat card's request id only when
	 * that is null.
	 */
	private fun getRequestId(oneWayTrip: OneWayTrip): String? {
		return if (getShiftworkingId(oneWayTrip) == null) {
			isShiftWorking = false
			oneWayTrip.flatCard?.request?.id.toString()
		} else {
			isShiftWorking = true
			getShiftworkingId(oneWayTrip)
		}
	}

	private fun getShiftworkingId(oneWayTrip: OneWayTrip): String? {
		return if (oneWayTrip.shiftWorkingCard != null) {
			// The direction picks which request of the pair the trip belongs to; any direction
			// other than goingToShift takes the returning request.
			if (oneWayTrip.shiftWorkingDirection == ShiftWorkingDirection.goingToShift) {
				oneWayTrip.shiftWorkingCard?.requestPair?.goingToShiftRequest?.id
			} else {
				oneWayTrip.shiftWorkingCard?.requestPair?.returningFromShiftRequest?.id
			}
		} else {
			null
		}
	}

	private fun navigateToBackupRedeemedScreen(oneWayTrip: OneWayTrip) {
		// Kotlin evaluates arguments left to right, so getRequestId updates isShiftWorking before
		// that flag is passed.
		val backupCommuteRedeemedFragment =
			BackupCommuteRedeemedFragment.newInstance(
				getRequestId(oneWayTrip),
				isShiftWorking
			)
		navigateToFragment(backupCommuteRedeemedFragment, false)
	}

	private fun navigateToFragment(fragment: Fragment, shouldAddToBackstack: Boolean) {
		val fragmentTransaction = supportFragmentManager.beginTransaction()
		// Back stack entries replace the current fragment with full slide animations, so back
		// returns to the previous screen.
		if (shouldAddToBackstack) {
			fragmentTransaction
				.setCustomAnimations(
					R.anim.slide_in_right,
					R.anim.slide_out_left,
					R.anim.slide_in_left,
					R.anim.slide_out_right
				)
				.replace(R.id.fragment_container, fragment, fragment.javaClass.simpleName)
				.addToBackStack(fragment.javaClass.simpleName)
		} else {
			// The first screen is added with no enter or pop exit animation and no back stack
			// entry, so back leaves the activity from it.
			fragmentTransaction
				.setCustomAnimations(
					0,
					R.anim.slide_out_left,
					R.anim.slide_in_left,
					0
				)
				.add(R.id.fragment_container, fragment, fragment.javaClass.simpleName)
		}
		fragmentTransaction.commit()
	}

	private fun getBackupCommuteOptionsFragment(): BackupCommuteOptionsFragment {
		val backupCommuteViewModel = ViewModelProvider(this).get(BackupCommuteOptionsViewModel::class.java)
		val oneWayTrip = intent.getParcelableExtra<OneWayTrip>("oneWayTrip")
		// Without a trip the activity finishes; otherwise the activity-scoped options view model
		// is initialized with the trip.
		if (oneWayTrip == null) {
			ScoopLog.logError("Attempting to create a BackupCommuteOptionsFragment without a " +
					"OneWayTrip")
			Dialogs.cautionScoopToast(
				this, getString(R.string.error_showing_backup_commute)
			)
			finish()
		} else {
			backupCommuteViewModel.initialize(oneWayTrip)
		}
		return BackupCommuteOptionsFragment()
	}

	lateinit var backupCommuteActivityViewModel: BackupCommuteActivityViewModel

	companion object {
		/** Entry point for SwitchingObserver. */
		@JvmStatic
		fun handleShowBackupCommuteDetails(
			activity: BackupCommuteActivity,
			consumable: Consumable<BackupCommuteData.BackupCommuteOptionAndOneWayTrip>
		) {
			// Does nothing when valueAndConsume yields null.
			consumable.valueAndConsume?.let { activity.navigateToBackupCommuteDetailScreen(it) }
		}
	}

	private fun navigateToBackupCommuteDetailScreen(backupCommuteOptionAndOneWayTrip: BackupCommuteData.BackupCommuteOptionAndOneWayTrip) {
		val detailFragment = BackupCommuteDetailFragment.newInstance(
			backupCommuteOptionAndOneWayTrip.backupCommuteOption,
			backupCommuteOptionAndOneWayTrip.oneWayTrip
		)
		navigateToFragment(detailFragment, true)
	}

	private fun observeBackupCommuteActivityViewModel() {
		// The observer follows this activity's lifecycle, and a null from valueAndConsume skips
		// navigation.
		backupCommuteActivityViewModel.showBackupCommuteDetails.observe(this) { consumable ->
			consumable.valueAndConsume?.let { navigateToBackupCommuteDetailScreen(it) }
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Checked before any layout or extra is read, so a logged-out user is sent to
		// IntroActivity instead.
		if (!AccountManager.Instance.isLoggedIn()) {
			startActivity(Intent(this, IntroActivity::class.java))
			finish()
			return
		}
		setContentView(R.layout.activity_simple_fragment)
		setSupportActionBar(findViewById<Toolbar>(R.id.toolbar_simple_fragment_activity))

		val backupRedeemed = intent.getBooleanExtra("isBackupRedeemed", false)
		val oneWayTrip = intent.getParcelableExtra<OneWayTrip>("oneWayTrip")

		if (oneWayTrip == null) {
			ScoopLog.logError("Attempting to create a BackupCommuteOptionsFragment without a OneWayTrip")
			Dialogs.cautionScoopToast(
				this, getString(R.string.error_showing_backup_commute)
			)
			finish()
			return
		}

		backupCommuteActivityViewModel = ViewModelProvider(this).get(BackupCommuteActivityViewModel::class.java)

		observeBackupCommuteActivityViewModel()

		if (backupRedeemed) {
			// On recreation the fragment manager restores the shown fragment, so a fragment is
			// added only on first creation.
			if (savedInstanceState == null) {
				navigateToBackupRedeemedScreen(oneWayTrip)
			}
		} else {
			// Called even on recreation, so the options view model is initialized with the trip
			// each time the activity is created.
			val backupCommuteOptionsFragment = getBackupCommuteOptionsFragment()
			if (savedInstanceState == null) {
				navigateToFragment(backupCommuteOptionsFragment, false)
			}
		}
	}

	private fun sendAnalyticsForBackPressed() {
		// Found by the tag that navigateToFragment gives it; it is null when the detail screen is
		// not in the container, and then no event is sent.
		val backupCommuteDetailFragment =
			supportFragmentManager.findFragmentByTag(BackupCommuteDetailFragment::class.java.simpleName) as BackupCommuteDetailFragment?
		if (backupCommuteDetailFragment != null) {
			ScoopAnalytics.getInstance()
				.sendTrackEvent(TrackEvent.backupCommuteAction.buttonPress.backupCommuteDetailsBack(backupCommuteDetailFragment.getBackupCommuteServiceStringForAnalytics()))
		}
	}

	override fun onBackPressed() {
		// Runs before super.onBackPressed so that the detail fragment is still there when it is
		// looked up.
		sendAnalyticsForBackPressed()
		super.onBackPressed()
	}
}
