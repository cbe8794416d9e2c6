/*
 * Builds one timeline card: a header with a date taken from the first entry and, below it, one
 * TimelineEntryView per presenter, with a divider between neighbouring rows. The constructor
 * stores the presenter list and listener, inflates the layout into itself and triggers
 * onFinishInflate, which binds the views through ButterKnife and then calls display. Every
 * presenter in the list gets the same listener before its row is built.
 */
package com.telvavan.android.scoopandroid.timeline.cell.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.color.MaterialColors;
import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.timeline.TimelineDateUtil;
import com.telvavan.android.scoopandroid.timeline.cell.cellentrymvp.presenter.TimelineEntryPresenter;
import com.telvavan.android.scoopandroid.timeline.cell.cellentrymvp.view.TimelineEntryView;
import com.telvavan.android.scooputils.ScoopLog;
import com.zendesk.util.CollectionUtils;

import java.util.List;

public class TimelineCell extends FrameLayout {

    @BindView(R.id.txt_timeline_card_header) TextView txtTimelineHeader;

    @NonNull
    private TimelineEntryPresenter.TRTimelineEntryViewListener trTimelineEntryViewListener;
    @BindView(R.id.txt_timeline_card_list) LinearLayout trTimelineEntryList;
    /**
     * Read only in display; a null or empty list logs an error and leaves the header and rows as
     * the layout defines them.
     */
    private List<TimelineEntryPresenter> entryPresenterList;

     @Keep
     public TimelineCell(@NonNull Context context,
                         List<TimelineEntryPresenter> entryPresenterList,
                         @NonNull TimelineEntryPresenter.TRTimelineEntryViewListener trTimelineEntryViewListener) {
         super(context);

        // Inflate layout
        LayoutInflater.from(context).inflate(R.layout.scoop_timeline_cell, this);

        // Both fields must be set before onFinishInflate, because display reads them right away.
        this.entryPresenterList = entryPresenterList;
        this.trTimelineEntryViewListener = trTimelineEntryViewListener;

        onFinishInflate();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        // Binding here fills txtTimelineHeader and trTimelineEntryList, which display depends on.
        ButterKnife.bind(this);

        display();
    }

    private void display() {
        // Guards against running before binding has filled the header.
        if (txtTimelineHeader == null) {
            return;
        }
        if (CollectionUtils.isEmpty(entryPresenterList)) {
            ScoopLog.logError("Null or empty entryPresenterList for TimelineCell");
            return;
        }

        TimelineEntryPresenter firstEntryPresenter = entryPresenterList.get(0);

        // The header date comes from the first presenter only, even when later entries differ.
        String displayDate = TimelineDateUtil.getTimelineDisplayDateString(firstEntryPresenter);
        txtTimelineHeader.setText(displayDate);

        // Clearing first keeps a second call to display from doubling the rows.
        trTimelineEntryList.removeAllViews();
        for(int i =0; i < entryPresenterList.size(); i++) {
            TimelineEntryPresenter entryPresenter = entryPresenterList.get(i);
            entryPresenter.setListener(trTimelineEntryViewListener);
            TimelineEntryView timelineEntryView = new TimelineEntryView(this.getContext(), entryPresenter);
            trTimelineEntryList.addView(timelineEntryView);

            // Dividers go only between rows: three presenters give entry, divider, entry, divider,
            // entry, five children in all.
            if (i < entryPresenterList.size() - 1) {
                View divider = new View(this.getContext());
                // Full width, divider_thickness pixels tall, and indented on the left only, by
                // timeline_entry_divider_left_margin.
                LinearLayout.LayoutParams dividerLayoutParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.divider_thickness));
                dividerLayoutParams.setMargins(
                        getResources().getDimensionPixelSize(R.dimen.timeline_entry_divider_left_margin),
                        0,
                        0,
                        0
                );
                divider.setLayoutParams(dividerLayoutParams);
                divider.setBackgroundColor(MaterialColors.getColor(divider, R.attr.colorOutlineVariant));

                trTimelineEntryList.addView(divider);
            }
        }

    }
}
