/*
 * Draws one bullet-list item: a small round dot followed by the given text in a row, with the dot
 * and the text both taking their colour from the same colour resource.
 */
package fr.lorveto.compose.legacyui.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import fr.lorveto.compose.legacyui.theme.MClightTheme
import fr.lorveto.resources.mc.R

@Composable
fun BulletPointTextView(
    modifier: Modifier = Modifier,
    dotSize: Dp = 15.dp,
    text: String
) {
    Row(modifier = modifier.fillMaxWidth()) {
        // Make it a circle by using CircleShape
        Box(
            modifier = Modifier
                .padding(top = 8.dp)
                .size(5.dp)
                .background(colorResource(R.color.ic_textview_bullet_dot), CircleShape)
        )
        // dotSize sets only this gap between dot and text; the dot itself stays 5.dp wide and sits
        // 8.dp below the row's top.
        Spacer(Modifier.width(dotSize))
        // The text is measured after the dot and spacer, so it wraps within the row's remaining
        // width.
        Text(
            text = text,
            color = colorResource(R.color.ic_textview_bullet_dot),
            style = MClightTheme.body_L_basic
        )
    }
}
