/*
 * Connects a SchedulingClassicViewModel to Android UI work. Each private Observer turns one
 * LiveData event from the view model into a toast, dialog, activity launch, keyboard hide, back
 * press, analytics send or listener callback. init registers them all against lifecycleOwner, so
 * they fire only while that owner is active. Most events arrive wrapped in a Consumable, and an
 * observer acts only when getValueAndConsume yields a non-null or true value. Address selection is
 * a round trip: addresses go out to scheduleListener, and the choice comes back through
 * onAddressSelected to viewModel.onAddressPicked.
 */
package com.telvavan.android.scoopandroid.scheduling.helper

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import com.telvavan.android.scoopandroid.activity.AccountActivity
import com.telvavan.android.scoopandroid.activity.FirstRideNavigatorActivity
import com.telvavan.android.scoopandroid.activity.mvp.view.FullScreenActivity
import com.telvavan.android.scoopandroid.model.singletons.FirstRideManager
import com.telvavan.android.scoopandroid.scheduling.fragment.SchedulingHealthAndSafetyFragmentViewModel
import com.telvavan.android.scoopandroid.scheduling.model.SelectedAndNotSelectedRequestAddresses
import com.telvavan.android.scoopandroid.scheduling.viewmodel.SchedulingClassicViewModel
import com.telvavan.android.scoopandroid.settings.fragment.SettingsAccountFragment
import com.telvavan.android.scoopandroid.utility.getLocalCalendarDateStringFromInstant
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics
import com.telvavan.android.scoopandroid.widget.ViewUtils
import com.telvavan.android.scoopandroid.widget.view.Dialogs
import com.telvavan.android.scoopandroid.widget.view.TripNotAbleToDriveDialog
import com.telvavan.android.scooputils.dataclass.FormattableString
import com.telvavan.android.scooputils.mvvmutils.Consumable
import com.telvavan.android.scooputils.utility.TrackEvent
import com.telvavan.scoopapi.api.Account
import com.telvavan.scoopapi.api.Address
import com.telvavan.scoopapi.api.TripRequest
import com.telvavan.scoopapi.time.InstantAndTimeZone

/**
 * Executes certain actions based on requests from the [SchedulingClassicViewModel].
 *
 * @param lifecycleOwner an owner of the lifecycle of the other objects given to this
 *  constructor, so that observers are managed correctly
 * @param viewModel the view model this is managing the requests of
 * @param context the current context
 * @param containerLayout the containing layout
 * @param scheduleListener the listener for scheduling callbacks
 * @param schedulingClassicListener the listener for this helper when scheduling-specific
 * callbacks are necessary.
 */
