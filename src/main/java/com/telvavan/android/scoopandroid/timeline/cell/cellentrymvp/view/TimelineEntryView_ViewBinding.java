/*
 * Connects the fields and click handlers of a TimelineEntryView to the child views under a source
 * view, and disconnects them again in unbind. The constructor finds each required view by id,
 * casts it to the field's type and assigns it into the target's package-visible fields. For the
 * two buttons and the background it also installs debouncing click listeners that call the
 * target's handlers. It keeps those three views so unbind can detach their listeners after the
 * target's fields are cleared. unbind works once; a second call throws.
 */
package com.telvavan.android.scoopandroid.timeline.cell.cellentrymvp.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;
import com.telvavan.android.scoopandroid.widget.view.TimelineEntryBanner;

public class TimelineEntryView_ViewBinding implements Unbinder {

    /**
     * Non-null from construction until unbind; null signals that the bindings were already
     * cleared.
     */
    private TimelineEntryView target;

    /**
     * Kept separately because unbind nulls target.btnNext before removing this view's listener.
     */
    private View btnNextView;

    private View btnViewView;

    private View backgroundView;

    @UiThread
    public TimelineEntryView_ViewBinding(TimelineEntryView target) {
        // With one argument the target is both the object receiving the fields and the root
        // searched for the ids.
        this(target, target);
    }

    @UiThread
    public TimelineEntryView_ViewBinding(final TimelineEntryView target, View source) {
        this.target = target;

        View view;

        // findRequiredView fails when the id is absent; the quoted string names the field so that
        // failure identifies which binding broke.
        target.importanceMarker = Utils.findRequiredView(source,
                R.id.tr_timeline_entry_importance_marker, "field 'importanceMarker'");
        target.leftIcon = Utils.findRequiredViewAsType(source,
                R.id.tr_timeline_entry_left_icon, "field 'leftIcon'", ImageView.class);
        target.txtTitle = Utils.findRequiredViewAsType(source,
                R.id.tr_timeline_entry_txt_title, "field 'txtTitle'", TextView.class);
        target.txtSubtitle = Utils.findRequiredViewAsType(source,
                R.id.tr_timeline_entry_txt_subtitle, "field 'txtSubtitle'", TextView.class);
        target.txtSubtitleLine2 = Utils.findRequiredViewAsType(source,
                R.id.tr_timeline_entry_txt_subtitle_line2, "field 'txtSubtitleLine2'",
                TextView.class);
        // Found and cast in separate steps so the same View object can fill the field and also
        // receive the click listener.
        view = Utils.findRequiredView(source, R.id.tr_timeline_entry_btn_next,
                "field 'btnNext' and method 'onNextButtonClicked'");
        target.btnNext = Utils.castView(view, R.id.tr_timeline_entry_btn_next, "field 'btnNext'",
                ScoopButton.class);
        btnNextView = view;
        // The debouncing listener drops further clicks until the current one has been handled, so
        // a double tap calls onNextButtonClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onNextButtonClicked();
            }
        });
        // The second button is wired to onNextButtonClicked as well, matching the shared @OnClick
        // on that method.
        view = Utils.findRequiredView(source, R.id.tr_timeline_entry_btn_view,
                "field 'btnView' and method 'onNextButtonClicked'");
        target.btnView = Utils.castView(view, R.id.tr_timeline_entry_btn_view, "field 'btnView'",
                ScoopButton.class);
        btnViewView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onNextButtonClicked();
            }
        });
        target.backupCommuteAvailableBanner = Utils.findRequiredViewAsType(source,
                R.id.tr_timeline_entry_backup_commute_available_banner, "field 'backupCommuteAvailableBanner'",
                TimelineEntryBanner.class);
        // The background is both a field and a click target, calling onEntryClicked rather than
        // the button handler.
        view = Utils.findRequiredView(source,
                R.id.tr_timeline_entry_background, "field 'background' and method 'onEntryClicked'");
        target.background = Utils.castView(view, R.id.tr_timeline_entry_background, "field 'background'",
                LinearLayout.class);
        backgroundView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onEntryClicked();
            }
        });
        // Bound last and given no listener, so unbind only needs to null its field.
        target.progressBar = Utils.findRequiredViewAsType(source,
                R.id.tr_timeline_entry_left_loader, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TimelineEntryView target = this.target;
        // Makes unbind single-use: once target is null, any further call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field resets so the guard above trips on any later call.
        this.target = null;

        target.importanceMarker = null;
        target.leftIcon = null;
        target.txtTitle = null;
        target.txtSubtitle = null;
        target.txtSubtitleLine2 = null;
        target.btnNext = null;
        target.btnView = null;
        target.backupCommuteAvailableBanner = null;
        target.background = null;
        target.progressBar = null;

        // Listeners are detached through the retained views, since the target's fields were
        // already nulled above.
        btnNextView.setOnClickListener(null);
        btnNextView = null;
        btnViewView.setOnClickListener(null);
        btnViewView = null;
        backgroundView.setOnClickListener(null);
        backgroundView = null;
    }
}
