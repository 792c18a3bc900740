/*
 * Gives other code the app's network settings and device identity without tying it to a concrete
 * class.
 */
package app.callback

/**
 * The app's server addresses, device id and client type; device id and the addresses may be null.
 */
interface AppComponent {
    fun getDeviceId(): String?
    fun getMatchBaseUrl(): String?
    fun getApiBaseUrl(): String?
    fun getClientType(): Int
}
