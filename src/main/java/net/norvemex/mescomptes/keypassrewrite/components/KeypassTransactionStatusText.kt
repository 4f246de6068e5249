/*
 * Draws a small filled dot in a caller-chosen color followed by a grey text label, both in one
 * row.
 */
package net.norvemex.mescomptes.keypassrewrite.components

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import fr.lorveto.compose.legacyui.theme.AppTheme
import net.norvemex.mescomptes.R

@Composable
fun KeypassTransactionStatusText(
    modifier: Modifier = Modifier,
    color: Int,
    text: String,
) {
    // color is a color resource id
    val circleColor = colorResource(color)
    Row(
        modifier = modifier,
    ) {
        Canvas(
            modifier = Modifier
                .size(10.dp)
                .align(Alignment.CenterVertically)
        ) {
            // With no radius or center given, drawCircle fills the 10dp canvas as a circle of
            // radius 5dp centred in it.
            drawCircle(
                color = circleColor,
            )
        }
        // The horizontal padding leaves 10dp between dot and text and another 10dp after the text;
        // the text color stays fixed whatever the color argument is.
        Text(
            text = text,
            modifier = Modifier.padding(horizontal = 10.dp),
            color = colorResource(R.color.textBtnGrey),
            style = AppTheme.bodyXsmallStyle()
        )
    }
}
