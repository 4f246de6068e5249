package fr.lorveto.bourse.transactionnel.order.mask.repository

import org.threeten.bp.LocalDate
import java.math.BigDecimal

class OrderMaskValues {
  var amountMin: BigDecimal = BigDecimal(0)
  var amountMax: BigDecimal = BigDecimal(0)
  /**
   * Every field starts at zero or LocalDate.MIN until assigned, so an unfilled instance is indistinguishable
   * from real zero values.
   */
  var startDate: LocalDate = LocalDate.MIN
  var step: BigDecimal = BigDecimal(0)
  var threshold: BigDecimal = BigDecimal(0)
}
