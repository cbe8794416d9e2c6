/*
 * Builds the timeline by adding views directly to a supplied LinearLayout.
 * setTimelineEntryPresentersAndRefreshView groups consecutive presenters that share a local
 * calendar date into TimelineCellHolder objects, then calls refreshView, which rebuilds the layout
 * with one view per holder from getView. TimelineCell views get a listener that forwards clicks to
 * the TimelineAdapterInterface together with the holder's index. refreshAdapter swaps the callback
 * and layout, and the next refreshView uses the new ones.
 */
package com.telvavan.android.scoopandroid.timeline.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.common.collect.Lists;
import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.model.singletons.AccountManager;
import com.telvavan.android.scoopandroid.timeline.cell.cellentrymvp.presenter.TimelineEntryPresenter;
import com.telvavan.android.scoopandroid.timeline.cell.view.ErrorCardView;
import com.telvavan.android.scoopandroid.timeline.cell.view.TimelineCell;
import com.telvavan.android.scooputils.ScoopLog;
import com.telvavan.scoopapi.api.Account;
import com.telvavan.scoopapi.api.PricingQuote;

import java.util.List;

public class TimelineAdapter {

  /**
   * Holds the cells in display order. Each holder has at least one presenter, and a holder's index
   * in this list is the position passed to click callbacks.
   */
  private List<TimelineCellHolder> timelineCellHolders = Lists.newArrayList();
  /**
   * A flat copy of the latest presenter list. The click listeners check membership in it, so
   * events from presenters dropped by a later rebuild are ignored.
   */
  private List<TimelineEntryPresenter> timelineEntryPresenters = Lists.newArrayList();
  @Nullable
  private PricingQuote pricingQuote;
  /**
   * Replaceable through refreshAdapter. The listeners read this field when a click happens, so
   * they always reach the current callback rather than the one present when the view was built.
   */
  private TimelineAdapterInterface timelineAdapterInterface;
  private final Activity activityContext;
  private LinearLayout linearLayout;
  private AccountManager accountManager = AccountManager.Instance;
  @NonNull
  private Account account;

  public interface TimelineAdapterInterface {
    boolean isEntryShowingInBottomSheet(@NonNull TimelineEntryPresenter timelineEntryPresenter);

    void onClickBackupCommuteBanner(@NonNull TimelineEntryPresenter timelineEntryPresenter, int timelineCellHolderPosition);

    void onClickBackupCommuteRedeemedBanner(@NonNull TimelineEntryPresenter timelineEntryPresenter, int timelineCellHolderPosition);

    void onClickCard(@NonNull TimelineEntryPresenter timelineEntryPresenter, int timelineCellHolderPosition);

    void sendAnalytics(TimelineEntryPresenter timelineEntryPresenter);

    void showModalsIfNecessary(List<TimelineEntryPresenter> timelineEntryPresenters);
  }

  public TimelineAdapter(Activity activityContext, TimelineAdapterInterface timelineAdapterInterface, LinearLayout linearLayout, @NonNull Account account) {
    this.timelineAdapterInterface = timelineAdapterInterface;
    this.linearLayout = linearLayout;
    this.account = account;
    this.activityContext = activityContext;
  }

  public int getCount() {
    return timelineCellHolders.size();
  }

  @Nullable
  public PricingQuote getPricingQuote() {
    return pricingQuote;
  }

