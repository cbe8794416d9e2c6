package com.telvavan.android.scoopandroid.settings.adapter;

import android.view.View;

/**
 * One listener class serves two click targets of an AddressLabelViewHolder, chosen by index.
 */
public final class AddressLabelClickListener implements View.OnClickListener {
    public final int index;
    public final AddressLabelListAdapter.AddressLabelViewHolder holder;

    public AddressLabelClickListener(AddressLabelListAdapter.AddressLabelViewHolder holder, int i) {
        this.index = i;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // 0 routes to the cell click. Every other value routes to the radio click.
        switch (this.index) {
            case 0:
                AddressLabelListAdapter.AddressLabelViewHolder.onCellClick(this.holder, view);
                return;
            default:
                AddressLabelListAdapter.AddressLabelViewHolder.onRadioClick(this.holder, view);
                return;
        }
    }
}
