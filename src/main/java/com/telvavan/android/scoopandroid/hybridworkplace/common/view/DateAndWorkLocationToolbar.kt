/*
 * Shows a calendar day's date as the header and its work location as text, with one button
 * labelled add or update. The layout is inflated into this toolbar once at construction, and every
 * method then works on that binding. updateWithWorkCalendarDay fills the text and makes the button
 * visible, while a click through listenForAddOrUpdateClicks hides it again.
 */
package com.telvavan.android.scoopandroid.hybridworkplace.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scoopandroid.databinding.ToolbarDateAndWorkLocationBinding
import com.telvavan.android.scooputils.DateUtils
import com.telvavan.scoopapi.api.workplaceplanner.calendar.WorkCalendarDay
import com.telvavan.scoopapi.api.workplaceplanner.workattendance.IndicationStatus
import kotlin.jvm.JvmOverloads

/**
 * Toolbar that shows the date and work location for a given workCalendarDay.
 */
class DateAndWorkLocationToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : Toolbar(
    context,
    attrs,
    defStyleAttr
) {
    /**
     * Attached on inflation, so the layout's views become children of this toolbar as soon as it
     * is constructed.
     */
    private val binding =
        ToolbarDateAndWorkLocationBinding.inflate(LayoutInflater.from(context), this, true)

    fun hideAddOrUpdate() {
        // Invisible rather than gone, so the button keeps its layout space while hidden.
        binding.btnAddWorkLocation.isInvisible = true
    }

    /**
     * Pass through the click, then hide the button.
     */
    fun listenForAddOrUpdateClicks(clickListener: View.OnClickListener) {
        binding.btnAddWorkLocation.setOnClickListener {
            // The caller's listener runs before the hide, and the button stays hidden until
            // showAddOrUpdate or updateWithWorkCalendarDay makes it visible.
            clickListener.onClick(it)
            binding.btnAddWorkLocation.isInvisible = true
        }
    }

    fun showAddOrUpdate() {
        binding.btnAddWorkLocation.isVisible = true
    }

    fun showBackButton(onClickListener: View.OnClickListener) {
        // Listener and icon go on the toolbar view from the inflated layout, not on this toolbar
        // itself.
        binding.toolbar.setNavigationOnClickListener(onClickListener)
        binding.toolbar.navigationIcon =
            ContextCompat.getDrawable(context, R.drawable.ic_back_android_24)
    }

    /**
     * Update the relevant elements of the toolbar with the relevant date/work locations and the
     * right button text.
     */
    fun updateWithWorkCalendarDay(workCalendarDay: WorkCalendarDay) {
        val date = DateUtils.getLocalDateFromDateString(workCalendarDay.localCalendarDate)

        val dateServerForm = DateUtils.displayDateLongNoSuffix(date)
        binding.txtToolbarHeader.text = dateServerForm
        // Shown on every update, undoing any hide left by an earlier click.
        binding.btnAddWorkLocation.isVisible = true
        // Each known status labels the button update; a missing indication (null) labels it add
        // and shows the no-location text.
        when (workCalendarDay.workAttendanceIndication?.status) {
            IndicationStatus.outOfOffice -> {
                binding.btnAddWorkLocation.text = resources.getString(R.string.update)
                binding.txtWorkLocation.text = resources.getString(R.string.emoji_out_of_office)
            }
            IndicationStatus.workingFromHome -> {
                binding.btnAddWorkLocation.text = resources.getString(R.string.update)
                binding.txtWorkLocation.text = resources.getString(R.string.emoji_remote)
            }
            IndicationStatus.workingFromOffice -> {
                binding.btnAddWorkLocation.text = resources.getString(R.string.update)

                // The lambda ends in an assignment, so it returns Unit and never null, and the
                // fallback runs only when there is no building, giving the plain office emoji
                // instead of the emoji followed by the building name.
                workCalendarDay.workAttendanceIndication?.building?.let {
                    binding.txtWorkLocation.text =
                        resources.getString(R.string.office_emoji_followed_by_text, it.name)
                }
                    ?: apply {
                        binding.txtWorkLocation.text = resources.getString(R.string.emoji_office)
                    }
            }
            null -> {
                binding.btnAddWorkLocation.text = resources.getString(R.string.add)
                binding.txtWorkLocation.text =
                    resources.getString(R.string.question_mark_no_work_location)
            }
        }
    }
}
