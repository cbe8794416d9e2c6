/*
 * Shows one matched carpooler in a bottom sheet: photo, name or a fallback, a driver or rider
 * label, a verified badge when the email is verified, and call and message buttons. Each
 * constructor inflates the binding into this layout, so the binding exists before setCarpooler is
 * called. setCarpooler always wires the call button but wires the message button only when a
 * current account is given. When messaging is tapped, shouldShowSMSActionSheet chooses between the
 * quick-text sheet and the SMS app. The companion functions repeat these click paths for a view
 * passed in from outside.
 */
package com.telvavan.android.scoopandroid.bottomsheet.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scoopandroid.bottomsheet.BottomSheetEventTrackingHandler
import com.telvavan.android.scoopandroid.bottomsheet.model.MatchedCarpoolerInfo
import com.telvavan.android.scoopandroid.databinding.SimpleMatchedCarpoolerInfoViewBinding
import com.telvavan.android.scoopandroid.utility.SCIntent
import com.telvavan.android.scoopandroid.widget.view.ActionSheet
import com.telvavan.scoopapi.api.Account

class SimpleMatchedCarpoolerInfoView : RelativeLayout {
	constructor(context: Context?) : super(context) {
		binding = SimpleMatchedCarpoolerInfoViewBinding.inflate(LayoutInflater.from(getContext()), this, true)
	}

	constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
		binding = SimpleMatchedCarpoolerInfoViewBinding.inflate(LayoutInflater.from(getContext()), this, true)
	}

	constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
		binding = SimpleMatchedCarpoolerInfoViewBinding.inflate(LayoutInflater.from(getContext()), this, true)
	}
	private val binding: SimpleMatchedCarpoolerInfoViewBinding
	/**
	 * This flag is read when the icon is tapped, not when setCarpooler runs, so changing it after
	 * binding still affects the next tap.
	 */
	var shouldShowSMSActionSheet = true
	fun setCarpooler(
		carpoolerInfo: MatchedCarpoolerInfo,
		currentAccount: Account?,
		activity: AppCompatActivity
	) {
		val account: Account = carpoolerInfo.tripMatchAssignment.account
		binding.carpoolerImageLayout.setUser(account)
		// TextUtils.isEmpty is true for null and for "", so either case shows the no_name string.
		// The same name then feeds both accessibility descriptions below.
		val accountName = if (TextUtils.isEmpty(account.firstName)) context.getString(R.string.no_name) else account.firstName
		binding.textviewName.text = accountName
		binding.imageviewMessagingIcon.contentDescription =
			String.format(resources.getString(R.string.accessibility_text_name), accountName)
		binding.imageviewCallIcon.contentDescription =
			String.format(resources.getString(R.string.accessibility_call_name), accountName)
		// A resource id of 0 means no drawable, so rebinding this view to an unverified account
		// clears a badge left by an earlier verified one.
		val verifiedIconResourceId = if (account.isEmailVerified) R.drawable.ic_verified_green_on_12 else 0
		binding.textviewName.setCompoundDrawablesWithIntrinsicBounds(0, 0, verifiedIconResourceId, 0)
		binding.textviewRole.text =
			if (carpoolerInfo.isDriver) context.getString(R.string.itinerary_bottom_sheet_driver) else context.getString(
				R.string.itinerary_bottom_sheet_rider
			)
		// Without a current account no messaging listener is set, so the icon keeps any listener
		// from an earlier binding, or none on a fresh view.
		if (currentAccount != null) {
			setUpMessagingIconClickListener(carpoolerInfo, currentAccount, activity)
		}
		binding.imageviewCallIcon.setOnClickListener {
			SCIntent.goToCallPhone(context, account.phone)
			// position!! throws NullPointerException when position is null, and that happens after
			// the dialer intent has already been started.
			BottomSheetEventTrackingHandler.getInstance().onCallButtonClicked(carpoolerInfo.position!!)
		}
	}

	companion object {
		// Entry points for ClickDispatcher and BottomSheetActionClickListener.
		@JvmStatic
		fun onCallIconClicked(
			view: SimpleMatchedCarpoolerInfoView,
			account: Account,
			carpoolerInfo: MatchedCarpoolerInfo,
			clickedView: View?
		) {
			// The phone comes from the account argument, not from carpoolerInfo's account as in
			// setCarpooler, so callers must pass the matching account.
			SCIntent.goToCallPhone(view.context, account.phone)
			BottomSheetEventTrackingHandler.getInstance().onCallButtonClicked(carpoolerInfo.position!!)
		}

		@JvmStatic
		fun onMessagingIconClicked(
			matchedCarpoolerInfo: MatchedCarpoolerInfo,
			view: SimpleMatchedCarpoolerInfoView,
			appCompatActivity: AppCompatActivity,
			currentAccount: Account,
			clickedView: View?
		) {
			// The SMS helpers take a list, so the carpooler's single phone number is wrapped in a
			// one-item list.
			val tripMatchPhoneNumbers = mutableListOf<String>(matchedCarpoolerInfo.tripMatchAssignment.account.phone)
			if (view.shouldShowSMSActionSheet) {
				ActionSheet.showQuickTextFromTripBottomSheet(
					appCompatActivity,
					tripMatchPhoneNumbers,
					currentAccount.firstName,
					matchedCarpoolerInfo.position,
					appCompatActivity.supportFragmentManager
				)
				BottomSheetEventTrackingHandler.getInstance()
					.onCustomMessageOptionsDisplayed(matchedCarpoolerInfo.position)
			} else {
				BottomSheetEventTrackingHandler.getInstance()
					.onMessageButtonClicked(matchedCarpoolerInfo.position)
				SCIntent.goToTextMessage(appCompatActivity, tripMatchPhoneNumbers)
			}
		}
	}

	private fun setUpMessagingIconClickListener(
		matchedCarpoolerInfo: MatchedCarpoolerInfo,
		currentAccount: Account,
		appCompatActivity: AppCompatActivity
	) {
		binding.imageviewMessagingIcon.setOnClickListener {
			// The list is rebuilt on each tap from the info captured when the listener was set, so
			// a later setCarpooler call replaces this listener rather than updating it.
			val tripMatchPhoneNumbers = mutableListOf<String>(matchedCarpoolerInfo.tripMatchAssignment.account.phone)
			// Either offer the quick-text sheet or open the SMS app directly
			if (shouldShowSMSActionSheet) {
				ActionSheet.showQuickTextFromTripBottomSheet(
					appCompatActivity,
					tripMatchPhoneNumbers,
					currentAccount.firstName,
					matchedCarpoolerInfo.position,
					appCompatActivity.supportFragmentManager
				)
				BottomSheetEventTrackingHandler.getInstance()
					.onCustomMessageOptionsDisplayed(matchedCarpoolerInfo.position)
			} else {
				BottomSheetEventTrackingHandler.getInstance()
					.onMessageButtonClicked(matchedCarpoolerInfo.position)
				SCIntent.goToTextMessage(appCompatActivity, tripMatchPhoneNumbers)
			}
		}
	}
}
