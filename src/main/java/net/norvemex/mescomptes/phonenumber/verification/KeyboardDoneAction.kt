/*
 * Keyboard action callback that recomputes validity from the two current texts and then drops
 * focus. The combined string is built as combine(second, first), and it goes with isValid and all
 * four states to SnapshotStateBooleans.update.
 */
package net.norvemex.mescomptes.phonenumber.verification

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager

private class KeyboardDoneAction(
   private val combine: (String, String) -> String,
   private val focusRequester: FocusManager,
   private val secondText: MutableState<String>,
   private val firstText: MutableState<String>,
   private val isValid: (String, String) -> Boolean,
   private val validFlag: MutableState<Boolean>,
   private val otherFlag: MutableState<Boolean>
) : (KeyboardActionScope) -> Unit {
   override fun invoke(keyboardActions: KeyboardActionScope) =
      onKeyboardDone(keyboardActions)

   private fun onKeyboardDone(keyboardActions: KeyboardActionScope) {
      SnapshotStateBooleans.update(
         isValid, validFlag, secondText, firstText, otherFlag,
         combine(readSecondText(secondText), readFirstText(firstText))
      )
      // This runs after the update, so validity has already been recomputed when the field loses
      // focus.
      focusRequester.clearFocus()
   }
}
