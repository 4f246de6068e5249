/*
 * Lays out a decorative icon from a drawable resource followed by a text label in one full-width
 * row, with 24dp above and 12dp below it. The icon is hidden from screen readers, and the label is
 * centred vertically against the icon.
 */
package fr.lorveto.compose.legacyui.composable

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

@Composable
fun TextIconRow(
    text: String,
    icon: Int,
    textStyle: TextStyle
) {
    // Arrangement.spacedBy adds only 1dp between the two children, so most of the visible gap
    // comes from the label's 12dp start padding, about 13dp in all.
    Row(
        modifier = Modifier
            .padding(top = 24.dp, bottom = 12.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(1.dp),
    ) {
        // painterResource expects icon to be a drawable resource id, and the null content
        // description keeps screen readers from announcing the image.
        Image(
            painter = painterResource(id = icon),
            contentDescription = null
        )
        Text(
            text = text,
            style = textStyle,
            textAlign = TextAlign.Start,
            modifier = Modifier
                .padding(start = 12.dp)
                .align(Alignment.CenterVertically)
        )
    }
}
