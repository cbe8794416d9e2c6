/*
 * Backs a screen for picking a start time, an end time and an optional time preference from a
 * fixed list of SchedulingTime entries, publishing every view value through LiveData. initialize
 * must run first: it stores the list, builds an Instant-to-index map and applies any previously
 * selected times. Picker positions are turned into list indices through that map, with the end
 * picker offset from the start index so that its first entry, "None", means the end equals the
 * start. Each start or end change recomputes the end picker entries, the preference list in
 * 15-minute steps and whether preferences are enabled. onChooseClicked hands the inclusive slice
 * of the list between start and end to the TimeSelectedListener.
 */
package com.telvavan.android.scoopandroid.scheduling.viewmodel;

import com.telvavan.android.scooputils.ListElements;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.ScoopApplication;
import com.telvavan.android.scoopandroid.bottomsheet.BottomSheetEventTrackingHandler;
import com.telvavan.android.scoopandroid.scheduling.fragment.SchedulingTimeSelectionFragment;
import com.telvavan.android.scoopandroid.scheduling.model.SchedulingTime;
import com.telvavan.android.scoopandroid.scheduling.model.TimePreferenceItem;
import com.telvavan.android.scooputils.ScoopLog;
import com.telvavan.android.scooputils.dataclass.FormattableString;
import com.telvavan.android.scooputils.mvvmutils.Consumable;
import com.telvavan.android.scooputils.utility.TrackEvent;
import com.telvavan.scoopapi.api.response.shiftworking.PartialTripRequest;
import com.telvavan.scoopapi.time.InstantAndTimeZone;
import com.telvavan.scoopapi.time.ScoopTimeUtils;
import com.telvavan.scoopapi.time.ScoopTimeZone;
import com.zendesk.util.CollectionUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.threeten.bp.Instant;
import org.threeten.bp.temporal.ChronoUnit;

public class SchedulingTimeSelectionViewModel extends ViewModel {
  /**
   * Step in minutes between preference items; for a 9:00 start the items run 9:00, 9:15, 9:30 and
   * so on.
   */
  private static final int PREFERENCE_INTERVAL = 15;

  /**
   * Count of items useDefaultTimePreferences builds: the start time and the three 15-minute steps
   * after it.
   */
  private static final int DEFAULT_NUMBER_OF_PREFERENCES = 4;

  /**
   * Reported by getDefaultSource once initialize receives a non-empty selectedTimes list;
   * otherwise DEFAULT_SOURCE_FIRST stays.
   */
  private static final String DEFAULT_SOURCE_PREVIOUSLY_SELECTED = "user_previously_selected";
  private static final String DEFAULT_SOURCE_FIRST = "first_time_in_picker";

  /**
   * Which picker is expanded; the code only moves between these three values, so both pickers are
   * never open together.
   */
  public enum TimePickerDisplayState {
    START_OPEN_END_CLOSED,
    START_CLOSED_END_OPEN,
    BOTH_CLOSED
  }

  /**
   * TimePreferenceDisplayState represents whether the time preferences are shown enabled, shown disabled, or hidden.
   */
  public enum TimePreferenceDisplayState {
    ENABLED,
    DISABLED,
    GONE
  }


  /**
   * Receives the confirmed slice of times and the chosen preference, or null, from
   * onChooseClicked.
   */
  public interface TimeSelectedListener {
    void onSave(@NonNull List<SchedulingTime> selectedTimes, @Nullable SchedulingTime selectedTimePreference);
  }

  /**
   * String resource ids for the screen labels, chosen by updateViewForRequestMode from the request
   * mode.
   */
  public static class LabelResources {
    private int balanceBarTextResource;
    private int timeSelectionTitleResource;
    private int timePreferenceTitleResource;
    private int timePreferenceLabelResource;

    public LabelResources(int balanceBarTextResource, int timeSelectionTitleResource,
                          int timePreferenceTitleResource, int timePreferenceLabelResource) {
      this.balanceBarTextResource = balanceBarTextResource;
      this.timeSelectionTitleResource = timeSelectionTitleResource;
      this.timePreferenceTitleResource = timePreferenceTitleResource;
      this.timePreferenceLabelResource = timePreferenceLabelResource;
    }

    public int getBalanceBarTextResource() {
      return balanceBarTextResource;
    }

    public int getTimePreferenceLabelResource() {
      return timePreferenceLabelResource;
    }

    public int getTimePreferenceTitleResource() {
      return timePreferenceTitleResource;
    }

    public int getTimeSelectionTitleResource() {
      return timeSelectionTitleResource;
    }
  }

  /**
   * Strings for the start-time tip: the start formatted for rider pickup and the start minus 15
   * minutes; both stay null when no start time is given.
   */
  public class DriverPickupTime {
    @Nullable
    private String pickupTime;
    @Nullable
    private String pickupTimeMinusFifteenMinutes;
    private boolean shouldShowStartTimeTip;

