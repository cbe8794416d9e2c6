/*
 * Shows two addresses, each in its own row with an icon, a title and a label, and reports a tap on
 * either row to one listener. display fills both rows, stores the two addresses in fields and
 * installs row click handlers. Those handlers read the listener and the stored address only when a
 * tap happens, so setListener may be called before or after display. Each handled tap passes the
 * address to the listener and then sends the address-picker screen to analytics.
 * updateUIForEditState switches both rows between showing an arrow and showing an edit control.
 */
package com.telvavan.android.scoopandroid.widget.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvavan.android.scoopandroid.databinding.ViewPrimaryCommuteAddressesBinding
import com.telvavan.android.scoopandroid.settings.adapter.AddressListAdapter
import com.telvavan.android.scoopandroid.settings.controller.SettingsAddressController.SettingsAddressState
import com.telvavan.android.scoopandroid.utility.AnalyticsScreen
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics
import com.telvavan.scoopapi.api.Address

class PrimaryCommuteAddressesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating with attachToRoot set to true makes the layout's views children of this
     * ConstraintLayout itself.
     */
    private val binding: ViewPrimaryCommuteAddressesBinding =
        ViewPrimaryCommuteAddressesBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Stays null until setListener runs; while it is null, taps on either row call nothing and
     * send no analytics.
     */
    private var listener: AddressListAdapter.AddressCellListener? = null
    /**
     * Set only by display. The click handlers read these fields rather than display's parameters.
     */
    private var homeAddress: Address? = null
    private var workAddress: Address? = null

    /**
     * address1 fills the home row and address2 fills the work row. Calling again replaces both
     * rows and both click handlers.
     */
    fun display(address1: Address, address2: Address) {
        homeAddress = address1
        workAddress = address2

        binding.primaryAddressesHomeIcon.setImageResource(
            AddressLabelUtil.getDrawableResourceIdFromAddress(address1))
        binding.primaryAddressesHomeIcon.contentDescription =
            AddressLabelUtil.getAddressLabelType(address1).title
        binding.primaryAddressesHomeTitle.text = AddressLabelUtil.getLabel(address1)
        binding.primaryAddressesHomeLabel.text = address1.displayStringWrapped()

        binding.primaryAddressesWorkIcon.setImageResource(
            AddressLabelUtil.getDrawableResourceIdFromAddress(address2))
        binding.primaryAddressesWorkIcon.contentDescription =
            AddressLabelUtil.getAddressLabelType(address2).title
        binding.primaryAddressesWorkTitle!!.text = AddressLabelUtil.getLabel(address2)
        binding.primaryAddressesWorkLabel.text = address2.displayStringWrapped()

        // The whole cell's description joins the label and displayString with one space, so a
        // label "Home" and "1 Main St" give "Home 1 Main St".
        binding.primaryAddressesHomeAddressCell.contentDescription =
            AddressLabelUtil.getLabel(address1) + " " + address1.displayString()
        binding.primaryAddressesHomeAddressCell.setOnClickListener { view: View ->
            listener?.let {
                // Copying the mutable field into a local lets Kotlin smart-cast it to non-null for
                // the call below.
                val address = homeAddress
                if (address != null) {
                    it.onAddressClicked(address)
                    // Analytics is sent only after the listener has been called, never on its own.
                    ScoopAnalytics.getInstance().sendScreen(AnalyticsScreen.AddressPicker)
                }
            }
        }
        binding.primaryAddressesWorkAddressCell.contentDescription =
            AddressLabelUtil.getLabel(address2) + " " + address2.displayString()
        binding.primaryAddressesWorkAddressCell.setOnClickListener { view: View ->
            listener?.let {
                val address = workAddress
                if (address != null) {
                    it.onAddressClicked(address)
                    ScoopAnalytics.getInstance().sendScreen(AnalyticsScreen.AddressPicker)
                }
            }
        }
    }

    fun setListener(listener: AddressListAdapter.AddressCellListener) {
        this.listener = listener
    }

    fun updateUIForEditState(settingsAddressState: SettingsAddressState) {
        when (settingsAddressState) {
            SettingsAddressState.SETTINGS_SELECT -> {
                binding.primaryAddressesHomeAddressArrow.visibility = View.VISIBLE
                binding.primaryAddressesWorkAddressArrow.visibility = View.VISIBLE
                binding.primaryAddressesHomeAddressEdit.visibility = View.GONE
                binding.primaryAddressesWorkAddressEdit.visibility = View.GONE
            }
            SettingsAddressState.SETTINGS_EDIT -> {
                binding.primaryAddressesHomeAddressArrow.visibility = View.GONE
                binding.primaryAddressesWorkAddressArrow.visibility = View.GONE
                binding.primaryAddressesHomeAddressEdit.visibility = View.VISIBLE
                binding.primaryAddressesWorkAddressEdit.visibility = View.VISIBLE
            }
            else -> {
                binding.primaryAddressesHomeAddressArrow.visibility = View.VISIBLE
                binding.primaryAddressesWorkAddressArrow.visibility = View.VISIBLE
                binding.primaryAddressesHomeAddressEdit.visibility = View.GONE
                binding.primaryAddressesWorkAddressEdit.visibility = View.GONE
            }
        }
    }

    companion object {
        /**
         * Click handlers of PrimaryCommuteAddressesClickListener; they do what the row click
         * handlers set in display do.
         */
        @JvmStatic
        fun onHomeAddressClicked(addressesView: PrimaryCommuteAddressesView, view: View) {
            // These handlers act only when the given instance has had both setListener and display
            // called on it, because they read that instance's private fields.
            addressesView.listener?.let {
                val address = addressesView.homeAddress
                if (address != null) {
                    it.onAddressClicked(address)
                    ScoopAnalytics.getInstance().sendScreen(AnalyticsScreen.AddressPicker)
                }
            }
        }

        @JvmStatic
        fun onWorkAddressClicked(addressesView: PrimaryCommuteAddressesView, view: View) {
            addressesView.listener?.let {
                val address = addressesView.workAddress
                if (address != null) {
                    it.onAddressClicked(address)
                    ScoopAnalytics.getInstance().sendScreen(AnalyticsScreen.AddressPicker)
                }
            }
        }
    }
}
