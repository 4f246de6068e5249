/*
 * Returns false only for the HalfExpanded sheet value and true for every other value, such as
 * Hidden or Expanded.
 */
package net.norvemex.mescomptes.authentication.prehome.better.strongauthentication.mail.phonenumber

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue

@OptIn(ExperimentalMaterialApi::class)
object NotHalfExpandedPredicate : (ModalBottomSheetValue) -> Boolean {
    override fun invoke(sheetValue: ModalBottomSheetValue): Boolean = sheetValue != ModalBottomSheetValue.HalfExpanded
}
