/*
 * Plays the video passed in the navigation arguments as an HLS stream in an ExoPlayer, sends
 * player and lifecycle changes out as view events, and draws each incoming view state onto the
 * binding. onViewReady builds the player, wires up the controller and emits LoadVideo. Each later
 * state update runs loadStream, which prepares a source only when the stream URL differs from
 * currentVideoUrl. onPause reports the playback position, and onDestroyView releases the player.
 * For live videos the controller stays on screen and a thumbnail is shown.
 */
package com.cyvator.video

import android.net.Uri
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.widget.ImageView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.cyvator.core.RefreshableScreen
import com.cyvator.core.di.ViewModelFactory
import com.cyvator.core.mvp.MvpFragment
import com.cyvator.core.video.VideoPlayerContract
import com.cyvator.cyclebar.R
import com.cyvator.binding2.PlayerLayoutBinding as FragmentVideoPlayerBinding
import com.cyvator.extensions.exitFullscreenMode
import com.cyvator.extensions.enterFullScreenMode
import com.cyvator.viewbinding.FragmentBindingDelegate
import com.cyvator.widget.XpoPlayerControlView

class VideoPlayerFragment(viewModelFactory: ViewModelFactory<VideoPlayerContract.ViewModel>) :
  MvpFragment<VideoPlayerContract.ViewState, VideoPlayerContract.VideoPlayerEvent>(),
  Player.EventListener,
  RefreshableScreen {

  override val viewModel: VideoPlayerContract.ViewModel by viewModels { viewModelFactory }

  override val binding: FragmentVideoPlayerBinding by FragmentBindingDelegate<FragmentVideoPlayerBinding>(R.layout.fragment_video_player)

  /**
   * Built in onViewReady and released in onDestroyView, so it may only be used between those two
   * calls.
   */
  private lateinit var videoPlayer: SimpleExoPlayer
  private lateinit var playerController: XpoPlayerControlView
  /**
   * The URL of the stream that is prepared now; loadStream compares against it so that repeated
   * state updates don't restart playback. It is cleared on destroy so that a recreated view
   * prepares the stream again.
   */
  private var currentVideoUrl: String? = null

  private val args by navArgs<VideoPlayerFragmentArgs>()

  override fun onViewReady() {
    super.onViewReady()

    videoPlayer = SimpleExoPlayer.Builder(requireContext()).build()

    binding.setModel(this)

    val playerView = binding.playerView
    playerView.player = videoPlayer

    val isLive = args.video.isLive

    // For live videos every change reports a visible controller. For other videos, showing is
    // reported at once, but hiding first fades the controller out over 1000 ms and reports hidden
    // only when the animation ends. The lambda uses playerController, which is assigned below, so
    // it relies on no visibility change firing before that assignment.
    binding.playerView.setControllerVisibilityListener { visibility ->
      if (isLive) {
        emitViewEvent(VideoPlayerContract.VideoPlayerEvent.ControllerVisibilityChanged(true))
      } else {
        if (visibility == View.VISIBLE) {
          emitViewEvent(VideoPlayerContract.VideoPlayerEvent.ControllerVisibilityChanged(visibility == View.VISIBLE))
          return@setControllerVisibilityListener
        }

        val fadeOut = AlphaAnimation(1.0f, 0.0f).apply {
          interpolator = AccelerateInterpolator()
          duration = 1000
        }
        val animation = AnimationSet(false).apply {
          addAnimation(fadeOut)
          setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(anim: Animation?) {}
            override fun onAnimationStart(anim: Animation?) {}

            override fun onAnimationEnd(anim: Animation?) {
              emitViewEvent(VideoPlayerContract.VideoPlayerEvent.ControllerVisibilityChanged(visibility == View.VISIBLE))
            }
          })
        }
        playerController.startAnimation(animation)
      }
    }

    // The cast needs the layout's exo_controller to be an XpoPlayerControlView; any other view
    // type throws ClassCastException here.
    val exoControllerView = binding.playerView.findViewById<View>(R.id.exo_controller)

    playerController = exoControllerView as XpoPlayerControlView

    playerController.closeButton.setOnClickListener {
      onDismiss()
    }

    if (isLive) {
      // A timeout of 0 stops the controller from hiding itself, and with touch-hiding off the live
      // controls stay up.
      binding.playerView.controllerShowTimeoutMs = 0
      binding.playerView.controllerHideOnTouch = false

      val imageView = binding.playerView.findViewById<ImageView>(R.id.thumbnail_image_view)
      imageView.visibility = View.VISIBLE

      Glide.with(this)
        .load(args.video.thumbnail)
        .into(imageView)
    }

    // Once registered, onPlayerStateChanged and onPlayerError start sending events.
    videoPlayer.addListener(this)

    emitViewEvent(VideoPlayerContract.VideoPlayerEvent.LoadVideo(args.video))
  }

  override fun onResume() {
    super.onResume()

    requireActivity().enterFullScreenMode()
  }

  override fun onPause() {
    requireActivity().exitFullscreenMode()

    // Pauses playback before the position is read, so the reported value is where playback
    // stopped.
    videoPlayer.playWhenReady = false

    // Only a stream that was actually prepared has a position worth reporting.
    currentVideoUrl?.let {
      // A finished video starts over from the beginning next time
      val currentPosition = if (videoPlayer.currentPosition == videoPlayer.duration) {
        0L
      } else {
        videoPlayer.currentPosition
      }

      emitViewEvent(VideoPlayerContract.VideoPlayerEvent.PositionChanged(currentPosition))
    }

    super.onPause()
  }

  override fun onDestroyView() {
    currentVideoUrl = null
    videoPlayer.release()

    super.onDestroyView()
  }

  override fun onViewStateUpdate(state: VideoPlayerContract.ViewState) {
    binding.setShowControls(state.isControllerVisible)
    binding.setTitle(state.video?.title ?: "")
    binding.setDescription(state.video?.description ?: "")
    binding.setLoading(state.isLoading)

    binding.setError(state.isError)
    playerController.setLoading(state.isLoading)

    // While there is an error the controller is turned off, so the error view can't be covered by
    // player controls.
    binding.playerView.useController = !state.isError

    binding.setShowInfo(state.video?.isLive ?: false)
    binding.setInstructor(state.video?.instructor)

    loadStream(state)
  }

  private fun loadStream(state: VideoPlayerContract.ViewState) {
    // With no URL yet there is nothing to load. With the same URL, the state change is unrelated
    // to the stream and playback continues untouched.
    val mediaUrl = state.streamUrl ?: return
    if (mediaUrl == currentVideoUrl) {
      return
    }

    val dataSourceFactory = DefaultHttpDataSourceFactory(Util.getUserAgent(requireContext(), getString(R.string.app_name)))
    val mediaSource = HlsMediaSource.Factory(dataSourceFactory)
      .createMediaSource(MediaItem.fromUri(Uri.parse(mediaUrl)))

    // The seek is done before prepare, and resetPosition is false, so playback starts from the
    // saved position rather than from zero; playWhenReady starts it once buffered.
    videoPlayer.playWhenReady = true
    videoPlayer.seekTo(state.positionSeconds)
    videoPlayer.prepare(mediaSource, false, false)

    currentVideoUrl = mediaUrl
  }

  /**
   * Buffering is true only in STATE_BUFFERING. Playing and countdown are true only when the player
   * is ready and playWhenReady is set, so a paused but ready player reports both as false.
   */
  override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
    emitViewEvent(VideoPlayerContract.VideoPlayerEvent.BufferingChanged(playbackState == Player.STATE_BUFFERING))
    emitViewEvent(VideoPlayerContract.VideoPlayerEvent.PlayingChanged(playbackState == Player.STATE_READY && playWhenReady))
    emitViewEvent(VideoPlayerContract.VideoPlayerEvent.CountdownToggled(playbackState == Player.STATE_READY && playWhenReady))
  }

  override fun onPlayerError(error: ExoPlaybackException) {
    emitViewEvent(VideoPlayerContract.VideoPlayerEvent.Failed(error))
  }

  /**
   * The buffering event is sent before retry() so the screen shows loading right away while the
   * player prepares again.
   */
  override fun refresh() {
    emitViewEvent(VideoPlayerContract.VideoPlayerEvent.BufferingChanged(true))
    videoPlayer.retry()
  }

}
