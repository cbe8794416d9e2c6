/*
 * Defines the MVP contract for one timeline entry row. A Presenter gets its View through setView
 * and then drives it in displayView with show and hide calls for the icon, markers, buttons, text
 * lines, loader and backup-commute banner. Clicks come back through buttonClicked and the entry
 * listener.
 */
package com.telvavan.android.scoopandroid.timeline.cell.cellentrymvp;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvavan.android.scoopandroid.timeline.cell.cellentrymvp.presenter.TimelineEntryPresenter;
import com.telvavan.android.scooputils.dataclass.FormattableString;

public interface TimelineEntryContract {
  interface View {

    android.view.View getView();

    /**
     * The value is a theme attribute id, not a color resource id, so it must be resolved against
     * the theme.
     */
    void setBackgroundColorResourceId(@AttrRes int backgroundColorResourceId);

    void showLeftIcon(int resourceId);

    void hideLeftIcon();

    void showImportanceMarker();

    void hideImportanceMarker();

    boolean isImportanceMarkerShowing();

    void showViewButton();

    void hideViewButton();

    void showNextButton();

    void hideNextButton();

    void showTitle(FormattableString titleDataClass);

    /**
     * The subtitle and second subtitle line take null, unlike the title.
     */
    void showSubtitle(@Nullable FormattableString subtitleDataClass);

    void showSubtitleLine2(@Nullable FormattableString subtitleLine2DataClass);

    void showCellLoader();


    /**
     * Both the banner text and the click listener are required to be non-null.
     */
    void showBackupCommuteBanner(@NonNull FormattableString backupCommuteText, @NonNull OnBackupCommuteBannerClickedListener onBackupCommuteBannerClickedListener);

  }

  interface Presenter {
    void setView(View view);

    void displayView();

    void buttonClicked();

    void setListener(TimelineEntryPresenter.TRTimelineEntryViewListener listener);
  }

  /**
   * A single-method callback that the View invokes when the backup-commute banner is tapped.
   */
  interface OnBackupCommuteBannerClickedListener {
    void onBackupCommuteBannerClicked();
  }
}
