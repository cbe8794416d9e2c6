/*
 * Shows the app's bottom navigation bar and keeps it in step with a shared BottomMenuViewModel. On
 * construction it inflates the layout, asks the view model to fetch account and agreement data if
 * needed, subscribes to three view-model streams on the main thread and registers itself as the
 * bar's item-selected listener. Tab-state lists rebuild or re-check menu items, whose ids are
 * TabType ordinals. A user tap goes to the view model, which answers on navigateToTabState, and
 * only then is an activity started. Subscriptions are cleared on detach and recreated on the next
 * attach.
 */
package com.telvavan.android.scoopandroid.widget.view.bottommenu

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.transition.TransitionManager

import com.google.android.material.navigation.NavigationBarMenuView
import com.google.android.material.navigation.NavigationBarView
import com.telvavan.android.scoopandroid.ErrorHandler
import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scoopandroid.activity.AccountActivity
import com.telvavan.android.scoopandroid.activity.TripActivity
import com.telvavan.android.scoopandroid.databinding.BottomMenuContainerBinding
import com.telvavan.android.scoopandroid.di.Injector
import com.telvavan.android.scoopandroid.hybridworkplace.home.NowActivity
import com.telvavan.android.scoopandroid.hybridworkplace.team.TeamActivity
import com.telvavan.android.scoopandroid.hybridworkplace.upcoming.UpcomingActivity
import com.telvavan.android.scoopandroid.model.singletons.AccountManager
import com.telvavan.android.scoopandroid.utility.PerformanceTracker
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics
import com.telvavan.android.scooputils.utility.TrackEvent

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

