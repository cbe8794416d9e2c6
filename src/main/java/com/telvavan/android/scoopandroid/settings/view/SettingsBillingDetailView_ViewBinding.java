/*
 * Binds the child views of a SettingsBillingDetailView to its fields by resource id, and clears
 * those fields again on unbind. The constructor fills every field at once. unbind reverses this
 * and may run only once per binding.
 */
package com.telvavan.android.scoopandroid.settings.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.widget.view.RouteView;

public class SettingsBillingDetailView_ViewBinding implements Unbinder {
    private SettingsBillingDetailView target;

    @UiThread
    public SettingsBillingDetailView_ViewBinding(SettingsBillingDetailView target) {
        // With no separate source view, the lookups search inside the target view itself.
        this(target, target);
    }

    @UiThread
    public SettingsBillingDetailView_ViewBinding(SettingsBillingDetailView target, View source) {
        // The target is kept so unbind can later null the same fields. A null target is how unbind
        // detects that it has already run.
        this.target = target;

        // Each lookup throws if the id is not found in source. The AsType variants also throw when
        // the view found is not of the given class. The quoted string names the field in that
        // error message.
        target.favoriteCellOneDivider =
                Utils.findRequiredView(source, R.id.st_billing_top_favorite_divider,
                        "field 'favoriteCellOneDivider'");
        target.favoriteCellTwoDivider =
                Utils.findRequiredView(source, R.id.st_billing_bottom_favorite_divider,
                        "field 'favoriteCellTwoDivider'");
        target.modeCellTitle = Utils.findRequiredViewAsType(source,
                R.id.mode_cell_title, "field 'modeCellTitle'", TextView.class);
        target.modeCellAmount = Utils.findRequiredViewAsType(source,
                R.id.mode_cell_amount, "field 'modeCellAmount'", TextView.class);
        target.carpoolCreditCell = Utils.findRequiredView(source,
                R.id.carpool_credit_cell, "field 'carpoolCreditCell'");
        target.carpoolCreditCellAmount = Utils.findRequiredViewAsType(source,
                R.id.carpool_credit_cell_amount, "field 'carpoolCreditCellAmount'",
                TextView.class);
        target.total = Utils.findRequiredViewAsType(source,
                R.id.carpool_total_cell_amount, "field 'total'", TextView.class);
        target.favoriteCellOne = Utils.findRequiredViewAsType(source,
                R.id.favorite_cell1, "field 'favoriteCellOne'", FavoriteCell.class);
        target.favoriteCellTwo = Utils.findRequiredViewAsType(source,
                R.id.favorite_cell2, "field 'favoriteCellTwo'", FavoriteCell.class);
        target.routeView = Utils.findRequiredViewAsType(source,
                R.id.route_view, "field 'routeView'", RouteView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingsBillingDetailView target = this.target;
        // A second call to unbind fails here, because the first call already set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The binding's reference is cleared first, and then every bound field on the view is
        // nulled so the view no longer holds its children.
        this.target = null;

        target.favoriteCellOneDivider = null;
        target.favoriteCellTwoDivider = null;
        target.modeCellTitle = null;
        target.modeCellAmount = null;
        target.carpoolCreditCell = null;
        target.carpoolCreditCellAmount = null;
        target.total = null;
        target.favoriteCellOne = null;
        target.favoriteCellTwo = null;
        target.routeView = null;
    }
}
