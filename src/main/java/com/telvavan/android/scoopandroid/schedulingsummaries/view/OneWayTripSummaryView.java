/*
 * Shows a one-way trip summary by inflating the route_summary layout into itself and feeding its
 * bound child views from a OneWayTripSummaryViewModel. Every constructor inflates and then binds.
 * Subscription starts once the views are bound and a model is set, whichever comes last, and
 * happens at most once per instance.
 */
package com.telvavan.android.scoopandroid.schedulingsummaries.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.schedulingsummaries.viewmodel.OneWayTripSummaryViewModel;
import com.telvavan.android.scooputils.dataclass.FormattableString;

public class OneWayTripSummaryView extends LinearLayout {

    @BindView(R.id.pending_route)
    RouteSummaryView routeView;
    @BindView(R.id.pending_time)
    TimeSelectionSummaryView timeView;
    @BindView(R.id.pending_cost)
    TextView costText;

    @BindView(R.id.pending_details_shiftworking_progress_bar)
    ProgressBar progressBar;

    private OneWayTripSummaryViewModel viewModel;
    private boolean isObservingViewModel = false;

    public OneWayTripSummaryView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.route_summary, this);
        init();
    }

    public OneWayTripSummaryView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.route_summary, this);
        init();
    }

    public OneWayTripSummaryView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.route_summary, this);
        init();
    }

    public OneWayTripSummaryView(Context context, AttributeSet attrs, int defStyleAttr, int
            defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        LayoutInflater.from(context).inflate(R.layout.route_summary, this);
        init();
    }

    /**
     * Binding must come first, because the observe check treats a non-null routeView as proof that
     * the views are bound. During construction viewModel is still null, so this normally does
     * nothing and observation waits for setViewModel.
     */
    private void init() {
        ButterKnife.bind(this);
        observeViewModelIfNotAlreadyObserving();
    }

    /** Entry point for DispatchingFunction. */
    public static String formatCostText(OneWayTripSummaryView view, FormattableString costDisplay) {
        // Static bridge that lets outside code reach the private cost formatter for a given view.
        return view.formatCost(costDisplay);
    }

    private String formatCost(FormattableString costDisplay) {
        return costDisplay.format(this.getResources());
    }

    /**
     * Subscribes three streams without keeping the returned Disposables. Route and time models are
     * handed to the child views, and cost values are resolved to text with this view's resources
     * before they reach costText.
     */
    private void observeViewModelChanges() {
        viewModel.getRouteViewModel().doOnNext(routeViewModel -> {
            routeView.setViewModel(routeViewModel);
        }).subscribe();
        viewModel.getTimeViewModel().doOnNext(timeViewModel -> {
            timeView.setViewModel(timeViewModel);
        }).subscribe();
        viewModel.getCostText().map(costDisplay -> {
            return formatCost(costDisplay);
        }).subscribe(costText::setText);
    }

    private void observeViewModelIfNotAlreadyObserving() {
        // Both null checks are needed because binding and setViewModel can happen in either order;
        // the flag stops a second call from subscribing twice.
        if (routeView != null && viewModel != null && !isObservingViewModel) {
            isObservingViewModel = true;
            observeViewModelChanges();
        }
    }

    /**
     * Once observation has started, a later call only swaps the field, and the streams of the
     * first model stay subscribed.
     */
    public void setViewModel(OneWayTripSummaryViewModel viewModel) {
        this.viewModel = viewModel;
        observeViewModelIfNotAlreadyObserving();
    }

}
