/*
 * Holds composable lambdas as vals of one object, so each lambda is created once, when the object
 * is first accessed, and every reference gets that same instance. Some build on others: the card
 * lambda passes the insurance-card lambda as its content. The popup lambdas supply the market
 * dialog's button labels, title and body text. The last two render the account list with fixed
 * sample accounts and the market dialog with no-op callbacks.
 */
package net.norvemex.mescomptes.newmc.dashboard.accountlist

import androidx.compose.foundation.layout.B
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.m
import androidx.compose.foundation.layout.o
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.compose.rememberNavController
import fr.lorveto.dashboard.accountlist.infrastructure.AccountDisplayModel
import fr.lorveto.designsystem.components.cards.CardsComponent
import fr.lorveto.designsystem.components.cards.HorizontalPadding
import fr.lorveto.designsystem.components.cards.VerticalPadding
import fr.lorveto.designsystem.foundation.GYTheme
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.newmc.dashboard.accountlist.insurance.InsuranceCard

/**
 * This class holds the singletons for the Composables in CardAccountList.kt.
 */
@Suppress("ktlint:standard:property-naming")
internal object CardAccountListSingletons {
    /**
     * Renders InsuranceCard with no arguments and is handed to lambda_2 as the card content, so it
     * is not rebuilt inline.
     */
    val lambda_1: @Composable () -> Unit = {
        InsuranceCard()
    }

    /**
     * Has a LazyItemScope receiver, so it can only run as a lazy list item. The theme's item
     * spacing goes in as the third argument of m, and onCardClick is an empty lambda, so taps do
     * nothing.
     */
    val lambda_2: @Composable LazyItemScope.() -> Unit = {
        CardsComponent.Default(
            modifier =
                Modifier
                    .m(0.dp, 0.dp, GYTheme.spacing.itemSpacing.dp, 0.dp)
                    .o(198.dp)
                    .B(208.dp),
            verticalPadding = VerticalPadding.VerticalPaddingRelaxed,
            horizontalPadding = HorizontalPadding.HorizontalPaddingLarge,
            content = CardAccountListSingletons.lambda_1,
            onCardClick = {},
        )
    }

    /**
     * Has a RowScope receiver, so it must be called from a row-scoped slot. It shows the
     * positive-button string of the popup.
     */
    val lambda_3: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.open_popup_positive_button),
        )
    }

    /**
     * Same shape as lambda_3, but shows the cancel string for the negative action.
     */
    val lambda_4: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.cancel_popup_negative_button),
        )
    }

    /**
     * Title text of the market popup, read from resources when composed.
     */
    val lambda_5: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.market_popup_title),
        )
    }

    /**
     * Body text of the market popup.
     */
    val lambda_6: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.market_popup_content),
        )
    }

    /**
     * Two fixed sample accounts. The first has a date and the default amount colour; the second
     * has a negative balance shown with amountNegative. The nav controller is remembered for this
     * composition only.
     */
    val lambda_7: @Composable () -> Unit = {
        CardAccountList(
            accounts =
                listOf(
                    AccountDisplayModel(
                        "accountId",
                        "N° **** 1234",
                        "productLabel",
                        "date",
                        "balance",
                        GYTheme.colors.amountDefault,
                        "À venir : coming",
                    ),
                    AccountDisplayModel(
                        "accountId",
                        "N° **** 1234",
                        "productLabel",
                        "",
                        "- 100",
                        GYTheme.colors.amountNegative,
                        "À venir : coming",
                    ),
                ),
            navController = rememberNavController(),
        )
    }

    /**
     * Shows the market dialog with viewMode set to true; both callbacks are no-ops.
     */
    val lambda_8: @Composable () -> Unit = {
        showMarketAlertDialog(
            viewMode = true,
            onDismiss = {},
            onConfirm = {},
        )
    }
}
