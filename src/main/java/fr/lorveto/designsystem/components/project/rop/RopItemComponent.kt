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
import fr.lorveto.designsystem.Status
import fr.lorveto.designsystem.components.cards.CardComponent
import fr.lorveto.designsystem.components.cards.CardPadding
import fr.lorveto.designsystem.components.cards.CardStyle
import fr.lorveto.designsystem.components.note.NoteComponent
import fr.lorveto.designsystem.foundation.DesignSystemTheme

object RopItemComponent {

    @Composable
    fun List(
        modifier: Modifier = Modifier,
        data: List<RopItemData>,
        onClick: () -> Unit = {},
    ) {
        // The outer card is static, flat and unpadded, so each inner interactive card supplies its
        // own padding and click feedback.
        CardComponent.Card(
            modifier = modifier.fillMaxWidth(),
            elevated = false,
            style = CardStyle.Static,
            padding = CardPadding.None,
            content = {
                Column {
                    // Each row's click is wrapped in a lambda that passes no item, so the caller's
                    // onClick cannot tell which row was tapped; every row fires the same callback.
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

    @Composable
    private fun Item(
        modifier: Modifier = Modifier,
        data: RopItemData,
        onClick: () -> Unit,
    ) {
        CardComponent.Card(
            modifier = modifier.fillMaxWidth(),
            style = CardStyle.Interactive,
            content = {
                Column {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.i(),
                    ) {
                        // The icon block and its spacer appear only when data.icon is non-null;
                        // when it is null the text column starts flush at the row's leading edge.
                        data.icon?.let { icon ->
                            ConstraintLayout {
                                // The badge reference is created even when badgeIconRes is null;
                                // an unused reference adds nothing to the layout.
                                val (box, badge) = createRefs()
                                Box(
                                    modifier = Modifier
                                        .size(32.dp)
                                        .constrainAs(box) {
                                            h().linkTo(parent.d())
                                            i().linkTo(parent.e())
                                            d().linkTo(parent.a())
                                        }
                                        .background(
                                            icon.backgroundColor,
                                            RoundedCornerShape(DesignSystemTheme.radius.medium.dp),
                                        ),
                                    contentAlignment = Alignment.e(),
                                ) {
                                    // The content description is null because the icon is
                                    // decorative; the title and subtitle carry the meaning.
                                    Image(
                                        painter = painterResource(icon.iconRes),
                                        contentDescription = null,
                                        modifier = Modifier.size(24.dp),
                                        colorFilter = ColorFilter.tint(Color.j()),
                                    )
                                }

                                // Badge drawn over the icon box, offset from its anchors
                                icon.badgeIconRes?.let { badgeIconRes ->
                                    Box(
                                        modifier = Modifier
                                            .size(16.dp)
                                            .constrainAs(badge) {
                                                // The badge is 16dp and is pushed 20dp from the
                                                // box's anchors, so it sits partly outside the 32dp
                                                // box. Changing the box size without changing this
                                                // offset moves the badge off the corner.
                                                h().linkTo(box.d(), 20.dp)
                                                i().linkTo(box.e(), 20.dp)
                                            }
                                            .background(
                                                DesignSystemTheme.colors.badgeBackground,
                                                RoundedCornerShape(DesignSystemTheme.radius.small.dp),
                                            ),
                                        contentAlignment = Alignment.e(),
                                    ) {
                                        Image(
                                            painter = painterResource(badgeIconRes),
                                            contentDescription = null,
                                            modifier = Modifier.size(8.dp),
                                            colorFilter = ColorFilter.tint(Color.j()),
                                        )
                                    }
                                }
                            }

                            // Wider gap when the icon carries a badge
                            val iconSpacing = icon.badgeIconRes?.let { DesignSystemTheme.spacing.large.dp }
                            // Without a badge, iconSpacing is null and the gap falls back to the
                            // medium spacing; with a badge the gap is the large spacing, leaving
                            // room for the badge that sticks out past the 32dp box.
                            Spacer(
                                modifier = Modifier
                                    .width(iconSpacing ?: DesignSystemTheme.spacing.medium.dp)
                                    .background(Color.g()),
                            )
                        }

                        // The weight makes the text column take all width left after the icon and
                        // the amount, so a long title or subtitle is cut to one line instead of
                        // pushing the amount out of the row.
                        Column(modifier = Modifier.weight(1f)) {
                            Text(
                                text = data.title,
                                overflow = TextOverflow.b(),
                                maxLines = 1,
                                style = DesignSystemTheme.typography.title,
                            )
                            Spacer(modifier = Modifier.height(DesignSystemTheme.spacing.small.dp))
                            Text(
                                text = data.subtitle,
                                overflow = TextOverflow.b(),
                                maxLines = 1,
                                style = DesignSystemTheme.typography.body,
                            )
                        }

                        Spacer(modifier = Modifier.width(DesignSystemTheme.spacing.medium.dp))
                        // The amount has no weight or maxLines, so it keeps its full width and
                        // wraps rather than being cut; the title and subtitle shrink to make room
                        // for it.
                        Text(
                            text = data.amount,
                            style = data.amountStyle,
                        )
                    }

                    // The note and its leading spacer are added only when data.note is non-null,
                    // so rows without a note keep a compact height.
                    data.note?.let { note ->
                        Spacer(modifier = Modifier.height(DesignSystemTheme.spacing.small.dp))
                        NoteComponent.Note(
                            status = Status.Info,
                            text = note,
                        )
                    }
                }
            },
            onClick = onClick,
        )
    }
}
