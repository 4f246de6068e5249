/*
 * Resolves the phone_number_form_code_hint string and the slightlyGrey color through the composer.
 * It hands them to TextKt.b together with AppTheme.hintTextStyle() and a modifier built from
 * SizeKt.n and PaddingKt.m. PhoneNumberScreenComposables wraps this object under the key
 * -1090795047, which is the same number this body passes to ComposerKt.Z.
 */
package net.norvemex.mescomptes.phonenumber.verification

import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.ColorResources_androidKt
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.unit.Dp
import fr.lorveto.compose.legacyui.theme.AppTheme
import kotlin.jvm.internal.Lambda
import net.norvemex.mescomptes.R

object CodeHintComposable : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, changed: Int) {
        // Infix and binds tighter than !=, so only the bits of 0xb (1011) are compared with 0x2.
        // With changed = 0x6 the mask gives 0x2, and composer.b() decides whether the body runs.
        // With changed = 0x1 the mask gives 0x1, and the body runs without consulting the
        // composer.
        if (changed and 0x000000b != 0x2 || !composer!!.b()) {
            if (ComposerKt.O()) {
                ComposerKt.Z(
                    -1090795047,
                    changed,
                    -1,
                    "net.norvemex.mescomptes.phonenumber.anrv2.ComposableSingletons\$PhoneNumberScreenKt.lambda-2.<anonymous> (PhoneNumberScreen.kt:578)"
                )
            }
            val codeHint = StringResources_androidKt.a(R.string.phone_number_form_code_hint, composer, 0)
            val fillMaxWidth: Modifier = SizeKt.n(Modifier.Companion, 0.0f, 1, null)
            TextKt.b(
                codeHint,
                PaddingKt.m(fillMaxWidth, 0.0f, 0.0f, 0.0f, Dp.i(5.0f), 7, null),
                ColorResources_androidKt.a(R.color.slightlyGrey, composer, 0),
                0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null,
                AppTheme.hintTextStyle(),
                composer,
                0x30,
                0x0,
                32760
            )
            if (ComposerKt.O()) ComposerKt.Y()
        } else {
            composer.i()
        }
    }
}
