/*
 * Service providers; Gson matches enum values by constant name, so case matters.
 */
package com.telvavan.scoopapi.api.backupcommute

enum class Service {
    lyft,
    uber,
    publicTransit,
    unknown
}
