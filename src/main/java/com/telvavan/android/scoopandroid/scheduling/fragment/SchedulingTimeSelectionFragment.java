/*
 * Hosts the screen where a user picks a start time and an end time on two NumberPickers and,
 * optionally, one item from a horizontal list of time preferences;
 * SchedulingTimeSelectionViewModel makes every decision. newInstance stores its inputs in plain
 * fields, and onViewCreated registers the observers, hands those fields to the view model's
 * initialize, and then wires the pickers and the RecyclerView. User actions such as picker
 * changes, row taps, preference taps, the choose button and back all go to the view model. The
 * view model answers through LiveData that the observers turn into labels, picker visibility,
 * picker strings and positions, enabled colors, toasts, analytics and back navigation. The stored
 * fields are not in a Bundle, so when the system recreates the fragment they are null and the
 * screen closes itself.
 */
package com.telvavan.android.scoopandroid.scheduling.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.color.MaterialColors;
import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.bottomsheet.BottomSheetEventTrackingHandler;
import com.telvavan.android.scoopandroid.scheduling.model.SchedulingTime;
import com.telvavan.android.scoopandroid.scheduling.model.TimePreferenceItem;
import com.telvavan.android.scoopandroid.scheduling.viewmodel.SchedulingTimeSelectionViewModel;
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics;
import com.telvavan.android.scoopandroid.utility.ScoopColorUtils;
import com.telvavan.android.scoopandroid.widget.view.Dialogs;
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;
import com.telvavan.android.scoopandroid.widget.viewmodel.BalanceActionBarViewModel;
import com.telvavan.android.scooputils.BackEventResult;
import com.telvavan.android.scooputils.ScoopLog;
import com.telvavan.android.scooputils.dataclass.FormattableString;
import com.telvavan.android.scooputils.mvvmutils.Consumable;
import com.telvavan.android.scooputils.utility.TrackEvent;
import com.telvavan.scoopapi.api.response.shiftworking.PartialTripRequest;
import com.telvavan.scoopapi.time.ScoopTimeZone;

import java.util.ArrayList;
import java.util.List;

/**
 * The fragment is its own picker value listener, preference selection listener and one-shot layout
 * listener for the preference list, so each of these callbacks ends up in the matching view model
 * call.
 */
