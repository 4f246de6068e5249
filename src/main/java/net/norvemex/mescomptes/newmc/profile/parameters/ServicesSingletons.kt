package net.norvemex.mescomptes.newmc.profile.parameters

import androidx.compose.runtime.j
import androidx.compose.runtime.l
import androidx.compose.ui.res.h
import fr.lorveto.designsystem.components.status.StatusComponent
import fr.lorveto.designsystem.components.status.StatusType
import net.norvemex.mescomptes.R

/**
 * Keeps one shared lambda that renders the warning pill for extra-banking services.
 */
internal object ServicesSingletons {
    @Suppress("ktlint:standard:property-naming")
    var `lambda-1`: Function2<j, Int, Unit> =
        androidx.compose.runtime.internal.c.c(-1486211510, false) { composer: j, changed: Int ->
            if (changed and 0x0000_000B != 2 || !composer.b()) {
                if (l.O()) {
                    l.Z(
                        -1486211510,
                        changed,
                        -1,
                        "net.norvemex.mescomptes.newmc.profile.parameters.ComposableSingletons\$ServicesEntriesContentKt.lambda-1.<anonymous> (ServicesEntriesContent.kt:104)",
                    )
                }
                // This pill shows WARNING status, while the personal info pill uses ERROR.
                StatusComponent.primaryDefault(
                    iconContentDescription = null,
                    statusText = h.a(
                        id = R.string.parameters_extra_banking_required_action_pill,
                        composer,
                        0,
                    ),
                    null,
                    status = StatusType.WARNING,
                    composer,
                    35840,
                    0x05,
                )
                if (l.O()) {
                    l.Y()
                }
            } else {
                composer.i()
            }
        }
}
