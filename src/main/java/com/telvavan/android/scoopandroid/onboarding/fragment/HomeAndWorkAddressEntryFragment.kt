/*
 * Collects a home and a work address during onboarding. newInstance stores an
 * AddressCollectionViewLocation in the arguments, and onViewCreated wires the layout to a view
 * model scoped to the activity. Changes to the address list refill both fields and set whether
 * save looks enabled, error events become toasts, and taps on the fields or on save go to the view
 * model. The static helpers in the companion repeat those same steps for a given fragment, so they
 * must not run before onViewCreated has set the view model.
 */
package com.telvavan.android.scoopandroid.onboarding.fragment

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scoopandroid.activity.AddressCollectionViewLocation
import com.telvavan.android.scoopandroid.databinding.FragmentHomeAndWorkAddressEntryBinding
import com.telvavan.android.scoopandroid.onboarding.viewmodel.HomeAndWorkAddressEntryViewModel
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics
import com.telvavan.android.scoopandroid.utility.viewBinding
import com.telvavan.android.scoopandroid.widget.ViewUtils
import com.telvavan.android.scoopandroid.widget.view.Dialogs
import com.telvavan.android.scooputils.dataclass.FormattableString
import com.telvavan.android.scooputils.mvvmutils.Consumable
import com.telvavan.android.scooputils.utility.TrackEvent
import com.telvavan.scoopapi.api.Address

/**
 * Fragment used in onboarding to collect home and work address from users.
 */
class HomeAndWorkAddressEntryFragment : Fragment(R.layout.fragment_home_and_work_address_entry) {

    /**
     * This lateinit is set only in onViewCreated, so any companion helper that is called earlier
     * throws because it is still unset.
     */
    private lateinit var homeAndWorkAddressEntryViewModel: HomeAndWorkAddressEntryViewModel
    private val binding : FragmentHomeAndWorkAddressEntryBinding by viewBinding(FragmentHomeAndWorkAddressEntryBinding::bind)

