/*
 * Builds the VirtualCardSavesRepository for the virtual card saves endpoint and picks its data
 * source from the factory's enabled flag. When the flag is set, a MockDataSource2 answers
 * WS_VIRTUALCARD_SAVES with the fixed JsonSaves payload built below. Otherwise a real data source
 * is set up with the base URL, or through initForEndpoint when that returns null. The cache
 * manager and error reporter go straight through to the repository.
 */
package fr.lorveto.bellaren.card.cartevirtuelle.subscription.saves.repository

import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource2
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

class SavesRepositoryFactory {
    fun createRepository(
        dataSourceFactory: DataSourceFactory,
        exceptionLogger: ErrorReporter,
        cacheManager: CacheManager,
        apimMediaHeaderGenerator: MediaHeaderGenerator,
        baseUrl: String,
    ): VirtualCardSavesRepository {
        // The flag is read once per call, so a repository keeps the source chosen at creation even
        // if the factory's flag changes afterwards.
        val isEnabled = dataSourceFactory.enabled
        val savesDataSource = VirtualCardSavesDataSource(apimMediaHeaderGenerator)
        val endpoint = ServiceEndpoint.WS_VIRTUALCARD_SAVES
        // Canned saves served instead of the remote service when enabled
        val saves = JsonVirtualCardSavesResponse.JsonSaves(
            idJourney = "idJourney",
            customer = JsonVirtualCardSavesResponse.JsonCustomer(
                phoneNumber = "phoneNumber",
                emailAddress = "emailAddress",
            ),
            account = JsonVirtualCardSavesResponse.JsonAccount(
                accountId = "accountId",
                accountNumber = "**** 1234",
                accountLabel = "Compte Alice",
                domiciliation = "Monaco"
            ),
            savedCard = JsonVirtualCardSavesResponse.JsonSavedCard(
                productLabel = "productLabel",
                expirationDuration = "3 ans",
                paymentLimit = 100,
                debitType = "debit",
                cardPrice = JsonVirtualCardSavesResponse.JsonCardPrice(
                    tarifType = "ADV-0000000000835",
                    amount = "50.0",
                    period = "007"
                ),
                standardPrice = JsonVirtualCardSavesResponse.JsonStandardPrice(
                    standardTarifType = "ADV-0000000000835",
                    standardAmount = "30.0",
                    standardPeriod = "007"
                )
            )
        )
        val dataSource =
            if (isEnabled) {
                // Every request on this branch gets the canned saves above, typed with the same
                // request and response pair as the real source.
                MockDataSource2<VirtualCardSavesRequest, JsonVirtualCardSavesResponse>(endpoint, saves)
            } else {
                // A null from initWithBaseUrl makes the elvis fall back to initForEndpoint with
                // the same data source and endpoint, so baseUrl only counts when the first call
                // returns a source.
                dataSourceFactory.initWithBaseUrl(savesDataSource, baseUrl, endpoint)
                    ?: dataSourceFactory.initForEndpoint(savesDataSource, endpoint)
            }

        // The repository gets whichever source was chosen, plus the cache manager and error
        // reporter passed in.
        return VirtualCardSavesRepository(dataSource, cacheManager, exceptionLogger)
    }
}
