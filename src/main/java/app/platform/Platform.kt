/*
 * Gives each platform a fixed integer code: Android 1, iOS 2.
 */
package app.platform

enum class Platform(val value: Int) {
    Android(1),
    iOS(2)
}
