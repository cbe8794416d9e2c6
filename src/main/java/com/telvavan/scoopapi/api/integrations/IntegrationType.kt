/*
 * Categories that an Integration can report through its nullable type field.
 */
package com.telvavan.scoopapi.api.integrations

enum class IntegrationType {
    calendar,
    directory,
    connected,
    profile,
}
