/*
 * Wraps the dropdown-expanded state as a no-argument callback; every call writes false to it
 * through updateDropdownExpanded.
 */
package net.norvemex.mescomptes.phonenumber.verification

import androidx.compose.runtime.MutableState

private class CollapseDropdownAction(private val dropdownExpanded: MutableState<Boolean>): () -> Unit {
   override fun invoke() = collapseDropdown()

   private fun collapseDropdown() {
      updateDropdownExpanded(dropdownExpanded, false)
   }
}
