/*
 * Lays out a row of tappable cards from a list of NavigationCardData, one card per item, in list
 * order. Each card is a white rounded column with a 40 dp picture over a centred label, and a tap
 * on it runs that item's action. The cards sit 8 dp apart and carry equal weight, so they split
 * the row's width evenly.
 */
package fr.lorveto.designsystem.components.navigationcard

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import fr.lorveto.designsystem.foundation.GYTheme

/**
 * One navigation card: a picture, a label, and what a tap on it does.
 */
data class NavigationCardData(
    val icon: Painter,
    val label: String,
    val action: () -> Unit,
)

/**
 * Navigation cards side by side, each taking an equal share of the row width.
 */
object NavigationCardComponent {

    /**
     * The caller's modifier sizes the row, and the cards share what is left after the gaps. For
     * example, a 344 dp row with three items loses 2 × 8 = 16 dp to gaps, which leaves 328 dp,
     * about 109.3 dp per card. An empty list draws no cards.
     */
    @Composable
    fun highlighted(
        modifier: Modifier = Modifier,
        items: List<NavigationCardData>,
    ) {
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // The modifier order matters. clip comes before background and clickable, so both the
            // white fill and the touch ripple keep the 16 dp corners. padding comes last, so the
            // whole card, padding included, answers a tap.
            items.forEach { item ->
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .clip(RoundedCornerShape(16.dp))
                        .background(GYTheme.colors.white)
                        .clickable(role = Role.Button, onClick = item.action)
                        .padding(12.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Image(painter = item.icon, contentDescription = null, modifier = Modifier.size(40.dp))
                    Spacer(Modifier.height(8.dp))
                    // Because the text fills the card's width, TextAlign.Center centres every
                    // wrapped line of a long label.
                    Text(
                        text = item.label,
                        modifier = Modifier.fillMaxWidth(),
                        textAlign = TextAlign.Center,
                        color = GYTheme.colors.textPrimary,
                        style = GYTheme.typographyAlias.captionBold,
                    )
                }
            }
        }
    }
}
