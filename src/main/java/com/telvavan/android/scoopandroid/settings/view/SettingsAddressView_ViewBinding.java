/*
 * Connects a SettingsAddressView to its layout. It looks up each view by ID, stores it in the
 * matching field of the target, and hooks the add-address row to onAddClicked. Unbind reverses
 * this by clearing the fields and the click hook, and it may run only once.
 */
package com.telvavan.android.scoopandroid.settings.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.widget.view.PrimaryCommuteAddressesView;

public class SettingsAddressView_ViewBinding implements Unbinder {
    private SettingsAddressView target;

    private View viewAddAddress;

    @UiThread
    public SettingsAddressView_ViewBinding(SettingsAddressView target) {
        // The view is its own root, so it serves as both the target and the source searched for
        // IDs.
        this(target, target);
    }

    @UiThread
    public SettingsAddressView_ViewBinding(final SettingsAddressView target, View source) {
        this.target = target;

        View view;
        // findRequiredView and its typed form throw if the ID is missing from source or the view
        // has the wrong class; the quoted text names the field in that error.
        target.primaryCommuteAddressesView = Utils.findRequiredViewAsType(source, R.id.st_address_route, "field 'primaryCommuteAddressesView'", PrimaryCommuteAddressesView.class);
        target.primaryCommuteHeading = Utils.findRequiredViewAsType(source, R.id.st_address_primary_commute_heading, "field 'primaryCommuteHeading'", TextView.class);
        target.primaryCommuteTopDivider = Utils.findRequiredView(source, R.id.divider_top_primary_commute, "field 'primaryCommuteTopDivider'");
        target.savedAddressesTopDivider = Utils.findRequiredView(source, R.id.divider_add_address_top, "field 'savedAddressesTopDivider'");
        target.savedAddressesHeading = Utils.findRequiredViewAsType(source, R.id.st_address_saved_addresses_heading, "field 'savedAddressesHeading'", TextView.class);
        view = Utils.findRequiredView(source, R.id.st_address_add_layout, "field 'addAddressView' and method 'onAddClicked'");
        target.addAddressView = Utils.castView(view, R.id.st_address_add_layout, "field 'addAddressView'", LinearLayout.class);
        // Kept separately so unbind can remove the click hook after the target's field has been
        // cleared.
        viewAddAddress = view;
        // The debouncing listener drops repeat clicks that arrive in quick succession, so one tap
        // produces one onAddClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAddClicked();
            }
        });
        target.addAddressImage = Utils.findRequiredViewAsType(source, R.id.st_address_add_image, "field 'addAddressImage'", ImageView.class);
        target.addAddressText = Utils.findRequiredViewAsType(source, R.id.st_address_add_text, "field 'addAddressText'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.st_address_list, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingsAddressView target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.primaryCommuteAddressesView = null;
        target.primaryCommuteHeading = null;
        target.primaryCommuteTopDivider = null;
        target.savedAddressesTopDivider = null;
        target.savedAddressesHeading = null;
        target.addAddressView = null;
        target.addAddressImage = null;
        target.addAddressText = null;
        target.recyclerView = null;

        viewAddAddress.setOnClickListener(null);
        viewAddAddress = null;
    }
}
