package net.norvemex.mescomptes.newmc.profile.parameters

import androidx.compose.runtime.j
import androidx.compose.runtime.l
import androidx.compose.ui.res.h
import fr.lorveto.designsystem.components.status.StatusComponent
import fr.lorveto.designsystem.components.status.StatusType
import fr.lorveto.shared.capitalize
import net.norvemex.mescomptes.R

/**
 * Keeps one shared lambda that renders the error pill for the personal info entry.
 */
internal object PersonalInfoSingletons {
    @Suppress("ktlint:standard:property-naming")
    var `lambda-1`: Function2<j, Int, Unit> =
        androidx.compose.runtime.internal.c.c(2129989124, false) { composer: j, changed: Int ->
            if (changed and 0x0000_000B != 2 || !composer.b()) {
                if (l.O()) {
                    l.Z(
                        2129989124,
                        changed,
                        -1,
                        "net.norvemex.mescomptes.newmc.profile.parameters.ComposableSingletons\$PersonalInfoEntriesContentKt.lambda-1.<anonymous> (PersonalInfoEntriesContent.kt:72)",
                    )
                }
                // The status text is capitalized after it is read from resources, so the case in
                // the resource string does not matter for the first letter.
                StatusComponent.primaryDefault(
                    iconContentDescription = null,
                    statusText = h
                        .a(
                            id = R.string.parameters_personal_info_status,
                            composer,
                            0,
                        ).capitalize(),
                    null,
                    status = StatusType.ERROR,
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
