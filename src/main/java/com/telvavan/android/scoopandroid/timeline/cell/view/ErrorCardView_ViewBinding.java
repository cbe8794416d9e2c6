/*
 * Connects ErrorCardView's title field to its view and releases it again; unbind may run only
 * once.
 */
package com.telvavan.android.scoopandroid.timeline.cell.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvavan.android.scoopandroid.R;

public class ErrorCardView_ViewBinding implements Unbinder {

    private ErrorCardView target;

    @UiThread
    public ErrorCardView_ViewBinding(ErrorCardView target) {
        // The view itself is the root searched for the title.
        this(target, target);
    }

    @UiThread
    public ErrorCardView_ViewBinding(ErrorCardView target, View source) {
        this.target = target;

        // Throws if no view with this id exists under source or if that view is not a TextView.
        target.title = Utils.findRequiredViewAsType(source, R.id.unscheduled_cell_title, "field 'title'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ErrorCardView target = this.target;
        // A second call throws rather than clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
    }
}
