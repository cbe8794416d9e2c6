/*
 * Runs a step-by-step onboarding flow inside one container view. It asks an activity-scoped view
 * model what the user still has to supply, then swaps child fragments to match. When the view is
 * created, the fragment registers its observers and requests the next step. The answer routes to
 * address entry, a shift-working check, or completion. Saved addresses and shift-status results go
 * back to the view model, which decides the next step again. The companion object exposes static
 * entry points that forward to the same private handlers, plus a factory that stores the view
 * location in the arguments.
 */
package com.telvavan.android.scoopandroid.activity

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.telvavan.android.scoopandroid.ErrorHandler
import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scoopandroid.activity.viewmodel.AddressAndShiftStatusCollectionViewModel
import com.telvavan.android.scoopandroid.activity.viewmodel.AddressAndShiftStatusCollectionViewModel.OnboardingInfo
import com.telvavan.android.scoopandroid.activity.viewmodel.AddressAndShiftStatusCollectionViewModel.RequiredOnboardingInfoNeeded
import com.telvavan.android.scoopandroid.di.Injector
import com.telvavan.android.scoopandroid.model.singletons.AccountManager
import com.telvavan.android.scoopandroid.onboarding.fragment.AddAddressFragment
import com.telvavan.android.scoopandroid.onboarding.fragment.HomeAndWorkAddressEntryFragment
import com.telvavan.android.scoopandroid.onboarding.fragment.OnboardingShiftWorkingFragment
import com.telvavan.android.scoopandroid.onboarding.viewmodel.HomeAndWorkAddressEntryViewModel
import com.telvavan.android.scoopandroid.onboarding.viewmodel.OnboardingShiftWorkingViewModel
import com.telvavan.android.scoopandroid.scheduling.viewmodel.SettingsAddAddressViewModel
import com.telvavan.android.scoopandroid.settings.viewmodel.AddressAndShiftSelectionCompletionViewModel
import com.telvavan.android.scoopandroid.widget.ViewUtils
import com.telvavan.android.scoopandroid.widget.view.Dialogs
import com.telvavan.android.scooputils.mvvmutils.Consumable
import com.telvavan.scoopapi.api.Account
import com.telvavan.scoopapi.api.Address
import com.telvavan.scoopapi.api.Address.AddressType
import io.reactivex.observers.DisposableObserver

class AddressAndShiftStatusCollectionFragment : Fragment() {
    /**
     * Because the view model is scoped to the activity, this instance is shared with other
     * fragments of the same activity that request this type. The factory runs only when no
     * instance exists yet.
     */
    private val addressAndShiftStatusCollectionViewModel by activityViewModels<AddressAndShiftStatusCollectionViewModel>(factoryProducer = {
        AddressAndShiftStatusCollectionViewModel.AddressAndShiftStatusCollectionViewModelFactory()
    })
    /**
     * This dialog is created once and then reused. Hiding it, rather than dismissing it, lets a
     * later visible request show the same object again.
     */
    private var progressDialog: Dialog? = null
    /**
     * Holds the most recent error dialog so that the retry and logout actions can dismiss it.
     */
    private var errorGettingOnboardingInfoDialog: Dialog? = null

    /**
     * If shift working is available, the selection screen is shown. Otherwise the flow goes
     * straight to the saved-status check, whose result arrives through
     * isShiftWorkingEnabledLiveData and leads to onSelectionsCompleted.
     */
    private fun onShiftWorkingAvailabilityChanged(
        shiftWorkingEnabledViewModel: OnboardingShiftWorkingViewModel, enabled: Boolean
    ) {
        if (enabled) {
            displayShiftWorkingSelectionFragment()
        } else {
            shiftWorkingEnabledViewModel.checkShiftStatus(AccountManager.Instance)
        }
    }

