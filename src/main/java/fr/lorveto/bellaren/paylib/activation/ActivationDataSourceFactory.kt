/*
 * Builds the repositories for the Paylib activation flow: eligibility, the AskAF transaction
 * number, wallet creation and the terms PDF. Each create method picks either an in-memory mock
 * data source or a real one, then wraps that choice in a repository together with the cache
 * manager and error reporter. A real data source is bound through DataSourceFactory to a base URL
 * and a ServiceEndpoint before it is wrapped. The factory holds no state, so the methods can be
 * called in any order and each call yields a fresh repository.
 */
package fr.lorveto.bellaren.paylib.activation

import android.net.Uri
import fr.lorveto.bellaren.paylib.activation.repository.JsonPaylibAccount
import fr.lorveto.bellaren.paylib.activation.repository.JsonPaylibEligibilityResponse
import fr.lorveto.bellaren.paylib.activation.repository.JsonPaylibUser
import fr.lorveto.bellaren.paylib.activation.repository.PaylibEligibilityDataSource
import fr.lorveto.bellaren.paylib.activation.repository.PaylibEligibilityRepository
import fr.lorveto.bellaren.paylib.activation.repository.RawTermsPdfResponse
import fr.lorveto.bellaren.paylib.activation.repository.TermsPdfDataSource
import fr.lorveto.bellaren.paylib.activation.repository.TermsPdfRepository
import fr.lorveto.bellaren.paylib.activation.repository.askaf.JsonPaylibAskAFDataSource
import fr.lorveto.bellaren.paylib.activation.repository.askaf.JsonPaylibAskAFParams
import fr.lorveto.bellaren.paylib.activation.repository.askaf.JsonPaylibAskAFRepository
import fr.lorveto.bellaren.paylib.activation.repository.askaf.JsonPaylibAskAFResponse
import fr.lorveto.bellaren.paylib.activation.repository.createwallet.JsonPaylibCreateWalletParams
import fr.lorveto.bellaren.paylib.activation.repository.createwallet.PaylibCreateWalletDataSource
import fr.lorveto.bellaren.paylib.activation.repository.createwallet.CreateWalletRepository
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource2
import fr.lorveto.shared.android.network.datasource.apim.ApimDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.util.TempPdfWriter
import fr.lorveto.shared.entity.versioning.ApplicationName
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

/**
 * Each method returns a new repository and keeps no reference to it.
 */
class ActivationDataSourceFactory {

    /**
     * When isMocked is true, factory and baseUrl go unused. Otherwise the real eligibility data
     * source is bound to the V3 eligibility endpoint.
     */
    fun createEligibilityRepository(
        isMocked: Boolean,
        cacheManager: CacheManager,
        factory: DataSourceFactory,
        exceptionLogger: ErrorReporter,
        apimMediaHeaderGenerator: MediaHeaderGenerator,
        baseUrl: String
    ): PaylibEligibilityRepository {
        val rawDataSource = if (isMocked) {
            MockOkHttpPaylibEligibilityDataSource(apimMediaHeaderGenerator)
        } else {
            val dataSource = PaylibEligibilityDataSource(apimMediaHeaderGenerator)
            // The repository receives the value returned by initWithBaseUrl, not the local
            // dataSource.
            factory.initWithBaseUrl(
                dataSource,
                baseUrl,
                ServiceEndpoint.WS_PAYLIB_ELIGIBILITY_V3
            )
        }
        return PaylibEligibilityRepository(
            rawDataSource, cacheManager, exceptionLogger
        )
    }

    /**
     * Follows the same mock-or-real pattern as createEligibilityRepository, but the real data
     * source targets the V3 transaction-number endpoint.
     */
    fun createAskAFRepository(
        isMocked: Boolean,
        cacheManager: CacheManager,
        factory: DataSourceFactory,
        exceptionLogger: ErrorReporter,
        apimMediaHeaderGenerator: MediaHeaderGenerator,
        baseUrl: String
    ): JsonPaylibAskAFRepository {
        val rawDataSource = if (isMocked) {
            MockOkHttpPaylibAskAFDataSource(apimMediaHeaderGenerator)
        } else {
            val dataSource = JsonPaylibAskAFDataSource(apimMediaHeaderGenerator)
            factory.initWithBaseUrl(
                dataSource,
                baseUrl,
                ServiceEndpoint.WS_PAYLIB_TRANSACTION_NUMBER_V3
            )
        }
        return JsonPaylibAskAFRepository(
            rawDataSource, cacheManager, exceptionLogger
        )
    }

