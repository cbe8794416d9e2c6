package com.telvavan.android.scoopandroid.widget.view.bottommenu

import android.annotation.SuppressLint
import androidx.annotation.VisibleForTesting
import com.telvavan.android.scoopandroid.model.singletons.AccountManager
import com.telvavan.android.scoopandroid.repositories.AccountRepository
import com.telvavan.android.scoopandroid.repositories.AgreementRepository
import com.telvavan.android.scooputils.mvvmutils.Consumable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

/**
 * Responsible for determining the options available for the bottom menu tabs and what item should
 * be selected and displayed
 */
object BottomMenuViewModel {
    /** Tab states to display using the order they are displayed to the user. */
    val tabStates: BehaviorSubject<List<TabItemState>> = BehaviorSubject.create()

    /** Navigation event to notify listeners of the state to navigate to. */
    val navigateToTabState: PublishSubject<Consumable<TabType>> = PublishSubject.create()

    /** Display toast in the current view. */
    val displayToast: PublishSubject<Consumable<Throwable>> = PublishSubject.create()

    // The tab type we last navigated to
    private var lastNavigatedTabState: TabType? = null
    /**
     * Starts false, so only the account tab exists until a fetch or initializeTabVisibilityInfo
     * sets commute visible.
     */
    private var tabItemVisibilityInfo = TabItemVisibilityInfo(false)

    /**
     * Clears the last navigated tab state.
     */
    fun clear() {
        // Only the last navigated tab is forgotten. The next updateNavigationState emits a
        // navigation event even if the same tab is still selected.
        lastNavigatedTabState = null
    }

    /**
     * Fetch updates related to all tab visibilities and service availabilities a single time and
     * updates the [tabStates] accordingly.
     */
    @SuppressLint("CheckResult")
    fun fetchUpdatesIfNecessary(
        accountManager: AccountManager,
        accountRepository: AccountRepository,
        agreementRepository: AgreementRepository
    ) {
        Single.zip(
            checkIsScoopAvailable(
                accountManager,
                accountRepository
            ),
            agreementRepository.fetchAgreement(true),
            BiFunction { isAvailable: Boolean, agreementResult: AgreementRepository.AgreementResult ->
                Pair(isAvailable, agreementResult)
            }
        ).flatMap {
            // zip waits for both the availability check and the agreement fetch. If either fails,
            // no tab update happens and the error goes to the toast instead.
            checkTabVisibilityAndUpdateTabState(it.second, accountRepository, it.first)
        }.doOnError {
            // Only the Throwable is forwarded, wrapped so each listener can consume it once.
            displayToast.onNext(Consumable(it))
        }.subscribe()
    }

    /** Helper method for making checking if the user is allowed to see the commute tab using
     *  the agreement associated to the account for the user.
     */
    @SuppressLint("CheckResult")
    @VisibleForTesting
    internal fun shouldShowCommuteTabSingle(
        accountRepository: AccountRepository,
        isScoopAvailable: Boolean,
        agreementResult: AgreementRepository.AgreementResult
    ): Single<Boolean> {
        if (checkShouldIncludeCommuteUsingAgreement(agreementResult)) {
            return checkAddressesAddedAndScoopIsAvailable(accountRepository, isScoopAvailable)
        }

        return Single.just(false)
    }

    /** Helper method for making checking if the user is allowed to see the teams tab using
     *  the agreement associated to the account for the user.
     */
    @VisibleForTesting
    internal fun shouldShowTeamsTabSingle(
        agreementResult: AgreementRepository.AgreementResult
    ): Single<Boolean> {
        return Single.just(
            checkShouldIncludeHybridWorkUsingAgreement(agreementResult)
        )
    }

    /**
     * Helper method for making checking if the user is allowed to see the now tab using
     * the agreement associated to the account for the user.
     */
    @SuppressLint("CheckResult")
    @VisibleForTesting
    internal fun shouldShowNowTabSingle(
        agreementResult: AgreementRepository.AgreementResult
    ): Single<Boolean> {
        return Single.just(
            checkShouldIncludeHybridWorkUsingAgreement(agreementResult)
        )
    }

