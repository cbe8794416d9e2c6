/*
 * A Gson-exposed, non-Parcelable payload naming a shift working request and its from and to
 * addresses by id-only references, plus option type and service.
 */
package com.telvavan.scoopapi.api.backupcommute

import com.google.gson.annotations.Expose
import com.telvavan.scoopapi.api.response.ScoopModelIdOnly

class StagingBackupOptionRedemptionShiftWorking(
    @Expose
    var shiftWorkingRequest: ScoopModelIdOnly,
    @Expose
    var fromAddress: ScoopModelIdOnly,
    @Expose
    var toAddress: ScoopModelIdOnly,
    @Expose
    var backupOptionType: BackupOptionType,
    @Expose
    var service: Service
)