    public DriverPickupTime(boolean shouldShowStartTimeTip, String pickupTimeMinusFifteenMinutes, String pickupTime) {
      this.shouldShowStartTimeTip = shouldShowStartTimeTip;
      this.pickupTimeMinusFifteenMinutes = pickupTimeMinusFifteenMinutes;
      this.pickupTime = pickupTime;
    }

    @Nullable
    public String getPickupTime() {
      return pickupTime;
    }

    @Nullable
    public String getPickupTimeMinusFifteenMinutes() {
      return pickupTimeMinusFifteenMinutes;
    }

    public boolean shouldShowStartTimeTip() {
      return shouldShowStartTimeTip;
    }
  }

  private final MutableLiveData<LabelResources> labelStringResources = new MutableLiveData<>();

  private final MutableLiveData<TimePickerDisplayState> timePickerDisplayState = new MutableLiveData<>();

  private final MutableLiveData<FormattableString> selectedStartTimeText = new MutableLiveData<>();
  private final MutableLiveData<String[]> startTimePickerDisplayStrings = new MutableLiveData<>();
  private final MutableLiveData<DriverPickupTime> driverPickupTime = new MutableLiveData<>();
  /**
   * Start picker position to scroll to; it equals a timeList index because the start picker lists
   * the whole list with no None entry.
   */
  private final MutableLiveData<Integer> updateStartTimePickerPosition = new MutableLiveData<>();
  private final MutableLiveData<Boolean> isStartTimeEnabled = new MutableLiveData<>();

  private final MutableLiveData<FormattableString> selectedEndTimeText = new MutableLiveData<>();
  private final MutableLiveData<String[]> endTimePickerDisplayStrings = new MutableLiveData<>();
  /**
   * End picker position to scroll to, counted from the start, so it is selectedEndTimeIndex minus
   * selectedStartTimeIndex.
   */
  private final MutableLiveData<Integer> updateEndTimePickerPosition = new MutableLiveData<>();
  private final MutableLiveData<Boolean> isEndTimeEnabled = new MutableLiveData<>();

  private final MutableLiveData<TimePreferenceDisplayState> timePreferenceDisplayState = new MutableLiveData<>();
  private final MutableLiveData<List<TimePreferenceItem>> timePreferences = new MutableLiveData<>();

  private final MutableLiveData<Boolean> shouldChooseButtonEnabled = new MutableLiveData<>();
  private final MutableLiveData<Consumable<FormattableString>> toastText = new MutableLiveData<>();

  private final MutableLiveData<Consumable<TrackEvent>> sendTrackEvent = new MutableLiveData<>();
  /**
   * Set to true when initialize receives a null time list.
   */
  private final MutableLiveData<Consumable<Boolean>> errorEncountered = new MutableLiveData<>();

  private TimeSelectedListener timeSelectedListener;
  /**
   * Source of every index used here; in SHORTLIST mode it is filtered in place, and timeMap has to
   * be rebuilt whenever its contents change.
   */
  private List<SchedulingTime> timeList = new ArrayList<>();
  private List<TimePreferenceItem> timePreferenceList = new ArrayList<>();


  /**
   * SHORTLIST mode hides preferences, drops near times from the list and strips the popular marker
   * from labels.
   */
  private SchedulingTimeSelectionFragment.SchedulingMode schedulingMode;

  /**
   * Index into timeList of the start; the end index defaults to 1, the first entry after a start
   * at 0.
   */
  private int selectedStartTimeIndex = 0;
  private int selectedEndTimeIndex = 1;

  @Nullable
  private SchedulingTime selectedStartTime;
  @Nullable
  private SchedulingTime selectedEndTime;
  @Nullable
  private SchedulingTime selectedTimePreference = null;
  @NonNull
  private List<SchedulingTime> selectedTimesList = new ArrayList<>();
  /**
   * True once a start is picked or restored; the choose button and generated preferences in
   * onEndTimeSelected depend on it.
   */
  private boolean wasStartTimeSelected = false;
  /**
   * Maps each time's Instant to its position in timeList; for duplicate Instants the later
   * position wins, since each put overwrites the earlier one.
   */
  private final HashMap<Instant, Integer> timeMap = new HashMap();
  /**
   * Only read in SHORTLIST mode, where restored times not later than now plus this many minutes
   * are shown but locked.
   */
  private int minAllowedPickupTimeIntervalMinutes = 0;
  private PartialTripRequest.RequestMode requestMode;
  /**
   * Set to DEFAULT_SOURCE_FIRST by initialize and switched when selected times are restored.
   */
  private String defaultTimeSource;
  private String defaultStartTime;

  private @NonNull
  ScoopTimeZone scoopTimeZone;

  /**
   * Set when the selected times are confirmed, so that the following back press
   * does not send a cancel event.
   */
  private boolean isNextBackPressDueToConfirmingEditedTime = false;

