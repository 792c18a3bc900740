package app.ui.callback

/**
 * Callback with the path of the recorded voice file.
 */
interface SelectCallback {
    fun onSelected(filePath: String)
}
