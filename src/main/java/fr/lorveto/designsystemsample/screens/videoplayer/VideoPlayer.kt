/*
 * Plays a video from a URL full screen with ExoPlayer and draws a custom overlay of controls on
 * top. PlayerScreen owns the player and its Compose state: a player listener and a per-frame loop
 * copy duration, position and buffering into that state, VideoControls reads it, and its callbacks
 * drive the player back. VideoPlayer only hosts a PlayerView bound to the same player. Taps toggle
 * the overlay, which hides itself after three seconds, and closing or pressing back releases the
 * player, calls exitPlayerMode and then onClose.
 */
package fr.lorveto.designsystemsample.screens.videoplayer

import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.withFrameMillis
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color.Companion.Black
import androidx.compose.ui.graphics.Color.Companion.Gray
import androidx.compose.ui.graphics.Color.Companion.Transparent
import androidx.compose.ui.graphics.Color.Companion.White
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView

import fr.lorveto.designsystem.foundation.DesignSystemTheme
import fr.lorveto.designsystemsample.R

import kotlinx.coroutines.delay

@Composable
fun PlayerScreen(
    videoUrl: String,
    showNativeControls: Boolean = false,
    onClose: () -> Unit
) {
    val context = LocalContext.current

    // Drives both LaunchedEffects below: each change cancels and restarts the position loop and
    // the auto-hide timer.
    var isControlesVisible by remember { mutableStateOf(false) }
    // Times are in milliseconds, so the seek slider's range and value share the player's units.
    var videoDuration by remember { mutableStateOf(0L) }
    var videoPosition by remember { mutableStateOf(0L) }
    var bufferedPercentage by remember { mutableStateOf(0) }

    // Has no remember key, so the player is built once and a later change of videoUrl does not
    // load a new item.
    val exoPlayer = remember {
        ExoPlayer.Builder(context)
            .setSeekBackIncrementMs(5_000L)
            .setSeekForwardIncrementMs(10_000L)
            .build().apply {
                setMediaItem(MediaItem.fromUri(videoUrl))
                prepare()
                addListener(object : Player.Listener {
                    override fun onEvents(player: Player, events: Player.Events) {
                        super.onEvents(player, events)
                        // Before the media is ready the player reports unknown times as a negative
                        // constant, and clamping keeps the slider range and the time text at zero
                        // instead.
                        videoDuration = maxOf(player.duration, 0L)
                        videoPosition = maxOf(player.currentPosition, 0L)
                        bufferedPercentage = player.bufferedPercentage
                    }
                })
                // Playback starts on its own as soon as prepare() has buffered enough, looping the
                // single item because of the repeat mode below.
                playWhenReady = true
                videoScalingMode = C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING
                repeatMode = Player.REPEAT_MODE_ONE
            }
    }

    // Gestion du lifecycle de l'ExoPlayer
    DisposableEffect(exoPlayer) {
        // Also releases the player when the screen leaves composition without going through back
        // or the close button.
        onDispose { exoPlayer.release() }
    }

    // The listener does not fire as playback steadily advances, so while the overlay is shown the
    // position is read once per frame, which moves the slider smoothly; the loop ends when the key
    // flips and the effect is cancelled.
    LaunchedEffect(isControlesVisible) {
        while (isControlesVisible) {
            withFrameMillis { }
            videoPosition = maxOf(exoPlayer.currentPosition, 0L)
        }
    }

    BackHandler {
        exoPlayer.release()
        exitPlayerMode(context)
        onClose()
    }

    // A tap at 0 s shows the controls and starts a 3000 ms delay; a second tap at 1 s hides them,
    // cancels that delay and no timer runs until the next show.
    LaunchedEffect(isControlesVisible) {
        if (isControlesVisible) {
            delay(3000) // Auto-hide après 3 secondes
            isControlesVisible = false
        }
    }

    // Interface utilisateur principale
    Box(
        Modifier
            .fillMaxSize()
            .clickable { isControlesVisible = !isControlesVisible }
    ) {
        // Runs on every recomposition of this Box content, not once, since it is a plain call
        // rather than an effect.
        enterPlayerMode(context)
        VideoPlayer(
            exoPlayer = exoPlayer,
            showNativeControls = showNativeControls,
            onPlayerClick = { isControlesVisible = !isControlesVisible }
        )

        if (isControlesVisible) {
            // isPlaying is read straight from the player at composition, so the play/pause icon
            // updates only when some state change, such as the listener's writes, recomposes this
            // block.
            VideoControls(
                modifier = Modifier.fillMaxSize(),
                onCloseButton = {
                    exoPlayer.release()
                    exitPlayerMode(context)
                    onClose()
                },
                onPlayPauseButton = {
                    if (exoPlayer.isPlaying) exoPlayer.pause() else exoPlayer.play()
                },
                onSeekSlider = { exoPlayer.seekTo(it.toLong()) },
                bufferedPercentage = { bufferedPercentage },
                isPlaying = exoPlayer.isPlaying,
                position = videoPosition,
                duration = videoDuration
            )
        }
    }
}

