/*
 * Wraps a Button in one of two styling variants, so a `when` over the sealed type must cover both.
 */
package fr.lorveto.android.common.developer.menu

import android.widget.Button

sealed class ButtonVariant(open val button: Button) {

    data class NormalVariant(override val button: Button) : ButtonVariant(button)
    data class GreenVariant(override val button: Button) : ButtonVariant(button)
}
