/*
 * Builds the network data sources the beneficiary-modification flow uses: modification,
 * beneficiary list, KeyPass status, countries authorized for international transfer, and KeyPass
 * validation. Every method follows one pattern. It creates the concrete data source as the
 * receiver of with. If the factory's enabled flag is set, it returns a MockDataSource for the
 * matching ServiceEndpoint and response class; otherwise it passes the real source to
 * initForEndpoint. The class keeps no state, so the methods can be called in any order, and each
 * call constructs a new concrete data source.
 */
package fr.lorveto.beneficiaries.modification

import fr.lorveto.beneficiaries.configuration.JsonBeneficiaryListResponse
import fr.lorveto.beneficiaries.configuration.repository.BeneficiaryListDataSource
import fr.lorveto.beneficiaries.configuration.repository.JsonBeneficiaryListRequest
import fr.lorveto.beneficiaries.international.country.list.authorizedinternationaltransfer.repository.AuthorizedCountriesDataSource
import fr.lorveto.beneficiaries.international.country.list.authorizedinternationaltransfer.repository.JsonAuthorizedCountriesInternationalTransferResponse
import fr.lorveto.beneficiaries.keypass.domain.BeneficiaryActivation
import fr.lorveto.beneficiaries.keypass.repository.JsonBeneficiaryStrongAuthenticationValidationResponse
import fr.lorveto.beneficiaries.keypass.repository.StrongAuthenticationValidationDataSource
import fr.lorveto.beneficiaries.modification.domain.JsonBeneficiaryModificationResponse
import fr.lorveto.beneficiaries.modification.infrastructure.execution.JsonBeneficiaryModificationRequest
import fr.lorveto.beneficiaries.modification.repository.BeneficiaryModificationDataSource
import fr.lorveto.core.repository.status.StatusRepository
import fr.lorveto.bellaren.network.model.bnp.status.JsonKeyPassStatusResponse
import fr.lorveto.bellaren.network.repository.bnp.datasource.KeyPassStatusRepository
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.KeyPassStatusDataSource
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

class ModificationDataSources {
    /**
     * The mock and the real path both use TRANSFER_MODIFICATION_BENEFICIARY, so either branch
     * answers the same service, and the mock is typed by JsonBeneficiaryModificationResponse.
     */
    fun modificationDataSource(factory: DataSourceFactory): DataSource<JsonBeneficiaryModificationRequest, JsonBeneficiaryModificationResponse> {
        return with(BeneficiaryModificationDataSource()) {
            // with returns the last expression of its block, so the value of this if is what the
            // method returns; inside the block, this is the new BeneficiaryModificationDataSource.
            if (factory.enabled)
                MockDataSource.forVersion(ServiceEndpoint.TRANSFER_MODIFICATION_BENEFICIARY, JsonBeneficiaryModificationResponse::class.java)
            else
                factory.initForEndpoint(this, ServiceEndpoint.TRANSFER_MODIFICATION_BENEFICIARY)
        }
    }

    /**
     * Same pattern for BENEFICIARIES_LIST, typed by JsonBeneficiaryListRequest and
     * JsonBeneficiaryListResponse.
     */
    fun beneficiaryListDataSource(factory: DataSourceFactory): DataSource<JsonBeneficiaryListRequest, JsonBeneficiaryListResponse> {
        return with(BeneficiaryListDataSource()) {
            if (factory.enabled)
                MockDataSource.forVersion(ServiceEndpoint.BENEFICIARIES_LIST, JsonBeneficiaryListResponse::class.java)
            else
                factory.initForEndpoint(this, ServiceEndpoint.BENEFICIARIES_LIST)
        }
    }

    /**
     * Unlike the other methods, this one returns a StatusRepository rather than a raw DataSource.
     * It is also the only method that needs a cache manager and an error reporter.
     */
    fun keyPassStatusDataSource(cacheManager: CacheManager,
                                factory: DataSourceFactory,
                                exceptionLogger: ErrorReporter): StatusRepository {
        return with(KeyPassStatusDataSource()) {
            // The choice is kept in a local so it can be wrapped in KeyPassStatusRepository,
            // together with the cache manager and the error reporter, instead of being returned
            // directly.
            val dataSource =
                if (factory.enabled)
                    MockDataSource.forVersion(ServiceEndpoint.KEYPASS_STATUS, JsonKeyPassStatusResponse::class.java)
                else
                    factory.initForEndpoint(this, ServiceEndpoint.KEYPASS_STATUS)
            KeyPassStatusRepository(dataSource, cacheManager, exceptionLogger)
        }
    }

    /**
     * The request type is Unit, so callers supply no request value for this endpoint.
     */
    fun authorizedCountriesDataSource(factory: DataSourceFactory):
        DataSource<Unit, JsonAuthorizedCountriesInternationalTransferResponse> {
        return with(AuthorizedCountriesDataSource()) {
            if (factory.enabled)
                MockDataSource.forVersion(ServiceEndpoint.BENEFICIARY_COUNTRY_LIST_AUTHORIZED_INTERNATIONAL_TRANSFER ,
                    JsonAuthorizedCountriesInternationalTransferResponse::class.java)
            else
                factory.initForEndpoint(this,
                    ServiceEndpoint.BENEFICIARY_COUNTRY_LIST_AUTHORIZED_INTERNATIONAL_TRANSFER )
        }
    }

    /**
     * The request type is the BeneficiaryActivation domain object rather than a Json request
     * class, and both branches target VERIFY_KEYPASS_ACTIVATION.
     */
    fun keyPassValidationDataSource(factory: DataSourceFactory): DataSource<BeneficiaryActivation, JsonBeneficiaryStrongAuthenticationValidationResponse> {
        return with(StrongAuthenticationValidationDataSource()) {
            if (factory.enabled)
                MockDataSource.forVersion(ServiceEndpoint.VERIFY_KEYPASS_ACTIVATION,
                    JsonBeneficiaryStrongAuthenticationValidationResponse::class.java)
            else
                factory.initForEndpoint(this, ServiceEndpoint.VERIFY_KEYPASS_ACTIVATION)
        }
    }

}
