package com.telvavan.android.scoopandroid.routeblocks.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.telvavan.android.scoopandroid.R;

/**
 * This view shows the top part of the route block.
 */
public class BlockRouteTop extends LinearLayout {

    /**
     * Inflates the route block's top layout directly into this LinearLayout. It has no bound views
     * or state.
     */
    public BlockRouteTop(@NonNull Context context) {
        super(context);

        LayoutInflater.from(context).inflate(R.layout.view_block_route_top, this);
    }
}
