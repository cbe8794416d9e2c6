/*
 * Shows a fixed error message in a detail card, coloured with the theme's error colour, whatever
 * cell, trip or account it is given. The layout is inflated in code, and
 * FullScreenTimelineDetailsFragment passes this card a null trip.
 */
package com.telvavan.android.scoopandroid.timeline.cell.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import butterknife.BindView;

import com.google.android.material.color.MaterialColors;
import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.model.timelinemodel.OneWayTrip;
import com.telvavan.android.scoopandroid.timeline.cell.manager.TimelineCellManager;
import com.telvavan.android.scoopandroid.timeline.detail.view.DetailView;
import com.telvavan.android.scoopandroid.widget.viewmodel.BalanceActionBarViewModel;
import com.telvavan.scoopapi.api.Account;

public class ErrorCardView extends DetailView {

    /**
     * Filled in by ErrorCardView_ViewBinding from the details_unscheduled layout; display
     * dereferences it, so it must be bound before display is called.
     */
    @BindView(R.id.unscheduled_cell_title) TextView title;

    @Keep
    public ErrorCardView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.details_unscheduled, this);
        // The framework calls onFinishInflate only for views built from XML, so the constructor
        // calls it itself once the layout is inflated into this view.
        onFinishInflate();
    }

    @Override
    public void display(TimelineCellManager cellModel, OneWayTrip cardTrip, @NonNull Account account) {
        // The colour is resolved from the title's own theme, and all three arguments are ignored,
        // so a null trip is accepted.
        this.title.setTextColor(MaterialColors.getColor(this.title, R.attr.colorError));
        this.title.setText(getContext().getString(R.string.tr_timeline_error));
    }

    @Override
    public void setActionBarViewModel(@NonNull BalanceActionBarViewModel actionBarViewModel) { }

}
