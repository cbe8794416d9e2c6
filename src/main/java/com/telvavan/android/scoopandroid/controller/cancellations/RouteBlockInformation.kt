/*
 * Collects a block type, comment and accounts for one match, then builds a RouteBlock in which
 * each active waypoint of the match gets a WaypointBlock. A waypoint is marked blocked when its
 * account is listed and its action matches the type. getRouteBlock reads the fields at call time,
 * so set blockType and add accounts first.
 */
package com.telvavan.android.scoopandroid.controller.cancellations

import com.telvavan.android.scoopandroid.routeblocks.viewmodel.BlockViewModel
import com.telvavan.scoopapi.api.Account
import com.telvavan.scoopapi.api.Match
import com.telvavan.scoopapi.api.RouteBlock
import com.telvavan.scoopapi.api.Waypoint
import com.telvavan.scoopapi.api.WaypointBlock
import com.telvavan.scoopapi.api.response.ScoopModelIdOnly

class RouteBlockInformation(
    val match: Match,
    val blockRouteStyle: BlockViewModel.BlockRouteStyle,
) {
    /**
     * Stays null until set; while it is null neither check in getRouteBlock matches, so no
     * waypoint is blocked.
     */
    var blockType: RouteBlock.BlockType? = null
    var comment: String? = null
    var accountsToBlock: ArrayList<Account> = ArrayList()

    fun addBlockAccount(account: Account) {
        accountsToBlock.add(account)
    }

    fun clearBlockAccounts() {
        accountsToBlock.clear()
    }

    fun getRouteBlock(): RouteBlock {
        val waypointBlocks = ArrayList<WaypointBlock>()

        for (waypoint: Waypoint in match.getActiveWaypoints()) {
            val waypointBlock = WaypointBlock.from(waypoint)

            for (accountToBlock: Account in accountsToBlock) {
                // Example: with blockType pickup and account A listed, A's pickup waypoint is
                // blocked while A's dropoff stays unblocked. An account listed twice only sets
                // blocked again.
                if (waypoint.account.serverId == accountToBlock.serverId &&
                    blockType === RouteBlock.BlockType.pickup &&
                    waypoint.action == Waypoint.WaypointAction.pickup
                ) {
                    waypointBlock.setBlocked(true)
                }

                if (waypoint.account.serverId == accountToBlock.serverId &&
                    blockType === RouteBlock.BlockType.dropoff &&
                    waypoint.action == Waypoint.WaypointAction.dropoff
                ) {
                    waypointBlock.setBlocked(true)
                }
            }

            waypointBlocks.add(waypointBlock)
        }

        return RouteBlock("" + blockType, ScoopModelIdOnly(match.serverId), waypointBlocks)
    }
}
