/*
 * Returns true for every bottom sheet value except HalfExpanded, which makes it usable as a
 * one-argument predicate object.
 */
package net.norvemex.mescomptes.phonenumber.anrv2

import androidx.compose.material.ModalBottomSheetValue
import kotlin.Boolean
import kotlin.jvm.functions.Function1

object SheetNotHalfExpanded : Function1<ModalBottomSheetValue, Boolean> {
    override fun invoke(sheetValue: ModalBottomSheetValue) = sheetValue != ModalBottomSheetValue.HalfExpanded
}
