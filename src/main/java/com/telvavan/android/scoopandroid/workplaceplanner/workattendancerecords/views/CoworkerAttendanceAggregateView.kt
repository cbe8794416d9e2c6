/*
 * Compound view that shows how many coworkers share one attendance status and which status that
 * is. It inflates its own layout into itself when constructed. Each call to setData rewrites the
 * count text from string resources and, for the three handled statuses, the details text.
 */
package com.telvavan.android.scoopandroid.workplaceplanner.workattendancerecords.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout

import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scoopandroid.databinding.ViewCoworkerAggregateBinding
import com.telvavan.android.scoopandroid.workplaceplanner.workattendancerecords.viewmodels.DisplayStatus

class CoworkerAttendanceAggregateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    private val binding: ViewCoworkerAggregateBinding = ViewCoworkerAggregateBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    var numCoworkers = 0

    fun setData(numCoworkers: Int, displayStatus: DisplayStatus) {
        this.numCoworkers = numCoworkers
        // The plural form is picked from the count using the locale's plural rules, so 1 and 3 may
        // give different suffixes; the count and the suffix then go into the num_coworkers format.
        val suffix = resources.getQuantityString(R.plurals.coworkers, numCoworkers)
        binding.txtNumCoworkers.text =
            resources.getString(R.string.num_coworkers, numCoworkers.toString(), suffix)

        // Any other status leaves txtDetails showing whatever text it had before, since no branch
        // sets it.
        when (displayStatus) {
            DisplayStatus.WORKING_FROM_OFFICE -> binding.txtDetails.setText(R.string.going_into_work)
            DisplayStatus.WORKING_FROM_HOME -> binding.txtDetails.setText(R.string.working_remotely)
            DisplayStatus.OUT_OF_OFFICE -> binding.txtDetails.setText(R.string.out_of_office)
            else -> {}
        }
    }
}
