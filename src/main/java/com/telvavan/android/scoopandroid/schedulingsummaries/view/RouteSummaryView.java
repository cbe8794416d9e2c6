/*
 * Shows the route part of a summary from a RouteSummaryViewModel: a header, from and to titles,
 * and a progress bar. Constructors inflate details_pending_addresses into the view and bind it.
 * Text subscriptions start once the views and the model are both present, at most once per
 * instance. The progress bar is set directly from the model on each setViewModel call.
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
import com.telvavan.android.scoopandroid.schedulingsummaries.viewmodel.RouteSummaryViewModel;
import com.telvavan.android.scooputils.StringUtils;
import com.telvavan.android.scooputils.dataclass.FormattableString;

public class RouteSummaryView extends LinearLayout {

    @BindView(R.id.pending_addresses_header)
    TextView header;
    @BindView(R.id.pending_cell_from_title)
    TextView fromTitle;
    @BindView(R.id.pending_cell_to_title)
    TextView toTitle;
    @BindView(R.id.pending_details_shiftworking_progress_bar)
    ProgressBar progressBar;

    private RouteSummaryViewModel viewModel;
    private boolean isObservingViewModel = false;

    public RouteSummaryView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.details_pending_addresses, this);
        init();
    }

    public RouteSummaryView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.details_pending_addresses, this);
        init();
    }

    public RouteSummaryView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.details_pending_addresses, this);
        init();
    }

    private void init() {
        // Must run before the observe check, which treats a non-null header as proof of binding.
        ButterKnife.bind(this);
        observeViewModelIfNotAlreadyObserving();
    }

    /** Entry point for DispatchingFunction. */
    public static String formatHeaderText(RouteSummaryView view, FormattableString localizedValue) {
        // Static bridge to the private header formatter for a given view.
        return view.formatHeader(localizedValue);
    }

    /**
     * Only the header goes through this step; the from and to texts are shown as emitted.
     */
    private String formatHeader(FormattableString localizedValue) {
        return StringUtils.capitalizeFirstLetter(
                localizedValue.format(this.getResources()));
    }

    /**
     * Header values arrive as FormattableString and are resolved before display; the disposables
     * from all three subscriptions are discarded.
     */
    private void observeViewModelChanges() {
        viewModel.getHeaderText().map(text -> formatHeader(text))
                .subscribe(header::setText);
        viewModel.getFromText().subscribe(fromTitle::setText);
        viewModel.getToText().subscribe(toTitle::setText);
    }

    private void observeViewModelIfNotAlreadyObserving() {
        if (header != null && viewModel != null && !isObservingViewModel) {
            isObservingViewModel = true;
            observeViewModelChanges();
        }
    }

    /**
     * The Boolean is unboxed, so null throws NullPointerException. True shows the bar, and false
     * removes it from layout with GONE rather than only hiding it.
     */
    public void setProgressBarVisibility(Boolean isMakingState) {
        if(isMakingState)
            progressBar.setVisibility(VISIBLE);
        else
            progressBar.setVisibility(GONE);
    }

    /**
     * viewModel must be non-null here because getIsMakingState is read from it. The progress bar
     * takes that value once per call, not as a stream.
     */
    public void setViewModel(RouteSummaryViewModel viewModel) {
        this.viewModel = viewModel;
        observeViewModelIfNotAlreadyObserving();
        setProgressBarVisibility(viewModel.getIsMakingState());
    }

}
