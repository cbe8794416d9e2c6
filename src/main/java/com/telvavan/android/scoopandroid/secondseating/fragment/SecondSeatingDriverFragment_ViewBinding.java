/*
 * Uses the Butterknife library to bind the driver fragment's five views by id when constructed
 * with the fragment and its root view, and to clear them again in unbind. Each lookup fails right
 * away with a message naming the field if the layout lacks that id or holds the wrong type.
 */
package com.telvavan.android.scoopandroid.secondseating.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.secondseating.view.ErrorLoadingView;
import com.telvavan.android.scoopandroid.timeline.detail.view.SecondSeatingMissingDriverInfoView;

/**
 * View binding for {@link SecondSeatingDriverFragment}.
 */
public class SecondSeatingDriverFragment_ViewBinding implements Unbinder {
    private SecondSeatingDriverFragment target;

    @UiThread
    public SecondSeatingDriverFragment_ViewBinding(SecondSeatingDriverFragment target, View source) {
        this.target = target;

        // Looked up as a plain View, so any view type with this id fits.
        target.prospectsView = Utils.findRequiredView(source, R.id.prospects_normal_view, "field 'prospectsView'");
        target.errorLoadingView = Utils.findRequiredViewAsType(source, R.id.error_loading_view, "field 'errorLoadingView'", ErrorLoadingView.class);
        target.missingDriverInfoView = Utils.findRequiredViewAsType(source, R.id.view_missing_driver_info, "field 'missingDriverInfoView'", SecondSeatingMissingDriverInfoView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.ss_driver_view_pager, "field 'viewPager'", ViewPager.class);
        target.tabs = Utils.findRequiredViewAsType(source, R.id.ss_driver_tabs, "field 'tabs'", TabLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SecondSeatingDriverFragment target = this.target;
        // Unbinding a second time throws, because the first call clears the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.prospectsView = null;
        target.errorLoadingView = null;
        target.missingDriverInfoView = null;
        target.viewPager = null;
        // Nulling the fields lets the fragment outlive its view hierarchy without keeping those
        // views alive.
        target.tabs = null;
    }
}
