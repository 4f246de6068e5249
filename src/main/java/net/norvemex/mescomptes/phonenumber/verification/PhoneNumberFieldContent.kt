/*
 * Draws a column holding the phone-number text field and, below it, an error message when isError
 * reads true. The field's text comes from firstText. The text state holders, both validation
 * functions and isFocused are handed to PhoneNumberFieldValueChange and
 * PhoneNumberFieldKeyboardAction, so what those handlers write is what this class reads back on
 * the next pass. The message text comes from errorMessage(secondText, firstText), and a null
 * result hides it even while isError is true.
 */
package net.norvemex.mescomptes.phonenumber.verification

import androidx.compose.foundation.layout.g1
import androidx.compose.foundation.layout.o
import androidx.compose.foundation.layout.q0
import androidx.compose.foundation.layout.u0
import androidx.compose.foundation.text.w
import androidx.compose.foundation.text.x
import androidx.compose.material.a3
import androidx.compose.material.c3
import androidx.compose.material.f3
import androidx.compose.material3.k2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.l2
import androidx.compose.runtime.p1
import androidx.compose.runtime.v0
import androidx.compose.ui.focus.h
import androidx.compose.ui.layout.k0
import androidx.compose.ui.layout.y
import androidx.compose.ui.platform.r2
import androidx.compose.ui.platform.x0
import androidx.compose.ui.text.input.m
import fr.lorveto.compose.legacyui.theme.AppTheme
import kotlin.jvm.internal.Lambda

/**
 * Content of the phone number box: the input field and, while in error, the message below it.
 */
