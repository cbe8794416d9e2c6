/*
 * Holds a promo code and its raw type string from JSON.
 */
package com.telvavan.scoopapi.api.response;

import com.google.gson.annotations.Expose;

public class PromoResponse {

    public enum PromoType {
        promoCode, referral, unknown
    }

    @Expose private String promoCode;
    @Expose private String type;

    public String getPromoCode() {
        return promoCode;
    }

    /**
     * Null or unmatched strings give unknown. Matching is exact and case-sensitive, so "referral"
     * maps to referral but "Referral" maps to unknown.
     */
    public PromoType getType() {
        if (type == null) {
            return PromoType.unknown;
        }
        try {
            return PromoType.valueOf(type);
        } catch (IllegalArgumentException e) {
            return PromoType.unknown;
        }
    }
}