  /**
   * Adds keys without clearing the map, so a caller whose list has changed must clear timeMap
   * first.
   */
  private void createTimeMap(List<SchedulingTime> list) {
    SchedulingTime currentTime;

    for (int i = 0; i < list.size(); i++) {
      currentTime = list.get(i);
      timeMap.put(currentTime.getTime(), i);
    }
  }

  /**
   * Preferences are GONE with no selection or in SHORTLIST mode, DISABLED when only one end is
   * set, the end is None or the window is under 45 minutes, and ENABLED otherwise; for a 9:00
   * start a 9:30 end is disabled because 9:45 is after it, while a 9:45 end is enabled.
   */
  @NonNull
  private TimePreferenceDisplayState determineTimePreferenceDisplayState() {
    if ((selectedStartTime == null && selectedEndTime == null)
      || schedulingMode == SchedulingTimeSelectionFragment.SchedulingMode.SHORTLIST) {
      return TimePreferenceDisplayState.GONE;
    }

    if (selectedStartTime != null && selectedEndTime != null) {
      if (selectedEndTime != null && (selectedEndTime.isNone()
        || selectedStartTime
        .getTime()
        .plus(45, ChronoUnit.MINUTES)
        .isAfter(selectedEndTime.getTime()))) {
        return TimePreferenceDisplayState.DISABLED;
      } else {
        return TimePreferenceDisplayState.ENABLED;
      }
    } else {
      return TimePreferenceDisplayState.DISABLED;
    }

  }


  /**
   * Rebuilds timePreferenceList for the current window and marks as selected the item whose
   * displayed time matches currentPreferenceTime.
   */
  private void generateTimePreferences(@Nullable SchedulingTime currentPreferenceTime) {
    timePreferenceList.clear();

    Instant currentPreferenceInstant = null;
    if (currentPreferenceTime != null && currentPreferenceTime.getTime() != null) {
      currentPreferenceInstant = currentPreferenceTime.getTime();
    }

    // An unset end falls back to the list entry at its stored index, so before any choice the
    // defaults 0 and 1 are used.
    SchedulingTime selectedStartTime = this.selectedStartTime == null ? timeList.get(selectedStartTimeIndex) : this.selectedStartTime;
    // Refreshes the labels and pickup tip strings from this start as part of every rebuild.
    updateViewForRequestMode(getRequestMode(), selectedStartTime);
    SchedulingTime selectedEndTime = this.selectedEndTime == null ? timeList.get(selectedEndTimeIndex) : this.selectedEndTime;


    // Same None and 45-minute rule as determineTimePreferenceDisplayState; short windows get the
    // four default items instead, which also clears the chosen preference.
    if (selectedEndTime.isNone()
      || selectedStartTime.getTime().plus(45, ChronoUnit
      .MINUTES).isAfter(selectedEndTime.getTime())) {
      useDefaultTimePreferences();
      return;
    }

    Instant startTime = selectedStartTime.getTime();
    Instant endTime = selectedEndTime.getTime();

    TimePreferenceItem newTimePreference;
    // The end is included: a 9:00 to 10:00 window yields 9:00, 9:15, 9:30, 9:45 and 10:00.
    while (selectedEndTime.getTime() != null && !startTime.isAfter(endTime)) {
      newTimePreference = new TimePreferenceItem(new SchedulingTime(startTime, scoopTimeZone), false);

      // Comparing hh:mm a strings in the screen's time zone matches by displayed minute rather
      // than by exact Instant.
      if (currentPreferenceInstant != null
        && TextUtils.equals(ScoopTimeUtils.displayTimeHHMMA(new InstantAndTimeZone(startTime,
          scoopTimeZone)),
        ScoopTimeUtils.displayTimeHHMMA(new InstantAndTimeZone(currentPreferenceInstant,
          scoopTimeZone)))) {
        newTimePreference = new TimePreferenceItem(new SchedulingTime(startTime, scoopTimeZone), true);
      }

      timePreferenceList.add(newTimePreference);
      startTime = startTime.plus(PREFERENCE_INTERVAL, ChronoUnit.MINUTES);
    }

    timePreferences.setValue(timePreferenceList);
  }

  @NonNull
  private DriverPickupTime getDriverPickupTimeFromStartTime(boolean showStartTimeTip,
                                                            @Nullable SchedulingTime startTime) {

    String pickupTimeMinusFifteenMinutes = null;
    String pickupTime = null;

    if (startTime != null) {
      pickupTimeMinusFifteenMinutes = new SchedulingTime(startTime.getTime().minus(15, ChronoUnit.MINUTES), scoopTimeZone)
        .getTimePreferenceString();
      pickupTime = startTime.getShortTimeForRiderPickup();
    }

    return new DriverPickupTime(showStartTimeTip, pickupTimeMinusFifteenMinutes, pickupTime);
  }

