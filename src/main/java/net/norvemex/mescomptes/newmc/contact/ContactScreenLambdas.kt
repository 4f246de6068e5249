/*
 * Supplies fixed composable lambdas for the contact screen's slots: ones that draw nothing,
 * text-only icons and labels, and a preview of ContactScreen. Because each lambda is a val in an
 * object, every use gets the same shared instance.
 */
package net.norvemex.mescomptes.newmc.contact

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import fr.lorveto.designsystem.components.bars.top.StatusBarData
import net.norvemex.mescomptes.R

/** Shared composable lambdas used by the contact screen. */
internal object ContactScreenLambdas {
    val topBarLambda: @Composable (StatusBarData) -> Unit =
        { }

    val emptyLambda: @Composable () -> Unit =
        { }

    /**
     * This shows the same string resource as notificationLabelLambda, so the icon and label slots
     * read identically.
     */
    val notificationIconLambda: @Composable () -> Unit =
        {
            Text(stringResource(R.string.appbar_notification))
    }

    val logoutIconLambda: @Composable () -> Unit =
        {
            Text(stringResource(R.string.logout_icon))
    }

    val notificationLabelLambda: @Composable () -> Unit =
        {
            Text(stringResource(R.string.appbar_notification))
    }

    val logoutLabelLambda: @Composable () -> Unit =
        {
            Text(stringResource(R.string.logout_icon))
    }

    val bodyLambda: @Composable (StatusBarData) -> Unit =
        { }

    /**
     * This passes bodyLambda, which draws nothing, as topBar, so the preview gets an empty top bar
     * slot.
     */
    val contentPreviewLambda: @Composable () -> Unit =
        {
            ContactScreen(topBar = bodyLambda)
    }
}