    /**
     * Checks if the teams, commute tab, and now tab should be visible at this current instant in
     * time.
     */
    fun checkTabVisibilityAndUpdateTabState(
        agreementResult: AgreementRepository.AgreementResult,
        accountRepository: AccountRepository,
        isAvailable: Boolean,
    ): Single<Boolean> {
        return Single.zip(
            shouldShowTeamsTabSingle(agreementResult),
            shouldShowCommuteTabSingle(accountRepository, isAvailable, agreementResult),
            shouldShowNowTabSingle(agreementResult),
        ) { shouldShowTeamsTab, shouldShowCommuteTab, shouldShowNowTab ->
            tabItemVisibilityInfo.isCommuteTabVisible = shouldShowCommuteTab
            tabItemVisibilityInfo.isTeamsTabVisible = shouldShowTeamsTab
            tabItemVisibilityInfo.isHomeTabVisible = shouldShowNowTab
            tabItemVisibilityInfo.isUpcomingTabVisible = shouldShowNowTab
            // The list is rebuilt from the stored visibilities and emitted only if the set of tab
            // types changed.
            updateTabStatesBasedOnVisibilityInfo()
            true
        }
    }

    /** Initializes the visibility information for the tab items from previous sessions. */
    fun initializeTabVisibilityInfo(tabItemVisibilityInfo: TabItemVisibilityInfo) {
        // OR-ing with the current value means a commute tab already shown by a finished fetch
        // stays visible. This method can turn the tab on but never off.
        val isCommuteTabVisible = BottomMenuViewModel.tabItemVisibilityInfo.isCommuteTabVisible ||
            tabItemVisibilityInfo.isCommuteTabVisible

        // Only update the tabs if the fields are not false from the fetch updates on initial start
        // up.
        BottomMenuViewModel.tabItemVisibilityInfo.isCommuteTabVisible = isCommuteTabVisible
        val current = BottomMenuViewModel.tabItemVisibilityInfo
        current.isTeamsTabVisible = current.isTeamsTabVisible || tabItemVisibilityInfo.isTeamsTabVisible
        current.isHomeTabVisible = current.isHomeTabVisible || tabItemVisibilityInfo.isHomeTabVisible
        current.isUpcomingTabVisible =
            current.isUpcomingTabVisible || tabItemVisibilityInfo.isUpcomingTabVisible
        updateTabStatesBasedOnVisibilityInfo()
    }

    /**
     * Helper method to check if the commute tab should be included using the agreements for the
     * account associated with the user.
     *
     * @param agreementResult the result of fetch the agreement for the associated account
     */
    private fun checkShouldIncludeCommuteUsingAgreement(
        agreementResult: AgreementRepository.AgreementResult
    ): Boolean = when (agreementResult) {
        is AgreementRepository.AgreementResult.NoAgreement -> {
            true
        }
        is AgreementRepository.AgreementResult.ExistingAgreement -> {
            // An existing agreement that leaves includesCommuting null still shows the commute
            // tab.
            agreementResult.agreement.includesCommuting ?: true
        }
    }

    /**
     * Helper method to check if hybrid work (the teams and now tabs) should be included using the
     * agreements for the account associated with the user.
     *
     * @param agreementResult the result of fetch the agreement for the associated account
     */
    private fun checkShouldIncludeHybridWorkUsingAgreement(
        agreementResult: AgreementRepository.AgreementResult
    ): Boolean = when (agreementResult) {
        // Without an agreement, the teams and now tabs are hidden, while the commute check above
        // returns true for the same case.
        AgreementRepository.AgreementResult.NoAgreement -> {
            false
        }
        is AgreementRepository.AgreementResult.ExistingAgreement -> {
            // A null includesWorkplacePlanning counts as included, the same default as for
            // commuting.
            agreementResult.agreement.includesWorkplacePlanning ?: true
        }
    }

    private fun checkIsScoopAvailable(
        accountManager: AccountManager,
        accountRepository: AccountRepository,
    ): Single<Boolean> {
        return accountRepository.getAccountSingle(true).flatMap { account ->
            // Scoop is only checked for availability once both addresses are added
            val isScoopAvailable = if (account.homeAddress != null &&
                account.workAddress != null
            ) {
                // Availability is asked only with both addresses set. Otherwise it is false
                // without any call.
                accountManager.checkScoopAvailabilityForPrimaryCommute()
            } else {
                Single.just(false)
            }
            isScoopAvailable
        }
    }

    private fun checkAddressesAddedAndScoopIsAvailable(
        accountRepository: AccountRepository,
        isScoopAvailable: Boolean,
    ): Single<Boolean> =
        accountRepository.getAccountSingle(true).map { account ->
            // With both addresses added the commute tab depends on scoop availability,
            // otherwise it is shown.
            if (account.homeAddress != null && account.workAddress != null) {
                isScoopAvailable
            } else {
                // With either address missing, the commute tab is shown whatever isScoopAvailable
                // says. Only with both addresses does availability decide.
                true
            }
        }

