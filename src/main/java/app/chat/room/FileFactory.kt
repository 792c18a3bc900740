/*
 * Maps a path string to a File object without touching the disk.
 */
package app.chat.room

import io.reactivex.functions.Function
import java.io.File

internal val FileFactory = Function<String, File> { name: String ->
    File(name)
}
