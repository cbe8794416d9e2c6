// Stand-in for com.segment.analytics.kotlin.core.compat.Builders (analytics-kotlin core), which
// Maven Central does not serve: Java-friendly builders of kotlinx.serialization JSON objects.
package com.segment.analytics.kotlin.core.compat

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

class Builders {

    companion object {
        @JvmStatic
        fun buildJsonObject(action: java.util.function.Consumer<in JsonObjectBuilder>): JsonObject {
            val builder = JsonObjectBuilder()
            action.accept(builder)
            return builder.build()
        }
    }

    class JsonObjectBuilder {
        private val content: MutableMap<String, JsonElement> = linkedMapOf()

        fun put(key: String, value: JsonElement?): JsonObjectBuilder = apply {
            content[key] = value ?: JsonNull
        }

        fun put(key: String, value: String?): JsonObjectBuilder = put(key, JsonPrimitive(value))

        fun put(key: String, value: Number?): JsonObjectBuilder = put(key, JsonPrimitive(value))

        fun put(key: String, value: Boolean?): JsonObjectBuilder = put(key, JsonPrimitive(value))

        fun build(): JsonObject = JsonObject(content)
    }
}
