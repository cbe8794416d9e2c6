/*
 * Connects a RouteBlockFragment to the views of its inflated layout. The constructor looks up the
 * four bound views by id, failing with a message that names the field if one is missing or has the
 * wrong type. It routes clicks on the preference button to onPreferenceButtonClicked. unbind
 * reverses this by clearing the fragment's view fields and the click listener, and it may run only
 * once.
 */
package com.telvavan.android.scoopandroid.routeblocks.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;

public class RouteBlockFragment_ViewBinding implements Unbinder {
    /**
     * unbind clears this, and a null value marks the binding as already released.
     */
    private RouteBlockFragment target;

    /**
     * Kept so unbind can detach the click listener without looking the view up again.
     */
    private View preferenceButtonView;

    @UiThread
    public RouteBlockFragment_ViewBinding(final RouteBlockFragment target, View source) {
        this.target = target;

        target.routeBlockContentLayout = Utils.findRequiredViewAsType(source,
                                                                      R.id.layout_route_block_container,
                                                                      "field 'routeBlockContentLayout'",
                                                                      LinearLayout.class);
        target.routeBlockButtonFade = Utils.findRequiredView(source,
                                                                R.id.view_route_block_button_fade, "field " +
                                                                "'routeBlockButtonFade'");
        target.routeBlockFragmentLayout = Utils.findRequiredViewAsType(source,
                                                                       R.id.layout_route_block_fragment,
                                                                       "field 'routeBlockFragmentLayout'",
                                                                       RelativeLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_set_preference,
                                      "field 'preferenceButton' and method 'onPreferenceButtonClicked'");
        target.preferenceButton = Utils.castView(view, R.id.btn_set_preference,
                                                 "field 'preferenceButton'", ScoopButton.class);
        preferenceButtonView = view;
        // The debouncing listener ignores further clicks until the current one has been
        // dispatched, so a fast double tap reaches onPreferenceButtonClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onPreferenceButtonClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RouteBlockFragment target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Only the fragment's references are cleared; the views themselves stay in their
        // hierarchy.
        target.routeBlockContentLayout = null;
        target.routeBlockButtonFade = null;
        target.routeBlockFragmentLayout = null;
        target.preferenceButton = null;

        preferenceButtonView.setOnClickListener(null);
        preferenceButtonView = null;
    }
}
