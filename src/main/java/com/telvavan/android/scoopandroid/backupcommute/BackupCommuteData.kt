/*
 * Groups plain holder classes that pair backup commute options with their sponsor type, a trip or
 * an account.
 */
package com.telvavan.android.scoopandroid.backupcommute

import android.os.Parcelable

import com.telvavan.android.scoopandroid.model.timelinemodel.OneWayTrip
import com.telvavan.scoopapi.api.Account
import com.telvavan.scoopapi.api.backupcommute.BackupCommuteOption
import com.telvavan.scoopapi.api.backupcommute.SponsorType

import java.util.ArrayList

import kotlinx.parcelize.Parcelize

class BackupCommuteData {

	class BackupCommuteOptionsForSponsor(
		val backupCommuteOptions: ArrayList<BackupCommuteOption>,
		val sponsorType: SponsorType
	)

	class BackupCommuteOptionAndOneWayTrip(
		val backupCommuteOption: BackupCommuteOption,
		val oneWayTrip: OneWayTrip
	)


	/**
	 * Only this holder is Parcelable, so it alone can travel in an Intent extra or a Bundle; the
	 * other two stay in memory.
	 */
	@Parcelize
	class OneWayTripAndBackupCommuteOption(
		val oneWayTrip: OneWayTrip,
		val backupCommuteOption: BackupCommuteOption,
		val account: Account
	): Parcelable
}