  /**
   * Returns the timeList position of the item's Instant; an Instant missing from the map logs an
   * error and yields 0, the first position.
   */
  private int getIndexOf(@NonNull SchedulingTime schedulingTimeItem) {
    Instant schedulingTime = schedulingTimeItem.getTime();

    if (timeMap.containsKey(schedulingTime)) {
      return timeMap.get(schedulingTime);
    }

    ScoopLog.logError("Time not valid in the present range");
    return 0;
  }

  @Nullable
  private SchedulingTime getSelectedEndTime() {
    return selectedEndTime;
  }

  /**
   * Reads timeList by index rather than returning the field, and falls back to the first entry
   * while no start is stored.
   */
  @NonNull
  private SchedulingTime getSelectedStartTime() {
    if (selectedStartTime == null && timeList.size() > 0) {
      return timeList.get(0);
    }

    return timeList.get(selectedStartTimeIndex);
  }

  /**
   * Builds picker labels from timeList starting at initialIndex; with excludeNone false a None
   * entry comes first and the times start one later, so for start index 2 among five times the end
   * picker shows None, item 3 and item 4.
   */
  @NonNull
  private String[] getTimePickerDisplayStrings(int initialIndex, boolean excludeNone) {
    int index = initialIndex;
    List<String> timeStrings = new ArrayList<>();

    if (!excludeNone) {
      timeStrings.add("None (one time only)");
      index++;
    }

    for (int i = index; i < timeList.size(); i++) {
      String newString = timeList.get(i).getPickerDisplayString(ScoopApplication.getContext());

      // In SHORTLIST mode the popular marker text is removed from each label and the result
      // trimmed.
      if (schedulingMode == SchedulingTimeSelectionFragment.SchedulingMode.SHORTLIST) {
        newString = newString.replace(ScoopApplication
          .getContext()
          .getString(R.string.scheduling_time_selection_popular), "").trim();
      }

      timeStrings.add(newString);
    }

    return timeStrings.toArray(new String[]{});
  }


  /**
   * The preference is stored only when both ends are already set; the list is generated either way
   * and marks preferredTime if it lands on a generated step.
   */
  private void initializeTimePreferences(@Nullable SchedulingTime preferredTime) {
    if (preferredTime != null && selectedEndTime != null && selectedStartTime != null) {
      selectedTimePreference = preferredTime;
      timePreferenceDisplayState.setValue(determineTimePreferenceDisplayState());
    }

    generateTimePreferences(preferredTime);
  }


  /**
   * Resets to the closed, empty state; the end picker starts from index 0 with its None entry.
   */
  private void initializeViews() {
    timePickerDisplayState.setValue(TimePickerDisplayState.BOTH_CLOSED);
    timePreferenceDisplayState.setValue(TimePreferenceDisplayState.GONE);
    shouldChooseButtonEnabled.setValue(false);

    startTimePickerDisplayStrings.setValue(getTimePickerDisplayStrings(0, true));
    endTimePickerDisplayStrings.setValue(getTimePickerDisplayStrings(0, false));

    // With no start chosen yet, the pickup strings in the tip come out null.
    updateViewForRequestMode(getRequestMode(), selectedStartTime);

  }


  /**
   * Stores the end, drops a preference lying after it, and sets the end label: cleared with choose
   * disabled for null, the None text when the end index equals the start index, and the time
   * otherwise.
   */
  private void setSelectedEndTime(@Nullable SchedulingTime selectedEndTime) {
    this.selectedEndTime = selectedEndTime;
    updateSelectedTimePreference(selectedEndTime, false);

    if (selectedEndTime == null) {
      selectedEndTimeText.setValue(null);
      shouldChooseButtonEnabled.setValue(false);
    } else if (getIndexOf(this.selectedEndTime) == getIndexOf(getSelectedStartTime())) {
      selectedEndTimeText.setValue(new FormattableString(R.string.scheduling_time_selection_none));
    } else {
      selectedEndTimeText.setValue(selectedEndTime.getDisplayString());
    }
  }


  /**
   * An end at the start's index means no end; a new SchedulingTime is built and flagged None, so
   * the shared timeList entry itself is not flagged.
   */
  private void updateEndTime(@NonNull SchedulingTime selectedEndTime) {
    int endTimeIndex = getIndexOf(selectedEndTime);

    if (getIndexOf(getSelectedStartTime()) == endTimeIndex) {
      if (selectedEndTime.getTimeSlot() == null) {
        selectedEndTime = new SchedulingTime(selectedEndTime.getTime(), scoopTimeZone);
      } else {
        selectedEndTime = new SchedulingTime(selectedEndTime.getTimeSlot(), scoopTimeZone);
      }

      selectedEndTime.setNone(true);
    }
    selectedEndTimeIndex = endTimeIndex;

    setSelectedEndTime(selectedEndTime);
  }

