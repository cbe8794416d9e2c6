/*
 * Shows address label types as radio-button rows and tracks one selected row by index, with -1 for
 * none. The constructor's list is the backing store, mutated in place by setAddresses and exposed
 * as is by addressLabels. Selection changes are reported to RadioButtonListener: first from the
 * label being edited, then on each row click and by resetSelection.
 */
package com.telvavan.android.scoopandroid.settings.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telvavan.android.scoopandroid.scheduling.viewmodel.SettingsAddAddressViewModel
import com.telvavan.android.scoopandroid.settings.view.AddressLabelCell
import com.telvavan.android.scoopandroid.widget.view.AddressLabelUtil
import com.telvavan.scoopapi.api.AddressLabelType

class AddressLabelListAdapter(
    private val addressLabelTypes: MutableList<AddressLabelType>,
    private val addressLabelTypeBeingEdited: AddressLabelType?,
    private val radioButtonListener: RadioButtonListener,
    private val viewModel: SettingsAddAddressViewModel
) : RecyclerView.Adapter<AddressLabelListAdapter.AddressLabelViewHolder>() {

    private var selectedLabelPosition = -1

    interface RadioButtonListener {
        fun recyclerViewItemClicked(
            addressLabelType: AddressLabelType, listPositionClicked: Int, currentlySelectedListPosition: Int
        )

        fun setSelectedLabelPosition(selectedLabelPosition: Int)
    }

    init {
        initSelectedLabelPosition()
    }

    override fun onBindViewHolder(viewHolder: AddressLabelViewHolder, position: Int) {
        val shouldSetSelected = position == selectedLabelPosition
        viewHolder.bind(addressLabelTypes[position], shouldSetSelected)
    }

    inner class AddressLabelViewHolder(private val addressLabelCell: AddressLabelCell) : RecyclerView.ViewHolder(
        addressLabelCell
    ),
        View.OnClickListener {
        private var addressLabelType: AddressLabelType? = null

        internal fun bind(addressLabelType: AddressLabelType, setChecked: Boolean) {
            this.addressLabelType = addressLabelType
            addressLabelCell.radioButton.isChecked = setChecked
            val address = viewModel.copyOfAddress
            // The label text comes from the view model's current address copy, or null when there
            // is none, and is the same for every row.
            addressLabelCell.display(addressLabelType, if (address != null) AddressLabelUtil.getLabel(address) else null)
            // These listeners replace the one set in init on each bind; both the cell and its
            // radio button route to onClick with the item view.
            addressLabelCell.setOnClickListener { onClick(itemView) }
            addressLabelCell.radioButton.setOnClickListener { onClick(itemView) }
        }

        /**
         * Order matters: the listener first gets the new position, then the clicked position
         * together with the previous selection, and only afterwards does selectedLabelPosition
         * become the clicked index. No notify call is made here to redraw rows.
         */
        override fun onClick(view: View) {
            radioButtonListener.setSelectedLabelPosition(adapterPosition)
            radioButtonListener.recyclerViewItemClicked(
                addressLabelType!!, adapterPosition,
                selectedLabelPosition
            )
            selectedLabelPosition = adapterPosition
        }

        init {
            addressLabelCell.setOnClickListener(this)
        }
    }

    val addressLabels: MutableList<AddressLabelType>
        get() = addressLabelTypes

    fun getAddressLabel(position: Int): AddressLabelType? {
        return if (position < 0 || position >= addressLabelTypes.size) {
            null
        } else addressLabelTypes[position]
    }

    override fun getItemCount(): Int {
        return addressLabelTypes.size
    }

    fun initSelectedLabelPosition() {
        // Matches by reference (===), so an equal but distinct object selects nothing; if the same
        // object appears twice, the later index wins.
        addressLabelTypes.forEachIndexed { index, addressLabelType ->
            if (addressLabelType === addressLabelTypeBeingEdited) {
                selectedLabelPosition = index
                radioButtonListener.setSelectedLabelPosition(index)
            }
        }
    }

    fun resetSelection() {
        selectedLabelPosition = -1
        radioButtonListener.setSelectedLabelPosition(-1)
    }

    /**
     * The selection index is kept, so it now points at whatever label lands at that position.
     */
    fun setAddresses(newAddressLabels: List<AddressLabelType>) {
        addressLabelTypes.clear()
        addressLabelTypes.addAll(newAddressLabels)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): AddressLabelViewHolder {
        val addressLabelCell = AddressLabelCell(viewGroup.context)
        return AddressLabelViewHolder(addressLabelCell)
    }
}
