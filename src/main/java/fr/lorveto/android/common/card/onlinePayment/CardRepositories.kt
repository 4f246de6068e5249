/*
 * Builds the card repositories behind the ceiling, geo-indicator, VAD-indicator and card-data
 * endpoints, plus the error mapper the online-payment screens use. Each repository factory picks a
 * data source for one ServiceEndpoint key and wraps it in a repository that also gets the shared
 * CacheManager and ErrorReporter. The factories are stateless and can be called in any order.
 * Callers receive only the core interfaces (CardCeilingRepository, CardCeilingUpdater,
 * CardOptionUpdater, CardActionPerformer), so the network repository classes stay hidden behind
 * them.
 */
package fr.lorveto.android.common.card.onlinePayment

import android.content.Context
import fr.lorveto.android.common.card.CardErrorMapper
import fr.lorveto.core.repository.card.CardActionPerformer
import fr.lorveto.core.repository.card.CardCeilingRepository
import fr.lorveto.core.repository.card.CardCeilingUpdater
import fr.lorveto.core.repository.card.CardOptionUpdater
import fr.lorveto.bellaren.network.model.bnp.cards.CardVerifyPossibilityModifyDataResponse
import fr.lorveto.bellaren.network.repository.ActivateOnlineCeilingRepository
import fr.lorveto.bellaren.network.repository.ActivateOnlineCeilingRepository2
import fr.lorveto.bellaren.network.repository.CardCeilingsRepository
import fr.lorveto.bellaren.network.repository.CardLockZoneRepository
import fr.lorveto.bellaren.network.repository.CardPossibilityModifyRepository
import fr.lorveto.bellaren.network.repository.CardVerifyPossibilityModifyRepository
import fr.lorveto.bellaren.network.repository.CeilingsDataSource
import fr.lorveto.bellaren.network.repository.CeilingsResponse
import fr.lorveto.bellaren.network.repository.LockForeignZoneRepository
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.response.DummyResponse
import fr.lorveto.shared.entity.versioning.ApplicationName
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

/**
 * Every factory follows one pattern. When factory.enabled is set, a MockDataSource for the
 * endpoint is used; otherwise a real data source is created for the same endpoint key. The mock
 * response class must match the type the real endpoint returns, or mocked runs will parse
 * differently.
 */
object CardRepositories {

    /**
     * Reads the card ceilings. In mock mode, the canned data for the ceilings endpoint is parsed
     * into CeilingsResponse, and the repository reads it the same way it would read real data.
     */
    @JvmStatic
    fun createCardLimitRepository(factory: DataSourceFactory, exceptionLogger: ErrorReporter, cacheManager: CacheManager): CardCeilingRepository {
        val isMockEnabled = factory.enabled
        val dataSource = CeilingsDataSource()
        val dataSourceKey = ServiceEndpoint.URL_CUSTINCONTROL_RECUPERERPLAFONDCARTEV1
        // Both branches must produce a data source that the repository constructor accepts. Only
        // the real branch passes the CeilingsDataSource built above to initForEndpoint.
        val ceilingsDataSource = if (isMockEnabled)
            MockDataSource.forVersion(dataSourceKey, CeilingsResponse::class.java)
        else
            factory.initForEndpoint(dataSource, dataSourceKey)

        return CardCeilingsRepository(ceilingsDataSource, cacheManager, exceptionLogger)
    }

    /**
     * Updates the geo indicator through CardLockZoneRepository, exposed as a CardCeilingUpdater.
     * Its mock uses DummyResponse, so mocked calls carry no response data for the caller to read.
     */
    @JvmStatic
    fun createGeoIndicatorRepository(factory: DataSourceFactory, exceptionLogger: ErrorReporter, cacheManager: CacheManager): CardCeilingUpdater {
        val isMockEnabled = factory.enabled
        val dataSource = LockForeignZoneRepository()
        val dataSourceKey = ServiceEndpoint.URL_CUSTINCONTROL_MODIFIERINDICATEURGEO
        val ceilingsDataSource = if (isMockEnabled)
            MockDataSource.forVersion(dataSourceKey, DummyResponse::class.java)
        else
            factory.initForEndpoint(dataSource, dataSourceKey)

        return CardLockZoneRepository(ceilingsDataSource, cacheManager, exceptionLogger)
    }

    /**
     * Updates the VAD indicator. ActivateOnlineCeilingRepository2 is only the data source, while
     * ActivateOnlineCeilingRepository is the repository returned as a CardOptionUpdater. Like the
     * geo factory, its mock uses DummyResponse.
     */
    @JvmStatic
    fun createVadIndicatorRepository(factory: DataSourceFactory, exceptionLogger: ErrorReporter, cacheManager: CacheManager): CardOptionUpdater {
        val isMockEnabled = factory.enabled
        val dataSource = ActivateOnlineCeilingRepository2()
        val dataSourceKey = ServiceEndpoint.URL_CUSTINCONTROL_MODIFIERINDICATEURVAD
        val ceilingsDataSource = if (isMockEnabled)
            MockDataSource.forVersion(dataSourceKey, DummyResponse::class.java)
        else
            factory.initForEndpoint(dataSource, dataSourceKey)

        return ActivateOnlineCeilingRepository(ceilingsDataSource, cacheManager, exceptionLogger)
    }

    /**
     * Modifies card data through CardPossibilityModifyRepository, exposed as a
     * CardActionPerformer. Its mock parses into CardVerifyPossibilityModifyDataResponse.
     */
    @JvmStatic
    fun createCardDataRepository(factory: DataSourceFactory, exceptionLogger: ErrorReporter, cacheManager: CacheManager): CardActionPerformer {
        val isMockEnabled = factory.enabled
        val dataSource = CardVerifyPossibilityModifyRepository()
        val dataSourceKey = ServiceEndpoint.URL_CUSTINCONTROL_MODIFIERDONNEESCARTE
        val ceilingsDataSource = if (isMockEnabled)
            MockDataSource.forVersion(dataSourceKey, CardVerifyPossibilityModifyDataResponse::class.java)
        else
            factory.initForEndpoint(dataSource, dataSourceKey)

        return CardPossibilityModifyRepository(ceilingsDataSource, cacheManager,exceptionLogger)
    }

    /**
     * Has no endpoint and no mock switch. It just builds the CardErrorMapper that
     * OnlinePaymentCallback uses to turn network exceptions into error display models.
     */
    @JvmStatic
    fun createCardManager(context: Context, applicationName: ApplicationName): CardErrorMapper {
        return CardErrorMapper(context, applicationName)
    }
}