  /**
   * Refreshes end picker labels from the current start and scrolls to the end; with no end yet it
   * selects the first time after the start, or None when the start is the last time.
   */
  private void updateEndTimes() {
    endTimePickerDisplayStrings.setValue(getTimePickerDisplayStrings(
      getIndexOf(getSelectedStartTime()), false));

    if (selectedEndTime == null) {
      /**
       * A length of 1 means only the "None" entry is left, so "None" is selected.
       */
      if (getTimePickerDisplayStrings(getIndexOf(getSelectedStartTime()), false).length > 1) {
        onEndTimeSelected(1);
        updateEndTimePickerPosition.setValue(1);
      } else {
        onEndTimeSelected(0);
      }

    } else {
      // Turns the timeList index back into a position relative to the start; start 2 and end 5
      // give position 3.
      updateEndTimePickerPosition.setValue(selectedEndTimeIndex - selectedStartTimeIndex);
    }

  }

  /**
   * Clear the selected time preference if either the start time or end time has
   * changed such that the time preference would now be outside of the time boundaries.
   */
  private void updateSelectedTimePreference(@Nullable SchedulingTime selectedTime, boolean selectedTimeIsStartTime) {
    // Nothing changes when either the preference or the new time is null.
    if (selectedTimePreference != null && selectedTime != null) {
      if (selectedTimeIsStartTime && selectedTimePreference.isBefore(selectedTime)) {
        selectedTimePreference = null;
      } else if (!selectedTimeIsStartTime && selectedTimePreference.isAfter(selectedTime)) {
        selectedTimePreference = null;
      }
    }
  }

  /**
   * Stores the start and its index from timeMap, then updates the label and scrolls the start
   * picker to that same index.
   */
  private void updateStartTime(@NonNull SchedulingTime selectedStartTime) {
    this.selectedStartTime = selectedStartTime;

    selectedStartTimeIndex = getIndexOf(selectedStartTime);
    selectedStartTimeText.setValue(selectedStartTime.getDisplayString());
    updateStartTimePickerPosition.setValue(selectedStartTimeIndex);
  }


  /**
   * Passenger, either, unknown and a null mode all get rider labels with the start-time tip off;
   * only driver gets driver labels with the tip on.
   */
  private void updateViewForRequestMode(@Nullable PartialTripRequest.RequestMode requestMode,
                                        @NonNull SchedulingTime timeForTips) {
    if (requestMode == null) {
      labelStringResources.setValue(new LabelResources(
        R.string.scheduling_time_selection_balance_bar_rider,
        R.string.scheduling_time_selection_title_rider,
        R.string.scheduling_time_preferences_title_rider,
        R.string.scheduling_time_preferences_rider_label
        ));
      driverPickupTime.setValue(getDriverPickupTimeFromStartTime(false, timeForTips));
    } else {
      switch (requestMode) {
        case unknown:
        case either:
        case passenger: {
          labelStringResources.setValue(new LabelResources(
            R.string.scheduling_time_selection_balance_bar_rider,
            R.string.scheduling_time_selection_title_rider,
            R.string.scheduling_time_preferences_title_rider,
            R.string.scheduling_time_preferences_rider_label
          ));
          driverPickupTime.setValue(getDriverPickupTimeFromStartTime(false, timeForTips));
          break;
        }

        case driver: {
          labelStringResources.setValue(new LabelResources(
            R.string.scheduling_time_selection_balance_bar_driver,
            R.string.scheduling_time_selection_title_driver,
            R.string.scheduling_time_preferences_title_driver,
            R.string.scheduling_time_preferences_driver_label
          ));
          driverPickupTime.setValue(getDriverPickupTimeFromStartTime(true, timeForTips));
          break;
        }
      }
    }
  }

  /**
   * Update the view based on what values are passed into the
   * selectedTimesList parameter.
   */
  private void updateViewWithSelectedTimes() {
    if (CollectionUtils.isEmpty(selectedTimesList) || selectedTimesList.size() < 1) {
      ScoopLog.logError("Selected times are empty");
      return;
    }

    // The first element becomes the start and the element ListElements.getFromEnd picks becomes
    // the end; the start is set first because updateEndTime compares against it.
    updateStartTime(selectedTimesList.get(0));
    // Restored times count as a complete selection, so choose is enabled.
    shouldChooseButtonEnabled.setValue(true);
    updateEndTime((SchedulingTime) ListElements.getFromEnd(selectedTimesList, 1));
    timePreferenceDisplayState.setValue(determineTimePreferenceDisplayState());
  }

