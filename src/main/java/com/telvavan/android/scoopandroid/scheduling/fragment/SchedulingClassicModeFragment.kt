/*
 * Lets the rider pick a carpool role in classic scheduling. It mirrors the mode data from the
 * activity-scoped SchedulingClassicViewModel onto the drive and ride buttons, an "either" toggle
 * and the set-role button, and sends taps back to that view model along with analytics events.
 * onViewCreated must fetch the view model before it observes data or wires clicks, because both
 * use the lateinit field. The last mode data received is kept so a toggle tap can work out again
 * whether the toggle stays clickable. Companion wrappers let outside callers run the same handlers
 * and observers.
 */
package com.telvavan.android.scoopandroid.scheduling.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scoopandroid.bottomsheet.BottomSheetEventTrackingHandler
import com.telvavan.android.scoopandroid.databinding.FragmentSchedulingClassicModeBinding
import com.telvavan.android.scoopandroid.model.singletons.AccountManager
import com.telvavan.android.scoopandroid.scheduling.model.PricingQuoteAndModeData
import com.telvavan.android.scoopandroid.scheduling.model.RequestModeAndPreferredMode
import com.telvavan.android.scoopandroid.scheduling.viewmodel.SchedulingClassicViewModel
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics
import com.telvavan.android.scoopandroid.utility.viewBinding
import com.telvavan.android.scoopandroid.widget.viewmodel.BalanceActionBarViewModel
import com.telvavan.android.scooputils.ScoopLog
import com.telvavan.android.scooputils.mvvmutils.Consumable
import com.telvavan.android.scooputils.utility.TrackEvent
import com.telvavan.scoopapi.api.Account
import com.telvavan.scoopapi.api.response.shiftworking.PartialTripRequest.PreferredMode
import com.telvavan.scoopapi.api.response.shiftworking.PartialTripRequest.RequestMode

/** Fragment that controls UI for choosing the carpool role in classic scheduling mode. */
class SchedulingClassicModeFragment : Fragment(R.layout.fragment_scheduling_classic_mode) {

    private val binding: FragmentSchedulingClassicModeBinding by
        viewBinding(FragmentSchedulingClassicModeBinding::bind)

    /**
     * Set by newInstance. It is stored in a field rather than the arguments Bundle, so an instance
     * built any other way starts with null and setUpBalanceActionBar falls back to the activity's
     * instance.
     */
    private var balanceActionBarViewModel: BalanceActionBarViewModel? = null
    /**
     * Latest mode data from the pricing observer, or null until the first emission.
     * onEitherToggleClick reads it to work out the toggle's clickability again.
     */
    private var requestModeAndPreferredMode: RequestModeAndPreferredMode? = null
    /**
     * Assigned in onViewCreated; any handler or observer that runs earlier would throw because the
     * property is not yet initialized.
     */
    private lateinit var schedulingClassicViewModel: SchedulingClassicViewModel

    /**
     * The view is refreshed from the emitted data before the field is stored, and the refresh uses
     * its parameter, not the field.
     */
    private val pricingQuoteAndModeDataObserver: Observer<PricingQuoteAndModeData> =
        Observer<PricingQuoteAndModeData> {
            updateViewForRequestModeAndPreferredMode(it.requestModeData)
            requestModeAndPreferredMode = it.requestModeData
        }

    /**
     * Because of short-circuiting, the Consumable is only consumed when the toggle is checked. An
     * emission that arrives while the toggle is unchecked stays unconsumed. After unchecking, the
     * new false state is reported so the view model matches the view.
     */
    private val shouldUncheckEitherToggleObserver: Observer<Consumable<Boolean>> =
        Observer<Consumable<Boolean>> {
            if (
                binding.trScheduleClassicModeEitherToggle.isChecked &&
                    it.valueAndConsume == true
            ) {
                binding.trScheduleClassicModeEitherToggle.isChecked = false
                schedulingClassicViewModel.onEitherToggleClicked(
                    binding.trScheduleClassicModeEitherToggle.isChecked
                )
            }
        }