class PhoneNumberFieldContent(
    @JvmField val firstText: v0<String>,
    @JvmField val isError: v0<Boolean>,
    @JvmField val isFocused: v0<Boolean>,
    @JvmField val isValid: (String, String) -> Boolean,
    @JvmField val secondText: v0<String>,
    @JvmField val errorMessage: (String, String) -> String?,
    @JvmField val focusRequester: h
) : Lambda<Unit>(3), Function3<o, Composer, Int, Unit> {
    /**
     * The scope argument supplies the width that the column is sized from. The other two arguments
     * drive the skip check and the group calls.
     */
    override fun invoke(scope: o, composer: Composer, changed: Int) {
        var dirty = changed
        if ((changed and 0xe) == 0) {
            dirty = dirty or if (composer.m(scope)) 4 else 2
        }
        if ((dirty and 0x5b) == 18 && composer.b()) {
            composer.i()
        } else {
            if (ComposerKt.O()) {
                ComposerKt.Z(-626782156, changed, -1, "net.norvemex.mescomptes.phonenumber.anrv2.PhoneNumberScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (PhoneNumberScreen.kt:207)")
            }
            val modifierCompanion = androidx.compose.ui.h.O
            val fullWidth = g1.n(modifierCompanion, 0.0f, 1, null)
            // Worked example: if scope.a() gives 300, the column is 316 wide. The -8 offset splits
            // the extra 16 so that 8 extends past each side.
            val availableWidth = scope.a()
            val inset = 16f
            // The column is widened by the inset and shifted back by half of it
            val columnModifier = q0.c(
                g1.v(fullWidth, androidx.compose.ui.unit.h.i(availableWidth + androidx.compose.ui.unit.h.i(inset))),
                androidx.compose.ui.unit.h.i(-8f), 0.0f, 2, null
            )
            composer.G(-483455358)
            // The arrangement and alignment chosen here are combined into the measure policy,
            // which is then applied to the column node.
            val measurePolicy: k0 = androidx.compose.foundation.layout.q.a(androidx.compose.foundation.layout.e.a.g(), androidx.compose.ui.b.a.k(), composer, 0)
            composer.G(-1323940314)
            val density: androidx.compose.ui.unit.e = composer.z(x0.e())
            val layoutDirection: androidx.compose.ui.unit.r = composer.z(x0.k())
            val viewConfiguration: r2 = composer.z(x0.o())
            val nodeCompanion = androidx.compose.ui.node.f.S
            val nodeFactory: () -> androidx.compose.ui.node.f = nodeCompanion.a()
            val materialized: (p1<androidx.compose.ui.node.f>, Composer, Int) -> Unit = y.b(columnModifier)
            if (composer.w() !is androidx.compose.runtime.f) {
                androidx.compose.runtime.i.c()
            }
            composer.g()
            if (composer.t()) {
                composer.M(nodeFactory)
            } else {
                composer.d()
            }
            composer.L()
            val updater = l2.a(composer)
            // The policy, density, layout direction and view configuration read just above are
            // each written onto the node, so a change in any of them reaches the column.
            l2.c(updater, measurePolicy, nodeCompanion.d())
            l2.c(updater, density, nodeCompanion.b())
            l2.c(updater, layoutDirection, nodeCompanion.c())
            l2.c(updater, viewConfiguration, nodeCompanion.f())
            composer.q()
            materialized.invoke(p1.a(p1.b(composer)), composer, 0)
            composer.G(2058660585)
            composer.G(-1163856341)
            val columnScope = androidx.compose.foundation.layout.t.a
            val fieldModifier = g1.n(modifierCompanion, 0.0f, 1, null)
            // This is read again at the message step, so both places see the same holder.
            val phoneNumber = readFirstText(firstText)
            val textStyle = AppTheme.inputTextStyle()
            val hasError = SnapshotStateBooleans.read(isError)
            val keyboardOptions = androidx.compose.foundation.text.y(0, false, androidx.compose.ui.text.input.t.a.d(), m.b.b(), 3, null)
            // Unlike the value-change handler, this action object is built anew on every pass. It
            // also gets focusRequester, which the value-change handler does not take.
            val keyboardActions: w = x.a(PhoneNumberFieldKeyboardAction(errorMessage, focusRequester, secondText, firstText, isValid, isError, isFocused))
            val textFieldDefaults = c3.a
            val textColor = androidx.compose.ui.res.c.a(net.norvemex.mescomptes.R.color.textDark, composer, 0)
            val backgroundColor = androidx.compose.ui.res.c.a(net.norvemex.mescomptes.R.color.white, composer, 0)
            val focusedIndicatorColor = androidx.compose.ui.res.c.a(net.norvemex.mescomptes.R.color.switchActivatedGreen, composer, 0)
            val unfocusedIndicatorColor = androidx.compose.ui.res.c.a(net.norvemex.mescomptes.R.color.lightGrey, composer, 0)
            val errorIndicatorColor = androidx.compose.ui.res.c.a(net.norvemex.mescomptes.R.color.colorOpposed, composer, 0)
            // colorOpposed is passed twice, once in the fifth slot and once as the error
            // indicator. The named colours fill their own slots, and the zero slots are left to
            // the defaults.
            val colors: a3 = textFieldDefaults.l(textColor, 0L, backgroundColor, 0L, androidx.compose.ui.res.c.a(net.norvemex.mescomptes.R.color.colorOpposed, composer, 0), focusedIndicatorColor, unfocusedIndicatorColor, 0L, errorIndicatorColor, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, composer, 0, 0, 48, 2096778)
            // The cache key is these six values only. focusRequester is left out because
            // PhoneNumberFieldValueChange does not receive it.
            val keys = arrayOf<Any?>(firstText, isError, isFocused, isValid, secondText, errorMessage)
            composer.G(-568225417)
            var invalid = false
            // The loop ORs the check for each key, so a change in any one of the six marks the
            // cached handler as invalid.
            for (index in 0 until 6) {
                invalid = invalid or composer.m(keys[index])
            }
            var onValueChange = composer.H()
            // A new handler is built when a key changed or when nothing has been stored yet, that
            // is when the sentinel is returned. Otherwise the earlier instance is reused.
            if (invalid || onValueChange == Composer.a.a()) {
                onValueChange = PhoneNumberFieldValueChange(errorMessage, firstText, secondText, isValid, isError, isFocused)
                composer.B(onValueChange)
            }
            composer.Q()
            // The cast holds because the cached value is always a PhoneNumberFieldValueChange.
            // hasError was read before the field was built.
            f3.a(phoneNumber, onValueChange as (String) -> Unit, fieldModifier, false, false, textStyle, PhoneNumberScreenSingletons.label(), null, null, null, hasError, null, keyboardOptions, keyboardActions, true, 0, null, null, colors, composer, 1573248, (w.h shl 9) or 0x6000, 232344)
            // isError is read again here rather than reusing hasError.
            if (SnapshotStateBooleans.read(isError)) {
                // The argument order is secondText first, then firstText, which is the reverse of
                // their order in the constructor.
                val message = errorMessage.invoke(readSecondText(secondText), readFirstText(firstText))
                if (message != null) {
                    val messageColor = androidx.compose.ui.res.c.a(net.norvemex.mescomptes.R.color.colorOpposed, composer, 0)
                    val messageStyle = AppTheme.errorTextStyle()
                    // The start padding uses the same 16 inset that widened the column, so the
                    // message lines up with the inset edge.
                    k2.b(message, u0.m(androidx.compose.ui.h.O, androidx.compose.ui.unit.h.i(inset), 0.0f, 0.0f, 0.0f, 14, null), messageColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, messageStyle, composer, 48, 0, 32760)
                }
            }
            // The five closing calls mirror, in reverse order, the five opening calls made before
            // the column's children. Keep both sides in step when editing.
            composer.Q()
            composer.Q()
            composer.e()
            composer.Q()
            composer.Q()
            if (ComposerKt.O()) {
                ComposerKt.Y()
            }
        }
    }
}
