/*
 * Holds the composable lambda used as the content of ProfileScreen's top-bar action, which draws
 * the logout_icon string as text.
 */
package net.norvemex.mescomptes.newmc.profile

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import net.norvemex.mescomptes.R

internal object ProfileScreenSingletons {
    @Suppress("ktlint:standard:property-naming")
    var `lambda-1`: @Composable () -> Unit = {
        Text(text = stringResource(id = R.string.logout_icon))
    }
}
