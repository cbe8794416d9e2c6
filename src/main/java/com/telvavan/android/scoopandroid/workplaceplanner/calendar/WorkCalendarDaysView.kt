/*
 * Shows a week-based calendar in a ViewPager2, with its headers, paging and day selection set by
 * the WorkCalendarDaysViewType read from XML attributes. Weeks come from the view model's
 * calendarDaysLiveData into updateViewPager. It defers to the pager's queue, rebuilds the weekday
 * headers, fills the adapter, restores the page or day, and then registers the page callback. Page
 * changes are reported back through updateCurrentCalendarPage, and taps go through
 * onCalendarDaySelected to the view model before the adapter is rebound.
 * initWorkCalendarDaysViewModelAndProcessUpdates must assign viewModel before any data or callback
 * arrives, because that property is lateinit.
 */
package com.telvavan.android.scoopandroid.workplaceplanner.calendar

import android.app.ProgressDialog
import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.VisibleForTesting
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.color.MaterialColors
import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scoopandroid.databinding.ViewWorkCalendarDaysBinding
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics
import com.telvavan.android.scoopandroid.widget.view.Dialogs
import com.telvavan.android.scoopandroid.workplaceplanner.calendar.WorkCalendarDaysViewModel.CalendarDayView
import com.telvavan.android.scooputils.AnimationUtils
import com.telvavan.android.scooputils.DateUtils
import com.telvavan.android.scooputils.mvvmutils.Consumable
import com.telvavan.android.scooputils.utility.TrackEvent
import com.telvavan.scoopapi.api.workplaceplanner.calendar.WorkCalendarDay
import org.threeten.bp.ZoneId

/**
 * View responsible for displaying a calendar with days of the week. Its layout and behavior
 * depend on its [WorkCalendarDaysViewType].
 */
class WorkCalendarDaysView : LinearLayout {

