/*
 * Shows an autocomplete dropdown of check-in buildings and maps the chosen text back to a
 * building. setEligibleCheckInBuildings stores the list and an optional clear entry, then fills
 * the adapter with building names. Lookups, preselection by id and the click listener all search
 * that stored list by name or id. So until buildings are set, they find nothing and report null.
 */
package com.telvavan.android.scoopandroid.widget.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scoopandroid.databinding.ViewBuildingSelectorBinding
import com.telvavan.android.scoopandroid.widget.NoFilterArrayAdapter
import com.telvavan.scoopapi.api.workplaceplanner.calendar.EligibleCheckInBuilding

class BuildingSelectorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var buildingOptions: List<EligibleCheckInBuilding>? = null
    private var clearBuildingOption: String? = null

    val binding = ViewBuildingSelectorBinding.inflate(
        LayoutInflater.from(context),
        this, true
    )

    private fun setupBuildingSelectionAdapter(buildings: List<EligibleCheckInBuilding>) {
        // Buildings with a null name are dropped, so they can never be picked. The clear entry, if
        // given, goes last: names A, null, B with clear "None" give [A, B, None].
        val buildingsList = buildings.mapNotNull { it.name }.toMutableList()
        clearBuildingOption?.let { buildingsList.add(it) }
        val adapter = NoFilterArrayAdapter(
            context,
            buildingsList,
            R.layout.autocomplete_list_item,
            R.id.txt
        )
        binding.autocompleteBuilding.apply {
            setAdapter(adapter)
        }
    }

    private fun setupPreSelectedBuildingInAdapter(selectedBuilding: EligibleCheckInBuilding?) {
        if (selectedBuilding != null) {
            // Passing false to setText skips autocomplete filtering, so setting text from code
            // does not open or narrow the dropdown.
            binding.autocompleteBuilding.setText(selectedBuilding.name, false)
        } else {
            binding.autocompleteBuilding.setText("", false)
        }
    }

    fun doesHaveBuildingsPopulated(): Boolean {
        // This is false both before any list is set and after an empty list is set.
        return buildingOptions.isNullOrEmpty().not()
    }

    fun getEligibleCheckInBuildings(): List<EligibleCheckInBuilding>? {
        return buildingOptions
    }

    fun getSelectedItem(): EligibleCheckInBuilding? {
        // Matching is by the displayed name, so duplicate names resolve to the first building in
        // the list. Empty text or the clear entry yield null.
        return buildingOptions?.find { it.name == binding.autocompleteBuilding.text.toString() }
    }

    fun setEligibleCheckInBuildings(eligibleCheckInBuildings: List<EligibleCheckInBuilding>, clearBuildingOption: String?) {
        buildingOptions = eligibleCheckInBuildings
        this.clearBuildingOption = clearBuildingOption
        setupBuildingSelectionAdapter(eligibleCheckInBuildings)
    }

    fun setOnBuildingSelectedListener(listener: ((EligibleCheckInBuilding?) -> Unit)) {
        binding.autocompleteBuilding.setOnItemClickListener { _, _, _, _ ->
            // Picking the clear option empties the field and reports no building
            if (binding.autocompleteBuilding.text.toString() == clearBuildingOption) {
                binding.autocompleteBuilding.setText(null)
                listener.invoke(null)
            } else listener.invoke(getSelectedItem())
        }
    }

    fun setSelectedBuildingId(selectedBuildingId: String?) {
        // The second call is a plain let, so a null id or an id not in the list passes null on and
        // empties the field.
        selectedBuildingId
            ?.let { id -> buildingOptions?.find { id == it.id } }
            .let { setSelectedEligibleCheckInBuilding(it) }
    }

    fun setSelectedEligibleCheckInBuilding(selectedBuilding: EligibleCheckInBuilding?) {
        setupPreSelectedBuildingInAdapter(selectedBuilding)
    }

}
