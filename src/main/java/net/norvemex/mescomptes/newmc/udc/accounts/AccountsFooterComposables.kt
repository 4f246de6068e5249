/*
 * Provides two composable lambdas, each drawing one navigation list row about external accounts:
 * one to manage them and one to add them. Both build a NavigationItemNew with a header and body
 * from string resources and an icon shown without a container. They then render it through
 * NavigationComponentNew.Default inside a Column. Keeping them as vals on an object lets callers
 * pass the same lambda instances around as footer content.
 */
package net.norvemex.mescomptes.newmc.udc.accounts

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import fr.lorveto.designsystem.components.lists.ListIcon
import fr.lorveto.designsystem.components.lists.NavigationComponentNew
import fr.lorveto.designsystem.components.lists.NavigationItemNew
import net.norvemex.mescomptes.R

object AccountsFooterComposables {
    val manageExternalAccountItemLambda: @Composable () -> Unit = {
        Column {
            NavigationComponentNew.Default(
                navigationItem = NavigationItemNew(
                    header = stringResource(R.string.udc_accounts_manage_external_account_title),
                    body = stringResource(R.string.udc_accounts_manage_external_account_description),
                    illustrativeItemData = ListIcon.IconWithoutContainer(
                        icon = R.drawable.ic_profile_manage,
                    ),
                ) {
                },
            )
        }
    }
    /**
     * Same structure as the manage row above. Only the strings and the add icon differ.
     */
    val addExternalAccountItemLambda: @Composable () -> Unit = {
        Column {
            NavigationComponentNew.Default(
                navigationItem = NavigationItemNew(
                    header = stringResource(R.string.udc_accounts_add_external_account_title),
                    body = stringResource(R.string.udc_accounts_add_external_account_description),
                    illustrativeItemData = ListIcon.IconWithoutContainer(
                        icon = R.drawable.ic_profile_add,
                    ),
                ) {
                },
            )
        }
    }
}
