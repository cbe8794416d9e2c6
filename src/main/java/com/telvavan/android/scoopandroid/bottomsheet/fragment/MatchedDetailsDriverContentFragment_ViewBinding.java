/*
 * Extends the base matched-details binding with the driver route-info view. The constructor binds
 * the base fields first through super, then routeInfoView. unbind clears its own field before
 * calling the base unbind, which clears the shared fields.
 */
package com.telvavan.android.scoopandroid.bottomsheet.fragment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.bottomsheet.view.MatchedBottomSheetDriverRouteInfoView;

public class MatchedDetailsDriverContentFragment_ViewBinding extends MatchedDetailsBaseContentFragment_ViewBinding {
    /**
     * Kept apart from the base class's target and checked on its own, so a second unbind throws
     * here before reaching super.
     */
    private MatchedDetailsDriverContentFragment target;

    @UiThread
    public MatchedDetailsDriverContentFragment_ViewBinding(MatchedDetailsDriverContentFragment target,
                                                           View source) {
        super(target, source);
        this.target = target;

        target.routeInfoView = Utils.findRequiredViewAsType(source, R.id.driver_route_info_view, "field 'routeInfoView'", MatchedBottomSheetDriverRouteInfoView.class);
    }

    @Override
    public void unbind() {
        MatchedDetailsDriverContentFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.routeInfoView = null;

        // Runs last, after this class's field is cleared.
        super.unbind();
    }
}
