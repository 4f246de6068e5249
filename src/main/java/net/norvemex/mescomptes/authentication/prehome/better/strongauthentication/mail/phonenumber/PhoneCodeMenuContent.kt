/*
 * Fills the phone code dropdown with one item per entry of phoneCodes. Each item shows a label
 * built from country and code, and gets a SelectPhoneCodeAction for that entry. When chosen, the
 * action writes the label into the selected-code state, closes the dropdown by setting its
 * expanded state to false, and passes the bare code to onPhoneCodeSelected. The two nested classes
 * share the label format, so the field text matches the chosen row.
 */
package net.norvemex.mescomptes.authentication.prehome.better.strongauthentication.mail.phonenumber

import androidx.compose.foundation.layout.d1
import androidx.compose.foundation.layout.s
import androidx.compose.material3.k2
import androidx.compose.runtime.internal.c
import androidx.compose.runtime.j
import androidx.compose.runtime.l
import androidx.compose.runtime.v0
import fr.lorveto.shared.entity.phonenumber.PhoneCode

class PhoneCodeMenuContent(
    val phoneCodes: List<PhoneCode>,
    val onPhoneCodeSelected: (String) -> Unit,
    val selectedPhoneCode: v0<String>,
    val dropdownExpanded: v0<Boolean>
) : (s, j, Int) -> Unit {

    override fun invoke(exposedDropdownMenuScope: s, composer: j, changed: Int) {
        if ((changed and 0x51) == 16 && composer.b()) {
            composer.i()
        } else {
            if (l.O()) {
                l.Z(1236025185, changed, -1, "net.norvemex.mescomptes.authentication.prehome.better.strongauthentication.mail.phonenumber.SpinnerPhoneCodes.<anonymous>.<anonymous> (StrongAuthenticationPhoneNumberScreen.kt:616)")
            }
            // One menu item per available phone code.
            for (phoneCode in phoneCodes) {
                // Each item gets its own action and content built for its PhoneCode, so a tap
                // reports the code of the row it belongs to; an empty phoneCodes list yields a
                // menu with no items.
                androidx.compose.material.c.b(
                    SelectPhoneCodeAction(phoneCode, onPhoneCodeSelected, selectedPhoneCode, dropdownExpanded),
                    null, false, null, null,
                    c.b(composer, -773817150, true, PhoneCodeItemContent(phoneCode)) as (d1, j, Int) -> Unit,
                    composer, 196608, 30
                )
            }
            if (l.O()) {
                l.Y()
            }
        }
    }

    /**
     * Holds one entry plus the shared states, so each row keeps its own selection logic.
     */
    class SelectPhoneCodeAction(
        val phoneCode: PhoneCode,
        val onPhoneCodeSelected: (String) -> Unit,
        val selectedPhoneCode: v0<String>,
        val dropdownExpanded: v0<Boolean>
    ) : () -> Unit {

        fun onSelect() {
            // The label matches the row text: a country value "Spain" with code "34" gives "Spain
            // (+34)".
            PhoneNumberScreenComposables.writePhoneSelection(selectedPhoneCode, phoneCode.countryValue + " (+" + phoneCode.codeValue + ")")
            PhoneNumberScreenComposables.setDropdownExpanded(dropdownExpanded, false)
            // The callback gets only codeValue, "34" in that example, not the label, and runs
            // after the dropdown has been closed.
            onPhoneCodeSelected.invoke(phoneCode.codeValue)
        }

        override fun invoke() {
            onSelect()
        }
    }

    /**
     * Draws the text of a single row for its PhoneCode.
     */
    class PhoneCodeItemContent(val phoneCode: PhoneCode) : (d1, j, Int) -> Unit {

        override fun invoke(dropdownMenuItemScope: d1, composer: j, changed: Int) {
            if ((changed and 0x51) == 16 && composer.b()) {
                composer.i()
            } else {
                if (l.O()) {
                    l.Z(-773817150, changed, -1, "net.norvemex.mescomptes.authentication.prehome.better.strongauthentication.mail.phonenumber.SpinnerPhoneCodes.<anonymous>.<anonymous>.<anonymous>.<anonymous> (StrongAuthenticationPhoneNumberScreen.kt:622)")
                }
                // Same label format as the selection write in SelectPhoneCodeAction; changing one
                // without the other makes the field text differ from the chosen row.
                k2.b(phoneCode.countryValue + " (+" + phoneCode.codeValue + ")", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, composer, 0, 0, 65534)
                if (l.O()) {
                    l.Y()
                }
            }
        }
    }
}
