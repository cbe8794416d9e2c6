/*
 * Holds home-side and work-side neighbor lists read from JSON; both start empty, so an omitted
 * field gives an empty list.
 */
package com.telvavan.scoopapi.api.response;

import com.google.common.collect.Lists;
import com.google.gson.annotations.Expose;
import com.telvavan.scoopapi.api.Neighbor;

import java.util.List;

public class RouteNeighbors {

    @Expose private List<Neighbor> homeNeighbors = Lists.newArrayList();
    @Expose private List<Neighbor> workNeighbors = Lists.newArrayList();

    /**
     * Counts only home neighbors flagged as same company, e.g. three home neighbors with two
     * flagged gives 2. Work neighbors are not counted.
     */
    public int getHomeCoworkerCount() {
        int count = 0;
        for (Neighbor n : homeNeighbors) {
            if (n.getSameCompany()) {
                count++;
            }
        }

        return count;
    }

    public List<Neighbor> getHomeNeighbors() {
        return homeNeighbors;
    }

    public List<Neighbor> getWorkNeighbors() {
        return workNeighbors;
    }
}