    /**
     * The shift view model is taken from the activity, so its state outlives the child fragments
     * that are swapped in the container. All observers are attached first, and then one request
     * starts. Passing true checks only the saved shift status. Passing false checks availability
     * first.
     */
    private fun checkShiftAvailabilityAndShowScreenIfNecessary(justUpdateShiftStatus: Boolean) {
        val activity = requireActivity()
        val shiftWorkingEnabledViewModel =
            ViewModelProvider(activity)[OnboardingShiftWorkingViewModel::class.java]
        shiftWorkingEnabledViewModel.isShiftWorkingAvailableLiveData.observe(
            viewLifecycleOwner
        ) { result ->
            onShiftWorkingAvailabilityChanged(shiftWorkingEnabledViewModel, result!!)
        }
        // After a fetch error is logged, the flow falls back to the saved-status check. This is
        // the same path taken when shift working is unavailable.
        shiftWorkingEnabledViewModel.errorGettingShiftWorkingAvailabilityLiveData.observe(
            viewLifecycleOwner
        ) { consumable ->
            onShiftWorkingFetchErrorLogged(shiftWorkingEnabledViewModel, consumable.valueAndConsume)
        }
        shiftWorkingEnabledViewModel.errorSavingShiftWorkingStatusLiveData.observe(
            viewLifecycleOwner
        ) { consumable ->
            onShiftStatusErrorLogged(shiftWorkingEnabledViewModel, consumable.valueAndConsume)
        }
        // Any emitted value, true or false, leads to the same completion call.
        shiftWorkingEnabledViewModel.isShiftWorkingEnabledLiveData.observe(viewLifecycleOwner) {
            onSelectionsCompleted(it)
        }
        if (justUpdateShiftStatus) {
            shiftWorkingEnabledViewModel.checkShiftStatus(AccountManager.Instance)
        } else {
            shiftWorkingEnabledViewModel.checkIfShiftWorkingAvailable(
                AccountManager.Instance
            )
        }
    }

    /**
     * Places the address entry screen in the container and seeds its activity-scoped view model
     * with the account's current addresses. It then watches for three things: a chosen address
     * type, progress visibility, and a save result.
     */
    private fun showScreenToCollectAddresses(
        account: Account, addressCollectionViewLocation: AddressCollectionViewLocation
    ) {
        val addressEntryFragment =
            HomeAndWorkAddressEntryFragment.newInstance(addressCollectionViewLocation)
        setOnboardingFragment(addressEntryFragment)
        val activity = requireActivity()
        val homeAndWorkAddressEntryViewModel =
            ViewModelProvider(activity)[HomeAndWorkAddressEntryViewModel::class.java]
        val existingAddresses = account.addresses
        homeAndWorkAddressEntryViewModel.populateExistingAddresses(existingAddresses)
        homeAndWorkAddressEntryViewModel.showAddressPickerFragment.observe(
            viewLifecycleOwner
        ) { addressTypeConsumable ->
            addressTypeConsumable.valueAndConsume?.let { addressType ->
                onAddressTypeSelected(
                    account, homeAndWorkAddressEntryViewModel, addressType
                )
            }
        }
        homeAndWorkAddressEntryViewModel.isProgressDialogVisible.observe(
            viewLifecycleOwner
        ) { setProgressDialogVisible(it) }
        // A save result of true makes the collection view model evaluate again with addressSaved
        // set to true.
        homeAndWorkAddressEntryViewModel.addressesSaved.observe(viewLifecycleOwner) { isSavedConsumable ->
            onAddressSavedConsumed(isSavedConsumable.valueAndConsume)
        }
    }

    private fun observeOnboardingViewModel() {
        addressAndShiftStatusCollectionViewModel.errorFetchingOnboardingInfoLiveData.observe(
            viewLifecycleOwner
        ) { handleOnboardingError(it.valueAndConsume) }
        // If the argument is absent, this location is null, and the ADDRESSES step below then does
        // nothing.
        val addressCollectionViewLocation = arguments?.getParcelable<AddressCollectionViewLocation>(VIEW_LOCATION_ARG)
        addressAndShiftStatusCollectionViewModel.onboardingInfoNeededLiveData
            .observe(viewLifecycleOwner) { result ->
                onOnboardingInfoNeeded(
                    addressCollectionViewLocation,
                    result
                )
            }
    }

    /**
     * If no dialog exists yet, one is built with Dialogs.progressDialog and stored. Later visible
     * requests call show only when the dialog is not already showing.
     */
    private fun setProgressDialogVisible(visible: Boolean) {
        if (visible) {
            progressDialog?.run {
                if (!isShowing) {
                    show()
                }
            } ?: run {
                progressDialog = Dialogs.progressDialog(requireContext())
            }
        } else {
            progressDialog?.hide()
        }
    }

    /**
     * Whatever the flag, this asks the collection view model to finish the selections through the
     * account repository taken from the injector.
     */
    private fun onSelectionsCompleted(complete: Boolean) {
        addressAndShiftStatusCollectionViewModel.onAddressAndShiftSelectionsCompleted(
            Injector.appContainer.global.repository.accountRepository
        )
    }

