/*
 * Draws the account header from a display model, top to bottom: the balance date, the balance, the
 * future balance, an optional debtor card and a future-operations card. Header is the only public
 * entry point, and it calls the private Debtor and FutureOperations helpers. Data flows one way,
 * from the display model into text fields. The only interaction is the caller's onClickFuture
 * callback, which is passed unchanged to the future-operations card's click handler. The vertical
 * gaps come from theme spacing tokens, so the spacing follows the theme rather than fixed values.
 */
package net.norvemex.mescomptes.newmc.rop.operations

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import fr.lorveto.designsystem.components.cards.CardsComponent
import fr.lorveto.designsystem.components.cards.VerticalPadding
import fr.lorveto.designsystem.components.iconbuttons.IconButtonComponent
import fr.lorveto.designsystem.foundation.GYTheme
import fr.lorveto.rop.operations.header.DebtorData
import fr.lorveto.rop.operations.header.FutureOperationsData
import fr.lorveto.rop.operations.header.RopOperationsHeaderDisplayModel
import net.norvemex.mescomptes.R

/**
 * Draws the header column. A null model emits no layout at all, not even the spacers, so the
 * header takes no space until a model is given.
 */
@Composable
fun Header(
    header: RopOperationsHeaderDisplayModel?,
    onClickFuture: () -> Unit
) {
    if (header != null) {
        Spacer(
            Modifier.height(GYTheme.spacing.large.dp)
        )
        Text(
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            text = header.balanceDate,
            style = GYTheme.typography.captionS
        )
        Spacer(
            Modifier.height(GYTheme.spacing.small.dp)
        )
        // The style follows the isBalanceNegative flag, not the content of the balance string.
        // True gives headingXl1 and false gives balancePositiveTotal, so the flag must match the
        // displayed amount.
        val balanceStyle = if (header.isBalanceNegative)
            GYTheme.typography.headingXl1
        else
            GYTheme.typography.balancePositiveTotal
        Text(
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            text = header.balance,
            style = balanceStyle
        )
        Spacer(
            Modifier.height(GYTheme.spacing.small.dp)
        )
        Text(
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            text = header.futureBalance,
            style = GYTheme.typography.captionS
        )
        // The large spacer sits inside the let block, so a missing debtorData removes the spacer
        // along with the card and leaves no empty gap above the future-operations card.
        header.debtorData?.let {
            Spacer(
                Modifier.height(GYTheme.spacing.large.dp)
            )
            Debtor(debtorData = it)
        }
        Spacer(
            Modifier.height(GYTheme.spacing.large.dp)
        )
        // Shown whenever the header itself is shown, because futureOperations is read without a
        // null check.
        FutureOperations(futureOperationsData = header.futureOperations, onClickFuture = onClickFuture)
    }
}

/**
 * Draws a card with the debtor duration as a heading. Below it, an overdraft row with the amount
 * text and an info icon appears only when overdraftAmount is non-null.
 */
@Composable
private fun Debtor(debtorData: DebtorData) {
    CardsComponent.Default(
        modifier = Modifier.padding(horizontal = GYTheme.spacing.largeHorizontal.dp),
        verticalPadding = VerticalPadding.VerticalPaddingLoose,
        content = {
            Column(
                modifier = Modifier.fillMaxSize()
            ) {
                Text(
                    modifier = Modifier,
                    textAlign = TextAlign.Center,
                    text = debtorData.debtorDuration,
                    style = GYTheme.typography.headingS
                )
                debtorData.overdraftAmount?.let {
                    // The top padding separates this row from the duration heading, and it only
                    // exists when the row exists.
                    Row(
                        modifier = Modifier
                            .padding(top = GYTheme.spacing.small.dp)
                            .fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            modifier = Modifier,
                            textAlign = TextAlign.Center,
                            text = it,
                            style = GYTheme.typography.captionS
                        )
                        IconButtonComponent.Brand(
                            modifier = Modifier
                                .padding(start = GYTheme.spacing.standard.dp)
                                .align(Alignment.CenterVertically),
                            iconRes = R.drawable.ic_info_overdraft_facility,
                            enabled = true,
                            onClick = {}
                        )
                    }
                }
            }
        },
        onClick = {}
    )
}

/**
 * Draws a tappable card with a title column on the left, the amount next to it and a chevron at
 * the right. Tapping anywhere on the card calls onClickFuture.
 */
@Composable
private fun FutureOperations(futureOperationsData: FutureOperationsData, onClickFuture: () -> Unit) {
    CardsComponent.Default(
        modifier = Modifier.padding(horizontal = GYTheme.spacing.largeHorizontal.dp),
        content = {
            Row(
                modifier = Modifier.fillMaxSize(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The weight of 1f makes this column take all the width the amount and chevron
                // leave over, which pushes those two to the right edge.
                Column(
                    modifier = Modifier.weight(1f)
                ) {
                    // The title comes from a fixed string resource, so it is the same for every
                    // model, unlike the other fields.
                    Text(
                        modifier = Modifier,
                        textAlign = TextAlign.Center,
                        text = stringResource(R.string.rop_header_future_operations_title),
                        style = GYTheme.typography.headingS
                    )
                    // The count line is skipped when number is null, and the title then stands
                    // alone in the column.
                    futureOperationsData.number?.let {
                        Text(
                            modifier = Modifier.padding(
                                top = GYTheme.spacing.standard.dp
                            ),
                            textAlign = TextAlign.Center,
                            text = it,
                            style = GYTheme.typography.captionXs
                        )
                    }
                }
                // The amount is always shown, because amount is read directly with no null check.
                Text(
                    modifier = Modifier.padding(horizontal = GYTheme.spacing.largeHorizontal.dp),
                    textAlign = TextAlign.Center,
                    text = futureOperationsData.amount,
                    style = GYTheme.typography.bodyRegularM
                )
                // The null contentDescription makes the chevron decorative for accessibility
                // services. The tap is handled by the card, not by the image.
                Image(
                    painter = painterResource(id = R.drawable.ic_chevron_right),
                    contentDescription = null
                )
            }
        },
        onClick = onClickFuture
    )
}
