/*
 * Shows a full-width modal dialog with a close icon, a title, a six-star rating bar and, below
 * them, either a spinner or an optional image overlaid by a grid keyboard. The keyboard's laid-out
 * size is read in pixels, converted to dp and stored in state, then passed back to the keyboard as
 * width and height. The first composition therefore passes zeros, and the stored size change
 * triggers a recomposition with the measured values. The keyboard's key, clear and release
 * callbacks are forwarded to onRatingChanged, onFirstAction and onSecondAction.
 */
package net.norvemex.mescomptes.keypassrewrite.transaction.grid

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import fr.lorveto.compose.legacyui.theme.LegacyTypography
import net.norvemex.mescomptes.R

/**
 * rating, sounds and loading must always be supplied; every callback defaults to a no-op and image
 * defaults to null.
 */
@Composable
fun KeypassRewriteGridTransactionDialog(
    onDismiss: (Boolean) -> Unit = {},
    onRatingChanged: (Int) -> Unit = {},
    onSecondAction: () -> Unit = {},
    onFirstAction: () -> Unit = {},
    image: ImageBitmap? = null,
    rating: Int,
    sounds: List<String>,
    loading: Boolean
) {
    // Measured size of the grid, in dp, updated once it has been laid out
    var width by remember { mutableStateOf(0.dp) }
    var height by remember { mutableStateOf(0.dp) }
    // Read here during composition because the onGloballyPositioned lambda below is not composable
    // but still needs it to convert pixels to dp.
    val density = LocalDensity.current

    // The empty onDismissRequest means a back press or an outside tap does nothing, so the close
    // icon is the only way out; disabling the platform default width lets the Surface span the
    // full window.
    Dialog(
        onDismissRequest = {},
        properties = DialogProperties(
            usePlatformDefaultWidth = false
        )
    ) {
        Surface(
            modifier = Modifier.fillMaxWidth(),
            color = colorResource(id = R.color.black_90_percent_alpha)
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp)
                    .padding(top = 20.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Pinned to the end edge of the column, and clicking it always reports false to
                // onDismiss.
                Image(
                    Icons.Filled.Close,
                    contentDescription = null,
                    modifier = Modifier
                        .clickable { onDismiss(false) }
                        .align(Alignment.End),
                    colorFilter = ColorFilter.tint(colorResource(id = R.color.white))
                )

                Text(
                    text = stringResource(id = R.string.keypass_transaction_grid_label),
                    modifier = Modifier.padding(top = 32.dp),
                    color = colorResource(id = R.color.white),
                    textAlign = TextAlign.Center,
                    style = LegacyTypography.title
                )

                // The star count is fixed at 6 and only displays the rating passed in.
                KeypassRewriteRatingBar(
                    modifier = Modifier
                        .padding(top = 40.dp)
                        .align(Alignment.CenterHorizontally),
                    rating = rating,
                    totalStars = 6
                )

                Box(
                    modifier = Modifier.padding(top = 32.dp)
                ) {
                    // While loading, the spinner replaces both the image and the keyboard, but the
                    // remembered width and height survive because they belong to the dialog.
                    if (loading) {
                        CircularProgressIndicator(color = colorResource(id = R.color.white))
                    } else {
                        // Drawn before the keyboard inside the Box, so the keyboard is stacked on
                        // top, both at 320 dp.
                        image?.let {
                            Image(
                                bitmap = it,
                                modifier = Modifier.size(320.dp),
                                contentDescription = null
                            )
                        }
                        // Passing the dp values as raw floats drops the unit, so at density 2.0 a
                        // 640 px wide layout arrives as 320f.
                        KeypassRewriteGridKeyboard(
                            modifier = Modifier
                                .size(320.dp)
                                .onGloballyPositioned {
                                    // toDp divides pixels by density, so 640 px at density 2.0
                                    // becomes 320 dp.
                                    width = with(density) { it.size.width.toDp() }
                                    height = with(density) { it.size.height.toDp() }
                                },
                            width = width.value,
                            height = height.value,
                            sounds = sounds,
                            onKeyClick = { onRatingChanged(it) },
                            onClear = { onFirstAction() },
                            onRelease = { onSecondAction() }
                        )
                    }
                }
            }
        }
    }
}
