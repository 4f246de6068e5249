/*
 * Converts service watchlist items into display models one at a time, copying raw fields and
 * adding formatted text for price, valuation, quantity, performance and date. A null input list
 * gives null, and an empty one gives an empty list. Each text field is written only when its
 * source value is non-null, and any text that Utils.isValidValue rejects is replaced by naString.
 * The pagedWatchlistVisible flag chooses the date pattern; without it, defaultDateFormatStrin is
 * used.
 */
package com.brataza.cci.mobile.module.watchlist.mapper

import com.melretix.cci.mobile.module.core.service.common.utils.CurrencyFormatter
import com.melretix.cci.mobile.module.core.service.utils.Utils
import com.melretix.cci.mobile.module.core.utilities.CCUtils
import com.melretix.cci.mobile.module.mdservice.transform.Transform
import com.melretix.formatter.date.utils.DateFormatterUtil
import com.melretix.service.model.business.response.watchlist.WatchListItem
import com.brataza.cci.mobile.module.watchlist.model.WatchListItemVM

import java.math.BigDecimal
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class WatchListItemVMMapper(
    val naString: String,
    val defaultDateFormatStrin: String,
    val pagedWatchlistVisible: Boolean
) : Transform<List<WatchListItem>?, List<WatchListItemVM>?> {

  /**
   * A new list is built and the input is left unchanged; output items keep the same order as
   * listBM, one for one.
   */
  override fun transform(listBM: List<WatchListItem>?): List<WatchListItemVM>? {
    if (listBM == null) return null
    val listVM = mutableListOf<WatchListItemVM>()
    for (itemBM in listBM) {
      val itemVM = WatchListItemVM()
      itemVM.currency = itemBM.currency
      itemVM.purchaseCurrency = itemBM.purchaseCurrency
      itemVM.performanceDate = itemBM.performanceDate
      itemVM.feeAmount = itemBM.feeAmount
      itemVM.id = itemBM.id
      itemVM.userId = itemBM.userId
      itemVM.name = itemBM.name
      itemVM.instrumentId = itemBM.instrumentId
      itemVM.instrumentIdType = itemBM.instrumentIdType
      itemVM.idNotation = itemBM.idNotation
      itemVM.itemEvaluationValue = itemBM.itemEvaluationValue
      itemVM.userComment = itemBM.userComment
      itemVM.marketVenueName = itemBM.marketVenueName
      itemVM.stockExchange = itemBM.stockExchange
      itemVM.stockExchangeId = itemBM.stockExchangeId
      itemVM.performancePercentIntraday = itemBM.performancePercentIntraday
      itemVM.purchaseQuotation = itemBM.purchaseQuotation
      itemVM.exchangeRate = itemBM.exchangeRate
      itemVM.watchlistId = itemBM.watchlistId
      itemVM.watchlistItemId = itemBM.watchlistItemId
      itemVM.securityNominalAmount = itemBM.securityNominalAmount
      itemVM.currentPrice = itemBM.currentPrice
      itemVM.performanceValue = itemBM.performanceValue
      itemVM.purchaseDate = itemBM.purchaseDate
      // Short name and ISIN fall back to naString, so the view has text for both even when the
      // service sends nothing usable.
      var shortName = itemBM.shortName
      if (!Utils.isValidValue(shortName)) {
        shortName = naString
      }
      itemVM.shortName = shortName
      var isin = itemBM.isin
      if (!Utils.isValidValue(isin)) {
        isin = naString
      }
      itemVM.isin = isin
      itemVM.idSecurityType = itemBM.idSecurityType
      // The raw currentPrice is already copied above; latestPrice adds its formatted text and
      // stays unset when the price is null.
      val currentPrice: BigDecimal? = itemBM.currentPrice
      if (currentPrice != null) {
        currentPrice.toDouble()
        var latestPrice: String =
            CurrencyFormatter.priceValueFormatterWithDecimalDigits(
                currentPrice,
                3, 2
            )
        if (!Utils.isValidValue(latestPrice)) {
          latestPrice = naString
          itemVM.latestPrice = latestPrice
        } else {
          itemVM.latestPrice = latestPrice
        }
      }
      val performanceDate: Date? = itemBM.performanceDate
      if (performanceDate != null) {
        // In paged mode, a date that DateFormatterUtil.isToday accepts shows only the time, for
        // example 14:05, and an older date shows day and month, for example 03/03; otherwise
        // defaultDateFormatStrin is used.
        val formatter =
            if (pagedWatchlistVisible) {
              val format = if (DateFormatterUtil.isToday(performanceDate)) "HH:mm" else "dd/MM"
              val formatter = DateFormatterUtil.getDateFormatter(format, Locale.ENGLISH)
              formatter
            } else DateFormatterUtil.getDateFormatter(
                defaultDateFormatStrin,
                Locale.ENGLISH
            )

        // The device's default time zone is used, so the same instant can show a different clock
        // time or day on devices set to other zones.
        val timeZone: TimeZone = TimeZone.getDefault()
        itemVM.performanceDateString = formatter.format(performanceDate, timeZone)
      }
      // The valuation fills totalRowValorisation; the purchase currency default below runs only
      // inside this branch, so items without a valuation never receive it.
      val itemEvaluationValue: BigDecimal? = itemBM.itemEvaluationValue
      if (itemEvaluationValue != null) {
        var itemEvaluation: String =
            CurrencyFormatter.priceValueFormatterWithDecimalDigits(
                BigDecimal.valueOf(itemEvaluationValue.toFloat().toDouble()), 3, 2
            )
        if (!Utils.isValidValue(itemEvaluation)) {
          itemEvaluation = naString
        }
        itemVM.totalRowValorisation = itemEvaluation
        // Only an empty string form triggers the "EUR" default; a currency that is already set,
        // such as "USD", is kept.
        if (itemVM.purchaseCurrency.toString().isEmpty()) {
          itemVM.purchaseCurrency = "EUR"
        }
      }
      val securityNominalAmount: BigDecimal? = itemBM.securityNominalAmount
      if (securityNominalAmount != null) {
        // Quantity uses BigDecimal.toString instead of the currency formatter, so the scale is
        // kept as it is; for example, 12.50 shows as "12.50".
        var quantity = securityNominalAmount.toString()
        if (!Utils.isValidValue(quantity)) {
          quantity = naString
        }
        itemVM.quantityValue = quantity
      }
      // Absolute and intraday percentage performance use the same formatter arguments as the
      // price, and each is left unset when its source is null.
      val performanceValue: BigDecimal? = itemBM.performanceValue
      if (performanceValue != null) {
        var perfChange: String =
            CurrencyFormatter.priceValueFormatterWithDecimalDigits(
                performanceValue,
                3, 2
            )
        if (!Utils.isValidValue(perfChange)) {
          perfChange = naString
        }
        itemVM.perfChangeValue = perfChange
      }
      val performancePercentIntraday: BigDecimal? = itemBM.performancePercentIntraday
      if (performancePercentIntraday != null) {
        var perfPercentage: String =
            CurrencyFormatter.priceValueFormatterWithDecimalDigits(
                performancePercentIntraday,
                3, 2
            )
        if (!Utils.isValidValue(perfPercentage)) {
          perfPercentage = naString
        }
        itemVM.perfPercentValue = perfPercentage
      }
      // Tradability comes from the security type through CCUtils.isInstrumentTradable and is not
      // copied from the service item.
      itemVM.tradableInstrument = CCUtils.isInstrumentTradable(itemBM.idSecurityType)
      listVM.add(itemVM)
    }
    return listVM
  }
}