  /**
   * Update the view based on what values are passed into the
   * selectedTimesList parameter, assuming SchedulingMode is SHORTLIST.
   */
  private void updateViewWithSelectedTimesForShortlist(@NonNull List<SchedulingTime> selected) {

    if (CollectionUtils.isEmpty(selected) || selected.size() < 1) {
      ScoopLog.logError("Selected times list for shortlist is empty");
      return;
    }

    List<SchedulingTime> times = new ArrayList<>();

    // Drops times earlier than now plus 30 minutes; the list passed to initialize is cleared and
    // refilled, and timeMap rebuilt, because every index shifts.
    for(SchedulingTime time : timeList) {
      if (!time.getTime().isBefore(Instant.now().plus(30, ChronoUnit.MINUTES))) {
        times.add(time);
      }
    }

    timeList.clear();
    timeList.addAll(times);
    timeMap.clear();
    createTimeMap(timeList);
    startTimePickerDisplayStrings.setValue(getTimePickerDisplayStrings(0, true));

    SchedulingTime startTime = selected.get(0);
    // A restored start not later than now plus minAllowedPickupTimeIntervalMinutes is shown as
    // text with its picker disabled and is not stored as the selection.
    if (!startTime.getTime().isAfter(Instant.now().plus(minAllowedPickupTimeIntervalMinutes, ChronoUnit.MINUTES))) {
      isStartTimeEnabled.setValue(false);
      selectedStartTimeText.setValue(startTime.getDisplayString());
    } else {
      wasStartTimeSelected = true;
      isStartTimeEnabled.setValue(true);
      updateStartTime(startTime);
    }

    SchedulingTime endTime = (SchedulingTime) ListElements.getFromEnd(selected, 1);
    // Same rule for the end; an editable end also scrolls its picker to the position relative to
    // the start.
    if (!endTime.getTime().isAfter(Instant.now().plus(minAllowedPickupTimeIntervalMinutes, ChronoUnit.MINUTES))) {
      isEndTimeEnabled.setValue(false);
      selectedEndTimeText.setValue(endTime.getDisplayString());
    } else {
      isEndTimeEnabled.setValue(true);
      updateEndTime(endTime);
      updateEndTimePickerPosition.setValue(selectedEndTimeIndex - selectedStartTimeIndex);
    }



  }



  /**
   * Fills the four default items from the start in 15-minute steps, for example 9:00, 9:15, 9:30
   * and 9:45, and clears any chosen preference.
   */
  private void useDefaultTimePreferences() {
    timePreferenceList.clear();

    Instant currentTime = getSelectedStartTime().getTime();
    for (int i = 0; i < DEFAULT_NUMBER_OF_PREFERENCES; i++) {
      timePreferenceList.add(new TimePreferenceItem(new SchedulingTime(currentTime, scoopTimeZone), false));
      currentTime = currentTime.plus(PREFERENCE_INTERVAL, ChronoUnit.MINUTES);
    }

    selectedTimePreference = null;
    timePreferences.setValue(timePreferenceList);
  }

  /**
   * Sends a cancel event unless onChooseClicked set the flag just before.
   */
  public void backPressed() {
    if (!isNextBackPressDueToConfirmingEditedTime) {
      sendTrackEvent.setValue(new Consumable<>(TrackEvent.scheduleAction
        .buttonPress
        .cancelTimeEdit(BottomSheetEventTrackingHandler
          .getInstance()
          .getSource())));
    }

    // Clear this state now that the back press has been registered.
    isNextBackPressDueToConfirmingEditedTime = false;
  }

  @NonNull
  public String getDefaultSource() {
    return defaultTimeSource;
  }

  @NonNull
  public String getDefaultStartTimeString() {
    return defaultStartTime;
  }

  public LiveData<DriverPickupTime> getDriverPickupTime() {
    return driverPickupTime;
  }

  public LiveData<String[]> getEndTimePickerDisplayStrings() {
    return endTimePickerDisplayStrings;
  }

  /**
   * Returns Invalid time with no end, None when the end shares the start's index, and the end in
   * hh:mm a otherwise.
   */
  @NonNull
  public String getEndTimeString() {
    if (selectedEndTime == null || selectedEndTime.getTime() == null) {
      return "Invalid time";
    }

    if (selectedStartTimeIndex == getIndexOf(selectedEndTime)) {
      return "None";
    }

    return ScoopTimeUtils.displayTimeHHMMA(new InstantAndTimeZone(selectedEndTime.getTime(), scoopTimeZone));
  }

  public LiveData<Consumable<Boolean>> getErrorEncountered() {
    return errorEncountered;
  }

  @NonNull
  public String getFirstTimeString() {
    if (selectedStartTime == null || selectedStartTime.getTime() == null) {
      return "Invalid time";
    }

    return ScoopTimeUtils.displayTimeHHMMA(new InstantAndTimeZone(selectedStartTime.getTime(),
      scoopTimeZone));
  }

  public LiveData<Boolean> getIsEndTimeEnabled() {
    return isEndTimeEnabled;
  }

  public LiveData<Boolean> getIsStartTimeEnabled() {
    return isStartTimeEnabled;
  }

  public LiveData<LabelResources> getLabelStringResources() {
    return labelStringResources;
  }

  @Nullable
  public PartialTripRequest.RequestMode getRequestMode() {
    return requestMode;
  }

  public LiveData<FormattableString> getSelectedEndTimeText() {
    return selectedEndTimeText;
  }

  public LiveData<FormattableString> getSelectedStartTimeText() {
    return selectedStartTimeText;
  }