    fun updateSelectedTab(
        tabTypeOrdinal: Int,
        isNavigationRequired: Boolean
    ) {
        // Ignore invalid indices
        if (tabTypeOrdinal > TabType.values().size - 1) {
            // An ordinal at or above the number of TabType values is ignored, with no emission.
            return
        }

        // Does nothing until tab states have been emitted at least once.
        val currentTabStates = tabStates.value ?: return

        // Update the selected tab type based on requested state and notify.
        val newSelectedTabState =
            currentTabStates.firstOrNull { it.tabType == getTabTypeForOrdinal(tabTypeOrdinal) }
        if (newSelectedTabState != null) {
            // A tab that is already selected causes no re-emission and no navigation event.
            if (newSelectedTabState.isSelected) {
                // Return early if the index is already selected
                return
            }

            // Clearing first keeps at most one tab selected. The items are mutated in place inside
            // the list held by tabStates.
            clearSelectedState(currentTabStates)
            newSelectedTabState.isSelected = true
        } else {
            // Reset to default selected tab item if we can't find the one that was requested
            selectDefaultVisibleState(currentTabStates)
        }

        // The same list instance is re-emitted after being mutated.
        tabStates.onNext(currentTabStates)

        // Navigate to the selected item in the new tab states if required and return early to
        // avoid updating the last tab that we navigated to in the updateSelected state below.
        if (isNavigationRequired) {
            updateNavigationState()
            return
        }

        // Without navigation, the new selection is recorded as already navigated to, so a later
        // updateNavigationState will not emit for it.
        lastNavigatedTabState = getSelectedState()?.tabType
    }

    private fun updateNavigationState() {
        getSelectedState()?.run {
            // A navigation event goes out only when the selection differs from the last tab
            // navigated to, so repeated calls do not emit duplicates.
            if (lastNavigatedTabState != tabType) {
                lastNavigatedTabState = tabType
                navigateToTabState.onNext(Consumable(tabType))
            }
        }
    }

    /** Updates the tab states based on what is the currently visible. */
    fun updateTabStatesBasedOnVisibilityInfo() {
        // Created new tab states based on local last fetched tab configuration
        val newTabStates = getTabStatesBasedOnVisibilityInfo()

        val oldTabStates = tabStates.value
        // A change in selection alone emits nothing here. Only a change in which tab types exist
        // does.
        if (oldTabStates != null) {
            // Emit the new tab states if they have changed.
            if (haveTabItemVisibilitiesChanged(oldTabStates, newTabStates)) {
                // New states are built unselected, so the previous selection is carried over when
                // its tab still exists.
                selectDefaultVisibleStateIfNothingSelected(newTabStates)
                tabStates.onNext(newTabStates)
                updateNavigationState()
            }
        } else {
            // Display default state if states are not set and emit new state.
            selectDefaultVisibleState(newTabStates)
            tabStates.onNext(newTabStates)
            updateNavigationState()
        }
    }

    // Returns an ordered list of visible tab items based on [tabItemVisibilityInfo].
    private fun getTabStatesBasedOnVisibilityInfo(): List<TabItemState> {
        // In order HOME, UPCOMING, TEAMS, COMMUTE, ACCOUNT, each when visible. ACCOUNT is always
        // added, so the list is never empty.
        val newTabStates = mutableListOf<TabItemState>()

        if (tabItemVisibilityInfo.isHomeTabVisible) {
            newTabStates.add(TabItemState(TabType.HOME, false))
        }
        if (tabItemVisibilityInfo.isUpcomingTabVisible) {
            newTabStates.add(TabItemState(TabType.UPCOMING, false))
        }
        if (tabItemVisibilityInfo.isTeamsTabVisible) {
            newTabStates.add(TabItemState(TabType.TEAMS, false))
        }
        if (tabItemVisibilityInfo.isCommuteTabVisible) {
            newTabStates.add(TabItemState(TabType.COMMUTE, false))
        }

        newTabStates.add(TabItemState(TabType.ACCOUNT, false))
        return newTabStates
    }

    // Checks the two provided tab item states to see if any of their visibilities changed.
    private fun haveTabItemVisibilitiesChanged(
        originalTabItemStates: List<TabItemState>,
        newTabItemStates: List<TabItemState>
    ): Boolean {
        // Return true if tab item sizes are different
        if (originalTabItemStates.size != newTabItemStates.size) {
            // A size difference alone means the visibility changed.
            return true
        }

        // Return true if all the same tab item types don't exist in provided tab item states
        originalTabItemStates.forEach { tabItemState ->
            val foundItem = newTabItemStates.firstOrNull { it.tabType == tabItemState.tabType }
            if (foundItem == null) {
                return true
            }
        }

        // Same size and every old type present means the same set of tabs. Order and selection are
        // not compared.
        return false
    }

