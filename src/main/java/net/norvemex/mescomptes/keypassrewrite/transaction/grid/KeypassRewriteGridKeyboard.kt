/*
 * Builds a fixed, non-scrolling 3-by-4 keypad of KeypassRewriteGridCell items that share one
 * MediaPlayer, released when the keypad leaves composition. Each grid position decides whether it
 * is a number key or the clear key, which reported value it sends and which sound it plays.
 */
package net.norvemex.mescomptes.keypassrewrite.transaction.grid

import android.media.MediaPlayer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun KeypassRewriteGridKeyboard(
    modifier: Modifier = Modifier,
    width: Float,
    height: Float,
    sounds: List<String>,
    onKeyClick: (pos: Int) -> Unit = {  },
    onClear: () -> Unit = { },
    onRelease: () -> Unit = { },
) {

    // One player is kept across recompositions and handed to every number cell, so only one key
    // sound plays at a time.
    val player = remember { MediaPlayer() }
    DisposableEffect(player) {
        onDispose { player.release() }
    }

    LazyVerticalGrid(
        columns = GridCells.Fixed(3),
        modifier = modifier,
        userScrollEnabled = false
    ) {

        items(12) { position ->
            // Positions 0-8 and 10 are number keys, position 11 is the clear key
            val isClearKey = (position == 11)
            val isNumberKey = (position in 0..8) || position == 10
            // Each cell takes a third of the width and a quarter of the height, with the Float
            // values used directly as dp.
            val modifier = Modifier
                .height((height / 4).dp)
                .width((width / 3).dp)

            // Positions 9 and 11 get no player, so they never play a sound.
            val player = if (isNumberKey) player else null
            // An empty list gives "", which plays nothing. A non-empty list needs at least ten
            // entries, because position 8 reads index 8 and position 10 reads index 9.
            val sound = if (sounds.isNotEmpty()) soundForKey(position, sounds, isNumberKey) else ""
            val onClick = remember(
                isNumberKey,
                onKeyClick,
                position,
                isClearKey,
                onClear
            ) {
                {
                    // Reported key values are offset by one: position 0 sends 1 and position 10
                    // sends 11.
                    if (isNumberKey) onKeyClick(position + 1)
                    if (isClearKey) onClear()
                }
            }

            KeypassRewriteGridCell(
                modifier = modifier,
                player = player,
                sound = sound,
                onClick = onClick,
                onRelease = onRelease,
            )
        }
    }
}

// Position 10 takes the sound at index 9, since position 9 has no sound
fun soundForKey(item: Int, sounds: List<String>, isLoginGrid: Boolean): String? =
    when (isLoginGrid) {
        // Other positions read their own index, for example position 3 reads sounds[3]; non-number
        // keys get null.
        true -> if (item == 10) sounds[item - 1] else sounds[item]
        false -> null
    }
