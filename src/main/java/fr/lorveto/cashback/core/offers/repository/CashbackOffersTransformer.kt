/*
 * Turns the JSON offers reply into a Loaded state of domain CashbackOffer values, one for each
 * JSON offer, in the same order. Missing numbers and text get fallbacks, and each offer gets a
 * brand details URL built from its brand id.
 */
package fr.lorveto.cashback.core.offers.repository

import fr.lorveto.cashback.core.brands.repository.BrandWebViewUrlBuilder
import fr.lorveto.cashback.core.offers.domain.CashbackOffer
import fr.lorveto.cashback.core.offers.domain.CashbackOffersState
import fr.lorveto.cashback.core.offers.domain.OfferChannel

class CashbackOffersTransformer(
    private val brandWebViewUrlBuilder: BrandWebViewUrlBuilder
) {
  /**
   * The when is exhaustive with no else branch, so a new JSON channel constant won't compile until
   * it is mapped here.
   */
  fun toDomainChannel(channel: JsonCashbackOfferChannel): OfferChannel = when (channel) {
    JsonCashbackOfferChannel.ONLINE -> OfferChannel.ONLINE
    JsonCashbackOfferChannel.OFFLINE -> OfferChannel.OFFLINE
    JsonCashbackOfferChannel.BOTH -> OfferChannel.BOTH
  }

  fun mapOffers(json: JsonCashbackOffersResponse): CashbackOffersState.Loaded {
    // An empty offers list yields Loaded with no offers, not Empty. A null rate or best reward
    // rate becomes 0.0, and null names and descriptions become "". universeId keeps only the first
    // brand universe, so universes [A, B] give A, and a null or empty list gives null.
    return CashbackOffersState.Loaded(offers = json.offers.map {
      CashbackOffer(
          offerId = it.id,
          brandId = it.brand.id,
          offerRate = it.cashbackRate ?: 0.0,
          brandName = it.brand.name ?: "",
          brandLogoUrl = it.brand.logo?.previewLink,
          universeId = it.brand.universes?.firstOrNull()?.id,
          publicationDate = it.publicationDate?.toLocalDateTime(),
          brandDetailsWebViewUrl = brandWebViewUrlBuilder.buildWebViewUrl(it.brand.id),
          isConsumed = it.isConsumed,
          startDate = it.startDate,
          endDate = it.endDate,
          channel = toDomainChannel(it.applicationChannel),
          minAmount = it.minAmount,
          maxAmount = it.maxAmount,
          description = it.description ?: "",
          legalTerms = it.legalTerms,
          offerName = it.name ?: "",
          brandDescription = it.brand.description ?: "",
          brandBestRewardRate = it.brand.offerStatistics?.maximumRewardRate ?: 0.0,
          applicationUrl = it.applicationUrl,
          brandLegalTerms = it.brand.legalTerms,
          maxCashbacksPerConsumer = it.maxCashbacksPerConsumer

      )
    })
  }
}
