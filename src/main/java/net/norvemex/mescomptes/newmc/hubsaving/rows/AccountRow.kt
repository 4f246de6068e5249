/*
 * Renders one savings account as a card. AccountRow maps the fields of an AccountDisplayModel onto
 * the design system's AccountData and hands it to the Alternative account component. It passes
 * AccountFooter as the slot content. The footer stacks optional text lines above a row of colored
 * markers with labels, and each element appears only when its source value is present or
 * non-empty. Both functions hold no state and recompose from the model they are given.
 */
package net.norvemex.mescomptes.newmc.hubsaving.rows

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import fr.lorveto.designsystem.components.project.account.AccountComponent
import fr.lorveto.designsystem.components.project.account.AccountData
import fr.lorveto.designsystem.components.project.account.AccountTextAndIcon
import fr.lorveto.designsystem.foundation.GYTheme
import fr.lorveto.hubsaving.synthesis.presentation.AccountDisplayModel
import net.norvemex.mescomptes.R

@Composable
fun AccountRow(account: AccountDisplayModel) {
    // A null label becomes an empty title rather than hiding it. Balance and id are passed through
    // toString into the placeholders of the string resources, so their shown form follows those
    // types' toString. The footer is supplied lazily through slotContainer.
    AccountComponent.Alternative(
        accountData = AccountData(
            title = AccountTextAndIcon(text = account.label.orEmpty(), icon = R.drawable.ic_hub_action_external_website),
            amount = AccountTextAndIcon(
                text = stringResource(id = R.string.overView_total_balance, account.balance.toString())
            ),
            titleDescription = AccountTextAndIcon(
                text = stringResource(id = R.string.overView_account_number, account.id.toString()),
                icon = account.accountTextIcon
            ),
            amountDescription = AccountTextAndIcon(
                text = account.amountDescription,
            ),
            slotContainer = {
                AccountFooter(account)
            },
            amountDescriptionStatus = account.amountDescriptionStatus
        )
    )
}

@Composable
private fun AccountFooter(account: AccountDisplayModel) {
    // The column pads its bottom, and every child pads its own bottom too, so the last child's gap
    // and the column's gap add together.
    Column(
        modifier = Modifier
            .padding(
                bottom = GYTheme.spacing.medium.dp
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // When managmentMode is null, no Text is emitted at all, so no empty space is reserved for
        // it.
        account.managmentMode?.let {
            Text(
                text = it,
                modifier = Modifier
                    .padding(
                        bottom = GYTheme.spacing.medium.dp
                    ),
                textAlign = TextAlign.Start,
                style = GYTheme.typography.body
            )
        }
        // Same layout as the line above, but styled as caption instead of body.
        account.balanceUpdateTime?.let {
            Text(
                text = it,
                modifier = Modifier
                    .padding(
                        bottom = GYTheme.spacing.medium.dp
                    ),
                textAlign = TextAlign.Start,
                style = GYTheme.typography.caption
            )
        }
        // Only the number of owners is shown, not who they are: two owners display "2", and an
        // empty list hides the line.
        if (account.owners.isNotEmpty())
            Text(
                text = account.owners.size.toString(),
                modifier = Modifier
                    .padding(
                        bottom = GYTheme.spacing.medium.dp
                    ),
                textAlign = TextAlign.Start,
                style = GYTheme.typography.body
            )
        // SpaceBetween pushes the children to the row's edges inside the large horizontal padding.
        // When only one group is shown, its marker and its text separate.
        Row(
            modifier = Modifier.padding(
                horizontal = GYTheme.spacing.large.dp,
            ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The Spacer works as an 8 by 8 dp rounded colored dot. Its bottom padding comes
            // before the size, so the padding sits outside the colored area. Under center
            // alignment, this lifts the dot above the text's midline.
            if (account.maxRiskLevelDescription.isNotEmpty()) {
                Spacer(
                    modifier = Modifier
                        .padding(bottom = GYTheme.spacing.large.dp)
                        .width(8.dp)
                        .height(8.dp)
                        .background(
                            color = account.assetBackGrandColor,
                            RoundedCornerShape(GYTheme.borderRadius.small)
                        )
                )

                // Small horizontal padding keeps the text off the dot on its left.
                Text(
                    text = account.maxRiskLevelDescription,
                    modifier = Modifier
                        .padding(
                            horizontal = GYTheme.spacing.small.dp
                        ),
                    textAlign = TextAlign.Start,
                    style = GYTheme.typography.body
                )
            }

            // Uses the same assetBackGrandColor as the risk dot, so the two markers cannot be told
            // apart by color.
            if (account.cloverScoreValue.isNotEmpty()) {
                // Here background comes before height. Because height still constrains the drawn
                // node, the result is the same 8 by 8 dp dot as above.
                Spacer(
                    modifier = Modifier
                        .padding(bottom = GYTheme.spacing.large.dp)
                        .width(8.dp)
                        .background(
                            color = account.assetBackGrandColor,
                            RoundedCornerShape(GYTheme.borderRadius.small)
                        )
                        .height(8.dp)
                )

                // Mirrors the risk description text, including its small horizontal padding.
                Text(
                    text = account.cloverScoreValue,
                    modifier = Modifier
                        .padding(
                            horizontal = GYTheme.spacing.small.dp
                        ),
                    textAlign = TextAlign.Start,
                    style = GYTheme.typography.body
                )
            }
        }
    }
}
