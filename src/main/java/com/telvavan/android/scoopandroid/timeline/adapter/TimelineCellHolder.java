/*
 * Holds the presenters shown together in a single timeline cell. TimelineAdapter creates one
 * holder for each run of same-date entries and appends the later entries of the run with
 * addCellHolder.
 */
package com.telvavan.android.scoopandroid.timeline.adapter;

import com.google.common.collect.Lists;
import com.telvavan.android.scoopandroid.timeline.cell.cellentrymvp.presenter.TimelineEntryPresenter;

import java.util.List;

public class TimelineCellHolder {
  /**
   * Never empty, because the constructor adds the first presenter. The getter returns this live
   * list, not a copy.
   */
  private List<TimelineEntryPresenter> timelineEntryPresenters = Lists.newArrayList();

  public TimelineCellHolder(TimelineEntryPresenter timelineEntryPresenter) {
    this.timelineEntryPresenters.add(timelineEntryPresenter);
  }

  public void addCellHolder(TimelineEntryPresenter timelineEntryPresenter) {
    this.timelineEntryPresenters.add(timelineEntryPresenter);
  }

  public List<TimelineEntryPresenter> getTimelineEntryPresenters() {
    return timelineEntryPresenters;
  }
}
