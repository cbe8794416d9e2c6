/*
 * Wires OBDidNotMatchActivity's five @BindView fields and its three @OnClick methods to views
 * found by id, and undoes both on unbind. Each button view is also kept in a field of this
 * binding, so unbind can detach its click listener after the activity's fields are nulled.
 */
package com.telvavan.android.scoopandroid.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;

public class OBDidNotMatchActivity_ViewBinding implements Unbinder {
    private OBDidNotMatchActivity target;

    /**
     * Kept only so that unbind can remove the click listeners; by then the activity's own button
     * fields are already null.
     */
    private View learnMoreView;
    private View scheduleView;
    private View dismissView;

    @UiThread
    public OBDidNotMatchActivity_ViewBinding(OBDidNotMatchActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OBDidNotMatchActivity_ViewBinding(final OBDidNotMatchActivity target, View source) {
        this.target = target;

        View view;
        target.title = Utils.findRequiredViewAsType(source, R.id.ob_didnotmatch_title, "field 'title'", TextView.class);
        target.details = Utils.findRequiredViewAsType(source, R.id.ob_didnotmatch_details, "field 'details'", TextView.class);
        // One lookup serves both the field and the click handler: findRequiredView throws on a
        // missing id, and castView throws on a view that is not a ScoopButton.
        view = Utils.findRequiredView(source, R.id.ob_didnotmatch_learnmore, "field 'learnMoreButton' and method 'onLearnMoreButtonClicked'");
        target.learnMoreButton = Utils.castView(view, R.id.ob_didnotmatch_learnmore, "field 'learnMoreButton'", ScoopButton.class);
        learnMoreView = view;
        // The debouncing listener ignores further clicks until the main thread has moved past the
        // first one, so a quick double tap runs the handler only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Captures the activity through the final target, so the view keeps the activity
                // reachable until unbind clears the listener.
                target.onLearnMoreButtonClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.ob_didnotmatch_schedule, "field 'scheduleButton' and method 'onScheduleButtonClicked'");
        target.scheduleButton = Utils.castView(view, R.id.ob_didnotmatch_schedule, "field 'scheduleButton'", ScoopButton.class);
        scheduleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onScheduleButtonClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.ob_didnotmatch_dismiss, "field 'dismissButton' and method 'onDismissButtonClicked'");
        target.dismissButton = Utils.castView(view, R.id.ob_didnotmatch_dismiss, "field 'dismissButton'", ScoopButton.class);
        dismissView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDismissButtonClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OBDidNotMatchActivity target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.details = null;
        target.learnMoreButton = null;
        target.scheduleButton = null;
        target.dismissButton = null;

        // Clearing the listeners drops the anonymous listeners, and through them the activity,
        // from the views.
        learnMoreView.setOnClickListener(null);
        learnMoreView = null;
        scheduleView.setOnClickListener(null);
        scheduleView = null;
        dismissView.setOnClickListener(null);
        dismissView = null;
    }
}
