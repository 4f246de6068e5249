/*
 * Turns an offer result into exactly one view call. Empty shows the error. An offer whose price
 * equals its standard price shows only that formatted price. Otherwise both prices and the
 * advantage text are formatted into a view model, and the view is told whether advantage text
 * exists. Amounts use the default currency and are wrapped in string resources.
 */
package fr.lorveto.mobileo.offer.infrastructure

import android.content.res.Resources
import fr.lorveto.mobileo.R
import fr.lorveto.mobileo.offer.domain.OfferInfo
import fr.lorveto.mobileo.offer.infrastructure.OfferResult.Empty
import fr.lorveto.mobileo.offer.infrastructure.OfferResult.Success
import fr.lorveto.shared.android.formatter.CurrencyFormatter
import fr.lorveto.shared.entity.transfer.BnppCurrency
import java.math.BigDecimal

class OfferPresenter(
    val view: MobileoOfferView,
    private val currencyFormatter: CurrencyFormatter,
    private val resources: Resources
) {

    /**
     * A null or empty advantage returns EMPTY_ADVANTAGE. Otherwise the text is inserted into the
     * advantage string resource.
     */
    private fun formatAdvantage(advantage: String?): String {
        if (!advantage.isNullOrEmpty()) {
            return resources.getString(R.string.mobileo_offer_advantage, advantage)
        }
        return EMPTY_ADVANTAGE
    }

    /**
     * Formats the amount in the default currency, then places it in the offer-price string. It
     * serves both the same-price case and the discounted price.
     */
    private fun formatPrice(price: BigDecimal): String {
        return resources.getString(
            R.string.mobileo_offer_offer_price,
            currencyFormatter.formatTransferAmount(
                price,
                BnppCurrency.DEFAULT
            )
        )
    }

    fun onResponse(response: OfferResult) {
        when (response) {
            is Success -> {
                val offerInfo = response.response
                // Kotlin == calls BigDecimal.equals, which also compares scale. So 10.0 against
                // 10.00 would take the discounted branch.
                if (offerInfo.price == offerInfo.standardPrice) {
                    view.showSamePrice(formatPrice(offerInfo.price))
                } else {
                    val viewModel = response.response.toViewModel()
                    when {
                        // An empty formatted advantage, coming from a null or empty cause, picks
                        // showOfferWithoutAdvantage.
                        viewModel.advantage.isEmpty() -> view.showOfferWithoutAdvantage(viewModel)
                        else -> view.showOfferInfo(viewModel)
                    }
                }
            }
            is Empty -> view.showError()
        }
    }

    /**
     * The standard price uses its own string resource, while the offered price reuses formatPrice.
     */
    private fun OfferInfo.toViewModel(): MobileoOfferInfoViewModel {
        val priceWithAdvantage = formatPrice(this.price)

        val standardPriceStr = resources.getString(
            R.string.mobileo_offer_offer_standard_price,
            currencyFormatter.formatTransferAmount(
                this.standardPrice,
                BnppCurrency.DEFAULT
            )
        )

        val advantageFormatted = formatAdvantage(this.advantage)

        return MobileoOfferInfoViewModel(
            standardPrice = standardPriceStr,
            price = priceWithAdvantage,
            advantage = advantageFormatted
        )
    }

    companion object {
        private const val EMPTY_ADVANTAGE = ""
    }
}
