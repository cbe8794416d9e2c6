/*
 * A single Expose-marked token string that Gson maps; as a data class it compares by value.
 */
package com.telvavan.scoopapi.api

import com.google.gson.annotations.Expose

data class OAuthSSOToken(
    @field:Expose
    val token: String
)