    /**
     * The transaction is not added to the back stack, so Back does not return to an earlier
     * onboarding step. The four animations are, in order, enter, exit, pop enter and pop exit.
     */
    private fun setOnboardingFragment(fragment: Fragment) {
        childFragmentManager.beginTransaction().setCustomAnimations(
            R.anim.slide_in_right,
            R.anim.slide_out_left,
            R.anim.slide_in_left,
            R.anim.slide_out_right
        ).replace(R.id.onboarding_container, fragment, null).commit()
    }

    private fun onOnboardingInfoNeeded(
        viewLocation: AddressCollectionViewLocation?,
        onboardingInfo: OnboardingInfo
    ) {
        // For example, CHECK_SHIFT_STATUS passes true and skips the availability query, while
        // CHECK_SHIFT_AVAILABILITY passes false and queries availability first. Any other enum
        // value does nothing.
        when (onboardingInfo.requiredOnboardingInfoNeeded) {
            RequiredOnboardingInfoNeeded.ADDRESSES -> viewLocation?.let {
                showScreenToCollectAddresses(onboardingInfo.account, it)
            }
            RequiredOnboardingInfoNeeded.CHECK_SHIFT_STATUS -> checkShiftAvailabilityAndShowScreenIfNecessary(
                true
            )
            RequiredOnboardingInfoNeeded.CHECK_SHIFT_AVAILABILITY -> checkShiftAvailabilityAndShowScreenIfNecessary(
                false
            )
            RequiredOnboardingInfoNeeded.NONE -> {
                // The completion view model is also scoped to the activity, so whoever hosts this
                // flow can observe the completion. Its value is read at once, which needs the
                // fragment to be attached.
                activityViewModels<AddressAndShiftSelectionCompletionViewModel>(factoryProducer = {
                    AddressAndShiftSelectionCompletionViewModel.AddressAndShiftSelectionCompletedViewModelFactory()
                }).value.onAddressAndShiftSelectionCompleted()
                // Only when the flow was opened from settings does it close itself here by going
                // back.
                if (viewLocation === AddressCollectionViewLocation.SETTINGS) {
                    requireActivity().onBackPressed()
                }
            }
            else -> {}
        }
    }

    private fun onAddressTypeSelected(
        account: Account,
        homeAndWorkAddressEntryViewModel: HomeAndWorkAddressEntryViewModel,
        addressType: AddressType
    ) {
        showAddressEntryScreen(
            addressType, account, homeAndWorkAddressEntryViewModel
        )
    }

    /**
     * Builds an add-address view model for the chosen type and subscribes to its saved addresses.
     * Each saved address is handed to the entry view model, and then Back is pressed. That pops
     * the AddAddressFragment transaction added below, so the entry screen reappears.
     */
    private fun showAddressEntryScreen(
        addressType: AddressType,
        account: Account,
        homeAndWorkAddressEntryViewModel: HomeAndWorkAddressEntryViewModel
    ) {
        val settingsAddAddressViewModel = SettingsAddAddressViewModel(
            requireActivity(), account, null, false, addressType
        )
        settingsAddAddressViewModel.getNewSavedAddress().subscribe(object :
            DisposableObserver<Address>() {
            override fun onNext(savedAddress: Address) {
                homeAndWorkAddressEntryViewModel.onAddressSelected(savedAddress)
                requireActivity().onBackPressed()
            }

            override fun onError(e: Throwable) {}
            override fun onComplete() {}
        })
        val addressFragment = AddAddressFragment.newInstance(settingsAddAddressViewModel)
        // Unlike setOnboardingFragment, this transaction goes onto the back stack under the name
        // "AddAddressFragment". A back press therefore reverses it, using the pop animations.
        childFragmentManager.beginTransaction().setCustomAnimations(
            R.anim.slide_in_right,
            R.anim.slide_out_left,
            R.anim.slide_in_left,
            R.anim.slide_out_right
        ).replace(R.id.onboarding_container, addressFragment, addressFragment.javaClass.simpleName)
            .addToBackStack("AddAddressFragment").commit()
    }

    private fun displayShiftWorkingSelectionFragment() {
        val shiftWorkingFragment = OnboardingShiftWorkingFragment.newInstance()
        setOnboardingFragment(shiftWorkingFragment)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.fragment_address_and_shift_collection, container, false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are registered before the first request, so the answer reaches
        // onOnboardingInfoNeeded on this view.
        observeOnboardingViewModel()
        advanceToNextOnboardingStep(false)
    }