class BottomMenu @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(
    context, attrs, defStyleAttr
), NavigationBarView.OnItemSelectedListener {
    /**
     * Assigned the BottomMenuViewModel object in init, so every BottomMenu instance reads and
     * writes the same tab state.
     */
    private val viewModel: BottomMenuViewModel
    private val binding: BottomMenuContainerBinding
    /**
     * Holds the three subscriptions from observeViewModel; an empty container is how
     * onAttachedToWindow knows it must subscribe again.
     */
    private val disposables = CompositeDisposable()
    private fun addOrUpdateTabsForTabStates(tabStates: List<TabItemState>) {
        // If any tab is missing from the menu, set up the tabs again.
        if (tabStates.any {
                binding.bottomMenuTabLayout.menu.findItem(it.tabType.ordinal) == null
            }
        ) {
            binding.bottomMenuTabLayout.menu.clear()
            for (tabState in tabStates) {
                val (id, label, drawable) = getMenuItemForTabType(tabState.tabType)
                binding.bottomMenuTabLayout.menu.add(0, id, 0, label).setIcon(drawable)
            }
        }

        // End any running transitions on the menu view before the checked item is updated.
        post { endTabTransitions(this) }
        val menu = binding.bottomMenuTabLayout.menu
        // first throws NoSuchElementException when no state is selected; if several are selected,
        // the earliest in the list is checked.
        menu.findItem(tabStates.first { it.isSelected }.tabType.ordinal).isChecked = true
    }

    /**
     * The id must stay the ordinal: addOrUpdateTabsForTabStates looks items up by it and
     * onNavigationItemSelected hands it to the view model as the tab.
     */
    private fun getMenuItemForTabType(tabType: TabType): MenuItem {
        return when (tabType) {
            TabType.COMMUTE -> {
                MenuItem(
                    TabType.COMMUTE.ordinal,
                    R.string.settings_drawer_commute,
                    R.drawable.ic_car_tab_off
                )
            }
            TabType.ACCOUNT -> {
                MenuItem(
                    TabType.ACCOUNT.ordinal,
                    R.string.settings_drawer_account,
                    R.drawable.ic_account_tab_selector
                )
            }
            TabType.HOME -> {
                MenuItem(
                    TabType.HOME.ordinal,
                    R.string.settings_drawer_home,
                    R.drawable.ic_home_tab_off
                )
            }
            TabType.TEAMS -> {
                MenuItem(
                    TabType.TEAMS.ordinal,
                    R.string.settings_drawer_team,
                    R.drawable.ic_team_tab_off
                )
            }
            TabType.UPCOMING -> {
                MenuItem(
                    TabType.UPCOMING.ordinal,
                    R.string.settings_drawer_upcoming,
                    R.drawable.ic_routine_calendar
                )
            }
        }
    }

    private fun navigateForSelectedTab(tabType: TabType) {
        // Commute and account go through helpers that send an analytics event first; the other
        // tabs start their activity directly.
        when (tabType) {
            TabType.COMMUTE -> {
                showCommute()
            }
            TabType.ACCOUNT -> {
                showAccount()
            }
            TabType.HOME -> NowActivity.start(context)
            TabType.UPCOMING -> UpcomingActivity.start(context)
            TabType.TEAMS -> TeamActivity.start(context, false, null)
        }
    }

    /**
     * The returned Disposables are kept in disposables, which is cleared when the view detaches.
     */
    @SuppressLint("CheckResult")
    private fun observeViewModel() {
        // observeOn moves delivery to the main thread, since menu changes and activity starts must
        // happen there.
        disposables.add(viewModel.tabStates.observeOn(AndroidSchedulers.mainThread())
            .subscribe { tabStates ->
                addOrUpdateTabsForTabStates(
                    tabStates
                )
            })
        disposables.add(viewModel.navigateToTabState.observeOn(AndroidSchedulers.mainThread())
            .subscribe { tabTypeConsumable ->
                tabTypeConsumable.valueAndConsume?.let { navigateForSelectedTab(it) }
            })
        disposables.add(viewModel.displayToast.observeOn(AndroidSchedulers.mainThread()).subscribe { errorConsumable ->
            errorConsumable.valueAndConsume?.let { ErrorHandler.logError(it) }
        })
    }

    private fun showAccount() {
        ScoopAnalytics.getInstance()
            .sendTrackEvent(TrackEvent.tabAction.buttonPress.accountTab)

        val accountDetailsIntent = AccountActivity.createIntent(
            context,
            AccountActivity.FragmentType.AccountFragment
        )

        // Bring an existing account screen to the front instead of stacking a new one.
        accountDetailsIntent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        context.startActivity(accountDetailsIntent)
    }

    private fun showCommute() {
        ScoopAnalytics.getInstance()
            .sendTrackEvent(TrackEvent.tabAction.buttonPress.tripsTab)

        TripActivity.start(context, PerformanceTracker.TimelineTrigger.TripsTabClicked)
    }

    /**
     * The item id is the TabType ordinal set in getMenuItemForTabType. Returning true lets
     * NavigationBarView mark the tapped item selected right away.
     */
    override fun onNavigationItemSelected(item: android.view.MenuItem): Boolean {
        viewModel.updateSelectedTab(item.itemId, true)
        return true
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // init already subscribed, so the first attach finds three entries and skips this; after
        // onDetachedFromWindow clears them, a reattach subscribes again.
        if (disposables.size() == 0) {
            observeViewModel()
        }
    }

    override fun onDetachedFromWindow() {
        // clear disposes the subscriptions but leaves the container usable, which the reattach
        // check relies on; dispose would make later adds dispose immediately.
        disposables.clear()
        super.onDetachedFromWindow()
    }

    fun setDefaultVisibilityInfo(defaultTabVisibilityInfo: TabItemVisibilityInfo) {
        viewModel.initializeTabVisibilityInfo(defaultTabVisibilityInfo)
    }

    /**
     * addOrUpdateTabsForTabStates destructures it by position as id, label, drawable, so the
     * component order matters.
     */
    data class MenuItem(
        val id: Int,
        @field:StringRes @param:StringRes val label: Int,
        @field:DrawableRes @param:DrawableRes val drawable: Int
    )

    companion object {
        private fun endTabTransitions(bottomMenu: BottomMenu) {
            // Assumes the bar's first child is its NavigationBarMenuView; any other child makes
            // the cast throw ClassCastException.
            TransitionManager.endTransitions(bottomMenu.binding.bottomMenuTabLayout.getChildAt(0) as NavigationBarMenuView)
        }

        /**
         * Consumer steps of ActionConsumer for the three subscriptions in observeViewModel: each
         * hands the emitted value to the subscriber lambda.
         */
        @JvmStatic
        fun handlePrimaryButtonClick(value: Any?, function: (Any?) -> Unit) {
            function.invoke(value)
        }

        @JvmStatic
        fun handleSecondaryButtonClick(value: Any?, function: (Any?) -> Unit) {
            function.invoke(value)
        }

        @JvmStatic
        fun handleTertiaryButtonClick(value: Any?, function: (Any?) -> Unit) {
            function.invoke(value)
        }
    }

    init {
        // binding is assigned first because every subscriber and the item listener reach the menu
        // through it.
        binding = BottomMenuContainerBinding.inflate(LayoutInflater.from(context), this, true)
        viewModel = BottomMenuViewModel
        viewModel.fetchUpdatesIfNecessary(
            AccountManager.Instance,
            Injector.appContainer.global.repository.accountRepository,
            Injector.appContainer.global.repository.agreementRepository
        )
        observeViewModel()
        binding.bottomMenuTabLayout.setOnItemSelectedListener(this)
    }
}
