/*
 * Draws the future tab's header. It shows a row of five filter chips built by
 * ChipsComponent.uniqueDefault, then the balance centred in the amount style, then the description
 * centred in the body style, with theme spacers between them. A tap on any chip only calls onClick
 * with that chip's OperationType, so the filtering is left to the caller.
 */
package net.norvemex.mescomptes.newmc.rop.future

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import fr.lorveto.designsystem.components.chip.ChipItemData
import fr.lorveto.designsystem.components.chip.ChipsComponent
import fr.lorveto.designsystem.foundation.GYTheme
import fr.lorveto.rop.future.OperationType
import fr.lorveto.rop.future.header.RopFutureHeaderDisplayModel
import net.norvemex.mescomptes.R

@Composable
fun Header(headerDisplayModel: RopFutureHeaderDisplayModel, onClick: (OperationType) -> Unit) {
    // The order of the list sets the on-screen order and the mapping of each chip to one
    // OperationType: OPERATION_ALL, OPERATION_CARD, OPERATION_DIRECT_DEBIT, OPERATION_PAYMENT and
    // OPERATION_OTHER.
    ChipsComponent.uniqueDefault(
        modifier = Modifier.fillMaxWidth().padding(
            horizontal = GYTheme.spacing.horizontalMargin.dp
        ), items = listOf(
            ChipItemData(
                titleResId = R.string.rop_future_toutes_chip,
                onClick = { onClick(OperationType.OPERATION_ALL) },
                enabled = true,
                isSelected = remember { mutableStateOf(true) }
            ),
            ChipItemData(
                titleResId = R.string.rop_future_cartes_chip,
                onClick = { onClick(OperationType.OPERATION_CARD) },
                enabled = true,
                isSelected = remember { mutableStateOf(false) }
            ),
            ChipItemData(
                titleResId = R.string.rop_future_prelevement_chip,
                onClick = { onClick(OperationType.OPERATION_DIRECT_DEBIT) },
                enabled = true,
                isSelected = remember { mutableStateOf(false) }
            ),
            ChipItemData(
                titleResId = R.string.rop_future_virement_chip,
                onClick = { onClick(OperationType.OPERATION_PAYMENT) },
                enabled = true,
                isSelected = remember { mutableStateOf(false) }
            ),
            ChipItemData(
                titleResId = R.string.rop_future_autres_chip,
                onClick = { onClick(OperationType.OPERATION_OTHER) },
                enabled = true,
                isSelected = remember { mutableStateOf(false) }
            )
        )
    )

    // The sectionGap spacer separates the chip row from the balance, and the itemGap spacer
    // further down separates the balance from the description.
    Spacer(modifier = Modifier.height(GYTheme.spacing.sectionGap.dp))

    // The balance and the description are shown exactly as the display model gives them, because
    // no formatting happens here.
    Text(
        modifier = Modifier.fillMaxWidth(),
        text = headerDisplayModel.balance,
        style = GYTheme.typography.amount,
        textAlign = TextAlign.Center
    )

    Spacer(modifier = Modifier.height(GYTheme.spacing.itemGap.dp))

    Text(
        modifier = Modifier.fillMaxWidth(),
        text = headerDisplayModel.description,
        style = GYTheme.typography.body,
        textAlign = TextAlign.Center
    )
}