  public LiveData<Consumable<TrackEvent>> getSendTrackEvent() {
    return sendTrackEvent;
  }

  public LiveData<Boolean> getShouldChooseButtonEnabled() {
    return shouldChooseButtonEnabled;
  }

  public LiveData<String[]> getStartTimePickerDisplayStrings() {
    return startTimePickerDisplayStrings;
  }

  public LiveData<TimePickerDisplayState> getTimePickerDisplayState() {
    return timePickerDisplayState;
  }

  public LiveData<TimePreferenceDisplayState> getTimePreferenceDisplayState() {
    return timePreferenceDisplayState;
  }


  public LiveData<List<TimePreferenceItem>> getTimePreferences() {
    return timePreferences;
  }

  public LiveData<Consumable<FormattableString>> getToastText() {
    return toastText;
  }

  public LiveData<Integer> getUpdateEndTimePickerPosition() {
    return updateEndTimePickerPosition;
  }

  public LiveData<Integer> getUpdateStartTimePickerPosition() {
    return updateStartTimePickerPosition;
  }

  /**
   * Must run before any other call; for a null list it signals errorEncountered and stops before
   * building the map or setting any view state.
   */
  public void initialize(@NonNull SchedulingTimeSelectionFragment.SchedulingMode schedulingMode,
                         @NonNull List<SchedulingTime> timeList,
                         int minAllowedPickupTimeIntervalMinutes,
                         @Nullable PartialTripRequest.RequestMode requestMode,
                         @Nullable List<SchedulingTime> selectedTimes,
                         @Nullable SchedulingTime defaultTimePreference, @NonNull TimeSelectedListener selectedListener, @NonNull ScoopTimeZone scoopTimeZone) {
    this.schedulingMode = schedulingMode;
    this.timeList = timeList;
    this.minAllowedPickupTimeIntervalMinutes = minAllowedPickupTimeIntervalMinutes;
    this.requestMode = requestMode;
    this.timeSelectedListener = selectedListener;
    this.scoopTimeZone = scoopTimeZone;
    defaultTimeSource = DEFAULT_SOURCE_FIRST;

    if (timeList == null) {
      ScoopLog.logWarn("Found a null timeList in SchedulingTimeSelectionViewModel. " +
        "Probably a result of Android killing off the process while on the " +
        "SchedulingTimeSelectionFragment.");
      errorEncountered.setValue(new Consumable<>(true));
      return;
    }

    createTimeMap(timeList);

    // The default start string is the first time, replaced below by the first restored time
    // outside SHORTLIST mode.
    if (this.timeList.size() > 0) {
      defaultStartTime = ScoopTimeUtils.displayTimeHHMMA(new InstantAndTimeZone(this.timeList.get(0).getTime(), this.scoopTimeZone));
    }


    // Views are reset before selections are restored so the restored values are not overwritten.
    initializeViews();

    if (selectedTimes != null && selectedTimes.size() > 0) {
      defaultTimeSource = DEFAULT_SOURCE_PREVIOUSLY_SELECTED;

      if (schedulingMode == SchedulingTimeSelectionFragment.SchedulingMode.SHORTLIST) {
        updateViewWithSelectedTimesForShortlist(selectedTimes);
      } else {
        this.selectedTimesList = selectedTimes;
        defaultStartTime = ScoopTimeUtils.displayTimeHHMMA(new InstantAndTimeZone(selectedTimes.get(0).getTime(), this.scoopTimeZone));
        wasStartTimeSelected = true;
        updateViewWithSelectedTimes();
      }
    }

    // Reduces error of out-of-bounds OOB
    if (this.timeList.size() == 1) {
      // With a single time the default end index 1 would be out of range for timeList.get, so it
      // points at the only entry.
      selectedEndTimeIndex = 0;
    }


    // SHORTLIST mode keeps preferences hidden and skips generating them.
    if (schedulingMode != SchedulingTimeSelectionFragment.SchedulingMode.SHORTLIST) {
      initializeTimePreferences(defaultTimePreference);
    }

  }

  /**
   * Closes the pickers, then with both ends set passes the inclusive slice of timeList from start
   * to end to the listener; start 2 and end 4 give three times, and a None end gives one.
   */
  public void onChooseClicked() {
    timePickerDisplayState.setValue(TimePickerDisplayState.BOTH_CLOSED);

    if (selectedStartTime == null) {
      ScoopLog.logError("Selected start time is null");
      return;
    }

    if (selectedEndTime == null) {
      ScoopLog.logError("Selected end time is null");
      return;
    }

    // selectedTimesList may be the list passed to initialize, so clearing it also empties that
    // caller's list.
    selectedTimesList.clear();
    List<SchedulingTime> segmentedTimeList = timeList.subList(
      getIndexOf(selectedStartTime), getIndexOf(selectedEndTime) + 1);
    selectedTimesList.addAll(segmentedTimeList);

    // Set before the listener runs so the back press that follows is not counted as a cancel.
    isNextBackPressDueToConfirmingEditedTime = true;
    sendTrackEvent.setValue(new Consumable<>(TrackEvent.scheduleAction
      .buttonPress
      .confirmTimeEdit(BottomSheetEventTrackingHandler
        .getInstance()
        .getSource())));
    timeSelectedListener.onSave(selectedTimesList, selectedTimePreference);
  }

