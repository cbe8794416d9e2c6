/*
 * Binds FirstRideNavigatorActivity's two @BindView fields, container and stepperLayout, to views
 * looked up by id, and nulls them again on unbind. ButterKnife.bind in the activity's onCreate
 * leads here.
 */
package com.telvavan.android.scoopandroid.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.widget.view.StepperDotsLayout;

public class FirstRideNavigatorActivity_ViewBinding implements Unbinder {
    private FirstRideNavigatorActivity target;

    @UiThread
    public FirstRideNavigatorActivity_ViewBinding(FirstRideNavigatorActivity target) {
        // With no explicit root, lookups run against the window's decor view, which covers the
        // content set by setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FirstRideNavigatorActivity_ViewBinding(FirstRideNavigatorActivity target, View source) {
        this.target = target;

        // A missing id or a view of the wrong type throws at once rather than leaving the field
        // null.
        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
        target.stepperLayout = Utils.findRequiredViewAsType(source, R.id.stepper_dot_layout, "field 'stepperLayout'", StepperDotsLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FirstRideNavigatorActivity target = this.target;
        // A second unbind throws; the target is cleared first, so afterwards the binding holds no
        // reference to the activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.container = null;
        target.stepperLayout = null;
    }
}
