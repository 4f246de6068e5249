/*
 * Reduces a numeric text to its direction marker: the negative or positive prefix followed by a
 * space, or an empty string when SignedTextUtil finds neither sign.
 */
package com.melretix.cci.mobile.module.core.service.common.utils

class NumericTextToArrowConverter(private val positivePrefix: String, private val negativePrefix: String) : ValueConverter<String> {

  override fun getValue(value: String): String {

    if (SignedTextUtil.isNegative(value)) {
      return "$negativePrefix "
    } else if (SignedTextUtil.isPositive(value)) {
      return "$positivePrefix "
    }
    return ""
  }

}