  /**
   * The first presenter's cell model decides the view type. A TimelineCell receives every
   * presenter in the holder, while any other cell class supports exactly one presenter.
   */
  public View getView(TimelineCellHolder timelineCellHolder) {
    View view;
    if (timelineCellHolder.getTimelineEntryPresenters().get(0).getTimelineCellModel().getCellClass() == TimelineCell.class) {
      view = new TimelineCell(activityContext, timelineCellHolder.getTimelineEntryPresenters(), new TimelineEntryPresenter.TRTimelineEntryViewListener() {
        @Override
        public boolean isEntryShowingInBottomSheet(@NonNull TimelineEntryPresenter timelineEntryPresenter) {
          // With no callback set, entries report as not showing in the bottom sheet.
          return timelineAdapterInterface != null && timelineAdapterInterface.isEntryShowingInBottomSheet(timelineEntryPresenter);
        }

        @Override
        public void onTimelineEntryButtonClicked(@NonNull TimelineEntryPresenter timelineEntryPresenter) {
          if (timelineAdapterInterface != null && timelineEntryPresenters != null && timelineEntryPresenters.contains(timelineEntryPresenter)) {
            // The position is looked up with indexOf at click time rather than captured when the
            // view is built.
            timelineAdapterInterface.onClickCard(timelineEntryPresenter, timelineCellHolders.indexOf(timelineCellHolder));
          }
        }

        @Override
        public void onViewBackupCommute(@NonNull TimelineEntryPresenter timelineEntryPresenter) {
          if (timelineAdapterInterface != null && timelineEntryPresenters != null && timelineEntryPresenters.contains(timelineEntryPresenter)) {
            timelineAdapterInterface.onClickBackupCommuteBanner(timelineEntryPresenter, timelineCellHolders.indexOf(timelineCellHolder));
          }
        }
      });
    } else {
      // A non-TimelineCell view cannot show several entries, so a grouped holder falls back to an
      // error card instead.
      if (timelineCellHolder.getTimelineEntryPresenters().size() != 1) {
        ScoopLog.logError("timelineCellModel holders size is not 1 in a non-ScoopTimelineCell");
        view = new ErrorCardView(activityContext);
      } else {
        view = timelineCellHolder.getTimelineEntryPresenters().get(0).getTimelineCellModel().getTimelineCellView(activityContext);
      }
    }
    // Error cards are filled in here from the first presenter's model. Other view types are not
    // given a display call in this method.
    if (view instanceof ErrorCardView) {
      ((ErrorCardView) view).display(timelineCellHolder.getTimelineEntryPresenters().get(0).getTimelineCellModel(), null, account);
    }

    // Send analytics for entries in these TimelineCellHolders
    for (TimelineEntryPresenter timelineEntryPresenter : timelineCellHolder.getTimelineEntryPresenters()) {
      // This runs on every getView call, so each refreshView sends analytics again for all
      // displayed entries.
      timelineAdapterInterface.sendAnalytics(timelineEntryPresenter);
    }
    return view;
  }

  /**
   * Asks each presenter to redraw its existing view, without regrouping the entries or rebuilding
   * the layout.
   */
  public void redisplayTimelineEntryViews() {
    for (TimelineEntryPresenter timelineEntryPresenter : timelineEntryPresenters) {
      timelineEntryPresenter.displayView();
    }
  }

  public void refreshAdapter(TimelineAdapterInterface timelineAdapterInterface, LinearLayout linearLayout) {
    this.timelineAdapterInterface = timelineAdapterInterface;
    this.linearLayout = linearLayout;
  }

  public void refreshView() {
    // The old cells are cleared first so that a refresh does not append duplicates after them.
    linearLayout.removeAllViews();
    for (TimelineCellHolder timelineCellHolder : timelineCellHolders) {
      linearLayout.addView(getView(timelineCellHolder));
    }
    linearLayout.setBackgroundColor(ContextCompat.getColor(activityContext, R.color.transparent));

  }

  public void setPricingQuote(@Nullable PricingQuote pricingQuote) {
    this.pricingQuote = pricingQuote;
  }

  /**
   * Only consecutive entries with the same date are merged. For example, dates A, A, B, A give the
   * holders [A, A], [B] and [A].
   */
  public void setTimelineEntryPresentersAndRefreshView(List<TimelineEntryPresenter> timelineEntryPresenters) {
    timelineCellHolders.clear();
    this.timelineEntryPresenters.clear();

    String currentCalendarDate = null;
    TimelineCellHolder timelineCellHolder = null;
    for (TimelineEntryPresenter timelineEntryPresenter : timelineEntryPresenters) {
      this.timelineEntryPresenters.add(timelineEntryPresenter);

      String localCalendarDate;
      if (timelineEntryPresenter.getOneWayTrip() != null) {
        localCalendarDate = timelineEntryPresenter.getOneWayTrip().getLocalCalendarDate();
      } else {
        localCalendarDate = timelineEntryPresenter.getShiftWorkingCard().getLocalCalendarDate();
      }

      // A new holder starts whenever the date differs from that of the group being built. The
      // first entry always starts one, because currentCalendarDate begins as null.
      if ((currentCalendarDate == null || !currentCalendarDate.equals(localCalendarDate))
          && (timelineEntryPresenter.getOneWayTrip() != null || (timelineEntryPresenter.getShiftWorkingCard() != null))) {
        timelineCellHolder = new TimelineCellHolder(timelineEntryPresenter);
        timelineCellHolders.add(timelineCellHolder);
        currentCalendarDate = localCalendarDate;
      } else if ((timelineEntryPresenter.getOneWayTrip() != null || (timelineEntryPresenter.getShiftWorkingCard() != null)) && timelineCellHolder != null) {
        // An entry with the same date as the previous one joins the current holder, which later
        // shares one TimelineCell.
        timelineCellHolder.addCellHolder(timelineEntryPresenter);
      } else {
        // As a fallback, the entry gets a holder of its own.
        timelineCellHolders.add(new TimelineCellHolder(timelineEntryPresenter));
      }
    }

    refreshView();
  }

}