  /**
   * A second click closes the end picker; opening it refreshes its labels and position first.
   */
  public void onEndTimePickerClicked() {
    if (timePickerDisplayState.getValue() == TimePickerDisplayState.START_CLOSED_END_OPEN) {
      timePickerDisplayState.setValue(TimePickerDisplayState.BOTH_CLOSED);
    } else {
      timePickerDisplayState.setValue(TimePickerDisplayState.START_CLOSED_END_OPEN);
      updateEndTimes();
    }
  }

  /**
   * The position is relative to the start: position 0 is None and maps to the start index itself,
   * and position p maps to selectedStartTimeIndex plus p.
   */
  public void onEndTimeSelected(int newValue) {
    isEndTimeEnabled.setValue(true);

    selectedEndTimeIndex = selectedStartTimeIndex + newValue;
    setSelectedEndTime(timeList.get(selectedEndTimeIndex));

    // Choose is enabled only once a start has also been picked or restored.
    if (selectedEndTime != null && wasStartTimeSelected) {
      shouldChooseButtonEnabled.setValue(true);
    }

    timePreferenceDisplayState.setValue(determineTimePreferenceDisplayState());

    // Preferences come from the window only with a start chosen and SHORTLIST off; otherwise the
    // four defaults are used and any preference is cleared.
    if (determineTimePreferenceDisplayState() != TimePreferenceDisplayState.GONE && wasStartTimeSelected) {
      generateTimePreferences(selectedTimePreference);
    } else {
      useDefaultTimePreferences();
    }

  }

  /**
   * Clicking while the start picker is open moves on to the end picker, refreshing it first;
   * otherwise the start picker opens.
   */
  public void onStartTimePickerClicked() {
    if (timePickerDisplayState.getValue() == TimePickerDisplayState.START_OPEN_END_CLOSED) {
      updateEndTimes();
      timePickerDisplayState.setValue(TimePickerDisplayState.START_CLOSED_END_OPEN);
    } else {
      timePickerDisplayState.setValue(TimePickerDisplayState.START_OPEN_END_CLOSED);

      // With no start time yet, or the first one chosen, select the first time directly.
      if (selectedStartTime == null || getIndexOf(selectedStartTime) == 0) {
        onStartTimeSelected(0);
      } else {
        updateStartTimePickerPosition.setValue(selectedStartTimeIndex);
      }
    }
  }

  /**
   * The position equals a timeList index because the start picker has no None entry.
   */
  public void onStartTimeSelected(int newValue) {
    isStartTimeEnabled.setValue(true);

    wasStartTimeSelected = true;
    selectedStartTimeIndex = newValue;
    selectedStartTime = timeList.get(selectedStartTimeIndex);
    selectedStartTimeText.setValue(selectedStartTime.getDisplayString());

    if (selectedEndTime != null && selectedStartTime != null) {
      shouldChooseButtonEnabled.setValue(true);
    }

    // An end that no longer lies after the new start, or a None end, is cleared, which disables
    // choose again after the lines above enabled it; otherwise the end is kept and the end labels
    // and preferences follow the new start.
    if (selectedEndTime != null && selectedStartTime != null && (
      getSelectedStartTime().equals(selectedEndTime)
        || getSelectedStartTime().isAfter(selectedEndTime)
        || selectedEndTime.isNone())) {
      setSelectedEndTime(null);
    } else {
      updateSelectedTimePreference(selectedStartTime, true);
      endTimePickerDisplayStrings.setValue(getTimePickerDisplayStrings(getIndexOf(selectedStartTime), false));
      generateTimePreferences(selectedTimePreference);
      timePreferenceDisplayState.setValue(determineTimePreferenceDisplayState());
    }

  }

  /**
   * Closes the pickers, logs the chosen preference when one is given, and stores it; null clears
   * it while choose still becomes enabled.
   */
  public void onTimePreferenceSelected(@Nullable SchedulingTime preferenceTimeSlot) {
    timePickerDisplayState.setValue(TimePickerDisplayState.BOTH_CLOSED);

    if (preferenceTimeSlot != null) {
      sendTrackEvent.setValue(new Consumable<>(TrackEvent.scheduleAction
        .buttonPress
        .selectTimePreference(BottomSheetEventTrackingHandler
            .getInstance()
            .getSource(),
          preferenceTimeSlot.getDisplayString().format(ScoopApplication.getContext()
            .getResources()))));
    }


    shouldChooseButtonEnabled.setValue(true);
    selectedTimePreference = preferenceTimeSlot;
  }
}
