/*
 * Stores everything a text tap in a driver or rider cell needs, then on click passes those values
 * and the tapped view to the matching cell's static onTextClicked handler, chosen by cellType.
 */
package com.telvavan.android.scoopandroid.widget.cell;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.telvavan.scoopapi.api.Account;
import com.telvavan.scoopapi.api.Match;
import com.telvavan.scoopapi.api.Waypoint;

import java.util.List;

public final class CellClickListener implements View.OnClickListener {
    public final RelativeLayout cell;
    public final Waypoint waypoint;
    public final List items;
    public final Account account;
    /**
     * Declared as Object because its real type depends on cellType: Match.MatchMode for type 0 and
     * Match for every other value.
     */
    public final Object matchData;
    public final AppCompatActivity activity;
    public final Account otherAccount;
    public final int cellType;

    public CellClickListener(RelativeLayout relativeLayout, Waypoint waypoint, List list, Account account, Object matchData, AppCompatActivity appCompatActivity, Account otherAccount, int cellType) {
        this.cellType = cellType;
        this.cell = relativeLayout;
        this.waypoint = waypoint;
        this.items = list;
        this.account = account;
        this.matchData = matchData;
        this.activity = appCompatActivity;
        this.otherAccount = otherAccount;
    }

    @Override
    public final void onClick(View view) {
        Object matchData = this.matchData;
        RelativeLayout relativeLayout = this.cell;
        // 0 is a driver cell, anything else a rider cell
        switch (this.cellType) {
            case 0:
                // Both the cell and matchData are cast here, so a listener built with type 0 must
                // hold a DriverCell and a Match.MatchMode, or the click throws ClassCastException.
                DriverCell.onTextClicked((DriverCell) relativeLayout, this.waypoint, this.items, this.account, (Match.MatchMode) matchData, this.activity, this.otherAccount, view);
                return;
            default:
                // Any nonzero type, such as 1 or -1, lands here and needs a RiderCell and a Match.
                RiderCell.onTextClicked((RiderCell) relativeLayout, this.waypoint, this.items, this.account, (Match) matchData, this.activity, this.otherAccount, view);
                return;
        }
    }
}
