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
        // 0 is the cell's click and every other value the radio button's; the view holder handles
        // both in its onClick, as bind routes them.
        switch (this.index) {
            case 0:
                this.holder.onClick(view);
                return;
            default:
                this.holder.onClick(view);
                return;
        }
    }
}
