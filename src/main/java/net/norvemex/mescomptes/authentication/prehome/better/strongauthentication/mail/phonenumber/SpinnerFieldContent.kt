/*
 * Draws the read-only text field that stands in for the phone code spinner. The field text comes
 * from the shared selection state, so it shows whatever SelectPhoneCodeAction last wrote. The
 * trailing icon reads the dropdown's expanded state. IgnoreValueChange drops typed edits, so the
 * text changes only through the menu. Field colors come from app color resources, and the hint
 * comes from the screen singleton.
 */
package net.norvemex.mescomptes.authentication.prehome.better.strongauthentication.mail.phonenumber

import androidx.compose.foundation.layout.g1
import androidx.compose.foundation.layout.o
import androidx.compose.foundation.layout.q0
import androidx.compose.material.a3
import androidx.compose.material.c3
import androidx.compose.material.f3
import androidx.compose.material3.c0
import androidx.compose.material3.d0
import androidx.compose.runtime.j
import androidx.compose.runtime.l
import androidx.compose.runtime.v0
import androidx.compose.ui.h
import androidx.compose.ui.res.c
import androidx.compose.ui.text.k0
import fr.lorveto.compose.legacyui.theme.AppTheme
import net.norvemex.mescomptes.R

class SpinnerFieldContent(
    val colors: c0,
    val selectedPhoneCode: v0<String>,
    val dropdownExpanded: v0<Boolean>
) : (o, j, Int) -> Unit {

    override fun invoke(boxWithConstraintsScope: o, composer: j, changed: Int) {
        // Skips the content when the scope and inputs are unchanged.
        val dirty = if ((changed and 0xe) == 0) (if (composer.m(boxWithConstraintsScope)) 4 else 2) or changed else changed
        // The dirty bits, not the raw changed bits, are tested here, so a change in the box scope
        // detected just above stops the body from being skipped.
        if ((dirty and 0x5b) == 18 && composer.b()) {
            composer.i()
        } else {
            if (l.O()) {
                l.Z(1099409661, changed, -1, "net.norvemex.mescomptes.authentication.prehome.better.strongauthentication.mail.phonenumber.SpinnerPhoneCodes.<anonymous>.<anonymous> (StrongAuthenticationPhoneNumberScreen.kt:577)")
            }
            // The field modifier takes the box scope's a() value plus 16, and a constant of -8 is
            // applied on top of that.
            val fieldModifier: h = q0.c(
                g1.v(
                    colors.c(h.O),
                    androidx.compose.ui.unit.h.i(boxWithConstraintsScope.a() + androidx.compose.ui.unit.h.i(16f))
                ),
                androidx.compose.ui.unit.h.i(-8f), 0.0f, 2, null
            )
            val textStyle: k0 = AppTheme.instance.fieldTextStyle()
            // Reads a label in the form "Country (+code)", such as "Spain (+34)". Before any
            // selection, it holds whatever value the state was created with.
            val spinnerFieldText = PhoneNumberScreenComposables.readPhoneSelection(selectedPhoneCode)
            val whiteColor = c.a(R.color.white, composer, 0)
            // Four resource colors are set: text dark, white, switch green and light grey. All
            // other color slots are passed as 0L.
            val fieldColors: a3 = c3.a.l(
                c.a(R.color.textDark, composer, 0), 0L, whiteColor, 0L, 0L,
                c.a(R.color.switchActivatedGreen, composer, 0),
                c.a(R.color.lightGrey, composer, 0), 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                0L, 0L, 0L, composer, 0, 0, 48, 2097050
            )
            // The first two arguments bind the field to the selection label and to
            // IgnoreValueChange, so only a menu selection changes the text shown.
            f3.a(
                spinnerFieldText, IgnoreValueChange, fieldModifier, false, true, textStyle,
                PhoneNumberScreenSingletons.instance.formCodeHint(), null, null,
                androidx.compose.runtime.internal.c.b(composer, -712567324, true, SpinnerIconContent(dropdownExpanded)) as (j, Int) -> Unit,
                false, null, null, null, false, 0, null, null, fieldColors, composer, 806903856, 0, 261512
            )
            if (l.O()) {
                l.Y()
            }
        }
    }

    /**
     * A singleton, since it holds no state.
     */
    object IgnoreValueChange : (String) -> Unit {
        // The field is read-only, so edits are ignored.
        override fun invoke(value: String) {}
    }

    /**
     * Icon content for the field. It reads the expanded state each time it runs, and
     * DismissDropdownAction and SelectPhoneCodeAction set that state to false when the menu
     * closes.
     */
    class SpinnerIconContent(val expanded: v0<Boolean>) : (j, Int) -> Unit {

        override fun invoke(composer: j, changed: Int) {
            if ((changed and 0xb) == 2 && composer.b()) {
                composer.i()
            } else {
                if (l.O()) {
                    l.Z(-712567324, changed, -1, "net.norvemex.mescomptes.authentication.prehome.better.strongauthentication.mail.phonenumber.SpinnerPhoneCodes.<anonymous>.<anonymous>.<anonymous> (StrongAuthenticationPhoneNumberScreen.kt:597)")
                }
                // isDropdownOpen reads the shared expanded state, the same value the dropdown menu
                // uses.
                d0.a_4.a(PhoneNumberScreenComposables.isDropdownOpen(expanded), composer, 64)
                if (l.O()) {
                    l.Y()
                }
            }
        }
    }
}