class SchedulingClassicViewModelHelper(
    val lifecycleOwner: LifecycleOwner,
    val viewModel: SchedulingClassicViewModel,
    val context: Context,
    val containerLayout: FrameLayout,
    val scheduleListener: SchedulingClassicViewModel.ScheduleListener,
    val schedulingClassicListener: SchedulingClassicListener,
) {

    /**
     * Handles requests to show a toast.
     */
    private val displayToast = Observer<Consumable<FormattableString>> { consumable ->
        Dialogs.toast(consumable.getValueAndConsume()?.format(context.resources))
    }

    /**
     * Handles requests to hide the keyboard.
     */
    private val shouldHideKeyboard =
        Observer<Consumable<Boolean>?> { consumable ->
            if (consumable?.getValueAndConsume() == true) {
                // The cast throws ClassCastException if context is not an Activity, for example an
                // application context.
                ViewUtils.hideKeyboard(context as Activity)
            }
        }

    /**
     * Handles requests to trigger a back press.
     */
    private val triggerBackPress =
        Observer<Consumable<Boolean>> { consumable ->
            if (consumable.getValueAndConsume() == true) {
                (context as AppCompatActivity).onBackPressed()
            }
        }

    /**
     * Handles requests to open the account settings showing the email deactivated state.
     */
    private val showEmailSettingsDeactivated =
        Observer<Consumable<Boolean>?> { consumable ->
            if (consumable != null && consumable.getValueAndConsume() == true) {
                // Opens account settings directly in the email-deactivated deep-link state rather
                // than on the plain settings screen.
                val intent = AccountActivity.createIntent(
                    context,
                    AccountActivity.FragmentType.SettingsAccountFragment,
                    SettingsAccountFragment.DeepLinkState.SHOW_EMAIL_DEACTIVATED
                )
                // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when context is not an
                // Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // Unlike the driver-setup launch below, this launch adds the new-task flag before
                // starting.
                context.startActivity(intent)
            }
        }

    /**
     * Handles requests to show the health and safety dialog.
     */
    private val showHealthAndSafetyDialog =
        Observer<Consumable<TripRequest>?> { consumable ->
            val request = consumable?.getValueAndConsume()
            // A null Consumable and one whose value was already taken both give null here, so no
            // dialog is requested.
            if (request != null) {
                // The scheduling listener shows the dialog. It receives the CLASSIC experience and
                // the request's start time formatted as a local calendar date string.
                scheduleListener.showHealthAndSafetyDialog(
                    request,
                    SchedulingHealthAndSafetyFragmentViewModel.SchedulingExperience.CLASSIC,
                    request.startTime.getLocalCalendarDateStringFromInstant(),
                )
            }
        }

    /**
     * Handles requests to show the first schedule dialog.
     */
    private val showFirstScheduleDialog =
        Observer<Consumable<TripRequest>?> { consumable ->
            val request = consumable?.getValueAndConsume()
            // The same null rule as the health and safety observer applies, so a consumed or
            // missing request shows nothing.
            if (request != null) {
                // The request deadline is paired with the view model's scoopTimeZone, so it is
                // shown in that zone. The click lambda asks the view model to fetch and save the
                // card's last four digits for this request.
                Dialogs.firstScheduleDialog(
                    context,
                    request,
                    InstantAndTimeZone(
                        request.firstTimeSlot.requestDeadline,
                        viewModel.scoopTimeZone
                    ),
                    { _: View -> viewModel.getCreditCardLastFourAndSave(request) }
                ).show()
            }
        }

    /**
     * Handles requests to show the not able to drive dialog.
     */
    private val showNotAbleToDriveDialog =
        Observer<Consumable<*>> {
            // The payload is never read or consumed, so every emission on this LiveData builds and
            // shows a new dialog.
            val notAbleToDriveDialog = TripNotAbleToDriveDialog(context)
            // The anonymous listener holds the dialog instance, so each button can dismiss the
            // same dialog it belongs to.
            notAbleToDriveDialog.setListener(object : TripNotAbleToDriveDialog.ButtonActionListener {
                override fun onDriverSetupClicked() {
                    // The dialog is dismissed first so it does not stay on this screen while
                    // driver setup opens.
                    notAbleToDriveDialog.dismiss()
                    // No new-task flag is added here, so this launch depends on context being an
                    // Activity.
                    context.startActivity(
                        AccountActivity.createIntent(
                            context,
                            AccountActivity.FragmentType.DriverSetupFragment
                        )
                    )
                }

                // Closing only dismisses the dialog and starts nothing.
                override fun onCloseClicked() {
                    notAbleToDriveDialog.dismiss()
                }
            })
            // The dialog is shown once its listener is set, so both buttons are wired before the
            // user can press them.
            notAbleToDriveDialog.show()
        }

    /**
     * Handles requests to show the driver pending dialog.
     */
    private val showDriverPendingDialog =
        Observer<Consumable<Account>> { consumable ->
            val account = consumable.getValueAndConsume()
            // A consumed or empty event shows no dialog.
            if (account != null) {
                // The pending-driver dialog is built for the account carried by the event.
                Dialogs.driverPendingDialog(context, account).show()
            }
        }

    /**
     * Handles requests to display address options to the user.
     */
    private val selectedAndNotSelectedRequestAddresses =
        Observer<SelectedAndNotSelectedRequestAddresses?> { addresses ->
            if (addresses != null) {
                // Passes this helper so the listener can report the choice back through
                // onAddressSelected. This event is not a Consumable, so LiveData delivers its
                // latest value again to a newly registered observer, and the selection would be
                // requested again.
                scheduleListener.showAddressSelection(
                    this,
                    addresses.selectedAddress,
                    addresses.notSelectedAddress
                )
            }
        }

    /**
     * Handles requests to navigate to the first ride navigator activity.
     */
    private val showFirstRideNavigator =
        Observer<Consumable<TripRequest>> { consumable ->
            val request = consumable.getValueAndConsume()
            // The null check skips consumed events. The cast below needs context to be a
            // FragmentActivity.
            if (request != null) {
                // The result returns to the activity's onActivityResult under request code
                // REQUEST_CODE_FIRST_RIDE_NAVIGATOR, so any result handling must match that code.
                FirstRideNavigatorActivity.startForResult(
                    context as FragmentActivity,
                    FullScreenActivity.REQUEST_CODE_FIRST_RIDE_NAVIGATOR,
                    FirstRideManager.RequestContext.scheduling,
                    request
                )
            }
        }

    /**
     * Handles requests to send a track event.
     */
    private val sendTrackEvent =
        Observer<Consumable<TrackEvent>> { consumable ->
            val event = consumable.getValueAndConsume()
            // A consumed event sends nothing, so the same tracking event is not sent twice.
            if (event != null) {
                // Sends through the shared ScoopAnalytics instance rather than any object held by
                // this helper.
                ScoopAnalytics.getInstance().sendTrackEvent(event)
            }
        }

    /**
     * Handles requests to show the mode selection editor.
     */
    private val showModeSelectionEditor =
        Observer<Consumable<Boolean>> { consumable ->
            if (consumable.getValueAndConsume() == true) {
                // The host that implements SchedulingClassicListener decides how mode selection is
                // shown.
                schedulingClassicListener.showModeSelectionFragment()
            }
        }

    /**
     * Must be called before any event appears in the UI. Registering the same observer twice with
     * the same owner is ignored. Registering it with a different owner throws
     * IllegalArgumentException.
     */
    fun init() {
        // Every observer uses the one lifecycleOwner, so all of them stop receiving events
        // together when that owner is destroyed.
        viewModel.displayToast.observe(lifecycleOwner, displayToast)
        viewModel.shouldHideKeyboard.observe(lifecycleOwner, shouldHideKeyboard)
        viewModel.showFirstScheduleDialogForRequest.observe(lifecycleOwner, showFirstScheduleDialog)
        viewModel.showNotAbleToDriveDialog.observe(lifecycleOwner, showNotAbleToDriveDialog)
        viewModel.showDriverPendingDialogForAccount.observe(lifecycleOwner, showDriverPendingDialog)
        // Registers the addresses observer that starts the round trip ending in onAddressSelected.
        viewModel.selectedAndNotSelectedRequestAddresses.observe(
            lifecycleOwner,
            selectedAndNotSelectedRequestAddresses
        )
        viewModel.showFirstRideNavigator.observe(lifecycleOwner, showFirstRideNavigator)
        viewModel.sendTrackEvent.observe(lifecycleOwner, sendTrackEvent)
        viewModel.showModeEditor.observe(lifecycleOwner, showModeSelectionEditor)
        viewModel.triggerBackPress.observe(lifecycleOwner, triggerBackPress)
        viewModel.shouldShowEmailSettingsDeactivatedFragment.observe(
            lifecycleOwner,
            showEmailSettingsDeactivated
        )
        // Each LiveData dispatches to its own observer, so the order of these registrations does
        // not change which handler runs.
        viewModel.showHealthAndSafetyDialog.observe(lifecycleOwner, showHealthAndSafetyDialog)
    }

    /**
     * Called when the user has picked a ride address from the options.
     */
    fun onAddressSelected(
        selectedAddress: Address?,
        otherAddress: Address?
    ) {
        // Either address may be null. They are forwarded unchanged, and the view model decides how
        // to treat a missing one.
        viewModel.onAddressPicked(selectedAddress, otherAddress)
    }

    /**
     * These static entry points run the same private observers directly. Callers outside LiveData
     * delivery then get the same behavior, and onChanged runs at once on the calling thread.
     */
    companion object {
        // Entry points for SchedulingClassicViewModelHelperObserver and GlobalConsumableObserver.
        @JvmStatic
        fun handleDisplayToast(helper: SchedulingClassicViewModelHelper, consumable: Consumable<FormattableString>) =
            helper.displayToast.onChanged(consumable)

        /**
         * Same handling as the LiveData path, including the null check on the Consumable.
         */
        @JvmStatic
        fun handleEmailSettingsDeactivated(helper: SchedulingClassicViewModelHelper, consumable: Consumable<Boolean>?) =
            helper.showEmailSettingsDeactivated.onChanged(consumable)

        /**
         * Delegates to the health and safety observer, so a null or consumed request shows
         * nothing.
         */
        @JvmStatic
        fun handleShowHealthAndSafetyDialog(helper: SchedulingClassicViewModelHelper, consumable: Consumable<TripRequest>?) =
            helper.showHealthAndSafetyDialog.onChanged(consumable)

        /**
         * Like the observer, this path needs the helper's context to be an Activity.
         */
        @JvmStatic
        fun handleHideKeyboard(helper: SchedulingClassicViewModelHelper, consumable: Consumable<Boolean>?) =
            helper.shouldHideKeyboard.onChanged(consumable)

        /**
         * Delegates to the first-schedule observer, so the card-saving click still goes back to
         * this helper's view model.
         */
        @JvmStatic
        fun handleShowFirstScheduleDialog(helper: SchedulingClassicViewModelHelper, consumable: Consumable<TripRequest>?) =
            helper.showFirstScheduleDialog.onChanged(consumable)

        /**
         * The consumable is passed through but never read, so each call shows a new dialog.
         */
        @JvmStatic
        fun handleNotAbleToDriveDialog(helper: SchedulingClassicViewModelHelper, consumable: Consumable<*>) =
            helper.showNotAbleToDriveDialog.onChanged(consumable)

        /**
         * Delegates to the driver-pending observer, which skips an empty account.
         */
        @JvmStatic
        fun handleShowDriverPendingDialog(helper: SchedulingClassicViewModelHelper, consumable: Consumable<Account>) =
            helper.showDriverPendingDialog.onChanged(consumable)

        /**
         * The null check and the round trip back through onAddressSelected are the same as the
         * observed path.
         */
        @JvmStatic
        fun handleAddressSelection(
            helper: SchedulingClassicViewModelHelper,
            addresses: SelectedAndNotSelectedRequestAddresses?
        ) = helper.selectedAndNotSelectedRequestAddresses.onChanged(addresses)

        /**
         * Starts the navigator under the same request code, so the result arrives in the same
         * place.
         */
        @JvmStatic
        fun handleShowFirstRideNavigator(helper: SchedulingClassicViewModelHelper, consumable: Consumable<TripRequest>) =
            helper.showFirstRideNavigator.onChanged(consumable)

        /**
         * Delegates to the mode-selection observer, which acts only on a true value.
         */
        @JvmStatic
        fun handleModeSelection(helper: SchedulingClassicViewModelHelper, consumable: Consumable<Boolean>) =
            helper.showModeSelectionEditor.onChanged(consumable)

        /**
         * The back press needs context to be an AppCompatActivity.
         */
        @JvmStatic
        fun handleBackPress(helper: SchedulingClassicViewModelHelper, consumable: Consumable<Boolean>) =
            helper.triggerBackPress.onChanged(consumable)

        /**
         * Copies the sendTrackEvent observer's logic but needs no helper, since it uses no helper
         * state.
         */
        @JvmStatic
        fun handleSendTrackEvent(consumable: Consumable<TrackEvent>) {
            // Consuming the event here means a later read of the same Consumable gets null and
            // sends nothing.
            val event = consumable.getValueAndConsume()
            if (event != null) {
                // A null event is skipped, so nothing is sent for an empty or already-consumed
                // event.
                ScoopAnalytics.getInstance().sendTrackEvent(event)
            }
        }
    }

    /**
     * The listener interface for classic selection-specific callbacks.
     */
    interface SchedulingClassicListener {

        /**
         * Shows mode selection.
         */
        fun showModeSelectionFragment()
    }
}
