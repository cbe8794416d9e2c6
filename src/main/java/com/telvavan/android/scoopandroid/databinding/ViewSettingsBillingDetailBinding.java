/*
 * Gives typed access to the billing detail layout, whose root is a ScrollView. It holds a route
 * view, two favorite cells between two dividers, and text views for credit, total and mode
 * amounts. The inflate methods build view_settings_billing_detail and pass its root to bind. bind
 * resolves ten required children in a fixed order and constructs the binding only once all are
 * found. A missing view makes bind throw a NullPointerException naming the first absent id.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.settings.view.FavoriteCell;
import com.telvavan.android.scoopandroid.widget.view.RouteView;

public final class ViewSettingsBillingDetailBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final ConstraintLayout carpoolCreditCell;

    @NonNull
    public final TextView carpoolCreditCellAmount;

    @NonNull
    public final TextView carpoolTotalCellAmount;

    @NonNull
    public final FavoriteCell favoriteCell1;

    @NonNull
    public final FavoriteCell favoriteCell2;

    @NonNull
    public final TextView modeCellAmount;

    @NonNull
    public final TextView modeCellTitle;

    @NonNull
    public final RouteView routeView;

    @NonNull
    public final View stBillingBottomFavoriteDivider;

    @NonNull
    public final View stBillingTopFavoriteDivider;

    private ViewSettingsBillingDetailBinding(@NonNull ScrollView rootView,
            @NonNull ConstraintLayout carpoolCreditCell,
            @NonNull TextView carpoolCreditCellAmount,
            @NonNull TextView carpoolTotalCellAmount,
            @NonNull FavoriteCell favoriteCell1, @NonNull FavoriteCell favoriteCell2,
            @NonNull TextView modeCellAmount, @NonNull TextView modeCellTitle,
            @NonNull RouteView routeView, @NonNull View stBillingBottomFavoriteDivider,
            @NonNull View stBillingTopFavoriteDivider) {
        this.rootView = rootView;
        this.carpoolCreditCell = carpoolCreditCell;
        this.carpoolCreditCellAmount = carpoolCreditCellAmount;
        this.carpoolTotalCellAmount = carpoolTotalCellAmount;
        this.favoriteCell1 = favoriteCell1;
        this.favoriteCell2 = favoriteCell2;
        this.modeCellAmount = modeCellAmount;
        this.modeCellTitle = modeCellTitle;
        this.routeView = routeView;
        this.stBillingBottomFavoriteDivider = stBillingBottomFavoriteDivider;
        this.stBillingTopFavoriteDivider = stBillingTopFavoriteDivider;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewSettingsBillingDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // A detached inflate: no parent supplies layout params and the root is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewSettingsBillingDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent only lets the inflater choose layout params of the parent's type.
        // Attaching is left to addView below, which needs a non-null parent whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.view_settings_billing_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewSettingsBillingDetailBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so the first missing view can be reported.
        int id;
        // Lookups go top to bottom and stop at the first null. With ten views, a layout missing
        // both mode_cell_amount and route_view reports only mode_cell_amount, since route_view
        // comes later.
        missingId: {
            id = R.id.carpool_credit_cell;
            // Each assignment casts the generic lookup result to the field's class. A wrong class
            // under a right id throws ClassCastException here instead of taking the missing-view
            // path.
            ConstraintLayout carpoolCreditCell = ViewBindings.findChildViewById(rootView, id);
            if (carpoolCreditCell == null) {
                break missingId;
            }

            id = R.id.carpool_credit_cell_amount;
            TextView carpoolCreditCellAmount = ViewBindings.findChildViewById(rootView, id);
            if (carpoolCreditCellAmount == null) {
                break missingId;
            }

            id = R.id.carpool_total_cell_amount;
            TextView carpoolTotalCellAmount = ViewBindings.findChildViewById(rootView, id);
            if (carpoolTotalCellAmount == null) {
                break missingId;
            }

            id = R.id.favorite_cell1;
            FavoriteCell favoriteCell1 = ViewBindings.findChildViewById(rootView, id);
            if (favoriteCell1 == null) {
                break missingId;
            }

            id = R.id.favorite_cell2;
            FavoriteCell favoriteCell2 = ViewBindings.findChildViewById(rootView, id);
            if (favoriteCell2 == null) {
                break missingId;
            }

            id = R.id.mode_cell_amount;
            TextView modeCellAmount = ViewBindings.findChildViewById(rootView, id);
            if (modeCellAmount == null) {
                break missingId;
            }

            id = R.id.mode_cell_title;
            TextView modeCellTitle = ViewBindings.findChildViewById(rootView, id);
            if (modeCellTitle == null) {
                break missingId;
            }

            id = R.id.route_view;
            // The route view is an app-defined view type, so the layout must use that class under
            // route_view for this cast to succeed.
            RouteView routeView = ViewBindings.findChildViewById(rootView, id);
            if (routeView == null) {
                break missingId;
            }

            id = R.id.st_billing_bottom_favorite_divider;
            View stBillingBottomFavoriteDivider = ViewBindings.findChildViewById(rootView, id);
            if (stBillingBottomFavoriteDivider == null) {
                break missingId;
            }

            id = R.id.st_billing_top_favorite_divider;
            View stBillingTopFavoriteDivider = ViewBindings.findChildViewById(rootView, id);
            if (stBillingTopFavoriteDivider == null) {
                break missingId;
            }

            // Every lookup succeeded by this point. The root cast throws ClassCastException unless
            // bind was given a ScrollView.
            return new ViewSettingsBillingDetailBinding((ScrollView) rootView, carpoolCreditCell,
                    carpoolCreditCellAmount, carpoolTotalCellAmount, favoriteCell1, favoriteCell2,
                    modeCellAmount, modeCellTitle, routeView, stBillingBottomFavoriteDivider,
                    stBillingTopFavoriteDivider);
        }
        // Builds the exception text from the resource name of whichever id the block broke out on.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
