/*
 * Draws a text followed by a clickable icon that flows inline with it, so the icon wraps with the
 * last word instead of sitting in a separate layout slot. An annotated string appends a
 * placeholder keyed "trailingIcon", and the inline content map supplies the Image that fills that
 * placeholder. The two keys must match for the icon to appear.
 */
package fr.lorveto.compose.legacyui.composable

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun TextWithTrailingIcon(
    modifier: Modifier,
    text: String,
    style: TextStyle,
    color: Color,
    icon: Painter,
    iconSpacing: Dp = 4.dp,
    textAlign: TextAlign? = null,
    iconSize: TextUnit = 1.5.em,
    iconVerticalAlign: PlaceholderVerticalAlign = PlaceholderVerticalAlign.Center,
    contentDescription: String? = "",
    iconTint: ColorFilter? = null,
    onIconClick: () -> Unit = {}
) {
    val trailingIconText = buildAnnotatedString {
        append(text)
        // Accessibility services read "[icon]" for the placeholder, and it is also shown when the
        // inline content has no entry for the key.
        appendInlineContent("trailingIcon", "[icon]")
    }

    val inlineContent = mapOf(
        Pair(
            "trailingIcon",
            InlineTextContent(
                Placeholder(
                    iconSize,
                    iconSize,
                    iconVerticalAlign
                )
            ) {
                // The padding sits inside the square, so iconSpacing shrinks the drawn icon rather
                // than widening the slot, and the click area covers only the part after the
                // spacing.
                Image(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(start = iconSpacing)
                        .clickable { onIconClick() },
                    painter = icon,
                    contentDescription = contentDescription,
                    colorFilter = iconTint
                )
            }
        )
    )

    Text(
        text = trailingIconText,
        modifier = modifier,
        inlineContent = inlineContent,
        style = style,
        color = color,
        textAlign = textAlign
    )
}
