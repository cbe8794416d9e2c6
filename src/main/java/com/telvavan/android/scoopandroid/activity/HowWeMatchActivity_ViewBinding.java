/*
 * Looks up HowWeMatchActivity's container view by id and stores it in the activity's field, then
 * nulls that field again on unbind.
 */
package com.telvavan.android.scoopandroid.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvavan.android.scoopandroid.R;

public class HowWeMatchActivity_ViewBinding implements Unbinder {
    private HowWeMatchActivity target;

    @UiThread
    public HowWeMatchActivity_ViewBinding(HowWeMatchActivity target) {
        // Without a given root, the lookup runs against the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HowWeMatchActivity_ViewBinding(HowWeMatchActivity target, View source) {
        this.target = target;

        // Throws if the id is missing or the view is not a FrameLayout.
        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HowWeMatchActivity target = this.target;
        // Calling unbind a second time throws, since the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.container = null;
    }
}
