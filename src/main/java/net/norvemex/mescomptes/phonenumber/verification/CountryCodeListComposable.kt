/*
 * Calls showSpinnerPhoneCodes with the plain Modifier.Companion, a fixed list of three PhoneCode
 * entries, a click handler that takes no action, the composer and the flag value 0x1c6. It uses
 * the same guard as the sibling objects: the work runs unless the masked flag equals 0x2 and
 * composer.b() returns true. PhoneNumberScreenComposables wraps it under key 369669585.
 */
package net.norvemex.mescomptes.phonenumber.verification

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.ui.Modifier
import fr.lorveto.shared.entity.phonenumber.PhoneCode
import kotlin.jvm.internal.Lambda

object CountryCodeListComposable : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, changed: Int) {
        if (changed and 0x000000b != 0x2 || !composer!!.b()) {
            if (ComposerKt.O()) {
                ComposerKt.Z(
                    369669585,
                    changed,
                    -1,
                    "net.norvemex.mescomptes.phonenumber.anrv2.ComposableSingletons\$PhoneNumberScreenKt.lambda-3.<anonymous> (PhoneNumberScreen.kt:741)"
                )
            }
            showSpinnerPhoneCodes(
                modifier = Modifier.Companion,
                phoneCodes = listOf(
                    PhoneCode("code", "name"),
                    PhoneCode("code2", "name2"),
                    PhoneCode("code3", "name3")
                ),
                onCodeClick = {},
                composer = composer,
                changed = 0x1c6
            )
            if (ComposerKt.O()) ComposerKt.Y()
        } else {
            composer.i()
        }
    }
}
