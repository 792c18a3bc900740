package app.ui.callback

/**
 * Callback for a single chosen language, passed as its string value.
 */
interface SelectCallback {
    fun onSelected(language: String)
}
