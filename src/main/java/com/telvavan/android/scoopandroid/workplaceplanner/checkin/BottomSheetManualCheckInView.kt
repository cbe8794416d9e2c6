/*
 * Shows the manual work check-in bottom sheet and connects its buttons to
 * WorkLocationCheckInViewModel. Pressing check in asks the view model to check in, starts the
 * button's progress indicator and logs an event, while cancel asks the view model to dismiss the
 * sheet. Results arrive through manualCheckInResult, which one shared observer watches from attach
 * to detach. Success or already-checked-in dismisses the sheet, and a generic error shows a toast
 * and stops the progress indicator so the user can retry. viewModel must be assigned before the
 * view is attached, or no result observer is registered.
 */
package com.telvavan.android.scoopandroid.workplaceplanner.checkin

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import com.telvavan.android.scoopandroid.databinding.BottomSheetCheckInBinding
import com.telvavan.android.scoopandroid.hybridworkplace.locationactuals.WorkLocationCheckInViewModel
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics
import com.telvavan.android.scoopandroid.widget.view.Dialogs
import com.telvavan.android.scooputils.mvvmutils.Consumable
import com.telvavan.android.scooputils.utility.TrackEvent

class BottomSheetManualCheckInView(context: Context?) : LinearLayout(context) {
    /**
     * Inflated with attachToParent true, so the sheet's layout becomes this LinearLayout's
     * children.
     */
    private val binding =
        BottomSheetCheckInBinding.inflate(LayoutInflater.from(context), this, true)
    var viewModel: WorkLocationCheckInViewModel? = null

    // Kept as a single instance so the same observer can be removed on detach
    private val manualCheckInObserver =
        Observer<Consumable<WorkLocationCheckInViewModel.ManualCheckInState>?> {
            // Returns without acting when the wrapper is null or valueAndConsume gives null.
            val resultState = it?.valueAndConsume ?: return@Observer
            when (resultState) {
                is WorkLocationCheckInViewModel.ManualCheckInState.Success -> {
                    viewModel?.attemptToDismissManualCheckInBottomSheet()
                }
                is WorkLocationCheckInViewModel.ManualCheckInState.ErrorAlreadyCheckedIn -> {
                    // Already checked in is handled like success for dismissal, but the error
                    // message is still shown as a toast.
                    viewModel?.attemptToDismissManualCheckInBottomSheet()
                    Dialogs.toast(resultState.errorContent.format(resources))
                    ScoopAnalytics.getInstance()
                        .sendTrackEvent(TrackEvent.workplacePlannerAction.viewAction.alreadyCheckedInAlert)
                }
                is WorkLocationCheckInViewModel.ManualCheckInState.GenericError -> {
                    Dialogs.toast(resultState.errorContent.format(resources))
                    // Only this branch stops the progress indicator, because here the sheet stays
                    // open for another attempt.
                    resetToDefaultState()
                    ScoopAnalytics.getInstance()
                        .sendTrackEvent(TrackEvent.workplacePlannerAction.viewAction.couldNotCheckIn)
                }
            }
        }

    init {
        binding.checkInCancel.setOnClickListener {
            viewModel?.attemptToDismissManualCheckInBottomSheet()

            // The check-in button's progress state tells a cancel during a pending check-in apart
            // from a plain cancel.
            if (binding.checkInButton.isProgressLeft) {
                ScoopAnalytics.getInstance()
                    .sendTrackEvent(TrackEvent.workplacePlannerAction.buttonPress.checkIntoWorkCancelOnLoading)
            } else {
                ScoopAnalytics.getInstance()
                    .sendTrackEvent(TrackEvent.workplacePlannerAction.buttonPress.checkIntoWorkCancel)
            }
        }
        binding.checkInButton.setOnClickListener {
            viewModel?.attemptManualLocationCheckIn()

            binding.checkInButton.toggleProgressIndicator(true)

            ScoopAnalytics.getInstance()
                .sendTrackEvent(TrackEvent.workplacePlannerAction.buttonPress.checkIntoWork)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        viewModel?.manualCheckInResult?.observeForever(manualCheckInObserver)
    }

    fun resetToDefaultState() {
        binding.checkInButton.toggleProgressIndicator(false)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        viewModel?.manualCheckInResult?.removeObserver(manualCheckInObserver)
    }
}
