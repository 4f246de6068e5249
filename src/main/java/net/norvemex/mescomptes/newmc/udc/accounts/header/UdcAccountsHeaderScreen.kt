/*
 * Adds the header rows to a lazy list: a title, the amount, the reference date and, only when the
 * header has aggregation, a card with one switch. The switch shows the isSelected value supplied
 * by the caller and reports each toggle through onAggregation. It keeps no state of its own, so
 * the caller must store the new value for the switch to change.
 */
package net.norvemex.mescomptes.newmc.udc.accounts.header

import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import fr.lorveto.designsystem.components.cards.CardsComponent
import fr.lorveto.designsystem.components.cards.HorizontalPadding
import fr.lorveto.designsystem.components.cards.VerticalPadding
import fr.lorveto.designsystem.components.optionitem.OptionItemComponent
import fr.lorveto.designsystem.components.optionitem.OptionItemData
import fr.lorveto.designsystem.components.optionitem.OptionItemState
import fr.lorveto.designsystem.foundation.GYTheme
import fr.lorveto.udc.accounts.infrastructure.UdcAccountsHeaderDisplayModel
import net.norvemex.mescomptes.R

fun LazyListScope.udcAccountsHeaderScreen(
    header: UdcAccountsHeaderDisplayModel,
    isSelected: Boolean,
    onAggregation: (Boolean) -> Unit
) {
    // Reuses the stored title lambda as this item's content, so the title row is defined only in
    // UdcAccountsHeaderComposables.
    item(content = with(UdcAccountsHeaderComposables) { headerTitleContent })
    item {
        // The padding modifiers add up: the text sits inside the full width with medium side
        // padding and large top padding.
        Text(
            text = header.amount,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = GYTheme.spacing.medium.dp)
                .padding(top = GYTheme.spacing.large.dp),
            style = GYTheme.typography.display,
            textAlign = TextAlign.Center
        )
    }
    // Uses the same layout as the amount row, but in body style for the reference date string.
    item {
        Text(
            text = header.referenceDate,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = GYTheme.spacing.medium.dp)
                .padding(top = GYTheme.spacing.large.dp),
            style = GYTheme.typography.body,
            textAlign = TextAlign.Center
        )
    }

    // Without aggregation the header is just three items, with no switch.
    if (header.hasAggregation) {
        item {
            // The card's own paddings are None, so only the medium top padding separates it from
            // the date row. The switch's onClick passes the new boolean unchanged to
            // onAggregation.
            CardsComponent.Default(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = GYTheme.spacing.medium.dp),
                horizontalPadding = HorizontalPadding.None,
                verticalPadding = VerticalPadding.None,
                content = {
                    OptionItemComponent.PrimarySwitchRight(
                        modifier = Modifier,
                        optionItemList = listOf(
                            OptionItemData(
                                label = stringResource(id = R.string.udc_accounts_show_external_accounts),
                                isSelected = isSelected,
                                onClick = { onAggregation(it) },
                                state = OptionItemState.DEFAULT
                            )
                        )
                    )
                }
            )
        }
    }
}
