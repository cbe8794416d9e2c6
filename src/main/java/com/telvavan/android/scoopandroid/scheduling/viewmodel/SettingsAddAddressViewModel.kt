/*
 * Backs a screen for adding or editing one of the account's addresses. It keeps a working copy of
 * the address, checks its label and completeness, and saves it through the accounts API. After
 * saving it refreshes the account and the timeline. Results reach the view only through
 * BehaviorSubjects, and one-shot events are wrapped in Consumable. The mode is set once in init. A
 * save runs saveAddress, then onSaveAddress, which sets the isSaving guard, then updateAddress,
 * whose success or error callback clears that guard again.
 */
package com.telvavan.android.scoopandroid.scheduling.viewmodel

import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import com.telvavan.android.scoopandroid.ErrorHandler
import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scoopandroid.ScoopProvider
import com.telvavan.android.scoopandroid.di.Injector
import com.telvavan.android.scoopandroid.model.singletons.AccountManager
import com.telvavan.android.scoopandroid.settings.controller.SettingsAddressController
import com.telvavan.android.scoopandroid.timeline.repo.TimelineRepo
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics
import com.telvavan.android.scoopandroid.widget.view.AddressLabelUtil
import com.telvavan.android.scoopandroid.widget.view.Dialogs
import com.telvavan.android.scooputils.ScoopLog
import com.telvavan.android.scooputils.mvvmutils.Consumable
import com.telvavan.android.scooputils.utility.TrackEvent
import com.telvavan.scoopapi.AccountsApi
import com.telvavan.scoopapi.ScoopApiError
import com.telvavan.scoopapi.api.Account
import com.telvavan.scoopapi.api.Address
import com.telvavan.scoopapi.api.Address.AddressType
import com.telvavan.scoopapi.api.AddressLabelType
import com.telvavan.scoopapi.utils.ApiUtils
import io.reactivex.Observable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.subjects.BehaviorSubject
import java.util.Locale

/**
 * Only a null address makes this an add screen. arePrimaryAddressesAdded and addressType together
 * choose the first-time home or work path in saveAddress. arePrimaryAddressesAdded also chooses
 * between ADD and ADD_PRIMARY.
 */
