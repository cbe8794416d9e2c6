/*
 * Card summarising how many coworkers are heading in, with a count, an in-office or
 * primary-building label, and a footer about other offices. Callers choose which body label shows
 * by calling its populate method and hiding the other. Both populate methods write the same count
 * field, so the later call decides the number shown.
 */
package com.telvavan.android.scoopandroid.hybridworkplace.home.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.compose.runtime.internal.StabilityInferred
import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scoopandroid.databinding.ViewCoworkersSummaryCardBinding
import com.telvavan.android.scooputils.dataclass.FormattableString
import kotlin.jvm.JvmOverloads

@StabilityInferred(parameters = 0)
class CoworkerSummaryCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding = ViewCoworkersSummaryCardBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    fun hideFooterText() {
        // INVISIBLE rather than GONE keeps the footer's space in the layout, unlike the two body
        // hide methods.
        binding.txtFooter.visibility = View.INVISIBLE
    }

    fun hideBodyPrimaryBuildingText() {
        binding.txtInPrimaryBuilding.visibility = View.GONE
    }

    fun hideBodyInOfficeText() {
        binding.txtInTheOffice.visibility = View.GONE
    }

    fun populateFooterText(numberOfCoworkers: Int) {
        // The count goes into the format resource as a string argument, so 3 is passed as "3".
        binding.txtFooter.text = resources.getString(
            R.string.number_identifier_going_into_other_offices,
            numberOfCoworkers.toString()
        )
        binding.txtFooter.visibility = View.VISIBLE
    }

    fun populateInOfficeBodyText(numberOfCoworkers: Int) {
        binding.txtNumCoworkers.text = numberOfCoworkers.toString()
        binding.txtInTheOffice.text = resources.getString(
            R.string.number_identifier_going_into_office
        )
        binding.txtInTheOffice.visibility = View.VISIBLE
    }

    fun populatePrimaryBuildingText(
        primaryBuildingName: FormattableString,
        numberOfCoworkersInPrimaryBuilding: Int
    ) {
        // The building name is resolved against this view's resources before it is inserted into
        // the at_building string.
        binding.txtInPrimaryBuilding.text =
            resources.getString(R.string.at_building, primaryBuildingName.format(resources))
        binding.txtNumCoworkers.text = numberOfCoworkersInPrimaryBuilding.toString()
        binding.txtInPrimaryBuilding.visibility = View.VISIBLE
    }
}
