package net.norvemex.mescomptes.newmc.profile

import androidx.compose.material.j3
import androidx.compose.runtime.j
import androidx.compose.runtime.l
import androidx.compose.ui.res.h
import net.norvemex.mescomptes.R

/**
 * Holds the lambda once so that every composition reuses the same instance instead of allocating a
 * new one.
 */
internal object ProfileScreenSingletons {
    @Suppress("ktlint:standard:property-naming")
    var `lambda-1`: Function2<j, Int, Unit> = androidx.compose.runtime.internal.c.c(288902717, false) { composer: j, changed: Int ->
        if (changed and 0x0000_000B != 2 || !composer.b()) {
            // The trace start and end calls are both guarded by the same l.O() check, so they stay
            // paired while tracing is on.
            if (l.O()) {
                l.Z(
                    288902717,
                    changed,
                    -1,
                    "net.norvemex.mescomptes.newmc.profile.ComposableSingletons\$ProfileScreenKt.lambda-1.<anonymous> (ProfileScreen.kt:30)",
                )
            }
            // The 65534 mask marks every argument except text as defaulted, so the null and zero
            // values passed here are ignored in favour of the defaults.
            j3.c(
                text = h.a(id = R.string.logout_icon, composer, 0),
                modifier = null,
                color = 0L,
                fontSize = 0L,
                fontStyle = null,
                fontWeight = null,
                fontFamily = null,
                letterSpacing = 0L,
                textDecoration = null,
                textAlign = null,
                lineHeight = 0L,
                overflow = 0,
                softWrap = false,
                maxLines = 0,
                onTextLayout = null,
                style = null,
                composer,
                0,
                0,
                65534,
            )
            if (l.O()) {
                l.Y()
            }
        } else {
            composer.i()
        }
    }
}
