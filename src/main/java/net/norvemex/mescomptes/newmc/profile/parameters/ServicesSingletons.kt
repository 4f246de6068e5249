/*
 * Holds the composable lambda for the extra-banking required-action pill, which draws its string
 * as a WARNING status; unlike the personal-info pill, this text is not capitalized.
 */
package net.norvemex.mescomptes.newmc.profile.parameters

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import fr.lorveto.designsystem.components.status.StatusComponent
import fr.lorveto.designsystem.components.status.StatusType
import net.norvemex.mescomptes.R

internal object ServicesSingletons {
    @Suppress("ktlint:standard:property-naming")
    var `lambda-1`: @Composable () -> Unit = {
        StatusComponent.primaryDefault(
            text = stringResource(id = R.string.parameters_extra_banking_required_action_pill),
            state = StatusType.WARNING,
        )
    }
}
