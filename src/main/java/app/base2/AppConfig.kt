/*
 * Holds the fixed client settings: the API and match server base URLs, the request timeout, a
 * User-Agent string, the key strings other code reads for headers or parameters, and the terms and
 * privacy page URLs. Every value is set once, when the object is first used.
 */
package app.base2

import android.os.Build

object AppConfig {

    private const val DEFAULT_API_URL = "https://api.service.example/"
    private const val DEFAULT_MATCH_URL = "https://match.service.example/"
    private const val VERSION_CODE_HEADER = "Version-Code"
    private val buildCode = 2080999.toString()
    val isDebug = false
    val apiVersion = 1
    val timeoutSeconds = 10
    /**
     * The system property randomchat.server points both servers at one address (a local
     * test server); without it the given URLs stay.
     */
    val apiBaseUrl: String = System.getProperty("randomchat.server") ?: DEFAULT_API_URL

    val matchBaseUrl: String = System.getProperty("randomchat.server") ?: DEFAULT_MATCH_URL

    val userAgentKey = "User-Agent"
    /**
     * Built when the object loads from Build fields, for example release 10, SDK 29 and a model
     * name give a string ending in Android/10/29 and then the model.
     */
    val userAgent = "App/2.8.9/2080999 Android/${Build.VERSION.RELEASE}/${Build.VERSION.SDK_INT} ${Build.MODEL}"
    val uuidKey = "uuid"
    val languageKey = "language"
    val clientTypeKey = "client-type"
    val tokenKey = "token"
    val userIdKey = "user-id"
    val appVersionKey = "app-version"
    val installerKey = "installer"
    val isRootedKey = "is_rooted"
    val deviceTypeKey = "device_type"
    val termOfServiceUrl = "https://static.service.example/term_of_service.html"
    val termOfServiceEnUrl = "https://static.service.example/term_of_service_en.html"
    val privacyUrl = "https://static.service.example/privacy.html"
    val privacyEnUrl = "https://static.service.example/privacy_en.html"
}
