/*
 * Checks runtime permissions in two ways. One method asks an activity for storage, audio and
 * camera access in a single request. The other tests any given permissions against the application
 * context. checkAndRequestPermissions returns false while a request is pending, so the caller has
 * to wait for the activity's permission result before going on.
 */
package app.util

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.base.AppRuntime

object PermissionHelper {
    /**
     * 确保相关权限的方法
     */
    fun checkAndRequestPermissions(activity: Activity): Boolean {
        // 检查写入外部存储的权限
        val hasWritePermission = ContextCompat.checkSelfPermission(
            activity,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )

        // 检查阅读外部存储的权限
        val hasReadPermission = ContextCompat.checkSelfPermission(
            activity,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )

        // 检查录制音频的权限
        val hasAudioPermission = ContextCompat.checkSelfPermission(
            activity,
            Manifest.permission.RECORD_AUDIO
        )

        // 检查相机权限
        val hasCameraPermission = ContextCompat.checkSelfPermission(
            activity,
            Manifest.permission.CAMERA
        )
        // A single denied permission triggers a request for all four at once; the system prompts
        // only for those that are still missing.
        if (hasWritePermission == PackageManager.PERMISSION_DENIED
            || hasAudioPermission == PackageManager.PERMISSION_DENIED
            || hasReadPermission == PackageManager.PERMISSION_DENIED
            || hasCameraPermission == PackageManager.PERMISSION_DENIED
        ) {
            val permissions = arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA
            )
            // Request code 0 is the value the activity's onRequestPermissionsResult receives for
            // this batch.
            ActivityCompat.requestPermissions(activity, permissions, 0)
            return false
        }
        return true
    }

    /**
     * 确保权限的方法
     */
    fun hasPermissions(vararg permissions: String): Boolean {
        // Before API 23 permissions are granted at install time, so every check passes.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true
        }
        // Returns false at the first permission that is not granted; an empty argument list
        // returns true.
        for (permission in permissions) {
            if (androidx.core.content.ContextCompat.checkSelfPermission(
                    AppRuntime.instance, permission
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                return false
            }
        }
        return true
    }
}
