/*
 * Renders one day-of-week tab made of a day label, a status icon text and an invalid-selection
 * marker, all held in a binding inflated once at construction. Callers update it only through the
 * setters for name, status, highlight and validity. It keeps no state of its own beyond the bound
 * child views.
 */
package com.telvavan.android.scoopandroid.settings.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.google.android.material.color.MaterialColors
import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scoopandroid.databinding.ViewDayOfWeekWorkRoutineBinding
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics
import com.telvavan.android.scooputils.utility.TrackEvent
import com.telvavan.scoopapi.api.workplaceplanner.settings.WorkRoutineStatus

/**
 * Tab showing a day of the week together with an icon for its work routine status.
 */
class DayOfWeekWorkRoutineView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    /**
     * Inflated with attachToParent set to true, so the layout's children become children of this
     * RelativeLayout; every setter below writes through this binding.
     */
    private val binding: ViewDayOfWeekWorkRoutineBinding =
        ViewDayOfWeekWorkRoutineBinding.inflate(LayoutInflater.from(context), this, true)

    fun setIsValidSelection(isValidSelection: Boolean) {
        if (isValidSelection) {
            binding.imgSelectionInvalid.visibility = View.GONE
        } else {
            // Each call with false shows the marker and sends the analytics event again, so
            // repeated invalid updates send repeated events.
            binding.imgSelectionInvalid.visibility = View.VISIBLE
            ScoopAnalytics.getInstance()
                .sendTrackEvent(TrackEvent.workplacePlannerAction.viewAction.invalidRoutine)
        }
    }

    fun setName(name: String) {
        binding.txtDayOfWeek.text = name
    }

    fun setStatus(workRoutineStatus: WorkRoutineStatus?) {
        // Only the two matched statuses get their fixed icon strings; a null status or any other
        // value falls to the else branch and shows a question mark.
        when (workRoutineStatus) {
            WorkRoutineStatus.workingFromHome -> binding.txtStatusIcon.text = "\uD83C\uDFE1"
            WorkRoutineStatus.workingFromOffice -> binding.txtStatusIcon.text = "\uD83C\uDFE2"
            else -> binding.txtStatusIcon.text = "?"
        }
    }

    fun setTabSelected(isSelected: Boolean) {
        if (isSelected) {
            // A selected tab gets a filled capsule background with surface-coloured text. The else
            // branch clears the background and restores on-surface text, so toggling back fully
            // reverts the look.
            binding.txtDayOfWeek.background = ContextCompat.getDrawable(context, R.drawable.capsule_fill_primary)
            binding.txtDayOfWeek.setTextColor(MaterialColors.getColor(this, R.attr.colorSurface))
        } else {
            binding.txtDayOfWeek.background = null
            binding.txtDayOfWeek.setTextColor(MaterialColors.getColor(binding.txtDayOfWeek, R.attr.colorOnSurface))
        }
    }
}
