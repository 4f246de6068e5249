/*
 * A custom View cell that, once it gains accessibility focus, plays a base64-encoded MP3 through a
 * MediaPlayer handed in by setSound. A hover-enter event requests focus from touch, the
 * accessibility framework then populates an event for the view, and a focused-type event starts
 * playback. Nothing plays until setSound has supplied both the player and the sound data, because
 * playSound checks both for null.
 */
package fr.lorveto.authentication.infrastructure.android.grid

import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.accessibility.AccessibilityEvent
import java.io.IOException
import timber.log.Timber

class CellLoginGrid : View {
    private var mediaPlayer: MediaPlayer? = null
    private var base64OfSound: String? = null

    companion object {
        private const val CONTENT_DESCRIPTION_BLIND = "\u058D"
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    private fun playSound() {
        val sound = base64OfSound
        val player = mediaPlayer
        if (sound != null && player != null) {
            try {
                // The raw base64 payload is wrapped in an audio/mp3 data URI so it can be given
                // directly to setDataSource.
                val dataSourceFromEncoded64 = "data:audio/mp3;base64," + sound
                // A sound that is already playing in a loop is left running
                if (!player.isPlaying || !player.isLooping) {
                    // reset returns the player to its idle state, which setDataSource needs when
                    // the same player has been used before.
                    player.reset()
                    player.setAudioStreamType(AudioManager.STREAM_MUSIC)
                    player.setDataSource(dataSourceFromEncoded64)
                    player.prepare()
                    player.start()
                }
            } catch (e: IOException) {
                // Only IOException is caught and logged; any other exception thrown by the player
                // reaches the caller.
                Timber.e(e, "Cannot play sound for accessibility")
            }

        }
    }

    /**
     * Every hover event is reported as handled by returning true, so the superclass hover handling
     * never runs, and only ACTION_HOVER_ENTER moves focus.
     */
    override fun dispatchHoverEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_HOVER_ENTER) {
            requestFocusFromTouch()
        }
        return true
    }

    override fun dispatchPopulateAccessibilityEvent(event: AccessibilityEvent): Boolean {
        // The content description is set again on each event, before super populates it, so every
        // event carries this fixed one-character description.
        contentDescription = CONTENT_DESCRIPTION_BLIND
        if (event.eventType == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED) {
            playSound()
        }

        return super.dispatchPopulateAccessibilityEvent(event)
    }

    /**
     * The player and the sound are kept together, and the same player is reset and reused on each
     * focused playback.
     */
    fun setSound(mediaPlayer: MediaPlayer, base64OfSound: String) {
        this.mediaPlayer = mediaPlayer
        this.base64OfSound = base64OfSound
    }

}
