/*
 * Carries a single server-reported availability flag, marked with @Expose so Gson includes it when
 * exposure filtering is on.
 */
package com.telvavan.scoopapi.api.response.shiftworking;

import com.google.gson.annotations.Expose;

public class ShiftWorkingAvailability {
    @Expose
    private boolean isAvailable;

    public ShiftWorkingAvailability(boolean isAvailable) {
        this.isAvailable = isAvailable;
    }

    public boolean isAvailable() {
        return isAvailable;
    }
}
