/*
 * One card's offer details in four sections; the interactor treats the first generalInformation
 * entry as the contribution amount.
 */
package fr.lorveto.cardupgrade.offerscomparison.interactor

data class CardUpgradeOffersComparisonCardDetails(val generalInformation: List<OfferDetail>, val mainOptions: List<OfferDetail>, val mainWarranties: List<OfferDetail>, val associatedServices: List<OfferDetail>)
