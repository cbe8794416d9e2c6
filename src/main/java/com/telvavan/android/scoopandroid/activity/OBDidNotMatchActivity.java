/*
 * Shows the screen a user sees when a trip did not match, with buttons to learn how matching
 * works, to schedule the next trip, or to dismiss. In Classic mode, onCreate tailors the schedule
 * button to the card manager's next schedulable one-way trip and hides it when there is none. The
 * schedule and dismiss handlers finish with a result code that tells the caller whether to
 * schedule for the next timeslot group.
 */
package com.telvavan.android.scoopandroid.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.ScoopProvider;
import com.telvavan.android.scoopandroid.model.singletons.CardManager;
import com.telvavan.android.scoopandroid.model.singletons.SystemInfoManager;
import com.telvavan.android.scoopandroid.model.timelinemodel.OneWayTrip;
import com.telvavan.android.scoopandroid.utility.SCIntent;
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics;
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;
import com.telvavan.android.scooputils.DateUtils;
import com.telvavan.android.scooputils.ScoopLog;
import com.telvavan.android.scooputils.utility.TrackEvent;

public class OBDidNotMatchActivity extends AppCompatActivity {

    /**
     * The value 1 differs from RESULT_OK (-1) and RESULT_CANCELED (0), so the caller can tell a
     * schedule request apart from a dismiss or a back press.
     */
    public static final int RESULT_SHOULD_SCHEDULE_FOR_NEXT_TIMESLOTGROUP = 1;

    private final CardManager cardManager;

    @BindView(R.id.ob_didnotmatch_title)
    TextView title;
    @BindView(R.id.ob_didnotmatch_details)
    TextView details;
    @BindView(R.id.ob_didnotmatch_learnmore)
    ScoopButton learnMoreButton;
    @BindView(R.id.ob_didnotmatch_schedule)
    ScoopButton scheduleButton;
    @BindView(R.id.ob_didnotmatch_dismiss)
    ScoopButton dismissButton;

    /**
     * The card manager is taken from the provider at construction, before onCreate runs.
     */
    public OBDidNotMatchActivity() {
        cardManager = ScoopProvider.Instance.cardManager();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ob_didnotmatch);
        ButterKnife.bind(this);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }

        // Only Classic mode changes the schedule button; in any other mode it keeps its layout
        // text and visibility.
        switch (cardManager.getScoopMode()) {
            case Classic:
                OneWayTrip nextSchedulable = cardManager.getNextSchedulableOneWayTrip();
                // With no next trip to schedule, the button is hidden and the day text is skipped.
                if (nextSchedulable == null) {
                    scheduleButton.setVisibility(View.GONE);
                    break;
                }

                // A trip without a FlatCard is logged, and the button keeps its layout text.
                if (nextSchedulable.getFlatCard() == null) {
                    ScoopLog.logError("The next schedulable OneWayTrip in Scoop Classic does not contain a "
                            + "FlatCard");
                    break;
                }

                // Will look like "Wednesday"
                String day = DateUtils.displayDayOfWeekFull(
                        nextSchedulable.getFlatCard().getActiveTimeslotGroup().getAnchorTime(),
                        nextSchedulable.getFlatCard().getActiveTimeslotGroup().getTimeZoneOrSystemDefault()
                );

                // The full day name fills the placeholder in the ob_didnotmatch_schedule format
                // string.
                String schedule = String.format(getString(R.string.ob_didnotmatch_schedule), day);
                scheduleButton.setText(schedule);

                break;
        }
    }

    @OnClick(R.id.ob_didnotmatch_learnmore)
    public void onLearnMoreButtonClicked() {
        SCIntent.goToUrl(this, SystemInfoManager.getHowWeMatchUrl());
        ScoopAnalytics.getInstance().sendTrackEvent(
                TrackEvent.dnmAction.buttonPress.learnAboutMatching);
    }

    @OnClick(R.id.ob_didnotmatch_schedule)
    public void onScheduleButtonClicked() {
        // finish only schedules the close, so the analytics event below still goes out.
        setResult(RESULT_SHOULD_SCHEDULE_FOR_NEXT_TIMESLOTGROUP);
        finish();
        ScoopAnalytics.getInstance().sendTrackEvent(
                TrackEvent.dnmAction.buttonPress.scheduleNextTrip);
    }

    @OnClick(R.id.ob_didnotmatch_dismiss)
    public void onDismissButtonClicked() {
        // Dismiss returns RESULT_OK, so the caller does not schedule anything further.
        setResult(RESULT_OK);
        finish();
    }
}
