/*
 * Turns cashback offers into display-ready best-rewards rows through the injected formatters and
 * string resources. toDisplayModels calls the rate, subtitle and date helpers for each offer, and
 * each offer's list position chooses its headline wording. Dates are shifted by the hour offset of
 * the device zone's short name before formatting.
 */
package fr.lorveto.cashback.enlisted.rubric.bestrewards.infrastructure

import android.content.res.Resources
import fr.lorveto.cashback.AppStrings
import fr.lorveto.cashback.core.offers.domain.CashbackOffer
import fr.lorveto.cashback.core.offers.domain.OfferChannel
import fr.lorveto.shared.android.formatter.CurrencyFormatter
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.android.formatter.PercentFormatter
import java.math.BigDecimal
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZonedDateTime

class BestRewardsMapper(
  private val resources: Resources,
  private val currencyFormatter: CurrencyFormatter,
  private val dateFormatter: DateFormatter,
  private val percentageFormatter: PercentFormatter,
  private val timeZoneGmtWrapper: DefaultTimeZoneName
) {

  /**
   * Builds one BestReward per offer in input order; an empty input gives an empty list.
   */
  fun toDisplayModels(offersList: List<CashbackOffer>): List<BestRewardsItem> {
    // BOTH channels set both pills, and a null isConsumed counts as not consumed. offerRate is
    // divided by 100 only for formatNullablePercent; amount and offerName pass it unscaled to
    // formatScaledPercent.
    return offersList.mapIndexed { index, offer ->
      BestRewardsItem.BestReward(
          brandLogoUrl = offer.brandLogoUrl,
          brandName = offer.brandName,
          brandId = offer.brandId,
          offerRate = percentageFormatter.formatNullablePercent(offer.offerRate / 100),
          brandWebViewUrl = offer.brandDetailsWebViewUrl,
          shouldShowInStorePill = offlineTypes.contains(offer.channel),
          shouldShowOnlinePill = onlineTypes.contains(offer.channel),
          shouldShowConsumed = offer.isConsumed ?: false,
          offerDate = formatDateRange(offer.startDate?.toZonedDateTime(), offer.endDate?.toZonedDateTime()),
          amount = resources.getString(
              AppStrings.best_rewards_amount, percentageFormatter.formatScaledPercent(
                  offer.offerRate.toString().toBigDecimal()
              )
          ),
          description = offer.description,
          offerName = formatOfferRate(index, offer),
          offerSubTitle = formatOfferDescription(offer),
          legalTerms = offer.legalTerms
      )
    }
  }

  /**
   * Chooses wording first by single use (maxCashbacksPerConsumer exactly 1) versus any other
   * value, then by which limits are positive. Null or zero limits count as absent, and with
   * neither limit the subtitle is empty.
   */
  fun formatOfferDescription(offer: CashbackOffer): String {
    return when {
      offer.maxCashbacksPerConsumer == 1 -> {
        // The upper figure is the computed cashback, not maxAmount itself: maxAmount 50 at rate 10
        // shows 5.
        if (offer.maxAmount.isPositive() && offer.minAmount.isPositive()) {
          resources.getString(
              AppStrings.best_rewards_single_use_min_and_max, currencyFormatter.formatCurrency(offer.minAmount),
              currencyFormatter.formatCurrency(offer.computeCashbackAmount())
          )
        } else if (offer.maxAmount.isPositive()) {
          resources.getString(
              AppStrings.best_rewards_single_use_max, currencyFormatter.formatCurrency(offer.computeCashbackAmount())
          )
        } else if (offer.minAmount.isPositive()) {
          resources.getString(AppStrings.best_rewards_single_use_min, currencyFormatter.formatCurrency(offer.minAmount))
        } else {
          ""
        }
      }
      else -> {
        if (offer.maxAmount.isPositive() && offer.minAmount.isPositive()) {
          resources.getString(
              AppStrings.best_rewards_multi_use_min_and_max, currencyFormatter.formatCurrency(offer.minAmount),
              currencyFormatter.formatCurrency(offer.computeCashbackAmount())
          )
        } else if (offer.maxAmount.isPositive()) {
          resources.getString(
              AppStrings.best_rewards_multi_use_max, currencyFormatter.formatCurrency(offer.computeCashbackAmount())
          )
        } else if (offer.minAmount.isPositive()) {
          resources.getString(AppStrings.best_rewards_multi_use_min, currencyFormatter.formatCurrency(offer.minAmount))
        } else {
          ""
        }
      }
    }
  }

  /**
   * Index 0 gets the first-position string and other indices the plain one, each split by single
   * or multi use and filled with the formatted rate.
   */
  fun formatOfferRate(index: Int, offer: CashbackOffer): String {
    val stringId = if (index == 0) {
      if (offer.maxCashbacksPerConsumer == 1) {
        AppStrings.best_rewards_first_rate_single_use
      } else {
        AppStrings.best_rewards_first_rate_multi_use
      }
    } else {
      if (offer.maxCashbacksPerConsumer == 1) {
        AppStrings.best_rewards_rate_single_use
      } else {
        AppStrings.best_rewards_rate_multi_use
      }
    }
    return resources.getString(
        stringId, percentageFormatter.formatScaledPercent(offer.offerRate.toString().toBigDecimal())
    )
  }

  /**
   * Returns maxAmount times the rate over 100, or null when maxAmount is null; division by 100
   * always terminates, so divide cannot throw.
   */
  private fun CashbackOffer.computeCashbackAmount(): BigDecimal? =
    maxAmount?.multiply(offerRate.toString().toBigDecimal())?.divide(BigDecimal(100))

  /**
   * Both ends give the full period, one end gives its start-only or end-only string, and neither
   * gives an empty string.
   */
  private fun formatDateRange(startDate: ZonedDateTime?, endDate: ZonedDateTime?): String {
    return when {
      startDate != null && endDate != null ->
        resources.getString(
            AppStrings.best_rewards_period, dateFormatter.formatReadable(startDate.toLocalDateTimeInZone()),
            dateFormatter.formatReadable(endDate.toLocalDateTimeInZone())
        )
      startDate != null ->
        resources.getString(
            AppStrings.best_rewards_period_start, dateFormatter.formatReadable(startDate.toLocalDateTimeInZone())
        )
      endDate != null ->
        resources.getString(
            AppStrings.best_rewards_period_end, dateFormatter.formatReadable(endDate.toLocalDateTimeInZone())
        )
      else -> ""
    }
  }

  /**
   * Null and zero both fail, which is why the limit checks treat them alike.
   */
  private fun BigDecimal?.isPositive() = this != null && this > BigDecimal.ZERO

  // Adds the signed hours found at indices 3 to 5 of the short zone name (e.g. "GMT+01:00").
  private fun ZonedDateTime.toLocalDateTimeInZone(): LocalDateTime {
    val timeZoneId =
      timeZoneGmtWrapper.getShortDisplayName()
    // Names under six characters, such as a bare "GMT", have no hour slice, so the time stays
    // unshifted instead of substring throwing.
    return if (timeZoneId.length < 6) {
      toLocalDateTime()
    } else toLocalDateTime()
        .plusHours(timeZoneId.substring(3, 6).toLong())
  }

  companion object {
    /**
     * ONLINE and BOTH show the online pill; OFFLINE and BOTH show the in-store pill.
     */
    private val onlineTypes = listOf(OfferChannel.ONLINE, OfferChannel.BOTH)
    private val offlineTypes = listOf(OfferChannel.OFFLINE, OfferChannel.BOTH)
  }
}
