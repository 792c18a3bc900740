/*
 * Dialog that plays one audio file whose URL arrives in the fragment arguments. onCreateDialog
 * prepares a MediaPlayer only so the total duration can be shown, and the play button switches
 * between startPlayback and stopPlayback according to state. Each start builds a new MediaPlayer
 * and a 100 ms timer that shows the current position and resets the dialog once playback is no
 * longer running. The player is released on stop and in onDestroyView.
 */
package com.tallaza.randomchat.fragment

import android.app.Dialog
import android.media.MediaPlayer
import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import app.dialog.AlertBuilder
import app.ui.util.onClick
import com.tallaza.randomchat.R
import com.tallaza.randomchat.databinding.PlayVoiceDialogBinding
import com.trello.rxlifecycle2.android.FragmentEvent
import com.trello.rxlifecycle2.components.support.RxDialogFragment
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class PlayVoiceDialogFragment : RxDialogFragment() {

  enum class PlaybackState {
    ReadyToPlay,
    Playing
  }

  companion object {

    private val fileUrlArgKey = "arg_file_url"

    /**
     * The URL travels in arguments, so onCreate reads it again when the fragment is recreated.
     */
    fun newInstance(fileUrl: String): PlayVoiceDialogFragment {
      val b = Bundle().apply {
        putString(fileUrlArgKey, fileUrl)
      }
      return PlayVoiceDialogFragment().apply {
        arguments = b
      }
    }

    /**
     * Lets the nullable positionTimer call dispose() without a null check; the inner call goes to
     * the Disposable member.
     */
    private fun Disposable?.dispose() {
      this?.dispose()
    }
  }

  private var binding: PlayVoiceDialogBinding? = null

  private var fileUrl: String? = null

  private var player: MediaPlayer? = null

  private var positionTimer: Disposable? = null

  private var state: PlaybackState? = null

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    state = PlaybackState.ReadyToPlay
    fileUrl = arguments?.getString(fileUrlArgKey)
  }

  override fun onDestroyView() {
    player?.apply {
      release()
      player = null
    }
    super.onDestroyView()
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val inflater = LayoutInflater.from(activity)
    binding = DataBindingUtil.inflate(inflater, R.layout.play_voice_dialog_fragment, null, false)
    binding?.playButton?.onClick {
      // The else branch only covers the nullable state; in that case a click does nothing.
      when (state) {
        PlaybackState.ReadyToPlay -> startPlayback()
        PlaybackState.Playing -> stopPlayback()
        else -> { }
      }
    }
    // Prepared synchronously so its duration can be shown before any playback starts.
    try {
      player = MediaPlayer()
      player?.apply {
        setDataSource(fileUrl)
        prepare()
      }
    } catch (e: Exception) { }
    binding?.timeText?.text = player?.duration?.formatTime ?: "00:00"
    return AlertBuilder(activity!!).apply {
      setIcon(R.drawable.ic_mic_white)
      setCustomView(binding!!.root)
      setPositiveButton(R.string.close, null)
    }.create()
  }

  private fun startPlayback() {
    // Any earlier player is stopped and released, so each start plays from the beginning on a new
    // instance.
    player?.apply {
      stop()
      release()
      player = null
    }
    try {
      player = MediaPlayer()
      player?.apply {
        setDataSource(fileUrl)
        setOnPreparedListener {
          player?.start()
        }
        prepare()
      }
    } catch (e: Exception) { }
    state = PlaybackState.Playing
    binding?.playButton?.setImageResource(R.drawable.ic_stop_gray)
    positionTimer.dispose()
    // Ticks every 100 ms on the main thread until the view is destroyed; the subscription is kept
    // so that stopPlayback can cancel it.
    positionTimer = Observable.interval(100, 100, TimeUnit.MILLISECONDS)
      .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe({
        if (player == null || binding == null) {
          stopPlayback()
        } else {
          binding?.timeText?.text = player?.currentPosition?.formatTime ?: "00:00"
          // Once the player stops on its own, the full duration replaces the last sampled
          // position.
          if (player?.isPlaying != true) {
            binding?.timeText?.text = player?.duration?.formatTime ?: "00:00"
            stopPlayback()
          }
        }
      }, BackPressureErrorLogger)
  }

  private fun stopPlayback() {
    positionTimer.dispose()
    state = PlaybackState.ReadyToPlay
    binding?.playButton?.setImageResource(R.drawable.ic_play_gray)
    player?.apply {
      stop()
      release()
      player = null
    }
  }

  /**
   * Converts milliseconds to zero-padded mm:ss, for example 75300 becomes 75 s and then "01:15";
   * minutes of 100 or more print all their digits.
   */
  private val Int.formatTime: String
    get() {
      val totalSecond = this / 1000
      val m = totalSecond / 60
      val s = totalSecond % 60
      var mStr = m.toString()
      if (m < 10) { mStr = "0$m" }
      var sStr = s.toString()
      if (s < 10) { sStr = "0$s" }
      return "$mStr:$sStr"
  }
}
