/*
 * Builds the repositories, data sources and interactor behind CGU acceptance for bank aggregation.
 * Most methods pick a local data source when the given DataSourceFactory is enabled. Otherwise
 * they build a network one, either through RequestFactory.configureDataSource with a relative path
 * or through DataSourceFactory.initWithBaseUrl with a ServiceEndpoint. They then wrap it in a
 * repository together with the CacheManager and ErrorReporter. The class keeps no state, so the
 * providers must be created first and then passed into createCguInteractor, which only forwards
 * them.
 */
package fr.lorveto.aggregation.infrastructure.android.cgu

import android.content.res.Resources
import android.net.Uri
import fr.lorveto.aggregation.interactor.budgetinsight.BudgetInsightTokenProvider
import fr.lorveto.aggregation.interactor.cgu.AggregationCguInteractor
import fr.lorveto.aggregation.repository.CleanUserDataRepository
import fr.lorveto.aggregation.repository.cgu.CguAcceptor
import fr.lorveto.aggregation.repository.cgu.CguFetcher
import fr.lorveto.aggregation.repository.cgu.CguRefresher
import fr.lorveto.aggregation.repository.cgu.CguVersionProvider
import fr.lorveto.aggregationrepository.MockTokenRepository
import fr.lorveto.aggregationrepository.RequestFactory
import fr.lorveto.aggregationrepository.infrastructure.http.LastBnpCguVersionProvider
import fr.lorveto.aggregationrepository.infrastructure.http.bnp.AggregationCguRepository
import fr.lorveto.aggregationrepository.infrastructure.http.bnp.AggregationCguRepositoryImpl
import fr.lorveto.aggregationrepository.infrastructure.http.bnp.CguUrlProvider
import fr.lorveto.aggregationrepository.infrastructure.http.bnp.CguUrlProviderImpl
import fr.lorveto.aggregationrepository.infrastructure.http.budgetinsight.BudgetInsightTokenRepository
import fr.lorveto.bellaren.network.helper.AppBrand
import fr.lorveto.bellaren.network.repository.bnp.CguNotificationRepository
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.AggregationStatusDataSource as AggregationStatusOkHttpDataSource
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.NotifyUserDataSource as NotifyUserOkHttpDataSource
import fr.lorveto.bellaren.network.repository.budgetinsight.BudgetInsightCguRepository
import fr.lorveto.bellaren.network.repository.budgetinsight.BudgetInsightRefreshRepository
import fr.lorveto.bellaren.network.repository.budgetinsight.CguConfigRepository
import fr.lorveto.bellaren.network.repository.budgetinsight.datasource.BudgetInsightCguConfigDataSource
import fr.lorveto.bellaren.network.repository.budgetinsight.datasource.BudgetInsightTokenDataSource
import fr.lorveto.bellaren.network.repository.budgetinsight.datasource.CguDisenrollDataSource
import fr.lorveto.bellaren.network.repository.budgetinsight.datasource.DeleteAllDataSource
import fr.lorveto.bellaren.network.repository.budgetinsight.datasource.mock.MockDeleteDataSource
import fr.lorveto.shared.android.network.TokenGenerator
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.apim.ApimTokenProvider
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ApplicationName
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.repository.TokenRepository
import fr.lorveto.shared.session.SessionStore
import org.threeten.bp.Clock

class CguModule {

    /**
     * Builds the config source behind CguVersionProvider. Its network branch targets
     * users/me/config, the same path createBudgetInsightCguRepository uses with a different data
     * source.
     */
    fun createCguConfigRepository(dataSourceFactory: DataSourceFactory, factory: RequestFactory, cacheManager: CacheManager, exceptionLogger: ErrorReporter, customerTypeHelper: AppBrand): CguVersionProvider {
        // enabled selects the local CguConfigDataSource. The flag is read once here, so changing
        // it later does not affect the returned repository.
        val dataSource = if (dataSourceFactory.enabled) {
            CguConfigDataSource()
        } else {
            factory.configureDataSource(BudgetInsightCguConfigDataSource(), "users/me/config")
        }

        return CguConfigRepository(dataSource, cacheManager, exceptionLogger, customerTypeHelper)
    }

    /**
     * Pure pass-through to the AggregationCguInteractor constructor, with the arguments in the
     * same order. The parameters can come from the other create methods here, for example
     * createNotifierRepository for the CguAcceptor.
     */
    fun createCguInteractor(pdfRepository: CguUrlProvider, cguConfigRepository: CguVersionProvider, cguPreferencesRepositoryBnp: AggregationCguRepository, aggregationBnpCguRepository: LastBnpCguVersionProvider, notifierRepository: CguAcceptor, sessionRepository: SessionStore, bnpAuthenticationInteractor: ApimTokenProvider, budgetInsightAuthenticationInteractor: BudgetInsightTokenProvider, cleanUserDataRepository: CleanUserDataRepository): AggregationCguInteractor {
        return AggregationCguInteractor(pdfRepository, cguConfigRepository, cguPreferencesRepositoryBnp, aggregationBnpCguRepository, notifierRepository, sessionRepository, bnpAuthenticationInteractor, budgetInsightAuthenticationInteractor, cleanUserDataRepository)
    }

    /**
     * Returns CguUrlProviderImpl, which takes the same LastBnpCguVersionProvider type as
     * createCguInteractor, so a caller can share one instance between them.
     */
    fun createBnpCguRepository(factory: DataSourceFactory, sessionRepository: SessionStore, aggregationBnpCguRepository: LastBnpCguVersionProvider, applicationName: ApplicationName): CguUrlProvider {
        return CguUrlProviderImpl(factory, sessionRepository, aggregationBnpCguRepository, applicationName)
    }

