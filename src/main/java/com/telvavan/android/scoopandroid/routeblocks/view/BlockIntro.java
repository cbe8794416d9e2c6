/*
 * Inflates the intro block layout into this view at construction and adds no behavior beyond that
 * layout.
 */
package com.telvavan.android.scoopandroid.routeblocks.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.telvavan.android.scoopandroid.R;

/**
 * View for showing the intro block.
 */
public class BlockIntro extends LinearLayout {

    public BlockIntro(@NonNull Context context) {
        super(context);

        // Passing this as the root attaches the inflated children directly to this LinearLayout.
        LayoutInflater.from(context).inflate(R.layout.view_block_intro, this);
    }
}
