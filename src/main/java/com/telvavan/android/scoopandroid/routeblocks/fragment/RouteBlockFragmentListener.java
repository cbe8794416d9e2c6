/*
 * Adapts a RouteBlockFragment to the callback interfaces that BlockRouteBottom and
 * BlockViewModel.onBlockSelected receive. It turns button-state and information-change callbacks
 * into calls on the fragment's public static bridges, which reach its private handlers. A new
 * instance is made for each use and holds only the fragment reference.
 */
package com.telvavan.android.scoopandroid.routeblocks.fragment;

import com.telvavan.android.scoopandroid.controller.cancellations.RouteBlockInformation;
import com.telvavan.android.scoopandroid.routeblocks.view.BlockRouteBottom;
import com.telvavan.android.scooputils.ButtonStateListener;

/**
 * Listener for a RouteBlockFragment.
 */
public final class RouteBlockFragmentListener implements ButtonStateListener, BlockRouteBottom.BlockRouteListener {
    /**
     * A strong reference, so whoever keeps this listener also keeps the fragment reachable.
     */
    public final RouteBlockFragment routeBlockFragment;

    public RouteBlockFragmentListener(RouteBlockFragment routeBlockFragment) {
        this.routeBlockFragment = routeBlockFragment;
    }

    @Override
    public final void onRouteBlockInformationChanged(RouteBlockInformation routeBlockInformation) {
        RouteBlockFragment.onRouteBlockInformationChanged(routeBlockFragment, routeBlockInformation);
    }

    @Override
    public final void updateButtonState(ButtonStateListener.ButtonState buttonState) {
        RouteBlockFragment.updateButtonState(routeBlockFragment, buttonState);
    }
}
