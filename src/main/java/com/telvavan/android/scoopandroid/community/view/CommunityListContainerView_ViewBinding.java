/*
 * Binds the single contentContainer field of CommunityListContainerView from a required lookup and
 * releases it in unbind.
 */
package com.telvavan.android.scoopandroid.community.view;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvavan.android.scoopandroid.R;

/**
 * Binding class for the {@link CommunityListContainerView}.
 */
public class CommunityListContainerView_ViewBinding implements Unbinder {
    private CommunityListContainerView target;

    @UiThread
    public CommunityListContainerView_ViewBinding(CommunityListContainerView target) {
        // The view acts as its own root for the lookup.
        this(target, target);
    }

    @UiThread
    public CommunityListContainerView_ViewBinding(CommunityListContainerView target, View source) {
        this.target = target;

        // Fails if the id is absent or the view is not a FrameLayout; setContent and getContent
        // need this field.
        target.contentContainer = Utils.findRequiredViewAsType(
            source, R.id.community_list_content_container, "field 'contentContainer'", FrameLayout.class
        );
    }

    @Override
    @CallSuper
    public void unbind() {
        CommunityListContainerView target = this.target;
        // Throws if this binding was already unbound.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.contentContainer = null;
    }
}
