/*
 * Shows a work pass in an inflated bottom-sheet layout, with data from a view model scoped to the
 * hosting activity. populateWorkPass hands a calendar day to the view model. The filled-in fields
 * then arrive through a LiveData observer. That observer is registered only while the view is
 * attached to a window, so the displayed fields update only in that window.
 */
package com.telvavan.android.scoopandroid.workplaceplanner

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.Observer
import com.telvavan.android.scoopandroid.databinding.BottomsheetWorkPassBinding
import com.telvavan.android.scoopandroid.di.Injector
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics
import com.telvavan.android.scoopandroid.workplaceplanner.viewmodels.WorkPassViewModel
import com.telvavan.android.scooputils.utility.TrackEvent
import com.telvavan.scoopapi.api.workplaceplanner.calendar.WorkCalendarDay

/**
 * View that displays the work pass for a single day.
 */
@StabilityInferred(parameters = 0)
class WorkPassView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr)  {

    val binding = BottomsheetWorkPassBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Lazy, and shares the activity's instance with other views in that activity. The context must
     * be an AppCompatActivity, or the cast throws on first access.
     */
    val viewModel: WorkPassViewModel by (context as AppCompatActivity).viewModels<WorkPassViewModel> {
        Injector.appContainer.hybridWork.viewModel.workPassViewModelFactory
    }

    // Kept as a field so the same observer can be removed when the view is detached
    private val accountInfoObserver = Observer<WorkPassViewModel.DisplayablePassInfo?> {
        // A null value is ignored, so the previous content and visibility stay as they were.
        it?.apply {
            binding.rootLayout.visibility = VISIBLE
            binding.confirmationValue.text = confirmationId
            binding.nameValue.text = name
            binding.passIssuedValue.text = issuedTime

            binding.userImageLayout.setUser(account)
            binding.userImageLayout.showVerifiedBadgeIfEmailIsVerified()

            val emailList = email.fold("") {
                    acc, s -> "$acc$s\n"
            }
            binding.emailValue.text = emailList.trim()
        }
    }

    private fun observeViewModel() {
        // A View is not a LifecycleOwner, so observeForever is paired with the removal in
        // onDetachedFromWindow.
        viewModel.accountInfoLiveData.observeForever(accountInfoObserver)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        observeViewModel()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        viewModel.accountInfoLiveData.removeObserver(accountInfoObserver)
    }

    fun populateWorkPass(workCalendarDay: WorkCalendarDay) {
        viewModel.init(workCalendarDay)
        // The analytics event is sent only when the day has an attendance indication with a
        // non-null confirmation code.
        workCalendarDay.workAttendanceIndication?.confirmationCode?.let {
            ScoopAnalytics.getInstance().sendTrackEvent(
                TrackEvent.workplacePlannerAction.viewAction.dayPass(workCalendarDay.localCalendarDate,
                    it)
            )
        }
    }

    companion object {
        /**
         * Tag used to currently display this fragment.
         */
        const val WORK_PASS_FRAGMENT_TAG = "WORK_PASS_FRAGMENT_TAG"

    }
}
