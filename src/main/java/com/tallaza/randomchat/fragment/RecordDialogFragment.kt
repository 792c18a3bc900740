/*
 * Runs a dialog that records one microphone clip into a file, lets the user play it back, and
 * passes the file path to a SelectCallback when Send is pressed. A single icon drives a four-state
 * machine: ReadyToRecord, then Recording, then ReadyToPlay, which alternates with Playing.
 * Recording and playback each own an RxJava interval ticker that updates the time label on the
 * main thread. Both tickers end at DESTROY_VIEW, and onDestroyView releases the recorder and
 * player at that point.
 */
package com.tallaza.randomchat.fragment

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import app.dialog.AlertBuilder
import app.ui.callback.SelectCallback
import app.ui.util.onClick
import app.util.MediaStorage
import com.tallaza.randomchat.R
import com.tallaza.randomchat.databinding.RecordTimeBaseBinding
import com.tallaza.randomchat.messages.ToastHelper
import com.trello.rxlifecycle2.android.FragmentEvent
import com.trello.rxlifecycle2.components.support.RxDialogFragment
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class RecordDialogFragment : RxDialogFragment() {
  companion object {
    // 1 min * 60 * 1000
    private var maxRecordMillis = 1 * 60 * 1000

    fun newInstance() = RecordDialogFragment().apply {
      arguments = Bundle()
    }

    private fun disposeSafely(disposable: Disposable?) {
      if (disposable != null) {
        disposable.dispose()
      }
    }
  }

  private var state: RecordState? = null
  private var binding: RecordTimeBaseBinding? = null
  private var listener: SelectCallback? = null
  private var recorder: MediaRecorder? = null
  private var filePath: String? = null
  private var player: MediaPlayer? = null
  private var disposable: Disposable? = null
  private var playDisposable: Disposable? = null
  /**
   * Shown recording length, advanced by 1000 on each ticker tick rather than read from a clock.
   */
  private var millis: Long = 0

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // There is one output path per dialog instance: the recorder writes here, and Send delivers
    // this same path.
    this.filePath = MediaStorage.instance!!.newMp3Path()
    this.state = RecordState.ReadyToRecord
    millis = 0
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
  }

  fun setListener(listener: SelectCallback) {
    this.listener = listener
  }

  /**
   * The tickers stop on their own through bindUntilEvent(DESTROY_VIEW), but the native recorder
   * and player must be released here explicitly.
   */
  override fun onDestroyView() {
    if (recorder != null) {
      recorder?.release()
      recorder = null
    }
    if (player != null) {
      player?.release()
      player = null
    }
    super.onDestroyView()
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    binding = DataBindingUtil.inflate<RecordTimeBaseBinding>(LayoutInflater.from(activity), R.layout.record_dialog_fragment, null, false)
    binding?.iconImage?.let {
      it.onClick {
        // Each tap advances the state: record, stop recording, play, stop playing. After the first
        // recording, the icon only toggles playback.
        when (this@RecordDialogFragment.state) {
          RecordDialogFragment.RecordState.ReadyToRecord -> this@RecordDialogFragment.startRecording()
          RecordDialogFragment.RecordState.Recording -> this@RecordDialogFragment.stopRecording()
          RecordDialogFragment.RecordState.ReadyToPlay -> this@RecordDialogFragment.startPlayback()
          RecordDialogFragment.RecordState.Playing -> this@RecordDialogFragment.stopPlayback()
          else -> {
          }
        }
      }
    }
    val builder = AlertBuilder(this.activity!!)
    builder.setIcon(R.drawable.ic_mic_white)
    builder.setCustomView(binding?.root!!)
    builder.setNegativeButton(R.string.cancel, null)
    // Send with nothing recorded only shows a toast. Otherwise the path goes to the listener, if
    // one was set.
    builder.setPositiveButton(R.string.send) { dialog: DialogInterface, which: Int ->
      if (this@RecordDialogFragment.state == RecordDialogFragment.RecordState.ReadyToRecord) {
        ToastHelper.showMessage(R.string.no_record_file)
        return@setPositiveButton
      }
      // A clip still recording is finished first, so the caller gets a complete file.
      if (this@RecordDialogFragment.state == RecordDialogFragment.RecordState.Recording) {
        this@RecordDialogFragment.stopRecording()
      }
      if (this@RecordDialogFragment.listener != null) {
        this@RecordDialogFragment.listener?.onSelected(this@RecordDialogFragment.filePath!!)
      }
    }
    return builder.create()
  }

  /**
   * Any previous player is discarded, so a new player starts from the beginning. Setup errors are
   * swallowed, and the ticker then sees that nothing is playing.
   */
  private fun startPlayback() {
    if (player != null) {
      player?.stop()
      player?.release()
      player = null
    }
    try {
      player = MediaPlayer()
      player?.setDataSource(filePath)
      player?.prepare()
      player?.start()
    } catch (ignore: Exception) {
    }

    state = RecordState.Playing
    binding?.iconImage?.setImageResource(R.drawable.ic_stop_gray)
    disposeSafely(playDisposable)
    // Polls every 100 ms to show the playback position; for example, 2350 ms shows 00:02.
    playDisposable = Observable.interval(100, 100, TimeUnit.MILLISECONDS) //
      .compose(bindUntilEvent<Long>(FragmentEvent.DESTROY_VIEW)) //
      .observeOn(AndroidSchedulers.mainThread()) //
      .subscribe({ x: Long? ->
        if (player != null && binding != null) {
          binding?.timeText?.text = format(player?.currentPosition ?: 0)
          // isPlaying turning false marks the end of the clip, which returns the dialog to
          // ReadyToPlay.
          if (player?.isPlaying != true) {
            stopPlayback()
          }
          return@subscribe
        }
        stopPlayback()
      }, PlaybackErrorConsumer)
  }

  /**
   * Configures MPEG_4 output from the microphone to filePath. Prepare and start failures are
   * caught, and the UI still switches to Recording if the fragment is attached.
   */
  private fun startRecording() {
    if (recorder != null) {
      recorder?.stop()
      recorder?.release()
      recorder = null
    }
    recorder = MediaRecorder()
    recorder?.setAudioSource(MediaRecorder.AudioSource.MIC)
    recorder?.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
    recorder?.setAudioEncoder(MediaRecorder.AudioEncoder.DEFAULT)
    recorder?.setOutputFile(filePath)
    try {
      recorder?.prepare()
      recorder?.start()
    } catch (ignore: Exception) {
    }

    val activity: Activity? = activity
    if (activity == null) return
    state = RecordState.Recording
    binding?.iconImage?.setImageResource(R.drawable.ic_stop_gray)
    binding?.titleText?.visibility = View.GONE
    binding?.timeText?.visibility = View.VISIBLE
    binding?.timeText?.setTextColor(activity.resources.getColor(R.color.colorPrimary))
    disposeSafely(disposable)
    // The first tick comes after 100 ms and later ones every 1000 ms, each adding 1000, so the
    // label reads 00:01 after 0.1 s and 00:02 after 1.1 s.
    disposable = Observable.interval(100, 1000, TimeUnit.MILLISECONDS) //
      .compose(bindUntilEvent<Long>(FragmentEvent.DESTROY_VIEW)) //
      .observeOn(AndroidSchedulers.mainThread()) //
      .subscribe({ x: Long? ->
        millis += 1000
        binding?.timeText?.text = format(millis)
        // The comparison against 60000 is strict, so the tick that brings millis to 61000 is the
        // first past the limit and stops recording.
        if (millis > maxRecordMillis) {
          ToastHelper.showMessage(R.string.warn_limit_record_time)
          stopRecording()
        }
      }, RecordingErrorConsumer)
  }

  /**
   * Resets the label to the recorded length rather than the playback position, and works even when
   * player is already null.
   */
  private fun stopPlayback() {
    disposeSafely(playDisposable)
    binding?.iconImage?.setImageResource(R.drawable.ic_play_gray)
    binding?.timeText?.text = format(millis)
    state = RecordState.ReadyToPlay
    if (player != null) {
      player?.stop()
      player?.release()
      player = null
    }
  }

  private fun stopRecording() {
    // The ticker is disposed before the null check, so counting stops even if no recorder exists.
    disposeSafely(disposable)
    if (recorder == null) return
    try {
      recorder?.stop()
      recorder?.release()
    } catch (ignored: Exception) {
    }

    // Cleared even when stop or release throws, so the next startRecording builds a fresh
    // recorder.
    recorder = null
    val activity: Activity? = activity
    if (activity == null) return
    state = RecordState.ReadyToPlay
    binding?.iconImage?.setImageResource(R.drawable.ic_play_gray)
    binding?.timeText?.setTextColor(activity.resources.getColor(R.color.gray_600))
    binding?.timeText?.text = format(millis)
  }

  /**
   * Renders mm:ss with zero padding. For example, 75000 gives 75 seconds, which is 1 minute and 15
   * seconds, so 01:15. Minutes past 99 show all their digits.
   */
  private fun format(millis: Int): String {
    var seconds = millis / 1000
    var minutes = seconds / 60
    seconds %= 60
    return (if (minutes < 10) "0" + minutes else minutes.toString()) + ":" + if (seconds < 10) "0" + seconds else seconds.toString()
  }

  private fun format(millis: Long): String {
    var seconds = millis / 1000
    var minutes = seconds / 60
    seconds %= 60
    return (if (minutes < 10) "0" + minutes else minutes.toString()) + ":" + if (seconds < 10) "0" + seconds else seconds.toString()
  }

  enum class RecordState {
    ReadyToRecord,
    Recording,
    ReadyToPlay,
    Playing,
  }
}