    /**
     * Attached only by listenForPageChange, which runs at the end of each posted updateViewPager
     * block, so paging before the first data load reaches no code here.
     */
    private val pageChangeCallback: ViewPager2.OnPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)
            // While a refresh is running, the container is left alone. Otherwise it is enabled
            // only when the pager is idle: dragging gives SCROLL_STATE_DRAGGING, which disables
            // pull-to-refresh, and settling back to SCROLL_STATE_IDLE enables it again.
            swipeContainer?.let {
                if (it.isRefreshing) {
                    return
                }
                // This disables the swipe container to reload when the user is paging
                it.isEnabled = state == ViewPager2.SCROLL_STATE_IDLE
            }
        }

        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)

            animateMonthTitleIfNecessary(position)

            // Only page 0 sends the previous-week event; every other page index sends the
            // next-week event.
            if (position == 0) {
                ScoopAnalytics.getInstance().sendTrackEvent(
                    TrackEvent.workplacePlannerAction.buttonPress.plannerWeekPrevious
                )
            } else {
                ScoopAnalytics.getInstance().sendTrackEvent(
                    TrackEvent.workplacePlannerAction.buttonPress.plannerWeekNext
                )
            }

            // Reports the page, the days of the week at that index as a set, and the last week
            // index so the view model can keep its current page in step with the pager.
            viewModel.updateCurrentCalendarPage(
                position,
                adapter.weeks[position].toSet(),
                adapter.weeks.lastIndex,
            )

            // Called after the view model has the new page; it only acts in SINGLE_SELECT with a
            // day already selected.
            updateSelectedDayOnWeekChanged(position)
        }
    }

    /**
     * Stays true until the first posted updateViewPager block finishes; restoreSelectedDay uses it
     * so the selected day is pushed to the view model only on that first load.
     */
    var isFirstInit = true

    /**
     * Set by the host; when null, paging leaves pull-to-refresh untouched.
     */
    var swipeContainer: SwipeRefreshLayout? = null
    /**
     * Assigned in initViewPager, which every constructor reaches through init.
     */
    lateinit var adapter: WorkCalendarDaysAdapter
    /**
     * Created on the first request to show progress and reused afterwards; onDetachedFromWindow
     * dismisses it if showing.
     */
    @VisibleForTesting
    internal var progressDialog: ProgressDialog? = null
    /**
     * Inflated and attached as a property initializer, so the binding exists before any
     * constructor body calls init.
     */
    private val binding = ViewWorkCalendarDaysBinding.inflate(
        LayoutInflater.from(context),
        this,
        true,
    )
    /**
     * Assigned by the companion helper; the adapter listeners, header taps and page callback all
     * read it, so using them earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: WorkCalendarDaysViewModel

    /**
     * Refreshed on every updateViewPager call. In SINGLE_SELECT it supplies the month title and
     * anchors week-change selection.
     */
    var selectedCalendarDay: CalendarDayView? = null
    /**
     * Remains PAGE_SELECT when no attributes are given or the attribute holds an unmapped value.
     */
    internal var workCalendarDaysViewType =
        WorkCalendarDaysViewType.PAGE_SELECT

    constructor(context: Context?) : super(context) {
        init(null)
    }

    constructor(
        context: Context?,
        attrs: AttributeSet?,
    ) : super(
        context,
        attrs,
    ) {
        init(attrs)
    }

    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int,
    ) : super(
        context,
        attrs,
        defStyleAttr,
    ) {
        init(attrs)
    }

    fun getCalendarViewPager(): ViewPager2 {
        return binding.calendarViewPager
    }

    fun getDayOfWeekLayout(): LinearLayout {
        return binding.dayOfWeekLayout
    }

    fun getMonthTitle(): TextView {
        return binding.monthTitle
    }

    /**
     * Scrolls with animation; once the callback is registered, this leads to onPageSelected.
     */
    fun updatePage(indexToGoTo: Int) {
        binding.calendarViewPager.setCurrentItem(indexToGoTo, true)
    }

    /**
     * Updates the day of week headers and the adapter with the passed in weeks, then restores
     * the selected page or day and starts listening for page changes.
     */
    internal fun updateViewPager(calendarViewDays: List<List<CalendarDayView>>) {
        // Takes the first week holding a selected day, then the first selected day in it; the
        // result is null when no day is selected.
        val calendarDayViewThatIsSelectedAndNotNull =
            calendarViewDays.find { week -> week.any { dayView -> dayView.isSelected } }
        val calendarDaySelected = calendarDayViewThatIsSelectedAndNotNull
            ?.find { dayView -> dayView.isSelected }

        selectedCalendarDay = calendarDaySelected

        // Posting defers the rebuild to the pager's message queue, so it runs after this method
        // returns; selectedCalendarDay is already set by then.
        binding.calendarViewPager.post {
            addDaysOfWeekToLayout(calendarViewDays)
            adapter.updateAdapterWithData(calendarViewDays)

            // PAGE_SELECT restores by the page index the view model keeps; the other types locate
            // the selected day among the new weeks.
            if (workCalendarDaysViewType == WorkCalendarDaysViewType.PAGE_SELECT) {
                restoreSelectedPage(viewModel.currentCalendarPage)
            } else {
                restoreSelectedDay(
                    calendarViewDays,
                    calendarDaySelected?.day,
                )
            }

            // Cleared before listening, so later data loads move to the day's week without
            // selecting it again.
            isFirstInit = false
            // On the first load, the restoring jump happens before the callback is attached; on
            // later loads, the callback is already registered.
            listenForPageChange()
        }
    }

    /**
     * The Consumable yields its value once; a value that was already consumed gives null, and
     * nothing changes.
     */
    internal fun handleProgressState(shouldShowProgress: Consumable<Boolean>) {
        shouldShowProgress.valueAndConsume?.let { shouldShow ->
            if (shouldShow) {
                // The first true only creates the dialog through Dialogs.greenBoxProgressDialog,
                // with no show call here; later true values show it only if hidden.
                progressDialog?.let { progressDialog ->
                    if (!progressDialog.isShowing) {
                        progressDialog.show()
                    }
                } ?: run {
                    progressDialog = Dialogs.greenBoxProgressDialog(context)
                }
            } else { // Is False, dismiss existing dialog
                // False with no dialog created does nothing.
                progressDialog?.let { dialog ->
                    if (dialog.isShowing) {
                        dialog.dismiss()
                    }
                }
            }
        }
    }

    /**
     * Initializes this view. It uses the supplied attributes to determine how this view will be
     * initialized.
     */
    fun init(attrs: AttributeSet?) {
        // Without attributes, the default type stays and only the pager is set up.
        attrs?.let {
            val array: TypedArray = context.obtainStyledAttributes(
                it,
                R.styleable.WorkCalendarDaysView,
                0,
                0,
            )

            val viewTypeOrdinal = array.getInt(
                R.styleable.WorkCalendarDaysView_workCalendarDaysViewType,
                0,
            )
            // Maps the stored ordinal to a type, for example 1 to MULTI_SELECT; any value outside
            // 0 to 2 leaves the current type.
            when (viewTypeOrdinal) {
                0 -> workCalendarDaysViewType = WorkCalendarDaysViewType.PAGE_SELECT
                1 -> workCalendarDaysViewType = WorkCalendarDaysViewType.MULTI_SELECT
                2 -> workCalendarDaysViewType = WorkCalendarDaysViewType.SINGLE_SELECT
            }

            // Recycled once the one value has been read.
            array.recycle()
        }

        // Runs after the type is resolved, because the adapter's weeks per page and tap listener
        // depend on it.
        initViewPager()
    }

    /**
     * Add day of week headers along the top of the calendar.
     */
    private fun addDaysOfWeekToLayout(weeks: List<List<CalendarDayView>>) {
        // Cleared first so repeated data loads replace the headers instead of adding more.
        binding.dayOfWeekLayout.removeAllViews()

        // The first week serves as the header template; an empty list makes first() throw
        // NoSuchElementException.
        val daysOfWeek = weeks.first()
        daysOfWeek.forEachIndexed { index, _ ->
            val textView = if (workCalendarDaysViewType == WorkCalendarDaysViewType.MULTI_SELECT) {
                TextView(
                    context,
                    null,
                    R.style.TextAppearance_MaterialComponents_Subtitle1,
                ).apply {
                    setTextColor(MaterialColors.getColor(this, R.attr.colorOnSurface))
                }
            } else {
                TextView(
                    context,
                    null,
                    R.style.TextAppearance_MaterialComponents_Caption,
                ).apply {
                    setTextColor(MaterialColors.getColor(this, R.attr.colorOnBackground))
                }
            }.apply {


                // Zero width with weight 1 splits the row evenly, so seven days each get a
                // seventh.
                layoutParams = LinearLayout.LayoutParams(
                    0,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    1f,
                )
                gravity = Gravity.CENTER_HORIZONTAL
                text = DateUtils.getDayOfWeekFromLocalDate(daysOfWeek[index].displayableDate)

                // Passes the column index to the view model and selects whatever day it hands
                // back. isDayTapped is true so the selection also applies in MULTI_SELECT.
                setOnClickListener {
                    // Let the view model handle the click, then select the calendar day it
                    // hands back
                    viewModel.dayOfWeekClicked(index) { view ->
                        view.day?.let { workCalendarDay ->
                            onCalendarDaySelected(
                                workCalendarDay,
                                isDayTapped = true,
                            )
                        }
                    }
                }
            }
            binding.dayOfWeekLayout.addView(textView)
        }
    }

    /**
     * Header visibility is refreshed on every call, even when the title text does not change.
     */
    private fun animateMonthTitleIfNecessary(position: Int) {
        updateNavButtons()

        // do not animate any text changes if the title is not changing
        if (binding.monthTitle.text == getMonthTitle(position)) {
            return
        }

        populateMonthTitle(position)
        // Fades in after the new text is set.
        AnimationUtils.fadeView(
            binding.monthTitle,
            false,
            null,
        )
    }

    @VisibleForTesting
    internal fun populateMonthTitle(position: Int) {
        binding.monthTitle.text = getMonthTitle(position)
    }

    /**
     * The date is turned into an instant at start of day in the system zone and formatted in that
     * same zone, so it keeps its calendar date. MULTI_SELECT takes the first week on the page:
     * page 3 with 2 weeks per page reads week 6.
     */
    private fun getMonthTitle(position: Int): String {
        return when (workCalendarDaysViewType) {
            WorkCalendarDaysViewType.PAGE_SELECT -> ""
            WorkCalendarDaysViewType.MULTI_SELECT -> {
                DateUtils.displayDateMMMM(
                    adapter.weeks[position * adapter.weeksPerPage].first().displayableDate
                        .atStartOfDay(ZoneId.systemDefault())
                        .toInstant(),
                    ZoneId.systemDefault(),
                )
            }
            // Uses the selected day's date when one exists; otherwise it uses the month of the
            // week at this position.
            WorkCalendarDaysViewType.SINGLE_SELECT -> {
                selectedCalendarDay?.displayableDate
                    ?.atStartOfDay(ZoneId.systemDefault())
                    ?.toInstant()
                    ?.let { DateUtils.displayDateEMMd(it, ZoneId.systemDefault()) }
                    ?: DateUtils.displayDateMMMM(
                        adapter.weeks[position].first().displayableDate
                            .atStartOfDay(ZoneId.systemDefault())
                            .toInstant(),
                        ZoneId.systemDefault(),
                    )
            }
        }
    }

    private fun initViewPager() {
        // MULTI_SELECT shows two weeks per page and the other types show one; page and week
        // indices are converted with this count.
        adapter = WorkCalendarDaysAdapter(
            if (workCalendarDaysViewType == WorkCalendarDaysViewType.MULTI_SELECT) {
                2
            } else {
                1
            },
        )

        // SINGLE_SELECT and MULTI_SELECT select the tapped day. PAGE_SELECT only tells the view
        // model a day was tapped and tracks the event with its date.
        if (workCalendarDaysViewType != WorkCalendarDaysViewType.PAGE_SELECT) {
            adapter.onCalendarDaySelectedListener = {
                it.day?.let { day ->
                    onCalendarDaySelected(day, isDayTapped = true)
                    if (workCalendarDaysViewType == WorkCalendarDaysViewType.SINGLE_SELECT) {
                        ScoopAnalytics.getInstance().sendTrackEvent(
                            TrackEvent
                                .workplacePlannerAction
                                .buttonPress
                                .dailyViewDatePickerDateSelected,
                        )
                    }
                }
            }
        } else {
            adapter.onCalendarDaySelectedListener = {
                it.day?.let { day ->
                    viewModel.onDayOfWeekTappedButNotSelected(day)
                    ScoopAnalytics.getInstance().sendTrackEvent(
                        TrackEvent
                            .workplacePlannerAction
                            .buttonPress
                            .upcomingDatePickerDateSelected(day.localCalendarDate),
                    )
                }
            }
        }

        // Set once here; later data arrives through updateAdapterWithData.
        binding.calendarViewPager.adapter = adapter
    }

    /**
     * Moves to the week that contains the selected day and, on the first init, selects it.
     */
    private fun restoreSelectedDay(
        calendarDaysViews: List<List<CalendarDayView>>,
        selectedWorkCalendarDay: WorkCalendarDay?,
    ) {
        // With no selected day, neither the page nor the title changes.
        selectedWorkCalendarDay?.let { workCalendarDay ->
            var weekIndex = 0
            var calendarDayView: CalendarDayView? = null

            // Scans every week, so the last matching week wins; weekIndex stays 0 when no date
            // matches.
            calendarDaysViews.indices.forEach { index ->
                calendarDaysViews[index].find {
                    it.day?.localCalendarDate == workCalendarDay.localCalendarDate
                }?.let {
                    weekIndex = index
                    calendarDayView = it
                }
            }

            // Converts the week to a page, for example week 5 with 2 weeks per page becomes page
            // 2.
            calendarDayView?.day?.let {
                binding.calendarViewPager.setCurrentItem(
                    weekIndex / adapter.weeksPerPage,
                    // jump to the page without smooth scrolling
                    false,
                )

                if (isFirstInit) {
                    onCalendarDaySelected(workCalendarDay = it)
                }
            }

            // Runs even when the date was not found, and then uses page 0.
            animateMonthTitleIfNecessary(weekIndex / adapter.weeksPerPage)
        }
    }

    /**
     * Moves to the given page. This version only keeps track of the page and not the actual
     * calendar day.
     */
    private fun restoreSelectedPage(pageIndex: Int) {
        // The view model learns the page before the pager jumps to it.
        viewModel.updateCurrentCalendarPage(
            pageIndex,
            adapter.weeks[pageIndex].toSet(),
            adapter.weeks.lastIndex,
        )
        binding.calendarViewPager.setCurrentItem(pageIndex, false)
    }

    /**
     * Only MULTI_SELECT shows the header. SINGLE_SELECT shows a back image instead.
     */
    private fun updateNavButtons() {
        when (workCalendarDaysViewType) {
            WorkCalendarDaysViewType.PAGE_SELECT -> {
                binding.header.visibility = View.GONE
            }
            WorkCalendarDaysViewType.MULTI_SELECT -> {
                binding.imgBack.visibility = View.GONE
                binding.header.visibility = View.VISIBLE
            }
            WorkCalendarDaysViewType.SINGLE_SELECT -> {
                binding.header.visibility = View.GONE
                binding.imgBack.visibility = View.VISIBLE
                // The back tap does nothing when the context is not an AppCompatActivity.
                binding.imgBack.setOnClickListener { (context as? AppCompatActivity)?.onBackPressed() }
            }
        }
    }

    /**
     * Updates the currently selected day whenever the week within the ViewPager2 changes.
     */
    private fun updateSelectedDayOnWeekChanged(position: Int) {
        // With nothing selected, a week change selects nothing.
        selectedCalendarDay ?: return

        if (workCalendarDaysViewType != WorkCalendarDaysViewType.SINGLE_SELECT) {
            return
        }
        val selectedWeek = adapter.weeks[position]
        // The selection is kept if its date is in the new week; otherwise the first available day
        // of that week is selected, and a week with none leaves it unchanged.
        val calendarDayFound = selectedWeek.find {
            it.day?.localCalendarDate == selectedCalendarDay?.day?.localCalendarDate
        }

        // If we cannot find the currently selected Calendar Day, then select the first available
        // day in the week
        if (calendarDayFound == null) {
            selectedWeek.find {
                it.isAvailable
            }?.let {
                it.day?.let { day -> onCalendarDaySelected(workCalendarDay = day) }
            }
        }
    }

    @VisibleForTesting
    fun listenForPageChange() {
        // Unregistering first keeps a single registration however many times the data reloads.
        binding.calendarViewPager.unregisterOnPageChangeCallback(pageChangeCallback)
        binding.calendarViewPager.registerOnPageChangeCallback(
            pageChangeCallback,
        )
    }

    /**
     * Types other than MULTI_SELECT always select with flag false. MULTI_SELECT reacts only to
     * taps and passes true. Either path then rebinds every adapter item.
     */
    fun onCalendarDaySelected(workCalendarDay: WorkCalendarDay, isDayTapped: Boolean = false) {
        if (workCalendarDaysViewType != WorkCalendarDaysViewType.MULTI_SELECT) {
            viewModel.onDayOfWeekSelected(workCalendarDay, false)
            adapter.notifyDataSetChanged()
        } else {
            if (isDayTapped) {
                viewModel.onDayOfWeekSelected(
                    workCalendarDay,
                    true,
                )
                adapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Dismisses a showing progress dialog so it does not outlive the view.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        progressDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
    }

    companion object {
        /**
         * Must run before data arrives. It assigns viewModel first, then ties all three observers
         * to the fragment's view lifecycle owner.
         */
        fun initWorkCalendarDaysViewModelAndProcessUpdates(
            fragment: Fragment,
            viewModel: WorkCalendarDaysViewModel,
            calendarView: WorkCalendarDaysView,
        ) {
            calendarView.viewModel = viewModel
            // Weekends are included only for MULTI_SELECT, and this is set before any observer is
            // registered.
            viewModel.includeWeekendsInCalendarDays =
                calendarView.workCalendarDaysViewType == WorkCalendarDaysViewType.MULTI_SELECT

            viewModel.calendarDaysLiveData.observe(
                fragment.viewLifecycleOwner,
                calendarView::updateViewPager,
            )

            // Each track event is consumed once, so a redelivered value that was already consumed
            // sends nothing.
            viewModel.sendTrackEvent.observe(
                fragment.viewLifecycleOwner
            ) { trackEvent ->
                trackEvent?.valueAndConsume?.let {
                    ScoopAnalytics.getInstance().sendTrackEvent(it)
                }
            }

            viewModel.isProgressDialogVisible.observe(
                fragment.viewLifecycleOwner
            ) { shouldShowProgressDialog ->
                calendarView.handleProgressState(shouldShowProgressDialog)
            }
        }
    }
}