    companion object {
        @JvmStatic
        fun newInstance(addressCollectionViewLocation: AddressCollectionViewLocation): HomeAndWorkAddressEntryFragment {
            val fragment = HomeAndWorkAddressEntryFragment()

            val args = Bundle()
            // onViewCreated reads this value back under the same key to decide whether the up
            // button shows.
            args.putParcelable("view_location", addressCollectionViewLocation)
            fragment.arguments = args

            return fragment
        }

        /*
         * Steps of HomeAndWorkAddressClickListener and HomeAndWorkAddressObserver; each does what
         * the matching listener or observer set in onViewCreated does.
         */

        @JvmStatic
        fun onAddWorkAddressClick(fragment: HomeAndWorkAddressEntryFragment, view: View?) {
            fragment.homeAndWorkAddressEntryViewModel.onAddWorkAddressClicked()
        }

        @JvmStatic
        fun onAddHomeAddressClick(fragment: HomeAndWorkAddressEntryFragment, view: View?) {
            fragment.homeAndWorkAddressEntryViewModel.onAddHomeAddressClicked()
        }

        @JvmStatic
        fun onSaveClick(fragment: HomeAndWorkAddressEntryFragment, view: View?) {
            // The button stays clickable while it looks disabled, so this check is the only thing
            // that keeps the event and the save from running until both fields have text.
            if (fragment.binding.btnSave.appearsEnabled()) {
                ScoopAnalytics.getInstance().sendTrackEvent(
                    TrackEvent.registrationAction.buttonPress.addressScreenContinue
                )
                fragment.homeAndWorkAddressEntryViewModel.onSaveTapped()
            }
        }

        @JvmStatic
        fun onAddressListChanged(fragment: HomeAndWorkAddressEntryFragment, addresses: ArrayList<Address>) {
            // clear the text
            fragment.binding.etHomeAddress.setText("")
            // Both fields are cleared first, so an address type missing from the new list shows as
            // empty rather than keeping an old value.
            fragment.binding.etWorkAddress.setText("")
            for (address in addresses) {
                // Types other than home and work are skipped, and if the list holds two addresses
                // of one type, the later one wins.
                if (address.addressType === Address.AddressType.home) {
                    fragment.binding.etHomeAddress.setText(address.displayString())
                } else if (address.addressType === Address.AddressType.work) {
                    fragment.binding.etWorkAddress.setText(address.displayString())
                }
                // This runs after each address. For [home "A", work "B"] it is false after A and
                // true after B. For an empty list, the fields are cleared and the button keeps the
                // look it had before.
                fragment.binding.btnSave.setAppearsEnabled(
                    fragment.binding.etHomeAddress.text.isNotEmpty() && fragment.binding.etWorkAddress.text.isNotEmpty()
                )
            }
        }

        @JvmStatic
        fun onDisplayErrorChanged(
            fragment: HomeAndWorkAddressEntryFragment,
            displayErrorConsumable: Consumable<FormattableString>
        ) {
            // The text comes from valueAndConsume, and a toast is shown only when that call
            // returns a non-null value.
            val errorText = displayErrorConsumable.valueAndConsume
            if (errorText != null) {
                Dialogs.cautionScoopToast(fragment.requireContext(), errorText.format(fragment.resources))
            }
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Hides the soft keyboard for the whole activity each time this view is created.
        ViewUtils.hideKeyboard(requireActivity())

        ScoopAnalytics.getInstance().sendTrackEvent(
            TrackEvent.registrationAction.viewAction.addressScreen
        )

        // get the view model shared with the activity
        homeAndWorkAddressEntryViewModel =
            ViewModelProvider(requireActivity()).get(HomeAndWorkAddressEntryViewModel::class.java)

        // observe updates to the address list
        homeAndWorkAddressEntryViewModel.addressList.observe(viewLifecycleOwner) { addresses ->
            onAddressListChanged(this, addresses)
        }

        // observe changes in display error
        homeAndWorkAddressEntryViewModel.onDisplayError.observe(viewLifecycleOwner) { displayErrorConsumable ->
            val errorText = displayErrorConsumable.valueAndConsume
            // These are the same steps as onDisplayErrorChanged, with the fragment's own resources
            // used to format the text.
            if (errorText != null) {
                Dialogs.cautionScoopToast(
                    requireContext(),
                    errorText.format(resources)
                )
            }
        }

        // The fields are filled only by onAddressListChanged through the addressList observer, so
        // a tap here changes nothing on screen until the view model updates that list.
        binding.etWorkAddress.setOnClickListener {
            homeAndWorkAddressEntryViewModel.onAddWorkAddressClicked()
        }
        binding.etHomeAddress.setOnClickListener {
            homeAndWorkAddressEntryViewModel.onAddHomeAddressClicked()
        }
        binding.btnSave.setOnClickListener {
            if (binding.btnSave.appearsEnabled()) {
                ScoopAnalytics.getInstance().sendTrackEvent(
                    TrackEvent.registrationAction.buttonPress.addressScreenContinue
                )
                homeAndWorkAddressEntryViewModel.onSaveTapped()
            }
        }

        (this.requireActivity() as AppCompatActivity).supportActionBar?.run {
            setTitle(R.string.onboarding_enter_home_and_work_action_bar_title)
        }

        // The up button depends on the arguments: TIMELINE hides it, SETTINGS shows it, and a
        // missing key or missing arguments leave it as it was.
        arguments?.run {
            when (getParcelable<AddressCollectionViewLocation>("view_location")) {
                AddressCollectionViewLocation.TIMELINE -> (requireActivity() as AppCompatActivity).supportActionBar?.run {
                    setDisplayHomeAsUpEnabled(false)
                }
                AddressCollectionViewLocation.SETTINGS -> (requireActivity() as AppCompatActivity).supportActionBar?.run {
                    setDisplayHomeAsUpEnabled(true)
                }
                // A null location comes from a missing "view_location" entry, and in that case
                // nothing is changed.
                null -> {}
            }
        }
    }
}
