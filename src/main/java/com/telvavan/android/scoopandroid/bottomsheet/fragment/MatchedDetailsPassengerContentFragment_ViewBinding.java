/*
 * Connects the passenger fragment's two view fields to views found by id in the given layout,
 * after the base binding handles the inherited fields, and clears them again on unbind.
 * findRequiredViewAsType fails when an id is missing or the view has the wrong type.
 */
package com.telvavan.android.scoopandroid.bottomsheet.fragment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.bottomsheet.view.MatchedBottomSheetPassengerRouteInfoView;
import com.telvavan.android.scoopandroid.bottomsheet.view.MatchedDriverLayout;

public class MatchedDetailsPassengerContentFragment_ViewBinding extends MatchedDetailsBaseContentFragment_ViewBinding {
    private MatchedDetailsPassengerContentFragment target;

    @UiThread
    public MatchedDetailsPassengerContentFragment_ViewBinding(MatchedDetailsPassengerContentFragment target, View source) {
        super(target, source);

        this.target = target;

        target.driverLayout = Utils.findRequiredViewAsType(source, R.id.matched_driver_layout, "field 'driverLayout'", MatchedDriverLayout.class);
        target.routeInfoView = Utils.findRequiredViewAsType(source, R.id.route_info_view, "field 'routeInfoView'", MatchedBottomSheetPassengerRouteInfoView.class);
    }

    @Override
    public void unbind() {
        MatchedDetailsPassengerContentFragment target = this.target;
        // A binding can be unbound only once: target is nulled here, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.driverLayout = null;
        target.routeInfoView = null;

        // The base fields are cleared last, after this class's own fields.
        super.unbind();
    }
}
