package com.telvavan.android.scoopandroid.timeline.detail.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.model.timelinemodel.OneWayTrip;
import com.telvavan.android.scoopandroid.timeline.cell.manager.TimelineCellManager;
import com.telvavan.android.scoopandroid.utility.AnalyticsScreen;
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics;
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;
import com.telvavan.android.scoopandroid.widget.viewmodel.BalanceActionBarViewModel;
import com.telvavan.android.scooputils.ScoopLog;
import com.telvavan.scoopapi.api.Account;
import com.telvavan.scoopapi.api.response.shiftworking.ShiftWorkingCard;

/**
 * A view for displaying details of a trip summary cell representing a request that was not
 * associated with any carpools.
 *
 */
public class DidNotMatchDetailView extends DetailView {
    @BindView(R.id.tr_didnotmatch_label)
    TextView label;
    @BindView(R.id.tr_didnotmatch_image)
    ImageView imageView;
    @BindView(R.id.tr_didnotmatch_error)
    TextView errorText;
    @BindView(R.id.tr_didnotmatch_title)
    TextView title;
    @BindView(R.id.tr_didnotmatch_details)
    TextView details;
    @BindView(R.id.tr_didnotmatch_schedule)
    ScoopButton scheduleButton;
    @BindView(R.id.tr_didnotmatch_learnmore)
    ScoopButton learnMoreButton;

    @Nullable
    private BalanceActionBarViewModel actionBarViewModel;
    private DidNotMatchCellListener listener;

    @Keep
    public DidNotMatchDetailView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.details_didnotmatch, this);
        onFinishInflate();
    }

    /**
     * When inflated from XML, the framework calls onFinishInflate after this constructor, so
     * binding is not done here.
     */
    @Keep
    public DidNotMatchDetailView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        LayoutInflater.from(context).inflate(R.layout.details_didnotmatch, this);
    }

    @Keep
    public DidNotMatchDetailView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        LayoutInflater.from(context).inflate(R.layout.details_didnotmatch, this);
    }

    /**
     * This view is filled by the three-argument display overload; this override leaves the view
     * unchanged.
     */
    @Override
    public void display(TimelineCellManager type, OneWayTrip trip, @NonNull Account account) {
        // Unused.
    }

    /**
     * Displays the detail view for the given one way trip.
     *
     * @param oneWayTrip     Trip associated with the cell.
     * @param displayOneWayTrip Current displayed one way trip for the request pair.
     * @param shiftWorkingCard Current shift working active card based on the request pair.
     */
    public void display(OneWayTrip oneWayTrip, @Nullable OneWayTrip displayOneWayTrip, @Nullable ShiftWorkingCard shiftWorkingCard) {
        // The action bar title needs setActionBarViewModel to have been called first. Otherwise an
        // error is logged and the rest of the view is still filled.
        ScoopAnalytics.getInstance().sendScreen(AnalyticsScreen.TripsNoCarpoolsDetailView);
        // Set title for action bar.
        updateActionBarTitle(
                getResources().getString(R.string.ob_didnotmatch_action_bar_title));

        label.setText(OneWayTrip.getLabelTextForMostRecentRequest(this.getContext(), oneWayTrip));
        learnMoreButton.setText(getResources().getString(R.string.tr_didnotmatch_learnmore));
        title.setText(getResources().getString(R.string.tr_didnotmatch_title));

        // The details text and the schedule button depend on the displayed trip or, failing that,
        // the shift working card.
        layout(displayOneWayTrip, shiftWorkingCard);
    }

    /**
     * Handle clicks on the schedule button.
     */
    @OnClick(R.id.tr_didnotmatch_schedule)
    public void onScheduleButtonClicked() {
        // Clicks that arrive before setListener is called are ignored.
        if (listener != null) {
            listener.onDidNotMatchScheduleButtonTapped();
        }
    }

    /**
     * Handle clicks on the "Learn More" button.
     */
    @OnClick(R.id.tr_didnotmatch_learnmore)
    public void onLearnMoreButtonClicked() {
        if (listener != null) {
            listener.onDidNotMatchLearnMoreButtonTapped();
        }
    }

    /**
     * Updates visibility of views based on the current state of the trip.
     *
     * @param oneWayTrip     Selected one way trip.
     * @param shiftWorkingCard Active card for the selected request pair.
     */
    public void layout(@Nullable OneWayTrip oneWayTrip, @Nullable ShiftWorkingCard shiftWorkingCard) {
        // The trip wins over the card when both are non-null. With neither, the details text and
        // the schedule button are both hidden.
        if (oneWayTrip != null) {
            details.setText(this.getContext().getString(R.string.tr_didnotmatch_details,
                    oneWayTrip.getDayAndTimeLabelLowercaseDayOfWeek(this.getContext())));
            details.setVisibility(VISIBLE);
            scheduleButton.setVisibility(VISIBLE);
        } else if (shiftWorkingCard != null) {
            details.setText(this.getContext().getString(R.string.tr_didnotmatch_details,
                    shiftWorkingCard.getDayLabelLowercaseAbbreviated()));
            details.setVisibility(VISIBLE);
            scheduleButton.setVisibility(VISIBLE);
        } else {
            details.setVisibility(GONE);
            scheduleButton.setVisibility(GONE);
        }
    }

    @Override
    public void setActionBarViewModel(@NonNull BalanceActionBarViewModel viewModel) {
        actionBarViewModel = viewModel;
    }

    /**
     * Sets action bar title for display.
     *
     * @param title The string to display.
     */
    private void updateActionBarTitle(String title) {
        // A missing view model is logged instead of thrown, so callers can still fill the rest of
        // the view.
        if (actionBarViewModel == null) {
            ScoopLog.logError("Action bar view model is null.");
            return;
        }
        actionBarViewModel.adjustActionBarForFullScreenDetailView(title, null, null, null);
    }

    public void setListener(DidNotMatchCellListener listener) {
        this.listener = listener;
    }

    public interface DidNotMatchCellListener {
        void onDidNotMatchScheduleButtonTapped();

        void onDidNotMatchLearnMoreButtonTapped();
    }
}