    /**
     * The two DataSourceFactory parameters play different roles. factory.enabled picks the branch,
     * while dataSourceFactory configures the network data source with baseUrl and the
     * WS_AGREG_STATUS endpoint.
     */
    fun createBnpCguPreferencesRepository(dataSourceFactory: DataSourceFactory, baseUrl: String, factory: DataSourceFactory, cacheManager: CacheManager, exceptionLogger: ErrorReporter, apimMediaHeaderGenerator: MediaHeaderGenerator): AggregationCguRepository {
        val dataSource = if (factory.enabled) {
            // This is the local AggregationStatusDataSource from this package, which answers with
            // a fixed response. The OkHttp class with the same name is imported under an alias.
            AggregationStatusDataSource()
        } else {
            val dataSource = AggregationStatusOkHttpDataSource(apimMediaHeaderGenerator)
            dataSourceFactory.initWithBaseUrl(dataSource, baseUrl, ServiceEndpoint.WS_AGREG_STATUS)
        }

        return AggregationCguRepositoryImpl(dataSource, cacheManager, exceptionLogger)
    }

    /**
     * Builds the repository used to wipe user data. The network branch binds DeleteAllDataSource
     * to users/me/connections.
     */
    fun createCleanUserDataRepository(dataSourceFactory: DataSourceFactory, budgetInsightFactory: RequestFactory, cacheManager: CacheManager, exceptionLogger: ErrorReporter): CleanUserDataRepository {
        val dataSource = if (dataSourceFactory.enabled) {
            TermsAcknowledgeDataSource()
        } else {
            budgetInsightFactory.configureDataSource(DeleteAllDataSource(), "users/me/connections")
        }
        return BudgetInsightRefreshRepository(dataSource, cacheManager, exceptionLogger)
    }
    /**
     * Same shape as createCleanUserDataRepository. Only the network branch differs: it binds
     * MockDeleteDataSource to users/me instead.
     */
    fun createMockCleanUserDataRepository(dataSourceFactory: DataSourceFactory, budgetInsightFactory: RequestFactory, cacheManager: CacheManager, exceptionLogger: ErrorReporter): CleanUserDataRepository {
        val dataSource = if (dataSourceFactory.enabled) {
            TermsAcknowledgeDataSource()
        } else {
            budgetInsightFactory.configureDataSource(MockDeleteDataSource(), "users/me")
        }
        return BudgetInsightRefreshRepository(dataSource, cacheManager, exceptionLogger)
    }

    /**
     * Only forwards its arguments; ramdonAlphanumeric is the TokenGenerator handed to
     * BudgetInsightTokenProvider.
     */
    fun createBudgetInsightAuthInteractor(apimCredentialsRepository: TokenRepository, sessionRepository: SessionStore, ramdonAlphanumeric: TokenGenerator): BudgetInsightTokenProvider {
        return BudgetInsightTokenProvider(apimCredentialsRepository, sessionRepository, ramdonAlphanumeric)
    }

    /**
     * Resources, session, clock, application name and header generator are needed only by
     * NotifyUserOkHttpDataSource, so the local branch ignores them. The CguFetcher, cache and
     * reporter reach CguNotificationRepository in both branches.
     */
    fun createNotifierRepository(dataSourceFactory: DataSourceFactory, baseUrl: String, cacheManager: CacheManager, userCodeRepository: CguFetcher, sessionRepository: SessionStore, resources: Resources, clock: Clock, applicationName: ApplicationName, exceptionLogger: ErrorReporter, apimMediaHeaderGenerator: MediaHeaderGenerator): CguAcceptor {
        val dataSource = if (dataSourceFactory.enabled) {
            NotifyUserDataSource()
        } else {
            val dataSource = NotifyUserOkHttpDataSource(resources, sessionRepository, clock, applicationName, apimMediaHeaderGenerator)
            dataSourceFactory.initWithBaseUrl(dataSource, baseUrl, ServiceEndpoint.WS_AGREG_MESSAGE)
        }

        return CguNotificationRepository(dataSource, cacheManager, userCodeRepository, exceptionLogger)
    }

    /**
     * Unlike the other methods, enabled swaps the whole repository for MockTokenRepository. In
     * that case cacheManager, baseUrl, clientId and exceptionLogger go unused.
     */
    fun createBudgetInsightAuthRepository(factory: DataSourceFactory, cacheManager: CacheManager, baseUrl: String, clientId: String, exceptionLogger: ErrorReporter): TokenRepository {
        val repository = if (factory.enabled) {
            MockTokenRepository()
        } else {
            // Two URLs are involved: the data source gets factory.server.buildBaseUrl(), while the
            // Uri is baseUrl followed by oidc/authorize/. The concatenation adds no slash, so
            // baseUrl must end with one; for example, a base ending in /api/ gives
            // /api/oidc/authorize/.
            val dataSource = factory.initWithUri(BudgetInsightTokenDataSource(factory.server.buildBaseUrl(), clientId), Uri.parse(baseUrl + "oidc/authorize/"))
            BudgetInsightTokenRepository(dataSource, cacheManager, exceptionLogger)
        }
        return repository
    }

    /**
     * Builds a CguRefresher backed by CguDisenrollDataSource on users/me/config. The clock reaches
     * only that data source, so the local branch ignores it.
     */
    fun createBudgetInsightCguRepository(dataSourceFactory: DataSourceFactory, budgetInsightFactory: RequestFactory, cacheManager: CacheManager, clock: Clock, exceptionLogger: ErrorReporter): CguRefresher {
        val dataSource = if (dataSourceFactory.enabled) {
            TermsAcknowledgeDataSource()
        } else {
            budgetInsightFactory.configureDataSource(CguDisenrollDataSource(clock), "users/me/config")
        }
        return BudgetInsightCguRepository(dataSource, cacheManager, exceptionLogger)
    }
}
