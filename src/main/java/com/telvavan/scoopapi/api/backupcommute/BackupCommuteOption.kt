/*
 * Parcelable model of one backup commute choice, read through its @Expose fields, with derived
 * values for display and analytics. The raw strings type, service and coverage map to enums that
 * fall back to unknown when a string matches no constant. Coverage and sponsor type together pick
 * the banner text, and the analytics getters turn these values into plain strings or numbers.
 */
package com.telvavan.scoopapi.api.backupcommute

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.telvavan.android.scooputils.dataclass.FormattableString
import com.telvavan.scoopapi.R
import com.telvavan.scoopapi.api.Address

import kotlinx.parcelize.Parcelize

import org.threeten.bp.Instant

@Parcelize
public class BackupCommuteOption(
    @Expose
    public var type: String,
    @Expose
    public var service: String,
    @Expose
    public var coverage: String,
    @Expose
    public var sponsor: Sponsor?,
    @Expose
    public var benefitLimit: Int?,
    @Expose
    public var restrictionNotes: List<RestrictionNote>,
    @Expose
    public var fromAddress: Address,
    @Expose
    public var toAddress: Address,
    @Expose
    public var redeemedAt: Instant?,
    @Expose
    public var usableStartingAt: Instant,
    @Expose
    public var usableEndingAt: Instant
) : Parcelable {
    /**
     * valueOf matches constant names exactly and is case-sensitive, so "Uber" yields unknown
     * instead of throwing.
     */
    public val serviceEnum: Service get() {
        return try {
            Service.valueOf(service)
        } catch (e: IllegalArgumentException) {
            Service.unknown
        }
    }

    public val coverageEnum: Coverage get() {
        return try {
            Coverage.valueOf(coverage)
        } catch (e: IllegalArgumentException) {
            Coverage.unknown
        }
    }

    /**
     * Only full-ride and amount coverage get a banner, and only for a customer or scoop sponsor.
     * For example, benefitAmount with no sponsor gives SponsorType.none and so null. The when
     * covers every Coverage constant, so a new constant must be handled here.
     */
    public val coverageBannerText: FormattableString? get() {
        return when (coverageEnum) {
            Coverage.benefitFullRide -> when (getSponsorTypeEnum()) {
                SponsorType.customer -> FormattableString(R.string.backupcommute_reimbursement_company_covering_cost)
                SponsorType.scoop -> FormattableString(R.string.backupcommute_reimbursement_scoop_covering_cost)
                else -> null
            }
            Coverage.benefitAmount -> when (getSponsorTypeEnum()) {
                SponsorType.customer -> FormattableString(R.string.backupcommute_reimbursement_company_providing_credit)
                SponsorType.scoop -> FormattableString(R.string.backupcommute_reimbursement_scoop_providing_credit)
                else -> null
            }
            Coverage.notReimbursable -> null
            Coverage.unknown -> null
        }
    }

    /**
     * Uses the same fallback as serviceEnum: any string that is not exactly a BackupOptionType
     * name gives unknown.
     */
    val typeEnum: BackupOptionType get() {
        return try {
            BackupOptionType.valueOf(type)
        } catch (e: IllegalArgumentException) {
            BackupOptionType.unknown
        }
    }

    /**
     * A missing sponsor maps to SponsorType.none, so the banner and analytics logic get a constant
     * rather than null.
     */
    public fun getSponsorTypeEnum(): SponsorType {
        return this.sponsor?.typeEnum ?: SponsorType.none
    }

    /**
     * unknown reports an empty string rather than the raw service value.
     */
    public val serviceAnalyticsString: String get() {
        return when (serviceEnum) {
            Service.uber -> "uber"
            Service.lyft -> "lyft"
            Service.publicTransit -> "public_transit"
            Service.unknown -> ""
        }
    }

    /**
     * Unlike service, the raw coverage string is passed through unchanged, including values that
     * parse to unknown.
     */
    public val coverageAnalyticsString: String get() {
        return this.coverage
    }

    /**
     * No sponsor, none and unknown all report the same empty string, so analytics cannot tell them
     * apart.
     */
    public val sponsorAnalyticsString: String get() {
        return when (this.sponsor?.typeEnum) {
            SponsorType.customer -> "customer"
            SponsorType.scoop -> "scoop"
            SponsorType.none -> ""
            SponsorType.unknown -> ""
            null -> ""
        }
    }

    /**
     * A missing benefit limit reports as 0, so absent and zero limits look the same in analytics.
     */
    public val creditAmountAnalyticsInt: Int get() {
        return this.benefitLimit ?: 0
    }
}
