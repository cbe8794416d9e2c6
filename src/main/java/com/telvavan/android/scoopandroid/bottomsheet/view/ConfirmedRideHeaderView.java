/*
 * A header that shows either a confirmation text block or a complete-trip button, driven by two
 * LiveData values of MatchedBottomSheetContentViewModel. setViewModel stores the model and
 * subscribes both observers for the given lifecycle owner. A tap on the button then reads the
 * model's current trip and hands it to the listener. If the listener, the model or the trip is
 * missing, the tap logs an error and shows a generic toast instead. The static methods let outside
 * callers drive the same click and visibility logic.
 */
package com.telvavan.android.scoopandroid.bottomsheet.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.bottomsheet.BottomSheetEventTrackingHandler;
import com.telvavan.android.scoopandroid.bottomsheet.viewmodel.MatchedBottomSheetContentViewModel;
import com.telvavan.android.scoopandroid.model.timelinemodel.OneWayTrip;
import com.telvavan.android.scoopandroid.widget.view.Dialogs;
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;
import com.telvavan.android.scooputils.ScoopLog;
import com.telvavan.android.scooputils.dataclass.FormattableString;

/**
 * Header view showing either confirmation info or a "complete trip" button.
 */
public class ConfirmedRideHeaderView extends LinearLayout {

    //region vars

    @NonNull
    private final Observer<FormattableString> confirmationInfoObserver = new Observer<FormattableString>() {
        @Override
        public void onChanged(@Nullable final FormattableString confirmationInfo) {
            // A null value leaves the previously shown text in place instead of clearing it.
            if (confirmationInfo != null) {
                confirmationInfoTextView.setText(confirmationInfo.format(getResources()));
            }
        }
    };

    @NonNull
    private final Observer<Boolean> shouldShowCompleteTripButtonObserver = new Observer<Boolean>() {
        // The container and the button are never both visible. True shows only the button. False
        // or null shows only the confirmation container, so the default is the text.
        @Override
        public void onChanged(@Nullable final Boolean shouldShowCompleteTripButton) {
            // Update button visibility
            if (shouldShowCompleteTripButton != null && shouldShowCompleteTripButton) {
                confirmationInfoContainer.setVisibility(GONE);
                completeTripButton.setVisibility(VISIBLE);
            } else {
                completeTripButton.setVisibility(GONE);
                confirmationInfoContainer.setVisibility(VISIBLE);
            }
        }
    };

    @BindView(R.id.container_confirmation_info)
    ViewGroup confirmationInfoContainer;

    @BindView(R.id.textview_confirmation_info)
    TextView confirmationInfoTextView;

    @BindView(R.id.button_complete_trip)
    ScoopButton completeTripButton;

    /** View model for ride-related data. */
    @Nullable
    private MatchedBottomSheetContentViewModel viewModel;

    /** Listener for ConfirmedRideHeaderView UI events. */
    @Nullable
    private ConfirmedRideHeaderViewListener listener;

    //endregion

    //region constructor

    public ConfirmedRideHeaderView(final Context context) {
        super(context);
        init(context);
    }

    public ConfirmedRideHeaderView(final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ConfirmedRideHeaderView(final Context context, @Nullable final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * The click listener is attached after binding because completeTripButton is null until
     * ButterKnife.bind fills it; the lambda keeps the constructor's context for the toast strings.
     */
    private void init(final Context context) {
        LayoutInflater.from(context).inflate(R.layout.bottom_sheet_confirmed_ride_header, this, true);
        ButterKnife.bind(this);

        // Set onclick for "complete trip"
        completeTripButton.setOnClickListener(widget -> handleCompleteTripClick(context, widget));
    }

    //endregion

    // Entry points for BottomSheetClickListener and ConfirmedRideHeaderObserver.
    public static void onCompleteTripClick(ConfirmedRideHeaderView view, Context context, View widget) {
        view.handleCompleteTripClick(context, widget);
    }

    /**
     * Calls the observer directly, so the same show/hide rule applies as for LiveData updates;
     * passing null hides the button.
     */
    public static void updateCompleteTripVisibility(ConfirmedRideHeaderView view, Boolean shouldShowCompleteTripButton) {
        view.shouldShowCompleteTripButtonObserver.onChanged(shouldShowCompleteTripButton);
    }

    /**
     * Tracking runs before any check, so every tap is counted even when it fails. The checks run
     * in order: listener, then view model, then trip. The first one missing logs, toasts and
     * returns.
     */
    private void handleCompleteTripClick(@NonNull final Context context, final View widget) {
        // Track button click
        BottomSheetEventTrackingHandler.getInstance().onCompleteTripClicked();
        if (listener == null) {
            ScoopLog.logError(
                    "Complete trip tapped, but " + ConfirmedRideHeaderViewListener.class.getSimpleName()
                            + " is null");
            Dialogs.toast(context.getString(R.string.error_generic));
            return;
        }
        if (viewModel == null) {
            ScoopLog.logError("Complete trip tapped, but MatchedBottomSheetContentViewModel is null");
            Dialogs.toast(context.getString(R.string.error_generic));
            return;
        }
        // Validate oneWayTrip
        final OneWayTrip oneWayTrip = viewModel.getOneWayTrip().getValue();
        if (oneWayTrip == null) {
            ScoopLog.logError("Attempted to complete trip, but oneWayTrip was null");
            Dialogs.toast(context.getString(R.string.error_generic));
            return;
        }
        // Handle click
        listener.onCompleteTripClicked(oneWayTrip);
    }

    //region external API

    /** Set the listener for ConfirmedRideHeaderView UI events */
    public void setListener(@Nullable final ConfirmedRideHeaderView.ConfirmedRideHeaderViewListener listener) {
        this.listener = listener;
    }

    /** Set the view model for data-specific views. */
    public void setViewModel(@NonNull final MatchedBottomSheetContentViewModel viewModel, @NonNull final LifecycleOwner lifecycleOwner) {
        // LiveData sends updates to these observers only while lifecycleOwner is at least started
        // and removes them when it is destroyed; an already-set value is delivered once they
        // become active.
        this.viewModel = viewModel;
        viewModel.getHeaderText().observe(lifecycleOwner, confirmationInfoObserver);
        viewModel.getShouldShowEndCarpoolButton().observe(lifecycleOwner, shouldShowCompleteTripButtonObserver);
    }

    //endregion

    public interface ConfirmedRideHeaderViewListener {
        /**
         * Implementations always receive a non-null trip, because the click handler returns before
         * this call when the trip is null.
         */
        void onCompleteTripClicked(@NonNull OneWayTrip oneWayTrip);
    }
}
