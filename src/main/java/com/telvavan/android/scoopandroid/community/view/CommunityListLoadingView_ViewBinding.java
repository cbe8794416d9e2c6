/*
 * Binds CommunityListLoadingView's loadingList from a required lookup and releases it in unbind.
 */
package com.telvavan.android.scoopandroid.community.view;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvavan.android.scoopandroid.R;

/**
 * Binding class for the {@link CommunityListLoadingView}.
 */
public class CommunityListLoadingView_ViewBinding implements Unbinder {
    private CommunityListLoadingView target;

    @UiThread
    public CommunityListLoadingView_ViewBinding(CommunityListLoadingView source) {
        // The view is both the target and the root searched for the list.
        this(source, source);
    }

    @UiThread
    public CommunityListLoadingView_ViewBinding(CommunityListLoadingView target, View source) {
        this.target = target;

        // Fails if loading_list is absent or not a ListView; onFinishInflate sets its adapter
        // next.
        target.loadingList = Utils.findRequiredViewAsType(source, R.id.loading_list, "field 'loadingList'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommunityListLoadingView target = this.target;
        // Throws on a repeated unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.loadingList = null;
    }
}
