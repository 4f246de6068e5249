/*
 * Hands the phone_number_text string and the slightlyGrey color, both resolved through the
 * composer, to TextKt.b with AppTheme.labelTextStyle() and a null modifier.
 * PhoneNumberScreenComposables wraps this object under key 618064390, which matches its
 * ComposerKt.Z call.
 */
package net.norvemex.mescomptes.phonenumber.verification

import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.ui.res.ColorResources_androidKt
import androidx.compose.ui.res.StringResources_androidKt
import fr.lorveto.compose.legacyui.theme.AppTheme
import kotlin.jvm.internal.Lambda
import net.norvemex.mescomptes.R

object PhoneNumberTextComposable : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, changed: Int) {
        // The guard is inverted compared with the sibling objects. composer.i() runs only when
        // (changed and 0xb) equals 0x2 and composer.b() is true. Any other flag value, such as 0x1
        // or 0x3, runs the body.
        if (changed and 0x000000b == 0x2 && composer!!.b()) composer.i() else {
            if (ComposerKt.O()) {
                ComposerKt.Z(
                    618064390,
                    changed,
                    -1,
                    "net.norvemex.mescomptes.phonenumber.anrv2.ComposableSingletons\$PhoneNumberScreenKt.lambda-1.<anonymous> (PhoneNumberScreen.kt:228)"
                )
            }
            TextKt.b(
                StringResources_androidKt.a(R.string.phone_number_text, composer, 0),
                null,
                ColorResources_androidKt.a(R.color.slightlyGrey, composer, 0),
                0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null,
                AppTheme.labelTextStyle(),
                composer,
                0,
                0,
                32762
            )
            if (ComposerKt.O()) {
                ComposerKt.Y()
            }
        }
    }
}
