/*
 * Inflates the glance layout with this view as its attached root, and holds no state, listeners or
 * data of its own.
 */
package com.telvavan.android.scoopandroid.ericka.bottomsheet;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.telvavan.android.scoopandroid.R;

/**
 * Glance view for the Ericka modal bottom sheet.
 */
public class ErickaModalGlanceView extends LinearLayout {

    public ErickaModalGlanceView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.glanceview_ericka_modal, this);
    }
}
