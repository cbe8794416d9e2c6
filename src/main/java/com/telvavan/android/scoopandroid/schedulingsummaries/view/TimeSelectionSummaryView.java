/*
 * Shows a time range summary driven by a TimeSummaryViewModel: a start title and subtitle, an
 * optional end part, and a time preference line. Constructors inflate details_pending_sw_time into
 * the view and bind it. Subscriptions start once the views and the model are both present, at most
 * once per instance. Text streams go straight to their TextViews, the preference text is resolved
 * through an observer, and two streams carry visibility values.
 */
package com.telvavan.android.scoopandroid.schedulingsummaries.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.schedulingsummaries.viewmodel.TimeSummaryViewModel;
import com.telvavan.android.scooputils.dataclass.FormattableString;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class TimeSelectionSummaryView extends FrameLayout {

    @BindView(R.id.pending_cell_range_start_title_text)
    TextView startTitle;
    @BindView(R.id.pending_cell_range_start_subtitle_text)
    TextView startSubtitle;
    @BindView(R.id.pending_cell_range_to)
    TextView toText;
    @BindView(R.id.pending_cell_range_end_title_text)
    TextView endTitle;
    @BindView(R.id.pending_cell_range_end_subtitle_text)
    TextView endSubtitle;
    @BindView(R.id.pending_time_preference_text)
    TextView timePreferenceTitle;

    private TimeSummaryViewModel viewModel;
    private boolean isObservingViewModel = false;

    public TimeSelectionSummaryView(@NonNull Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.details_pending_sw_time, this);
        init();
    }

    public TimeSelectionSummaryView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.details_pending_sw_time, this);
        init();
    }

    public TimeSelectionSummaryView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.details_pending_sw_time, this);
        init();
    }

    private void init() {
        // Binding comes first because the observe check treats a non-null endTitle as proof that
        // the fields were bound.
        ButterKnife.bind(this);
        observeViewModelIfNotAlreadyObserving();
    }

    /**
     * Created by field initialisation before any constructor body runs, so it exists before init
     * can subscribe it. It formats each value with this view's resources and does nothing on error
     * or completion.
     */
    public Observer<FormattableString> timePreferenceObserver = new Observer<FormattableString>() {
        @Override
        public void onSubscribe(Disposable d) {}

        @Override
        public void onNext(FormattableString formattableString) {
            timePreferenceTitle.setText(formattableString.format(
                    TimeSelectionSummaryView.this.getResources()));
        }

        @Override
        public void onError(Throwable e) {}

        @Override
        public void onComplete() {}
    };

    /**
     * Visibility values are passed straight to setVisibility, so they must be View constants such
     * as VISIBLE or GONE. The end time value drives the to text and both end fields together.
     */
    private void observeViewModelChanges() {
        viewModel.getStartTitle().subscribe(startTitle::setText);
        viewModel.getEndTitle().subscribe(endTitle::setText);
        viewModel.getStartSubtitle().subscribe(startSubtitle::setText);
        viewModel.getEndSubtitle().subscribe(endSubtitle::setText);
        viewModel.getTimePreferenceTitle().subscribe(timePreferenceObserver);
        viewModel.getTimePreferenceVisibility().doOnNext(visibility -> {
            timePreferenceTitle.setVisibility(visibility);
        }).subscribe();
        viewModel.getEndTimeVisibility().doOnNext(visibility -> {
            toText.setVisibility(visibility);
            endTitle.setVisibility(visibility);
            endSubtitle.setVisibility(visibility);
        }).subscribe();
    }

    private void observeViewModelIfNotAlreadyObserving() {
        // Covers either order of binding and setViewModel; the flag prevents a second set of
        // subscriptions.
        if (endTitle != null && viewModel != null && !isObservingViewModel) {
            isObservingViewModel = true;
            observeViewModelChanges();
        }
    }

    /**
     * After the first model, later calls only replace the field and leave the earlier
     * subscriptions in place.
     */
    public void setViewModel(TimeSummaryViewModel viewModel) {
        this.viewModel = viewModel;
        observeViewModelIfNotAlreadyObserving();
    }

}
