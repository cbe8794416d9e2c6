/*
 * Header view placed above a block's list of waypoints, whose title depends on the block type
 * given at construction. The constructor inflates view_block_waypoints_top, stores the type, binds
 * the title view and then calls init. That order matters because init reads both the type and the
 * bound view.
 */
package com.telvavan.android.scoopandroid.cancellations.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scooputils.ScoopLog;
import com.telvavan.scoopapi.api.RouteBlock;

public class CancellationsBlockWaypointsTopView extends LinearLayout {

    @NonNull
    private RouteBlock.BlockType blockType;

    @BindView(R.id.txt_block_waypoints_title)
    TextView blockWaypointsTitle;

    public CancellationsBlockWaypointsTopView(
            @NonNull Context context,
            @NonNull RouteBlock.BlockType blockType) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_block_waypoints_top, this);

        this.blockType = blockType;

        ButterKnife.bind(this);

        init();
    }

    /**
     * Only pickup and dropoff blocks get a title. endToEnd and unknown log an error and leave the
     * title as inflated, so an end-to-end block needs splitting into pickups and dropoffs before
     * this view is built.
     */
    private void init() {
        switch (blockType) {
            case pickup:
                blockWaypointsTitle.setText(getResources()
                        .getString(R.string.block_waypoints_title_pickup));
                break;
            case dropoff:
                blockWaypointsTitle.setText(getResources()
                        .getString(R.string.block_waypoints_title_dropoff));
                break;
            case endToEnd:
                ScoopLog.logError("Should be split between pickups and dropoffs.");
                break;
            case unknown:
                ScoopLog.logError("Unknown block type.");
                break;
        }
    }
}
