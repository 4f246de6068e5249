/*
 * Composes the phone-code field inside a dropdown scope by calling f3.a with the selected code
 * label, a theme text style, resource colors and a nested composable lambda that passes the
 * expanded flag to d0.a.a. This content only reads selectedCodeState and dropdownExpanded and
 * never writes them. Each read happens during composition, so a new value in either state makes
 * the matching group compose again.
 */
package net.norvemex.mescomptes.phonenumber.verification

import androidx.compose.foundation.layout.g1
import androidx.compose.foundation.layout.o
import androidx.compose.foundation.layout.q0
import androidx.compose.material.c3
import androidx.compose.material.f3
import androidx.compose.material3.c0
import androidx.compose.material3.d0
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.res.c
import androidx.compose.ui.text.TextStyle
import fr.lorveto.compose.legacyui.theme.AppTheme
import net.norvemex.mescomptes.R

private class PhoneCodeFieldContent(
    val dropdownScope : c0,
    val selectedCodeState : MutableState<String>,
    val dropdownExpanded : MutableState<Boolean>
) {
    /**
     * Composable body that receives the box scope; the changed bits and the composer decide
     * whether it runs or skips its group.
     */
    fun renderPhoneCodeField(
        boxScope: o,
        composer: Composer,
        changed: Int
    ){
        var i : Int = changed
        // When the caller left the bits for boxScope unset (mask 14 gives zero), the composer is
        // asked directly: 4 marks boxScope as changed and 2 as unchanged. For example, changed = 0
        // with an unchanged boxScope gives i = 2.
        if ((changed and 14) == 0) {
            i = (if (composer.changed(boxScope)) 4 else 2) or changed
        }
        // With i = 2, (2 and 91) is 2, not 18, so the body runs. It is skipped only when the
        // masked bits equal 18 and the composer is skipping.
        if ((i and 91) != 18 || !composer.skipping) {
            if (isTraceInProgress())
                traceEventStart(-588115147, changed, -1, "net.norvemex.mescomptes.phonenumber.anrv2.SpinnerPhoneCodes.<anonymous>.<anonymous> (PhoneNumberScreen.kt:569)")
            // The modifier chains dropdownScope.c, then g1.v with boxScope.a() plus 16 units, then
            // q0.c with -8 units. Any change in boxScope.a() therefore changes the modifier.
            val modifier = q0
                .c(g1.v(dropdownScope.c(androidx.compose.ui.h.O), androidx.compose.ui.unit.h.i(boxScope.a() + androidx.compose.ui.unit.h.i(16f))), androidx.compose.ui.unit.h.i(-8f), 0f, 2, null)
            val inputTextStyle: TextStyle = AppTheme.typography.inputTextStyle()
            // This is read during composition, so a new selected-code label composes the field
            // again.
            val selectedCode = readSelectedCode(selectedCodeState)
            val white = c.a(R.color.white, composer, 0)
            val colors = c3.a.l(c.a(R.color.textDark, composer, 0), 0, white, 0, 0, c.a(
                R.color.switchActivatedGreen, composer, 0
            ),
                c.a(R.color.lightGrey, composer, 0), 0, 0, 0, 0, 0,
                0, 0, 0, 0, 0, 0, 0, 0, 0, composer, 0, 0, 48, 2097050
            )
            f3.a(
                selectedCode,
                // read-only field: typed input is ignored
                {},
                modifier,
                false,
                true,
                inputTextStyle,
                PhoneNumberScreenComposables.instance.getCodeHintComposable(),
                null,
                null,
                composableLambda(
                    composer,
                    812101980,
                    true
                ) { composer: Composer, changed: Int ->
                    if ((changed and 11) != 2 || !composer.skipping) {
                        if (isTraceInProgress()) {
                            traceEventStart(
                                812101980,
                                changed,
                                -1,
                                "net.norvemex.mescomptes.phonenumber.anrv2.SpinnerPhoneCodes.<anonymous>.<anonymous>.<anonymous> (PhoneNumberScreen.kt:589)"
                            )
                        }
                        // The expanded flag is read inside this nested lambda, so a change to it
                        // invalidates this lambda's own group.
                        d0.a.a(
                            isExpanded(dropdownExpanded),
                            composer,
                            64
                        )
                        if (isTraceInProgress()) {
                            traceEventEnd()
                        }
                    } else {
                        composer.skipToGroupEnd()
                    }
                },
                false,
                null,
                null,
                null,
                false,
                0,
                null,
                null,
                colors,
                composer,
                806903856,
                0,
                261512
            )
            if (isTraceInProgress())
                traceEventEnd()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
