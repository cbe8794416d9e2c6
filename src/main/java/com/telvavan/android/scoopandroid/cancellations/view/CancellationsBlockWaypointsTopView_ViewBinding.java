/*
 * Binds the single title field of CancellationsBlockWaypointsTopView to the
 * txt_block_waypoints_title view and clears it on unbind. findRequiredViewAsType throws if that id
 * is absent from the inflated layout or is not a TextView, and that would surface from the view's
 * constructor.
 */
package com.telvavan.android.scoopandroid.cancellations.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvavan.android.scoopandroid.R;

@SuppressWarnings({"unchecked", "UnusedParameters"})
public class CancellationsBlockWaypointsTopView_ViewBinding implements Unbinder {

    private CancellationsBlockWaypointsTopView target;

    @UiThread
    public CancellationsBlockWaypointsTopView_ViewBinding(CancellationsBlockWaypointsTopView target) {
        this(target, target);
    }

    @UiThread
    public CancellationsBlockWaypointsTopView_ViewBinding(CancellationsBlockWaypointsTopView target, View source) {
        this.target = target;

        target.blockWaypointsTitle = Utils.findRequiredViewAsType(source,
                R.id.txt_block_waypoints_title, "field 'blockWaypointsTitle'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // Reading target and then nulling it makes a repeated unbind throw "Bindings already
        // cleared" rather than clear the field again.
        CancellationsBlockWaypointsTopView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.blockWaypointsTitle = null;
    }
}
