/*
 * Maps a numeric string to UP when positive and DOWN when negative, otherwise NORMAL, which covers
 * zero and unparseable text.
 */
package com.melretix.cbmd.utils.textviewutils

class StateValueConverter : ValueConverter<TextViewUIState> {
    override fun getValue(value: String) = when {
        SignedTextUtil.isPositive(value) -> TextViewUIState.STATE_UP
        SignedTextUtil.isNegative(value) -> TextViewUIState.STATE_DOWN
        else -> TextViewUIState.STATE_NORMAL
    }
}
