/*
 * Provides transfer state holders and repositories, plus one data source for the beneficiary GMT
 * data label endpoint. Every holder is built with a no-argument constructor, and the module keeps
 * no state, so each call returns a new instance. Any sharing of one instance between screens
 * depends on how the caller scopes these results. The data source method makes the same
 * mock-or-remote choice as the contacts module.
 */
package fr.lorveto.transfer

import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.transfer.shared.additionaldata.GmtDataLabelRemoteSource
import fr.lorveto.transfer.shared.additionaldata.JsonGmtDataLabelResponse
import fr.lorveto.transfer.configuration.additionaldata.repository.InMemoryAdditionalDataRepository
import fr.lorveto.transfer.configuration.parent.infrastructure.TransferTypeStore
import fr.lorveto.transfer.confirmation.unit.sepa.infrastructure.StrongAuthenticationFlags
import fr.lorveto.transfer.confirmation.unit.sepa.infrastructure.TransferConfirmationState
import fr.lorveto.transfer.instant.infrastructure.TransferAmount
import fr.lorveto.transfer.configuration.permanent.repository.PermanentTransferConfiguration
import fr.lorveto.transfer.configuration.common.TransferFormData
import fr.lorveto.transfer.configuration.unit.external.infrastructure.ExternalTransferState
import fr.lorveto.transfer.validation.unit.infrastructure.ForeignAmountHolder
import fr.lorveto.transfer.validation.unit.infrastructure.OperationTypeHolder
import fr.lorveto.transfer.configuration.unit.international.infrastructure.InternationalTransferState
import fr.lorveto.transfer.confirmation.unit.international.repository.UnitInternationalTransferConfirmationDetails
import fr.lorveto.transfer.confirmation.unit.infrastructure.TransferSaveDetails

/**
 * Module for providing transfer repositories, infrastructure and data sources
 */
class TransferModule {

    /**
     * This returns the in-memory repository type itself rather than an interface, so callers
     * depend on that concrete class.
     */
    fun provideAdditionalDataRepository(): InMemoryAdditionalDataRepository = InMemoryAdditionalDataRepository()
    
    fun provideParentConfiguration(): TransferTypeStore = TransferTypeStore()

    /**
     * The result type is StrongAuthenticationFlags, which is what callers of this method receive.
     */
    fun provideSepaConfirmationInfrastructure(): StrongAuthenticationFlags = StrongAuthenticationFlags()

    fun provideInstantTransferInfrastructure(): TransferAmount = TransferAmount()

    fun provideGmtDataLabelDataSource(factory: DataSourceFactory): DataSource<Unit, JsonGmtDataLabelResponse> {
        val mockEnabled = factory.enabled
        // the remote source is created in both cases
        val source = GmtDataLabelRemoteSource()
        // When factory.enabled is true the result is a mock source for BENEFICIARY_GMT_DATA_LABEL
        // that yields JsonGmtDataLabelResponse. Otherwise the factory binds
        // GmtDataLabelRemoteSource to the same endpoint. Both branches share the endpoint and the
        // response type, so callers see the same DataSource signature either way.
        return if (mockEnabled) {
            MockDataSource.forVersion(ServiceEndpoint.BENEFICIARY_GMT_DATA_LABEL,
                JsonGmtDataLabelResponse::class.java)
        } else {
            factory.initForEndpoint(source,
                ServiceEndpoint.BENEFICIARY_GMT_DATA_LABEL)
        }
    }

    fun providePermanentConfigurationRepository(): PermanentTransferConfiguration =
        PermanentTransferConfiguration()

    fun provideCommonConfiguration(): TransferFormData = TransferFormData()

    fun provideExternalConfiguration(): ExternalTransferState =
        ExternalTransferState()

    /**
     * This returns a ForeignAmountHolder; its name and the method name differ, so callers should
     * go by the return type.
     */
    fun provideUnitValidator(): ForeignAmountHolder = ForeignAmountHolder()

    fun provideInternationalConfiguration(): InternationalTransferState = InternationalTransferState()

    fun provideInternationalConfirmationRepository(): UnitInternationalTransferConfirmationDetails =
            UnitInternationalTransferConfirmationDetails()

    /**
     * This returns a TransferConfirmationState instance, not a presenter class.
     */
    fun provideSepaConfirmationPresenter(): TransferConfirmationState = TransferConfirmationState()

    fun provideUnitConfirmationInfrastructure(): TransferSaveDetails = TransferSaveDetails()

    /**
     * Like the other providers here, it takes no inputs and builds a new holder on each call.
     */
    fun provideValidationUnitInfrastructure(): OperationTypeHolder = OperationTypeHolder()

}