/**
 * Draws a dimmed overlay with a close button, a centred play/pause button, a seek slider stacked
 * over a read-only buffer bar, and an elapsed / total time label, and forwards user input through
 * the callbacks without touching the player itself.
 */
@Composable
fun VideoControls(
    modifier: Modifier = Modifier,
    onCloseButton: () -> Unit,
    onPlayPauseButton: () -> Unit,
    onSeekSlider: (Float) -> Unit,
    bufferedPercentage: () -> Int,
    isPlaying: Boolean,
    position: Long,
    duration: Long
) {
    // Keyed on the current percentage, so the cached value is refreshed whenever the lambda
    // returns a new number.
    val buffer = remember(bufferedPercentage()) { bufferedPercentage() }

    ConstraintLayout(
        modifier = modifier
            .background(Black.copy(alpha = 0.5f))
            .fillMaxSize()
    ) {
        // The buffer bar and seek slider use identical constraints so they overlap exactly; the
        // buffer bar is drawn first and so lies underneath.
        val (
            closeButton,
            playPauseButton,
            seekSlider,
            bufferedSlider,
            positionText
        ) = createRefs()

        IconButton(
            onClick = onCloseButton,
            modifier = Modifier
                .padding(16.dp)
                .size(48.dp)
                .constrainAs(closeButton) {
                    top.linkTo(parent.top)
                    end.linkTo(parent.end)
                },
            content = {
                Icon(
                    painter = painterResource(id = R.drawable.ic_close),
                    tint = White,
                    contentDescription = "Close video player",
                    modifier = Modifier.fillMaxSize()
                )
            }
        )

        // Disabled with an empty callback, it only shows how far loading has got: a percentage of
        // 40 fills 40 of the 0..100 range in gray.
        Slider(
            value = buffer.toFloat(),
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .padding(bottom = 32.dp)
                .fillMaxWidth()
                .constrainAs(bufferedSlider) {
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
            enabled = false,
            valueRange = 0f..100f,
            colors = SliderDefaults.colors(
                disabledThumbColor = Transparent,
                disabledActiveTrackColor = Gray
            ),
            onValueChange = {}
        )

        // Range runs from zero to the duration in milliseconds, so position maps directly to the
        // thumb.
        Slider(
            value = position.toFloat(),
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .padding(bottom = 32.dp)
                .fillMaxWidth()
                .constrainAs(seekSlider) {
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
            valueRange = 0f..duration.toFloat(),
            colors = SliderDefaults.colors(
                thumbColor = DesignSystemTheme.colors.primary,
                activeTrackColor = DesignSystemTheme.colors.primary
            ),
            onValueChange = onSeekSlider
        )

        Text(
            text = "${position.formatMinSec()} / ${duration.formatMinSec()}",
            style = DesignSystemTheme.typography.body,
            modifier = Modifier
                .constrainAs(positionText) {
                    // Placed under the seek slider and aligned to its right end.
                    top.linkTo(seekSlider.bottom)
                    end.linkTo(seekSlider.end)
                }
        )

        IconButton(
            onClick = onPlayPauseButton,
            modifier = Modifier
                .size(64.dp)
                .constrainAs(playPauseButton) {
                    // Linking all four sides to the parent centres the button in the overlay.
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    end.linkTo(parent.end)
                },
            content = {
                Icon(
                    painter = if (isPlaying) painterResource(R.drawable.ic_pause) else
                        painterResource(R.drawable.ic_play),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    tint = DesignSystemTheme.colors.primary
                )
            }
        )

    }
}

/**
 * Embeds a Media3 PlayerView for the given player in Compose and reports taps on the surrounding
 * box through onPlayerClick.
 */
@Composable
fun VideoPlayer(
    exoPlayer: ExoPlayer,
    showNativeControls: Boolean,
    onPlayerClick: () -> Unit
) {
    val context = LocalContext.current
    Box(
        Modifier
            .fillMaxSize()
            .clickable { onPlayerClick() }
    ) {
        // The factory runs only when the view is first created, so showNativeControls and
        // exoPlayer are captured then and later values are not applied.
        AndroidView(
            factory = {
                PlayerView(context).apply {
                    // Hides any controller before useController decides whether the built-in
                    // controls may show at all.
                    hideController()
                    useController = showNativeControls
                    // Zoom mode fills the whole view and crops the video edges instead of
                    // letterboxing.
                    resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
                    player = exoPlayer
                    layoutParams = FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                }
            }
        )
    }
}
