/*
 * Fills the phone-code dropdown menu with one item for each PhoneCode, each labelled "country
 * (+code)". Picking an item stores that label in selectedCode, collapses the dropdown and passes
 * only the bare code value to onPhoneCodeSelected. The menu writes selectedCode and
 * dropdownExpanded but reads neither of them.
 */
package net.norvemex.mescomptes.phonenumber.verification

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.c
import androidx.compose.material3.k2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import fr.lorveto.shared.entity.phonenumber.PhoneCode

private class PhoneCodeMenuContent(
    val phoneCodes: List<PhoneCode>,
    val onPhoneCodeSelected: (String) -> Unit,
    private val selectedCode: MutableState<String>,
    private val dropdownExpanded: MutableState<Boolean>,
) {
    fun renderMenu(
        columnScope: ColumnScope,
        composer: Composer,
        changed: Int
    ) {
        // The items are emitted unless the masked changed bits equal 16 while the composer is
        // skipping.
        if ((changed and 81) != 16 || !composer.skipping) {
            if (isTraceInProgress())
                traceEventStart(210592921, changed, -1, "net.norvemex.mescomptes.phonenumber.anrv2.SpinnerPhoneCodes.<anonymous>.<anonymous> (PhoneNumberScreen.kt:608)")
            // An empty phoneCodes list emits no items. Duplicate entries emit duplicate items with
            // identical labels.
            for (phoneCode in phoneCodes)
                c.b(
                    {
                        // Label example: countryValue "France" and codeValue "33" give "France
                        // (+33)", which becomes the selected text.
                        writeSelectedCode(selectedCode, "${phoneCode.countryValue} (+${phoneCode.codeValue})")
                        // Both states are updated before onPhoneCodeSelected runs, so anything it
                        // triggers already sees the new label and a closed dropdown.
                        updateDropdownExpanded(dropdownExpanded, false)
                        // Only codeValue is passed on, without the country name or the plus sign.
                        onPhoneCodeSelected(phoneCode.codeValue)
                    },
                    null,
                    false,
                    null,
                    null,
                    composableLambda(composer, -755956038, true) { rowScope: RowScope, composer: Composer, changed: Int ->
                        if ((changed and 81) != 16 || !composer.skipping) {
                            if (isTraceInProgress())
                                traceEventStart(
                                    -755956038,
                                    changed,
                                    -1,
                                    "net.norvemex.mescomptes.phonenumber.anrv2.SpinnerPhoneCodes.<anonymous>.<anonymous>.<anonymous>.<anonymous> (PhoneNumberScreen.kt:614)"
                                )
                            // This label must keep the same format as the one written on
                            // selection, or the field and the list will show different text for
                            // the same code.
                            k2.b(
                                "${phoneCode.countryValue} (+${phoneCode.codeValue})",
                                null,
                                0,
                                0,
                                null,
                                null,
                                null,
                                0,
                                null,
                                null,
                                0,
                                0,
                                false,
                                0,
                                null,
                                null,
                                composer,
                                0,
                                0,
                                65534
                            )
                            if (isTraceInProgress())
                                traceEventEnd()
                        } else
                            composer.skipToGroupEnd()
                    },
                    composer,
                    196608,
                    30
                )
            if (isTraceInProgress())
                traceEventEnd()
        } else composer.skipToGroupEnd()
    }
}