    private fun updateViewForRequestModeAndPreferredMode(
        modeData: RequestModeAndPreferredMode?
    ) {
        // Null data and a null preferredMode both clear both buttons. Any other preferredMode
        // value leaves the current selection unchanged.
        when (modeData?.preferredMode) {
            PreferredMode.driver -> {
                binding.trScheduleClassicDriveButton.isSelected = true
                binding.trScheduleClassicRideButton.isSelected = false
            }
            PreferredMode.passenger -> {
                binding.trScheduleClassicDriveButton.isSelected = false
                binding.trScheduleClassicRideButton.isSelected = true
            }
            null -> {
                binding.trScheduleClassicDriveButton.isSelected = false
                binding.trScheduleClassicRideButton.isSelected = false
            }
            else -> {}
        }
        // The toggle is only touched when data exists. Clickability is computed last, after
        // isChecked may have been set, so a toggle checked for RequestMode.either counts as
        // clickable. This method checks the toggle but never unchecks it.
        modeData?.let {
            showEitherToggleIfNecessary(it)
            updateEitherToggleText(it)
            if (it.requestMode == RequestMode.either) {
                binding.trScheduleClassicModeEitherToggle.isChecked = true
            }
            disableEitherToggleIfNecessary(it)
        }
        // This runs for null data too, and null data disables the button.
        updateChooseRoleButtonEnabled(modeData)
    }

    private fun setOnClickListeners() {
        binding.trScheduleClassicRideButton.setOnClickListener { onRideButtonClick(it) }
        binding.trScheduleClassicDriveButton.setOnClickListener { onDriveButtonClick(it) }
        binding.trScheduleClassicModeEitherToggle.setOnClickListener { onEitherToggleClick(it) }
        binding.trScheduleClassicModeEitherToggleWrapper.setOnClickListener {
            onEitherToggleWrapperClick(it)
        }
        binding.btnScheduleClassicSetCarpoolRole.setOnClickListener {
            onSetCarpoolRoleButtonClick(it)
        }
    }

    /**
     * The click does not change the buttons' selected state. Selection only changes when
     * updateViewForRequestModeAndPreferredMode receives new mode data.
     */
    private fun onRideButtonClick(view: View?) {
        ScoopAnalytics.getInstance().sendTrackEvent(
            TrackEvent.scheduleAction.buttonPress.rideSelect(
                BottomSheetEventTrackingHandler.getInstance().source
            )
        )
        schedulingClassicViewModel.onRideClicked()
    }

    private fun onDriveButtonClick(view: View?) {
        ScoopAnalytics.getInstance().sendTrackEvent(
            TrackEvent.scheduleAction.buttonPress.driveSelect(
                BottomSheetEventTrackingHandler.getInstance().source
            )
        )
        schedulingClassicViewModel.onDriveClicked()
    }

    /**
     * The toggle's isChecked is read as it stands when the listener runs. The "either" analytics
     * event is only sent in the checked state, but the view model is told about both states.
     */
    private fun onEitherToggleClick(view: View?) {
        if (binding.trScheduleClassicModeEitherToggle.isChecked) {
            ScoopAnalytics.getInstance().sendTrackEvent(
                TrackEvent.scheduleAction.buttonPress.eitherSelect(
                    BottomSheetEventTrackingHandler.getInstance().source
                )
            )
        }
        schedulingClassicViewModel.onEitherToggleClicked(
            binding.trScheduleClassicModeEitherToggle.isChecked
        )
        // This uses the stored mode data, so before any emission only the checked state and the
        // car check decide clickability.
        disableEitherToggleIfNecessary(requestModeAndPreferredMode)
    }

    /**
     * The second analytics value is true only when the toggle is checked and its section is
     * visible, so a checked but hidden toggle reports false.
     */
    private fun onSetCarpoolRoleButtonClick(view: View?) {
        ScoopAnalytics.getInstance().sendTrackEvent(
            TrackEvent.scheduleAction.buttonPress.setCarpoolRole(
                getCarpoolRoleStringForAnalytics(),
                binding.trScheduleClassicModeEitherToggle.isChecked &&
                    binding.trScheduleClassicModeEitherToggleSection.visibility == View.VISIBLE
            )
        )
        schedulingClassicViewModel.onSetCarpoolRoleClicked()
    }

