/*
 * Flattens a list of owners, each holding families of accounts, into lazy list items in a fixed
 * order. Each owner gets a title item, then each family gets a label-and-amount row followed by
 * one item per account. Because every heading and account is its own item, the list can compose
 * them lazily. All spacing and text styles come from theme values.
 */
package net.norvemex.mescomptes.newmc.udc.accounts

import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import fr.lorveto.designsystem.components.project.account.AccountComponent
import fr.lorveto.designsystem.components.project.account.AccountData
import fr.lorveto.designsystem.foundation.GYTheme
import fr.lorveto.udc.accounts.infrastructure.UdcAccountsContentDisplayModel
import fr.lorveto.udc.accounts.infrastructure.FamilyDisplayModel
import fr.lorveto.udc.accounts.infrastructure.UdcOwnerAccountsDisplayModel

/**
 * Only adds items to the receiving lazy list and draws nothing itself; an empty content list adds
 * no items.
 */
internal fun LazyListScope.udcAccountsContentScreen(content: List<UdcOwnerAccountsDisplayModel>) {
    content.forEach { ownerAccount ->
        val owner: String = ownerAccount.owner
        val families: List<UdcAccountsContentDisplayModel> = ownerAccount.families

        // Every owner title is padded on top by the section gap, including the first owner's.
        item {
            Text(
                text = owner,
                modifier =
                    Modifier.padding(
                        top = GYTheme.spacing.sectionGap.dp,
                    ),
                style = GYTheme.typography.sectionTitle,
            )
        }

        families.forEach { familyAccount ->
            val family: FamilyDisplayModel = familyAccount.family
            val accounts: List<AccountData> = familyAccount.accounts

            item {
                Row(
                    modifier =
                        Modifier.padding(
                            top = GYTheme.spacing.rowTopGap,
                            bottom = GYTheme.spacing.rowBottomGap,
                        ),
                ) {
                    // weight(1f) gives the label all leftover width in the row, which pushes the
                    // amount to the row's end.
                    Text(
                        text = family.label,
                        modifier = Modifier.weight(1f),
                        style = GYTheme.typography.rowLabel,
                    )
                    Text(
                        text = family.amount,
                        modifier = Modifier,
                        style = GYTheme.typography.rowValue,
                    )
                }
            }

            // The index picks the top padding: the first account under a family row gets
            // firstItemGap, and later ones get itemGap converted with .dp. For three accounts the
            // gaps are firstItemGap, itemGap, itemGap.
            accounts.forEachIndexed { index, accountData ->
                item {
                    AccountComponent.Default(
                        modifier =
                            Modifier.padding(
                                top =
                                    if (index > 0) {
                                        GYTheme.spacing.itemGap.dp
                                    } else {
                                        GYTheme.spacing.firstItemGap
                                    },
                            ),
                        accountData = accountData,
                    )
                }
            }
        }
    }
}
