/*
 * Renders a numeric text with a direction arrow and the value indicator, using SignedTextUtil to
 * pick the sign case; a zero gets no arrow, and text matching no case is returned unchanged.
 */
package com.melretix.cci.mobile.module.core.service.common.utils

class SignedNumericValueConverter @JvmOverloads constructor(
  private val valueIndicator: String?,
  private val arrowUp: String?,
  private val arrowDown: String?,
  private val requirePositiveSign: Boolean = false
) : ValueConverter<String> {

  override fun getValue(value: String): String {
    if (SignedTextUtil.isNegative(value)) {
      val signedValue = SignedTextUtil.addSign(value)
      return "$arrowDown $signedValue $valueIndicator"
    } else if (SignedTextUtil.isPositive(value)) {
      // Negative values always go through addSign, while positive ones do only when
      // requirePositiveSign is set.
      val signedValue = if (requirePositiveSign) SignedTextUtil.addSign(value) else value
      return "$arrowUp $signedValue $valueIndicator"
    } else if (SignedTextUtil.isZero(value)) {
      return "$value $valueIndicator"
    }
    return value
  }
}
