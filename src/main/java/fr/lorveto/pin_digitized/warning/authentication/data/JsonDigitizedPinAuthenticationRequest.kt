/*
 * Body that the data source serializes; @Keep preserves the field names Jackson writes.
 */
package fr.lorveto.pin_digitized.warning.authentication.data

import androidx.annotation.Keep

@Keep
data class JsonDigitizedPinAuthenticationRequest(
  val notify: Boolean,
  val contractId: String,
  val maskedPan: String,
)
