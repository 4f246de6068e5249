/*
 * Holds composable lambdas that wrap the accounts and insurances screens at full width with
 * horizontal padding, so callers can pass them as ready-made content slots. Both accounts variants
 * use a fixed 16 dp inset.
 */
package net.norvemex.mescomptes.newmc.udc

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import fr.lorveto.designsystem.foundation.GYTheme
import net.norvemex.mescomptes.newmc.udc.accounts.UdcAccountsScreen
import net.norvemex.mescomptes.newmc.udc.insurances.InsurancesScreen

/**
 * Passes isVisible = true explicitly, unlike accountsContent below, which leaves it to the screen.
 */
internal val accountsWithHeaderContent: @Composable () -> Unit = {
    UdcAccountsScreen(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = 16.dp
            ),
        isVisible = true
    )
}

// Header visibility is left to the screen's default
internal val accountsContent: @Composable () -> Unit = {
    UdcAccountsScreen(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = 16.dp
            )
    )
}

/**
 * The horizontal inset here follows the theme's spacing8 value rather than the fixed 16 dp.
 */
internal val insurancesContent: @Composable () -> Unit = {
    InsurancesScreen(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = GYTheme.spacing.spacing8.dp
            )
    )
}
