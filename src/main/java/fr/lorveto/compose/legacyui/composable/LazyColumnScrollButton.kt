/*
 * Shows a circular accent-coloured floating button that slides up from 40 dp below its place and
 * fades in while visible is true, then fades out over 120 ms when it turns false. Tapping it
 * starts a coroutine that jumps the given list state to index.
 */
package fr.lorveto.compose.legacyui.composable

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.FloatingActionButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import fr.lorveto.compose.legacyui.utils.colorAccent
import kotlinx.coroutines.launch

@Composable
fun LazyColumnScrollButton(
    modifier: Modifier,
    index: Int,
    visible: Boolean,
    listState: LazyListState,
) {

    // The scope follows this composable's lifetime, so a scroll still running is cancelled if the
    // button leaves the composition.
    val coroutineScope = rememberCoroutineScope()
    // Density turns the 40 dp slide offset into the pixels that slideInVertically expects. A
    // positive offset starts the button below its resting place.
    val density = LocalDensity.current

    // The caller's modifier goes to the animated wrapper only, not to the button inside it.
    AnimatedVisibility(
        visible = visible,
        modifier = modifier,
        enter = slideInVertically(
            initialOffsetY = { with(density) { 40.dp.roundToPx() } }) + fadeIn(),
        exit = fadeOut(
            animationSpec = keyframes { durationMillis = 120 })
    ) {

        // scrollToItem jumps straight to the item with no scroll animation.
        FloatingActionButton(
            onClick = { coroutineScope.launch { listState.scrollToItem(index) } },
            modifier = Modifier,
            shape = CircleShape,
            containerColor = colorAccent(),
            content = ScrollButtonComposables.scrollButtonIconLambda
        )

    }

}
