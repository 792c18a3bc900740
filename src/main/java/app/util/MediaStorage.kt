/*
 * Manages app media files under a folder on external storage. It hands out timestamp-named paths,
 * writes bitmaps, JPEG copies and video thumbnails there, and empties folders. The companion's
 * init block fixes the root and video folder paths before the shared instance is built, and that
 * instance's init makes sure the video folder exists. clearDir recreates the video folder after
 * deleting, so the folder is present again after every clear.
 */
package app.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.ThumbnailUtils
import android.os.Environment
import android.provider.MediaStore
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

class MediaStorage {

    init {
        ensureVideoDir()
    }

    fun newMp3Path(): String {
        return rootDir + "/" + System.currentTimeMillis() + ".mp3"
    }

    fun ensureVideoDir() {
        val file = File(videoDir)
        file.mkdirs()
    }

    fun clearVideoDir() {
        clearDir(videoSubdir)
    }

    fun clearDir(dirName: String) {
        val folder = File(rootDir + dirName)
        if (folder.exists()) {
            // A null listing, as for an unreadable folder, stops the clear at this level.
            val childrenImages = folder.listFiles() ?: return
            for (child in childrenImages) {
                if (child.isDirectory) {
                    // 하위 폴더는 rootDir 기준 상대 경로로 넘긴다
                    clearDir(dirName + File.separator + child.name)
                } else {
                    // Only files are deleted; subfolders are emptied but kept.
                    child.delete()
                }
            }
        }
        ensureVideoDir()
    }

    fun clearAll() {
        clearDir("")
    }

    /**
     * An IOException is only printed, so callers still get the File even if it was not created.
     */
    private fun createEmptyFile(file: File) {
        if (file.exists()) {
            file.delete()
        }

        try {
            file.createNewFile()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    fun newPngFile(): File {
        val file = File(rootDir + "/" + System.currentTimeMillis() + ".png")
        createEmptyFile(file)
        return file
    }

    fun saveBitmap(theBitmap: Bitmap?, file: File, quality: Int): File {
        try {
            // With a null bitmap the file is still opened and truncated, but nothing is written to
            // it.
            FileOutputStream(file).use { out ->
                theBitmap?.compress(Bitmap.CompressFormat.JPEG, quality, out)
            }
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        }
        return file
    }

    fun compressToJpeg(sourceFile: File): File? {
        try {
            // 비트맵 객체 생성
            val options = BitmapFactory.Options()
            options.inPreferredConfig = Bitmap.Config.ARGB_8888
            // The image is scaled down by roughly the factor that fits 1024x768; any failure here
            // or while writing returns null.
            val bitmap = Bitmaps.decodeSampled(sourceFile.path, 1024, 768)
            val externalRoot = Environment.getExternalStorageDirectory().toString()

            // 외부 저장소에 jpg 파일을 생성한다.
            val storage = File(rootDir)
            storage.mkdirs()

            val fileName = System.currentTimeMillis().toString() + ".jpg"
            val tempFile = File(storage, fileName)
            val out = FileOutputStream(tempFile)
            // 비트맵을 jpg 파일로 저장
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)
            out.flush()
            out.close()

            return tempFile

        } catch (e: Exception) {
            return null
        }

    }

    fun createVideoThumbnail(videoPath: String?): String? {
        if (videoPath == null) {
            return null
        }
        val thumbFile = instance.newPngFile()
        // If no thumbnail comes back, saveBitmap writes nothing and the returned path names an
        // empty file.
        val thumb = ThumbnailUtils.createVideoThumbnail(videoPath, MediaStore.Video.Thumbnails.MINI_KIND)
        instance.saveBitmap(thumb, thumbFile, 100)
        return thumbFile.absolutePath
    }

    companion object {
        private val rootDir: String
        private val videoDir: String
        private var videoSubdir = "/video"

    init {
        val sdcard = Environment.getExternalStorageDirectory()
        this.rootDir = sdcard.absolutePath + File.separator + "/ranchat"
        this.videoDir = rootDir.plus(File.separator).plus("/video")
    }

        /**
         * This must stay below the init block, because the instance's own init reads videoDir,
         * which is set only after that block has run.
         */
        val instance: MediaStorage = MediaStorage()

    }
}
