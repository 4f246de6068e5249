/*
 * Passed as a text layout callback, it stores each new layout result in shared state so readers of
 * that state get the latest lines.
 */
package fr.lorveto.designsystem.components.links

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextLayoutResult

class LinkTextLayoutUpdater(
    private val textStyle: MutableState<TextLayoutResult?>
): (TextLayoutResult) -> Unit {
    override fun invoke(textLayout: TextLayoutResult) = updateTextLayout(textLayout)
    private fun updateTextLayout(textLayout: TextLayoutResult) {
        // Writing a Compose state notifies readers of it, so they run again with this layout.
        textStyle.value = textLayout
    }
}
