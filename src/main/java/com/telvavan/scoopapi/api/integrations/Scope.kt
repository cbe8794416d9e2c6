/*
 * Lists the two scopes, calendar and directory, as lowercase constants.
 */
package com.telvavan.scoopapi.api.integrations

enum class Scope {
    calendar,
    directory
}
