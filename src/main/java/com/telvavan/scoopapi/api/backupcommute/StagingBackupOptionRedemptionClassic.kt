/*
 * A Gson-exposed, non-Parcelable payload naming a trip request and its from and to addresses by
 * id-only references, plus backup option type and service.
 */
package com.telvavan.scoopapi.api.backupcommute

import com.google.gson.annotations.Expose
import com.telvavan.scoopapi.api.response.ScoopModelIdOnly

class StagingBackupOptionRedemptionClassic(
    @Expose
    var tripRequest: ScoopModelIdOnly,
    @Expose
    var fromAddress: ScoopModelIdOnly,
    @Expose
    var toAddress: ScoopModelIdOnly,
    @Expose
    var backupOptionType: BackupOptionType,
    @Expose
    var service: Service
)
