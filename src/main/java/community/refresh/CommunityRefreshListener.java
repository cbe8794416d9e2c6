/*
 * Sends both a swipe-to-refresh gesture and a reload click on the loading error view to the same
 * favorites controller, so one instance can be registered on both widgets.
 */
package community.refresh;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.telvavan.android.scoopandroid.community.controller.CommunityFavoritesController;
import com.telvavan.android.scoopandroid.widget.view.LoadingErrorView;

public final class CommunityRefreshListener implements SwipeRefreshLayout.OnRefreshListener, LoadingErrorView.ReloadListener {
    public final CommunityFavoritesController controller;

    public CommunityRefreshListener(CommunityFavoritesController controller) {
        this.controller = controller;
    }

    @Override
    public final void onRefresh() {
        // A swipe starts a new favorites load, while the error view's reload button below goes
        // through the controller's retry path instead.
        CommunityFavoritesController.startFavoritesLoading(controller);
    }

    @Override
    public final void reloadClicked() {
        CommunityFavoritesController.retryFavoritesLoading(controller);
    }
}
