/*
 * Holds ready-made composable lambdas for showing the operation categorization footer. The content
 * lambda builds a scrollable, horizontally centered column of footer samples. The topBar lambda is
 * an empty status-bar callback. The private preview lambda feeds that callback and a freshly
 * remembered NavController into OperationCategorizationScreen.Screen, so it must be invoked inside
 * composition.
 */
package fr.lorveto.designsystemsample.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.compose.rememberNavController
import fr.lorveto.designsystem.components.bars.top.StatusBarData
import fr.lorveto.designsystem.components.divider.DividerComponent
import fr.lorveto.designsystem.components.divider.VerticalPadding
import fr.lorveto.designsystem.foundation.GYTheme

object OperationCategorizationComposables {

    /**
     * Three Footer samples share one period string and show amounts as French-formatted strings,
     * with spaces as thousand separators and comma decimals. They run from all zeros to
     * seven-digit values so the layout can be checked with growing text widths.
     */
    val content: @Composable (PaddingValues) -> Unit = {

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {

            // Only this first Footer gets extra top spacing. The later ones sit directly under
            // dividers that have no vertical padding.
            OperationCategorizationScreen.Footer(
                modifier = Modifier
                    .padding(top = GYTheme.spacing.s)
                    .padding(horizontal = GYTheme.spacing.s),
                periode = "Du 08/10/2023 au 09/10/2023",
                amountCarriedOutput = "00,00 €",
                amountCredit = "00,00 €",
                amountDebit = "00,00 €",
            )
            // NoPadding keeps each divider flush against the footers above and below it.
            DividerComponent.Default(verticalPadding = VerticalPadding.NoPadding)
            OperationCategorizationScreen.Footer(
                modifier = Modifier
                    .padding(horizontal = GYTheme.spacing.s),
                periode = "Du 08/10/2023 au 09/10/2023",
                amountCarriedOutput = "- 200 125,34 €",
                amountCredit = "100 000,00 €",
                amountDebit = "100 125,34 €",
            )
            DividerComponent.Default(verticalPadding = VerticalPadding.NoPadding)
            OperationCategorizationScreen.Footer(
                modifier = Modifier
                    .padding(horizontal = GYTheme.spacing.s),
                periode = "Du 08/10/2023 au 09/10/2023",
                amountCarriedOutput = "- 1 000 125,34 €",
                amountCredit = "100 000,00 €",
                amountDebit = "900 125,34 €",
            )
        }
    }
    /**
     * Empty status-bar callback, so any call the screen makes through it has no effect.
     */
    val topBar: @Composable (StatusBarData) -> Unit = {}

    /**
     * rememberNavController is itself composable, which is why this lambda can only run during
     * composition.
     */
    private val preview: @Composable () -> Unit = {
        OperationCategorizationScreen.Screen(topBar, rememberNavController())
    }

}
