/*
 * Callback for edits to the phone number: it stores the new text in firstText and then runs
 * validation again on the combined second and first texts.
 */
package net.norvemex.mescomptes.phonenumber.verification

import androidx.compose.runtime.MutableState

/**
 * Unlike the other handlers, this constructor takes firstText before secondText, so callers that
 * pass arguments by position must follow this order.
 */
private class PhoneNumberChangedHandler(
   private val combine: (String, String) -> String,
   private val firstText: MutableState<String>,
   private val secondText: MutableState<String>,
   private val isValid: (String, String) -> Boolean,
   private val validFlag: MutableState<Boolean>,
   private val otherFlag: MutableState<Boolean>
) : (String) -> Unit {
   override fun invoke(value: String) =
      onPhoneNumberChanged(value)

   private fun onPhoneNumberChanged(value: String) {
      writeFirstText(firstText, value)
      SnapshotStateBooleans.update(
         isValid, validFlag, secondText, firstText, otherFlag,
         combine(readSecondText(secondText), readFirstText(firstText))
      )
   }
}
