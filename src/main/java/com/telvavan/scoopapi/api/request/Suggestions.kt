/*
 * Holds one mutable, nullable sms flag that defaults to null.
 */
package com.telvavan.scoopapi.api.request

import com.google.gson.annotations.Expose

data class Suggestions(@Expose var sms: Boolean? = null)
