/*
 * Turns a timeline cell layout into a passive view driven by a presenter. The constructor
 * registers itself with the presenter, inflates the layout into itself and then runs
 * onFinishInflate, which binds the child views and asks the presenter to display. The presenter
 * then pushes content back through the show/hide methods, which set text, colors and visibility on
 * the bound children. Clicks on either button or the cell background go to the presenter's
 * buttonClicked, while a banner click goes to whichever listener the presenter last supplied.
 */
package com.telvavan.android.scoopandroid.timeline.cell.cellentrymvp.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.color.MaterialColors;
import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.timeline.cell.cellentrymvp.TimelineEntryContract;
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;
import com.telvavan.android.scoopandroid.widget.view.TimelineEntryBanner;
import com.telvavan.android.scooputils.dataclass.FormattableString;

public class TimelineEntryView extends LinearLayout implements TimelineEntryContract.View {

    /**
     * Set once in the constructor; it receives displayView when the view is built and
     * buttonClicked on every cell or button tap.
     */
    private TimelineEntryContract.Presenter presenter;

    @BindView(R.id.tr_timeline_entry_importance_marker)
    View importanceMarker;

    @BindView(R.id.tr_timeline_entry_left_icon)
    ImageView leftIcon;

    @BindView(R.id.tr_timeline_entry_txt_title)
    TextView txtTitle;

    @BindView(R.id.tr_timeline_entry_txt_subtitle)
    TextView txtSubtitle;

    @BindView(R.id.tr_timeline_entry_txt_subtitle_line2)
    TextView txtSubtitleLine2;

    @BindView(R.id.tr_timeline_entry_btn_next)
    ScoopButton btnNext;

    @BindView(R.id.tr_timeline_entry_btn_view)
    ScoopButton btnView;

    @BindView(R.id.tr_timeline_entry_backup_commute_available_banner)
    TimelineEntryBanner backupCommuteAvailableBanner;

    @BindView(R.id.tr_timeline_entry_background)
    LinearLayout background;

    @BindView(R.id.tr_timeline_entry_left_loader)
    ProgressBar progressBar;

    public TimelineEntryView(Context context, TimelineEntryContract.Presenter presenter) {
        super(context);

        // Registered before inflating so that displayView, reached through onFinishInflate below,
        // already has this view to call back.
        presenter.setView(this);
        this.presenter = presenter;

        LayoutInflater.from(context).inflate(R.layout.scoop_timeline_cell_block, this);

        // Called directly so that binding and the first display both happen at the end of
        // construction, after the layout exists.
        onFinishInflate();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Must come before display(): the presenter's callbacks touch the bound fields, which stay
        // null until this runs.
        ButterKnife.bind(this);

        display();
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setBackgroundColorResourceId(@AttrRes int colorResId) {
        // The argument is a theme attribute, not a color: MaterialColors resolves it against the
        // background view's theme to get the actual color.
        background.setBackgroundColor(MaterialColors.getColor(background, colorResId));
    }

    @Override
    public void showTitle(FormattableString formattableString) {
        txtTitle.setText(formattableString.format(getResources()));
    }

    @Override
    public void showSubtitle(@Nullable FormattableString formattableString) {
        // Null collapses the line with GONE so it takes no space; a later non-null call sets it
        // VISIBLE again.
        if (formattableString == null) {
            txtSubtitle.setVisibility(GONE);
        } else {
            txtSubtitle.setVisibility(VISIBLE);
            txtSubtitle.setText(formattableString.format(getResources()));
        }
    }

    @Override
    public void showSubtitleLine2(@Nullable FormattableString formattableString) {
        if (formattableString == null) {
            txtSubtitleLine2.setVisibility(GONE);
        } else {
            txtSubtitleLine2.setVisibility(VISIBLE);
            txtSubtitleLine2.setText(formattableString.format(getResources()));
        }
    }

    @Override
    public void showBackupCommuteBanner(@NonNull FormattableString text,
                                        @NonNull TimelineEntryContract.OnBackupCommuteBannerClickedListener listener) {
        backupCommuteAvailableBanner.setVisibility(VISIBLE);
        backupCommuteAvailableBanner.setText(text.format(getResources()));
        // Each call replaces the banner's click listener, so only the most recently passed
        // listener is notified.
        backupCommuteAvailableBanner.setOnClickListener(view -> handleBackupCommuteBannerClick(listener, view));
    }

    @Override
    public boolean isImportanceMarkerShowing() {
        // hideImportanceMarker sets INVISIBLE, so this returns false after a hide even though the
        // marker still holds its layout space.
        return importanceMarker.getVisibility() == VISIBLE;
    }

    @Override
    public void showImportanceMarker() {
        importanceMarker.setVisibility(VISIBLE);
    }

    @Override
    public void hideImportanceMarker() {
        // INVISIBLE rather than GONE keeps the marker's width, so the text does not shift when
        // importance changes.
        importanceMarker.setVisibility(INVISIBLE);
    }

    @Override
    public void showLeftIcon(int drawableId) {
        leftIcon.setImageDrawable(ContextCompat.getDrawable(getContext(), drawableId));
    }

    @Override
    public void hideLeftIcon() {
        leftIcon.setVisibility(GONE);
    }

    @Override
    public void showNextButton() {
        btnNext.setVisibility(VISIBLE);
    }

    @Override
    public void hideNextButton() {
        btnNext.setVisibility(GONE);
    }

    @Override
    public void showViewButton() {
        btnView.setVisibility(VISIBLE);
    }

    @Override
    public void hideViewButton() {
        btnView.setVisibility(GONE);
    }

    @Override
    public void showCellLoader() {
        // The loader appears in place of the left icon, so the icon is removed from layout first.
        leftIcon.setVisibility(GONE);
        progressBar.setVisibility(View.VISIBLE);
    }

    private void display() {
        presenter.displayView();
    }

    /**
     * Both buttons share this handler, so the presenter receives the same buttonClicked call
     * whichever one is pressed.
     */
    @OnClick({R.id.tr_timeline_entry_btn_next, R.id.tr_timeline_entry_btn_view})
    public void onNextButtonClicked() {
        presenter.buttonClicked();
    }

    @OnClick(R.id.tr_timeline_entry_background)
    public void onEntryClicked() {
        // A tap anywhere on the cell background triggers the same presenter action as the buttons.
        presenter.buttonClicked();
    }

    /**
     * Static, so it depends only on its arguments; the banner lambda passes the captured listener
     * and the clicked view through to the notifier below.
     */
    public static void handleBackupCommuteBannerClick(TimelineEntryContract.OnBackupCommuteBannerClickedListener listener,
                                                      View view) {
        notifyBackupCommuteBannerClicked(listener, view);
    }

    private static void notifyBackupCommuteBannerClicked(TimelineEntryContract.OnBackupCommuteBannerClickedListener listener,
                                                         View view) {
        listener.onBackupCommuteBannerClicked();
    }
}
