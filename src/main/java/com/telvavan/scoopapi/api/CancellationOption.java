package com.telvavan.scoopapi.api;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Possible reasons to cancel an assignment.
 */
public enum CancellationOption {

    /**
     * This carpool doesn't work with my schedule, my route changed, etc.
     */
    RouteBlock(3, "routeNotForMe"),

    /**
     * My carpooler didn't show up.
     */
    CarpoolerMissing(4, "carpoolerMissing"),

    /**
     * My carpooler wasn't ready when they arrived for pickup.
     */
    CarpoolerNotReady(5, "carpoolerNotReady"),

    /**
     * The carpooler and I agreed to a different pickup time.
     */
    ExpectedDifferentTime(7, "expectedDifferentPickupTime"),

    /**
     * My plans have changed.
     */
    ChangeOfPlans(8, "plansHaveChanged"),

    /**
     * I'm going to work early.
     */
    GoingInEarly(9, "goingInEarly"),

    /**
     * I have to stay at work late.
     */
    StayingLate(10, "haveToStayAtWork"),

    /**
     * Some other reason.
     */
    Other(11, "other"),

    /**
     * A "going to shift" match was canceled because of a "working at shift" cancellation.
     */
    ShiftWorkingGoingToShiftMatchCanceled(13, "shiftWorkingGoingToShiftMatchCancelled"),

    /**
     * Fallback returned by fromApiType when no constant matches.
     */
    Unknown(14, "unknown");

    /**
     * Menu ids must be unique because fromMenuId returns the first match. The shown values run
     * from 3 to 14 with gaps.
     */
    private int menuId;
    @NonNull private String apiType;
    /**
     * Mutable state on an enum constant is shared process-wide. setDescription on Other changes
     * Other for every caller.
     */
    @Nullable private String description;

    CancellationOption(int menuId, @NonNull String apiType) {
        this.menuId = menuId;
        this.apiType = apiType;
    }

    /**
     * Returns cancellation option with given api type, or Unknown if one was not found.
     */
    public static CancellationOption fromApiType(String apiType) {
        for (CancellationOption option : CancellationOption.values()) {
            if (option.apiType.equals(apiType)) {
                return option;
            }
        }
        return Unknown;
    }

    /**
     * Unlike fromApiType, an unmatched id throws instead of returning Unknown.
     */
    public static CancellationOption fromMenuId(int menuId) {
        for (CancellationOption option : CancellationOption.values()) {
            if (option.getMenuId() == menuId) {
                return option;
            }
        }
        throw new IllegalArgumentException("Invalid menu id");
    }

    /**
     * Every constant shown has a non-empty api type, so none of them reaches this throw.
     */
    public String getApiType() {
        if (TextUtils.isEmpty(apiType)) {
            throw new IllegalArgumentException(this.toString() + " does not have an associated api type");
        }
        return apiType;
    }

    @Nullable
    public String getDescription() {
        if (description != null) {
            return description;
        }
        return null;
    }

    public int getMenuId() {
        return menuId;
    }

    /**
     * Only the two cancellations blaming the carpooler's presence or readiness count as no-shows.
     */
    public boolean isNoShow() {
        return this == CarpoolerMissing || this == CarpoolerNotReady;
    }

    /**
     * Sets a custom cancellation reason.
     */
    public void setDescription(@NonNull String description) {
        this.description = description;
    }

}
