/*
 * Shows the coworkers for one calendar date and work status as a sectioned list, with search and a
 * filter badge on the fragment's own toolbar. getBundle supplies the date, the status and an
 * optional default filter. onViewCreated applies that filter to the nav-graph-scoped
 * EmployeeFilterViewModel, requests records from CoworkerDetailsViewModel and then registers
 * observers. Filter criteria flow into CoworkerDetailsViewModel, whose record, search, loading and
 * error LiveData drive the RecyclerView, the empty-state texts, the refresh spinner and back
 * navigation. Typing a search and swiping to refresh both call back into the same view model.
 */
package com.telvavan.android.scoopandroid.workplaceplanner.workattendancerecords.fragments

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.telvavan.android.scoopandroid.ErrorHandler
import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scoopandroid.databinding.FragmentCoworkerWorkAttendanceDetailsBinding
import com.telvavan.android.scoopandroid.di.Injector
import com.telvavan.android.scoopandroid.hybridworkplace.community.UserProfileNavigationViewModel
import com.telvavan.android.scoopandroid.hybridworkplace.home.HomeNavigator
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics
import com.telvavan.android.scoopandroid.utility.addBottomViewInsetPadding
import com.telvavan.android.scoopandroid.utility.scoopNavigator
import com.telvavan.android.scoopandroid.utility.viewBinding
import com.telvavan.android.scoopandroid.workplaceplanner.workattendancerecords.adapters.CoworkerDetailsAndFavoritesAdapter
import com.telvavan.android.scoopandroid.workplaceplanner.workattendancerecords.adapters.ExpandableItemAnimator
import com.telvavan.android.scoopandroid.workplaceplanner.workattendancerecords.viewmodels.CoworkerDetailsViewModel
import com.telvavan.android.scoopandroid.workplaceplanner.workattendancerecords.viewmodels.DisplayStatus
import com.telvavan.android.scoopandroid.workplaceplanner.workattendancerecords.viewmodels.EmployeeFilterViewModel
import com.telvavan.android.scoopandroid.workplaceplanner.workattendancerecords.viewmodels.RecordOrStatusWithHeader
import com.telvavan.android.scooputils.utility.TrackEvent

const val KEY_CALENDAR_DATE =
    "LOCAL_CALENDAR_DATE"

const val KEY_DEFAULT_FILTER =
    "DEFAULT_FILTER"

const val KEY_DISPLAY_STATUS =
    "DISPLAY_STATUS"

