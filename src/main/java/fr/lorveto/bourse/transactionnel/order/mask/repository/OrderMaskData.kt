/*
 * Mutable holder for order-mask data, filled one field at a time after construction.
 */
package fr.lorveto.bourse.transactionnel.order.mask.repository

import fr.lorveto.bourse.transactionnel.order.mask.domain.AccountStatement
import fr.lorveto.bourse.transactionnel.order.mask.domain.AssetType
import fr.lorveto.bourse.transactionnel.order.mask.domain.PreparedAccountStatement
import java.math.BigDecimal

class OrderMaskData {
  /**
   * Each lateinit field throws UninitializedPropertyAccessException if read before it is assigned;
   * only decimalPlaces, limitEnabled, validityTimestamp and closed have defaults.
   */
  lateinit var preparedAccountStatements: List<PreparedAccountStatement>
  lateinit var accountStatement: AccountStatement
  lateinit var currency: String
  lateinit var exchangeRate: BigDecimal
  var decimalPlaces: Int = 2
  lateinit var priceOfOrder: BigDecimal
  lateinit var securityClass: String
  lateinit var messageDisclaimers: List<String>
  lateinit var limitUnitType: String
  lateinit var market: String
  lateinit var unitType: String
  var limitEnabled: Boolean = false
  /**
   * This stays null until set, so readers must handle a missing timestamp.
   */
  var validityTimestamp: Long? = null
  lateinit var securityCode: String
  lateinit var orderTypePossibility: AssetType
  lateinit var orderReference: String
  var closed: Boolean = false
}