    /**
     * This is the retry action. It closes the error dialog and requests the next step again with
     * addressSaved set to false.
     */
    private fun continueWithNextProcess() {
        errorGettingOnboardingInfoDialog?.dismiss()
        advanceToNextOnboardingStep(false)
    }

    private fun handleOnboardingError(error: Throwable?) {
        error?.let {
            showErrorGettingOnboardingInfoDialog()
        }
    }

    /**
     * The dialog's two actions are retry and logout. Setting it as not cancelable means it cannot
     * be dismissed by Back. If Dialogs returns null, the field is set to null and nothing is
     * shown.
     */
    private fun showErrorGettingOnboardingInfoDialog() {
        val errorDialog = Dialogs.errorLoggingInDialog(
            requireContext(),
            { continueWithNextProcess() },
            { errorLoggingInWithOtherAccount() }
        )
        errorGettingOnboardingInfoDialog = errorDialog
        errorDialog?.setCancelable(false)
        errorGettingOnboardingInfoDialog?.show()
    }

    /**
     * This is the logout action. It closes the error dialog and logs out through the
     * AccountManager singleton.
     */
    private fun errorLoggingInWithOtherAccount() {
        errorGettingOnboardingInfoDialog?.dismiss()
        AccountManager.Instance.logout()
    }

    /**
     * Behaves the same as onShiftStatusErrorLogged: a null error is ignored, and any other error
     * is logged and then followed by a status check.
     */
    private fun onShiftWorkingFetchErrorLogged(
        shiftWorkingEnabledViewModel: OnboardingShiftWorkingViewModel,
        error: Throwable?
    ) {
        error?.let {
            ErrorHandler.logError(it)
            shiftWorkingEnabledViewModel.checkShiftStatus(AccountManager.Instance)
        }
    }

    private fun onShiftStatusErrorLogged(
        shiftWorkingEnabledViewModel: OnboardingShiftWorkingViewModel,
        error: Throwable?
    ) {
        error?.let {
            ErrorHandler.logError(it)
            shiftWorkingEnabledViewModel.checkShiftStatus(AccountManager.Instance)
        }
    }

    /**
     * Only true advances the flow; false and null do nothing. The keyboard is hidden before the
     * next step is requested.
     */
    private fun onAddressSavedConsumed(addressSaved: Boolean?) {
        if (addressSaved == true) {
            ViewUtils.hideKeyboard(requireActivity())
            advanceToNextOnboardingStep(true)
        }
    }

    /**
     * The flag is passed to the view model unchanged. The view-creation and retry paths pass
     * false, and only a confirmed save passes true.
     */
    private fun advanceToNextOnboardingStep(addressSaved: Boolean) {
        addressAndShiftStatusCollectionViewModel.checkForRequiredInfoFromUser(
            Injector.appContainer.global.repository.accountRepository, addressSaved
        )
    }

    /**
     * The dialog is hidden before the view is torn down. The field keeps the dialog, so a
     * recreated view can reuse it.
     */
    override fun onDestroyView() {
        progressDialog?.hide()
        super.onDestroyView()
    }

