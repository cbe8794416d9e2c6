/*
 * Holds a typed server card whose data stays raw JSON until it is asked for. Only cards of type
 * "timeSlotGroup" are parsed into a TimeSlotGroup, and getGroups collects those from a list in
 * input order, skipping all other cards.
 */
package com.telvavan.scoopapi.api.response;

import com.google.common.collect.Lists;
import com.google.gson.JsonElement;
import com.google.gson.annotations.Expose;
import com.telvavan.scoopapi.api.TimeSlotGroup;
import com.telvavan.scoopapi.utils.ApiUtils;

import java.util.List;

public class CardResponse {

    @Expose
    private String type;

    @Expose
    private JsonElement data;

    public static List<TimeSlotGroup> getGroups(List<CardResponse> cardResponses) {
        List<TimeSlotGroup> groups = Lists.newArrayList();
        for (CardResponse response : cardResponses) {
            TimeSlotGroup group = response.getTimeSlotGroup();
            if (group != null) {
                // Passes each group's own slots to setTimeSlotsSorted before the group is
                // collected.
                group.setTimeSlotsSorted(group.getTimeSlots());
                groups.add(group);
            }
        }
        return groups;
    }

    public TimeSlotGroup getTimeSlotGroup() {
        // type.equals throws NullPointerException when a card has no type.
        if (type.equals("timeSlotGroup")) {
            return ApiUtils.getGson().fromJson(data, TimeSlotGroup.class);
        }
        return null;
    }
}