    // Clear the current selected state of the tab items provided
    private fun clearSelectedState(tabItemStates: List<TabItemState>) {
        tabItemStates.forEach { currentTabState ->
            currentTabState.isSelected = false
        }
    }

    // Helper function to get the current selected state in the [tabStates]
    private fun getSelectedState(): TabItemState? {
        tabStates.value?.forEach { tabItemState ->
            if (tabItemState.isSelected) {
                // Returns the first selected item, or null when nothing is selected or no states
                // exist yet.
                return tabItemState
            }
        }

        return null
    }

    // Select the default visible item in the list of tab items based on the current tab
    // configuration. Through this process the previously selected state will be reset.
    private fun selectDefaultVisibleState(tabItemState: List<TabItemState>) {
        clearSelectedState(tabItemState)

        // Select the commute tab if it exists before selecting the "bottom-most" view which is
        // the account tab.
        val commuteTab = tabItemState.firstOrNull { it.tabType == TabType.COMMUTE }
        // COMMUTE wins over list position whenever it is present.
        if (commuteTab != null) {
            commuteTab.isSelected = true
            return
        }

        // Select the first tab as fallback default.
        tabItemState.firstOrNull()?.isSelected = true
    }

    // Selects a default state as [selectDefaultVisibleState] if there is not a valid
    // selected state saved. If the previous state is not visible anymore, we will choose
    // the default state for the tab items which is the "bottom-most" view.
    private fun selectDefaultVisibleStateIfNothingSelected(tabItemState: List<TabItemState>) {
        // Reads the previously emitted states, before the new list is pushed to tabStates.
        val currentTabStates = tabStates.value
        if (currentTabStates != null) {
            // Preserve the current selection if it is visible.
            val currentSelection = currentTabStates.firstOrNull { it.isSelected }
            // With no current selection, this compares each tab type against null.
            val currentTabOfSameType = tabItemState.firstOrNull {
                it.tabType == currentSelection?.tabType
            }
            if (currentTabOfSameType != null) {
                currentTabOfSameType.isSelected = true
                return
            }
        }

        // Reset to default others
        selectDefaultVisibleState(tabItemState)
    }

    // Helper to convert from the tab type ordinal to the corresponding tab type
    fun getTabTypeForOrdinal(tabTypeOrdinal: Int): TabType? {
        if (tabTypeOrdinal > TabType.values().size - 1) {
            return null
        }
        // The ordinal indexes TabType in declaration order. For example, 0 is the first declared
        // constant.
        return TabType.values()[tabTypeOrdinal]
    }

    /** Helper function to return tab type that should be selected based on the list of tab items. */
    fun getDefaultTabBasedOnTabStates(tabItemStates: List<TabItemState>): TabType {
        // Follows the same preference as selectDefaultVisibleState, COMMUTE first and otherwise
        // ACCOUNT.
        val hasCommuteTab = tabItemStates.any { it.tabType == TabType.COMMUTE }
        return if (hasCommuteTab) {
            // Commute tab will be selected over the account tab.
            TabType.COMMUTE
        } else {
            // Otherwise the first tab, as selectDefaultVisibleState picks: the hybrid home tab
            // when shown, else the default bottom-most tab.
            tabItemStates.firstOrNull()?.tabType ?: TabType.ACCOUNT
        }
    }

    /**
     * Function steps of ViewModelRouterFunction for the flatMap and map lambdas above: each hands
     * the emitted value to the lambda and returns its result.
     */
    @JvmStatic
    fun invokeScoopAvailability(value: Any?, function: (Any?) -> Any?): Any? {
        return function.invoke(value)
    }

    @JvmStatic
    fun invokeAddressesAdded(value: Any?, function: (Any?) -> Any?): Any? {
        return function.invoke(value)
    }

    @JvmStatic
    fun invokeFetchAgreement(value: Any?, function: (Any?) -> Any?): Any? {
        return function.invoke(value)
    }

    /**
     * Consumer step of ActionConsumer for the subscription in fetchUpdatesIfNecessary.
     */
    @JvmStatic
    fun acceptConsumeUpdate(value: Any?, function: (Any?) -> Unit) {
        function.invoke(value)
    }
}
