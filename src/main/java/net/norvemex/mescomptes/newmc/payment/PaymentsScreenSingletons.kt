/*
 * Holds one composable lambda, created once, that shows the logout string as text for the payments
 * top-bar action.
 */
package net.norvemex.mescomptes.newmc.payment

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import net.norvemex.mescomptes.R

internal object PaymentsScreenSingletons {
    val lambda1: @Composable () -> Unit = {
        Text(text = stringResource(R.string.logout_icon))
    }
}
