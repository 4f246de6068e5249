/*
 * Renders one invisible, clickable keypad cell: a tap plays an optional base64 sound through the
 * given MediaPlayer and then calls onClick, and a long press calls onRelease only when enabled.
 * Playback goes through playAccessibilitySound, which skips silently when there is no player or no
 * sound.
 */
package net.norvemex.mescomptes.keypassrewrite.transaction.grid

import android.media.AudioManager
import android.media.MediaPlayer
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import java.io.IOException
import net.norvemex.mescomptes.R
import timber.log.Timber

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun KeypassRewriteGridCell(
    modifier: Modifier = Modifier,
    enabled: Boolean = false,
    player: MediaPlayer?,
    sound: String?,
    onClick: () -> Unit = {},
    onRelease: () -> Unit = {}
) {
    val backspaceAccessibility = stringResource(R.string.accessibility_login_backspace_button)
    val interactionSource = MutableInteractionSource()
    // Picks the accessibility click label: the backspace text when enabled, otherwise the fixed
    // literal. It is remembered and recomputed only when enabled or the resource text changes.
    val onClickLabel = remember(enabled, backspaceAccessibility, "\u058d") {
        {
            if (enabled) backspaceAccessibility
            else "\u058d"
        }
    }.invoke()
    val onLongClick = remember(enabled, onRelease) {
        { if (enabled) onRelease() }
    }
    // The sound is attempted first; an IOException is logged inside playAccessibilitySound, so
    // onClick still runs when playback fails.
    val onClickInCell: () -> Unit = {
        playAccessibilitySound(player, sound)
        onClick()
    }

    Box(
        modifier = modifier.combinedClickable(
            interactionSource = interactionSource,
            indication = null,
            onClickLabel = onClickLabel,
            onLongClick = onLongClick,
            onClick = onClickInCell
        )
    )


}

private fun playAccessibilitySound(player: MediaPlayer?, sound: String?) {
    if (player != null && !sound.isNullOrEmpty()) {
        try {
            // The sound is a base64-encoded mp3 played as a data URI
            val audioUri = "data:audio/mp3;base64," + sound
            // The player restarts unless it is both playing and looping, so a non-looping sound
            // that is still playing is cut off and replaced by this one.
            if (!player.isPlaying || !player.isLooping) {
                // Resetting returns the player to the idle state, which setDataSource requires
                // when the player has been used before.
                player.reset()
                player.setAudioStreamType(AudioManager.STREAM_MUSIC)
                player.setDataSource(audioUri)
                player.prepare()
                player.start()
            }
        } catch (e: IOException) {
            Timber.e(e, "Cannot play sound for accessibility")
        }
    }
}
