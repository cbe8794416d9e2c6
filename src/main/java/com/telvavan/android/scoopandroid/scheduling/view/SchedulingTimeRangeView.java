/*
 * Compound LinearLayout that inflates the scheduling time range layout and mirrors a
 * SchedulingTimeRangeViewModel onto two labels. Every constructor inflates the layout and then
 * runs init, which binds the labels with Butter Knife. The three RxJava observers are subscribed
 * only once a view model arrives through setViewModel. The times label and the preference label
 * receive formatted text, and a separate boolean stream shows or hides the preference label.
 */
package com.telvavan.android.scoopandroid.scheduling.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.scheduling.viewmodel.SchedulingTimeRangeViewModel;
import com.telvavan.android.scooputils.dataclass.FormattableString;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * View that shows the time range for a trip.
 */
public class SchedulingTimeRangeView extends LinearLayout {

    @BindView(R.id.schedule_times_label)
    TextView timesLabel;

    @BindView(R.id.time_preference_label)
    TextView preferenceLabel;

    private SchedulingTimeRangeViewModel viewModel;
    /**
     * Keeps the observers from being subscribed more than once.
     */
    private boolean isObservingViewModel = false;

    public SchedulingTimeRangeView(Context context) {
        super(context);
        // Inflation must come before init, because ButterKnife.bind looks up the labels among the
        // inflated children.
        LayoutInflater.from(context).inflate(R.layout.scheduling_time_range, this);
        init();
    }

    public SchedulingTimeRangeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.scheduling_time_range, this);
        init();
    }

    public SchedulingTimeRangeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.scheduling_time_range, this);
        init();
    }

    public SchedulingTimeRangeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        LayoutInflater.from(context).inflate(R.layout.scheduling_time_range, this);
        init();
    }

    private void init() {
        ButterKnife.bind(this);

        // During construction viewModel is still null, so this does nothing and subscription waits
        // for setViewModel.
        observeViewModelIfNotAlreadyObserving();
    }

    Observer<FormattableString> timesTextObserver = new Observer<FormattableString>() {

        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(FormattableString formattableString) {
            // A null emission is skipped and the label keeps its current text.
            if (formattableString == null) {
                return;
            }

            // Text is formatted against this view's Resources when each value is emitted.
            timesLabel.setText(formattableString.format(getResources()));
        }

        @Override
        public void onError(Throwable e) {

        }

        @Override
        public void onComplete() {

        }
    };

    Observer<FormattableString> preferenceTextObserver = new Observer<FormattableString>() {
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(FormattableString formattableString) {
            if (formattableString == null) {
                return;
            }

            String timesText = formattableString.format(getResources());
            preferenceLabel.setText(timesText);
        }

        @Override
        public void onError(Throwable e) {

        }

        @Override
        public void onComplete() {

        }
    };

    Observer<Boolean> preferenceVisibleObserver = new Observer<Boolean>() {
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(Boolean aBoolean) {
            // Only an explicit true shows the label; false or null set it to GONE, which also
            // removes its space from the layout.
            if (aBoolean != null && aBoolean) {
                preferenceLabel.setVisibility(VISIBLE);
            } else {
                preferenceLabel.setVisibility(GONE);
            }
        }

        @Override
        public void onError(Throwable e) {

        }

        @Override
        public void onComplete() {

        }
    };


    /**
     * The view model's streams are BehaviorSubjects, so each subscription at once receives the
     * latest value already set, even if setTimeRangeValues ran before setViewModel.
     */
    private void observeViewModelChanges() {
        viewModel.getTimesText().subscribe(timesTextObserver);
        viewModel.getPreferenceText().subscribe(preferenceTextObserver);
        viewModel.getShouldShowPreference().subscribe(preferenceVisibleObserver);
    }

    private void observeViewModelIfNotAlreadyObserving() {
        // Both conditions must hold. The flag is set before subscribing, so a re-entrant call
        // cannot subscribe a second time.
        if (viewModel != null && !isObservingViewModel) {
            isObservingViewModel = true;
            observeViewModelChanges();
        }
    }

    public void setViewModel(SchedulingTimeRangeViewModel viewModel) {
        this.viewModel = viewModel;
        observeViewModelIfNotAlreadyObserving();
    }
}