    /**
     * Follows the same pattern, with the real data source targeting the V3 wallet-creation
     * endpoint.
     */
    fun createCreateWalletRepository(
        isMocked: Boolean,
        cacheManager: CacheManager,
        factory: DataSourceFactory,
        exceptionLogger: ErrorReporter,
        apimMediaHeaderGenerator: MediaHeaderGenerator,
        baseUrl: String
    ): CreateWalletRepository {
        val rawDataSource = if (isMocked) {
            MockOkHttpPaylibCreateWalletDataSource(apimMediaHeaderGenerator)
        } else {
            val dataSource = PaylibCreateWalletDataSource(apimMediaHeaderGenerator)
            factory.initWithBaseUrl(
                dataSource,
                baseUrl,
                ServiceEndpoint.WS_PAYLIB_WALLET_CREATION_V3
            )
        }
        return CreateWalletRepository(
            rawDataSource, cacheManager, exceptionLogger
        )
    }

    /**
     * Unlike the other methods, the mocked case uses the generic MockDataSource2, and the
     * repository also gets the PDF writer.
     */
    fun createConditionsRepository(
        dataSourceFactory: DataSourceFactory,
        baseUrl: String,
        isMocked: Boolean,
        cacheManager: CacheManager,
        exceptionLogger: ErrorReporter,
        fileWriter: TempPdfWriter,
        applicationName: ApplicationName
    ): TermsPdfRepository {
        val rawDataSource = TermsPdfDataSource()
        // Only HELLOBANK maps to the HB conditions endpoint, and every other application name
        // falls back to the MC one.
        val url = if (applicationName == ApplicationName.HELLOBANK) {
            ServiceEndpoint.URL_CG_PAYLIB_HB
        } else {
            ServiceEndpoint.URL_CG_PAYLIB_MC
        }
        // The mock response carries an empty byte stream and an empty Uri, so the mocked terms
        // repository receives no PDF content.
        val mockResponse = RawTermsPdfResponse("".byteInputStream(), Uri.parse(""))
        val dataSource = if (isMocked) {
            MockDataSource2(url, mockResponse)
        } else {
            // If binding with the base URL yields null, the elvis operator retries with
            // initForEndpoint, which takes only the endpoint.
            dataSourceFactory.initWithBaseUrl(dataSource = rawDataSource, baseUrl = baseUrl, service = url)
                ?: dataSourceFactory.initForEndpoint(dataSource = rawDataSource, service = url)
        }

        return TermsPdfRepository(
            dataSource,
            cacheManager,
            exceptionLogger,
            fileWriter
        )
    }

    /**
     * Mock eligibility source that ignores the network and always answers with the same success
     * payload.
     */
    @Suppress("EqualsOrHashCode")
    data class MockOkHttpPaylibEligibilityDataSource(
        val apimMediaHeaderGenerator: MediaHeaderGenerator
    ) : ApimDataSource<Unit, JsonPaylibEligibilityResponse>(apimMediaHeaderGenerator) {
        /**
         * The override narrows the return type to the success subtype, so the mock can never
         * produce a failure response. The payload holds a single account plus a placeholder user.
         */
        override fun execute(param: Unit): JsonPaylibEligibilityResponse.JsonPaylibEligibilitySuccessResponse =
            JsonPaylibEligibilityResponse.JsonPaylibEligibilitySuccessResponse(
                arrayListOf(JsonPaylibAccount("****4092", false,
                    "008290000394409213" , "Compte de chèques") ),
                true,
                JsonPaylibUser("M",
                    "email",
                    "firstName",
                    "id",
                    0,
                    true,
                    "keyPassDeviceName",
                    "lastName",
                    "000")
            )

    }

    /**
     * Mock AskAF source that returns the same fixed transaction-number response whatever the
     * params are.
     */
    @Suppress("EqualsOrHashCode")
    data class MockOkHttpPaylibAskAFDataSource(
        val apimMediaHeaderGenerator: MediaHeaderGenerator
    ) : ApimDataSource<JsonPaylibAskAFParams, JsonPaylibAskAFResponse>(apimMediaHeaderGenerator) {
        override fun execute(param: JsonPaylibAskAFParams): JsonPaylibAskAFResponse =
            JsonPaylibAskAFResponse("0000001")
    }

    @Suppress("EqualsOrHashCode")
    data class MockOkHttpPaylibCreateWalletDataSource(
        val apimMediaHeaderGenerator: MediaHeaderGenerator
    ) : ApimDataSource<JsonPaylibCreateWalletParams, Unit>(apimMediaHeaderGenerator) {
        /**
         * The body is empty, so a mocked wallet creation completes without error and without
         * sending anything.
         */
        override fun execute(param: JsonPaylibCreateWalletParams) {
        }
    }
}
