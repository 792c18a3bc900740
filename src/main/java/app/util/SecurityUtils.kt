/*
 * Produces an app-integrity token and strips accessibility from views. getSignatureHash hashes the
 * first signing certificate and Base64-encodes it. encryptToken encrypts that text with AES-CBC,
 * using the current chat user id as the key, and hex-encodes the result through toHex. Failures
 * become null: the hash path prints its exception and the token path logs a StampException.
 * disableAccessibility installs a delegate and node provider that swallow events and report
 * nothing, and hides the view's descendants.
 */
package app.util

import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Base64
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import android.view.accessibility.AccessibilityNodeProvider
import app.base.AppRuntime
import app.chat.roomcache.ChatSessionManager
import androidx.core.view.ViewCompat
import com.common.randomchat.exception.StampException
import com.crashlytics.android.Crashlytics
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object SecurityUtils {

    private var iv = "ABCDEFGHIJKLMNOP"
    private var cipherTransform = "AES/CBC/PKCS5Padding"

    @SuppressLint("PackageManagerGetSignatures")
    fun getSignatureHash(): String? {
        try {
            val info = AppRuntime.instance.packageManager.getPackageInfo(
                    AppRuntime.instance.packageName,
                    PackageManager.GET_SIGNATURES)

            // Returns on the first signature, so only that one is hashed, and with no signatures
            // the method falls through to null. DEFAULT Base64 ends the text with a line break,
            // which becomes part of what gets encrypted.
            for (signature in info.signatures) {
                val md = MessageDigest.getInstance("SHA")
                md.update(signature.toByteArray())
                return Base64.encodeToString(md.digest(), Base64.DEFAULT)
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }

    /**
     * 앱 서명 해시를 사용자 키로 암호화한 token 생성
     * @return encrypted token
     */
    fun encryptToken(): String? {
        try {
            val key = ChatSessionManager.userId
            // No user id means no token, and the method returns null without logging.
            if (key != null) {
                return aesEncrypt(getSignatureHash(), key)
            }
        } catch (e: Exception) {
            Crashlytics.logException(StampException())
        }

        return null
    }

    @Throws(Exception::class)
    private fun aesEncrypt(plainText: String?, key: String?): String {
        try {

            // The id's UTF-8 bytes are the raw key, so they must be 16, 24 or 32 bytes long; any
            // other length makes init throw, which encryptToken turns into null.
            val keySpec = SecretKeySpec(key!!.toByteArray(Charset.forName("UTF-8")), "AES")
            val ivSpec = IvParameterSpec(iv.toByteArray(Charset.forName("UTF-8")))

            val cipher = Cipher.getInstance(cipherTransform)
            cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec)

            // UTF-8로 인코딩하여 암호화
            val encrypted = cipher.doFinal(plainText?.toByteArray(Charset.forName("UTF-8")))
            return toHex(encrypted)

        } catch (e: Exception) {
            throw e
        }

    }

    private fun toHex(bytes: ByteArray): String {
        val buffer = StringBuffer(bytes.size * 2)
        for (i in bytes.indices) {
            // Bytes below 0x10 get a leading zero, so byte 5 gives 05 and byte -1 gives ff, for
            // two characters per byte.
            if ((bytes[i].toInt() and 0xff) < 0x10)
                buffer.append("0")
            buffer.append(Integer.toString(bytes[i].toInt() and 0xff, 0x10))
        }
        return buffer.toString()
    }

    /**
     * 뷰와 하위 뷰의 접근성을 비활성화한다.
     * @param view
     */
    @SuppressLint("NewApi")
    fun disableAccessibility(view: View) {
        view.accessibilityDelegate = NoAccessibilityDelegate()
        // Besides setting the delegate, this marks the view and all its descendants as unimportant
        // for accessibility.
        ViewCompat.setImportantForAccessibility(
                view,
                View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
        )
    }

    class NoAccessibilityDelegate : View.AccessibilityDelegate() {
        override fun getAccessibilityNodeProvider(host: View): AccessibilityNodeProvider? {
            return EmptyNodeProvider()
        }

        override fun onPopulateAccessibilityEvent(host: View, event: AccessibilityEvent) { /* ignore */
        }

        override fun sendAccessibilityEvent(host: View, eventType: Int) { /* ignore */
        }

        /**
         * Reports each action as handled while doing nothing.
         */
        override fun performAccessibilityAction(host: View, action: Int, args: Bundle?): Boolean { /* ignore */
            return true
        }
    }

    class EmptyNodeProvider : AccessibilityNodeProvider() {
        override fun createAccessibilityNodeInfo(virtualViewId: Int): AccessibilityNodeInfo {
            // Returns a freshly obtained node instead of any real view data.
            val node = AccessibilityNodeInfo.obtain()
            node.packageName = ""
            node.className = ""
            return node
        }

        override fun findAccessibilityNodeInfosByText(text: String, virtualViewId: Int): List<AccessibilityNodeInfo> {
            return emptyList()
        }

        override fun performAction(virtualViewId: Int, action: Int, arguments: Bundle?): Boolean { /* ignore */
            return true
        }
    }
}
