package fr.lorveto.designsystem.components.links

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.text.TextLayoutResult

/**
 * Reads the layout that LinkTextLayoutUpdater stores in the same state, so both must share one
 * MutableState instance.
 */
class LinkUnderlineDrawer(
    private val textStyle: MutableState<TextLayoutResult?>,
    private val color: Color
) : (DrawScope) -> Unit {
    /**
     * Lets an instance be passed wherever a DrawScope lambda is expected.
     */
    override fun invoke(drawScope: DrawScope) = drawUnderline(drawScope = drawScope)

    // Draws a 4px stroke along the bottom of every line of the laid-out text
    private fun drawUnderline(drawScope: DrawScope) {
        // Before the first layout the state holds null, and nothing is drawn.
        textStyle.value?.let { textLayout ->
            for (i in 0 until textLayout.lineCount) {
                val path: Path = Path()
                // The line runs at the line's bottom edge, from its left to its right bound, so
                // each wrapped line gets its own underline.
                path.moveTo(textLayout.getLineLeft(i), textLayout.getLineBottom(i))
                path.lineTo(textLayout.getLineRight(i), textLayout.getLineBottom(i))
                drawScope.drawPath(
                    path,
                    color = color,
                    style = Stroke(width = 4f)
                )
            }
        }
    }
}
