/*
 * Lays out a clickable Material3 card inside a ConstraintLayout, with an optional pill label
 * overlapping the card's top edge. The border colour, border width and background come from a
 * SelectableCardResources value, and the corner radius comes from the theme. The caller's content
 * slot fills the card body. When label is set, the pill sits at the top-start corner and the
 * card's top is pinned to the pill's vertical centre, so the upper half of the pill rises above
 * the card.
 */
package fr.lorveto.designsystem.components.selectable

import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CardElevation
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.constraintlayout.compose.ConstraintLayout
import fr.lorveto.designsystem.components.pill.PillComponent
import fr.lorveto.designsystem.foundation.GYTheme

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SelectableCard(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
    resources: SelectableCardResources,
    interactionSource: MutableInteractionSource,
    elevation: CardElevation = CardDefaults.cardElevation(0.dp),
    label: String? = null,
    onClick: () -> Unit = {},
) {
    val borderRadiusAlias = GYTheme.borderRadiusAlias

    // The same shape is passed to both the border modifier and the Card, so the stroke follows the
    // container's rounded corners exactly.
    val shape = RoundedCornerShape(borderRadiusAlias.cardRadiusMedium.dp)

    ConstraintLayout(
        modifier = modifier,
    ) {
        val (pill, spacer, card) = createRefs()

        if (label != null) {
            // zIndex(1f) draws the pill above the card where the two overlap, and the horizontal
            // padding insets it from the card's start corner.
            PillComponent.PrimaryDefault(
                modifier =
                    Modifier.constrainAs(pill) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                    }.zIndex(1f).padding(horizontal = GYTheme.spacing.pillHorizontalPadding.dp),
                text = label,
            )

            // Zero-size anchor placed at the pill's vertical centre
            Spacer(
                modifier =
                    Modifier.constrainAs(spacer) {
                        centerVerticallyTo(pill)
                    },
            )
        }

        Card(
            onClick = onClick,
            modifier =
                Modifier.constrainAs(card) {
                    // Linking to spacer.top rather than pill.top lowers the card by half the
                    // pill's height, because the zero-size spacer sits at the pill's centre line.
                    top.linkTo(spacer.top)
                }.wrapContentHeight().fillMaxWidth().border(resources.borderWidth, resources.borderColor, shape),
            shape = shape,
            colors =
                CardDefaults
                    .cardColors(
                        containerColor = resources.backgroundColor,
                    ),
            elevation = elevation,
            interactionSource = interactionSource,
        ) {
            // The content slot is the only body the card gets; any padding or layout inside the
            // card is up to the caller.
            content()
        }
    }
}
