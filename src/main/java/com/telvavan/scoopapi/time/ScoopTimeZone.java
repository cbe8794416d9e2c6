package com.telvavan.scoopapi.time;

import androidx.annotation.NonNull;

import com.telvavan.android.scooputils.DateUtils;
import com.telvavan.scoopapi.api.Address;
import com.telvavan.scoopapi.api.Waypoint;
import com.telvavan.scoopapi.api.response.shiftworking.ShiftWorkingPrimaryCommute;
import com.telvavan.scoopapi.api.response.shiftworking.ShiftWorkingTimeOpening;

import java.util.List;

import org.threeten.bp.ZoneId;

/**
 * The time zone a trip's times are shown in, plus whether the zone's name is shown next to them.
 * The name is shown when the two ends of the trip lie in different time zones, so that a time
 * such as "8:00 AM PST" cannot be read in the wrong zone.
 */
public class ScoopTimeZone {

    /**
     * The waypoint whose address decides the zone.
     */
    public enum WaypointStage {
        PICK_UP(Waypoint.WaypointAction.pickup);

        private final Waypoint.WaypointAction action;

        WaypointStage(Waypoint.WaypointAction action) {
            this.action = action;
        }
    }

    @NonNull
    private final ZoneId timeZone;

    private final boolean shouldShowTimeZone;

    private ScoopTimeZone(@NonNull ZoneId timeZone, boolean shouldShowTimeZone) {
        this.timeZone = timeZone;
        this.shouldShowTimeZone = shouldShowTimeZone;
    }

    /**
     * @param timeZone           the zone times are shown in
     * @param shouldShowTimeZone whether the zone's short name follows each time
     */
    @NonNull
    public static ScoopTimeZone getScoopTimeCustom(@NonNull ZoneId timeZone, boolean shouldShowTimeZone) {
        return new ScoopTimeZone(timeZone, shouldShowTimeZone);
    }

    /**
     * Times are shown in the zone of the address the trip starts from. An address without a zone
     * counts as being in the phone's zone.
     */
    @NonNull
    public static ScoopTimeZone getScoopTimeZoneBasedOnAddress(@NonNull Address fromAddress,
                                                               @NonNull Address toAddress) {
        ZoneId fromZone = fromAddress.getTimeZoneOrSystemDefault();
        ZoneId toZone = toAddress.getTimeZoneOrSystemDefault();
        return new ScoopTimeZone(fromZone, !fromZone.equals(toZone));
    }

    /**
     * Times are shown in the zone of the first waypoint at the given stage; the zone's name is
     * shown when the waypoints do not all share that zone. With no such waypoint, the first
     * waypoint's zone is used, and with no waypoints at all, the phone's.
     */
    @NonNull
    public static ScoopTimeZone getScoopTimeZoneBasedOnWaypoints(@NonNull List<Waypoint> waypoints,
                                                                 @NonNull WaypointStage stage) {
        Waypoint stageWaypoint = null;
        for (Waypoint waypoint : waypoints) {
            if (waypoint.getAction() == stage.action && waypoint.getAddress() != null) {
                stageWaypoint = waypoint;
                break;
            }
        }
        if (stageWaypoint == null) {
            for (Waypoint waypoint : waypoints) {
                if (waypoint.getAddress() != null) {
                    stageWaypoint = waypoint;
                    break;
                }
            }
        }
        if (stageWaypoint == null) {
            return new ScoopTimeZone(DateUtils.getPhoneTimeZone(), false);
        }

        ZoneId zone = stageWaypoint.getAddress().getTimeZoneOrSystemDefault();
        boolean differentZones = false;
        for (Waypoint waypoint : waypoints) {
            if (waypoint.getAddress() != null
                    && !zone.equals(waypoint.getAddress().getTimeZoneOrSystemDefault())) {
                differentZones = true;
                break;
            }
        }
        return new ScoopTimeZone(zone, differentZones);
    }

    /**
     * A request deadline is shown in the time opening's zone; the name is shown when the primary
     * commute's two addresses lie in different zones.
     */
    @NonNull
    public static ScoopTimeZone getScoopTimeZoneBasedOnRequestDeadline(
            @NonNull ShiftWorkingTimeOpening timeOpening,
            @NonNull ShiftWorkingPrimaryCommute primaryCommute) {
        return new ScoopTimeZone(
                timeOpening.getTimeZone(),
                !primaryCommute.getFromAddress().getTimeZoneOrSystemDefault()
                        .equals(primaryCommute.getToAddress().getTimeZoneOrSystemDefault()));
    }

    @NonNull
    public ZoneId getTimeZone() {
        return timeZone;
    }

    public boolean shouldShowTimeZone() {
        return shouldShowTimeZone;
    }
}