class SettingsAddAddressViewModel(
    private val context: Context,
    private val account: Account,
    address: Address?,
    private val arePrimaryAddressesAdded: Boolean,
    private val addressType: AddressType?
) {

    private val accountManager: AccountManager = ScoopProvider.Instance.accountManager()
    private val accountsApi: AccountsApi = Injector
        .appContainer
        .global
        .api
        .accountsApi
    /**
     * Compared with ScoopApiError.errorId in updateAddress's onError. A matching error sends its
     * detail to errorUpdatingAddressShiftWorkingSubject instead of being logged and toasted.
     */
    private val ERROR_CODE_ADDRESS_SHIFT_WORKING_INELIGIBLE: String =
        "SHIFT_WORKING_NOT_AVAILABLE_AFTER_OPERATION"

    /**
     * BehaviorSubject replays its latest value to each new subscriber. A view that subscribes
     * after init still receives the mode set there.
     */
    private val addEditAddressModeSubject = BehaviorSubject.create<AddEditAddressMode>()
    private val isLoadingProgressDialogVisibleSubject = BehaviorSubject.create<Boolean>()
    private val newSavedAddressSubject = BehaviorSubject.create<Address>()
    private val errorUpdatingAddressShiftWorkingSubject =
        BehaviorSubject.create<Consumable<String>>()
    private val isBackButtonVisibleSubject = BehaviorSubject.create<Boolean>()
    private val isCancelButtonVisibleSubject = BehaviorSubject.create<Boolean>()
    private val actionBarAddEditModeSubject = BehaviorSubject.create<ActionBarAttributes>()
    private val deleteAddressClickedSubject = BehaviorSubject.create<Consumable<Address>>()
    private val backPressedSubject = BehaviorSubject.create<Consumable<Boolean>>()
    private val hideSoftKeyboardSubject = BehaviorSubject.create<Consumable<Boolean>>()
    private val viewStateSubject: BehaviorSubject<SettingsAddressController.ViewState> =
        BehaviorSubject.create()

    /**
     * Starts as the value from Address.copyOf in edit mode and as null in add mode. mergeAddresses
     * and onSaveAddress replace it, and updateAddress sends whatever it holds.
     */
    var copyOfAddress: Address? = null
        private set
    /**
     * Set in onSaveAddress and cleared in both onSuccess and onError, so a second save while a
     * request is running is ignored.
     */
    private var isSaving = false

    /**
     * For example, an existing work address gives EDIT_PRIMARY. No address with
     * arePrimaryAddressesAdded false gives ADD_PRIMARY.
     */
    init {
        if (address != null) {
            copyOfAddress = Address.copyOf(address)
            if (address.addressType === AddressType.home || address.addressType === AddressType.work) {
                addEditAddressModeSubject.onNext(AddEditAddressMode.EDIT_PRIMARY)
            } else {
                addEditAddressModeSubject.onNext(AddEditAddressMode.EDIT_OTHER)
            }
        } else {
            if (arePrimaryAddressesAdded) {
                addEditAddressModeSubject.onNext(AddEditAddressMode.ADD)
            } else {
                addEditAddressModeSubject.onNext(AddEditAddressMode.ADD_PRIMARY)
            }
        }
    }

    private fun handleErrorUpdatingAddressShiftWorking(errorMessage: String) {
        errorUpdatingAddressShiftWorkingSubject.onNext(Consumable(errorMessage))
    }

    /**
     * If there is no copy, this logs and emits nothing. Otherwise it emits the deletion event and
     * records the confirmation together with the address label.
     */
    private fun onDeleteConfirmed(o: Any?) {
        if (copyOfAddress == null) {
            ScoopLog.logError("Invalid address position selected")
        }
        val address = copyOfAddress
        if (address != null) {
            deleteAddressClickedSubject.onNext(Consumable(address))
            ScoopAnalytics.getInstance()
                .sendTrackEvent(
                    TrackEvent.addressAction.buttonPress.editAddressDeleteConfirm(
                        AddressLabelUtil.getLabel(address)
                    )
                )
        }
    }

    /**
     * Does nothing when there is no copy. An address of type unknown also has its type changed to
     * "other" when it gets a label.
     */
    fun assignLabelToAddress(addressLabelType: AddressLabelType) {
        copyOfAddress?.setLabel(addressLabelType.title)
        if (copyOfAddress?.addressType === AddressType.unknown) {
            copyOfAddress?.setType("other")
        }
    }

    fun getActionBarAddEditMode(): Observable<ActionBarAttributes> {
        return actionBarAddEditModeSubject
    }

    fun getAddEditAddressMode(): Observable<AddEditAddressMode> {
        return addEditAddressModeSubject
    }

    /**
     * Home, Work and Other are left out, except that Other is kept when editing an existing
     * address already labelled Other. Any other type is left out when another account address
     * already uses it. Addresses sharing the current address's own type are never counted, so its
     * own label stays available. For example, editing an Other address with isNewAddress false
     * gives Other plus every unused type.
     */
    fun getAddressLabelTypesForRecyclerView(isNewAddress: Boolean): List<AddressLabelType> {
        val result: MutableList<AddressLabelType> = ArrayList()
        val allAddressLabelTypes: MutableList<AddressLabelType> = ArrayList()
        allAddressLabelTypes.addAll(AddressLabelType.values())
        // Null when there is no copy, so in add mode every used label type counts as taken.
        val currentAddressLabelType = if (copyOfAddress != null) copyOfAddress?.let {
            AddressLabelUtil.getAddressLabelType(it)
        } else null
        for (labelType in allAddressLabelTypes) {
            var isAddressTypePresentInUserAccount = false
            for (userAddressList in account.addresses) {
                if (AddressLabelUtil.getAddressLabelType(userAddressList) === labelType && AddressLabelUtil.getAddressLabelType(
                        userAddressList
                    ) !== currentAddressLabelType
                ) {
                    isAddressTypePresentInUserAccount = true
                    break
                }
            }
            if (labelType === AddressLabelType.Other && !isNewAddress && currentAddressLabelType === AddressLabelType.Other) {
                result.add(labelType)
            } else if (labelType === AddressLabelType.Home || labelType === AddressLabelType.Work || labelType === AddressLabelType.Other || isAddressTypePresentInUserAccount) {
                continue
            } else {
                result.add(labelType)
            }
        }
        return result
    }

    fun getBackPressed(): Observable<Consumable<Boolean>> {
        return backPressedSubject
    }

    fun getDeleteAddressClicked(): Observable<Consumable<Address>> {
        return deleteAddressClickedSubject
    }

    fun getErrorUpdatingAddressShiftWorking(): Observable<Consumable<String>> {
        return errorUpdatingAddressShiftWorkingSubject
    }

    fun getHideSoftKeyboard(): Observable<Consumable<Boolean>> {
        return hideSoftKeyboardSubject
    }

    fun getIsBackButtonVisible(): Observable<Boolean> {
        return isBackButtonVisibleSubject
    }

    fun getIsCancelButtonVisible(): Observable<Boolean> {
        return isCancelButtonVisibleSubject
    }

    fun getIsLoadingProgressDialogVisible(): Observable<Boolean> {
        return isLoadingProgressDialogVisibleSubject
    }

    fun getNewSavedAddress(): Observable<Address> {
        return newSavedAddressSubject
    }

    fun getViewState(): Observable<SettingsAddressController.ViewState> {
        return viewStateSubject
    }

    fun hideSoftKeyboard() {
        hideSoftKeyboardSubject.onNext(Consumable(true))
    }

    /**
     * With a copy, the new address takes over the copy's server id, label and type before
     * replacing it. Without a copy, it is adopted unchanged.
     */
    fun mergeAddresses(placeCompleteAddress: Address) {
        val address = copyOfAddress
        if (address != null) {
            placeCompleteAddress.setServerId(address.serverId)
            placeCompleteAddress.setLabel(AddressLabelUtil.getLabel(address))
            placeCompleteAddress.setType(address.addressType.toString())
        }
        copyOfAddress = placeCompleteAddress
    }

    fun onBackPressed() {
        backPressedSubject.onNext(Consumable(true))
    }

    /**
     * The dialog's confirm callback goes to onDeleteConfirmed. The label passed is null when there
     * is no copy.
     */
    fun onDeleteDialog(): Dialog {
        val address = copyOfAddress
        return Dialogs.confirmDeleteAddressDialog(
            context,
            { onDeleteConfirmed(it) },
            if (address != null) AddressLabelUtil.getLabel(address) else null,
            Dialogs.DeleteAddressDialogSource.EDIT_ADDRESS
        )
    }

    /**
     * The guard is set before copyOfAddress is replaced, because updateAddress reads the field
     * rather than the argument.
     */
    fun onSaveAddress(address: Address) {
        if (isSaving) {
            return
        }

        isSaving = true

        copyOfAddress = address

        updateAddress()
    }

    /**
     * A first-time home or work pick only sets the type and emits the copy on
     * newSavedAddressSubject, with no checks and no network call. Every other case runs checks in
     * this order: a label type exists, an Other label is not blank, it is not "home" or "work",
     * its trimmed text is at most 24 characters, and the label is non-empty. Analytics are sent
     * next, then completeness is checked, then onSaveAddress runs. Each failure shows a toast and
     * returns.
     */
    fun saveAddress(otherLabelEditText: String) {
        val addressLabelType = copyOfAddress?.let { AddressLabelUtil.getAddressLabelType(it) }
        if (!arePrimaryAddressesAdded && addressType == AddressType.home) {
            //Picking a home address for the first time
            copyOfAddress?.setType(AddressLabelType.Home.toString().lowercase(Locale.US))
            copyOfAddress?.let { newSavedAddressSubject.onNext(it) }
        } else if (!arePrimaryAddressesAdded && addressType == AddressType.work) {
            //Picking a work address for the first time
            copyOfAddress?.setType(AddressLabelType.Work.toString().lowercase(Locale.US))
            copyOfAddress?.let { newSavedAddressSubject.onNext(it) }
        } else {
            var hasLabelText = false
            if (!TextUtils.isEmpty(otherLabelEditText)) {
                // Text of only spaces, such as "   ", trims to empty, so hasLabelText stays false
                // and an Other label is rejected.
                hasLabelText = otherLabelEditText.trim { it <= ' ' }.isNotEmpty()
            }

            // && binds tighter than ||, so this rejects a missing label type, or an Other type
            // without text.
            if (addressLabelType == null || addressLabelType === AddressLabelType.Other && !hasLabelText) {
                Dialogs.cautionScoopToast(
                    context,
                    context.getString(R.string.st_add_label_invalid)
                )
                return
            }
            if (addressLabelType === AddressLabelType.Other) {
                // The text is lowercased first, so "HOME" or "Work" are rejected just like "home"
                // or "work".
                if (otherLabelEditText.lowercase(Locale.US) == AddressType.home.toString()) {
                    Dialogs.cautionScoopToast(
                        context,
                        context.getString(R.string.st_add_label_not_home_or_work)
                    )
                    return
                } else if (otherLabelEditText.lowercase(Locale.US) == AddressType.work.toString()) {
                    Dialogs.cautionScoopToast(
                        context,
                        context.getString(R.string.st_add_label_not_home_or_work)
                    )
                    return
                }
            }

            if (addressLabelType === AddressLabelType.Other) {
                // For example, "  Gym  " trims to "Gym", which has 3 characters and passes.
                // Trimmed text of 25 characters is rejected before any label is set.
                val trimmedLabelText = otherLabelEditText.trim { it <= ' ' }

                // Custom labels are limited to 24 characters
                if (trimmedLabelText.length > 24) {
                    Dialogs.cautionScoopToast(
                        context,
                        context.getString(R.string.add_address_label_limit)
                    )
                    return
                }
                copyOfAddress?.setLabel(trimmedLabelText)
            } else {
                copyOfAddress?.setLabel(addressLabelType.title)
            }

            if (copyOfAddress == null) {
                Dialogs.cautionScoopToast(
                    context,
                    context.getString(R.string.st_add_address_need_address)
                )

                return
            }

            if (TextUtils.isEmpty(AddressLabelUtil.getLabel(copyOfAddress!!))) {
                Dialogs.cautionScoopToast(
                    context,
                    context.getString(R.string.st_add_address_need_label)
                )

                return
            }

            // The add or edit save event is recorded before the completeness check, so an
            // incomplete address still sends it.
            copyOfAddress?.let { address ->
                if (addEditAddressModeSubject.value == AddEditAddressMode.ADD || addEditAddressModeSubject.value == AddEditAddressMode.ADD_PRIMARY) {
                    ScoopAnalytics.getInstance().sendTrackEvent(
                        TrackEvent.addressAction.buttonPress.addressAddSave(
                            AddressLabelUtil.getLabel(address)
                        )
                    )
                } else {
                    ScoopAnalytics.getInstance().sendTrackEvent(
                        TrackEvent.addressAction.buttonPress.addressEditSave(
                            AddressLabelUtil.getLabel(
                                address
                            )
                        )
                    )
                }

                if (!address.isComplete) {
                    Dialogs.cautionScoopToast(
                        context,
                        context.getString(R.string.st_add_address_error)
                    )
                    return
                }

                onSaveAddress(address)
            }
        }
    }

    /**
     * ADD_PRIMARY is reported as ADD, with the add title. Both edit modes put the current label
     * into the edit title, and that label is null when there is no copy.
     */
    fun setActionBarForAddEditAddress() {
        when (addEditAddressModeSubject.value) {
            AddEditAddressMode.ADD, AddEditAddressMode.ADD_PRIMARY -> {
                val addAddressTitle = context.resources.getString(R.string.st_address_add)
                actionBarAddEditModeSubject.onNext(
                    ActionBarAttributes(
                        AddEditAddressMode.ADD,
                        addAddressTitle
                    )
                )
            }

            AddEditAddressMode.EDIT_OTHER -> {
                val other = copyOfAddress?.let { AddressLabelUtil.getLabel(it) }
                val editAddressTitle =
                    context.resources.getString(R.string.st_address_edit_label, other)

                actionBarAddEditModeSubject.onNext(
                    ActionBarAttributes(
                        AddEditAddressMode.EDIT_OTHER,
                        editAddressTitle
                    )
                )
            }

            AddEditAddressMode.EDIT_PRIMARY -> {
                val label = copyOfAddress?.let { AddressLabelUtil.getLabel(it) }
                val editAddressTitle =
                    context.resources.getString(R.string.st_address_edit_label, label)

                actionBarAddEditModeSubject.onNext(
                    ActionBarAttributes(
                        AddEditAddressMode.EDIT_PRIMARY,
                        editAddressTitle
                    )
                )
            }

            null -> {}
        }
    }

    fun setIsBackButtonVisible(isBackButtonVisible: Boolean) {
        isBackButtonVisibleSubject.onNext(isBackButtonVisible)
    }

    fun setIsCancelButtonVisible(isCancelButtonVisible: Boolean) {
        isCancelButtonVisibleSubject.onNext(isCancelButtonVisible)
    }

    fun setViewState(viewState: SettingsAddressController.ViewState) {
        viewStateSubject.onNext(viewState)
    }

    /**
     * Shows progress and sends the copy with the bearer token. After the save succeeds, flatMap
     * clears the cached shift-working availability and carpool credit estimate, refreshes the
     * account, and maps the result back to the saved address. A failure in either the save or the
     * refresh reaches onError.
     */
    fun updateAddress() {
        isLoadingProgressDialogVisibleSubject.onNext(true)

        val single = accountsApi
            .createOrReplaceAddressInBackground(accountManager.getBearerToken(), copyOfAddress)

        single.flatMap { newAddress ->
            accountManager.invalidateShiftWorkingAvailability()
            accountManager.invalidateCarpoolCreditEstimate()

            accountManager
                .refreshCurrentAccount(ApiUtils.RequestVisibility.UserFacing)
                .map { newAddress }
        }.subscribe(object : DisposableSingleObserver<Address>() {
            // Progress and isSaving are reset first, so the user can retry after any error. A
            // shift-working error only emits its detail. Other errors are logged, as the parsed
            // API error when its type is SCOOP and as the raw throwable otherwise, and then a
            // toast is shown.
            override fun onError(e: Throwable) {
                isLoadingProgressDialogVisibleSubject.onNext(false)
                isSaving = false

                val error = ScoopApiError.fromThrowable(e)

                if (error.errorId == ERROR_CODE_ADDRESS_SHIFT_WORKING_INELIGIBLE) {
                    handleErrorUpdatingAddressShiftWorking(error.detail)
                    return
                }

                if (error.type === ScoopApiError.Type.SCOOP) {
                    ErrorHandler.logError(error)
                } else {
                    ErrorHandler.logError(e)
                }

                Dialogs.cautionScoopToast(
                    context,
                    context.getString(R.string.st_add_address_error)
                )
            }

            // Refreshes the timeline and then emits the server's address, not the local copy.
            override fun onSuccess(newAddress: Address) {
                isLoadingProgressDialogVisibleSubject.onNext(false)
                isSaving = false

                TimelineRepo.getInstance().refreshTimeline(ApiUtils.RequestVisibility.UserFacing)

                newSavedAddressSubject.onNext(newAddress)
            }
        })
    }

    /**
     * ADD_PRIMARY means adding when arePrimaryAddressesAdded is false. EDIT_PRIMARY covers home
     * and work addresses, and EDIT_OTHER covers all other types.
     */
    enum class AddEditAddressMode {
        ADD,
        EDIT_PRIMARY,
        EDIT_OTHER,
        ADD_PRIMARY
    }

    interface AddEditAddressListener {
        fun onAddressSaved(address: Address)
        fun onAddressDisablesShiftWorking(message: String)
        fun onAddressDeleted(address: Address)
    }

    interface AddAddressActionBarListener {
        fun setActionBarForAddEditAddress(actionBarAttributes: ActionBarAttributes)
    }

    /**
     * Emitted by setActionBarForAddEditAddress. The mode here is never ADD_PRIMARY, since both add
     * modes are reported as ADD.
     */
    data class ActionBarAttributes(
        val addEditAddressMode: AddEditAddressMode,
        val actionBarTitle: String
    )

    companion object {
        // Entry point for DelegatingListener.
        @JvmStatic
        fun onDeleteConfirmed(viewModel: SettingsAddAddressViewModel, o: Any?) = viewModel.onDeleteConfirmed(o)
    }
}
