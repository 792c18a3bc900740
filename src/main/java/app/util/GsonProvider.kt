/*
 * Builds one shared Gson on first use that maps camelCase fields to snake_case JSON keys, such as
 * userId to user_id.
 */
package app.util

import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder

object GsonProvider {
    val gson: Gson

    init {
        val formatter = GsonBuilder()
        formatter.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
        formatter.setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ")
        formatter.setLenient()
        gson = formatter.create()
    }
}