    /**
     * The drive button is tested first, so if both buttons were selected the result would be
     * driver. With neither selected the result is "unselected".
     */
    private fun getCarpoolRoleStringForAnalytics(): String {
        return when {
            binding.trScheduleClassicDriveButton.isSelected -> {
                PreferredMode.driver.toString()
            }
            binding.trScheduleClassicRideButton.isSelected -> {
                PreferredMode.passenger.toString()
            }
            else -> {
                "unselected"
            }
        }
    }

    /**
     * The modal only appears when the toggle is not clickable; otherwise a tap on the wrapper does
     * nothing.
     */
    private fun onEitherToggleWrapperClick(view: View?) {
        if (!binding.trScheduleClassicModeEitherToggle.isClickable) {
            schedulingClassicViewModel.showNotAbleToDriveModal()
        }
    }

    private fun disableEitherToggleIfNecessary(
        requestModeAndPreferredMode: RequestModeAndPreferredMode?
    ) {
        // The toggle is clickable when both modes are driver, when it is already checked (so the
        // user can uncheck it), or when the view model reports a car. For example, preferred
        // passenger, unchecked, and no car makes it unclickable, so a tap on the wrapper shows the
        // not-able-to-drive modal.
        binding.trScheduleClassicModeEitherToggle.isClickable =
            ((requestModeAndPreferredMode?.preferredMode == PreferredMode.driver) &&
                (requestModeAndPreferredMode?.requestMode == RequestMode.driver)) ||
                binding.trScheduleClassicModeEitherToggle.isChecked ||
                !schedulingClassicViewModel.doesNotHaveCar()
    }

    /**
     * A null account gives false. Needing driver info counts as eligible, just as being allowed to
     * drive does.
     */
    private fun isElibileToDrive(account: Account?): Boolean {
        return account?.isAllowedToDrive == true || account?.needsDriverInfo() == true
    }

    /**
     * Both observers are bound to the view lifecycle owner, not the fragment, so they are detached
     * when the view is destroyed.
     */
    private fun observeViewModelChanges() {
        schedulingClassicViewModel.pricingQuoteAndModeData.observe(
            viewLifecycleOwner,
            pricingQuoteAndModeDataObserver
        )
        schedulingClassicViewModel.shouldUncheckEitherToggle.observe(
            viewLifecycleOwner,
            shouldUncheckEitherToggleObserver
        )
    }

    /**
     * Configures the shared action bar with a back button, no balance and the carpool-role title.
     */
    private fun setUpBalanceActionBar() {
        if (balanceActionBarViewModel == null) {
            ScoopLog.logError(
                "SchedulingTimeSelectionFragment initialized with null BalanceActionBarViewModel"
            )
            balanceActionBarViewModel =
                ViewModelProvider(requireActivity()).get(BalanceActionBarViewModel::class.java)
        }
        balanceActionBarViewModel?.apply {
            setBackButtonEnabled()
            setShowBalance(false)
            setTitleNoSubtitle(resources.getString(R.string.tr_schedule_carpool_role))
        }
    }

    private fun showEitherToggleIfNecessary(
        requestModeAndPreferredMode: RequestModeAndPreferredMode
    ) {
        // The && binds tighter than ||. The section is hidden when requestMode is null, or when
        // the account cannot drive and the request is passenger. An eligible account with a
        // passenger request therefore still sees the toggle.
        if (
            requestModeAndPreferredMode.requestMode == null ||
                !isElibileToDrive(AccountManager.Instance.currentAccount) &&
                    requestModeAndPreferredMode.requestMode == RequestMode.passenger
        ) {
            binding.trScheduleClassicModeEitherToggleSection.visibility = View.GONE
        } else {
            // RequestMode.unknown also hides the section. In the visible branch the text is set
            // here as well as by the caller.
            if (requestModeAndPreferredMode.requestMode == RequestMode.unknown) {
                binding.trScheduleClassicModeEitherToggleSection.visibility = View.GONE
            } else {
                binding.trScheduleClassicModeEitherToggleSection.visibility = View.VISIBLE
                updateEitherToggleText(requestModeAndPreferredMode)
            }
        }
    }

