/*
 * Builds absolute URLs for card upgrade documents by joining the server base URL with a path
 * looked up in the factory's versioning URL map. getTypeText chooses the endpoint from the card
 * type, and the other getters pass a fixed endpoint to getUrl. Nothing is fetched here; each
 * method only assembles a URL string or throws. getTypeText throws SimpleNetworkException on
 * failure, while getUrl throws RepositoryException.
 */
package fr.lorveto.bellaren.network.repository.bnp

import fr.lorveto.card.domain.CardType
import fr.lorveto.core.repository.RepositoryException
import fr.lorveto.core.repository.card.upgrade.CardUpgradeTextRepository
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.shared.network.exception.SimpleNetworkException

class CardUpgradePdfRepository(private val factory: DataSourceFactory): CardUpgradeTextRepository {

    /**
     * The base URL is built before the lookup runs. Only VISA_CLASSIC, PREMIER and INFINITE map to
     * an endpoint; any other type throws before the map is read. A missing entry or a null value
     * also throws SimpleNetworkException.
     */
    @Throws(BnpNetworkException::class)
    override fun getTypeText(type: CardType) =
            factory.server.buildBaseUrl() + type.run {
                // With no versioning URLs this block throws SimpleNetworkException.
                (factory.versioningUrls ?: throw SimpleNetworkException("Card Upgrade Pdf Repository has no versioning urls"))
                    .get(
                            when(this){
                                CardType.VISA_CLASSIC -> ServiceEndpoint.CARD_UPGRADE_PDF_VISA
                                CardType.PREMIER -> ServiceEndpoint.CARD_UPGRADE_PDF_PREMIER
                                CardType.INFINITE -> ServiceEndpoint.CARD_UPGRADE_PDF_INFINITE
                                else -> throw SimpleNetworkException("Card Upgrade Pdf Repository has wrong type parameter")
                            })?.value
                    ?: throw SimpleNetworkException("Card Upgrade Pdf Repository response has no value")
            }

    /**
     * true selects the Infinite explanation and false selects the shared explanation for the other
     * cards.
     */
    override fun getInfiniteText(infinite: Boolean) =
            getUrl(if (infinite) ServiceEndpoint.CARD_UPGRADE_PDF_INFINITE_EXPLANATION else ServiceEndpoint.CARD_UPGRADE_PDF_OTHERS_EXPLANATION)

    /**
     * The whole chain is null-safe: a null versioning map, a missing key or a null value all end
     * in RepositoryException. Otherwise the result is the base URL followed by the stored value.
     */
    private fun getUrl(key: ServiceEndpoint) = factory.versioningUrls?.get(key)?.value?.let { factory.server.buildBaseUrl() + it } ?: throw RepositoryException()

    override fun getHeading() = getUrl(ServiceEndpoint.CARD_UPGRADE_PDF_TERMS_AND_CONDITIONS)

    override fun getDescription() = getUrl(ServiceEndpoint.CARD_UPGRADE_PDF_DYNAMIC_CRYPTOGRAM)
}
