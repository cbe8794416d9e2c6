/*
 * Maps status strings to constants by key, which can differ from the name.
 */
package com.telvavan.scoopapi.api.integrations

enum class IntegrationStatusType(val key: String) {
    CONNECTED("CONNECTED"),
    NOT_CONNECTED("NOT-CONNECTED"),
    UNKNOWN("UNKNOWN");

    companion object {
        /**
         * Linear scan for an exact key; null or unmatched input, such as "connected", gives
         * UNKNOWN.
         */
        fun from(type: String?): IntegrationStatusType {
            for (e in values()) {
                if (e.key == type) return e
            }
            return UNKNOWN
        }
    }
}
