package com.telvavan.android.scoopandroid.timeline.detail.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;

import com.telvavan.android.scoopandroid.model.timelinemodel.OneWayTrip;
import com.telvavan.android.scoopandroid.timeline.cell.manager.TimelineCellManager;
import com.telvavan.android.scoopandroid.widget.viewmodel.BalanceActionBarViewModel;
import com.telvavan.scoopapi.api.Account;

/**
 * Abstract class to represent views that display details for trip view objects.
 *
 */
public abstract class DetailView extends FrameLayout {
    public DetailView(Context context) {
        super(context);
    }

    public DetailView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public DetailView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
    }

    /**
     * Displays trip detail for the given one way trip and timeline cell manager.
     *
     * @param type Timeline cell manager.
     * @param trip One way trip.
     */
    public abstract void display(TimelineCellManager type, OneWayTrip trip, @NonNull Account account);

    /**
     * Sets action bar view model to update action bar configuration.
     *
     * @param viewModel Action bar view model.
     */
    public abstract void setActionBarViewModel(@NonNull BalanceActionBarViewModel viewModel);

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
    }
}
