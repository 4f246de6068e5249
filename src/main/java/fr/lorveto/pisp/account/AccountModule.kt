/*
 * Builds the debtor account screen's dependencies: it returns the view it was created with and
 * creates, on demand, the account repository and the charge bearer data source. Both factory
 * methods take an isMocked flag. When it is true they build nothing through the factory and ignore
 * the base URL and header generator. Otherwise they bind a remote data source to the base URL and
 * its service endpoint through the factory.
 */
package fr.lorveto.pisp.account

import fr.lorveto.pisp.account.infrastructure.TransferView
import fr.lorveto.pisp.account.repository.account.PispTransferRequestAccountDataSource
import fr.lorveto.pisp.account.repository.account.StubTransferRequestAccountRepository
import fr.lorveto.pisp.account.repository.account.TransferRequestAccountRepository
import fr.lorveto.pisp.account.repository.account.TransferRequestAccountRepositoryImpl
import fr.lorveto.pisp.account.repository.accountchargebearer.AccountChargeBearerRemoteDataSource
import fr.lorveto.pisp.account.repository.accountchargebearer.AccountChargeBearerRepository
import fr.lorveto.pisp.account.repository.accountchargebearer.JsonPispTransferRequestAccountChargeBearerResponse
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

/**
 * Module of the debtor account screen: its view and the transfer request repositories it reads
 * (account list on PISP_WS_Accounts, charge bearer fee on PISP_WS_Tarif). When mocked, the account
 * repository is the stub and the fee comes from the mock file of its endpoint.
 */
class AccountModule(private val view: TransferView) {

    fun getView(): TransferView = view

    fun createTransferRequestRepository(
        factory: DataSourceFactory,
        isMocked: Boolean,
        baseUrl: String,
        headerGenerator: MediaHeaderGenerator,
        cacheManager: CacheManager,
        errorReporter: ErrorReporter
    ): TransferRequestAccountRepository {
        // The mocked branch returns before any data source is made, so cacheManager and
        // errorReporter go unused there; only the real repository receives them.
        if (isMocked) return StubTransferRequestAccountRepository()
        val dataSource = factory.initWithBaseUrl(
            PispTransferRequestAccountDataSource(headerGenerator), baseUrl, ServiceEndpoint.PISP_WS_ACCOUNTS
        )
        return TransferRequestAccountRepositoryImpl(dataSource, cacheManager, errorReporter)
    }

    fun createAccountChargeBearerDataSource(
        factory: DataSourceFactory,
        isMocked: Boolean,
        baseUrl: String,
        headerGenerator: MediaHeaderGenerator
    ): DataSource<AccountChargeBearerRepository, JsonPispTransferRequestAccountChargeBearerResponse> {
        // One endpoint value feeds both branches, so the mock data and the remote call refer to
        // the same service.
        val endPoint = ServiceEndpoint.PISP_WS_Tarif
        return if (isMocked) {
            // The mock branch reads the endpoint's mock data into the same response class the
            // remote source produces, so callers get the same data source type either way.
            MockDataSource.forVersion(endPoint, JsonPispTransferRequestAccountChargeBearerResponse::class.java)
        } else {
            factory.initWithBaseUrl(AccountChargeBearerRemoteDataSource(headerGenerator), baseUrl, endPoint)
        }
    }
}
