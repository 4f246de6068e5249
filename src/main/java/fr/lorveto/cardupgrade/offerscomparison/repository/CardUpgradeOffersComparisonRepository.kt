/*
 * Loads the card upgrade offers comparison response through the shared DataRepository base and
 * turns the Jackson model into interactor objects. fetchOffers calls load(Unit), and
 * transformResponse builds an OffersComparisonResult.Success holding card visuals, card details
 * and legal mentions. A BnpNetworkException becomes OffersComparisonResult.Failure. buildCacheKey
 * and refreshCache use the same endpoint key, so refreshCache clears the entry stored under the
 * key this repository builds.
 */
package fr.lorveto.cardupgrade.offerscomparison.repository

import fr.lorveto.cardupgrade.offerscomparison.interactor.CardUpgradeOffersComparisonCardDetails as CardDetails
import fr.lorveto.cardupgrade.offerscomparison.interactor.CardUpgradeOffersComparisonCardVisuals as CardVisuals
import fr.lorveto.cardupgrade.offerscomparison.interactor.CardUpgradeOffersComparisonLegalMentions as LegalMention
import fr.lorveto.cardupgrade.offerscomparison.interactor.OfferDetail
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.network.exception.BnpNetworkException

class CardUpgradeOffersComparisonRepository(
    dataSource: DataSource<Unit, JsonCardUpgradeOffersComparisonResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter
) : DataRepository<Unit, JsonCardUpgradeOffersComparisonResponse, OffersComparisonResult>(
    dataSource,
    cacheManager,
    exceptionLogger
) {

    /**
     * Function to fetch offers and return result
     *
     * @return Offers comparison result. Can be [OffersComparisonResult.Success] or
     * [OffersComparisonResult.Failure]
     */
    fun fetchOffers() = try {
        load(Unit)
    } catch (bnpException: BnpNetworkException) {
        // Only BnpNetworkException is caught. Any other exception thrown by load or
        // transformResponse reaches the caller.
        OffersComparisonResult.Failure
    }


    override fun transformResponse(response: JsonCardUpgradeOffersComparisonResponse):
            OffersComparisonResult.Success {
        val cardVisuals = response.data.slider.map {
            CardVisuals(
                cardName = it.cardName,
                cardLegalIndex = it.cardLegalIndex
            )
        }

        // Both maps walk the same slider list in the same order, so cardVisuals[i] and
        // cardDetails[i] describe the same card. An empty slider gives two empty lists and still
        // returns Success.
        val cardDetails = response.data.slider.map {
            CardDetails(
                generalInformation = mapInformationList(it.generalInformation),
                mainOptions = mapInformationList(it.mainOptions),
                mainWarranties = mapInformationList(it.mainWarranties),
                associatedServices = mapInformationList(it.associatedServices)
            )
        }

        val legalMentions = response.data.legalMentions.map {
            LegalMention(
                legalIndex = it.legalIndex,
                text = it.text
            )
        }

        return OffersComparisonResult.Success(
            cardVisuals,
            cardDetails,
            legalMentions
        )
    }

    /**
     * The parameter is Unit, so every call shares this single key. refreshCache removes the same
     * key and must change along with it.
     */
    override fun buildCacheKey(param: Unit) = ServiceEndpoint.URL_MEG_COMPARATIF_CARTES.key


    /**
     * Removes the cached response stored for the offers comparison URL
     */
    fun refreshCache() {
        cacheManager.remove(ServiceEndpoint.URL_MEG_COMPARATIF_CARTES.key)
    }


    fun mapInformationList(informationList: List<JsonCardUpgradeOffersComparisonInformation>) =
        informationList
            .map {
                // The JSON "cotisation" field, held as contribution, becomes value. Entries keep
                // their source order, and an empty list maps to an empty list.
                OfferDetail(
                    name = it.name,
                    value = it.contribution,
                    legalIndex = it.legalIndex
                )
            }
}
