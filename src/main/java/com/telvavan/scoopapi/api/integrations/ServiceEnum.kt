/*
 * CalendarIntegrationOption.getServiceEnum returns unknown for any service string not matching
 * google.
 */
package com.telvavan.scoopapi.api.integrations

enum class ServiceEnum {
    google,
    unknown,
}
