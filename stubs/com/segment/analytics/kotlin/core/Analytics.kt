// Stand-in for com.segment.analytics.kotlin.core.Analytics (analytics-kotlin core), which Maven
// Central does not serve. Only the calls the app makes: each event is written to android.util.Log
// and sent nowhere.
package com.segment.analytics.kotlin.core

import android.util.Log
import kotlinx.serialization.json.JsonObject

class Analytics(val configuration: Configuration) {

    private var userId: String? = null

    @JvmOverloads
    fun track(name: String, properties: JsonObject = JsonObject(emptyMap())) {
        log("track", name, properties)
    }

    @JvmOverloads
    fun identify(userId: String, traits: JsonObject = JsonObject(emptyMap())) {
        this.userId = userId
        log("identify", userId, traits)
    }

    @JvmOverloads
    fun screen(title: String, properties: JsonObject = JsonObject(emptyMap())) {
        log("screen", title, properties)
    }

    /**
     * Links the current user (or anonymous device) to [newId], which becomes the user id.
     */
    fun alias(newId: String) {
        log("alias", newId, JsonObject(emptyMap()))
        userId = newId
    }

    private fun log(type: String, name: String, payload: JsonObject) {
        Log.d("Segment", "$type $name $payload (user $userId)")
    }
}