@StabilityInferred(parameters = 0)
class CoworkerWorkAttendanceDetailsFragment :
    Fragment(R.layout.fragment_coworker_work_attendance_details) {
    /**
     * Assigned only in onViewCreated when arguments exist; without arguments the fragment goes
     * back before anything reads it.
     */
    lateinit var localCalendarDate: String
    /**
     * Null when no status was parcelled; refreshing then leaves the screen, and the filter
     * observer skips reloading the list and setting the title.
     */
    internal var displayStatus: DisplayStatus? = null
    /**
     * Scoped to this fragment, so records and search state are dropped when the fragment is
     * destroyed.
     */
    internal val viewModel by viewModels<CoworkerDetailsViewModel> {
        Injector.appContainer.hybridWork.viewModel.coworkerWorkAttendanceRecordsViewModelFactory
    }
    var adapter: ConcatAdapter? = null
    /**
     * Scoped to the workAttendanceSummary nav graph, so any destination in that graph which asks
     * for this view model shares the filter selections with this screen.
     */
    private val employeeFilterViewModel: EmployeeFilterViewModel by navGraphViewModels(
        R.id.nav_graph_workAttendanceSummary,
        factoryProducer = {
            Injector.appContainer.hybridWork.viewModel.employeeFilterViewModelFactory
        },
    )
    private var filterCountTextView: TextView? = null
    /**
     * Holds the last selected-filter count so the badge can be refreshed once the menu exists,
     * because filter results may arrive before initFilterMenuItem runs.
     */
    private var filterOptionsCount = 0
    /**
     * Activity-scoped, so a profile tap in any section adapter is handled outside this fragment.
     */
    private val userProfileNavigationViewModel: UserProfileNavigationViewModel by activityViewModels {
        Injector.appContainer.hybridWork.viewModel.userProfileNavigationViewModelFactory
    }
    private val binding: FragmentCoworkerWorkAttendanceDetailsBinding by viewBinding(
        FragmentCoworkerWorkAttendanceDetailsBinding::bind,
    )
    private val homeNavigator by scoopNavigator(::HomeNavigator)

    /**
     * Replaces the adapter, layout manager and item animator each time, so every call rebuilds the
     * list from the given section adapters.
     */
    private fun createAdapter(adapterList: List<CoworkerDetailsAndFavoritesAdapter?>) {
        val config =
            ConcatAdapter.Config.Builder()
                .setIsolateViewTypes(false)
                .build()
        adapter = ConcatAdapter(config, adapterList)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.itemAnimator = ExpandableItemAnimator()
    }

    /**
     * Creates the entry for the filter menu item in the Action Bar and initializes it.
     */
    private fun initFilterMenuItem(menu: Menu) {
        val filterMenuItem = menu.findItem(R.id.action_filter)
        // The filter item's action view must contain a TextView with the badge id, because the
        // cast here does not allow null.
        filterCountTextView =
            filterMenuItem.actionView
                ?.findViewById<View>(R.id.badge) as TextView
        updateFilterCount()
        // A custom action view takes the touch itself, so its click is forwarded to
        // onOptionsItemSelected by hand to open the filter screen.
        filterMenuItem.actionView?.setOnClickListener {
            onOptionsItemSelected(
                filterMenuItem,
            )
        }
        filterMenuItem.isVisible = true
    }

    @SuppressLint("AlwaysShowAction")
    private fun initSearchMenuItem(menu: Menu) {
        val toolbar = (requireActivity() as AppCompatActivity).supportActionBar
        // Uses the action bar's themed context when one exists, so the SearchView matches the
        // bar's styling; otherwise it falls back to the fragment context.
        val context = toolbar?.themedContext ?: requireContext()
        val searchView = SearchView(context, null, R.style.SearchViewStyle)
        searchView.setIconifiedByDefault(true)
        searchView.queryHint = getString(R.string.search)
        searchView.findViewById<ImageView>(androidx.appcompat.R.id.search_close_btn)
            .setImageResource(
                R.drawable.ic_close,
            )

        val searchItem = menu.findItem(R.id.action_search)
        // Collapsible means the search field expands over the toolbar and collapses back to an
        // icon.
        searchItem.setShowAsAction(
            MenuItem.SHOW_AS_ACTION_ALWAYS
                or MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW,
        )
        searchItem.setOnActionExpandListener(
            object : MenuItem.OnActionExpandListener {
                // Hides the filter button while searching, so the expanded field has room and
                // filters cannot change mid-search.
                override fun onMenuItemActionExpand(item: MenuItem): Boolean {
                    menu.findItem(R.id.action_filter).isVisible = false
                    return true
                }

                // On collapse the filter button returns and the unsearched list for the current
                // status is shown again.
                override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
                    menu.findItem(R.id.action_filter).isVisible = true
                    displayStatus?.let { status ->
                        viewModel.showCoworkerList(status)
                    }
                    return true
                }
            },
        )

        searchItem.actionView = searchView

        searchView.setOnSearchClickListener {
            ScoopAnalytics.getInstance()
                .sendTrackEvent(TrackEvent.workplacePlannerAction.buttonPress.searchForCoworker)
        }

        searchView.setOnQueryTextListener(
            object : SearchView.OnQueryTextListener {
                // Returning false lets the SearchView handle submit itself; results already update
                // on each text change.
                override fun onQueryTextSubmit(query: String): Boolean {
                    return false
                }

                // Every keystroke runs a search, so results follow the text live.
                override fun onQueryTextChange(newText: String): Boolean {
                    searchForCoworker(newText)
                    return true
                }
            },
        )
    }

    /**
     * Each inner list becomes one section adapter inside a new ConcatAdapter. For example, two
     * inner lists give two sections, each with its own copy of its rows.
     */
    private fun initializeOrUpdateRecyclerView(workAttendanceRecordsAndStatuses: List<List<RecordOrStatusWithHeader>>) {
        val adapterList =
            workAttendanceRecordsAndStatuses.map { recordsAndStatus ->
                CoworkerDetailsAndFavoritesAdapter(
                    // Make copy of immutable data to pass into the adapter
                    recordsAndStatus.toMutableList(),
                    displayStatus,
                    itemClickedListener = {
                        viewModel.updateRepoWithNewFavoriteState(it)
                    },
                    userProfileClickedListener = {
                        userProfileNavigationViewModel.navigateToProfile(it)
                    },
                )
            }
        createAdapter(adapterList)
    }

    /**
     * A pull-to-refresh reloads the records for the same date and status.
     */
    private fun initializeSwipeRefresh() {
        binding.swipeContainer.setOnRefreshListener {
            refreshViewModelForLocalCalendarDateAndStatus()
        }
    }

    private fun observeBuildingFilterViewModel() {
        // Copies the new criteria into CoworkerDetailsViewModel before reloading, so the reloaded
        // list already uses them.
        employeeFilterViewModel.filteredCriteriaLiveData.observe(viewLifecycleOwner) { filterCriteriaManager ->
            if (filterCriteriaManager != null) {
                filterOptionsCount = filterCriteriaManager.filterOptionsSelectedCount
                updateFilterCount()
                viewModel.filterCriteriaManager = filterCriteriaManager
                displayStatus?.let {
                    viewModel.showCoworkerList(it)

                    // Update toolbar title based on filter selection
                    val toolbarTitle =
                        when {
                            // Several filters at once get the generic title. For example,
                            // favorites plus building gives a count of 2, so the title is
                            // header_coworkers even though the favorites filter is present.
                            filterCriteriaManager.filterOptionsSelectedCount > 1 -> {
                                getString(R.string.header_coworkers)
                            }

                            // Team and direct-report filters share one title, and this case is
                            // checked before favorites.
                            filterCriteriaManager.doesTeamFilterExist() || filterCriteriaManager.doesDirectReportFilterExist() ->
                                {
                                    getString(R.string.team_filter_group)
                                }

                            filterCriteriaManager.doesFavoriteFilterExist() -> {
                                getString(R.string.favorites)
                            }

                            else -> {
                                getString(R.string.header_coworkers)
                            }
                        }
                    // The title changes only when displayStatus is set, because this block runs
                    // inside its let.
                    updateActionBar(toolbarTitle)
                }
            }
        }
    }

    private fun observeViewModel() {
        viewModel.errorGettingRecords.observe(viewLifecycleOwner) {
            // Only a non-null throwable from the event leads to logging it and leaving the screen.
            it.getValueAndConsume()?.let { throwable ->
                ErrorHandler.logError(throwable)
                requireActivity().onBackPressed()
            }
        }

        // Observer for work attendance records and statuses
        viewModel.workAttendanceRecordsAndStatuses.observe(viewLifecycleOwner) { workAttendanceRecordsAndStatuses ->
            // Check if the work attendance records are empty, and adjust visibility of UI elements accordingly
            if (workAttendanceRecordsAndStatuses.isEmpty()) {
                binding.txtEmptyState.isVisible = true
                binding.recyclerView.isVisible = false
                binding.txtEmptySearchSecondary.isVisible = false
                // Update empty state message based on displayStatus
                when (displayStatus) {
                    DisplayStatus.WORKING_FROM_OFFICE -> {
                        binding.txtEmptyState.setText(R.string.attendance_records_no_coworkers_working_from_office)
                    }
                    DisplayStatus.WORKING_FROM_HOME -> {
                        binding.txtEmptyState.setText(R.string.attendance_records_no_coworkers_working_remotely)
                    }
                    DisplayStatus.OUT_OF_OFFICE -> {
                        binding.txtEmptyState.setText(R.string.attendance_records_no_coworkers_out_of_office)
                    }
                    else -> {
                        binding.txtEmptyState.setText(R.string.attendance_records_no_coworkers)
                    }
                }
            } else {
                // Work attendance records are not empty, update UI accordingly
                binding.recyclerView.isVisible = true
                // Each non-empty emission builds a fresh ConcatAdapter instead of changing the
                // current one.
                initializeOrUpdateRecyclerView(workAttendanceRecordsAndStatuses)
                binding.txtEmptyState.isVisible = false
                binding.txtEmptySearchSecondary.isVisible = false
            }
        }

        // Observer for loading state, update UI accordingly
        viewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
            binding.swipeContainer.isRefreshing = isLoading
        }

        // Observer for search results
        viewModel.searchResults.observe(viewLifecycleOwner) { searchResults ->
            if (searchResults != null) {
                // Handle search results
                if (searchResults.isEmpty()) {
                    // Search results are empty, display appropriate UI elements
                    binding.recyclerView.isVisible = false
                    // An empty search shows both text lines, while the empty-records case above
                    // hides the secondary one.
                    binding.txtEmptySearchSecondary.isVisible = true
                    binding.txtEmptyState.isVisible = true
                    binding.txtEmptyState.text = getString(R.string.no_coworkers_found)
                    binding.txtEmptySearchSecondary.text = getString(R.string.try_using_a_different_name)
                } else {
                    // Search results are not empty, update UI accordingly
                    binding.recyclerView.isVisible = true
                    this@CoworkerWorkAttendanceDetailsFragment.updateAdapterForSearchResults(searchResults)
                    binding.txtEmptyState.isVisible = false
                    binding.txtEmptySearchSecondary.isVisible = false
                }
            }
        }
    }

    /**
     * Used both at start-up and on swipe-to-refresh; a missing status leaves the screen instead of
     * loading.
     */
    private fun refreshViewModelForLocalCalendarDateAndStatus() {
        displayStatus?.let { status ->
            viewModel.getRecordsForLocalCalendarDateAndStatus(localCalendarDate, status)
        }
            ?: requireActivity().onBackPressed()
    }

    private fun searchForCoworker(coworkerName: String) {
        // Whitespace-only text is treated as no query. For example, "  " trims to empty and brings
        // back the full list.
        if (coworkerName.trim().isNotEmpty()) {
            viewModel.filterCoworkersByName(coworkerName, displayStatus)
        } else {
            viewModel.showCoworkerList(displayStatus)
        }
    }

    private fun updateActionBar(actionBarTitle: String) {
        (requireActivity() as AppCompatActivity).supportActionBar?.hide() ?: return
        binding.toolbar.title = actionBarTitle
        binding.toolbar.navigationIcon =
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.ic_back_android_24,
            )
        // The toolbar's back arrow acts like the system back press.
        binding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }
    }

    /**
     * Search results always fit in one section, so the adapter is reshaped to match.
     */
    private fun updateAdapterForSearchResults(searchResults: List<RecordOrStatusWithHeader>) {
        val adapterCount = adapter?.adapters?.size ?: 0
        // With several sections, for example favorites plus others, the ConcatAdapter is rebuilt
        // around a single new adapter. With one section or none, the first adapter is updated in
        // place, and when there is no adapter nothing changes.
        if (adapterCount > 1) {
            // Create a new CoworkerDetailsAndFavoritesAdapter
            val newAdapter =
                CoworkerDetailsAndFavoritesAdapter(
                    searchResults.toMutableList(),
                    displayStatus,
                    itemClickedListener = {
                        viewModel.updateRepoWithNewFavoriteState(it)
                    },
                    userProfileClickedListener = {
                        userProfileNavigationViewModel.navigateToProfile(it)
                    },
                )

            // Create a new ConcatAdapter with the newAdapter
            val newAdapterList = mutableListOf<CoworkerDetailsAndFavoritesAdapter?>(newAdapter)
            // This replaces the section adapters, so clearing the search later relies on
            // showCoworkerList emitting the sectioned records again.
            createAdapter(newAdapterList)

            // Update the items in the newAdapter
            newAdapter.updateItemsInAdapter(
                searchResults,
                displayStatus,
                resources,
            )
        } else {
            // Get the existing adapter
            val existingAdapter =
                adapter?.adapters?.firstOrNull() as? CoworkerDetailsAndFavoritesAdapter

            // Update the items in the existing adapter
            existingAdapter?.updateItemsInAdapter(
                searchResults,
                displayStatus,
                resources,
            )
        }
    }

    /**
     * Safe to call before the menu exists, because the badge is then null and only the stored
     * count matters. For example, a count of 3 shows "3" and a count of 0 hides the badge.
     */
    private fun updateFilterCount() {
        filterCountTextView?.text = filterOptionsCount.toString()
        filterCountTextView?.isVisible = filterOptionsCount > 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Lets this fragment receive onOptionsItemSelected, which the filter action view forwards
        // to.
        setHasOptionsMenu(true)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the filter item is handled here; every item is still passed on to the base
        // implementation.
        if (item.itemId == R.id.action_filter) {
            homeNavigator.toEmployeeFilterFragment()
            ScoopAnalytics.getInstance()
                .sendTrackEvent(TrackEvent.workplacePlannerAction.buttonPress.filterCoworkerClicked)
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Without arguments the fragment leaves at once and skips all setup below, including the
        // observers and the menu.
        if (arguments != null) {
            localCalendarDate =
                requireArguments().getString(LOCAL_CALENDAR_DATE, "")
            displayStatus = requireArguments().getParcelable(DISPLAY_STATUS)
            (requireArguments().getParcelable(DEFAULT_FILTER) as DefaultCoWorkerFilter?)?.let {
                when (it) {
                    DefaultCoWorkerFilter.FAVORITES -> {
                        employeeFilterViewModel.toggleFavoriteFilter(
                            true,
                        )
                    }
                    // DIRECT_REPORTS and TEAM both turn on the same team filter.
                    DefaultCoWorkerFilter.DIRECT_REPORTS -> {
                        employeeFilterViewModel.toggleTeamFilter(
                            true,
                        )
                    }
                    DefaultCoWorkerFilter.TEAM -> {
                        employeeFilterViewModel.toggleTeamFilter(
                            true,
                        )
                    }
                    DefaultCoWorkerFilter.MANAGERS_TEAM -> {
                        employeeFilterViewModel.toggleManagerTeamFilter(
                            true,
                        )
                    }
                    DefaultCoWorkerFilter.BUILDING -> {
                        // The building filter is only marked here and is turned on by the
                        // applyFilter call that follows.
                        employeeFilterViewModel.enablePrimaryBuildingFilterOnNextApply()
                    }
                    else -> Unit
                }
                // The resulting criteria reach this screen through filteredCriteriaLiveData, and
                // the observer registered below receives the latest value once the view is
                // started.
                employeeFilterViewModel.applyFilter()
            }
                ?: run {
                    // No default filter given
                    updateActionBar(getString(R.string.attendance_records_details_action_bar_title_status))
                }
            ScoopAnalytics.getInstance()
                .sendTrackEvent(
                    TrackEvent.workplacePlannerAction.viewAction.viewCoworkerStatusScreen(
                        localCalendarDate,
                    ),
                )
        } else {
            requireActivity().onBackPressed()
            return
        }
        // Swipe handling is wired before the first load, so a refresh started during loading goes
        // through the same path.
        initializeSwipeRefresh()
        // Get the list of employees
        refreshViewModelForLocalCalendarDateAndStatus()
        // Filter results, which trigger showCoworkerList, are observed only after records were
        // requested above.
        observeBuildingFilterViewModel()
        observeViewModel()
        // The menu is cleared before it is inflated, so recreating the view does not add duplicate
        // items to this toolbar.
        binding.toolbar.menu.clear()
        binding.toolbar.inflateMenu(R.menu.menu_coworker_attendance)
        binding.recyclerView.addBottomViewInsetPadding()
        initFilterMenuItem(binding.toolbar.menu)
        // Search is set up after the filter item, because its expand listeners look up the filter
        // item in the same menu.
        initSearchMenuItem(binding.toolbar.menu)
    }

    companion object {
        private const val LOCAL_CALENDAR_DATE = "LOCAL_CALENDAR_DATE"
        private const val DISPLAY_STATUS = "DISPLAY_STATUS"
        private const val DEFAULT_FILTER = "DEFAULT_FILTER"

        @JvmStatic
        fun getBundle(
            localCalendarDate: String,
            defaultCoWorkerFilter: DefaultCoWorkerFilter?,
        ): Bundle {
            // The display status is always ALL_WORK_STATUSES on open; only the date and the
            // default filter vary between callers.
            return Bundle().apply {
                putString(LOCAL_CALENDAR_DATE, localCalendarDate)
                // Default status on open is All
                putParcelable(DISPLAY_STATUS, DisplayStatus.ALL_WORK_STATUSES)
                // A null filter is stored as null, which onViewCreated reads as having no default
                // filter.
                putParcelable(
                    DEFAULT_FILTER,
                    defaultCoWorkerFilter,
                )
            }
        }
    }
}
