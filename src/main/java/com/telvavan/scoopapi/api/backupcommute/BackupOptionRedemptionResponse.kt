/*
 * Response from redeeming a backup option. It parses its type and service strings into enums that
 * fall back to unknown on no exact match, and it checks whether the usable start time has passed.
 */
package com.telvavan.scoopapi.api.backupcommute

import com.google.gson.annotations.Expose
import com.telvavan.scoopapi.api.Address
import com.telvavan.scoopapi.api.response.ScoopModelIdOnly

import org.threeten.bp.Instant

public class BackupOptionRedemptionResponse(
    @Expose
    public var tripRequest: ScoopModelIdOnly,
    @Expose
    public var fromAddress: Address,
    @Expose
    public var toAddress: Address,
    @Expose
    public var service: String,
    @Expose
    public var backupOptionType: String,
    @Expose
    public var usableStartingAt: Instant
) {
    public fun getType(): BackupOptionType {
        return try {
            BackupOptionType.valueOf(backupOptionType)
        } catch (e: IllegalArgumentException) {
            BackupOptionType.unknown
        }
    }

    public fun getServiceEnum(): Service {
        return try {
            Service.valueOf(service)
        } catch (e: IllegalArgumentException) {
            Service.unknown
        }
    }

    /**
     * Compares strictly against the device clock at call time, so it is false before
     * usableStartingAt and at that exact instant.
     */
    public fun isUsable(): Boolean {
        return Instant.now().isAfter(usableStartingAt)
    }
}
