/*
 * Carries one iuoAddressElement string and is kept through code shrinking by @Keep.
 */
package fr.lorveto.costumerjourneymecontent.prestep.infrastructure

import androidx.annotation.Keep

@Keep
data class IuoAddressElementRequest(val iuoAddressElement: String) {
}
