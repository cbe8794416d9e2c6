/*
 * Relays observed map data to MatchedBottomSheetDriverRouteInfoView. The listed caseIds 0, 2 and 4
 * forward LatLngBounds; every other value forwards a list of marker infos.
 */
package com.telvavan.android.scoopandroid.bottomsheet.view;

import androidx.lifecycle.Observer;

import com.google.android.gms.maps.model.LatLngBounds;

import java.util.List;

/**
 * Forwards observed map data to a MatchedBottomSheetDriverRouteInfoView handler.
 */
public final class MatchedRouteInfoObserver implements Observer {
    /**
     * Any value not listed in the switch counts as a marker-list case. For example, 5, 6 and -1
     * all reach forwardMapMarkerInfos.
     */
    public final int caseId;
    public final MatchedBottomSheetDriverRouteInfoView routeInfoView;

    public MatchedRouteInfoObserver(MatchedBottomSheetDriverRouteInfoView routeInfoView, int caseId) {
        this.caseId = caseId;
        this.routeInfoView = routeInfoView;
    }

    @Override
    public final void onChanged(Object value) {
        int caseId = this.caseId;
        MatchedBottomSheetDriverRouteInfoView routeInfoView = this.routeInfoView;
        // Example: caseId 6 is even but unmatched, so its value is cast to List. If the value is
        // actually a LatLngBounds, the cast throws ClassCastException when the value is delivered.
        switch (caseId) {
            case 0:
                MatchedBottomSheetDriverRouteInfoView.forwardMapBounds(routeInfoView, (LatLngBounds) value);
                return;
            case 1:
                MatchedBottomSheetDriverRouteInfoView.forwardMapMarkerInfos(routeInfoView, (List) value);
                return;
            case 2:
                MatchedBottomSheetDriverRouteInfoView.forwardMapBounds(routeInfoView, (LatLngBounds) value);
                return;
            case 3:
                MatchedBottomSheetDriverRouteInfoView.forwardMapMarkerInfos(routeInfoView, (List) value);
                return;
            case 4:
                MatchedBottomSheetDriverRouteInfoView.forwardMapBounds(routeInfoView, (LatLngBounds) value);
                return;
            default:
                MatchedBottomSheetDriverRouteInfoView.forwardMapMarkerInfos(routeInfoView, (List) value);
                return;
        }
    }
}
