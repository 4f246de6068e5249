/*
 * Callback for a newly chosen phone code: it stores the value in secondText and then runs
 * validation again on the combined second and first texts.
 */
package net.norvemex.mescomptes.phonenumber.verification

import androidx.compose.runtime.MutableState

private class PhoneCodeChangedHandler(
   private val combine: (String, String) -> String,
   private val secondText: MutableState<String>,
   private val firstText: MutableState<String>,
   private val isValid: (String, String) -> Boolean,
   private val validFlag: MutableState<Boolean>,
   private val otherFlag: MutableState<Boolean>
) : (String) -> Unit {
   override fun invoke(value: String) =
      onPhoneCodeSelected(value)

   private fun onPhoneCodeSelected(value: String) {
      // The write must come first, because the combined string below reads secondText back.
      writeSecondText(secondText, value)
      SnapshotStateBooleans.update(
         isValid, validFlag, secondText, firstText, otherFlag,
         combine(readSecondText(secondText), readFirstText(firstText))
      )
   }
}