public class SchedulingTimeSelectionFragment extends Fragment
        implements NumberPicker.OnValueChangeListener,
        TimePreferenceAdapter.TimeSelectionListener,
        ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Milliseconds the scale animation takes to unfold a picker layout.
     */
    private static final int ANIMATION_DURATION = 400;
    /**
     * Milliseconds an arrow icon takes to rotate when a picker opens or closes.
     */
    private static final int ARROW_ANIMATION_DURATION = 200;
    /**
     * Arrow rotation in degrees while its picker is open; ROTATE_UP (0) is the closed position.
     */
    private static final Integer ROTATE_DOWN = 180;
    private static final Integer ROTATE_UP = 0;
    /**
     * Static, so all instances of this fragment share one animation object, which initializeViews
     * replaces and the picker-state observer starts on whichever layout opens.
     */
    private static ScaleAnimation scaleAnimation;
    /**
     * Created in initializeViews; the preference observers call addAll and setClickable on it, so
     * they rely on it existing before LiveData is dispatched.
     */
    TimePreferenceAdapter adapter;
    /**
     * Holds the last non-empty preference list from the view model, the same list object given to
     * the adapter; makeSelectedViewVisible searches it for the selected item. While it is still
     * empty the scroll target is index 0.
     */
    List<TimePreferenceItem> preferenceList = new ArrayList<>();
    /**
     * Given by newInstance; if it is null, setUpBalanceActionBar swaps in the activity-scoped
     * instance before any observer uses it.
     */
    @Nullable
    private BalanceActionBarViewModel balanceActionBarViewModel;
    /**
     * This field and the ones below through scoopTimeZone are set only by setArguments and are
     * passed on unchanged to viewModel.initialize.
     */
    private int minAllowedPickupTimeIntervalMinutes;
    @Nullable
    private List<SchedulingTime> selectedTimes;
    @NonNull
    private List<SchedulingTime> schedulingTimes;
    @Nullable
    private SchedulingTime selectedTimePreference;
    @NonNull
    private SchedulingMode schedulingMode;
    @NonNull
    private PartialTripRequest.RequestMode requestMode;
    @NonNull
    private SchedulingTimeSelectionViewModel.TimeSelectedListener listener;
    @NonNull
    private ScoopTimeZone scoopTimeZone;
    /**
     * The last preference display state drawn; the preference observer compares the new state
     * against it to decide whether to fade the layout in. It is null until the first emission, so
     * that first emission never animates.
     */
    private SchedulingTimeSelectionViewModel.TimePreferenceDisplayState previousPreferenceState =
            null;

    @BindView(5155)
    LinearLayout endTimePickerLayout;

    @BindView(5158)
    TextView endTimeText;

    @BindView(5154)
    NumberPicker endTimePicker;

    @BindView(5156)
    ImageView endTimeSelectionArrow;

    @BindView(5157)
    TextView endTimeSelectionTipText;

    @BindView(4866)
    ScoopButton chooseButton;

    @BindView(6293)
    LinearLayout startTimePickerLayout;

    @BindView(6292)
    NumberPicker startTimePicker;

    @BindView(6296)
    TextView startTimeText;

    @BindView(6294)
    ImageView startTimeSelectionArrow;

    @BindView(6295)
    TextView startTimeSelectionTipText;

    @BindView(6458)
    RelativeLayout timeSelectionLayout;

    @BindView(5996)
    TextView timeSelectionTitle;

    @BindView(6456)
    TextView timePreferencesTitle;

    @BindView(6457)
    RecyclerView timePreferencesRecyclerView;

    @BindView(6455)
    LinearLayout timePreferencesLayout;

    @BindView(6454)
    TextView timePreferenceLabel;

    @BindView(5995)
    TextView timeSelectionLabel;

    /**
     * Horizontal manager built in initializeViews; makeSelectedViewVisible asks it for the view at
     * position 0 to measure the item width.
     */
    private LinearLayoutManager layoutManager;

    /**
     * Scoped to this fragment through ViewModelProvider(this), so the same instance comes back on
     * every onCreateView for this fragment.
     */
    private SchedulingTimeSelectionViewModel viewModel;

    /**
     * The only way the required fields get values: every argument goes straight into a field
     * through the private setArguments overload, not into a Bundle. Because of that, a fragment
     * the system restores has a null listener, and onViewCreated closes it.
     */
    public static SchedulingTimeSelectionFragment newInstance(
            @NonNull SchedulingMode schedulingMode,
            @NonNull List<SchedulingTime> schedulingTimes,
            int minAllowedPickupTimeIntervalMinutes,
            @NonNull PartialTripRequest.RequestMode requestMode,
            @Nullable List<SchedulingTime> selectedTimes,
            @Nullable SchedulingTime selectedTimePreference,
            @NonNull SchedulingTimeSelectionViewModel.TimeSelectedListener listener,
            @NonNull BalanceActionBarViewModel balanceActionBarViewModel,
            @NonNull ScoopTimeZone scoopTimeZone
    ) {
        SchedulingTimeSelectionFragment schedulingTimeSelectionFragment = new SchedulingTimeSelectionFragment();
        schedulingTimeSelectionFragment.setArguments(
                schedulingMode,
                schedulingTimes,
                minAllowedPickupTimeIntervalMinutes,
                requestMode,
                selectedTimes,
                selectedTimePreference,
                listener,
                balanceActionBarViewModel,
                scoopTimeZone
        );
        return schedulingTimeSelectionFragment;
    }

    /**
     * X stays at 1 while Y grows from 0 to 1 around the default pivot (0,0), so the layout appears
     * to unfold downward from its top edge over ANIMATION_DURATION ms.
     */
    private ScaleAnimation getScaleAnimation() {
        ScaleAnimation animation = new ScaleAnimation(1.0f, 1.0f, 0f, 1f);
        animation.setDuration(ANIMATION_DURATION);
        return animation;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_scheduling_time_selection,
                container, false
        );
        ButterKnife.bind(this, view);
        // Created after binding; observers are not attached here but in onViewCreated, once the
        // view lifecycle owner exists.
        viewModel = new ViewModelProvider(this).get(SchedulingTimeSelectionViewModel.class);
        return view;
    }

    @Override
    public void onViewCreated(
            @NonNull View view,
            @Nullable Bundle savedInstanceState
    ) {
        super.onViewCreated(view, savedInstanceState);
        // When the system recreates this fragment, the fields set by newInstance are missing, so
        // the screen is closed instead of being initialized with empty values.
        if (listener == null) {
            // Posting defers the back press until onViewCreated has returned, so the fragment is
            // not removed from inside its own lifecycle callback.
            new Handler().post(() -> requireActivity().onBackPressed());
            return;
        }
        // Observers registered against the view lifecycle receive values only once that lifecycle
        // reaches STARTED. So even values the view model sets during initialize are delivered
        // after initializeViews has created the adapter and the scale animation that the observers
        // use.
        observeViewModelChanges();
        viewModel.initialize(
                schedulingMode,
                schedulingTimes,
                minAllowedPickupTimeIntervalMinutes,
                requestMode,
                selectedTimes,
                selectedTimePreference,
                listener,
                scoopTimeZone
        );
        initializeViews();
    }

    /**
     * Taps on any of the three end-time views are forwarded; the view model answers through the
     * picker display state that decides which picker opens.
     */
    @OnClick({5158, 5153, 5156})
    public void onEndTimeClicked() {
        viewModel.onEndTimePickerClicked();
    }

    /**
     * The view model decides what choosing means; the button's enabled state comes from the
     * isChooseButtonEnabledObserver.
     */
    @OnClick(4866)
    public void onChooseClicked() {
        viewModel.onChooseClicked();
    }

    /**
     * Same forwarding as the end-time row, but for the start-time views.
     */
    @OnClick({6296, 6291, 6294})
    public void onStartTimeClicked() {
        viewModel.onStartTimePickerClicked();
    }

    /**
     * Scrolls the preference list so the selected item sits near the screen center. The loop keeps
     * overwriting the index, so the last selected item wins, and indexOf returns the first equal
     * element's position. With nothing selected the target is 0. The view's center is estimated as
     * index*(width-margin) + width/2 + width, plus the margin for the last item, then reduced by
     * half the display width. Example: width 200, margin 16, index 2, display 1080: 368+100+200 =
     * 668, 668-540 = 128 px scrolled.
     */
    final void makeSelectedViewVisible() {
        int selectedPosition = 0;
        for (TimePreferenceItem preferenceItem : preferenceList) {
            if (preferenceItem.isSelected()) {
                selectedPosition = preferenceList.indexOf(preferenceItem);
            }
        }
        // findViewByPosition returns null when position 0 is not attached, for example before
        // layout or after it has been scrolled off, and then the code falls back to scrolling by
        // position without centering.
        View firstLstChild = layoutManager.findViewByPosition(0);
        if (firstLstChild != null) {
            int childViewWidth = firstLstChild.getWidth();
            int childViewMargin =
                    getResources().getDimensionPixelSize(R.dimen.medium_margin);
            int selectedViewFirstX = selectedPosition * (childViewWidth - childViewMargin);
            DisplayMetrics metrics = new DisplayMetrics();
            requireActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
            int screenCenter = metrics.widthPixels / 2;
            int selectedViewCenter =
                    selectedViewFirstX + ((childViewWidth / 2) + childViewWidth);
            if (
                    selectedPosition == preferenceList.size() - 1) {
                selectedViewCenter += childViewMargin;
            }
            int offset = selectedViewCenter - screenCenter;
            timePreferencesRecyclerView.smoothScrollBy(offset, 0);
        } else {
            timePreferencesRecyclerView.smoothScrollToPosition(selectedPosition);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Scrolls horizontally by the distance between the item's center and the display center, which
     * moves the tapped item toward the middle.
     */
    public void scrollToCenter(View view) {
        int offset = computeOffset(view);
        timePreferencesRecyclerView.smoothScrollBy(offset, 0);
    }

    @Override
    public void onTimePreferenceSelectionChanged(View itemView, TimePreferenceItem timePreferenceItem) {
        if (timePreferenceItem.isSelected()) {
            scrollToCenter(itemView);

            viewModel.onTimePreferenceSelected(timePreferenceItem.getTime());
        } else {
            viewModel.onTimePreferenceSelected(null);
        }
    }

    /**
     * Uses window coordinates against half the display width. Example: an item at x=700 with
     * measured width 200 on a 1080 px display gives 800-540 = 260, a scroll of 260 px to the
     * right.
     */
    private int computeOffset(@NonNull View itemView) {
        DisplayMetrics metrics = new DisplayMetrics();
        requireActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int screenCenter = metrics.widthPixels / 2;
        int[] location = new int[2];
        itemView.getLocationInWindow(location);
        int selectedViewCenter = location[0] + (itemView.getMeasuredWidth() / 2);
        return selectedViewCenter - screenCenter;
    }

    private void initializeViews() {
        setUpBalanceActionBar();

        // Rebuilt here so the shared static animation exists before the picker-state observer
        // first runs.
        scaleAnimation = getScaleAnimation();

        startTimePicker.setOnValueChangedListener(this);
        // Blocking descendant focus keeps the NumberPicker's inner text field from taking focus,
        // so values change by scrolling rather than typing.
        startTimePicker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        startTimePicker.setOnScrollListener(new NumberPicker.OnScrollListener() {
            @Override
            public void onScrollStateChange(NumberPicker view, int scrollState) {
                // Fires once when a scroll or fling comes to rest, not for each intermediate
                // value, and reports the view model's current start-time strings and default
                // source.
                if (scrollState == SCROLL_STATE_IDLE) {
                    ScoopAnalytics.getInstance().sendTrackEvent(
                            TrackEvent.scheduleAction.buttonPress.firstTimeSelect(
                                    BottomSheetEventTrackingHandler.getInstance().getSource(),
                                    viewModel.getFirstTimeString(),
                                    viewModel.getDefaultStartTimeString(),
                                    viewModel.getDefaultSource()
                            )
                    );
                }
            }
        });

        endTimePicker.setOnValueChangedListener(this);
        endTimePicker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        endTimePicker.setOnScrollListener(new NumberPicker.OnScrollListener() {
            @Override
            public void onScrollStateChange(NumberPicker view, int scrollState) {
                // Same rest-only reporting for the end picker, with the view model's end-time
                // string.
                if (scrollState == SCROLL_STATE_IDLE) {
                    ScoopAnalytics.getInstance().sendTrackEvent(
                            TrackEvent.scheduleAction.buttonPress.secondTimeSelect(BottomSheetEventTrackingHandler.getInstance().getSource(), viewModel.getEndTimeString())
                    );
                }
            }
        });

        // Not reversed, so index 0 is the leftmost item, which the center estimate in
        // makeSelectedViewVisible assumes.
        layoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);

        // Tells the RecyclerView its own size does not depend on adapter contents, so adapter
        // updates skip a full relayout of the list's bounds.
        timePreferencesRecyclerView.setHasFixedSize(true);
        timePreferencesRecyclerView.setLayoutManager(layoutManager);
        adapter = new TimePreferenceAdapter(this);
        timePreferencesRecyclerView.setAdapter(adapter);
        // Lets onGlobalLayout center the selected item once the list has its first real layout.
        timePreferencesRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    /**
     * Every observer is bound to getViewLifecycleOwner, so it is dropped when the view is
     * destroyed and a new view gets a fresh set instead of duplicates.
     */
    private void observeViewModelChanges() {
        viewModel.getLabelStringResources().observe(getViewLifecycleOwner(), labelResourcesObserver);
        viewModel.getTimePickerDisplayState().observe(getViewLifecycleOwner(), shouldShowStartTimePickerObserver);
        viewModel.getShouldChooseButtonEnabled().observe(getViewLifecycleOwner(), isChooseButtonEnabledObserver);
        viewModel.getTimePreferenceDisplayState().observe(getViewLifecycleOwner(), shouldShowTimePreferencesObserver);
        viewModel.getSelectedStartTimeText().observe(getViewLifecycleOwner(), selectedStartTimeTextObserver);
        viewModel.getSelectedEndTimeText().observe(getViewLifecycleOwner(), selectedEndTimeTextObserver);
        viewModel.getStartTimePickerDisplayStrings().observe(getViewLifecycleOwner(), startTimePickerDisplayStringsObserver);
        viewModel.getEndTimePickerDisplayStrings().observe(getViewLifecycleOwner(), endTimePickerDisplayStringsObserver);
        viewModel.getDriverPickupTime().observe(getViewLifecycleOwner(), shouldShowStartTimeTipObserver);
        viewModel.getTimePreferences().observe(getViewLifecycleOwner(), timePreferencesObserver);
        viewModel.getUpdateStartTimePickerPosition().observe(getViewLifecycleOwner(), updateStartTimePickerPositionObserver);
        viewModel.getUpdateEndTimePickerPosition().observe(getViewLifecycleOwner(), updateEndTimePickerPositionObserver);
        viewModel.getToastText().observe(getViewLifecycleOwner(), toastTextObserver);
        viewModel.getSendTrackEvent().observe(getViewLifecycleOwner(), trackEventObserver);
        viewModel.getErrorEncountered().observe(getViewLifecycleOwner(), errorEncounteredObserver);
        viewModel.getIsStartTimeEnabled().observe(getViewLifecycleOwner(), isStartTimeEnabledObserver);
        viewModel.getIsEndTimeEnabled().observe(getViewLifecycleOwner(), isEndTimeEnabledObserver);
    }

    /**
     * A private overload that shares a name with Fragment.setArguments(Bundle) but only assigns
     * fields, so nothing here is saved with the fragment state.
     */
    private void setArguments(
            @NonNull SchedulingMode schedulingMode,
            @NonNull List<SchedulingTime> schedulingTimes,
            int minAllowedPickupTimeIntervalMinutes,
            @NonNull PartialTripRequest.RequestMode requestMode,
            @Nullable List<SchedulingTime> selectedTimes,
            @Nullable SchedulingTime selectedTimePreference,
            @NonNull SchedulingTimeSelectionViewModel.TimeSelectedListener listener,
            @NonNull BalanceActionBarViewModel balanceActionBarViewModel,
            @NonNull ScoopTimeZone scoopTimeZone
    ) {

        this.schedulingMode = schedulingMode;
        this.schedulingTimes = schedulingTimes;
        this.minAllowedPickupTimeIntervalMinutes = minAllowedPickupTimeIntervalMinutes;
        this.requestMode = requestMode;
        this.selectedTimes = selectedTimes;
        this.selectedTimePreference = selectedTimePreference;
        this.listener = listener;
        this.balanceActionBarViewModel = balanceActionBarViewModel;
        this.scoopTimeZone = scoopTimeZone;
    }

    /**
     * Set up the balance action bar to show the back button and hide the balance.
     */
    private void setUpBalanceActionBar() {
        if (balanceActionBarViewModel == null) {
            // Log error if not set.
            ScoopLog.logError(
                    "SchedulingTimeSelectionFragment initialized with null BalanceActionBarViewModel");
            // Let app survive with fresh BalanceActionBarViewModel.
            balanceActionBarViewModel = new ViewModelProvider(requireActivity())
                    .get(BalanceActionBarViewModel.class);
        }

        balanceActionBarViewModel.setBackButtonEnabled();
        balanceActionBarViewModel.setShowBalance(false);
    }

    /**
     * Notifies the view model and returns NotHandled, so whoever dispatches the back event still
     * carries out the default back behavior.
     */
    public BackEventResult onBackPressed() {
        viewModel.backPressed();
        return BackEventResult.NotHandled;
    }

    /**
     * Both pickers share this listener and are told apart by view id; newVal is an index into the
     * displayed strings because the minimum is always 0. Ids other than the two pickers are
     * ignored.
     */
    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        int pickerId = picker.getId();
        if (pickerId == R.id.start_time_picker) {
            viewModel.onStartTimeSelected(newVal);
        } else if (pickerId == R.id.end_time_picker) {
            viewModel.onEndTimeSelected(newVal);
        }
    }

    @Override
    public void onGlobalLayout() {
        // Removing the listener right after the first call makes this a one-shot centering; later
        // list updates center themselves through the post in timePreferencesObserver.
        makeSelectedViewVisible();
        timePreferencesRecyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }

    /**
     * Relies on balanceActionBarViewModel being non-null, which setUpBalanceActionBar guarantees
     * because it runs in initializeViews before observers receive values.
     */
    private Observer<SchedulingTimeSelectionViewModel.LabelResources> labelResourcesObserver = new Observer<SchedulingTimeSelectionViewModel.LabelResources>() {
        @Override
        public void onChanged(@Nullable SchedulingTimeSelectionViewModel.LabelResources resources) {
            if (resources == null) {
                return;
            }
            balanceActionBarViewModel.setTitleNoSubtitle(resources.getBalanceBarTextResource());
            timeSelectionTitle.setText(resources.getTimeSelectionTitleResource());
            timePreferencesTitle.setText(resources.getTimePreferenceTitleResource());
            timePreferenceLabel.setText(resources.getTimePreferenceLabelResource());
        }
    };

    private Observer<SchedulingTimeSelectionViewModel.TimePickerDisplayState> shouldShowStartTimePickerObserver = new Observer<SchedulingTimeSelectionViewModel.TimePickerDisplayState>() {
        @Override
        public void onChanged(@Nullable SchedulingTimeSelectionViewModel.TimePickerDisplayState state) {
            if (state == null) {
                return;
            }
            // Each handled state leaves at most one picker layout visible. The opened layout plays
            // the scale animation and its arrow turns to 180 degrees, while each closed arrow
            // returns to 0. A state without a case here changes nothing.
            switch (state) {
                case START_CLOSED_END_OPEN:
                    startTimePickerLayout.setVisibility(View.GONE);
                    startTimeSelectionArrow.animate()
                            .rotation(ROTATE_UP)
                            .setDuration(ARROW_ANIMATION_DURATION)
                            .start();

                    endTimePickerLayout.setVisibility(View.VISIBLE);
                    endTimePickerLayout.startAnimation(scaleAnimation);
                    endTimeSelectionArrow.animate()
                            .rotation(ROTATE_DOWN)
                            .setDuration(ARROW_ANIMATION_DURATION)
                            .start();
                    break;
                case START_OPEN_END_CLOSED:
                    endTimePickerLayout.setVisibility(View.GONE);
                    endTimeSelectionArrow.animate()
                            .rotation(ROTATE_UP)
                            .setDuration(ARROW_ANIMATION_DURATION)
                            .start();

                    startTimePickerLayout.setVisibility(View.VISIBLE);
                    startTimePickerLayout.startAnimation(scaleAnimation);
                    startTimeSelectionArrow.animate()
                            .rotation(ROTATE_DOWN)
                            .setDuration(ARROW_ANIMATION_DURATION)
                            .start();
                    break;
                case BOTH_CLOSED:
                    startTimePickerLayout.setVisibility(View.GONE);
                    startTimeSelectionArrow.animate()
                            .rotation(ROTATE_UP)
                            .setDuration(ARROW_ANIMATION_DURATION)
                            .start();

                    endTimePickerLayout.setVisibility(View.GONE);
                    endTimeSelectionArrow.animate()
                            .rotation(ROTATE_UP)
                            .setDuration(ARROW_ANIMATION_DURATION)
                            .start();
                    break;
            }
        }
    };


    private Observer<SchedulingTimeSelectionViewModel.DriverPickupTime> shouldShowStartTimeTipObserver = new Observer<SchedulingTimeSelectionViewModel.DriverPickupTime>() {
        @Override
        public void onChanged(@Nullable SchedulingTimeSelectionViewModel.DriverPickupTime driverPickupTime) {
            // The tip shows only when a value exists and asks for it; it fills the format string
            // with two times the view model provides.
            if (driverPickupTime == null || !driverPickupTime.shouldShowStartTimeTip()) {
                startTimeSelectionTipText.setVisibility(View.GONE);
            } else {
                startTimeSelectionTipText.setText(String.format(
                        getString(R.string.scheduling_time_selection_start_time_tip_driver),
                        driverPickupTime.getPickupTimeMinusFifteenMinutes(),
                        driverPickupTime.getPickupTime()
                ));
                startTimeSelectionTipText.setVisibility(View.VISIBLE);
            }
        }
    };

    private Observer<SchedulingTimeSelectionViewModel.TimePreferenceDisplayState> shouldShowTimePreferencesObserver = new Observer<SchedulingTimeSelectionViewModel.TimePreferenceDisplayState>() {
        @Override
        public void onChanged(@Nullable SchedulingTimeSelectionViewModel.TimePreferenceDisplayState timePreferenceDisplayState) {
            if (timePreferenceDisplayState == null) {
                return;
            }
            // Fade-in plays only when the layout becomes visible or switches from disabled to
            // enabled: ENABLED after DISABLED, or DISABLED after GONE or ENABLED. Repeated states
            // and the first emission appear without animation. Only DISABLED blocks clicks in the
            // adapter and replaces the label text.
            switch (timePreferenceDisplayState) {
                case GONE:
                    timePreferencesLayout.setVisibility(View.GONE);

                    break;
                case ENABLED:
                    // Animate view transition.
                    if (previousPreferenceState == SchedulingTimeSelectionViewModel.TimePreferenceDisplayState.DISABLED) {
                        timePreferencesLayout.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.fade_in));
                    }
                    timePreferencesLayout.setVisibility(View.VISIBLE);
                    adapter.setClickable(true);
                    break;
                case DISABLED:
                    // Animate view transition.
                    if (previousPreferenceState == SchedulingTimeSelectionViewModel.TimePreferenceDisplayState.GONE ||
                            previousPreferenceState == SchedulingTimeSelectionViewModel.TimePreferenceDisplayState.ENABLED) {
                        timePreferencesLayout.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.fade_in));
                    }

                    timePreferencesLayout.setVisibility(View.VISIBLE);

                    adapter.setClickable(false);
                    timePreferenceLabel.setText(R.string.scheduling_time_preferences_increase_pickup_window);
                    break;
            }
            // Recorded after the switch so the next emission compares against what is now on
            // screen, including when the state was GONE.
            previousPreferenceState = timePreferenceDisplayState;
        }
    };

    private Observer<Boolean> isChooseButtonEnabledObserver = new Observer<Boolean>() {
        @Override
        public void onChanged(@Nullable Boolean isEnabled) {
            // A null value leaves the button in its previous enabled state.
            if (isEnabled == null) {
                return;
            }
            chooseButton.setEnabled(isEnabled);
        }
    };

    private Observer<FormattableString> selectedStartTimeTextObserver = new Observer<FormattableString>() {
        @Override
        public void onChanged(@Nullable FormattableString s) {
            if (s == null) {
                return;
            }
            // Restores full text color, because the enabled-state observer may have dimmed this
            // view to half alpha.
            startTimeText.setTextColor(
                    MaterialColors.getColor(
                            startTimeText,
                            R.attr.colorOnSurface
                    )
            );
            startTimeText.setText(s.format(getResources()));
        }
    };

    private Observer<FormattableString> selectedEndTimeTextObserver = new Observer<FormattableString>() {
        @Override
        public void onChanged(@Nullable FormattableString s) {
            // No end time yet: a placeholder label is shown at half alpha of colorOnSurface, and
            // any later non-null text restores full color.
            if (s == null) {
                endTimeText.setText(R.string.scheduling_time_selection_label);
                endTimeText.setTextColor(
                        ScoopColorUtils.toAlphaAdjustedColor(
                                MaterialColors.getColor(
                                        endTimeText,
                                        R.attr.colorOnSurface
                                ),
                                ScoopColorUtils.ALPHA_HALF
                        )
                );
                return;
            }
            endTimeText.setTextColor(
                    MaterialColors.getColor(
                            endTimeText,
                            R.attr.colorOnSurface
                    )
            );
            endTimeText.setText(s.format(getResources()));
        }
    };

    private Observer<String[]> startTimePickerDisplayStringsObserver = new Observer<String[]>() {
        @Override
        public void onChanged(@Nullable String[] timeStrings) {
            // An empty array is skipped, so the picker keeps its previous values rather than
            // getting an invalid range.
            if (timeStrings == null || timeStrings.length == 0) {
                return;
            }
            // Shrinking the range to a single value first clamps the current value to 0. Index 0
            // is valid in any non-empty array, so the picker never looks past the end of a shorter
            // new array. The selection therefore resets to the first entry until the position
            // observer sets a value.
            startTimePicker.setMinValue(0);
            startTimePicker.setMaxValue(0);
            // Disabling wrap stops the wheel from cycling from the last time back to the first.
            startTimePicker.setWrapSelectorWheel(false);
            startTimePicker.setDisplayedValues(timeStrings);
            startTimePicker.setMaxValue(timeStrings.length - 1);
        }
    };

    private Observer<String[]> endTimePickerDisplayStringsObserver = new Observer<String[]>() {
        @Override
        public void onChanged(@Nullable String[] timeStrings) {
            if (timeStrings == null || timeStrings.length == 0) {
                return;
            }
            // Same shrink-then-grow order as the start picker, for the same reason.
            endTimePicker.setMinValue(0);
            endTimePicker.setMaxValue(0);
            endTimePicker.setWrapSelectorWheel(false);
            endTimePicker.setDisplayedValues(timeStrings);
            endTimePicker.setMaxValue(timeStrings.length - 1);
        }
    };

    private Observer<List<TimePreferenceItem>> timePreferencesObserver = new Observer<List<TimePreferenceItem>>() {
        @Override
        public void onChanged(@Nullable List<TimePreferenceItem> timePreferenceItems) {
            // A null or empty list is skipped, so the previously shown preferences stay in place.
            if (timePreferenceItems == null || timePreferenceItems.size() == 0) {
                return;
            }
            preferenceList = timePreferenceItems;
            adapter.addAll(timePreferenceItems);
            // Posted so centering runs after the adapter change has gone through a layout pass.
            timePreferencesRecyclerView.post(() -> makeSelectedViewVisible());
        }
    };

    private Observer<Integer> updateStartTimePickerPositionObserver = new Observer<Integer>() {
        @Override
        public void onChanged(@Nullable Integer position) {
            if (position == null) {
                return;
            }
            // NumberPicker.setValue does not call the value-change listener, so a position pushed
            // by the view model does not echo back through onValueChange.
            startTimePicker.setValue(position);
        }
    };

    private Observer<Integer> updateEndTimePickerPositionObserver = new Observer<Integer>() {
        @Override
        public void onChanged(@Nullable Integer position) {
            if (position == null) {
                return;
            }
            endTimePicker.setValue(position);
        }
    };

    /**
     * A Consumable is read once, so a value replayed after the observer re-subscribes does not
     * show the same toast again.
     */
    private Observer<Consumable<FormattableString>> toastTextObserver = this::showToastMessage;

    /**
     * A static reference, because sending an analytics event needs no fragment state.
     */
    private Observer<Consumable<TrackEvent>> trackEventObserver = SchedulingTimeSelectionFragment::sendTrackEvent;

    // Entry points for SchedulingTimeSelectionObserver and GlobalConsumableObserver.
    public static void showToast(SchedulingTimeSelectionFragment fragment, Consumable<FormattableString> consumable) {
        fragment.showToastMessage(consumable);
    }

    /**
     * Routes the consumable to navigateBack, so a true value pops the screen the same way an error
     * does.
     */
    public static void handleScrollRequest(SchedulingTimeSelectionFragment fragment, Consumable<Boolean> consumable) {
        fragment.navigateBack(consumable);
    }

    public static void setStartTimeTextEnabled(SchedulingTimeSelectionFragment fragment, Boolean isEnabled) {
        fragment.setStartTimeTextEnabled(isEnabled);
    }

    public static void setEndTimeTextEnabled(SchedulingTimeSelectionFragment fragment, Boolean isEnabled) {
        fragment.setEndTimeTextEnabled(isEnabled);
    }

    /**
     * Lets code outside the fragment send a consumable event without a fragment instance.
     */
    public static void onSendTrackEvent(Consumable<TrackEvent> consumable) {
        sendTrackEvent(consumable);
    }

    /**
     * A consumable that yields null, for example one already consumed, shows nothing.
     */
    private void showToastMessage(Consumable<FormattableString> consumable) {
        if (consumable == null) {
            return;
        }
        FormattableString toastString
                = consumable.getValueAndConsume();
        if (toastString != null) {
            Dialogs.toast(toastString.format(getResources()));
        }
    }

    /**
     * Sends the event only when the consumable still holds a value, so each event is sent at most
     * once.
     */
    private static void sendTrackEvent(Consumable<TrackEvent> consumable) {
        if (consumable == null) {
            return;
        }
        TrackEvent trackEvent = consumable.getValueAndConsume();
        if (trackEvent != null) {
            ScoopAnalytics.getInstance().sendTrackEvent(trackEvent);
        }
    }

    /**
     * An error from the view model closes this screen by the same path as a back press.
     */
    private final Observer<Consumable<Boolean>> errorEncounteredObserver = this::navigateBack;

    private void navigateBack(Consumable<Boolean> consumable) {
        if (consumable == null) {
            return;
        }
        Boolean currentValue = consumable.getValueAndConsume();
        // Only an explicit true triggers navigation; false and null do nothing.
        if (currentValue != null && currentValue) {
            // Posted so the back navigation runs after the current observer dispatch.
            new Handler().post(() -> requireActivity().onBackPressed());
        }
    }

    /**
     * The view model drives whether the start row looks active.
     */
    private final Observer<Boolean> isStartTimeEnabledObserver = this::setStartTimeTextEnabled;

    /**
     * True draws the start text in full colorOnSurface and false in half alpha; null leaves the
     * color as it was.
     */
    private void setStartTimeTextEnabled(Boolean isEnabled) {
        if (isEnabled == null) {
            return;
        }
        if (isEnabled) {
            startTimeText.setTextColor(MaterialColors.getColor(
                            startTimeText,
                            R.attr.colorOnSurface
                    )
            );
        } else {
            startTimeText.setTextColor(
                    ScoopColorUtils.toAlphaAdjustedColor(
                            MaterialColors.getColor(
                                    startTimeText,
                                    R.attr.colorOnSurface
                            ),
                            ScoopColorUtils.ALPHA_HALF
                    )
            );
        }
    }

    /**
     * The view model drives whether the end row looks active.
     */
    private final Observer<Boolean> isEndTimeEnabledObserver = this::setEndTimeTextEnabled;

    /**
     * Same coloring rule as the start text, applied to the end text.
     */
    private void setEndTimeTextEnabled(Boolean isEnabled) {
        if (isEnabled == null) {
            return;
        }
        if (isEnabled) {
            endTimeText.setTextColor(MaterialColors.getColor(
                            endTimeText,
                            R.attr.colorOnSurface
                    )
            );
        } else {
            endTimeText.setTextColor(
                    ScoopColorUtils.toAlphaAdjustedColor(
                            MaterialColors.getColor(
                                    endTimeText,
                                    R.attr.colorOnSurface
                            ),
                            ScoopColorUtils.ALPHA_HALF
                    )
            );
        }
    }

    /**
     * Passed through to viewModel.initialize unchanged; the fragment itself does not branch on the
     * mode.
     */
    public enum SchedulingMode {
        CLASSIC,
        SHIFT_SCHEDULING,
        SHORTLIST
    }

}