    companion object {
        /**
         * The arguments key under which getInstance stores the view location and
         * observeOnboardingViewModel reads it back.
         */
        private const val VIEW_LOCATION_ARG = "view_location"

        /*
         * Steps of DispatchObserver (selectors 1 and 2); each does what the matching observer set
         * above does.
         */

        @JvmStatic
        fun onOnboardingInfoNeeded(
            viewLocation: AddressCollectionViewLocation?,
            fragment: AddressAndShiftStatusCollectionFragment,
            onboardingInfo: OnboardingInfo
        ) {
            // Forwards to the private handler, so the step routing is the same as when the
            // observer fires.
            fragment.onOnboardingInfoNeeded(viewLocation, onboardingInfo)
        }

        @JvmStatic
        fun onShiftWorkingAvailabilityChanged(
            fragment: AddressAndShiftStatusCollectionFragment,
            shiftWorkingEnabledViewModel: OnboardingShiftWorkingViewModel,
            enabled: Boolean
        ) {
            // Forwards unchanged, so a true value shows the selection screen and a false value
            // starts the saved-status check.
            fragment.onShiftWorkingAvailabilityChanged(shiftWorkingEnabledViewModel, enabled)
        }

        /*
         * Steps of AddressShiftStatusListener: the two buttons of the onboarding error dialog.
         */

        @JvmStatic
        fun onErrorDialogRetry(fragment: AddressAndShiftStatusCollectionFragment, response: Any?) {
            // The response argument is not used. Retrying closes the dialog and requests the next
            // step again.
            fragment.continueWithNextProcess()
        }

        @JvmStatic
        fun onErrorDialogLogout(fragment: AddressAndShiftStatusCollectionFragment, response: Any?) {
            // The response argument is not used. Logging out closes the dialog first.
            fragment.errorLoggingInWithOtherAccount()
        }

        /*
         * Steps of AddressShiftStatusObserver, ShiftWorkingViewModelObserver and
         * FragmentDataObserver (case 0); each does what the matching observer set above does.
         */

        @JvmStatic
        fun setProgressDialogVisible(fragment: AddressAndShiftStatusCollectionFragment, visible: Boolean) {
            // Forwards to the instance method, so the rule of creating once and then reusing the
            // dialog still holds.
            fragment.setProgressDialogVisible(visible)
        }

        @JvmStatic
        fun onAddressSavedConsumed(fragment: AddressAndShiftStatusCollectionFragment, isSavedConsumable: Consumable<*>) {
            // Consuming the value here means the same Consumable yields nothing a second time. A
            // value that is not a Boolean throws ClassCastException.
            fragment.onAddressSavedConsumed(isSavedConsumable.valueAndConsume as Boolean?)
        }

        @JvmStatic
        fun handleOnboardingError(fragment: AddressAndShiftStatusCollectionFragment, errorConsumable: Consumable<*>) {
            // A null error shows no dialog, while any Throwable opens the error dialog.
            fragment.handleOnboardingError(errorConsumable.valueAndConsume as Throwable?)
        }

        @JvmStatic
        fun onSelectionsCompleted(fragment: AddressAndShiftStatusCollectionFragment, complete: Boolean) {
            // The flag is forwarded but does not change the completion call.
            fragment.onSelectionsCompleted(complete)
        }

        /**
         * Performs the same logging and status re-check as the private handler, but needs only the
         * shift view model, not the fragment.
         */
        @JvmStatic
        fun onShiftWorkingFetchErrorLogged(
            shiftWorkingEnabledViewModel: OnboardingShiftWorkingViewModel,
            errorConsumable: Consumable<*>
        ) {
            (errorConsumable.valueAndConsume as Throwable?)?.let {
                ErrorHandler.logError(it)
                shiftWorkingEnabledViewModel.checkShiftStatus(AccountManager.Instance)
            }
        }

        /**
         * Does the same as the fetch-error step above: it ignores null and, for any error, logs it
         * and re-checks the shift status.
         */
        @JvmStatic
        fun onShiftStatusErrorLogged(
            shiftWorkingEnabledViewModel: OnboardingShiftWorkingViewModel,
            errorConsumable: Consumable<*>
        ) {
            (errorConsumable.valueAndConsume as Throwable?)?.let {
                ErrorHandler.logError(it)
                shiftWorkingEnabledViewModel.checkShiftStatus(AccountManager.Instance)
            }
        }

        /**
         * Consumes the address type. A null value opens nothing, and a value that is not an
         * AddressType throws ClassCastException.
         */
        @JvmStatic
        fun onAddressTypeSelected(
            fragment: AddressAndShiftStatusCollectionFragment,
            account: Account,
            homeAndWorkAddressEntryViewModel: HomeAndWorkAddressEntryViewModel,
            addressTypeConsumable: Consumable<*>
        ) {
            (addressTypeConsumable.valueAndConsume as AddressType?)?.let { addressType ->
                fragment.onAddressTypeSelected(account, homeAndWorkAddressEntryViewModel, addressType)
            }
        }

        /**
         * Stores the location in the arguments Bundle, so it is available again after the fragment
         * is recreated and observeOnboardingViewModel can read it.
         */
        @JvmStatic
        fun getInstance(addressCollectionViewLocation: AddressCollectionViewLocation):
                AddressAndShiftStatusCollectionFragment {
            val fragment = AddressAndShiftStatusCollectionFragment()
            val args = Bundle()
            args.putParcelable(VIEW_LOCATION_ARG, addressCollectionViewLocation)
            fragment.arguments = args
            return fragment
        }
    }
}
