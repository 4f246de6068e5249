/*
 * Lays out the body of one account card as a full-width, left-aligned column. The column holds the
 * account's name, number, date, balance and coming amount, all read from a single
 * AccountDisplayModel. Each plain text line is cut to one line with an ellipsis, so a long value
 * never makes the card taller. The balance instead goes through ResizableAmountText, is capped at
 * 30 dp high and takes its colour from the model's balanceColor.
 */
package net.norvemex.mescomptes.newmc.dashboard.accountlist.account

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import fr.lorveto.dashboard.accountlist.infrastructure.AccountDisplayModel
import fr.lorveto.designsystem.foundation.GYTheme
import net.norvemex.mescomptes.newmc.dashboard.accountlist.ResizableAmountText

@Composable
fun AccountCardContent(accountDisplayModel: AccountDisplayModel) {
    // Arrangement.Center centres the stack vertically whenever the card gives the column more
    // height than its children need.
    Column(verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.Start, modifier = Modifier.fillMaxWidth()) {
        Text(
            text = accountDisplayModel.accountName,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = GYTheme.typography.h3Bold
        )

        // The spacers set the name apart from the number and date, and the balance apart from the
        // lines around it.
        Spacer(modifier = Modifier.height(GYTheme.spacing.xs.dp))

        Text(
            text = accountDisplayModel.accountNumber,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = GYTheme.typography.captionMedium
        )

        Spacer(modifier = Modifier.height(GYTheme.spacing.xxs))

        Text(
            text = accountDisplayModel.date,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = GYTheme.typography.captionMedium
        )

        Spacer(modifier = Modifier.height(GYTheme.spacing.xs.dp))

        // The height cap bounds the amount's row, so the card keeps its layout whatever the
        // balance length; fitting the text under this cap is left to ResizableAmountText.
        ResizableAmountText(
            modifier = Modifier.heightIn(max = 30.dp),
            text = accountDisplayModel.balance,
            style = GYTheme.typography.h2Bold.copy(color = accountDisplayModel.balanceColor),
        )

        Spacer(modifier = Modifier.height(GYTheme.spacing.xs.dp))

        Text(
            text = accountDisplayModel.coming,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = GYTheme.typography.captionMedium
        )
    }
}