    /**
     * The button is enabled for a known, non-null requestMode, except that RequestMode.either also
     * needs a preferredMode. For example, either with a null preferredMode is disabled, while
     * driver with a null preferredMode is enabled.
     */
    private fun updateChooseRoleButtonEnabled(requestModeAndMode: RequestModeAndPreferredMode?) {
        binding.btnScheduleClassicSetCarpoolRole.isEnabled = (
            (requestModeAndMode?.requestMode != null) &&
                (requestModeAndMode.requestMode != RequestMode.unknown) &&
                (
                    (requestModeAndMode.requestMode != RequestMode.either) ||
                        (requestModeAndMode.preferredMode != null)
                    )
            )
    }

    private fun updateEitherToggleText(
        requestModeAndPreferredMode: RequestModeAndPreferredMode
    ) {
        // Only passenger and driver change the text; any other preferredMode keeps the previous
        // label.
        if (requestModeAndPreferredMode.preferredMode == PreferredMode.passenger) {
            binding.trScheduleClassicModeEitherToggle.text =
                requireContext().getString(R.string.tr_schedule_either_rider)
        } else if (requestModeAndPreferredMode.preferredMode == PreferredMode.driver) {
            binding.trScheduleClassicModeEitherToggle.text =
                requireContext().getString(R.string.tr_schedule_either_driver)
        }
    }

    /**
     * The view model must be assigned before the observers and click listeners that use it. The
     * screen-view event is sent once the setup is done.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        schedulingClassicViewModel =
            ViewModelProvider(requireActivity()).get(SchedulingClassicViewModel::class.java)
        observeViewModelChanges()
        setOnClickListeners()
        setUpBalanceActionBar()
        ScoopAnalytics.getInstance().sendTrackEvent(
            TrackEvent.scheduleAction.viewAction.carpoolRoleScreen(
                BottomSheetEventTrackingHandler.getInstance().source
            )
        )
    }

    companion object {
        // Entry points for SchedulingClassicModeClickListener and SchedulingClassicFragmentObserver.
        @JvmStatic
        fun onRideButtonClick(fragment: SchedulingClassicModeFragment, view: View?) = fragment.onRideButtonClick(view)

        @JvmStatic
        fun onDriveButtonClick(fragment: SchedulingClassicModeFragment, view: View?) = fragment.onDriveButtonClick(view)

        @JvmStatic
        fun onEitherToggleClick(fragment: SchedulingClassicModeFragment, view: View?) = fragment.onEitherToggleClick(view)

        @JvmStatic
        fun onEitherToggleWrapperClick(fragment: SchedulingClassicModeFragment, view: View?) =
            fragment.onEitherToggleWrapperClick(view)

        @JvmStatic
        fun onSetCarpoolRoleButtonClick(fragment: SchedulingClassicModeFragment, view: View?) =
            fragment.onSetCarpoolRoleButtonClick(view)

        /**
         * This calls the observer directly, with no LiveData or lifecycle check, so it touches the
         * binding whenever it is called.
         */
        @JvmStatic
        fun onPricingQuoteAndModeDataChanged(fragment: SchedulingClassicModeFragment, data: PricingQuoteAndModeData) =
            fragment.pricingQuoteAndModeDataObserver.onChanged(data)

        @JvmStatic
        fun onShouldUncheckEitherToggleChanged(fragment: SchedulingClassicModeFragment, consumable: Consumable<Boolean>) =
            fragment.shouldUncheckEitherToggleObserver.onChanged(consumable)

        /**
         * The view model is attached after construction, so it is available as soon as
         * setUpBalanceActionBar runs in onViewCreated.
         */
        @JvmStatic
        fun newInstance(balanceActionBarViewModel: BalanceActionBarViewModel) =
            SchedulingClassicModeFragment().also {
                it.balanceActionBarViewModel = balanceActionBarViewModel
            }
    }
}
