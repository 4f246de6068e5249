/*
 * Renders a list of entries as one outer card that stacks a clickable inner card for each
 * RopItemData. List wraps everything in a card with no padding and hands each entry to the private
 * Item. Item lays out a row with an optional category icon and badge, a one-line title and
 * description, and an amount, then adds an optional informational note under that row. Every item
 * forwards clicks to the same no-argument callback, so the callback alone does not say which entry
 * was tapped.
 */
package fr.lorveto.designsystem.components.project.rop

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import fr.lorveto.designsystem.DesignSystemResources
import fr.lorveto.designsystem.components.cards.CardsComponent
import fr.lorveto.designsystem.components.cards.HorizontalPadding
import fr.lorveto.designsystem.components.cards.VerticalPadding
import fr.lorveto.designsystem.components.note.NoteComponent
import fr.lorveto.designsystem.components.note.NoteSeverity
import fr.lorveto.designsystem.foundation.DesignSystemTheme

/**
 * Stateless holder for the composables, called as RopItemComponent.List.
 */
object RopItemComponent {

    @Composable
    fun List(
        modifier: Modifier = Modifier,
        data: List<RopItemData>,
        onClick: () -> Unit = {},
    ) {
        // Both paddings are set to None on the outer card, so it adds no inset of its own around
        // the item cards.
        CardsComponent.Default(
            modifier = modifier.fillMaxWidth(),
            horizontalPadding = HorizontalPadding.None,
            verticalPadding = VerticalPadding.None,
            content = {
                Column {
                    // Items are emitted in list order, and an empty list yields an empty card. The
                    // lambda does not capture the item, so all items call the same onClick.
                    data.forEach { item ->
                        Item(
                            modifier = Modifier.fillMaxWidth(),
                            data = item,
                            onClick = { onClick() },
                        )
                    }
                }
            },
        )
    }

    /**
     * Draws one entry as its own card, and the whole card is the click target.
     */
    @Composable
    private fun Item(
        modifier: Modifier = Modifier,
        data: RopItemData,
        onClick: () -> Unit,
    ) {
        CardsComponent.Default(
            modifier = modifier.fillMaxWidth(),
            content = {
                Column {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The icon block and its trailing spacer are composed only when category
                        // is non-null. Without a category, the title column starts at the row's
                        // start.
                        data.category?.let { icon ->
                            ConstraintLayout {
                                // ConstraintLayout lets the badge be positioned relative to the
                                // icon box so the two can overlap.
                                val (box, badge) = createRefs()
                                // The 32dp box is pinned to the parent's top, start and bottom, so
                                // it sets the layout's size.
                                Box(
                                    modifier = Modifier
                                        .size(32.dp)
                                        .constrainAs(box) {
                                            top.linkTo(parent.top)
                                            start.linkTo(parent.start)
                                            bottom.linkTo(parent.bottom)
                                        }
                                        .background(
                                            icon.backgroundColor,
                                            RoundedCornerShape(DesignSystemTheme.radius.medium.dp),
                                        ),
                                    contentAlignment = Alignment.Center,
                                ) {
                                    // The 24dp icon is tinted white whatever the drawable's own
                                    // colours are. A null contentDescription keeps it out of
                                    // accessibility services.
                                    Image(
                                        painter = painterResource(icon.icon),
                                        contentDescription = null,
                                        modifier = Modifier.size(24.dp),
                                        colorFilter = ColorFilter.tint(Color.White),
                                    )
                                }

                                // Badge drawn over the icon box, offset from its anchors
                                icon.carbonFootprintIcon?.let { badgeIconRes ->
                                    Box(
                                        modifier = Modifier
                                            .size(16.dp)
                                            .constrainAs(badge) {
                                                // The 20dp margins put the 16dp badge from 20dp to
                                                // 36dp on each axis. It therefore extends 4dp beyond
                                                // the 32dp box's bottom-right corner.
                                                top.linkTo(box.top, 20.dp)
                                                start.linkTo(box.start, 20.dp)
                                            }
                                            .background(
                                                DesignSystemTheme.colors.badgeBackground,
                                                RoundedCornerShape(DesignSystemTheme.radius.small.dp),
                                            ),
                                        contentAlignment = Alignment.Center,
                                    ) {
                                        // The 8dp glyph sits centred in the 16dp badge, also
                                        // tinted white.
                                        Image(
                                            painter = painterResource(badgeIconRes),
                                            contentDescription = null,
                                            modifier = Modifier.size(8.dp),
                                            colorFilter = ColorFilter.tint(Color.White),
                                        )
                                    }
                                }
                            }

                            // Wider gap when the icon carries a badge
                            val iconSpacing = icon.carbonFootprintIcon?.let { DesignSystemTheme.spacing.large.dp }
                            // With a badge the width is spacing.large, and without one it is
                            // spacing.medium, because iconSpacing is null when carbonFootprintIcon
                            // is null.
                            Spacer(
                                modifier = Modifier
                                    .width(iconSpacing ?: DesignSystemTheme.spacing.medium.dp)
                                    .background(Color.Transparent),
                            )
                        }

                        // weight(1f) gives this column only the width left after the icon block,
                        // spacer and amount are measured. A long title or description is therefore
                        // cut with an ellipsis at one line instead of pushing the amount out of
                        // the row.
                        Column(modifier = Modifier.weight(1f)) {
                            Text(
                                text = data.title,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = DesignSystemTheme.typography.title,
                            )
                            // This small vertical gap separates the title from the description.
                            Spacer(modifier = Modifier.height(DesignSystemTheme.spacing.small.dp))
                            Text(
                                text = data.description,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = DesignSystemTheme.typography.body,
                            )
                        }

                        // This medium gap keeps the amount from touching the truncated text
                        // column.
                        Spacer(modifier = Modifier.width(DesignSystemTheme.spacing.medium.dp))
                        // The amount has no maxLines or overflow setting, so it keeps its full
                        // width, and its style comes from the data.
                        Text(
                            text = data.amount,
                            style = data.amountTextStyle,
                        )
                    }

                    // The note is shown only when papernestInfo is non-null, below the whole row
                    // and after a small gap.
                    data.papernestInfo?.let { note ->
                        Spacer(modifier = Modifier.height(DesignSystemTheme.spacing.small.dp))
                        // The note always uses the INFORMATION severity and the default
                        // supporting-text icon, with no title.
                        NoteComponent.DefaultNote(
                            iconResId = DesignSystemResources.supportingTextDefaultIcon,
                            severity = NoteSeverity.INFORMATION,
                            title = null,
                            description = note,
                        )
                    }
                }
            },
            onClick = onClick,
        )
    }
}
