/*
 * Adds one footer card item to a lazy list. The card's vertical and horizontal padding are the
 * same in both cases, and only its content depends on the flag.
 */
package net.norvemex.mescomptes.newmc.udc.accounts

import androidx.compose.foundation.lazy.LazyListScope
import fr.lorveto.designsystem.components.cards.CardsComponent
import fr.lorveto.designsystem.components.cards.HorizontalPadding
import fr.lorveto.designsystem.components.cards.VerticalPadding

internal fun LazyListScope.udcAccountsFooterScreen(hasExternalAccounts: Boolean) {
    item {
        // When the flag is true the card's content is manageExternalAccountItemLambda; otherwise
        // it is addExternalAccountItemLambda.
        if (hasExternalAccounts) {
            CardsComponent.Default(
                verticalPadding = VerticalPadding.VerticalPaddingSpacious,
                horizontalPadding = HorizontalPadding.HorizontalPaddingWide,
                content = AccountsFooterComposables.manageExternalAccountItemLambda,
            )
        } else {
            CardsComponent.Default(
                verticalPadding = VerticalPadding.VerticalPaddingSpacious,
                horizontalPadding = HorizontalPadding.HorizontalPaddingWide,
                content = AccountsFooterComposables.addExternalAccountItemLambda,
            )
        }
    }
}
