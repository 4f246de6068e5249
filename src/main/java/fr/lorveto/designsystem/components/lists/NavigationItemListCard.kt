package fr.lorveto.designsystem.components.lists

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CardElevation
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import fr.lorveto.designsystem.common.NoRippleInteractionSource
import fr.lorveto.designsystem.foundation.GYTheme

/**
 * A styled card container specifically for navigation item lists.
 * Uses the theme's corner radius and container color.
 *
 * @param modifier Optional modifier to apply to the card
 * @param elevation Card elevation configuration
 * @param content Content to display inside the card
 */
@Composable
fun NavigationItemListCard(
    modifier: Modifier = Modifier,
    elevation: CardElevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
    content: @Composable ColumnScope.() -> Unit
) {
    // The card gets a no-op onClick plus an empty clickable with a fresh MutableInteractionSource
    // and no indication, while the Card itself uses NoRippleInteractionSource. Together these make
    // the card consume taps without showing a ripple or pressed state. Removing the clickable or
    // the interaction source would bring back the default Material feedback on the whole
    // container.
    Card(
        onClick = {},
        modifier = modifier.clickable(
            interactionSource = MutableInteractionSource(),
            indication = null
        ) {
        },
        shape = RoundedCornerShape(GYTheme.borderRadius.card.dp),
        colors = CardDefaults.cardColors(
            containerColor = GYTheme.colorAliases.cardBackground
        ),
        elevation = elevation,
        interactionSource = NoRippleInteractionSource(),
        content = content
    )
}
