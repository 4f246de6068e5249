/*
 * Lays out a single-line amount and shrinks its font until the text fits the available width. Each
 * layout reports overflow through onTextLayout, which writes remembered state and triggers another
 * layout. Drawing stays suppressed until a pass without width overflow.
 */
package net.norvemex.mescomptes.newmc.dashboard.accountlist

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.text.TextStyle

@Suppress("FunctionNaming")
@Composable
fun ResizableAmountText(
    modifier: Modifier = Modifier,
    text: String,
    style: TextStyle,
) {
    // Holds the current style, seeded from style on first composition and replaced by a smaller
    // copy on each overflowing pass.
    var textStyle by remember { mutableStateOf(style) }
    // Once true it stays true, so a later overflow still shrinks the font but no longer hides the
    // text.
    var shouldDraw by remember { mutableStateOf(false) }

    // Because softWrap is false and maxLines is 1, long text overflows in width instead of
    // wrapping. For example, a 20sp style that overflows twice is laid out at 20, 18 and 16.2sp,
    // and is drawn only at 16.2sp.
    Text(
        text = text,
        modifier =
            modifier.drawWithContent {
                if (shouldDraw) {
                    drawContent()
                }
            },
        style = textStyle,
        softWrap = false,
        maxLines = 1,
        onTextLayout = { textLayoutResult ->
            if (textLayoutResult.didOverflowWidth) {
                // Shrinks the font by 10% per layout pass; nothing is drawn until the text fits
                textStyle =
                    textStyle.copy(
                        fontSize = textStyle.fontSize * 0.9,
                    )
            } else {
                shouldDraw = true
            }
        },
    )
}
