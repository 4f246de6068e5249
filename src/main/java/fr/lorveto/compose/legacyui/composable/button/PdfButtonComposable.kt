/*
 * Shows a white, elevated card with a link icon and a title that hands the given url to onPdfClick
 * when tapped. The card fills the width inside 16dp side margins and leaves opening the url to the
 * caller.
 */
package fr.lorveto.compose.legacyui.composable.button

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import fr.lorveto.compose.legacyui.resources.R
import fr.lorveto.compose.legacyui.theme.MC

@Composable
fun PdfButtonComposable(
    modifier: Modifier = Modifier,
    title: String,
    onPdfClick: (String) -> Unit,
    url: String
) {

    Card(
        shape = RoundedCornerShape(4.dp),
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        elevation = CardDefaults.elevatedCardElevation(defaultElevation = 4.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White)
    )
    {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp)
                    .clickable(onClick = { onPdfClick(url) })

            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_link),
                    contentDescription = stringResource(R.string.ic_pdf)
                )
                Spacer(modifier = Modifier.width(16.dp))
                Text(
                    text = title,
                    color = colorResource(fr.lorveto.resources.mc.R.color.action_label),
                    style = MC.typography.body
                )
            }

    }
}
