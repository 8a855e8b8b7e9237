/*
 * Extends ExoPlayer's PlayerControlView with a loading state that hides both the play and pause
 * buttons. It binds a data-binding layout found at controller_root and exposes that layout's
 * mSettingsButton as closeButton. setLoading stores the flag and recomputes button visibility from
 * the player's state, and show() applies the flag again after the superclass has set the buttons.
 */
package com.cyvator.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import androidx.databinding.DataBindingUtil
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerControlView
import com.cyvator.binding2.PlayerControlsBinding
import com.cyvator.cyclebar.R

class XpoPlayerControlView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : PlayerControlView(context, attributeSet, defStyleAttr) {

    private val binding: PlayerControlsBinding
    private val playButton: View
    private val pauseButton: View

    private var loading: Boolean = false

    val closeButton : Button
        get() {
            return binding.mSettingsButton
        }

    init {
        // requireNotNull throws during construction if DataBindingUtil cannot bind the root view.
        binding = requireNotNull(DataBindingUtil.bind<PlayerControlsBinding>(findViewById(R.id.controller_root)))
        playButton = findViewById(R.id.exo_play)
        pauseButton = findViewById(R.id.exo_pause)
    }

    fun setLoading(loading: Boolean) {
        this.loading = loading
        updatePlaybackViews()
    }

    // Keeps both playback buttons hidden while loading.
    override fun show() {
        super.show()
        // This only narrows what super.show() left: a button it hid stays hidden, and while loading
        // both are gone.
        playButton.visibility =
            if (playButton.visibility == View.VISIBLE && !loading) View.VISIBLE else View.GONE
        pauseButton.visibility =
            if (pauseButton.visibility == View.VISIBLE && !loading) View.VISIBLE else View.GONE
    }

    private fun updatePlaybackViews() {
        // Nothing changes while the controller is hidden; the flag takes effect on the next
        // show().
        if (isVisible) {
            val player = player
            // With no player attached, this counts as not playing, so the play button shows unless
            // loading.
            val playing = player != null && isPlaying(player)
            playButton.visibility = if (!playing && !loading) View.VISIBLE else View.GONE
            pauseButton.visibility = if (playing && !loading) View.VISIBLE else View.GONE
        }
    }

    /**
     * Ended and idle states never count as playing, whatever playWhenReady says.
     */
    private fun isPlaying(player: Player) =
        player.playbackState != Player.STATE_ENDED
                && player.playbackState != Player.STATE_IDLE
                && player.playWhenReady
}
