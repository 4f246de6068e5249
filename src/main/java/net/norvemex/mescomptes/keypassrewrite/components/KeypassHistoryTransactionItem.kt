/*
 * Renders one transaction history entry as a tappable block. It shows the template image beside
 * the title, the date and a status label, with a divider below. The status label's color comes
 * from getStatusColor, which maps the transaction's AuthStatus to a color resource id that is then
 * passed to KeypassTransactionStatusText.
 */
package net.norvemex.mescomptes.keypassrewrite.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import fr.lorveto.compose.legacyui.theme.AppTheme
import fr.lorveto.keypass.rewrite.domain.model.AuthStatus
import fr.lorveto.keypass.rewrite.viewmodel.transaction.model.TransactionDisplayModel
import net.norvemex.mescomptes.R

@Composable
fun KeypassHistoryTransactionItem(
    modifier: Modifier = Modifier,
    transaction: TransactionDisplayModel,
    onClick: () -> Unit = {}
) {
    // The click handler covers the whole column, divider included. With the default onClick, a tap
    // does nothing.
    Column(modifier = modifier
        .clickable { onClick() }) {
        Row(
            modifier = Modifier
                .padding(horizontal = 25.dp)
                .padding(vertical = 10.dp)) {
            // transaction.template is used directly as a drawable resource id. The null
            // contentDescription leaves the image without an accessibility label.
            Image(
                painter = painterResource(id = transaction.template),
                contentDescription = null,
                modifier = Modifier
                    .height(30.dp)
                    .width(30.dp)
                    .align(Alignment.CenterVertically))

            // This start padding adds a 25dp gap between the image and the text, on top of the
            // row's own 25dp horizontal padding.
            Column(
                modifier = Modifier.padding(start = 25.dp),
                verticalArrangement = Arrangement.Center
            ) {
                Text(
                    text = transaction.transactionTitle,
                    color = colorResource(id = R.color.black),
                    style = AppTheme.highlightSubtitleBold,
                )
                Text(
                    text = transaction.transactionDate,
                    color = colorResource(id = R.color.textBtnGrey),
                    style = AppTheme.paragraph
                )
                // Here the color is a resource id, not a Color value.
                KeypassTransactionStatusText(
                    color = getStatusColor(transaction.transactionStatus),
                    text = transaction.transactionStatusLabel
                )
            }
        }
        // The divider is inset 20dp, slightly less than the row content's 25dp.
        Divider(
            modifier = Modifier.padding(horizontal = 20.dp),
            color = colorResource(id = R.color.dividerGrey),
        )
    }
}

// Returns the color resource id matching the transaction status
@Composable
fun getStatusColor(status: AuthStatus): Int {
    // The when has no else branch, so as an expression it must cover every AuthStatus value.
    // AUTH_DONE_KO and CANCELED share the rejected color. Both waiting states reuse pendingColor,
    // the same default that KeypassChipText falls back to.
    val colorRes = when (status) {
        AuthStatus.AUTH_DONE_OK -> R.color.keypass_transaction_status_color_accepted
        AuthStatus.TIMEOUT -> R.color.keypass_transaction_status_color_timeout
        AuthStatus.AUTH_DONE_KO, AuthStatus.CANCELED -> R.color.keypass_transaction_status_color_rejected
        AuthStatus.WAIT_IN_PROGRESS, AuthStatus.WAIT_CREATED -> R.color.pendingColor
    }
    return colorRes
}
