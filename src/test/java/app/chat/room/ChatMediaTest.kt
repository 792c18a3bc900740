/*
 * Robolectric tests of media messages in a one-to-one chat, run against the in-process TestServer
 * with a Peer acting as the partner. Incoming image, voice and video uploads must appear as rows
 * that open a photo screen, an in-app voice player or an external video viewer. Outgoing gallery,
 * camera, recorder and file-picker results must be uploaded and reach the peer as pushes whose
 * file URLs serve the same bytes. The helpers build upload parts, read message types from the
 * adapter, wait for a row to be bound, and return activity results as the external app would.
 * Every test first starts the server and grants storage, audio and camera permissions.
 */
package app.chat.room

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaRecorder
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.base.ResourceIds
import com.common.randomchat.model.ChatMessage.MessageType
import com.github.chrisbanes.photoview.PhotoView
import com.tallaza.randomchat.R
import com.tallaza.randomchat.activity.ChatActivity
import com.tallaza.randomchat.activity.PhotoActivity
import com.tallaza.randomchat.fragment.PlayVoiceDialogFragment
import com.tallaza.randomchat.fragment.RecordDialogFragment
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import testing.ChatMatch
import testing.ChatMatch.appUserId
import testing.ChatMatch.await
import testing.AppUser.clickInDialog
import testing.Peer
import testing.TestServer
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class ChatMediaTest {
    /**
     * This is a getter, so each access reads the application Robolectric set up for the current
     * test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun server() {
        TestServer.start()
        // Granting these up front makes the screen's permission checks pass in the picker, camera
        // and recorder flows.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
    }

    /**
     * Encodes a 40 by 30 ARGB bitmap as a PNG at quality 100, giving a small real image for
     * uploads and thumbnails.
     */
    private fun png(): ByteArray = ByteArrayOutputStream().also {
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
    }.toByteArray()

    /**
     * Wraps raw bytes as a multipart form part typed application/octet-stream; for example,
     * part("image", bytes) is sent with the file name image.bin.
     */
    private fun part(name: String, bytes: ByteArray) =
            MultipartBody.Part.createFormData(name, "$name.bin", bytes.toRequestBody("application/octet-stream".toMediaType()))

    /**
     * Message types in adapter order; the tests compare these lists to check which rows the chat
     * holds.
     */
    private fun types(chat: ChatActivity) = chat.messageAdapter!!.messages.map { it.messageType }

    private fun row(chat: ChatActivity, type: MessageType): View {
        var row: View? = null
        // The row for messages[i] is looked up at adapter position i + 1. The predicate keeps
        // polling until that view holder is bound, and a missing type gives indexOf -1, so
        // position 0 is polled instead.
        TestServer.idleUntil { row = chat.binding!!.list.findViewHolderForAdapterPosition(types(chat).indexOf(type) + 1)?.itemView; row != null }
        return row!!
    }

    /** Answers what the screen started for a result, as the picker, camera or recorder app would. */
    private fun answer(chat: ChatActivity, action: String, data: Intent?) {
        // Takes the intent the screen last started for a result and checks its action. It then
        // delivers RESULT_OK with data, so the screen's result handling runs as if the external
        // app had answered.
        val started = shadowOf(chat).nextStartedActivityForResult.intent
        assertEquals(action, started.action)
        shadowOf(chat).receiveResult(started, Activity.RESULT_OK, data)
    }

    /**
     * Downloads a URL's bytes, which shows that an uploaded file is actually served by the test
     * server.
     */
    private fun fetch(url: String) = URL(url).readBytes()

    @Test
    fun partnerImageVoiceAndVideoShowAndOpen() {
        val peer = Peer("ann")
        val chat = ChatMatch.open(ChatMatch.room(peer))
        // Each upload blocks until its call completes, so the pushes go out in the order image,
        // voice, video.
        peer.api.sendImage(appUserId, "", "", part("image", png())).blockingAwait()
        peer.api.sendVoice(appUserId, "", "", part("audio", byteArrayOf(1, 2, 3))).blockingAwait()
        peer.api.sendVideo(appUserId, "", "", part("video", byteArrayOf(4, 5, 6)), part("thumbnail", png())).blockingAwait()
        // The assertion fails unless the three incoming rows appear in exactly this order.
        assertTrue(TestServer.idleUntil { types(chat) == listOf(MessageType.YouImage, MessageType.YouVoice, MessageType.YouVideo) })
        // Destructuring takes the voice and video messages, whose URLs are used further down.
        val (_, voice, video) = chat.messageAdapter!!.messages
        // The video's thumbnail must be a URL under the test server's files/ path.
        assertTrue(video.thumbnail!!.startsWith(TestServer.server.baseUrl() + "files/"))

        row(chat, MessageType.YouImage).findViewById<View>(ResourceIds.image).performClick()
        val photoIntent = shadowOf(chat).nextStartedActivity
        assertEquals(PhotoActivity::class.java.name, photoIntent.component!!.className)
        // PhotoActivity is built from the captured intent. The check waits for the drawable to be
        // set, because the image is loaded after setup.
        val photo = Robolectric.buildActivity(PhotoActivity::class.java, photoIntent).setup().get()
        assertTrue(TestServer.idleUntil { photo.findViewById<PhotoView>(ResourceIds.image).drawable != null })

        // The voice plays in its dialog from start to end (3 s, as Robolectric's player is told).
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(voice.contentUrl), ShadowMediaPlayer.MediaInfo(3000, 0))
        row(chat, MessageType.YouVoice).findViewById<View>(ResourceIds.voice_wrapper).performClick()
        // The result is not asserted here, because the single() call below fails anyway if no
        // PlayVoiceDialogFragment was added.
        TestServer.idleUntil(2) { chat.supportFragmentManager.fragments.any { it is PlayVoiceDialogFragment } }
        val dialog = (chat.supportFragmentManager.fragments.single { it is PlayVoiceDialogFragment } as PlayVoiceDialogFragment).dialog!!
        val time = dialog.findViewById<TextView>(R.id.time)
        // Before playback the label shows the full length: 3000 ms is formatted as 00:03.
        assertEquals("00:03", time.text.toString())
        dialog.findViewById<View>(R.id.play_button).performClick()
        // The label passes 00:01 and then reaches 00:03, so it counts up during playback and stops
        // at the clip's length.
        assertTrue(TestServer.idleUntil { time.text.toString() == "00:01" })
        assertTrue(TestServer.idleUntil { time.text.toString() == "00:03" })
        dialog.dismiss()

        row(chat, MessageType.YouVideo).findViewById<View>(ResourceIds.video_wrapper).performClick()
        val play = shadowOf(chat).nextStartedActivity
        assertEquals(listOf(Intent.ACTION_VIEW, Uri.parse(video.contentUrl), "video/*"), listOf(play.action, play.data, play.type))
    }

    @Test
    fun galleryAndCameraImagesAreUploadedToThePartner() {
        val peer = Peer("bo")
        val chat = ChatMatch.open(ChatMatch.room(peer))
        // Tapping send image starts a gallery pick for a result. answer() then returns a PNG
        // written into the cache directory.
        chat.binding!!.sendImage.performClick()
        answer(chat, Intent.ACTION_PICK, Intent().setData(Uri.fromFile(File(app.cacheDir, "picked.png").apply { writeBytes(png()) })))
        // The outgoing row exists right after the pick. The peer's image push then carries a URL
        // with non-empty content, and the row's isSentFailed must end up false.
        assertEquals(listOf(MessageType.MeImage), types(chat))
        assertTrue(fetch(await(peer, "image")["imageUrl"]!!).isNotEmpty())
        assertTrue(TestServer.idleUntil { !chat.messageAdapter!!.messages[0].isSentFailed })

        // The camera writes the photo where the screen asked it to.
        chat.binding!!.sendFromCamera.performClick()
        // The peek reads the pending camera intent without consuming it, so answer() below can
        // still take it. EXTRA_OUTPUT is the uri the screen gave for the photo.
        @Suppress("DEPRECATION")
        val output = shadowOf(chat).peekNextStartedActivityForResult().intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        // The content resolver is set to return PNG bytes when that uri is read, as if the camera
        // had written the file there.
        shadowOf(app.contentResolver).registerInputStream(output, png().inputStream())
        // The camera result carries no data, so the screen must load the photo from the uri it
        // handed out.
        answer(chat, MediaStore.ACTION_IMAGE_CAPTURE, null)
        assertEquals(listOf(MessageType.MeImage, MessageType.MeImage), types(chat))
        assertTrue(fetch(await(peer, "image")["imageUrl"]!!).isNotEmpty())

        // row() finds the first MeImage row, and tapping it opens PhotoActivity just as an
        // incoming image does.
        row(chat, MessageType.MeImage).findViewById<View>(ResourceIds.image).performClick()
        assertEquals(PhotoActivity::class.java.name, shadowOf(chat).nextStartedActivity.component!!.className)
    }

    /**
     * Polls until the dialog tagged record_dialog_tag is showing, tapping send voice again on each
     * poll while it is not, and then returns that fragment.
     */
    private fun recordDialog(chat: ChatActivity): RecordDialogFragment {
        var fragment: RecordDialogFragment? = null
        assertTrue(TestServer.idleUntil {
            fragment = chat.supportFragmentManager.findFragmentByTag("record_dialog_tag") as RecordDialogFragment?
            if (fragment?.dialog?.isShowing != true) chat.binding!!.sendVoice.performClick()
            fragment?.dialog?.isShowing == true
        })
        return fragment!!
    }

    @Test
    fun recordedVoiceIsUploadedToThePartner() {
        val peer = Peer("cy")
        val chat = ChatMatch.open(ChatMatch.room(peer))
        recordDialog(chat)
        // Confirming before anything has been recorded gives the no_record_file toast and adds no
        // message.
        clickInDialog()
        assertTrue(TestServer.idleUntil { ShadowToast.getTextOfLatestToast() == chat.getString(R.string.no_record_file) })
        assertEquals(emptyList<MessageType>(), types(chat))

        // The fragment is looked up again, so the one used below is the dialog that is showing
        // now.
        val fragment = recordDialog(chat)
        val custom = fragment.dialog!!.findViewById<View>(ResourceIds.custom)
        custom.findViewById<View>(R.id.record_button).performClick()
        // Robolectric's recorder writes nothing: the test writes the clip where the screen told it to.
        val recorder = RecordDialogFragment::class.java.getDeclaredField("recorder").apply { isAccessible = true }.get(fragment) as MediaRecorder
        // Four arbitrary bytes, compared byte for byte later with what the peer downloads.
        val clip = byteArrayOf(7, 8, 9, 10)
        File(shadowOf(recorder).outputPath).writeBytes(clip)
        // Waiting for the timer to read 00:02 keeps the recording running before the confirm.
        assertTrue(TestServer.idleUntil { custom.findViewById<TextView>(R.id.time).text.toString() == "00:02" })
        clickInDialog() // still recording: the clip is finished first, then sent
        assertEquals(listOf(MessageType.MeVoice), types(chat))
        // The downloaded audio equals the bytes written at the recorder's output path, so the
        // uploaded file is the one the recorder was told to write.
        assertArrayEquals(clip, fetch(await(peer, "audio")["audioUrl"]!!))
    }

    @Test
    fun pickedVideoIsUploadedAndOneOver20MbRefused() {
        val peer = Peer("di")
        val chat = ChatMatch.open(ChatMatch.room(peer))
        // Records whether any onChanged notification ran off the main looper; this is asserted
        // false at the end.
        var offMainThread = false
        chat.messageAdapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                offMainThread = offMainThread || Looper.myLooper() != Looper.getMainLooper()
            }
        })
        // 5000 bytes counting up through toByte, which wraps every 256, so the download can be
        // compared exactly.
        val movie = File(app.cacheDir, "movie.mp4").apply { writeBytes(ByteArray(5000) { it.toByte() }) }
        chat.binding!!.sendMovie.performClick()
        answer(chat, Intent.ACTION_GET_CONTENT, Intent().setData(Uri.fromFile(movie)))
        assertTrue(TestServer.idleUntil { types(chat) == listOf(MessageType.MeVideo) })
        val push = await(peer, "video")
        assertArrayEquals(movie.readBytes(), fetch(push["videoUrl"]!!))
        // The thumbnail made from the video is uploaded to the same server as well.
        assertTrue(push["thumbnailUrl"]!!.startsWith(TestServer.server.baseUrl()))
        assertTrue(TestServer.idleUntil { !chat.messageAdapter!!.messages[0].isSentFailed })

        // 20971521 bytes is 20 × 1024 × 1024 + 1, one byte over 20 MiB.
        val big = File(app.cacheDir, "big.mp4").apply { writeBytes(ByteArray(20971521)) }
        // Taps send movie on each poll until a result request is pending, and then answers that
        // request with the oversized file.
        assertTrue(TestServer.idleUntil { chat.binding!!.sendMovie.performClick(); shadowOf(chat).peekNextStartedActivityForResult() != null })
        answer(chat, Intent.ACTION_GET_CONTENT, Intent().setData(Uri.fromFile(big)))
        // The refused video still gets a row at index 1, marked as failed, and the file-limit
        // warning toast is shown.
        assertTrue(TestServer.idleUntil { chat.messageAdapter!!.messages.size == 2 && chat.messageAdapter!!.messages[1].isSentFailed })
        assertTrue(TestServer.idleUntil { ShadowToast.showedToast(chat.getString(R.string.warn_limit_send_file)) })
        assertFalse("the list was changed off the main thread", offMainThread)
        // At this point the peer's pushes hold no video push, so the oversized file was never
        // delivered.
        assertTrue(peer.pushes().none { it["pushType"] == "video" })
    }
}
