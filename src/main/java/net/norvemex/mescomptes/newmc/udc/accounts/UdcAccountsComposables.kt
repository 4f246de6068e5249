/*
 * Holds three ready-made spacer items for a lazy list. The top and bottom spacers share the
 * theme's edge gap height, and the middle one uses the section gap, so a list framed with them
 * gets matching space at both ends.
 */
package net.norvemex.mescomptes.newmc.udc.accounts

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import fr.lorveto.designsystem.foundation.GYTheme
import androidx.compose.ui.unit.dp

internal object UdcAccountsComposables {
    internal val topSpacerLambda: @Composable LazyItemScope.() -> Unit = {
        Spacer(
            Modifier.height(
                GYTheme.spacing.edgeGap,
            ),
        )
    }

    /**
     * Here sectionGap is converted with .dp, while edgeGap is passed to height as it is.
     */
    internal val middleSpacerLambda: @Composable LazyItemScope.() -> Unit = {
        Spacer(
            Modifier.height(
                GYTheme.spacing.sectionGap.dp,
            ),
        )
    }

    internal val bottomSpacerLambda: @Composable LazyItemScope.() -> Unit = {
        Spacer(
            Modifier.height(
                GYTheme.spacing.edgeGap,
            ),
        )
    }
}
