/*
 * Holds the composable lambda that draws the personal-info status pill, showing the
 * parameters_personal_info_status string, capitalized, with ERROR styling.
 */
package net.norvemex.mescomptes.newmc.profile.parameters

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import fr.lorveto.designsystem.components.status.StatusComponent
import fr.lorveto.designsystem.components.status.StatusType
import fr.lorveto.shared.capitalize
import net.norvemex.mescomptes.R

internal object PersonalInfoSingletons {
    /**
     * Because this is a var, reassigning it changes what later compositions that read it will
     * draw.
     */
    @Suppress("ktlint:standard:property-naming")
    var personalInfoContent: @Composable () -> Unit = {
        StatusComponent.primaryDefault(
            text = stringResource(id = R.string.parameters_personal_info_status).capitalize(),
            state = StatusType.ERROR,
        )
    }
}
